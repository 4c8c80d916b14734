/*
 * Shows a paged list of order entries filtered by one status. The user can open an entry, see its
 * status, or start a new order when the list is empty. getInstance packs status, order type, party
 * id, search request and an all-groups flag into the arguments, and onCreateView reads them back
 * and binds the views. setAdapterData then asks an OrderEntryPresenter for LiveData of PENDING,
 * SUCCESS or FAILED entries and observes it for the view's lifetime. Each emitted PagedList either
 * reaches the adapter or switches to the empty-state view, and card clicks come back through
 * OnCardClickListener.
 */
package in.elveza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.CreateOrderActivity;
import in.elveza.adapter.OrderEntryListAdapter;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderEntryListFragment extends FragmentBase implements OrderEntryListAdapter.OnCardClickListener {

    public static final String ORDER_ENTRY_REQUEST = "order_entry_req";
    public static final String ALL_GROUP_SELECTED = "all_group_selected";
    public static final String STATUS = "STATUS";
    public static final String PARTY_ID = "PARTY_ID";

    @Inject
    public Context context;

    @BindView(R.id.orders_layout)
    public RecyclerView recyclerView;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    public static final String TYPE = "TYPE";
    private String type;
    private OrderEntryListAdapter orderEntryListAdapter;
    private LinearLayoutManager layoutManager;
    private OrderEntrySearchRequest orderEntrySearchRequest;
    private OrderEntryPresenter presenter;
    private boolean isAllGroupSelected;
    private Unbinder unbinder;


    /**
     * Status selects which presenter query runs. Type is compared case-insensitively with "Sales
     * Order" and "Purchase Order". partyId is forwarded to new orders only when non-empty.
     */
    public static OrderEntryListFragment getInstance(String status, String type,String partyId, OrderEntrySearchRequest orderEntrySearchRequest, final boolean isAllGroupSelected) {
        OrderEntryListFragment fragment = new OrderEntryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        bundle.putString(TYPE, type);
        bundle.putString(PARTY_ID, partyId);
        bundle.putParcelable(ORDER_ENTRY_REQUEST, orderEntrySearchRequest);
        bundle.putBoolean(ALL_GROUP_SELECTED, isAllGroupSelected);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String orderStatus, partyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_entry_list, container, false);
        // Injection must precede setAdapterData, which reads context to find the current company
        // and to build the presenter.
        Injector.getComponent().inject(this);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
            partyId = getArguments().getString(PARTY_ID);
            orderStatus = getArguments().getString(STATUS);
            orderEntrySearchRequest = getArguments().getParcelable(ORDER_ENTRY_REQUEST);
            isAllGroupSelected = getArguments().getBoolean(ALL_GROUP_SELECTED);
        }

        layoutManager = new LinearLayoutManager(context);
        // The adapter starts with an empty list; real data arrives only through submitList in
        // handleResponse.
        orderEntryListAdapter = new OrderEntryListAdapter(context, new ArrayList<>(), this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderEntryListAdapter);

        setAdapterData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Without a current company, this shows a toast, resets to company selection and finishes the
     * host activity, and returns before any LiveData is observed.
     */
    private void setAdapterData() {
        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        if (currentCompany == null) {
            Toast.makeText(context, context.getString(R.string.company_not_found), Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            Activity activity = getActivity();
            if (activity != null) activity.finish();
            return;
        }
        // The presenter is created once and reused, so it keeps the company id read on the first
        // call.
        if (presenter == null)
            presenter = new OrderEntryPresenter(context, currentCompany.realmGet$companyId());
        LiveData<PagedList<OrderEntry>> orderEntryLiveData = null;
        // Comparison is case-insensitive. Any other status, null included, leaves the LiveData
        // null, so no observer is attached and the list stays visible but empty.
        if ("PENDING".equalsIgnoreCase(orderStatus)) {
            orderEntryLiveData = presenter.getPendingEntriesBySearchRequest(orderEntrySearchRequest, isAllGroupSelected);
        } else if ("SUCCESS".equalsIgnoreCase(orderStatus)) {
            orderEntryLiveData = presenter.getSuccessEntriesBySearchRequest(orderEntrySearchRequest, isAllGroupSelected);
        } else if ("FAILED".equalsIgnoreCase(orderStatus)) {
            orderEntryLiveData = presenter.getFailedEntriesBySearchRequest(orderEntrySearchRequest, isAllGroupSelected);
        }

        if (orderEntryLiveData != null)
            orderEntryLiveData.observe(getViewLifecycleOwner(), this::handleResponse);

        // The list is shown up front; handleResponse switches to the empty view if an emission has
        // no entries.
        recyclerView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    private void handleResponse(final PagedList<OrderEntry> orderEntries) {
        // When Utils.isNotEmpty rejects the list, the empty-state view replaces the RecyclerView;
        // otherwise the list is shown again and the adapter receives the new PagedList.
        if (!Utils.isNotEmpty(orderEntries)) {
            showNoResultView();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
            orderEntryListAdapter.submitList(orderEntries);
        }
    }

    private void showNoResultView() {
        recyclerView.setVisibility(View.GONE);
        noResult.setMessageImage(R.drawable.ic_no_result_found);

        // For any type other than the two order types, the message text is left as it was before.
        if ("Sales Order".equalsIgnoreCase(type)) {
            noResult.setMessageText("No orders found\n\nCreate a new Sales Order now");
        } else if ("Purchase Order".equalsIgnoreCase(type)) {
            noResult.setMessageText("No orders found\n\nCreate a new Purchase Order now");
        }
        noResult.show();
    }

    @Override
    public void onStatusClickListener(final OrderEntry orderEntry) {
        showStatusDialog(orderEntry);
    }

    /**
     * Tapping the empty-state view starts order creation for the current type; any other type does
     * nothing.
     */
    @OnClick(R.id.no_result)
    public void addOrder() {
        if ("Sales Order".equalsIgnoreCase(type)) {
            intentToCreateOrderScreen("Sales Order");
        } else if ("Purchase Order".equalsIgnoreCase(type)) {
            intentToCreateOrderScreen("Purchase Order");
        }
    }

    private void intentToCreateOrderScreen(final String type) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("type", type);
        if(Utils.isNotEmpty(partyId)) intent.putExtra("partyId", partyId);
        startActivity(intent);
    }

    /**
     * A "Rejected" status wins regardless of version. Otherwise only entries with dataVersion 3 or
     * more get a title. If tallyUpdatedAt is above zero, tallyInsertSuccess chooses success or
     * failure, and failure uses the stored error when present. If not, serverUpdatedAt above zero
     * means uploaded but not entered; otherwise the entry is not uploaded. Example: dataVersion 3,
     * tallyUpdatedAt 0 and serverUpdatedAt 1700 give "Pending" with "Entry is not entered into
     * tally".
     */
    public void showStatusDialog(final OrderEntry orderEntry) {
        String title = null;
        String message = null;
        if ("Rejected".equalsIgnoreCase(orderEntry.status)) {
            title = "Entry Rejected";
            message = "Entry is rejected from entering into tally";
        } else if (orderEntry.dataVersion >= 3) {
            if (orderEntry.tallyUpdatedAt > 0L) {
                if (orderEntry.tallyInsertSuccess) {
                    title = "Successfully Entered";
                    message = "Entry is successfully entered into tally";
                } else {
                    message = Utils.isNotEmpty(orderEntry.tallyErrorMessage)
                            ? orderEntry.tallyErrorMessage : "There was an error updating entry in tally";
                    title = "Failed to enter in tally";
                }
            } else {
                if (orderEntry.serverUpdatedAt > 0L)
                    message = "Entry is not entered into tally";
                else
                    message = "Entry is not uploaded to server";

                title = "Pending";
            }
        }

        // Entries below version 3 that are not rejected leave title null, so no dialog is shown
        // for them.
        if (getActivity() != null && Utils.isNotEmpty(title) && Utils.isNotEmpty(title)) {
            new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, (dialog, which) -> {
                if (Utils.isActivityRunning(getActivity())) dialog.dismiss();
            }).create().show();
        }
    }

    /**
     * Reopens CreateOrderActivity in "order_update" mode with the entry's _id; the type extra is
     * added only for the two known order types.
     */
    @Override
    public void onOrderClickListener(final OrderEntry orderEntry) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("operation", "order_update");
        intent.putExtra("orderId", orderEntry._id);
        if ("Sales Order".equalsIgnoreCase(type)) {
            intent.putExtra("type", "Sales Order");
        } else if ("Purchase Order".equalsIgnoreCase(type)) {
            intent.putExtra("type", "Purchase Order");
        }
        startActivity(intent);
    }
}

/*
 * Each fragment reads its status, type, party id and search request from the arguments in
 * onCreateView and asks a presenter for a LiveData of paged entries that match. It observes that
 * LiveData and either swaps the pages into the adapter or shows the no-result view with a text
 * chosen by type. The adapter calls back here when a row or its status is tapped. A row tap opens
 * CreateInventoryVoucherActivity in update mode, and a status tap shows a dialog built from the
 * entry's tally and server timestamps.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.CreateInventoryVoucherActivity;
import in.elveza.adapter.InventoryVoucherEntryListAdapter;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.presenters.InventoryVoucherEntryPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import javax.inject.Inject;

/**
 * Lists inventory voucher entries (delivery or receipt notes) of one status (PENDING, SUCCESS or
 * FAILED). Every input comes from the bundle written by getInstance.
 */
public class InventoryVoucherEntryListFragment extends FragmentBase implements InventoryVoucherEntryListAdapter.Listener {

    /**
     * Bundle keys that getInstance writes and onCreateView reads back; both sides must use the
     * same constant.
     */
    public static final String INVENTORY_VOUCHER_ENTRY_REQUEST = "inventory_voucher_entry_req";
    public static final String STATUS = "STATUS";
    public static final String TYPE = "TYPE";
    public static final String PARTY_ID = "PARTY_ID";

    @Inject
    public Context context;

    @BindView(R.id.orders_layout)
    public RecyclerView recyclerView;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    /**
     * These stay null when the fragment has no arguments, and a null request means no entries are
     * ever queried.
     */
    private String status, type, partyId;
    private OrderEntrySearchRequest request;
    private InventoryVoucherEntryListAdapter adapter;
    /**
     * Created once, on the first setAdapterData, with the company id of that moment; later calls
     * reuse it as it is.
     */
    private InventoryVoucherEntryPresenter presenter;

    /**
     * Arguments go into a Bundle so they survive re-creation. Status picks the query, type picks
     * the "Delivery Note" or "Receipt Note" texts, and partyId may be empty.
     */
    public static InventoryVoucherEntryListFragment getInstance(String status, String type, String partyId, OrderEntrySearchRequest request) {
        InventoryVoucherEntryListFragment fragment = new InventoryVoucherEntryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        bundle.putString(TYPE, type);
        bundle.putString(PARTY_ID, partyId);
        // putParcelable needs the request to be Parcelable so it can be restored with the bundle.
        bundle.putParcelable(INVENTORY_VOUCHER_ENTRY_REQUEST, request);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_voucher_entry_list, container, false);
        // Injection must run before setAdapterData, which reads context.
        Injector.getComponent().inject(this);
        // Views are bound before setAdapterData touches recyclerView and noResult, which would be
        // null otherwise.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            status = getArguments().getString(STATUS);
            type = getArguments().getString(TYPE);
            partyId = getArguments().getString(PARTY_ID);
            request = getArguments().getParcelable(INVENTORY_VOUCHER_ENTRY_REQUEST);
        }

        adapter = new InventoryVoucherEntryListAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        setAdapterData();
        return view;
    }

    private void setAdapterData() {
        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        // With no current company it resets to the company picker and finishes the host activity.
        if (currentCompany == null) {
            Toast.makeText(context, context.getString(R.string.company_not_found), Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            Activity activity = getActivity();
            if (activity != null) activity.finish();
            return;
        }
        // The null check stops a new presenter from being made each time this runs.
        if (presenter == null)
            presenter = new InventoryVoucherEntryPresenter(context, currentCompany.realmGet$companyId());
        // liveData stays null when the request is null or the status matches none of the three
        // names. For example, status "pending" still selects the pending query, because the match
        // ignores case, while "DRAFT" selects nothing and leaves an empty list with no message.
        LiveData<PagedList<InventoryVoucherEntry>> liveData = null;
        if (request != null) {
            if ("PENDING".equalsIgnoreCase(status)) {
                liveData = presenter.getPendingEntriesBySearchRequest(request);
            } else if ("SUCCESS".equalsIgnoreCase(status)) {
                liveData = presenter.getSuccessEntriesBySearchRequest(request);
            } else if ("FAILED".equalsIgnoreCase(status)) {
                liveData = presenter.getFailedEntriesBySearchRequest(request);
            }
        }

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a re-created view does not get a second one.
        if (liveData != null)
            liveData.observe(getViewLifecycleOwner(), this::handleResponse);

        // The list is shown and the message hidden until the first result arrives, when
        // handleResponse may switch them.
        recyclerView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    private void handleResponse(final PagedList<InventoryVoucherEntry> entries) {
        // A null or empty page list, as judged by Utils.isNotEmpty, hides the list and shows the
        // message instead.
        if (!Utils.isNotEmpty(entries)) {
            showNoResultView();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
            adapter.swapData(entries);
        }
    }

    private void showNoResultView() {
        recyclerView.setVisibility(View.GONE);
        noResult.setMessageImage(R.drawable.ic_no_result_found);
        // A type other than the two known ones sets only the image, keeping whatever message text
        // the view already had.
        if ("Delivery Note".equalsIgnoreCase(type)) {
            noResult.setMessageText("No delivery notes found\n\nCreate a new Delivery Note now");
        } else if ("Receipt Note".equalsIgnoreCase(type)) {
            noResult.setMessageText("No receipt notes found\n\nCreate a new Receipt Note now");
        }
        noResult.show();
    }

    /**
     * Tapping the no-result view opens the create screen only for the two known types.
     */
    @OnClick(R.id.no_result)
    public void addInventoryVoucherEntry() {
        // Any other type makes the tap do nothing.
        if ("Delivery Note".equalsIgnoreCase(type)) {
            intentToCreateInventoryVoucherScreen("Delivery Note");
        } else if ("Receipt Note".equalsIgnoreCase(type)) {
            intentToCreateInventoryVoucherScreen("Receipt Note");
        }
    }

    private void intentToCreateInventoryVoucherScreen(final String type) {
        Intent intent = new Intent(context, CreateInventoryVoucherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", "Report");
        // partyId is passed only when it is non-empty, so the create screen gets no "partyId"
        // extra for an unfiltered list.
        if (Utils.isNotEmpty(partyId)) intent.putExtra("partyId", partyId);
        startActivity(intent);
    }

    /**
     * Opens the entry in the create screen in update mode.
     */
    @Override
    public void onEntryClicked(@NonNull final InventoryVoucherEntry entry) {
        Intent intent = new Intent(context, CreateInventoryVoucherActivity.class);
        intent.putExtra("operation", "inventory_voucher_update");
        intent.putExtra("inventoryVoucherId", entry._id);
        // The entry's own type is preferred, and the list's type is used only when the entry has
        // none.
        intent.putExtra("type", Utils.isNotEmpty(entry.type) ? entry.type : type);
        startActivity(intent);
    }

    /**
     * A rejected status wins over everything else. A set tallyUpdatedAt counts as success only
     * when no error message was recorded; otherwise serverUpdatedAt separates uploaded entries
     * from those not yet uploaded.
     */
    @Override
    public void onStatusClicked(@NonNull final InventoryVoucherEntry entry) {
        String title;
        String message;
        if (InventoryVoucherEntry.STATUS_REJECTED.equalsIgnoreCase(entry.status)) {
            title = "Entry Rejected";
            message = "Entry is rejected from entering into tally";
        } else if (entry.tallyUpdatedAt > 0L) {
            if (!Utils.isNotEmpty(entry.tallyErrorMessage)) {
                title = "Successfully Entered";
                message = "Entry is successfully entered into tally";
            } else {
                title = "Failed to enter in tally";
                message = entry.tallyErrorMessage;
            }
        } else {
            title = "Pending";
            message = entry.serverUpdatedAt > 0L ? "Entry is not entered into tally" : "Entry is not uploaded to server";
        }
        // No dialog is built once the fragment is detached, since the builder needs an activity.
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, (dialog, which) -> {
                // Dismissing only while the activity is still running avoids touching a window
                // that is going away.
                if (Utils.isActivityRunning(getActivity())) dialog.dismiss();
            }).create().show();
        }
    }
}

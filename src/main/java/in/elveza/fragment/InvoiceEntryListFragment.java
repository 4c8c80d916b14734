/*
 * Shows a paged list of invoice entries of the current company for one status (PENDING, SUCCESS or
 * FAILED), with an empty-state view that opens invoice creation. getInstance packs the status,
 * type, party id, search request and all-groups flag into the arguments. onCreateView injects,
 * binds views, reads those arguments and calls fetchData, which asks InvoiceEntryPresenter for
 * LiveData and observes it with the view lifecycle. Each emitted PagedList goes to
 * handleInvoiceEntries, which switches between the list and the empty view. Tapping an entry's
 * status opens a dialog, and tapping the entry opens CreateInvoiceActivity to update it.
 */
package in.elveza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import in.elveza.activity.CreateInvoiceActivity;
import in.elveza.adapter.InvoiceEntryListAdapter;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import javax.inject.Inject;

public class InvoiceEntryListFragment extends FragmentBase implements InvoiceEntryListAdapter.OnCardClickListener {

    @Inject
    public Context context;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.orders_layout)
    public RecyclerView recyclerView;
    /**
     * Matched against "Sales" and "Purchase" for the empty-state text, and passed on as the "type"
     * extra to CreateInvoiceActivity.
     */
    private String type;
    /**
     * Picks which presenter query fetchData runs; it is compared case-insensitively, and any other
     * value loads nothing.
     */
    private String status;
    private String partyId;
    private boolean isAllGroupSelected;
    private OrderEntrySearchRequest orderEntrySearchRequest;
    private InvoiceEntryListAdapter invoiceEntryListAdapter;
    /**
     * Created by the first fetchData with the current company's id and reused afterwards.
     */
    private InvoiceEntryPresenter invoiceEntryPresenter;

    /**
     * STATUS, TYPE, PARTY_ID and SEARCH_REQUEST are the argument keys that getInstance writes and
     * onCreateView reads.
     */
    public static final String STATUS = "STATUS";
    public static final String TYPE = "TYPE";
    public static final String PARTY_ID = "PARTY_ID";
    public static final String SEARCH_REQUEST = "SEARCH_REQUEST";
    public static final String ENTRY_LIST = "ENTRY_LIST";

    /**
     * Values travel in the arguments Bundle, which the fragment keeps when it is recreated. The
     * all-groups flag uses the literal key "all_group_selected", which must stay identical to the
     * key read in onCreateView.
     */
    public static InvoiceEntryListFragment getInstance(final String status, final String type, final String partyId
            , final OrderEntrySearchRequest orderEntrySearchRequest, final boolean isAllGroupSelected) {
        InvoiceEntryListFragment invoiceEntryListFragment = new InvoiceEntryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        bundle.putString(TYPE, type);
        bundle.putString(PARTY_ID, partyId);
        bundle.putParcelable(SEARCH_REQUEST, orderEntrySearchRequest);
        bundle.putBoolean("all_group_selected", isAllGroupSelected);
        invoiceEntryListFragment.setArguments(bundle);
        return invoiceEntryListFragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_entry_list, container, false);
        // Order matters here. Injection sets context before the adapter and layout manager use it,
        // binding fills recyclerView and noResult before they are configured, and arguments are
        // read before fetchData consults status.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        // Without arguments these fields stay null or false, so status matches no query and
        // fetchData observes nothing.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
            status = getArguments().getString(STATUS);
            partyId = getArguments().getString(PARTY_ID);
            orderEntrySearchRequest = getArguments().getParcelable(SEARCH_REQUEST);
            isAllGroupSelected = getArguments().getBoolean("all_group_selected");
        }
        invoiceEntryListAdapter = new InvoiceEntryListAdapter(context, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(invoiceEntryListAdapter);
        fetchData();
        return view;
    }

    private void fetchData() {
        // fetching current company
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // With no current company, the fragment shows a toast, restarts at ChangeCompanyActivity
        // and finishes the host activity. Returning here skips the query, so the list is never
        // loaded.
        if (currCompany == null) {
            Toast.makeText(context, context.getString(R.string.company_not_found), Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        invoiceEntryPresenter = (invoiceEntryPresenter == null) ? new InvoiceEntryPresenter(context, currCompany.realmGet$companyId()) : invoiceEntryPresenter;
        LiveData<PagedList<InvoiceEntry>> entriesLiveData = null;
        // Because the comparison ignores case, "pending" selects the same query as "PENDING". Any
        // other status, or a null one, leaves entriesLiveData null.
        if ("PENDING".equalsIgnoreCase(status)) {
            entriesLiveData = invoiceEntryPresenter.getPendingEntriesBySearchRequest(orderEntrySearchRequest, isAllGroupSelected);
        } else if ("SUCCESS".equalsIgnoreCase(status)) {
            entriesLiveData = invoiceEntryPresenter.getSuccessEntriesBySearchRequest(orderEntrySearchRequest, isAllGroupSelected);
        } else if ("FAILED".equalsIgnoreCase(status)) {
            entriesLiveData = invoiceEntryPresenter.getFailedEntriesBySearchRequest(orderEntrySearchRequest, isAllGroupSelected);
        }
        if (entriesLiveData != null) {
            // Observing with the view lifecycle owner ties delivery to the view, so updates stop
            // once the view is destroyed.
            entriesLiveData.observe(getViewLifecycleOwner(), this::handleInvoiceEntries);
        }
        // Shows the list and hides the empty view before any data arrives; handleInvoiceEntries
        // adjusts both once a list is delivered. When no query was chosen, this state remains and
        // the list stays blank.
        recyclerView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    private void handleInvoiceEntries(final PagedList<InvoiceEntry> invoiceEntries) {
        // A list that Utils.isNotEmpty rejects is not submitted. The list is hidden and the empty
        // view is shown instead.
        if (!Utils.isNotEmpty(invoiceEntries)) {
            recyclerView.setVisibility(View.GONE);
            showNoResultView();
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
        invoiceEntryListAdapter.submitList(invoiceEntries);
    }

    private void showNoResultView() {
        noResult.setMessageImage(R.drawable.ic_no_result_found);
        // Only "Sales" and "Purchase" (in any case) set a message; for other types the view keeps
        // whatever text it already had.
        if ("Sales".equalsIgnoreCase(type)) {
            noResult.setMessageText("No invoices found\n\nCreate a new Sales Invoice now");
        } else if ("Purchase".equalsIgnoreCase(type)) {
            noResult.setMessageText("No invoices found\n\nCreate a new Purchase Invoice now");
        }
        noResult.show();
    }

    @OnClick(R.id.no_result)
    public void addInvoice() {
        // Reached through the click binding on no_result, so tapping the empty state starts
        // invoice creation for this fragment's type.
        intentToCreateInvoiceScreen(type);
    }

    private void intentToCreateInvoiceScreen(final String type) {
        Intent intent = new Intent(context, CreateInvoiceActivity.class);
        intent.putExtra("type", type);
        // partyId is forwarded only when it is non-empty; otherwise CreateInvoiceActivity gets no
        // "partyId" extra at all.
        if (Utils.isNotEmpty(partyId)) {
            intent.putExtra("partyId", partyId);
        }
        startActivity(intent);
    }

    /**
     * Chooses the title and message from the entry's status and timestamps, checked in this order:
     * rejected status, then tallyUpdatedAt, then serverUpdatedAt. Example: tallyUpdatedAt 0 with
     * serverUpdatedAt above 0 gives "Pending" and "Entry is not entered into tally"; both 0 gives
     * "Pending" and "Entry is not uploaded to server".
     */
    public void showStatusDialog(final InvoiceEntry invoiceEntry) {
        String message = "Entry is not entered into tally";
        String title = "Pending";
        if ("Rejected".equalsIgnoreCase(invoiceEntry.status)) {
            message = "Entry is rejected from entering into tally";
            title = "Entry Rejected";
        } else if (invoiceEntry.tallyUpdatedAt > 0L) {
            message = "Entry is successfully entered into tally";
            title = "Successfully Entered";
            // A tally timestamp together with a non-empty tallyErrorMessage counts as a failure.
            // The error text replaces the success message, and the title becomes "Failed to enter
            // in tally".
            if (Utils.isNotEmpty(invoiceEntry.tallyErrorMessage)) {
                message = Utils.isNotEmpty(invoiceEntry.tallyErrorMessage) ? invoiceEntry.tallyErrorMessage : "There was an error updating entry in tally";
                title = "Failed to enter in tally";
            }
        } else if (invoiceEntry.serverUpdatedAt > 0L) {
            message = "Entry is not entered into tally";
        } else {
            message = "Entry is not uploaded to server";
        }
        // No dialog is shown when the fragment has no activity, because the builder needs one.
        if (getActivity() != null && Utils.isNotEmpty(title) && Utils.isNotEmpty(title)) {
            new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Dismisses only while the host activity is still present and not
                            // finishing.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onStatusClickListener(final InvoiceEntry invoiceEntry) {
        showStatusDialog(invoiceEntry);
    }

    /**
     * Opens CreateInvoiceActivity in update mode: "operation" is "invoice_update" and "invoiceId"
     * carries the entry's _id. Unlike the creation path, no partyId is passed.
     */
    @Override
    public void onInvoiceClickListener(final InvoiceEntry invoiceEntry) {
        Intent intent = new Intent(context, CreateInvoiceActivity.class);
        intent.putExtra("operation", "invoice_update");
        intent.putExtra("invoiceId", invoiceEntry._id);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}

/*
 * Lists ledger entries of one status (pending, success or failed) as a paged list. From the list
 * the user can open an entry, see its tally status, or add a ledger. The status and a search
 * request come from the arguments bundle. onCreateView binds the views, injects the context and
 * sets up the adapter, then picks the presenter query by status and observes its LiveData for the
 * view's lifetime. Each delivered list goes to the adapter, and the code then decides whether to
 * show the list or the empty message.
 */
package in.elveza.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.activity.CreateLedgerActivity;
import in.elveza.adapter.LedgerEntryListAdapter;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.room.LedgerEntry;
import in.elveza.presenters.LedgerEntryPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import javax.inject.Inject;

public class LedgerEntryListFragment extends FragmentBase implements LedgerEntryListAdapter.OnCardClickListener {

    @BindView(R.id.orders_layout)
    public RecyclerView recyclerView;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    /**
     * Compared case-insensitively with "PENDING", "SUCCESS" and "FAILED"; any other value loads
     * nothing.
     */
    private String ledgerStatus;
    private LedgerEntryListAdapter ledgerEntryListAdapter;
    public static final String KEY_STATUS = "status";
    public static final String KEY_REQUEST = "request";
    /**
     * Null when the arguments are missing, and then only the empty message shows.
     */
    private OrderEntrySearchRequest request;
    /**
     * Created lazily in getAdapterData and reused if that method runs again.
     */
    private LedgerEntryPresenter ledgerEntryPresenter;

    /**
     * Status and request go into the arguments bundle, so they are still there when the system
     * recreates the fragment.
     */
    public static LedgerEntryListFragment getInstance(final String status, final OrderEntrySearchRequest request) {
        final LedgerEntryListFragment fragment = new LedgerEntryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STATUS, status);
        bundle.putParcelable(KEY_REQUEST, request);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_entry_list, container, false);
        // Injection must come before setAdapter, which builds the adapter and layout manager from
        // context.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ledgerStatus = bundle.getString(KEY_STATUS);
            request = bundle.getParcelable(KEY_REQUEST);
        }
        // The adapter must exist before getAdapterData, because handleNoResult reads the adapter's
        // current list.
        setAdapter();
        getAdapterData();
        return view;
    }

    private void setAdapter() {
        ledgerEntryListAdapter = new LedgerEntryListAdapter(context, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(ledgerEntryListAdapter);
    }

    private void getAdapterData() {
        // Without a request nothing is queried, the adapter list stays empty and "No ledgers
        // found" shows.
        if (request == null) {
            handleNoResult();
            return;
        }
        if (ledgerEntryPresenter == null) {
            // The presenter is tied to the current company's id, so with no company selected the
            // empty message shows.
            CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            if (companyObject != null) {
                ledgerEntryPresenter = new LedgerEntryPresenter(context, companyObject.realmGet$companyId());
            }
        }
        if (ledgerEntryPresenter == null) {
            handleNoResult();
            return;
        }
        LiveData<PagedList<LedgerEntry>> entriesLiveData = null;
        // For a status other than these three nothing is observed, but the lines below still make
        // the list visible.
        if ("PENDING".equalsIgnoreCase(ledgerStatus)) {
            entriesLiveData = ledgerEntryPresenter.getPendingEntries(request);
        } else if ("SUCCESS".equalsIgnoreCase(ledgerStatus)) {
            entriesLiveData = ledgerEntryPresenter.getSuccessEntries(request);
        } else if ("FAILED".equalsIgnoreCase(ledgerStatus)) {
            entriesLiveData = ledgerEntryPresenter.getFailedEntries(request);
        }
        if (entriesLiveData != null) {
            // Uses the view's lifecycle owner, so updates stop when the view is destroyed.
            entriesLiveData.observe(getViewLifecycleOwner(), this::handleResponse);
        }
        // Shows the list at once, before the first page arrives; handleResponse re-evaluates this
        // when data comes in.
        recyclerView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    /**
     * Each new PagedList replaces the previous one in the adapter, and visibility is then worked
     * out again.
     */
    private void handleResponse(final PagedList<LedgerEntry> entries) {
        ledgerEntryListAdapter.submitList(entries);
        handleNoResult();
    }

    private void handleNoResult() {
        // Decided from the adapter's current list; when Utils.isNotEmpty rejects it, the message
        // shows, and tapping the message opens ledger creation.
        if (Utils.isNotEmpty(ledgerEntryListAdapter.getCurrentList())) {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noResult.setMessageText("No ledgers found");
            noResult.show();
        }
    }

    /**
     * Chooses the title and message by checking the entry's state in order: rejected status, then
     * a tally update time, then a server update time. For example, an entry with tallyUpdatedAt 0
     * and serverUpdatedAt above 0 gets "Pending" and "Entry is not entered into tally".
     */
    public void showStatusDialog(final LedgerEntry ledgerEntry) {
        String message = "";
        String title = "Pending";
        if ("Rejected".equalsIgnoreCase(ledgerEntry.status)) {
            title = "Entry Rejected";
            message = "Entry is rejected from entering into tally";
        } else if (ledgerEntry.tallyUpdatedAt > 0) {
            if (Utils.isNotEmpty(ledgerEntry.tallyErrorMessage)) {
                title = "Failed to enter in tally";
                message = Utils.isNotEmpty(ledgerEntry.tallyErrorMessage) ? ledgerEntry.tallyErrorMessage : "There was an error updating entry in tally";
            } else {
                title = "Successfully Entered";
                message = "Entry is successfully entered into tally";
            }
        } else if (ledgerEntry.serverUpdatedAt > 0) {
            message = "Entry is not entered into tally";
        } else {
            message = "Entry is not uploaded to server";
        }

        // Needs an attached activity to build the dialog, so a detached fragment shows nothing.
        if (getActivity() != null && Utils.isNotEmpty(title) && Utils.isNotEmpty(title)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                        // Dismisses only while the activity is still running.
                        if (Utils.isActivityRunning(getActivity())) {
                            dialogInterface.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @OnClick(R.id.no_result)
    public void addLedger() {
        // Opens CreateLedgerActivity with no extras, unlike the entry click below.
        Intent intent = new Intent(context, CreateLedgerActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStatusClickListener(LedgerEntry ledgerEntry) {
        showStatusDialog(ledgerEntry);
    }

    @Override
    public void onLedgerEntryClickListener(final LedgerEntry ledgerEntry) {
        Intent intent = new Intent(context, CreateLedgerActivity.class);
        // Same activity as addLedger, but with an operation flag and the entry's id as extras.
        intent.putExtra("operation", "ledger_update");
        intent.putExtra("ledgerId", ledgerEntry._id);
        startActivity(intent);
    }
}

/*
 * Shows a paged list of transaction entries for one status (PENDING, SUCCESS or FAILED) and opens
 * CreateTransactionActivity to add or edit entries. getInstance stores status, type and party id
 * in the arguments and keeps the search request in a field. onCreateView injects, binds, reads the
 * arguments, installs the adapter and calls getAdapterData. That method builds a
 * TransactionEntryPresenter for the current company and observes the LiveData for the status. Each
 * PagedList goes to the adapter, after which handleNoResultView switches between the list and the
 * empty message. Tapping an entry's status shows a dialog explaining its tally state.
 */
package in.elveza.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.activity.CreateTransactionActivity;
import in.elveza.adapter.TransactionEntryListAdapter;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.room.TransactionEntry;
import in.elveza.presenters.TransactionEntryPresenter;
import in.elveza.request.TransactionEntrySearchRequest;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import javax.inject.Inject;

public class TransactionEntryListFragment extends Fragment implements  TransactionEntryListAdapter.Listener{

    /**
     * Argument keys shared by getInstance and onCreateView.
     */
    public static final String STATUS = "STATUS";
    public static final String TYPE = "TYPE";
    public static final String PARTY_ID = "PARTY_ID";

    @Inject
    public Context context;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.transactions_layout)
    public RecyclerView recyclerView;

    /**
     * Read from the arguments. status selects the presenter query, while type and partyId are
     * passed on to CreateTransactionActivity.
     */
    private String status;
    private String type;
    private String partyId;

    private TransactionEntryListAdapter adapter;
    /**
     * Kept only in this field, not in the arguments Bundle, so an instance created without
     * getInstance has it null and shows the empty view.
     */
    private TransactionEntrySearchRequest request = null;
    /**
     * Created lazily in getAdapterData and reused on later calls.
     */
    private TransactionEntryPresenter presenter = null;

    public static TransactionEntryListFragment getInstance(String status, String type, String partyId, TransactionEntrySearchRequest request) {
        TransactionEntryListFragment fragment = new TransactionEntryListFragment();
        fragment.request = request;
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        bundle.putString(TYPE, type);
        bundle.putString(PARTY_ID, partyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_transaction_entry_list, container, false);

        // Injection precedes setAdapter, which needs context for the layout manager.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TYPE);
            status = arguments.getString(STATUS);
            partyId = arguments.getString(PARTY_ID);
        }

        setAdapter();
        getAdapterData();

        return view;
    }

    private void setAdapter() {
        adapter = new TransactionEntryListAdapter();
        adapter.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.no_result)
    public void addTransaction() {
        // The empty-message view doubles as the add button. partyId is added to the intent only
        // when it is non-empty.
        Intent transaction = new Intent(context, CreateTransactionActivity.class);
        transaction.putExtra("type", type);
        if (Utils.isNotEmpty(partyId)) {
            transaction.putExtra("partyId", partyId);
        }
        startActivity(transaction);
    }

    @Override
    public void onEntryClicked(TransactionEntry transactionEntry) {
        // Opens the editor in update mode, keyed by the entry's _id and carrying its type.
        Intent transaction = new Intent(context, CreateTransactionActivity.class);
        transaction.putExtra("operation", "transaction_update");
        transaction.putExtra("transactionId", transactionEntry._id);
        transaction.putExtra("type", transactionEntry.type);
        startActivity(transaction);
    }

    @Override
    public void onStatusClicked(TransactionEntry transactionEntry) {
        showStatusDialog(transactionEntry);
    }

    public void showStatusDialog(final TransactionEntry transactionEntry) {
        String title;
        String message;
        // Rejected is matched ignoring case and takes priority over all the tally fields.
        if ("Rejected".equalsIgnoreCase(transactionEntry.status)) {
            title = "Entry Rejected";
            message = "Entry is rejected from entering into tally";
        } else {
            // An entry with dataVersion below 3 that isn't Rejected gets a null title and message,
            // so no dialog appears. For example, dataVersion 3, tallyUpdatedAt 0 and
            // serverUpdatedAt 120 give "Pending" with "Entry is not entered into tally"; with
            // serverUpdatedAt 0 the message becomes "Entry is not uploaded to server".
            if (transactionEntry.dataVersion >= 3) {
                if (transactionEntry.tallyUpdatedAt > 0) {
                    if (transactionEntry.tallyInsertSuccess) {
                        title = "Successfully Entered";
                        message = "Entry is successfully entered into tally";
                    } else {
                        // Falls back to a generic message when the entry carries no tally error
                        // text.
                        message = Utils.isNotEmpty(transactionEntry.tallyErrorMessage) ? transactionEntry.tallyErrorMessage : "There was an error updating entry in tally";
                        title = "Failed to enter in tally";
                    }
                } else {
                    message = transactionEntry.serverUpdatedAt > 0 ? "Entry is not entered into tally" : "Entry is not uploaded to server";
                    title = "Pending";
                }
            } else {
                title = message = null;
            }
        }

        FragmentActivity activity = getActivity();
        // The dialog appears only while the activity is running and a title was chosen above.
        if (Utils.isActivityRunning(activity) && Utils.isNotEmpty(title) && Utils.isNotEmpty(title)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                        if (Utils.isActivityRunning(activity)) {
                            dialogInterface.dismiss();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void getAdapterData() {

        // Without a request there is nothing to query, so the empty message is shown at once.
        if (request == null) {
            handleNoResultView();
            return;
        }

        if (presenter == null) {
            // With no current company no presenter can be built, and the next check shows the
            // empty view.
            CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
            if (currentCompany != null) presenter = new TransactionEntryPresenter(context, currentCompany.realmGet$companyId());
        }

        if (presenter == null) {
            handleNoResultView();
            return;
        }

        LiveData<PagedList<TransactionEntry>> liveData = null;
        // Status is matched ignoring case; any other value yields no LiveData and no observer.
        if ("PENDING".equalsIgnoreCase(status)) {
            liveData = presenter.getPendingEntriesBySearchRequest(request);
        } else if ("SUCCESS".equalsIgnoreCase(status)) {
            liveData = presenter.getSuccessEntriesBySearchRequest(request);
        } else if ("FAILED".equalsIgnoreCase(status)) {
            liveData = presenter.getFailedEntriesBySearchRequest(request);
        }

        // getViewLifecycleOwner ties the observer to the fragment's view, so updates stop when the
        // view is destroyed; each new PagedList goes to handleDataResponse.
        if (liveData != null) liveData.observe(getViewLifecycleOwner(), this::handleDataResponse);

        // The list is shown before any page arrives; handleDataResponse calls handleNoResultView
        // again once data comes in.
        recyclerView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    private void handleDataResponse(PagedList<TransactionEntry> data) {
        // The swap happens before the empty check, because handleNoResultView reads the adapter's
        // current list.
        adapter.swapData(data);
        handleNoResultView();
    }

    private void handleNoResultView() {
        // An empty current list hides the RecyclerView and shows the empty message with its image
        // and text.
        if (!Utils.isNotEmpty(adapter.getCurrentList())) {
            recyclerView.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            noResult.setMessageText("No Transactions found.\n\nCreate a new Transaction now!");
            noResult.show();
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        noResult.hide();
    }
}

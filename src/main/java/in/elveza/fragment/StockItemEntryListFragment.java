/*
 * Shows a paged list of stock item entries for one status ("PENDING", "SUCCESS" or "FAILED") and
 * one search request, both read from the arguments bundle in onCreateView. After injection and
 * view binding, the fragment builds the adapter and asks a StockItemEntryPresenter for the
 * matching LiveData of PagedList, which it observes for the lifetime of the view. Each list that
 * arrives goes to the adapter, and handleNoResult then switches between the list and an
 * empty-state message that also works as a button for creating a stock item. Tapping an entry
 * opens it for editing, and tapping its status opens a dialog that explains that status.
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
import in.elveza.activity.CreateStockItemActivity;
import in.elveza.adapter.StockItemEntryListAdapter;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.room.StockItemEntry;
import in.elveza.presenters.StockItemEntryPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import java.util.ArrayList;

public class StockItemEntryListFragment extends FragmentBase implements StockItemEntryListAdapter.OnCardClickListener {

    @BindView(R.id.orders_layout)
    public RecyclerView recyclerView;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    public Context context;

    private StockItemEntryListAdapter stockItemEntryListAdapter;
    /**
     * Created on the first data load for the current company and reused after that; it stays null
     * when no company is selected, which keeps the empty state showing.
     */
    private StockItemEntryPresenter presenter;
    private ArrayList<StockItemEntry> entries;
    private OrderEntrySearchRequest orderEntrySearchRequest;
    /**
     * Compared case-insensitively in getAdapterData.
     */
    private String status;
    public static final String STATUS = "STATUS";
    public static final String SEARCH_REQUEST = "SEARCH_REQUEST";


    /**
     * Status and request go into the arguments bundle, so they are still there when the fragment
     * is re-created. A null request makes getAdapterData show the empty state.
     */
    public static StockItemEntryListFragment getInstance(final String status, final OrderEntrySearchRequest orderEntrySearchRequest) {
        StockItemEntryListFragment fragment = new StockItemEntryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        bundle.putParcelable(SEARCH_REQUEST, orderEntrySearchRequest);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_entry_list, container, false);
        // Injection and binding both come before setAdapter and getAdapterData, which read the
        // injected context and the bound views.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        // Without arguments, status and request stay null, so getAdapterData goes straight to the
        // empty state.
        if (getArguments() != null) {
            status = getArguments().getString(STATUS);
            orderEntrySearchRequest = getArguments().getParcelable(SEARCH_REQUEST);
        }
        setAdapter();
        getAdapterData();
        return view;
    }

    private void setAdapter() {
        stockItemEntryListAdapter = new StockItemEntryListAdapter(context, this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(stockItemEntryListAdapter);
    }

    private void getAdapterData() {
        if (null == orderEntrySearchRequest) {
            handleNoResult();
            return;
        }

        if (null == presenter) {
            CompanyObject currCompany = CompanyObject.getCurrCompany(context);
            if (null != currCompany) {
                presenter = new StockItemEntryPresenter(context, currCompany.realmGet$companyId());
            }
        }
        if (null == presenter) {
            handleNoResult();
            return;
        }

        LiveData<PagedList<StockItemEntry>> pendingEntries = null;

        // For example "failed" picks the third branch, while a status such as "DONE" matches none,
        // so nothing is observed.
        if ("PENDING".equalsIgnoreCase(status)) {
            pendingEntries = presenter.getPendingEntries(orderEntrySearchRequest);
        } else if ("SUCCESS".equalsIgnoreCase(status)) {
            pendingEntries = presenter.getSuccessEntries(orderEntrySearchRequest);
        } else if ("FAILED".equalsIgnoreCase(status)) {
            pendingEntries = presenter.getFailedEntries(orderEntrySearchRequest);
        }

        if (pendingEntries != null)
            pendingEntries.observe(getViewLifecycleOwner(), this::handleResponse);

        // The list is made visible before any data arrives, even when no status matched;
        // handleResponse later decides whether to show the empty state.
        recyclerView.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    /**
     * Decides from the adapter's current list rather than from the request, so items already shown
     * stay visible on the null-request and null-presenter paths.
     */
    private void handleNoResult() {
        if (!Utils.isNotEmpty(stockItemEntryListAdapter.getCurrentList())) {
            recyclerView.setVisibility(View.GONE);
            noResult.setMessageText("No Stock Items found");
            noResult.show();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        }
    }

    /**
     * The empty-state view also works as an add button, opening the create screen without the
     * update extras.
     */
    @OnClick(R.id.no_result)
    public void addStockItem() {
        startActivity(new Intent(context, CreateStockItemActivity.class));
    }

    private void handleResponse(final PagedList<StockItemEntry> pagedEntries) {
        // Submitted before handleNoResult runs, because that check reads the adapter's current
        // list.
        stockItemEntryListAdapter.submitList(pagedEntries);
        handleNoResult();
    }

    @Override
    public void onStatusClickListener(StockItemEntry stockItemEntry) {
        showStatusDialog(stockItemEntry);
    }

    public void showStatusDialog(final StockItemEntry stockItemEntry) {
        String title, message;
        // Rejection wins over any timestamps, then a positive tallyUpdatedAt, then a positive
        // serverUpdatedAt. For example status "Approved" with tallyUpdatedAt 0 and serverUpdatedAt
        // 1200 is reported as pending in tally.
        if ("Rejected".equalsIgnoreCase(stockItemEntry.status)) {
            title = "Entry Rejected";
            message = "Entry is rejected from entering into tally";
        } else if (stockItemEntry.tallyUpdatedAt > 0) {
            // After a tally update, an empty tallyErrorMessage means success; otherwise the error
            // text becomes the dialog message.
            if (!Utils.isNotEmpty(stockItemEntry.tallyErrorMessage)) {
                title = "Successfully Entered";
                message = "Entry is successfully entered into tally";
            } else {
                title = "Failed to enter in tally";
                message = Utils.isNotEmpty(stockItemEntry.tallyErrorMessage) ? stockItemEntry.tallyErrorMessage : "There was an error updating entry in tally";
            }
        } else if (stockItemEntry.serverUpdatedAt > 0) {
            title = "Pending";
            message = "Entry is not entered into tally";
        } else {
            title = "Pending";
            message = "Entry is not uploaded to server";
        }

        // A detached fragment has no activity to build the dialog on, so nothing is shown.
        if (getActivity() != null && Utils.isNotEmpty(title) && Utils.isNotEmpty(title)) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialog, which)  -> {
                        if (Utils.isActivityRunning(getActivity())) {
                            dialog.dismiss();
                        }
                    }).create();

            alertDialog.show();
        }
    }

    @Override
    public void onItemEntryClickListener(StockItemEntry stockItemEntry) {
        Intent intent = new Intent(context, CreateStockItemActivity.class);
        // The "stock_item_update" operation and the entry's _id are passed as extras so that item
        // opens for editing.
        intent.putExtra("operation", "stock_item_update");
        intent.putExtra("itemId", stockItemEntry._id);
        startActivity(intent);
    }
}

/*
 * Lets the user pick which customer ledgers get automatic reminders and returns that choice to the
 * caller. On create it loads any stored selection, reads the reminder settings from the intent,
 * and starts an asynchronous Realm query for customers. Each result reaches onChange, which
 * rebuilds the rows. Typing in the search box swaps in a new query, and only the newest query's
 * listener stays registered. Row taps, and the menu's select-all toggle, edit one shared selection
 * list. The save button stores that list and reports whether all ledgers were chosen.
 */
package in.elveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.adapter.LedgerListSelectionAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LedgerSelectionListActivity extends ActivityBase implements LedgerListSelectionAdapter.OnSelectListener, RealmChangeListener<RealmResults<Customer>> {

    /**
     * Opened in onCreate and closed in onDestroy; the query and search methods skip their work
     * while it is null.
     */
    private Realm realm;

    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.ledger_list_layout)
    protected RecyclerView ledgerListLayout;
    @BindView(R.id.ledgers_count)
    protected TextView ledgersCount;
    @BindView(R.id.set_date_and_time)
    protected Button setDateAndTime;

    private SearchRequest request;
    private AutoReminderSettings autoReminderSettings;
    private LedgerListSelectionAdapter ledgerListSelectionAdapter;
    /**
     * The running selection. onSelected, onUnSelected and select-all edit it, and
     * returnSelectedLedger stores it. onCreate starts it as a copy of any stored list.
     */
    private List<LedgerReminderDetail> selectedLedgerReminderDetails = new ArrayList<>();
    /**
     * Rows currently shown. The list object stays the same while onChange clears and refills it
     * for every query result.
     */
    private final List<LedgerReminderDetail> searchedLedgerReminderDetails = new ArrayList<>();
    /**
     * The largest result seen so far, treated as the unfiltered list. Select-all works over this
     * list, so it also covers rows hidden by an active search.
     */
    private List<LedgerReminderDetail> ledgerReminderDetails = new ArrayList<>();
    /**
     * True while every ledger counts as selected. It starts from the settings' allLedgers flag,
     * select-all flips it, any unselect clears it, and it is returned as isAllSelected.
     */
    private boolean isMultiSelect = false;
    /**
     * The query whose listener is registered. Keeping it lets a new search detach the old one so
     * stale results don't overwrite newer rows.
     */
    private RealmResults<Customer> currentCustomerResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads context, which the stored-list load and the
        // adapter below use.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_ledger_selection_list);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Auto Reminders");

        // The extras are read only while request is still null. Both values come from the same
        // intent, so autoReminderSettings may be null if the caller did not send it.
        if ((this.request == null) && (getIntent() != null)) {
            this.request = getIntent().getParcelableExtra("request");
            this.autoReminderSettings = getIntent().getParcelableExtra("auto_reminder_settings");
        }

        List<LedgerReminderDetail> ledgerReminderDetailList = LedgerReminderDetail.getAutoReminderLedgerList(context);
        if (Utils.isNotEmpty(ledgerReminderDetailList)) {
            this.selectedLedgerReminderDetails = new ArrayList<>(ledgerReminderDetailList);
        }

        // The adapter starts with no rows. They arrive later through onChange once the
        // asynchronous query delivers.
        this.ledgerListSelectionAdapter = new LedgerListSelectionAdapter(context, null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        ledgerListLayout.setLayoutManager(linearLayoutManager);
        ledgerListLayout.setAdapter(ledgerListSelectionAdapter);
        if (autoReminderSettings != null) {
            this.isMultiSelect = autoReminderSettings.realmGet$allLedgers();
            // A non-empty period means a schedule already exists, so the button only saves.
            // Otherwise the button label says it leads on to setting the date and time.
            if (Utils.isNotEmpty(autoReminderSettings.realmGet$period())) {
                setDateAndTime.setText("Save");
            } else {
                setDateAndTime.setText("Set Date and Time");
            }
        }

        this.realm = RealmUtils.getCurrentRealm();
        getAllLedgers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        // The close icon and padding are set on the search view's own close button. Every text
        // change, including clearing the field, runs a new query.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        ImageView searchCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        searchCloseButton.setImageResource(R.drawable.ic_cross);
        searchCloseButton.setPadding(5, 5, 5, 5);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                setResultByLedgerNameTypeInSearch(newText);
                return false;
            }
        });
        searchView.setQueryHint("Customer name...");
        inflater.inflate(R.menu.menu_multiselect, menu);
        // The shared multiselect menu also has a share item, which this screen hides, leaving
        // select-all.
        menu.findItem(R.id.menu_share).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_select_all:
                selectAllOptionSelected();
                return true;
            default:
                // Every other item is reported as handled without any action.
                return true;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.menu_select_all);
        if (isMultiSelect) {
            menuItem.setTitle("UnSelect All");
        } else {
            menuItem.setTitle("Select All");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void selectAllOptionSelected() {
        if (ledgerListSelectionAdapter != null) {
            // The selection is rebuilt from scratch. Rows without an email are never changed or
            // added. Example: of 5 ledgers where 3 have an email, selecting all gives "3 Ledger
            // Selected". Unselecting leaves 0, and the 2 email-less rows keep their previous
            // state.
            selectedLedgerReminderDetails.clear();
            for (LedgerReminderDetail ledgerReminderDetail : ledgerReminderDetails) {
                if (Utils.isNotEmpty(ledgerReminderDetail.ledgerEmail)) {
                    ledgerReminderDetail.isSelected = !isMultiSelect;
                    if (!isMultiSelect) {
                        ledgerReminderDetail.status = "Active";
                        selectedLedgerReminderDetails.add(ledgerReminderDetail);
                    }
                }
            }
            isMultiSelect = !isMultiSelect;
            // The adapter gets the full list, not the search rows, so after select-all the screen
            // shows every ledger even while a search is active.
            ledgerListSelectionAdapter.setResult(ledgerReminderDetails);
            showTotalCount();
        }
        invalidateOptionsMenu();
    }

    public void setResultByLedgerNameTypeInSearch(final String str) {
        if (this.realm != null) {
            RealmResults<Customer> customers;
            // Text that is not empty filters by substring, while empty text falls back to the same
            // full query getAllLedgers uses. Either way the results reach onChange through the
            // listener.
            if (Utils.isNotEmpty(str)) {
                customers = CustomerDao.getAllSubstr(this.realm, context, str, Customer.getGroupsForDataEntry());
            } else {
                customers = CustomerDao.getAllByGroupsAsync(this.realm, context, Customer.getGroupsForDataEntry());
            }
            // The old listener must go before the new one is added. Otherwise a slower earlier
            // query could still call onChange and replace the newer rows.
            if (currentCustomerResults != null) {
                currentCustomerResults.removeChangeListener(this);
            }
            currentCustomerResults = customers;
            if (customers != null) {
                customers.addChangeListener(this);
            }
        }
    }

    private void getAllLedgers() {
        if (this.realm != null) {
            RealmResults<Customer> customerResults = CustomerDao.getAllByGroupsAsync(this.realm, context, Customer.getGroupsForDataEntry());
            currentCustomerResults = customerResults;
            if (customerResults != null) {
                customerResults.addChangeListener(this);
            }
        }
    }

    @Override
    public void onSelected(LedgerReminderDetail selectedLedgerReminderDetail) {
        if (selectedLedgerReminderDetail != null) {
            // Adds without checking for an existing equal entry.
            selectedLedgerReminderDetails.add(selectedLedgerReminderDetail);
        }
        showTotalCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RealmUtils.close(this.realm);
    }

    @Override
    public void onUnSelected(LedgerReminderDetail selectedLedgerReminderDetail) {
        if (selectedLedgerReminderDetail != null) {
            // Removes the first equal entry. Any manual unselect ends the all-selected state, but
            // the menu label only changes the next time the menu is prepared.
            selectedLedgerReminderDetails.remove(selectedLedgerReminderDetail);
        }
        isMultiSelect = false;
        showTotalCount();
    }

    private void showTotalCount() {
        // A null or empty selection shows a zero count.
        if (Utils.isNotEmpty(selectedLedgerReminderDetails)) {
            ledgersCount.setText(selectedLedgerReminderDetails.size() + " Ledger Selected");
        } else {
            ledgersCount.setText("0 Ledger Selected");
        }
    }

    @OnClick(R.id.set_date_and_time)
    protected void returnSelectedLedger() {
        Intent intent = new Intent();
        intent.putExtra("isAllSelected", isMultiSelect);
        // The selection is stored before setResult and finish, so the caller can read the stored
        // list as soon as it gets RESULT_OK.
        LedgerReminderDetail.putAutoReminderLedgerList(context, selectedLedgerReminderDetails);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Rebuilds the displayed rows from a query result. A row counts as selected when the selection
     * list contains an equal entry. Empty results clear the displayed rows.
     */
    @Override
    public void onChange(RealmResults<Customer> customers) {
        searchedLedgerReminderDetails.clear();
        if (Utils.isNotEmpty(customers)) {
            for (Customer customer : customers) {
                // Fresh row objects are built for every result. The match against the selection
                // runs before the email is copied, so at that moment only the name is filled in.
                LedgerReminderDetail ledgerReminderDetail = new LedgerReminderDetail();
                ledgerReminderDetail.ledgerName = customer.realmGet$name();
                if (Utils.isNotEmpty(selectedLedgerReminderDetails) && selectedLedgerReminderDetails.contains(ledgerReminderDetail)) {
                    ledgerReminderDetail.isSelected = true;
                }
                if (customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
                    ledgerReminderDetail.ledgerEmail = customer.realmGet$contact().realmGet$email();
                }
                searchedLedgerReminderDetails.add(ledgerReminderDetail);
            }
            // Keep the largest (unfiltered) list for "select all"
            if (!Utils.isNotEmpty(ledgerReminderDetails) || searchedLedgerReminderDetails.size() > ledgerReminderDetails.size()) {
                ledgerReminderDetails = new ArrayList<>(searchedLedgerReminderDetails);
            }
        }
        if (Utils.isNotEmpty(searchedLedgerReminderDetails)) {
            Collections.sort(searchedLedgerReminderDetails, new LedgerReminderDetail.LedgerNameComparator());
        }
        // When the result is empty, the cleared list still goes to the adapter, so the screen
        // shows no rows while ledgerReminderDetails keeps its earlier contents.
        ledgerListSelectionAdapter.setResult(searchedLedgerReminderDetails);
        showTotalCount();
    }
}

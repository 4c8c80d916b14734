/*
 * Shows a searchable ledger (customer) list that can be filtered by group, and opens the ledger
 * report for a tapped entry. onCreate fills the group spinner and loads the first list through
 * realmHelper. Each spinner pick or search change runs fetchData on the realm side, which freezes
 * the customers so updateData can use them on the UI thread. The full result is kept in results
 * and shown through a start/end window that grows by 100 whenever the list is scrolled to its end.
 * When the user lacks the admin role and the company is not a demo, loads are limited to
 * Customer.getSundryGroups at start and after every spinner change.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.adapter.CustomerListAdapter;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.framework.ActivityReportBase;
import in.elveza.listener.EndlessScrollListener;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public class LedgerListActivity extends ActivityReportBase implements SearchView.OnQueryTextListener, RealmChangeListener<RealmResults<Customer>>, CustomerListAdapter.CustomerClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.group_spinner)
    public Spinner groupSpinner;

    @BindView(R.id.customers_layout)
    public RecyclerView recyclerView;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;

    /**
     * Main-looper handler used to debounce search typing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IRealmAsyncExecutionHelper realmHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);
    private Runnable runnable;
    private CustomerListAdapter customerListAdapter;
    /**
     * Bounds of the slice of results handed to the adapter; each new result set resets them to 0
     * and 100.
     */
    private int start, end;
    private List<Customer> results;
    private CompanyObject currentCompany;
    /**
     * Null means no group filter; for restricted users it is replaced with the sundry groups.
     */
    private List<String> selectedGroups;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Ledgers");

        // The realm block reads the group names and the second block builds the spinner from them,
        // so the spinner has no adapter until that block runs.
        realmHelper.runRealmAndNonRealmCodeBlocks(realm ->
                        Group.getGroupListForFilter(context, realm, null, true, true),
                list -> {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, list);
                    groupSpinner.setAdapter(dataAdapter);
                    groupSpinner.setOnItemSelectedListener(this);

                    // Tags the help view with the spinner's current selection, which right after
                    // setAdapter is the list's first entry.
                    elveZaHelpSystemView.setAnalyticsFor("Ledger List", groupSpinner.getSelectedItem().toString(), "Report - Ledger Report");
                    return Unit.INSTANCE;
                });

        customerListAdapter = new CustomerListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(customerListAdapter);
        // Each scroll to the end adds 100 to end and rebuilds the slice; start stays 0, so the
        // shown list grows instead of paging.
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void loadMore() {
                end += 100;
                setAdapter();
            }
        });
        // Stays hidden until data arrives and setAdapter or updateData makes it visible.
        recyclerView.setVisibility(View.GONE);
        currentCompany = CompanyObject.getCurrCompany(context);
        // Without a current company there is nothing to scope the query, so the activity closes;
        // the return is needed because finish does not stop the rest of onCreate.
        if (currentCompany == null) {
            Toast.makeText(context, "Sorry, you have no permission", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Restricted users start filtered to the sundry groups; otherwise selectedGroups stays
        // null for the first getData.
        if (!UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId()) && !currentCompany.realmGet$isDemo()) {
            selectedGroups = Customer.getSundryGroups();
        }
        getData();
        logScreenViewEvent(this.getCurrentScreen());
        elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.LEDGER_REPORT_VIDEO_ID);
    }

    /**
     * Passing false only hides the bar; the list's visibility is left to the caller, as setAdapter
     * does.
     */
    private void handleProgressBar(boolean isShowRequired) {
        if(isShowRequired) {
            recyclerView.setVisibility(View.GONE);
            progressBar.show();
        } else {
            progressBar.hide();
        }
    }

    private void showNoCustomerMessage() {
        handleProgressBar(false);
        noResult.setMessageText("Sorry no customer found.");
        noResult.show();
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);

        ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_cross);
        searchClose.setPadding(8, 8, 8, 8);

        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Ledger name...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onCustomerClickListener(Customer customer) {
        String ledgerName = customer.realmGet$name();

        HashMap<String, String> map = new HashMap<>();
        map.put("LedgerName", ledgerName);
        ActivityExtensionsKt.logEvent(this, "LedgerSelected", map);

        Intent intent = new Intent(context, LedgerReportActivity.class);
        intent.putExtra("key_party_id", ledgerName);
        intent.putExtra("key_referral_screen", "LedgerList");

        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // Drops any pending search and schedules a new one 500 ms later, so typing "abc" quickly
        // runs a single query for "abc".
        handler.removeCallbacks(runnable);
        runnable = () -> setResultByLedgerNameTypeInSearch(newText);
        handler.postDelayed(runnable, 500);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    /**
     * A blank query falls through to the group-only query in fetchData, so clearing the search
     * reloads the full filtered list.
     */
    public void setResultByLedgerNameTypeInSearch(final String query) {
        handleProgressBar(true);
        realmHelper.runRealmAndNonRealmCodeBlocks(realm ->
                        fetchData(realm, query),
                list -> {
                    updateData(list);
                    return null;
                });
    }

    private void getData() {
        handleProgressBar(true);
        realmHelper.runRealmAndNonRealmCodeBlocks(realm ->
                        fetchData(realm, null),
                list -> {
                    updateData(list);
                    return null;
                });
    }

    /**
     * The text query is used only when non-empty; otherwise customers are loaded by selectedGroups
     * alone. Each non-null result is frozen, giving an immutable Realm snapshot that can still be
     * read after this block and on another thread.
     */
    private List<Customer> fetchData(Realm realm, String query) {
        List<Customer> customers = new ArrayList<>();
        List<Customer> allCustomer;
        if (Utils.isNotEmpty(query)) {
            allCustomer = CustomerDao.getAllCustomer(realm, context, query, selectedGroups);
        } else {
            allCustomer = CustomerDao.getAllByGroup(realm, context, selectedGroups);
        }
        if (Utils.isNotEmpty(allCustomer)) {
            for (Customer obj : allCustomer) {
                if (obj != null) {
                    customers.add((Customer) obj.freeze());
                }
            }
        }
        return customers;
    }

    /**
     * A non-empty list replaces results and resets the window to its first 100 rows; an empty or
     * null list shows the no-customer message instead.
     */
    private void updateData(List<Customer> customers) {
        realmHelper.runOnUIThread(() -> {
            if (Utils.isNotEmpty(customers)) {
                noResult.hide();
                recyclerView.setVisibility(View.VISIBLE);

                start = 0;
                end = 100;

                results = customers;
                setAdapter();
            } else {
                showNoCustomerMessage();
            }
            return null;
        });
    }

    @Override
    public void onChange(RealmResults<Customer> estimates) {
        // Frozen before the UI-thread block reads it, then the window restarts at the first 100
        // rows.
        results = estimates.freeze();
        realmHelper.runOnUIThread(() -> {
            start = 0;
            end = 100;
            setAdapter();
            return null;
        });
    }

    /**
     * Hands results[start, end) to the adapter only when end is below size-1, otherwise the whole
     * list. With 250 results, end 100 shows rows 0-99, end 200 shows 0-199, and end 300 shows all
     * 250; with 101 results, 100 < 100 fails, so all 101 show.
     */
    private void setAdapter() {
        List<Customer> list;
        if (end < (results.size() - 1)) {
            list = results.subList(start, end);
        } else {
            list = results;
        }
        if (Utils.isNotEmpty(list)) {
            noResult.hide();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noResult.show();
            recyclerView.setVisibility(View.GONE);
        }
        customerListAdapter.setResult(list);
        handleProgressBar(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 0 is the "All" entry, so the filter is cleared.
        if (position == 0) {
            selectedGroups = null;
        } else {
            selectedGroups = Collections.singletonList(adapterView.getItemAtPosition(position).toString());
        }
        if (!UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId()) && !currentCompany.realmGet$isDemo()) {
            // non-admin users may only see the sundry debtor / sundry creditor groups and their child groups
            if (selectedGroups == null) { // when selectedGroups is null that means Group "All" is selected
                // that is Sundry debtor / Sundry creditor / childGroups of Sundry debtor / childGroups of Sundry creditor
                selectedGroups = Customer.getSundryGroups();
                handleSelectedItem(true);
            } else { // allow the selected group only if it belongs to the groups under "Sundry debtor", "Sundry creditor"
                // If the picked group is not among the loaded child groups, the filter falls back
                // to the sundry groups and the no-permission message is shown without reloading;
                // that fallback filter is used by the next getData.
                realmHelper.runRealmAndNonRealmCodeBlocks(realm -> GroupDao.getGroupsByParentList(realm, Customer.getSundryGroups()),
                        groups -> {
                            for (String group : groups) {
                                if (selectedGroups.contains(group)) {
                                    handleSelectedItem(true);
                                    return Unit.INSTANCE;
                                }
                            }
                            selectedGroups = Customer.getSundryGroups();
                            handleSelectedItem(false);
                            return Unit.INSTANCE;
                        });
            }
        } else {
            handleSelectedItem(true);
        }
    }

    /**
     * Posts to the UI thread before touching views. False shows the no-permission message and
     * leaves the list hidden, while true reloads with the current selectedGroups.
     */
    private void handleSelectedItem(boolean shouldIncludeGroup) {
        realmHelper.runOnUIThread(() -> {
            if (!shouldIncludeGroup) {
                handleProgressBar(false);
                recyclerView.setVisibility(View.GONE);
                noResult.setMessageText("Sorry, you have no permission for this group");
                noResult.show();
            } else {
                getData();
            }
            return null;
        });

    }

    @Override
    public String getCurrentScreen() {
        return "LedgerReport";
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

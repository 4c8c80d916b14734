/*
 * Lets the user choose which parties get automatic reminders and adjust each one's period and day.
 * onCreate reads a SearchRequest, the AutoReminderSettings and a list of LedgerReminderDetail from
 * the launching intent. When the settings cover all ledgers, the list is instead built in onChange
 * from an asynchronous Realm customer query. setAdapter is the path that turns the working list
 * into rows: it fills defaults, marks edits, filters by search text and sorts by name. The list
 * travels to LedgerSelectionListActivity and back to the caller through
 * LedgerReminderDetail.putAutoReminderLedgerList and getAutoReminderLedgerList, while
 * isAllSelected travels as an intent extra.
 */
package in.elveza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.adapter.LedgerAutoReminderSettingAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.LedgerAutoReminderSettingBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LedgerAutoReminderSettingActivity extends ActivityBase implements RealmChangeListener<RealmResults<Customer>>, LedgerAutoReminderSettingAdapter.LedgerReminderListener, SearchView.OnQueryTextListener {

    /**
     * Request code for the ledger selection screen; onActivityResult only merges results that
     * carry it.
     */
    private static final int ADD_LEDGER = 111;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.add_more_ledgers)
    protected TextView addMoreLedgers;

    @BindView(R.id.save_btn)
    protected Button saveBtn;

    @BindView(R.id.ledger_list_layout)
    protected RecyclerView ledgerListLayout;

    /**
     * Set to this activity at the start of onCreate and used for the adapter, the layout manager,
     * the Realm queries and the intents.
     */
    protected Context context;

    private Realm realm;

    /**
     * Working list of reminder rows. onCreate may replace it with the intent's ledgers extra;
     * onActivityResult, onChange and the bottom sheet callbacks change it in place, and save
     * stores it for the caller.
     */
    private List<LedgerReminderDetail> selectedLedgerReminderDetails = new ArrayList<>();

    private SearchRequest request;

    private SearchView searchView;

    private AutoReminderSettings autoReminderSettings;

    private LedgerAutoReminderSettingAdapter ledgerAutoReminderSettingAdapter;

    /**
     * True when the reminder covers every ledger. It starts from the settings, is replaced by the
     * selection screen's result, and is cleared whenever one ledger is edited or removed.
     */
    private boolean isAllSelected;

    private RealmResults<Customer> allCustomers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_ledger_auto_reminder_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Auto Reminder Scheduler");
        // Reads the three extras the caller supplies; autoReminderSettings must end up non-null,
        // because setAdapter and adapter creation read its period, day and time.
        if (request == null && getIntent() != null) {
            request = getIntent().getParcelableExtra("request");
            autoReminderSettings = getIntent().getParcelableExtra("auto_reminder_settings");
            selectedLedgerReminderDetails = getIntent().getParcelableArrayListExtra("ledgers");
        }
        if (autoReminderSettings != null) {
            isAllSelected = autoReminderSettings.realmGet$allLedgers();
            // A stored period means the schedule already exists, so the button reads Save;
            // otherwise it prompts the user to set the date and time.
            if (Utils.isNotEmpty(autoReminderSettings.realmGet$period())) {
                saveBtn.setText("Save");
            } else {
                saveBtn.setText("Set Date and Time");
            }
        }
        realm = RealmUtils.getCurrentRealm();
        // With all ledgers selected, the rows come later from onChange once the customer query
        // loads; otherwise the intent's list is shown right away.
        if (autoReminderSettings != null && autoReminderSettings.realmGet$allLedgers()) {
            getAllLedgers();
        } else {
            setAdapter(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate, which the customer query uses.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Builds the rows shown from the working list. Entries without a period take the settings'
     * period and day. An entry is marked edited when its period (ignoring case) or its day differs
     * from the settings, and this runs for every entry even when search text hides it. For
     * example, with settings period Monthly, an entry with no period becomes Monthly and is not
     * edited, while one with Weekly is edited.
     */
    private void setAdapter(String searchText) {
        List<LedgerReminderDetail> ledgerReminderDetails = new ArrayList<>();
        if (Utils.isNotEmpty(selectedLedgerReminderDetails)) {
            for (LedgerReminderDetail ledgerReminderDetail : selectedLedgerReminderDetails) {
                if (!Utils.isNotEmpty(ledgerReminderDetail.period)) {
                    ledgerReminderDetail.period = autoReminderSettings.realmGet$period();
                    ledgerReminderDetail.day = autoReminderSettings.realmGet$day();
                }
                ledgerReminderDetail.edited = (ledgerReminderDetail.period != null &&
                        !ledgerReminderDetail.period.equalsIgnoreCase(autoReminderSettings.realmGet$period())) ||
                        (ledgerReminderDetail.day != null && !ledgerReminderDetail.day.equals(autoReminderSettings.realmGet$day()));
                // With search text, only names that start with it, ignoring case, are kept: "ab"
                // keeps "Abc Traders" but not "Zab".
                if (Utils.isNotEmpty(searchText) && Utils.isNotEmpty(ledgerReminderDetail.ledgerName) && ledgerReminderDetail.ledgerName.toLowerCase().startsWith(searchText.toLowerCase())) {
                    ledgerReminderDetails.add(ledgerReminderDetail);
                }
            }
            // With no search text, every entry is shown; the entries are added once, after the
            // loop rather than inside it.
            if (!Utils.isNotEmpty(searchText)) {
                ledgerReminderDetails.addAll(selectedLedgerReminderDetails);
            }
            Collections.sort(ledgerReminderDetails, new LedgerReminderDetail.LedgerNameComparator());
        }

        // The first call creates the adapter with the settings' reminder time and this activity as
        // its edit listener; later calls only swap the data.
        if (ledgerAutoReminderSettingAdapter == null) {
            ledgerAutoReminderSettingAdapter = new LedgerAutoReminderSettingAdapter(context, ledgerReminderDetails, autoReminderSettings.realmGet$time(), this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            ledgerListLayout.setLayoutManager(mLayoutManager);
            ledgerListLayout.setAdapter(ledgerAutoReminderSettingAdapter);
        } else {
            ledgerAutoReminderSettingAdapter.setResult(ledgerReminderDetails);
        }
    }

    private void getAllLedgers() {
        if (realm != null) {
            // The query result is filled later; onChange, registered below, receives it and
            // rebuilds the list.
            allCustomers = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForDataEntry());
            if (allCustomers != null) {
                allCustomers.addChangeListener(this);
            }
        }
    }

    @OnClick(R.id.add_more_ledgers)
    protected void showLedgerSelectionScreen() {
        // Opens its own Realm only to look up the permitted parties and closes it after launching
        // the selection screen; the realm field stays open.
        Realm realm = RealmUtils.getCurrentRealm();
        SearchRequest request = new SearchRequest();
        // A fresh request limited to receivable ledgers and to the parties the user may see,
        // separate from the request field.
        request.selectedGroup = "Ledger";
        request.type = "Receivable";
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        Intent intent = new Intent(context, LedgerSelectionListActivity.class);
        intent.putExtra("request", request);
        intent.putExtra("auto_reminder_settings", autoReminderSettings);
        // The current list is stored before launch so the selection screen can read what is
        // already chosen; its result comes back through the same store.
        LedgerReminderDetail.putAutoReminderLedgerList(context, selectedLedgerReminderDetails);
        startActivityForResult(intent, ADD_LEDGER);
        RealmUtils.close(realm);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == ADD_LEDGER && resultCode == Activity.RESULT_OK) {
            if (searchView != null) {
                // Clears any search so that the merged list is shown in full.
                searchView.setQuery("", false);
                searchView.setIconified(true);
            }
            // The selection screen's choice replaces the flag both in this activity and in the
            // settings object.
            isAllSelected = data.getBooleanExtra("isAllSelected", false);
            List<LedgerReminderDetail> ledgerReminderDetails = LedgerReminderDetail.getAutoReminderLedgerList(context);
            autoReminderSettings.realmSet$allLedgers(isAllSelected);
            List<LedgerReminderDetail> newDetails = new ArrayList<>();
            if (Utils.isNotEmpty(ledgerReminderDetails)) {
                // Merges the returned list with the current one, matching entries with equals. A
                // match keeps the existing instance along with its edits, a new entry gets the
                // default period and day if it has none, and current entries that were not
                // returned are dropped. For example, current [A edited to Weekly, B] and returned
                // [A, C] gives [A still Weekly, C with defaults].
                for (LedgerReminderDetail ledgerReminderDetail : ledgerReminderDetails) {
                    if (!selectedLedgerReminderDetails.contains(ledgerReminderDetail)) {
                        if (!Utils.isNotEmpty(ledgerReminderDetail.period)) {
                            ledgerReminderDetail.period = autoReminderSettings.realmGet$period();
                            ledgerReminderDetail.day = autoReminderSettings.realmGet$day();
                        }
                        newDetails.add(ledgerReminderDetail);
                    } else {
                        for (LedgerReminderDetail ledgerReminderDetail1 : selectedLedgerReminderDetails) {
                            if (ledgerReminderDetail.equals(ledgerReminderDetail1)) {
                                newDetails.add(ledgerReminderDetail1);
                                break;
                            }
                        }
                    }
                }
            }
            selectedLedgerReminderDetails.clear();
            selectedLedgerReminderDetails.addAll(newDetails);
            Collections.sort(selectedLedgerReminderDetails, new LedgerReminderDetail.LedgerNameComparator());
            // In the all-ledgers path the adapter is only created once onChange yields rows, so it
            // can still be missing here.
            if (ledgerAutoReminderSettingAdapter == null) {
                setAdapter(null);
            } else {
                ledgerAutoReminderSettingAdapter.setResult(selectedLedgerReminderDetails);
            }
        }
    }

    @OnClick(R.id.save_btn)
    protected void returnSelectedLedger() {
        Intent intent = new Intent();
        // The flag goes back in the result intent while the list goes through the shared store, so
        // the caller must read both.
        intent.putExtra("isAllSelected", isAllSelected);
        LedgerReminderDetail.putAutoReminderLedgerList(context, selectedLedgerReminderDetails);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onEditLedgerReminder(final LedgerReminderDetail ledgerReminderDetail) {
        // The sheet is shown only while Utils.isActivityRunning reports true and before the
        // fragment manager's state is saved, since committing the sheet after the state is saved
        // throws.
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                LedgerAutoReminderSettingBottomSheet ledgerAutoReminderSettingBottomSheet = LedgerAutoReminderSettingBottomSheet.getInstance(ledgerReminderDetail, autoReminderSettings);
                ledgerAutoReminderSettingBottomSheet.setLedgerDetailEditListener(new LedgerAutoReminderSettingBottomSheet.LedgerDetailEditListener() {
                    @Override
                    public void disableReminder(LedgerReminderDetail ledgerReminderDetail) {
                        // Removing or changing one ledger means the set no longer equals all
                        // ledgers, so the flag is cleared; the full list is shown again even if a
                        // search was active.
                        isAllSelected = false;
                        selectedLedgerReminderDetails.remove(ledgerReminderDetail);
                        ledgerAutoReminderSettingAdapter.setResult(selectedLedgerReminderDetails);
                    }

                    @Override
                    public void saveLedgerDetail(LedgerReminderDetail ledgerReminderDetailData) {
                        isAllSelected = false;
                        // Marked edited directly, because this path refreshes the adapter without
                        // setAdapter's comparison against the settings.
                        ledgerReminderDetailData.edited = true;
                        ledgerAutoReminderSettingAdapter.setResult(selectedLedgerReminderDetails);
                    }
                });
                ledgerAutoReminderSettingBottomSheet.show(fragmentManager, ledgerAutoReminderSettingBottomSheet.getTag());
            }
        }
    }

    /**
     * Receives the all-ledgers customer query each time its results change and rebuilds the whole
     * working list, so per-ledger edits made earlier are replaced; if the results are empty, the
     * current list is kept.
     */
    @Override
    public void onChange(RealmResults<Customer> customers) {
        if (Utils.isNotEmpty(customers)) {
            selectedLedgerReminderDetails.clear();
            for (Customer customer : customers) {
                LedgerReminderDetail ledgerReminderDetail = new LedgerReminderDetail();
                ledgerReminderDetail.ledgerName = customer.realmGet$name();
                ledgerReminderDetail.status = "Active";
                // Only customers with a contact email become rows, and each is marked Active.
                if (customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
                    ledgerReminderDetail.ledgerEmail = customer.realmGet$contact().realmGet$email();
                    selectedLedgerReminderDetails.add(ledgerReminderDetail);
                }
            }
        }
        // The adapter is only created or refreshed when at least one row exists.
        if (Utils.isNotEmpty(selectedLedgerReminderDetails)) {
            Collections.sort(selectedLedgerReminderDetails, new LedgerReminderDetail.LedgerNameComparator());
            setAdapter(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Swaps the search close icon for the ic_cross drawable with small padding.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(5, 5, 5, 5);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Party name...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering happens as the text
        // changes instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke posts its own refresh 500 ms later and earlier posts are not cancelled,
        // so typing "a" then "ab" filters twice, ending with "ab".
        new Handler().postDelayed(() -> LedgerAutoReminderSettingActivity.this.setAdapter(newText), 500);
        return false;
    }
}

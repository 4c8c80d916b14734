/*
 * Shows the summary screen for one inventory item, found by the id passed in the launching intent.
 * The summary, customers and suppliers views sit in a three-page ViewPager linked to a TabLayout.
 * A date range is kept in startDate and endDate and pushed to the page adapter for the current
 * tab. The range starts from TimeUtils defaults and changes when the DateSelectView reports a new
 * pick. The date listener and the event bus are attached in onResume and detached in onPause, and
 * the Realm opened in onCreate is closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.adapter.ItemSummaryPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.InventoryDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.DateSelectView;

import io.realm.Realm;

import java.util.HashMap;

import javax.inject.Inject;

public class ItemSummaryActivity extends ActivityBase implements DateSelectView.OnDateTimeSelected {
    /**
     * Intent extra key for the inventory id; onCreate reads it without a null check on the extras
     * bundle.
     */
    public static final String INVENTORY_ID = "inventoryId";
    /**
     * Intent extra key for the caller's label, which is passed on to the pager adapter.
     */
    public static final String SOURCE = "source";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;
    @Inject
    public Bus bus;
    private ItemSummaryPagerAdapter itemSummaryPagerAdapter;
    private Realm realm;
    private Inventory inventory;
    /**
     * Defaults span the widest range, but onCreate replaces both from TimeUtils before the adapter
     * is built.
     */
    private long startDate = 0, endDate = Long.MAX_VALUE;
    /**
     * Index of the selected tab, so a date change in onDateTimeSelected reaches the page now on
     * screen.
     */
    private int position = 0;
    private String source;
    private boolean firstEvent = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_summary);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        // The id comes from the extras bundle; a missing or unknown id leads to the inventory ==
        // null branch below.
        String inventoryId = getIntent().getExtras().getString(INVENTORY_ID);
        source = getIntent().getExtras().getString(SOURCE);

        realm = RealmUtils.getCurrentRealm();
        inventory = InventoryDao.getById(realm, inventoryId);

        // With no matching item the user is sent back to MainActivity, and the return skips all
        // view setup.
        if (inventory == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        //toolbar settings
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        title.setText(inventory.realmGet$name());

        // When the role may not share, Utils.secureWindow is applied to this window.
        if (!UserRole.isSharePermissible(context)){
            Utils.secureWindow(this);
        }

        // The Inventory object itself, not its name, is logged under "Item".
        HashMap<String, Object> params = new HashMap<>();
        params.put("Item", inventory);
        Analytics.logEvent("Searched Item", params);

        // This keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A limit of 2 keeps both neighbours of the current page alive, so all three pages stay
        // loaded.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Kept in a field so onDateTimeSelected later updates the same page.
                position = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
                // Positions 0 to 2 map to the three view names; any other index leaves "" and
                // logItemSelectEvent then drops the "View" key.
                String selectedView = "";
                if (position == 0) {
                    selectedView = "Summary";
                } else if (position == 1) {
                    selectedView = "Customers";
                } else if (position == 2) {
                    selectedView = "Suppliers";
                }
                logItemSelectEvent(selectedView, inventory.realmGet$name());
                // The newly shown page gets the current range, because it may not have received an
                // earlier date change.
                itemSummaryPagerAdapter.setStartAndEndDate(position, startDate, endDate);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only info.second is used here: its first value is the start time and its second the end
        // time.
        Pair<String, Pair<Long, Long>> info = TimeUtils.getStartAndEndDateOfVouchersIfAny(realm, context);
        startDate = info.second.first;
        endDate = info.second.second;
        // The key and both times go to dateSelectView so its label matches the range the pages
        // start with.
        String keyForStartAndEndDate = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);
        dateSelectView.setDateAndKey(startDate, endDate, keyForStartAndEndDate);
        // The adapter is built only after the dates are set, so it starts with the TimeUtils range
        // and not the field defaults.
        setupCustomerViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached in onResume and cleared in onPause, so date picks arrive only
        // while the screen is in front.
        dateSelectView.setListener(this, this);

        // This bus registration is paired with unregister in onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, this);
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void setupCustomerViewPager(ViewPager viewPager) {
        // The adapter gets the item id, the current range and the source label.
        itemSummaryPagerAdapter = new ItemSummaryPagerAdapter(getSupportFragmentManager(), inventory.realmGet$_id(), startDate, endDate, source);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(itemSummaryPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_ledger, menu);

        MenuItem itemLedgerReport = menu.findItem(R.id.menu_item_ledger_report);
        // The ledger report entry is hidden by default and shown only when the user may access all
        // godowns.
        itemLedgerReport.setVisible(false);

        if (UserRole.allGodownPermitted(context)) {
            itemLedgerReport.setVisible(true);
        }

        MenuItem dateMenuItem = menu.findItem(R.id.menu_calendar);
        // The calendar entry stays hidden; dates are picked through dateSelectView.
        dateMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.menu_item_ledger_report) {
            Intent intent = new Intent(context, ItemLedgerReportActivity.class);
            intent.putExtra("key_item_name", inventory.realmGet$name());
            intent.putExtra("key_item_id", inventory.realmGet$_id());
            // The report opens with the range currently shown here.
            intent.putExtra("key_start_date", startDate);
            intent.putExtra("key_end_date", endDate);
            startActivity(intent);
            return true;
        }
        // Unhandled items return false and are left to other handlers.
        return false;
    }

    @Override
    public void onDateTimeSelected(long from, long to, String key) {
        // Both fields are updated so a later tab switch or ledger report uses the new range; the
        // key argument is not used.
        startDate = from;
        endDate = to;
        itemSummaryPagerAdapter.setStartAndEndDate(position, from, to);
    }

    private void logItemSelectEvent(final String view, final String itemName) {
        HashMap<String, Object> params = new HashMap<>();
        // Empty values are left out of the analytics payload, not sent as blanks.
        if (Utils.isNotEmpty(itemName)) {
            params.put("Item", itemName);
        }

        if (Utils.isNotEmpty(view)) {
            params.put("View", view);
        }

        Analytics.logEvent("ItemSelected", params);
        if (firstEvent) {
            firstEvent = false;
        }
    }
}

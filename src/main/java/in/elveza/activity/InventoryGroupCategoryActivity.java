/*
 * Shows the stock items of one selected group or category. The intent's type decides whether a
 * StockGroupFragment or a StockCategoryFragment fills the container, and the activity forwards
 * search text, stock-availability filter changes and share requests to that fragment. It also
 * holds a live Realm query over the same inventories and writes the sum of their closing amounts
 * into the total value view. The query is rebuilt on each filter change, and its listeners are
 * removed when it is replaced and when the activity is destroyed.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.dao.InventoryDao;
import in.elveza.fragment.StockCategoryFragment;
import in.elveza.fragment.StockGroupFragment;
import in.elveza.fragment.StockItemSettingsBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class InventoryGroupCategoryActivity extends ActivityBase implements SearchView.OnQueryTextListener {
    /**
     * Name of the shown group or category, used as the toolbar title, as the fragment argument and
     * as the key of the total query.
     */
    private String selectedGroupCategory;
    private StockGroupFragment groupFragment;
    private StockCategoryFragment categoryFragment;
    /**
     * Compared case-insensitively with ItemFilterPagerAdapter's CATEGORY and GROUP; onCreate
     * treats any value other than CATEGORY as a group.
     */
    private String type;
    /**
     * Current stock filter, taken from the intent, else from the saved default, else "Show All"; a
     * filter menu pick replaces it.
     */
    private StockAvailability stockAvailability;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.value_layout)
    public RelativeLayout valueLayout;
    @BindView(R.id.total_value)
    public TextView totalValueView;
    @BindView(R.id.group_category_container)
    public FrameLayout container;
    public Context context;
    /**
     * Kept so that its change listener can be removed before a new query replaces it and in
     * onDestroy.
     */
    private RealmResults<Inventory> totalInventories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_group_category);
        // Injection must happen before the context field is used below for the stored default
        // filter, the toast and the permission check.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            selectedGroupCategory = bundle.getString("selected");
            stockAvailability = bundle.getParcelable("stockAvailability");
        }
        if (stockAvailability == null) {
            String selectedDefault = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
            String selected = selectedDefault != null ? selectedDefault : "Show All";
            stockAvailability = new StockAvailability(selected);
        }
        // Without a type no fragment can be chosen, so the screen closes before any view setup,
        // and the options menu code that dereferences the fragments is never reached.
        if (type == null) {
            Toast.makeText(context, "Sorry, no data found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle(selectedGroupCategory);
        // Users without share permission get a window secured by Utils.secureWindow.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        FragmentManager fm = getSupportFragmentManager();
        if (ItemFilterPagerAdapter.CATEGORY.equalsIgnoreCase(type)) {
            categoryFragment = StockCategoryFragment.getInstance(selectedGroupCategory, stockAvailability, true);
            fm.beginTransaction().add(R.id.group_category_container, categoryFragment).commit();
        } else {
            groupFragment = StockGroupFragment.getInstance(selectedGroupCategory, stockAvailability, true);
            fm.beginTransaction().add(R.id.group_category_container, groupFragment).commit();
        }
        // The value row is hidden, yet setTotalClosingValue still keeps totalValueView updated
        // behind it.
        valueLayout.setVisibility(View.GONE);
        setTotalClosingValue(selectedGroupCategory);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_item_filter, menu);
        // Adds one checkable item per StockAvailability entry, with the loop index as item id and
        // index + 1 as order; the third entry gets id 2 and order 3.
        SubMenu subMenu = menu.findItem(R.id.action_no_stock).getSubMenu();
        int index = 0;
        for (final StockAvailability stockAvailabilityObj : StockAvailability.getList()) {
            MenuItem item = subMenu.add(0, index, index + 1, stockAvailabilityObj.label);
            subMenu.setGroupCheckable(item.getGroupId(), true, true);
            // Pre-checks the entry whose label matches the current filter, ignoring case.
            if (stockAvailability.label.equalsIgnoreCase(stockAvailabilityObj.label)) {
                item.setChecked(true);
            }
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    subMenu.setGroupCheckable(item.getGroupId(), true, true);
                    item.setChecked(true);
                    // A pick stores the new filter, rebuilds the total query and reloads the
                    // active fragment with it; returning false does not consume the click.
                    stockAvailability = stockAvailabilityObj;
                    setTotalClosingValue(selectedGroupCategory);
                    if (ItemFilterPagerAdapter.CATEGORY.equalsIgnoreCase(type)) {
                        categoryFragment.loadView(stockAvailability);
                    } else {
                        groupFragment.loadView(stockAvailability);
                    }
                    return false;
                }
            });
            index++;
        }
        // The activity itself receives query text events and hands them to the active fragment.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Name...");
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.menu_setting:
                if (Utils.isActivityRunning(this)) {
                    // Showing the sheet after state is saved would commit a fragment transaction
                    // too late, so it is shown only while the activity runs and its state is
                    // unsaved.
                    boolean stateSaved = getSupportFragmentManager().isStateSaved();
                    if (!stateSaved) {
                        StockItemSettingsBottomSheetFragment filterSheetFragment = StockItemSettingsBottomSheetFragment.getInstance(null);
                        filterSheetFragment.show(getSupportFragmentManager(), InventoryGroupCategoryActivity.class.getName());
                    }
                }
                return true;

            case R.id.menu_share:
                // Without permission only a toast is shown; with it, a type matching neither
                // CATEGORY nor GROUP shares nothing.
                if (UserRole.isSharePermissible(context)) {
                    if (ItemFilterPagerAdapter.CATEGORY.equalsIgnoreCase(type)) {
                        categoryFragment.onShareClicked();
                    } else if (ItemFilterPagerAdapter.GROUP.equalsIgnoreCase(type)) {
                        groupFragment.onShareClicked();
                    }
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
        }
        // Items not handled above are also reported as handled.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Every text change is passed on as a live filter; a submit adds nothing to this.
        if (ItemFilterPagerAdapter.CATEGORY.equalsIgnoreCase(type)) {
            categoryFragment.onTextChange(newText);
        } else {
            groupFragment.onTextChange(newText);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Removes the query's listeners so that no callback writes to this activity's views after
        // destroy.
        if (totalInventories != null) {
            totalInventories.removeAllChangeListeners();
            totalInventories = null;
        }
        super.onDestroy();
    }

    private void setTotalClosingValue(final String selectedGroupCategory) {
        // Detaches the previous query first, so only one listener writes the total.
        if (totalInventories != null) {
            totalInventories.removeAllChangeListeners();
            totalInventories = null;
        }
        Realm realm = RealmUtils.getCurrentRealm();
        RealmResults<Inventory> inventories;
        // This test checks GROUP, so any other type, unknown values included, is totalled by
        // category.
        if (ItemFilterPagerAdapter.GROUP.equalsIgnoreCase(type)) {
            inventories = InventoryDao.getByParent(realm, stockAvailability, selectedGroupCategory, context, true);
        } else {
            inventories = InventoryDao.getByCategory(realm, stockAvailability, selectedGroupCategory, context, true);
        }
        // A null result keeps the previous query's last total in the view.
        if (inventories != null) {
            totalInventories = inventories;
            // The total is set only here, so the view changes only when Realm notifies this
            // listener; closing amounts 120.5 and 79.5 sum to 200 before comma formatting.
            inventories.addChangeListener((RealmResults<Inventory> inventories1) -> {
                double closingValue = 0d;
                for (Inventory inventory : inventories1) {
                    closingValue += inventory.closingAmount;
                }
                String value = Utils.formatCommaSeperatedNumber(context, closingValue);
                totalValueView.setText(value);
            });
        }
    }
}

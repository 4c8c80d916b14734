/*
 * Hosts a tab pager of stock lists and routes every toolbar action to the adapter together with
 * the selected tab index kept in position. The search box, the stock-availability submenu and the
 * total all live in the options menu, so searchView and the stored filter are wired only when
 * onCreateOptionsMenu builds the full menu. The filter menu and updateInventoryValue share
 * inStock: a click stores the chosen label, recomputes the closing total from Realm, then tells
 * the adapter. The Realm opened in onCreate feeds the total and is closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.InventoryDao;
import in.elveza.databinding.ActivityItemFilterBinding;
import in.elveza.enums.AllowedFeatures;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaExtendedFabView;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * The stock item list (items, stock groups, stock categories in tabs) opened from the dashboard.
 * It offers the stock availability filter, name search, share, the closing-value total for admins
 * and a button to create a stock item.
 */
public class ItemFilterActivity extends ActivityBase implements SearchView.OnQueryTextListener,
        ElveZaExtendedFabView.ElveZaExtendedFabListener {

    @Inject
    protected ElveZaServicev2 service;

    private ActivityItemFilterBinding binding;
    private ItemFilterPagerAdapter adapter;
    private SearchView searchView;
    private Realm realm;
    private CompanyObject companyObject;
    private int position = 0;
    private String inStock = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate may already have finished the activity; returning here skips injection
        // and all view setup.
        if (isFinishing()) {
            return;
        }
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_filter);

        setSupportActionBar(binding.toolBarItemFilter.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        binding.toolBarItemFilter.title.setText("Items");

        adapter = new ItemFilterPagerAdapter(getSupportFragmentManager());
        binding.layoutItemsTab.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.pagerItems.setAdapter(adapter);
        binding.layoutItemsTab.setupWithViewPager(binding.pagerItems);
        binding.layoutItemsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                binding.pagerItems.setCurrentItem(position);
                // The search belongs to one tab; it is cleared so the old query does not filter
                // the next one.
                if (searchView != null) {
                    // The listener exists from onCreate, but searchView is set only once the full
                    // menu is built, so before that the adapter is not told of tab changes here.
                    adapter.onTabChanged(position);
                    searchView.setQuery("", false);
                    searchView.setIconified(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Group and category tabs only for users without a stock-group restriction.
        List<String> stockGroupList = UserRole.getStockGroupListPermitted(context);
        // A null permitted list hides the tabs too, the same as a non-empty one.
        binding.layoutItemsTab.setVisibility(stockGroupList != null && stockGroupList.isEmpty() ? View.VISIBLE : View.GONE);

        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        // inStock is still null at this point, so the first total is computed with no availability
        // filter.
        updateInventoryValue();

        binding.efabCreateItem.setListener(this);
        binding.efabCreateItem.setVisibility(View.GONE);
        // The comparison is strict: a company whose expiry equals its current time gets no create
        // button.
        if (UserRole.isStockItemEntryPermitted(context) && companyObject != null
                && CompanyObject.getExpiry(context, companyObject) > companyObject.realmGet$currentTime()) {
            binding.efabCreateItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        List<String> screenPermittedList = UserRole.getScreenPermittedList(context, DefaultScreenSettingsActivity.ITEM_LIST);
        // Only a non-null empty list gets the filter and search menu; otherwise only the settings
        // menu is shown, searchView stays null and search, filter and share are unavailable.
        if (screenPermittedList != null && screenPermittedList.isEmpty()) {
            getMenuInflater().inflate(R.menu.menu_item_filter, menu);
            SubMenu subMenu = menu.findItem(R.id.action_no_stock).getSubMenu();
            // The stored label picks the checked item; with nothing stored, "Show All" is checked.
            String selectedFilter = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
            if (selectedFilter == null) {
                selectedFilter = "Show All";
            }
            int index = 0;
            for (final StockAvailability stockAvailability : StockAvailability.getList()) {
                // Item ids run 0, 1, 2… and order from 1, following StockAvailability.getList().
                MenuItem item = subMenu.add(0, index, index + 1, stockAvailability.label);
                // Makes the group single-choice, so checking one filter unchecks the previous one.
                subMenu.setGroupCheckable(item.getGroupId(), true, true);
                if (selectedFilter.equalsIgnoreCase(stockAvailability.label)) {
                    item.setChecked(true);
                    // Only these three labels narrow the total; any other checked label, such as
                    // "Show All", leaves inStock untouched here.
                    if ("In Stock".equalsIgnoreCase(stockAvailability.label)
                            || "Not In Stock".equalsIgnoreCase(stockAvailability.label)
                            || "Negative Stock".equalsIgnoreCase(stockAvailability.label)) {
                        inStock = stockAvailability.label;
                    }
                }
                // Each click updates inStock first, so the total recomputed next matches the
                // chosen filter before the current tab is filtered.
                item.setOnMenuItemClickListener(menuItem -> {
                    if ("In Stock".equalsIgnoreCase(stockAvailability.label)
                            || "Not In Stock".equalsIgnoreCase(stockAvailability.label)
                            || "Negative Stock".equalsIgnoreCase(stockAvailability.label)) {
                        inStock = stockAvailability.label;
                    } else {
                        inStock = null;
                    }
                    updateInventoryValue();
                    menuItem.setChecked(true);
                    adapter.onFilterSelected(position, stockAvailability);
                    // Returning false leaves the click unconsumed, so normal menu dispatch
                    // continues after this handler.
                    return false;
                });
                index++;
            }
            // Recomputes the total now that inStock may have been taken from the stored filter.
            updateInventoryValue();
            searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
                searchView.setQueryHint("Item name...");
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_settings, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.menu_setting) {
            startActivity(new Intent(context, StockItemSettingsActivity.class));
            return true;
        } else if (id == R.id.menu_share) {
            // The same share permission decides in onResume whether the window is secured.
            if (UserRole.isSharePermissible(context)) {
                adapter.onShareClicked(position);
            } else {
                Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does nothing extra, since every keystroke already filters through
        // onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change, including the empty query set on a tab switch, is sent to the adapter for
        // the current tab.
        adapter.onTextChanged(newText, position);
        return false;
    }

    /**
     * The closing value of the listed stock, shown to admins of the company and for the demo
     * company only.
     */
    private void updateInventoryValue() {
        // Without a Realm the total stays 0 and is still shown to users who qualify below.
        double closingAmount = 0;
        if (realm != null) {
            closingAmount = InventoryDao.getClosingAmountTotal(realm, context, inStock);
        }
        // Shown for an admin of the current company or for a demo company; hidden when there is no
        // current company.
        if (companyObject != null && (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN,
                companyObject.realmGet$companyId()) || companyObject.realmGet$isDemo())) {
            binding.txtTotal.setVisibility(View.VISIBLE);
            binding.txtTotal.setAmountWithDecimalIfForced(closingAmount);
        } else {
            binding.txtTotal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExtendedFab() {
        // The create screen opens, and the event is logged, only when this call returns false.
        if (!Utils.showingSubscriptionDetailsSheet(context, this, -1L, AllowedFeatures.DATA_ENTRY, this)) {
            Analytics.logEvent("CreateItem");
            startActivity(new Intent(context, CreateStockItemActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // Closed before super.onDestroy, matching the Realm taken in onCreate.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public String getCurrentScreen() {
        return "ItemList";
    }
}

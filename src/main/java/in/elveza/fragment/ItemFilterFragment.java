/*
 * Runs the item list screen: a ViewPager of item tabs fed by ItemFilterPagerAdapter, a total stock
 * value line, a search box, a stock-availability filter submenu and an add-item button. Tab
 * changes, search text, filter choices and share requests all reach the adapter along with the
 * selected tab index held in position. A filter choice also sets inStock and recomputes the total
 * through InventoryDao. onCreateView injects the context and creates the adapter, realm and
 * company, which the later menu and click callbacks rely on. UserRole permissions and the
 * company's expiry decide whether tabs, menus, the total and the add button appear.
 */
package in.elveza.fragment;

import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.activity.CreateStockItemActivity;
import in.elveza.activity.DefaultScreenSettingsActivity;
import in.elveza.activity.PurchaseActivity;
import in.elveza.activity.StockItemSettingsActivity;
import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.analytics.SingularAnalytics;
import in.elveza.dao.InventoryDao;
import in.elveza.enums.AllowedFeatures;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class ItemFilterFragment extends FragmentBase implements SearchView.OnQueryTextListener, SubscriptionDetailsBottomSheetFragment.Listener, ElveZaExtendedFabView.ElveZaExtendedFabListener {

    @Inject
    protected Context context;
    @Inject
    protected Bus bus;

    private ItemFilterPagerAdapter adapter;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.total_value)
    protected CustomTextView totalValueView;
    /**
     * Index of the selected tab, starting at the first; every adapter call passes it so the action
     * reaches the visible page.
     */
    private int position = 0;

    private MenuItem actionNoStock;
    /**
     * Taken from RealmUtils in onCreateView; while null, the total stays 0.
     */
    private Realm realm;

    private double closingAmount = 0;
    /**
     * null means no availability restriction; otherwise one of the labels "In Stock", "Not In
     * Stock" or "Negative Stock", passed to InventoryDao.
     */
    private String inStock = null;

    private CompanyObject companyObject;

    private final SingularAnalytics singular = SingularAnalytics.INSTANCE;

    @BindView(R.id.fab_add_item)
    protected ElveZaExtendedFabView fabButton;

    public ItemFilterFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stays null unless onCreateOptionsMenu inflated the search menu, which needs an empty
     * permitted-screen list; the tab listener checks it before touching the search box or the
     * adapter.
     */
    private SearchView searchView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_filter, container, false);
        // Injection must come first, since context is read below in CompanyObject and UserRole
        // calls.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // This listener makes the tabs follow swipes, and the tab listener below makes the pager
        // follow taps, so both stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // ViewPager treats any limit below 1 as 1, so the pages on either side of the current one
        // are still kept.
        viewPager.setOffscreenPageLimit(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                viewPager.setCurrentItem(position);
                // Once the menu exists, switching tabs also tells the adapter and clears and
                // collapses the search box, so a query typed on one tab does not carry over.
                if (searchView != null) {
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
        // Creates the adapter that the tab, menu and search callbacks all use.
        setupCustomerViewPager(viewPager);
        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        // Needs realm and companyObject set just above; if either is null, the total is 0 or
        // hidden.
        updateInventoryValue();
        fabButton.setListener(this);
        // Hidden by default and shown below only when stock item entry is permitted and the
        // company has not expired.
        fabButton.setVisibility(View.GONE);
        List<String> stockGroupList = UserRole.getStockGroupListPermitted(context);
        // Tabs appear only for a non-null, empty permitted stock group list; a null list or any
        // listed group hides them.
        if (stockGroupList != null && stockGroupList.size() == 0) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        if (UserRole.isStockItemEntryPermitted(context)) {
            if (companyObject != null) {
                // Unexpired means the expiry is strictly later than the company's currentTime;
                // equal values count as expired.
                boolean notExpired = CompanyObject.getExpiry(context, companyObject) > companyObject.realmGet$currentTime();
                if (notExpired) {
                    fabButton.setVisibility(View.VISIBLE);
                }
            }
        }
        singular.init(context);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Users without share permission get a secured window for this screen.
            if (!UserRole.isSharePermissible(context)) {
                Utils.secureWindow(getActivity());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        List<String> screenPermitedList = UserRole.getScreenPermittedList(context, DefaultScreenSettingsActivity.ITEM_LIST);
        // The filter submenu and search box are added only when the permitted-screen list for the
        // item list is non-null and empty; the settings menu below is always added.
        if (screenPermitedList != null && screenPermitedList.size() == 0) {
            inflater.inflate(R.menu.menu_item_filter, menu);
            actionNoStock = menu.findItem(R.id.action_no_stock);
            SubMenu subMenu = actionNoStock.getSubMenu();
            // k is both the item id and, plus one, its order, so the third availability entry gets
            // id 2 and order 3.
            int k = 0;
            List<StockAvailability> stockAvailabilityList = StockAvailability.getList();
            for (StockAvailability stockAvailability : stockAvailabilityList) {
                MenuItem noStock = subMenu.add(0, k, k + 1, stockAvailability.label);
                // Makes group 0 exclusive-checkable, so only one availability entry shows as
                // checked.
                subMenu.setGroupCheckable(noStock.getGroupId(), true, true);
                String stockAvailabilityFilter = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
                // With no stored default, the entry labelled "Show All" starts checked.
                if (stockAvailabilityFilter == null) {
                    stockAvailabilityFilter = "Show All";
                }
                if (stockAvailabilityFilter.equalsIgnoreCase(stockAvailability.label)) {
                    noStock.setChecked(true);
                }
                // Maps the tapped label to inStock, with any other label such as "Show All"
                // clearing it. It then recomputes the total, checks this entry and has the adapter
                // filter the current tab. Returning false leaves the click to the usual menu
                // handling.
                noStock.setOnMenuItemClickListener(item -> {
                    if ("In Stock".equalsIgnoreCase(stockAvailability.label)) {
                        inStock = "In Stock";
                    } else if ("Not In Stock".equalsIgnoreCase(stockAvailability.label)) {
                        inStock = "Not In Stock";
                    } else if ("Negative Stock".equalsIgnoreCase(stockAvailability.label)) {
                        inStock = "Negative Stock";
                    } else {
                        inStock = null;
                    }
                    updateInventoryValue();
                    subMenu.setGroupCheckable(item.getGroupId(), true, true);
                    noStock.setChecked(true);
                    adapter.onFilterSelected(position, stockAvailability);
                    return false;
                });
                k++;
            }
            MenuItem searchItem = menu.findItem(R.id.action_search);
            searchView = (SearchView) searchItem.getActionView();
            ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_cross);
            int padding = 8;
            closeButton.setPadding(padding, padding, padding, padding);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Item name...");
        }
        inflater.inflate(R.menu.menu_settings, menu);
        // Retitles the host activity's header to "Items", hides its company layout and shows its
        // title layout; all three views must exist in the activity.
        TextView title = getActivity().findViewById(R.id.title);
        title.setText("Items");
        RelativeLayout relativeLayout = getActivity().findViewById(R.id.company_layout);
        relativeLayout.setVisibility(View.GONE);
        HorizontalScrollView horizontalScrollView = getActivity().findViewById(R.id.title_layout);
        horizontalScrollView.setVisibility(View.VISIBLE);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any id not listed also returns true, so every item counts as handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return true;
            case R.id.menu_setting:
                startActivity(new Intent(context, StockItemSettingsActivity.class));
                return true;
            case R.id.menu_share:
                if (UserRole.isSharePermissible(context)) {
                    adapter.onShareClicked(position);
                } else {
                    // Without share permission the adapter is not called and only a message is
                    // shown.
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.onTextChanged(newText, position);
        return false;
    }

    /**
     * Recomputes the total for the current inStock filter. It is shown only to admins of the
     * current company or in a demo company, and hidden when there is no company.
     */
    private void updateInventoryValue() {
        closingAmount = 0;
        if (realm != null) {
            closingAmount = InventoryDao.getClosingAmountTotal(realm, context, inStock);
        }
        if(companyObject != null) {
            if (UserRole.isPermissionAvailable(context,
                    Role.ROLE_ADMIN,
                    companyObject.realmGet$companyId()) || companyObject.realmGet$isDemo()) {
                totalValueView.setVisibility(View.VISIBLE);
                totalValueView.setAmountWithDecimalIfForced(closingAmount);
            } else {
                totalValueView.setVisibility(View.GONE);
            }
        } else {
            totalValueView.setVisibility(View.GONE);
        }
    }


    /**
     * Setup item view pager
     *
     * @param viewPager View Pager
     */
    private void setupCustomerViewPager(ViewPager viewPager) {
        // The pages are managed by the host activity's fragment manager.
        adapter = new
                ItemFilterPagerAdapter(getActivity().getSupportFragmentManager());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void upgradeBuyNow(String analyticsAttribute) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("attribute", analyticsAttribute);
        startActivity(intent);
    }

    @Override
    public void onExtendedFab() {
        // Only when this returns false are the CreateItem events logged and the create-item screen
        // opened.
        if(!Utils.showingSubscriptionDetailsSheet(context,getActivity(),-1L, AllowedFeatures.DATA_ENTRY,this)) {
            singular.recordSingularEvent("CreateItem", null);
            Analytics.logEvent("CreateItem");
            startActivity(new Intent(context, CreateStockItemActivity.class));
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public void notifyOpen() {
    }
}

/*
 * Supplies the three pages of a tabbed item filter: an item list at position 0, a stock group list
 * at 1 and a stock category list at 2. The constructor injects a context and reads a default stock
 * availability filter from local config. The group and category pages get that filter when they
 * are created, and any page can get it later through a tab change or a filter selection.
 * instantiateItem keeps a reference to each attached page. The on... methods use those references
 * to forward search text, barcode, filter and share events to the page at a given position.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.fragment.ProductItemListFragment;
import in.elveza.fragment.StockCategoryFragment;
import in.elveza.fragment.StockGroupFragment;
import in.elveza.framework.Injector;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ItemFilterPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Titles indexed by page position; getPageTitle reads this list directly, so a position above
     * 2 throws.
     */
    private final List<String> titleList = Arrays.asList("Item", "Group", "Category");
    public static String ITEMS = "Items";
    public static String GROUP = "Group";
    public static String CATEGORY = "Category";
    @Inject
    public Context context;
    private ProductItemListFragment itemFragment;
    private StockGroupFragment stockGroupFragment;
    private StockCategoryFragment stockCategoryFragment;
    /**
     * Filter shared by all pages; onFilterSelected replaces it, and getItem and onTabChanged pass
     * it on.
     */
    private StockAvailability stockAvailability;

    public ItemFilterPagerAdapter(FragmentManager fm) {
        super(fm);
        // Injection must run before the config read below, because context is only set by it.
        Injector.getComponent().inject(this);
        if (stockAvailability == null) {
            String source = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
            // When no default has been saved the lookup gives null, and "Show All" is used
            // instead.
            if (source == null) {
                source = "Show All";
            }
            stockAvailability = new StockAvailability(source);
        }
    }


    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Group and category pages are built with the filter current at creation time; the item
        // page takes none and receives the filter later through onTabChanged or onFilterSelected.
        switch (position) {
            case 0:
                return ProductItemListFragment.getInstance();
            case 1:
                return StockGroupFragment.getInstance(null, stockAvailability, false);
            case 2:
                return StockCategoryFragment.getInstance(null, stockAvailability, false);
            default:
                // Positions past 2 have no page, and getCount never reports more than three.
                throw new RuntimeException("there is no type that matches the type" + position +
                        "make sure your using types correctly");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may return a page it already holds instead of calling getItem, so
        // references are captured here rather than in getItem, covering both new and restored
        // pages.
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                itemFragment = (ProductItemListFragment) createdFragment;
                break;
            case 1:
                stockGroupFragment = (StockGroupFragment) createdFragment;
                break;
            case 2:
                stockCategoryFragment = (StockCategoryFragment) createdFragment;
                break;
        }
        return createdFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        // Three tabs appear only when the permitted stock group list exists and is empty; a null
        // list or any permitted ids limit the pager to the item and group tabs.
        List<String> permittedStockGroupIds = UserRole.getStockGroupListPermitted(context);
        if (permittedStockGroupIds != null && permittedStockGroupIds.size() == 0)
            return 3;
        else
            return 2;

    }

    /**
     * Notifies fragment at {@param pos} about the change in search text
     *
     * @param searchText New search text
     * @param pos        Fragment position to be notified
     */
    public void onTextChanged(final String searchText, final int pos) {
        // Each forwarder targets only the page named by pos and drops the event while that page's
        // reference is still null, before it has been attached.
        if (pos == 0 && itemFragment != null) {
            itemFragment.onTextChange(searchText);
        } else if (pos == 1 && stockGroupFragment != null) {
            stockGroupFragment.onTextChange(searchText);
        } else if (pos == 2 && stockCategoryFragment != null) {
            stockCategoryFragment.onTextChange(searchText);
        }
    }

    /**
     * Notifies fragment at {@param pos} about the barcode scanned
     */
    public void onBarCodeScanned(final int pos, final String keyword) {
        if (pos == 0 && itemFragment != null) {
            itemFragment.onBarCodeScanned(keyword);
        } else if (pos == 1 && stockGroupFragment != null) {
            stockGroupFragment.onBarCodeScanned(keyword);
        } else if (pos == 2 && stockCategoryFragment != null) {
            stockCategoryFragment.onBarCodeScanned(keyword);
        }
    }

    /**
     * Passes the current filter to the fragment at {@param pos}
     *
     * @param pos Fragment position to be notified
     */
    public void onTabChanged(final int pos) {
        // Position 0 takes the filter through onFilterSelected, while the group and category pages
        // reload their view with it.
        if (pos == 0 && itemFragment != null) {
            itemFragment.onFilterSelected(stockAvailability);
        } else if (pos == 1 && stockGroupFragment != null) {
            stockGroupFragment.loadView(stockAvailability);
        } else if (pos == 2 && stockCategoryFragment != null) {
            stockCategoryFragment.loadView(stockAvailability);
        }
    }

    /**
     * Stores the selected filter and notifies fragment at {@param pos} about it
     *
     * @param pos              Fragment position to be notified
     * @param stockAvailability Selected filter
     */
    public void onFilterSelected(final int pos, final StockAvailability stockAvailability) {
        // Stored before notifying, so pages created or switched to later receive this filter too.
        this.stockAvailability = stockAvailability;
        if (pos == 0 && itemFragment != null) {
            itemFragment.onFilterSelected(stockAvailability);
        } else if (pos == 1 && stockGroupFragment != null) {
            stockGroupFragment.onFilterSelected(stockAvailability);
        } else if (pos == 2 && stockCategoryFragment != null) {
            stockCategoryFragment.onFilterSelected(stockAvailability);
        }
    }

    /**
     * Notifies fragment at {@param pos} about the share button click
     *
     * @param pos Fragment position to be notified
     */
    public void onShareClicked(final int pos) {
        if (pos == 0 && itemFragment != null) {
            itemFragment.onShareClicked();
        } else if (pos == 1 && stockGroupFragment != null) {
            stockGroupFragment.onShareClicked();
        } else if (pos == 2 && stockCategoryFragment != null) {
            stockCategoryFragment.onShareClicked();
        }
    }
}

/*
 * Supplies three tabs, Summary, Customers and Suppliers, each a fragment built for one inventory
 * id and date range, and lets the host push a new range into one tab. FragmentStatePagerAdapter
 * calls getItem only when it has no fragment for a position. It may return a fragment it already
 * holds or has restored without calling getItem, so instantiateItem records each instance it hands
 * out. setStartAndEndDate forwards through those recorded references.
 */
package in.elveza.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.fragment.ItemConsumerFragment;
import in.elveza.fragment.ItemSummaryFragment;
import in.elveza.fragment.ItemSupplierFragment;

import java.util.Arrays;
import java.util.List;

public class ItemSummaryPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titleList;
    /**
     * startDate and endDate are used only when a tab is first built. setStartAndEndDate does not
     * update them, so a tab rebuilt through getItem starts again from this original range.
     */
    private final long endDate;
    private final long startDate;
    private final String inventoryId;
    private final String source;
    /**
     * Set when instantiateItem builds or restores that tab, and null until then.
     */
    private ItemSummaryFragment itemSummaryFragment;
    private ItemConsumerFragment itemConsumerFragment;
    private ItemSupplierFragment itemSupplierFragment;

    public ItemSummaryPagerAdapter(FragmentManager supportFragmentManager, final String inventoryId, final long startDate, final long endDate, final String source) {
        super(supportFragmentManager);
        // Tab count and order come from this list, and positions 0, 1 and 2 must match the cases
        // in getItem and setStartAndEndDate.
        this.titleList = Arrays.asList("Summary", "Customers", "Suppliers");
        this.inventoryId = inventoryId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.source = source;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Only the Summary tab receives source.
                itemSummaryFragment = ItemSummaryFragment.getInstance(inventoryId, startDate, endDate, source);
                return itemSummaryFragment;
            case 1:
                itemConsumerFragment = ItemConsumerFragment.getInstance(inventoryId, startDate, endDate);
                return itemConsumerFragment;
            case 2:
                itemSupplierFragment = ItemSupplierFragment.getInstance(inventoryId, startDate, endDate);
                return itemSupplierFragment;
            default:
                // Not reached while getCount returns 3.
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either reuses or restores a fragment or calls getItem. Checking the type
        // here keeps that tab's field current in every case.
        Object item = super.instantiateItem(container, position);
        if (item instanceof ItemSummaryFragment) {
            itemSummaryFragment = (ItemSummaryFragment) item;
        } else if (item instanceof ItemConsumerFragment) {
            itemConsumerFragment = (ItemConsumerFragment) item;
        } else if (item instanceof ItemSupplierFragment) {
            itemSupplierFragment = (ItemSupplierFragment) item;
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    /**
     * position is a tab index. For example, 1 sends the range to the Customers fragment through
     * onTimeChanged. Any other index, or a tab whose fragment is still null, is ignored.
     */
    public void setStartAndEndDate(final int position, final long startDate, final long endDate) {
        if (position == 0) {
            if (itemSummaryFragment != null) {
                itemSummaryFragment.onTimeChanged(startDate, endDate);
            }
        } else if (1 == position) {
            if (itemConsumerFragment != null) {
                itemConsumerFragment.onTimeChanged(startDate, endDate);
            }
        } else if (2 == position) {
            if (itemSupplierFragment != null) {
                itemSupplierFragment.onTimeChanged(startDate, endDate);
            }
        }
    }
}

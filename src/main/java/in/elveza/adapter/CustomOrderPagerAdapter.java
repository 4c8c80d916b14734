/*
 * Supplies three order-entry tabs, each a list fragment for one status, and all of them share the
 * type, party and search request held here. getItemPosition reports every page as gone, so a
 * notifyDataSetChanged after setOrderEntrySearchRequest makes the pager rebuild each tab with the
 * new request.
 */
package in.elveza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.fragment.OrderEntryListFragment;
import in.elveza.request.OrderEntrySearchRequest;

import java.util.ArrayList;
import java.util.List;

public class CustomOrderPagerAdapter extends FragmentStatePagerAdapter {

    private final String type;
    private final String partyId;
    private List<String> titleList;
    private boolean isAllGroupSelected;
    private OrderEntrySearchRequest orderEntrySearchRequest;

    public CustomOrderPagerAdapter(FragmentManager fragmentManager, final List<String> titleList,
                                   final String type, final String partyId, final OrderEntrySearchRequest orderEntrySearchRequest,
                                   final boolean isAllgroupSelected) {
        // With this behavior only the visible tab is resumed; the neighbouring tabs stay started.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.titleList = new ArrayList<>();
        this.type = type;
        this.partyId = partyId;
        this.orderEntrySearchRequest = orderEntrySearchRequest;
        this.isAllGroupSelected = isAllgroupSelected;

        setResult(titleList);
    }

    /**
     * The list is stored by reference and needs at least three titles, because getPageTitle
     * indexes up to position 2.
     */
    public void setResult(final List<String> titleList) {
        this.titleList = titleList;
    }

    /**
     * This only records the values; fragments already created keep their old request until the
     * pager recreates them.
     */
    public void setOrderEntrySearchRequest(final OrderEntrySearchRequest orderEntrySearchRequest, final boolean isAllGroupSelected) {
        this.orderEntrySearchRequest = orderEntrySearchRequest;
        this.isAllGroupSelected = isAllGroupSelected;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to PENDING, 1 to SUCCESS, and any other position to FAILED.
        return OrderEntryListFragment.getInstance(position == 0 ? "PENDING" : position == 1 ? "SUCCESS" : "FAILED",
                type, partyId, orderEntrySearchRequest, isAllGroupSelected);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

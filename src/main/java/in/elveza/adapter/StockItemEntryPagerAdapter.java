/*
 * Supplies pager tabs, one list fragment per title, each filtered by a fixed status and sharing
 * the current search request. The page count and titles come from the status list passed to the
 * constructor or to setTitle, while getItem maps each position to a status string. Only the
 * visible page is resumed.
 */
package in.elveza.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.fragment.StockItemEntryListFragment;
import in.elveza.request.OrderEntrySearchRequest;

import java.util.ArrayList;
import java.util.List;

public class StockItemEntryPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titleList = new ArrayList<>();
    private OrderEntrySearchRequest orderEntrySearchRequest;

    public StockItemEntryPagerAdapter(FragmentManager fm, final OrderEntrySearchRequest orderEntrySearchRequest,
            final List<String> status) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        setTitle(status);
        setOrderEntrySearchRequest(orderEntrySearchRequest);
    }

    public void setOrderEntrySearchRequest(OrderEntrySearchRequest orderEntrySearchRequest) {
        this.orderEntrySearchRequest = orderEntrySearchRequest;
    }

    public void setTitle(List<String> status) {
        // The list is kept by reference; call notifyDataSetChanged after changing it so that the
        // tab count is read again.
        this.titleList = status;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives PENDING, 1 gives SUCCESS, and any other position, such as 2 or 5, gives
        // FAILED, regardless of the title at that position.
        String status = position == 0 ? "PENDING" : position == 1 ? "SUCCESS" : "FAILED";
        return StockItemEntryListFragment.getInstance(status, orderEntrySearchRequest);
    }

    // Recreate pages on every notifyDataSetChanged so a new search request is applied
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

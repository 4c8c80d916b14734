/*
 * Supplies the pages of a tabbed ledger entry view: one LedgerEntryListFragment per title, each
 * given a status string chosen by position and the current search request. Page titles and page
 * count both come from titleList.
 */
package in.elveza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.fragment.LedgerEntryListFragment;
import in.elveza.request.OrderEntrySearchRequest;

import java.util.ArrayList;
import java.util.List;

public class LedgerEntryPagerAdapter extends FragmentStatePagerAdapter {

    private OrderEntrySearchRequest orderEntrySearchRequest;

    private List<String> titleList;

    public LedgerEntryPagerAdapter(final FragmentManager fm, final List<String> title, final OrderEntrySearchRequest orderEntrySearchRequest) {
        // With this behaviour only the visible page's fragment is resumed, and the others stay
        // started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.titleList = new ArrayList<>();
        setTitle(title);
        setOrderEntrySearchRequest(orderEntrySearchRequest);
    }

    public void setTitle(final List<String> titles) {
        this.titleList = titles;
    }

    public void setOrderEntrySearchRequest(final OrderEntrySearchRequest orderEntrySearchRequest) {
        this.orderEntrySearchRequest = orderEntrySearchRequest;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to PENDING, 1 to SUCCESS and every later position to FAILED.
        return LedgerEntryListFragment.getInstance(position == 0 ? "PENDING" : position == 1 ?"SUCCESS" : "FAILED" , orderEntrySearchRequest);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so new titles or a new
        // search request reach fresh fragments.
        return POSITION_NONE;
    }
}

/*
 * Supplies the tabs of an invoice entry screen as one list fragment per title. Each fragment gets
 * a status of PENDING, SUCCESS or FAILED picked by page position, plus the stored type, party and
 * search request. Returning POSITION_NONE makes the pager drop and rebuild its fragments whenever
 * the data set changes, so fragments built after setOrderEntrySearchRequest use the new request.
 */
package in.elveza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.fragment.InvoiceEntryListFragment;
import in.elveza.request.OrderEntrySearchRequest;

import java.util.ArrayList;
import java.util.List;

public class InvoiceEntryPagerAdapter extends FragmentStatePagerAdapter {
    private String type;
    private List<String> titleList = new ArrayList<>();
    private String partyId;
    private OrderEntrySearchRequest orderEntrySearchRequest;
    private boolean isAllGroupSelected;

    public InvoiceEntryPagerAdapter(final FragmentManager fm, final List<String> titleList, final String type, final String partyId, final OrderEntrySearchRequest orderEntrySearchRequest, final boolean isAllGroupSelected) {
        // Only the page currently shown is moved to the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.type = type;
        this.partyId = partyId;
        this.orderEntrySearchRequest = orderEntrySearchRequest;
        this.isAllGroupSelected = isAllGroupSelected;
        setResult(titleList);
    }

    public void setResult(final List<String> titleList) {
        // The list is kept, not copied; its size is the page count and each entry is a tab title.
        this.titleList = titleList;
    }

    public void setOrderEntrySearchRequest(final OrderEntrySearchRequest orderEntrySearchRequest, final boolean isAllGroupSelected) {
        this.orderEntrySearchRequest = orderEntrySearchRequest;
        this.isAllGroupSelected = isAllGroupSelected;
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
        // Position 0 gives PENDING, 1 gives SUCCESS, and 2 or higher gives FAILED.
        return InvoiceEntryListFragment.getInstance(position == 0 ? "PENDING" : (position == 1 ? "SUCCESS" : "FAILED"), type, partyId, orderEntrySearchRequest, isAllGroupSelected);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

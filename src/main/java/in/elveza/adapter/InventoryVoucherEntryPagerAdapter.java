/*
 * Pages lists of inventory voucher entries by status, one page per title: page 0 is PENDING, page
 * 1 SUCCESS, and every later page FAILED. Each page's fragment gets the same type, party id and
 * current search request. Returning POSITION_NONE from getItemPosition makes the pager rebuild its
 * pages after notifyDataSetChanged, so a request set through setRequest reaches newly created
 * fragments.
 */
package in.elveza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.fragment.InventoryVoucherEntryListFragment;
import in.elveza.request.OrderEntrySearchRequest;

import java.util.ArrayList;
import java.util.List;

public class InventoryVoucherEntryPagerAdapter  extends FragmentStatePagerAdapter {
    private final String type;
    private final String partyId;
    private List<String> titleList = new ArrayList<>();
    private OrderEntrySearchRequest request;

    public InventoryVoucherEntryPagerAdapter(final FragmentManager fragmentManager, final List<String> titleList, final String type, final String partyId, final OrderEntrySearchRequest request) {
        // With this behavior, only the currently visible fragment is moved to the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.type = type;
        this.partyId = partyId;
        setResult(titleList);
        setRequest(request);
    }

    public void setResult(final List<String> titleList) {
        // The page count and titles follow this list, so a change here takes effect only once the
        // pager is notified.
        this.titleList = titleList;
    }

    public void setRequest(final OrderEntrySearchRequest request) {
        this.request = request;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // Any position from 2 up maps to FAILED; for example, positions 2 and 3 both open FAILED
        // lists.
        return InventoryVoucherEntryListFragment.getInstance(position == 0 ? "PENDING" : (position == 1 ? "SUCCESS" : "FAILED"), type, partyId, request);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

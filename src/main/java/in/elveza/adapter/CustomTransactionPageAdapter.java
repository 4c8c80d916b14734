/*
 * Supplies three transaction-entry tabs for the PENDING, SUCCESS and FAILED statuses, each built
 * with the shared type, party and search request. setRequest only stores the new request.
 * getItemPosition reports every page as removed, so a following notifyDataSetChanged makes the
 * pager recreate the tabs with that request.
 */
package in.elveza.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norritro.androidcore.util.Ln;

import in.elveza.fragment.TransactionEntryListFragment;
import in.elveza.request.TransactionEntrySearchRequest;

import java.util.ArrayList;
import java.util.List;

public class CustomTransactionPageAdapter extends FragmentStatePagerAdapter {

    private final String type;
    private final String partyId;
    private List<String> titleList;
    private TransactionEntrySearchRequest request;

    public CustomTransactionPageAdapter(FragmentManager fragmentManager, final List<String> titleList, final String type, final String partyId,
                                        final TransactionEntrySearchRequest request) {
        // Only the tab on screen reaches the resumed state.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.titleList = new ArrayList<>();
        this.type = type;
        this.partyId = partyId;
        this.request = request;

        setResult(titleList);
    }

    /**
     * The list is stored by reference and indexed by position, so it must hold at least three
     * titles.
     */
    public void setResult(final List<String> titleList) {
        this.titleList = titleList;
    }

    public void setRequest(final TransactionEntrySearchRequest request) {
        this.request = request;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is PENDING, 1 is SUCCESS, and anything else is FAILED.
        return TransactionEntryListFragment.getInstance(position == 0 ? "PENDING" : position == 1 ? "SUCCESS" : "FAILED",
                type, partyId, request);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Failures while restoring saved fragment state are logged at debug level and swallowed,
        // so the pager carries on instead of throwing.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
            Ln.d("TAG", "Error Restore State of Fragment : " + e.getMessage(), e);
        }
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

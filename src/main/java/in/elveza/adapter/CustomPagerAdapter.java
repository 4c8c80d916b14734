/*
 * Builds a three-tab pager for one customer over a date range: a summary tab, plus two item tabs
 * for sales and purchases. getItem creates each fragment and remembers it in a field, so
 * setStartAndEndDate can push a new range to the fragment of a given tab. Only the summary
 * fragment receives the Listener, which it uses to report status and collect-button changes back
 * to the host.
 */
package in.elveza.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.analytics.Analytics;
import in.elveza.fragment.CustomerItemsFragment;
import in.elveza.fragment.CustomerSummaryFragment;

import java.util.Arrays;
import java.util.List;

public class CustomPagerAdapter extends FragmentStatePagerAdapter {

    private final long startDate;
    private final long endDate;
    private final String customerName;
    private final String source;
    private final Listener listener;
    /**
     * Only getItem assigns these three fields, so each one stays null until the pager has asked
     * for that tab.
     */
    private CustomerSummaryFragment customerSummaryFragment;
    private CustomerItemsFragment customerSalesFragment;
    private CustomerItemsFragment customerPurchaseFragment;
    /**
     * Titles line up with getItem's positions: 0 Summary, 1 Sold for the "Sales" fragment, 2
     * Purchased for the "Purchase" fragment.
     */
    private final List<String> titleList = Arrays.asList(new String[]{"Summary", "Sold", "Purchased"});

    public CustomPagerAdapter(FragmentManager fragmentManager, final String customerName,
                              final long startDate, final long endDate, final Listener listener,
                              final String source) {
        super(fragmentManager);

        this.customerName = customerName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                customerSummaryFragment = CustomerSummaryFragment.getInstance(customerName, startDate, endDate, source);
                customerSummaryFragment.setListener(listener);
                return customerSummaryFragment;

            case 1:
                customerSalesFragment = CustomerItemsFragment.getInstance(customerName, "Sales", startDate, endDate);
                return customerSalesFragment;

            case 2:
                customerPurchaseFragment = CustomerItemsFragment.getInstance(customerName, "Purchase", startDate, endDate);
                return customerPurchaseFragment;

            default:
                // Positions beyond the three that getCount reports return no fragment.
                return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A failure while restoring saved fragment state is printed and sent to analytics instead
        // of propagating.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.logException(e);
        }
    }

    /**
     * The position picks which remembered fragment gets the new range. If that tab's fragment was
     * never created, or the position is outside 0..2, the call does nothing. startDate and endDate
     * in the fields are final, so tabs that getItem creates later still receive the constructor's
     * range.
     */
    public void setStartAndEndDate(final int position, final long startDate, final long endDate) {
        if (position == 0) {
            if (customerSummaryFragment != null) {
                customerSummaryFragment.onTimeChanged(startDate, endDate);
            }
        } else if (1 == position) {
            if (customerSalesFragment != null) {
                customerSalesFragment.onTimeChanged(startDate, endDate);
            }
        } else if (2 == position) {
            if (customerPurchaseFragment != null) {
                customerPurchaseFragment.onTimeChanged(startDate, endDate);
            }
        }
    }

    public interface Listener {
        void notifyLastStatus(final boolean isChange);

        void updateCollectButton(final boolean showCollectButton);
    }
}

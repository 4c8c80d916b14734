/*
 * Supplies a fragment-state ViewPager with one journal entry list fragment per tab, each built
 * from the tab's status string and the shared search request.
 */
package `in`.elveza.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.fragment.JournalEntryListFragment
import `in`.elveza.pojo.SearchRequest

class JournalEntryPagerAdapter(fm: FragmentManager, titleList: List<String>, searchRequest: SearchRequest) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var titles: List<String> = titleList
    var request: SearchRequest = searchRequest

    /**
     * Positions 0 and 1 map to PENDING and SUCCESS, and every later position maps to FAILED.
     */
    override fun getItem(position: Int): Fragment {
        val tab = when (position) {
            0 -> "PENDING"
            1 -> "SUCCESS"
            else -> "FAILED"
        }
        return JournalEntryListFragment.newInstance(tab, request)
    }

    override fun getCount(): Int {
        // The tab count comes from titles, not from the statuses handled in getItem.
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * A failure while restoring saved fragment state is logged to Analytics and skipped, not
     * rethrown.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes every fragment count as changed, so notifyDataSetChanged recreates
        // them all with the current request and titles.
        return POSITION_NONE
    }
}

/*
 * Supplies the Ledgers and Group tabs of a pager, each a ReceivablePayableFragment built from the
 * same report arguments and differing only in ViewType and redirect. The two fragments are cached
 * in ledgers and group. getItem builds one only when its slot is empty, and instantiateItem
 * overwrites the slot with the fragment the FragmentManager actually attached, so forwarding calls
 * reach the live page. Host actions such as search, sort, day range, custom date, bar chart,
 * results, share and back are passed to the fragment at one position or to every page up to count.
 */
package `in`.elveza.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import `in`.elveza.enums.ViewType
import `in`.elveza.interfaces.OutstandingScrollListener
import `in`.elveza.outstanding.ReceivablePayableFragment
import `in`.elveza.pojo.DayRange

class LedgerGroupPagerAdapter(
    fragmentManager: FragmentManager,
    private val type: String,
    private val endDate: Long,
    private val source: String?,
    private val dayRange: DayRange?,
    private val isSundryDebtor: Boolean,
    private val isPayable: Boolean,
    private val selectedGroup: String?,
    private val redirect: String?,
    private val listener: ReceivablePayableFragment.Listener,
    private val outstandingScrollListener: OutstandingScrollListener?
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Page caches: each is null until getItem builds it or instantiateItem records the attached
     * instance.
     */
    private var ledgers: ReceivablePayableFragment? = null
    private var group: ReceivablePayableFragment? = null
    private val titles = mutableListOf<String>()

    init {
        titles.add("Ledgers")
        titles.add("Group")
    }

    override fun getCount(): Int {
        // A selectedGroup with isPayable false shows only the Ledgers tab. For example,
        // selectedGroup "X" with isPayable false gives 1, and any other case gives 2.
        return if (selectedGroup != null && !isPayable) 1 else titles.size
    }

    /**
     * Position 0 maps to Ledgers and any other position maps to Group. Each slot is built once and
     * then reused, so the update methods below reach the same instance on every call.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (ledgers == null) {
                    ledgers = getNewFragmentInstance(ViewType.Ledgers)
                }
                ledgers!!
            }
            else -> {
                if (group == null) {
                    group = getNewFragmentInstance(ViewType.Group)
                }
                group!!
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // After a state restore, super returns the fragment the manager restored instead of
        // calling getItem, so the slot is replaced to keep later calls on that instance.
        val fragment = super.instantiateItem(container, position)
        if (fragment is ReceivablePayableFragment) {
            if (position == 0) ledgers = fragment else group = fragment
        }
        return fragment
    }

    override fun getPageTitle(position: Int) = titles[position]

    fun updateSearchText(position: Int, searchText: String, validate: Boolean) {
        (getItem(position) as? ReceivablePayableFragment)?.apply {
            updateSearch(searchText, validate)
        }
    }

    fun updateSortOptions(sortOption: String) {
        // When count is 1 the loop stops at Ledgers, so these broadcasts never build the Group
        // page.
        for (i in 0 until count) {
            (getItem(i) as? ReceivablePayableFragment)?.apply {
                updateSortOptions(sortOption)
            }
        }
    }

    fun updateDayRange(dayRange: DayRange) {
        for (i in 0 until count) {
            (getItem(i) as? ReceivablePayableFragment)?.apply {
                updateDayRange(dayRange)
            }
        }
    }

    fun updateCustomDate(date: Long, dayRange: DayRange) {
        for (i in 0 until count) {
            (getItem(i) as? ReceivablePayableFragment)?.apply {
                updateCustomDate(date, dayRange)
            }
        }
    }

    fun toggleBarChart(position: Int, show: Boolean) {
        (getItem(position) as? ReceivablePayableFragment)?.apply {
            toggleBarchart(show)
        }
    }

    fun shouldShowBarChart(position: Int) {
        (getItem(position) as? ReceivablePayableFragment)?.apply {
            shouldShowBarChart()
        }
    }

    fun onActivityResult(position: Int, requestCode: Int, resultCode: Int, data: Intent?): Unit? {
        return (getItem(position) as? ReceivablePayableFragment)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the Group view gets a null redirect; every other view type passes the caller's redirect
     * through.
     */
    private fun getNewFragmentInstance(viewType: ViewType): ReceivablePayableFragment {
        return ReceivablePayableFragment.getInstance(
            type,
            endDate,
            viewType,
            source,
            dayRange,
            isSundryDebtor,
            selectedGroup,
            if (ViewType.Group != viewType) redirect else null,
            listener,
            outstandingScrollListener
        )
    }

    fun share(position: Int) {
        (getItem(position) as? ReceivablePayableFragment)?.share()
    }

    /**
     * Back presses go only to the Ledgers page, and the result is false when nothing is returned.
     */
    fun onBackPressed(): Boolean {
        return (getItem(0) as? ReceivablePayableFragment)?.onBackPressed() ?: false
    }
}

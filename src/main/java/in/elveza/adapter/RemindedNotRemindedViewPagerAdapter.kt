/*
 * Supplies the two pages of a pager, with position 0 for ledgers without reminders and position 1
 * for ledgers with reminders. It keeps a reference to whichever fragment instance the pager
 * actually shows on each page, so that `updateData` and `updateSearchText` can forward to it.
 * Updates sent before a page has been instantiated, or sent for any position other than 0 or 1,
 * are dropped.
 */
package `in`.elveza.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.fragment.SetNotSetFragment
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.Frequency

class RemindedNotRemindedViewPagerAdapter(fm: FragmentManager,
                                          private val titles: MutableList<String>,
                                          private val company: CompanyObject) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var notSetFragment: SetNotSetFragment? = null
    private var setFragment: SetNotSetFragment? = null
    /**
     * The page count follows the titles list, so `setTitles` changes how many pages exist.
     */
    override fun getCount(): Int = titles.size

    /**
     * The flag is false only for position 0; every other position creates a "set" page.
     */
    override fun getItem(position: Int): SetNotSetFragment = if (position == 0) {
        SetNotSetFragment.newInstance(company, false)
    } else {
        SetNotSetFragment.newInstance(company, true)
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * Records whatever `super` returns, which can be a restored fragment rather than one just made
     * by `getItem`.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        when (position) {
            0 -> notSetFragment = fragment as SetNotSetFragment
            1 -> setFragment = fragment as SetNotSetFragment
        }
        return fragment
    }

    fun updateData(position: Int, notRemindedData: List<CustomerAndAmount>, remindedData: List<LedgerReminderDetail>, activeLedgeDetails: List<LedgerReminderDetail>, originalLedgerDetails: List<LedgerReminderDetail>, frequencyMap: Map<Frequency, List<LedgerReminderDetail>>) {
        when (position) {
            0 -> {
                notSetFragment?.updateData(notRemindedData, remindedData, activeLedgeDetails, originalLedgerDetails, frequencyMap)
            }
            1 -> {
                setFragment?.updateData(notRemindedData, remindedData, activeLedgeDetails, originalLedgerDetails, frequencyMap)
            }
        }
    }

    fun updateSearchText(position: Int, searchText: String?) {
        when (position) {
            0 -> notSetFragment?.updateSearch(searchText)
            1 -> setFragment?.updateSearch(searchText)
        }
    }

    /**
     * Clears and refills the same list passed to the constructor, so the caller's list changes
     * too.
     */
    fun setTitles(titleList: List<String>) {
        this.titles.clear()
        this.titles.addAll(titleList)
    }
}

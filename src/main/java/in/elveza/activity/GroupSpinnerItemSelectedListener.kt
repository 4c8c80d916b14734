package `in`.elveza.activity

import android.view.View
import android.widget.AdapterView

/**
 * Group filter of the journal entry list. The first entry is "All Groups", which clears the
 * filter; any other entry narrows the parties to that group.
 */
internal class GroupSpinnerItemSelectedListener(
    private val activity: JournalEntryListActivity,
    private val groups: List<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.selectedGroups = if (position <= 0 || position >= groups.size) null else mutableListOf(groups[position])
        activity.getCustomerListForGroup()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

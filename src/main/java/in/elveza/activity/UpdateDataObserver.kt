package `in`.elveza.activity

import androidx.lifecycle.Observer
import `in`.elveza.enums.Status
import `in`.elveza.pojo.EntryTotalAndCount
import `in`.elveza.pojo.Resource
import `in`.elveza.utils.Utils

/**
 * Puts the entry counts into the journal entry tabs. The tabs follow [statusList] (pending,
 * success, failed); a tab with entries shows its count, e.g. "Pending(3)".
 */
internal class UpdateDataObserver(
    private val statusList: List<String>,
    private val activity: JournalEntryListActivity
) : Observer<Resource<EntryTotalAndCount>> {

    override fun onChanged(value: Resource<EntryTotalAndCount>) {
        if (value.status != Status.SUCCESS) return
        val counts = value.data
        val titles = statusList.map { status ->
            val title = Utils.ucFirst(status.lowercase())
            val count = when (status) {
                "PENDING" -> counts?.pendingCount
                "SUCCESS" -> counts?.successCount
                "FAILED" -> counts?.failedCount
                else -> null
            } ?: 0L
            if (count > 0) "$title($count)" else title
        }
        activity.setupViewPager(titles)
    }
}

/*
 * Shows each auto-reminder job as a row with its date, a status label and badge, and a line saying
 * how many ledgers the reminder reached, failed for or was scheduled for. updateData replaces the
 * backing list and redraws every row. For each row, bind works out the ledger count by merging the
 * names from the job's email, SMS, WhatsApp and not-sent lists through getLedgerCount and
 * updateLedgerList. Tapping a row passes the job and that same count to the Listener registered
 * with setListener; if none is registered, taps do nothing.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_reports.data.model.ARJobLedgerDetail
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.databinding.LayoutAutoReminderJobItemBinding
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class AutoReminderJobsAdapter : RecyclerView.Adapter<AutoReminderJobsAdapter.ViewHolder>() {

    private val TAG = AutoReminderJobsAdapter::class.java.simpleName

    /**
     * Holds only non-null jobs. bind indexes straight into it by position, so it should change
     * only through updateData, which notifies the RecyclerView.
     */
    private val data = arrayListOf<AutoReminderJob>()
    private var listener: Listener? = null
    private var hasWarning = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * A null list, an empty list or a list of only nulls leaves the adapter empty. Nulls inside a
     * list are dropped, so positions count only real jobs.
     */
    fun updateData(list: List<AutoReminderJob?>?) {
        data.clear()
        list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            data.addAll(it)
        }
        // getItemCount reads data.size, so every replacement must be followed by a full refresh or
        // the RecyclerView keeps showing stale rows.
        notifyDataSetChanged()
    }

    fun updateWarningState(hasWarning: Boolean) {
        this.hasWarning = hasWarning
        notifyDataSetChanged()
    }

    // Adds the names of successful ledgers that also have a failed job entry in the same list.
    private fun updateLedgerList(list: List<ARJobLedgerDetail?>?, names: MutableList<String?>) {
        // Entries with any other status are ignored here, though the later loops in getLedgerCount
        // still count their names. For example, [A SUCCESS, A JOB_FAILED, B SUCCESS] adds only A.
        var successList: MutableList<ARJobLedgerDetail> = arrayListOf()
        var failedList: MutableList<ARJobLedgerDetail> = arrayListOf()
        list?.filterNotNull()?.let {
            it.forEach { element ->
                if (element.status == ARJobLedgerDetail.Status.SUCCESS) {
                    successList.add(element)
                } else if (element.status == ARJobLedgerDetail.Status.JOB_FAILED) {
                    failedList.add(element)
                }
            }
        }
        // Each success entry whose name also appears on a failed entry adds one name. A name
        // already present is not added again.
        successList.forEach { sElement ->
            if (failedList.any { fElement -> sElement.name == fElement.name && fElement.status == ARJobLedgerDetail.Status.JOB_FAILED } && !names.contains(sElement.name))
                names.add(sElement.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: LayoutAutoReminderJobItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_auto_reminder_job_item, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Inner so it can read the adapter's data and listener directly.
     */
    inner class ViewHolder(private val binding: LayoutAutoReminderJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val job = data[position]
            val date = job.time
            binding.txtDate.text = Utils.getDayAndMonth(date)

            // Computed once so the count text and the click callback always agree.
            val ledgerCount = getLedgerCount(
                job.emailList,
                job.smsList,
                job.whatsAppList,
                job.notSentList
            )
            // Defaults are no badge, no count line and black status text. Each branch overrides
            // only what it needs, so ACTIVE keeps all three defaults.
            var status: String? = null
            var count: String? = null
            var color: Int = R.color.black
            job.status?.let { s ->
                when (s) {
                    AutoReminderJob.Status.SUCCESS -> {
                        status = AutoReminderJob.Status.SUCCESS.value
                        // A ledgerCount of 1 gives "Ledger", and 0 or more than 1 give "Ledgers".
                        // For example, 3 yields "Auto Reminder sent to 3 Ledgers".
                        count =
                            "Auto Reminder sent to $ledgerCount Ledger${if (ledgerCount == 1) "" else "s"}"
                        color = R.color.success_main
                    }
                    AutoReminderJob.Status.FAILED -> {
                        status = AutoReminderJob.Status.FAILED.value
                        count =
                            "Auto Reminder failed for $ledgerCount Ledger${if (ledgerCount == 1) "" else "s"}"
                        color = R.color.error_main
                    }
                    AutoReminderJob.Status.PARTIAL_SUCCESS -> {
                        status = AutoReminderJob.Status.PARTIAL_SUCCESS.value
                        count =
                            "Auto Reminder scheduled for $ledgerCount Ledger${if (ledgerCount == 1) "" else "s"}"
                        color = R.color.warning_main
                    }
                    AutoReminderJob.Status.IN_PROGRESS -> {
                        // IN_PROGRESS sets a badge but leaves count null, so the count line is
                        // hidden.
                        status = AutoReminderJob.Status.IN_PROGRESS.value
                        color = R.color.black_support
                    }
                    AutoReminderJob.Status.ACTIVE -> {
                    }
                    else -> {
                        // Any other status shows the not-sent label as the count line when the job
                        // has undelivered ledgers. Otherwise the status text is drawn in white.
                        if (!job.notSentList.isNullOrEmpty()) {
                            count = AutoReminderJob.Status.COMMUNICATION_NOT_SENT.value
                        } else {
                            color = R.color.white
                        }
                    }
                }

                val statusView = binding.basvStatusView
                // Each view is set both visible and gone because holders are reused. Without this,
                // a view hidden for one job would stay hidden for the next.
                if (!status.isNullOrEmpty()) {
                    statusView.visible()
                    statusView.setStatus(status)
                } else {
                    statusView.gone()
                }

                val statusTextView = binding.txtStatus
                statusTextView.visible()
                // The text is always the job's own status value, even when the badge is hidden;
                // only its color depends on the branch above.
                statusTextView.text = s.value
                statusTextView.setTextColor(
                    ContextCompat.getColor(
                        statusTextView.context,
                        color
                    )
                )

                val countTextView = binding.txtCount
                if (count != null) {
                    countTextView.visible()
                    countTextView.text = count
                    countTextView.setTextColor(
                        ContextCompat.getColor(
                            countTextView.context,
                            R.color.black_support
                        )
                    )
                } else {
                    countTextView.gone()
                }
            } ?: run {
                // A job with no status shows only its date.
                binding.txtStatus.gone()
                binding.basvStatusView.gone()
                binding.txtCount.gone()
            }

            // Reset on every bind so a recycled row reports the job it now shows, not the one it
            // first held.
            binding.root.setOnClickListener {
                listener?.onItemClicked(job, ledgerCount)
            }
        }

        // Counts the distinct ledger names across all communication lists.
        private fun getLedgerCount(
            emailList: List<ARJobLedgerDetail?>?,
            smsList: List<ARJobLedgerDetail?>?,
            whatsAppList: List<ARJobLedgerDetail?>?,
            notSentList: List<ARJobLedgerDetail?>?,
        ): Int {
            // The three updateLedgerList calls add only names that both succeeded and failed
            // within one list. The four loops below then add every other non-null name once, so
            // the size is the number of distinct names. For example, email [A SUCCESS, B
            // JOB_FAILED], sms [A JOB_FAILED] and notSent [C] give A, B and C, which is 3.
            val names = mutableListOf<String?>()

            updateLedgerList(smsList, names)
            updateLedgerList(emailList, names)
            updateLedgerList(whatsAppList, names)

            emailList?.forEach {
                if (it?.name != null && names.contains(it.name).not()) {
                    names.add(it.name)
                }
            }
            smsList?.forEach {
                if (it?.name != null && names.contains(it.name).not()) {
                    names.add(it.name)
                }
            }
            whatsAppList?.forEach {
                if (it?.name != null && names.contains(it.name).not()) {
                    names.add(it.name)
                }
            }
            notSentList?.forEach {
                if (it?.name != null && names.contains(it.name).not()) {
                    names.add(it.name)
                }
            }
            return names.size
        }
    }

    /**
     * Receives the tapped job together with the ledger count computed for its row.
     */
    interface Listener {
        fun onItemClicked(job: AutoReminderJob, ledgerCount: Int)
    }

}

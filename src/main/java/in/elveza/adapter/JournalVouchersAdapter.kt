/*
 * Pages journal voucher entries into a list, drawing each row from the entry's first party, date,
 * optional flag, owner and a status icon. Callers pass each new PagedList to swapData, and the
 * JournalVoucherEntryDC callback lets the paging diff match rows by _id and redraw only those
 * whose shown fields changed. Taps on a row or on its status icon go to the optional listener,
 * which may be set at any time because each click reads it only when fired.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.databinding.LayoutJournalVoucherEntryItemBinding
import `in`.elveza.pojo.room.JournalVoucherEntry

class JournalVouchersAdapter: PagedListAdapter<JournalVoucherEntry, JournalVouchersAdapter.ViewHolder>(JournalVoucherEntryDC()) {

    /**
     * Read when a click fires, so while it is null taps are dropped.
     */
    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutJournalVoucherEntryItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_journal_voucher_entry_item,
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and the !! throws in that
        // case.
        holder.bind(getItem(position)!!)
    }

    /**
     * submitList diffs the new list against the current one with JournalVoucherEntryDC and updates
     * only the rows that differ.
     */
    fun swapData(data: PagedList<JournalVoucherEntry>) = submitList(data)

    inner class ViewHolder(private val binding: LayoutJournalVoucherEntryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entry: JournalVoucherEntry) {
            // A null or empty parties list gives null, so the row falls back to the "Ledger" label
            // and an amount of 0.0.
            val drCrEntryLastParty = entry.parties?.let {
                if (it.isNotEmpty()) it[0] else null
            }

            binding.apply {
                txtCustomerName.text = drCrEntryLastParty?.partyId ?: "Ledger"
                txtDate.text = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
                txtOptionalEntry.text = if (entry.isOptional) "OPTIONAL" else "REGULAR"
                txtTransactionValue.setTextAmount(drCrEntryLastParty?.amount ?: 0.0)
                txtOwnerName.text = "By ${entry.userName}"

                // Checked in order, so "Rejected" beats everything: status "Rejected" with
                // tallyUpdatedAt 5 still shows ic_entry_rejected. Otherwise a tallyUpdatedAt above
                // 0 with no error message shows success, and an error message or a tallyUpdatedAt
                // of 0 or less shows pending.
                val statusDrawable = when {
                    entry.status == "Rejected" -> R.drawable.ic_entry_rejected
                    entry.tallyUpdatedAt > 0 -> {
                        if (entry.tallyErrorMessage.isNullOrEmpty()) R.drawable.ic_entry_success else R.drawable.ic_entry_pending
                    }
                    else -> R.drawable.ic_entry_pending
                }

                imgStatus.setImageResource(statusDrawable)
                // Listeners are set again on every bind so that a recycled row reports the entry
                // bound to it now, not an earlier one.
                imgStatus.setOnClickListener {
                    listener?.onStatusClicked(entry)
                }

                root.setOnClickListener {
                    listener?.onEntryClicked(entry)
                }
            }
        }
    }

    class JournalVoucherEntryDC : DiffUtil.ItemCallback<JournalVoucherEntry>() {
        /**
         * Identity is _id alone; areContentsTheSame then decides whether a matched row is redrawn.
         */
        override fun areItemsTheSame(oldItem: JournalVoucherEntry, newItem: JournalVoucherEntry) = oldItem._id == newItem._id

        /**
         * Contents are judged by _id and the fields shown in the row. An entry whose shown fields
         * change is redrawn by the diff.
         */
        override fun areContentsTheSame(oldItem: JournalVoucherEntry, newItem: JournalVoucherEntry) =
                oldItem._id == newItem._id &&
                        oldItem.status == newItem.status &&
                        oldItem.tallyUpdatedAt == newItem.tallyUpdatedAt &&
                        oldItem.tallyErrorMessage == newItem.tallyErrorMessage &&
                        oldItem.date == newItem.date &&
                        oldItem.isOptional == newItem.isOptional &&
                        oldItem.userName == newItem.userName &&
                        oldItem.parties?.firstOrNull()?.partyId == newItem.parties?.firstOrNull()?.partyId &&
                        oldItem.parties?.firstOrNull()?.amount == newItem.parties?.firstOrNull()?.amount
    }

    interface Listener {
        fun onEntryClicked(entry: JournalVoucherEntry)

        fun onStatusClicked(entry: JournalVoucherEntry)
    }
}

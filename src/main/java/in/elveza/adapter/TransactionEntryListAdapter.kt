/*
 * Renders a paged list of transaction entries in a RecyclerView. swapData hands each new PagedList
 * to submitList, and TransactionEntryDC's two checks decide which rows are moved or rebound.
 * ViewHolder.bind fills a row with the entry's date, party and custom ids, amount,
 * optional/regular label, owner and a status icon chosen from sync fields. Taps on the row or the
 * icon go to the Listener, if one is set.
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
import `in`.elveza.databinding.LayoutTransactionEntryListItemBinding
import `in`.elveza.pojo.room.TransactionEntry

class TransactionEntryListAdapter :
    PagedListAdapter<TransactionEntry, TransactionEntryListAdapter.ViewHolder>(TransactionEntryDC()) {
    private val TAG = TransactionEntryListAdapter::class.java.simpleName
    /**
     * Read at tap time, not at bind time, so a listener set later also serves rows already on
     * screen; while it is null, taps do nothing.
     */
    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<LayoutTransactionEntryListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_transaction_entry_list_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem gives null for a placeholder not yet loaded, so bind is skipped and the holder
        // keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }

    fun swapData(list: PagedList<TransactionEntry>?) {
        submitList(list)
    }

    inner class ViewHolder(private val binding: LayoutTransactionEntryListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entry: TransactionEntry) {
            binding.txtDate.text = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)

            val customerNameBuilder = StringBuilder()
            entry.partyId?.let { customerNameBuilder.append(it) }
            entry.customId?.let { customerNameBuilder.append("\n").append(it) }
            // trim drops the leading newline when only customId exists, e.g. partyId null and
            // customId "C1" gives "\nC1", which becomes "C1".
            binding.txtCustomerName.text = customerNameBuilder.toString().trim()
            binding.txtValue.setTextAmount(entry.total)
            binding.txtOptionalEntry.text = if (entry.isOptional) "Optional" else "Regular"
            val ownerBuilder = StringBuilder()
            entry.type?.let { ownerBuilder.append(it) }
            ownerBuilder.append(" by ${entry.userName}")
            // With a null type the text starts " by ...", and trim removes that leading space.
            binding.txtOwnerName.text = ownerBuilder.toString().trim()
            val _status = entry.status ?: ""
            val _dataVersion = entry.dataVersion
            // An entry counts as synced only from dataVersion 3 up with a positive tallyUpdatedAt;
            // e.g. dataVersion 2 never counts, so its icon is pending unless status is "Rejected".
            val _isPendingSync = _dataVersion >= 3 && entry.tallyUpdatedAt > 0
            val _isRejected = _status.equals("Rejected", ignoreCase = true) ||
                    (_isPendingSync && !entry.tallyInsertSuccess)
            val _isSuccess = _isPendingSync && entry.tallyInsertSuccess

            // Rejected is checked first, so a "Rejected" status shows the rejected icon even when
            // tallyInsertSuccess is true.
            val _statusIcon = when {
                _isRejected -> R.drawable.ic_entry_rejected
                _isSuccess  -> R.drawable.ic_entry_success
                else        -> R.drawable.ic_entry_pending
            }
            binding.imgStatus.setImageResource(_statusIcon)
            // Both click listeners are set again on every bind so a recycled holder reports its
            // current entry, not an earlier one.
            binding.imgStatus.setOnClickListener { listener?.onStatusClicked(entry) }
            binding.root.setOnClickListener { listener?.onEntryClicked(entry) }
        }
    }

    interface Listener {
        fun onEntryClicked(entry: TransactionEntry)
        fun onStatusClicked(entry: TransactionEntry)
    }

    class TransactionEntryDC : DiffUtil.ItemCallback<TransactionEntry>() {
        override fun areItemsTheSame(oldItem: TransactionEntry, newItem: TransactionEntry): Boolean {
            // Rows are matched by _id alone, so an entry with the same _id is treated as the same
            // row even if other fields changed.
            return oldItem._id == newItem._id
        }

        /**
         * Any field that bind starts to read must also be compared here, or an update that changes
         * only that field leaves the old row on screen.
         */
        override fun areContentsTheSame(oldItem: TransactionEntry, newItem: TransactionEntry): Boolean {
            // Contents count as equal only when every field shown by the row matches.
            return oldItem._id == newItem._id &&
                    oldItem.date == newItem.date &&
                    oldItem.partyId == newItem.partyId &&
                    oldItem.customId == newItem.customId &&
                    oldItem.total == newItem.total &&
                    oldItem.isOptional == newItem.isOptional &&
                    oldItem.type == newItem.type &&
                    oldItem.userName == newItem.userName &&
                    oldItem.status == newItem.status &&
                    oldItem.dataVersion == newItem.dataVersion &&
                    oldItem.tallyUpdatedAt == newItem.tallyUpdatedAt &&
                    oldItem.tallyInsertSuccess == newItem.tallyInsertSuccess
        }
    }
}

/*
 * Shows paged InventoryVoucherEntry rows in a RecyclerView. swapData passes a PagedList to
 * submitList, InventoryVoucherEntryDC decides which rows changed, and onBindViewHolder hands each
 * loaded entry to ViewHolder.bind to fill the inflated layout binding. Taps on a row or its status
 * icon go to the adapter-wide listener, which is read at click time, so it can be set or replaced
 * after rows are bound.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.databinding.LayoutInventoryVoucherEntryListItemBinding
import `in`.elveza.pojo.room.InventoryVoucherEntry

class InventoryVoucherEntryListAdapter :
    PagedListAdapter<InventoryVoucherEntry, InventoryVoucherEntryListAdapter.ViewHolder>(InventoryVoucherEntryDC()) {

    private val TAG = InventoryVoucherEntryListAdapter::class.java.simpleName
    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_inventory_voucher_entry_list_item,
                parent, false
        )
        // The cast only succeeds while the inflated layout generates
        // LayoutInventoryVoucherEntryListItemBinding; any other binding type throws
        // ClassCastException here.
        return ViewHolder(binding as LayoutInventoryVoucherEntryListItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for paging placeholders that have not loaded yet, and such a row
        // keeps whatever it showed when last bound.
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }
    }

    inner class ViewHolder(private val binding: LayoutInventoryVoucherEntryListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(entry: InventoryVoucherEntry) {
            binding.also {
                it.txtDate.text = DateTimeUtils.formatDateTimeInDDMMMYYFormat(entry.date)
                // Party and custom id share one line pair: "P1" and "C9" give "P1\nC9", only "C9"
                // gives "\nC9", which trim turns into "C9", and neither gives empty text.
                val partyCustomIdBuilder = StringBuilder()
                entry.partyId?.let {
                    partyCustomIdBuilder.append(it)
                }
                entry.customId?.let {
                    partyCustomIdBuilder.append("\n")
                    partyCustomIdBuilder.append(it)
                }
                it.txtCustomerName.text = partyCustomIdBuilder.toString().trim()
                it.txtValue.setTextAmount(entry.total)
                it.txtOptionalEntry.text = if (entry.isOptional) "Optional" else "Regular"
                val descriptionBuilder = StringBuilder()
                entry.type?.let {
                    descriptionBuilder.append(it)
                }
                // " by " and the user name are appended even without a type, so a null type yields
                // "by Name" after trim.
                descriptionBuilder.append(" by " + entry.userName)
                it.txtOwnerName.text = descriptionBuilder.toString().trim()
                val status = entry.status ?: ""
                // Any positive timestamp counts as synced, and zero or a negative value means not
                // yet synced.
                val tallyUpdatedAt = entry.tallyUpdatedAt > 0
                val tallyError =
                        entry.tallyErrorMessage != null && entry.tallyErrorMessage.isNotEmpty()
                // Status icon: rejected, synced with an error, synced, or still pending
                val res = when {
                    // Order matters: a rejected status wins even when the entry is synced. An
                    // empty error message counts as no error, so a synced entry with "" shows
                    // success.
                    status.equals("Rejected", true) -> R.drawable.ic_entry_rejected
                    tallyUpdatedAt && tallyError -> R.drawable.ic_entry_fail
                    tallyUpdatedAt && !tallyError -> R.drawable.ic_entry_success
                    else -> R.drawable.ic_entry_pending
                }
                it.imgStatus.setImageResource(res)
                // Both click handlers are set again on every bind, so a recycled view reports the
                // entry it currently shows.
                it.imgStatus.setOnClickListener { _ -> listener?.onStatusClicked(entry) }
                it.root.setOnClickListener { _ -> listener?.onEntryClicked(entry) }
            }
        }
    }

    /**
     * Passing null clears the list.
     */
    fun swapData(list: PagedList<InventoryVoucherEntry>?) {
        submitList(list)
    }

    /**
     * areItemsTheSame matches rows by _id. areContentsTheSame compares every field that bind
     * displays, so a change to any of them rebinds the row.
     */
    class InventoryVoucherEntryDC : DiffUtil.ItemCallback<InventoryVoucherEntry>() {
        override fun areItemsTheSame(
                oldItem: InventoryVoucherEntry,
                newItem: InventoryVoucherEntry
        ): Boolean {
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(
                oldItem: InventoryVoucherEntry,
                newItem: InventoryVoucherEntry
        ): Boolean {
            return oldItem._id == newItem._id &&
                    oldItem.date == newItem.date &&
                    oldItem.partyId == newItem.partyId &&
                    oldItem.customId == newItem.customId &&
                    oldItem.total == newItem.total &&
                    oldItem.isOptional == newItem.isOptional &&
                    oldItem.type == newItem.type &&
                    oldItem.userName == newItem.userName &&
                    oldItem.status == newItem.status &&
                    oldItem.tallyUpdatedAt == newItem.tallyUpdatedAt &&
                    oldItem.tallyErrorMessage == newItem.tallyErrorMessage
        }
    }

    /**
     * Implemented by the screen that owns the adapter. It receives the tapped entry for a row tap
     * or a status-icon tap.
     */
    interface Listener {
        fun onEntryClicked(entry: InventoryVoucherEntry)
        fun onStatusClicked(entry: InventoryVoucherEntry)
    }
}

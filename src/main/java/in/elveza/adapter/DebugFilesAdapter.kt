package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.databinding.LayoutDebugFileDataItemBinding
import `in`.elveza.pojo.FileSyncLog
import `in`.elveza.pojo.VoucherCount

/**
 * One row per downloaded day-book file: the file's time stamp (its name), that time as a date, when
 * the device synced it, and how many records of each kind it carried.
 */
class DebugFilesAdapter : RecyclerView.Adapter<DebugFilesAdapter.ViewHolder>() {

    private val data = mutableListOf<FileSyncLog>()

    /**
     * Shows exactly the given logs, in the given order.
     */
    fun updateData(data: List<FileSyncLog>) {
        val copy = data.toList()
        this.data.clear()
        this.data.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutDebugFileDataItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_debug_file_data_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    private fun formatDateTime(millis: Long): String =
        DateTimeUtils.formatDateTimeInDDMMMYYFormat(millis) + ", " + DateTimeUtils.formatTime12Hour(millis)

    /**
     * Only the kinds present in the file are listed, e.g. "Ledgers: 4, Invoices: 12". A file with
     * no count, or only zeros, reads "No records".
     */
    private fun formatCount(count: VoucherCount?): String {
        if (count == null) return "No records"
        val parts = listOf(
            "Ledgers" to count.ledgerCount,
            "Items" to count.inventoryCount,
            "Invoices" to count.invoiceCount,
            "Transactions" to count.transactionCount,
            "Journals" to count.journalCount,
            "Inventory vouchers" to count.inventoryVouchersCount,
            "Stock journals" to count.stockJournalCount,
            "Physical stock" to count.physicalStockCount,
            "Orders" to count.orderCount,
            "Materials" to count.materialCount,
            "Payroll" to count.payrollCount
        ).filter { it.second != 0 }.joinToString(", ") { "${it.first}: ${it.second}" }
        return if (parts.isEmpty()) "No records" else parts
    }

    inner class ViewHolder(private val binding: LayoutDebugFileDataItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(log: FileSyncLog) {
            binding.txtFileName.text = log.fileTimeInMillis.toString()
            binding.txtLastSync.text = "File time: " + formatDateTime(log.fileTimeInMillis)
            binding.txtSyncTime.text = "Synced on: " + formatDateTime(log.fileSyncTimeInDevice)
            binding.txtCount.text = formatCount(log.voucherCount)
        }
    }
}

/*
 * RecyclerView adapter that shows a bar-chart row at adapter position 0, followed by one row per
 * bill. updateData loads bills and the current selection, keeping only Realm objects that are
 * still valid. updateChartState sets the chart's data, range and visibility. Both methods refresh
 * the whole list, while updateMode only stores the multiselect flag, which rows pick up the next
 * time they bind. Bill rows report clicks and long presses through the registered Listener using
 * the bill's index rather than the adapter position.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.databinding.LayoutOutstandingBillItemBinding
import `in`.elveza.databinding.ViewBarchartBinding
import `in`.elveza.pojo.DayRange
import `in`.elveza.pojo.realm.Bill
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.handleBarChartState
import `in`.elveza.utils.extensions.visible
import io.realm.RealmObject

/**
 * type is compared case-insensitively with "Payable"; when it matches, every bill amount is shown
 * with its sign flipped.
 */
class OutstandingDetailAdapter(private val type: String) : RecyclerView.Adapter<OutstandingDetailAdapter.BaseViewHolder>() {

    private val TAG = OutstandingDetailAdapter::class.java.simpleName

    private var listener: Listener? = null
    private var isMultiselect = false
    private var shouldShowChart: Boolean = false
    private var chartMap: Map<DayRange, Double>? = null
    private var range: DayRange? = null
    private val bills = ArrayList<Bill>()
    /**
     * Checkbox state is decided by whether this list contains the bill, so it depends on Bill
     * equality rather than on row position.
     */
    private val selectedBills = ArrayList<Bill>()

    companion object {
        private const val TYPE_GRAPH = 0
        private const val TYPE_ITEM = 1
    }

    // The first row holds the chart; the bills follow it.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_GRAPH else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The chart row is always counted, even with no bills: three bills give four rows, and
        // adapter positions 1 to 3 map to bills 0 to 2.
        return bills.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: ViewDataBinding
        val holder: BaseViewHolder
        when (viewType) {
            TYPE_GRAPH -> {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_barchart, parent, false)
                holder = GraphViewHolder(binding as ViewBarchartBinding)
            }
            TYPE_ITEM -> {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_outstanding_bill_item, parent, false)
                holder = OutstandingDetailViewHolder(binding as LayoutOutstandingBillItemBinding)
            }
            else -> {
                // Only the two constants returned by getItemViewType can arrive here, so any other
                // value is treated as a programming error.
                throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
            }
        }
        return holder
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateData(data: List<Bill>?, selectedBills: List<Bill>?) {
        this.bills.clear()
        // Bills whose Realm object is no longer valid are dropped before they can be read in bind;
        // null or empty input leaves the list empty.
        val validData = data?.mapNotNull { if (RealmObject.isValid(it)) it else null }
        if (!validData.isNullOrEmpty()) this.bills.addAll(validData)
        this.selectedBills.clear()
        val validSelectedData = selectedBills?.mapNotNull { if (RealmObject.isValid(it)) it else null }
        if (!validSelectedData.isNullOrEmpty()) this.selectedBills.addAll(validSelectedData)
        notifyDataSetChanged()
    }

    fun updateChartState(chartMap: Map<DayRange, Double>?, range: DayRange, shouldShowChart: Boolean) {
        this.chartMap = chartMap
        this.range = range
        this.shouldShowChart = shouldShowChart
        notifyDataSetChanged()
    }

    fun updateMode(isMultiselect: Boolean) {
        // No notify call is made, so rows already on screen keep their old checkbox and separator
        // visibility until they are bound again.
        this.isMultiselect = isMultiselect
    }

    abstract class BaseViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    inner class GraphViewHolder(private val binding: ViewBarchartBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            // This is true only when the range label equals RANGE_ALL's label, ignoring case; a
            // null range or label gives false.
            val shouldShowRangeAll = range?.label?.equals(DayRange.RANGE_ALL.label, true)
                    ?: false
            // All four conditions must hold for the chart to show; otherwise the chart and
            // separator are hidden, but the row itself stays in the list.
            if (
                shouldShowChart
                && chartMap != null
                && shouldShowRangeAll
                && bills.isNotEmpty()
            ) {
                with(binding.barChart) {
                    visible()
                    handleBarChartState(chartMap)
                }
                binding.viewSeparator.visible()
            } else {
                binding.barChart.gone()
                binding.viewSeparator.gone()
            }
        }
    }

    inner class OutstandingDetailViewHolder(private val binding: LayoutOutstandingBillItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(p: Int) {
            val context = binding.root.context
            // Adapter position 0 is the chart row, so bills are shifted by one.
            val position = p - 1
            // This relies on p being at least 1, which holds because position 0 always gets the
            // graph view type.
            val currentBill = bills[position]

            with(binding.cbBillItem) {
                if (isMultiselect) {
                    visible()
                    isChecked = selectedBills.contains(currentBill)
                } else gone()
            }

            binding.viewSeparatorBillName.apply {
                if (isMultiselect) gone()
                else visible()
            }

            binding.txtBillName.text = currentBill.customId ?: ""
            // For example, an amount of 500 is shown as -500 for the Payable type and as 500 for
            // any other type.
            val transactionAmount = if ("Payable".equals(type, true)) currentBill.amount * -1 else currentBill.amount
            binding.txtTransactionValue.let {
                it.text = Utils.formatCommaSeparatedDecimalNumber(context, transactionAmount)
                it.setTextAmount(transactionAmount)
                // A due-days value of zero or more gives the error colour; a negative value gives
                // the success colour.
                val amountColor = if (currentBill.getDueDays(context) >= 0) R.color.error_main else R.color.success_main
                it.setTextColor(ContextCompat.getColor(context, amountColor))
            }
            val billDate = currentBill.date

            binding.txtBillDate.apply {
                // A non-positive date hides the whole line, including the due-days and due-date
                // parts.
                if (billDate > 0) {
                    visible()
                    text =
                        "${DateTimeUtils.formatDateTimeInDDMMMYYFormat(billDate)} | ${currentBill.getDueDays(context)} Days | Due: ${DateTimeUtils.formatDateTimeInDDMMMYYFormat(currentBill.dueDate)}"
                } else gone()
            }

            val billAmount = currentBill.totalAmount

            binding.txtBillAmount.apply {
                // The raw amount is the one compared here, so the sign flip shown for Payable
                // does not affect whether the line appears.
                if (billAmount > 0 && billAmount > currentBill.amount) {
                    visible()
                    text = "Bill Amount: ${Utils.formatCommaSeparatedDecimalNumber(context, billAmount, true)}"
                } else gone()
            }

            binding.cbBillItem.setOnClickListener {
                // position is the index into bills, already shifted past the chart row, so it can
                // be used directly with the list the caller supplied.
                listener?.onItemClicked(position, currentBill)
            }
            binding.root.setOnClickListener {
                listener?.onItemClicked(position, currentBill)
            }

            binding.root.setOnLongClickListener {
                listener?.onItemLongClicked(position)
                // Returning true consumes the long press, so no click is also delivered for the
                // same gesture.
                true
            }
        }
    }

    /**
     * Callbacks for bill rows; the chart row never calls them.
     */
    interface Listener {
        fun onItemClicked(position: Int, bill: Bill)
        fun onItemLongClicked(position: Int)
    }
}

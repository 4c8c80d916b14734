/*
 * Adapter for a RecyclerView that shows an optional sales/return summary row, then a bar-chart
 * row, then one row per CustomerAndAmount entry. updateData replaces every collection and flag in
 * one pass and calls notifyDataSetChanged. getItemViewType and getItemCount use
 * shouldShowSalesReturn to decide whether there are one or two header rows. Item holders subtract
 * that same offset to find their entry in customerAndAmountList. The graph holder groups chartMap
 * amounts into month buckets before drawing. Item rows send clicks to an optional Listener,
 * passing the entry and its list index.
 */
package `in`.elveza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.norritro.androidcore.util.DateTimeUtils
import `in`.elveza.R
import `in`.elveza.databinding.ViewBarchartBinding
import `in`.elveza.databinding.ViewSalesReturnItemBinding
import `in`.elveza.databinding.ViewTransactionItemBinding
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.utils.ChartUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.invisible
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.CustomBarChartMarkerView
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap
import kotlin.math.min

class InvoiceListAdapter(private val type: String?) : RecyclerView.Adapter<InvoiceListAdapter.BaseViewHolder>() {
    private val TYPE_GRAPH = 1
    private val TYPE_ITEM = 2
    /**
     * The value 0 keeps this view type apart from TYPE_GRAPH (1) and TYPE_ITEM (2), so
     * onCreateViewHolder can pick the right layout for each.
     */
    private var TYPE_SALES_RETURN = 0
    private var shouldShowSalesReturn = false
    private var shouldShowItemQuantity = false
    /**
     * Compared case-insensitively with "Bills" and exactly with the group names in ItemViewHolder
     * to choose how an item row is laid out.
     */
    private var selectedGroup: String? = null
    private val salesReturnMap: MutableMap<String?, Double?> = LinkedHashMap()
    private val chartMap: MutableMap<Long?, Double?> = LinkedHashMap()
    private val invoiceStatusMap: MutableMap<String?, String?> = LinkedHashMap()
    private val TAG = InvoiceListAdapter::class.java.simpleName
    private val customerAndAmountList: MutableList<CustomerAndAmount?> = ArrayList()
    /**
     * Stays null until setListener is called, and clicks are ignored until then.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Each argument is copied into the adapter's own collections after a clear, so a null or empty
     * argument leaves that collection empty. The sales/return row turns on only when
     * salesReturnMap has at least one entry.
     */
    fun updateData(
        selectedGroup: String?, salesReturnMap: Map<String?, Double?>?, chartMap: Map<Long?, Double?>?,
        statusMap: Map<String?, String?>?, list: List<CustomerAndAmount?>?, shouldShowItemQuantity: Boolean
    ) {
        this.selectedGroup = selectedGroup

        shouldShowSalesReturn = !(salesReturnMap == null || salesReturnMap.isEmpty())
        this.salesReturnMap.clear()
        if (shouldShowSalesReturn) {
            this.salesReturnMap.putAll(salesReturnMap!!)
        }

        this.chartMap.clear()
        if (chartMap != null && !chartMap.isEmpty()) {
            this.chartMap.putAll(chartMap)
        }

        this.invoiceStatusMap.clear()
        if (statusMap != null && !statusMap.isEmpty()) {
            invoiceStatusMap.putAll(statusMap)
        }

        // Null elements are dropped, so [a, null, b] becomes [a, b]; ItemViewHolder depends on
        // this when it uses !! on the entry it looks up.
        val customerAndAmounts: List<CustomerAndAmount>? = (if (list == null) null else list.filterNotNull())
        customerAndAmountList.clear()
        if (customerAndAmounts != null && !customerAndAmounts.isEmpty()) {
            customerAndAmountList.addAll(customerAndAmounts)
        }

        this.shouldShowItemQuantity = shouldShowItemQuantity

        notifyDataSetChanged()
    }

    /**
     * With the sales/return row and three items, position 0 is the sales/return row, 1 is the
     * graph and 2 to 4 are items; without it, 0 is the graph and 1 to 3 are items.
     */
    override fun getItemViewType(position: Int): Int {
        if (shouldShowSalesReturn) {
            return when (position) {
                0 -> TYPE_SALES_RETURN
                1 -> TYPE_GRAPH
                else -> TYPE_ITEM
            }
        } else {
            return if (position == 0) TYPE_GRAPH else TYPE_ITEM
        }
    }


    /**
     * bind receives the adapter position, and each subclass reads the adapter's shared state from
     * it.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    /**
     * Any view type other than the three constants throws, so getItemViewType and this method must
     * use the same values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when {
            viewType == TYPE_SALES_RETURN -> {
                return SalesReturnViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_sales_return_item,
                        parent, false
                    )
                )
            }
            viewType == TYPE_GRAPH -> {
                return GraphViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_barchart,
                        parent,
                        false
                    )
                )
            }
            viewType == TYPE_ITEM -> {
                return ItemViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_transaction_item,
                        parent,
                        false
                    )
                )
            }
            else -> throw RuntimeException(("there is no type that matches the type "
                    + viewType
                    + " + make sure your using types correctly"))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The graph row is always counted, even when its chart is hidden. For example, 5 items with
     * the sales/return row give 7 rows, and without it 6.
     */
    override fun getItemCount(): Int {
        return if (shouldShowSalesReturn) customerAndAmountList.size + 2 else customerAndAmountList.size + 1
    }

    inner class SalesReturnViewHolder(private val binding: ViewSalesReturnItemBinding) :
        BaseViewHolder(binding.getRoot()) {
        override fun bind(position: Int) {
            // Visibility follows the current flag, so the labels and values only show when
            // sales/return data is present.
            if (shouldShowSalesReturn) {
                binding.salesReturnLayout.visible()
                // Type values other than Sales or Purchase leave the labels as the layout defines
                // them.
                if (type != null) {
                    if ("Sales".equals(type, ignoreCase = true)) {
                        binding.salesPurchase.text = "Sales"
                        binding.returnView.text = "Return / Credit Note"
                    } else if ("Purchase".equals(type, ignoreCase = true)) {
                        binding.salesPurchase.text = "Purchase"
                        binding.returnView.text = "Return / Debit Note"
                    }
                }
                // A missing "Sales" or "Return" key, or a null value, is shown as 0.0.
                binding.salesValue.setAmountWithDecimalIfForced(salesReturnMap.get("Sales") ?: 0.0)
                binding.returnValue.setAmountWithDecimalIfForced(salesReturnMap.get("Return") ?: 0.0)
            } else {
                binding.salesReturnLayout.gone()
            }
        }
    }

    inner class GraphViewHolder(private val binding: ViewBarchartBinding) : BaseViewHolder(binding.getRoot()) {
        override fun bind(position: Int) {
            val chart = binding.barChart
            val context: Context = binding.root.context

            // Amounts whose keys map to the same value from ChartUtils.getFirstDateMonthYear are
            // added together, so two entries of 100 and 50 in one bucket become a single bar of
            // 150. Null values count as 0, and a null key throws because of the !!.
            val monthYearChartMap: MutableMap<Long?, Double?> = LinkedHashMap()
            for (entry in chartMap.entries) {
                val key: Long? = ChartUtils.getFirstDateMonthYear((entry.key)!!)
                var amount = monthYearChartMap[key]
                if (amount == null) {
                    amount = 0.0
                }
                monthYearChartMap[key] = amount + (entry.value ?: 0.0)
            }

            val entries: MutableList<BarEntry> = ArrayList()
            // TreeMap orders the buckets by ascending key, so the bars run in key order and not in
            // insertion order.
            val sortedChartMap: MutableMap<Long?, Double?> = TreeMap<Long?, Double?>(monthYearChartMap)
            for (entry in sortedChartMap.entries) {
                // Dividing the key by 10000 in float keeps the x values smaller; the x-axis
                // formatter multiplies by 10000 again before converting the value to a month-year
                // label.
                entries.add(BarEntry(entry.key!! / 10000f, entry.value!!.toFloat()))
            }

            val barDataSize = sortedChartMap.size
            // The chart is drawn only when there are at least two buckets. Otherwise it is hidden,
            // but its row still takes a position.
            if (barDataSize > 1) {
                chart.visible()
                val customMarkerView = CustomBarChartMarkerView(context, R.layout.view_custom_marker)
                chart.setMarker(customMarkerView)

                chart.setMaxVisibleValueCount(60)
                chart.setDrawGridBackground(false)
                chart.setDragEnabled(true)
                chart.getDescription().setEnabled(false)
                chart.setFitBars(true)
                chart.setPinchZoom(false)
                chart.setDoubleTapToZoomEnabled(false)
                chart.setHighlightFullBarEnabled(true)
                chart.setHighlightFullBarEnabled(true)

                val barDataSet = BarDataSet(entries, "Amounts")
                barDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.black_main))
                barDataSet.setColor(ContextCompat.getColor(context, R.color.p_support))
                barDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.p_support))
                barDataSet.setDrawValues(false)

                val barData = BarData(barDataSet)
                barData.setValueTextSize(10f)
                // The width is in the same scaled x units as the entries: 200000 when there are 4
                // or more bars, and 250000 when there are fewer.
                barData.setBarWidth(if (barDataSize >= 4) 2000f * 100f else 2500f * 100f)
                chart.setData(barData)

                val xl = chart.getXAxis()
                if (xl != null) {
                    xl.position = XAxis.XAxisPosition.BOTTOM
                    xl.setDrawGridLines(false)
                    // Granularity limits how close together the axis label steps can fall when
                    // zooming or dragging.
                    xl.granularity = 0.5f
                    xl.isGranularityEnabled = true

                    xl.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? ->
                        ChartUtils.getMonthYearFromMillis(value.toLong() * 10000)
                    }

                    // At most four x labels are shown: 6 buckets give 4 labels and 3 buckets give
                    // 3.
                    xl.labelCount = min(barDataSize.toDouble(), 4.0).toInt()
                }

                val leftAxis = chart.getAxisLeft()
                if (leftAxis != null) {
                    leftAxis.valueFormatter = ChartUtils.YAxisValueRsFormatter(context)
                    leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                    leftAxis.spaceTop = 15f
                    leftAxis.setDrawGridLines(false)
                }

                val rightAxis = chart.getAxisRight()
                if (rightAxis != null) {
                    // Disabling the right axis leaves the value scale only on the left side.
                    rightAxis.isEnabled = false
                }

                val l = chart.getLegend()
                if (l != null) {
                    l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                    l.orientation = Legend.LegendOrientation.HORIZONTAL
                    l.setDrawInside(false)
                    l.form = Legend.LegendForm.SQUARE
                    l.formSize = 9f
                    l.textSize = 11f
                    l.xEntrySpace = 4f
                }
            } else {
                chart.gone()
            }
        }
    }

    inner class ItemViewHolder(private val binding: ViewTransactionItemBinding) : BaseViewHolder(binding.getRoot()) {
        override fun bind(position: Int) {
            val context: Context = binding.root.context
            // Removes the header rows from the position; with the sales/return row, position 2
            // maps to index 0.
            val index = if (shouldShowSalesReturn) (position - 2) else (position - 1)
            val customerAndAmount = customerAndAmountList[index]

            // In this row the model's customerName is shown as the bill number, and additionalStr1
            // is shown as the customer name.
            var billNumber: String? = customerAndAmount!!.customerName
            if (billNumber != null) {
                billNumber = billNumber.trim()
            }

            var customerName = customerAndAmount.additionalStr1
            if (customerName != null) {
                customerName = customerName.trim()
            }
            binding.transactionValue.setTextAmount(customerAndAmount.value)

            if ("Bills".equals(selectedGroup, ignoreCase = true)) {
                // Customer "A" with bill "A" shows "A"; customer "A" with bill "B12" shows both on
                // two lines; an empty customer name shows only the bill number.
                binding.customerName.text = if (customerName.isNullOrEmpty()) billNumber else if (billNumber.isNullOrEmpty() || billNumber.equals(customerName, ignoreCase = true)) customerName else String.format(
                    "%s\n%s", customerName, billNumber
                )

                binding.date.visible()
                binding.date.text = DateTimeUtils.formatDateTimeInDDMMMYYFormat(customerAndAmount.date)
                if (!invoiceStatusMap.isEmpty()) {
                    // The status is looked up by the trimmed customer name, not by the bill
                    // number.
                    var invoiceStatus = invoiceStatusMap.get(customerName)
                    if (invoiceStatus != null) {
                        invoiceStatus = invoiceStatus.trim()
                    }
                    if (invoiceStatus.isNullOrEmpty()) {
                        binding.paymentStatus.gone()
                    } else {
                        // Only Paid, Partially Paid and Unpaid set a color. Any other non-empty
                        // status is shown without changing the text color.
                        var statusColorId: Int? = null
                        if ("Paid".equals(invoiceStatus, ignoreCase = true)) {
                            statusColorId = R.color.success_main
                        } else if ("Partially Paid".equals(invoiceStatus, ignoreCase = true)) {
                            statusColorId = R.color.warning_main
                        } else if ("Unpaid".equals(invoiceStatus, ignoreCase = true)) {
                            statusColorId = R.color.secondary
                        }
                        binding.paymentStatus.visible()
                        binding.paymentStatus.text = invoiceStatus
                        if (statusColorId != null) binding.paymentStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                statusColorId
                            )
                        )
                    }
                } else {
                    binding.paymentStatus.gone()
                }
            } else {
                binding.customerName.text = billNumber
                if (shouldShowItemQuantity) {
                    binding.date.visible()
                    binding.date.text = CustomerAndAmount.getQuantityUnit(context, customerAndAmount, true)
                } else {
                    binding.date.gone()
                }
            }

            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            val verticalPadding = Utils.dpToPx(context, 8) // 8dp
            // The left margin grows by 8dp for each level: level 0 gives 8dp and level 2 gives
            // 24dp. The right margin stays at 8dp.
            val sidePadding = verticalPadding + verticalPadding * customerAndAmount.level
            params.setMargins(sidePadding, 0, verticalPadding, 0)
            binding.parentLayout.setLayoutParams(params)

            val imageView = binding.expandableButton
            if (customerAndAmount.isExpanded) {
                imageView.setImageResource(R.drawable.ic_minus)
            } else {
                imageView.setImageResource(R.drawable.ic_plus)
            }
            // The button shows when the entry has child groups. For the three named groups it is
            // made invisible so it keeps its space and rows stay aligned; otherwise it is removed.
            if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size > 0) imageView.visible()
            else if ("Ledger Group" == selectedGroup || "Stock Group" == selectedGroup || "Stock Category" == selectedGroup) imageView.invisible()
            else imageView.gone()

            // The listeners are set again on every bind, so each click reports the entry currently
            // bound to this holder and not a recycled one.
            binding.nameLayout.setOnClickListener(View.OnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(customerAndAmount)
                }
            })
            binding.buttonLayout.setOnClickListener(View.OnClickListener {
                if (listener != null) {
                    // index is the position in customerAndAmountList, not the adapter position, so
                    // it does not include the header rows.
                    listener!!.onExpandCollapse(customerAndAmount, index)
                }
            })
        }
    }

    /**
     * Implemented by the screen that owns the adapter to handle a row click and a click on the
     * expand/collapse button.
     */
    interface Listener {
        fun onItemClick(customerAndAmount: CustomerAndAmount?)

        fun onExpandCollapse(customerAndAmount: CustomerAndAmount?, position: Int)
    }
}

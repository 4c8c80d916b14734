/*
 * Shows one row per ledger that has a reminder, with its receivable outstanding total, credit
 * limit and period, and average payment cycle. Each bind reads these from Realm and closes that
 * Realm before returning. `updateData`, `updateSelected` and `updateMode` each replace one piece
 * of state and then redraw every row. In multi-select mode a checkbox reflects whether the row is
 * in the selected list, and both the checkbox and the row send the item to the listener.
 */
package `in`.elveza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.dao.CustomerDao
import `in`.elveza.dao.OutstandingDao
import `in`.elveza.databinding.LayoutRemindedItemBinding
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class RemindedListAdapter : RecyclerView.Adapter<RemindedListAdapter.RemindedViewHolder>() {
    inner class RemindedViewHolder(private val binding: LayoutRemindedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Opens a fresh Realm for each bind; the `finally` closes it even if a lookup throws.
         */
        fun bind(position: Int) = binding.run {
            val context = root.context
            val item = data[position]
            val realm = RealmUtils.getCurrentRealm()
            val strCreditLimit = StringBuilder()
            val strAvgPayCycle = StringBuilder()
            try {
                val name = item.name
                txtLedgerName.text = name
                // Sums receivable outstanding for this ledger name within the company currently in
                // use.
                val totalOutstandingValue = OutstandingDao.getTotalOutstandingValue(
                    context,
                    realm,
                    CompanyObject.getCurrCompany(context).companyId,
                    "Receivable",
                    name
                )
                // The customer is looked up by its name placed in `partyId`.
                val searchRequest = SearchRequest()
                searchRequest.partyId = name
                val customer = CustomerDao.getByName(realm, searchRequest)
                if (customer != null) {
                    val daysCreditLimit =
                        TimeUnit.MILLISECONDS.toDays(customer.creditPeriodMs)
                    strCreditLimit.append(
                        Utils.formatCommaSeperatedNumber(
                            context,
                            customer.creditLimit
                        )
                    )
                    // Produces text like "<formatted limit>/30 days".
                    strCreditLimit.append("/").append(
                        String.format("%s days", daysCreditLimit)
                    )
                    // The decimal part of `performance` is dropped, and zero or negative values
                    // leave the average-pay text empty.
                    val performanceDays = customer.performance.toInt()
                    if (performanceDays > 0) strAvgPayCycle.append(
                        format.format(
                            performanceDays
                        )
                    ).append(" days")
                }
                // An empty or blank value is shown as a dash instead of nothing.
                txtValueCreditLimit.text =
                    "Credit: ${strCreditLimit.toString().trim().ifEmpty { "\u2014" }}"
                txtValueAvgPayCycle.text =
                    "Avg. pay: ${strAvgPayCycle.toString().trim().ifEmpty { "\u2014" }}"
                // Selection is matched with `contains`, so it depends on how
                // `LedgerReminderDetail` defines equality.
                cbLedgerItem.isChecked = selectedData.contains(item)
                txtTransactionValue.setAmountWithDecimalIfForced(totalOutstandingValue)
                if (this@RemindedListAdapter.isMultiselect) {
                    cbLedgerItem.visible()
                    cbLedgerItem.isChecked = selectedData.contains(item)
                    // The checkbox does not toggle selection itself; the host updates the selected
                    // list and pushes it back through `updateSelected`.
                    cbLedgerItem.setOnClickListener {
                        this@RemindedListAdapter.listener?.onItem(item)
                    }
                } else {
                    cbLedgerItem.gone()
                }
                root.setOnClickListener {
                    this@RemindedListAdapter.listener?.onItem(item)
                }
            } finally {
                RealmUtils.close(realm)
            }
        }
    }

    private val data: MutableList<LedgerReminderDetail> = mutableListOf()
    private val selectedData: MutableList<LedgerReminderDetail> = mutableListOf()
    private var isMultiselect: Boolean = false
    private var listener: Listener? = null
    /**
     * Groups thousands and keeps at most two decimals: 12345 is shown as "12,345".
     */
    private val format = DecimalFormat("##,###.##")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindedViewHolder {
        return RemindedViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_reminded_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RemindedViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * A null or empty list clears every row.
     */
    fun updateData(list: List<LedgerReminderDetail>?) {
        this.data.clear()
        if (!list.isNullOrEmpty()) {
            this.data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the selected set and redraws, so checkbox states follow the host's list.
     */
    fun updateSelected(selected: List<LedgerReminderDetail>) {
        selectedData.clear()
        if (selected.isNotEmpty()) {
            selectedData.addAll(selected)
        }
        notifyDataSetChanged()
    }

    fun updateMode(isMultiselect: Boolean) {
        this.isMultiselect = isMultiselect
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onEdit(detail: LedgerReminderDetail)
        fun onItem(detail: LedgerReminderDetail)
    }
}

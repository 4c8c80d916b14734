/*
 * Displays outstanding ledger or group amounts in a RecyclerView, with a bar-chart header always
 * at adapter position 0 and one kind of row after it. The kind of row depends on customType.
 * Callers push state through updateResult, updateSelection, updateChartState and updateMode. Each
 * holder reads that state when it binds, mapping adapter position p to data[p - 1]. The first
 * three updaters refresh the whole list, but updateMode does not, so a mode change only shows on
 * rows bound after it. Row taps, long-presses and expand taps go to the single Listener.
 */
package `in`.elveza.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.databinding.LayoutOutstandingGroupItemBinding
import `in`.elveza.databinding.LayoutOutstandingLedgerItemBinding
import `in`.elveza.databinding.ViewBarchartBinding
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.pojo.AutoReminderSettings
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.DayRange
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.handleBarChartState
import `in`.elveza.utils.extensions.getNextReminderMessage
import `in`.elveza.utils.extensions.invisible
import `in`.elveza.utils.extensions.visible
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

/**
 * isReceivable decides whether long-press is forwarded and which ledgers can be selected.
 * isNationalUser decides whether mobile and WhatsApp contacts are checked. Both flags also feed
 * the two-line "disabled" layout of ledger rows.
 */
class OutstandingAdapter(
    private val isReceivable: Boolean = true,
    private val isNationalUser: Boolean = false
) :
    RecyclerView.Adapter<OutstandingAdapter.BaseViewHolder>() {
    /**
     * Read at bind time to toggle the checkbox, the separators, the reminder label branch and
     * click gating. updateMode changes it without notifying, so rows already on screen keep their
     * old look until rebound.
     */
    private var isMultiselect: Boolean = false
    private val TAG = OutstandingAdapter::class.java.simpleName
    private var selectedGroup: String? = null
    /**
     * Rows below the header; index i here is shown at adapter position i + 1.
     */
    private val data = ArrayList<CustomerAndAmount>()
    /**
     * A row's checkbox is checked when this list contains its model, so the result depends on
     * CustomerAndAmount equality.
     */
    private val selectedData = ArrayList<CustomerAndAmount>()
    private var shouldShowChart: Boolean = false
    private var listener: Listener? = null
    private var chartMap: Map<DayRange, Double>? = null
    /**
     * Formats average pay days with grouping, e.g. 1234 becomes "1,234".
     */
    private val format = DecimalFormat("##,###.##")
    /**
     * Compared case-insensitively with "Ledger"; any other value makes every non-header row a
     * group row.
     */
    private var customType: String = "Ledger"
    /**
     * Keyed by customerName, so rows sharing a name also share one reminder detail.
     */
    private val detailMap = HashMap<String, LedgerReminderDetail>()
    /**
     * The header chart stays hidden unless this range's label matches RANGE_ALL's label.
     */
    private var range = DayRange.RANGE_ALL
    private var settings: AutoReminderSettings? = null

    /**
     * View types returned by getItemViewType and handled in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_LEDGER_ITEM = 1
        private const val TYPE_GROUP_ITEM = 2
    }

    /**
     * Inflates the data-binding layout for the requested view type; a type outside the three
     * constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                val binding: ViewBarchartBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_barchart, parent, false
                )
                holder = GraphViewHolder(binding)
            }
            TYPE_LEDGER_ITEM -> {
                val binding: LayoutOutstandingLedgerItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_outstanding_ledger_item,
                        parent,
                        false
                    )
                holder = LedgerItemViewHolder(binding)
            }
            TYPE_GROUP_ITEM -> {
                val binding: LayoutOutstandingGroupItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_outstanding_group_item,
                        parent,
                        false
                    )
                holder = GroupItemViewHolder(binding)
            }
            else -> {
                throw RuntimeException(
                    "there is no type that matches the type "
                            + viewType + " + make sure your using types correctly"
                )
            }
        }

        return holder
    }

    /**
     * Each holder applies its own header offset to the position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The extra slot is the header, so an empty list still has a count of 1 and binds only the
     * chart holder, which then hides itself.
     */
    override fun getItemCount(): Int {
        return this.data.size + 1
    }

    /**
     * Only position 0 is the header; all other positions share one type for the whole list, so
     * ledger and group rows are never mixed.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_HEADER
            customType.equals("Ledger", true) -> TYPE_LEDGER_ITEM
            else -> TYPE_GROUP_ITEM
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Replaces rows, details, group and settings in one call. A null or empty list leaves no rows,
     * and a null map leaves no details. The adapter keeps its own lists, so later changes to the
     * caller's list do not show until the next call.
     */
    fun updateResult(
        customType: String,
        list: List<CustomerAndAmount>?,
        map: HashMap<String, LedgerReminderDetail>?,
        selectedGroup: String?,
        settings: AutoReminderSettings?
    ) {
        this.customType = customType
        data.clear()
        if (!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        this.selectedGroup = selectedGroup
        this.settings = settings
        detailMap.clear()
        map?.let { detailMap.putAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole selection. A null or empty list unchecks every row on the full refresh.
     */
    fun updateSelection(list: List<CustomerAndAmount>?) {
        selectedData.clear()
        if (!list.isNullOrEmpty()) {
            selectedData.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the chart inputs and refreshes, which rebinds the header together with every row.
     */
    fun updateChartState(chartMap: Map<DayRange, Double>?, range: DayRange, shouldShowChart: Boolean) {
        this.chartMap = chartMap
        this.range = range
        this.shouldShowChart = shouldShowChart
        notifyDataSetChanged()
    }

    fun updateMode(isMultiselect: Boolean) {
        this.isMultiselect = isMultiselect
    }

    /**
     * Builds a sentence naming the missing channels. If all three are missing it returns a fixed
     * message, and if none is missing it returns null. Example: email and mobile missing with
     * WhatsApp present gives "E-mail & Mobile number not available". Mobile and WhatsApp missing
     * gives "Mobile & WhatsApp number not available".
     */
    private fun getContactWarningMessage(
        hasNoEmail: Boolean,
        hasNoMobile: Boolean,
        hasNoWhatsapp: Boolean
    ): String? {
        return when {
            hasNoEmail && hasNoMobile && hasNoWhatsapp -> "Contact details not available"
            else -> {
                var builder: StringBuilder? = null
                if (hasNoEmail) {
                    builder = StringBuilder().apply { append("E-mail ") }
                }

                if (hasNoMobile) {
                    builder = (builder ?: StringBuilder()).apply {
                        if (hasNoEmail) append("& ")
                        append("Mobile ")
                        // "number" follows Mobile only when WhatsApp will not be appended;
                        // otherwise the WhatsApp part supplies it.
                        if (!hasNoWhatsapp) append("number ")
                    }
                }

                if (hasNoWhatsapp) {
                    builder = (builder ?: StringBuilder()).apply {
                        // Inside apply, builder still holds its value from before this assignment,
                        // so "& " is added only when an earlier channel was already written.
                        if (builder != null) append("& ")
                        append("WhatsApp number ")
                    }
                }
                builder?.append("not available")?.toString()?.trim()
            }
        }
    }

    /**
     * Subclasses bind from the adapter position and reach the adapter's state through their
     * inner-class access.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    inner class GraphViewHolder(private val binding: ViewBarchartBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Hidden when the chart is switched off, there is no chart data, there are no rows, or the
         * range label differs. A null label makes the comparison null, which also hides the chart.
         */
        override fun bind(position: Int) {
            // The chart is only shown for the full day range
            val shouldHide = !shouldShowChart
                    || chartMap == null
                    || data.isEmpty()
                    || range.label?.equals(DayRange.RANGE_ALL.label, true) != true

            if (shouldHide) {
                binding.barChart.gone()
                binding.viewSeparator.gone()
            } else {
                binding.barChart.visible()
                binding.barChart.handleBarChartState(chartMap)
                binding.viewSeparator.visible()
            }
        }
    }

    inner class GroupItemViewHolder(private val binding: LayoutOutstandingGroupItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            // Converts the adapter position to the data index by skipping the header.
            val index = position - 1
            val model = data[index]
            val customerName = model.customerName
            val value = model.value
            val detail = detailMap[customerName]
            // Level 0 uses the parent sub-layout and every other level uses the child sub-layout.
            // Each bind shows one and hides the other, so a recycled view never shows both.
            if (model.level == 0) {
                bindParent(binding, customerName, value, index, model, detail)
            } else {
                bindChild(binding, customerName, value, index, model, detail)
            }
        }

        /**
         * The position received here is the data index, not the adapter position, and it is passed
         * through unchanged to onExpandClicked.
         */
        private fun bindParent(
            binding: LayoutOutstandingGroupItemBinding,
            customerName: String,
            value: Double,
            position: Int,
            model: CustomerAndAmount,
            detail: LedgerReminderDetail?
        ) {
            binding.layoutParentGroup.visible()
            binding.layoutChildGroup.gone()
            binding.txtParentName.text = customerName
            binding.txtParentTransactionValue.setTextAmount(value)
            val imgBtnParentExpand = binding.imgBtnParentExpand
            val iconRes: Int
            // The expand button works only when childGroups is non-empty. Otherwise it is made
            // invisible, which keeps its space so names stay aligned. Its click listener is
            // cleared so a recycled view does not keep a stale callback.
            if (model.childGroups != null && model.childGroups!!.isNotEmpty()) {
                iconRes = if (model.isExpanded) {
                    R.drawable.ic_collapse
                } else {
                    R.drawable.ic_expand
                }
                imgBtnParentExpand.visible()
                imgBtnParentExpand.setImageResource(iconRes)
                imgBtnParentExpand.setOnClickListener {
                    listener?.onExpandClicked(position, model)
                }
            } else {
                imgBtnParentExpand.invisible()
                imgBtnParentExpand.setOnClickListener(null)
            }
            // Tapping anywhere on the row reports the model together with its reminder detail,
            // which may be null.
            binding.root.setOnClickListener { listener?.onItemClicked(model, detail) }
        }

        /**
         * Same as bindParent but writes into the child sub-layout.
         */
        private fun bindChild(
            binding: LayoutOutstandingGroupItemBinding,
            customerName: String,
            value: Double,
            position: Int,
            model: CustomerAndAmount,
            detail: LedgerReminderDetail?
        ) {
            binding.layoutChildGroup.visible()
            binding.layoutParentGroup.gone()

            binding.txtChildName.text = customerName
            binding.txtChildTransactionValue.setTextAmount(value)
            val imgBtnChildExpand = binding.imgBtnChildExpand
            val iconRes: Int
            if (model.childGroups != null && model.childGroups!!.isNotEmpty()) {
                iconRes = if (model.isExpanded) {
                    R.drawable.ic_collapse
                } else {
                    R.drawable.ic_expand
                }
                imgBtnChildExpand.visible()
                imgBtnChildExpand.setImageResource(iconRes)
                imgBtnChildExpand.setOnClickListener {
                    listener?.onExpandClicked(position, model)
                }
            } else {
                imgBtnChildExpand.invisible()
                imgBtnChildExpand.setOnClickListener(null)
            }
            binding.root.setOnClickListener { listener?.onItemClicked(model, detail) }
        }

    }

    inner class LedgerItemViewHolder(private val binding: LayoutOutstandingLedgerItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            val context = binding.root.context
            // Same header offset as the group holder.
            val model = this@OutstandingAdapter.data[position - 1]
            val ledgerName = model.customerName
            val value = model.value
            val detail = detailMap[ledgerName]
            val isSundryDebtor = model.isSundryDebtor
            // Converts to whole days by truncating, so a credit period of 1.5 days in milliseconds
            // becomes 1.
            val days = TimeUnit.MILLISECONDS.toDays(model.creditPeriodMs)
            val ledgerCreditPeriod = days
            val performance = model.performance
            // Performance is truncated to whole days before it is compared with the credit period
            // and displayed.
            val performanceDays = performance.toInt()
            val checkBox = binding.cbLedgerItem
            if (isMultiselect) {
                checkBox.visible()
                checkBox.isChecked = selectedData.contains(model)
            } else {
                checkBox.gone()
            }

            // In multiselect mode the reminder separator is shown here, but it is hidden again
            // below when there is no reminder message.
            if (isMultiselect) {
                binding.viewSeparatorLedgerName.gone()
                binding.viewSeparatorLedgerReminder.visible()
            } else {
                binding.viewSeparatorLedgerName.visible()
                binding.viewSeparatorLedgerReminder.gone()
            }

            binding.txtLedgerName.text = ledgerName
            val creditBuilder = StringBuilder()
            val payBuilder = StringBuilder()
            // True when a credit period of at least one day is shorter than the average pay days.
            // For example, credit 30 with average 45 is true, which turns the average pay text
            // error-coloured; credit 0 is always false.
            val isEnabled = 1 <= ledgerCreditPeriod && ledgerCreditPeriod < performanceDays
            // Produces text such as "<formatted limit>/30 days".
            creditBuilder.append(
                Utils.formatCommaSeperatedNumber(
                    context,
                    model.creditLimit
                )
            )
                .append("/")
                .append(String.format("%s days", ledgerCreditPeriod))
            // Zero or negative performance leaves this empty, so a dash is shown instead.
            if (performanceDays > 0) {
                payBuilder.append(format.format(performanceDays)).append(" days")
            }
            var hasNoEmail = false
            var hasNoMobile = false
            var hasNoWhatsapp = false

            // Without a detail all three flags stay false, so no contact warning appears. Email is
            // checked for every user, while mobile and WhatsApp are checked only for national
            // users. An empty list counts as missing, because none() on it is true.
            detail?.let {
                val contacts = it.contacts
                hasNoEmail = contacts.emails.none { item -> item.status == LedgerContact.Status.ACTIVE }
                if (isNationalUser) {
                    hasNoMobile =
                        contacts.mobileContacts.none { item -> item.status == LedgerContact.Status.ACTIVE }
                    hasNoWhatsapp =
                        contacts.whatsappContacts.none { item -> item.status == LedgerContact.Status.ACTIVE }
                }
            }
            val reminderText = binding.txtLedgerReminderDetail
            // Passes "not a sundry debtor" as the creditor flag.
            val message = getReminderDetailLabel(
                reminderText,
                detail,
                hasNoEmail,
                hasNoMobile,
                hasNoWhatsapp,
                !isSundryDebtor
            )
            // Only national, receivable, non-multiselect rows with a positive value under sundry
            // debtors switch the credit and average pay labels to two lines.
            val isDisabled =
                isNationalUser
                        && isReceivable
                        && !isMultiselect
                        && value > 0
                        && isSundryDebtor
            // With no message, both the label and its separator are hidden.
            if (!message.isNullOrEmpty()) {
                reminderText.visible()
                reminderText.text = message
            } else {
                binding.viewSeparatorLedgerReminder.gone()
                reminderText.gone()
            }
            // A line break or a space separates the label from the value, depending on isDisabled;
            // empty credit text shows a dash.
            binding.txtValueCreditLimit.text = StringBuilder(context.getString(R.string.credit)).apply {
                if (isDisabled) {
                    append("\n")
                } else {
                    append(" ")
                }
                val creditString = creditBuilder.toString().trim()
                if(creditString.isNotEmpty()) {
                    append(creditString)
                } else {
                    append("—")
                }
            }
            binding.txtValueAvgPayCycle.apply {
                val avgPayTextColor: Int
                val avgPayBuilder = StringBuilder().apply {
                    val avgString = payBuilder.toString().trim()
                    append(context.getString(R.string.avg_pay))
                    if (isDisabled) {
                        // The gravity assignment resolves to the TextView from the outer apply,
                        // because StringBuilder has no gravity property.
                        gravity = Gravity.START
                        append("\n")
                    } else {
                        gravity = Gravity.END
                        append(" ")
                    }

                    if (avgString.isNotEmpty()) {
                        append(avgString)
                        avgPayTextColor = if (isEnabled) {
                            R.color.error_main
                        } else {
                            R.color.black_light
                        }
                    } else {
                        append("—")
                        avgPayTextColor = R.color.black_light
                    }
                }.toString().trim()
                text = avgPayBuilder
                setTextColor(ResourcesCompat.getColor(context.resources, avgPayTextColor, null))
            }
            binding.txtTransactionValue.setTextAmount(value)
            // Payable lists allow every row to be selected; receivable lists allow only sundry
            // debtors.
            val selectable = !isReceivable || isSundryDebtor
            // A non-selectable row has its checkbox unchecked again right after the tap. A
            // selectable row keeps the toggled state until updateSelection rebinds it.
            binding.cbLedgerItem.setOnClickListener {
                if(selectable) {
                    listener?.onItemClicked(model, detail)
                } else {
                    binding.cbLedgerItem.isChecked = false
                }
            }

            // Outside multiselect every row reports taps; in multiselect only selectable rows do.
            binding.root.setOnClickListener {
                if (!isMultiselect || selectable) {
                    listener?.onItemClicked(model, detail)
                }
            }
            // The long-press is always consumed, but it is forwarded only for receivable lists.
            binding.root.setOnLongClickListener {
                if (isReceivable) {
                    listener?.onItemLongClicked(model)
                }
                return@setOnLongClickListener true
            }
        }

        /**
         * Picks one label by priority and colours the TextView as a side effect. Outside
         * multiselect it shows only the next reminder. In multiselect it shows, in order, a
         * contact warning, then the sundry creditor notice, then nothing.
         */
        private fun getReminderDetailLabel(
            textView: TextView,
            detail: LedgerReminderDetail?,
            hasNoEmail: Boolean,
            hasNoMobile: Boolean,
            hasNoWhatsApp: Boolean,
            isSundryCreditor: Boolean
        ): String? {
            return when {
                !isMultiselect -> {
                    val statusBuilder = StringBuilder()
                    var reminderEnabled = false
                    // A reminder needs a detail that is not disabled and settings that are
                    // enabled. The settings time falls back to the current time when it is null.
                    if (detail != null && !detail.disabled) {
                        settings?.let {
                            if (it.enabled) {
                                val message = detail.getNextReminderMessage(
                                    settings?.time ?: DateTime.now().millis
                                )
                                if (!message.isNullOrEmpty()) {
                                    statusBuilder.append("Next Reminder: ")
                                        .append(message)
                                    reminderEnabled = true
                                }
                            }
                        }
                    }
                    val reminderString = statusBuilder.toString().trim()
                    // A reminder that yields no message returns null, which hides the label.
                    if (reminderEnabled && reminderString.isNotEmpty()) {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.success_main))
                        reminderString
                    } else {
                        null
                    }
                }
                hasNoEmail || hasNoMobile || hasNoWhatsApp -> {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.black_support
                        )
                    )
                    getContactWarningMessage(
                        hasNoEmail, hasNoMobile, hasNoWhatsApp
                    )
                }
                isSundryCreditor -> {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.error_main
                        )
                    )
                    "Cannot select ledgers under Sundry Creditors"
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Callbacks for row events. The position given to onExpandClicked is the data index.
     */
    interface Listener {
        fun onExpandClicked(position: Int, model: CustomerAndAmount)
        fun onItemClicked(model: CustomerAndAmount, detail: LedgerReminderDetail?)
        fun onCollectClicked(model: CustomerAndAmount, detail: LedgerReminderDetail?)
        fun onItemLongClicked(model: CustomerAndAmount)
    }
}

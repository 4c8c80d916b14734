/*
 * Serves both pages of the scheduled auto reminders screen from one class, chosen by the isSet
 * argument. The host pushes its lists in through updateData and its search text through
 * updateSearch; both store their input and call showViews, which alone decides what is visible and
 * fills the adapters. On the set page, selectedFrequency switches between the group list (when
 * null) and one group's ledgers. Opening a ledger stores the group and the ledger in
 * AutoReminderPresenter before the editor starts, and a RESULT_OK from either opened activity asks
 * the host to reload all ledger settings, which come back through updateData.
 */
package `in`.elveza.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.elveza.adapter.FrequencyListAdapter
import `in`.elveza.adapter.RemindedListAdapter
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowActivity
import `in`.elveza.ar_view_add_edit_frequency.ViewAddEditFrequencyActivity
import `in`.elveza.databinding.FragmentRemindedNotRemindedBinding
import `in`.elveza.databinding.LayoutRemindedItemBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.interfaces.FrequencyReminderActivityListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.Frequency
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.utils.Utils
import java.util.concurrent.TimeUnit

/**
 * One page of the scheduled auto reminders screen. The "set" page groups the reminded ledgers by
 * frequency and lists a group's ledgers, each opening its frequency editor; the "not set" page
 * lists parties with outstanding and no reminder, each opening the reminder set-up. After a change
 * the host reloads the settings.
 */
class SetNotSetFragment : FragmentBase() {

    companion object {
        private const val KEY_COMPANY = "key_company"
        private const val KEY_IS_SET = "key_is_set"
        /**
         * The two request codes mark which activity returned; both lead to the same reload in
         * onActivityResult, and other codes go to super.
         */
        private const val REQUEST_EDIT_FREQUENCY = 501
        private const val REQUEST_SET_REMINDER = 502

        @JvmStatic
        fun newInstance(company: CompanyObject, isSet: Boolean): SetNotSetFragment =
            SetNotSetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_COMPANY, company)
                    putBoolean(KEY_IS_SET, isSet)
                }
            }
    }

    private var binding: FragmentRemindedNotRemindedBinding? = null
    /**
     * Read once in onCreate and never changed, so the page kind and its adapter stay fixed for
     * this fragment.
     */
    private var isSet = false
    private var searchText: String? = null

    /**
     * These collections hold their own copies of the host's lists, replaced in full on each
     * updateData.
     */
    private val notRemindedData = mutableListOf<CustomerAndAmount>()
    private val remindedData = mutableListOf<LedgerReminderDetail>()
    private val originalLedgerDetails = mutableListOf<LedgerReminderDetail>()
    /**
     * Insertion order of the host's map is kept, so the group list shows groups in the order the
     * host gave them.
     */
    private val frequencyMap = LinkedHashMap<Frequency, List<LedgerReminderDetail>>()
    /**
     * Null shows the group list on the set page; it is set only by a tap on a group.
     */
    private var selectedFrequency: Frequency? = null

    private val frequencyAdapter = FrequencyListAdapter()
    private val remindedAdapter = RemindedListAdapter()
    private val notRemindedAdapter = NotRemindedAdapter()

    private val hostListener: FrequencyReminderActivityListener?
        get() = activity as? FrequencyReminderActivityListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSet = arguments?.getBoolean(KEY_IS_SET) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRemindedNotRemindedBinding.inflate(inflater, container, false)
        this.binding = binding
        // The filter, its divider and the spinner are hidden on both pages.
        binding.layoutParentFilter.visibility = View.GONE
        binding.dividerFilterLayout.visibility = View.GONE
        binding.layoutParentSpinner.visibility = View.GONE
        binding.frequencyList.layoutManager = LinearLayoutManager(requireContext())
        binding.frequencyList.adapter = frequencyAdapter
        binding.recyclerLedgers.layoutManager = LinearLayoutManager(requireContext())
        // Only one ledger adapter is attached, chosen once from isSet.
        binding.recyclerLedgers.adapter = if (isSet) remindedAdapter else notRemindedAdapter
        frequencyAdapter.setListener(object : FrequencyListAdapter.Listener {
            override fun onFrequencyClick(frequency: Frequency) {
                selectedFrequency = frequency
                // Redrawing with a group selected hides the group list and shows that group's
                // ledgers.
                showViews()
            }
        })
        remindedAdapter.setListener(object : RemindedListAdapter.Listener {
            override fun onEdit(detail: LedgerReminderDetail) = openFrequencyEditor(detail)
            override fun onItem(detail: LedgerReminderDetail) = openFrequencyEditor(detail)
        })
        // Clears the group, turns off the host's search, which only applies to ledger lists, and
        // redraws the group list.
        val backToGroups = View.OnClickListener {
            selectedFrequency = null
            hostListener?.disableSearch()
            showViews()
        }
        binding.btnChange.setOnClickListener(backToGroups)
        binding.imgChange.setOnClickListener(backToGroups)
        // Draws whatever data is already stored; an updateData call made before the view existed
        // only filled the fields, because showViews returns early without a binding.
        showViews()
        return binding.root
    }

    /**
     * Called by the pager with the host's latest lists.
     */
    fun updateData(
        notRemindedData: List<CustomerAndAmount>,
        remindedData: List<LedgerReminderDetail>,
        activeLedgerDetails: List<LedgerReminderDetail>,
        originalLedgerDetails: List<LedgerReminderDetail>,
        frequencyMap: Map<Frequency, List<LedgerReminderDetail>>
    ) {
        this.notRemindedData.clear()
        this.notRemindedData.addAll(notRemindedData)
        this.remindedData.clear()
        this.remindedData.addAll(remindedData)
        this.originalLedgerDetails.clear()
        this.originalLedgerDetails.addAll(originalLedgerDetails)
        this.frequencyMap.clear()
        this.frequencyMap.putAll(frequencyMap)
        // The selection survives only if the new map still holds that group, matched by Frequency
        // equality; otherwise the page falls back to the group list.
        if (selectedFrequency != null && !frequencyMap.containsKey(selectedFrequency)) {
            selectedFrequency = null
        }
        showViews()
    }

    fun updateSearch(searchText: String?) {
        // The search filters only ledger lists; the group list ignores it.
        this.searchText = searchText
        showViews()
    }

    private fun matchesSearch(name: String?): Boolean {
        val query = searchText?.trim()
        // A null or blank query matches every name, and a null name never matches a non-empty one.
        // For example, " fab " is trimmed to "fab" and matches "Fab Traders" ignoring case.
        return query.isNullOrEmpty() || name?.contains(query, ignoreCase = true) == true
    }

    private fun showViews() {
        // With no view this is a no-op; the stored data is drawn by the next call after the view
        // exists.
        val binding = binding ?: return
        val frequency = selectedFrequency
        // Groups show only on the set page with no group selected; the not-set page always shows
        // the ledger list.
        val showGroups = isSet && frequency == null
        binding.frequencyList.visibility = if (showGroups) View.VISIBLE else View.GONE
        binding.recyclerLedgers.visibility = if (showGroups) View.GONE else View.VISIBLE
        binding.layoutLedgerFrequency.visibility = if (isSet && frequency != null) View.VISIBLE else View.GONE
        binding.layoutParentGroup.visibility = if (isSet && frequency != null) View.VISIBLE else View.GONE
        binding.btnChange.visibility = if (isSet && frequency != null) View.VISIBLE else View.GONE
        binding.imgChange.visibility = if (isSet && frequency != null) View.VISIBLE else View.GONE
        // Sort and search act on ledger lists only.
        if (isVisible || isResumed) hostListener?.isLedgerFrequency(!showGroups)

        // Each branch fills its adapter and reports whether the filtered list came out empty.
        val isEmpty = when {
            showGroups -> {
                frequencyAdapter.updateFrequency(frequencyMap)
                frequencyMap.isEmpty()
            }
            isSet && frequency != null -> {
                binding.selectedGroup.text = frequency.name
                binding.textViewBy.text = "Ledgers reminded"
                // The group's ledgers, with the amounts the host computed for the reminded list.
                val byName = remindedData.associateBy { it.name }
                val ledgers = frequencyMap[frequency].orEmpty()
                    .mapNotNull { byName[it.name] }
                    .filter { matchesSearch(it.name) }
                remindedAdapter.updateData(ledgers)
                ledgers.isEmpty()
            }
            else -> {
                val parties = notRemindedData.filter { matchesSearch(it.customerName) }
                notRemindedAdapter.setData(parties)
                parties.isEmpty()
            }
        }
        if (isEmpty) {
            binding.bamvNoResult.setMessageText(
                when {
                    // Picks the message. A ledger list with a non-blank search gives "No results
                    // found."; an empty set page with no search gives "No auto reminders set."; an
                    // empty not-set page with no search gives the last message.
                    !showGroups && !searchText?.trim().isNullOrEmpty() -> "No results found."
                    isSet -> "No auto reminders set."
                    else -> "Every party with outstanding has an auto reminder."
                }
            )
            binding.bamvNoResult.show()
        } else {
            binding.bamvNoResult.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // The same flag as !showGroups in showViews, sent on resume because showViews skips it
        // unless the fragment is visible or resumed.
        hostListener?.isLedgerFrequency(!(isSet && selectedFrequency == null))
    }

    private fun openFrequencyEditor(detail: LedgerReminderDetail) {
        // Without a selected group the editor is not opened.
        val frequency = selectedFrequency ?: return
        // The editor is started with an Intent that has no extras, so these presenter calls are
        // the only data handed on here: the group, this single ledger and the full original list.
        AutoReminderPresenter.setSelectedFrequency(frequency)
        AutoReminderPresenter.setSelectedList(listOf(detail))
        AutoReminderPresenter.setOriginalList(originalLedgerDetails)
        startActivityForResult(Intent(requireContext(), ViewAddEditFrequencyActivity::class.java), REQUEST_EDIT_FREQUENCY)
    }

    private fun openReminderSetup(party: CustomerAndAmount) {
        // A party without a name cannot be set up, so its tap does nothing.
        val name = party.customerName ?: return
        val bundle = Bundle().apply {
            putString("ReferralScreen", getCurrentScreen())
            // The set-up flow receives this page's screen name as the referral and a one-element
            // array holding just this party.
            putStringArray("key_selected_ledgers", arrayOf(name))
        }
        startActivityForResult(ARSettingsFlowActivity.getIntent(requireContext(), bundle), REQUEST_SET_REMINDER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from these two requests triggers the reload; a cancel goes to super.
        if ((requestCode == REQUEST_EDIT_FREQUENCY || requestCode == REQUEST_SET_REMINDER) && resultCode == Activity.RESULT_OK) {
            hostListener?.getAllLedgerSettings()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Each page reports its own screen name.
     */
    override fun getCurrentScreen(): String = if (isSet) "AutoreminderSet" else "AutoreminderNotSet"

    /**
     * Parties without a reminder, with their outstanding, credit terms and average payment days.
     */
    private inner class NotRemindedAdapter : RecyclerView.Adapter<NotRemindedAdapter.Holder>() {
        private val data = mutableListOf<CustomerAndAmount>()

        fun setData(list: List<CustomerAndAmount>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutRemindedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val party = data[position]
            val context = holder.binding.root.context
            holder.binding.txtLedgerName.text = party.customerName
            holder.binding.txtTransactionValue.setAmountWithDecimalIfForced(party.value)
            // Whole days, truncated: 3 days and 20 hours in milliseconds shows as 3 days.
            val creditDays = TimeUnit.MILLISECONDS.toDays(party.creditPeriodMs)
            holder.binding.txtValueCreditLimit.text =
                "Credit: ${Utils.formatCommaSeperatedNumber(context, party.creditLimit)}/$creditDays days"
            // Truncated to whole days; zero or a negative value shows a dash instead of a count.
            val performanceDays = party.performance.toInt()
            holder.binding.txtValueAvgPayCycle.text =
                "Avg. pay: ${if (performanceDays > 0) "$performanceDays days" else "\u2014"}"
            // The row layout is shared with reminded items, but this page has nothing to select,
            // so its checkbox is hidden.
            holder.binding.cbLedgerItem.visibility = View.GONE
            holder.binding.root.setOnClickListener { openReminderSetup(party) }
        }

        override fun getItemCount(): Int = data.size

        inner class Holder(val binding: LayoutRemindedItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

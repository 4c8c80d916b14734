/*
 * A bottom sheet where the user builds journal-entry parties, each with a ledger name, an amount
 * and a debit or credit type, and returns them through Listener.addLedgers once debits and credits
 * balance. onCreate restores any parties passed in the arguments and loads the allowed ledger
 * names through realmAsyncExecutionHelper, then hands them to the adapter on the UI thread.
 * onCreateView builds the adapter, whose callbacks edit the shared parties list in place.
 * saveLedger accepts only names found in customers, which that load fills.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.adapter.JournalEntryLedgerAdapter
import `in`.elveza.async.IRealmAsyncExecutionHelper
import `in`.elveza.dao.CustomerDao
import `in`.elveza.databinding.FragmentAddPartyBottomSheetBinding
import `in`.elveza.pojo.AutoCompleteItemDetail
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.JournalEntryParty
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.Type
import `in`.elveza.pojo.UserRole
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.realmAsyncExecutionHelper
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Collections
import java.util.Locale

class AddPartyBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_PARTY = "party"

        @JvmStatic
        fun newInstance(parties: List<JournalEntryParty>): AddPartyBottomSheetFragment {
            val fragment = AddPartyBottomSheetFragment()
            val args = Bundle()
            // Stored as a Parcelable array; onCreate filters it back to JournalEntryParty items.
            args.putParcelableArray(KEY_PARTY, parties.toTypedArray())
            fragment.arguments = args
            return fragment
        }
    }

    internal var adapter: JournalEntryLedgerAdapter? = null
    private lateinit var binding: FragmentAddPartyBottomSheetBinding
    private var listener: Listener? = null
    private val realmAsyncExecutionHelper: IRealmAsyncExecutionHelper =
        realmAsyncExecutionHelper(true)
    /**
     * Sorted suggestion items for the adapter; customers below holds the matching trimmed names
     * and is the list saveLedger checks against.
     */
    internal val ledgerList: MutableList<AutoCompleteItemDetail> = ArrayList()
    private val parties: MutableList<JournalEntryParty> = ArrayList()
    private val customers: MutableList<String> = ArrayList()
    private val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

    /**
     * A null customer name becomes an empty string, and the subtext comes from the customer's
     * alias and that name.
     */
    private fun setLedgerData(customer: Customer): AutoCompleteItemDetail {
        val autoCompleteItem = AutoCompleteItemDetail()
        val name = customer.name.orEmpty()
        autoCompleteItem.name = name
        autoCompleteItem.subtext = Customer.getAliasName(customer.alias, name)
        return autoCompleteItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        arguments?.let { bundle ->
            bundle.getParcelableArray(KEY_PARTY)?.let {
                parties.addAll(
                    it.filterIsInstance<JournalEntryParty>().toMutableList()
                )
            }
        }
        // The admin flag is worked out before the block runs and captured by it, both for the
        // customer query and for the bank-ledger filter.
        val company = CompanyObject.getCurrCompany(context)
        val isAdmin = UserRole.isPermissionAvailable(
            context, Role.ROLE_ADMIN, company.companyId
        )
        realmAsyncExecutionHelper.runRealmCodeBlock {
            // Both lists are cleared first so that running the block again does not add
            // duplicates.
            ledgerList.clear()
            customers.clear()
            val bankNames = CustomerDao.getCustomerNamesByGroupList(it, Customer.getBankGroups())
            val customersForJEntries = Customer.getCustomersForJournalEntry(context, it, isAdmin)
            customersForJEntries?.forEach { customer ->
                val name = customer.name?.trim()

                name?.let { ledgerName ->
                    // Bank ledgers are listed only for admins
                    if (ledgerName.isNotEmpty() && (isAdmin || !bankNames.contains(ledgerName))) {
                        ledgerList.add(setLedgerData(customer))
                        customers.add(ledgerName)
                    }
                }
            }
            Collections.sort(ledgerList, AutoCompleteItemDetail.NameComparator(false))
            // The adapter is updated on the UI thread; the null-safe call does nothing if no
            // adapter exists yet.
            realmAsyncExecutionHelper.runOnUIThread {
                adapter?.setCustomers(ledgerList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_party_bottom_sheet,
            container,
            false
        )
        binding.btnAddLedger.setOnClickListener {
            addLedger()
        }
        binding.btnSave.setOnClickListener {
            saveLedger()
        }
        binding.closeIcon.setOnClickListener {
            listener?.cancel()
        }
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            // The sheet opens fully expanded and cannot be dragged down, so the close icon is the
            // visible way out.
            dialog.behavior?.apply {
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Going from two to three parties turns on shouldShowCancel for the existing rows. The new
     * row's type offsets the running balance: with a debit of 100 and a credit of 40, getTotal is
     * -60, so the new row is a CREDIT. The last constructor argument is true whenever the list
     * already held two or more parties.
     */
    private fun addLedger() {
        if (parties.size == 2) {
            parties.forEach {
                it.shouldShowCancel = true
            }
        }

        val newParty = JournalEntryParty(
            "party-${parties.size}",
            "",
            0.0,
            if (getTotal() <= 0.0) Type.CREDIT else Type.DEBIT,
            parties.size >= 2
        )
        parties.add(newParty)
        adapter?.updateData(parties)
        // A full refresh at three rows redraws the earlier rows with their changed cancel flag.
        if (parties.size == 3) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Checks run in order: the list is not empty, every name is in customers, every amount is
     * above zero, and the total is zero. The first check that fails shows a toast and stops.
     */
    private fun saveLedger() {
        if (parties.isEmpty()) {
            Toast.makeText(context, "Please add ledgers", Toast.LENGTH_SHORT).show()
            return
        }
        var nameValidation = true
        var amountValidation = true
        var totalCal = true
        parties.forEach {
            if (!customers.contains(it.name)) {
                nameValidation = false
            }
            if (it.amount <= 0) {
                amountValidation = false
            }
        }
        if (!nameValidation) {
            Toast.makeText(context, "Select Ledger name from list.", Toast.LENGTH_SHORT).show()
            return
        }
        if (!amountValidation) {
            Toast.makeText(context, "Enter amount.", Toast.LENGTH_SHORT).show()
            return
        }
        // An exact comparison works here because getTotal sums in BigDecimal and onAmount rounds
        // each amount first.
        if (getTotal() != 0.0) {
            totalCal = false
        }
        if (totalCal) {
            listener?.addLedgers(parties)
        } else {
            Toast.makeText(
                context,
                "Debit and  Credit amount does not match",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Credits are added and debits subtracted, so a positive result means credits are larger.
     * BigDecimal keeps decimal sums exact: credits of 50.10 and 20.20 against a debit of 70.30
     * give exactly 0.0.
     */
    private fun getTotal(): Double {
        var totalDebit = BigDecimal.ZERO
        parties.forEach {
            if (it.type == Type.CREDIT) {
                totalDebit += BigDecimal.valueOf(it.amount)
            } else {
                totalDebit -= BigDecimal.valueOf(it.amount)
            }
        }
        return totalDebit.toDouble()
    }

    private fun setupRecyclerView() {
        adapter = JournalEntryLedgerAdapter().apply {
            listener = object : JournalEntryLedgerAdapter.Listener {
                override fun onLedgerSelect(position: Int, party: String) {
                    // Positions index straight into parties, so the adapter's row order must match
                    // this list.
                    parties[position].name = party
                }

                override fun onAmount(position: Int, amount: Double) {
                    // The amount is rounded according to the app's digit setting before it is
                    // stored.
                    parties[position].amount = Utils.roundOffDigitsAsPerSetting(context, nf,amount)
                }

                override fun toggleType(position: Int, type: Type) {
                    if (parties[position].type != type) {
                        parties[position].type = type
                        // The adapter is refreshed only when the type actually changes.
                        adapter?.updateData(parties)
                    }
                }

                override fun removeLedger(position: Int) {
                    parties.removeAt(position)
                    // Dropping back to two rows clears every cancel flag and forces a full
                    // refresh, so two parties always remain.
                    if (parties.size == 2) {
                        parties.forEach {
                            it.shouldShowCancel = false
                        }
                    }
                    adapter?.updateData(parties)
                    if (parties.size == 2) {
                        adapter?.notifyDataSetChanged()
                    }
                }

            }
        }
        binding.ledgerListView.layoutManager = LinearLayoutManager(context)
        binding.ledgerListView.adapter = adapter
        // A new sheet starts with one debit row and one credit row. A restored list with more than
        // two rows has its cancel flags set, the same as addLedger does.
        if (parties.isEmpty()) {
            //start transaction so there should be one debit and one credit
            (0..1).forEach { i ->
                parties.add(
                    JournalEntryParty(
                        "party-$i",
                        "",
                        0.0,
                        if (i == 0) Type.DEBIT else Type.CREDIT
                    )
                )
            }
        } else if (parties.size > 2) {
            parties.forEach {
                it.shouldShowCancel = true
            }
        }
        binding.ledgerListView.visibility = View.VISIBLE
        adapter?.updateData(parties)
    }

    /**
     * Until this is called, the close icon and a valid save do nothing.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * cancel is fired by the close icon. addLedgers receives the fragment's own parties list, not
     * a copy.
     */
    interface Listener {
        fun cancel()
        fun addLedgers(parties: List<JournalEntryParty>)
    }

}

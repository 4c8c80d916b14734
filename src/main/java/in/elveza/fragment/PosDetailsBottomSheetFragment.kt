/*
 * Shows a bottom sheet where the user splits an invoice total across cash, cheque and card
 * entries, and hands the result to a Listener on save. The invoice total, mode flag and any
 * earlier response arrive as arguments from newInstance. onCreate reads them, and onCreateView
 * restores earlier entries, loads ledger names from Realm and wires adapters and listeners, in
 * that order. An entry counts as chosen once its PosDetail field is non-null. That happens when a
 * ledger is picked, which only works while the typed amounts still sum below the invoice total. On
 * save, isValid checks the amounts and ledger names, the entries are filled from the fields, and
 * onSave receives them.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.elveza.R
import `in`.elveza.adapter.ElveZaAutoCompleteAdapter
import `in`.elveza.dao.CustomerDao
import `in`.elveza.databinding.FragmentPosDetailsBottomSheetBinding
import `in`.elveza.pojo.AutoCompleteItemDetail
import `in`.elveza.pojo.PosDetailsResponse
import `in`.elveza.pojo.data_entry.PosDetail
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.CustomAmountEditText

import io.realm.Realm

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * In single mode only the cash ledger is shown, and the saved cash amount is always the full
 * invoice total.
 */
class PosDetailsBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentPosDetailsBottomSheetBinding
    private val TAG = PosDetailsBottomSheetFragment::class.java.simpleName
    /**
     * The -1.0 start value survives only when there are no arguments, and onCreateView then
     * dismisses. When arguments exist but lack the key, Bundle.getDouble gives 0.0.
     */
    private var invoiceTotal = -1.0
    /**
     * Set to the part of the invoice not yet covered just before setAmount uses it. Example: an
     * invoice of 1000 with 250 typed as card leaves 750.
     */
    private var remainingTotal = -1.0
    /**
     * Parses typed amounts in the device locale, where grouping separators are allowed.
     */
    private val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    /**
     * Formats prefilled amounts without grouping, so 1500 is written as 1500 and not 1,500 in a
     * grouping locale.
     */
    private val plainNf: NumberFormat = NumberFormat.getInstance(Locale.getDefault()).apply { isGroupingUsed = false }
    /**
     * Held only in this field and not in the arguments, so a recreated fragment has no listener
     * until setListener is called again.
     */
    private var listener: Listener? = null
    private var realm: Realm? = null

    /**
     * Filled once by setLedgers and used both as dropdown items and as the allowed names in
     * isValid.
     */
    private val cashLedgers = mutableListOf<String>()
    /**
     * Stays empty in single mode because bank ledgers are only loaded in multi mode.
     */
    private val bankLedgers = mutableListOf<String>()

    /**
     * A non-null entry marks its payment method as chosen. handleItemClicked creates the entry,
     * and isValid sets it back to null when its amount is empty.
     */
    private var cash: PosDetail? = null
    private var cheque: PosDetail? = null
    private var card: PosDetail? = null

    private var isMultiPaymentMode: Boolean = false
    private var previousResponse: PosDetailsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            invoiceTotal = it.getDouble(KEY_INVOICE_TOTAL)
            isMultiPaymentMode = it.getBoolean(KEY_IS_MULTI_PAYMENT_MODE)
            // The safe cast yields null when the stored parcelable is of another type, which is
            // treated like having no earlier response.
            previousResponse = it.getParcelable<Parcelable>(KEY_PREVIOUS_RESPONSE) as? PosDetailsResponse
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pos_details_bottom_sheet, container, false)

        // Checked after inflating but before any view setup. The null return leaves the dismissed
        // dialog with no content.
        if (invoiceTotal < 0) {
            Toast.makeText(context, "Invalid invoice total", Toast.LENGTH_SHORT).show()
            dismiss()
            return null
        }

        realm = RealmUtils.getCurrentRealm()
        if (realm == null) {
            Toast.makeText(context, "Sorry, company not found", Toast.LENGTH_SHORT).show()
            dismiss()
            return null
        }

        remainingTotal = invoiceTotal

        // Cheque and card are restored only in multi mode, so a single-mode save sends them as
        // null even if an earlier response had them.
        previousResponse?.let {
            cash = it.cash
            if (isMultiPaymentMode) {
                cheque = it.cheque
                card = it.card
            }
        }

        handlePaymentMode()
        setUpView()
        // Must run before the adapter setup below, because each adapter copies the ledger lists at
        // the moment it is built.
        setLedgers()
        setCashLedgerAdapter()
        if (isMultiPaymentMode) {
            setChequeBankAdapter()
            setCardBankAdapter()
        }

        setListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Each multi-mode field is shown or hidden by the same flag. The cash ledger field is not
     * touched, so it stays visible in both modes.
     */
    private fun handlePaymentMode() {
        if (isMultiPaymentMode) {
            binding.tilCashAmount.visible()
        } else {
            binding.tilCashAmount.gone()
        }

        if (isMultiPaymentMode) {
            binding.txtChequeHeader.visible()
        } else {
            binding.txtChequeHeader.gone()
        }
        if (isMultiPaymentMode) {
            binding.tilChequeBankName.visible()
        } else {
            binding.tilChequeBankName.gone()
        }
        if (isMultiPaymentMode) {
            binding.tilChequeAmount.visible()
        } else {
            binding.tilChequeAmount.gone()
        }
        if (isMultiPaymentMode) {
            binding.tilPartyBankName.visible()
        } else {
            binding.tilPartyBankName.gone()
        }
        if (isMultiPaymentMode) {
            binding.tilChequeNumber.visible()
        } else {
            binding.tilChequeNumber.gone()
        }

        if (isMultiPaymentMode) {
            binding.txtCardHeader.visible()
        } else {
            binding.txtCardHeader.gone()
        }
        if (isMultiPaymentMode) {
            binding.tilCardBankName.visible()
        } else {
            binding.tilCardBankName.gone()
        }
        if (isMultiPaymentMode) {
            binding.tilCardAmount.visible()
        } else {
            binding.tilCardAmount.gone()
        }
        if (isMultiPaymentMode) {
            binding.tilCardNumber.visible()
        } else {
            binding.tilCardNumber.gone()
        }
    }

    /**
     * Refills fields from restored entries, using plainNf so the text can be parsed back by nf. A
     * null ledger name, cheque number or card number becomes empty text.
     */
    private fun setUpView() {
        cash?.let {
            binding.editCashLedger.setText(it.ledgerName ?: "")
            binding.editCashAmount.setText(plainNf.format(it.amount))
        }
        cheque?.let {
            binding.editChequeBankName.setText(it.ledgerName ?: "")
            binding.editChequeAmount.setText(plainNf.format(it.amount))
            binding.editChequeNumber.setText(it.chequeNo ?: "")
            binding.editPartyBankName.setText(it.partyBankName ?: "")
        }
        card?.let {
            binding.editCardBankName.setText(it.ledgerName ?: "")
            binding.editCardAmount.setText(plainNf.format(it.amount))
            binding.editCardNumber.setText(it.cardNo ?: "")
        }
    }

    /**
     * Entries that are null or have an empty name are skipped, so every name in the lists is
     * non-empty.
     */
    private fun setLedgers() {
        CustomerDao.getByGroupList(realm, listOf("Cash-In-Hand"))?.forEach {
            if (it != null && !it.name.isNullOrEmpty()) {
                cashLedgers.add(it.name!!)
            }
        }

        if (isMultiPaymentMode) {
            CustomerDao.getByGroupList(realm, Customer.getBankGroups())?.forEach {
                if (it != null && !it.name.isNullOrEmpty()) {
                    bankLedgers.add(it.name!!)
                }
            }
        }
    }

    private fun setCashLedgerAdapter() {
        val cashItems: ArrayList<AutoCompleteItemDetail> = ArrayList(cashLedgers.size)
        cashLedgers.forEach {
            cashItems.add(AutoCompleteItemDetail(it))
        }

        val adapter = ElveZaAutoCompleteAdapter(context, cashItems)
        binding.editCashLedger.setAdapter(adapter)
        // The name is read from the adapter rather than from cashLedgers, because the position
        // refers to the adapter's current items.
        binding.editCashLedger.onItemClickListener = AdapterView.OnItemClickListener { _, _, position: Int, _ ->
            val ledgerName = adapter.getItem(position)?.name
            handleItemClicked(PaymentMethod.CASH, ledgerName, binding.editCashLedger)
        }
        // Focusing the field opens the dropdown only when handleAutoCompleteFocusChange allows a
        // cash entry.
        binding.editCashLedger.onFocusChangeListener = View.OnFocusChangeListener { _, isFocused: Boolean ->
            handleAutoCompleteFocusChange(isFocused, PaymentMethod.CASH, binding.editCashLedger)
        }
    }

    /**
     * Uses the same pattern as the cash adapter, but its items come from the bank ledgers.
     */
    private fun setChequeBankAdapter() {
        val chequeBankItems: ArrayList<AutoCompleteItemDetail> = ArrayList(bankLedgers.size)
        bankLedgers.forEach {
            chequeBankItems.add(AutoCompleteItemDetail(it))
        }

        val adapter = ElveZaAutoCompleteAdapter(context, chequeBankItems)
        binding.editChequeBankName.setAdapter(adapter)
        binding.editChequeBankName.onItemClickListener = AdapterView.OnItemClickListener { _, _, position: Int, _ ->
            val bankName = adapter.getItem(position)?.name
            handleItemClicked(PaymentMethod.CHEQUE, bankName, binding.editChequeBankName)
        }
        binding.editChequeBankName.onFocusChangeListener = View.OnFocusChangeListener { _, isFocused: Boolean ->
            handleAutoCompleteFocusChange(isFocused, PaymentMethod.CHEQUE, binding.editChequeBankName)
        }
    }

    private fun setCardBankAdapter() {
        val cardBankItems: ArrayList<AutoCompleteItemDetail> = ArrayList(bankLedgers.size)
        bankLedgers.forEach {
            cardBankItems.add(AutoCompleteItemDetail(it))
        }

        val adapter = ElveZaAutoCompleteAdapter(context, cardBankItems)
        binding.editCardBankName.setAdapter(adapter)
        binding.editCardBankName.onItemClickListener = AdapterView.OnItemClickListener { _, _, position: Int, _ ->
            val bankName = adapter.getItem(position)?.name
            handleItemClicked(PaymentMethod.CARD, bankName, binding.editCardBankName)
        }
        binding.editCardBankName.onFocusChangeListener = View.OnFocusChangeListener { _, isFocused: Boolean ->
            handleAutoCompleteFocusChange(isFocused, PaymentMethod.CARD, binding.editCardBankName)
        }
    }

    /**
     * The detail-field guards are only wired in multi mode, since those fields are hidden
     * otherwise.
     */
    private fun setListeners() {
        binding.imgBtnClose.setOnClickListener {
            dismiss()
        }
        if (isMultiPaymentMode) {
            // These guards stop amounts and details from being typed before a ledger or bank is
            // picked for that method.
            binding.editCashAmount.setOnFocusChangeListener { v, hasFocus ->
                handelEditFocusChange(hasFocus, PaymentMethod.CASH, v)
            }
            binding.editChequeAmount.setOnFocusChangeListener { v, hasFocus ->
                handelEditFocusChange(hasFocus, PaymentMethod.CHEQUE, v)
            }
            binding.editPartyBankName.setOnFocusChangeListener { v, hasFocus ->
                handelEditFocusChange(hasFocus, PaymentMethod.CHEQUE, v)
            }
            binding.editChequeNumber.setOnFocusChangeListener { v, hasFocus ->
                handelEditFocusChange(hasFocus, PaymentMethod.CHEQUE, v)
            }
            binding.editCardAmount.setOnFocusChangeListener { v, hasFocus ->
                handelEditFocusChange(hasFocus, PaymentMethod.CARD, v)
            }
            binding.editCardNumber.setOnFocusChangeListener { v, hasFocus ->
                handelEditFocusChange(hasFocus, PaymentMethod.CARD, v)
            }
        }
        binding.btnAddPaymentMethods.setOnClickListener {
            // Focus is dropped from the root view before validating.
            view?.clearFocus()
            if (isValid()) {
                cash?.let {
                    it.posPaymentType = "Cash"
                    it.ledgerName = (binding.editCashLedger.text?.toString()?.trim() ?: "")
                    // In single mode the hidden amount field is ignored, and cash always takes the
                    // whole invoice total.
                    it.amount = if (isMultiPaymentMode) Utils.getDoubleFromEditable(nf, binding.editCashAmount.text) ?: 0.0 else invoiceTotal
                }
                if (isMultiPaymentMode) {
                    cheque?.let {
                        it.posPaymentType = "Bank"
                        it.ledgerName = (binding.editChequeBankName.text?.toString()?.trim() ?: "")
                        it.amount = Utils.getDoubleFromEditable(nf, binding.editChequeAmount.text) ?: 0.0
                        it.partyBankName = (binding.editPartyBankName.text?.toString()?.trim() ?: "")
                        it.chequeNo = (binding.editChequeNumber.text?.toString()?.trim() ?: "")
                    }
                    card?.let {
                        it.posPaymentType = "Card"
                        it.ledgerName = (binding.editCardBankName.text?.toString()?.trim() ?: "")
                        it.amount = Utils.getDoubleFromEditable(nf, binding.editCardAmount.text) ?: 0.0
                        it.cardNo = (binding.editCardNumber.text?.toString()?.trim() ?: "")
                    }
                }

                // Entries that isValid set to null, or that were never picked, are passed on as
                // null.
                val response = PosDetailsResponse(cash, cheque, card)
                listener?.onSave(response)
                dismiss()
            }
        }
    }

    /**
     * A pick is accepted only while the typed amounts sum below the invoice total. Example: with
     * an invoice of 1000 and 1000 already typed as cash, picking a cheque bank is refused.
     */
    private fun handleItemClicked(method: PaymentMethod, ledgerName: String?, view: AppCompatAutoCompleteTextView) {
        if (!ledgerName.isNullOrEmpty()) {
            if (shouldAddMethod()) {
                // Must run before setAmount, which prefills from remainingTotal.
                updateRemainingTotal()
                when (method) {
                    PaymentMethod.CASH -> {
                        if (cash == null) {
                            cash = PosDetail()
                        }
                        view.setText(ledgerName)
                        view.setSelection(ledgerName.length)
                        // In single mode this fills the hidden cash amount with the full total.
                        // compareToInvoiceTotal then finds the sum equal to the invoice.
                        setAmount(binding.editCashAmount)
                    }
                    PaymentMethod.CHEQUE -> {
                        if (cheque == null) {
                            cheque = PosDetail()
                        }
                        view.setText(ledgerName)
                        view.setSelection(ledgerName.length)
                        setAmount(binding.editChequeAmount)
                    }
                    PaymentMethod.CARD -> {
                        if (card == null) {
                            card = PosDetail()
                        }
                        view.setText(ledgerName)
                        view.setSelection(ledgerName.length)
                        setAmount(binding.editCardAmount)
                    }
                }
            } else {
                // On a refused pick, the text is cleared only if the field has lost focus. Focus
                // is then removed so the dropdown cannot be used.
                if (!view.isFocused) {
                    view.setText("")
                }
                view.clearFocus()
            }
        }
    }

    /**
     * Opening a field clears its old error. The dropdown is shown if the method already has an
     * entry or the total still falls short. Otherwise focus is removed, so no new method can start
     * once the invoice is covered.
     */
    private fun handleAutoCompleteFocusChange(hasFocus: Boolean, method: PaymentMethod, view: AppCompatAutoCompleteTextView) {
        if (Utils.isActivityRunning(activity) && hasFocus) {
            val isValid = when (method) {
                PaymentMethod.CASH -> {
                    binding.tilCashLedger.isErrorEnabled = false
                    cash != null
                }
                PaymentMethod.CHEQUE -> {
                    binding.tilChequeBankName.isErrorEnabled = false
                    cheque != null
                }
                PaymentMethod.CARD -> {
                    binding.tilCardBankName.isErrorEnabled = false
                    card != null
                }
            }

            if (isValid || shouldAddMethod()) {
                view.showDropDown()
            } else {
                view.clearFocus()
            }
        }
    }

    /**
     * An amount or detail field cannot keep focus while its ledger or bank name is blank. The hint
     * error is shown only while the total still falls short, because no new method could be added
     * otherwise.
     */
    private fun handelEditFocusChange(hasFocus: Boolean, method: PaymentMethod, view: View) {
        if (Utils.isActivityRunning(activity) && hasFocus) {
            val isInvalid = when (method) {
                PaymentMethod.CASH -> binding.editCashLedger.text?.toString()?.trim().isNullOrEmpty()
                PaymentMethod.CHEQUE -> binding.editChequeBankName.text?.toString()?.trim().isNullOrEmpty()
                PaymentMethod.CARD -> binding.editCardBankName.text?.toString()?.trim().isNullOrEmpty()
            }

            if (isInvalid) {
                view.clearFocus()
                if (shouldAddMethod()) {
                    when (method) {
                        PaymentMethod.CASH -> binding.tilCashLedger.error = "Select a cash ledger first"
                        PaymentMethod.CHEQUE -> binding.tilChequeBankName.error = "Select a bank first"
                        PaymentMethod.CARD -> binding.tilCardBankName.error = "Select a bank first"
                    }
                }
            }
        }
    }

    /**
     * Hidden fields are included, and empty or unparsable text counts as 0. Example: cash 600,
     * cheque empty, card 150 gives 750.
     */
    private fun getCurrentTotal(): Double {
        val cash = Utils.getDoubleFromEditable(nf, binding.editCashAmount.text) ?: 0.0
        val cheque = Utils.getDoubleFromEditable(nf, binding.editChequeAmount.text) ?: 0.0
        val card = Utils.getDoubleFromEditable(nf, binding.editCardAmount.text) ?: 0.0
        return (cash + cheque + card)
    }

    /**
     * Sums through BigDecimal.valueOf, which uses each double's shortest decimal text. This way
     * 0.1 plus 0.2 compares equal to an invoice of 0.3, where plain doubles would not. compareTo
     * ignores scale and returns negative, zero or positive.
     */
    private fun compareToInvoiceTotal(): Int {
        val amounts = listOf(binding.editCashAmount.text, binding.editChequeAmount.text, binding.editCardAmount.text)
        val sum = amounts.fold(BigDecimal.ZERO) { acc, e -> acc.add(BigDecimal.valueOf(Utils.getDoubleFromEditable(nf, e) ?: 0.0)) }
        return sum.compareTo(BigDecimal.valueOf(invoiceTotal))
    }

    /**
     * Uses the double sum, so it reports true exactly while the entered amounts stay below the
     * invoice total.
     */
    private fun shouldAddMethod(): Boolean {
        val currentTotal = getCurrentTotal()
        return invoiceTotal > currentTotal
    }

    private fun updateRemainingTotal() {
        val currentTotal = getCurrentTotal()
        remainingTotal = invoiceTotal - currentTotal
    }

    /**
     * Only an empty field is prefilled, so an amount already typed is never overwritten. Example:
     * with an invoice of 1000 and 600 entered as cash, picking a cheque bank fills the cheque
     * amount with 400.
     */
    private fun setAmount(text: CustomAmountEditText) {
        val amount = text.text?.toString()
        if (amount.isNullOrEmpty()) {
            text.setText(plainNf.format(remainingTotal))
            val filledAmount = text.text?.toString()?.trim()
            if (!filledAmount.isNullOrEmpty()) {
                text.setSelection(filledAmount.length)
            }
        }
    }

    /**
     * The checks run in this order: no method chosen, then total over the invoice, then total
     * under it, then each method's ledger. An excess total stops at once. A short total only marks
     * the result invalid, so the ledger errors below still show.
     */
    private fun isValid(): Boolean {
        var isValid = true
        binding.tilCashLedger.isErrorEnabled = false
        binding.tilChequeBankName.isErrorEnabled = false
        binding.tilCardBankName.isErrorEnabled = false

        if (cash == null && cheque == null && card == null) {
            Toast.makeText(context, "Please enter at-least one payment method", Toast.LENGTH_SHORT).show()
            return false
        }

        val totalComparison = compareToInvoiceTotal()
        if (totalComparison > 0) {
            Toast.makeText(context, "Total amount exceeds invoice amount", Toast.LENGTH_SHORT).show()
            return false
        }

        if (totalComparison < 0) {
            isValid = false
            Toast.makeText(context, "Total amount must be equal to invoice amount", Toast.LENGTH_SHORT).show()
        }

        // A chosen method with an empty amount is dropped, and its ledger text is cleared instead
        // of being reported as an error.
        if (cash != null) {
            val amount = binding.editCashAmount.text?.toString()?.trim()
            if (amount.isNullOrEmpty()) {
                binding.editCashLedger.setText("")
                cash = null
            } else {
                val ledgerName = binding.editCashLedger.text?.toString()?.trim()
                if (ledgerName.isNullOrEmpty()) {
                    binding.tilCashLedger.error = "Ledger name must not be empty"
                    isValid = false
                } else {
                    // The name must match a loaded ledger exactly after trimming, so text typed by
                    // hand that matches no ledger is refused.
                    if (!cashLedgers.contains(ledgerName)) {
                        binding.tilCashLedger.error = "Please enter a valid ledger name"
                        isValid = false
                    }
                }
            }
        }

        // Cheque and card are checked only in multi mode.
        if (isMultiPaymentMode) {
            if (cheque != null) {
                val amount = binding.editChequeAmount.text?.toString()?.trim()
                if (amount.isNullOrEmpty()) {
                    binding.editChequeBankName.setText("")
                    cheque = null
                } else {
                    val bankName = binding.editChequeBankName.text?.toString()?.trim()
                    if (bankName.isNullOrEmpty()) {
                        binding.tilChequeBankName.error = "Bank name must not be empty"
                        isValid = false
                    } else {
                        if (!bankLedgers.contains(bankName)) {
                            binding.tilChequeBankName.error = "Please enter a valid bank name"
                            isValid = false
                        }
                    }
                }
            }

            // Unlike cash and cheque, a card bank error ends validation at once.
            if (card != null) {
                val amount = binding.editCardAmount.text?.toString()?.trim()
                if (amount.isNullOrEmpty()) {
                    binding.editCardBankName.setText("")
                    card = null
                } else {
                    val bankName = binding.editCardBankName.text?.toString()?.trim()
                    if (bankName.isNullOrEmpty()) {
                        binding.tilCardBankName.error = "Bank name must not be empty"
                        return false
                    } else {
                        if (!bankLedgers.contains(bankName)) {
                            binding.tilCardBankName.error = "Please enter a valid bank name"
                            return false
                        }
                    }
                }
            }
        }

        return isValid
    }

    /**
     * Must be called before the user saves, or the response is dropped.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Declared as a fun interface so callers can pass a lambda. onSave is called once per
     * successful save, just before the sheet is dismissed.
     */
    fun interface Listener {
        fun onSave(response: PosDetailsResponse?)
    }

    /**
     * Selects which ledger field, amount field, entry and error text the shared handlers work on.
     */
    enum class PaymentMethod {
        CASH, CHEQUE, CARD
    }

    companion object {
        private const val KEY_INVOICE_TOTAL = "invoiceTotal"
        private const val KEY_IS_MULTI_PAYMENT_MODE = "isMultiPaymentMode"
        private const val KEY_PREVIOUS_RESPONSE = "previousResponse"

        @JvmStatic
        fun newInstance(invoiceTotal: Double, isMultiPaymentMode: Boolean, previousResponse: PosDetailsResponse?): PosDetailsBottomSheetFragment {
            val fragment = PosDetailsBottomSheetFragment()

            val args = Bundle().apply {
                putDouble(KEY_INVOICE_TOTAL, invoiceTotal)
                putBoolean(KEY_IS_MULTI_PAYMENT_MODE, isMultiPaymentMode)
                putParcelable(KEY_PREVIOUS_RESPONSE, previousResponse)
            }
            fragment.arguments = args

            return fragment
        }
    }
}

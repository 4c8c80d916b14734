/*
 * Collects a beneficiary name, an account number typed twice and an IFSC code, validates them, and
 * submits them through AddBankVM to add a bank account. Text watchers re-check the fields on every
 * edit, clear that field's error, and switch the save button between enabled and disabled styles.
 * On save, a request whose setPrimary flag is true first goes through a confirmation sheet.
 * Otherwise it goes straight to a network check and then the add call. The add call opens a status
 * sheet under getCustomTag(). The bankList observer later finds that sheet by the same tag to show
 * success or failure, or swaps it for an info sheet when the account already exists.
 */
package `in`.elveza.addbank.presentation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import `in`.elveza.R
import `in`.elveza.addbank.data.PaymentServiceApi
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.BankAccountDetailsRequest
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.addbank.presentation.bankaccountconfirmation.BankAccountOperationConfirmationBottomSheet
import `in`.elveza.addbank.presentation.bankaccountconfirmation.ConfirmOperation
import `in`.elveza.addbank.presentation.common.PaymentBaseFullScreenFragment
import `in`.elveza.databinding.FragmentAddBankLayoutBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.utils.checkForNetworkAndMakeCall
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import javax.inject.Inject

class AddBankFragment : PaymentBaseFullScreenFragment<FragmentAddBankLayoutBinding>(),
    TextWatcher, BankAccountOperationConfirmationBottomSheet.Callback {

    /**
     * Compared without regard to case against the error message from bankList to detect a
     * duplicate account.
     */
    private val alreadyExistMessage = "Bank Account already present"

    @Inject
    lateinit var service: PaymentServiceApi

    @Inject
    lateinit var customViewModelFactory: PaymentViewModelFactory

    override fun getCustomTag(): String =
        "AddBankFragment"

    /**
     * The factory lambda reads customViewModelFactory, so injection in onCreate must finish before
     * addBankVM is first touched.
     */
    private val addBankVM: AddBankVM by viewModels { customViewModelFactory }

    override fun getFragmentVM(): BaseFragmentVM =
        addBankVM

    override fun getCurrentScreen(): String =
        "AddBankAccountDetails"

    override fun getScreenTitle(): String =
        getString(R.string.add_bank_account_screen_title)

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_bank_layout
    }

    /**
     * Clearing each Editable fires the text watchers, so errors are reset and the save button is
     * disabled again.
     */
    fun clearAllFields() {
        binding.nameInputLayout.editText?.text?.clear()
        binding.accountNumberLayout.editText?.text?.clear()
        binding.reAccountNumberLayout.editText?.text?.clear()
        binding.ifscLayout.editText?.text?.clear()
        binding.nameText.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and before any access to addBankVM, because the lateinit
        // fields would throw if read before injection.
        Injector.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_layout, container, false)
        // A missing or null argument passes null to init, which leaves the form to start from
        // whatever the view model holds.
        val paymentRequest: PaymentRequest? =
            arguments?.getSerializable(KEY_PAYMENT_REQUEST) as? PaymentRequest?
        addBankVM.init(paymentRequest)
        // The observer is registered before the watchers are attached and before the initial
        // checkAllInputs, so the button state reflects the fields as they stand after this setup.
        observerForDataChanges()
        val eventMap = mutableMapOf<String, String>()
        eventMap["SheetType"] = "AddBankAccount"
        logScreenViewEvent(eventMap)
        // input ifsc as CAPITAL
        binding.ifsc.filters = binding.ifsc.filters + InputFilter.AllCaps()
        // Attaching one shared watcher to all four fields makes onTextChanged the single place
        // where errors reset and the button state is recomputed.
        setCheckChangeListener()
        checkAllInputs()
        observeChange()
        setClickListener()
        return binding.root
    }

    private fun setCheckChangeListener() {
        binding.nameText.addTextChangedListener(this)
        binding.accountNumber.addTextChangedListener(this)
        binding.reAccountNumber.addTextChangedListener(this)
        binding.ifsc.addTextChangedListener(this)
    }

    private fun setClickListener() {
        binding.saveBtn.setOnClickListener {
            val eventMap = mutableMapOf<String, String>()
            eventMap["CTATag"] = "AddBankAccountDetails"
            logEvent("Submit", eventMap)
            // The checks short-circuit left to right, so only the first failing rule shows an
            // error. For example, an empty name stops the chain before the account length or IFSC
            // format is looked at.
            if (isValidInput(true) && isValidAccountNumber() && isAccountNumberSame() && isValidIfscCode()) {
                val paymentRequest = addBankVM.initialPaymentRequest.value
                if (paymentRequest?.setPrimary == true) {
                    launchBankAccountOperationConfirmationBottomSheet()
                } else {
                    context.checkForNetworkAndMakeCall {
                        addBankCTAClicked()
                    }
                }
            }
        }
    }

    private fun observeChange() {
        // SUCCESS always sets RESULT_OK with the current screen as "ReferralScreen", even when the
        // list is empty. The status sheet is only moved to SUCCESS when the list has items.
        addBankVM.bankList.observe(viewLifecycleOwner) { it: Resource<out List<BankAccountDetails>?> ->
            if (it.status == Status.SUCCESS) {
                activity?.let {
                    val intent = Intent()
                    intent.putExtra("ReferralScreen", currentScreen)
                    it.setResult(Activity.RESULT_OK, intent)
                }
                if (Utils.isNotEmpty(it.data)) { // Update with success
                    updateStatus(AddBankAccountStatusBottomSheet.Status.SUCCESS)
                }
            } else if (it.status == Status.ERROR) {
                val message = it.message
                when {
                    // The duplicate case closes the processing sheet and shows an info sheet.
                    // Choosing to add a new bank there wipes the form for another entry.
                    alreadyExistMessage.equals(message, true) -> {
                        val type = BankInfoBottomSheet.Type.ADD_NEW_BANK
                        (childFragmentManager.findFragmentByTag(getCustomTag()) as? AddBankAccountStatusBottomSheet)?.dismiss()
                        BankInfoBottomSheet.showDialog(type, "",childFragmentManager, currentScreen, object : BankInfoBottomSheet.Listener {
                            override fun addNewBank(bottomSheetDialog: BottomSheetDialogFragment) {
                                clearAllFields()
                                bottomSheetDialog.dismiss()
                            }

                            override fun addBank(bottomSheetDialog: BottomSheetDialogFragment) {
                                TODO("Not yet implemented")
                            }

                        })
                    }

                    else -> {
                        // Any other error, including a null message, moves the existing status
                        // sheet to FAILED with the server message.
                        updateStatus(
                            AddBankAccountStatusBottomSheet.Status.FAILED,
                            message
                        )
                    }
                }

            }
        }
    }

    private fun observerForDataChanges() {
        // Prefills both account number fields with the same stored number, so a prefilled form
        // passes the match check.
        addBankVM.initialPaymentRequest.observe(viewLifecycleOwner) {
            binding.nameInputLayout.editText?.setText(it?.accountDetails?.beneficiaryName)
            binding.accountNumberLayout.editText?.setText(it?.accountDetails?.accountNumber)
            binding.reAccountNumberLayout.editText?.setText(it?.accountDetails?.accountNumber)
            binding.ifscLayout.editText?.setText(it?.accountDetails?.ifscCode)
            binding.nameText.requestFocus()
        }
    }

    /**
     * Finds the status sheet by getCustomTag(); if none is showing, the call does nothing.
     */
    private fun updateStatus(
        status: AddBankAccountStatusBottomSheet.Status,
        message: String? = null
    ) {
        val fragment =
            childFragmentManager.findFragmentByTag(getCustomTag()) as? AddBankAccountStatusBottomSheet

        fragment?.updateStatus(status, message)
    }

    /**
     * Checks the trimmed name, account number, re-entered number and IFSC in that order and
     * returns at the first empty one. With showError false it only reports validity, which
     * checkAllInputs uses to enable the button.
     */
    private fun isValidInput(showError: Boolean): Boolean {
        val accountHolderName = binding.nameText.text?.toString()?.trim()
        val accountNumber = binding.accountNumber.text?.toString()?.trim()
        val reAccountNumber = binding.reAccountNumber.text?.toString()?.trim()
        val ifscCode: String? = binding.ifsc.text?.toString()?.trim()
        if (accountHolderName.isNullOrEmpty()) {
            if (showError) setError(
                binding.nameInputLayout,
                context.getString(R.string.enter_account_holder_name)
            )
            return false
        }
        if (accountNumber.isNullOrEmpty()) {
            if (showError) setError(
                binding.accountNumberLayout,
                context.getString(R.string.enter_account_number)
            )
            return false
        }
        if (reAccountNumber.isNullOrEmpty()) {
            if (showError) setError(
                binding.reAccountNumberLayout,
                context.getString(R.string.enter_account_number)
            )
            return false
        }
        if (ifscCode.isNullOrEmpty()) {
            if (showError) setError(
                binding.ifscLayout,
                context.getString(R.string.enter_ifsc_code)
            )
            return false
        }
        return true
    }

    /**
     * Only rejects non-empty numbers shorter than six characters: "12345" fails, while "123456"
     * passes.
     */
    private fun isValidAccountNumber(): Boolean {
        val accountNumber = binding.accountNumber.text?.toString()?.trim()
        if (!accountNumber.isNullOrEmpty() && accountNumber.length < 6) {
            setError(
                binding.accountNumberLayout,
                context.getString(R.string.enter_valid_account_number)
            )
            return false
        }
        return true
    }

    /**
     * Empty values pass here, because isValidInput has already rejected them earlier in the save
     * chain.
     */
    private fun isAccountNumberSame(): Boolean {
        val accountNumber = binding.accountNumber.text?.toString()?.trim()
        val reAccountNumber = binding.reAccountNumber.text?.toString()?.trim()
        if (!accountNumber.isNullOrEmpty() && !reAccountNumber.isNullOrEmpty() && !accountNumber.contentEquals(
                reAccountNumber
            )
        ) {
            setError(
                binding.reAccountNumberLayout,
                context.getString(R.string.enter_account_does_not_match)
            )
            return false
        }
        return true
    }

    /**
     * Regex.matches needs the whole input to match. "ABCD0123456" (four letters, a zero, six
     * letters or digits) passes, while a twelve-character code or one with a non-zero fifth
     * character fails. The AllCaps filter turns typed lowercase into capitals before this runs.
     */
    private fun isValidIfscCode(): Boolean {
        val ifscCode: String? = binding.ifsc.text?.toString()?.trim()
        if (!Regex(ifscCodeRegex).matches(ifscCode ?: "")) {
            setError(
                binding.ifscLayout,
                context.getString(R.string.enter_valid_ifsc_number)
            )
            return false
        }
        return true
    }

    private fun setError(layout: TextInputLayout, msg: String) {
        layout.error = msg
        layout.isErrorEnabled = true
    }

    /**
     * Undoes setError, so the error text and its reserved space both go away.
     */
    private fun resetInputLayout(layout: TextInputLayout) {
        layout.error = ""
        layout.isErrorEnabled = false
    }

    /**
     * The view model call starts first, and then the PROCESSING sheet is shown under
     * getCustomTag(). That tag is what updateStatus and the duplicate branch in observeChange use
     * to find this sheet later.
     */
    private fun addBankCTAClicked() {
        addBankApiImpl()
        AddBankAccountStatusBottomSheet.showDialog(
            AddBankAccountStatusBottomSheet.Status.PROCESSING,
            childFragmentManager,
            getCustomTag(),
            currentScreen,
            object : AddBankAccountStatusBottomSheet.Listener {
                // Retry only closes the sheet; the user must press save again to resend.
                override fun onRetry(bottomSheetDialog: AddBankAccountStatusBottomSheet) {
                    bottomSheetDialog.dismiss()
                }

                override fun onDismiss(
                    status: AddBankAccountStatusBottomSheet.Status?,
                    bottomSheetDialog: AddBankAccountStatusBottomSheet
                ) {
                    // Only a SUCCESS status finishes the host activity. Any other status just
                    // closes the sheet and leaves the form for editing.
                    bottomSheetDialog.dismiss()
                    if (AddBankAccountStatusBottomSheet.Status.SUCCESS == status) {
                        activity?.finish()
                    }
                }
            })
    }

    private fun addBankApiImpl() {
        addBankVM.onAddBankClicked(getBankAccountDetailsRequest())
    }

    /**
     * Values are passed by position as IFSC, account number, then name, matching the order
     * BankAccountDetailsRequest is given here.
     */
    private fun getBankAccountDetailsRequest(): BankAccountDetailsRequest {
        val ifscCode = Utils.getStringFromEditText(binding.ifsc)
        val accountNumber = Utils.getStringFromEditText(binding.accountNumber)
        val name = Utils.getStringFromEditText(binding.nameText)
        return BankAccountDetailsRequest(ifscCode, accountNumber, name)
    }

    /**
     * Uses isValidInput(false), so the button only needs all four fields non-empty. Length, match
     * and IFSC format are checked on click.
     */
    private fun checkAllInputs() {
        val valid = isValidInput(false)
        binding.saveBtn.isEnabled = valid
        if (valid) {
            // outlineSpotShadowColor exists only from API 28, so older devices get just the
            // background colour change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.saveBtn.outlineSpotShadowColor = ContextCompat.getColor(
                    binding.saveBtn.context,
                    R.color.primary
                )
            }
            binding.saveBtn.setBackgroundColor(
                ResourcesCompat.getColor(
                    binding.saveBtn.resources,
                    R.color.primary,
                    null
                )
            )
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.saveBtn.outlineSpotShadowColor = ContextCompat.getColor(
                    binding.saveBtn.context,
                    android.R.color.transparent
                )
            }
            binding.saveBtn.setBackgroundColor(
                ResourcesCompat.getColor(
                    binding.saveBtn.resources,
                    R.color.black_light,
                    null
                )
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Ignored
    }

    /**
     * Works out which field changed by comparing the hash of the changed text with each field's
     * current text. The first match has its error cleared, and the button state is then recomputed
     * whichever field changed.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val id = s.hashCode()
        when {
            id == binding.nameText.text.hashCode() -> resetInputLayout(binding.nameInputLayout)
            id == binding.accountNumber.text.hashCode() ->
                resetInputLayout(binding.accountNumberLayout)
            id == binding.reAccountNumber.text.hashCode() ->
                resetInputLayout(binding.reAccountNumberLayout)
            id == binding.ifsc.text.hashCode() -> resetInputLayout(binding.ifscLayout)
        }
        checkAllInputs()
    }

    override fun afterTextChanged(s: Editable?) {
        // Ignored
    }

    /**
     * Rebuilds the entered values as BankAccountDetails so the confirmation sheet can show them.
     * The user's answer comes back through onPrimaryActionPerformed or onSecondaryActionPerformed.
     */
    private fun launchBankAccountOperationConfirmationBottomSheet() {
        val bankAccountDetailsRequest = getBankAccountDetailsRequest()
        val bankAccountDetails = BankAccountDetails(
            ifscCode = bankAccountDetailsRequest.ifscCode,
            accountNumber = bankAccountDetailsRequest.accountNumber,
            beneficiaryName = bankAccountDetailsRequest.beneficiaryName
        )
        BankAccountOperationConfirmationBottomSheet.showDialog(
            ConfirmOperation.SET_PRIMARY,
            bankAccountDetails,
            childFragmentManager,
            TAG_CONFIRM_SET_PRIMARY_BANK_ACCOUNT,
            currentScreen
        )
    }

    override fun onPrimaryActionPerformed(
        operation: ConfirmOperation,
        bankAccountDetails: BankAccountDetails,
        dialogFragment: DialogFragment
    ) {
        // For SET_PRIMARY, both the dismissal and the add call run inside the network-check
        // lambda. Any other operation only closes the dialog.
        if (ConfirmOperation.SET_PRIMARY == operation) {
            context.checkForNetworkAndMakeCall {
                dialogFragment.dismiss()
                addBankCTAClicked()
            }
        } else {
            dialogFragment.dismiss()
        }
    }

    /**
     * Declining the confirmation just closes it and leaves the form filled.
     */
    override fun onSecondaryActionPerformed(
        operation: ConfirmOperation,
        bankAccountDetails: BankAccountDetails,
        dialogFragment: DialogFragment
    ) {
        dialogFragment.dismiss()
    }

    companion object {

        const val KEY_PAYMENT_REQUEST = "KEY_PAYMENT_REQUEST"

        private const val TAG_CONFIRM_SET_PRIMARY_BANK_ACCOUNT =
            "TAG_CONFIRM_SET_PRIMARY_BANK_ACCOUNT"

        /**
         * Used with Regex.matches, which checks the whole string, so the leading anchor alone
         * already ties the match to the full input.
         */
        private const val ifscCodeRegex = "^[A-Z]{4}0[A-Z0-9]{6}"

        /**
         * Stores the request under KEY_PAYMENT_REQUEST, where onCreateView reads it back; a null
         * default still writes the key.
         */
        fun newInstance(
            paymentRequest: PaymentRequest? = null
        ): AddBankFragment {
            val fragment = AddBankFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_PAYMENT_REQUEST, paymentRequest)
            fragment.arguments = bundle
            return fragment
        }
    }
}

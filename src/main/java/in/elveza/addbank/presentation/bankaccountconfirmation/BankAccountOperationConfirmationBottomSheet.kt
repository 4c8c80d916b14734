/*
 * Shows a cancellable bottom sheet asking the user to confirm either deleting a bank account or
 * making it primary, chosen by a ConfirmOperation. showDialog packs the operation and account into
 * arguments, onCreate reads them back, and onViewCreated sets the title and hosts a
 * BankAccountConfirmationFragment in a child container. That child calls back through
 * BankAccountConfirmationFragment.Callback, and each click is logged and forwarded, with the
 * operation, account and this sheet, to a Callback taken from the parent fragment or else the host
 * activity.
 */
package `in`.elveza.addbank.presentation.bankaccountconfirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import `in`.elveza.R
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.DeleteAccountConfirmationBottomSheetLayoutBinding
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen

class BankAccountOperationConfirmationBottomSheet : BasePaymentBottomSheetDialogFragment<DeleteAccountConfirmationBottomSheetLayoutBinding>(), BankAccountConfirmationFragment.Callback {
    /**
     * Reads confirmOperation, so it is valid only after onCreate has set that field; any earlier
     * access throws UninitializedPropertyAccessException.
     */
    override val sheetType: String get() {
        return when(confirmOperation){
            ConfirmOperation.DELETE -> {
                "DeleteBankAccountConfirmation"
            }
            ConfirmOperation.SET_PRIMARY -> {
                "PrimaryBankAccountConfirmation"
            }
        }
    }

    companion object {

        private const val KEY_CONFIRM_OPERATION = "KEY_CONFIRM_OPERATION"

        private const val KEY_BANK_ACCOUNT_DETAILS = "KEY_BANK_ACCOUNT_DETAILS"

        private const val TAG_CONFIRM_DELETE_BANK_ACCOUNT = "TAG_CONFIRM_DELETE_BANK_ACCOUNT"

        @JvmStatic
        fun showDialog(operation: ConfirmOperation, bankAccountDetails: BankAccountDetails, fm: FragmentManager, tag: String, referrerScreenName: String) {
            // show commits a transaction, and committing after the manager has saved state throws
            // IllegalStateException, so in that case the request is silently dropped rather than
            // deferred.
            if (!fm.isStateSaved) {
                val bottomSheet = BankAccountOperationConfirmationBottomSheet()
                bottomSheet.arguments = Bundle().apply {
                    putSerializable(KEY_CONFIRM_OPERATION, operation)
                    putSerializable(KEY_BANK_ACCOUNT_DETAILS, bankAccountDetails)
                }
                bottomSheet.addOrUpdateReferralScreen(referrerScreenName)
                bottomSheet.isCancelable = true
                bottomSheet.show(fm, tag)
            }
        }
    }

    private lateinit var callback: Callback

    private lateinit var confirmOperation: ConfirmOperation

    private lateinit var bankAccountDetails: BankAccountDetails

    override fun getFragmentVM(): BaseFragmentVM {
        return BankAccountOperationConfirmationBottomSheetViewModel()
    }

    override fun getCurrentScreen(): String {
        return "BankAccountBottomSheet"
    }

    override fun getCustomTag(): String {
        return "BankAccountOperationConfirmationBottomSheet"
    }

    override fun getLayoutId(): Int {
        return R.layout.delete_account_confirmation_bottom_sheet_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host activity as the callback
        callback = if (parentFragment is Callback) {
            parentFragment as Callback
        } else {
            // If neither the parent fragment nor the context implements Callback, this cast throws
            // ClassCastException at attach time.
            context as Callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the sheet has no arguments, so instances must be created
        // through showDialog.
        confirmOperation = requireArguments().getSerializable(KEY_CONFIRM_OPERATION) as ConfirmOperation
        bankAccountDetails = requireArguments().getSerializable(KEY_BANK_ACCOUNT_DETAILS) as BankAccountDetails
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        // Runs on every view creation, so a recreated view swaps whatever child was restored into
        // the container for a fresh one.
        addBankAccountConfirmationFragment(bankAccountDetails)
        logScreenViewEvent()
    }

    private fun setUpViews() {
        binding.buttonCancel.setOnClickListener { dismiss() }
    }

    private fun addBankAccountConfirmationFragment(bankAccountDetails: BankAccountDetails) {
        binding.textTitle.text = when (confirmOperation) {
            ConfirmOperation.DELETE -> {
                getString(R.string.confirm_delete_bank_account_bs_title)
            }
            ConfirmOperation.SET_PRIMARY -> {
                getString(R.string.confirm_primary_account_title)
            }
        }
        childFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, BankAccountConfirmationFragment.newInstance(bankAccountDetails, confirmOperation, currentScreen), TAG_CONFIRM_DELETE_BANK_ACCOUNT).addToBackStack(null).commit()
    }

    /**
     * Primary and secondary mean opposite things per operation: for DELETE the primary button is
     * logged as Cancel with CTATag No, for SET_PRIMARY as Confirm, so the callback must read the
     * action through the operation it receives.
     */
    override fun onPrimaryActionClicked(bankAccount: BankAccountDetails) {
        when(confirmOperation) {
            ConfirmOperation.DELETE -> {
                logEventWithMetaData("Cancel", mutableMapOf<String, Any>().apply { put("CTATag", "No") })
            }
            ConfirmOperation.SET_PRIMARY -> {
                logEventWithMetaData("Confirm")
            }
        }
        callback.onPrimaryActionPerformed(confirmOperation, bankAccount, this)
    }

    /**
     * Mirror of onPrimaryActionClicked: for DELETE this is the Confirm path with CTATag Yes, for
     * SET_PRIMARY the Cancel path.
     */
    override fun onSecondaryActionClicked(bankAccount: BankAccountDetails) {
        when(confirmOperation) {
            ConfirmOperation.DELETE -> {
                logEventWithMetaData("Confirm", mutableMapOf<String, Any>().apply { put("CTATag", "Yes") })
            }
            ConfirmOperation.SET_PRIMARY -> {
                logEventWithMetaData("Cancel")
            }
        }
        callback.onSecondaryActionPerformed(confirmOperation, bankAccount, this)
    }

    /**
     * Implemented by the parent fragment or host activity; sourceFragment is this sheet, so the
     * receiver can dismiss it.
     */
    interface Callback {
        fun onPrimaryActionPerformed(confirmOperation: ConfirmOperation, bankAccountDetails: BankAccountDetails, sourceFragment: DialogFragment)

        fun onSecondaryActionPerformed(confirmOperation: ConfirmOperation, bankAccountDetails: BankAccountDetails, sourceFragment: DialogFragment)
    }
}

/*
 * Runs a two-step bottom sheet for choosing a primary bank account: a selection list, then a
 * confirmation screen, both hosted as child fragments in one container. Each step change updates
 * the title, the back button's visibility and the analytics sheet name, then logs a screen view;
 * sheetType exposes that name. The child fragments call back into this sheet, which forwards
 * confirmation and successful bank additions to a Callback. That Callback is taken from the parent
 * fragment or the host context in onAttach. Adding a new account opens another activity for a
 * result.
 */
package `in`.elveza.addbank.presentation.selectbankaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import `in`.elveza.R
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.BankAccountDetailsRequest
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.addbank.presentation.PaymentBankActivity
import `in`.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragment
import `in`.elveza.addbank.presentation.bankaccountconfirmation.ConfirmOperation
import `in`.elveza.addbank.presentation.banklist.BankAccountSelectionFragment
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.SelectBankAccountBottomSheetLayoutBinding
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen

class SelectBankAccountBottomSheet : BasePaymentBottomSheetDialogFragment<SelectBankAccountBottomSheetLayoutBinding>(),
    BankAccountSelectionFragment.Callback, BankAccountConfirmationFragment.Callback {

    /**
     * Stays null when neither the parent fragment nor the context implements Callback; confirm and
     * add-bank results are then dropped.
     */
    private var listenerCallback: Callback? = null
    /**
     * Every path through onViewCreated sets this. Reading sheetType before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analyticsAttrCurrentSheetName: String

    companion object {
        private const val TAG_BANK_ACCOUNT_LIST = "BankAccountSelectionFragment"
        private const val TAG_CONFIRM_BANK_ACCOUNT = "BankAccountConfirmationFragment"
        private const val REQUEST_CODE_ADD_BANK_ACCOUNT: Int = 123

        @JvmStatic
        fun showDialog(fm: FragmentManager, tag: String, referrerScreenName: String) {
            // Showing after state is saved would throw IllegalStateException, so the request is
            // silently skipped.
            if (fm.isStateSaved) return
            val newSheetFragment = SelectBankAccountBottomSheet()
            newSheetFragment.addOrUpdateReferralScreen(referrerScreenName)
            newSheetFragment.show(fm, tag)
        }
    }

    override fun onAttach(context: Context) {
        when {
            // The parent fragment is checked first, so a parent callback wins over the activity.
            parentFragment is Callback -> listenerCallback = parentFragment as Callback
            context is Callback -> listenerCallback = context
        }
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.select_bank_account_bottom_sheet_layout

    override fun getCustomTag(): String = "SelectBankAccountBottomSheet"

    override fun getCurrentScreen(): String = "BankAccountBottomSheet"

    override fun getFragmentVM(): BaseFragmentVM = SelectBankAccountBottomSheetViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means a fresh sheet. Otherwise the restored child back stack already holds
        // the steps, and only the header is rebuilt: a count of 2 means confirmation is on top,
        // and 1 means only the list.
        if (savedInstanceState == null) {
            addBankAccountListFragment()
        } else if (childFragmentManager.backStackEntryCount > 1) {
            binding.textTitle.text = getString(R.string.confirm_primary_account_title)
            binding.buttonBack.visibility = View.VISIBLE
            analyticsAttrCurrentSheetName = "PrimaryBankAccountConfirmation"
        } else {
            binding.textTitle.text = getString(R.string.select_bank_account_bs_title)
            binding.buttonBack.visibility = View.GONE
            analyticsAttrCurrentSheetName = "PrimaryBankAccountSelection"
        }
        setUpViews()
    }

    private fun addBankAccountListFragment() {
        binding.textTitle.text = getString(R.string.select_bank_account_bs_title)
        // The list is itself added to the back stack, so the count starts at 1. Confirmation
        // raises it to 2.
        childFragmentManager.beginTransaction()
            .add(
                binding.fragmentContainer.id,
                BankAccountSelectionFragment.newInstance(currentScreen),
                TAG_BANK_ACCOUNT_LIST
            )
            .addToBackStack(null)
            .commit()
        binding.buttonBack.visibility = View.GONE
        analyticsAttrCurrentSheetName = "PrimaryBankAccountSelection"
        logScreenViewEvent()
    }

    private fun addBankAccountConfirmationFragment(bankAccount: BankAccountDetails) {
        binding.textTitle.text = getString(R.string.confirm_primary_account_title)
        // replace plus addToBackStack lets a pop remove the confirmation and bring back the list.
        childFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                BankAccountConfirmationFragment.newInstance(
                    bankAccount,
                    ConfirmOperation.SET_PRIMARY,
                    currentScreen
                ),
                TAG_CONFIRM_BANK_ACCOUNT
            )
            .addToBackStack(null)
            .commit()
        binding.buttonBack.visibility = View.VISIBLE
        analyticsAttrCurrentSheetName = "PrimaryBankAccountConfirmation"
        logScreenViewEvent()
    }

    private fun setUpViews() {
        binding.buttonBack.setOnClickListener {
            // The guard stops the back button from popping the list entry, which would leave the
            // container empty.
            if (childFragmentManager.backStackEntryCount > 1) {
                logEventWithMetaData("BackButton")
                childFragmentManager.popBackStack()
                binding.buttonBack.visibility = View.GONE
                binding.textTitle.text = getString(R.string.select_bank_account_bs_title)
                analyticsAttrCurrentSheetName = "PrimaryBankAccountSelection"
                logScreenViewEvent()
            }
        }
        binding.buttonCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onAddBankAccountClicked() {
        val addBankIntent = PaymentBankActivity.getIntentToAddBankScreen(
            requireContext(),
            PaymentRequest(BankAccountDetailsRequest.getEmptyBankAccountDetailsRequest(), true)
        )
        addBankIntent.addOrUpdateReferralScreen(currentScreen)
        // Started from the fragment, so the result comes back to this sheet's onActivityResult
        // rather than only to the activity.
        startActivityForResult(addBankIntent, REQUEST_CODE_ADD_BANK_ACCOUNT)
    }

    override fun onBankSelected(bankAccount: BankAccountDetails) {
        logEventWithMetaData(
            "Submit",
            linkedMapOf<String, Any>(
                "CTATag" to "Continue"
            )
        )
        addBankAccountConfirmationFragment(bankAccount)
    }

    override fun onPrimaryActionClicked(bankAccount: BankAccountDetails) {
        logEventWithMetaData(
            "Submit",
            linkedMapOf<String, Any>(
                "CTATag" to "Confirm"
            )
        )
        // The sheet does not dismiss itself here; closing is left to the callback.
        listenerCallback?.setPrimaryAccount(bankAccount, currentScreen)
    }

    override fun onSecondaryActionClicked(bankAccount: BankAccountDetails) {
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this request code is forwarded. Cancelled results and other
        // codes go to the superclass.
        if (REQUEST_CODE_ADD_BANK_ACCOUNT == requestCode && Activity.RESULT_OK == resultCode) {
            listenerCallback?.onBankAddedOnServerSuccessfully(currentScreen)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    interface Callback {
        fun setPrimaryAccount(bankAccount: BankAccountDetails, referralScreen: String)
        fun onBankAddedOnServerSuccessfully(referralScreen: String)
    }

    /**
     * Reports whichever step, selection or confirmation, was shown last.
     */
    override val sheetType: String get() = analyticsAttrCurrentSheetName
}

package `in`.elveza.addbank.presentation.bankaccountconfirmation

import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.utils.livedata.LiveEvent

/**
 * Turns the two button clicks of bank_account_confirmation_fragment_layout (bound to
 * onPrimaryActionPerformed and onSecondaryActionPerformed) into one-off events for the fragment.
 * What each button means (confirm or cancel) is decided by the fragment from its operation.
 */
class BankAccountConfirmationFragmentViewModel : BaseFragmentVM() {

    val onPrimaryActionClicked = LiveEvent<Boolean>()
    val onSecondaryActionClicked = LiveEvent<Boolean>()

    fun onPrimaryActionPerformed() {
        onPrimaryActionClicked.value = true
    }

    fun onSecondaryActionPerformed() {
        onSecondaryActionClicked.value = true
    }
}

/*
 * Empty view model handed to the confirmation sheet's base class; it holds no state.
 */
package `in`.elveza.addbank.presentation.bankaccountconfirmation

import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class BankAccountOperationConfirmationBottomSheetViewModel : BaseFragmentVM() {
}

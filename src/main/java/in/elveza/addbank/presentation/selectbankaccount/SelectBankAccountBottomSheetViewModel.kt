/*
 * Supplies the bottom sheet's view model with no state beyond BaseFragmentVM.
 */
package `in`.elveza.addbank.presentation.selectbankaccount

import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class SelectBankAccountBottomSheetViewModel : BaseFragmentVM()

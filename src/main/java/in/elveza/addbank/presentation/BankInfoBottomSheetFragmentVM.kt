/*
 * Empty view model for the bank info sheet; all its behavior comes from BaseFragmentVM.
 */
package `in`.elveza.addbank.presentation

import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class BankInfoBottomSheetFragmentVM : BaseFragmentVM()

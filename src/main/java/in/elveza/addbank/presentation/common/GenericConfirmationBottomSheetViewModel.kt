/*
 * An empty view model that adds nothing to BaseFragmentVM.
 */
package `in`.elveza.addbank.presentation.common

import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class GenericConfirmationBottomSheetViewModel : BaseFragmentVM()

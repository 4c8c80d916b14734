/*
 * An empty view model that gives the info bottom sheet its BaseFragmentVM.
 */
package `in`.elveza.fragment

import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class InvoiceAutoShareInfoBottomSheetFragmentVM : BaseFragmentVM()

/*
 * Display state for one bank account row; isChecked, the label flags and padding are mutable so
 * the list adapter can change them in place.
 */
package `in`.elveza.addbank.presentation.banklist

import androidx.annotation.DimenRes
import `in`.elveza.R

data class BankAccountItemViewData(
    val bankImageUrl: String?,
    val beneficiaryName: String?,
    val accountNumber: String,
    val branchName: String,
    var isChecked: Boolean,
    var showPrimaryAccountLabel: Boolean? = null,
    var showNotVerifiedLabel: Boolean? = null,
    @DimenRes var paddingVertical: Int = R.dimen.layout_padding_half
)

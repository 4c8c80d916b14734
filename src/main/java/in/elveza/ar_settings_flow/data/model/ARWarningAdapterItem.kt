/*
 * One success-or-failure row for a warning list; subtitle and description may be null.
 */
package `in`.elveza.ar_settings_flow.data.model

import android.text.SpannableString

data class ARWarningAdapterItem(
    val type: Type,
    val title: String,
    val subTitle: SpannableString?,
    val description: String?
) {
    enum class Type {
        SUCCESS,
        FAILURE
    }
}

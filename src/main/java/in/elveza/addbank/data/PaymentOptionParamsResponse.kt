/*
 * Describes a payment option: its id, display texts, mdr, enabled flag and optional HTML.
 */
package `in`.elveza.addbank.data

data class PaymentOptionParamsResponse(
    val id: String,
    val displayName: String,
    val displayText: String,
    val mdr: Double,
    val enabled: Boolean,
    val displayHtml: String? = null,
)

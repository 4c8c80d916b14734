/*
 * Analytics values for payment sheets, and only analyticsMetaData lacks a default.
 */
package `in`.elveza.addbank.presentation.common

interface PaymentEventBottomSheetHelper {
    val sheetType: String?
        get() = null

    val analyticsMetaData: Map<String, Any>?

    val featureName: String
        get() = "PaymentCollection"
}

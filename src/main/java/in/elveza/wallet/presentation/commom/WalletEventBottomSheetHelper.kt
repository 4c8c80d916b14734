package `in`.elveza.wallet.presentation.commom

/**
 * Analytics details shared by wallet bottom sheets
 */
interface WalletEventBottomSheetHelper {
    val analyticsMetaData: Map<String, Any>?
    val featureName: String
        get() = "PaymentCollection"
    /**
     * Null leaves the SheetType key out of analyticsMetaData.
     */
    val sheetType: String?
        get() = null
}

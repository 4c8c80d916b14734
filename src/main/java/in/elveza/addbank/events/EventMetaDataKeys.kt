/*
 * Key names for event metadata entries, several of which share prefixes with the value constants
 * in EventMetaDataValues, such as Action and Status.
 */
package `in`.elveza.addbank.events

object EventMetaDataKeys {

    const val SHEET_TYPE = "SheetType"
    const val ACTION = "Action"
    const val AMOUNT = "Amount"
    const val LEDGER_NAME = "LedgerName"
    const val BILLS_COUNT = "BIllsCount"
    const val SHARE_PAYMENT_LINK = "SharePaymentLink"
    const val STATUS = "Status"
    const val VIEWEDIN = "ViewedIn"
    const val CTA_TAG = "CTATag"
}

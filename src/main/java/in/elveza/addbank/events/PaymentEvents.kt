/*
 * Event names for payment and bank account actions. Several strings repeat values from other
 * constant sets; for example, Cancel and Confirm also appear as CTA tags in EventMetaDataValues,
 * so a bare string does not show which set it came from.
 */
package `in`.elveza.addbank.events

object PaymentEvents {

    const val EVENT_SUBMIT = "Submit"
    const val EVENT_BACK_BUTTON = "BackButton"
    const val EVENT_CANCEL = "Cancel"
    const val EVENT_CONFIRM = "Confirm"
    const val EVENT_BANK_ACCOUNT_SELECTED = "BankAccountSelected"
    const val EVENT_BANK_ACCOUNT_DELETE = "Delete"
    const val EVENT_CALL_SUPPORT = "CallSupport"
    const val EVENT_ADD_BANK_ACCOUNT = "Add"
    const val EVENT_CHANGE = "Change"
    const val EVENT_BOTTOM_SHEET_CLOSED = "CloseButton"
    const val EVENT_SET_PRIMARY_BANK_ACCOUNT = "SetPrimary"
    const val EVENT_TRANSACTION_CHARGES_VIEW = "TransactionChargesView"
    const val EVENT_SETTING_SELECTED = "SettingSelected"
    const val EVENT_COLLECT_NOW = "CollectNow"


}

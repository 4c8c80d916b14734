/*
 * String names that identify the bottom sheets of the bank account and payment link settings
 * flows. Each is a compile-time constant, so its value is inlined at every use.
 */
package `in`.elveza.addbank.events

object BottomSheetNames {

    const val SHEET_BANK_ACCOUNT = "BankAccount"
    const val SHEET_BANK_ACCOUNT_INFO = "BankAccountInfo"
    const val SHEET_BANK_ACCOUNT_VALIDATION = "BankAccountValidation"
    const val SHEET_BANK_ALREADY_EXIST = "BankAccountAlreadyExist"
    const val SHEET_PAYMENT_LINK_SETTINGS = "PaymentLinkSettings"
    const val SHEET_PRIMARY_BANK_ACCOUNT_SELECTION = "PrimaryBankAccountSelection"
    const val SHEET_DELETE_BANK_ACCOUNT_CONFIRMATION = "DeleteBankAccountConfirmation"
    const val SHEET_ADD_BANK_ACCOUNT = "AddBankAccount"
    const val SHEET_PRIMARY_BANK_ACCOUNT_CONFIRMATION = "PrimaryBankAccountConfirmation"
}

/*
 * Screen name strings for the GST entry and verification, bank account and payment settings
 * screens.
 */
package `in`.elveza.addbank.events

object PaymentScreenNames {

    const val GST_SAVED_STATUS = "GSTSavingStatus"
    const val GST_VERIFICATION_STATUS = "GSTVerificationStatus"


    const val ENTER_GST_DETAILS = "EnterGSTDetails"
    const val VERIFY_GST = "VerifyGSTNumber"
    const val NO_GST_NUMBER_VARIFICATION = "NoGSTNumberVerification"
    /**
     * Holds the same string as EventMetaDataValues.CTA_CONFIRM_GST_NUMBER.
     */
    const val CONFIRM_GST = "ConfirmGSTNumber"




    const val BANK_ACCOUNT_DETAILS = "BankAccountsDetails"

    const val ADD_BANK_ACCOUNT_DETAILS = "AddBankAccountDetails"


    const val BANK_ACCOUNT_BOTTOM_SHEET = "BankAccountBottomSheet"
    /**
     * Holds the same string as BottomSheetNames.SHEET_PAYMENT_LINK_SETTINGS, and SETTINGS below
     * equals PaymentFeatures.FEATURE_SETTINGS.
     */
    const val PAYMENT_LINK_SETTINGS = "PaymentLinkSettings"
    const val PAYMENT_INTRO = "PaymentCollectionIntroduction"
    const val SETTINGS = "Settings"
    const val COLLECTION_SETTINGS = "CollectionSettings"
    const val OUTSTANDING_DETAILS = "OutstandingDetails"
    const val DISABLE_QR_CODE_CONFIRMATION = "DisableQRCodeConfirmation"


}

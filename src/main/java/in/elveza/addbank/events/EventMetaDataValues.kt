/*
 * String values for event metadata, grouped by name prefix: CTA tags, show and hide actions, GST
 * flow buttons, where the event was viewed, and outcome statuses.
 */
package `in`.elveza.addbank.events

object EventMetaDataValues {


    const val CTA_SAVE = "Save"
    const val CTA_TAG_DISABLE = "Disable"
    const val CTA_TAG_ENABLED = "Enabled"
    const val CTA_TAG_ADD_BANK_ACCOUNT = "AddBankAccount"
    const val ADD_ANOTHER_BANK_ACCOUNT = "AddAnotherBankAccount"
    const val CTA_TAG_CONFIRM = "Confirm"
    const val CTA_TAG_CANCEL = "Cancel"
    const val CTA_TAG_YES = "Yes"
    const val CTA_TAG_NO = "No"
    const val CTATAG_TRY_AGAIN = "TryAgain"

    const val ACTION_HIDE = "Hide"
    const val ACTION_SHOW = "Show"

    /**
     * These GST button values keep their own mixed casing, such as IDontHaveaGStNumber, so
     * matching should go through the constants rather than retyped strings.
     */
    const val CTA_IHAVE_GST_NUMBER = "IHaveGSTNumber"
    const val CTA_DONT_HAVE_GST_NUMBER = "IDontHaveaGStNumber"
    const val CTA_ENTER_GST_MANUALLY = "EnterGStDetailManually"
    const val CTA_CONFIRM_GST_NUMBER = "ConfirmGSTNumber"
    const val CTA_CONTINUE_WITHOUT_GST = "ContinueWithoutGST"
    const val START_USING_PAYMENT = "StartUsingPayments"
    const val CTA_TAG_CONTINUE = "Continue"

    const val VIEWED_IN_MOBILE = "Mobile"




    /**
     * STATUS_PROCESS holds Processing rather than Process, so comparisons should use the constant,
     * not its name.
     */
    const val STATUS_SUCCESS = "Success"
    const val STATUS_FAILED = "Failed"
    const val STATUS_PROCESS = "Processing"
}

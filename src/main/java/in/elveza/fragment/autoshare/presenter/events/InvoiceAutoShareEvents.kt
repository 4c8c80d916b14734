/*
 * Fixed string constants that name the invoice auto-share screens, the feature, events and event
 * metadata values. They are grouped in nested objects, so callers write paths such as
 * InvoiceAutoShareEvents.ScreenNames.INVOICE_AUTO_SHARE_SETTINGS. Nothing here holds state or runs
 * logic. Each const val is a compile-time string inlined where it is used, so editing a value
 * changes what every caller passes on, while renaming a constant only touches source.
 */
package `in`.elveza.fragment.autoshare.presenter.events

class InvoiceAutoShareEvents {
    /**
     * Screen identifiers; the string values do not always match the constant names, e.g.
     * INVOICE_AUTO_SHARE_BOTTOM_SHEET is "BannerBottomsheet".
     */
    object ScreenNames {
        const val INVOICE_AUTO_SHARE_TURN_ON_SUCCESS = "ASTurnOnSuccess"
        const val INVOICE_AUTO_SHARE_BOTTOM_SHEET = "BannerBottomsheet"
        const val INVOICE_AUTO_SHARE_SETTINGS = "AutoShareSettings"
        const val UPDATE_LEDGER_CONTACT_DETAILS = "UpdateLedgerContactDetails"
        const val UPDATE_LEDGER_CONTACT_DETAILS_DELETE_CONFIRMATION = "UpdateLedgerContactDetailsDeletionConfirmation"
        const val INVOICE_AUTO_SHARE_REPORT = "InvoiceAutoShareReport"
        const val EXIT_CONFIRMATION_DIALOG = "ExitConfirmationDialog"
        const val INVOICE_AUTO_SHARE_DISABLE_CONFIRMATION = "InvoiceAutoShareDisableConfirmation"
        const val INVOICE_AUTO_SHARE_PARTIAL_SUCCESS_BOTTOM_SHEET = "InvoiceAutoSharePartialSuccessBottomsheet"
        const val INVOICE_ITEM_DETAILS = "InvoiceItemDetail"
    }

    object FeatureNames {
        const val INVOICE_AUTO_SHARE = "InvoiceAutoShare"
    }

    object EventMetaInfo {
        /**
         * Values are written exactly as stored, including spaces and commas, so "Yes,delete" and
         * "Yes, Exit" differ in spacing and must be kept character for character.
         */
        object Values {
            /**
             * Holds the same string as CTA_TAG_GO_TO_SETTINGS, so a consumer cannot tell the two
             * apart by value.
             */
            const val GO_TO_SETTINGS = "GoToSettings"
            const val GOT_IT = "GotIt"

            const val INDIVIDUAL_REPORT = "IndividualReport"

            const val ADD_CONTACT = "AddContact"
            const val ADD_MOBILE_NUMBER = "AddMobileNumber"
            const val SAVE = "Save"

            const val YES_DELETE = "Yes,delete"

            const val CTA_TAG_YES_EXIT = "Yes, Exit"
            const val CTA_TAG_SHARE_MANUALLY = "ShareManually"
            const val CTA_TAG_GO_TO_SETTINGS = "GoToSettings"

            const val NO_CONTACT_DETAILS = "NoContactDetails"
            const val ALL_CONTACTS = "AllContacts"
            /**
             * Values for the auto-share state: never on, enabled or disabled, and turned on or off
             * with or without data.
             */
            const val AUTO_SHARE_NEVER_ON = "NeverOn"
            const val AUTO_SHARE_DISABLED = "AutoShareDisabled"
            const val AUTO_SHARE_ENABLED = "AutoShareEnabled"
            const val AUTO_SHARE_TURNED_ON_NO_DATA = "OnNoData"
            const val AUTO_SHARE_TURNED_ON_WITH_DATA = "OnWithData"
            const val AUTO_SHARE_TURNED_OFF_NO_DATA = "TurnedOffNoData"
            const val AUTO_SHARE_TURNED_OFF_WITH_DATA = "TurnedOffWithData"

            const val STATUS_PENDING = "Pending"
            const val STATUS_PARTIAL_SUCCESS = "PartialSuccess"

            /**
             * These two values are screen-style identifiers even though they sit among metadata
             * values.
             */
            const val ADD_ALL_MISSING_LEDGER_CONTACTS = "GenericLedgerContactLandingScreen"
            const val ADD_MISSING_LEDGER_CONTACT = "SpecificLedgerContactLandingScreen"
        }
    }

    object EventNames {
        const val UPDATE_CONTACT_DETAILS_TAB_SELECTED = "UpdateContactDetailsSubScreen"

        const val BACK_TO_DASHBOARD = "BackToDashboard"

        const val GO_BACK_TO_INVOICE_PAGE = "BackToInvoice"

        const val GOTO_AUTO_SHARE_SETTINGS = "Settings"

        const val INVOICE_AUTO_SHARE_ADD_CONTACT = "InvoiceAutoAddContact"

        const val AUTO_SHARE_PARTIAL_SUCCESS_VIEW_DETAIL = "ViewDetail"

        const val SHARE_INVOICE_MANUALLY = "ShareInvoice"
    }
}

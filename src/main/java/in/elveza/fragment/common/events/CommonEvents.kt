/*
 * Groups string constants for analytics events: event names, plus metadata keys and values, in
 * nested objects. The outer class has no members of its own.
 */
package `in`.elveza.fragment.common.events

class CommonEvents {

    /**
     * Event name constants; each value is the exact string sent.
     */
    object EventNames {
        const val DATE_RANGE_SELECTION = "ViewBy"
        const val SUBMIT = "Submit"
        const val MOBILE_NUMBER_ADDED = "MobileNumberAdded"
        const val CANCEL = "Cancel"
        const val CLOSE_BUTTON = "CloseButton"
        const val MOBILE_NUMBER_DELETED = "MobileNumberDeleted"
        const val CONFIRM = "Confirm"
        const val ADD_MORE_CONTACTS = "AddMoreContacts"
        const val TOGGLE_BUTTON = "ToggleButton"
        const val REMIND_LATER_LINK = "RemindLaterLink"
        const val CONTACT_US = "ContactUs"
        const val KNOW_MORE = "KnowMore"
    }

    object EventMetaInfo {
        /**
         * Keys for entries in an event's metadata map.
         */
        object Keys {
            const val TYPE = "Type"
            const val STATUS = "Status"
            const val SELECTED_VALUE = "SelectedValue"
            const val CTA_TYPE = "CTAType"
            const val CTA_TAG = "CTATag"
        }

        /**
         * Values used with those metadata keys.
         */
        object Values {
            const val REMIND_LATER = "REMIND ME LATER"
           }
    }
}

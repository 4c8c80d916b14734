/*
 * One row of a contact details list, tagged with a reminder mode and a row type, and Parcelable so
 * that rows can be written into bundles.
 */
package `in`.elveza.ledger_contacts.data.model

import android.os.Parcelable
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import kotlinx.parcelize.Parcelize

/**
 * Unless set, a row is expanded, has a count of zero, and holds no contact.
 */
@Parcelize
data class ContactDetailsItem(
    val mode: ModeOfReminder,
    val type: Type,
    val isExpanded: Boolean = true,
    val count: Int = 0,
    val contact: LedgerContact? = null
) : Parcelable {

    enum class Type {
        EMPTY_HEADER,
        HEADER,
        CONTACT,
        ADD_CONTACT
    }
}

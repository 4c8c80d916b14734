/*
 * One row of a contact deletion list, tagged with a reminder mode, a contact source and a row
 * type. It carries a selection flag that defaults to false.
 */
package `in`.elveza.ledger_contacts.data.model

import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder

data class DeleteContactDetailsItem(
    val mode: ModeOfReminder,
    val source: LedgerContact.Source,
    val type: Type,
    val isExpanded: Boolean = true,
    val contact: LedgerContact? = null,
    val isSelected: Boolean = false,
) {
    enum class Type {
        HEADER, CONTACT, SEPARATOR
    }
}

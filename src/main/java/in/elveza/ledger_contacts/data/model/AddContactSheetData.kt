/*
 * Input for the add-contact sheet: the sheet type, a ledger name, and a list of contacts.
 */
package `in`.elveza.ledger_contacts.data.model

import `in`.elveza.ledger_contacts.ui.add_contact_sheet.AddContactSheetFragment

data class AddContactSheetData(
    val type: AddContactSheetFragment.Type,
    val ledgerName: String,
    val contacts: List<LedgerContact>
)

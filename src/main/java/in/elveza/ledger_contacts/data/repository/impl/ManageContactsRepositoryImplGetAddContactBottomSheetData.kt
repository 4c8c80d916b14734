/*
 * Packs the trimmed ledger name, the sheet type and the contacts of the given items into
 * add-contact sheet data, and emits it as a success.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.AddContactSheetData
import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.ui.add_contact_sheet.AddContactSheetFragment
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ManageContactsRepositoryImpl.getAddContactBottomSheetData(
    collector: FlowCollector<Resource<AddContactSheetData>>,
    ledgerName: String?,
    type: AddContactSheetFragment.Type,
    contacts: List<ContactDetailsItem>
) {
    val safeLedgerName = ledgerName?.trim()
    // Trimming first means a name of only spaces, such as "  ", counts as empty and emits the
    // error.
    if (safeLedgerName.isNullOrEmpty()) {
        collector.emit(Resource.error("Something went wrong"))
        return
    }
    val data = AddContactSheetData(
        type,
        safeLedgerName,
        contacts.mapNotNull { it.contact }
    )
    collector.emit(Resource.success(data))
}

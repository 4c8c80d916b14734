/*
 * Holds what a delete-contact-details screen shows: one header item for each contact source (TALLY
 * and BA), plus a separate item list for each reminder channel, with every list empty by default.
 */
package `in`.elveza.ledger_contacts.data.model

import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder

/**
 * Both default headers use SMS mode and differ only in source.
 */
data class DeleteContactDetailsScreenState(
    val tallyContactsHeader: DeleteContactDetailsItem = DeleteContactDetailsItem(
        mode = ModeOfReminder.SMS,
        source = LedgerContact.Source.TALLY,
        type = DeleteContactDetailsItem.Type.HEADER,
    ),
    val baContactsHeader: DeleteContactDetailsItem = DeleteContactDetailsItem(
        mode = ModeOfReminder.SMS,
        source = LedgerContact.Source.BA,
        type = DeleteContactDetailsItem.Type.HEADER
    ),
    val whatsappList: List<DeleteContactDetailsItem> = emptyList(),
    val smsList: List<DeleteContactDetailsItem> = emptyList(),
    val emailList: List<DeleteContactDetailsItem> = emptyList(),
)

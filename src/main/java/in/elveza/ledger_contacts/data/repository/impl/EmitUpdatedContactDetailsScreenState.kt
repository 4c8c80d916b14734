/*
 * Turns a DeleteContactDetailsScreenState into an UpdateContactDetailsScreenState and emits it as
 * a single success. Each WhatsApp, SMS and email entry becomes a CONTACT row carrying the same
 * contact. Each header's count covers only entries whose contact status is not DELETED, and a
 * count of zero switches the header type to EMPTY_HEADER. WhatsApp and SMS headers and their
 * ADD_CONTACT footers are built only for national users and are null otherwise, while the email
 * header is built in both cases.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UpdateContactDetailsScreenState>>.emitUpdatedContactDetailsScreenState(
    contactDetailsScreenState: DeleteContactDetailsScreenState,
    isNationalUser: Boolean
) {
    val whatsappList = contactDetailsScreenState.whatsappList
    val smsList = contactDetailsScreenState.smsList

    // Non-national users get (null, null), so the state carries no WhatsApp or SMS header.
    val (whatsappListHeader, smsListHeader) = if (isNationalUser) {
        // An item whose contact is null has a null status, which is not DELETED, so it is counted.
        // For example, three items with one DELETED give a count of 2 and a HEADER, while three
        // DELETED items give 0 and an EMPTY_HEADER.
        val whatsappCount =
            whatsappList.count { it.contact?.status != LedgerContact.Status.DELETED }
        val whatsappListHeader = ContactDetailsItem(
            type = ContactDetailsItem.Type.HEADER, count = whatsappCount,
            mode = ModeOfReminder.WHATS_APP
        )
        // Both header variants are built with the same count, and the Pair below keeps one of them
        // based on whether the count is above zero.
        val whatsappEmptyHeader = ContactDetailsItem(
            type = ContactDetailsItem.Type.EMPTY_HEADER, count = whatsappCount,
            mode = ModeOfReminder.WHATS_APP
        )
        val smsCount = smsList.count { it.contact?.status != LedgerContact.Status.DELETED }
        val smsListHeader = ContactDetailsItem(
            type = ContactDetailsItem.Type.HEADER, count = smsCount, mode = ModeOfReminder.SMS
        )
        val smsEmptyHeader = ContactDetailsItem(
            type = ContactDetailsItem.Type.EMPTY_HEADER, count = smsCount, mode = ModeOfReminder.SMS
        )
        Pair(
            if (whatsappCount > 0) whatsappListHeader else whatsappEmptyHeader,
            if (smsCount > 0) smsListHeader else smsEmptyHeader
        )
    } else {
        Pair(null, null)
    }

    val emailList = contactDetailsScreenState.emailList
    // Email follows the same counting rule as WhatsApp and SMS but does not depend on
    // isNationalUser.
    val emailCount = emailList.count { it.contact?.status != LedgerContact.Status.DELETED }
    val emailListHeader = ContactDetailsItem(
        type = if (emailCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
        count = emailCount, mode = ModeOfReminder.EMAIL
    )


    // The lists map every item, DELETED ones included, so a list can be longer than its header's
    // count. The WhatsApp and SMS footers follow the same national check as their headers.
    emit(
        value = Resource.success(
            data = UpdateContactDetailsScreenState(
                whatsappList = whatsappList.map { item ->
                    ContactDetailsItem(
                        mode = ModeOfReminder.WHATS_APP,
                        type = ContactDetailsItem.Type.CONTACT,
                        contact = item.contact
                    )
                },
                whatsappHeader = whatsappListHeader,
                smsList = smsList.map { item ->
                    ContactDetailsItem(
                        mode = ModeOfReminder.SMS,
                        type = ContactDetailsItem.Type.CONTACT,
                        contact = item.contact
                    )
                },
                smsHeader = smsListHeader,
                emailHeader = emailListHeader,
                emailList = emailList.map { item ->
                    ContactDetailsItem(
                        mode = ModeOfReminder.EMAIL,
                        type = ContactDetailsItem.Type.CONTACT,
                        contact = item.contact
                    )
                },
                whatsappFooter = if (isNationalUser) ContactDetailsItem(
                    type = ContactDetailsItem.Type.ADD_CONTACT,
                    mode = ModeOfReminder.WHATS_APP
                ) else null,
                smsFooter = if (isNationalUser) ContactDetailsItem(
                    type = ContactDetailsItem.Type.ADD_CONTACT, mode = ModeOfReminder.SMS
                ) else null,
            )
        )
    )
}

/*
 * Turns a party's contacts into the update screen's state and emits it as a success. Each channel
 * gets a header that counts its non-deleted contacts, plus one CONTACT row per stored contact.
 * WhatsApp and SMS also get an add-contact footer. These headers and footers exist only for
 * national users, while email always gets a header. Rows are built from every contact, deleted
 * ones included, so a header count can be smaller than its list.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ManageContactsRepositoryImpl.getContactDetailsItems(
    collector: FlowCollector<Resource<UpdateContactDetailsScreenState>>,
    detail: PartyDetail,
    isNationalUser: Boolean
) {
    // These stay null unless the user is national, which leaves the WhatsApp and SMS header and
    // footer slots empty.
    var whatsappHeader: ContactDetailsItem? = null
    var whatsappAddItem: ContactDetailsItem? = null
    var smsHeader: ContactDetailsItem? = null
    var smsAddItem: ContactDetailsItem? = null
    if (isNationalUser) {
        // DELETED contacts are not counted. With three WhatsApp contacts of which one is DELETED,
        // the count is 2 and the type is HEADER. If all three are DELETED, the count is 0 and the
        // type is EMPTY_HEADER.
        val whatsappCount = detail.whatsappContacts.filter { it.status != LedgerContact.Status.DELETED }.size
        whatsappHeader = ContactDetailsItem(
            ModeOfReminder.WHATS_APP,
            if (whatsappCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
            count = whatsappCount
        )
        whatsappAddItem = ContactDetailsItem(
            ModeOfReminder.WHATS_APP,
            ContactDetailsItem.Type.ADD_CONTACT
        )
        val smsCount = detail.mobileContacts.filter { it.status != LedgerContact.Status.DELETED }.size
        smsHeader = ContactDetailsItem(
            ModeOfReminder.SMS,
            if (smsCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
            count = smsCount
        )
        smsAddItem = ContactDetailsItem(
            ModeOfReminder.SMS,
            ContactDetailsItem.Type.ADD_CONTACT
        )
    }
    val emailCount = detail.emails.filter { it.status != LedgerContact.Status.DELETED }.size
    val screenState = UpdateContactDetailsScreenState(
        whatsappHeader = whatsappHeader,
        smsHeader = smsHeader,
        emailHeader = ContactDetailsItem(
            ModeOfReminder.EMAIL,
            if (emailCount > 0) ContactDetailsItem.Type.HEADER else ContactDetailsItem.Type.EMPTY_HEADER,
            count = emailCount
        ),
        whatsappList = detail.whatsappContacts.map {
            // The WhatsApp and SMS rows are mapped for non-national users too, so those lists can
            // hold rows while their header is null.
            ContactDetailsItem(
                ModeOfReminder.WHATS_APP,
                ContactDetailsItem.Type.CONTACT,
                contact = it
            )
        },
        smsList = detail.mobileContacts.map {
            ContactDetailsItem(
                ModeOfReminder.SMS,
                ContactDetailsItem.Type.CONTACT,
                contact = it
            )
        },
        emailList = detail.emails.map {
            ContactDetailsItem(
                ModeOfReminder.EMAIL,
                ContactDetailsItem.Type.CONTACT,
                contact = it
            )
        },
        whatsappFooter = whatsappAddItem,
        smsFooter = smsAddItem,
    )
    collector.emit(Resource.success(screenState))
}

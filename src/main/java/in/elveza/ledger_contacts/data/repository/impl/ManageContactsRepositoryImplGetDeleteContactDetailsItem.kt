/*
 * Converts the update screen's state into the delete screen's state and emits it as a success.
 * Each contact row becomes a CONTACT DeleteContactDetailsItem carrying its channel's mode and the
 * contact's source. WhatsApp and SMS rows are carried over only for national users. Email rows are
 * always converted.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ManageContactsRepositoryImpl.getDeleteContactDetailsItem(
    collector: FlowCollector<Resource<DeleteContactDetailsScreenState>>,
    isNationalUser: Boolean,
    state: UpdateContactDetailsScreenState
) {
    // A non-national user keeps these empty defaults, even when the incoming state holds WhatsApp
    // or SMS rows.
    var whatsappList: List<DeleteContactDetailsItem> = emptyList()
    var smsList: List<DeleteContactDetailsItem> = emptyList()
    if (isNationalUser) {
        whatsappList = state.whatsappList.map {
            // A row with no contact gets Source.BA as its source and passes the null contact
            // through.
            DeleteContactDetailsItem(
                ModeOfReminder.WHATS_APP,
                it.contact?.source ?: LedgerContact.Source.BA,
                DeleteContactDetailsItem.Type.CONTACT,
                contact = it.contact,
            )
        }
        smsList = state.smsList.map {
            DeleteContactDetailsItem(
                ModeOfReminder.SMS,
                it.contact?.source ?: LedgerContact.Source.BA,
                DeleteContactDetailsItem.Type.CONTACT,
                contact = it.contact
            )
        }
    }
    val emailList = state.emailList.map {
        DeleteContactDetailsItem(
            ModeOfReminder.EMAIL,
            it.contact?.source ?: LedgerContact.Source.BA,
            DeleteContactDetailsItem.Type.CONTACT,
            contact = it.contact
        )
    }
    // No headers or footers are carried over; the delete state holds only the three contact lists.
    val screenState = DeleteContactDetailsScreenState(
        whatsappList = whatsappList,
        smsList = smsList,
        emailList = emailList,
    )
    collector.emit(Resource.success(screenState))
}

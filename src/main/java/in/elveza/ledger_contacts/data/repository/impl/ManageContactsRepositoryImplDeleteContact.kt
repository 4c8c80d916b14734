/*
 * Builds the delete screen's next state after a contact is picked for removal, and emits it to the
 * collector. It emits an error when no contact is attached and a success otherwise. A non-email
 * pick is looked up by isContactSame in both phone-based lists. An email pick goes straight to the
 * email list.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.R
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsScreenState
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ManageContactsRepositoryImpl.deleteContact(
    collector: FlowCollector<Resource<DeleteContactDetailsScreenState>>,
    item: DeleteContactDetailsItem,
    currentState: DeleteContactDetailsScreenState
) {
    val contact = item.contact
    // A null contact emits the error and returns, so that call emits no state.
    if (contact == null) {
        collector.emit(Resource.error(context.resources.getString(R.string.msg_select_valid_ledger)))
        return
    }

    // Every mode other than EMAIL takes this branch; a list with no matching entry is left as it
    // was.
    val state = if (item.mode != ModeOfReminder.EMAIL) {
        // A non-email contact is matched in both the SMS and WhatsApp lists
        var smsList = currentState.smsList
        var whatsappList = currentState.whatsappList
        val sms = smsList.firstOrNull { it.contact?.isContactSame(contact) == true }
        if (sms != null) smsList = replaceDeleteContactDetailsItem(smsList, sms)
        val whatsapp = whatsappList.firstOrNull { it.contact?.isContactSame(contact) == true }
        if (whatsapp != null) whatsappList = replaceDeleteContactDetailsItem(whatsappList, whatsapp)
        currentState.copy(smsList = smsList, whatsappList = whatsappList)
    } else {
        var emailList = currentState.emailList
        // Here the picked item itself is passed, not an entry found in the list.
        emailList = replaceDeleteContactDetailsItem(emailList, item)
        currentState.copy(emailList = emailList)
    }
    collector.emit(Resource.success(state))
}

/*
 * Sets one email entry's contact status to ACTIVE or INACTIVE from a checkbox value, then emits
 * the screen state with a rebuilt email list.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<UpdateContactDetailsScreenState>>.updateEmailContactItemState(
    currentState: UpdateContactDetailsScreenState,
    contact: ContactDetailsItem,
    isChecked: Boolean
) {
    val newEmailList = currentState.emailList.toMutableList()
    // The contact must be present in emailList, since indexOf matches by equals and returns the
    // first match.
    val index = newEmailList.indexOf(contact)
    val vo = newEmailList[index]

    // The copy goes in at index and pushes the old entry one place down, so removing vo afterwards
    // keeps the list's order and size.
    newEmailList.add(
        index, vo.copy(
            contact = vo.contact?.copy(
                status = if (isChecked) LedgerContact.Status.ACTIVE
                else LedgerContact.Status.INACTIVE
            )
        )
    )
    newEmailList.remove(vo)

    val newState = currentState.copy(emailList = newEmailList)
    emit(Resource.success(newState))
}

/*
 * Emits a new screen state whose SMS list has the given item replaced, at the same position, by a
 * copy whose contact status is ACTIVE when checked and INACTIVE otherwise.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.ContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.pojo.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UpdateContactDetailsScreenState>>.updateSmsContactItemState(
    currentState: UpdateContactDetailsScreenState,
    item: ContactDetailsItem,
    isChecked: Boolean
) {
    val newList = currentState.smsList.toMutableList()
    val index = newList.indexOf(item)
    // If item is not in the list, index is -1 and this lookup throws.
    val curItem = newList[index]

    // Replace the item in place with a copy carrying the new contact status
    newList.apply {
        add(
            index,
            curItem.copy(
                contact = curItem.contact?.copy(
                    status = if (isChecked) {
                        LedgerContact.Status.ACTIVE
                    } else {
                        LedgerContact.Status.INACTIVE
                    }
                )
            )
        )
        // Insert-then-remove keeps the order: with B at index 1, [A,B,C] becomes [A,B',B,C], then
        // [A,B',C].
        remove(curItem)
    }
    val state = currentState.copy(
        smsList = newList
    )
    emit(Resource.success(state))
}

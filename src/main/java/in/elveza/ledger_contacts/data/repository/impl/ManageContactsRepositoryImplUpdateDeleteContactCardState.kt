/*
 * Sets the expanded flag on either the Tally or the BA contacts header of a delete-contacts screen
 * state, keeps every other field, and emits the copied state as success.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsItem
import `in`.elveza.ledger_contacts.data.model.DeleteContactDetailsScreenState
import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<DeleteContactDetailsScreenState>>.updateDeleteContactCardState(
    source: LedgerContact.Source,
    currentState: DeleteContactDetailsScreenState,
    isExpanded: Boolean
) {
    // This when is an expression with no else branch, so every Source value needs its own branch
    // for the code to compile.
    val newState = when (source) {
        LedgerContact.Source.TALLY -> currentState.copy(tallyContactsHeader = currentState.tallyContactsHeader.copy(isExpanded = isExpanded))
        LedgerContact.Source.BA -> currentState.copy(baContactsHeader = currentState.baContactsHeader.copy(isExpanded = isExpanded))
    }
    emit(Resource.success(newState))
}

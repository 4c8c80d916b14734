/*
 * Emits a new screen state in which the SMS header and footer both take the given expanded flag.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.pojo.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UpdateContactDetailsScreenState>>.updateSmsCardState(
    currentState: UpdateContactDetailsScreenState,
    isExpanded: Boolean
) {
    // A null header or footer stays null through the safe-call copy, and all other state fields
    // carry over.
    val state = currentState.copy(
        smsHeader = currentState.smsHeader?.copy(
            isExpanded = isExpanded
        ),
        smsFooter = currentState.smsFooter?.copy(
            isExpanded = isExpanded
        )
    )
    emit(Resource.success(state))
}

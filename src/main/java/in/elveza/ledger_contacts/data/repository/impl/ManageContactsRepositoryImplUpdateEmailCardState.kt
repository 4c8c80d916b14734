/*
 * Expands or collapses the email section by setting the same flag on both its header and footer,
 * so the two always agree, then emits the copied state as success.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UpdateContactDetailsScreenState>>.updateEmailCardState(
    currentState: UpdateContactDetailsScreenState,
    isExpanded: Boolean
) {
    val newState = currentState.copy(
        emailHeader = currentState.emailHeader.copy(isExpanded = isExpanded),
        emailFooter = currentState.emailFooter.copy(isExpanded = isExpanded)
    )
    emit(Resource.success(newState))
}

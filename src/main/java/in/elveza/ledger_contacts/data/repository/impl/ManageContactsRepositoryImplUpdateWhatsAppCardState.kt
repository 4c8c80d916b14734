/*
 * Emits a new screen state in which the WhatsApp header and footer both take the given expanded
 * flag.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.UpdateContactDetailsScreenState
import `in`.elveza.pojo.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UpdateContactDetailsScreenState>>.updateWhatsAppCardState(
    currentState: UpdateContactDetailsScreenState,
    isExpanded: Boolean
) {
    // A missing header or footer is left null by the safe-call copy, and every other state field
    // is kept as is.
    val state = currentState.copy(
        whatsappHeader = currentState.whatsappHeader?.copy(
            isExpanded = isExpanded
        ),
        whatsappFooter = currentState.whatsappFooter?.copy(
            isExpanded = isExpanded
        )
    )
    emit(Resource.success(state))
}

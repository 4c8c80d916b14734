/*
 * Filters contacts by name and emits the result once as a success Resource to the collecting flow.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal suspend fun FlowCollector<Resource<List<PartyDetail>>>.searchLedger(
    query: String?,
    contacts: List<PartyDetail>
) {
    // A null or blank query emits the list unchanged; otherwise the query is trimmed and matched
    // ignoring case, so " Ab " keeps "Cabin".
    query?.let {
        if (it.trim().isEmpty()) {
            emit(Resource.success(contacts))
        } else {
            val searchedContacts =
                contacts.filter { contact -> contact.name.contains(query.trim().lowercase(Locale.getDefault()), true) }
            emit(Resource.success(searchedContacts))
        }
    } ?: emit(Resource.success(contacts))
}

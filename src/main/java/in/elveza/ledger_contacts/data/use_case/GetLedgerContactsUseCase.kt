/*
 * Turns nullable request inputs into non-null defaults and passes the ledger-contacts query to the
 * repository, returning the repository's Flow of Resource results as is.
 */
package `in`.elveza.ledger_contacts.data.use_case

import `in`.elveza.ledger_contacts.data.model.GetLedgerContactsResponse
import `in`.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

class GetLedgerContactsUseCase(
    private val repository: ManageContactsRepository
) {
    operator fun invoke(
        companyId: String?,
        filter: String?,
        list: List<String>? = null,
        includeBankLedger: Boolean = false
    ): Flow<Resource<GetLedgerContactsResponse>> {
        // A null companyId or filter becomes an empty string and a null list an empty list, so the
        // repository never receives null.
        return repository.getLedgerContacts(companyId.orEmpty(), filter.orEmpty(), list.orEmpty(), includeBankLedger)
    }
}

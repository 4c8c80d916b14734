/*
 * Converts CustomerAndAmount records into LedgerReminderDetail objects. The list form passes each
 * non-null record to the single-item form and drops any null result. As a result, records with a
 * blank trimmed name, or whose lookup throws, are left out.
 */
package `in`.elveza.utils.extensions

import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.dao.CustomerDao
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.pojo.CustomerAndAmount
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.utils.RealmUtils

fun List<CustomerAndAmount?>.toLedgerReminderDetails(companyId: String): List<LedgerReminderDetail> {
    return mapNotNull { customerAndAmount ->
        customerAndAmount?.toLedgerReminderDetails(companyId)
    }
}

fun CustomerAndAmount.toLedgerReminderDetails(companyId: String): LedgerReminderDetail? {
    // Each call opens its own realm, and the finally block closes it on every path. This includes
    // the early return for a blank name and the caught exception.
    val realm = RealmUtils.getCurrentRealm()
    return try {
        val partyId = customerName?.trim()
        if (partyId.isNullOrEmpty()) {
            // Skip entry if partyId is invalid
            return null
        }
        val searchRequest = SearchRequest().apply { this.partyId = partyId }
        val customerName = CustomerDao.getByName(realm, searchRequest)
        LedgerReminderDetail(
            name = partyId,
            settings = emptyList(),
            email = customerName?.contact?.email, // TODO: fix while integration
            isSelected = true,
            disabled = false, // TODO: fix while integration
            edited = false,
            contacts = PartyDetail(
                companyId = companyId,
                name = partyId
            )
        )
    } catch (e: Exception) {
        Analytics.logException(e)
        null
    } finally {
        RealmUtils.close(realm)
    }
}

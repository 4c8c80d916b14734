/*
 * Fetches a company's ledger contacts from the API and emits exactly one Resource to the flow on
 * every path: an error for a thrown exception, an unsuccessful response or an unparsed body, and a
 * success otherwise. On success, contacts are filtered to the selected ledger names and sorted by
 * name. They are then merged with customer contacts read from the company's Realm store through
 * withTallyContacts. Finally they are regrouped so parties still missing a required channel come
 * before the rest.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.analytics.Analytics
import `in`.elveza.dao.CustomerDao
import `in`.elveza.ledger_contacts.data.model.GetLedgerContactsResponse
import `in`.elveza.ledger_contacts.data.model.PartyDetail
import `in`.elveza.ledger_contacts.data.model.network.NetworkGetLedgerContactsResponse
import `in`.elveza.ledger_contacts.data.model.network.parse
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.User
import `in`.elveza.pojo.realm.CustomerContact
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.withTallyContacts
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.net.UnknownHostException
import java.util.Locale

internal suspend fun FlowCollector<Resource<GetLedgerContactsResponse>>.emitLedgerContacts(
    companyId: String,
    impl: ManageContactsRepositoryImpl,
    feature: String,
    isWalletBannerRequired: Boolean,
    selectedLedgers: List<String>?
) {
    val company = CompanyObject.getCompanyByCompanyId(companyId)
    val subscriptionId = impl.getSubscriptionId(company)
    // UnknownHostException is caught before the general Exception because it is also an Exception;
    // the offline case gets its own message. Both cases emit an error and return without reading a
    // response.
    val response: Response<NetworkGetLedgerContactsResponse> = try {
        impl.api.getLedgerContacts(
            impl.getUserToken().orEmpty(),
            impl.getUserId(User.getCurrentUser(impl.context)).orEmpty(),
            impl.getDeviceId(subscriptionId).orEmpty(),
            subscriptionId.orEmpty(),
            companyId,
            feature,
            isWalletBannerRequired,
            "1",
            "android"
        )
    } catch (ex: UnknownHostException) {
        emit(value = Resource.error(msg = "Please connect to the internet"))
        return
    } catch (ex: Exception) {
        emit(value = Resource.error(msg = "Something went wrong"))
        return
    }
    if (response.isSuccessful) {
        // The national flag does two things: it goes to withTallyContacts, and it decides which
        // channels a party needs to land in the with-alert group below.
        val isNationalSubscription = !(Utils.isInternationalSubscription(impl.context))
        val ledgerContactsResponse: GetLedgerContactsResponse? =
            response.body()?.parse()
        if (ledgerContactsResponse != null) {
            // A null or empty selectedLedgers keeps every contact. Sorting on the default-locale
            // lowercase name puts "alpha" before "Beta", unlike a plain string sort.
            val filteredContacts = ledgerContactsResponse.contacts.filter {
                selectedLedgers.isNullOrEmpty() || it.name in selectedLedgers
            }.sortedBy { it.name.lowercase(Locale.getDefault()) }
            // When no contact passes the filter, the parsed response is emitted as it came and the
            // Realm lookup is skipped.
            if (filteredContacts.isEmpty()) {
                emit(value = Resource.success(data = ledgerContactsResponse))
                return
            }
            val filteredContactsWithAlert: MutableList<PartyDetail> = mutableListOf()
            val filteredContactsWithoutAlert: MutableList<PartyDetail> = mutableListOf()
            val phoneNumberUtil: PhoneNumberUtil =
                PhoneNumberUtil.createInstance(impl.context)
            // Blank names are dropped. If no names remain, the Realm is never opened and
            // tallyContacts stays empty.
            val partyNames = filteredContacts.map { it.name }.filter { it.isNotEmpty() }.toSet()
            val tallyContacts = linkedMapOf<String, CustomerContact?>()
            if (partyNames.isNotEmpty()) {
                val realm = RealmUtils.getRealm(companyId)
                try {
                    val customers = CustomerDao.getAll(realm, impl.context)
                    if (customers != null) {
                        // Keys are trimmed customer names found in partyNames, so the name is
                        // known to be non-null when the !! runs. A later customer with the same
                        // trimmed name overwrites an earlier one. The contact is deep-copied
                        // before the Realm is closed in finally.
                        tallyContacts.putAll(customers.filter { customer ->
                            partyNames.contains(customer?.name?.trim())
                        }.mapNotNull { customer ->
                            if (customer != null) {
                                customer.name!!.trim() to customer.contact?.deepCopy()
                            } else {
                                null
                            }
                        })
                    }
                } catch (ex: Exception) {
                    // A failure while reading customers is only logged, and the list continues
                    // with whatever tallyContacts already holds.
                    Analytics.logException(ex)
                } finally {
                    RealmUtils.close(realm)
                }
            }
            filteredContacts.withTallyContacts(
                isNationalSubscription,
                tallyContacts,
                phoneNumberUtil
            ).forEach {
                // Email is required in every case, and national subscriptions also need mobile and
                // WhatsApp. For example, a national party with email and mobile but no WhatsApp
                // goes to the without-alert group, while an international party with only email
                // goes to the with-alert group.
                if (it.hasEmailContacts && (!isNationalSubscription || (it.hasMobileContacts && it.hasWhatsAppContacts))) {
                    filteredContactsWithAlert.add(it)
                } else {
                    filteredContactsWithoutAlert.add(it)
                }
            }
            // Parties still missing a contact channel are listed first.
            val updatedContacts = mutableListOf<PartyDetail>()
            updatedContacts.addAll(filteredContactsWithoutAlert)
            updatedContacts.addAll(filteredContactsWithAlert)
            emit(
                value = Resource.success(
                    data = ledgerContactsResponse.copy(
                        contacts = updatedContacts
                    )
                )
            )
        } else {
            emit(value = Resource.error(msg = "Something went wrong"))
        }
    } else {
        // Only the second element of the pair from handleErrorResponse is used, as the error
        // message.
        emit(
            value = Resource.error(
                msg = impl.handleErrorResponse(response).second
            )
        )
    }
}

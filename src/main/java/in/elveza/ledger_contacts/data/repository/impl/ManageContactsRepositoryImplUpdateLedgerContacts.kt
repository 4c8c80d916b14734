/*
 * Builds one party-details update request for a single ledger from its mobile, WhatsApp and email
 * contacts and sends it through the repository's API. The company is looked up first to get the
 * subscription id, which the call needs. The result is emitted as success(true) or as an error
 * message.
 */
package `in`.elveza.ledger_contacts.data.repository.impl

import `in`.elveza.ledger_contacts.data.model.LedgerContact
import `in`.elveza.ledger_contacts.data.model.network.UpdatePartyDetailsRequest
import `in`.elveza.ledger_contacts.data.model.network.toNetwork
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.User
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException

internal suspend fun FlowCollector<Resource<Boolean>>.updateLedgerContacts(
    companyId: String,
    repositoryImpl: ManageContactsRepositoryImpl,
    whatsappNumbers: List<LedgerContact>,
    mobileNumbers: List<LedgerContact>,
    emails: List<LedgerContact>,
    ledgerName: String
) {
    val company = CompanyObject.getCompanyByCompanyId(companyId)
    // The subscription id fills subId and also selects the device id; a null value is sent as an
    // empty string.
    val subscriptionId = repositoryImpl.getSubscriptionId(company)
    val mobileNums = mobileNumbers.toNetwork()
    val whatsappNums = whatsappNumbers.toNetwork()
    val emailIds = emails.toNetwork()
    // The version is fixed at 1, both in this request body and in the call's version parameter.
    val updatePartyDetailsRequest =
        UpdatePartyDetailsRequest(
            companyId = companyId,
            name = ledgerName,
            version = 1,
            mobileContacts = mobileNums,
            whatsappContacts = whatsappNums,
            emails = emailIds
        )
    // Only the network call itself is guarded; failures map to user-facing messages
    val response = try {
        // A missing token, user id or device id is sent as an empty string, and the call is still
        // made.
        repositoryImpl.api.updateLedgerContacts(
            api_key = repositoryImpl.getUserToken().orEmpty(),
            userId = repositoryImpl.getUserId(User.getCurrentUser(repositoryImpl.context)).orEmpty(),
            deviceId = repositoryImpl.getDeviceId(subscriptionId).orEmpty(),
            subId = subscriptionId.orEmpty(),
            companyId = companyId,
            version = "1",
            source = "android",
            requests = listOf(updatePartyDetailsRequest)
        )
    } catch (e: UnknownHostException) {
        // This clause comes before the general one, so a host lookup failure gets the connectivity
        // message. Both clauses return, so only one Resource is emitted.
        emit(Resource.error("Please connect to the internet"))
        return
    } catch (e: Exception) {
        emit(Resource.error("Something went wrong"))
        return
    }
    emit(
        if (response.isSuccessful)
            Resource.success(true)
        else {
            // A non-success HTTP response becomes an error carrying the second value of
            // handleErrorResponse's result.
            Resource.error(repositoryImpl.handleErrorResponse(response).second)
        }
    )
}

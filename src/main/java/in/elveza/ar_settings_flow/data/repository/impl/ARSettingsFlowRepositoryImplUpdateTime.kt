/*
 * Sends a new reminder time for one company to the network API and reports the outcome through the
 * given flow collector. It first looks up the company and its subscription id, then calls the API
 * with the user's token, user id, device id and fixed app version, platform and updateBy values.
 * Each path ends with one emitted Resource: an error on a failed call, the response body on
 * success, or the parsed error message otherwise.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.network.NetworkAutoReminderTimeRequest
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.User
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ARSettingsFlowRepositoryImpl.updateTimeFlow(
    companyId: String,
    time: Long,
    collector: FlowCollector<Resource<CompanyObject>>,
) {
    val company = CompanyObject.getCompanyByCompanyId(companyId)
    val subscriptionId = getSubscriptionId(company)
    // Only the API call sits inside this try; exceptions from the company lookup or subscription
    // id above it reach the caller instead of becoming an error Resource.
    val response = try {
        api.updateTime(
            accessToken = getUserToken(),
            userId = getUserId(User.getCurrentUser(context)),
            deviceId = getDeviceId(subscriptionId),
            subscriptionId = subscriptionId,
            appVersion = "1",
            platform = "android",
            companyId = companyId,
            updateBy = 1,
            request = NetworkAutoReminderTimeRequest(time),
        )
    } catch (exception: UnknownHostException) {
        // This catch must stay before the generic one, since UnknownHostException is also an
        // Exception and would otherwise get the generic message.
        collector.emit(Resource.error("Please connect to the internet"))
        return
    } catch (exception: Exception) {
        collector.emit(Resource.error("Something went wrong"))
        return
    }
    if (response.isSuccessful) {
        collector.emit(Resource.success(response.body()))
    } else {
        // Only the second element of the pair from handleErrorResponse is used, as the error
        // message.
        collector.emit(Resource.error(handleErrorResponse(response).second))
    }
}

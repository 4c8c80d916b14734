/*
 * Sends each auto-reminder detail to the settings API in parallel and stores one response per
 * detail, paired with that detail's position. A thrown exception is turned into an error response,
 * so a failed request still adds an entry to results rather than failing the caller.
 */
package `in`.elveza.ar_settings_flow.data.repository.impl

import `in`.elveza.ar_settings_flow.data.model.network.NetworkAutoReminderDetail
import `in`.elveza.pojo.CompanyObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.net.UnknownHostException

/**
 * Returns as soon as every coroutine is launched, not when they finish, because the receiver scope
 * owns the children. Results fill in completion order, so an entry's index, not its list position,
 * tells which detail it belongs to.
 */
private suspend inline fun CoroutineScope.saveARSettingsDetails(
    networkDetails:       List<NetworkAutoReminderDetail>,
    impl:                 ARSettingsFlowRepositoryImpl,
    token:                String,
    id:                   String,
    deviceId:             String,
    subscriptionId:       String,
    version:              String,
    source:               String,
    companyId:            String,
    reminderVersion:      Int,
    isChunk:              Boolean,
    isSelectAll:          Boolean,
    results:              MutableList<Pair<Int, Response<CompanyObject>>>,

) {
    // Each detail is saved in its own coroutine; results are tagged with the detail's index
    networkDetails.forEachIndexed { index, detail ->
        launch {
            try {
                val response: Response<CompanyObject> = impl.api.saveARSettings(
                    token,
                    id,
                    deviceId,
                    subscriptionId,
                    version,
                    source,
                    companyId,
                    reminderVersion,
                    isChunk,
                    isSelectAll,
                    detail
                )
                // Non-2xx server replies are stored as they are, since Retrofit returns them
                // rather than throwing; only exceptions reach the handlers below.
                results.add(Pair(index, response))
            } catch (e: UnknownHostException) {
                // A failed host lookup is stored as a 503 with a connect-to-the-internet message.
                results.add(
                    Pair(
                        index,
                        Response.error(
                            503,
                            "Please connect to the internet".toResponseBody()
                        )
                    )
                )
            } catch (e: Exception) {
                // Any other exception, coroutine cancellation included, is stored as a generic
                // 500.
                results.add(
                    Pair(
                        index,
                        Response.error(
                            500,
                            "Something went wrong".toResponseBody()
                        )
                    )
                )
            }
        }
    }
}

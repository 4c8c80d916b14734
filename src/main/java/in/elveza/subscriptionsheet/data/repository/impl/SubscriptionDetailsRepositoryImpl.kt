/*
 * Delivers plan details as a flow that first emits any cached list, then requests fresh data and
 * caches and emits a non-empty successful reply. The cache is one JSON string in LocalConfig,
 * written after each good reply and read at the start of the next call. The device id sent with
 * the request comes from the subscription's registration, else from the config.
 */
package `in`.elveza.subscriptionsheet.data.repository.impl

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.analytics.Analytics
import `in`.elveza.pojo.Registration
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.User
import `in`.elveza.subscriptionsheet.data.api.SubscriptionDetailsApi
import `in`.elveza.subscriptionsheet.data.models.PlanDetail
import `in`.elveza.subscriptionsheet.data.repository.contract.SubscriptionDetailsRepository
import `in`.elveza.utils.extensions.resourceFlow
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class SubscriptionDetailsRepositoryImpl(private val context: Context, private val api: SubscriptionDetailsApi) : SubscriptionDetailsRepository {

    private val TAG = SubscriptionDetailsRepositoryImpl::class.java.simpleName
    private val gson: Gson by lazy {
        Gson()
    }

    override fun getPlanDetails(subscriptionId: String?): Flow<Resource<List<PlanDetail>>> = resourceFlow<List<PlanDetail>> {
        // 1. Get Local Data
        val local = getLocalPlanDetails()
        // Cached data is emitted first, so a collector may receive two success values: the cached
        // list and then the fresh one.
        if (!local.isNullOrEmpty()) {
            emit(Resource.success(local))
        }

        // 2. Get API Data
        var response: Response<List<PlanDetail>>? = null
        try {
            val token = getUserToken()
            val userId = getUserId(User.getCurrentUser(context))
            val deviceId = getDeviceId(subscriptionId)
            // A throw in any of these four steps leaves response null, which sends control
            // straight to the fallback check below.
            response = api.getPlanDetails(token, userId, deviceId, subscriptionId, "1", "android")
        } catch (e: Exception) {
            // A failed request is treated like an empty response
        }

        // 3. Handle API Response or Error
        if (response != null && response.isSuccessful) {
            val body = response.body()
            if (!body.isNullOrEmpty()) {
                saveLocalPlanDetails(body)
                emit(Resource.success(body))
                // Returning here ends the flow, so the final error check is never reached once a
                // fresh list has been emitted.
                return@resourceFlow
            }
        }

        // 4. Handle Final Failure (API gave nothing usable AND no local data was found)
        if (local.isNullOrEmpty()) {
            // When a cached list was already emitted, a failed or empty refresh emits nothing more
            // and the cached list stands.
            emit(Resource.error("Something went wrong"))
        }
    }

    private fun saveLocalPlanDetails(list: List<PlanDetail>) {
        try {
            val json = Gson().toJson(list)
            LocalConfig.putStringValue(context, "key_plan_details", json)
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    private fun getLocalPlanDetails(): List<PlanDetail>? {
        try {
            val json = LocalConfig.getStringValue(context, "key_plan_details")?.trim()
            if (json.isNullOrEmpty()) return null
            // The TypeToken keeps the List element type so Gson builds PlanDetail objects;
            // malformed JSON is caught and logged, and the method returns null.
            return gson.fromJson(json, object : TypeToken<List<PlanDetail>>() {}.type)
        } catch (e: Exception) {
            Analytics.logException(e)
        }

        return null
    }

    private fun getUserToken() = LocalConfig.getStringValue(context, "user_token")
    private fun getUserId(user: User?): String? = user?.id?.trim()
    /**
     * For example, a non-empty subscriptionId looks up that subscription's registration; if its
     * device id is missing or blank after trimming, the config device id is used instead.
     */
    private fun getDeviceId(subscriptionId: String?): String? {
        var d: String? = null
        if (subscriptionId.isNullOrEmpty()) {
            d = Registration.getRegistrationFromConfig(context)?.deviceId?.trim()
        } else {
            d = Registration.getRegistrationFromConfigInSubscription(context, subscriptionId)?.deviceId?.trim()
        }
        if (d.isNullOrEmpty()) {
            d = LocalConfig.getDeviceId(context)?.trim()
        }
        return d
    }
}

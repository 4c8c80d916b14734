/*
 * Fetches ERP launch data from a remote API, caches it as JSON in local config, and reads that
 * cache back as an ERPLaunchData object. refreshERPLaunchData gathers the token, user id,
 * subscription id and device id from local storage, calls the API, and on success writes the
 * parsed result under "key_erp_launch_data". getERPLaunchData only reads that key, so it emits an
 * error until a refresh has succeeded. Each path shown emits exactly one Resource per collection.
 */
package `in`.elveza.erp_launch.data.repository.impl

import android.content.Context
import com.google.gson.Gson
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.erp_launch.data.api.ERPLaunchApi
import `in`.elveza.erp_launch.data.model.ERPLaunchData
import `in`.elveza.erp_launch.data.model.network.NetworkERPLaunchData
import `in`.elveza.erp_launch.data.model.network.parse
import `in`.elveza.erp_launch.data.repository.contract.ERPLaunchRepository
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Registration
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.User
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.resourceFlow
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class ERPLaunchRepositoryImpl(
    private val context: Context,
    private val api: ERPLaunchApi
) : ERPLaunchRepository {
    override fun refreshERPLaunchData(companyId: String?): Flow<Resource<Boolean>> {
        return resourceFlow {
            val token = getUserToken()
            val userId = getUserId(User.getCurrentUser(context))
            val companyObject = CompanyObject.getCompanyByCompanyId(companyId)
            val subscriptionId = getSubscriptionId(companyObject)
            // The device id depends on the subscription id, so these lookups must stay in this
            // order.
            val deviceId = getDeviceId(subscriptionId)
            val response: Response<NetworkERPLaunchData>

            // UnknownHostException must be caught before Exception, because the general clause
            // would otherwise swallow it and lose the connectivity-specific message.
            try {
                response = api.getAllLedgerReminderSettings(
                    token,
                    userId,
                    deviceId,
                    subscriptionId,
                    "1",
                    "android"
                )
            } catch (e: UnknownHostException) {
                emit(Resource.error("Please connect to the internet"))
                return@resourceFlow
            } catch (e: Exception) {
                emit(Resource.error("Something went wrong"))
                return@resourceFlow
            }

            if (response.isSuccessful) {
                // A null body and a body whose parse returns null both end in the generic error,
                // and the cache is left unchanged.
                val data: ERPLaunchData = response.body()?.parse()
                    ?: run {
                        emit(Resource.error("Something went wrong"))
                        return@resourceFlow
                    }

                // getERPLaunchData reads this string back with Gson into ERPLaunchData, so the
                // class must survive a Gson round trip.
                val mappedData = Gson().toJson(data)
                LocalConfig.putStringValue(context, "key_erp_launch_data", mappedData)
                emit(Resource.success(true))
            } else {
                val errorResponsePair = handleErrorResponse(response)
                emit(Resource.error(errorResponsePair.second))
            }
        }
    }

    override fun getERPLaunchData(): Flow<Resource<ERPLaunchData>> {
        return resourceFlow {
            val jsonStr: String? = LocalConfig.getStringValue(context, "key_erp_launch_data")
            // A missing or empty cache is reported as an error rather than parsed.
            if (jsonStr.isNullOrEmpty()) {
                emit(Resource.error("Something went wrong"))
                return@resourceFlow
            }
            val erpLaunchData: ERPLaunchData = Gson().fromJson(jsonStr, ERPLaunchData::class.java)
            emit(Resource.success(erpLaunchData))
        }
    }

    private fun getUserToken(): String? = LocalConfig.getStringValue(context, "user_token")

    private fun getUserId(user: User?): String? = user?.id?.trim()

    private fun getSubscriptionId(companyObject: CompanyObject?) = companyObject?.subscriptionId?.trim()

    /**
     * Trimming happens before the emptiness check, so a registration device id of "  " becomes ""
     * and falls back to the LocalConfig device id.
     */
    private fun getDeviceId(subscriptionId: String?): String? {
        val registration = if (subscriptionId.isNullOrEmpty()) {
            Registration.getRegistrationFromConfig(context)
        } else {
            Registration.getRegistrationFromConfigInSubscription(context, subscriptionId)
        }

        var deviceId = registration?.deviceId?.trim()
        if (deviceId.isNullOrEmpty()) {
            deviceId = LocalConfig.getDeviceId(context)?.trim()
        }
        return deviceId
    }

    /**
     * A null response is treated as code 500. The caller uses only the message, which is fixed for
     * 401 and otherwise built by Utils with a default.
     */
    private fun <T> handleErrorResponse(response: Response<T>?): Pair<Int, String> {
        val errorCode = response?.code() ?: 500
        val errorMessage = when (errorCode) {
            401 -> "Invalid token"
            else -> Utils.formatErrorMessage(response?.errorBody(), "Failed to connect to server. Please try again.")
        }
        return Pair(errorCode, errorMessage)
    }
}

/*
 * Fetches wallet history, coin balance and purchase history from WalletServiceApi, and turns each
 * call into a flow of Resource values. Every public method sends the same request headers, built
 * by the private helpers: the stored user token, the current user's id, a device id, and the
 * subscription id worked out once from the current company. A network exception or a
 * non-successful response ends the flow with a single error Resource. Only getCoins keeps a local
 * copy: it stores the coin JSON and the fetch time under subscription-scoped LocalConfig keys, so
 * later calls can skip the network.
 */
package `in`.elveza.wallet.domain.repository.impl

import android.content.Context

import com.google.gson.Gson
import com.norritro.androidcore.config.LocalConfig

import `in`.elveza.enums.Status
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Registration
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.User
import `in`.elveza.utils.extensions.resourceFlow
import `in`.elveza.wallet.data.WalletCoin
import `in`.elveza.wallet.data.WalletHistory
import `in`.elveza.wallet.data.WalletPurchaseHistoryResponse
import `in`.elveza.wallet.data.api.WalletServiceApi
import `in`.elveza.wallet.domain.WalletHistoryRequest
import `in`.elveza.wallet.domain.WalletPurchaseHistoryRequest
import `in`.elveza.wallet.domain.repository.contract.WalletRepository

import java.net.UnknownHostException

class WalletRepositoryImpl(private val context: Context, private val api: WalletServiceApi) : WalletRepository {

    /**
     * Both values are read once, when the repository is built, so this instance keeps the company
     * and subscription it started with. A missing company or a blank subscription id becomes an
     * empty string.
     */
    private val company = CompanyObject.getCurrCompany(context)
    private val subscriptionId = getSubscriptionId(company)
    private val version = "1"
    private val source = "android"

    override suspend fun getWalletHistory(request: WalletHistoryRequest) = resourceFlow<WalletHistory> {
        // UnknownHostException is caught before the general Exception so that a host that cannot
        // be resolved gets the connectivity message. Each return stops the flow after exactly one
        // emission.
        val result = try {
            api.getWalletHistory(
                getUserToken(),
                getUserId(User.getCurrentUser(context)),
                getDeviceId(subscriptionId),
                subscriptionId,
                subscriptionId,
                version,
                source,
                request
            )
        } catch (e: UnknownHostException) {
            emit(Resource.error("Please connect to the internet"))
            return@resourceFlow
        } catch (e: Exception) {
            emit(Resource.error("Something went wrong"))
            return@resourceFlow
        }
        if (result.isSuccessful) {
            // A successful response with a null body still produces a SUCCESS Resource here,
            // whereas getCoins treats a missing body as an error.
            emit(Resource(Status.SUCCESS, result.body(), null))
        } else {
            emit(Resource.error("Something went wrong"))
        }
    }

    override suspend fun getCoins(shouldGetRateCard: Boolean, shouldReFetch: Boolean) = resourceFlow<WalletCoin> {

        // cache keys are scoped per subscription
        val walletCoinDetailsKey = "$subscriptionId-key_wallet_coin_details"
        val walletLastFetchTimeKey = "$subscriptionId-key_wallet_last_wallet_fetch_time"

        // serve the cached coins if they were fetched within the last 6 hours
        if (!shouldReFetch &&
            System.currentTimeMillis() - LocalConfig.getLongValue(context, walletLastFetchTimeKey) < 21600000L
        ) {
            // The cache is used only if the stored string is non-blank after trimming. Otherwise
            // the code goes to the network even inside the window. For example, a fetch stored 5
            // hours ago gives an age of 18000000 ms, which is under 21600000, so the cached JSON
            // is parsed and emitted.
            val localCoins = LocalConfig.getStringValue(context, walletCoinDetailsKey)?.trim()
            if (!localCoins.isNullOrEmpty()) {
                val localCoin = Gson().fromJson(localCoins, WalletCoin::class.java)
                emit(Resource.success(localCoin))
                return@resourceFlow
            }
        }

        val result = try {
            api.getWalletCoins(
                getUserToken(),
                getUserId(User.getCurrentUser(context)),
                getDeviceId(subscriptionId),
                subscriptionId,
                subscriptionId,
                version,
                source,
                shouldGetRateCard
            )
        } catch (e: UnknownHostException) {
            emit(Resource.error("Please connect to the internet"))
            return@resourceFlow
        } catch (e: Exception) {
            emit(Resource.error("Something went wrong"))
            return@resourceFlow
        }
        if (result.isSuccessful) {
            // Only a success with a non-null body is cached. The JSON and the current time are
            // written together, so the next call inside the window reads exactly this value.
            result.body()?.let {
                LocalConfig.putStringValue(context, walletCoinDetailsKey, Gson().toJson(it))
                LocalConfig.putLongValue(context, walletLastFetchTimeKey, System.currentTimeMillis())
                emit(Resource.success(it))
                return@resourceFlow
            }
        }
        // A non-successful response, or a successful one with an empty body, ends up here.
        emit(Resource.error("Something went wrong"))
    }

    override suspend fun getWalletPurchaseHistory(request: WalletPurchaseHistoryRequest) =
        resourceFlow<WalletPurchaseHistoryResponse> {
            val response = try {
                api.getWalletPurchaseHistory(
                    getUserToken(),
                    getUserId(User.getCurrentUser(context)),
                    getDeviceId(subscriptionId),
                    subscriptionId,
                    subscriptionId,
                    version,
                    source,
                    request
                )
            } catch (e: UnknownHostException) {
                emit(Resource.error("Please connect to the internet"))
                return@resourceFlow
            } catch (e: Exception) {
                emit(Resource.error("Something went wrong"))
                return@resourceFlow
            }
            if (response.isSuccessful) {
                emit(Resource(Status.SUCCESS, response.body(), null))
            } else {
                emit(Resource.error("Something went wrong"))
            }
        }

    /**
     * The id comes from the registration stored for the given subscription, or from the general
     * registration when the subscription id is empty. If there is no registration or it has no id,
     * the code falls back to LocalConfig's device id. This helper uses the application singleton's
     * context, not the injected one.
     */
    private fun getDeviceId(subscriptionId: String?): String? =
        ElveZaApplication.getInstance().applicationContext.let {
            val regObj: Registration? = if (subscriptionId.isNullOrEmpty()) {
                Registration.getRegistrationFromConfig(it)
            } else {
                Registration.getRegistrationFromConfigInSubscription(it, subscriptionId)
            }
            if (regObj == null || regObj.deviceId.isNullOrEmpty()) {
                LocalConfig.getDeviceId(it)
            } else {
                regObj.deviceId
            }
        }

    /**
     * The declared result can be null, and it is passed to the API unchanged.
     */
    private fun getUserToken(): String? {
        return LocalConfig.getStringValue(
            ElveZaApplication.getInstance().applicationContext,
            "user_token"
        )
    }

    /**
     * A null user or a blank id gives an empty string, so the API always gets a non-null user id.
     */
    private fun getUserId(user: User?): String {
        return user?.takeIf { it.id.isNullOrEmpty().not() }?.id.orEmpty()
    }

    private fun getCompanyId(company: CompanyObject?): String {
        return company?.takeIf { it.companyId.isNullOrEmpty().not() }?.companyId.orEmpty()
    }

    private fun getSubscriptionId(company: CompanyObject?): String {
        return company?.takeIf { it.subscriptionId.isNullOrEmpty().not() }?.subscriptionId.orEmpty()
    }

}

/*
 * Wraps the payment service API for the current company. Each API method runs on the IO dispatcher
 * inside safeApiCall and returns an Either of Failure or result. Every call sends the same
 * identity arguments: user token, user id, device id, subscription id, company id, then "1" and
 * "android". Token, user and device id are looked up again on every call, but the company and its
 * two ids are read only once, when the instance is built. Separately, bank accounts are also
 * collected from the local Realm ledger groups instead of the server.
 */
package `in`.elveza.addbank.data

import android.content.Context
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.EnablePaymentResponse
import `in`.elveza.addbank.domain.OnBoardingResponse
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.dao.CustomerDao
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.fragment.core.helper.map
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.paymentgst.domain.GstRequest
import `in`.elveza.paymentgst.domain.MerchantGstResponse
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Registration
import `in`.elveza.pojo.User
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.refactor.core.data.safeApiCall
import `in`.elveza.utils.RealmUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentDataSource(internal val paymentServiceApi: PaymentServiceApi) {
    internal val context = ElveZaApplication.getInstance().applicationContext
    /**
     * Read once at construction, so a later company switch is not seen by this instance. If no
     * company is found, both ids below become empty strings. This initializer must stay after
     * context and before the two ids that are derived from it.
     */
    private val company = CompanyObject.getCurrCompany(context)
    val subscriptionId = getSubscriptionId(company)
    val companyId = getCompanyId(company)

    suspend fun getOnBoardingFlow(): Either<Failure, OnBoardingResponse> = withContext(Dispatchers.IO) {
        safeApiCall { paymentServiceApi.getOnBoardingFlow(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android") }
    }

    suspend fun getBanks(): Either<Failure, List<BankAccountDetails>> = withContext(Dispatchers.IO) {
        // A response whose accounts field is null becomes an empty list, so callers never need a
        // null check. addUpdateBank and deleteBank map their results the same way.
        safeApiCall { paymentServiceApi.getBanks(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android") }.map { it.accounts ?: emptyList() }
    }

    suspend fun addUpdateBank(request: PaymentRequest): Either<Failure, List<BankAccountDetails>> = withContext(Dispatchers.IO) {
        safeApiCall { paymentServiceApi.addUpdateBank(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android", request) }.map { it.accounts ?: emptyList() }
    }

    suspend fun enableMerchantPayment(): Either<Failure, EnablePaymentResponse> = withContext(Dispatchers.IO) {
        safeApiCall { paymentServiceApi.enableMerchantPayment(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android") }
    }

    // Collects bank accounts from ledgers in the bank groups that have both an account number and an IFSC code
    suspend fun getValidTallyBankAccounts(): List<BankAccountDetails> {
        val bankAccounts = mutableListOf<BankAccountDetails>()
        val rlm = RealmUtils.getCurrentRealm()
        val list = CustomerDao.getByGroupList(rlm, Customer.getBankGroups())
        if (!list.isNullOrEmpty()) {
            for (customers in list) {
                if (customers != null) {
                    customers.bank?.let { bank ->
                        if (bank.bankDetails.isNullOrEmpty().not() && bank.ifsCode.isNullOrEmpty().not()) {
                            // The display name is chosen in order: the bank name, then the ledger
                            // name, then null. For example, an empty bankName with a named ledger
                            // uses the ledger name.
                            val bankName = if (bank.bankName.isNullOrEmpty().not()) bank.bankName else if (customers.name.isNullOrEmpty().not()) customers.name else null
                            // When both names are empty, the account number doubles as the
                            // beneficiary name. Accounts built here are marked unverified and
                            // flagged as Tally accounts, which separates them from the server's
                            // list.
                            bankAccounts.add(BankAccountDetails(isVerified = false, beneficiaryName = bankName ?: bank.bankDetails, accountNumber = bank.bankDetails, ifscCode = bank.ifsCode, isTallyBankAccount = true))
                        }
                    }
                }
            }
        }
        RealmUtils.close(rlm)
        return bankAccounts
    }

    suspend fun deleteBank(request: PaymentRequest): Either<Failure, List<BankAccountDetails>> = withContext(Dispatchers.IO) {
        safeApiCall { paymentServiceApi.deleteBank(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android", request) }.map { it.accounts ?: emptyList() }
    }

    suspend fun updateSettings(request: PaymentSettingRequest): Either<Failure, PaymentSettingResponse> = withContext(Dispatchers.IO) {
        safeApiCall { paymentServiceApi.updateSetting(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android", request) }
    }

    suspend fun getSettings(): Either<Failure, PaymentSettingResponse> = withContext(Dispatchers.IO) {
        safeApiCall { paymentServiceApi.getSettings(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android") }
    }

    suspend fun getGstDetails(request: GstRequest): Either<Failure, MerchantGstResponse> = withContext(Dispatchers.IO) {
        safeApiCall { paymentServiceApi.getGstDetails(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android", request) }
    }

    suspend fun confirmGstDetails(): Either<Failure, MerchantGstResponse> = withContext(Dispatchers.IO) {
        safeApiCall { paymentServiceApi.confirmGstDetails(getUserToken(), getUserId(User.getCurrentUser(context)), getDeviceId(subscriptionId), subscriptionId, companyId, "1", "android") }
    }

    /**
     * The token is read from local config under "user_token" on every call, so a refreshed token
     * is picked up without rebuilding this object.
     */
    internal fun getUserToken(): String = LocalConfig.getStringValue(ElveZaApplication.getInstance().applicationContext, "user_token")

    internal fun getDeviceId(subscriptionId: String?): String {
        val context = ElveZaApplication.getInstance().applicationContext
        // A non-empty subscription id selects that subscription's registration. A null or empty id
        // falls back to the default registration.
        val config = if (subscriptionId.isNullOrEmpty().not() && subscriptionId != null) Registration.getRegistrationFromConfigInSubscription(context, subscriptionId) else Registration.getRegistrationFromConfig(context)
        var deviceId = ""
        if (config != null && config.deviceId.isNullOrEmpty().not()) {
            deviceId = config.deviceId
        }
        // If there is no registration, or its device id is blank, the id stored in LocalConfig is
        // used instead. For example, an empty subscription id whose default registration has no
        // device id ends up here.
        if (deviceId.isNullOrEmpty()) {
            deviceId = LocalConfig.getDeviceId(context)
        }
        return deviceId
    }

    /**
     * Returns an empty string when there is no current user or the user's id is blank, so requests
     * still go out with an empty id rather than failing.
     */
    internal fun getUserId(user: User?): String {
        var userId = ""
        if (user != null && user.id.isNullOrEmpty().not()) {
            userId = user.id
        }
        return userId
    }

    /**
     * A null company or a blank id both give an empty string, and getSubscriptionId below follows
     * the same rule.
     */
    private fun getCompanyId(company: CompanyObject?): String = if (company == null || company.companyId.isNullOrEmpty()) "" else company.companyId

    private fun getSubscriptionId(company: CompanyObject?): String = if (company == null || company.subscriptionId.isNullOrEmpty()) "" else company.subscriptionId
}

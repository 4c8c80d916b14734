/*
 * Serves payment data by passing most calls straight to a PaymentDataSource and returning its
 * Either of Failure or result unchanged. The settings calls also copy each successful response
 * into CompanyDataSourceCache as a PaymentSettings object. Bank account listing combines accounts
 * read from Tally with the server's list. Work touching Tally accounts is switched onto the IO
 * dispatcher.
 */
package `in`.elveza.addbank.data

import `in`.elveza.addbank.domain.BankAccountDetails
import `in`.elveza.addbank.domain.CompanyDataSourceCache
import `in`.elveza.addbank.domain.EnablePaymentResponse
import `in`.elveza.addbank.domain.OnBoardingResponse
import `in`.elveza.addbank.domain.PaymentRepository
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.paymentgst.domain.GstRequest
import `in`.elveza.paymentgst.domain.MerchantGstResponse
import `in`.elveza.pojo.PaymentSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
class PaymentRepositoryImpl(
    private val paymentDataSource: PaymentDataSource,
    companyDataSourceCache: CompanyDataSourceCache
) : PaymentRepository {

    /**
     * Declared without an initializer and assigned from the constructor parameter in the init
     * block at the bottom of the class.
     */
    private val companyDataSourceCache: CompanyDataSourceCache
    override suspend fun getOnBoardingFlow(): Either<Failure, OnBoardingResponse> = paymentDataSource.getOnBoardingFlow()
    override suspend fun getBanks(): Either<Failure, List<BankAccountDetails>> = paymentDataSource.getBanks()
    override suspend fun addUpdateBank(request: PaymentRequest): Either<Failure, List<BankAccountDetails>> = paymentDataSource.addUpdateBank(request)
    override suspend fun enableMerchantPayment(): Either<Failure, EnablePaymentResponse> = paymentDataSource.enableMerchantPayment()
    override suspend fun getGstDetails(request: GstRequest): Either<Failure, MerchantGstResponse> = paymentDataSource.getGstDetails(request)
    override suspend fun confirmGstDetails(): Either<Failure, MerchantGstResponse> = paymentDataSource.confirmGstDetails()
    /**
     * Runs the Tally read on Dispatchers.IO and returns a plain list, so this call has no Failure
     * path of its own.
     */
    override suspend fun getValidTallyBankAccounts(): List<BankAccountDetails> {
        return withContext(Dispatchers.IO) {
            paymentDataSource.getValidTallyBankAccounts()
        }
    }

    override suspend fun deleteBank(request: PaymentRequest): Either<Failure, List<BankAccountDetails>> {
        return paymentDataSource.deleteBank(request)
    }

    /**
     * Comparing each flag with true turns both null and false into false.
     */
    private fun getPaymentSettingsFromResponse(response: PaymentSettingResponse): PaymentSettings {
        return PaymentSettings().apply {
            adminOptedMerchantPayment = response.paymentSettings.adminOptedMerchantPayment == true
            salesAgentCollectionQr = response.paymentSettings.salesAgentCollectionQr == true
            sharePaymentLink = response.paymentSettings.sharePaymentLink == true
            isPrimaryBankAccountAdded = response.paymentSettings.isPrimaryBankAccountAdded == true
        }
    }

    /**
     * On a Left the empty first lambda does nothing and the cache keeps its old settings. On a
     * Right the settings are cached before the same Either is returned to the caller.
     */
    override suspend fun updateSettings(request: PaymentSettingRequest): Either<Failure, PaymentSettingResponse> {
        return paymentDataSource.updateSettings(request).also { either ->
            either.foldForNoResult({}, { response -> companyDataSourceCache.savePaymentSettings(getPaymentSettingsFromResponse(response)) })
        }
    }

    /**
     * Fetching settings refreshes the cache in the same way as updating them.
     */
    override suspend fun getSettings(): Either<Failure, PaymentSettingResponse> {
        return paymentDataSource.getSettings().also { either ->
            either.foldForNoResult({}, { response -> companyDataSourceCache.savePaymentSettings(getPaymentSettingsFromResponse(response)) })
        }
    }

    override suspend fun getAllBankAccounts(): Either<Failure, List<BankAccountDetails>> {
        return withContext(Dispatchers.IO) {
            // The Tally list is read before the server call, so it is fetched even when getBanks
            // then fails and its result is thrown away.
            val tallyList = paymentDataSource.getValidTallyBankAccounts()
            val serverListEither = paymentDataSource.getBanks()
            // Both branches rebuild the Either.
            serverListEither.fold(
                { Either.Left(it) },
                { Either.Right(deDupeAndMergeBankAccounts(tallyList, (serverListEither as Either.Right<List<BankAccountDetails>>).b)) }
            )
        }
    }

    // Server accounts that also exist in Tally are flagged; Tally-only accounts are appended.
    override suspend fun deDupeAndMergeBankAccounts(tallyList: List<BankAccountDetails>, serverList: List<BankAccountDetails>): List<BankAccountDetails> {
        // An account matches only when the account numbers are equal and the IFSC codes are equal
        // ignoring case. Example: server [A(123, abcd0001)] and Tally [A(123, ABCD0001), B(456,
        // …)] give [A flagged, B]. Server entries keep their order and come first.
        return withContext(Dispatchers.IO) {
            ArrayList<BankAccountDetails>().apply {
                addAll(serverList)
                // Each Tally entry is checked only against serverList and not against Tally
                // entries added earlier. So two identical Tally entries with no server match are
                // both appended.
                tallyList.forEach { tallyBank ->
                    val matchingServerBank = serverList.firstOrNull { serverBank ->
                        serverBank.accountNumber == tallyBank.accountNumber && tallyBank.ifscCode.equals(serverBank.ifscCode, ignoreCase = true)
                    }
                    if (matchingServerBank == null) {
                        add(tallyBank)
                    } else {
                        // This sets the flag on the object from serverList itself, so the caller's
                        // list sees the change too.
                        matchingServerBank.isTallyBankAccount = true
                    }
                }
            }
        }
    }

    /**
     * Runs at construction, so the field is set before any method can read it.
     */
    init {
        this.companyDataSourceCache = companyDataSourceCache
    }
}

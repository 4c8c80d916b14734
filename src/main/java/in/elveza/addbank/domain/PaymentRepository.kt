/*
 * Declares suspending operations for bank accounts, payment settings, onboarding, merchant payment
 * enabling and GST details, so they must be called from a coroutine. Most results are Either
 * values holding either a Failure or the payload, so callers handle both sides.
 */
package `in`.elveza.addbank.domain

import `in`.elveza.addbank.data.PaymentSettingRequest
import `in`.elveza.addbank.data.PaymentSettingResponse
import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.fragment.core.helper.Either
import `in`.elveza.paymentgst.domain.GstRequest
import `in`.elveza.paymentgst.domain.MerchantGstResponse

interface PaymentRepository {
    /**
     * Adding, updating and deleting each return a list of BankAccountDetails, not only the account
     * named in the request.
     */
    suspend fun addUpdateBank(payment: PaymentRequest): Either<Failure, List<BankAccountDetails>>
    suspend fun getBanks(): Either<Failure, List<BankAccountDetails>>
    suspend fun deleteBank(payment: PaymentRequest): Either<Failure, List<BankAccountDetails>>
    suspend fun getSettings(): Either<Failure, PaymentSettingResponse>
    suspend fun getOnBoardingFlow(): Either<Failure, OnBoardingResponse>
    suspend fun enableMerchantPayment(): Either<Failure, EnablePaymentResponse>
    suspend fun getGstDetails(details: GstRequest): Either<Failure, MerchantGstResponse>
    suspend fun confirmGstDetails(): Either<Failure, MerchantGstResponse>
    suspend fun updateSettings(settings: PaymentSettingRequest): Either<Failure, PaymentSettingResponse>
    /**
     * Returns a plain list with no Either, so no Failure reaches the caller from this method.
     */
    suspend fun getValidTallyBankAccounts(): List<BankAccountDetails>
    suspend fun getAllBankAccounts(): Either<Failure, List<BankAccountDetails>>
    suspend fun deDupeAndMergeBankAccounts(
        bankAccountsFromTally: List<BankAccountDetails>,
        allVerifiedBankAccounts: List<BankAccountDetails>
    ): List<BankAccountDetails>
}

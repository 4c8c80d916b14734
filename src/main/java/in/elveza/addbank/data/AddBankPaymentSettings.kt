/*
 * Holds a company's payment-collection flags and options, and only sharePaymentLink and
 * paymentOptions can be reassigned.
 */
package `in`.elveza.addbank.data

data class AddBankPaymentSettings(
    val salesAgentCollectionQr: Boolean?,
    val adminOptedMerchantPayment: Boolean?,
    val isPrimaryBankAccountAdded: Boolean?,
    var sharePaymentLink: Boolean?,
    val autoCapture: Boolean?,
    var paymentOptions: List<PaymentOptionParamsResponse>?
)

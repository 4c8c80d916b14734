/*
 * Holds the AddBankPaymentSettings returned by getSettings and updateSetting.
 */
package `in`.elveza.addbank.data

data class PaymentSettingResponse(
    val paymentSettings: AddBankPaymentSettings
)

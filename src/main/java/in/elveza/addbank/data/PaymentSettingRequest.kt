/*
 * Wraps PaymentSettings as the body that updateSetting sends.
 */
package `in`.elveza.addbank.data

data class PaymentSettingRequest(
    val paymentSettings: PaymentSettings
)

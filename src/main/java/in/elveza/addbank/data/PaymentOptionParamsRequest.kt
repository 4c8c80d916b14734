/*
 * Carries a single, mutable enabled flag for a payment option.
 */
package `in`.elveza.addbank.data

data class PaymentOptionParamsRequest(var enabled: Boolean)

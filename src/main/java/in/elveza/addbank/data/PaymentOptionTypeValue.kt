/*
 * Holds a single integer mdr value for a payment option type.
 */
package `in`.elveza.addbank.data

data class PaymentOptionTypeValue(
    val mdr: Int
)

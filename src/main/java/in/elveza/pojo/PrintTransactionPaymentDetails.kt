/*
 * Holds a transaction type, an instrument number and an instrument date kept as a Long.
 */
package `in`.elveza.pojo

data class PrintTransactionPaymentDetails(val transactionType: String?, val instrumentNumber: String?, val instrumentDate: Long)

/*
 * Pairs a nullable type and custom id with an amount.
 */
package `in`.elveza.pojo

data class PrintTransactionBill(val type: String?, val customId: String?, val amount: Double)

/*
 * A ScreenData subtype holding an optional, possibly null TransactionCharges list.
 */
package `in`.elveza.addbank.domain

data class CollectNowScreenData(val transactionCharges : List<TransactionCharges>?) : ScreenData()

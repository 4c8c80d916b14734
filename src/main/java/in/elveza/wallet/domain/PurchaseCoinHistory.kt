/*
 * Domain value holding the amount of one coin purchase.
 */
package `in`.elveza.wallet.domain

data class PurchaseCoinHistory(val amount: Double)

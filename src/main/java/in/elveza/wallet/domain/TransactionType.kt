/*
 * Kinds of wallet coin transaction: purchased, free or expired.
 */
package `in`.elveza.wallet.domain

enum class TransactionType {
    PURCHASED,
    FREE,
    EXPIRED
}

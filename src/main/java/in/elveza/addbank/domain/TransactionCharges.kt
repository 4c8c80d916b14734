/*
 * Charge entry that nests child TransactionCharges through types; only enabled and type are
 * non-nullable.
 */
package `in`.elveza.addbank.domain

import java.io.Serializable

data class TransactionCharges(
    val mdr: Double?,
    val enabled: Boolean,
    val types: List<TransactionCharges>?,
    val id: String?,
    val displayName: String?,
    val displayText: String?,
    val type: Int
) : Serializable

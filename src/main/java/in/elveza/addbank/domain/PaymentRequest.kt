/*
 * Pairs bank account details with a set-primary flag, and is Serializable.
 */
package `in`.elveza.addbank.domain

import java.io.Serializable

data class PaymentRequest(
    val accountDetails: BankAccountDetailsRequest,
    val setPrimary: Boolean
) : Serializable

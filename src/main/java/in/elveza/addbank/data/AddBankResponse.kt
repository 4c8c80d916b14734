/*
 * Carries a nullable list of bank account details.
 */
package `in`.elveza.addbank.data

import `in`.elveza.addbank.domain.BankAccountDetails

data class AddBankResponse(val accounts: List<BankAccountDetails>?)

/*
 * Value holding a bank name and a branch name, compared by both fields.
 */
package `in`.elveza.refactor.features.sample.domain

data class PaymentDetail1(val bankName: String, val bankBranchName: String)

/*
 * Holds bank account fields that Jackson maps from JSON keys of the same names. It adds a helper
 * that picks a display name, and a companion check that treats a missing object, or one whose
 * fields are all blank, as empty.
 */
package `in`.elveza.pojo

import com.fasterxml.jackson.annotation.JsonProperty
import `in`.elveza.utils.Utils

data class BankAccountDetails(
    @JsonProperty("bankName") val bankName: String?,
    @JsonProperty("accountNumber") val accountNumber: String?,
    @JsonProperty("ifscCode") val ifscCode: String?,
    @JsonProperty("branchName") val branchName: String?,
    @JsonProperty("ledgerName") val ledgerName: String?,
) {
    fun getBankNameFallbackToLedgerName(): String? {
        // Returns bankName when Utils.isNotEmpty accepts it, otherwise ledgerName, which may
        // itself be null, so callers still need a null check.
        return if (Utils.isNotEmpty(bankName)) bankName else ledgerName
    }

    companion object {
        /**
         * Returns true for a null argument, or when all five fields are null or empty; a single
         * non-empty field such as ifscCode makes it false.
         */
        fun isEmptyOrNull(bankAccountDetails: BankAccountDetails?): Boolean {
            if(bankAccountDetails == null) return true
            return listOf(
                bankAccountDetails.bankName,
                bankAccountDetails.accountNumber,
                bankAccountDetails.ifscCode,
                bankAccountDetails.branchName,
                bankAccountDetails.ledgerName
            ).all {
                it.isNullOrEmpty() }
        }

    }
}

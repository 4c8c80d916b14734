/*
 * Holds one bank account's details as a serializable value passed between layers and mapped to
 * JSON by Jackson.
 */
package `in`.elveza.addbank.domain

import com.fasterxml.jackson.annotation.JsonIgnore

import java.io.Serializable

/**
 * Only ifscCode, accountNumber and beneficiaryName are required; isTallyBankAccount is mutable and
 * skipped in JSON.
 */
data class BankAccountDetails(
    val ifscCode: String,
    val version: String? = null,
    val merchantAccountDetailId: String? = null,
    val accountNumber: String,
    val beneficiaryName: String,
    val isPrimary: Boolean = false,
    val isVerified : Boolean = false,
    val logoUrl : String? = null,
    val bankName : String? = null,
    @JsonIgnore
    var isTallyBankAccount : Boolean = false) : Serializable

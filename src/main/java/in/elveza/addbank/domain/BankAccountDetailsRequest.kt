/*
 * Carries the three required bank fields for a request, plus an optional bankMasterId.
 */
package `in`.elveza.addbank.domain

import com.fasterxml.jackson.annotation.JsonInclude

import java.io.Serializable

data class BankAccountDetailsRequest(val ifscCode : String,
                                     val accountNumber : String,
                                     val beneficiaryName : String,
                                     @JsonInclude(JsonInclude.Include.NON_NULL) val bankMasterId: String? = null) : Serializable{
    companion object {
        /**
         * Builds a placeholder request: three empty strings and a null bankMasterId.
         */
        fun getEmptyBankAccountDetailsRequest() : BankAccountDetailsRequest {
            return BankAccountDetailsRequest("", "", "")
        }
    }
}

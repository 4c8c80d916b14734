/*
 * Carries a buyer's nullable party name, mapped to JSON key "partyName".
 */
package `in`.elveza.addbank.domain

import com.fasterxml.jackson.annotation.JsonProperty

data class BuyerDetails(
    @JsonProperty("partyName") val partyName: String?
)

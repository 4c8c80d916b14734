/*
 * Jackson-mapped contact entry whose fields are all optional strings; source and status stay raw
 * here and are mapped to enums only by parse().
 */
package `in`.elveza.ledger_contacts.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkLedgerContact(
    @JsonProperty(value = "countryCode")
    val countryCode: String? = null,
    @JsonProperty(value = "dialCode")
    val dialCode: String? = null,
    @JsonProperty(value = "phone")
    val phone: String? = null,
    @JsonProperty(value = "email")
    val email: String? = null,
    @JsonProperty(value = "source")
    val source: String? = null,
    @JsonProperty(value = "status")
    val status: String? = null
)

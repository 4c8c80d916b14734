/*
 * Wraps a non-null BuyerDetails read from the JSON field "buyerDetail".
 */
package `in`.elveza.addbank.domain

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentInvoiceInfo(
    @JsonProperty("buyerDetail") val buyerDetail: BuyerDetails
)

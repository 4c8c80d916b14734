/*
 * Carries optional payment-setting changes, with every field defaulting to null. Under Jackson's
 * NON_NULL inclusion, null fields are left out of the serialized JSON, so only the values that
 * were set are sent.
 */
package `in`.elveza.addbank.data

import com.fasterxml.jackson.annotation.JsonInclude

data class PaymentSettings(
    @JsonInclude(JsonInclude.Include.NON_NULL)
    val salesAgentCollectionQr: Boolean? = null,
    @JsonInclude(JsonInclude.Include.NON_NULL)
    val sharePaymentLink: Boolean? = null,
    @JsonInclude(JsonInclude.Include.NON_NULL)
    val paymentOptions: Map<String, PaymentOptionParamsRequest>? = null,
)

/*
 * Holds one price entry bound by Jackson from JSON; each property reads the key named in its
 * annotation, so pmpdRate comes from "ratepmpd".
 */
package `in`.elveza.subscriptionsheet.data.models

import com.fasterxml.jackson.annotation.JsonProperty

data class FeaturePackPrice(
    @JsonProperty(value = "amount") val amount: Double,
    @JsonProperty(value = "gst") val gst: Double,
    @JsonProperty(value = "offerRate") val offerRate: Double,
    @JsonProperty(value = "ratepmpd") val pmpdRate: Double,
    @JsonProperty(value = "currency") val currency: String,
    @JsonProperty(value = "credits") val credits: Double? = null
)

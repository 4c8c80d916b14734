/*
 * Mirrors the launch-data JSON for Jackson; every field is nullable with a null default, so absent
 * or null keys deserialize without error and parse() supplies fallbacks.
 */
package `in`.elveza.erp_launch.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Annotating both parameter and getter keeps one JSON name for reading and writing.
 */
data class NetworkERPLaunchData(
    @JsonProperty("isInBeta") @get:JsonProperty("isInBeta") val isInBeta: Boolean? = null,
    @JsonProperty("outstandingScreenMessage") @get:JsonProperty("outstandingScreenMessage") val outstandingScreenMessage: String? = null,
    @JsonProperty("reportsScreenMessage") @get:JsonProperty("reportsScreenMessage") val reportsScreenMessage: String? = null,
    @JsonProperty("nowOnDesktopSheetCTA") @get:JsonProperty("nowOnDesktopSheetCTA") val nowOnDesktopSheetCTA: String? = null,
    @JsonProperty("downloadLink") @get:JsonProperty("downloadLink") val downloadLink: String? = null,
    @JsonProperty("coolDownPeriodInDays") @get:JsonProperty("coolDownPeriodInDays") val coolDownPeriodInDays: Int? = null
)

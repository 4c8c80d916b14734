/*
 * Models one plan period bound from JSON, with nullable free-period fields and its list of feature
 * packs.
 */
package `in`.elveza.subscriptionsheet.data.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The minify extensions reduce this to description and freePeriodDescription only.
 */
data class PlanDetail(
    @JsonProperty(value = "planPeriod") val period: Int,
    @JsonProperty(value = "planPeriodUnit") val unit: String,
    @JsonProperty(value = "planDesc") val description: String,
    @JsonProperty(value = "freePeriod") val freePeriod: Int? = null,
    @JsonProperty(value = "freePeriodUnit") val freePeriodUnit: String? = null,
    @JsonProperty(value = "freeDesc") val freePeriodDescription: String? = null,
    @JsonProperty(value = "featurePacks") val packs: List<FeaturePack>
)

/*
 * Jackson-bound feature pack from the plan response, holding national, international and
 * international-basic prices; getPlanValue chooses among these by UserType and formats the chosen
 * amount as display text.
 */
package `in`.elveza.subscriptionsheet.data.models

import com.fasterxml.jackson.annotation.JsonProperty

data class FeaturePack(
    @JsonProperty("productId") val id: String,
    @JsonProperty("featurePackName") val name: String,
    @JsonProperty("featurePackDesc") val description: String? = null,
    @JsonProperty("featurePackLevel") val level: Int,
    @JsonProperty("freePeriod") val period: Int? = null,
    @JsonProperty("freePeriodUnit") val periodUnit: String? = null,
    @JsonProperty("freeDesc") val periodDescription: String? = null,
    @JsonProperty("national") val nationalPrice: FeaturePackPrice,
    @JsonProperty("intl") val intlPrice: FeaturePackPrice,
    @JsonProperty("intlBasic") val intlBasicPrice: FeaturePackPrice,
    @JsonProperty("color") val color: String,
    @JsonProperty("includeFeatureList") val features: List<String>
) {
    /**
     * NATIONAL takes the national price with ₹, INTERNATIONAL_BASIC the intlBasic price with $,
     * and any other type the intl price with $; toInt truncates, so a NATIONAL amount of 499.99
     * gives "₹499/-".
     */
    fun getPlanValue(type: UserType): String {
        val value: Double
        val currencySymbol: String
        when (type) {
            UserType.NATIONAL -> {
                value = nationalPrice.amount
                currencySymbol = "₹"
            }

            UserType.INTERNATIONAL_BASIC -> {
                value = intlBasicPrice.amount
                currencySymbol = "$"
            }

            else -> {
                value = intlPrice.amount
                currencySymbol = "$"
            }
        }
        return currencySymbol + value.toInt() + "/-"
    }

    companion object {
        val BASIC_COUNTRIES = listOf("92", "94", "95", "254", "880", "975", "977")
    }
}

/*
 * One frequency option with display text and a recommended flag.
 */
package `in`.elveza.ar_settings_flow.data.model

data class FrequencyAdapterItem(
    val isRecommended: Boolean,
    val frequency: ARFrequency,
    val title: String,
    val description: String
)

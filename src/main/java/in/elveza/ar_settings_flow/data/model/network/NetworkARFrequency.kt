/*
 * Jackson-mapped reminder frequency from the network: mode and period arrive as raw strings, while
 * the day list and both counts may be absent.
 */
package `in`.elveza.ar_settings_flow.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkARFrequency(
    @JsonProperty("modeOfReminder")
    val mode: String,
    @JsonProperty("period")
    val period: String,
    @JsonProperty("day")
    val days: List<String>? = null,
    @JsonProperty("noOfDaysCycleAfterDueDate")
    val noOfDaysCycleAfterDueDate: Int? = null,
    @JsonProperty("frequencyOfWeek")
    val frequencyOfWeek: Int? = null
)

/*
 * Request body carrying a single reminder time as a Long.
 */
package `in`.elveza.ar_settings_flow.data.model.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NetworkAutoReminderTimeRequest(
    @JsonProperty("time")
    val time: Long
)

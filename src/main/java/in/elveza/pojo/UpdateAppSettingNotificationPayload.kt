/*
 * Carries a single entity string, which Jackson maps to and from the JSON key "entity".
 */
package `in`.elveza.pojo

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateAppSettingNotificationPayload(
    @JsonProperty("entity")
    val entity: String
)

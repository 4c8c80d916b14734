/*
 * One setting as exchanged in JSON; the tags list maps to the "tag" field.
 */
package `in`.elveza.settingsmigration.data

import com.fasterxml.jackson.annotation.JsonProperty

data class SettingModel(
    @JsonProperty("key") val key: String,
    @JsonProperty("value") val value: Any?,
    @JsonProperty("tag") val tags: List<String>?,
    @JsonProperty("lastUpdatedAt") val lastUpdatedAt: Long,
)

/*
 * Holds one SMS template; Jackson maps its id, title and user message from same-named JSON fields.
 */
package `in`.elveza.fragment.templateselectionpage.data

import com.fasterxml.jackson.annotation.JsonProperty

data class SMSTemplate(
    @JsonProperty("templateId")
    val templateId:String,
    @JsonProperty("templateTitle")
    val templateTitle:String,
    @JsonProperty("templateMessageForUser")
    val templateMessageForUser:String
)

/*
 * Jackson response to an OTP send, with a message and a timeout, both nullable.
 */
package `in`.elveza.pojo.reseponse

import com.fasterxml.jackson.annotation.JsonProperty

data class SendOTPResponse(
    @JsonProperty("message")
    @get:JsonProperty("message")
    val message: String?,
    @JsonProperty("timeOut")
    @get:JsonProperty("timeOut")
    val timeOut: Int?
)

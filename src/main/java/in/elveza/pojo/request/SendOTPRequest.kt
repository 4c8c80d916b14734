/*
 * Jackson request body that carries only the user id, under the key userId.
 */
package `in`.elveza.pojo.request

import com.fasterxml.jackson.annotation.JsonProperty

data class SendOTPRequest(
    @JsonProperty("userId")
    @get:JsonProperty("userId")
    val userId: String?
)

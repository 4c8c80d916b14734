/*
 * Wraps the FAQ list that Jackson reads from a JSON content array.
 */
package `in`.elveza.fragment.autoshare.data

import com.fasterxml.jackson.annotation.JsonProperty

data class FaqResponseModel(
        @JsonProperty("content") val content: List<FaqData>)

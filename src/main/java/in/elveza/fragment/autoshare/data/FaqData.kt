/*
 * Question-and-answer pair that Jackson binds from the JSON keys question and answer.
 */
package `in`.elveza.fragment.autoshare.data

import com.fasterxml.jackson.annotation.JsonProperty

data class FaqData(
        @JsonProperty("question") val question: String,
        @JsonProperty("answer") val answer: String)

// Stand-in for com.teldaro.internal.network.responses.Question (TeldaRo survey SDK, vendor repository; not served):
// one survey question. Without options it is answered with free text, otherwise by choosing one option.
package com.teldaro.internal.network.responses

data class Question(
    val id: String,
    val title: String,
    val options: List<String> = emptyList()
)

// Stand-in for com.teldaro.internal.network.responses.EndCard (TeldaRo survey SDK, vendor repository; not served):
// the closing card shown after the last question.
package com.teldaro.internal.network.responses

data class EndCard(
    val headline: String,
    val subheadline: String? = null
)

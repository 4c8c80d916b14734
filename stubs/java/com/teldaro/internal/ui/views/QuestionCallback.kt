// Stand-in for com.teldaro.internal.ui.views.QuestionCallback (TeldaRo survey SDK, vendor repository; not served):
// hears the answer to a question page.
package com.teldaro.internal.ui.views

interface QuestionCallback {
    /** questionBody is the answer (the typed text or the chosen option); timeOnPage in milliseconds. */
    fun onAnswered(questionBody: Any, timeOnPage: Long)
}

// Stand-in for com.teldaro.internal.ui.views.SurveyCallback (TeldaRo survey SDK, vendor repository; not served):
// what a SurveyView reports to the one presenting it.
package com.teldaro.internal.ui.views

interface SurveyCallback {
    /** The survey is to close; questionId is the question shown at the time, null from the end card. */
    fun closeSurvey(questionId: String?)

    /** A question page is now shown. */
    fun onPageChanged(questionId: String)

    /** The page at index was answered; returns the index of the page to show next (null: the end). */
    fun onPageAnswered(index: Int, questionBody: Any, timeOnPage: Long): Int?
}

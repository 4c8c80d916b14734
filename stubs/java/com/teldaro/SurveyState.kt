// Stand-in for com.teldaro.SurveyState (TeldaRo survey SDK, vendor repository; not served): what TeldaRo.track
// reports for an event.
package com.teldaro

enum class SurveyState {
    /** A survey is waiting for this event; TeldaRo.presentSurvey shows it. */
    READY,

    /** No survey is set up for this event, or the user has already answered it. */
    NO_SURVEY,

    /** The SDK is not configured, or no user is set. */
    DISABLED
}

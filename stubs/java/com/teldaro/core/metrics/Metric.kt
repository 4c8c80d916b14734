// Stand-in for com.teldaro.core.metrics.Metric (TeldaRo survey SDK, vendor repository; not served): the timings
// MetricsTracker records.
package com.teldaro.core.metrics

enum class Metric {
    /** From the end card appearing to the survey closing. */
    FINISH_SURVEY_TO_SURVEY_CLOSED
}

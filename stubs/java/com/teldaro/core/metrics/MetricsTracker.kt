// Stand-in for com.teldaro.core.metrics.MetricsTracker (TeldaRo survey SDK, vendor repository; not served): the
// vendor's metrics service can't be reached, so a recorded metric goes to the log, with the time it was recorded.
package com.teldaro.core.metrics

import android.util.Log

object MetricsTracker {
    fun record(metric: Metric) {
        Log.d("TeldaRo", "metric $metric at ${System.currentTimeMillis()}")
    }
}

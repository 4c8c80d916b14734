// Stand-in for com.teldaro.internal.network.ErrorReporter (TeldaRo survey SDK, vendor repository; not served): the
// SDK's error report goes to the log only, since the vendor's server can't be reached.
package com.teldaro.internal.network

import android.util.Log

class ErrorReporter {
    fun log(exception: Exception) {
        Log.e("TeldaRo", exception.message ?: exception.toString(), exception)
    }
}

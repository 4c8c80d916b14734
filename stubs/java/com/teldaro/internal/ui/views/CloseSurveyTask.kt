// Stand-in for com.teldaro.internal.ui.views.CloseSurveyTask (TeldaRo survey SDK, vendor repository; not served):
// closes the survey from the end card, if the callback is still around.
package com.teldaro.internal.ui.views

import java.lang.ref.WeakReference

class CloseSurveyTask(private val surveyCallback: WeakReference<SurveyCallback?>) : Runnable {
    override fun run() {
        surveyCallback.get()?.closeSurvey(null)
    }
}

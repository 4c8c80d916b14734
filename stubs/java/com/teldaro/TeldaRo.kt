// Stand-in for com.teldaro.TeldaRo (TeldaRo survey SDK, vendor repository; not served). Works against the in-memory
// SurveyBackend instead of the vendor's servers: track reports whether a survey waits for the event, presentSurvey
// shows it in a dialog (a SurveyView) and stores each answer, logout forgets the user.
package com.teldaro

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.teldaro.internal.network.SurveyBackend
import com.teldaro.internal.ui.views.SurveyCallback
import com.teldaro.internal.ui.views.SurveyView

object TeldaRo {
    private var appContext: Context? = null
    private var environmentId: String? = null
    private var userIdentifier: String? = null
    private var emailAddress: String? = null
    private var readySurvey: SurveyBackend.Survey? = null
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun configure(context: Context, environmentId: String) {
        appContext = context.applicationContext
        this.environmentId = environmentId
    }

    fun setUserIdentifier(userIdentifier: String?) {
        this.userIdentifier = userIdentifier
    }

    fun setEmailAddress(emailAddress: String?) {
        this.emailAddress = emailAddress
    }

    /**
     * Reports, on the main thread, whether a survey waits for event. A READY survey is kept for the next
     * presentSurvey call.
     */
    fun track(event: String, callback: (SurveyState) -> Unit) {
        val state: SurveyState
        if (environmentId == null) {
            state = SurveyState.DISABLED
        } else {
            val survey = SurveyBackend.surveyFor(event, visitor())
            synchronized(this) { readySurvey = survey }
            state = if (survey == null) SurveyState.NO_SURVEY else SurveyState.READY
        }
        mainHandler.post { callback(state) }
    }

    /** Shows the survey the last track call found ready; does nothing when there is none. */
    fun presentSurvey(activity: FragmentActivity) {
        val survey = synchronized(this) {
            val ready = readySurvey
            readySurvey = null
            ready
        } ?: return
        val visitor = visitor()
        val dialog = Dialog(activity)
        val surveyView = SurveyView(activity, null)
        var answered = 0
        surveyView.surveyCallback = object : SurveyCallback {
            override fun closeSurvey(questionId: String?) {
                if (answered >= survey.questions.size) {
                    SurveyBackend.markFinished(visitor, survey.id)
                }
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            override fun onPageChanged(questionId: String) {
            }

            override fun onPageAnswered(index: Int, questionBody: Any, timeOnPage: Long): Int? {
                val question = survey.questions.getOrNull(index) ?: return null
                SurveyBackend.submitAnswer(
                    SurveyBackend.Answer(survey.id, visitor, question.id, questionBody, timeOnPage)
                )
                answered = index + 1
                return index + 1
            }
        }
        dialog.setContentView(
            surveyView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        dialog.show()
        surveyView.display(0, survey.questions, survey.endCard)
    }

    /** Forgets the user; surveys are then offered to an anonymous visitor. */
    fun logout() {
        userIdentifier = null
        emailAddress = null
        synchronized(this) { readySurvey = null }
    }

    private fun visitor(): String = userIdentifier ?: emailAddress ?: "anonymous"
}

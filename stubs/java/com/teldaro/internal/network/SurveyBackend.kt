// Stand-in for the TeldaRo survey service (TeldaRo survey SDK's network side, vendor server; not reachable): keeps
// in memory the surveys set up for events (no vendor dashboard sets one up here) and the answers given, and answers
// TeldaRo from them.
package com.teldaro.internal.network

import com.teldaro.internal.network.responses.EndCard
import com.teldaro.internal.network.responses.Question

object SurveyBackend {

    class Survey(val id: String, val questions: List<Question>, val endCard: EndCard?)

    class Answer(
        val surveyId: String,
        val visitor: String,
        val questionId: String,
        val body: Any,
        val timeOnPage: Long
    )

    private val surveysByEvent: MutableMap<String, Survey> = HashMap()
    private val answers: MutableList<Answer> = ArrayList()
    private val finished: MutableSet<String> = HashSet()

    /** The survey set up for event, unless visitor has already finished it. */
    @Synchronized
    fun surveyFor(event: String, visitor: String): Survey? {
        val survey = surveysByEvent[event] ?: return null
        return if (finished.contains(key(visitor, survey.id))) null else survey
    }

    @Synchronized
    fun submitAnswer(answer: Answer) {
        answers.add(answer)
    }

    @Synchronized
    fun markFinished(visitor: String, surveyId: String) {
        finished.add(key(visitor, surveyId))
    }

    private fun key(visitor: String, surveyId: String) = "$visitor\u0000$surveyId"
}

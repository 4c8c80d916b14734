/*
 * Shows survey questions one page at a time, with a row of dots marking the current page, and ends
 * on an end card or by closing the survey. display() stores the questions, builds one dot per
 * question, and then calls showPage. showPage colours the current dot and either builds the first
 * page directly or fades the current page out before building the next one. Each QuestionView
 * reports answers through onAnswered, which asks surveyCallback for the next index. An index
 * outside the questions shows the end card if there is one, or else closes the survey. The shared
 * state is currentView, questionIndex and pageDots.
 */
package com.teldaro.internal.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.teldaro.R
import com.teldaro.core.metrics.Metric
import com.teldaro.core.metrics.MetricsTracker
import com.teldaro.internal.network.ErrorReporter
import com.teldaro.internal.network.responses.EndCard
import com.teldaro.internal.network.responses.Question
import java.lang.ref.WeakReference

internal class SurveyView : BaseView, QuestionCallback {
    var surveyCallback: SurveyCallback? = null
    private var endCard: EndCard? = null
    private var currentView: View? = null
    private var questionIndex: Int = 0
    /**
     * Parsed with Color.parseColor each time a dot is tinted; a string that fails to parse is
     * caught and logged, and that dot keeps its previous tint.
     */
    var themeColor: String = defaultThemeColor()
    private var questions: List<Question> = emptyList()
    /**
     * Used when onAnswered gets no index back; -1 is never inside questions.indices, so createPage
     * falls through to the end card or closes the survey.
     */
    private val invalidIndex: Int = -1
    private val pageDots: MutableList<ImageView> = arrayListOf()
    private val defaultPageIconColor: Int by lazy {
        ContextCompat.getColor(context, R.color.teldaro_grey)
    }

    override val rootLayoutToInflate: Int
        get() = R.layout.teldaro_view_survey

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The index is always stored, but dots are only recoloured when it is in range. With 3
     * questions, index 3 (the end card) leaves the dots as they were.
     */
    private fun setQuestionIndex(index: Int) {
        questionIndex = index
        if (questions.indices.contains(questionIndex)) {
            for (pageDot in pageDots) {
                pageDot.imageTintList = ColorStateList.valueOf(defaultPageIconColor)
            }
            try {
                pageDots[questionIndex].imageTintList =
                    ColorStateList.valueOf(Color.parseColor(themeColor))
            } catch (exception: Exception) {
                ErrorReporter().log(exception)
            }
        }
    }

    private fun setQuestions(questions: List<Question>) {
        this.questions = questions
        createPageDots(questions)
        refresh()
    }

    fun display(startAt: Int, questions: List<Question>, endCard: EndCard?) {
        setQuestions(questions)
        this.endCard = endCard
        showPage(startAt, currentView, questions, endCard)
    }

    override fun setupViews(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // The button is disabled on the first tap and stays disabled. A close is reported only
        // while a question page is showing, and it passes that page's question id.
        findViewById<MaterialButton>(R.id.teldaro_close_button).setOnClickListener {
            it.isEnabled = false
            when (currentView) {
                is QuestionView -> {
                    surveyCallback?.closeSurvey((currentView as QuestionView).question?.id)
                }
            }
        }
    }

    /**
     * The loop runs from 1 to size, so dot 1 (the first question) gets the theme tint and the rest
     * get grey; an empty list gives the empty range 1..0 and adds no dots.
     */
    private fun createPageDots(questions: List<Question>) {
        val numberOfDots = questions.size
        for (index in 1..numberOfDots) {
            val view = ImageView(context)
            view.setImageDrawable(context.getDrawable(R.drawable.teldaro_page_dot_icon))
            if (index == 1) {
                try {
                    view.imageTintList = ColorStateList.valueOf(Color.parseColor(themeColor))
                } catch (exception: Exception) {
                    ErrorReporter().log(exception)
                }
            } else {
                view.imageTintList = ColorStateList.valueOf(defaultPageIconColor)
            }
            pageDots.add(view)
            findViewById<LinearLayout>(R.id.teldaro_page_control_container).addView(view)
        }
    }

    private fun showPage(questionIndex: Int, currentView: View?, questions: List<Question>, endCard: EndCard?) {
        // The index is stored before the page is built, so a later onAnswered reports the index of
        // the page now on screen.
        setQuestionIndex(questionIndex)
        if (currentView == null) {
            createPage(questionIndex, questions, endCard)
        } else {
            transitionTo(questionIndex, currentView, questions, endCard)
        }
    }

    private fun transitionTo(questionIndex: Int, currentView: View, questions: List<Question>, endCard: EndCard?) {
        // Detaching the callback from the outgoing page stops an answer given during the fade from
        // starting a second transition.
        if (currentView is QuestionView) {
            currentView.questionCallback = null
        }
        // Fades the old page out over 200 ms. In the end action it is set to GONE rather than
        // removed, the new page is added, and the whole SurveyView is faded in from 0 over 200 ms
        // after a further 200 ms delay.
        currentView.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                currentView.visibility = GONE
                createPage(questionIndex, questions, endCard)
                alpha = 0f
                visibility = VISIBLE
                animate().alpha(1f).setDuration(200).setStartDelay(200).start()
            }
            .start()
    }

    private fun createPage(questionIndex: Int, questions: List<Question>, endCard: EndCard?): View? {
        // In-range index gives a question page, otherwise an end card if one was supplied,
        // otherwise nothing. For example, with 3 questions and an end card, index 3 yields the
        // EndCardView.
        val page: View? = when {
            questions.indices.contains(questionIndex) -> {
                QuestionView(context).apply {
                    this.questionCallback = this@SurveyView
                    this.themeColor = this@SurveyView.themeColor
                    this.question = questions[questionIndex]
                }
            }
            endCard != null -> {
                EndCardView(context).apply {
                    this.themeColor = this@SurveyView.themeColor
                    this.endCard = endCard
                }
            }
            else -> {
                null
            }
        }
        // With no page to show, the survey is closed with no question id and the current view is
        // left unchanged.
        if (page == null) {
            surveyCallback?.closeSurvey(null)
            return null
        }

        findViewById<FrameLayout>(R.id.teldaro_view_container).addView(page)
        currentView = page

        when (currentView) {
            is EndCardView -> {
                findViewById<LinearLayout>(R.id.teldaro_page_control_container).visibility =
                    INVISIBLE
                findViewById<MaterialButton>(R.id.teldaro_close_button).visibility = INVISIBLE
                // A weak reference lets the pending task, which the Handler holds for a second,
                // avoid keeping surveyCallback reachable.
                val weakSurveyCallback: WeakReference<SurveyCallback?> =
                    WeakReference(surveyCallback)
                MetricsTracker.record(Metric.FINISH_SURVEY_TO_SURVEY_CLOSED)
                // Handler() posts to the looper of the calling thread; the close task runs 1000 ms
                // after the end card appears.
                val handler = Handler()
                handler.postDelayed(CloseSurveyTask(weakSurveyCallback), 1000)
            }
            is QuestionView -> {
                (currentView as QuestionView).question?.let {
                    surveyCallback?.onPageChanged(it.id)
                }
            }
        }
        return page
    }

    override fun onAnswered(questionBody: Any, timeOnPage: Long) {
        // Passes the index of the page just answered; a null callback or null result becomes
        // invalidIndex.
        val index = surveyCallback?.onPageAnswered(questionIndex, questionBody, timeOnPage)
        showPage(index ?: invalidIndex, currentView, questions, endCard)
    }
}

// Stand-in for so.plotline.insights.Listeners.AnswerListener (Plotline SDK, vendor repository; not served): hears
// the answer given on one survey step.
package so.plotline.insights.Listeners;

import java.util.List;

public interface AnswerListener {
    /**
     * @param surveyId the id the step reports with (SurveyDialog uses its own survey id)
     * @param position index of the question in the survey
     * @param end      true when the survey was closed instead of answered (answers then empty)
     * @param answers  the answer values: typed text, chosen option ids, a rating, or "SUBMIT"
     */
    void onAnswer(String surveyId, Integer position, Boolean end, List<String> answers);
}

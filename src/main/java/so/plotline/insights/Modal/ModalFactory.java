/*
 * Picks which question view to build for one question, based on its type string, and exposes it
 * through getLayout. Every view built receives the same context, position, full question list,
 * answer callback and branding flag.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import so.plotline.insights.Listeners.AnswerListener;
import so.plotline.insights.Models.Question;

public class ModalFactory {
    public LinearLayout layout;

    public ModalFactory() {}

    public ModalFactory(Context context, Integer index, List<Question> questions, AnswerListener callback, Boolean hide_branding) {
        // Leaves layout null when the list or the entry is null. The index must still be within
        // the list's bounds, or get throws.
        if(questions == null || questions.get(index) == null) return;

        Question question = questions.get(index);

        // A type not matched here also leaves layout null, so callers must check getLayout for
        // null.
        switch (question.type){
            case "TEXT":
                layout = new OpenTextModal(context, index, questions, callback, hide_branding);
                break;
            case "SCALE_NPS":
                layout = new NumericRatingView(context, index, questions, callback, hide_branding);
                break;
            case "SMILEY_RATING":
                layout = new SmileyRatingView(context, index, questions, callback, hide_branding);
                break;
            case "MCQ_SINGLE_CHOICE":
                layout = new MultiChoiceSingleCorrectModal(context, index, questions, callback, hide_branding);
                break;
            case "MCQ_MULTIPLE_CHOICE":
                layout = new MultiChoiceMultiCorrectModal(context, index, questions, callback, hide_branding);
                break;
            case "PROMPT":
                layout = new PromptModal(context, index, questions, callback, hide_branding);
                break;
        }
    }

    public LinearLayout getLayout() {
        return this.layout;
    }

}

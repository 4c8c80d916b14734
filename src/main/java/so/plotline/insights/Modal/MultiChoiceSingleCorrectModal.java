/*
 * Builds the view for a question where one option is chosen, and answers as soon as the user taps
 * an option. The constructor copies option objects out of the question's JSON array, inflates the
 * layout and themes it with ColorHelper colors. It then adds one option view per option, whose tap
 * callback sends a one-item list to the answer callback. There is no finish step; the close button
 * reports a dismissal with an empty list.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.Listeners.AnswerListener;
import so.plotline.insights.Models.Question;
import so.plotline.insights.OptionModals.SingleCorrectOptionView;
import so.plotline.insights.R;

public class MultiChoiceSingleCorrectModal extends LinearLayout {

    public AnswerListener listener;
    public Integer index;
    public Question question;
    public List<JSONObject> options;

    public MultiChoiceSingleCorrectModal(Context context, Integer ix, List<Question> questions, AnswerListener whenAnswered, Boolean hideBranding) {
        super(context);

        listener = whenAnswered;
        index = ix;
        question = questions.get(index);
        options = new ArrayList<>();
        // Entries that are not JSON objects are logged and skipped.
        for(int i=0; i < question.options.length(); i++) {
            try {
                options.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), R.layout.plotline_multi_choice_single_correct_layout, this);

        LinearLayout layout = findViewById(R.id.plotline_multi_choice_single_correct_layout);

        int backgroundColor = ColorHelper.getColor(getContext(), ColorHelper.BACKGROUND, R.color.plotline_background);
        layout.setBackgroundColor(backgroundColor);

        ImageView close_button = findViewById(R.id.close_button);
        // The true flag marks a close, sent with no option ids.
        close_button.setOnClickListener(view -> whenAnswered.onAnswer(question.type, index, true, new ArrayList<>()));

        // This color is shared by the close icon, the description text and the branding label.
        int descriptionTextColor = ColorHelper.getColor(getContext(), ColorHelper.DESCRIPTION, R.color.plotline_description);
        Drawable drawable = ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, descriptionTextColor);
        close_button.setImageDrawable(drawable);

        LinearLayout options_layout = findViewById(R.id.options_layout);

        TextView questionText = findViewById(R.id.question_text);
        int questionTextColor = ColorHelper.getColor(getContext(), ColorHelper.TITLE, R.color.plotline_title);
        questionText.setTextColor(questionTextColor);
        questionText.setText(question.title);

        TextView descriptionText = findViewById(R.id.description_text);
        descriptionText.setTextColor(descriptionTextColor);
        // description must be non-null. An empty one hides the view.
        if (question.description.equals(""))
            descriptionText.setVisibility(GONE);
        else
            descriptionText.setText(question.description);

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(descriptionTextColor);
        if(hideBranding) plotline.setVisibility(GONE);

        for(JSONObject opt : options) {
            try {
                SingleCorrectOptionView optionView = new SingleCorrectOptionView(
                        context, opt.getString("optionId"), opt.getString("optionText"), (op) -> {
                            List<String> answers = new ArrayList<>();
                            answers.add(op);
                            whenAnswered.onAnswer(question.type, index, false, answers);
                        });
                options_layout.addView(optionView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ProgressBar progressBar = findViewById(R.id.progressbar);
        int progressValueColor = ColorHelper.getColor(getContext(), ColorHelper.PROGRESS_VALUE, R.color.plotline_progress_value);
        int progressBackgroundColor = ColorHelper.getColor(getContext(), ColorHelper.PROGRESS_BACKGROUND, R.color.plotline_progress_background);
        ColorHelper.setProgressColor(progressBar, progressValueColor);
        ColorHelper.setProgressBackgroundColor(progressBar, progressBackgroundColor);
        // Integer arithmetic with an extra slot in the denominator; for example, index 1 of 4
        // questions gives 200/5 = 40.
        progressBar.setProgress(Math.round((index+1)*100/(questions.size()+1)));
    }


}

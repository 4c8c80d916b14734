/*
 * Builds the view for a question where several options may be chosen, and reports the chosen
 * option ids when the finish button is pressed. The constructor copies option objects out of the
 * question's JSON array and inflates the layout. It themes each part with ColorHelper colors, adds
 * one selectable option view per option, and wires close and finish to the answer callback.
 * Closing reports a dismissal with an empty list; finishing reports the selected ids.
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
import so.plotline.insights.OptionModals.MultiCorrectOptionView;
import so.plotline.insights.R;

public class MultiChoiceMultiCorrectModal extends LinearLayout {

    public AnswerListener listener;
    public Integer index;
    public Question question;
    public List<JSONObject> options;


    public MultiChoiceMultiCorrectModal(Context context, Integer ix, List<Question> questions, AnswerListener whenAnswered, Boolean hideBranding) {
        super(context);

        listener = whenAnswered;
        index = ix;
        question = questions.get(index);
        options = new ArrayList<>();
        // Entries that are not JSON objects are logged and skipped, so options may be shorter than
        // the array.
        for(int i=0; i < question.options.length(); i++) {
            try {
                options.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), R.layout.plotline_multi_choice_multi_correct_layout, this);

        LinearLayout layout = findViewById(R.id.plotline_multi_choice_multi_correct_layout);

        int backgroundColor = ColorHelper.getColor(getContext(), ColorHelper.BACKGROUND, R.color.plotline_background);
        layout.setBackgroundColor(backgroundColor);

        ImageView close_button = findViewById(R.id.close_button);
        // The true flag marks a close rather than an answer and carries no option ids.
        close_button.setOnClickListener(view -> whenAnswered.onAnswer(question.type, index, true, new ArrayList<>()));

        // This one color also tints the close icon and the branding label.
        int descriptionTextColor = ColorHelper.getColor(getContext(), ColorHelper.DESCRIPTION, R.color.plotline_description);
        Drawable drawable = ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, descriptionTextColor);
        close_button.setImageDrawable(drawable);

        TextView questionText = findViewById(R.id.question_text);
        int questionTextColor = ColorHelper.getColor(getContext(), ColorHelper.TITLE, R.color.plotline_title);
        questionText.setTextColor(questionTextColor);
        questionText.setText(question.title);

        TextView descriptionText = findViewById(R.id.description_text);
        descriptionText.setTextColor(descriptionTextColor);
        // description must be non-null. An empty one hides the view instead of leaving a blank
        // gap.
        if (question.description.equals(""))
            descriptionText.setVisibility(GONE);
        else
            descriptionText.setText(question.description);

        LinearLayout options_layout = findViewById(R.id.options_layout);
        for(JSONObject opt : options) {
            try {
                // An option lacking optionId or optionText is logged and left out of the list.
                MultiCorrectOptionView optionView = new MultiCorrectOptionView(
                        context, opt.getString("optionId"), opt.getString("optionText"));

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
        // Computed in integer arithmetic with one extra slot in the denominator, so the last
        // question never shows a full bar. Index 0 of 3 questions gives 100/4 = 25, and index 2
        // gives 300/4 = 75.
        progressBar.setProgress(Math.round((index+1)*100/(questions.size()+1)));

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(descriptionTextColor);
        // Only the visibility depends on the flag; the label is colored either way.
        if(hideBranding) plotline.setVisibility(GONE);

        TextView finish_button = findViewById(R.id.finish_button);
        int finishButtonColor = ColorHelper.getColor(getContext(), ColorHelper.BUTTON_BACKGROUND, R.color.plotline_button_background);
        Drawable buttonDrawable = ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_button_black, finishButtonColor);
        finish_button.setBackground(buttonDrawable);
        finish_button.setTextColor(ColorHelper.getColor(getContext(), ColorHelper.BUTTON_TEXT, R.color.plotline_button_text));
        finish_button.setText(question.buttonText);
        finish_button.setVisibility(VISIBLE);
        finish_button.setOnClickListener(view -> {
            List<String> selectedOptions = new ArrayList<>();

            // Children are walked in display order, so ids come back in that order. Every child
            // must be a MultiCorrectOptionView, which holds because only those are added above.
            for(int i=0; i<options_layout.getChildCount(); i++){
                MultiCorrectOptionView optionView = (MultiCorrectOptionView) options_layout.getChildAt(i);
                if(optionView.isSelected())
                    selectedOptions.add(optionView.getOptionId());
            }

            // If nothing was selected, an empty list is sent with the flag false, which differs
            // from a close only by that flag.
            whenAnswered.onAnswer(question.type, index, false, selectedOptions);

        });
    }

}

/*
 * Builds the view for a question that takes no input, only acknowledgement through its button. The
 * constructor inflates the layout and applies ColorHelper colors to the background, close icon,
 * title, description, progress bar, branding label and button. It then wires both controls to the
 * answer callback. Closing reports a dismissal with an empty list; the button reports a fixed
 * one-item answer.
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

import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.Listeners.AnswerListener;
import so.plotline.insights.Models.Question;
import so.plotline.insights.R;

public class PromptModal  extends LinearLayout {

    public AnswerListener listener;
    public Integer index;
    public Question question;


    public PromptModal(Context cxt, Integer ix, List<Question> questions, AnswerListener whenAnswered, Boolean hideBranding) {
        super(cxt);

        listener = whenAnswered;
        index = ix;
        question = questions.get(index);

        inflate(getContext(), R.layout.plotline_prompt_layout, this);

        LinearLayout layout = findViewById(R.id.prompt_layout);

        int backgroundColor = ColorHelper.getColor(getContext(), ColorHelper.BACKGROUND, R.color.plotline_background);
        layout.setBackgroundColor(backgroundColor);

        ImageView close_button = findViewById(R.id.close_button);
        // The true flag marks a close, sent with an empty list.
        close_button.setOnClickListener(view -> whenAnswered.onAnswer(question.type, index, true, new ArrayList<>()));

        // This color also serves the description text and the branding label.
        int descriptionTextColor = ColorHelper.getColor(getContext(), ColorHelper.DESCRIPTION, R.color.plotline_description);
        Drawable closeButtonDrawable = ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, descriptionTextColor);
        close_button.setImageDrawable(closeButtonDrawable);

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

        ProgressBar progressBar = findViewById(R.id.progressbar);
        int progressValueColor = ColorHelper.getColor(getContext(), ColorHelper.PROGRESS_VALUE, R.color.plotline_progress_value);
        int progressBackgroundColor = ColorHelper.getColor(getContext(), ColorHelper.PROGRESS_BACKGROUND, R.color.plotline_progress_background);
        ColorHelper.setProgressColor(progressBar, progressValueColor);
        ColorHelper.setProgressBackgroundColor(progressBar, progressBackgroundColor);
        // Integer arithmetic with an extra slot in the denominator; for example, a single question
        // at index 0 gives 100/2 = 50.
        progressBar.setProgress(Math.round((index+1)*100/(questions.size()+1)));

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(descriptionTextColor);
        // Only visibility depends on the flag.
        if(hideBranding) plotline.setVisibility(GONE);

        TextView finish_button = findViewById(R.id.finish_button);
        int finishButtonColor = ColorHelper.getColor(getContext(), ColorHelper.BUTTON_BACKGROUND, R.color.plotline_button_background);
        Drawable buttonDrawable = ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_button_black, finishButtonColor);
        finish_button.setBackground(buttonDrawable);
        finish_button.setTextColor(ColorHelper.getColor(getContext(), ColorHelper.BUTTON_TEXT, R.color.plotline_button_text));
        finish_button.setText(question.buttonText);
        finish_button.setVisibility(VISIBLE);
        finish_button.setOnClickListener(view -> {
            List<String> answers = new ArrayList<>();
            // The fixed value SUBMIT is the whole answer, since the prompt collects nothing.
            // Together with the false flag, it tells a button press apart from a close.
            answers.add("SUBMIT");
            whenAnswered.onAnswer(question.type, index, false, answers);
        });
    }
}

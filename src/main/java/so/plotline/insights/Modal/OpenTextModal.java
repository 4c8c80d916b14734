/*
 * Builds the view for a free-text question and sends whatever the user typed when the finish
 * button is pressed. The constructor inflates the layout and applies ColorHelper colors to the
 * background, close icon, title, description, progress bar, branding label, text box and button.
 * It then wires close and finish to the answer callback. Closing reports a dismissal with an empty
 * list; finishing reports a one-item list holding the text.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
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

public class OpenTextModal extends LinearLayout {

    public AnswerListener listener;
    public Integer index;
    public Question question;

    public OpenTextModal(Context context, Integer ix, List<Question> questions, AnswerListener whenAnswered, Boolean hideBranding) {
        super(context);

        listener = whenAnswered;
        index = ix;
        question = questions.get(index);

        inflate(getContext(), R.layout.plotline_open_text_layout, this);

        LinearLayout layout = findViewById(R.id.open_text_layout);

        int backgroundColor = ColorHelper.getColor(getContext(), ColorHelper.BACKGROUND, R.color.plotline_background);
        layout.setBackgroundColor(backgroundColor);

        ImageView close_button = findViewById(R.id.close_button);
        // The true flag marks a close, sent with an empty list.
        close_button.setOnClickListener(view -> whenAnswered.onAnswer(question.type, index, true, new ArrayList<>()));

        // The description color is reused for the close icon, the branding label and the input
        // hint.
        int descriptionTextColor = ColorHelper.getColor(getContext(), ColorHelper.DESCRIPTION, R.color.plotline_description);
        Drawable closeButtonDrawable = ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, descriptionTextColor);
        close_button.setImageDrawable(closeButtonDrawable);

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

        ProgressBar progressBar = findViewById(R.id.progressbar);
        int progressValueColor = ColorHelper.getColor(getContext(), ColorHelper.PROGRESS_VALUE, R.color.plotline_progress_value);
        int progressBackgroundColor = ColorHelper.getColor(getContext(), ColorHelper.PROGRESS_BACKGROUND, R.color.plotline_progress_background);
        ColorHelper.setProgressColor(progressBar, progressValueColor);
        ColorHelper.setProgressBackgroundColor(progressBar, progressBackgroundColor);
        // Integer arithmetic with one extra slot in the denominator. Index 0 of 2 questions gives
        // 100/3 = 33, and the last gives 200/3 = 66, so the bar never fills.
        progressBar.setProgress(Math.round((index+1)*100/(questions.size()+1)));

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(descriptionTextColor);
        if(hideBranding) plotline.setVisibility(GONE);


        EditText answerText = findViewById(R.id.open_text);
        // The placeholder shows only while the box is empty.
        answerText.setHint(question.placeholder);

        int dynOptionBorderColor = ColorHelper.getColor(getContext(), ColorHelper.OPTION_BORDER, R.color.plotline_option_border);
        int dynOptionBackgroundColor = ColorHelper.getColor(getContext(), ColorHelper.OPTION_BACKGROUND, R.color.plotline_option_background);
        int dynOptionTextColor = ColorHelper.getColor(getContext(), ColorHelper.OPTION_TEXT, R.color.plotline_option_text);
        // The box gets a border of stroke width 1 in the option border color, drawn over the
        // option background color.
        Drawable textBgDrawable = ColorHelper.getStrokedDrawable(getContext(), R.drawable.plotline_textbg, dynOptionBorderColor, 1, dynOptionBackgroundColor);
        answerText.setBackground(textBgDrawable);
        answerText.setHintTextColor(descriptionTextColor);
        answerText.setTextColor(dynOptionTextColor);

        TextView finish_button = findViewById(R.id.finish_button);
        int finishButtonColor = ColorHelper.getColor(getContext(), ColorHelper.BUTTON_BACKGROUND, R.color.plotline_button_background);
        Drawable buttonDrawable = ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_button_black, finishButtonColor);
        finish_button.setBackground(buttonDrawable);
        finish_button.setTextColor(ColorHelper.getColor(getContext(), ColorHelper.BUTTON_TEXT, R.color.plotline_button_text));
        finish_button.setText(question.buttonText);
        finish_button.setVisibility(VISIBLE);
        finish_button.setOnClickListener(view -> {
            List<String> answers = new ArrayList<>();
            // Text is sent as typed, with no trimming. An empty box still sends a list holding one
            // empty string, not an empty list.
            answers.add(answerText.getText().toString());
            whenAnswered.onAnswer(question.type, index, false, answers);
        });

    }
}

/*
 * Builds one smiley rating step of a survey with the shared rating layout. Each entry of the
 * question's JSON options becomes a tappable TextView showing that entry's "smiley" text, sized
 * and bordered like a segmented bar. Header, colours, progress bar and close button are set up as
 * in the numeric rating view, but the low/high label row is always hidden. A tap goes to
 * onOptionSelected, which marks the option and, after half a second, reports the option's
 * zero-based index, not its text, to the AnswerListener.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.Listeners.AnswerListener;
import so.plotline.insights.Models.Question;
import so.plotline.insights.R;

public class SmileyRatingView extends LinearLayout {
    public Question question;
    public AnswerListener listener;
    public Integer position;

    public SmileyRatingView(Context context, final Integer position, final List<Question> questions, final AnswerListener listener, Boolean hideTitle) {
        super(context);
        this.listener = listener;
        this.position = position;
        this.question = questions.get(position);
        inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout llRatingLayout = (LinearLayout) findViewById(R.id.rating_layout);
        llRatingLayout.setBackgroundColor(ColorHelper.getColor(getContext(), ColorHelper.backgroundColor, R.color.plotline_background));
        ImageView closeButton = (ImageView) findViewById(R.id.close_button);
        // Closing reports end as true with an empty answer list, which the dialog handles by
        // dismissing.
        closeButton.setOnClickListener(view -> listener.onAnswer(question.surveyId, position, true, new ArrayList<>()));
        int description = ColorHelper.getColor(getContext(), ColorHelper.descriptionColor, R.color.plotline_description);
        closeButton.setImageDrawable(ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, description));

        TextView questionText = (TextView) findViewById(R.id.question_text);
        questionText.setTextColor(ColorHelper.getColor(getContext(), ColorHelper.titleColor, R.color.plotline_title));
        questionText.setText(question.title);
        TextView descriptionText = (TextView) findViewById(R.id.description_text);
        descriptionText.setTextColor(description);
        if (question.description.equals("")) descriptionText.setVisibility(GONE);
        else descriptionText.setText(question.description);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        int progressValue = ColorHelper.getColor(getContext(), ColorHelper.progressValueColor, R.color.plotline_progress_value);
        int progressBackground = ColorHelper.getColor(getContext(), ColorHelper.progressBackgroundColor, R.color.plotline_progress_background);
        ColorHelper.setProgressColor(progressBar, progressValue);
        ColorHelper.setProgressBackgroundColor(progressBar, progressBackground);
        // Same progress formula as the numeric view; e.g. position 2 of 5 questions gives 3*100/6
        // = 50.
        progressBar.setProgress(Integer.valueOf((position+1)*100/(questions.size()+1)));
        TextView plotline = (TextView) findViewById(R.id.plotline);
        plotline.setTextColor(description);
        if (hideTitle) plotline.setVisibility(GONE);

        LinearLayout llRatings = (LinearLayout) findViewById(R.id.ll_ratings);
        LinearLayout llLabel = (LinearLayout) findViewById(R.id.ll_label);
        // Smiley options carry no end labels, so the label row is hidden unconditionally.
        llLabel.setVisibility(GONE);

        // smileys is filled in option order, so index i here matches option i in the loop below.
        ArrayList<String> smileys = new ArrayList<>();
        // An option whose "smiley" cannot be read is logged, and an empty string is added to the list
        // for it.
        for (int i = 0; i < question.options.length(); i++)
            try {
                smileys.add(question.options.getJSONObject(i).getString("smiley"));
            } catch (JSONException e) {
                e.printStackTrace();
                smileys.add("");
            }

        int optionText = ColorHelper.getColor(getContext(), ColorHelper.optionTextColor, R.color.plotline_option_text);
        int optionBorder = ColorHelper.getColor(getContext(), ColorHelper.optionBorderColor, R.color.plotline_option_border);
        int optionBackground = ColorHelper.getColor(getContext(), ColorHelper.optionBackgroundColor, R.color.plotline_option_background);
        float dpi = context.getResources().getDisplayMetrics().density;
        final int dp = (int) (60 * dpi + 0.5f);
        // One view per JSON entry; an empty options array adds no views.
        for(int i = 0; i < question.options.length(); i++) {
            TextView option = new TextView(context);
            option.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp, 1));
            option.setText(smileys.get(i));
            option.setGravity(Gravity.CENTER);
            option.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
            option.setTextColor(optionText);
            // With exactly one option, index 0 takes the left-end drawable because that branch is
            // checked first.
            if(i == 0) option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitemleftbg, optionBorder, 1, optionBackground));
            else if(i == question.options.length() - 1) option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitemrightbg, optionBorder, 1, optionBackground));
            else option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitembg, optionBorder, 1, optionBackground));
            final int finalI = i;
            // The index, the view and the colours are passed in so the handler restyles this exact
            // view and reports its index.
            option.setOnClickListener(view -> onOptionSelected(finalI, option, optionText, optionBackground, listener, position, view));
            llRatings.addView(option);
        }
    }

    /**
     * Here position is the option index inside the question, while qPosition is the question's
     * index in the survey; the dialog uses qPosition to look up the answered question, so the two
     * must not be swapped.
     */
    private void onOptionSelected(int position, TextView view, int textColor, int optionBackground, AnswerListener listener, Integer qPosition, View v) {
        // Same end or middle choice as at build time, so the selected drawable matches the
        // option's shape.
        if(position == 0) view.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitemleftbgselected, textColor, 1, optionBackground));
        else if(position == question.options.length()-1) view.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitemrightbgselected, textColor, 1, optionBackground));
        else view.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitembgselected, textColor, 1, optionBackground));
        // The 500 ms delay lets the selected style appear before the listener moves on; the answer
        // is the index as a string, e.g. tapping the third smiley sends "2".
        new Handler().postDelayed(() -> {
            ArrayList<String> answer = new ArrayList<>();
            answer.add(String.valueOf(position));
            listener.onAnswer(question.surveyId, qPosition, false, answer);
        }, 500);
    }
}

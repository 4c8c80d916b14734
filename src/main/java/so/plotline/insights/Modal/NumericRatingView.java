/*
 * Builds one numeric rating step of a survey. It inflates the shared rating layout, colours it
 * through ColorHelper with resource colours as fallbacks, and adds one tappable TextView for each
 * integer from the question's minValue to maxValue inclusive. The question is taken from the list
 * at the given position, and the list size only feeds the progress bar. Tapping the close icon
 * reports a dismissal at once. Tapping a number restyles it as selected and, half a second later,
 * reports that number as a one-element answer to the AnswerListener, which decides what is shown
 * next.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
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

public class NumericRatingView extends LinearLayout {
    public AnswerListener listener;
    /**
     * Index of this question within the survey list; the same value is passed back in every
     * onAnswer call from this view.
     */
    public Integer position;
    public Question question;

    public NumericRatingView(Context context, final Integer position, final List<Question>questions, final AnswerListener listener, Boolean hideTitle) {
        super(context);
        this.listener = listener;
        this.position = position;
        // List.get throws IndexOutOfBoundsException for an index outside the list, so the caller
        // must pass a valid position.
        this.question = questions.get(position);
        inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout llRatingLayout = (LinearLayout) findViewById(R.id.rating_layout);
        int background = ColorHelper.getColor(getContext(), ColorHelper.backgroundColor, R.color.plotline_background);
        llRatingLayout.setBackgroundColor(background);

        ImageView closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(view -> {
            // The true flag marks an ending report with no values rather than a chosen rating.
            listener.onAnswer(question.surveyId, position, true, new ArrayList<>());
        });

        int description = ColorHelper.getColor(getContext(), ColorHelper.descriptionColor, R.color.plotline_description);
        closeButton.setImageDrawable(ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, description));

        TextView questionText = (TextView) findViewById(R.id.question_text);
        questionText.setTextColor(ColorHelper.getColor(getContext(), ColorHelper.titleColor, R.color.plotline_title));
        questionText.setText(question.title);
        TextView descriptionText = (TextView) findViewById(R.id.description_text);
        descriptionText.setTextColor(description);
        // An empty description hides its TextView with GONE, so it takes no space in the layout.
        if (question.description.equals("")) descriptionText.setVisibility(GONE);
        else descriptionText.setText(question.description);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        int progressValue = ColorHelper.getColor(getContext(), ColorHelper.progressValueColor, R.color.plotline_progress_value);
        int progressBackground = ColorHelper.getColor(getContext(), ColorHelper.progressBackgroundColor, R.color.plotline_progress_background);
        ColorHelper.setProgressColor(progressBar, progressValue);
        ColorHelper.setProgressBackgroundColor(progressBar, progressBackground);
        // Progress counts this step against the number of questions plus one, so it stays below
        // 100 on every question; e.g. position 0 of 4 questions gives 1*100/5 = 20, and position 3
        // gives 4*100/5 = 80, with integer division truncating.
        progressBar.setProgress(Integer.valueOf((position+1)*100/(questions.size()+1)));

        TextView plotline = (TextView) findViewById(R.id.plotline);
        plotline.setTextColor(description);
        // hideTitle hides only the plotline label view, not the question title.
        if (hideTitle) plotline.setVisibility(GONE);

        LinearLayout llRatings = (LinearLayout) findViewById(R.id.ll_ratings);
        LinearLayout llLabel = (LinearLayout) findViewById(R.id.ll_label);
        TextView lowLabel = (TextView) findViewById(R.id.low_label);
        TextView highLabel = (TextView) findViewById(R.id.high_label);
        int optionText = ColorHelper.getColor(getContext(), ColorHelper.optionTextColor, R.color.plotline_option_text);
        int optionBorder = ColorHelper.getColor(getContext(), ColorHelper.optionBorderColor, R.color.plotline_option_border);
        int optionBackground = ColorHelper.getColor(getContext(), ColorHelper.optionBackgroundColor, R.color.plotline_option_background);
        lowLabel.setTextColor(optionText);
        highLabel.setTextColor(optionText);

        // The end labels are shown only when both are non-empty; if either is empty the whole
        // label row is hidden.
        if (question.lowLabel.equals("") || question.highLabel.equals("")) llLabel.setVisibility(GONE);
        else {
            lowLabel.setText(question.lowLabel);
            highLabel.setText(question.highLabel);
        }

        float dpi = context.getResources().getDisplayMetrics().density;
        // Fixed option height of 60 dp converted to pixels and rounded; e.g. density 2.0 gives
        // 60*2+0.5 = 120.5, truncated to 120 px.
        final int dp = (int) (60 * dpi + 0.5f);
        // A 0-10 scale with colors enabled is drawn with three colored bands (0-6, 7-8, 9-10)
        final Boolean finalIsColorScale = question.colorScale && question.minValue == 0 && question.maxValue == 10;
        // Bounds are inclusive, so a 0 to 10 scale yields 11 options; if minValue exceeds maxValue
        // no options are added.
        for(int i = question.minValue; i <= question.maxValue; i++) {
            TextView option = new TextView(context);
            // WRAP_CONTENT width with weight 1 makes the options share the row's width equally.
            option.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp, 1));
            option.setText(String.valueOf(i));
            option.setTextColor(optionText);
            option.setGravity(Gravity.CENTER);
            option.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            // The first and last options get the left and right end drawables so the row reads as
            // one segmented bar; all others use the middle drawable.
            if(i == question.minValue) option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitemleftbg, optionBorder, 1, optionBackground));
            else if(i == question.maxValue) option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitemrightbg, optionBorder, 1, optionBackground));
            else option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitembg, optionBorder, 1, optionBackground));
            if (finalIsColorScale) {
                // On the coloured scale the default text and background set above are replaced by
                // white text on a band-coloured fill, bordered in the layout background colour.
                option.setTextColor(Color.WHITE);
                option.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                // Each band's colour string comes from the question; e.g. 7 is past 6 but not past
                // 8, so it takes passiveColor. Color.parseColor throws IllegalArgumentException
                // for a string it does not recognise.
                int color = i <= 6 ? Color.parseColor(question.detractorColor) : (i <= 8 ? Color.parseColor(question.passiveColor) : Color.parseColor(question.promoterColor));
                int itemBg = R.drawable.plotline_ratingitembg;
                if (i == question.minValue) {
                    itemBg = R.drawable.plotline_ratingitemleftbg;
                } else if (i == question.maxValue) itemBg = R.drawable.plotline_ratingitemrightbg;
                option.setBackground(ColorHelper.getBorderedDrawable(getContext(), itemBg, background, 1, color));
            }
            // Effectively final copy of the loop index so the click lambda captures this option's
            // own value.
            final int finalI = i;
            option.setOnClickListener(view -> {
                // Selection swaps in the selected variant of the same end or middle drawable,
                // bordered in the option text colour.
                if(finalI == question.minValue)
                    option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitemleftbgselected, optionText, 1, optionBackground));
                else if (finalI == question.maxValue)
                    option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitemrightbgselected, optionText, 1, optionBackground));
                else
                    option.setBackground(ColorHelper.getBorderedDrawable(getContext(), R.drawable.plotline_ratingitembgselected, optionText, 1, optionBackground));
                // On the coloured scale the selected look keeps the band fill and uses the band
                // colour for the border as well, dropping the background-coloured separator.
                if (finalIsColorScale) {
                    int color = finalI <= 6 ? Color.parseColor(question.detractorColor) : (finalI <= 8 ? Color.parseColor(question.passiveColor) : Color.parseColor(question.promoterColor));
                    int itemBg = R.drawable.plotline_ratingitembg;
                    if (finalI == question.minValue) {
                        itemBg = R.drawable.plotline_ratingitemleftbg;
                    } else if (finalI == question.maxValue)
                        itemBg = R.drawable.plotline_ratingitemrightbg;
                    option.setBackground(ColorHelper.getBorderedDrawable(getContext(), itemBg, color, 1, color));
                }
                // The 500 ms delay lets the selected style show before the listener moves on; new
                // Handler() binds to the looper of the thread handling the click.
                new Handler().postDelayed(() -> {
                    ArrayList<String> answer = new ArrayList<>();
                    answer.add(String.valueOf(finalI));
                    // The answer is the chosen number as a string, e.g. "8", reported with end set
                    // to false.
                    listener.onAnswer(question.surveyId, position, false, answer);
                }, 500);
            });
            llRatings.addView(option);
        }
    }
}

/*
 * A radio-style option row that reports one choice. Tapping it paints the selected look, and half
 * a second later it hands its option id to the listener. The view holds no selection flag, so its
 * look is driven only by setState.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.R;

public class SingleCorrectOptionView extends LinearLayout {
    /**
     * This is a TextView used as the round indicator, and its background drawable carries either
     * the filled circle or the outlined one.
     */
    public TextView checkBox;
    public TextView optionText;
    public LinearLayout optionContainer;

    public SingleCorrectOptionView(Context context, String option_id, String optionText, OnOptionSelectedListener onOptionSelectedListener){
        super(context);
        inflate(getContext(), R.layout.plotline_single_correct_option_layout, this);
        checkBox = findViewById(R.id.checkbox);
        this.optionText = findViewById(R.id.option_text);
        this.optionContainer = findViewById(R.id.ll_option);
        this.optionText.setText(optionText);
        setState("UNSELECTED");

        optionContainer.setOnClickListener(view -> {
            setState("SELECTED");
            // The Handler is created on the click's thread, the UI thread, so the 500 ms delay
            // lets the selected style show before the listener runs. Each tap posts its own
            // callback.
            new Handler().postDelayed(() -> {
                onOptionSelectedListener.onOptionSelected(option_id);
            }, 500);
        });
    }

    /**
     * Only the exact string SELECTED picks the filled style. Any other string falls to the
     * unselected branch, and a null state throws on equals.
     */
    public void setState(String state){
        int textColor = ColorHelper.resolveColor(getContext(),ColorHelper.optionTextColor,R.color.plotline_option_text);
        int borderColr = ColorHelper.resolveColor(getContext(),ColorHelper.optionBorderColor,R.color.plotline_option_border);
        int backgroundColor = ColorHelper.resolveColor(getContext(), ColorHelper.optionBackgroundColor, R.color.plotline_option_background);
        if (state.equals("SELECTED")){
            checkBox.setBackground(ColorHelper.getTintedDrawable(getContext(), R.drawable.plotline_circle_filled, textColor));
            optionContainer.setBackground(ColorHelper.getBorderedDrawable(getContext(),R.drawable.plotline_optionbgselected, textColor,1, backgroundColor));
        }
        else {
            optionText.setTextColor(textColor);
            checkBox.setBackground(ColorHelper.getOutlinedDrawable(getContext(),R.drawable.plotline_circle, textColor, 1));
            optionContainer.setBackground(ColorHelper.getBorderedDrawable(getContext(),R.drawable.plotline_optionbg, borderColr, 1, backgroundColor));
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String optionId);
    }
}

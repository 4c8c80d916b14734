/*
 * A checkbox-style option row that keeps its own selected flag, so several rows can be selected
 * independently. Tapping the row and ticking the box both go through setIsSelected, which updates
 * selectedState, the box and the colours taken from ColorHelper with resource fallbacks.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.R;

public class MultiCorrectOptionView extends LinearLayout{
    public String optionId;
    public CheckBox checkBox;
    public TextView optionText;
    /**
     * This is a boxed Boolean set to false before the first setIsSelected, because unboxing a null
     * in the row toggle would throw.
     */
    public Boolean selectedState;
    public LinearLayout optionContainer;

    public MultiCorrectOptionView(Context context, String option_id, String optionText){
        super(context);
        this.optionId = option_id;
        this.selectedState = false;
        inflate(getContext(), R.layout.plotline_multi_correct_option_layout, this);
        checkBox = findViewById(R.id.checkbox);
        this.optionText = findViewById(R.id.option_text);
        this.optionContainer = findViewById(R.id.ll_option);
        this.optionText.setText(optionText);
        setIsSelected(selectedState);

        // A row tap flips the flag. The resulting setChecked fires the checkbox listener, which
        // calls setIsSelected again with the same value and stops there because the box already
        // holds that state.
        optionContainer.setOnClickListener(view -> {
            setIsSelected(!selectedState);
        });
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            setIsSelected(b);
        });
    }

    public String getOptionId(){
        return optionId;
    }

    @Override
    public boolean isSelected(){
        return selectedState;
    }

    /**
     * Colours are resolved on every call, so changed ColorHelper values show on the next toggle. A
     * selected row is bordered in the text colour and an unselected one in the border colour.
     */
    public void setIsSelected(Boolean isSelected){
        selectedState = isSelected;
        int textColor = ColorHelper.resolveColor(getContext(),ColorHelper.optionTextColor,R.color.plotline_option_text);
        int borderColr = ColorHelper.resolveColor(getContext(),ColorHelper.optionBorderColor,R.color.plotline_option_border);
        int backgroundColor = ColorHelper.resolveColor(getContext(), ColorHelper.optionBackgroundColor, R.color.plotline_option_background);

        if (isSelected) {
            checkBox.setChecked(true);
            optionContainer.setBackground(ColorHelper.getBorderedDrawable(getContext(),R.drawable.plotline_optionbgselected, textColor, 1, backgroundColor));
            ColorHelper.tintCheckBox(checkBox,textColor);

        } else {
            checkBox.setChecked(false);
            optionText.setTextColor(textColor);
            optionContainer.setBackground(ColorHelper.getBorderedDrawable(getContext(),R.drawable.plotline_optionbg, borderColr, 1, backgroundColor));
            ColorHelper.tintCheckBox(checkBox,textColor);

        }
    }
}

package in.elveza.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import in.elveza.core.AmountInDecimalMode;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

/**
 * Text view for amounts: shows a number grouped and rounded as per the current company's
 * currency format and decimal settings.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the amount with the decimals the company's amount setting asks for, e.g. 1234.5 as
     * "1,234.50" when decimals are forced, "1,234.5" when shown only if applicable.
     */
    public void setTextAmount(double amount) {
        setText(Utils.formatCommaSeparatedDecimalNumber(getContext(), amount, false));
    }

    /**
     * Shows the amount with decimals only when the company forces decimals; otherwise it is
     * rounded to a whole number, e.g. 1234.5 as "1,235".
     */
    public void setAmountWithDecimalIfForced(double amount) {
        final AmountInDecimalMode mode = Utils.getCurrentDecimalModeOrDefault(getContext(), CompanyObject.getCurrCompany(getContext()));
        if (AmountInDecimalMode.DISPLAY_DECIMAL_FORCEFULLY == mode) {
            setText(Utils.formatCommaSeparatedDecimalNumber(getContext(), amount, false));
        } else {
            setText(Utils.formatCommaSeperatedNumber(getContext(), amount));
        }
    }
}

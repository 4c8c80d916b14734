/*
 * An amount input field that limits typing and reformats text set from code according to the
 * current company's decimal settings. The constructors store the context. The two that take
 * attributes then read the enforce flag from XML. Every constructor ends by picking a keyboard
 * with or without a decimal point. Each text change whose text is non-empty once commas are
 * removed calls restrictUser, which installs a DecimalDigitsInputFilter allowing up to 20 integer
 * digits. Every setText goes through getFinalText, which either rounds the value by the settings
 * or only trims trailing zeros, depending on enforceDecimalSettings.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import in.elveza.R;
import in.elveza.core.AmountInDecimalMode;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Amount field which should work as per latest settings
 */
@SuppressWarnings("unused")
public class CustomAmountEditText extends TextInputEditText {
    /**
     * The one-argument constructor leaves this at true; the attribute constructors overwrite it
     * from XML through setUp.
     */
    private boolean enforceDecimalSettings = true;
    /**
     * Kept for the settings lookups in restrictUser, setInputKeyBoard and getFinalText.
     */
    private final Context context;

    public CustomAmountEditText(final Context context) {
        super(context);
        this.context = context;
        setInputKeyBoard();
    }


    public CustomAmountEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUp(attrs);
        setInputKeyBoard();
    }

    public CustomAmountEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setUp(attrs);
        setInputKeyBoard();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Commas are removed only for the emptiness test, and restrictUser re-reads the decimal
        // digit count from settings on every such change.
        String temp = text.toString().replace(",", "");
        if (Utils.isNotEmpty(temp)) restrictUser(context);
    }

    /**
     * Checks the text the edit would produce, commas (grouping) left out: a match returns null and
     * keeps the input, otherwise empty text drops it. With 20 and 2 the pattern allows a sign, up to
     * 20 digits and two decimals. Empty text and a lone point also match. setText passes an empty
     * dest, and then the text is kept as it is (e.g. "1.5E7" for amounts of 10^7 and more).
     */
    public static class DecimalDigitsInputFilter implements InputFilter {

        private final Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            mPattern = Pattern.compile(
                    "[-+]?[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source,
                                   int start,
                                   int end,
                                   Spanned dest,
                                   int dstart,
                                   int dend) {
            if (dest.length() == 0) {
                return null;
            }
            // Builds the text the edit would produce, for example dest "12.3" with dstart = dend =
            // 4 and source "4" gives "12.34", which matches with 2 decimals; typing "5" next gives
            // "12.345", which fails, so "" is returned and the keystroke is dropped.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result.replace(",", ""));
            return matcher.matches() ? null : "";
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(getFinalText(text), type);
    }

    public void restrictUser(final Context context) {
        int digitsAfterDecimal =  Utils.getDecimalDigitsAsPerSettings(context);
        // With zero decimal digits the current filters stay as they are; otherwise setFilters
        // replaces every filter on the view, including any length filter from XML, with one new
        // decimal filter.
        if(digitsAfterDecimal != 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new DecimalDigitsInputFilter(20, digitsAfterDecimal);
            setFilters(FilterArray);
        }
    }

    private void setUp(final AttributeSet attrs) {
        // Index 0 is the first attribute of the styleable, and true is the default when the layout
        // omits it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomAmountEditText, 0, 0);
        setEnforceDecimalSettings(a.getBoolean(0, true));
        a.recycle();
    }

    private void setInputKeyBoard() {
        CompanyObject selectedCompany = CompanyObject.getCurrCompany(context);
        // Without a current company or with an empty company id, the input type is left as
        // inflated.
        if(selectedCompany != null && Utils.isNotEmpty(selectedCompany.realmGet$companyId())) {
            AmountInDecimalMode amountInDecimalMode = Utils.getCurrentDecimalModeOrDefault(context, selectedCompany);
            if (AmountInDecimalMode.NEVER_SHOW_DECIMAL_VALUE ==  amountInDecimalMode) {
                setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        }
    }

    /**
     * Null text and text that is empty once commas are removed both become "".
     */
    private String getFinalText(CharSequence text) {
        if (text == null) {
            return "";
        }
        String value = text.toString().replace(",", "");
        if (!Utils.isNotEmpty(value)) {
            return "";
        }
        //Case: entered value is "0." always allow
        if (value.equalsIgnoreCase("0.")) {
            return value;
        }
        if (enforceDecimalSettings) {
            // Parses with US rules, where the point is the decimal mark. If parsing gives null,
            // the comma-free text is returned unchanged; otherwise the rounded value is turned
            // into a string with String.valueOf.
            Double val = Utils.getDoubleFromString(NumberFormat.getInstance(Locale.US), value);
            if (val != null) {
                final NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
                return String.valueOf(Utils.roundOffDataEntryDigitsAsPerSetting(context, numberFormat, val));
            }
        } else {
            if (value.contains(".")) {
                // Only runs when a point is present, so "100" keeps its zeros, while "12.500"
                // becomes "12.5" and "12.0" or "12." becomes "12".
                value = value.replaceAll("0*$", "").replaceAll("\\.$", "");
            }

        }
        return value;
    }

    public void setEnforceDecimalSettings(final boolean enforceDecimalSettings) {
        this.enforceDecimalSettings = enforceDecimalSettings;
    }

    /**
     * Reporting no autofill type keeps the system from offering saved values for this field.
     */
    @Override
    public int getAutofillType() {
        return AUTOFILL_TYPE_NONE;
    }
}

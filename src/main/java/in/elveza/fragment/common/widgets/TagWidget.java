/*
 * The whole style is applied in code: every constructor ends in the three-argument one, which sets
 * padding, centring, 10sp bold all-caps white text and a rounded background in the accent colour.
 */
package in.elveza.fragment.common.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import in.elveza.R;

/**
 * A small rounded label ("Beta", "Note") placed beside a title. Its text comes from the layout or
 * setText; the screens only show or hide it.
 */
public class TagWidget extends AppCompatTextView {

    public TagWidget(@NonNull Context context) {
        this(context, null);
    }

    public TagWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes the platform text view style, so a tag inflated from XML starts from the default
        // text appearance before the overrides below.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TagWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int horizontal = dp(8);
        int vertical = dp(2);
        setPadding(horizontal, vertical, horizontal, vertical);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Keeps the current typeface family and only adds bold.
        setTypeface(getTypeface(), Typeface.BOLD);
        setAllCaps(true);
        setTextColor(ContextCompat.getColor(context, R.color.white));

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dp(10));
        background.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        // A new drawable is made for each instance, so tags never share a background.
        setBackground(background);
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds to the nearest one; for example, 8dp at density 2.0
        // gives 16px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}

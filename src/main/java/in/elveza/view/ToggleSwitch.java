/*
 * Builds a row of two equal-width text toggles and keeps the checked one as an index, with -1
 * meaning none. Every change made by a tap, a setter or setEnabled ends in updateViews, which
 * repaints both toggles from that index and the enabled state. Taps go through onToggleClicked,
 * the only path that calls the listener.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.elveza.R;

/**
 * Two-choice segmented switch: position 0 is labelled with android:textOff, position 1 with
 * android:textOn (Off and On when the layout gives none). Exactly one position is checked after a
 * tap; the listener hears only taps, not programmatic changes.
 */
public class ToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    /**
     * Array index equals toggle position: 0 is the off label, 1 the on label.
     */
    private final TextView[] toggles = new TextView[2];
    /**
     * Starts at -1, so both toggles are drawn unchecked until a tap or setter picks one.
     */
    private int checkedPosition = -1;
    private OnToggleSwitchChangeListener listener;

    public ToggleSwitch(Context context) {
        super(context);
        init(null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ToggleSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        CharSequence offLabel = null;
        CharSequence onLabel = null;
        if (attrs != null) {
            // obtainStyledAttributes needs the ids in ascending order: textOn comes before textOff.
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textOn, android.R.attr.textOff});
            // Indexes follow the order of the requested ids: 0 is textOn, 1 is textOff.
            onLabel = typedArray.getText(0);
            offLabel = typedArray.getText(1);
            typedArray.recycle();
        }
        // A label missing from the layout falls back to the app's Off/On strings.
        if (offLabel == null) offLabel = getContext().getString(R.string.off);
        if (onLabel == null) onLabel = getContext().getString(R.string.on);
        final CharSequence[] labels = {offLabel, onLabel};
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < toggles.length; i++) {
            final int position = i;
            final TextView toggle = new TextView(getContext());
            toggle.setText(labels[i]);
            toggle.setGravity(Gravity.CENTER);
            toggle.setPadding(padding, padding, padding, padding);
            toggle.setOnClickListener(v -> onToggleClicked(position));
            // Zero width with weight 1 gives each toggle half of the row.
            addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            toggles[i] = toggle;
        }
        updateViews();
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    /**
     * -1 while nothing is checked.
     */
    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    public void setCheckedTogglePosition(int position) {
        setCheckedTogglePosition(position, true);
    }

    /**
     * checked true makes position the checked one; false unchecks it if it is the checked one.
     */
    public void setCheckedTogglePosition(int position, boolean checked) {
        // Positions outside 0..1 are ignored without a repaint.
        if (position < 0 || position >= toggles.length) {
            return;
        }
        if (checked) {
            // Checking one position replaces the other, so at most one is ever checked.
            checkedPosition = position;
        } else if (checkedPosition == position) {
            checkedPosition = -1;
        }
        updateViews();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The children are disabled too, so their click listeners stop firing; updateViews then
        // greys the checked colour.
        for (TextView toggle : toggles) {
            toggle.setEnabled(enabled);
        }
        updateViews();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        for (TextView toggle : toggles) {
            toggle.setClickable(clickable);
        }
    }

    private void onToggleClicked(int position) {
        // Re-tapping the checked toggle or tapping while disabled changes nothing and calls no
        // listener, so the listener only ever hears isChecked true.
        if (!isEnabled() || position == checkedPosition) {
            return;
        }
        checkedPosition = position;
        updateViews();
        if (listener != null) {
            listener.onToggleSwitchChangeListener(position, true);
        }
    }

    private void updateViews() {
        // The checked fill and the 2px border use primary when enabled and black_light when
        // disabled.
        final int activeColor = ContextCompat.getColor(getContext(), isEnabled() ? R.color.primary : R.color.black_light);
        final int inactiveText = ContextCompat.getColor(getContext(), R.color.black_light);
        final int white = ContextCompat.getColor(getContext(), R.color.white);
        for (int i = 0; i < toggles.length; i++) {
            final boolean checked = i == checkedPosition;
            // Each toggle gets its own new drawable on every repaint, so the two backgrounds never
            // share a fill colour.
            final GradientDrawable background = new GradientDrawable();
            background.setStroke(2, activeColor);
            background.setColor(checked ? activeColor : white);
            toggles[i].setBackground(background);
            toggles[i].setTextColor(checked ? white : inactiveText);
        }
    }
}

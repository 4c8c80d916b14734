/*
 * A compound row with a title, a checkbox and an optional description, inflated into this layout.
 * setup inflates the layout and binds the child views with ButterKnife, then reads XML attributes
 * that set the title, the description, its visibility and the title style. Showing or hiding the
 * description also switches the title between a large and a small style. Check state, the listener
 * and toggling all go straight to the inner checkbox. setEnabled dims the row and passes the
 * enabled state to the inner layout and the checkbox.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.utils.Utils;

/**
 * Biz Analyst reusable (checkbox title and description)
 */
public class ElveZaTitleCheckboxView extends RelativeLayout {
    /**
     * These four views are filled by ButterKnife.bind in setup and stay null until it runs.
     */
    @BindView(R.id.title_text)
    public TextView titleTextView;

    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    @BindView(R.id.desc_text)
    public TextView descTextView;

    @BindView(R.id.relative_layout)
    public RelativeLayout relativeLayout;

    private String descText;
    private boolean showDescription;

    public ElveZaTitleCheckboxView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaTitleCheckboxView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    /**
     * Setup view attributes
     */
    private void setup(final Context context, final AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the children here. Binding must come before
        // parseAttributes, because the attribute cases use the bound views.
        ButterKnife.bind(this, inflater.inflate(R.layout.biz_analyst_title_checkbox_view, this));
        if (attrs != null) {
            parseAttributes(context, attrs);
        }
    }

    public void setOnCheckChangeListener(final OnCheckChangeListener onCheckChangeListener) {
        checkbox.setOnCheckedChangeListener(onCheckChangeListener);
    }

    /**
     * Read attributes set in xml
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ElveZaTitleCheckboxView, 0, 0);
        int n = a.getIndexCount();

        // Only attributes present in the XML are visited, so absent ones keep the layout's
        // defaults.
        for (int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);

            // The case values are indices into R.styleable.ElveZaTitleCheckboxView and move if
            // that attribute list changes.
            switch (attr) {
                // title
                case 2:
                    titleTextView.setText(a.getString(attr));
                    break;
                // description
                case 0: {
                    descText = a.getString(attr);
                    // A null or empty description hides the description line and uses the small
                    // title style.
                    if (descText != null && Utils.isNotEmpty(descText)) {
                        descTextView.setText(descText);
                        showDescription(true);
                    } else {
                        showDescription(false);
                    }
                    break;
                }
                // show description
                case 1: {
                    // This case only sets visibility and the title style, not text; if it is
                    // present along with a description, whichever case is handled later decides
                    // visibility.
                    showDescription = a.getBoolean(attr, false);
                    showDescription(showDescription);
                    break;
                }
                // title text appearance
                case 3:
                    // Both this case and showDescription set the title appearance, so the title
                    // style depends on which is applied last; the given default applies when the
                    // attribute is not a resource reference.
                    final int nResId = a.getResourceId(attr, R.style.TextView_LightFont_BoldStyle_Black_Large);
                    titleTextView.setTextAppearance(getContext(), nResId);
                    break;
            }
        }
        a.recycle();
    }

    /**
     * Shown description pairs with the Large title style, hidden with the Small one.
     */
    private void showDescription(boolean showDescription) {
        if (showDescription) {
            descTextView.setVisibility(VISIBLE);
            titleTextView.setTextAppearance(getContext(), R.style.TextView_LightFont_NormalStyle_DarkPrimary_Large);
        } else {
            descTextView.setVisibility(GONE);
            titleTextView.setTextAppearance(getContext(), R.style.TextView_LightFont_NormalStyle_DarkPrimary_Small);
        }
    }

    public void setTitle(final String title) {
        titleTextView.setText(title);
    }

    /**
     * With an empty description the earlier text stays in the hidden view.
     */
    public void setDescription(final String description) {
        if (Utils.isNotEmpty(description)) {
            descTextView.setText(description);
            showDescription(true);
        } else {
            showDescription(false);
        }
    }

    public boolean isChecked() {
        return checkbox.isChecked();
    }

    public void setChecked(boolean isChecked) {
        checkbox.setChecked(isChecked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled row is drawn at 60% opacity; the enabled state is also set on the layout and
        // the checkbox, because super.setEnabled does not reach child views.
        if (enabled) {
            relativeLayout.setAlpha(1.0f);
        } else {
            relativeLayout.setAlpha(0.6f);
        }
        super.setEnabled(enabled);
        relativeLayout.setEnabled(enabled);
        checkbox.setEnabled(enabled);
    }

    /**
     * Goes through the checkbox, so a listener set with setOnCheckChangeListener is called when
     * the state flips.
     */
    public void toggle() {
        checkbox.toggle();
    }


    /**
     * Every implementation is also a CompoundButton listener, which is why
     * setOnCheckChangeListener can hand it directly to the checkbox; the callback receives that
     * inner CheckBox.
     */
    public interface OnCheckChangeListener extends CompoundButton.OnCheckedChangeListener {
        @Override
        void onCheckedChanged(CompoundButton compoundButton, boolean b);
    }
}

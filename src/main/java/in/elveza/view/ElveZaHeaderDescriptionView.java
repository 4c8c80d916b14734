/*
 * Builds a tappable row of start icon, title, optional description, sub text, forward arrow and
 * bottom separator, configured from XML attributes and from public setters. Setup inflates and
 * binds the layout, applies attributes, then puts a click handler on the inner card that forwards
 * to the listener given through setOnClickListener. Description visibility and title size are
 * tied: each route that shows or hides the description, from XML or setDescription, also replaces
 * the title's text appearance with a large or small style.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

public class ElveZaHeaderDescriptionView extends RelativeLayout {

    @BindView(R.id.relative_card)
    public RelativeLayout relativeLayout;

    @BindView(R.id.icon)
    public ImageView startIcon;

    @BindView(R.id.title_text)
    public TextView titleTextView;

    @BindView(R.id.txt_spot_highlighter)
    public TextView txtSpotHighlighter;

    @BindView(R.id.desc_text)
    public TextView descTextView;

    @BindView(R.id.sub_text)
    public TextView subText;

    @BindView(R.id.default_forward)
    public ImageView defaultForwardArrow;

    @BindView(R.id.separator)
    public View separator;

    /**
     * These flags only record values read from XML; the public setters change the views directly
     * and leave the flags as they are.
     */
    private boolean showBottomSeparator;
    private boolean showForwardNavigator;
    private String descText;
    private boolean showDescription;

    // call back listener for onClick Event
    private OnClickListener onClickListener;

    public ElveZaHeaderDescriptionView(Context context, AttributeSet attr) {
        super(context, attr);
        setup(context, attr);
    }

    public ElveZaHeaderDescriptionView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setup(context, attr);
    }

    private void setup(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerTextView = inflater.inflate(R.layout.biz_analyst_header_description_view, this);
        // Binding must come before parseAttributes and the click setup, which both use the bound
        // views.
        ButterKnife.bind(this, headerTextView);
        if (attrs != null) {
            parseAttributes(context, attrs);
        }

        // The lambda reads the field at click time, so a listener set after construction still
        // receives clicks; the handler sits on the inner card, not on this view.
        relativeLayout.setOnClickListener(view -> {
            // pass the click on to the listener, if one is set
            if (onClickListener != null)
                onClickListener.onClickListener(view);
        });
    }


    /**
     * Inside this class OnClickListener names the nested interface, so this overloads rather than
     * overrides the View method; passing null stops forwarding.
     */
    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * Called with the card view that was tapped.
     */
    public interface OnClickListener {
        void onClickListener(View view);
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaHeaderDescriptionView, 0, 0);

        int indexCount = typedArray.getIndexCount();
        for (int index = 0; index < indexCount; ++index) {
            int attr = typedArray.getIndex(index);

            // attribute indexes within the ElveZaHeaderDescriptionView styleable
            switch (attr) {

                case 0:
                    // Falls back to the given style when the attribute holds no resource id.
                    descTextView.setTextAppearance(getContext(), typedArray.getResourceId(attr, R.style.TextView_LightFont_BoldStyle_DarkPrimary_xSmall));
                    break;
                case 1:
                    descText = typedArray.getString(attr);
                    // A null or empty description hides the description view and selects the small
                    // title style.
                    if (descText != null && Utils.isNotEmpty(descText)) {
                        descTextView.setText(descText);
                        showDescription(true);

                    } else {
                        showDescription(false);
                    }
                    break;
                case 2:
                    descTextView.setTextColor(typedArray.getColorStateList(attr));
                    break;
                case 3:
                    // Applies the XML flag directly, which also swaps the title style.
                    showDescription = typedArray.getBoolean(attr, false);
                    showDescription(showDescription);
                    break;

                case 4:
                    // Setting a forward drawable also makes the arrow visible, which the
                    // forward-navigator flag can hide again.
                    defaultForwardArrow.setImageDrawable(typedArray.getDrawable(attr));
                    showArrow(true);
                    break;

                case 5:
                    defaultForwardArrow.setImageTintList(typedArray.getColorStateList(attr));
                    break;
                case 6:
                    titleTextView.setText(typedArray.getString(attr));
                    break;

                case 7:
                    titleTextView.setTextAppearance(getContext(), typedArray.getResourceId(attr, R.style.TextView_LightFont_BoldStyle_Black_Large));
                    break;
                case 8:
                    titleTextView.setTextColor(typedArray.getColorStateList(attr));
                    break;
                case 9:
                    // A missing boolean value counts as shown, both here and for the arrow flag
                    // below.
                    showBottomSeparator = typedArray.getBoolean(attr, true);
                    showSeparator(showBottomSeparator);
                    break;
                case 10:
                    showForwardNavigator = typedArray.getBoolean(attr, true);
                    showArrow(showForwardNavigator);
                    break;

                case 11:
                    startIcon.setImageDrawable(typedArray.getDrawable(attr));
                    startIcon.setVisibility(View.VISIBLE);
                    break;

                case 12:
                    startIcon.setImageTintList(typedArray.getColorStateList(attr));
                    break;
            }
        }
        typedArray.recycle();

    }

    private void showSeparator(boolean showBottomSeparator) {
        if (showBottomSeparator) {
            separator.setVisibility(VISIBLE);
        } else {
            separator.setVisibility(GONE);
        }
    }

    /**
     * Hidden arrows are GONE rather than INVISIBLE, so they free their space in the layout.
     */
    public void showArrow(boolean showForwardNavigator) {
        if (showForwardNavigator) {
            defaultForwardArrow.setVisibility(View.VISIBLE);
        } else {
            defaultForwardArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Tints the icon with the black_support colour, overriding any tint from XML, and also shows
     * the forward arrow.
     */
    public void setStartDrawable(Drawable drawable) {
        startIcon.setImageDrawable(drawable);
        startIcon.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.black_support)));
        startIcon.setVisibility(View.VISIBLE);
        showArrow(true);
    }

    public void setEndDrawable(Drawable drawable) {
        defaultForwardArrow.setImageDrawable(drawable);
        defaultForwardArrow.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.black_support)));
        showArrow(true);
    }

    /**
     * Chooses the title style together with the description: large while the description shows,
     * small while it is gone. Calling this after a title appearance was set from XML replaces that
     * appearance.
     */
    private void showDescription(boolean showDescription) {
        if (showDescription) {
            descTextView.setVisibility(View.VISIBLE);
            titleTextView.setTextAppearance(getContext(), R.style.TextView_LightFont_NormalStyle_DarkPrimary_Large);
        } else {
            descTextView.setVisibility(View.GONE);
            titleTextView.setTextAppearance(getContext(), R.style.TextView_LightFont_NormalStyle_DarkPrimary_Small);
        }
    }

    /**
     * Empty text hides the sub text; its previous text stays in the view but is not shown.
     */
    public void showSubText(String subText) {
        if (Utils.isNotEmpty(subText)) {
            this.subText.setVisibility(VISIBLE);
            this.subText.setText(subText);
        } else {
            this.subText.setVisibility(GONE);
        }
    }

    /**
     * Takes a colour resource id, not a colour int; the same holds for the other colour setters
     * below.
     */
    public void setHeaderTextColor(int colorId) {
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setDescriptionTextColor(int colorId) {
        descTextView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setStartIconColor(int colorId) {
        startIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorId)));
    }

    public void setEndIconColor(int colorId) {
        defaultForwardArrow.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorId)));
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setDescription(String desc) {
        if (Utils.isNotEmpty(desc)) {
            descTextView.setText(desc);
            showDescription(true);
        } else {
            showDescription(false);
        }
    }

    /**
     * With shouldChangeSize false only a non-empty text is written; visibility and the title style
     * stay as they are, and an empty text keeps the previous one.
     */
    public void setDescription(String desc, boolean shouldChangeSize) {
        if (shouldChangeSize) {
            setDescription(desc);
        } else {
            if (Utils.isNotEmpty(desc)) {
                descTextView.setText(desc);
            }
        }
    }

    /**
     * Disabling dims the inner card to 60 percent opacity and makes it unclickable, which also
     * stops the forwarded click listener.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            relativeLayout.setAlpha(1.0f);
        } else {
            relativeLayout.setAlpha(0.6f);
        }
        relativeLayout.setEnabled(enabled);
        relativeLayout.setClickable(enabled);

    }

    /**
     * Uses the Kotlin view extensions to show or hide the highlight label.
     */
    public void setTextSpotHighLighterVisibility(boolean isVisible) {
        if (isVisible) {
            ViewExtensionsKt.visible(txtSpotHighlighter);
        } else {
            ViewExtensionsKt.gone(txtSpotHighlighter);
        }
    }

}

/*
 * Inflates an extended floating action button into this RelativeLayout and styles it from XML
 * attributes: position, background, icon, icon tint, text, text appearance, text colour and
 * whether it starts extended or shrunk. Construction inflates the layout, binds the button, then
 * applies attributes, so the button exists before any attribute touches it. Clicks on the button
 * go through onFabClick to an optional listener given with setListener.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.elveza.R;

public class ElveZaExtendedFabView extends RelativeLayout {
    @BindView(R.id.extended_fab)
    public ExtendedFloatingActionButton extendedFloatingActionButton;

    private ElveZaExtendedFabListener listener;

    /**
     * Holds the last alignment read from XML; stays null when that attribute is absent.
     */
    private Align align;

    public ElveZaExtendedFabView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaExtendedFabView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to this view, and binding
        // must come before applyAttributes, which writes to the bound button.
        View extendedFab = inflater.inflate(R.layout.biz_analyst_extended_fabview, this);
        ButterKnife.bind(this, extendedFab);

        if (attrs != null) {
            applyAttributes(context, attrs);
        }
    }

    private void applyAttributes(final Context context, final AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaExtendedFabView, 0, 0);
        int indexCount = typedArray.getIndexCount();

        // Only attributes actually set in XML are visited, so a case runs only for an attribute
        // that was given.
        for (int index = 0; index < indexCount; ++index) {
            int attr = typedArray.getIndex(index);

            // attribute indexes within the ElveZaExtendedFabView styleable
            switch (attr) {
                case 0:
                    // Stores and applies the alignment; an int other than 0, 1 or 2 makes
                    // Align.fromId throw, so for example 3 ends construction with
                    // IllegalArgumentException.
                    alignFloatingButton(align = Align.fromId(typedArray.getInt(attr, Align.right.id)));
                    break;

                case 1:
                    // The attribute holds a colour resource id, which is resolved to a colour int
                    // before it is used as the background.
                    int backgroundDrawable = typedArray.getResourceId(attr, 0);
                    extendedFloatingActionButton.setBackgroundColor(ContextCompat.getColor(context, backgroundDrawable));
                    break;

                case 2:
                    extendedFloatingActionButton.setIcon(typedArray.getDrawable(attr));
                    break;

                case 3:
                    int iconColor = typedArray.getResourceId(attr, 0);
                    extendedFloatingActionButton.setIconTint(ColorStateList.valueOf(getResources().getColor(iconColor)));
                    break;

                case 4:
                    extendedFloatingActionButton.setText(typedArray.getString(attr));
                    break;

                case 5:
                    int textType = typedArray.getResourceId(attr, 0);
                    extendedFloatingActionButton.setTextAppearance(context, textType);
                    break;

                case 6:
                    int textColor = typedArray.getResourceId(attr, 0);
                    extendedFloatingActionButton.setTextColor(ContextCompat.getColor(context, textColor));
                    break;

                case 7:
                    // Value 0 extends the button to show its text and 1 shrinks it to the
                    // icon-only form; any other value throws from Type.fromId.
                    setType(Type.fromId(typedArray.getInt(attr, Type.extended.id)));
                    break;
            }
        }

        // Recycling returns the TypedArray to the system pool, so it must not be read after this.
        typedArray.recycle();
    }

    public void setListener(final ElveZaExtendedFabListener listener) {
        this.listener = listener;
    }

    /**
     * Bound to the button by id; the click is dropped while no listener is set.
     */
    @OnClick(R.id.extended_fab)
    public void onFabClick() {
        if (listener != null) {
            listener.onExtendedFab();
        }
    }

    private void setType(final Type type) {
        if (type.id == Type.extended.id) {
            extendedFloatingActionButton.extend();
        } else if (type.id == Type.fab.id) {
            extendedFloatingActionButton.shrink();
        }
    }

    /**
     * Adds a RelativeLayout rule to the button's existing params without removing rules already
     * there, such as ones from the layout XML. Setting the params back makes the change take
     * effect.
     */
    private void alignFloatingButton(final Align align) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) extendedFloatingActionButton.getLayoutParams();
        if (align.id == Align.left.id) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (align.id == Align.center.id) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (align.id == Align.right.id) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        extendedFloatingActionButton.setLayoutParams(layoutParams);
    }

    public enum Type {
        extended(0), fab(1);

        public int id;

        Type(int id) {
            this.id = id;
        }

        /**
         * Linear search over the constants by id; for example 1 returns fab.
         */
        public static Type fromId(int id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }

            throw new IllegalArgumentException();
        }
    }

    public enum Align {
        left(0), center(1), right(2);

        public int id;

        Align(int id) {
            this.id = id;
        }

        public static Align fromId(int id) {
            for (Align align : values()) {
                if (align.id == id) {
                    return align;
                }
            }

            throw new IllegalArgumentException();
        }
    }

    public interface ElveZaExtendedFabListener {
        void onExtendedFab();
    }
}

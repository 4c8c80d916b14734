package in.elveza.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Edit text whose end icon clears it: while a listener is set, a tap on the end compound drawable
 * empties the field and reports didClearText.
 */
public class ClearableEditText extends TextInputEditText {

    public interface Listener {
        void didClearText();
    }

    private Listener listener;

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * null turns the clearing off; the end icon then is only a picture.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
            final Drawable endDrawable = getEndDrawable();
            if (endDrawable != null && isOnEndDrawable(event, endDrawable)) {
                setText("");
                listener.didClearText();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private Drawable getEndDrawable() {
        final Drawable[] relative = getCompoundDrawablesRelative();
        if (relative[2] != null) {
            return relative[2];
        }
        return getCompoundDrawables()[2];
    }

    /**
     * The end icon occupies the strip between the end padding and the end of the drawable's width;
     * a drawable without bounds is taken at its intrinsic width.
     */
    private boolean isOnEndDrawable(MotionEvent event, Drawable drawable) {
        int width = drawable.getBounds().width();
        if (width <= 0) {
            width = drawable.getIntrinsicWidth();
        }
        final boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (rtl) {
            return event.getX() <= getPaddingLeft() + width;
        }
        return event.getX() >= getWidth() - getPaddingRight() - width;
    }
}

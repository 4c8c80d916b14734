/*
 * Draws a rounded track with centred text and, until the slide is done, a round thumb, then moves
 * that thumb under the finger and reports start, progress, done and cancel to an ISlideListener.
 * onSizeChanged fixes trackRect, and the thumb size, travel and progress are all derived from it.
 * onDraw and onTouchEvent share the thumbOffset, sliding and completed fields. Once completed,
 * touches are ignored and the thumb is hidden until setEnabled(Context, true) resets the slide.
 */
package in.elveza.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import in.elveza.R;
import in.elveza.listener.ISlideListener;

/**
 * Slide-to-confirm button: a round thumb that the user drags along a track. Letting go at the end
 * of the track confirms (the track then shows the completed text); letting go earlier returns the
 * thumb to the start.
 */
public class ElveZaSlideToConfirm extends View {

    /**
     * Share of the track the thumb must cover for the slide to count as done.
     */
    private static final float DONE_THRESHOLD = 0.9f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private ISlideListener slideListener;
    private String engageText = "Slide to confirm";
    private String completedText = "Confirmed";
    private boolean completed = false;
    private boolean sliding = false;
    /**
     * Thumb offset from the start of the track, in px.
     */
    private float thumbOffset = 0f;
    private float touchStartX = 0f;
    /**
     * Content height in px for 52dp, used when the parent leaves the height open; padding is added
     * in onMeasure.
     */
    private final int defaultHeight;

    public ElveZaSlideToConfirm(Context context) {
        this(context, null);
    }

    public ElveZaSlideToConfirm(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        if (attrs != null) {
            // Only android:text is read, so it sits at index 0 of the returned array.
            final android.content.res.TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            final CharSequence text = typedArray.getText(0);
            typedArray.recycle();
            if (text != null) {
                engageText = text.toString();
            }
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // Paints start out coloured for the view's current enabled state.
        applyColors(isEnabled());
    }

    public void setSlideListener(ISlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Text the track shows once the slide is done, or after a caller reports the outcome.
     */
    public void setCompletedText(String completedText) {
        this.completedText = completedText;
        invalidate();
    }

    /**
     * Enables or disables the slide and colours the track to match. Enabling a completed slide
     * puts the thumb back at the start, so it can be slid again.
     */
    public void setEnabled(Context context, boolean enabled) {
        setEnabled(enabled);
        // Enabling a slide that is not completed leaves the thumb where it is.
        if (enabled && completed) {
            completed = false;
            thumbOffset = 0f;
        }
        applyColors(enabled);
        invalidate();
    }

    private void applyColors(boolean enabled) {
        final Context context = getContext();
        // Only the track colour follows the enabled state; thumb and text stay white either way.
        final int color = ContextCompat.getColor(context, enabled ? R.color.primary : R.color.black_light);
        trackPaint.setColor(color);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec as given, while the height resolves the default plus
        // padding against the spec.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float thumbDiameter() {
        // Leaves a 4px inset above and below the thumb, e.g. a 52px track gives a 44px thumb.
        return trackRect.height() - 8f;
    }

    private float maxOffset() {
        // Travel is the track width less the thumb and a 4px inset at each end, e.g. 300 - 44 - 8
        // = 248px. It is 0 before layout or when the track is too narrow.
        return Math.max(0f, trackRect.width() - thumbDiameter() - 8f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        // A completed slide stays at the end after a resize; otherwise the offset is clamped so
        // the thumb cannot end up past the new end.
        thumbOffset = completed ? maxOffset() : Math.min(thumbOffset, maxOffset());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float radius = trackRect.height() / 2f;
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
        // The ascent is negative and the descent positive, so this shift puts the middle of the
        // glyphs, not the baseline, on the track's centre line.
        final float textY = trackRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(completed ? completedText : engageText, trackRect.centerX(), textY, textPaint);
        if (!completed) {
            final float diameter = thumbDiameter();
            // The thumb's left edge sits 4px inside the track, shifted by the offset.
            final float cx = trackRect.left + 4f + thumbOffset + diameter / 2f;
            canvas.drawCircle(cx, trackRect.centerY(), diameter / 2f, thumbPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here declines the whole gesture, so no later events of it arrive.
        if (!isEnabled() || completed) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                final float thumbStart = trackRect.left + 4f + thumbOffset;
                // Only a touch on the thumb starts a slide.
                if (event.getX() < thumbStart || event.getX() > thumbStart + thumbDiameter()) {
                    return false;
                }
                sliding = true;
                // Stores where the finger would be at offset 0, so the thumb keeps its grip point.
                // For example, a grab at x=30 with offset 0 gives 30, and a move to x=130 gives
                // offset 100.
                touchStartX = event.getX() - thumbOffset;
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (slideListener != null) {
                    slideListener.onSlideStart();
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!sliding) {
                    return false;
                }
                // Keeps the offset within 0..maxOffset however far the finger goes past either
                // end.
                thumbOffset = Math.max(0f, Math.min(maxOffset(), event.getX() - touchStartX));
                invalidate();
                if (slideListener != null) {
                    slideListener.onSlideMove(percent());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!sliding) {
                    return false;
                }
                sliding = false;
                // A cancel always returns the thumb to the start. An up counts only at 90% or
                // more: with travel 248, offset 224 gives 0.90 and completes, while 220 gives 0.89
                // and returns.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && percent() >= DONE_THRESHOLD) {
                    thumbOffset = maxOffset();
                    completed = true;
                    invalidate();
                    if (slideListener != null) {
                        slideListener.onSlideDone();
                    }
                } else {
                    thumbOffset = 0f;
                    invalidate();
                    if (slideListener != null) {
                        slideListener.onSlideCancel();
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    private float percent() {
        final float max = maxOffset();
        // When there is no travel, progress is 0 rather than a division by zero.
        return max <= 0f ? 0f : thumbOffset / max;
    }
}

// Stand-in for com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar (not served): a row of dots that
// grow and shrink one after another while shown.
package com.zl.reik.dilatingdotsprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class DilatingDotsProgressBar extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DOT_COUNT = 3;
    private static final float SCALE_MULTIPLIER = 1.75f;
    private static final long CYCLE_MILLIS = 1200L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ValueAnimator animator;
    private float phase;

    public DilatingDotsProgressBar(Context context) {
        this(context, null);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        int color = Color.DKGRAY;
        float r = 4f * density;
        if (attrs != null) {
            // android:color and android:radius from the layout, when given.
            int colorRes = attrs.getAttributeResourceValue(ANDROID_NS, "color", 0);
            if (colorRes != 0) {
                color = context.getResources().getColor(colorRes, context.getTheme());
            } else {
                String value = attrs.getAttributeValue(ANDROID_NS, "color");
                if (value != null && value.startsWith("#")) color = Color.parseColor(value);
            }
            int radiusRes = attrs.getAttributeResourceValue(ANDROID_NS, "radius", 0);
            if (radiusRes != 0) {
                r = context.getResources().getDimension(radiusRes);
            } else {
                String value = attrs.getAttributeValue(ANDROID_NS, "radius");
                if (value != null && value.endsWith("dip")) {
                    r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            Float.parseFloat(value.substring(0, value.length() - 3)), context.getResources().getDisplayMetrics());
                } else if (value != null && value.endsWith("dp")) {
                    r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            Float.parseFloat(value.substring(0, value.length() - 2)), context.getResources().getDisplayMetrics());
                }
            }
        }
        paint.setColor(color);
        radius = r;
        spacing = r * 2f;
    }

    /** Shows the view at once and starts the dots. */
    public void showNow() {
        setVisibility(VISIBLE);
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(CYCLE_MILLIS);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidate();
            });
        }
        if (!animator.isStarted()) animator.start();
    }

    /** Stops the dots and hides the view at once. */
    public void hideNow() {
        if (animator != null) animator.cancel();
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxRadius = radius * SCALE_MULTIPLIER;
        int width = (int) (DOT_COUNT * 2f * maxRadius + (DOT_COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2f * maxRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = radius * SCALE_MULTIPLIER;
        float total = DOT_COUNT * 2f * maxRadius + (DOT_COUNT - 1) * spacing;
        float x = (getWidth() - total) / 2f + maxRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // Each dot swells during its own third of the cycle.
            float local = phase * DOT_COUNT - i;
            float grow = local >= 0f && local <= 1f ? (float) Math.sin(Math.PI * local) : 0f;
            canvas.drawCircle(x, y, radius * (1f + (SCALE_MULTIPLIER - 1f) * grow), paint);
            x += 2f * maxRadius + spacing;
        }
    }
}

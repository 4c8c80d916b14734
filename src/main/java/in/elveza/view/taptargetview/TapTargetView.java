/*
 * Draws a full-window overlay around one TapTarget's view and passes taps on it to a Listener.
 * showFor makes the overlay a child of the activity's decor view, filling it, and the constructor
 * turns the TapTarget's colour, alpha and text-size settings into paints once. Each onDraw and
 * each finished touch recomputes the geometry from where the overlay and the target are on screen
 * at that moment, so a tap is judged against the shapes as they are now. dismiss removes the
 * overlay and sets a flag that turns later draws, touches and dismiss calls into no-ops.
 */
package in.elveza.view.taptargetview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Full-window overlay that highlights one view: the window is dimmed, a coloured circle around the
 * view carries the title and description, and the view itself shows through a hole. A tap on the
 * view reports onTargetClick, a tap on the coloured circle onOuterCircleClick, and a tap elsewhere
 * onTargetCancel when the target is cancelable.
 */
@SuppressLint("ViewConstructor")
public class TapTargetView extends View {

    /**
     * Reacts to taps on a shown overlay. By default a target tap and a cancel dismiss it.
     */
    public static class Listener {
        /**
         * A subclass that calls super keeps this removal; TapTargetSequence does so and then shows
         * its next target.
         */
        public void onTargetClick(TapTargetView view) {
            view.dismiss();
        }

        /**
         * Empty by default, so a tap on the coloured circle leaves the overlay up unless a
         * subclass acts on it.
         */
        public void onOuterCircleClick(TapTargetView view) {
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss();
        }
    }

    /**
     * Packed ARGB: alpha byte 0x80 over black, so the window below stays about half visible.
     */
    private static final int DIM_COLOR = 0x80000000;

    /**
     * The decor view the overlay was added to; dismiss removes the overlay from it.
     */
    private final ViewGroup parent;
    private final TapTarget target;
    private final Listener listener;

    private final Paint dimPaint = new Paint();
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Both rectangles are in this overlay's coordinates and are rewritten by every computeGeometry
     * call.
     */
    private final RectF targetBounds = new RectF();
    private final RectF textBounds = new RectF();
    /**
     * Centre and radius of the coloured circle; distance measures from this centre, so it only
     * means something after computeGeometry has set it.
     */
    private float outerCenterX;
    private float outerCenterY;
    private float outerRadius;
    private StaticLayout titleLayout;
    private StaticLayout descriptionLayout;
    /**
     * Set once by dismiss and never cleared, so a removed overlay ignores later draws and touches.
     */
    private boolean dismissed = false;

    public static TapTargetView showFor(Activity activity, TapTarget target) {
        return showFor(activity, target, new Listener());
    }

    /**
     * A null listener is swapped for a default one, so callbacks never run on null; MATCH_PARENT
     * params make the overlay cover the whole decor view.
     */
    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final TapTargetView view = new TapTargetView(activity, decor, target, listener != null ? listener : new Listener());
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private TapTargetView(Context context, ViewGroup parent, TapTarget target, Listener listener) {
        super(context);
        this.parent = parent;
        this.target = target;
        this.listener = listener;
        setClickable(true);
        // The hole is cut with CLEAR, which needs an offscreen layer to keep the window visible
        // below it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        dimPaint.setColor(DIM_COLOR);
        // A resource of 0 falls back to black; that colour then takes its alpha from
        // outerCircleAlpha.
        final int outerColor = target.outerCircleColorRes != 0
                ? ContextCompat.getColor(context, target.outerCircleColorRes) : Color.BLACK;
        outerPaint.setColor(UiUtil.setAlpha(outerColor, target.outerCircleAlpha));
        // CLEAR erases whatever is already on the layer under the shape, the dim and the circle
        // alike, which opens the hole over the target.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // White is the default text colour; the same colour at 0.3 alpha tints the target when
        // tintTarget is set.
        final int textColor = target.textColorRes != 0
                ? ContextCompat.getColor(context, target.textColorRes) : Color.WHITE;
        tintPaint.setColor(UiUtil.setAlpha(textColor, 0.3f));
        titlePaint.setColor(textColor);
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextSize(UiUtil.sp(context, target.titleTextSizeSp));
        descriptionPaint.setColor(UiUtil.setAlpha(textColor, target.descriptionTextAlpha));
        descriptionPaint.setTextSize(UiUtil.sp(context, target.descriptionTextSizeSp));
    }

    /**
     * Removes the overlay from the window; later calls do nothing.
     */
    public void dismiss() {
        // Repeated calls are harmless: only the first one removes the view.
        if (dismissed) {
            return;
        }
        dismissed = true;
        parent.removeView(this);
    }

    /**
     * Works out where the target sits in this overlay, where the text goes (below the target when
     * it is in the upper half, above it otherwise) and the circle that holds both.
     */
    private void computeGeometry() {
        // Subtracting the overlay's screen position from the target's gives the target in overlay
        // coordinates; a target at screen (100, 300) under an overlay at (0, 80) starts at (100,
        // 220), and the padding is then added on every side.
        final int[] overlayLocation = new int[2];
        final int[] targetLocation = new int[2];
        getLocationOnScreen(overlayLocation);
        target.view.getLocationOnScreen(targetLocation);
        final float padding = UiUtil.dp(getContext(), 8);
        final float left = targetLocation[0] - overlayLocation[0];
        final float top = targetLocation[1] - overlayLocation[1];
        targetBounds.set(left - padding, top - padding,
                left + target.view.getWidth() + padding, top + target.view.getHeight() + padding);

        final int margin = UiUtil.dp(getContext(), 24);
        // The width is the overlay width minus both margins, capped by the UiUtil.dp value for
        // 360, and never below 1, so a very narrow overlay still gives StaticLayout a positive
        // width.
        final int textWidth = Math.max(1, Math.min(getWidth() - 2 * margin, UiUtil.dp(getContext(), 360)));
        // A null title or description is laid out as empty text, so neither layout is null after
        // this call.
        titleLayout = new StaticLayout(target.title != null ? target.title : "", titlePaint, textWidth,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        descriptionLayout = new StaticLayout(target.description != null ? target.description : "", descriptionPaint, textWidth,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // The UiUtil.dp value for 8 here must match the translate in onDraw, which puts the
        // description that far below the title.
        final float textHeight = titleLayout.getHeight() + UiUtil.dp(getContext(), 8) + descriptionLayout.getHeight();
        // Centres the text under the target, then clamps it between the margins: min keeps the
        // right edge inside, and max, applied last, wins when the overlay is too narrow, pinning
        // the left edge at the margin.
        final float textLeft = Math.max(margin, Math.min(targetBounds.centerX() - textWidth / 2f, getWidth() - margin - textWidth));
        final float gap = UiUtil.dp(getContext(), 16);
        // A target whose centre is in the upper half gets its text below it, otherwise above, with
        // the same gap either way.
        final float textTop = targetBounds.centerY() < getHeight() / 2f
                ? targetBounds.bottom + gap
                : targetBounds.top - gap - textHeight;
        textBounds.set(textLeft, textTop, textLeft + textWidth, textTop + textHeight);

        outerCenterX = targetBounds.centerX();
        outerCenterY = targetBounds.centerY();
        // The radius reaches the text corner farthest from the target's centre, plus the margin,
        // so the whole text block lies inside the coloured circle.
        outerRadius = Math.max(
                Math.max(distance(textBounds.left, textBounds.top), distance(textBounds.right, textBounds.top)),
                Math.max(distance(textBounds.left, textBounds.bottom), distance(textBounds.right, textBounds.bottom)))
                + margin;
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - outerCenterX, y - outerCenterY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dismissed) {
            return;
        }
        // Runs on every frame, so a change in the target's position or size, or in the overlay's
        // size, shows on the next draw.
        computeGeometry();
        // Order matters: the dim, then the coloured circle, then the hole cleared through both,
        // then the optional tint inside the hole, and the text last so nothing covers it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        canvas.drawCircle(outerCenterX, outerCenterY, outerRadius, outerPaint);
        drawHighlight(canvas, holePaint);
        if (target.tintTarget) {
            drawHighlight(canvas, tintPaint);
        }
        // save and restore undo both translations, so later drawing is not shifted.
        canvas.save();
        canvas.translate(textBounds.left, textBounds.top);
        titleLayout.draw(canvas);
        canvas.translate(0, titleLayout.getHeight() + UiUtil.dp(getContext(), 8));
        descriptionLayout.draw(canvas);
        canvas.restore();
    }

    private void drawHighlight(Canvas canvas, Paint paint) {
        // useRoundedRectangle stores at least 0 and useCircle stores -1, so the sign alone picks
        // the shape.
        if (target.cornerRadiusDp >= 0) {
            final float radius = UiUtil.dp(getContext(), target.cornerRadiusDp);
            canvas.drawRoundRect(targetBounds, radius, radius, paint);
        } else {
            // Half the longer side gives a circle, centred on the target box, that spans the box
            // along its longer side.
            final float radius = Math.max(targetBounds.width(), targetBounds.height()) / 2f;
            canvas.drawCircle(targetBounds.centerX(), targetBounds.centerY(), radius, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissed) {
            return false;
        }
        // Only the finger lifting decides the outcome; earlier events of the gesture are just
        // consumed.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Recomputed here so the hit test uses current positions even if the target moved
            // since the last draw.
            computeGeometry();
            final float x = event.getX();
            final float y = event.getY();
            // The target box is tested first, so a tap on the target counts as a target click even
            // though it also lies inside the circle; with cancelable false, a tap outside the
            // circle does nothing.
            if (targetBounds.contains(x, y)) {
                listener.onTargetClick(this);
            } else if (distance(x, y) <= outerRadius) {
                listener.onOuterCircleClick(this);
            } else if (target.cancelable) {
                listener.onTargetCancel(this);
            }
        }
        // The overlay takes every touch, so the screen below stays untouched while it shows.
        return true;
    }
}

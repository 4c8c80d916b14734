// Stand-in for the Chart base view of MPAndroidChart (not served): holds the data the screen gives it, draws it
// with the legend and description, and reports taps on entries to the listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";
    /**
     * Every set without a formatter uses this, so values always get one decimal. MPAndroidChart's
     * default formatter picks its decimal count from the data's largest absolute y value.
     */
    protected static final DecimalFormat DEFAULT_VALUE_FORMAT = new DecimalFormat("###,###,##0.0");

    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private Highlight highlight;
    private Entry highlightedEntry;

    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final float density;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return onDoubleTapAt(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return onDrag(e2, distanceX, distanceY);
            }
        });
    }

    /** Replaces the data and clears the selection; call invalidate() to redraw. */
    public void setData(T data) {
        this.data = data;
        this.highlight = null;
        this.highlightedEntry = null;
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** The view drawn at a tapped entry. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Same as setMarker. */
    public void setMarkerView(MarkerView marker) {
        setMarker(marker);
    }

    /** Lets the parent (a scrolling list) take touch events again. */
    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /** Reveals the data from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        // The ValueAnimator keeps its default accelerate-decelerate interpolator here.
        // MPAndroidChart's animateX(int) runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Grows the values from zero over durationMillis with the given easing. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    protected Highlight getHighlight() {
        return highlight;
    }

    protected Entry getHighlightedEntry() {
        return highlightedEntry;
    }

    /** Legend entries built from the data sets. */
    protected abstract List<Legend.Item> legendItemsFromData();

    /** Draws axes and data inside area, setting the view port's content rect. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** The entry and its highlight under a tap at (x, y), or null. */
    protected abstract Object[] pickAt(float x, float y);

    /** Where on screen the entry is drawn. */
    protected abstract MPPointF pointOf(Entry entry, Highlight highlight);

    protected boolean onDoubleTapAt(float x, float y) {
        return false;
    }

    protected boolean onDrag(MotionEvent current, float distanceX, float distanceY) {
        return false;
    }

    /** Selects the tapped entry; tapping it again or tapping nothing clears the selection. */
    private void performTap(float x, float y) {
        if (!hasData()) return;
        Object[] picked = pickAt(x, y);
        Entry entry = picked == null ? null : (Entry) picked[0];
        Highlight h = picked == null ? null : (Highlight) picked[1];
        boolean same = entry != null && highlight != null && entry == highlightedEntry
                && h.getDataSetIndex() == highlight.getDataSetIndex();
        if (entry == null || same) {
            highlight = null;
            highlightedEntry = null;
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            highlight = h;
            highlightedEntry = entry;
            if (selectionListener != null) selectionListener.onValueSelected(entry, h);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) return super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12f * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + 5f * density, getPaddingTop() + 5f * density,
                getWidth() - getPaddingRight() - 5f * density, getHeight() - getPaddingBottom() - 5f * density);

        List<Legend.Item> legendItems = legend.collect(legendItemsFromData());
        textPaint.setTextSize(legend.getTextSize().floatValue() * density);
        float legendHeight = legend.measureHeight(legendItems, textPaint, density, area.width());
        boolean legendAtBottom = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM;
        float legendTop = legendAtBottom ? area.bottom - legendHeight : area.top;
        if (!legend.isDrawInsideEnabled() && legendHeight > 0f) {
            if (legendAtBottom) area.bottom -= legendHeight + 3f * density;
            else area.top += legendHeight + 3f * density;
        }
        float areaLeft = area.left;
        float areaRight = area.right;

        drawChart(canvas, area);

        if (highlight != null && marker != null) {
            MPPointF point = pointOf(highlightedEntry, highlight);
            marker.refreshContent(highlightedEntry, highlight);
            MPPointF offset = marker.getOffset();
            float left = Math.max(0f, Math.min(point.x + offset.x, getWidth() - marker.getWidth()));
            float top = Math.max(0f, Math.min(point.y + offset.y, getHeight() - marker.getHeight()));
            marker.drawAt(canvas, left, top);
        }

        textPaint.setTextSize(legend.getTextSize().floatValue() * density);
        textPaint.setColor(legend.getTextColor());
        legend.draw(canvas, legendItems, textPaint, density, areaLeft, legendTop, areaRight);

        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setTextSize(description.getTextSize().floatValue() * density);
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 5f * density,
                    getHeight() - getPaddingBottom() - 5f * density, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }
}

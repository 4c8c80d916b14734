// Stand-in for BarLineChartBase of MPAndroidChart (not served): the x/y-axis chart shared by BarChart and
// LineChart. Draws axes, labels and grid, and zooms/drags along x when the screen enables it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    /**
     * Zoom is capped at 20x in this stub; MPAndroidChart's default maximum x scale is unbounded.
     */
    private static final float MAX_ZOOM = 20f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground = false;
    private int maxVisibleValueCount = 100;

    /** Zoom factor along x (1 = whole range) and the lowest visible x value. */
    private float zoom = 1f;
    protected float lowX = Float.NaN;

    /** Ranges of the last draw. */
    protected float xMin, xMax, yMin, yMax, visibleRange;
    protected final RectF content = new RectF();

    private final ScaleGestureDetector scaleDetector;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAt(detector.getFocusX(), detector.getScaleFactor());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** Dragging moves a zoomed-in chart along x. */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /** Pinching zooms along x. */
    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    /** Double tap zooms in along x. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    /** Fills the data area with a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Values are written on the entries only while fewer than this many are visible. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Extra x room on each side of the data (half a bar for bar charts). */
    protected abstract float xPadding();

    /** Whether the y range always includes zero (bars grow from zero). */
    protected abstract boolean startAtZero();

    /** Draws the data sets and the highlight inside content. */
    protected abstract void drawData(Canvas canvas);

    /** X values to put labels at, at most max of them. Evenly spaced over the visible range by default. */
    protected List<Float> xLabelValues(int max) {
        List<Float> values = new ArrayList<>();
        // Labels here start exactly at lowX with an unrounded step, so they can fall on fractional
        // x values. MPAndroidChart instead rounds the interval to a significant value and puts the
        // labels on its multiples.
        float step = visibleRange / (max - 1);
        if (xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0f) {
            float g = xAxis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        float low = lowX;
        for (float v = low; v <= low + visibleRange + step / 1000f && values.size() < max; v += step) {
            values.add(v);
        }
        return values;
    }

    protected float px(float x) {
        return content.left + (x - lowX) / visibleRange * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected String formatValue(DataSet<?> set, Entry e, int setIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        if (formatter == null) return DEFAULT_VALUE_FORMAT.format(e.getY());
        return formatter.getFormattedValue(e.getY(), e, setIndex, viewPortHandler);
    }

    /** Whether values may be written on the entries at the current zoom. */
    protected boolean valuesVisible() {
        return getData().getEntryCount() < maxVisibleValueCount * zoom;
    }

    private static float niceStep(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) return 1f;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / mag;
        double nice = n > 5 ? 10 : n > 2 ? 5 : n > 1 ? 2 : 1;
        return (float) (nice * mag);
    }

    private void computeRanges() {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : getData().getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            dxMin = Math.min(dxMin, set.getXMin());
            dxMax = Math.max(dxMax, set.getXMax());
            dyMin = Math.min(dyMin, set.getYMin());
            dyMax = Math.max(dyMax, set.getYMax());
        }
        float pad = xPadding();
        xMin = dxMin - pad;
        xMax = dxMax + pad;
        if (xMax - xMin <= 0f) {
            xMin -= 1f;
            xMax += 1f;
        }
        if (startAtZero()) {
            dyMin = Math.min(0f, dyMin);
            dyMax = Math.max(0f, dyMax);
        }
        float range = dyMax - dyMin;
        if (range <= 0f) range = Math.abs(dyMax) > 0f ? Math.abs(dyMax) : 1f;
        float top = dyMax + range * axisLeft.getSpaceTop() / 100f;
        float bottom = (startAtZero() && dyMin >= 0f) ? dyMin : dyMin - range * 0.1f;
        float step = niceStep((top - bottom) / (axisLeft.getLabelCount() - 1));
        if (axisLeft.isGranularityEnabled()) step = Math.max(step, axisLeft.getGranularity());
        // Snapping yMin and yMax outward to whole steps widens the axis beyond spaceTop and the
        // fixed 10% bottom margin. MPAndroidChart keeps the padded data range, takes the bottom
        // margin from the axis's spaceBottom, and only places labels on multiples of the interval
        // inside that range.
        yMin = (float) Math.floor(bottom / step) * step;
        yMax = (float) Math.ceil(top / step) * step;
        if (yMax <= yMin) yMax = yMin + step;

        visibleRange = (xMax - xMin) / zoom;
        if (Float.isNaN(lowX)) lowX = xMin;
        lowX = Math.max(xMin, Math.min(lowX, xMax - visibleRange));
    }

    private List<Float> yLabelValues() {
        List<Float> values = new ArrayList<>();
        float step = niceStep((yMax - yMin) / (axisLeft.getLabelCount() - 1));
        if (axisLeft.isGranularityEnabled()) step = Math.max(step, axisLeft.getGranularity());
        for (float v = yMin; v <= yMax + step / 1000f; v += step) values.add(v);
        return values;
    }

    private float textHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float labelWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || axis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) return 0f;
        textPaint.setTextSize(axis.getTextSize().floatValue() * density);
        float w = 0f;
        for (float v : values) w = Math.max(w, textPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        return w + 6f * density;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        computeRanges();
        List<Float> yValues = yLabelValues();
        content.set(area);
        content.left += labelWidth(axisLeft, yValues);
        content.right -= labelWidth(axisRight, yValues);
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(xAxis.getTextSize().floatValue() * density);
            float h = textHeight(textPaint) + 4f * density;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= h;
            else content.top += h;
        }
        if (content.width() <= 0f || content.height() <= 0f) return;
        viewPortHandler.setContentRect(content.left, content.top, content.right, content.bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f * density);
        paint.setColor(Color.rgb(220, 220, 220));
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (float v : yValues) canvas.drawLine(content.left, py(v), content.right, py(v), paint);
        }
        List<Float> xValues = xLabelValues(xAxis.getLabelCount());
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xValues) canvas.drawLine(px(v), content.top, px(v), content.bottom, paint);
        }
        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        if (axisRight.isEnabled()) canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        if (xAxis.isEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);

        drawYLabels(canvas, axisLeft, yValues, true);
        // In this stub the right axis reuses the left axis's range, label values and grid.
        // MPAndroidChart scales the right axis from the data sets that depend on it.
        drawYLabels(canvas, axisRight, yValues, false);
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(xAxis.getTextSize().floatValue() * density);
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + 2f * density - fm.ascent : content.top - 2f * density - fm.descent;
            for (float v : xValues) {
                String label = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
                float half = textPaint.measureText(label) / 2f;
                float x = Math.max(half, Math.min(px(v), getWidth() - half));
                canvas.drawText(label, x, baseline, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

        int saved = canvas.save();
        canvas.clipRect(content.left, area.top, content.right, content.bottom);
        drawData(canvas);
        canvas.restoreToCount(saved);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> values, boolean left) {
        if (!axis.isEnabled()) return;
        textPaint.setTextSize(axis.getTextSize().floatValue() * density);
        textPaint.setColor(axis.getTextColor());
        boolean inside = axis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        textPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? (inside ? content.left + 3f * density : content.left - 3f * density)
                : (inside ? content.right - 3f * density : content.right + 3f * density);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (float v : values) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), x, py(v) - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected List<Legend.Item> legendItemsFromData() {
        List<Legend.Item> items = new ArrayList<>();
        for (DataSet<? extends Entry> set : getData().getDataSets()) {
            Legend.LegendForm form = set.getForm() != null ? set.getForm() : getLegend().getForm();
            items.add(new Legend.Item(set.getColor(), form, set.getLabel()));
        }
        return items;
    }

    /** The entry whose x is nearest to a tap inside the data area. */
    @Override
    protected Object[] pickAt(float x, float y) {
        if (!content.contains(x, y)) return null;
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = getData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getEntries()) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = i;
                }
            }
        }
        if (best == null) return null;
        return new Object[]{best, new Highlight(best.getX(), best.getY(), bestSet)};
    }

    @Override
    protected MPPointF pointOf(Entry entry, Highlight highlight) {
        return new MPPointF(px(entry.getX()), py(entry.getY() * phaseY));
    }

    private void zoomAt(float pixelX, float factor) {
        if (content.width() <= 0f) return;
        float fraction = (pixelX - content.left) / content.width();
        float xAt = lowX + fraction * visibleRange;
        zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        visibleRange = (xMax - xMin) / zoom;
        lowX = xAt - fraction * visibleRange;
        invalidate();
    }

    @Override
    protected boolean onDoubleTapAt(float x, float y) {
        if (!doubleTapToZoomEnabled) return false;
        // In this stub a double tap zooms only along x; MPAndroidChart zooms both axes by 1.4.
        zoomAt(x, 1.4f);
        return true;
    }

    @Override
    protected boolean onDrag(MotionEvent current, float distanceX, float distanceY) {
        if (!dragEnabled || zoom <= 1f || content.width() <= 0f) return false;
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        lowX += distanceX / content.width() * visibleRange;
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With pinchZoom off, this stub ignores pinches entirely, and it never zooms y. In
        // MPAndroidChart, turning pinch zoom off lets x and y be scaled separately instead.
        if (pinchZoom && hasData()) scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}

// Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart (not served): draws one slice per
// entry sized by its share of the total, writes each slice's value (or percentage) on it, and turns with a drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues = false;
    private boolean drawCenterText = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    private float centerX, centerY, radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether a centre text would be drawn; the screens set none. */
    public void setDrawCenterText(boolean drawCenterText) {
        // The flag is only stored, and this stub never draws a centre text, unlike MPAndroidChart,
        // which draws the set centre text.
        this.drawCenterText = drawCenterText;
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /** Dragging turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Colour of slice labels; the screens' entries carry no labels. */
    public void setEntryLabelColor(int color) {
        // Entry label colour and size are only stored, since this stub never draws entry labels,
        // unlike MPAndroidChart, which draws them by default.
        this.entryLabelColor = color;
    }

    /** Size (dp) of slice labels; the screens' entries carry no labels. */
    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    /** Slices show their share of the total in percent instead of their value. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    @Override
    protected List<Legend.Item> legendItemsFromData() {
        List<Legend.Item> items = new ArrayList<>();
        PieDataSet set = getData().getDataSet();
        Legend.LegendForm form = set.getForm() != null ? set.getForm() : getLegend().getForm();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Legend items get no label here, while MPAndroidChart labels each item with its
            // entry's label.
            items.add(new Legend.Item(set.getColor(i), form, null));
        }
        return items;
    }

    private float sweepOf(PieEntry e, float sum) {
        return sum == 0f ? 0f : e.getValue() / sum * 360f * phaseY;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        viewPortHandler.setContentRect(area.left, area.top, area.right, area.bottom);
        float shift = 8f * density;
        centerX = area.centerX();
        centerY = area.centerY();
        radius = Math.min(area.width(), area.height()) / 2f - shift;
        if (radius <= 0f) return;
        PieDataSet set = getData().getDataSet();
        float sum = getData().getYValueSum();
        float gap = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        Entry highlighted = getHighlightedEntry();

        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweepOf(e, sum);
            float r = e == highlighted ? radius + shift : radius;
            RectF oval = new RectF(centerX - r, centerY - r, centerX + r, centerY + r);
            paint.setColor(set.getColor(i));
            // Slices are always drawn to the centre here, while MPAndroidChart by default leaves a
            // hole in the middle of the pie.
            canvas.drawArc(oval, angle + gap / 2f, Math.max(0f, sweep - gap), true, paint);
            angle += sweep;
        }

        if (!set.isDrawValuesEnabled()) return;
        textPaint.setTextSize(set.getValueTextSize() * density);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = set.getValueFormatter();
        angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweepOf(e, sum);
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) Math.cos(mid) * radius * 0.65f;
            float y = centerY + (float) Math.sin(mid) * radius * 0.65f;
            float value = usePercentValues && sum != 0f ? e.getValue() / sum * 100f : e.getValue();
            String text = formatter == null ? DEFAULT_VALUE_FORMAT.format(value)
                    : formatter.getFormattedValue(value, e, 0, viewPortHandler);
            canvas.drawText(text, x, y - (textPaint.getFontMetrics().ascent + textPaint.getFontMetrics().descent) / 2f, textPaint);
            angle += sweep;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Clockwise angle of (x, y) around the centre, measured from the first slice's start, in [0, 360). */
    private float angleFromStart(float x, float y) {
        float a = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - rotationAngle;
        a %= 360f;
        return a < 0f ? a + 360f : a;
    }

    @Override
    protected Object[] pickAt(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        if (radius <= 0f || Math.sqrt(dx * dx + dy * dy) > radius) return null;
        PieDataSet set = getData().getDataSet();
        float sum = getData().getYValueSum();
        float target = angleFromStart(x, y);
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            angle += sweepOf(e, sum);
            if (target < angle) {
                return new Object[]{e, new Highlight(i, e.getValue(), 0)};
            }
        }
        return null;
    }

    @Override
    protected MPPointF pointOf(Entry entry, Highlight highlight) {
        PieDataSet set = getData().getDataSet();
        float sum = getData().getYValueSum();
        float angle = rotationAngle;
        for (PieEntry e : set.getEntries()) {
            float sweep = sweepOf(e, sum);
            if (e == entry) {
                double mid = Math.toRadians(angle + sweep / 2f);
                return new MPPointF(centerX + (float) Math.cos(mid) * radius * 0.75f,
                        centerY + (float) Math.sin(mid) * radius * 0.75f);
            }
            angle += sweep;
        }
        return new MPPointF(centerX, centerY);
    }

    @Override
    protected boolean onDrag(MotionEvent current, float distanceX, float distanceY) {
        if (!rotationEnabled) return false;
        float x = current.getX();
        float y = current.getY();
        float before = (float) Math.toDegrees(Math.atan2(y + distanceY - centerY, x + distanceX - centerX));
        float now = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        // The pie turns only while the finger moves, while MPAndroidChart by default keeps it
        // spinning and slowing down after a fling.
        rotationAngle = (rotationAngle + now - before) % 360f;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }
}

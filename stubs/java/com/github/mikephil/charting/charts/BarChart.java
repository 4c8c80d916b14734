// Stand-in for com.github.mikephil.charting.charts.BarChart of MPAndroidChart (not served): draws one bar per
// entry, centred on its x and growing from zero, with its value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean fitBars = false;
    private boolean highlightFullBar = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Widens the x range by half a bar on each side so the outer bars are drawn whole. */
    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    /** The highlight covers the bar from zero to its value rather than only its top edge. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBar = enabled;
    }

    @Override
    protected float xPadding() {
        return fitBars ? getData().getBarWidth() / 2f : 0f;
    }

    @Override
    protected boolean startAtZero() {
        return true;
    }

    /** Labels sit under the bars; with more bars than labels every n-th bar gets one. */
    @Override
    protected List<Float> xLabelValues(int max) {
        TreeSet<Float> xs = new TreeSet<>();
        for (BarDataSet set : getData().getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                if (e.getX() >= lowX && e.getX() <= lowX + visibleRange) xs.add(e.getX());
            }
        }
        List<Float> all = new ArrayList<>(xs);
        List<Float> values = new ArrayList<>();
        int every = (int) Math.ceil(all.size() / (double) max);
        for (int i = 0; i < all.size(); i += Math.max(1, every)) values.add(all.get(i));
        return values;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = getData().getBarWidth() / 2f;
        float zero = py(0f);
        boolean drawValues = valuesVisible();
        List<BarDataSet> sets = getData().getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            textPaint.setTextSize(set.getValueTextSize() * density);
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() > xMin + (xMax - xMin) * phaseX + halfWidth) continue;
                float left = px(e.getX() - halfWidth);
                float right = px(e.getX() + halfWidth);
                float top = py(e.getY() * phaseY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    float y = e.getY() >= 0 ? top - 3f * density : top - textPaint.getFontMetrics().ascent + 3f * density;
                    canvas.drawText(formatValue(set, e, s), (left + right) / 2f, y, textPaint);
                }
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

        Highlight h = getHighlight();
        Entry e = getHighlightedEntry();
        if (h != null && e != null && h.getDataSetIndex() < sets.size()) {
            BarDataSet set = sets.get(h.getDataSetIndex());
            paint.setColor(set.getHighLightColor());
            paint.setAlpha(120);
            float top = py(e.getY() * phaseY);
            // With highlightFullBar off, this stub shades only a strip of at most 4dp at the bar's
            // top. MPAndroidChart shades the whole bar of a non-stacked entry either way, and uses
            // the flag only to choose between a stacked bar's whole stack and the touched segment.
            float bottom = highlightFullBar ? zero : top + Math.min(Math.abs(zero - top), 4f * density);
            canvas.drawRect(px(e.getX() - halfWidth), Math.min(top, bottom), px(e.getX() + halfWidth), Math.max(top, bottom), paint);
            paint.setAlpha(255);
        }
        paint.setColor(Color.BLACK);
    }
}

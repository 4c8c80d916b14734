// Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart (not served): joins the entries
// of each data set with a line and marks each point with a circle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Points are always joined by straight segments here, while MPAndroidChart also offers stepped and
 * cubic line modes and can fill the area under a line.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected boolean startAtZero() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean drawValues = valuesVisible();
        float limitX = xMin + (xMax - xMin) * phaseX;
        List<LineDataSet> sets = getData().getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                if (e.getX() > limitX) break;
                float x = px(e.getX());
                float y = py(e.getY() * phaseY);
                if (first) path.moveTo(x, y);
                else path.lineTo(x, y);
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(set.getValueTextSize() * density);
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float radius = set.getCircleRadius() * density;
            for (Entry e : set.getEntries()) {
                if (e.getX() > limitX) break;
                float x = px(e.getX());
                float y = py(e.getY() * phaseY);
                // Circles are drawn for every entry in one circle colour here, while
                // MPAndroidChart skips them when circles are turned off and can colour each circle
                // by index.
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, paint);
                }
                if (drawValues && set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(set, e, s), x, y - radius - 3f * density, textPaint);
                }
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

        Highlight h = getHighlight();
        Entry e = getHighlightedEntry();
        if (h != null && e != null && h.getDataSetIndex() < sets.size()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f * density);
            paint.setColor(sets.get(h.getDataSetIndex()).getHighLightColor());
            float x = px(e.getX());
            float y = py(e.getY() * phaseY);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}

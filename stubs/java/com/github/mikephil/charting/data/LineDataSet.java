// Stand-in for com.github.mikephil.charting.data.LineDataSet of MPAndroidChart (not served):
// entries joined by a line with a circle on each point.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Width in dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** Radius in dp. */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }
}

// Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart (not served).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    /** Whether labels sit outside the data area or just inside it. */
    public YAxisLabelPosition getPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /** Room above the highest value, in percent of the value range. */
    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }
}

// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler of MPAndroidChart (not served):
// the chart's drawing area, handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }
}

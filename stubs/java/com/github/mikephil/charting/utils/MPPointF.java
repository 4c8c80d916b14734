// Stand-in for com.github.mikephil.charting.utils.MPPointF of MPAndroidChart (not served): a float x/y pair.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

// Stand-in for com.github.mikephil.charting.data.BarEntry of MPAndroidChart (not served): one bar at x of height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** Whole-number x positions (Kotlin callers pass Int orders). */
    public BarEntry(int x, float y) {
        super(x, y);
    }
}

// Stand-in for com.github.mikephil.charting.data.PieEntry of MPAndroidChart (not served): one slice's value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    /** A slice of the given value carrying data. */
    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}

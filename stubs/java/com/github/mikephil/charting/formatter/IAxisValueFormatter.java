// Stand-in for com.github.mikephil.charting.formatter.IAxisValueFormatter of MPAndroidChart (not served).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    /** Label text for the axis value. */
    String getFormattedValue(float value, AxisBase axis);
}

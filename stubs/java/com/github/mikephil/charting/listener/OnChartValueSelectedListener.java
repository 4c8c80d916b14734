// Stand-in for com.github.mikephil.charting.listener.OnChartValueSelectedListener of MPAndroidChart (not served).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    /** A tap selected entry e. */
    void onValueSelected(Entry e, Highlight h);

    /** A tap cleared the selection. */
    void onNothingSelected();
}

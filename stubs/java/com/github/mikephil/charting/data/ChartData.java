// Stand-in for the ChartData base of MPAndroidChart (not served): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets = new ArrayList<>();

    @SafeVarargs
    protected ChartData(T... sets) {
        dataSets.addAll(Arrays.asList(sets));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) n += set.getEntryCount();
        return n;
    }

    /** Sets the value text size (dp) of every data set. */
    public void setValueTextSize(float size) {
        for (T set : dataSets) set.setValueTextSize(size);
    }

    /** Sets the value text colour of every data set. */
    public void setValueTextColor(int color) {
        for (T set : dataSets) set.setValueTextColor(color);
    }

    /** Sets the value formatter of every data set. */
    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : dataSets) set.setValueFormatter(formatter);
    }
}

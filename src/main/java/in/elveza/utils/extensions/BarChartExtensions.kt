/*
 * Fills an MPAndroidChart bar chart from a map of day ranges to amounts and sets it up as a fixed
 * chart that does not respond to touch. handleBarChartState builds the data through getChartData,
 * then styles the bottom x axis and the left y axis, hides the right axis and the description,
 * turns off zoom and drag, and redraws. Each bar's x position is its DayRange's order, and the
 * x-axis formatter turns that position back into the range's label.
 */
package `in`.elveza.utils.extensions

import android.content.Context

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.norritro.androidcore.util.UIUtils

import `in`.elveza.R
import `in`.elveza.pojo.DayRange
import `in`.elveza.utils.ChartUtils

fun BarChart.handleBarChartState(map: Map<DayRange, Double>?) {
    data = getChartData(context, map)

    setFitBars(true)

    with(xAxis) {
        textColor = ContextCompat.getColor(this@handleBarChartState.context, R.color.black_support)
        textSize =
            UIUtils.dpToPx(3)
        position = XAxis.XAxisPosition.BOTTOM
        setDrawGridLines(false)
        // The formatter gets the x position as a float and looks up the matching DayRange, showing
        // its label with all spaces removed. If no range matches that position, it shows the raw
        // number.
        valueFormatter = IAxisValueFormatter { value, _ ->
            DayRange.getByOrder(value)?.label?.replace(" ", "") ?: value.toString()
        }
    }

    with(axisLeft) {
        textColor = ContextCompat.getColor(this@handleBarChartState.context, R.color.black_support)
        textSize =
            UIUtils.dpToPx(3)
        setDrawGridLines(false)
        valueFormatter = ChartUtils.YAxisValueRsFormatter(context)
    }

    axisRight.isEnabled = false

    val desc = Description()
    desc.text = ""
    description = desc

    setPinchZoom(false)
    setDoubleTapToZoomEnabled(false)
    isDragEnabled = false
    invalidate()

}

private fun getChartData(context: Context, data: Map<DayRange, Double>?): BarData {
    // Each map entry becomes one bar, with the range's order as x and the amount as y. When the
    // map is null, entries stays null.
    val entries = data?.map { BarEntry(it.key.order, it.value.toFloat()) }
    val dataSet = BarDataSet(entries, "Amount")
    dataSet.valueTextColor = ContextCompat.getColor(context, R.color.black_main)
    dataSet.color = ContextCompat.getColor(context, R.color.p_support)
    dataSet.highLightColor = ContextCompat.getColor(context, R.color.p_support)
    dataSet.isHighlightEnabled = false
    val lineData = BarData(dataSet)
    // Bar width is measured in x-axis units, so it is compared against the gaps between DayRange
    // order values.
    lineData.barWidth = 25F
    lineData.setValueTextSize(8f)
    lineData.setValueFormatter(ChartUtils.BarValueRsFormatter(context))
    return lineData
}

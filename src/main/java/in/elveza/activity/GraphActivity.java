/*
 * Draws a line chart of item rates from a map of Long keys to Double values passed in the intent
 * extra "map". The extra "type" picks the heading. onCreate copies the map into a TreeMap ordered
 * by LongComparator, so setData receives the points in key order. setData turns each pair into a
 * chart point with float coordinates. It then styles the data set, axes, marker and zoom, or hides
 * the chart when there are no points.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.utils.ChartUtils;
import in.elveza.utils.LongComparator;
import in.elveza.view.CustomMarkerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GraphActivity extends ActivityBase {

    @BindView(R.id.cancel)
    public ImageView cancel;
    @BindView(R.id.line_chart)
    public LineChart lineChart;
    @BindView(R.id.heading)
    public TextView heading;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_graph);
        // MPAndroidChart line data sets expect entries sorted by x, so the keys are ordered before
        // the points are built.
        Map<Long,Double> chartMap = new TreeMap<>(new LongComparator());
        Map<Long, Double> map = new HashMap<>();
        String type="";
        // Without a "map" extra the map stays empty and type stays "", so the chart is hidden and
        // the purchase heading is shown.
        if(getIntent().getSerializableExtra("map")!=null){
            map =  (Map<Long, Double>) getIntent().getSerializableExtra("map");
            type =  getIntent().getStringExtra("type");
        }
        // Only "Sales", in any case, picks the sales heading; any other or missing type picks the
        // purchase one.
        if("Sales".equalsIgnoreCase(type)){
        heading.setText("Item Sales Rate");
        }else{
            heading.setText("Item Purchase Rate");
        }
        chartMap.putAll(map);
        setData(context,chartMap);
    }
        private void setData(final Context context,final Map<Long,Double> chartMap) {

            List<Entry> entries = new ArrayList<Entry>();

        for(Map.Entry<Long,Double> entry : chartMap.entrySet()){
            // Each key becomes the x value and each rate the y value, both cast to float.
            entries.add(new Entry(entry.getKey().floatValue(),entry.getValue().floatValue()));
        }

        // With no points the chart is hidden rather than left as an empty chart.
        if(entries.size()>0) {
            lineChart.setVisibility(View.VISIBLE);
            LineDataSet set1;
                set1 = new LineDataSet(entries, "Amount");
            set1.setValueTextColor(getResources().getColor(R.color.black_support));
            // Point labels are turned off; the point values are shown through the marker view set
            // below.
            set1.setDrawValues(false);
            set1.setColor(getResources().getColor(R.color.p_support));
            set1.setCircleColor(getResources().getColor(R.color.primary));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setValueFormatter(new ChartUtils.BarValueRsDecimalFormatter(context));


            // set data
            lineChart.setData(data);

            XAxis x = lineChart.getXAxis();
            x.setTextColor(context.getResources().getColor(R.color.black_light));
            // Converts 3 dp to pixels for the axis label size.
            x.setTextSize(UIUtils.dpToPx(3));
            x.setPosition(XAxis.XAxisPosition.BOTTOM);
            x.setDrawGridLines(false);
            x.setValueFormatter(new ChartUtils.XAxisValueDateFormatter());

            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setTextColor(context.getResources().getColor(R.color.black_light));
            leftAxis.setTextSize(UIUtils.dpToPx(3));
            leftAxis.setDrawGridLines(false);
            leftAxis.setValueFormatter(new ChartUtils.YAxisValueRsFormatter(context));

            // hide right axis
            YAxis rightAxis = lineChart.getAxisRight();
            // Only the left axis is shown; the right one would repeat the same scale.
            rightAxis.setEnabled(false);

            //for marker  View
            CustomMarkerView mv = new CustomMarkerView (context, R.layout.custom_marker_view);
            lineChart.setMarkerView(mv);
            Description desc = new Description();
            desc.setText("");
            lineChart.setDescription(desc);


            // enable scaling and dragging
            lineChart.setPinchZoom(true);
            lineChart.setDoubleTapToZoomEnabled(true);
            lineChart.setDragEnabled(true);
            lineChart.enableScroll();
            // Plays a 2000 ms animation along the x axis, then invalidate triggers the redraw with
            // the new settings.
            lineChart.animateX(2000);
            lineChart.invalidate();
        }else {
            lineChart.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cancel)
    public void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

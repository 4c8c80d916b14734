/*
 * Lists grouped payment or receipt entries, optionally after a chart row, from copies held by the
 * adapter. setResult replaces the entries, the chart map and selectedGroup together and refreshes
 * every row; getItemViewType, getItemCount and onBindViewHolder all test hasChart, so the one-row
 * offset stays consistent. GraphViewHolder is static and needs only a date-to-amount map, which
 * lets other adapters reuse it. ItemViewHolder draws each entry from its level, isExpanded and
 * childGroups; the adapter never changes these fields itself and only reports button taps to the
 * listener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import in.elveza.R;
import in.elveza.databinding.ViewBarchartBinding;
import in.elveza.databinding.ViewTransactionItemBinding;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.utils.ChartUtils;
import in.elveza.utils.Utils;
import in.elveza.view.CustomBarChartMarkerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Payments or receipts grouped by the screen's selection (ledger, ledger group, voucher type or
 * month). When chart data is given, row 0 is a monthly bar chart and the entries follow; otherwise
 * the entries start at row 0. Group rows with child groups carry an expand/collapse button that
 * reports the entry and its index in the list; a tap on the name reports the entry.
 */
public class PaymentAndReceiptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; onCreateViewHolder throws for any other value.
     */
    private static final int TYPE_GRAPH = 1;
    private static final int TYPE_ITEM = 2;

    public Context context;
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private final Map<Long, Double> chartMap = new LinkedHashMap<>();
    /**
     * Only compared with Ledger Group, to decide how leaf rows hide their button; replaced on each
     * setResult call, null included.
     */
    private String selectedGroup;
    private final PaymentAndReceiptItemClickListener listener;

    /**
     * Takes no copy itself; setResult does, so the constructor and later refreshes treat nulls the
     * same.
     */
    public PaymentAndReceiptAdapter(final Context context, final List<CustomerAndAmount> customerAndAmountList, final Map<Long, Double> chartMap,
                                    final String selectedGroup, final PaymentAndReceiptItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        setResult(customerAndAmountList, chartMap, selectedGroup);
    }

    /**
     * Copies the entries and the chart data. A null or empty chart map drops the chart row, as the
     * screen does while a search is typed.
     */
    public void setResult(final List<CustomerAndAmount> customerAndAmountList, final Map<Long, Double> chartMap, final String selectedGroup) {
        // A null list gives zero rows and a null map gives no chart row.
        final List<CustomerAndAmount> copy = customerAndAmountList == null ? new ArrayList<>() : new ArrayList<>(customerAndAmountList);
        final Map<Long, Double> chartCopy = chartMap == null ? new LinkedHashMap<>() : new LinkedHashMap<>(chartMap);
        this.customerAndAmountList.clear();
        this.customerAndAmountList.addAll(copy);
        this.chartMap.clear();
        this.chartMap.putAll(chartCopy);
        this.selectedGroup = selectedGroup;
        // A full refresh, since adding or dropping the chart row shifts every position by one.
        notifyDataSetChanged();
    }

    /**
     * True for any non-empty map, even a single-month one; the chart is then hidden but its row
     * still takes position 0.
     */
    private boolean hasChart() {
        return !chartMap.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. with a chart, position 0 is the chart and position 1 is list index 0.
        return hasChart() && position == 0 ? TYPE_GRAPH : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GRAPH:
                return new GraphViewHolder(
                        (ViewBarchartBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.view_barchart
                                , parent
                                , false)
                );
            case TYPE_ITEM:
                return new ItemViewHolder(
                        (ViewTransactionItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.view_transaction_item
                                , parent
                                , false)
                );
            default:
                // Only reachable if getItemViewType returns a value other than the two ids.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the bind, matching the type chosen in
        // getItemViewType.
        if (holder instanceof GraphViewHolder) {
            ((GraphViewHolder) holder).bind(chartMap);
        } else {
            // With the chart on top, adapter position 3 is list index 2.
            ((ItemViewHolder) holder).bind(hasChart() ? position - 1 : position);
        }
    }

    @Override
    public int getItemCount() {
        // E.g. 5 entries with chart data give 6 rows.
        return hasChart() ? customerAndAmountList.size() + 1 : customerAndAmountList.size();
    }

    public interface PaymentAndReceiptItemClickListener {
        void onPaymentAndReceiptItemClickListener(CustomerAndAmount customerAndAmount);

        /**
         * position is the index in the entry list, not the adapter position, so it stays the same
         * with or without the chart row.
         */
        void onExpandableButtonClickListener(CustomerAndAmount customerAndAmount, int position);
    }

    /**
     * Monthly bars of a date-to-amount map: dates are bucketed by month and summed. One month or
     * none hides the chart instead of drawing a lone bar. Also used by the order and inventory
     * voucher lists.
     */
    public static class GraphViewHolder extends RecyclerView.ViewHolder {
        private final ViewBarchartBinding binding;

        public GraphViewHolder(final ViewBarchartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Map<Long, Double> chartMap) {
            final BarChart chart = binding.barChart;
            final Context context = binding.getRoot().getContext();

            // A TreeMap keeps months in ascending order, so bars run left to right in time.
            final Map<Long, Double> monthYearChartMap = new TreeMap<>();
            for (Map.Entry<Long, Double> entry : chartMap.entrySet()) {
                // Null dates are skipped and null amounts count as 0.
                if (entry.getKey() == null) continue;
                // E.g. 100 and 50 dated in the same month become one bar of 150.
                final long month = ChartUtils.getFirstDateMonthYear(entry.getKey());
                final Double amount = monthYearChartMap.get(month);
                monthYearChartMap.put(month, (amount == null ? 0D : amount) + (entry.getValue() == null ? 0D : entry.getValue()));
            }

            final List<BarEntry> entries = new ArrayList<>();
            for (Map.Entry<Long, Double> entry : monthYearChartMap.entrySet()) {
                // Millisecond keys are scaled down to keep precision as floats; the axis formatter
                // scales them back.
                entries.add(new BarEntry(entry.getKey() / 10000f, entry.getValue().floatValue()));
            }

            // Counted after bucketing, so a map with many dates in one month still counts as one.
            final int barDataSize = monthYearChartMap.size();
            // Only the chart view is hidden; the row itself stays in the list.
            if (barDataSize <= 1) {
                chart.setVisibility(View.GONE);
                return;
            }
            chart.setVisibility(View.VISIBLE);
            // A new marker view is built on every bind.
            chart.setMarker(new CustomBarChartMarkerView(context, R.layout.view_custom_marker));
            chart.setMaxVisibleValueCount(60);
            chart.setDrawGridBackground(false);
            chart.setDragEnabled(true);
            chart.getDescription().setEnabled(false);
            // setFitBars widens the x range by half a bar on each side so the first and last bars
            // are drawn in full.
            chart.setFitBars(true);
            chart.setPinchZoom(false);
            // Pinch and double-tap zoom are off; the chart can still be dragged.
            chart.setDoubleTapToZoomEnabled(false);
            chart.setHighlightFullBarEnabled(true);

            final BarDataSet barDataSet = new BarDataSet(entries, "Amounts");
            barDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.black_main));
            barDataSet.setColor(ContextCompat.getColor(context, R.color.p_support));
            barDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.p_support));
            barDataSet.setDrawValues(false);

            final BarData barData = new BarData(barDataSet);
            barData.setValueTextSize(10f);
            // Bars stay narrower than a month in the scaled units.
            barData.setBarWidth(barDataSize >= 4 ? 2000f * 100f : 2500f * 100f);
            // With the scaling, a 30-day month spans 259,200 units, so 200,000 for four or more
            // months leaves a visible gap and 250,000 for two or three months a small one.
            chart.setData(barData);

            final XAxis xAxis = chart.getXAxis();
            if (xAxis != null) {
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                // 0.5 scaled units is 5 seconds, far below a month, so the label count rather than
                // the granularity limits the labels.
                xAxis.setGranularity(0.5f);
                xAxis.setGranularityEnabled(true);
                // (long) value drops the float's fraction before multiplying, so labels come from
                // whole scaled units of 10 seconds.
                xAxis.setValueFormatter((value, axis) -> ChartUtils.getMonthYearFromMillis((long) value * 10000));
                // At most four labels, e.g. six months still get four.
                xAxis.setLabelCount(Math.min(barDataSize, 4));
            }

            final YAxis leftAxis = chart.getAxisLeft();
            if (leftAxis != null) {
                // Amount labels come from ChartUtils.YAxisValueRsFormatter; spaceTop leaves 15
                // percent headroom above the tallest bar.
                leftAxis.setValueFormatter(new ChartUtils.YAxisValueRsFormatter(context));
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                leftAxis.setSpaceTop(15f);
                leftAxis.setDrawGridLines(false);
            }

            final YAxis rightAxis = chart.getAxisRight();
            if (rightAxis != null) {
                // Only the left axis shows amounts.
                rightAxis.setEnabled(false);
            }

            final Legend legend = chart.getLegend();
            if (legend != null) {
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                // The legend sits below the chart, outside the drawing area.
                legend.setDrawInside(false);
                legend.setForm(Legend.LegendForm.SQUARE);
                legend.setFormSize(9f);
                legend.setTextSize(11f);
                legend.setXEntrySpace(4f);
            }
        }
    }

    /**
     * Not static, so it reads the adapter's entries, selectedGroup and listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewTransactionItemBinding binding;

        public ItemViewHolder(final ViewTransactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * index is the list index, already shifted past the chart row; it is what the expand
         * callback reports.
         */
        public void bind(final int index) {
            final Context context = binding.getRoot().getContext();
            final CustomerAndAmount customerAndAmount = customerAndAmountList.get(index);

            // A null name shows empty text; names are trimmed.
            binding.customerName.setText(customerAndAmount.customerName != null ? customerAndAmount.customerName.trim() : "");
            binding.transactionValue.setTextAmount(customerAndAmount.value);
            binding.date.setVisibility(View.GONE);
            binding.paymentStatus.setVisibility(View.GONE);

            // Each level indents one more 8dp step, e.g. level 2 starts 24dp in.
            final int step = Utils.dpToPx(context, 8);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(step + step * customerAndAmount.level, 0, step, 0);
            // New params on every bind, so a recycled row never keeps the indentation of the entry
            // it showed before.
            binding.parentLayout.setLayoutParams(params);

            // isExpanded only picks the icon; the rows under a group come from the list the caller
            // passes in.
            binding.expandableButton.setImageResource(customerAndAmount.isExpanded ? R.drawable.ic_minus : R.drawable.ic_plus);
            // Leaf rows of a grouping keep the button's space so they line up with the groups.
            if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                binding.expandableButton.setVisibility(View.VISIBLE);
            } else if ("Ledger Group".equals(selectedGroup)) {
                binding.expandableButton.setVisibility(View.INVISIBLE);
            } else {
                // For any other grouping, a row without child groups gives up the button's space.
                binding.expandableButton.setVisibility(View.GONE);
            }

            // A null listener ignores taps on either area.
            binding.nameLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPaymentAndReceiptItemClickListener(customerAndAmount);
                }
            });
            binding.buttonLayout.setOnClickListener(v -> {
                if (listener != null) {
                    // The index in the shown list, where the screen inserts the child rows.
                    listener.onExpandableButtonClickListener(customerAndAmount, index);
                }
            });
        }
    }
}

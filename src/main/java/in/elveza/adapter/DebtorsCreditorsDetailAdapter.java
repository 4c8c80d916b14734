/*
 * Shows a bar chart header followed by one row per debtor or creditor bill in a RecyclerView.
 * Adapter position 0 is always the header and position n shows list element n - 1, so the count is
 * the list size plus one. The header turns a map from day range to amount into bars keyed by each
 * range's order, and it reports a tapped bar to a BarItemClickListener as a DayRange. Rows show a
 * bill's ID, total and dates and report taps to a BillCreditorsItemClickListener. setResult
 * replaces both the bills and the chart map and refreshes every position.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.realm.DebtorsCreditors;
import in.elveza.utils.ChartUtils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DebtorsCreditorsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: 0 for the chart header at position 0, 1 for bill rows.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    public Context context;
    private final BillCreditorsItemClickListener billCreditorsItemClickListener;
    private final BarItemClickListener barItemClickListener;
    private final List<DebtorsCreditors> debtorsCreditorsList = new ArrayList<>();
    /**
     * Null means no chart: the header position still exists but its chart is hidden.
     */
    private Map<DayRange, Double> chartMap;

    public DebtorsCreditorsDetailAdapter(final Context context, final List<DebtorsCreditors> debtorsCreditors, final Map<DayRange, Double> chartMap, final BillCreditorsItemClickListener billCreditorsItemClickListener, final BarItemClickListener barItemClickListener) {
        this.context = context;
        setResult(debtorsCreditors, chartMap);
        this.billCreditorsItemClickListener = billCreditorsItemClickListener;
        this.barItemClickListener = barItemClickListener;
    }

    /**
     * Bills are copied into the adapter's list, and null gives an empty list; the chart map is
     * kept by reference.
     */
    public void setResult(final List<DebtorsCreditors> debtorsCreditors, final Map<DayRange, Double> chartMap) {
        debtorsCreditorsList.clear();
        if (debtorsCreditors != null) {
            debtorsCreditorsList.addAll(debtorsCreditors);
        }
        this.chartMap = chartMap;
        notifyDataSetChanged();
    }

    public List<DebtorsCreditors> getItemResult() {
        return debtorsCreditorsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // Only the two values from getItemViewType are expected; anything else ends in a
        // RuntimeException.
        if (viewType == TYPE_HEADER) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_barchart, viewGroup, false);
            return new HeaderViewHolder(view, barItemClickListener);
        } else if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_customer_debt_credit_item, viewGroup, false);
            return new CustomerDebtorsCreditorsDetailViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // Bars are rebuilt from the current map on every header bind.
            if (chartMap != null) {
                headerViewHolder.chart.setVisibility(View.VISIBLE);
                headerViewHolder.setData(context, chartMap);
            } else {
                headerViewHolder.chart.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof CustomerDebtorsCreditorsDetailViewHolder) {
            CustomerDebtorsCreditorsDetailViewHolder itemViewHolder = (CustomerDebtorsCreditorsDetailViewHolder) viewHolder;
            // Shifts past the header: adapter position 3 shows list element 2, and the size lets
            // the row hide its separator when it is last.
            itemViewHolder.setItem(debtorsCreditorsList.get(i - 1), debtorsCreditorsList.size(), i - 1);
            itemViewHolder.setInvoiceClickListener(billCreditorsItemClickListener);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // Never less than one, so the header shows even with no bills; three bills give four
        // positions.
        return debtorsCreditorsList != null ? debtorsCreditorsList.size() + 1  : 0 + 1;
    }

    public interface BillCreditorsItemClickListener {
        void onBillItemClickListener(final DebtorsCreditors debtorsCreditors);
    }

    protected static class CustomerDebtorsCreditorsDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.debtors_creditors_name)
        protected TextView debtorsCreditorsName;
        @BindView(R.id.debtors_creditors_value)
        protected CustomTextView debtorsCreditorsValue;
        @BindView(R.id.date)
        protected TextView date;
        @BindView(R.id.separator)
        protected View separator;

        private DebtorsCreditors debtorsCreditors;
        private BillCreditorsItemClickListener billCreditorsItemClickListener;

        public CustomerDebtorsCreditorsDetailViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void setInvoiceClickListener(final BillCreditorsItemClickListener billCreditorsItemClickListener) {
            this.billCreditorsItemClickListener = billCreditorsItemClickListener;
        }

        private void setItem(final DebtorsCreditors debtorsCreditors, int size, int position) {
            this.debtorsCreditors = debtorsCreditors;
            debtorsCreditorsName.setText(debtorsCreditors.realmGet$customId());
            debtorsCreditorsValue.setAmountWithDecimalIfForced(debtorsCreditors.realmGet$total());
            // Produces e.g. "<date> | 12 Days | Due: <due date>", with both dates formatted by the
            // same DateTimeUtils call.
            date.setText(String.format("%s | %s Days | Due: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(debtorsCreditors.realmGet$date()), debtorsCreditors.getDueDays(), DateTimeUtils.formatDateTimeInDDMMMYYFormat(debtorsCreditors.realmGet$dueDate())));
            // With 4 bills the element at index 3 hides its separator, so the last row has none.
            if (position == size - 1)
                separator.setVisibility(View.GONE);
            else
                separator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            // Hands over the bill from the latest bind.
            billCreditorsItemClickListener.onBillItemClickListener(debtorsCreditors);
        }
    }

    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chart)
        protected BarChart chart;

        /**
         * Receives the DayRange of a tapped bar, or RANGE_ALL when the selection is cleared.
         */
        private final BarItemClickListener listener;

        /**
         * The listener is fixed per holder and is the one the adapter was constructed with.
         */
        public HeaderViewHolder(@NonNull final View itemView, final BarItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        public void setData(final Context context, final Map<DayRange, Double> chartMap) {
            List<BarEntry> entries = new ArrayList<>();
            // Each map entry becomes one bar whose x value is the range's order and whose height
            // is the amount as a float; the map's iteration order decides the entry order.
            for (Map.Entry<DayRange, Double> item : chartMap.entrySet()) {
                entries.add(new BarEntry(item.getKey().order, item.getValue().floatValue()));
            }
            BarDataSet barDataSet = new BarDataSet(entries, "Amount");
            barDataSet.setValueTextColor(context.getResources().getColor(R.color.dark_gray_primary));
            barDataSet.setColor(context.getResources().getColor(R.color.colorPrimaryLight));
            barDataSet.setHighLightColor(context.getResources().getColor(R.color.colorAccent));
            BarData barData = new BarData(barDataSet);
            // The width is in x-axis units, the same units as the range orders.
            barData.setBarWidth(25);
            barData.setValueTextSize(9f);
            barData.setValueFormatter(new ChartUtils.BarValueRsFormatter(context));
            chart.setData(barData);
            chart.setFitBars(true);

            XAxis xAxis = chart.getXAxis();
            xAxis.setTextColor(context.getResources().getColor(R.color.dark_gray_secondary));
            xAxis.setTextSize(UIUtils.dpToPx(3));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // Turns an x value back into its DayRange label with spaces removed; a value with no
            // matching range is shown as the number itself.
            xAxis.setValueFormatter((value, axis) -> {
                DayRange dayRange = DayRange.getByOrder(value);
                return dayRange != null ? dayRange.label.replace(" ", "") : String.valueOf(value);
            });

            YAxis yAxis = chart.getAxisLeft();
            yAxis.setTextColor(context.getResources().getColor(R.color.dark_gray_secondary));
            yAxis.setTextSize(UIUtils.dpToPx(3));
            yAxis.setDrawGridLines(false);
            yAxis.setValueFormatter(new ChartUtils.YAxisValueRsFormatter(context));

            // Only the left axis shows labels.
            YAxis yAxisRight = chart.getAxisRight();
            yAxisRight.setEnabled(false);

            // An empty description keeps the chart's default description text from being drawn.
            Description description = new Description();
            description.setText("");
            chart.setDescription(description);
            // Zoom and drag are turned off, leaving taps to select bars.
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setDragEnabled(false);
            // A selected bar's x value is mapped back to its DayRange; clearing the selection
            // reports RANGE_ALL.
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    listener.onBarItemClick(DayRange.getByOrder(e.getX()));
                }

                @Override
                public void onNothingSelected() {
                    listener.onBarItemClick(DayRange.RANGE_ALL);
                }
            });
            // Redraws the chart with the new data and settings.
            chart.invalidate();
        }
    }

    public interface BarItemClickListener {
        void onBarItemClick(final DayRange dayRange);
    }
}

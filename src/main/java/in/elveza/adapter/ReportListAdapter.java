/*
 * Shows the report menu as a RecyclerView list. Each row has a report's name and icon, plus a
 * "calculating" label for certain reports whose per-company data is not ready yet. Readiness comes
 * from LocalConfig boolean flags keyed by the current company's id, so the label reflects those
 * flags at the moment the row is bound. On every bind the ViewHolder receives the report and the
 * adapter's ReportItemClickListener, and it forwards that report when the row is tapped.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.fragment.ReportListFragment;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ReportItem;

import java.util.ArrayList;
import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportItemViewHolder>{

    public Context context;
    private List<ReportItem> reportList = new ArrayList<>();

    private final LayoutInflater inflater;
    private ReportItemClickListener reportItemClickListener;


    public ReportListAdapter(final Context context, final List<ReportItem> result, final ReportItemClickListener listener) {
        this.context = context;
        setResult(result);
        inflater = LayoutInflater.from(context);
        reportItemClickListener = listener;
    }

    public void setResult(final List<ReportItem> result) {
        this.reportList.clear();
        if(result != null) {
            this.reportList.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits through it change the shown data
     * without any notify call.
     */
    public List<ReportItem> getItemResult(){
        return reportList;
    }

    @NonNull
    @Override
    public ReportItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_report_item, parent, false);
        return new ReportItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ReportItemViewHolder reportViewHolder, final int position) {
        final ReportItem report = reportList.get(position);
        // The listener and report are handed over on every bind because the holder is static and
        // may be reused for a different report.
        reportViewHolder.setReportItemClickListener(reportItemClickListener);
        reportViewHolder.setReport(report);
        reportViewHolder.reportName.setText(report.name);
        reportViewHolder.reportIcon.setImageResource(report.image);
        // Hidden first so that a recycled row that showed the label for another report starts
        // clean; any check below may show it again.
        reportViewHolder.calculating.setVisibility(View.GONE);
        // Without a current company, no flags are checked and the label stays hidden.
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if(companyObject != null) {
            // Names are compared with the fragment's constants, ignoring case, and a missing flag
            // reads as false, which shows the label. For example, for company id 7 the
            // inactive-customers row reads the key 7_is_customer_last_sale_calculated_V2.
            if (report.name.equalsIgnoreCase(ReportListFragment.INACTIVE_CUSTOMERS) && !LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_customer_last_sale_calculated_V2", false)) {
                reportViewHolder.calculating.setVisibility(View.VISIBLE);
            }
            // The inactive-items label also requires a company data version of 2 or lower; at
            // version 3 it never shows, whatever the flag holds.
            if (report.name.equalsIgnoreCase(ReportListFragment.INACTIVE_ITEMS) && report.name.equalsIgnoreCase(ReportListFragment.INACTIVE_ITEMS) && 2 >= companyObject.realmGet$dataVersion() && !LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_inventory_last_sale_calculated", false)) {
                reportViewHolder.calculating.setVisibility(View.VISIBLE);
            }
            // Pending sales orders and pending purchase orders follow the same pattern, each with
            // its own flag key.
            if (report.name.equalsIgnoreCase(ReportListFragment.PENDING_SALES_ORDER) && !LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_pending_sales_order_calculated_V8", false)) {
                reportViewHolder.calculating.setVisibility(View.VISIBLE);
            }
            if (report.name.equalsIgnoreCase(ReportListFragment.PENDING_PURCHASE_ORDER) && !LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_pending_purchase_order_calculated_V8", false)) {
                reportViewHolder.calculating.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return reportList != null ? reportList.size() : 0;
    }


    /**
     * Static, so it receives the listener through setReportItemClickListener instead of reading it
     * from the adapter.
     */
    protected static class ReportItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ReportItem report;

        @BindView(R.id.report_name)
        protected TextView reportName;

        @BindView(R.id.calculating)
        protected TextView calculating;

        @BindView(R.id.report_icon)
        protected ImageView reportIcon;

        @BindView(R.id.separator)
        protected View separator;

        private ReportItemClickListener reportItemClickListener;

        public ReportItemViewHolder(final View view)
        {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the tap target, and this holder handles the tap.
            view.setOnClickListener(this);
        }

        public void setReport(final ReportItem report) {
            this.report = report;
        }

        public void setReportItemClickListener(final ReportItemClickListener reportItemClickListener) {
            this.reportItemClickListener = reportItemClickListener;
        }

        @Override
        public void onClick(View view) {
            // A tap does nothing until a listener has been set. Otherwise it passes the report
            // from the latest bind.
            if(reportItemClickListener != null)
            {
                reportItemClickListener.onReportItemClickListener(report);
            }
        }
    }

    public interface ReportItemClickListener {

        public void onReportItemClickListener(final ReportItem reportItem);

    }
}

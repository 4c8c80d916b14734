/*
 * Shows a list of name-and-amount rows in a RecyclerView and reports a tap on a row to a listener
 * the caller supplies. setResult copies the caller's list into one list the adapter owns. That
 * same list object is handed to every row holder, so onBindViewHolder and the holders' click
 * handler both index into it by position. A flag passed along with the data decides whether each
 * row also shows a quantity.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class TopReportAdapter extends RecyclerView.Adapter<TopReportAdapter.CustomerCustomerAndAmountViewHolder> {

    /**
     * Never reassigned, only cleared and refilled, so the reference held by every row holder keeps
     * pointing at the current data.
     */
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private final TopReportItemClickListener topReportItemClickListener;
    private boolean isItemReport = false;
    public Context context;

    public TopReportAdapter(final Context context, final boolean isItemReport, final List<CustomerAndAmount> customerAndAmountList, final TopReportItemClickListener topReportItemClickListener) {
        this.context = context;
        this.setResult(customerAndAmountList, isItemReport);
        this.topReportItemClickListener = topReportItemClickListener;
    }

    /**
     * Replaces the rows with a copy of the given list; null leaves the adapter empty. The whole
     * list is redrawn because no finer change is reported.
     */
    public void setResult(final List<CustomerAndAmount> customerAndAmountList, final boolean isItemReport) {
        this.customerAndAmountList.clear();
        if(customerAndAmountList != null) {
            this.customerAndAmountList.addAll(customerAndAmountList);
        }
        this.isItemReport = isItemReport;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits made through it change what the
     * rows and clicks read.
     */
    public List<CustomerAndAmount> getItemResult(){
        return this.customerAndAmountList;
    }

    @Override
    public CustomerCustomerAndAmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_top_report_item, parent, false);
        return new CustomerCustomerAndAmountViewHolder(view, customerAndAmountList, topReportItemClickListener);
    }

    @Override
    public void onBindViewHolder(CustomerCustomerAndAmountViewHolder customerCustomerAndAmountViewHolder, int position) {
        final CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);
        customerCustomerAndAmountViewHolder.nameView.setText(customerAndAmount.customerName);
        customerCustomerAndAmountViewHolder.valueView.setAmountWithDecimalIfForced(customerAndAmount.value);
        // The quantity is hidden first and shown only for item reports. Rows are recycled, so a
        // row last bound in an item report would otherwise keep its quantity visible.
        customerCustomerAndAmountViewHolder.quantityView.setVisibility(View.GONE);
        if (isItemReport) {
            customerCustomerAndAmountViewHolder.quantityView.setText(CustomerAndAmount.getQuantityUnit(context, customerAndAmount, true));
            customerCustomerAndAmountViewHolder.quantityView.setVisibility(View.VISIBLE);
        }
        // The alias line appears only when additionalStr1 has content. Both branches set
        // visibility, so a recycled row never keeps a stale alias.
        if (Utils.isNotEmpty(customerAndAmount.additionalStr1)) {
            customerCustomerAndAmountViewHolder.aliasView.setVisibility(View.VISIBLE);
            customerCustomerAndAmountViewHolder.aliasView.setText(customerAndAmount.additionalStr1);
        } else {
            customerCustomerAndAmountViewHolder.aliasView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return customerAndAmountList.size();
    }

    public interface TopReportItemClickListener {
        void onTopReportItemClickListener(final CustomerAndAmount customerAndAmount);
    }

    /**
     * Holds one row's views and forwards a tap on the whole row to the listener.
     */
    public static class CustomerCustomerAndAmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.name)
        public TextView nameView;

        @BindView(R.id.quantity)
        public TextView quantityView;

        @BindView(R.id.value)
        public CustomTextView valueView;

        @BindView(R.id.alias)
        public TextView aliasView;

        @BindView(R.id.separator)
        public View separator;

        private final List<CustomerAndAmount> customerAndAmountList;
        private final TopReportItemClickListener topReportItemClickListener;

        public CustomerCustomerAndAmountViewHolder(final View itemView, final List<CustomerAndAmount> customerAndAmountList, final TopReportItemClickListener topReportItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.customerAndAmountList = customerAndAmountList;
            this.topReportItemClickListener = topReportItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition indexes the shared list, so the listener receives the item
            // currently drawn at that row.
            final CustomerAndAmount data = customerAndAmountList.get(getLayoutPosition());
            topReportItemClickListener.onTopReportItemClickListener(data);
        }
    }
}

/*
 * Shows bill entries in a RecyclerView, one row per entry. Each row shows a name, the paid amount,
 * a pending amount when the payment is partial, and an optional due date. setResult copies the
 * caller's list into the adapter's own list and redraws it. onCreateViewHolder inflates and binds
 * a row, and onBindViewHolder passes the entry at each position to the holder's setItem. Rows are
 * reused, so setItem sets the shown and the hidden state of every optional part each time it runs.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class BillEntryListAdapter extends RecyclerView.Adapter<BillEntryListAdapter.BillViewHolder> {

    private final LayoutInflater inflater;
    private Context context;
    /**
     * Adapter-owned list. setResult clears it and refills it with addAll, so later adds or removes
     * on the caller's list do not reach the adapter.
     */
    private List<BillEntry> billsList = new ArrayList<>();

    public static class BillViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bill_name)
        public TextView billNameView;
        @BindView(R.id.transaction_value)
        public CustomTextView billValue;
        @BindView(R.id.date_layout)
        public LinearLayout dateLayout;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.separator)
        public View separator;
        @BindView(R.id.partial_payment_layout)
        public LinearLayout partialPaymentLayout;
        @BindView(R.id.partial_payment_text)
        public TextView partialPaymentText;
        @BindView(R.id.pending_amount)
        public CustomTextView pendingAmount;

        public BillViewHolder(final View itemView) {
            super(itemView);
            // Fills the annotated fields from the views inside itemView. The fields must be set
            // before setItem runs.
            ButterKnife.bind(this, itemView);
        }

        private void setItem(final BillEntry bill) {
            // Nothing is updated unless the entry passes Utils.isNotEmpty.
            if (Utils.isNotEmpty(bill)) {
                separator.setVisibility(View.VISIBLE);

                // The name falls back to billType when customId is empty. For example, customId ""
                // and billType "Invoice" shows "Invoice".
                String customId = bill.customId;
                if (!Utils.isNotEmpty(customId)) {
                    customId = bill.billType;
                }
                billNameView.setText(customId);
                billValue.setTextAmount(bill.amount);
                // An entry counts as partly paid when the billed amount exceeds the paid amount.
                // For example, billAmount 1000 and amount 400 show a pending amount of 600. When
                // amount is 1000 or more, both partial views are hidden.
                if (bill.billAmount > bill.amount) {
                    partialPaymentText.setVisibility(View.VISIBLE);
                    partialPaymentLayout.setVisibility(View.VISIBLE);
                    pendingAmount.setTextAmount(bill.billAmount - bill.amount);
                } else {
                    partialPaymentText.setVisibility(View.GONE);
                    partialPaymentLayout.setVisibility(View.GONE);
                }
                // A dueDate of zero or below counts as no due date, and the date text is hidden.
                if(bill.dueDate > 0) {
                    date.setVisibility(View.VISIBLE);
                    date.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.dueDate));
                } else {
                    date.setVisibility(View.GONE);
                }
                // For "On Account" entries, matched case-insensitively, the whole date layout is
                // hidden whatever the due date is. The isNotEmpty check guards the
                // equalsIgnoreCase call.
                if (Utils.isNotEmpty(bill.billType) && bill.billType.equalsIgnoreCase("On Account")) {
                    dateLayout.setVisibility(View.GONE);
                } else {
                    dateLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public BillEntryListAdapter(final Context context, final List<BillEntry> list) {
        this.context = context;
        // No RecyclerView observes the adapter yet, so the refresh inside setResult has no visible
        // effect at this point.
        setResult(list);
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list leaves the adapter empty. Every call redraws all rows instead of diffing them.
     */
    public void setResult(final List<BillEntry> list) {
        billsList.clear();
        if (list != null) {
            billsList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public BillViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent is passed so the row gets the parent's layout params. attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bill_list_item, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BillViewHolder holder, final int position) {
        // The position comes from RecyclerView and stays within 0 to getItemCount() - 1.
        holder.setItem(billsList.get(position));
    }

    @Override
    public int getItemCount() {
        return billsList != null ? billsList.size() : 0;
    }
}

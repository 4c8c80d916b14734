/*
 * Lists transactions in a RecyclerView and forwards a row tap to a listener. Each row shows an id,
 * a total, a date, an optional post-dated label and a separator. setResult fills one list the
 * adapter keeps for its lifetime, and that same list is passed to each row holder, whose click
 * handler looks up the tapped transaction by position. Binding a row reads the transaction's tags
 * to decide the post-dated label, and compares the position with the list size to drop the
 * separator under the last row.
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

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailAdapter extends RecyclerView.Adapter<TransactionDetailAdapter.CustomerPaymentAndReceiptDetailViewHolder> {

    /**
     * Cleared and refilled in place by setResult and not reassigned after declaration, so row
     * holders that keep this reference see the current rows.
     */
    private List<Transaction> transactionList = new ArrayList<>();
    private final LayoutInflater inflater;
    public Context context;
    private CustomerPaymentAndReceiptItemClickListener customerPaymentAndReceiptItemClickListener;


    public TransactionDetailAdapter(final Context context, final List<Transaction> transactionList, final CustomerPaymentAndReceiptItemClickListener customerPaymentAndReceiptItemClickListener) {
        this.context = context;
        this.setResult(transactionList);
        this.inflater = LayoutInflater.from(context);
        this.customerPaymentAndReceiptItemClickListener = customerPaymentAndReceiptItemClickListener;
    }

    /**
     * A null argument leaves the list empty; any other list is copied, and the whole view redraws.
     */
    public void setResult(final List<Transaction> transactions){
        this.transactionList.clear();
        if(transactions != null)
            transactionList.addAll(transactions);
        this.notifyDataSetChanged();
    }

    public List<Transaction> getItemResult(){
        return this.transactionList;
    }

    @Override
    public CustomerPaymentAndReceiptDetailViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument, whatever its name, is not read; every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_purchase_and_sales_item, parent, false);
        return new CustomerPaymentAndReceiptDetailViewHolder(view, transactionList, customerPaymentAndReceiptItemClickListener);
    }

    @Override
    public void onBindViewHolder(final CustomerPaymentAndReceiptDetailViewHolder customerPaymentAndReceiptDetailViewHolder, final int position) {

        Transaction transaction = transactionList.get(position);

        // The name field shows the transaction's customId.
        customerPaymentAndReceiptDetailViewHolder.customerName.setText(transaction.realmGet$customId());
        customerPaymentAndReceiptDetailViewHolder.paymentAndReceiptValue.setAmountWithDecimalIfForced(transaction.realmGet$total());
        customerPaymentAndReceiptDetailViewHolder.date.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.realmGet$date()));

        // The label shows when any tag equals the postdated string, ignoring case. Each tag before
        // the match hides it, and the break stops a later tag from hiding it again. Tags [a,
        // postdated, b] end visible; tags [a, b] end hidden.
        if(Utils.isNotEmpty(transaction.realmGet$tags())) {
            for (final StringItem tag : transaction.realmGet$tags()) {
                if (tag.realmGet$val().equalsIgnoreCase(context.getResources().getString(R.string.postdated))) {
                    customerPaymentAndReceiptDetailViewHolder.postDated.setVisibility(View.VISIBLE);
                    break;
                } else {
                    customerPaymentAndReceiptDetailViewHolder.postDated.setVisibility(View.GONE);
                }
            }
        }
        else{
            // A transaction with no tags also hides the label, which a recycled row may have left
            // visible.
            customerPaymentAndReceiptDetailViewHolder.postDated.setVisibility(View.GONE);
        }

        // Only the last row loses its separator. With three transactions, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == transactionList.size() - 1) {
            customerPaymentAndReceiptDetailViewHolder.separator.setVisibility(View.GONE);
        } else {
            customerPaymentAndReceiptDetailViewHolder.separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return transactionList != null ? transactionList.size() : 0;
    }

    public interface CustomerPaymentAndReceiptItemClickListener {
        void onCustomerPaymentAndReceiptItemClickListener(final Transaction transaction);
    }

    public static class CustomerPaymentAndReceiptDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.transaction_value)
        public CustomTextView paymentAndReceiptValue;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.post_dated)
        public TextView postDated;

        @BindView(R.id.separator)
        public View separator;

        private List<Transaction> transactionList;
        private CustomerPaymentAndReceiptItemClickListener customerPaymentAndReceiptItemClickListener;

        public CustomerPaymentAndReceiptDetailViewHolder(final View itemView, final List<Transaction> transactionList, final CustomerPaymentAndReceiptItemClickListener customerPaymentAndReceiptItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.transactionList = transactionList;
            this.customerPaymentAndReceiptItemClickListener = customerPaymentAndReceiptItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition picks the tapped transaction from the shared list, which setResult
            // keeps current in place.
            final Transaction transaction = transactionList.get(getLayoutPosition());
            customerPaymentAndReceiptItemClickListener.onCustomerPaymentAndReceiptItemClickListener(transaction);
        }
    }
}

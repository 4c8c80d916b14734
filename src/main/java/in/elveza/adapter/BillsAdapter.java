package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.databinding.LayoutBillsItemBinding;
import in.elveza.pojo.realm.Bill;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The child bills of one outstanding bill: bill name, pending amount (sign flipped for Payable),
 * its date with due days and due date, and the original bill amount when it is larger. A tap hands
 * the bill to the listener.
 */
public class BillsAdapter extends RecyclerView.Adapter<BillsAdapter.BillViewHolder> {

    /**
     * "Receivable" or "Payable", as the outstanding screen passes it on.
     */
    private final String type;
    private final List<Bill> bills = new ArrayList<>();
    private Listener listener;

    public BillsAdapter(final String type) {
        this.type = type;
    }

    /**
     * Null entries are left out, so a position always holds a bill.
     */
    public void updateData(final List<Bill> bills) {
        final List<Bill> copy = new ArrayList<>();
        if (bills != null) {
            for (Bill bill : bills) {
                if (bill != null) copy.add(bill);
            }
        }
        this.bills.clear();
        this.bills.addAll(copy);
        notifyDataSetChanged();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillViewHolder(
                (LayoutBillsItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.layout_bills_item
                        , parent
                        , false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public interface Listener {
        void onBillClick(Bill bill);
    }

    public class BillViewHolder extends RecyclerView.ViewHolder {
        private final LayoutBillsItemBinding binding;

        public BillViewHolder(final LayoutBillsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            final Context context = binding.getRoot().getContext();
            final Bill bill = bills.get(position);

            final String billName = Utils.isNotEmpty(bill.realmGet$customId()) ? bill.realmGet$customId() : bill.realmGet$description();
            binding.txtBillName.setText(billName != null ? billName : "");

            // Payable bills show their amount with the sign flipped, so 500 reads -500. Overdue
            // bills (zero or more due days) are shown in the error colour.
            final double amount = "Payable".equalsIgnoreCase(type) ? bill.realmGet$amount() * -1 : bill.realmGet$amount();
            binding.txtBillValue.setTextAmount(amount);
            final int amountColor = bill.getDueDays(context) >= 0 ? R.color.error_main : R.color.success_main;
            binding.txtBillValue.setTextColor(ContextCompat.getColor(context, amountColor));

            // A date of zero or less is unset, and the whole date line is hidden.
            final long billDate = bill.realmGet$date();
            if (billDate > 0) {
                binding.txtDate.setText(String.format("%s | %s Days | Due: %s",
                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(billDate),
                        bill.getDueDays(context),
                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate())));
                binding.txtDate.setVisibility(View.VISIBLE);
            } else {
                binding.txtDate.setVisibility(View.GONE);
            }

            // The original bill amount is shown only when it exceeds what is still pending.
            final double billAmount = bill.totalAmount;
            if (billAmount > 0 && billAmount > bill.realmGet$amount()) {
                binding.txtAmount.setText(String.format("Bill Amount: %s", Utils.formatCommaSeparatedDecimalNumber(context, billAmount, true)));
                binding.txtAmount.setVisibility(View.VISIBLE);
            } else {
                binding.txtAmount.setVisibility(View.GONE);
            }

            binding.viewSeparator.setVisibility(position == bills.size() - 1 ? View.GONE : View.VISIBLE);
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBillClick(bill);
                }
            });
        }
    }
}

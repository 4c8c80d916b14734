package in.elveza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.BankDetails;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Bank accounts to pick from, one radio row each: bank name, then account number, IFSC code and
 * branch when known. The selected bank is checked. A tap only reports the bank; the selection moves
 * when the caller passes it back through updateSelectedBank.
 */
public class BankDetailListAdapter extends RecyclerView.Adapter<BankDetailListAdapter.BankViewHolder> {

    private final List<BankDetails> bankDetails = new ArrayList<>();
    private BankDetails selectedBank;
    private Listener listener;

    public BankDetailListAdapter(final BankDetails selectedBank) {
        this.selectedBank = selectedBank;
    }

    /**
     * Shows exactly the given banks, in the given order. A null list empties the adapter.
     */
    public void updateData(final List<BankDetails> bankDetails) {
        final List<BankDetails> copy = bankDetails == null ? new ArrayList<>() : new ArrayList<>(bankDetails);
        this.bankDetails.clear();
        this.bankDetails.addAll(copy);
        notifyDataSetChanged();
    }

    public void updateSelectedBank(final BankDetails selectedBank) {
        this.selectedBank = selectedBank;
        notifyDataSetChanged();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * The saved bank is a separate object from the listed ones, so banks are matched on their
     * name, account number and IFSC code.
     */
    private boolean isSelected(final BankDetails bank) {
        return selectedBank != null && bank != null
                && Objects.equals(selectedBank.realmGet$bankName(), bank.realmGet$bankName())
                && Objects.equals(selectedBank.realmGet$accountNumber(), bank.realmGet$accountNumber())
                && Objects.equals(selectedBank.realmGet$ifsCode(), bank.realmGet$ifsCode());
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bank_detail_item, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        final BankDetails bank = bankDetails.get(position);
        holder.bankName.setText(bank.realmGet$bankName());
        holder.bankName.setChecked(isSelected(bank));
        setLine(holder.accountNumber, "Account No: ", bank.realmGet$accountNumber());
        setLine(holder.ifscCode, "IFSC Code: ", bank.realmGet$ifsCode());
        setLine(holder.branch, "Branch: ", bank.realmGet$branchName());
        final View.OnClickListener onClick = v -> {
            // The button checks itself on touch; the row shows the adapter's selection again
            // until the caller moves it.
            holder.bankName.setChecked(isSelected(bank));
            if (listener != null) {
                listener.onBankChange(bank);
            }
        };
        holder.bankName.setOnClickListener(onClick);
        holder.itemView.setOnClickListener(onClick);
    }

    private static void setLine(final TextView view, final String label, final String value) {
        if (Utils.isNotEmpty(value)) {
            view.setText(label + value);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bankDetails.size();
    }

    public interface Listener {
        void onBankChange(BankDetails bank);
    }

    public static class BankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bank_name_radio_btn)
        public AppCompatRadioButton bankName;

        @BindView(R.id.account_no)
        public TextView accountNumber;

        @BindView(R.id.ifsc_code)
        public TextView ifscCode;

        @BindView(R.id.branch)
        public TextView branch;

        public BankViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

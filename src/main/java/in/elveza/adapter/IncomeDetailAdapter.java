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
import in.elveza.pojo.AccountBalance;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vouchers that moved one income ledger in the period: voucher number, other party, date and
 * voucher type, and the signed amount. A tap hands the row to the listener, which opens the
 * voucher.
 */
public class IncomeDetailAdapter extends RecyclerView.Adapter<IncomeDetailAdapter.AccountBalanceViewHolder> {

    public Context context;
    private final List<AccountBalance> accountBalanceList = new ArrayList<>();
    private final AccountBalanceDetailClickListener accountBalanceDetailClickListener;

    public IncomeDetailAdapter(final Context context, final List<AccountBalance> accountBalanceList, final AccountBalanceDetailClickListener accountBalanceDetailClickListener) {
        this.context = context;
        this.accountBalanceDetailClickListener = accountBalanceDetailClickListener;
        setResult(accountBalanceList);
    }

    /**
     * Copies the rows in the order given. A null list empties the adapter.
     */
    public void setResult(final List<AccountBalance> accountBalanceList) {
        final List<AccountBalance> copy = accountBalanceList == null ? new ArrayList<>() : new ArrayList<>(accountBalanceList);
        this.accountBalanceList.clear();
        this.accountBalanceList.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public AccountBalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ledger_report_item, parent, false);
        return new AccountBalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountBalanceViewHolder holder, int position) {
        final AccountBalance accountBalance = accountBalanceList.get(position);
        holder.setItem(accountBalance, position == accountBalanceList.size() - 1);
        holder.itemView.setOnClickListener(v -> {
            if (accountBalanceDetailClickListener != null) {
                accountBalanceDetailClickListener.onAccountBalanceDetailClick(accountBalance);
            }
        });
    }

    @Override
    public int getItemCount() {
        return accountBalanceList.size();
    }

    public interface AccountBalanceDetailClickListener {
        void onAccountBalanceDetailClick(AccountBalance accountBalance);
    }

    public static class AccountBalanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.party_name)
        public TextView partyNameView;

        @BindView(R.id.name)
        public TextView nameView;

        @BindView(R.id.amount)
        public CustomTextView amountView;

        @BindView(R.id.date_type)
        public TextView dateTypeView;

        @BindView(R.id.reference_num_date)
        public TextView referenceView;

        @BindView(R.id.running_balance)
        public TextView runningBalanceView;

        @BindView(R.id.separator)
        public View separator;

        public AccountBalanceViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every optional view sets its visibility both ways, so a recycled row keeps nothing from
         * an earlier one. The voucher's custom type is shown, or its base type when it has none.
         */
        private void setItem(final AccountBalance accountBalance, final boolean isLast) {
            final String number = Utils.isNotEmpty(accountBalance.customId) ? accountBalance.customId : accountBalance.name;
            if (Utils.isNotEmpty(number)) {
                nameView.setText(number);
                nameView.setVisibility(View.VISIBLE);
            } else {
                nameView.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(accountBalance.partyId)) {
                partyNameView.setText(accountBalance.partyId);
                partyNameView.setVisibility(View.VISIBLE);
            } else {
                partyNameView.setVisibility(View.GONE);
            }
            final String voucherType = Utils.isNotEmpty(accountBalance.customType) ? accountBalance.customType : accountBalance.type;
            if (Utils.isNotEmpty(voucherType)) {
                dateTypeView.setText(String.format("%s | %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(accountBalance.date), voucherType));
            } else {
                dateTypeView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(accountBalance.date));
            }
            amountView.setTextAmount(accountBalance.amount);
            referenceView.setVisibility(View.GONE);
            runningBalanceView.setVisibility(View.GONE);
            separator.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }
}

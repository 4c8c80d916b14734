package in.elveza.adapter;

import android.content.Context;

import in.elveza.pojo.AccountBalance;

import java.util.List;

/**
 * Vouchers that moved one income ledger in the period, shown as ExpenseDetailAdapter shows an
 * expense ledger's: voucher number, other party, date and voucher type, and the signed amount.
 */
public class IncomeDetailAdapter extends ExpenseDetailAdapter {

    public IncomeDetailAdapter(final Context context, final List<AccountBalance> accountBalanceList, final AccountBalanceDetailClickListener accountBalanceDetailClickListener) {
        super(context, accountBalanceList, accountBalanceDetailClickListener);
    }
}

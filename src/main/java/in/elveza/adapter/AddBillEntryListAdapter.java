/*
 * Shows a list of bills, each with an amount field where the user types how much to pay against
 * it. Entries already chosen come in as a map keyed by bill customId. The adapter keeps its own
 * copy of that map, updates it as amounts are typed, and reports each change to the
 * AddBillEntryListListener. Binding a row detaches the previous text watcher, fills the views from
 * the bill and its entry, then attaches a new watcher, so text set during bind reports nothing.
 * handleView shows a check mark for a full payment or a pending-amount line for a partial one.
 */
package in.elveza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.realm.Bill;
import in.elveza.utils.Utils;
import in.elveza.view.ClearableEditText;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBillEntryListAdapter extends RecyclerView.Adapter<AddBillEntryListAdapter.AddBillEntryViewHolder>{

    private Context context;
    /**
     * The adapter's own list of rows. setResult clears and refills it, so the caller's list object
     * is not kept.
     */
    private List<Bill> bills = new ArrayList<>();
    /**
     * Keyed by bill customId. putAll copies the mappings but not the BillEntry objects, so amounts
     * the watcher sets change the same entries the caller passed in.
     */
    private Map<String, BillEntry> billEntryMap = new HashMap<>();
    private AddBillEntryListListener addBillEntryListListener;
    /**
     * When true, the pay-in-full link is hidden, and the flag is passed to addBill with each typed
     * amount.
     */
    private boolean autoAdjust = false;

    public interface AddBillEntryListListener {
        /**
         * Called for every amount that parses, including one above the bill amount, which is
         * flagged on the field but not stored in the map.
         */
        void addBill(Bill bill, double amount, boolean autoAdjust);
        /**
         * Called when the amount field is emptied, after the bill's entry is removed from the map.
         */
        void removeBill(Bill bill);
    }

    public AddBillEntryListAdapter(final Context context, final List<Bill> bills, final Map<String, BillEntry> billEntries, final AddBillEntryListListener addBillEntryListListener, boolean autoAdjust) {
        this.context = context;
        setResult(bills, billEntries, autoAdjust);
        this.addBillEntryListListener = addBillEntryListListener;
        this.autoAdjust = autoAdjust;
    }

    /**
     * Replaces the rows, the entries and the autoAdjust flag, treating a null list or map as
     * empty, then redraws every row.
     */
    public void setResult(final List<Bill> bills, final Map<String, BillEntry> billEntries, final boolean autoAdjust) {
        this.bills.clear();
        this.autoAdjust = autoAdjust;
        if (bills != null) {
            this.bills.addAll(bills);
        }
        this.billEntryMap.clear();
        if (billEntries != null) {
            this.billEntryMap.putAll(billEntries);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddBillEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.view_bill_entry_list_item,parent,false);
        return new AddBillEntryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddBillEntryViewHolder holder, int position) {
        holder.setView(bills.get(position));
    }

    @Override
    public int getItemCount() {
        return Utils.isNotEmpty(bills)? bills.size(): 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView pools holders per position rather
        // than sharing them across rows.
        return position;
    }

    public class AddBillEntryViewHolder extends RecyclerView.ViewHolder implements ClearableEditText.Listener {

        @BindView(R.id.bill_name_view)
        public TextView billNameView;
        @BindView(R.id.bill_due_amount_view)
        public CustomTextView billDueAmountView;
        @BindView(R.id.bill_date_view)
        public TextView billDateView;
        @BindView(R.id.pay_in_full_view)
        public TextView payInFullView;
        @BindView(R.id.partial_payment_message)
        public TextView partialPaymentMessage;
        @BindView(R.id.amount_input_layout)
        public TextInputLayout amountInputLayout;
        @BindView(R.id.amount_pay_view)
        public ClearableEditText amountPayView;
        @BindView(R.id.pending_amount_layout)
        public LinearLayout pendingAmountLayout;
        @BindView(R.id.pending_Amount)
        public CustomTextView pendingAmount;
        /**
         * The watcher currently attached to amountPayView. It is kept so the next bind can detach
         * it before the field is reused for another bill.
         */
        private TextWatcher amountWatcher;

        public AddBillEntryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The currency symbol is drawn as the amount field's start icon. If no drawable can be
            // made, the start icon is left unset.
            String currencySymbol = Utils.getCurrencySymbol(context);
            Drawable textDrawable = Utils.getTextDrawable(context, currencySymbol);
            if (textDrawable != null) {
                amountInputLayout.setStartIconDrawable(textDrawable);
            }
        }

        private void setView(final Bill bill) {
            // Detaching first matters. Otherwise the setText calls below would fire the previous
            // bill's watcher and write this row's text into that bill's entry.
            if (amountWatcher != null) {
                amountPayView.removeTextChangedListener(amountWatcher);
            }
            if (Utils.isNotEmpty(bill)) {
                billNameView.setText(bill.realmGet$customId());
                // Only the non-adjust branch hides the partial-payment views here. handleView
                // below resets them anyway whenever the bill has a customId.
                if (autoAdjust) {
                    payInFullView.setVisibility(View.GONE);
                } else {
                    payInFullView.setVisibility(View.VISIBLE);
                    partialPaymentMessage.setVisibility(View.GONE);
                    pendingAmountLayout.setVisibility(View.GONE);
                }
                // A date of 0 counts as missing, and the view keeps whatever text it already had.
                if (bill.realmGet$date() != 0) {
                    billDateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()));
                }
                // Entries are looked up by customId, so a bill without one gets no due amount, no
                // amount text and no icon update.
                if (Utils.isNotEmpty(bill.realmGet$customId())) {
                    double amount = 0.0;
                    BillEntry billEntry = billEntryMap.get(bill.realmGet$customId());
                    billDueAmountView.setTextAmount(bill.realmGet$amount());
                    if (billEntry != null) {
                        amount = billEntry.realmGet$amount();
                        // Prefills the field with the saved entry amount. With no entry, the field
                        // is cleared and the amount counts as 0 for the icon.
                        amountPayView.setText(String.valueOf(billEntry.realmGet$amount()));
                    } else {
                        amountPayView.setText("");
                    }
                    handleView(amount, bill);
                }
                // Pay in full writes the whole bill amount into the field. That fires the watcher
                // attached below, which records a full payment.
                payInFullView.setOnClickListener(v -> {
                    amountPayView.setText(String.valueOf(bill.realmGet$amount()));
                });

                amountWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {

                            double enteredAmount = 0.0;
                            if (Utils.isNotEmpty(editable.toString())) {
                                // Text such as "." or "-" makes Double.valueOf throw
                                // NumberFormatException. The catch then leaves the map, the
                                // listener and the icons untouched.
                                enteredAmount = Double.valueOf(editable.toString());
                                BillEntry billEntry = billEntryMap.get(bill.realmGet$customId());

                                // Amounts up to the bill amount are stored: for a bill of 500,
                                // both 500 and 200 are kept. An amount of 600 only sets an error
                                // on the field, and the entry keeps its last amount.
                                if (bill.realmGet$amount() >= enteredAmount) {
                                    if (billEntry != null) {
                                        billEntry.realmSet$amount(enteredAmount);
                                    } else {
                                        // The first amount for this bill creates an entry that
                                        // copies the bill's id, due date, type, credit period and
                                        // full amount.
                                        billEntry = new BillEntry();
                                        billEntry.realmSet$customId(bill.realmGet$customId());
                                        billEntry.realmSet$dueDate(bill.realmGet$dueDate());
                                        billEntry.realmSet$billType(bill.realmGet$type());
                                        billEntry.realmSet$creditPeriod(bill.realmGet$creditPeriod());
                                        billEntry.billAmount = bill.realmGet$amount();
                                        billEntry.realmSet$amount(enteredAmount);
                                    }
                                    billEntryMap.put(bill.realmGet$customId(), billEntry);
                                } else {
                                    amountPayView.setError("Please enter valid amount");
                                }
                                addBillEntryListListener.addBill(bill, enteredAmount, autoAdjust);
                            } else {
                                // Emptying the field drops the entry and tells the listener.
                                // enteredAmount stays 0, so handleView clears the icon.
                                billEntryMap.remove(bill.realmGet$customId());
                                addBillEntryListListener.removeBill(bill);
                            }
                            handleView(enteredAmount, bill);

                        } catch (NumberFormatException numberFormatException) {
                            numberFormatException.printStackTrace();
                        }
                    }
                };
                amountPayView.addTextChangedListener(amountWatcher);
            }
        }

        /**
         * Picks the trailing icon and the partial-payment views by comparing the typed amount with
         * the bill amount. An amount of 0, or one above the bill, shows no icon. An equal amount
         * shows a check. A smaller one shows a warning icon plus the remainder: bill 500 and
         * amount 200 show 300 pending.
         */
        private void handleView(final double amount, final Bill bill) {
            partialPaymentMessage.setVisibility(View.GONE);
            pendingAmountLayout.setVisibility(View.GONE);
            Drawable drawable = null;
            // The clear-text listener is removed first and set again only for a full or partial
            // amount.
            amountPayView.setListener(null);
            if (amount != 0) {
                if (bill.realmGet$amount() == amount) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_check_svg);
                    amountPayView.setListener(this);
                } else if (bill.realmGet$amount() >= amount) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_priority_high);
                    partialPaymentMessage.setVisibility(View.VISIBLE);
                    pendingAmountLayout.setVisibility(View.VISIBLE);
                    pendingAmount.setTextAmount(bill.realmGet$amount() - amount);
                    amountPayView.setListener(this);
                }
            }
            amountPayView.setCompoundDrawables(null, null, drawable, null);
            amountPayView.setCompoundDrawablesRelative(null, null, drawable, null);
        }

        @Override
        public void didClearText() {
        }
    }
}

/*
 * Lets the user split a receipt or payment amount across a party's pending bills and hands the
 * chosen split back to the caller. onCreate reads the party, amount, type and any earlier entries
 * from the intent, then setView fills billEntryMap, loads the open bills from Realm and builds the
 * list adapter. The adapter reports edits through addBill and removeBill, while adjust and
 * clearAll rebuild the whole map; each path ends in updateTotalAmount, which recomputes the
 * allocated total. saveChanges compares that total with the receipt amount, then blocks, offers an
 * on-account remainder or returns the entries.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.adapter.AddBillEntryListAdapter;
import in.elveza.dao.OutstandingDao;
import in.elveza.framework.Injector;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class AddBillEntryListActivity extends AppCompatActivity implements AddBillEntryListAdapter.AddBillEntryListListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.bill_entry_view)
    public RecyclerView billEntryView;
    @BindView(R.id.bill_amount_view)
    public CustomTextView billAmountView;
    @BindView(R.id.billed_amount_label_view)
    public TextView billedAmountLabelView;
    @BindView(R.id.calculate_amount_view)
    public CustomTextView calculateAmountView;
    @BindView(R.id.warning_message_view)
    public TextView warningMessageView;
    @BindView(R.id.calculate_amount_label_view)
    public TextView calculateAmountLabelView;
    @BindView(R.id.pending_bills_count)
    public TextView pendingBillsCount;
    @BindView(R.id.on_account_amount)
    public CustomTextView onAccountAmount;
    @BindView(R.id.outstanding_amount_view)
    public CustomTextView outstandingAmountView;
    @BindView(R.id.clear_all)
    public TextView clearAll;
    @BindView(R.id.auto_adjust)
    public TextView autoAdjust;
    @Inject
    public Context context;

    /**
     * Created once in setBillEntryAdapter; adjust and clearAll push fresh results into it instead
     * of replacing it.
     */
    private AddBillEntryListAdapter addBillEntryListAdapter;
    /**
     * Current allocations keyed by bill customId, so each bill holds at most one entry and a later
     * put for the same id replaces the earlier one.
     */
    private final Map<String, BillEntry> billEntryMap = new HashMap<>();
    private String partyName;
    private String type;
    private Realm realm;
    /**
     * Detached copies of the party's open bills, sorted by due date, with "On Account" rows left
     * out and Payment amounts sign-flipped.
     */
    private List<Bill> bills;
    /**
     * The amount being allocated; rounded to two decimals whenever the user edits it.
     */
    private double receiptAmount;
    /**
     * Sum of all entry amounts in billEntryMap, rounded to two decimals by updateTotalAmount.
     */
    private double totalBillAmount = 0;
    /**
     * Sum of the loaded bill amounts, shown as the outstanding amount.
     */
    private double totalAmount = 0;
    private AlertDialog alert;
    /**
     * Set by any change to the allocations; decides whether leaving asks to save and whether
     * saveChanges does anything.
     */
    private boolean isDirty = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bill_entry_list);
        // Injection runs before the view checks below, because the party check already uses the
        // injected context for its toast.
        Injector.getComponent().inject(this);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        ArrayList<BillEntry> billEntries = new ArrayList<>();
        if (getIntent() != null) {
            partyName = getIntent().getStringExtra("partyName");
            receiptAmount = getIntent().getDoubleExtra("billAmount", 0.0);
            type = getIntent().getStringExtra("type");
            if (getIntent().getExtras() != null) {
                billEntries = getIntent().getExtras().getParcelableArrayList("billEntries");
            }
        }

        // Without a party no bills can be looked up, so the screen closes before the Realm
        // instance is opened.
        if (partyName == null || partyName.isEmpty()) {
            Toast.makeText(context, "No party details found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        toolbar.setTitle("Add Bills");
        billedAmountLabelView.setText(type + " Amount");
        // The Realm opened here is closed in onDestroy.
        realm = RealmUtils.getCurrentRealm();
        setView(billEntries);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Unsaved allocations go through the save-or-discard dialog instead of closing right away.
        if (isDirty) {
            discardChangesDialog();
        } else {
            finish();
        }
    }

    private void discardChangesDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        builder.setTitle("Save Changes");
        builder.setMessage("Do you want to save changes?");

        // Save goes through the same checks as the save button, so it can still open the exceeded
        // or on-account dialog instead of closing.
        builder.setPositiveButton("Save", (dialog, which) -> saveChanges());

        builder.setNegativeButton("Discard", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Opens a dialog to change receiptAmount, prefilled with the current value to two decimals.
     */
    @OnClick(R.id.ic_bill_amount_edit)
    public void editBilledAmount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.view_edit_billed_amount, null);
        final EditText text = view.findViewById(R.id.enter_amount_view);
        final TextView warningMessage = view.findViewById(R.id.warning_message_view);

        builder.setTitle("Update Billed Amount (" + Utils.getCurrencySymbol(this) + ")");
        text.setText(String.format(Locale.US, "%.2f", receiptAmount));
        builder.setView(view);
        // Buttons get null listeners here and real ones in the show listener, because a listener
        // set on the button itself stops the dialog from closing by itself, which keeps it open
        // while the warning is shown.
        builder.setPositiveButton("Update", null);
        builder.setNegativeButton("Cancel", null);
        text.requestFocus();
        alert = builder.create();
        alert.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog = (AlertDialog) dialogInterface;
            Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btnPositive.setOnClickListener(v -> {
                String newAmount = Utils.getStringFromEditText(text);
                double enteredAmount = 0.0;
                if (Utils.isNotEmpty(newAmount)) {
                    try {
                        enteredAmount = Double.parseDouble(newAmount);
                    } catch (NumberFormatException e) {
                        enteredAmount = 0.0;
                    }
                }

                // An empty or unparsable entry falls back to 0.0 and is treated as invalid with
                // the rest of the zero inputs.
                if (enteredAmount == 0.0) {
                    warningMessage.setText("Please enter valid amount");
                    warningMessage.setVisibility(View.VISIBLE);
                } else {
                    // Rounding through "%.2f" keeps the value to two decimals, e.g. 120.456
                    // becomes 120.46, so it matches the rounded total it is compared with in
                    // saveChanges.
                    receiptAmount = Double.parseDouble(String.format(Locale.US, "%.2f", enteredAmount));
                    updateTotalAmount();
                    dialogInterface.dismiss();
                }
            });
            Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            btnNegative.setOnClickListener(v -> dialogInterface.dismiss());
        });

        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Replaces every allocation with a greedy fill: bills are taken in their sorted order and each
     * gets the smaller of its own amount and what is left of receiptAmount. For example, with a
     * receipt of 150 and bills of 100 and 80, the first gets 100, the second gets min(80, 50) =
     * 50, and the loop stops once the total reaches 150.
     */
    @OnClick(R.id.auto_adjust)
    public void adjust() {
        if (Utils.isNotEmpty(billEntryMap)) {
            billEntryMap.clear();
        }
        // With no positive receipt amount the map stays empty, so the adapter is refreshed with no
        // allocations.
        if (receiptAmount > 0) {
            totalBillAmount = 0;
            for (Bill bill : bills) {
                BillEntry billEntry = new BillEntry();
                billEntry.realmSet$customId(bill.realmGet$customId());
                billEntry.realmSet$dueDate(bill.realmGet$dueDate());
                // billAmount records the full bill amount, which isValid uses as the upper limit
                // for the entry.
                billEntry.billAmount = bill.realmGet$amount();
                double remainingAmount;
                if (totalBillAmount < receiptAmount) {
                    remainingAmount = receiptAmount - totalBillAmount;
                    if (totalBillAmount < remainingAmount) {
                        if (bill.realmGet$amount() <= remainingAmount) {
                            totalBillAmount += bill.realmGet$amount();
                            billEntry.realmSet$amount(bill.realmGet$amount());
                            billEntryMap.put(bill.realmGet$customId(), billEntry);
                        } else {
                            billEntry.realmSet$amount(remainingAmount);
                            totalBillAmount += remainingAmount;
                            billEntryMap.put(bill.realmGet$customId(), billEntry);
                        }
                    } else {
                        remainingAmount = Math.min(bill.realmGet$amount(), remainingAmount);
                        billEntry.realmSet$amount(remainingAmount);
                        totalBillAmount += remainingAmount;
                        billEntryMap.put(bill.realmGet$customId(), billEntry);
                    }
                } else {
                    // Once the total reaches the receipt amount, later bills get no entry at all
                    // rather than a zero entry.
                    break;
                }
            }
        }

        // The button swap only happens when something was allocated, so auto-adjust stays
        // available after a zero fill.
        if (Utils.isNotEmpty(billEntryMap)) {
            isDirty = true;
            clearAll.setVisibility(View.VISIBLE);
            autoAdjust.setVisibility(View.GONE);
        }

        addBillEntryListAdapter.setResult(bills, billEntryMap, true);
        updateTotalAmount();
    }

    /**
     * Empties the allocations and swaps the buttons back; isDirty is left as it was.
     */
    @OnClick(R.id.clear_all)
    public void clearAll() {
        if (Utils.isNotEmpty(billEntryMap)) {
            billEntryMap.clear();
        }
        clearAll.setVisibility(View.GONE);
        autoAdjust.setVisibility(View.VISIBLE);
        addBillEntryListAdapter.setResult(bills, billEntryMap, false);
        updateTotalAmount();
    }

    @OnClick(R.id.save)
    public void saveChanges() {
        // With nothing changed, saving just closes without setting a result.
        if (isDirty) {
            if (isValid()) {
                // These compare the two-decimal values kept by updateTotalAmount and the edit
                // dialog, so a total that matches the receipt to the cent counts as equal.
                if (receiptAmount < totalBillAmount) {
                    showReceiptAmountLessDialog();
                } else if (receiptAmount == totalBillAmount) {
                    setResultAndFinishActivity();
                } else if (receiptAmount > totalBillAmount) {
                    showOnAccountDialog();
                }
            } else {
                Toast.makeText(context, "please make sure bill amount is not exceeded", Toast.LENGTH_SHORT).show();
            }
        } else {
            finish();
        }
    }

    /**
     * Returns every entry in the map, the possibly edited receipt amount and the allocated total
     * to the calling activity under the keys "item", "updateBillAmount" and "totalBillAmount".
     */
    private void setResultAndFinishActivity() {
        Intent intent = new Intent();
        intent.putExtra("item", new ArrayList<>(billEntryMap.values()));
        intent.putExtra("updateBillAmount", receiptAmount);
        intent.putExtra("totalBillAmount", totalBillAmount);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * False when any entry is allocated more than the full amount of its bill; the loop checks
     * every entry rather than stopping at the first failure.
     */
    private boolean isValid() {
        boolean result = true;
        for (BillEntry billEntry : billEntryMap.values()) {
            if (Utils.isNotEmpty(billEntry) && billEntry.realmGet$amount() > billEntry.billAmount) {
                result = false;
            }
        }
        return result;
    }

    /**
     * The order matters: the map must exist before the adapter reads it, and bills must be loaded
     * before the adapter and the pending count use them.
     */
    private void setView(final List<BillEntry> billEntries) {
        createMapForBillEntries(billEntries);
        getBillEntryList();
        setBillEntryAdapter();
        updateTotalAmount();
    }

    /**
     * Entries passed in from the caller are an earlier unsaved split, so the screen starts dirty
     * and offers clear-all instead of auto-adjust.
     */
    private void createMapForBillEntries(final List<BillEntry> billEntries) {
        billEntryMap.clear();
        if (Utils.isNotEmpty(billEntries)) {
            for (BillEntry item : billEntries) {
                billEntryMap.put(item.realmGet$customId(), item);
            }
            isDirty = true;
            autoAdjust.setVisibility(View.GONE);
            clearAll.setVisibility(View.VISIBLE);
        }
    }

    private void setBillEntryAdapter() {
        pendingBillsCount.setText("Pending Bills (" + bills.size() + ")");
        // The adapter is told whether any allocation already exists when it is built.
        boolean isBillRequired = Utils.isNotEmpty(billEntryMap) && billEntryMap.size() > 0;
        addBillEntryListAdapter = new AddBillEntryListAdapter(this, bills, billEntryMap, this, isBillRequired);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        billEntryView.setLayoutManager(layoutManager);
        // Stable ids are set before setAdapter because RecyclerView does not allow changing them
        // once the adapter has observers.
        addBillEntryListAdapter.setHasStableIds(true);
        billEntryView.setAdapter(addBillEntryListAdapter);
    }

    private void getBillEntryList() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyName;
        // Receipts are matched against receivable outstandings and payments against payable ones;
        // any other type leaves the search type unset.
        if ("Receipt".equalsIgnoreCase(type)) {
            searchRequest.type = "Receivable";
        } else if ("Payment".equalsIgnoreCase(type)) {
            searchRequest.type = "Payable";
        }
        Outstanding outstanding = OutstandingDao.getAllBySearchRequest(realm, searchRequest);
        bills = new ArrayList<>();
        List<Bill> items = new ArrayList<>();
        if (outstanding != null) {
            if (Utils.isNotEmpty(outstanding.realmGet$bills())) {
                // Working on detached copies lets the sign flip and sorting below change the bills
                // without a Realm write.
                items = realm.copyFromRealm(outstanding.realmGet$bills());
                Collections.sort(items, new Bill.DueDateComparator(false));
            }
        }

        for (Bill bill : items) {
            if (!Utils.isNotEmpty(bill)) continue;
            if (!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                if ("Payment".equalsIgnoreCase(type)) {
                    // Payable amounts are negated so payments work with positive figures, e.g. a
                    // stored -500 becomes 500.
                    bill.realmSet$amount(bill.realmGet$amount() * -1.0);
                }
                bills.add(bill);
                totalAmount = totalAmount + bill.realmGet$amount();
            }
        }

        outstandingAmountView.setTextAmount(totalAmount);
        // With no pending bills the activity is asked to finish, but onCreate still goes on to
        // build the adapter and totals.
        if (!Utils.isNotEmpty(bills)) {
            Toast.makeText(this, "Sorry, no Bills Found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Recomputes totalBillAmount from the map on every change rather than adjusting it in steps,
     * then refreshes the receipt, allocated and on-account figures.
     */
    private void updateTotalAmount() {
        totalBillAmount = 0;
        if (Utils.isNotEmpty(billEntryMap)) {
            for (BillEntry billEntry : billEntryMap.values()) {
                if (Utils.isNotEmpty(billEntry)) {
                    totalBillAmount = totalBillAmount + billEntry.realmGet$amount();
                }
            }
        }

        // Rounding the sum to two decimals removes floating-point leftovers, e.g. 33.333 + 33.333
        // = 66.666 becomes 66.67.
        totalBillAmount = Double.parseDouble(String.format(Locale.US, "%.2f", totalBillAmount));
        if (receiptAmount < totalBillAmount) {
            warningMessageView.setVisibility(View.VISIBLE);
        } else {
            warningMessageView.setVisibility(View.GONE);
        }
        billAmountView.setTextAmount(receiptAmount);
        // The on-account figure goes negative when the bills exceed the receipt; the warning above
        // is shown in that case.
        onAccountAmount.setTextAmount(receiptAmount - totalBillAmount);
        calculateAmountView.setTextAmount(totalBillAmount);
    }

    /**
     * Called by the adapter when the user enters an amount for a bill; an existing entry only
     * marks the screen dirty when its amount actually changes.
     */
    @Override
    public void addBill(final Bill bill, final double enteredBillAmount, final boolean remove) {
        BillEntry billEntry = billEntryMap.get(bill.realmGet$customId());
        if (billEntry != null) {
            if (billEntry.realmGet$amount() != enteredBillAmount) {
                billEntry.realmSet$amount(enteredBillAmount);
                isDirty = true;
            }
        } else {
            billEntry = new BillEntry();
            billEntry.realmSet$customId(bill.realmGet$customId());
            billEntry.realmSet$dueDate(bill.realmGet$dueDate());
            // New entries made here are marked "Agst Ref", unlike entries built by adjust.
            billEntry.realmSet$billType("Agst Ref");
            billEntry.billAmount = bill.realmGet$amount();
            billEntry.realmSet$amount(enteredBillAmount);
            isDirty = true;
        }
        billEntryMap.put(bill.realmGet$customId(), billEntry);
        updateTotalAmount();
    }

    @Override
    public void removeBill(Bill bill) {
        BillEntry billEntry = billEntryMap.remove(bill.realmGet$customId());
        if (billEntry != null) {
            isDirty = true;
        }
        updateTotalAmount();
    }

    /**
     * Shown when the bills add up to less than the receipt; Add returns the result as it stands
     * and Edit Bills keeps the screen open.
     */
    private void showOnAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle("On Account (" + Utils.formatCommaSeparatedDecimalNumber(context, receiptAmount - totalBillAmount) + ") ");
        builder.setMessage("Bills total (" + Utils.formatCommaSeparatedDecimalNumber(context, totalBillAmount) + ") is less than the Receipt amount (" + Utils.formatCommaSeparatedDecimalNumber(context, receiptAmount) + ") so the remaining amount (" + Utils.formatCommaSeparatedDecimalNumber(context, receiptAmount - totalBillAmount) + ") will be added as On Account.");
        builder.setPositiveButton("Add", (dialog, which) -> setResultAndFinishActivity());
        builder.setNegativeButton("Edit Bills", (dialog, which) -> dialog.dismiss());

        alert = builder.create();
        alert.show();
    }

    /**
     * Shown when the bills add up to more than the receipt; it only informs, and the user must
     * lower the allocations or raise the receipt.
     */
    private void showReceiptAmountLessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle("Bill Amount Exceeded");
        builder.setMessage("Total bill amount should not exceed the receipt amount");
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());

        alert = builder.create();
        alert.show();
    }
}

/*
 * Shows the child bills of one parent bill from the current Realm and opens the voucher behind a
 * tapped bill. onCreate reads the bill id, party, type, noise-less flag and end date from the
 * intent extras, loads the bill, stores a leftover bill when the children do not add up to the
 * parent, then fills the list through BillsAdapter. A tap reaches handleBillClick, which either
 * reopens this activity for an "On Account" bill that has children, or searches invoices,
 * transactions or journals by reference number and party and opens a detail screen. The Realm
 * opened in onCreate serves the loading, the leftover write and every search, and is closed in
 * onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.BillsAdapter;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillsListActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.bills_layout)
    public RecyclerView billsRecyclerView;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.bills_total_amount)
    public CustomTextView billsTotalAmount;

    /**
     * Held from onCreate until onDestroy; handleBillClick queries through it, so it must stay open
     * while the list is on screen.
     */
    private Realm realm;
    /**
     * Parent bill whose children are listed; its child list also receives the leftover bill
     * written in onCreate.
     */
    private Bill bill;
    /**
     * partyName and type, with the flag and end date below, are kept so a nested "On Account" bill
     * can be opened with the same extras; selectedCustomId holds the label picked in the chooser
     * dialog.
     */
    private String partyName, type, selectedCustomId;
    private boolean useNoiseLessFields = false;
    /**
     * Field default only: onCreate overwrites it whenever extras exist, and Bundle.getLong gives 0
     * when the key is absent.
     */
    private long endDate = Long.MAX_VALUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bills_list);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Without a current Realm nothing can be loaded, so the app is reset to MainActivity and
        // this screen returns before any lookup.
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        Bundle args = getIntent().getExtras();
        // Stays empty when the intent has no extras, but then bill stays null and the check below
        // finishes the activity.
        String billId = "";
        if (args != null) {
            billId = args.getString("billId");
            partyName = args.getString("partyName");
            type = args.getString("type");
            useNoiseLessFields = args.getBoolean("useNoiseLessFields");
            endDate = args.getLong("endDate");
            // The parent is looked up with the same party, flag and end date used for nested
            // screens, so a child id resolves against the same data set.
            bill = Bill.getBillById(realm, partyName, useNoiseLessFields, endDate, billId);
        }
        // Finishes when the bill is missing or has no children, since there would be nothing to
        // list or total.
        if (bill == null || !Utils.isNotEmpty(bill.realmGet$bills())) {
            finish();
            return;
        }

        // Sums the child amounts and skips null entries. For example, a parent of 1000 with
        // children of 600 and 300 gives a total of 900, so a leftover bill of 100 is stored. The
        // check below compares the decimal values exactly.
        BigDecimal totalFakeBill = BigDecimal.ZERO;
        for (Bill bill : bill.realmGet$bills()) {
            if (bill != null) {
                totalFakeBill = totalFakeBill.add(BigDecimal.valueOf(bill.realmGet$amount()));
            }
        }
        // Store the part of the amount not covered by the child bills as a separate bill in the
        // parent's list, so it is listed and the next open finds the totals equal
        if (totalFakeBill.compareTo(BigDecimal.valueOf(bill.realmGet$amount())) != 0) {
            // A double copy is taken because the transaction lambda can only capture an
            // effectively final value.
            final double finalTotalFakeBill = totalFakeBill.doubleValue();
            // The new bill is added inside a Realm write transaction, which Realm requires for
            // changes to the objects it stores.
            realm.executeTransaction(realm -> {
                Bill fakeBill = new Bill();
                fakeBill.realmSet$customId(bill.realmGet$customId());
                fakeBill.realmSet$description(bill.realmGet$description());
                // The leftover can be negative: a parent of 500 with children totalling 650 stores
                // a bill of -150.
                fakeBill.realmSet$amount(bill.realmGet$amount() - finalTotalFakeBill);
                bill.realmGet$bills().add(fakeBill);
            });
        }
        title.setText(bill.realmGet$customId());
        // The footer shows the parent's own amount, which after the leftover equals the sum of the
        // listed children.
        billsTotalAmount.setAmountWithDecimalIfForced(bill.realmGet$amount());
        setupRecyclerView();
    }

    /**
     * Every menu item, including the home/up arrow, simply closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void setupRecyclerView() {
        // The adapter receives the voucher type and the parent's child list, leftover bill
        // included; taps come back through handleBillClick.
        BillsAdapter realmBillsAdapter = new BillsAdapter(type);
        realmBillsAdapter.updateData(bill.realmGet$bills());
        realmBillsAdapter.setListener(this::handleBillClick);
        billsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        billsRecyclerView.setAdapter(realmBillsAdapter);
    }

    /**
     * Resolves a tapped bill to one voucher: an exact match opens at once, a single candidate
     * opens directly, several candidates go to a chooser dialog, and none shows a toast.
     */
    public void handleBillClick(Bill bill) {
        SearchRequest searchRequest = new SearchRequest();
        // The search key is the bill's reference number as the custom id and this screen's party
        // as the party id.
        searchRequest.customId = bill.realmGet$refNo();
        searchRequest.partyId = partyName;
        // An "On Account" bill (any letter case) with children opens a new instance of this
        // screen, passing the child's customId as billId and the current extras unchanged.
        if ("On Account".equalsIgnoreCase(bill.realmGet$description()) && Utils.isNotEmpty(bill.realmGet$bills())) {
            Intent intent = new Intent(context, BillsListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("partyName", partyName);
            bundle.putBoolean("useNoiseLessFields", useNoiseLessFields);
            bundle.putLong("endDate", endDate);
            bundle.putString("billId", bill.realmGet$customId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (bill.realmGet$type() != null) {
            List<Invoice> invoiceList = new ArrayList<>();
            List<Transaction> transactionList = new ArrayList<>();
            List<Journal> journalList = new ArrayList<>();
            List<String> customIdList = new ArrayList<>();
            if (bill.realmGet$refNo() != null) {
                if ("Sales".equalsIgnoreCase(bill.realmGet$type()) ||
                        "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                    invoiceList = InvoiceDao.getInvoiceByCustomIdAndPartyId(realm, searchRequest);
                    for (Invoice invoice : invoiceList) {
                        // An exact match needs equal type, customType equal to the bill's
                        // customId, the same date and an identical double amount; e.g. a Sales
                        // bill of 1500.0 opens an invoice of total 1500.0 at once, while 1500.01
                        // only becomes a candidate label.
                        if (bill.realmGet$type().equalsIgnoreCase(invoice.realmGet$type()) &&
                                bill.realmGet$amount() == invoice.realmGet$total() && invoice.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) && bill.realmGet$date() == invoice.realmGet$date()) {
                            intentToInvoiceItemDetailActivity(invoice.realmGet$_id());
                            return;
                        }
                        // Label format is customId | date | type | customType | amount; the SELECT
                        // handler rebuilds this same string to find the record, so both places
                        // must stay in step.
                        customIdList.add(invoice.realmGet$customId() + " | " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + " | " + invoice.realmGet$type() + " | " + invoice.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, invoice.realmGet$total()));
                    }
                } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) ||
                        "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                    transactionList = TransactionDao.getTransactionByCustomIdAndPartyId(realm, searchRequest);
                    for (Transaction transaction : transactionList) {
                        if (bill.realmGet$type().equalsIgnoreCase(transaction.realmGet$type()) &&
                                bill.realmGet$amount() == transaction.realmGet$total() && transaction.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) && bill.realmGet$date() == transaction.realmGet$date()) {
                            intentToTransactionBillDetailActivity(transaction.realmGet$_id());
                            return;
                        }
                        customIdList.add(transaction.realmGet$customId() + " | " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.realmGet$date()) + " | " + transaction.realmGet$type() + " | " + transaction.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, transaction.realmGet$total()));
                    }
                } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                    journalList = JournalDao.getJournalByCustomIdAndPartyId(realm, searchRequest);
                    for (Journal journal : journalList) {
                        double total = 0;
                        // A journal's amount is the sum of its party amounts, e.g. parties of 400
                        // and 100 give 500.
                        for (JournalAccount jAccount : journal.realmGet$parties()) {
                            total += jAccount.realmGet$amount();
                        }
                        if (bill.realmGet$type().equalsIgnoreCase(journal.realmGet$type()) &&
                                bill.realmGet$amount() == total && journal.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) && bill.realmGet$date() == journal.realmGet$date()) {
                            intentToJournalDetailActivity(journal.realmGet$_id());
                            return;
                        }
                        customIdList.add(journal.realmGet$customId() + " | " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(journal.realmGet$date()) + " | " + journal.realmGet$type() + " | " + journal.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, total));
                    }
                }

                // One label means the search returned exactly one record, since each record adds
                // one label, so index 0 of that list is the record even though it did not match
                // exactly.
                if (customIdList.size() == 1) {
                    if ("Sales".equalsIgnoreCase(bill.realmGet$type()) ||
                            "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                        intentToInvoiceItemDetailActivity(invoiceList.get(0).realmGet$_id());
                    } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) ||
                            "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                        intentToTransactionBillDetailActivity(transactionList.get(0).realmGet$_id());
                    } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                        intentToJournalDetailActivity(journalList.get(0).realmGet$_id());
                    }
                } else if (customIdList.size() > 1) {
                    // Preset to the first option because the dialog pre-checks index 0, so
                    // pressing SELECT without tapping opens the first record.
                    selectedCustomId = customIdList.get(0);
                    CharSequence[] options = customIdList.toArray(new CharSequence[customIdList.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                    builder.setCancelable(true);
                    builder.setSingleChoiceItems(options, 0, (dialogInterface, i) -> selectedCustomId = options[i].toString());
                    builder.setNegativeButton("CANCEL", (dialogInterface, i) -> dialogInterface.dismiss());

                    // Copies are needed because the lists were reassigned above and a lambda can
                    // only capture effectively final locals.
                    List<Invoice> finalInvoiceList = invoiceList;
                    List<Transaction> finalTransactionList = transactionList;
                    List<Journal> finalJournalList = journalList;
                    builder.setPositiveButton("SELECT", (dialogInterface, i) -> {
                        if (!TextUtils.isEmpty(selectedCustomId)) {
                            if ("Sales".equalsIgnoreCase(bill.realmGet$type()) ||
                                    "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                                for (Invoice invoice : finalInvoiceList) {
                                    // The first record whose rebuilt label equals the selected
                                    // one, ignoring case, is opened; if two records share a label
                                    // the first in the list wins.
                                    if ((invoice.realmGet$customId() + " | " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + " | " + invoice.realmGet$type() + " | " + invoice.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, invoice.realmGet$total())).equalsIgnoreCase(selectedCustomId)) {
                                        intentToInvoiceItemDetailActivity(invoice.realmGet$_id());
                                        break;
                                    }
                                }
                            } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) ||
                                    "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                                for (Transaction transaction : finalTransactionList) {
                                    if ((transaction.realmGet$customId() + " | " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.realmGet$date()) + " | " + transaction.realmGet$type() + " | " + transaction.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, transaction.realmGet$total())).equalsIgnoreCase(selectedCustomId)) {
                                        intentToTransactionBillDetailActivity(transaction.realmGet$_id());
                                        break;
                                    }
                                }
                            } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                                for (Journal journal : finalJournalList) {
                                    double total = 0;
                                    for (JournalAccount jAccount : journal.realmGet$parties()) {
                                        total += jAccount.realmGet$amount();
                                    }
                                    if ((journal.realmGet$customId() + " | " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(journal.realmGet$date()) + " | " + journal.realmGet$type() + " | " + journal.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, total)).equalsIgnoreCase(selectedCustomId)) {
                                        intentToJournalDetailActivity(journal.realmGet$_id());
                                        break;
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(context, "Please select one option", Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.setTitle("Select bill to view details");
                    builder.show();
                } else {
                    // Reached when the search found nothing or the type is none of Sales,
                    // Purchase, Receipt, Payment or Journal.
                    Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens invoice details by record id and tags the request with referral_screen "BillList".
     */
    private void intentToInvoiceItemDetailActivity(final String id) {
        Intent intent = new Intent(context, InvoiceItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("referral_screen", "BillList");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens a receipt or payment by record id.
     */
    private void intentToTransactionBillDetailActivity(final String id) {
        Intent intent = new Intent(context, TransactionBillDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens a journal by record id.
     */
    private void intentToJournalDetailActivity(final String id) {
        Intent intent = new Intent(context, JournalDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

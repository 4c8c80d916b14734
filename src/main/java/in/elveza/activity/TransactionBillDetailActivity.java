/*
 * Loads one accounting voucher by the id passed in the intent from the current company's Realm. It
 * shows the voucher's party or account, date and type, bills, payment instruments, total and
 * narration, and lets the user share or print it. onCreate resolves the transaction and its party
 * or account ledger once and keeps them in fields that every later builder reads: the screen
 * views, the text share, the full-page PDF tables and the thermal receipt. Printing takes two
 * steps. The print callback only records the action and opens a paper-size sheet, and the chosen
 * size then builds the PDF and hands it to the share dialog. The Realm opened in onCreate is
 * closed in onDestroy.
 */
package in.elveza.activity;

import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.TransactionDao;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.PrintTransactionBill;
import in.elveza.pojo.PrintTransactionPaymentDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.PaymentDetail;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.PrintUtilsKt;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.HeaderView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the ShareView listener. Each on...Clicked callback logs the share to analytics and
 * returns the ShareRequest the dialog should use, or null when that call produces nothing to send.
 */
public class TransactionBillDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked {

    /**
     * Intent extra and saved-state key holding the transaction id passed to
     * TransactionDao.getById.
     */
    public static final String ID = "id";
    /**
     * Intent extra naming where the screen was opened from; its only use is the Source value of
     * the Voucher Detail analytics event.
     */
    public static final String SOURCE = "source";

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.company_name)
    public TextView companyName;

    @BindView(R.id.date_custom_type)
    public TextView dateCustomType;

    @BindView(R.id.entered_by)
    public TextView enteredByView;

    @BindView(R.id.entered_by_name)
    public TextView enteredByNameView;

    @BindView(R.id.for_bills)
    public HeaderView forBills;

    @BindView(R.id.bill_layout)
    public LinearLayout billLayout;

    @BindView(R.id.account_container)
    public LinearLayout accountsContainer;

    @BindView(R.id.payment_detail_layout)
    public LinearLayout paymentDetailsLayout;

    @BindView(R.id.gross_total)
    public CustomTextView grossTotal;

    @BindView(R.id.invoice_narration)
    public TextView invoiceNarration;

    @BindView(R.id.narration_container)
    public LinearLayout narrationLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    /**
     * Share dialog, created again on each share-menu tap. The print-size callbacks and forwarded
     * permission results go to the most recent instance, so it must exist before any print size is
     * chosen.
     */
    private ShareView dialogFrag;
    private Transaction transaction;
    /**
     * Looked up only when the voucher has a party id. When found, its name replaces the raw id in
     * the heading, the PDF, the text share and the file name, and its contact supplies the email
     * address.
     */
    private Customer partyLedger;
    /**
     * Looked up only when the voucher has no party id and does have an account id. For vouchers
     * with a party, the account therefore always appears as the raw account id.
     */
    private Customer accountLedger;
    private String id, source;
    private LayerDrawable iconShare;
    /**
     * Records whether the pending request is a PDF share or a print. It starts empty, so
     * performShareAction returns null until onPdfClicked or onPrintClicked sets it.
     */
    private String sharePrintAction = "";
    private CompanyObject companyObject;
    /**
     * Paper size set by the print-size sheet. For thermal widths, its 720 height is replaced by
     * the measured content height before the request is returned.
     */
    private Rectangle pageSize;
    /**
     * Copied from the company's masterNameMigrationPerformed flag. It chooses which form
     * getPartyId and getAccountId return for ledger searches, and in the PDF it makes the party
     * line show the ledger name instead of the raw party id.
     */
    private boolean useNoiseLessFields = false;
    /**
     * Realm for the current company. Every DAO lookup on this screen reads from it, and onDestroy
     * closes it.
     */
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_bill_detail);

        Injector.getComponent().inject(this);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // A restored id takes precedence over the intent. SOURCE is read only alongside the intent
        // id, so a screen restored from saved state logs a null source.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString(ID);
        }

        Bundle extras = getIntent().getExtras();
        if (id == null && extras != null) {
            id = extras.getString(ID);
            source = extras.getString(SOURCE, "");
        }

        // Without an id there is nothing to load, so the app is reset to MainActivity instead of
        // showing an empty screen.
        if (id == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        // Each failed check below shows a toast, finishes and returns early. Nothing after it may
        // run, because the fields it would read stay null.
        companyObject = CompanyObject.getCurrCompany(context);
        this.realm = RealmUtils.getCurrentRealm();
        if (companyObject == null || realm == null) {
            Toast.makeText(context, "Sorry, company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        useNoiseLessFields = companyObject.masterNameMigrationPerformed;
        transaction = TransactionDao.getById(realm, id);
        if (transaction == null) {
            Toast.makeText(context, "Sorry, no bill detail found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A user whose role does not permit this voucher type gets the screen closed before any
        // voucher data is displayed.
        if (!UserRole.isVoucherTypePermitted(this.realm, context, transaction.customType)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_voucher_permission), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Heading is the voucher-number label, a space, then customId, for example the label
        // followed by INV/12.
        title.setText(getResources().getString(R.string.voucher_no)+" "+transaction.customId);

        // The emptiness check uses the raw partyId, but the search uses
        // getPartyId(useNoiseLessFields). CustomerDao.getByName therefore matches whichever id
        // form the company flag selects.
        if (Utils.isNotEmpty(transaction.partyId)) {
            SearchRequest request = new SearchRequest();
            request.partyId = transaction.getPartyId(useNoiseLessFields);
            request.useNoiseLessFields = useNoiseLessFields;
            partyLedger = CustomerDao.getByName(realm, request);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("Source", source);
        Analytics.logEvent("Voucher Detail", map);

        // If no party ledger is found, the company name view keeps its layout text unless the
        // account fallback below sets it.
        if (partyLedger != null) {
            companyName.setText(partyLedger.name);
        }

        // Fallback heading for vouchers without a party: a null or blank partyId with a non-empty
        // accountId looks up the account ledger the same way, and shows its name when found.
        if ((transaction.partyId == null || transaction.partyId.trim().isEmpty()) && Utils.isNotEmpty(transaction.accountId)) {
            SearchRequest request = new SearchRequest();
            request.partyId = transaction.getAccountId(useNoiseLessFields);
            request.useNoiseLessFields = useNoiseLessFields;
            accountLedger = CustomerDao.getByName(realm, request);
            if (accountLedger != null) {
                companyName.setText(accountLedger.name);
            }
        }

        // Date and voucher type joined by a bar, for example the formatted date then " | Receipt".
        dateCustomType.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.date) + " | " + transaction.customType);
        // A tag equal to the postdated string, ignoring case, rewrites the line with the
        // postdated-in-Tally label between the date and the type. Further matching tags only write
        // the same text again.
        if(Utils.isNotEmpty(transaction.tags)){
            for(StringItem tag : transaction.tags) {
                if (tag.val.equalsIgnoreCase(getResources().getString(R.string.postdated))) {
                    dateCustomType.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.date) + "  |  "+getResources().getString(R.string.postdated_in_tally)
                            + " | " + transaction.customType);
                }
            }
        }
        // The entered-by label and value are shown or hidden together, so the label never appears
        // without a name.
        if(Utils.isNotEmpty(transaction.enteredBy)) {
            enteredByView.setVisibility(View.VISIBLE);
            enteredByNameView.setVisibility(View.VISIBLE);
            enteredByNameView.setText(transaction.enteredBy);
        }else{
            enteredByView.setVisibility(View.GONE);
            enteredByNameView.setVisibility(View.GONE);
        }
        // Each bill adds one inflated row to billLayout, and a bill with a null or blank customId
        // is labelled On Account. Rows are only appended, never cleared, so this runs once per
        // created view.
        if (transaction.bills != null && transaction.bills.size() > 0) {
            forBills.setVisibility(View.VISIBLE);
            for (Bill bill : transaction.bills) {
                View dView = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                TextView billName = dView.findViewById(R.id.bill_name);
                CustomTextView billAmount = dView.findViewById(R.id.bill_amount);
                if (bill.customId == null || bill.customId.trim().isEmpty()) {
                    billName.setText("On Account");
                } else {
                    billName.setText(bill.customId);
                }
                billAmount.setTextAmount(bill.amount);

                billLayout.addView(dView);
            }
        } else {
            forBills.setVisibility(View.GONE);
        }

        // One row per payment detail. The account name is the same on every row because it comes
        // from the transaction, not the detail: the account ledger name when resolved, else the
        // raw account id.
        if (transaction.paymentDetails != null && transaction.paymentDetails.size() > 0) {

            for (PaymentDetail paymentDetail : transaction.paymentDetails) {
                accountsContainer.setVisibility(View.VISIBLE);
                View pView = getLayoutInflater().inflate(R.layout.view_payment_detail_item, null, false);
                TextView accountName = pView.findViewById(R.id.account_name);
                CustomTextView transactionValue = pView.findViewById(R.id.transaction_value);
                TextView chequeNo = pView.findViewById(R.id.cheque_no);
                TextView date = pView.findViewById(R.id.date);
                TextView mode = pView.findViewById(R.id.mode);
                TextView bankName = pView.findViewById(R.id.bank_name);
                TextView branch = pView.findViewById(R.id.branch);

                if (transaction.accountId != null && !transaction.accountId.trim().isEmpty()) {
                    accountName.setVisibility(View.VISIBLE);
                    if (accountLedger != null) {
                        accountName.setText(accountLedger.name);
                    } else {
                        accountName.setText(transaction.accountId);
                    }
                } else {
                    accountName.setVisibility(View.GONE);
                }

                transactionValue.setTextAmount(paymentDetail.amount);

                // Builds the instrument line. Type Cheque with number 123 gives "Cheque | No:
                // 123", and a number without a type gives " | No: 123". The trimmed check hides
                // the view when both are blank.
                StringBuilder chequeNumberBuilder = new StringBuilder();
                if (paymentDetail.transactionType != null && !paymentDetail.transactionType.trim().isEmpty()) {
                    chequeNumberBuilder.append(paymentDetail.transactionType);
                }

                if (paymentDetail.chequeNumber != null && !paymentDetail.chequeNumber.trim().isEmpty()) {
                    chequeNumberBuilder.append(" | No: ");
                    chequeNumberBuilder.append(paymentDetail.chequeNumber);
                }

                if (!chequeNumberBuilder.toString().trim().isEmpty()) {
                    chequeNo.setVisibility(View.VISIBLE);
                    chequeNo.setText(chequeNumberBuilder);
                } else {
                    chequeNo.setVisibility(View.GONE);
                }

                // Dates of zero or less count as absent. With both dates set the text reads "Chq
                // Date: <instrument date> | Bank Date: <bankers date>".
                StringBuilder chequeDate = new StringBuilder();
                if (paymentDetail.instrumentDate > 0) {
                    chequeDate.append("Chq Date: ");
                    chequeDate.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(paymentDetail.instrumentDate));
                    chequeDate.append(" | ");
                }
                if (paymentDetail.bankersDate > 0) {
                    chequeDate.append("Bank Date: ");
                    chequeDate.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(paymentDetail.bankersDate));
                }

                if (!chequeDate.toString().trim().isEmpty()) {
                    date.setVisibility(View.VISIBLE);
                    date.setText(chequeDate.toString());
                } else {
                    date.setVisibility(View.GONE);
                }

                // Mode, bank and branch are each shown with their prefix only when non-blank,
                // otherwise hidden, so an inflated row never shows an empty labelled line.
                if (paymentDetail.transferMode != null && !paymentDetail.transferMode.trim().isEmpty()) {
                    mode.setVisibility(View.VISIBLE);
                    mode.setText(String.format("Mode: %s", paymentDetail.transferMode));
                } else {
                    mode.setVisibility(View.GONE);
                }

                if (paymentDetail.bankName != null && !paymentDetail.bankName.trim().isEmpty()) {
                    bankName.setVisibility(View.VISIBLE);
                    bankName.setText(String.format("Bank: %s", paymentDetail.bankName));
                } else {
                    bankName.setVisibility(View.GONE);
                }

                if (paymentDetail.bankBranchName != null && !paymentDetail.bankBranchName.trim().isEmpty()) {
                    branch.setVisibility(View.VISIBLE);
                    branch.setText(String.format("Branch: %s", paymentDetail.bankBranchName));
                } else {
                    branch.setVisibility(View.GONE);
                }

                paymentDetailsLayout.addView(pView);
            }

        } else {
            // With no payment details, one row still shows the account and the voucher total with
            // every instrument field hidden, so the section always has exactly one row.
            View dView = getLayoutInflater().inflate(R.layout.view_payment_detail_item, null, false);
            TextView accountName = dView.findViewById(R.id.account_name);
            CustomTextView transactionValue = dView.findViewById(R.id.transaction_value);
            TextView chequeNo = dView.findViewById(R.id.cheque_no);
            TextView date = dView.findViewById(R.id.date);
            TextView mode = dView.findViewById(R.id.mode);
            TextView bankName = dView.findViewById(R.id.bank_name);
            TextView branch = dView.findViewById(R.id.branch);

            if (transaction.accountId != null && !transaction.accountId.trim().isEmpty()) {
                accountName.setVisibility(View.VISIBLE);
                if (accountLedger != null) {
                    accountName.setText(accountLedger.name);
                } else {
                    accountName.setText(transaction.accountId);
                }
            } else {
                accountName.setVisibility(View.GONE);
            }

            transactionValue.setTextAmount(transaction.total);

            chequeNo.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
            mode.setVisibility(View.GONE);
            bankName.setVisibility(View.GONE);
            branch.setVisibility(View.GONE);

            paymentDetailsLayout.addView(dView);
        }

        // Gross total always shows transaction.total, whatever the bill or payment amounts add up
        // to.
        grossTotal.setTextAmount(transaction.total);

        // Narration block appears only for a non-blank description.
        if (transaction.description != null && !transaction.description.trim().isEmpty()) {
            narrationLayout.setVisibility(View.VISIBLE);
            invoiceNarration.setText(transaction.description);
        } else {
            narrationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // The share icon is cast to LayerDrawable, so the menu_share icon must be a layer-list for
        // BadgeDrawable to draw on it. The badge is turned on here and turned off once share is
        // tapped.
        iconShare = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
        BadgeDrawable.showBadge(TransactionBillDetailActivity.this, iconShare, BadgeDrawable.TRANSACTION_BILL_DETAIL_ACTIVITY_SHARE_ICON, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // The share dialog offers only PDF and TEXT, and this activity is passed as both of
            // its listeners.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<String> shareOptions = new ArrayList<>();
            shareOptions.add(Constants.PDF);
            shareOptions.add(Constants.TEXT);
            dialogFrag = ShareView.newInstance(shareOptions);
            dialogFrag.setListeners(this, this);
            dialogFrag.show(ft, "dialog");
            BadgeDrawable.showBadge(TransactionBillDetailActivity.this, iconShare, BadgeDrawable.TRANSACTION_BILL_DETAIL_ACTIVITY_SHARE_ICON, false);
        } else {
            // Any other item, including the toolbar's up arrow, closes the screen, and every item
            // is reported as handled.
            finish();
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Only the id is saved; onCreate reloads the transaction and ledgers from Realm using it.
        outState.putString(ID, id);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onDestroy() {
        // Realm is closed before the superclass teardown; no Realm-backed field may be used after
        // this point.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Builds a one-row, six-column strip: No. label, voucher number, an empty cell spanning two
     * columns, Dated label and the formatted date. The relative widths 10+15+20+20+15+20 sum to
     * 100. The six cells, with the blank counting twice through its colspan, fill exactly one row.
     * Every border is zeroed, so the strip prints as plain text above the body.
     */
    private PdfPTable setDateNumberHeader() throws DocumentException {
        PdfPTable pdfPTable = new PdfPTable(6);
        pdfPTable.setWidthPercentage(100);
        pdfPTable.setWidths(new int[]{10, 15, 20, 20, 15, 20});
        pdfPTable.setPaddingTop(20.0f);

        // NUMBER...
        PdfPCell pdfPCell = new PdfPCell(new Phrase("No.  : ", ShareUtils.getLabelFont()));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(5.0f);
        pdfPCell.setBorderWidthRight(0.0f);
        pdfPCell.setBorderWidthTop(0.0f);
        pdfPCell.setBorderWidthBottom(0.0f);
        pdfPCell.setBorderWidthLeft(0.0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase(transaction.customId));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthRight(0.0f);
        pdfPCell.setBorderWidthTop(0.0f);
        pdfPCell.setBorderWidthBottom(0.0f);
        pdfPCell.setBorderWidthLeft(0.0f);
        pdfPCell.setPaddingLeft(5.0f);
        pdfPTable.addCell(pdfPCell);

        // Empty spacer with colspan 2, separating the number pair from the date pair.
        pdfPCell = new PdfPCell();
        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setColspan(2);
        pdfPCell.setBorderWidthRight(0.0f);
        pdfPCell.setBorderWidthTop(0.0f);
        pdfPCell.setBorderWidthBottom(0.0f);
        pdfPCell.setBorderWidthLeft(0.0f);
        pdfPTable.addCell(pdfPCell);

        // DATED...
        pdfPCell = new PdfPCell(new Phrase("Dated  : ", ShareUtils.getLabelFont()));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(5.0f);
        pdfPCell.setBorderWidthRight(0.0f);
        pdfPCell.setBorderWidthTop(0.0f);
        pdfPCell.setBorderWidthBottom(0.0f);
        pdfPCell.setBorderWidthLeft(0.0f);
        pdfPTable.addCell(pdfPCell);
        pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.date)));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(5.0f);
        pdfPCell.setBorderWidthRight(0.0f);
        pdfPCell.setBorderWidthTop(0.0f);
        pdfPCell.setBorderWidthBottom(0.0f);
        pdfPCell.setBorderWidthLeft(0.0f);
        pdfPTable.addCell(pdfPCell);

        return pdfPTable;
    }

    /**
     * Builds the voucher body as a two-column table, 70 percent particulars and 30 percent amount.
     * Cells are added in left/right pairs so each pair forms one row. Left cells keep only their
     * right border and right cells only their left border, which draws a single vertical divider
     * down the table. Sections run: account and party with total, bills, Through account and
     * instruments, On Account of narration, amount in words, boxed total, signatures.
     */
    private PdfPTable setPdfBody() throws DocumentException {

        PdfPTable pdfPTable = new PdfPTable(2);
        pdfPTable.setWidthPercentage(100);
        pdfPTable.setWidths(new int[]{70, 30});
        pdfPTable.setPaddingTop(10.0f);

        // Header cells keep their top and bottom borders, so the column titles print as a ruled
        // band.
        PdfPCell pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Particulars"));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(10.0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Amount"));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthRight(0f);
        pdfPCell.setPaddingRight(5.0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Account :"));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        // With the flag set and a party ledger found, its name replaces the raw party id on the
        // party line.
        String party_id = transaction.partyId;
        if (useNoiseLessFields && partyLedger != null) {
            party_id = partyLedger.name;
        }

        pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(party_id));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(10.0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        // The voucher total sits opposite the party name in the amount column.
        pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(context, transaction.total, false)));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingRight(5.0f);
        pdfPCell.setBorderWidthRight(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        // Each bill becomes one left-column line with a blank right cell. Description Goods,
        // number B-7 and amount 1500 give "Goods B-7  " followed by the formatted 1500, so the
        // bill amount stays inside the particulars column.
        for (Bill bill : transaction.bills) {

            String bills = "";
            if (Utils.isNotEmpty(bill.description)) {
                bills = bills + bill.description + " ";
            }
            if (Utils.isNotEmpty(bill.customId)) {
                bills = bills + bill.customId + "  ";
            }

            String amount = bills + Utils.formatCommaSeparatedDecimalNumber(context, bill.amount, false);
            pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(amount));
            pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
            pdfPCell.setPaddingLeft(15.0f);
            pdfPCell.setBorderWidthLeft(0f);
            pdfPCell.setBorderWidthTop(0f);
            pdfPCell.setBorderWidthBottom(0f);
            pdfPTable.addCell(pdfPCell);

            pdfPCell = addBlankRightCell();
            pdfPTable.addCell(pdfPCell);
        }

        // Two blank rows of spacing before the Through section.
        pdfPCell = addBlankLeftCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankLeftCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Through :"));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        // Through value is the account ledger name, else the raw account id, else a single space
        // when there is no account id.
        if (transaction.accountId != null) {
            if (accountLedger != null) {
                pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(accountLedger.name));
            } else {
                pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(transaction.accountId));
            }
        } else {
            pdfPCell = new PdfPCell(new Phrase(" "));
        }
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(10.0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        // All payment details are joined into one cell. Within a detail, the instrument date,
        // bank, branch and mode each start a new line, for example "Cheque | No: 12", then "Check
        // Date: <d1> | Bank Date: <d2>", the bank, the branch and "Mode: NEFT".
        StringBuilder paymentDetailBuilder = new StringBuilder();
        for (PaymentDetail paymentDetail : transaction.paymentDetails) {

            if (Utils.isNotEmpty(paymentDetail.transactionType))
                paymentDetailBuilder.append(paymentDetail.transactionType);
            if(paymentDetail.chequeNumber != null && !paymentDetail.chequeNumber.trim().isEmpty()) {
                paymentDetailBuilder.append(" | No: ");
                paymentDetailBuilder.append(paymentDetail.chequeNumber);
            }
            if (paymentDetail.instrumentDate > 0) {
                paymentDetailBuilder.append("\n");
                paymentDetailBuilder.append("Check Date: ");
                paymentDetailBuilder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(paymentDetail.instrumentDate));
            }
            if (paymentDetail.bankersDate > 0) {
                paymentDetailBuilder.append(" | ");
                paymentDetailBuilder.append("Bank Date: ");
                paymentDetailBuilder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(paymentDetail.bankersDate));
            }
            if(paymentDetail.bankName != null && !paymentDetail.bankName.trim().isEmpty()) {
                paymentDetailBuilder.append("\n");
                paymentDetailBuilder.append(paymentDetail.bankName);
            }
            if(paymentDetail.bankBranchName != null && !paymentDetail.bankBranchName.trim().isEmpty()) {
                paymentDetailBuilder.append("\n");
                paymentDetailBuilder.append(paymentDetail.bankBranchName);
            }
            if (Utils.isNotEmpty(paymentDetail.transferMode)) {
                paymentDetailBuilder.append("\n");
                paymentDetailBuilder.append("Mode: " + paymentDetail.transferMode);
            }
        }

        // An empty builder produces an empty phrase, so the row is still added and the pairing of
        // cells holds.
        if (Utils.isNotEmpty(paymentDetailBuilder)) {
            pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(String.valueOf(paymentDetailBuilder)));
        } else {
            pdfPCell = new PdfPCell(new Phrase(""));
        }
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(10.0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankLeftCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("On Account of :"));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        // Narration prints as given, or a single space when the description is null.
        if (transaction.description != null) {
            pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(transaction.description));
        } else {
            pdfPCell = new PdfPCell(new Phrase(" "));
        }
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(10.0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankLeftCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankLeftCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getLabelPhrase("Amount (in words) :"));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        // AmountInWordsHelper spells out transaction.total, the same figure printed in the boxed
        // total below.
        pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(AmountInWordsHelper.INSTANCE.convert(context, transaction.total)));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingLeft(10.0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = addBlankRightCell();
        pdfPTable.addCell(pdfPCell);

        // Closing total row: a blank left cell, then the total in a cell that keeps its top,
        // bottom and left borders, which boxes the figure.
        pdfPCell = addBlankLeftCell();
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(Utils.formatCommaSeparatedDecimalNumber(context, transaction.total, false)));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthRight(0f);
        pdfPCell.setPaddingRight(5.0f);
        pdfPTable.addCell(pdfPCell);

        // Left signature cell reads Receiver's Signature only for Payment vouchers, ignoring case;
        // otherwise a space keeps the row. Both signature cells use 40 points of top padding to
        // leave room for signing.
        String sign = " ";
        if ("Payment".equalsIgnoreCase(transaction.type)) {
            sign = "Receiver's Signature";
        }

        pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(sign));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthRight(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setPaddingTop(40.0f);
        pdfPTable.addCell(pdfPCell);

        sign = "Authorized Signatory";
        pdfPCell = new PdfPCell(ShareUtils.getSmallFontPhrase(sign));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setBorderWidthRight(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setPaddingTop(40.0f);
        pdfPTable.addCell(pdfPCell);

        return pdfPTable;
    }

    /**
     * Blank filler for the left column. A single-space phrase gives the row height, and only the
     * right border is kept so the column divider continues.
     */
    private PdfPCell addBlankLeftCell() {
        PdfPCell pdfPCell = new PdfPCell(new Phrase(" "));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingRight(5.0f);
        pdfPCell.setBorderWidthLeft(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        return pdfPCell;
    }

    /**
     * Blank filler for the right column, keeping only its left border so it lines up with the
     * divider drawn by the left cells.
     */
    private PdfPCell addBlankRightCell() {
        PdfPCell pdfPCell = new PdfPCell(new Phrase(" "));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        pdfPCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfPCell.setPaddingRight(5.0f);
        pdfPCell.setBorderWidthRight(0f);
        pdfPCell.setBorderWidthTop(0f);
        pdfPCell.setBorderWidthBottom(0f);
        return pdfPCell;
    }

    /**
     * Builds the full-page voucher request for a PDF share or print; any other action yields null.
     * Slashes are removed from the voucher number because it goes into the file name, so INV/12
     * becomes INV12. For PRINT the request also sets printFile.
     */
    private ShareRequest performShareAction() {

        ShareRequest request = new ShareRequest();

        String customId = "";
        if (Utils.isNotEmpty(transaction.customId)) {
            customId = transaction.customId;
        }

        customId = customId.replace("/", "");
        // companyObject is non-null here because onCreate finishes the screen when it is missing.
        String companyName = companyObject.name;
        if (sharePrintAction == null) return null;

        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {

            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                request.printFile = true;
            }
            // Subject example: type Receipt and number INV12 give "Receipt INV12 (<company
            // name>)". The phone list is left null for the PDF request.
            request.subject = transaction.type + " " + customId + " (" + companyName + ")";
            request.extraText = getExtraText(customId);
            request.fileName = getFileName(customId);
            request.fileHeader = getHeader();
            request.elements = getElements();
            request.numbers = null;
            request.extraEmail = getExtraEmail();

            return request;
        }

        return null;

    }

    /**
     * Header is the company block from CompanyObject.getCompanyData for the voucher's company
     * GSTIN, then a new line and, for example, "Receipt Voucher ".
     */
    private String getHeader() {
        String header = CompanyObject.getCompanyData(realm, this.companyObject, transaction.getCompanyGstIn());
        header = header + "\n" + transaction.type + " Voucher ";
        return header;
    }

    /**
     * Two centred blank lines placed between the number/date strip and the body table.
     */
    private Paragraph getSpace() {
        Paragraph p = new Paragraph("\n\n");
        p.setAlignment(Element.ALIGN_CENTER);
        return p;
    }

    /**
     * Elements are ordered strip, spacer, body. If either table builder throws, the stack trace is
     * printed and null is returned, because the array is never assigned.
     */
    private Element[] getElements() {
        Element[] elements = null;
        try {
            elements = new Element[]{setDateNumberHeader(), getSpace(), setPdfBody()};
        } catch (Exception e) {
            e.printStackTrace();
            return elements;
        }

        return elements;
    }

    /**
     * Party part falls back from the ledger name to the raw party id, then to the voucher type,
     * then to TransactionFile. With no party and type Receipt, number INV12 gives
     * "Receipt-INV12-<formatted date>.pdf".
     */
    private String getFileName(String customId) {

        String potentialPartyName = null;
        if (partyLedger != null) {
            potentialPartyName = partyLedger.name;
        } else {
            potentialPartyName = transaction.partyId;
        }

        if(potentialPartyName ==null){
            if(Utils.isNotEmpty(transaction.type)){
                potentialPartyName = transaction.type;
            } else {
                potentialPartyName = "TransactionFile";
            }
        }

        return potentialPartyName + "-" + customId + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.date) + ".pdf";
    }

    /**
     * Email-style body naming the voucher type and the slash-free voucher number.
     */
    private String getExtraText(String customId) {
        String description = "Dear Sir/Madam,\n\nPlease find the attached " + transaction.type + " of bill no: " + customId + " for your reference. Please let me know if you need further details.";

        return description;
    }

    /**
     * Email comes only from the resolved party ledger's contact; without a ledger, contact or
     * email the request carries null.
     */
    private String getExtraEmail() {
        String email = null;
        if (partyLedger != null && partyLedger.contact != null && partyLedger.contact.email != null) {
            email = partyLedger.contact.email;
        }
        return email;
    }

    /**
     * Text share uses the voucher type as subject and the formatted summary as body. Phone numbers
     * come from Customer.getPhoneNumbers with the raw partyId, not the flag-selected form.
     */
    private ShareRequest shareData() {
        ShareRequest request = new ShareRequest();
        request.subject = transaction.type;
        request.extraText = formatShareBillData();
        request.extraEmail = getExtraEmail();
        request.numbers = Customer.getPhoneNumbers(transaction.partyId, realm);

        return request;
    }

    /**
     * Plain-text summary. Bill number, date and party name come first, then one line per bill such
     * as "Desc: Goods | No: B-7 | Amount: <amount>". The Through and On Account of sections follow
     * when present, and the gross total always comes last. It uses the voucher number as stored,
     * slashes included.
     */
    private String formatShareBillData() {
        String partyName = transaction.partyId;
        if (partyLedger != null) {
            partyName = partyLedger.name;
        }
        StringBuilder text = new StringBuilder();
        text.append("Bill No: ");
        text.append(transaction.customId);
        text.append("\n");
        text.append("Date: ");
        text.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.date));
        text.append("\n");
        text.append("Party name: ");
        text.append(partyName);
        text.append("\n\n");
        if (Utils.isNotEmpty(transaction.bills)) {
            text.append("BILLS");
            text.append("\n\n");
            for(Bill bill : transaction.bills) {
                if (Utils.isNotEmpty(bill.description)) {
                    text.append("Desc: ");
                    text.append(bill.description);
                    text.append(" | ");
                }
                if (Utils.isNotEmpty(bill.customId)) {
                    text.append("No: ");
                    text.append(bill.customId);
                    text.append(" | ");
                }
                text.append("Amount: ");
                text.append(Utils.formatCommaSeparatedDecimalNumber(context, bill.amount));
                text.append("\n");
            }
        }

        // Through line prefers the account ledger name, else the raw account id; it is left out
        // when accountId is empty.
        if (Utils.isNotEmpty(transaction.accountId)) {
            if (accountLedger != null) {
                text.append("\n\n");
                text.append("Through: ");
                text.append(accountLedger.name);
            } else {
                text.append("\n\n");
                text.append("Through: ");
                text.append(transaction.accountId);
            }
        }

        if (Utils.isNotEmpty(transaction.description)) {
            text.append("\n\n");
            text.append("On Account of: ");
            text.append(transaction.description);
        }

        text.append("\n\n");
        text.append("GROSS TOTAL: ");
        text.append(Utils.formatCommaSeparatedDecimalNumber(context, transaction.total));
        text.append("\n\n");

        return text.toString();
    }

    @Override
    public ShareRequest onPdfClicked() {
        // The action is recorded before building, because performShareAction branches on
        // sharePrintAction.
        Analytics.logShareEvent(transaction.type, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        // Text sharing leaves sharePrintAction untouched, so a later print still needs
        // onPrintClicked to set it.
        Analytics.logShareEvent(transaction.type, "TEXT");
        return shareData();
    }

    @Override
    public ShareRequest onCsvClicked() {
        // CSV is not among the options this screen passes to ShareView, so nothing is built.
        return null;
    }

    @Override
    public ShareRequest onPrintClicked() {
        // Returns null because printing happens later: the size sheet's callbacks build the
        // request and pass it to dialogFrag.printPdfForAsync, and they check that sharePrintAction
        // is still PRINT.
        Analytics.logShareEvent(transaction.type, "PRINT");
        sharePrintAction = Constants.PRINT;

        choosePrintOption();//chooses paper size for printing

        return null;

    }

    /**
     * The sheet is shown only while the activity runs and before its state is saved, since showing
     * a fragment after that would throw. Each callback sets pageSize first and prints only if the
     * action is still PRINT. A4 uses the full-page layout; the 2, 3 and 4 inch sizes use the
     * receipt layout.
     */
    private void choosePrintOption() {
        if (Utils.isActivityRunning(TransactionBillDetailActivity.this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.isStateSaved()) return;

            ListPrintSizeBottomSheetFragment printSizeFragment = ListPrintSizeBottomSheetFragment.getInstance();
            printSizeFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                @Override
                public void a4SizePrint() {
                    // A4 size is recorded, but the full-page request built by performShareAction
                    // carries no pageSize from this class.
                    pageSize = new Rectangle(PageSize.A4);
                    if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                        dialogFrag.printPdfForAsync(performShareAction());
                    Analytics.logPrintEvent(transaction.type, "A4");
                }

                @Override
                public void twoInchSizePrint() {
                    // Thermal widths 144, 216 and 288 points are 2, 3 and 4 inches at 72 points
                    // per inch. The 720 height is only a placeholder until
                    // performShareActionForBTPrinter measures the content.
                    pageSize = new Rectangle(144f, 720f);
                    if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                        dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                    Analytics.logPrintEvent(transaction.type, "2Inch");
                }

                @Override
                public void threeInchSizePrint() {
                    pageSize = new Rectangle(216f, 720f);
                    if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                        dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                    Analytics.logPrintEvent(transaction.type, "3Inch");
                }

                @Override
                public void fourInchSizePrint() {
                    pageSize = new Rectangle(288f, 720f);
                    if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                        dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                    Analytics.logPrintEvent(transaction.type, "4Inch");
                }
            });
            printSizeFragment.show(fm, ListPrintSizeBottomSheetFragment.class.getSimpleName());
        }
    }

    /**
     * Builds the thermal receipt request, and only for a pending print. customId stays empty when
     * Utils.matchFoundForCustomId reports a match. Payment details map to type, instrument number
     * and date, and bills to type, number and amount. Null entries are skipped.
     */
    private ShareRequest performShareActionForBTPrinter() {
        if (!Constants.PRINT.equalsIgnoreCase(sharePrintAction)) return null;

        ShareRequest request = new ShareRequest();
        String customId = "";
        if (Utils.isNotEmpty(transaction.customId)) {
            if (!Utils.matchFoundForCustomId(transaction.customId)) {
                customId = transaction.customId;
            }
        }

        customId = customId.replace("/", "");
        boolean isPayment = "Payment".equalsIgnoreCase(transaction.type);
        List<PrintTransactionPaymentDetails> paymentDetails = new ArrayList<>();
        List<PrintTransactionBill> billList = new ArrayList<>();

        if (Utils.isNotEmpty(transaction.paymentDetails)) {
            for (PaymentDetail paymentDetail : transaction.paymentDetails) {
                if (paymentDetail != null) {
                    PrintTransactionPaymentDetails printTransactionPaymentDetails = new PrintTransactionPaymentDetails(paymentDetail.transactionType, paymentDetail.instrumentNumber, paymentDetail.instrumentDate);
                    paymentDetails.add(printTransactionPaymentDetails);
                }
            }
        }

        if (Utils.isNotEmpty(transaction.bills)) {
            for (Bill bill : transaction.bills) {
                if (bill != null) {
                    PrintTransactionBill printTransactionBill = new PrintTransactionBill(bill.type, bill.customId, bill.amount);
                    billList.add(printTransactionBill);
                }
            }
        }

        // Content width leaves 32 points of margin in total; a 3-inch page of 216 gives 184.
        float elementWidth = pageSize.getWidth() - 32f;
        request.printFile = true;
        // printFile is set before getThermalPrinterShareRequest runs, and header, subject, text
        // and file name are assigned after it.
        ShareRequest.getThermalPrinterShareRequest(request);
        request.fileHeader = getFileHeaderForBTPrinter();
        request.subject = getSubject(customId);
        request.extraText = getExtraText(customId);
        request.fileName = getFileName(customId);

        // PrintUtilsKt lays out the receipt for the given width and returns both the elements and
        // their total table height.
        TableInfo tableInfo = PrintUtilsKt.getElementsForBTPrinter(context, realm, companyObject,
                transaction.type, isPayment, customId, transaction.date,
                paymentDetails, transaction.partyId, transaction.total, billList,
                transaction.description, elementWidth);
        // Page height is the table height plus the miscellaneous and new-line heights for this
        // width, so the roll page ends where the content does.
        float totalHeight = tableInfo.getTableHeight() + (Utils.calculateMiscellaneousHeight(context, elementWidth) + Utils.addNewLineHeight(elementWidth));
        // pageSize is replaced with the measured size; the next print resets it from the chosen
        // size callback before this method runs again.
        pageSize = new Rectangle(pageSize.getWidth(), totalHeight);
        request.elements = tableInfo.getElements().toArray(new Element[0]);
        request.pageSize = pageSize;
        request.extraEmail = getExtraEmail();
        request.numbers = null;

        return request;
    }

    private String getFileHeaderForBTPrinter() {
        // Receipt title is PAYMENT for Payment vouchers, ignoring case, and RECEIPT for every
        // other type.
        String sign = "RECEIPT";
        if ("Payment".equalsIgnoreCase(transaction.type)) {
            sign = "PAYMENT";
        }
        return sign;
    }

    /**
     * Blank parts are skipped. Type Payment with an empty number gives "Payment (<company name>)",
     * and with number 12 it gives "Payment 12 (<company name>)". The company name must be non-null
     * because it is trimmed.
     */
    private String getSubject(final String customId) {
        String companyName = companyObject.name;

        String type = transaction.type;
        if (!customId.trim().isEmpty()) {
            type = type + " " + customId;
        }

        if (!companyName.trim().isEmpty()) {
            type = type + " (" + companyName + ")";
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so the share dialog also receives them. Nothing is forwarded until
        // a share-menu tap has created the dialog.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

/*
 * Shows the vouchers of one party, filtered by a SearchRequest, together with their total and the
 * date range. From this screen the user can change the dates, open party info or a ledger report,
 * open one voucher's detail, and export the list. onCreate restores or reads the request, party
 * name and source, opens a Realm and resolves the party id. refreshView then queries the total and
 * the rows and copies the rows into transactionList. Date changes arrive over the Otto bus while
 * the activity is resumed and rerun refreshView with the new dates, and the PDF, CSV and print
 * exports read that same transactionList.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.TransactionDetailAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.TransactionDao;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Acts as the adapter's row click listener, opening the bill detail for a tapped voucher. It is
 * also ShareView's callback, building a ShareRequest for the format the user picks.
 */
public class TransactionDetailActivity extends ActivityBase implements TransactionDetailAdapter.CustomerPaymentAndReceiptItemClickListener, ShareView.OnSharePrintClicked {
    /**
     * These keys are used both for the launching intent's extras and for saved instance state, so
     * a recreated activity reads its values back under the same names.
     */
    public static final String REQUEST = "request";
    public static final String PARTY_NAME = "partyName";
    public static final String SOURCE = "source";
    /**
     * Screen name passed to Analytics with each print, PDF or CSV event.
     */
    private static final String TRANSACTION_LIST_DETAIL_SCREEN = "transaction_detail_list";
    @BindView(R.id.customer_transaction_layout)
    public RecyclerView customerTransactionRecyclerView;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @Inject
    public Bus bus;
    @BindView(R.id.customer_transaction_amount)
    public CustomTextView customerTransactionAmount;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    /**
     * Date filter key handed to DateFilterView when the calendar opens. It starts from
     * Utils.getDateFilterKey and is replaced by the key carried on each filter event.
     */
    private String key;
    private SearchRequest request;
    private String partyName;
    private String source;
    /**
     * Unmanaged copy of the latest query result, read by both the adapter and the export builders.
     */
    private List<Transaction> transactionList;
    private Realm realm;
    private TransactionDetailAdapter transactionDetailAdapter;
    private ShareView dialogFrag;
    /**
     * Format chosen in the share dialog (PDF, CSV or PRINT). The click callbacks set it just
     * before performShareAction reads it.
     */
    private String sharePrintAction;
    /**
     * Menu icons are kept so that each one's badge can be hidden when its item is tapped.
     */
    private LayerDrawable iconInfo;
    private LayerDrawable iconCalender;
    private LayerDrawable iconLedgerReport;
    private LayerDrawable iconShare;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        // Saved state takes priority. The intent extras are read only when no request was
        // restored, so a date filter changed before recreation is not reset to the launch values.
        if (savedInstanceState != null) {
            request = savedInstanceState.getParcelable(REQUEST);
            partyName = savedInstanceState.getString(PARTY_NAME);
            source = savedInstanceState.getString(SOURCE, "");
        }

        Bundle bundle = getIntent().getExtras();
        if (request == null && bundle != null) {
            request = bundle.getParcelable(REQUEST);
            partyName = bundle.getString(PARTY_NAME);
            source = bundle.getString(SOURCE, "");
        }

        realm = RealmUtils.getCurrentRealm();

        // Without a request, an open Realm or a party name nothing can be queried, so the screen
        // returns to MainActivity and stops before any view setup.
        if (request == null || realm == null || partyName == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        key = Utils.getDateFilterKey(context);
        // The party is looked up by its display name, passed as partyId on a separate request so
        // the screen's own request is not altered by the lookup.
        SearchRequest customerFetchRequest = new SearchRequest();
        customerFetchRequest.partyId = partyName;

        Customer customer = CustomerDao.getByName(realm, customerFetchRequest);

        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // Once the company's master-name migration has run, queries match on noise-less fields, so
        // partyId is swapped for the customer's noise-less name. If no customer is found, the
        // display name stays as partyId.
        request.useNoiseLessFields = currCompany.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields && customer != null) {
            request.partyId = customer.realmGet$noiseLessName();
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The toolbar's own title is blanked because the party name goes into the separate
            // title view.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        title.setText(partyName);

        // Utils.secureWindow is applied only for users without share permission.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }

        // The adapter starts empty and is attached before refreshView, which then hands it the
        // loaded rows through setResult.
        transactionDetailAdapter = new TransactionDetailAdapter(context, new ArrayList<>(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        customerTransactionRecyclerView.setLayoutManager(mLayoutManager);
        customerTransactionRecyclerView.setAdapter(transactionDetailAdapter);
        refreshView();
        if (request != null) {
            CleverTapService.logVoucherListEvent(request.type);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        // Two menu resources are inflated into one menu. The four items looked up below must come
        // from them, and each icon must be a LayerDrawable or the casts throw.
        menuInflater.inflate(R.menu.menu_ledger_voucher_list, menu);
        menuInflater.inflate(R.menu.menu_share, menu);

        iconInfo = (LayerDrawable) menu.findItem(R.id.menu_info).getIcon();
        // Passing true shows the item's badge when the menu is built, and each item handler below
        // passes false for its own icon once tapped.
        BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_INFO_ICON, true);

        iconCalender = (LayerDrawable) menu.findItem(R.id.action_calendar).getIcon();
        BadgeDrawable.showBadge(this, iconCalender, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_CALENDER_ICON, true);

        iconLedgerReport = (LayerDrawable) menu.findItem(R.id.menu_ledger_report).getIcon();
        BadgeDrawable.showBadge(this, iconLedgerReport, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_LEDGER_REPORT_ICON, true);

        iconShare = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_SHARE_ICON, true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handled items return true. Any other item, including the toolbar's home button, falls
        // through to finish().
        switch (item.getItemId()) {
            case R.id.action_calendar: {
                // The chosen range does not come back as a return value; it arrives later as an
                // OnTimeFilterSubmit event on the bus.
                DateFilterView.openDateFilterDialog(key, this);
                BadgeDrawable.showBadge(this, iconCalender, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_CALENDER_ICON, false);
                return true;
            }
            case R.id.menu_info: {
                // The bottom sheet is shown only while the activity runs and its state is not yet
                // saved, because committing a fragment after onSaveInstanceState throws
                // IllegalStateException. The badge is hidden in either case.
                if (Utils.isActivityRunning(this)) {
                    final FragmentManager fm = getSupportFragmentManager();
                    if (!fm.isStateSaved()) {
                        CustomBottomSheetDialogFragment bottomSheetDialogFragment = CustomBottomSheetDialogFragment.getInstance(partyName);
                        bottomSheetDialogFragment.show(fm, "Dialog");
                    }
                }
                BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_INFO_ICON, false);
                return true;
            }
            case R.id.menu_ledger_report: {
                final Intent ledgerReportIntent = new Intent(context, LedgerReportActivity.class);
                // The party is sent by display name, not by the noise-less id. Both dates are sent
                // as 0 rather than this screen's filter dates.
                ledgerReportIntent.putExtra("key_party_id", partyName);
                ledgerReportIntent.putExtra("key_start_date", 0);
                ledgerReportIntent.putExtra("key_end_date", 0);
                ledgerReportIntent.putExtra("key_referral_screen", "TransactionDetail");
                startActivity(ledgerReportIntent);
                BadgeDrawable.showBadge(this, iconLedgerReport, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_LEDGER_REPORT_ICON, false);
                return true;
            }
            case R.id.menu_share: {
                BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_SHARE_ICON, false);
                // Permission is checked again at tap time. The dialog offers PDF and CSV and calls
                // back into this activity's OnSharePrintClicked methods. dialogFrag is kept so
                // that permission results can be forwarded to it.
                if (UserRole.isSharePermissible(context)) {
                    final FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
                    List<String> options = new ArrayList<>();
                    options.add(Constants.PDF);
                    options.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(options);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(ft1, "dialog");
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
            }
            default:
        }

        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus is registered only from onResume to onPause, so date filter events are received
        // only while the activity is in the foreground.
        bus.register(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate. transactionList is an unmanaged copy, so it does
        // not depend on this Realm.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void refreshView() {
        // Every refresh forces newest-first date order on the query, overriding whatever the
        // request carried.
        request.sortBy = "date";
        request.isAscending = false;
        // Sums the 'total' field for the request's filter. The rows then come from either the
        // post-dated query or the regular one, depending on request.isPostDated.
        final double reducedAmount = TransactionDao.getTotalForDateRangeByCustomTypeAndParty(realm, request, "total").doubleValue();
        RealmResults<Transaction> result = request.isPostDated ? TransactionDao.getPostDatedTransactionsByCustomTypeAndParty(realm, request) : TransactionDao.getTransactionsByCustomTypeAndParty(realm, request);
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        customerTransactionAmount.setAmountWithDecimalIfForced(reducedAmount);
        customerTransactionAmount.setText(Utils.formatCommaSeperatedNumber(context, reducedAmount));
        // Copying detaches the rows from Realm, so the list can be sorted in memory and read later
        // by the export methods.
        transactionList = realm.copyFromRealm(result);
        // sort the unmanaged copy by date
        Collections.sort(transactionList, new Transaction.DateComparator(true));
        // onCreate creates the adapter before the first refresh, so on the usual path setResult
        // receives the new list.
        if (transactionDetailAdapter == null) {
            transactionDetailAdapter = new TransactionDetailAdapter(context, transactionList, this);
        } else {
            transactionDetailAdapter.setResult(transactionList);
        }
        // An empty result hides the list and shows the no-result message in its place. A later
        // non-empty refresh reverses this.
        if (transactionList.size() == 0) {
            customerTransactionRecyclerView.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            noResult.setMessageText("Sorry No result found for this search");
            noResult.show();
        } else {
            customerTransactionRecyclerView.setVisibility(View.VISIBLE);
            noResult.hide();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The request, party name and source are saved. The request carries the dates set by
        // onTimeSetEvent, so a filter change survives recreation.
        outState.putParcelable(REQUEST, request);
        outState.putString(PARTY_NAME, partyName);
        outState.putString(SOURCE, source);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCustomerPaymentAndReceiptItemClickListener(Transaction selectedTransaction) {
        final Intent billAndPaymentDeatils = new Intent(context, TransactionBillDetailActivity.class);
        final Bundle extras = new Bundle();
        extras.putString("id", selectedTransaction.realmGet$_id());
        extras.putString(SOURCE, source);
        billAndPaymentDeatils.putExtras(extras);
        startActivity(billAndPaymentDeatils);

    }

    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        // Only the start date, end date and key change; every other filter on the request stays as
        // it was, and both rows and total are reloaded.
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            this.key = event.key;
            refreshView();
        }
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    /**
     * Returns null with a toast when there are no rows, and also returns null when no format has
     * been chosen. PRINT builds the same PDF content as PDF but sets printFile. CSV fills column
     * names and rows instead of PDF elements.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (Utils.isNotEmpty(transactionList)) {
            if (sharePrintAction != null) {
                shareRequest.subject = "Voucher List";
                shareRequest.extraText = "Voucher List".toUpperCase();

                if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                        shareRequest.printFile = true;
                    }

                    shareRequest.fileName = "Voucher List" + ".pdf";
                    shareRequest.fileHeader = "Voucher List".toUpperCase();
                    Element boldPara = getBoldParagraph();
                    Element additionInfoElement = ShareUtils.getSmallTextPara(getAdditionalInfo());
                    Element metaData = getTableData();
                    // The PDF body runs in this order: company header, then the date, party and
                    // period block, then the voucher table.
                    shareRequest.elements = new Element[]{boldPara, additionInfoElement, metaData};
                    shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                    shareRequest.fileName = "Voucher List" + ".csv";
                    shareRequest.columnNames = setColumnNames();
                    shareRequest.rows = getCSVTableData();
                }
                // No preset email address or phone numbers are attached to the request.
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            }
        } else {
            Toast.makeText(context, "No data to share", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    @NonNull
    public Paragraph getBoldParagraph() {
        Paragraph boldPara = new Paragraph(getFileHeader(realm, context), ShareUtils.getLabelBoldFontLarge());
        boldPara.setAlignment(Element.ALIGN_CENTER);
        return boldPara;
    }

    @NonNull
    public static String getFileHeader(final Realm realm, final Context context) {
        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        final StringBuilder fileHeader = new StringBuilder();
        CompanyObject company = currCompany != null ? CompanyDao.getByCompanyId(realm, currCompany.realmGet$companyId()) : null;
        if (company != null) {
            if (company.realmGet$companyMailingName() != null) {
                fileHeader.append(company.realmGet$companyMailingName());
            } else if (company.realmGet$name() != null) {
                fileHeader.append(company.realmGet$name());
            } else if (currCompany.realmGet$name() != null) {
                fileHeader.append(currCompany.realmGet$name());
            }
            fileHeader.append("\n");
        }
        return fileHeader.toString();
    }

    /**
     * DATE | VOUCHER NO | VOUCHER TYPE | AMOUNT
     *
     * @return columns name
     */
    private String[] setColumnNames() {
        String[] columnNames = new String[]{"Date", "Voucher No", "Voucher Type", "Amount"};
        return columnNames;
    }

    /**
     * Builds one row per voucher in list order, and a null or empty voucher number or type becomes
     * an empty cell. The amount goes through formatNonCommaSeparatedDecimalNumber here, while the
     * PDF table uses formatCommaSeperatedNumber.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> tableData = new ArrayList<String[]>();
        for (Transaction local : transactionList) {
            String voucherNo = "";
            String voucherType = "";
            if (Utils.isNotEmpty(local.realmGet$customId())) {
                voucherNo = local.realmGet$customId();
            }
            if (Utils.isNotEmpty(local.realmGet$customType())) {
                voucherType = local.realmGet$customType();
            }
            double amount = local.realmGet$total();

            String[] transaction = new String[]{
                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(local.realmGet$date()),
                    voucherNo,
                    voucherType,
                    Utils.formatNonCommaSeparatedDecimalNumber(context, amount, false)
            };
            tableData.add(transaction);
        }
        return tableData;
    }

    /**
     * Gives table data built from transactionList
     *
     * @return Element
     */
    private Element getTableData() {
        // The table has four columns to match setColumnNames. Each voucher below adds exactly four
        // phrases, which keeps the rows aligned.
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);

        ShareUtils.addColumnNames(table, setColumnNames());

        for (Transaction local : transactionList) {
            String voucherNo = "";
            String voucherType = "";

            if (Utils.isNotEmpty(local.realmGet$customId())) {
                voucherNo = local.realmGet$customId();
            }
            if (Utils.isNotEmpty(local.realmGet$customType())) {
                voucherType = local.realmGet$customType();
            }

            ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(local.realmGet$date()));

            ShareUtils.addPhrase(table, voucherNo);

            ShareUtils.addPhrase(table, voucherType);

            double amount = local.realmGet$total();
            ShareUtils.addPhrase(table, Utils.formatCommaSeperatedNumber(context, amount));

        }
        // Marks the first row, the column names, as a header row, which iText repeats when the
        // table breaks across pages.
        table.setHeaderRows(1);

        return table;
    }


    private String getAdditionalInfo() {
        // Heads the export with today's date, then the party name and the filter period, separated
        // by blank lines.
        String additionalInfo = "Date : " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(DateTime.now().getMillis()) + "\n";
        additionalInfo += "\n" + partyName + "\n";
        additionalInfo += "\nPeriod: " + Utils.formatStartAndEndDate(request.startDate, request.endDate) + "\n\n";

        return additionalInfo;
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(TRANSACTION_LIST_DETAIL_SCREEN, "PRINT");
        // Each callback records its format before building, since performShareAction branches on
        // sharePrintAction.
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(TRANSACTION_LIST_DETAIL_SCREEN, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(TRANSACTION_LIST_DETAIL_SCREEN, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to the share dialog created by the share menu item. Nothing is
        // forwarded if that dialog was never opened.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

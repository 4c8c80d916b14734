/*
 * Lists one customer's orders of a given type within a date range, with a running total, and
 * builds PDF, print, CSV and text share payloads from that same list. onCreate reads the intent
 * extras and resolves the current company and the customer. It then fills the request field,
 * attaches the adapter and calls refreshView, which queries OrderDao, turns each Order into a
 * Bill, sums totalAmount and sorts the bills by date. Date changes arrive as OnTimeFilterSubmit
 * events on the Otto bus and rerun refreshView. The share callbacks read billList, totalAmount and
 * request, so they always reflect the last refresh.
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
import in.elveza.adapter.InvoiceDetailAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.OrderDao;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Order;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Serves as both the adapter's row-click listener and the ShareView listener; the share dialog
 * receives this activity for both roles through setListeners(this, this).
 */
public class OrderDetailActivity extends ActivityBase implements InvoiceDetailAdapter.CustomerPurchaseAndSalesItemClickListener, ShareView.OnSharePrintClicked {

  /**
   * Keys read from the launching intent's extras in onCreate; SOURCE is also forwarded to
   * OrderItemDetailActivity when a row is tapped.
   */
  public static final String VALUE = "value";
  public static final String CUSTOM_TYPE = "customType";
  public static final String SOURCE = "source";
  public static final String TYPE = "type";

  private InvoiceDetailAdapter orderDetailAdapter;
  /**
   * Replaced with a new list on every refreshView; it is first filled in onCreate, before the
   * options menu can trigger any share.
   */
  private List<Bill> billList;
  @BindView(R.id.customer_transaction_layout)
  public RecyclerView customerTransactionRecyclerView;
  @BindView(R.id.customer_transaction_amount)
  public CustomTextView customerTransactionAmount;
  @BindView(R.id.start_end_date)
  public TextView startEndDate;
  @BindView(R.id.no_result)
  public ElveZaMessageView noResult;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.title)
  public TextView title;
  @Inject
  public Bus bus;

  private Realm realm;
  /**
   * Date filter key handed to the date dialog; it starts from the stored key and is replaced by
   * the key carried in each time-filter event.
   */
  private String key;
  private String type;
  private String customType;
  private Customer customer;
  /**
   * Search state shared by refreshView, the analytics calls and the share builders; onTimeSetEvent
   * changes its start and end dates in place.
   */
  private SearchRequest request;
  private double totalAmount = 0;
  private String source;
  private LayerDrawable iconCalender;
  private LayerDrawable iconShare;
  private LayerDrawable iconInfo;
  private LayerDrawable iconLedgerReport;
  private ShareView dialogFrag;
  /**
   * Set by the print, PDF and CSV callbacks just before performShareAction, which branches on it;
   * the text callback leaves it untouched.
   */
  private String sharePrintAction;

  private static final String ORDER_SCREEN = "order_screen";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invoice_detail);
    Injector.getComponent().inject(this);
    ButterKnife.bind(this);
    CompanyObject currCompany = CompanyObject.getCurrCompany(context);
    // Without a current company the screen resets to ChangeCompanyActivity and returns before the
    // realm is opened or any view is set up.
    if (currCompany == null) {
      Toast.makeText(context, "Sorry, no company found", Toast.LENGTH_SHORT).show();
      UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
      finish();
      return;
    }
    // This flag goes into both search requests as useNoiseLessFields, so the customer lookup and
    // the order query match party names the same way.
    boolean masterNameMigrationPerformed = currCompany.realmGet$masterNameMigrationPerformed();

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      type = extras.getString(TYPE);
      customType = extras.getString(CUSTOM_TYPE);
      // This extra seeds the totalAmount field. refreshView replaces it with the sum of the listed
      // orders, which the PDF, CSV and text shares print.
      totalAmount = extras.getDouble(VALUE);
      source = extras.getString(SOURCE, "");
      customerTransactionAmount.setAmountWithDecimalIfForced(totalAmount);

    }
    // Bundle.getLong returns 0 when a key is absent, so a missing start or end date becomes 0.
    long startDate = getIntent().getExtras().getLong("startDate");
    long endDate = getIntent().getExtras().getLong("endDate");

    // The "name" extra is the party id; it is used both to look up the customer and to filter the
    // orders.
    String partyId = getIntent().getExtras().getString("name");
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
    }
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }

    key = Utils.getDateFilterKey(context);
    realm = RealmUtils.getCurrentRealm();
    // This local request shadows the field and is used only for the customer lookup.
    SearchRequest request = new SearchRequest();
    request.partyId = partyId;
    request.useNoiseLessFields = masterNameMigrationPerformed;
    customer = CustomerDao.getByName(realm, request);
    // An unknown customer finishes the activity before the request field and the adapter exist, so
    // nothing later runs.
    if (customer == null) {
      Toast.makeText(context, "Customer not found", Toast.LENGTH_SHORT).show();
      finish();
      return;
    } else {
      title.setText(customer.realmGet$name());
    }

    this.request = new SearchRequest();
    this.request.startDate = startDate;
    this.request.endDate = endDate;
    this.request.type = type;
    this.request.partyId = partyId;
    this.request.customType = customType;
    this.request.useNoiseLessFields = masterNameMigrationPerformed;

    ArrayList<Bill> transactionDetailItems = new ArrayList<>();
    // The adapter starts empty; refreshView then takes the non-null branch and pushes the real
    // list through setResult.
    orderDetailAdapter = new InvoiceDetailAdapter(context, transactionDetailItems, this, null, this.request.type);
    LinearLayoutManager manager = new LinearLayoutManager(context);
    customerTransactionRecyclerView.setLayoutManager(manager);
    customerTransactionRecyclerView.setAdapter(orderDetailAdapter);
    refreshView();
    CleverTapService.logVoucherListEvent(type);
  }

  @Override
  public boolean onMenuOpened(int featureId, Menu menu) {
    Utils.logOverViewEvent(request, "Options", source);
    return super.onMenuOpened(featureId, menu);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.menu_ledger_voucher_list, menu);
    menuInflater.inflate(R.menu.menu_share, menu);

    // Every time the menu is created, each icon is cast to LayerDrawable and shown with a badge;
    // picking the matching item clears that badge by calling showBadge with false.
    iconInfo = (LayerDrawable) menu.findItem(R.id.menu_info).getIcon();
    BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.ORDER_DETAIL_ACTIVITY_INFO_ICON, true);
    iconCalender = (LayerDrawable) menu.findItem(R.id.action_calendar).getIcon();
    BadgeDrawable.showBadge(this, iconCalender, BadgeDrawable.ORDER_DETAIL_ACTIVITY_CALENDER_ICON, true);
    iconLedgerReport = (LayerDrawable) menu.findItem(R.id.menu_ledger_report).getIcon();
    BadgeDrawable.showBadge(this, iconLedgerReport, BadgeDrawable.ORDER_DETAIL_ACTIVITY_LEDGER_REPORT_ICON, true);
    iconShare = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
    BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_SHARE_ICON, true);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Unmatched item ids fall to the default branch, which still reports the event as consumed.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_calendar:
        DateFilterView.openDateFilterDialog(key, this);
        Utils.logTimeDropdownAndSelectEvent(request, "TimeDropdown", source);
        BadgeDrawable.showBadge(this, iconCalender, BadgeDrawable.ORDER_DETAIL_ACTIVITY_CALENDER_ICON, false);
        return true;
      case R.id.menu_info:
        if (Utils.isActivityRunning(this)) {
          FragmentManager supportFragmentManager = getSupportFragmentManager();
          // Committing a fragment transaction after the state is saved throws
          // IllegalStateException, so the info sheet is skipped in that case.
          if (!supportFragmentManager.isStateSaved()) {
            CustomBottomSheetDialogFragment.getInstance(customer.realmGet$name()).show(supportFragmentManager, "Dialog");
          }
        }
        BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.ORDER_DETAIL_ACTIVITY_INFO_ICON, false);
        return true;
      case R.id.menu_ledger_report:
        Intent intent = new Intent(context, LedgerReportActivity.class);
        intent.putExtra("key_party_id", customer.realmGet$name());
        // The ledger report is opened with 0 for both dates, not with this screen's current range.
        intent.putExtra("key_start_date", 0);
        intent.putExtra("key_end_date", 0);
        intent.putExtra("key_referral_screen", "OrderDetail");
        startActivity(intent);
        BadgeDrawable.showBadge(this, iconLedgerReport, BadgeDrawable.ORDER_DETAIL_ACTIVITY_LEDGER_REPORT_ICON, false);
        return true;
      case R.id.menu_share:
        // The dialog is kept in dialogFrag so that permission results can later be forwarded to
        // it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<String> shareOptionList = new ArrayList<>();
        shareOptionList.add(Constants.PDF);
        shareOptionList.add(Constants.CSV);
        shareOptionList.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(shareOptionList);
        dialogFrag.setListeners(this, this);
        dialogFrag.show(ft, "dialog");
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.TRANSACTION_DETAIL_ACTIVITY_SHARE_ICON, false);
        return true;
      default:
        return true;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The bus is registered only between onResume and onPause, so events posted while this screen
    // is paused never reach onTimeSetEvent.
    bus.register(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    bus.unregister(this);
  }

  @Override
  public void onDestroy() {
    // The realm opened in onCreate is closed here, before the superclass teardown.
    RealmUtils.close(realm);
    super.onDestroy();
  }

  private void refreshView() {
    // The query uses the request's current dates, type, party and customType, so a date change
    // only needs this call.
    List<Order> invoices = OrderDao.getByTypeAndParty(realm, request);
    startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
    billList = new ArrayList<>();
    // The total is summed into the field, so the on-screen amount and the shares use the same
    // value.
    totalAmount = 0;
    for (Order invoice : invoices) {
      // Each Bill is a plain in-memory copy of the order; refId keeps the order id so a row tap
      // can open the order's details.
      Bill transactionDetailItem = new Bill();
      transactionDetailItem.realmSet$refId(invoice.realmGet$_id());
      transactionDetailItem.realmSet$customId(invoice.realmGet$customId());
      transactionDetailItem.realmSet$amount(invoice.realmGet$total());
      transactionDetailItem.realmSet$date(invoice.realmGet$date());
      transactionDetailItem.realmSet$customType(invoice.realmGet$customType());
      transactionDetailItem.realmSet$type(invoice.realmGet$type());
      billList.add(transactionDetailItem);
      totalAmount = totalAmount + transactionDetailItem.realmGet$amount();
    }
    customerTransactionAmount.setAmountWithDecimalIfForced(totalAmount);

    // Sorting happens after summing, so the order of the list never affects the total.
    Collections.sort(billList, new Bill.BillDateComparator(true));
    // onCreate already created the adapter, so only the setResult branch runs from there and from
    // date events.
    if (orderDetailAdapter == null) {
      orderDetailAdapter = new InvoiceDetailAdapter(context, billList, this,null, request.type);
    } else {
      orderDetailAdapter.setResult(billList, null);
    }
    // An empty result hides the list and shows the no-result message; a later non-empty refresh
    // reverses this.
    if (billList.size() == 0) {
      customerTransactionRecyclerView.setVisibility(View.GONE);
      noResult.setMessageImage(R.drawable.ic_no_result_found);
      noResult.setMessageText("Sorry No result found for this search");
      noResult.show();
    } else {
      customerTransactionRecyclerView.setVisibility(View.VISIBLE);
      noResult.hide();
    }
  }

  @Subscribe
  public void onTimeSetEvent(DateFilterView.OnTimeFilterSubmit event) {
    // Dates and key are updated before logging and refreshing, so both see the new range; a null
    // event changes nothing.
    if (event != null) {
      request.startDate = event.startDate;
      request.endDate = event.endDate;
      key = event.key;
      Utils.logTimeDropdownAndSelectEvent(request, "TimeSelected", key,source);
      refreshView();
    }
  }

  @Override
  public void onCustomerPurchaseAndSalesItemClickListener(Bill transactionDetailItem) {
    // The item screen receives the order id through the Bill's refId, plus the source extra.
    Intent intent = new Intent(context, OrderItemDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("id", transactionDetailItem.realmGet$refId());
    bundle.putString(SOURCE,source);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @Override
  public ShareRequest onPrintClicked() {
    Analytics.logShareEvent(ORDER_SCREEN, "PRINT");
    sharePrintAction = Constants.PRINT;
    // The returned request goes back to ShareView; null means nothing is shared.
    return performShareAction();
  }

  @Override
  public ShareRequest onPdfClicked() {
    Analytics.logShareEvent(ORDER_SCREEN, "PDF");
    sharePrintAction = Constants.PDF;
    return performShareAction();
  }

  @Override
  public ShareRequest onCsvClicked() {
    Analytics.logShareEvent(ORDER_SCREEN, "CSV");
    sharePrintAction = Constants.CSV;
    return performShareAction();
  }

  @Override
  public ShareRequest onTextClicked() {
    Analytics.logShareEvent(ORDER_SCREEN, "TEXT");
    // Text sharing goes through shareData and does not depend on sharePrintAction.
    return shareData();
  }

  /**
   * Returns null, with a toast, when there are no bills, and returns null with no toast when no
   * action was set. The subject and extra text start from request.type. The PDF, print and CSV
   * branches then replace the subject: with type "Order" and party "P1" it becomes "Order for P1",
   * and the file is "Order.pdf" or "Order.csv".
   */
  private ShareRequest performShareAction() {
    ShareRequest shareRequest = new ShareRequest();
    // This local key is the voucher type and shadows the date filter key field.
    String key = request.type;
    if (Utils.isNotEmpty(billList)) {
      if (sharePrintAction != null) {
        shareRequest.subject = key;
        shareRequest.extraText = key.toUpperCase();
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
          // Print follows the PDF path and differs only in setting printFile.
          if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            shareRequest.printFile = true;
          }
          shareRequest.subject = request.type + " for " + request.partyId;
          shareRequest.fileName = key + ".pdf";
          shareRequest.fileHeader = key.toUpperCase();
          Paragraph boldParagraph = getBoldParagraph();
          Paragraph infoParagraph = ShareUtils.getSmallTextPara(getAdditionalInfo());
          Element pdfBillData = getPDFBillData();
          Paragraph blankParagraph = new Paragraph("\n\n");
          PdfPTable totalTable = getTotalTable();
          // The array order sets the PDF layout: company header, customer info, bill table,
          // spacing, then the total table.
          shareRequest.elements = new Element[]{boldParagraph, infoParagraph, pdfBillData, blankParagraph, totalTable};
          shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
          shareRequest.subject = request.type + " for " + request.partyId;
          shareRequest.fileName = key + ".csv";
          shareRequest.columnNames = setColumnNames();
          shareRequest.rows = getCSVTableData();
        }
        // Email and numbers are cleared for both file kinds.
        shareRequest.extraEmail = null;
        shareRequest.numbers = null;
        return shareRequest;
      }
    } else {
      Toast.makeText(context, "No data to share", Toast.LENGTH_SHORT).show();
    }
    return null;
  }

  /**
   * Returns null with a toast when there are no bills; otherwise the subject uses the type extra
   * field and the body comes from formatShareBillData.
   */
  private ShareRequest shareData() {
    if (Utils.isNotEmpty(billList)) {
      ShareRequest shareRequest = new ShareRequest();
      shareRequest.subject = type + " Details";
      shareRequest.extraText = formatShareBillData();
      return shareRequest;
    } else {
      Toast.makeText(context, "No data to share", Toast.LENGTH_SHORT).show();
      return null;
    }
  }

  /**
   * Builds the plain-text body: the customer info block, then one block per bill with voucher
   * number, date and amount, then the total. Bill amounts use formatCommaSeperatedNumber, while
   * the total uses the decimal formatter.
   */
  public String formatShareBillData() {
    StringBuilder text = new StringBuilder();
    text.append(getAdditionalInfo());
    if (Utils.isNotEmpty(billList)) {
      text.append("Vouchers \n\n");
      for (Bill bill : billList) {
        text.append("Voucher No : ").append(bill.realmGet$customId()).append("\nDate : ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date())).append("\nAmount : ").append(Utils.formatCommaSeperatedNumber(context, bill.realmGet$amount())).append("\n \n");
      }
    }
    text.append("Total Amount : ").append(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount)).append("\n\n");
    return text.toString();
  }

  public Paragraph getBoldParagraph() {
    // The company header from getFileHeader is set in the large bold label font and centred.
    Paragraph payTerm = new Paragraph(getFileHeader(realm, context), ShareUtils.getLabelBoldFontLarge());
    payTerm.setAlignment(Element.ALIGN_CENTER);
    return payTerm;
  }

  /**
   * Picks the header name in this order: the stored company's mailing name, then its name, then
   * the current company's name. It returns an empty string when there is no current company or no
   * stored record; when a record is found, a newline is added even if every name is null.
   */
  public static String getFileHeader(final Realm realm, final Context context) {
    CompanyObject currCompany = CompanyObject.getCurrCompany(context);
    StringBuilder builder = new StringBuilder();
    CompanyObject company = null;
    if (currCompany != null) {
      company = CompanyDao.getByCompanyId(realm, currCompany.realmGet$companyId());
    }
    if (company != null) {
      if (company.realmGet$companyMailingName() != null) {
        builder.append(company.realmGet$companyMailingName());
      } else if (company.realmGet$name() != null) {
        builder.append(company.realmGet$name());
      } else if (currCompany.realmGet$name() != null) {
        builder.append(currCompany.realmGet$name());
      }
      builder.append("\n");
    }
    return builder.toString();
  }

  private String getAdditionalInfo() {
    // The block holds the customer name, the filtered period and today's date, each split by blank
    // lines; the PDF and text shares both use it.
    String additionalInfo = "\n" + customer.realmGet$name();
    additionalInfo += "\nPeriod: " + Utils.formatStartAndEndDate(request.startDate, request.endDate);
    additionalInfo += "\n\nDate : " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(DateTime.now().getMillis());
    additionalInfo += "\n\n";
    return additionalInfo;
  }

  private Element getPDFBillData() {
    // Three columns match setColumnNames, so the cells for each bill must be added as date,
    // voucher number, amount; a null or empty voucher number becomes an empty cell.
    PdfPTable document = new PdfPTable(3);
    document.setWidthPercentage(100);
    ShareUtils.addColumnNames(document, setColumnNames());
    for (Bill bill : billList) {
      String customId = Utils.isNotEmpty(bill.realmGet$customId()) ? bill.realmGet$customId() : "";
      String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date());
      ShareUtils.addPhrase(document, date);
      ShareUtils.addPhrase(document, customId);
      double amount = bill.realmGet$amount();
      ShareUtils.addPhrase(document, Utils.formatCommaSeperatedNumber(context, amount));
    }
    // The first row holds the column names; as a header row, iText repeats it at the top of each
    // new page.
    document.setHeaderRows(1);
    return document;
  }

  private PdfPTable getTotalTable() {
    // A centred table of two equal columns at 40% of the page width, with "Total" in one column
    // and the formatted amount in the other.
    PdfPTable outer = new PdfPTable(2);
    outer.setWidthPercentage(40.0f);
    try {
      outer.setWidths(new int[]{50, 50});
    } catch (Exception e) {
      e.printStackTrace();
    }
    outer.setPaddingTop(20.0f);
    outer.setHorizontalAlignment(Element.ALIGN_CENTER);
    outer.addCell(ShareUtils.addCellForTotal("Total", true, Element.ALIGN_CENTER, null, 0.0f, 0.0f, 0.0f, 5.0f));
    boolean isLast = true;
    // Uses the sum of the listed orders computed in refreshView.
    double totalAmount = this.totalAmount;
    outer.addCell(ShareUtils.addCellForTotal(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false), isLast, Element.ALIGN_CENTER, null, 0.0f, 0.0f, 0.0f, 5.0f));
    return outer;
  }

  /**
   * Shared by the PDF table and the CSV share; the row builders must add their values in this same
   * order.
   */
  private String[] setColumnNames() {
    String[] csvColumns = new String[3];
    csvColumns[0] = "Date";
    csvColumns[1] = "Voucher No";
    csvColumns[2] = "Amount";
    return csvColumns;
  }

  /**
   * One row per bill in header order, with amounts formatted without comma grouping; after these
   * come an all-empty spacer row and a row with "Total" in the voucher column and the total
   * amount.
   */
  public ArrayList<String[]> getCSVTableData() {
    ArrayList<String[]> rowData = new ArrayList<String[]>();
    for (Bill bill : billList) {
      String customId = Utils.isNotEmpty(bill.realmGet$customId()) ? bill.realmGet$customId() : "";
      String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date());
      double amount = bill.realmGet$amount();
      String amountStr = Utils.formatNonCommaSeparatedDecimalNumber(context, amount, false);
      String[] values = new String[]{date, customId, amountStr};
      rowData.add(values);
    }
    rowData.add(new String[]{"", "", ""});
    rowData.add(new String[]{"", "Total", Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)});
    return rowData;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The share dialog gets permission results only through this activity; before any share dialog
    // is opened dialogFrag is null and nothing is forwarded.
    if (dialogFrag != null) {
      dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}

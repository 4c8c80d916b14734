/*
 * Builds a one-party ledger summary screen from local Realm data and two remote calls. On view
 * creation it resolves the party, fixes the SearchRequest used as the query key, asks the service
 * for meeting stats and starts SetSummaryView. SetSummaryView runs setData off the main thread,
 * and setData fills the fragment's totals, monthly maps and ageing buckets through the set…
 * methods. onPostExecute then calls setView, whose populate… methods turn those fields into cards.
 * The service callbacks fill the meetings and follow-up sections separately, and onTimeChanged
 * reruns all three loads when the date range changes.
 */
package in.elveza.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.FollowUpListActivity;
import in.elveza.activity.InvoiceActivity;
import in.elveza.activity.LedgerCheckInOutReportActivity;
import in.elveza.activity.PendingOrderListActivity;
import in.elveza.activity.PurchaseActivity;
import in.elveza.activity.TransactionDetailActivity;
import in.elveza.adapter.CustomPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.TransactionDao;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.outstanding_details.OutstandingDetailActivity;
import in.elveza.pojo.BreadCrumb;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerMeetingResponse;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.FollowUpResponse;
import in.elveza.pojo.Followup;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.pojo.realm.Transaction;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Shows one party's summary: header stats, monthly sales, purchase, receipt and payment cards,
 * receivable and payable ageing, pending orders, meetings and the next follow-up. Ledger data is
 * read off the main thread by SetSummaryView. Meetings and follow-ups come from
 * ElveZaServicev2 callbacks.
 */
public class CustomerSummaryFragment extends FragmentBase
    implements ElveZaServicev2.GetMeetingsDetailsCallBack,
        ElveZaServicev2.GetFollowUpCallback,
        SubscriptionDetailsBottomSheetFragment.Listener {
  /**
   * Context, service and bus are filled by Injector.getComponent().inject in onCreateView, so none
   * of them can be used before that call.
   */
  @Inject public Context context;
  @Inject public ElveZaServicev2 elveZaServicev2;
  @Inject public Bus bus;
  /**
   * The ButterKnife-bound views below are only valid after ButterKnife.bind in onCreateView; the
   * populate methods add their inflated cards into headerLayout and transactionLayout.
   */
  @BindView(R.id.title)
  public TextView titleView;

  @BindView(R.id.item_layout)
  public RelativeLayout itemLayout;

  @BindView(R.id.item_image)
  public ImageView itemImage;

  @BindView(R.id.header_layout)
  public LinearLayout headerLayout;

  @BindView(R.id.overview_layout)
  public LinearLayout overviewLayout;

  @BindView(R.id.transaction_layout)
  public LinearLayout transactionLayout;

  @BindView(R.id.info_layout)
  public LinearLayout infoLayout;

  @BindView(R.id.check_in_out_efficiency_layout)
  public LinearLayout checkInOutEfficiencyLayout;

  @BindView(R.id.next_follow_up_layout)
  public LinearLayout nextFollowUpLayout;

  @BindView(R.id.next_follow_up_title)
  public TextView nextFollowUpTitle;

  @BindView(R.id.next_follow_up_date)
  public TextView nextFollowUpDate;

  @BindView(R.id.biz_progress_bar)
  public ElveZaProgressBar progressBar;
  /**
   * Cached current company for the two service calls; it is filled lazily on the first
   * getMeetingDetails or getFollowUpDate and then reused.
   */
  private CompanyObject companyObject;
  /**
   * Realm opened in onCreate for the party lookup and closed in onDestroy; the background load
   * opens its own instance instead of using this one.
   */
  private Realm realm;
  private Customer customer;
  private long startDate;
  private long endDate;
  private String source;
  /**
   * Shared query key built in onCreateView. setData overwrites its type and partyIdList before
   * each query, and onTimeChanged changes its dates, so its type field holds whatever the last
   * query set.
   */
  private SearchRequest request;
  private String customerName;
  /**
   * Latest bill date among bills that fell into an ageing range; it is reset at the start of every
   * setReceivablePayableData call, so it is shared by the receivable and payable passes.
   */
  private long maxBillDate = 0;
  /**
   * Month label to summed amount. LinkedHashMap keeps the months in the order they were first met
   * while iterating the query results, and that is the order the card rows appear in.
   */
  private LinkedHashMap<String, Double> monthlyReceiptMap = new LinkedHashMap<>();
  private LinkedHashMap<String, Double> monthlyPaymentMap = new LinkedHashMap<>();
  private LinkedHashMap<String, Double> monthlySalesMap = new LinkedHashMap<>();
  private LinkedHashMap<String, Double> monthlyPurchaseMap = new LinkedHashMap<>();
  /**
   * Ageing buckets per DayRange. These initial maps are replaced in setReceivablePayableData by a
   * TreeMap ordered with DayRangeComparator(false) and pre-seeded with every range.
   */
  private Map<DayRange, Double> receivableRange = new TreeMap<>();
  private Map<DayRange, Double> payableRange = new TreeMap<>();
  /**
   * Last-activity dates in epoch milliseconds; zero means no date recorded, and setLastDate shows
   * no row for zero.
   */
  private long lastSaleDate = 0;
  private long lastPurchaseDate = 0;
  private long lastReceiptDate = 0;
  private long lastPaymentDate = 0;
  private int numberOfSalesInvoices = 0;
  private int numberOfPurchaseInvoices = 0;
  private double totalSalesInvoiceAmount = 0;
  private double totalPurchaseInvoiceAmount = 0;
  private double totalReceiptAmount = 0;
  private double totalPaymentAmount = 0;
  private double totalReceivableAmount = 0;
  private double totalPayableAmount = 0;
  private double totalPendingSalesOrderAmount = 0;
  private double totalPendingPurchaseOrderAmount = 0;
  /**
   * Set to true when any list is non-empty or either outstanding total is non-zero; nothing here
   * sets it back to false, and setView uses it to show or hide infoLayout.
   */
  private boolean dataAvailable = false;
  private double receivableOnAccount = 0;
  private double payableOnAccount = 0;
  private int meetingCount = 0;
  private long avgMeetingTime = 0;
  /**
   * Raised by any header row that gets added; populateHeaderOverview reads it afterwards to decide
   * whether the Overview block is shown at all. Nothing here resets it to false.
   */
  private boolean showOverview = false;

  /**
   * Pattern "##,###.##" gives grouping by threes and at most two decimals, for example 1234.567
   * becomes 1,234.57 and 12.5 stays 12.5.
   */
  private DecimalFormat format;
  /**
   * Optional host callback for the collect button and punch status; every use checks it for null.
   */
  private CustomPagerAdapter.Listener listener = null;

  /**
   * Party name and date range travel in the arguments bundle and are read back in onCreateView,
   * while source is assigned straight to the field and is not part of the bundle.
   */
  public static CustomerSummaryFragment getInstance(String customerName, long startDate, long endDate, String source) {
    CustomerSummaryFragment customerSummaryFragment = new CustomerSummaryFragment();
    customerSummaryFragment.source = source;
    Bundle bundle = new Bundle();
    bundle.putString("customerName", customerName);
    bundle.putLong("startDate", startDate);
    bundle.putLong("endDate", endDate);
    customerSummaryFragment.setArguments(bundle);
    return customerSummaryFragment;
  }

  public void setListener(CustomPagerAdapter.Listener listener) {
    this.listener = listener;
  }

  /**
   * Opens the fragment's Realm and the number format before any view exists, because onCreateView
   * needs the Realm for the party lookup.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    realm = RealmUtils.getCurrentRealm();
    format = new DecimalFormat("##,###.##");
  }

  /**
   * Injection and binding must happen before anything else here, since the lookup toast uses the
   * injected context and getMeetingDetails uses the bound progress bar.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_customer_summary, container, false);
    Injector.getComponent().inject(this);
    ButterKnife.bind(this, view);
    // Without arguments the name stays null and both dates stay zero, and the request is still
    // built from those values.
    if (getArguments() != null) {
      customerName = getArguments().getString("customerName");
      startDate = getArguments().getLong("startDate");
      endDate = getArguments().getLong("endDate");
    }
    request = new SearchRequest();
    request.partyId = customerName;
    request.startDate = startDate;
    request.endDate = endDate;
    // The party is looked up by name with the request as the key; a missing or invalidated record
    // shows a toast and finishes the host when it is still running.
    customer = CustomerDao.getByName(realm, request);
    if (customer == null || !customer.isValid()) {
      Toast.makeText(context, "Customer not found", Toast.LENGTH_SHORT).show();
      FragmentActivity activity = getActivity();
      // Only a running activity is finished and returns early; otherwise execution continues with
      // customer possibly null, which is why later code null-checks customer.
      if (Utils.isActivityRunning(activity)) {
        activity.finish();
        return view;
      }
    }
    CompanyObject company = CompanyObject.getCurrCompany(context);
    // With no current company the user is sent to ChangeCompanyActivity and no data load is
    // started.
    if (company == null) {
      Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
      UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
      return view;
    } else {
      // When the company's master-name migration is done, queries match on the party's noise-less
      // name instead of the display name, so partyId is swapped here and falls back to "" when
      // that name is empty.
      request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
      if (request.useNoiseLessFields) {
        request.partyId = customer != null ? customer.realmGet$noiseLessName() : null;
        request.partyId = Utils.isNotEmpty(request.partyId) ? request.partyId : "";
      }
    }
    // Meetings are requested from the service while the ledger summary loads on the thread pool;
    // the two finish independently and fill separate layouts.
    getMeetingDetails();
    AsyncUtils.executeThreadPool(new SetSummaryView(), new String[0]);
    return view;
  }

  /**
   * Follow-ups are refetched on every resume, so returning from the follow-up list shows fresh
   * data.
   */
  @Override
  public void onResume() {
    super.onResume();
    getFollowUpDate();
  }

  /**
   * Runs on the SetSummaryView worker thread. It opens a Realm for this thread, issues eight
   * queries by rewriting request.type before each one, hands all results to getTransactionData and
   * closes the Realm at the end.
   */
  private void setData() {
    // Realm instances are thread-confined, so the instance opened in onCreate on the main thread
    // cannot be used here.
    Realm realm = RealmUtils.getCurrentRealm();
    if (realm != null) {
      request.type = "Sales";
      RealmResults<Invoice> salesInvList = InvoiceDao.getByTypeAndParty(realm, request);
      request.type = "Purchase";
      RealmResults<Invoice> purchaseInvList = InvoiceDao.getByTypeAndParty(realm, request);
      request.type = "Payment";
      RealmResults<Transaction> paymentList = TransactionDao.getTransactionsByTypeAndParty(realm, request);
      request.type = "Receipt";
      RealmResults<Transaction> receiptList = TransactionDao.getTransactionsByTypeAndParty(realm, request);
      request.type = "Receivable";
      Outstanding receivable = OutstandingDao.getAllBySearchRequest(realm, request);
      request.type = "Payable";
      Outstanding payable = OutstandingDao.getAllBySearchRequest(realm, request);
      request.type = "Sales Order";
      // Pending-order queries take a party list rather than partyId, so a one-element list is
      // built from the current partyId; it is left on the request for later copies.
      request.partyIdList = Collections.singletonList(request.partyId);
      List<Order> pendingSalesOrder = OrderDao.getAllPendingOrder(realm, request);
      request.type = "Purchase Order";
      List<Order> pendingPurchaseOrder = OrderDao.getAllPendingOrder(realm, request);
      // The results are consumed inside getTransactionData into plain fields before the Realm is
      // closed below, because live RealmResults become unusable once their Realm closes.
      getTransactionData(salesInvList, purchaseInvList, paymentList, receiptList, receivable, payable, pendingSalesOrder, pendingPurchaseOrder);
      if (!realm.isClosed())
        realm.close();
    }
  }

  /**
   * Reloads only when the range really changed; calling it again with the same start and end does
   * nothing. The header and transaction containers are cleared by the task's onPreExecute before
   * the new data is drawn.
   */
  public void onTimeChanged(long startDate, long endDate) {
    if (request.startDate != startDate
        || request.endDate != endDate) {
      request.startDate = startDate;
      request.endDate = endDate;
      getMeetingDetails();
      getFollowUpDate();
      AsyncUtils.executeThreadPool(new SetSummaryView(), new String[0]);
    }
  }

  @Override
  public void onDestroy() {
    RealmUtils.close(realm);
    super.onDestroy();
  }

  /**
   * Adds header rows in a fixed order: last dates, invoice counts, averages, then performance.
   * populateHeaderOverview must come last because it reads showOverview, which those calls set.
   */
  private void populateHeaderLayout() {
    setLastDate("Sales");
    setLastDate("Purchase");
    setLastDate("Receipt");
    setLastDate("Payment");
    setNumberOfInvoices("Sales");
    setNumberOfInvoices("Purchase");
    setAverageInvoiceAmount("Sales");
    setAverageInvoiceAmount("Purchase");
    setPerformance();
    populateHeaderOverview();
  }

  /**
   * Average invoice value equals total amount divided by invoice count; for example 30000 over 4
   * sales invoices gives 7500. A zero count returns before the division, so no row appears for a
   * party without invoices of that type.
   */
  private void setAverageInvoiceAmount(String type) {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      LayoutInflater inflater = activity.getLayoutInflater();
      double avgSalesAmount;
      String title;
      // Any type other than "Sales", ignoring case, is treated as Purchase.
      if ("Sales".equalsIgnoreCase(type)) {
        if (numberOfSalesInvoices == 0)
          return;
        avgSalesAmount = totalSalesInvoiceAmount / numberOfSalesInvoices;
        title = "Avg Sales Invoice Amt";
      } else {
        if (numberOfPurchaseInvoices == 0)
          return;
        avgSalesAmount = totalPurchaseInvoiceAmount / numberOfPurchaseInvoices;
        title = "Avg Purchase Invoice Amt";
      }
      View avgSales = inflater.inflate(R.layout.view_customer_summary_item, null, false);
      TextView avgSalesTitle = avgSales.findViewById(R.id.tag);
      CustomTextView avgSalesValue = avgSales.findViewById(R.id.value);
      avgSalesTitle.setText(title);
      avgSalesValue.setAmountWithDecimalIfForced(avgSalesAmount);
      showOverview = true;
      headerLayout.addView(avgSales);
    }
  }

  /**
   * Shows the party's stored performance figure as average payment days, formatted with the
   * two-decimal pattern; zero or negative values, or a missing or invalid party, add no row.
   */
  private void setPerformance() {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      if (customer != null && customer.isValid()) {
        double performance = customer.realmGet$performance();
        if (performance > 0) {
          showOverview = true;
          View avgSales = activity.getLayoutInflater().inflate(R.layout.view_customer_summary_item, null, false);
          TextView avgSalesTitle = avgSales.findViewById(R.id.tag);
          TextView avgSalesValue = avgSales.findViewById(R.id.value);
          avgSalesTitle.setText("Avg payment days");
          avgSalesValue.setText(format.format(performance));
          headerLayout.addView(avgSales);
        }
      }
    }
  }

  /**
   * Adds a count row only when the count is non-zero; anything but "Sales" takes the purchase
   * count.
   */
  private void setNumberOfInvoices(String type) {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      double number;
      String title;
      if ("Sales".equalsIgnoreCase(type)) {
        number = numberOfSalesInvoices;
        title = "No of Sales Invoices";
      } else {
        number = numberOfPurchaseInvoices;
        title = "No of Purchase Invoices";
      }
      if (number == 0)
        return;
      View numberOfInvoice = activity.getLayoutInflater().inflate(R.layout.view_customer_summary_item, null, false);
      TextView avgSalesTitle = numberOfInvoice.findViewById(R.id.tag);
      CustomTextView avgSalesValue = numberOfInvoice.findViewById(R.id.value);
      avgSalesTitle.setText(title);
      showOverview = true;
      // number is a double, so String.valueOf renders four invoices as 4.0.
      avgSalesValue.setText(String.valueOf(number));
      headerLayout.addView(numberOfInvoice);
    }
  }

  /**
   * Picks one of the four last-activity dates by type; an unknown type keeps lastDate at 0, and a
   * zero date adds no row.
   */
  private void setLastDate(String type) {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      long lastDate = 0;
      String title = "";
      if ("Sales".equalsIgnoreCase(type)) {
        lastDate = lastSaleDate;
        title = "Last Sales Date";
      } else if ("Purchase".equalsIgnoreCase(type)) {
        lastDate = lastPurchaseDate;
        title = "Last Purchase Date";
      } else if ("Receipt".equalsIgnoreCase(type)) {
        lastDate = lastReceiptDate;
        title = "Last Receipt Date";
      } else if ("Payment".equalsIgnoreCase(type)) {
        lastDate = lastPaymentDate;
        title = "Last Payment Date";
      }
      if (lastDate > 0) {
        View lastSale = activity.getLayoutInflater().inflate(R.layout.view_customer_summary_item, null, false);
        TextView lastSaleTitle = lastSale.findViewById(R.id.tag);
        TextView lastSaleValue = lastSale.findViewById(R.id.value);
        lastSaleTitle.setText(title);
        lastSaleValue.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(lastDate));
        showOverview = true;
        headerLayout.addView(lastSale);
      }
    }
  }

  /**
   * Turns the query results into fields: each non-null list goes to its setter, and any non-empty
   * list marks dataAvailable. A null list skips its setter, so the matching fields keep their
   * earlier values.
   */
  private void getTransactionData(List<Invoice> salesInvoices, List<Invoice> purchaseInvoices, List<Transaction> paymentList,
                                  List<Transaction> receiptList, Outstanding receivable, Outstanding payable,
                                  List<Order> pendingSalesOrders, List<Order> pendingPurchaseOrders) {
    if (salesInvoices != null) {
      if (salesInvoices.size() > 0)
        dataAvailable = true;
      numberOfSalesInvoices = salesInvoices.size();
      setInvoiceData(salesInvoices, "Sales");
    }
    if (purchaseInvoices != null) {
      if (purchaseInvoices.size() > 0)
        dataAvailable = true;
      numberOfPurchaseInvoices = purchaseInvoices.size();
      setInvoiceData(purchaseInvoices, "Purchase");
    }
    if (receiptList != null) {
      if (receiptList.size() > 0)
        dataAvailable = true;
      setTransactionData(receiptList, "Receipt");
    }
    if (paymentList != null) {
      if (paymentList.size() > 0)
        dataAvailable = true;
      setTransactionData(paymentList, "Payment");
    }
    // Outstanding records decide dataAvailable inside setReceivablePayableData from their computed
    // totals, not from whether they exist.
    if (receivable != null)
      setReceivablePayableData(receivable, "Receivable");
    if (payable != null)
      setReceivablePayableData(payable, "Payable");
    if (pendingSalesOrders != null) {
      if (pendingSalesOrders.size() > 0)
        dataAvailable = true;
      setPendingOrderData(pendingSalesOrders, "Sales Order");
    }
    if (pendingPurchaseOrders != null) {
      if (pendingPurchaseOrders.size() > 0)
        dataAvailable = true;
      setPendingOrderData(pendingPurchaseOrders, "Purchase Order");
    }
  }

  /**
   * Resets the total and monthly map for the type, then sums every invoice into both. The first
   * invoice in iteration order supplies the last date, so this depends on the order the query
   * returns.
   */
  private void setInvoiceData(List<Invoice> invList, String type) {
    boolean firstDone = true;
    if ("Sales".equalsIgnoreCase(type)) {
      monthlySalesMap = new LinkedHashMap<>();
      totalSalesInvoiceAmount = 0;
    } else {
      monthlyPurchaseMap = new LinkedHashMap<>();
      totalPurchaseInvoiceAmount = 0;
    }
    for (Invoice inv : invList) {
      // The month label is the map key and is later parsed back with the pattern "MMM yy" in
      // salesPurchaseClicked, so both must stay in the same format.
      String formattedMonth = DateTimeUtils.formatDateTimeInMMMYYFormat(inv.realmGet$date());
      long date = inv.realmGet$date();
      double total = inv.realmGet$total();
      if ("Sales".equalsIgnoreCase(type)) {
        if (firstDone)
          lastSaleDate = date;
        totalSalesInvoiceAmount += total;
        // Amounts from the same month accumulate; for example 1000 and then 500 in one month leave
        // that month at 1500 while the overall total grows by both.
        Double amount = monthlySalesMap.get(formattedMonth);
        if (amount != null)
          total += amount;
        monthlySalesMap.put(formattedMonth, total);
      } else {
        if (firstDone)
          lastPurchaseDate = date;
        totalPurchaseInvoiceAmount += total;
        Double amount = monthlyPurchaseMap.get(formattedMonth);
        if (amount != null)
          total += amount;
        monthlyPurchaseMap.put(formattedMonth, total);
      }
      firstDone = false;
    }
  }

  /**
   * With no header rows added, both the header container and the overview block are hidden;
   * otherwise the title and icon are set and the overview is shown.
   */
  private void populateHeaderOverview() {
    if (showOverview) {
      titleView.setText("Overview");
      ViewExtensionsKt.visible(overviewLayout);
      itemImage.setImageResource(R.drawable.ic2_overview);
    } else {
      ViewExtensionsKt.gone(headerLayout);
      ViewExtensionsKt.gone(overviewLayout);
    }
  }

  /**
   * Builds one expandable card for sales or purchase: a collapsed total value, plus a hidden list
   * with a TOTAL row and one row per month. Nothing is added when the month map is null or empty,
   * so a party with no invoices of that type gets no card.
   */
  private void populateInvoiceData(String type) {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      LayoutInflater inflater = activity.getLayoutInflater();
      View transactionView = inflater.inflate(R.layout.view_customer_monthly_summary_item, null, false);
      // These locals shadow the fragment fields itemImage and transactionLayout; they refer to the
      // inflated card's own views, and the finished card is added to the field through
      // this.transactionLayout.
      ImageView itemImage = transactionView.findViewById(R.id.item_image);
      TextView title = transactionView.findViewById(R.id.title);
      CustomTextView value = transactionView.findViewById(R.id.value);
      LinearLayout transactionLayout = transactionView.findViewById(R.id.monthly_transaction_layout);
      RelativeLayout itemLayout = transactionView.findViewById(R.id.item_layout);
      ImageView iconForwardView = transactionView.findViewById(R.id.icon_forward_view);
      LinkedHashMap<String, Double> monthlyMap;
      double totalAmount;
      if (type.equalsIgnoreCase("Sales")) {
        if (monthlySalesMap == null)
          return;
        if (monthlySalesMap.size() == 0)
          return;
        totalAmount = totalSalesInvoiceAmount;
        itemImage.setImageResource(R.drawable.ic2_sales);
        monthlyMap = monthlySalesMap;
      } else {
        if (monthlyPurchaseMap == null)
          return;
        if (monthlyPurchaseMap.size() == 0)
          return;
        totalAmount = totalPurchaseInvoiceAmount;
        itemImage.setImageResource(R.drawable.ic2_purchase);
        monthlyMap = monthlyPurchaseMap;
      }
      title.setText(type);
      View totalView = inflater.inflate(R.layout.view_customer_summary_item, null, false);
      TextView totalTitle = totalView.findViewById(R.id.tag);
      TextView totalAmt = totalView.findViewById(R.id.value);
      totalTitle.setText("TOTAL");
      totalAmt.setText(Utils.formatCommaSeperatedNumber(context, totalAmount));
      transactionLayout.addView(totalView);
      // Each month row opens the invoice list for that month only, and the TOTAL row opens it for
      // the fragment's whole range.
      for (Map.Entry<String, Double> entry : monthlyMap.entrySet()) {
        View transaction = inflater.inflate(R.layout.view_customer_summary_item, null, false);
        TextView tag = transaction.findViewById(R.id.tag);
        CustomTextView amount = transaction.findViewById(R.id.value);
        tag.setText(entry.getKey());
        amount.setAmountWithDecimalIfForced(entry.getValue());
        transaction.setOnClickListener(view -> salesPurchaseClicked(type, entry.getKey()));
        transactionLayout.addView(transaction);
      }
      ViewExtensionsKt.gone(transactionLayout);
      value.setText(Utils.formatCommaSeperatedNumber(context, totalAmount));
      // The header row and the arrow toggle the same state: expanding shows the month list, hides
      // the collapsed total, logs an analytics event and points the arrow up; collapsing reverses
      // this. Only expanding logs an event.
      itemLayout.setOnClickListener(view -> {
        if (ViewExtensionsKt.isGone(transactionLayout)) {
          ViewExtensionsKt.visible(transactionLayout);
          ViewExtensionsKt.gone(value);
          logPartySummaryEvent(type);
          setImage(iconForwardView, 1);
        } else {
          ViewExtensionsKt.gone(transactionLayout);
          setImage(iconForwardView, 0);
          ViewExtensionsKt.visible(value);
        }
      });
      ViewExtensionsKt.gone(transactionLayout);
      // This call sets the collapsed value again after the comma-formatted text above, so this
      // formatting is the one shown.
      value.setAmountWithDecimalIfForced(totalAmount);
      iconForwardView.setOnClickListener(view -> {
        if (ViewExtensionsKt.isGone(transactionLayout)) {
          ViewExtensionsKt.visible(transactionLayout);
          ViewExtensionsKt.gone(value);
          logPartySummaryEvent(type);
          setImage(iconForwardView, 1);
        } else {
          ViewExtensionsKt.gone(transactionLayout);
          setImage(iconForwardView, 0);
          ViewExtensionsKt.visible(value);
        }
      });

      totalView.setOnClickListener(view -> salesPurchaseClicked(type, null));
      this.transactionLayout.addView(transactionView);
    }
  }

  /**
   * Logs a PartySummary analytics event, adding the customer and type properties only when they
   * are non-empty.
   */
  private void logPartySummaryEvent(String type) {
    Map<String, Object> eventProperties = new HashMap<>();
    if (Utils.isNotEmpty(customerName))
      eventProperties.put("Customer", customerName);
    if (Utils.isNotEmpty(type))
      eventProperties.put("Type", type);
    Analytics.logEvent("PartySummary", eventProperties);
  }

  /**
   * Opens InvoiceActivity for the party's bills. It copies the fragment request so the shared one
   * isn't changed, then sets type, grouping and ledger on the copy. A null month keeps the
   * fragment's date range, while a month label narrows it to that calendar month.
   */
  private void salesPurchaseClicked(String type, String month) {
    SearchRequest request = new SearchRequest(this.request);
    BreadCrumb breadCrumb = new BreadCrumb();
    breadCrumb.title = customerName;
    breadCrumb.subTitle = "Ledger";
    if (this.request.breadCrumbList == null)
      request.breadCrumbList = new ArrayList<>();
    request.source = source;
    request.type = type;
    request.sortBy = "name";
    request.partyId = this.request.partyId;
    request.selectedGroup = "Bills";
    request.ledger = this.request.partyId;
    request.useNoiseLessFields = this.request.useNoiseLessFields;
    setPartyDetailEvents(type);
    if (month != null) {
      // The label is parsed with the same "MMM yy" pattern used for the map keys; a label that
      // does not match would make parseLocalDate throw. For example, a key for March 2024 becomes
      // a LocalDate in that month, and TimeUtils supplies its first and last instants.
      DateTimeFormatter df = DateTimeFormat.forPattern("MMM yy");
      LocalDate localDate = df.parseLocalDate(month);
      request.startDate = TimeUtils.getCurrentMonthStartDateEndDate(localDate).first.longValue();
      request.endDate = TimeUtils.getCurrentMonthStartDateEndDate(localDate).second.longValue();
    }
    intentToInvoiceActivity(request, breadCrumb);
  }

  /**
   * Logs a PartyDetails analytics event, adding the customer and type properties only when they
   * are non-empty.
   */
  private void setPartyDetailEvents(String type) {
    Map<String, Object> eventProperties = new HashMap<>();
    if (Utils.isNotEmpty(customerName))
      eventProperties.put("Customer", customerName);
    if (Utils.isNotEmpty(type))
      eventProperties.put("Type", type);
    Analytics.logEvent("PartyDetails", eventProperties);
  }

  /**
   * The request and breadcrumb go to InvoiceActivity as parcelables together with the fixed
   * "Gross" value under netGross.
   */
  private void intentToInvoiceActivity(SearchRequest request, BreadCrumb breadCrumb) {
    Bundle bundle = new Bundle();
    Intent intent = new Intent(context, InvoiceActivity.class);
    bundle.putParcelable("request", request);
    bundle.putParcelable("breadCrumb", breadCrumb);
    bundle.putString("netGross", "Gross");
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * Resets the receipt or payment total and monthly map, then sums each transaction into both. As
   * with invoices, the first transaction in iteration order supplies the last date; any type other
   * than "Receipt" is treated as Payment.
   */
  private void setTransactionData(List<Transaction> transactionList, String type) {
    long date;
    boolean firstDone = true;
    if ("Receipt".equalsIgnoreCase(type)) {
      totalReceiptAmount = 0;
      monthlyReceiptMap = new LinkedHashMap<>();
    } else {
      monthlyPaymentMap = new LinkedHashMap<>();
      totalPaymentAmount = 0;
    }
    for (Transaction tran : transactionList) {
      String formattedMonth = DateTimeUtils.formatDateTimeInMMMYYFormat(tran.realmGet$date());
      date = tran.realmGet$date();
      double total = tran.realmGet$total();
      if ("Receipt".equalsIgnoreCase(type)) {
        if (firstDone)
          lastReceiptDate = date;
        totalReceiptAmount += total;
        // Same-month amounts accumulate in the map; two receipts of 200 and 300 in one month leave
        // that month at 500.
        Double amount = monthlyReceiptMap.get(formattedMonth);
        if (amount != null)
          total += amount;
        monthlyReceiptMap.put(formattedMonth, total);
      } else {
        if (firstDone)
          lastPaymentDate = date;
        totalPaymentAmount += total;
        Double amount = monthlyPaymentMap.get(formattedMonth);
        if (amount != null)
          total += amount;
        monthlyPaymentMap.put(formattedMonth, total);
      }
      firstDone = false;
    }
  }

  /**
   * Builds the expandable receipt or payment card the same way as the invoice card; Payment reuses
   * the purchase icon. The icon and title are set before the empty check, but an empty month map
   * returns before the card is attached, so nothing shows.
   */
  private void populateTransactionData(String type) {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      LayoutInflater inflater = activity.getLayoutInflater();
      View transactionView = inflater.inflate(R.layout.view_customer_monthly_summary_item, null, false);
      ImageView itemImage = transactionView.findViewById(R.id.item_image);
      TextView title = transactionView.findViewById(R.id.title);
      CustomTextView value = transactionView.findViewById(R.id.value);
      LinearLayout transactionLayout = transactionView.findViewById(R.id.monthly_transaction_layout);
      RelativeLayout itemLayout = transactionView.findViewById(R.id.item_layout);
      ImageView iconForwardView = transactionView.findViewById(R.id.icon_forward_view);
      if ("Receipt".equalsIgnoreCase(type)) {
        itemImage.setImageResource(R.drawable.ic2_receipt);
      } else {
        itemImage.setImageResource(R.drawable.ic2_purchase);
      }
      title.setText(type);
      double totalAmount;
      LinkedHashMap<String, Double> monthlyMap;
      if ("Receipt".equalsIgnoreCase(type)) {
        totalAmount = totalReceiptAmount;
        if (monthlyReceiptMap == null)
          return;
        if (monthlyReceiptMap.size() == 0)
          return;
        monthlyMap = monthlyReceiptMap;
      } else {
        totalAmount = totalPaymentAmount;
        if (monthlyPaymentMap == null)
          return;
        if (monthlyPaymentMap.size() == 0)
          return;
        monthlyMap = monthlyPaymentMap;
      }
      View totalView = inflater.inflate(R.layout.view_customer_summary_item, null, false);
      TextView totalTitle = totalView.findViewById(R.id.tag);
      TextView totalAmt = totalView.findViewById(R.id.value);
      totalTitle.setText("TOTAL");
      totalAmt.setText(Utils.formatCommaSeperatedNumber(context, totalAmount));
      transactionLayout.addView(totalView);
      for (Map.Entry<String, Double> entry : monthlyMap.entrySet()) {
        View transaction = inflater.inflate(R.layout.view_customer_summary_item, null, false);
        TextView tag = transaction.findViewById(R.id.tag);
        CustomTextView amount = transaction.findViewById(R.id.value);
        tag.setText(entry.getKey());
        amount.setAmountWithDecimalIfForced(entry.getValue());
        // A month row opens TransactionDetailActivity with a new request limited to that month.
        // partyId here is the display name, not the noise-less partyId used by the ledger queries.
        transaction.setOnClickListener(view -> {
          Bundle bundle = new Bundle();
          Intent intent = new Intent(context, TransactionDetailActivity.class);
          SearchRequest request = new SearchRequest();
          request.type = type;
          DateTimeFormatter df = DateTimeFormat.forPattern("MMM yy");
          LocalDate localDate = df.parseLocalDate(entry.getKey());
          request.startDate = TimeUtils.getCurrentMonthStartDateEndDate(localDate).first.longValue();
          request.endDate = TimeUtils.getCurrentMonthStartDateEndDate(localDate).second.longValue();
          request.partyId = customerName;
          bundle.putParcelable("request",
              request);
          bundle.putString("partyName",
              customerName);
          intent.putExtras(bundle);
          startActivity(intent);
          setPartyDetailEvents(type);
        });
        transactionLayout.addView(transaction);
      }
      value.setAmountWithDecimalIfForced(totalAmount);
      // The header row and the arrow share one toggle: expanding logs an event, hides the
      // collapsed total and points the arrow up, while collapsing reverses it.
      itemLayout.setOnClickListener(view -> {
        if (ViewExtensionsKt.isGone(transactionLayout)) {
          ViewExtensionsKt.visible(transactionLayout);
          setImage(iconForwardView, 1);
          logPartySummaryEvent(type);
          ViewExtensionsKt.gone(value);
        } else {
          ViewExtensionsKt.gone(transactionLayout);
          setImage(iconForwardView, 0);
          ViewExtensionsKt.visible(value);
        }
      });
      iconForwardView.setOnClickListener(view -> {
        if (ViewExtensionsKt.isGone(transactionLayout)) {
          ViewExtensionsKt.visible(transactionLayout);
          setImage(iconForwardView, 1);
          logPartySummaryEvent(type);
          ViewExtensionsKt.gone(value);
        } else {
          ViewExtensionsKt.gone(transactionLayout);
          setImage(iconForwardView, 0);
          ViewExtensionsKt.visible(value);
        }
      });
      ViewExtensionsKt.gone(transactionLayout);
      // The TOTAL row opens the same detail screen over the fragment's current range. Unlike the
      // month rows, it logs no PartyDetails event.
      totalView.setOnClickListener(view -> {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, TransactionDetailActivity.class);
        SearchRequest request = new SearchRequest();
        request.type = type;
        request.startDate = this.request.startDate;
        request.endDate = this.request.endDate;
        request.partyId = customerName;
        bundle.putParcelable("request",
            request);
        bundle.putString("partyName",
            customerName);
        intent.putExtras(bundle);
        startActivity(intent);
      });
      this.transactionLayout.addView(transactionView);
    }
  }

  /**
   * Splits one outstanding record's bills into ageing buckets and totals. "On Account" bills are
   * kept apart, and the others go into every range that DayRange maps their due days to. The
   * on-account amount is then added to the total, which is made non-negative; the result replaces
   * the receivable or payable range map.
   */
  private void setReceivablePayableData(Outstanding outstanding, String type) {
    if ("Receivable".equalsIgnoreCase(type)) {
      totalReceivableAmount = 0.0;
      receivableOnAccount = 0.0;
    } else {
      totalPayableAmount = 0.0;
      payableOnAccount = 0.0;
    }
    maxBillDate = 0;
    // Every range from DayRange.getList(false) is pre-seeded with 0.0 so the map has all buckets
    // in comparator order; populateOutstandingView later skips the zero ones.
    Map<DayRange, Double> range = new TreeMap<>(new DayRange.DayRangeComparator(false));
    List<Bill> billList = outstanding.realmGet$bills();
    for (DayRange dr : DayRange.getList(false)) {
      range.put(dr, 0.0);
    }
    for (Bill bill: billList) {
      // The customId "On Account", ignoring case, marks an unallocated balance. It is assigned
      // rather than added, so with several such bills the last one wins, and it never counts
      // toward maxBillDate or the buckets.
      if ("On Account".equalsIgnoreCase(bill.realmGet$customId())) {
        if ("Receivable".equalsIgnoreCase(type)) {
          receivableOnAccount = bill.realmGet$amount();
        } else {
          payableOnAccount = bill.realmGet$amount();
        }
        continue;
      }
      // Due days are truncated to an int. Bills whose value has no DayRange are left out of the
      // buckets, the total and maxBillDate alike.
      int dueDays = (int) bill.getDueDays(context);
      if (DayRange.getByValue(dueDays) != null) {
        // One due-day value can map to several ranges, and the bill's amount is added to each of
        // them, so bucket sums can exceed the total.
        List<DayRange> rangeList = DayRange.getRangeListByValue(dueDays);
        if (Utils.isNotEmpty(rangeList)) {
          for (DayRange dr: rangeList) {
            if (dr != null) {
              double amount = bill.realmGet$amount();
              Double dayRangeValue = range.get(dr);
              if (dayRangeValue != null)
                amount += dayRangeValue;
              range.put(dr, amount);
            }
          }
        }
        if (bill.realmGet$date() > maxBillDate) {
          maxBillDate = bill.realmGet$date();
        }
        if ("Receivable".equalsIgnoreCase(type)) {
          totalReceivableAmount += bill.realmGet$amount();
        } else {
          totalPayableAmount += bill.realmGet$amount();
        }
      }
    }
    // Total equals range bills plus on-account amount, with the sign flipped if negative; for
    // example payable bills of -1200 plus on-account 200 give -1000, stored as 1000.
    if ("Receivable".equalsIgnoreCase(type)) {
      totalReceivableAmount += receivableOnAccount;
      if (totalReceivableAmount < 0)
        totalReceivableAmount *= -1;
    } else {
      totalPayableAmount += payableOnAccount;
      if (totalPayableAmount < 0)
        totalPayableAmount *= -1;
    }

    if ("Receivable".equalsIgnoreCase(type)) {
      receivableRange = range;
    } else {
      payableRange = range;
    }
    // Checks both totals, so a non-zero total left from the other type's earlier pass also sets
    // dataAvailable.
    if (totalPayableAmount != 0 ||
        totalReceivableAmount != 0) {
      dataAvailable = true;
    }
  }

  /**
   * Builds the On Account row. The payable amount is negated for display while the receivable
   * keeps its sign; for example a payable on-account of -300 shows as 300. It returns null when
   * the activity is not running.
   */
  private View populateOnAccountView(String type) {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      double amount;
      if ("Receivable".equalsIgnoreCase(type))
        amount = receivableOnAccount * 1;
      else
        amount = payableOnAccount * -1;
      LayoutInflater inflater = activity.getLayoutInflater();
      View onAccountView = inflater.inflate(R.layout.view_customer_summary_item, null, false);
      TextView tag = onAccountView.findViewById(R.id.tag);
      CustomTextView amountv = onAccountView.findViewById(R.id.value);
      tag.setText("On Account");
      amountv.setAmountWithDecimalIfForced(amount);
      return onAccountView;
    }
    return null;
  }

  /**
   * 0 selects the down arrow used for a collapsed card; any other value selects the up arrow used
   * when expanded.
   */
  private void setImage(ImageView imageView, int arrow) {
    if (arrow == 0)
      imageView.setImageResource(R.drawable.ic2_down_arrow);
    else
      imageView.setImageResource(R.drawable.ic2_up_arrow);
  }

  /**
   * Builds the receivable or payable card: collapsed total, then a hidden list with TOTAL, a
   * credit-terms line for receivables, On Account and the non-zero ageing buckets. A zero total
   * returns before the card is attached, so nothing is shown for it.
   */
  private void populateOutstandingView(String type) {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      LayoutInflater inflater = activity.getLayoutInflater();
      View outstandingView = inflater.inflate(R.layout.view_customer_monthly_summary_item, null, false);
      ImageView itemImage = outstandingView.findViewById(R.id.item_image);
      TextView title = outstandingView.findViewById(R.id.title);
      CustomTextView value = outstandingView.findViewById(R.id.value);
      LinearLayout transactionLayout = outstandingView.findViewById(R.id.monthly_transaction_layout);
      RelativeLayout itemLayout = outstandingView.findViewById(R.id.item_layout);
      ImageView iconForwardView = outstandingView.findViewById(R.id.icon_forward_view);

      double totalAmount;
      if ("Receivable".equalsIgnoreCase(type)) {
        totalAmount = totalReceivableAmount;
        itemImage.setImageResource(R.drawable.ic2_outstanding_receivable);
      } else {
        totalAmount = totalPayableAmount;
        itemImage.setImageResource(R.drawable.ic2_outstanding_payable);
      }

      title.setText(type);
      value.setAmountWithDecimalIfForced(totalAmount);
      if (totalAmount == 0)
        return;
      // The collect button is enabled only for a positive receivable. setView runs Receivable
      // before Payable, so when both are non-zero the Payable call, which passes false, is the
      // last one the listener receives.
      if (listener != null)
        listener.updateCollectButton(totalAmount > 0 && "Receivable".equalsIgnoreCase(type));
      View totalView = inflater.inflate(R.layout.view_customer_summary_item, null, false);
      TextView totalTitle = totalView.findViewById(R.id.tag);
      TextView totalAmt = totalView.findViewById(R.id.value);
      totalTitle.setText("TOTAL");
      totalAmt.setText(Utils.formatCommaSeperatedNumber(context, totalAmount));
      transactionLayout.addView(totalView);

      if ("Receivable".equalsIgnoreCase(type)) {
        View creditTerm = inflater.inflate(R.layout.view_customer_summary_item, null, false);
        TextView creditTitle = creditTerm.findViewById(R.id.tag);
        TextView creditValue = creditTerm.findViewById(R.id.value);
        if (customer != null && customer.isValid()) {
          // The credit period is converted from milliseconds to whole days, truncating; for
          // example 2592000000 ms gives 30 days. The credit limit is appended after a bar, and the
          // value cell is hidden so the text fills the row.
          String days = "Credit: " + String.format("%s days", TimeUnit.MILLISECONDS.toDays(customer.realmGet$creditPeriodMs()));
          days += " | " + Utils.formatCommaSeperatedNumber(context, customer.realmGet$creditLimit());
          creditTitle.setText(days);
          ViewExtensionsKt.gone(creditValue);
          if (!days.trim().isEmpty())
            transactionLayout.addView(creditTerm);
        }
        // The On Account row is added only when that balance is non-zero.
        if (receivableOnAccount != 0)
          transactionLayout.addView(populateOnAccountView(type));
      } else {
        if (payableOnAccount != 0)
          transactionLayout.addView(populateOnAccountView(type));
      }

      iconForwardView.setOnClickListener(view -> {
        if (ViewExtensionsKt.isGone(transactionLayout)) {
          ViewExtensionsKt.visible(transactionLayout);
          setImage(iconForwardView, 1);
          logPartySummaryEvent(type);
          ViewExtensionsKt.gone(value);
        } else {
          ViewExtensionsKt.gone(transactionLayout);
          setImage(iconForwardView, 0);
          ViewExtensionsKt.visible(value);
        }
      });

      itemLayout.setOnClickListener(view -> {
        if (ViewExtensionsKt.isGone(transactionLayout)) {
          ViewExtensionsKt.visible(transactionLayout);
          setImage(iconForwardView, 1);
          logPartySummaryEvent(type);
          ViewExtensionsKt.gone(value);
        } else {
          ViewExtensionsKt.gone(transactionLayout);
          setImage(iconForwardView, 0);
          ViewExtensionsKt.visible(value);
        }
      });

      ViewExtensionsKt.gone(transactionLayout);

      Map<DayRange, Double> range;

      if ("Receivable".equalsIgnoreCase(type)) {
        range = receivableRange;
      } else {
        range = payableRange;
      }

      // Empty buckets are skipped. Payable bucket amounts are negated for display, like the
      // payable on-account row.
      for (Map.Entry<DayRange, Double> entry : range.entrySet()) {
        if (entry.getValue().doubleValue() == 0)
          continue;
        View transaction = inflater.inflate(R.layout.view_customer_summary_item, null, false);
        TextView tag = transaction.findViewById(R.id.tag);
        CustomTextView amount = transaction.findViewById(R.id.value);
        tag.setText(entry.getKey().filterLabel);
        if ("Payable".equalsIgnoreCase(type))
          amount.setAmountWithDecimalIfForced(entry.getValue() * -1);
        else
          amount.setAmountWithDecimalIfForced(entry.getValue());
        // maxBillDate is copied into a local so each row's click uses the value present when the
        // row was built, not one changed by a later pass.
        long date = maxBillDate;
        transaction.setOnClickListener(view -> {
          Bundle bundle = new Bundle();
          Intent intent = new Intent(context, OutstandingDetailActivity.class);
          // The second put under the same key replaces the first, so only the captured bill date
          // remains as endDate.
          bundle.putLong("endDate",
              0);
          bundle.putLong("endDate",
              date);
          bundle.putString("type", type);
          bundle.putParcelable("range", entry.getKey());
          bundle.putDouble("value", entry.getValue());
          bundle.putString("name", customerName);
          bundle.putString("key_referral_screen", "CustomerSummery");
          intent.putExtras(bundle);
          startActivity(intent);
          setPartyDetailEvents(type);
        });
        transactionLayout.addView(transaction);
      }
      // The TOTAL row opens the outstanding detail for all ranges, from a zero start to the
      // fragment's current end date, carrying the displayed total.
      totalView.setOnClickListener(view -> {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, OutstandingDetailActivity.class);
        bundle.putLong("startDate", 0);
        bundle.putLong("endDate",
            request.endDate);
        bundle.putString("type", type);
        bundle.putParcelable("range", DayRange.RANGE_ALL);
        bundle.putDouble("value", totalAmount);
        bundle.putString("name", customerName);
        intent.putExtras(bundle);
        startActivity(intent);
        setPartyDetailEvents(type);
      });
      this.transactionLayout.addView(outstandingView);
    }
  }

  /**
   * Sums pendingAmount over the orders into the sales or purchase pending total; an empty list
   * leaves it at 0, and an unknown type changes neither total.
   */
  private void setPendingOrderData(List<Order> orderList, String type) {
    double amount = 0.0;
    if ("Sales Order".equalsIgnoreCase(type)) {
      totalPendingSalesOrderAmount = 0.0;
    } else if ("Purchase Order".equalsIgnoreCase(type)) {
      totalPendingPurchaseOrderAmount = 0.0;
    }
    if (orderList != null && orderList.size() > 0 ) {
      for (Order order: orderList) {
        amount += order.realmGet$pendingAmount();
      }
    }
    if ("Sales Order".equalsIgnoreCase(type)) {
      totalPendingSalesOrderAmount = amount;
    } else if ("Purchase Order".equalsIgnoreCase(type)) {
      totalPendingPurchaseOrderAmount = amount;
    }
  }

  /**
   * Zero or negative pending totals add no card. Order cards have no expandable list: the arrow is
   * hidden and tapping the row opens the pending-order list for that calculation type.
   */
  private void populateOrderLayout(String type) {
    if ( ("Sales Order".equalsIgnoreCase(type) &&
          totalPendingSalesOrderAmount <= 0) ||
        ("Purchase Order".equalsIgnoreCase(type) &&
          totalPendingPurchaseOrderAmount <= 0))
      return;
    FragmentActivity activity = getActivity();
    if (!Utils.isActivityRunning(activity))
      return;

    LayoutInflater inflater = activity.getLayoutInflater();
    View transactionView = inflater.inflate(R.layout.view_customer_monthly_summary_item, null, false);
    ImageView itemImage = transactionView.findViewById(R.id.item_image);
    TextView title = transactionView.findViewById(R.id.title);
    CustomTextView value = transactionView.findViewById(R.id.value);
    RelativeLayout itemLayout = transactionView.findViewById(R.id.item_layout);
    final ImageView iconForwardView = transactionView.findViewById(R.id.icon_forward_view);
    title.setText(String.format("Pending %s", type));
    if ("Sales Order".equalsIgnoreCase(type)) {
      value.setAmountWithDecimalIfForced(totalPendingSalesOrderAmount);
    } else if ("Purchase Order".equalsIgnoreCase(type)) {
      value.setAmountWithDecimalIfForced(totalPendingPurchaseOrderAmount);
    }
    if ("Sales Order".equalsIgnoreCase(type)) {
      itemImage.setImageResource(R.drawable.ic2_pending_sales_order);
    } else {
      itemImage.setImageResource(R.drawable.ic2_pending_purchase_order);
    }

    ViewExtensionsKt.gone(iconForwardView);
    itemLayout.setOnClickListener(view -> {
      Bundle bundle = new Bundle();
      Intent intent = null;
      if ("Sales Order".equalsIgnoreCase(type)) {
        intent = new Intent(context, PendingOrderListActivity.class);
        bundle.putString("calculationType", OrderPendingCalculation.PENDING_SALES_ORDER);
      } else if ("Purchase Order".equalsIgnoreCase(type)) {
        intent = new Intent(context, PendingOrderListActivity.class);
        bundle.putString("calculationType", OrderPendingCalculation.PENDING_PURCHASE_ORDER);
      }
      if (intent != null) {
        bundle.putString("name", customerName);
        intent.putExtras(bundle);
        startActivity(intent);
      }
      // Logs the same PartyDetails event as setPartyDetailEvents, with the properties built
      // inline.
      Map<String, Object> eventProperties = new HashMap<>();
      if (Utils.isNotEmpty(customerName))
        eventProperties.put("Customer", customerName);
      if (Utils.isNotEmpty(type))
        eventProperties.put("Type", type);
      Analytics.logEvent("PartyDetails", eventProperties);
    });
    this.transactionLayout.addView(transactionView);
  }

  /**
   * Clears the meetings container first so repeated callbacks replace the card instead of
   * stacking. With meetings, it shows the count and average duration already expanded, and tapping
   * opens the check-in/out report for the current range; with none, the container is hidden.
   */
  private void populateMeetingsLayout() {
    FragmentActivity activity = getActivity();
    if (!Utils.isActivityRunning(activity))
      return;
    checkInOutEfficiencyLayout.removeAllViews();
    if (meetingCount > 0) {
      LayoutInflater inflater = activity.getLayoutInflater();
      View view = inflater.inflate(R.layout.view_customer_monthly_summary_item,
          null, false);
      ImageView itemImage = view.findViewById(R.id.item_image);
      TextView title = view.findViewById(R.id.title);
      ImageView iconForwardView = view.findViewById(R.id.icon_forward_view);
      title.setText("No of Meetings");
      itemImage.setImageResource(R.drawable.ic_meetings);
      LinearLayout transactionLayout = view.findViewById(R.id.monthly_transaction_layout);

      View meetings = inflater.inflate(R.layout.view_customer_summary_item, null, false);
      TextView meetingTitle = meetings.findViewById(R.id.tag);
      TextView meetingValue = meetings.findViewById(R.id.value);
      meetingTitle.setText("Total No of Meetings");
      meetingValue.setText(String.valueOf(meetingCount));
      transactionLayout.addView(meetings);

      View meetingsTime = inflater.inflate(R.layout.view_customer_summary_item, null, false);
      TextView meetingTime = meetingsTime.findViewById(R.id.tag);
      TextView timeValue = meetingsTime.findViewById(R.id.value);
      meetingTime.setText("Average Time spent per meeting");
      timeValue.setText(Utils.msToString(avgMeetingTime));
      transactionLayout.addView(meetingsTime);
      ViewExtensionsKt.visible(transactionLayout);
      ViewExtensionsKt.gone(iconForwardView);
      checkInOutEfficiencyLayout.addView(view);
      ViewExtensionsKt.visible(checkInOutEfficiencyLayout);
      view.setOnClickListener(view1 -> {
        Intent intent = new Intent(context, LedgerCheckInOutReportActivity.class);
        intent.putExtra("startDate", request.startDate);
        intent.putExtra("endDate", request.endDate);
        intent.putExtra("customerName", customerName);
        startActivity(intent);
      });
    } else {
      ViewExtensionsKt.gone(checkInOutEfficiencyLayout);
    }
  }

  /**
   * Shows the progress bar and asks the service for meeting stats by party name and the request's
   * range; the result arrives in onGetMeetingsDetailsSuccess or onGetMeetingsDetailsFailure.
   */
  private void getMeetingDetails() {
    progressBar.show();
    if (companyObject == null)
      companyObject = CompanyObject.getCurrCompany(context);
    if (companyObject != null) {
      elveZaServicev2.getMeetingDetails(companyObject, customerName, request.startDate, request.endDate, this);
    } else {
      progressBar.hide();
      Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Requests up to 200 follow-ups from offset 0 for the party and current range. Ledger and master
   * ids are sent only when the local party record is valid; the progress bar is shown only when a
   * request is made.
   */
  private void getFollowUpDate() {
    if (companyObject == null)
      companyObject = CompanyObject.getCurrCompany(context);
    if (companyObject != null) {
      progressBar.show();
      HashMap<String, Object> map = new HashMap<>();
      map.put("skip", "0");
      map.put("ledgerName", customerName);
      map.put("limit", "200");
      if (customer != null && customer.isValid()) {
        map.put("ledgerId", customer.realmGet$_id());
        map.put("masterId", customer.realmGet$masterId());
      }
      map.put("startDate", request.startDate);
      map.put("endDate", request.endDate);
      elveZaServicev2.getFollowUps(companyObject, map, this);
    } else {
      Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Stores the meeting count and average time, then redraws the meetings card. "Punch In" reports
   * false and "Punch Out" true to the listener, and any other status sends nothing. A null
   * response only hides the progress bar.
   */
  @Override
  public void onGetMeetingsDetailsSuccess(CustomerMeetingResponse customerMeetingResponse) {
    progressBar.hide();
    if (customerMeetingResponse != null) {
      meetingCount = customerMeetingResponse.count;
      avgMeetingTime = customerMeetingResponse.averageTime;
      if (listener != null) {
        String lastStatus = customerMeetingResponse.lastStatus;
        if ("Punch In".equalsIgnoreCase(lastStatus)) {
          listener.notifyLastStatus(false);
        } else if ("Punch Out".equalsIgnoreCase(lastStatus)) {
          listener.notifyLastStatus(true);
        }
      }
      populateMeetingsLayout();
    }
  }

  /**
   * A failure is shown as zero meetings, which hides the meetings section.
   */
  @Override
  public void onGetMeetingsDetailsFailure(String err) {
    progressBar.hide();
    meetingCount = 0;
    populateMeetingsLayout();
  }

  private void setFollowUpLayout() {
    ViewExtensionsKt.gone(nextFollowUpLayout);
  }

  /**
   * ButterKnife binds both the follow-up block and its see-all control to this handler, which
   * opens the follow-up list for the current range with this screen's name as referrer.
   */
  @OnClick({R.id.next_follow_up_layout, R.id.see_all_next_follow_up})
  public void nextFollowUp() {
    FragmentActivity activity = getActivity();
    if (Utils.isActivityRunning(activity)) {
      Intent intent = new Intent(activity, FollowUpListActivity.class);
      intent.putExtra("key_start_date", request.startDate);
      intent.putExtra("key_end_date", request.endDate);
      intent.putExtra("key_customer_name", customerName);
      intent.putExtra("key_referral_screen", getCurrentScreen());
      startActivity(intent);
    }
  }

  /**
   * Runs on the main thread after the background load. It draws the header, then the sales,
   * purchase, receipt, payment, receivable, payable and order cards in that order, because each
   * card is appended to transactionLayout. It then hides the progress bar and shows infoLayout
   * only when dataAvailable is set.
   */
  private void setView() {
    populateHeaderLayout();
    populateInvoiceData("Sales");
    populateInvoiceData("Purchase");
    populateTransactionData("Receipt");
    populateTransactionData("Payment");
    populateOutstandingView("Receivable");
    populateOutstandingView("Payable");
    populateOrderLayout("Sales Order");
    populateOrderLayout("Purchase Order");
    progressBar.hide();
    if (dataAvailable) {
      ViewExtensionsKt.visible(infoLayout);
    } else {
      ViewExtensionsKt.gone(infoLayout);
    }
  }

  /**
   * Picks what the follow-up block shows from active follow-ups only. After sorting with
   * DateComparator(false), the first active one later than now becomes next, and the last active
   * one at or before now in that order becomes last; which future one wins depends on the
   * comparator's order.
   */
  @Override
  public void onFollowUpSuccess(FollowUpResponse followUpResponse) {
    progressBar.hide();
    if (Utils.isNotEmpty(followUpResponse) && Utils.isNotEmpty(followUpResponse.followups)) {
      ViewExtensionsKt.visible(nextFollowUpLayout);
      Collections.sort(followUpResponse.followups, new Followup.DateComparator(false));
      Followup nextFollowUp = null;
      Followup lastFollowUp = null;
      for (Followup followup: followUpResponse.followups) {
        if ("active".equalsIgnoreCase(followup.status)) {
          // DateTime.now() is read on each check, so the split between past and future uses the
          // clock at each comparison.
          if (nextFollowUp == null && followup.followupDate > DateTime.now().getMillis())
            nextFollowUp = followup;
          if (followup.followupDate <= DateTime.now().getMillis())
            lastFollowUp = followup;
        }
      }
      // An upcoming follow-up takes priority over a past one; with neither, the block is hidden
      // again even though it was made visible above.
      if (nextFollowUp != null) {
        nextFollowUpTitle.setText("Next Follow Up");
        nextFollowUpDate.setText(String.format("%s, %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(nextFollowUp.followupDate),
            DateTimeUtils.formatTime12Hour(nextFollowUp.followupDate)));
      } else if (lastFollowUp != null) {
        nextFollowUpTitle.setText("Last Follow Up");
        nextFollowUpDate.setText(String.format("%s, %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(lastFollowUp.followupDate),
            DateTimeUtils.formatTime12Hour(lastFollowUp.followupDate)));
      } else {
        setFollowUpLayout();
      }
    } else {
      setFollowUpLayout();
    }
  }

  /**
   * Any failure hides the follow-up block; the error text and code are not used.
   */
  @Override
  public void onFollowUpFailure(String err, int code) {
    progressBar.hide();
    setFollowUpLayout();
  }

  @Override
  public void cancel() {

  }

  /**
   * Opens the purchase screen carrying the analytics attribute; FLAG_ACTIVITY_NEW_TASK is set
   * because the injected context may not be an activity.
   */
  @Override
  public void upgradeBuyNow(String analyticsAttribute) {
    Intent intent = new Intent(context, PurchaseActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("attribute", analyticsAttribute);
    startActivity(intent);
  }

  /**
   * This name is sent as the referral screen when opening the follow-up list.
   */
  @Override
  public String getCurrentScreen() {
    return "Customer";
  }

  @Override
  public void notifyOpen() {

  }

  /**
   * Loads the ledger summary off the main thread. onPreExecute clears the containers,
   * doInBackground runs setData, and onPostExecute runs setView. This order is what keeps a reload
   * from appending duplicate cards.
   */
  public class SetSummaryView extends AsyncTask<String, Void, String> {

    public SetSummaryView() {
    }

    @Override
    public String doInBackground(String... id) {
      // Raises this worker thread's priority to -3; on Android, lower values mean higher priority
      // than the default 0.
      android.os.Process.setThreadPriority(-3);
      setData();
      return null;
    }

    @Override
    public void onPostExecute(String response) {
      // setView touches bound views and the activity, so it is skipped once the fragment is no
      // longer added.
      if (isAdded())
        setView();
    }

    /**
     * Runs on the main thread before the load: it shows progress, hides the info block and removes
     * earlier rows and cards so the redraw starts empty.
     */
    @Override
    public void onPreExecute() {
      progressBar.show();
      ViewExtensionsKt.gone(infoLayout);
      headerLayout.removeAllViews();
      transactionLayout.removeAllViews();
    }

    @Override
    public void onProgressUpdate(Void... values) {

    }
  }
}

/*
 * Shows one party's outstanding bills for a receivable or payable ledger, filters them by a day
 * range, sorts them by due days or amount, and shares them as PDF, CSV, text or print, optionally
 * with a payment link. onCreate reads the intent extras, works out the reminder detail and calls
 * setAdapter. setAdapter reloads the customer and Outstanding from Realm, rebuilds resultList,
 * totalAmount, dueAmount and chartMap, and pushes them to the adapter. Menu picks and the date
 * picker change the range or sort flags and then call setAdapter again. A long press starts an
 * action mode, and the bills picked there, with their running total, replace the full list in
 * every share builder. On the first setAdapter pass, a mismatch between the Realm-derived closing
 * balance and the summed bills starts a background recalculation whose completion calls setAdapter
 * again.
 */
package in.elveza.activity;

import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.OutstandingDetailAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.CalculateOutstandingAsync;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.PayrollDao;
import in.elveza.dao.TransactionDao;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.LedgerAutoReminderSettingBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.CleverTapService;
import in.elveza.listener.RecyclerItemClickListener;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.pojo.OutstandingContact;
import in.elveza.pojo.OutstandingMerchantPayment;
import in.elveza.pojo.OutstandingReminderBill;
import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Employee;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.pojo.realm.Pay;
import in.elveza.pojo.realm.PayHead;
import in.elveza.pojo.realm.Payroll;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Serves as the adapter's listener, the sort-menu click handler, the row touch handler, the
 * share-dialog callback, the outstanding-recalculation callback, the company and ledger-settings
 * service callback, and the payment-link callback, all at once.
 */
public class OutstandingDetailActivity extends ActivityBase implements OutstandingDetailAdapter.Listener, MenuItem.OnMenuItemClickListener
        , RecyclerItemClickListener.OnItemClickListener, ShareView.OnSharePrintClicked, CalculateOutstandingAsync.OnOutstandingComplete, ElveZaServicev2.GetCompanyCallback, ElveZaServicev2.GetAllLedgerSettingsCallback, GetPaymentLinkDialog.PaymentCallBack {

    @BindView(R.id.customer_debt_credit_bill_layout)
    protected RecyclerView creditDebtBillsLayout;
    /**
     * Shows totalAmount in normal mode and multiSelectTotal while bills are being picked in the
     * action mode.
     */
    @BindView(R.id.credit_debt_amount)
    protected CustomTextView creditDebtAmount;
    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    /**
     * Hidden in onCreate when type is "Payable".
     */
    @BindView(R.id.send_reminder)
    protected MaterialButton sendReminderButton;
    /**
     * Becomes visible in setReminder only for the "Receivable" type; its click handler opens the
     * auto-reminder settings.
     */
    @BindView(R.id.set_reminder_layout)
    protected RelativeLayout setReminderLayout;
    @BindView(R.id.set_reminder)
    protected TextView setReminder;
    @BindView(R.id.next_reminder_time)
    protected TextView nextReminderTime;
    /**
     * Holds the "As of <date> | <range label>" line, rewritten in onCreate and on every setAdapter
     * pass.
     */
    @BindView(R.id.start_end_date)
    protected TextView startEndDate;

    /**
     * Filled by Injector in onCreate; used to fetch per-ledger reminder settings when reminders
     * don't cover all ledgers.
     */
    protected ElveZaServicev2 elveZaServiceV2;

    private CompanyObject companyObject;
    /**
     * Compared case-insensitively with "Receivable", "Payable" and "Purchase"; "Payable" flips the
     * sign of every bill amount shown or shared.
     */
    private String type;
    /**
     * Opened in onCreate and closed in onDestroy; every DAO call in this activity reads through
     * it.
     */
    private Realm realm;
    /**
     * Reloaded by each setAdapter pass and null when the party has no outstanding record; PDF
     * sharing, the email lookup and reminder matching all check it first.
     */
    private Outstanding outstanding;
    /**
     * Re-read by name in each setAdapter pass; getCLosingBalance and the bill-click lookups rely
     * on it being set.
     */
    private Customer customer;
    /**
     * Non-null only while the multi-select action mode is open; selectMultipleBills does nothing
     * while it is null.
     */
    private ActionMode actionMode;
    /**
     * Bills that pass the current range filter and have a nonzero amount, in the current sort
     * order; index i here is adapter position i + 2.
     */
    private final List<Bill> resultList = new ArrayList<>();
    private OutstandingDetailAdapter outstandingDetailAdapter;
    /**
     * Sign-adjusted sum of every bill that passes the range filter, including zero-amount bills
     * that are kept out of resultList.
     */
    private Double totalAmount;
    /**
     * Taken from the intent; it bounds the outstanding query and appears in share file names.
     */
    private long endDate;
    /**
     * Set by the yes/no prompt in shareMenuClicked; when false, the text, PDF and CSV builders
     * skip bills whose age bucket is RANGE_NOT_DUE, and totals fall back to dueAmount.
     */
    private boolean includeNonDueBills = false;
    /**
     * Maps a share format key (TEXT, PDF, CSV) to the column keys picked for it; stays an empty
     * map when no company is loaded, so lookups return null.
     */
    private Map<String, List<String>> shareColumnMap = new HashMap<>();
    private MenuItem shareMenu, dueDateDesc, dueDateAsc, amountDesc, amountAsc;
    /**
     * Post-dated transactions of the party, newest first, as queried in setAdapter;
     * onPostDatedItemClicked reads both ends of it.
     */
    private List<Transaction> postDatedList;
    /**
     * Insertion-ordered totals per graph day bucket; created once and zeroed on every setAdapter
     * pass, and its RANGE_NOT_DUE total decides whether shareMenuClicked asks about not-due bills.
     */
    private Map<DayRange, Double> chartMap;
    /**
     * Kept so asynchronous share results and permission results can be handed back to the open
     * share dialog.
     */
    private ShareView dialogFrag;
    /**
     * Current day-range filter, first taken from the intent and then replaced by the submenu; most
     * text builders also read it to choose between the custom date and asOfDate.
     */
    private DayRange range;
    /**
     * Sum of the raw amounts of filtered bills whose age bucket isn't RANGE_NOT_DUE; setAdapter
     * sign-adjusts it at the end of each pass.
     */
    private double dueAmount = 0.0;
    /**
     * Defaults to now, is taken from the intent when the range is custom, and is set to the start
     * of the picked day by the date picker.
     */
    private long selectedCustomDate = System.currentTimeMillis();
    /**
     * Together with sortDescending, mirrors which of the four sort menu items is checked; the
     * defaults match the due-date-descending item checked in onCreateOptionsMenu.
     */
    private boolean sortByDueDays = true;
    private boolean sortDescending = true;
    /**
     * Last format picked in the share dialog; performShareAction and shareAsync read it later,
     * after the confirmation or payment dialogs return.
     */
    private String sharePrintAction = "";
    private boolean isMultiSelect = false;
    private List<Bill> multiSelectList = new ArrayList<>();
    /**
     * Sign-adjusted total of multiSelectList, kept in step by selectMultipleBills and reset when
     * the action mode ends.
     */
    private Double multiSelectTotal = 0.0;
    private double postDatedAmount;
    /**
     * Label of the voucher picked in the disambiguation dialog of onBillItemClicked; matched
     * against labels rebuilt the same way.
     */
    private String selectedCustomId;
    /**
     * Makes the closing-balance check in setAdapter run once per activity instance, so the
     * setAdapter call from onOutstandingCompleted doesn't start another recalculation.
     */
    private boolean isCheckedWithLedgerClosing = false;
    /**
     * Day book last sync time of the company, shown as the "as of" date whenever the range isn't
     * custom.
     */
    private long asOfDate;
    private String partyName;
    /**
     * Copied from the company's master-name migration flag; it picks which name variant every
     * getName, getPartyId and DAO query uses.
     */
    private boolean useNoiseLessFields = false;
    /**
     * Returned to the caller in onBackPressed so it knows the reminder settings changed.
     */
    private boolean isUpdated = false;

    /**
     * Share event name passed to Analytics for every share format.
     */
    private static final String OUTSTANDING_BILL_LIST = "outstanding_bill_list";

    /**
     * Reminder detail of this ledger: from the intent, built locally in onCreate, or picked from
     * the server list in onAllLedgerSettingsSuccess.
     */
    private LedgerReminderDetail detail;
    private AutoReminderSettings autoReminderSettings;
    /**
     * Set by the payment-link callbacks, and an empty string after a failed fetch; text and PDF
     * shares add a pay-now part only when it isn't empty.
     */
    private String paymentUrl;

    /**
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after injection, and both run before any view or service field is used
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debtors_creditors_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        // The long extra defaults to 0 when absent, as Bundle.getLong does.
        endDate = getIntent().getExtras().getLong("endDate");
        partyName = getIntent().getExtras().getString("name");
        detail = getIntent().getExtras().getParcelable("detail");
        autoReminderSettings = getIntent().getExtras().getParcelable("reminder");

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Without a current Realm nothing below can load, so the user goes to company selection
        // and the method returns at once.
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            Intent intent = new Intent(context, ChangeCompanyActivity.class);
            intent.putExtra("isFromLogin", false);
            startActivity(intent);
            finish();
            return;
        }

        title.setText(partyName);

        // When there is no current company, shareColumnMap stays empty and useNoiseLessFields
        // stays false.
        companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            shareColumnMap = OutstandingSetting.getShareColumns(context, companyObject.realmGet$companyId());
            useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        }

        if (getIntent().getExtras() != null) {
            range = getIntent().getExtras().getParcelable("range");

            if (range != null) {
                if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                    selectedCustomDate = getIntent().getExtras().getLong("selectedDate");
                }
            }
            // The "value" extra only decides whether the amount header is visible; its value is
            // never read.
            if (getIntent().hasExtra("value")) {
                creditDebtAmount.setVisibility(View.VISIBLE);
            } else {
                creditDebtAmount.setVisibility(View.GONE);
            }
        }
        // Fetched once here; setAdapter and the share text builders reuse this value rather than
        // asking again.
        asOfDate = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
        // Custom ranges show the picked date; other ranges show the last sync time followed by the
        // range label.
        if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
            String linkText = String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate));
            startEndDate.setText(String.format("%s | Custom", linkText));
        } else {
            String linkText = String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId())));
            startEndDate.setText(String.format("%s | %s", linkText, range.filterLabel));
        }

        if ("Payable".equalsIgnoreCase(type)) {
            sendReminderButton.setVisibility(View.GONE);
        }

        // With no detail in the intent, it is built from company settings: disabled when settings
        // or auto reminders are missing or off; built locally from the company-wide day and period
        // when reminders cover all ledgers; otherwise fetched per ledger from the server, and
        // onAllLedgerSettingsSuccess fills it in.
        if (detail == null) {
            if (companyObject == null || companyObject.realmGet$companySettings() == null) {
                detail = new LedgerReminderDetail();
                detail.disabled = true;
            } else {
                autoReminderSettings = companyObject.realmGet$companySettings().realmGet$autoReminderSettings();
                if (autoReminderSettings == null || !autoReminderSettings.realmGet$enabled()) {
                    detail = new LedgerReminderDetail();
                    detail.disabled = true;
                } else {
                    if (autoReminderSettings.realmGet$allLedgers()) {
                        detail = new LedgerReminderDetail();
                        SearchRequest searchRequest = new SearchRequest();
                        searchRequest.partyId = partyName;
                        searchRequest.endDate = endDate;
                        // This lookup fills in the ledger name and email of the locally built
                        // detail, and either is left unset when the customer or the contact email
                        // is missing.
                        Customer customer = CustomerDao.getByName(realm, searchRequest);
                        if (customer != null) {
                            detail.ledgerName = customer.realmGet$name();
                        }
                        detail.day = autoReminderSettings.realmGet$day();
                        detail.disabled = false;
                        detail.period = autoReminderSettings.realmGet$period();
                        if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
                            detail.ledgerEmail = customer.realmGet$contact().realmGet$email();
                        }
                    } else {
                        elveZaServiceV2.getAllLedgerReminderSettings(companyObject, false, this);
                    }
                }
            }
        }
        // setAdapter may call finish when the customer can't be found; the remaining setup still
        // runs in that case.
        setAdapter();
        setReminder();
        // The touch listener sends taps to onItemClick and long presses to onItemLongClick with
        // adapter positions, which both shift by two.
        creditDebtBillsLayout.addOnItemTouchListener(new RecyclerItemClickListener(context, creditDebtBillsLayout, this));

        Analytics.logEvent("Outstanding Detail", "type", type);

        CleverTapService.noteOpenedScreen("Outstanding Detail");
    }

    /**
     * Builds the reminder row for receivables only; it shows "Set Reminder" unless auto reminders
     * are enabled and the ledger detail is enabled with status "Active". Otherwise it shows "Next
     * Reminder" and a time line such as "Tomorrow : <time>". An unrecognised period leaves the
     * time line hidden.
     */
    private void setReminder() {
        setReminderLayout.setVisibility(View.GONE);
        if ("Receivable".equalsIgnoreCase(type)) {
            setReminderLayout.setVisibility(View.VISIBLE);
            if (autoReminderSettings == null || !autoReminderSettings.realmGet$enabled() || detail == null || detail.disabled || !"Active".equalsIgnoreCase(detail.status)) {
                setReminder.setText("Set Reminder");
                nextReminderTime.setVisibility(View.GONE);
            } else {
                setReminder.setText("Next Reminder");
                // This local builder has the same name as the TextView field, so the field is
                // reached through this. below.
                StringBuilder nextReminderTime = new StringBuilder();
                switch (detail.period) {
                    case "daily":
                        nextReminderTime.append("Tomorrow");
                        break;
                    case "weekly":
                    case "monthly":
                        // For weekly and monthly periods Utils.nextReminder computes the day
                        // label; an empty result hides the time line.
                        String day = Utils.nextReminder(detail.period, detail.day);
                        if (Utils.isNotEmpty(day)) {
                            nextReminderTime.append(day);
                        }
                        break;
                    case "onbilldue":
                        nextReminderTime.append("On Bill Due Date");
                        break;
                }
                if (Utils.isNotEmpty(nextReminderTime.toString())) {
                    // Adds the company-wide reminder time, formatted from milliseconds, after the
                    // day text.
                    nextReminderTime = nextReminderTime.append(" : ").append(Utils.getTimeFromMs(autoReminderSettings.realmGet$time()));
                    this.nextReminderTime.setText(nextReminderTime.toString());
                    this.nextReminderTime.setVisibility(View.VISIBLE);
                } else {
                    this.nextReminderTime.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu items are stored in fields so checkMenuItem and setAdapter can reach them
        // later.
        getMenuInflater().inflate(R.menu.menu_creditor_debtor_detail, menu);
        shareMenu = menu.findItem(R.id.menu_share);
        dueDateDesc = menu.findItem(R.id.due_date_desc);
        dueDateDesc.setOnMenuItemClickListener(this);
        dueDateAsc = menu.findItem(R.id.due_date_asc);
        dueDateAsc.setOnMenuItemClickListener(this);

        amountDesc = menu.findItem(R.id.amount_desc);
        amountDesc.setOnMenuItemClickListener(this);
        amountAsc = menu.findItem(R.id.amount_asc);
        amountAsc.setOnMenuItemClickListener(this);
        // Due-date descending is checked at first to match the starting values of sortByDueDays
        // and sortDescending.
        checkMenuItem(dueDateDesc);
        SubMenu dayRangeMenu = menu.findItem(R.id.filter_by_days_range).getSubMenu();
        int order = 0;
        // Fills the day-range submenu from DayRange.getAllWithDueToday; each item's id is the
        // range's order value, and the menu order counts up from 1.
        for (DayRange range1 : DayRange.getAllWithDueToday()) {
            MenuItem menuItem = dayRangeMenu.add(0, range1.order, ++order, range1.filterLabel);
            // The group is made exclusive-checkable, so checking one range item unchecks the
            // others in the group.
            dayRangeMenu.setGroupCheckable(menuItem.getGroupId(), true, true);
            // Checks the item of the current range; the all-range item is also checked by the
            // second branch.
            if (range != null && range.filterLabel.equalsIgnoreCase(range1.filterLabel)) {
                menuItem.setChecked(true);
            } else if (DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range1.filterLabel)) {
                menuItem.setChecked(true);
            }

            // Each listener keeps its own range, item and submenu in final fields, so the loop
            // variables are fixed per item.
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                final DayRange range = range1;
                final MenuItem rangeItem = menuItem;
                final SubMenu subMenu = dayRangeMenu;

                @Override
                public boolean onMenuItemClick(MenuItem clickedMenu) {
                    // Acts only when the current range is set and either a different label was
                    // picked or the current range is custom, so picking custom again reopens the
                    // date picker.
                    if (OutstandingDetailActivity.this.range != null && ((OutstandingDetailActivity.this.range.filterLabel != null &&
                            !OutstandingDetailActivity.this.range.filterLabel.equalsIgnoreCase(range.filterLabel)) ||
                            OutstandingDetailActivity.this.range.filterLabel.equalsIgnoreCase(DayRange.RANGE_CUSTOM.filterLabel))) {
                        OutstandingDetailActivity.this.range = range;
                        subMenu.setGroupCheckable(clickedMenu.getGroupId(), true, true);
                        rangeItem.setChecked(true);
                        if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                            if (Utils.isActivityRunning(OutstandingDetailActivity.this)) {
                                FragmentManager fm = getSupportFragmentManager();
                                // Showing a dialog fragment after the state has been saved throws,
                                // so the picker is skipped in that case.
                                if (!fm.isStateSaved()) {
                                    MaterialDatePicker<Long> newFragment = DatePickerFragment.getInstance(date -> {
                                        // Stores the start of the picked day and rebuilds the list
                                        // with it.
                                        selectedCustomDate = new DateTime(date).withTimeAtStartOfDay().getMillis();
                                        setAdapter();
                                    }, selectedCustomDate);
                                    newFragment.show(fm, "datePicker");
                                }
                            }
                        } else {
                            setAdapter();
                        }
                    }
                    // Returning false lets the normal menu handling go on as well.
                    return false;
                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Makes the four sort items act like a radio group: it clears all four and then checks only
     * the one that was picked.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {

        dueDateAsc.setCheckable(true);
        dueDateAsc.setChecked(false);

        dueDateDesc.setCheckable(true);
        dueDateDesc.setChecked(false);

        amountAsc.setCheckable(true);
        amountAsc.setChecked(false);

        amountDesc.setCheckable(true);
        amountDesc.setChecked(false);

        selectedMenuItem.setChecked(true);
    }

    /**
     * Each sort item sets the two sort flags and rebuilds the list; the amount items set
     * sortByDueDays to false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.amount_asc:
                checkMenuItem(menuItem);
                sortByDueDays = false;
                sortDescending = false;
                setAdapter();
                return true;
            case R.id.amount_desc:
                checkMenuItem(menuItem);
                sortByDueDays = false;
                sortDescending = true;
                setAdapter();
                return true;
            case R.id.due_date_asc:
                checkMenuItem(menuItem);
                sortByDueDays = true;
                sortDescending = false;
                setAdapter();
                return true;
            case R.id.due_date_desc:
                checkMenuItem(menuItem);
                sortByDueDays = true;
                sortDescending = true;
                setAdapter();
                return true;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home goes through onBackPressed so the reminder result is still sent back to the
            // caller.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_share:
                shareMenuClicked();
                return true;
            case R.id.menu_ledger_report:
                // The ledger report is opened for this party with both date extras set to 0.
                Intent ledgerReportIntent = new Intent(context, LedgerReportActivity.class);
                ledgerReportIntent.putExtra("partyId", partyName);
                ledgerReportIntent.putExtra("startDate", 0);
                ledgerReportIntent.putExtra("endDate", 0);
                startActivity(ledgerReportIntent);
                return true;
            case R.id.menu_contact:
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fm = getSupportFragmentManager();
                    // The contact sheet is skipped once the fragment state has been saved, because
                    // showing it then would throw.
                    if (!fm.isStateSaved()) {
                        CustomBottomSheetDialogFragment.getInstance(partyName).show(fm, "Dialog");
                    }
                }
                return true;
        }
        return true;
    }

    @OnClick(R.id.share_now)
    protected void shareNowClicked() {
        shareMenuClicked();
    }

    /**
     * Asks whether to include not-due bills only when the RANGE_NOT_DUE bucket of chartMap has a
     * nonzero total; otherwise such bills are excluded without asking. Either answer then opens
     * the format dialog. chartMap must already be built by setAdapter.
     */
    public void shareMenuClicked() {
        if (chartMap.get(DayRange.RANGE_NOT_DUE) != null && chartMap.get(DayRange.RANGE_NOT_DUE) != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage("Do you want to include bills that are not due?");
            builder
                    .setPositiveButton("yes", (dialog, which) -> {
                        includeNonDueBills = true;
                        openSharePrintDialog();
                        dialog.dismiss();
                    })
                    .setNegativeButton("no", (dialog, which) -> {
                        includeNonDueBills = false;
                        openSharePrintDialog();
                        dialog.dismiss();
                    })
                    .show();
        } else {
            includeNonDueBills = false;
            openSharePrintDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the Realm opened in onCreate before the activity is torn down.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Returns a start of 0 and an end one above the newest voucher date across invoices,
     * transactions and journals; for newest dates 1000, 1500 and 1200 the result is (0, 1501).
     * Each DAO maximum is unboxed, so all three must return a Number.
     */
    private Pair<Long, Long> getStartAndEndDate() {
        Number invoiceMaxDate = InvoiceDao.getMaximumValueOfField(realm, "date");

        Number transactionMaxDate = TransactionDao.getMaximumValueOfField(realm, "date");

        Number journalMaxDate = JournalDao.getMaximumValueOfField(realm, "date");

        long date = Math.max(invoiceMaxDate.longValue(), Math.max(transactionMaxDate.longValue(), journalMaxDate.longValue()));
        long startDate = 0L;
        long endDate = date + 1;
        return new Pair<>(startDate, endDate);
    }

    /**
     * Rebuilds the party's ledger balance from its opening amount plus each voucher that names it:
     * invoice totals or charge and additional-ledger amounts, point-of-sale detail lines,
     * transactions, payroll totals or pay heads, and journal totals. Purchases and receipts
     * subtract. For example, an opening of 100, a 500 sales invoice and a 200 receipt give 400. It
     * returns null without a customer, and the bare opening amount when the party name is empty.
     */
    private Double getCLosingBalance() {
        if (customer != null) {
            Double openingBal = customer.realmGet$openingAmount();
            SearchRequest searchRequest = new SearchRequest();
            Pair<Long, Long> startAndEndDateTimestamp = getStartAndEndDate();
            searchRequest.startDate = startAndEndDateTimestamp.first;
            searchRequest.endDate = startAndEndDateTimestamp.second;

            searchRequest.partyId = customer.getName(useNoiseLessFields);
            if (Utils.isNotEmpty(searchRequest.partyId)) {
                searchRequest.useNoiseLessFields = useNoiseLessFields;
                List<Invoice> invoices = InvoiceDao.getByTypePartyIdChargeIdAndCustomType(realm, searchRequest);

                for (Invoice invoice : invoices) {
                    double total = 0;
                    boolean isChargeAmountFetched = false;
                    boolean isSameTotalAmount = false;
                    String invoicePartyName = invoice.getPartyId(useNoiseLessFields);
                    // When the party is the invoice's own party the full invoice total counts;
                    // otherwise only the lines that name the party count.
                    if (searchRequest.partyId.equalsIgnoreCase(invoicePartyName)) {
                        total = invoice.realmGet$total();
                    } else {
                        // A charge naming the party counts negatively; charges of 20 and 30 give a
                        // total of -50. With no charges at all, the total stays 0.
                        if (invoice.realmGet$charges() != null && invoice.realmGet$charges().size() > 0) {
                            double chargeAmount = 0;
                            for (Charge charge : invoice.realmGet$charges()) {
                                String chargePartyName = charge.getChargeId(useNoiseLessFields);
                                if (searchRequest.partyId.equalsIgnoreCase(chargePartyName)) {
                                    chargeAmount = chargeAmount + charge.realmGet$amount();
                                    isChargeAmountFetched = true;
                                }
                            }
                            total = chargeAmount * (-1);
                        }
                        // Additional ledgers are checked only when no charge matched; each one
                        // naming the party is subtracted, and the flag stops the purchase sign
                        // flip below from undoing that sign.
                        if (!isChargeAmountFetched) {
                            Map<String, Double> ropingLedgers = invoice.getAdditionalLedgers(useNoiseLessFields);
                            if (ropingLedgers != null) {
                                for (Map.Entry<String, Double> ropingLedger : ropingLedgers.entrySet()) {
                                    if (ropingLedger.getKey().equalsIgnoreCase(searchRequest.partyId)) {
                                        total = total - ropingLedger.getValue();
                                        isSameTotalAmount = true;
                                    }
                                }
                            }
                        }
                    }

                    // Purchase invoices lower the balance: a 300 purchase total adds -300, while a
                    // 300 sales total adds 300.
                    if (!isSameTotalAmount && "Purchase".equalsIgnoreCase(invoice.realmGet$type())) {
                        openingBal = openingBal + (total * (-1));
                    } else {
                        openingBal = openingBal + total;
                    }
                }

                List<Invoice> posInvoices = InvoiceDao.getPosInvoiceByTypePartyIdAndCustomType(realm, searchRequest);
                if (Utils.isNotEmpty(posInvoices)) {

                    for (Invoice invoice : posInvoices) {
                        double totalPosInvoiceDetailsAmount = 0;
                        // Adds up only the detail lines whose name matches the party, then applies
                        // the same purchase sign rule as above.
                        for (PosInvoiceDetails posInvoiceDetail : invoice.realmGet$posInvoiceDetails()) {
                            String posInvoicePartyName = posInvoiceDetail.getName(useNoiseLessFields);
                            if (searchRequest.partyId.equalsIgnoreCase(posInvoicePartyName)) {
                                totalPosInvoiceDetailsAmount += posInvoiceDetail.realmGet$amount();
                            }
                        }

                        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type())) {
                            openingBal = openingBal + (totalPosInvoiceDetailsAmount * (-1));
                        } else {
                            openingBal = openingBal + totalPosInvoiceDetailsAmount;
                        }
                    }
                }

                searchRequest.isAscending = false;
                searchRequest.sortBy = "date";
                List<Transaction> transactions = TransactionDao.getTransactionsByCustomTypeAndParty(realm, searchRequest);
                for (Transaction transaction : transactions) {
                    // Receipts lower the balance, and every other transaction type raises it by
                    // its total.
                    if ("Receipt".equalsIgnoreCase(transaction.realmGet$type())) {
                        openingBal = openingBal - transaction.realmGet$total();
                    } else {
                        openingBal = openingBal + transaction.realmGet$total();
                    }
                }

                List<Payroll> payrollList = PayrollDao.getPayrollsByPayHeadName(realm, searchRequest);
                for (Payroll payroll : payrollList) {
                    String payrollPartyName = payroll.getPartyId(useNoiseLessFields);
                    // When the payroll itself belongs to the party its whole total is subtracted;
                    // otherwise each pay head named after the party adds its amount.
                    if (searchRequest.partyId.equalsIgnoreCase(payrollPartyName)) {
                        openingBal = openingBal + (payroll.realmGet$total() * (-1));
                    } else {
                        if (payroll.realmGet$payList() != null) {
                            for (Pay pay : payroll.realmGet$payList()) {
                                if (pay.realmGet$employees() != null) {
                                    for (Employee employee : pay.realmGet$employees()) {
                                        if (employee.realmGet$payHeads() != null) {
                                            for (PayHead payHead : employee.realmGet$payHeads()) {
                                                if (payHead.getName(useNoiseLessFields) != null) {
                                                    String payHeadPartyTypeName = payHead.getName(useNoiseLessFields);
                                                    if (searchRequest.partyId.equalsIgnoreCase(payHeadPartyTypeName)) {
                                                        openingBal = openingBal + payHead.realmGet$amount();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                List<Journal> journalList = JournalDao.getJournalsByPartyId(realm, searchRequest);
                for (Journal journal : journalList) {
                    // Journal.getTotal works out this party's share of each journal entry.
                    double totalJournalAmount = journal.getTotal(searchRequest.partyId, useNoiseLessFields);
                    openingBal = openingBal + totalJournalAmount;
                }

                return openingBal;
            } else {
                return openingBal;
            }
        } else {
            return null;
        }
    }

    /**
     * Central rebuild, called on start, after every filter or sort change, and after
     * recalculation. It reloads the customer and outstanding record, sums post-dated transactions,
     * and walks every bill, applying the range filter into resultList, totalAmount and dueAmount.
     * Every non-on-account bill also goes into the chart buckets. It then sorts, pushes everything
     * to the adapter, updates the amount header, and the first time only, compares the closing
     * balance.
     */
    private void setAdapter() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyName;
        // The customer is looked up again by name on every pass; if it no longer exists the
        // activity closes, since nothing below can run without it.
        customer = CustomerDao.getByName(realm, searchRequest);
        if (customer == null) {
            finish();
            return;
        }
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        // After the lookup, the party id is replaced by the name variant that matches
        // useNoiseLessFields, which the outstanding query expects.
        searchRequest.partyId = customer.getName(searchRequest.useNoiseLessFields);
        searchRequest.endDate = endDate;
        outstanding = OutstandingDao.getAllBySearchRequest(realm, searchRequest);

        List<Bill> bills = new ArrayList<>();
        if (outstanding != null) {
            bills = outstanding.realmGet$bills();
        }
        // A separate request asks for post-dated transactions newest first, which
        // onPostDatedItemClicked relies on.
        SearchRequest searchRequest1 = new SearchRequest();
        searchRequest1.sortBy = "date";
        searchRequest1.isAscending = false;
        searchRequest1.useNoiseLessFields = useNoiseLessFields;
        searchRequest1.partyId = customer.getName(searchRequest1.useNoiseLessFields);

        postDatedList = TransactionDao.getPostDatedTransactionsByCustomTypeAndParty(realm, searchRequest1);
        // Reset before summing so repeated passes don't pile up totals.
        postDatedAmount = 0;
        if (Utils.isNotEmpty(postDatedList)) {
            for (Transaction transaction : postDatedList) {
                postDatedAmount = postDatedAmount + transaction.realmGet$total();
            }
        }

        totalAmount = 0D;
        dueAmount = 0;

        // The map is created once and every bucket is set back to zero, so the key order from
        // DayRange.getList(false) stays fixed across passes.
        if (chartMap == null) {
            chartMap = new LinkedHashMap<>();
        }

        for (DayRange range : DayRange.getList(false)) {
            chartMap.put(range, 0D);
        }

        if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
            String linkText = String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate));
            startEndDate.setText(String.format("%s | %s", linkText, DayRange.RANGE_CUSTOM.filterLabel));
        } else {
            String linkText = String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate));
            startEndDate.setText(String.format("%s | %s", linkText, range.filterLabel));
        }

        resultList.clear();

        for (Bill bill : bills) {
            // On-account bills appear only under the all-range filter.
            if ((!DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel)) && "On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                continue;
            }
            // Each window runs from the bill's calculation date plus range.start days to that date
            // plus range.end days, all at day start; a bill dated 1 Jan with start 1 and end 30
            // gives 2 Jan to 31 Jan.
            DateTime nowDate = new DateTime().withTimeAtStartOfDay();
            DateTime fromDate = new DateTime(bill.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(range.start);
            DateTime toDate = new DateTime(bill.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(range.end);
            double amount = bill.realmGet$amount();
            // Age is counted in days from the calculation date to tomorrow's midnight, so a bill
            // dated today is 1 and one dated three days ago is 4; that number picks the DayRange
            // bucket.
            DayRange currentDayRange = DayRange.getByValue((int) Days.daysBetween(new DateTime(bill.getCalculationOption(context)).withTime(0, 0, 0, 0), new DateTime().plusDays(1).withTime(0, 0, 0, 0)).getDays());

            // Payable amounts are negated here, so totals and chart buckets carry the sign
            // opposite to the stored amounts.
            if ("Payable".equalsIgnoreCase(type)) {
                amount = amount * (-1);
            }

            // For a custom range a bill counts when the picked date is on or after its window
            // start.
            if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(this.range.filterLabel)) {
                if (selectedCustomDate >= fromDate.getMillis()) {
                    totalAmount += amount;
                    // Zero-amount bills still add to totalAmount (adding nothing) but are kept out
                    // of the visible list.
                    if (amount != 0) {
                        resultList.add(bill);
                    }

                    if (currentDayRange != null && currentDayRange != DayRange.RANGE_NOT_DUE) {
                        // The raw stored amount is added here; the sign is applied once to the
                        // whole sum after the loop.
                        dueAmount += bill.realmGet$amount();
                    }
                }
            } else if (DayRange.RANGE_DUE_ONLY.filterLabel.equalsIgnoreCase(this.range.filterLabel) || DayRange.RANGE_DUE_TODAY.filterLabel.equalsIgnoreCase(this.range.filterLabel) || DayRange.RANGE_NOT_DUE.filterLabel.equalsIgnoreCase(this.range.filterLabel)) {
                if(nowDate.getMillis() > fromDate.getMillis() && nowDate.getMillis() <= toDate.getMillis()) {
                    totalAmount += amount;
                    if (amount != 0) {
                        resultList.add(bill);
                    }

                    if (currentDayRange != null && currentDayRange != DayRange.RANGE_NOT_DUE) {
                        dueAmount += bill.realmGet$amount();
                    }
                }
            } else {
                // Every other range only needs today to be after the window start, with no upper
                // bound.
                if (nowDate.getMillis() > fromDate.getMillis()) {
                    totalAmount += amount;
                    if (amount != 0) {
                        resultList.add(bill);
                    }
                    if (currentDayRange != null && currentDayRange != DayRange.RANGE_NOT_DUE) {
                        dueAmount += bill.realmGet$amount();
                    }
                }
            }

            // Chart buckets use due days instead of age and take each non-on-account bill,
            // including those the filter dropped.
            if (!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                int dueDays = (int) bill.getDueDays(context);
                DayRange range1 = DayRange.getByValueForGraph(dueDays);

                if (range1 != null) {
                    Double tempAmount = chartMap.get(range1) + amount;
                    chartMap.put(range1, tempAmount);
                }
            }
        }

        if (sortByDueDays) {
            Collections.sort(resultList, new Bill.DueDaysComparator(sortDescending));
        } else {
            // Payable amounts are negative, so the amount order is inverted
            boolean sortDesc = sortDescending;
            if ("Payable".equalsIgnoreCase(type)) {
                sortDesc = !sortDesc;
            }
            Collections.sort(resultList, new Bill.BillAmountComparator(sortDesc));
        }
        // Adapter and layout manager are created on the first pass only; later passes just push
        // new data.
        if (outstandingDetailAdapter == null) {
            outstandingDetailAdapter = new OutstandingDetailAdapter(customer, type);
            outstandingDetailAdapter.setListener(this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            creditDebtBillsLayout.setLayoutManager(mLayoutManager);
            creditDebtBillsLayout.setAdapter(outstandingDetailAdapter);
        }
        updateOutstandingAdapterData();
        // shareMenu is null until onCreateOptionsMenu runs, so the pass from onCreate can't change
        // it.
        if (Utils.isNotEmpty(resultList)) {
            if (shareMenu != null) {
                shareMenu.setVisible(false);
            }
        } else {
            if (shareMenu != null) {
                shareMenu.setVisible(true);
            }
        }
        // Applies the payable sign to the due sum once, after the loop.
        dueAmount = getBillAmount(dueAmount);
        creditDebtAmount.setAmountWithDecimalIfForced(totalAmount);

        // The flag is set before checking, so the setAdapter call after recalculation doesn't run
        // the check again.
        if(!isCheckedWithLedgerClosing) {
            isCheckedWithLedgerClosing = true;
            Double closingBalance = getCLosingBalance();
            if (closingBalance != null) {
                if ("Payable".equalsIgnoreCase(type)) {
                    closingBalance = closingBalance * (-1);
                }
            }

            // Values are compared after rounding to whole units, so 1000.4 against 999.6 is a
            // match (1000 and 1000) while 1000.6 against 999.4 isn't (1001 and 999); only the
            // all-range view is checked, because other ranges sum only part of the bills.
            if (closingBalance != null && (Math.round(closingBalance) != Math.round(totalAmount))) {
                if (DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("type", "LedgerOutstandingIssue");
                    eventMap.put("Company Id", companyObject.realmGet$companyId());
                    Analytics.logEvent("DataMismatch", eventMap);
                    progressBar.show();
                    // The stored last outstanding sync value for the company is lowered by one,
                    // the party is marked dirty, and a recalculation starts;
                    // onOutstandingCompleted hides the progress bar and rebuilds.
                    long lasSyncOutstanding = LocalConfig.getLongValue(context, companyObject.realmGet$companyId() + "_last_sync_outstanding");
                    LocalConfig.putLongValue(context, companyObject.realmGet$companyId() + "_last_sync_outstanding", lasSyncOutstanding - 1L);
                    String partyName = customer.getName(useNoiseLessFields);
                    CustomerDao.updateOutstandingIsDirtyTransaction(companyObject.realmGet$companyId(), Collections.singletonList(partyName), true, useNoiseLessFields);
                    CalculateOutstandingAsync.run(context, companyObject.realmGet$companyId(), this);
                }
            }
        }
    }

    /**
     * Pushes the bills, selection, chart buckets, post-dated total and range to the adapter; every
     * rebuild or change in the selection ends here.
     */
    private void updateOutstandingAdapterData() {
        outstandingDetailAdapter.updateBills(resultList);
        outstandingDetailAdapter.updateSelectedBills(multiSelectList);
        outstandingDetailAdapter.updateCharMap(chartMap);
        outstandingDetailAdapter.updatedPostDatedAmount(postDatedAmount);
        outstandingDetailAdapter.updatedRange(range);
    }

    /**
     * When not every bill is picked it clears the selection and then picks each position, since
     * selectMultipleBills toggles; when all are picked it clears the selection. Both paths need an
     * open action mode to have any effect.
     */
    public void handleSelectAllMenu() {
        if (multiSelectList.size() != resultList.size()) {
            multiSelectTotal = 0D;
            multiSelectList = new ArrayList<>();
            for (int position = 0; position < resultList.size(); position++) {
                selectMultipleBills(position);
            }
        } else {
            multiSelectTotal = 0D;
            multiSelectList = new ArrayList<>();
            setMultiSelectionView();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (isMultiSelect) {
            // The first two adapter positions aren't bills, so the list index is the position
            // minus two; taps only matter in multi-select mode.
            position = position - 2;
            selectMultipleBills(position);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Long presses on the first two positions are ignored; the first valid long press starts
        // multi-select with an empty selection.
        if (position > 1) {
            if (!isMultiSelect) {
                multiSelectList = new ArrayList<>();
                isMultiSelect = true;
                if (actionMode == null) {
                    actionMode = startActionMode(setActionModeCallback);
                }
            }
            position = position - 2;
            selectMultipleBills(position);
        }
    }

    /**
     * Toggles one bill in or out of the selection and moves the running total by its sign-adjusted
     * amount; a payable bill stored as -500 adds 500. Negative indexes and a closed action mode
     * are ignored.
     */
    public void selectMultipleBills(int position) {
        if (actionMode != null && position >= 0) {
            Bill transaction = resultList.get(position);
            if (multiSelectList == null) {
                multiSelectList = new ArrayList<>();
            }
            double selectedAmount = getBillAmount(transaction.realmGet$amount());
            if (multiSelectList.contains(transaction)) {
                multiSelectTotal = multiSelectTotal - selectedAmount;
                multiSelectList.remove(transaction);
            } else {
                multiSelectTotal = multiSelectTotal + selectedAmount;
                multiSelectList.add(transaction);
            }
            setMultiSelectionView();
        }
    }

    /**
     * Shows the selection total and count in place of the normal header; actionMode must be open,
     * because its title is set without a null check.
     */
    public void setMultiSelectionView() {
        creditDebtAmount.setAmountWithDecimalIfForced(multiSelectTotal);
        if (Utils.isNotEmpty(multiSelectList)) {
            actionMode.setTitle(multiSelectList.size() + " Selected");
        } else {
            actionMode.setTitle("0 Selected");
        }
        updateOutstandingAdapterData();
    }

    /**
     * Offers PDF, CSV and text; this activity serves as both listeners of the dialog, which calls
     * back onPdfClicked, onCsvClicked or onTextClicked.
     */
    private void openSharePrintDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<String> sharePrintActions = new ArrayList<>();
        sharePrintActions.add(Constants.PDF);
        sharePrintActions.add(Constants.CSV);
        sharePrintActions.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(sharePrintActions);
        dialogFrag.setListeners(this, this);
        dialogFrag.show(ft, "dialog");
    }

    /**
     * In multi-select, the selection is sorted by due days in the current direction before
     * sharing, even when the screen is sorted by amount; otherwise the visible list is shared as
     * shown.
     */
    public List<Bill> getShareList() {
        if (isMultiSelect) {
            Collections.sort(multiSelectList, new Bill.DueDaysComparator(sortDescending));
            return multiSelectList;
        } else {
            return resultList;
        }
    }

    /**
     * Builds the text-share body: the greeting from bodyText, one line per bill with the columns
     * set for text, the company bank block when a bank ledger is set up, and the payment part.
     * With no text columns set, no bill lines are written.
     */
    private String formatShareBillData() {
        StringBuilder billBuilder = new StringBuilder();
        StringBuilder billDetailsBuilder = new StringBuilder();
        for (Bill bill : getShareList()) {
            // Uses the same age bucket as setAdapter; not-due bills are left out unless the user
            // chose to include them.
            if (!includeNonDueBills && DayRange.getByValue((int) Days.daysBetween(new DateTime(bill.getCalculationOption(context)).withTime(0, 0, 0, 0), new DateTime().plusDays(1).withTime(0, 0, 0, 0)).getDays()) == DayRange.RANGE_NOT_DUE) {
                continue;
            }

            String billDate = bill.realmGet$date() > 0 ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()) : "-";
            String dueDate = bill.realmGet$dueDate() > 0 ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate()) : "-";
            String refNo = getRefString(bill.realmGet$refNo(), bill.realmGet$customId());

            // Columns are written in a fixed order whatever their order in the setting; if the
            // date column is off, each line starts with " | ".
            List<String> columns = shareColumnMap.get(OutstandingSetting.TEXT);
            if (columns != null && columns.size() > 0) {
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                    billDetailsBuilder.append("Date: ").append(billDate);
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                    billDetailsBuilder.append(" | Ref. No.: ").append(refNo);
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                    billDetailsBuilder.append(" | Pending Amount: ").append(Utils.formatCommaSeperatedNumber(context, getBillAmount(bill.realmGet$amount())));
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
                    billDetailsBuilder.append(" | Due on: ").append(dueDate);
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
                    if ("On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        billDetailsBuilder.append(" | Overdue by days: ").append("");
                    } else {
                        // On-account bills get an empty overdue value, since due days don't apply
                        // to them.
                        billDetailsBuilder.append(" | Overdue by days: ").append(bill.getDueDays(context));
                    }
                }

                billDetailsBuilder.append("\n\n");
            }
        }
        String bankName = null;
        if (companyObject != null) {
            bankName = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_bank_name");
        }

        // The stored value is a ledger id for CustomerDao.getById; the value "no" turns the bank
        // block off.
        if (bankName != null && !bankName.equalsIgnoreCase("no")) {
            Customer bank = CustomerDao.getById(realm, bankName);
            billDetailsBuilder.append("\n");
            billDetailsBuilder.append("Company's Bank Details");
            billDetailsBuilder.append("\n");
            billDetailsBuilder.append("Bank Name : ");
            if (bank != null) {
                // Uses the bank's own name, or the ledger name when that is missing.
                if (bank.realmGet$bank() != null && Utils.isNotEmpty(bank.realmGet$bank().realmGet$bankName())) {
                    billDetailsBuilder.append(bank.realmGet$bank().realmGet$bankName());
                } else if (Utils.isNotEmpty(bank.realmGet$name())) {
                    billDetailsBuilder.append(bank.realmGet$name());
                }

                if (bank.realmGet$bank() != null && Utils.isNotEmpty(bank.realmGet$bank().realmGet$bankDetails())) {
                    billDetailsBuilder.append("\n");
                    billDetailsBuilder.append("A/c No. : ");
                    billDetailsBuilder.append(bank.realmGet$bank().realmGet$bankDetails());
                }
                StringBuilder branch = new StringBuilder();
                if (bank.realmGet$bank() != null && Utils.isNotEmpty(bank.realmGet$bank().realmGet$branchName())) {
                    branch.append(bank.realmGet$bank().realmGet$branchName());
                }

                if (bank.realmGet$bank() != null && Utils.isNotEmpty(bank.realmGet$bank().realmGet$ifsCode())) {
                    // With both parts set this gives "<branch> & <IFS code>"; with only the code
                    // it starts with " & ".
                    branch.append(" & ").append(bank.realmGet$bank().realmGet$ifsCode());
                }
                if (Utils.isNotEmpty(branch.toString())) {
                    billDetailsBuilder.append("\n");
                    billDetailsBuilder.append("Branch & IFS Code : ");
                    billDetailsBuilder.append(branch);
                }
            }
        }
        // The greeting comes first, then the bill lines, and the payment details come last; an
        // empty paymentUrl is still passed to addPaymentDetails.
        billBuilder.append(bodyText(type)).append("\n\n").append(billDetailsBuilder.toString()).append(Utils.addPaymentDetails(CompanySetting.isMerchantPaymentEnabled(companyObject), paymentUrl));
        return billBuilder.toString();
    }

    /**
     * Records in local config that at least one outstanding share has happened; once set it stays
     * true.
     */
    private void markOutstandingShareSuccess() {
        if (!LocalConfig.getBooleanValue(context, "outstanding_share", false)) {
            LocalConfig.putBooleanValue(context, "outstanding_share", true);
        }
    }

    /**
     * Builds the plain-text share request. The subject uses the outstanding record's party id, or
     * nothing when there isn't one, while the body uses the partyName field. The action mode is
     * closed only after the body is built, because closing it clears the selection the body reads.
     */
    private ShareRequest shareData() {
        markOutstandingShareSuccess();

        ShareRequest shareRequest = new ShareRequest();
        // This local shadows the partyName field; the subject and the email lookup use it, while
        // the "Customer:" line uses the field.
        String partyName = "";
        if (outstanding != null) {
            partyName = outstanding.realmGet$partyId();
        }
        shareRequest.subject = "Account balance of " + partyName;
        StringBuilder bodyContent = new StringBuilder();
        bodyContent.append("Customer: ").append(this.partyName);
        bodyContent.append("\n");
        bodyContent.append(getAsOfDetails());
        bodyContent.append(formatShareBillData());
        shareRequest.extraText = bodyContent.toString();

        // Recipient email of the party, if one is set
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyName;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        shareRequest.extraEmail = customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null ?
                customer.realmGet$contact().realmGet$email() : null;
        finishActionMode();
        return shareRequest;
    }

    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Returns the party name on one line, its address parts joined by spaces, and a "Pin code"
     * line when a pin code is set.
     */
    private String getPartyData() {
        StringBuilder str = new StringBuilder();
        str.append(partyName).append("\n");
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyName;
        Customer customer1 = CustomerDao.getByName(realm, searchRequest);
        if (customer1 != null && customer1.realmGet$contact() != null) {
            if (customer1.realmGet$contact().realmGet$addressList() != null && customer1.realmGet$contact().realmGet$addressList().size() > 0) {
                for (StringItem item : customer1.realmGet$contact().realmGet$addressList()) {
                    str.append(item.realmGet$val()).append(" ");
                }
            }
            if (customer1.realmGet$contact().realmGet$pincode() != null && !customer1.realmGet$contact().realmGet$pincode().trim().isEmpty()) {
                str.append("Pin code : ").append(customer1.realmGet$contact().realmGet$pincode()).append("\n\n");
            }
        }
        return str.toString();
    }

    /**
     * Heads the PDF with the company mailing name in upper case, or else the stored name as it is,
     * or else the cached company name in upper case; party details and the as-of block follow.
     * companyObject must not be null here.
     */
    private String getCompanyInfoHeader() {
        String name = "";
        CompanyObject company = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        if (company != null) {
            if (company.realmGet$companyMailingName() != null) {
                name = company.realmGet$companyMailingName().toUpperCase() + "\n\n ";
            } else if (company.realmGet$name() != null) {
                name = company.realmGet$name() + "\n\n ";
            } else if (companyObject != null && companyObject.realmGet$name() != null) {
                name = companyObject.realmGet$name().toUpperCase() + "\n\n ";
            }
        }

        name = name + getPartyData();
        return name + getAsOfDetails();
    }

    /**
     * Custom and all ranges read "Before <date>"; other ranges read "Greater than <label> days"
     * with ">" removed, so a label of ">30" becomes "Greater than 30 days". The current date line
     * always follows.
     */
    private String getAsOfDetails() {
        StringBuilder stringBuilder = new StringBuilder();
        String linkText = DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);

        if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
            linkText = DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate);
        }

        if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(this.range.filterLabel) || DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel)) {
            String before = "Outstanding Bill wise details \n Before %s";
            String rangeLabel = linkText + "\n\n";
            stringBuilder.append(String.format(before, rangeLabel));
        } else {
            String greaterThan = "Outstanding Bill wise details \n Greater than %s ";
            String rangeLabel = this.range.filterLabel.replace(">", "") + " days" + "\n\n";
            stringBuilder.append(String.format(greaterThan, rangeLabel));
        }
        stringBuilder.append("Date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(new DateTime().getMillis())).append("\n\n");
        return stringBuilder.toString();
    }


    /**
     * Uses the bill's reference number in place of its custom id only when type is "Purchase" and
     * the reference number isn't empty.
     */
    private String getRefString(final String refNo, final String customId) {
        String refString = customId;
        if ("Purchase".equalsIgnoreCase(type)) {
            if (Utils.isNotEmpty(refNo)) {
                refString = refNo;
            }
        }
        return refString;
    }

    /**
     * Builds the PDF bill table from the columns set for PDF, or returns null when none are set.
     * Column widths come from COLUMN_RATIO_MAP, and their sum becomes the width percentage, so
     * ratios 20, 25 and 20 give 65%. Header and body cells follow a fixed column order. When the
     * show-on-account setting is on, on-account bills expand into a bold parent line plus one line
     * for the opening balance and one per child bill.
     */
    private PdfPTable setPdfBody() throws DocumentException {
        List<String> columns = shareColumnMap.get(OutstandingSetting.PDF);
        if (columns != null && columns.size() > 0) {
            PdfPTable table = new PdfPTable(columns.size());
            List<Integer> ratios = new ArrayList<>();
            int totalWidth = 0;

            for (String column : columns) {
                Integer columnWidthRatio = OutstandingSetting.COLUMN_RATIO_MAP.get(column);
                if (columnWidthRatio != null) {
                    ratios.add(columnWidthRatio);
                    totalWidth += columnWidthRatio;
                }
            }
            table.setWidthPercentage(totalWidth);
            table.setWidths(Utils.toIntArray(ratios));
            table.setPaddingTop(20f);
            // Header values
            if (columns.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_DATE, true, 1, 1, 0f, 0f, 0f, 5f));
            }

            if (columns.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_REF_NO, true, 1, 1, 0f, 0f, 0f, 0f));
            }

            if (columns.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT, true, 1, 1, 0f, 0f, 0f, 0f));
            }

            if (columns.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
                table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_DUE_ON, true, 1, 1, 0f, 0f, 0f, 0f));
            }

            if (columns.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
                table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS, true, 1, 1, 0f, 0f, 0f, 0f));
            }
            for (Bill bill : getShareList()) {
                if (!includeNonDueBills && DayRange.getByValue((int) Days.daysBetween(new DateTime(bill.getCalculationOption(context)).withTime(0, 0, 0, 0), new DateTime().plusDays(1).withTime(0, 0, 0, 0)).getDays()) == DayRange.RANGE_NOT_DUE) {
                    continue;
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                    boolean showOnAccountBills = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_on_account_bills", false);
                    if (showOnAccountBills && "On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        String date = " ";
                        if (bill.realmGet$date() > 0) {
                            date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date());
                        }
                        Phrase phrase = new Phrase();
                        phrase.add(new Chunk(date, ShareUtils.getLabelBoldFontLarge()));
                        String childNames = "";
                        // The cast truncates, so an opening balance below 1 (0.75 becomes 0) adds
                        // no extra line; the same rule holds in the other expanded columns so
                        // their lines stay lined up.
                        if ((int) getOpeningBal(bill) > 0) {
                            childNames = childNames + "\n";
                        }
                        if (Utils.isNotEmpty(bill.realmGet$bills())) {
                            for (Bill bill1 : bill.realmGet$bills()) {
                                // Each child bill adds a line even when its date is missing,
                                // keeping the rows of the date, ref and amount cells in step.
                                childNames = childNames + "\n";
                                if (bill1.realmGet$date() > 0) {
                                    date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill1.realmGet$date());
                                    childNames = childNames + date;
                                }
                            }
                        }
                        phrase.add(new Chunk(childNames, ShareUtils.getTextFontLarge()));
                        PdfPCell cell = ShareUtils.addCell(phrase, 1, null, 0f, 0f, 0f, 5f, 0, 0);
                        table.addCell(cell);
                    } else {
                        String thisDate = " ";
                        if (bill.realmGet$date() > 0) {
                            thisDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date());
                            table.addCell(ShareUtils.addCell(thisDate, true, 1, null, 0f, 0f, 0f, 5f));
                        } else {
                            table.addCell(ShareUtils.addCell(thisDate, false, 1, null, 0f, 0f, 0f, 5f));
                        }

                    }

                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                    String refNo = getRefString(bill.realmGet$refNo(), bill.realmGet$customId());
                    // A missing or blank reference still gets a blank cell, so every row keeps the
                    // same number of cells.
                    if (refNo != null && !refNo.trim().isEmpty()) {
                        boolean showOnAccountBills = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_on_account_bills", false);
                        if (showOnAccountBills && "On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                            Phrase phrase = new Phrase();
                            phrase.add(new Chunk(refNo, ShareUtils.getLabelBoldFontLarge()));
                            String childNames = "";
                            if ((int) getOpeningBal(bill) > 0) {
                                childNames = childNames + "\n" + "Opening Bal";
                            }
                            if (Utils.isNotEmpty(bill.realmGet$bills())) {
                                for (Bill bill1 : bill.realmGet$bills()) {
                                    childNames = childNames + "\n";
                                    if (Utils.isNotEmpty(bill1.realmGet$customId())) {
                                        childNames = childNames + bill1.realmGet$customId();
                                    }
                                }
                            }
                            phrase.add(new Chunk(childNames, ShareUtils.getTextFontLarge()));
                            PdfPCell cell = ShareUtils.addCell(phrase, 1, null, 0f, 0f, 0f, 5f, 0, 0);
                            table.addCell(cell);
                        } else {
                            table.addCell(ShareUtils.addCell(refNo, false, 1, null, 0f, 0f, 0f, 5f));
                        }
                    } else {
                        table.addCell(ShareUtils.addCell(" ", false, 1, null, 0f, 0f, 0f, 5f));
                    }
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                    boolean showOnAccountBills = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_on_account_bills", false);
                    if (showOnAccountBills && "On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        String str = Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(bill.realmGet$amount()), false);
                        Phrase phrase = new Phrase();
                        phrase.add(new Chunk(str, ShareUtils.getLabelBoldFontLarge()));

                        // The opening-balance line appears only when getOpeningBal rounds down to
                        // more than zero, matching the "Opening Bal" line in the ref column.
                        double acc = getOpeningBal(bill);
                        if ((int) acc > 0) {
                            str = "\n" + Utils.formatCommaSeparatedDecimalNumber(context, acc, false);
                        } else {
                            str = "";
                        }

                        for (Bill bill1 : bill.realmGet$bills()) {
                            str = str + "\n" + Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(bill1.realmGet$amount()), false);
                        }
                        phrase.add(new Chunk(str, ShareUtils.getTextFontLarge()));
                        PdfPCell cell = ShareUtils.addCell(phrase, 2, null, 10f, 0f, 0f, 5f, 0, 0);
                        table.addCell(cell);

                    } else {
                        table.addCell(ShareUtils.addCell(Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(bill.realmGet$amount()), false), false, 2, null, 10f, 0f, 0f, 5f));
                    }
                }

                if (columns.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
                    // On-account bills get blank due-date and overdue cells in place of values.
                    if ("On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        table.addCell(ShareUtils.addCell(" ", false, 2, null, 10f, 0f, 0f, 5f));
                    } else if (bill.realmGet$dueDate() > 0) {
                        String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate());
                        table.addCell(ShareUtils.addCell(date, true, 1, null, 0f, 0f, 0f, 5f));
                    } else {
                        table.addCell(ShareUtils.addCell(" ", false, 1, null, 0f, 0f, 0f, 5f));
                    }
                }

                if (columns.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
                    if ("On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        table.addCell(ShareUtils.addCell(" ", false, 1, null, 0f, 0f, 0f, 5f));
                    } else {
                        table.addCell(ShareUtils.addCell(String.valueOf(bill.getDueDays(context)), false, 1, null, 0f, 0f, 0f, 5f));
                    }
                }
            }

            return table;
        }
        return null;
    }

    /**
     * Negates amounts for payables and leaves receivables as they are, so -250 shows as 250 for a
     * payable.
     */
    public double getBillAmount(double amount) {
        if ("Payable".equalsIgnoreCase(type)) {
            amount = amount * (-1);
        }
        return amount;
    }

    /**
     * Returns the part of an on-account bill that its child bills don't explain: a parent of 1000
     * with children 300 and 500 leaves 200. An exact match gives 0, and the result is
     * sign-adjusted.
     */
    public double getOpeningBal(final Bill bill) {
        double totalBalance = 0;
        for (Bill itemBill : bill.realmGet$bills()) {
            totalBalance = totalBalance + itemBill.realmGet$amount();
        }
        if (totalBalance != bill.realmGet$amount()) {
            totalBalance = bill.realmGet$amount() - totalBalance;
        } else {
            totalBalance = 0;
        }

        return getBillAmount(totalBalance);
    }

    /**
     * Builds a two-cell total row that shows dueAmount when not-due bills are left out,
     * totalAmount when they are included, and multiSelectTotal while bills are picked.
     */
    private PdfPTable getTotalTable() throws DocumentException {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(40f);
        table.setWidths(new int[]{50, 50});
        table.setPaddingTop(20f);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(ShareUtils.addCellForTotal("Total", true, 1, null, 0f, 0f, 0f, 5f));

        double amount = totalAmount;

        if (!includeNonDueBills) {
            amount = dueAmount;
        }
        if (isMultiSelect) {
            amount = multiSelectTotal;
        }
        table.addCell(ShareUtils.addCellForTotal(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), true, 1, null, 0f, 0f, 0f, 5f));
        return table;
    }

    /**
     * Builds the greeting in one of two ways. When the company's default-message setting is on, it
     * writes canned wording for receivables or payables, based on the selection total, the due
     * amount, or the total with the due amount in brackets. Otherwise it takes the stored custom
     * message and replaces "(amount)" and "(date)", so "Pay (amount) by (date)" becomes "Pay
     * 1,200.00 by <date>". An "Amount of" line is then added.
     */
    private String bodyText(String type) {
        StringBuilder stringBuilder = new StringBuilder();
        String header = "Hello! ";
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_outstanding_message_setting", true)) {
            if (!isMultiSelect) {
                if (includeNonDueBills) {
                    if ("Receivable".equalsIgnoreCase(type)) {
                        header = "Hello! This is a reminder that your account balance of " + Utils.formatCommaSeperatedNumber(context, totalAmount);
                    } else {
                        header = "Hello! " + getResources().getString(R.string.payable_share_text) + Utils.formatCommaSeperatedNumber(context, totalAmount);
                    }
                    stringBuilder.append(header).append(" (overdue ").append(Utils.formatCommaSeperatedNumber(context, dueAmount)).append(")");
                } else {
                    if ("Receivable".equalsIgnoreCase(type)) {
                        header = "Hello! This is a reminder that your account balance of " + Utils.formatCommaSeperatedNumber(context, dueAmount);
                    } else {
                        header = "Hello! " + getResources().getString(R.string.payable_share_text) + Utils.formatCommaSeperatedNumber(context, dueAmount);
                    }
                    stringBuilder.append(header);
                }
            } else {
                if ("Receivable".equalsIgnoreCase(type)) {
                    header = "Hello! This is a reminder that your account balance of " + Utils.formatCommaSeperatedNumber(context, multiSelectTotal);
                } else {
                    header = "Hello! " + getResources().getString(R.string.payable_share_text) + Utils.formatCommaSeperatedNumber(context, multiSelectTotal);
                }
                stringBuilder.append(header);
            }
            String linkText = DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);
            if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                linkText = DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate);
            }
            if ("Receivable".equalsIgnoreCase(type)) {
                stringBuilder.append(" was overdue as of ").append(linkText).append(". Please find the ").append(type).append(" for your reference.");
            } else {
                stringBuilder.append(" as of ").append(linkText).append(" from our side.");
            }
            stringBuilder.append(" If you have any queries regarding this account, please contact our office as soon as possible.");
        } else {
            String message = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_outstanding_message");
            header = message;
            if (!isMultiSelect) {
                // The "(amount)" placeholder is filled only when dueAmount isn't zero; otherwise
                // it stays in the text as written.
                if (header.contains("(amount)") && dueAmount != 0) {
                    header = header.replace("(amount)", Utils.formatCommaSeparatedDecimalNumber(context, dueAmount, false));
                }
                if (header.contains("(date)")) {
                    String date = DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) ?
                            DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate) :
                            DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);
                    header = header.replace("(date)", date);
                }
                stringBuilder.append(header);
                if (includeNonDueBills) {
                    stringBuilder.append("\n").append("Amount of ").append(Utils.formatCommaSeperatedNumber(context, totalAmount)).append(" (overdue ").append(Utils.formatCommaSeperatedNumber(context, dueAmount)).append(")");
                } else {
                    stringBuilder.append("\n\n").append("Amount of ").append(Utils.formatCommaSeperatedNumber(context, dueAmount));
                }
            } else {
                stringBuilder.append(header).append("\n\n").append("Amount of ").append(Utils.formatCommaSeperatedNumber(context, multiSelectTotal));
            }

            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Prefixes a label with "<custom id> | " when a custom id exists, for example "INV-7 | ".
     */
    private String getCustomIdString(final String customId) {
        if (Utils.isNotEmpty(customId)) {
            return customId + " | ";
        }
        return "";
    }

    /**
     * Opens the voucher behind a tapped bill. An on-account bill with child bills opens the bill
     * list. Otherwise the matching invoice, transaction or journal is searched by reference and
     * party. An exact match on type, amount, custom type against the bill's custom id, and date
     * opens it at once. Otherwise one candidate opens directly, several open a picker, and none
     * shows a toast. Taps during multi-select are ignored.
     */
    @Override
    public void onBillItemClicked(Bill bill) {
        if (!isMultiSelect) {
            String id = "";
            SearchRequest searchRequest = new SearchRequest();
            // The voucher search matches the bill's reference number against the voucher custom
            // id.
            searchRequest.customId = bill.realmGet$refNo();
            searchRequest.useNoiseLessFields = useNoiseLessFields;
            searchRequest.partyId = customer.getName(searchRequest.useNoiseLessFields);

            if (Utils.isNotEmpty(bill.realmGet$desc()) && bill.realmGet$desc().equalsIgnoreCase("On Account") && Utils.isNotEmpty(bill.realmGet$bills())) {
                Intent intent = new Intent(context, BillsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("partyName", partyName);
                bundle.putBoolean("useNoiseLessFields", useNoiseLessFields);
                bundle.putLong("endDate", endDate);
                bundle.putString("billId", bill.realmGet$customId());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                if (bill.realmGet$type() != null) {
                    List<Invoice> invoices = new ArrayList<>();
                    List<Transaction> transactions = new ArrayList<>();
                    List<Journal> journals = new ArrayList<>();
                    List<CharSequence> customIdList = new ArrayList<>();
                    String refString = getRefString(bill.realmGet$refNo(), bill.realmGet$customId());
                    if (Utils.isNotEmpty(refString)) {
                        if ("Sales".equalsIgnoreCase(bill.realmGet$type()) || "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                            invoices = InvoiceDao.getInvoiceByCustomIdAndPartyId(realm, searchRequest);
                            for (Invoice invoice : invoices) {
                                // Amounts and dates are compared exactly; anything short of an
                                // exact match is only added as a label for the picker.
                                if (bill.realmGet$type().equalsIgnoreCase(invoice.realmGet$type()) && (bill.realmGet$amount() == invoice.realmGet$total()) && invoice.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) && (bill.realmGet$date() == invoice.realmGet$date())) {
                                    id = invoice.realmGet$_id();
                                    intentToTargetActivity(InvoiceItemDetailActivity.class, id);
                                    return;
                                } else {
                                    customIdList.add(getCustomIdString(invoice.realmGet$customId()) + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + " | " + invoice.realmGet$type() + " | " + invoice.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, invoice.realmGet$total()));
                                }
                            }

                        } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) || "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                            transactions = TransactionDao.getTransactionByCustomIdAndPartyId(realm, searchRequest);

                            for (Transaction transaction : transactions) {
                                if (bill.realmGet$type().equalsIgnoreCase(transaction.realmGet$type()) && bill.realmGet$amount() == transaction.realmGet$total() && transaction.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) && (bill.realmGet$date() == transaction.realmGet$date())) {
                                    id = transaction.realmGet$_id();
                                    intentToTargetActivity(TransactionBillDetailActivity.class, id);
                                    return;
                                } else {
                                    customIdList.add(getCustomIdString(transaction.realmGet$customId()) + DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.realmGet$date()) + " | " + transaction.realmGet$type() + " | " + transaction.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, transaction.realmGet$total()));
                                }
                            }
                        } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                            journals = JournalDao.getJournalByCustomIdAndPartyId(realm, searchRequest);
                            double amount;
                            for (Journal journal : journals) {
                                amount = 0;
                                // A journal's amount is the sum of its party lines, and that sum
                                // is compared with the bill amount.
                                for (JournalAccount journalAccount : journal.realmGet$parties()) {
                                    amount = amount + journalAccount.realmGet$amount();
                                }

                                if (bill.realmGet$type().equalsIgnoreCase(journal.realmGet$type()) && (bill.realmGet$amount() == amount) && journal.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) && (bill.realmGet$date() == journal.realmGet$date())) {
                                    id = journal.realmGet$_id();
                                    intentToTargetActivity(JournalDetailActivity.class, id);
                                    return;
                                } else {
                                    customIdList.add(getCustomIdString(journal.realmGet$customId()) + DateTimeUtils.formatDateTimeInDDMMMYYFormat(journal.realmGet$date()) + " | " + journal.realmGet$type() + " | " + journal.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, amount));
                                }
                            }
                        }

                        // A single candidate opens directly, even though it failed the exact match
                        // above.
                        if (customIdList.size() == 1) {
                            if ("Sales".equalsIgnoreCase(bill.realmGet$type()) || "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                                id = invoices.get(0).realmGet$_id();
                                intentToTargetActivity(InvoiceItemDetailActivity.class, id);
                            } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) || "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                                id = transactions.get(0).realmGet$_id();
                                intentToTargetActivity(TransactionBillDetailActivity.class, id);
                            } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                                id = journals.get(0).realmGet$_id();
                                intentToTargetActivity(JournalDetailActivity.class, id);
                            }
                        } else if (customIdList.size() > 1) {
                            // Starts at the first label, matching the item checked by default in
                            // the picker, so pressing select without a tap opens the first
                            // candidate.
                            selectedCustomId = customIdList.get(0).toString();
                            CharSequence[] customIdArray = customIdList.toArray(new CharSequence[customIdList.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                            builder.setCancelable(true);
                            builder.setSingleChoiceItems(customIdArray, 0, (dialog, which) -> selectedCustomId = customIdArray[which].toString());
                            builder.setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss());
                            // Effectively final copies, so the dialog's lambda can read the lists.
                            List<Invoice> invoiceList = invoices;
                            List<Transaction> transactionList = transactions;
                            List<Journal> journalList = journals;
                            builder.setPositiveButton("SELECT", (dialog, which) -> {
                                if (TextUtils.isEmpty(selectedCustomId)) {
                                    Toast.makeText(context, "Please select one option", Toast.LENGTH_LONG).show();
                                } else {
                                    if ("Sales".equalsIgnoreCase(bill.realmGet$type()) || "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                                        for (Invoice invoice : invoiceList) {
                                            // Labels are rebuilt exactly as above and compared
                                            // with the picked one; when two candidates share a
                                            // label, the first wins.
                                            String text = getCustomIdString(invoice.realmGet$customId()) + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + " | " + invoice.realmGet$type() + " | " + invoice.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, invoice.realmGet$total());
                                            if (text.equalsIgnoreCase(selectedCustomId)) {
                                                intentToTargetActivity(InvoiceItemDetailActivity.class, invoice.realmGet$_id());
                                                return;
                                            }
                                        }
                                    } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) || "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                                        for (Transaction transaction : transactionList) {
                                            String customId = getCustomIdString(transaction.realmGet$customId()) + DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.realmGet$date()) + " | " + transaction.realmGet$type() + " | " + transaction.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, transaction.realmGet$total());
                                            if (customId.equalsIgnoreCase(selectedCustomId)) {
                                                intentToTargetActivity(TransactionBillDetailActivity.class, transaction.realmGet$_id());
                                                return;
                                            }
                                        }
                                    } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                                        double totalCount;
                                        for (Journal journal : journalList) {
                                            totalCount = 0;
                                            for (JournalAccount journalAccount : journal.realmGet$parties()) {
                                                totalCount += journalAccount.realmGet$amount();
                                            }
                                            String customId = getCustomIdString(journal.realmGet$customId()) + DateTimeUtils.formatDateTimeInDDMMMYYFormat(journal.realmGet$date()) + " | " + journal.realmGet$type() + " | " + journal.realmGet$customType() + " | " + Utils.formatCommaSeperatedNumber(context, totalCount);
                                            if (customId.equalsIgnoreCase(selectedCustomId)) {
                                                intentToTargetActivity(JournalDetailActivity.class, journal.realmGet$_id());
                                                return;
                                            }
                                        }
                                    }
                                }
                            });
                            builder.setTitle("Select bill to view details");
                            builder.show();
                        } else {
                            Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Opens the post-dated transactions of this party; since the list is newest first, its last
     * entry gives the start date and its first entry the end date. With no entries, both dates are
     * left unset.
     */
    @Override
    public void onPostDatedItemClicked() {
        if (!isMultiSelect) {
            Transaction beginTransaction = null;
            Transaction endTransaction = null;

            if (Utils.isNotEmpty(postDatedList)) {
                beginTransaction = postDatedList.get(postDatedList.size() - 1);
                endTransaction = postDatedList.get(0);
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, TransactionDetailActivity.class);
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.sortBy = "date";
            searchRequest.isAscending = true;
            searchRequest.partyId = partyName;
            if (beginTransaction != null) {
                searchRequest.startDate = beginTransaction.realmGet$date();
            }
            if (endTransaction != null) {
                searchRequest.endDate = endTransaction.realmGet$date();
            }
            searchRequest.isPostDated = true;
            searchRequest.selectedGroup = "Ledger";

            bundle.putParcelable("request", searchRequest);
            bundle.putString("partyName", partyName);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Target screens take the record id under the "id" extra.
     */
    private void intentToTargetActivity(final Class<?> targetActivity, final String id) {
        Intent intent = new Intent(context, targetActivity);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Checks, in order, that a company is loaded, that the user is the subscription admin and that
     * the party has an email. If company auto reminders are enabled it opens the ledger reminder
     * sheet; otherwise it opens the scheduler settings. Both sheet callbacks mark the result as
     * updated and refresh the reminder row.
     */
    @OnClick(2131364471)
    protected void setReminderLayout() {
        if (companyObject == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        if (!User.isSubscriptionAdmin(context, companyObject.realmGet$subscriptionId(), companyObject.realmGet$userEmail())) {
            Toast.makeText(context, "You are not allowed to set auto reminders.", Toast.LENGTH_LONG).show();
            return;
        }
        if (!Utils.isNotEmpty(getExtraEmail())) {
            Toast.makeText(context, "You have not set an email address for this customer. Please set email address in Tally", Toast.LENGTH_LONG).show();
            return;
        }
        if (companyObject.realmGet$companySettings() != null
                && companyObject.realmGet$companySettings().realmGet$autoReminderSettings() != null
                && companyObject.realmGet$companySettings().realmGet$autoReminderSettings().realmGet$enabled()) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    LedgerAutoReminderSettingBottomSheet bottomSheet = LedgerAutoReminderSettingBottomSheet.getInstance(detail, autoReminderSettings);
                    bottomSheet.setLedgerDetailEditListener(new LedgerAutoReminderSettingBottomSheet.LedgerDetailEditListener() {
                        @Override
                        public void disableReminder(LedgerReminderDetail ledgerReminderDetail) {
                            // The field detail is switched off, while the sheet's copy only gets
                            // its ledger name filled in when that name is empty.
                            detail.disabled = true;
                            isUpdated = true;
                            if (!Utils.isNotEmpty(ledgerReminderDetail.ledgerName)) {
                                ledgerReminderDetail.ledgerName = customer.realmGet$name();
                            }
                            setReminder();
                        }

                        @Override
                        public void saveLedgerDetail(LedgerReminderDetail ledgerReminderDetail) {
                            isUpdated = true;
                            // The saved detail replaces the field, so the next setReminder call
                            // and the back result use it.
                            detail = ledgerReminderDetail;
                            if (!Utils.isNotEmpty(ledgerReminderDetail.ledgerName)) {
                                ledgerReminderDetail.ledgerName = customer.realmGet$name();
                            }
                            setReminder();
                        }
                    });
                    bottomSheet.show(fm, bottomSheet.getTag());
                }
            }
        } else {
            startActivity(new Intent(context, AutoReminderSchedulerSettingsActivity.class));
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        // Does nothing without an outstanding record. Receivables with merchant payments first ask
        // about a payment link and return null, and the PDF is then shared later through
        // shareAsync.
        if (outstanding != null) {
            Analytics.logShareEvent(OUTSTANDING_BILL_LIST, "PDF");
            sharePrintAction = Constants.PDF;
            if ("Receivable".equalsIgnoreCase(type) && CompanySetting.isMerchantPaymentEnabled(companyObject)) {
                showConfirmationDialog();
            } else {
                return performShareAction();
            }
        }
        return null;
    }

    @Override
    public ShareRequest onCsvClicked() {
        // CSV never asks about payment links and is built at once.
        Analytics.logShareEvent(OUTSTANDING_BILL_LIST, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }


    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(OUTSTANDING_BILL_LIST, "TEXT");
        sharePrintAction = Constants.TEXT;
        // Same payment-link detour as PDF; without it the text request is built directly by
        // shareData.
        if ("Receivable".equalsIgnoreCase(type) && CompanySetting.isMerchantPaymentEnabled(companyObject)) {
            showConfirmationDialog();
        } else {
            return shareData();
        }
        return null;
    }


    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(OUTSTANDING_BILL_LIST, "PRINT");
        // Printing reuses the PDF path, with printFile set on the request.
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    /**
     * Builds the file-based request for PDF, print or CSV from the current sharePrintAction and
     * returns null for any other action, since text goes through shareData. The request carries
     * the subject, the greeting body, a file name and either PDF elements or CSV columns and rows.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction == null) {
            return null;
        }
        markOutstandingShareSuccess();
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest.printFile = true;
            }
            shareRequest.subject = "Account balance of " + partyName;
            shareRequest.extraText = bodyText(type);
            shareRequest.fileName = getFileName("pdf");
            shareRequest.elements = getElements();
            shareRequest.extraEmail = getExtraEmail();
            shareRequest.numbers = null;
        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
            shareRequest.subject = "Account balance of " + partyName;
            shareRequest.extraText = bodyText(type);
            shareRequest.fileName = getFileName("csv");
            shareRequest.columnNames = getColumnNames();
            shareRequest.rows = getRows();
            shareRequest.extraEmail = getExtraEmail();
            shareRequest.numbers = null;
        } else {
            return null;
        }
        return shareRequest;
    }

    /**
     * Returns two newlines, the pay-now text and the URL when a payment URL is set, and an empty
     * string otherwise.
     */
    private String getPayNowButton() {
        String payNowContent = "\n\n";
        if (Utils.isNotEmpty(paymentUrl)) {
            payNowContent = payNowContent + getResources().getString(R.string.pay_now_content) + paymentUrl;
        } else {
            payNowContent = "";
        }
        return payNowContent;
    }

    /**
     * Names the file "<party>-<formatted endDate>.<extension>"; for a PDF with no party name, the
     * outstanding type or "OutstandingFile" is used instead.
     */
    private String getFileName(final String extension) {
        String fileName = partyName;
        if (Constants.PDF.equalsIgnoreCase(extension) && fileName == null) {
            if (outstanding != null && Utils.isNotEmpty(outstanding.realmGet$type())) {
                fileName = outstanding.realmGet$type();
            } else {
                fileName = "OutstandingFile";
            }
        }
        fileName = fileName + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate) + "." + extension;
        return fileName;
    }

    /**
     * Builds the PDF content in order: greeting, spacer, company header, bill table, spacer,
     * total, an optional centred pay-now row, bank details and footer. Any exception is printed
     * and leaves the result null.
     */
    private Element[] getElements() {
        Element[] elements = null;
        try {
            Paragraph shareBody = new Paragraph(bodyText(type));
            Paragraph header = new Paragraph(getCompanyInfoHeader(), ShareUtils.getLabelBoldFontLarge());
            header.setAlignment(Element.ALIGN_CENTER);
            Paragraph paragraph = new Paragraph("\n\n");
            paragraph.setAlignment(Element.ALIGN_CENTER);
            String stdFooter = ShareUtils.getStdFooter(realm, context);
            Paragraph footer = new Paragraph(stdFooter, ShareUtils.getTextFontLarge());
            if (Utils.isNotEmpty(paymentUrl)) {
                // Three columns with blank cells on both sides centre the pay-now button cell.
                PdfPTable paymentButtonCellList = new PdfPTable(3);
                PdfPCell emptyCell = ShareUtils.getBlankCell();

                paymentButtonCellList.addCell(emptyCell);
                PdfPCell customCell = ShareUtils.getPayNowButtonCell(context, paymentUrl);
                paymentButtonCellList.addCell(customCell);
                paymentButtonCellList.addCell(emptyCell);
                elements = new Element[]{shareBody, paragraph, header, setPdfBody(), paragraph, getTotalTable(), paragraph, paymentButtonCellList, ShareUtils.getBankDetailsForOutstanding(context, realm, companyObject), footer};
            } else {
                elements = new Element[]{shareBody, paragraph, header, setPdfBody(), paragraph, getTotalTable(), ShareUtils.getBankDetailsForOutstanding(context, realm, companyObject), footer};
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return elements;
    }

    /**
     * Returns the party's contact email, or null when there is no outstanding record, no customer
     * or no email; setReminderLayout refuses to continue on null.
     */
    private String getExtraEmail() {
        String extraEmail = null;
        if (outstanding != null) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.partyId = partyName;
            Customer customer = CustomerDao.getByName(realm, searchRequest);
            if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
                extraEmail = customer.realmGet$contact().realmGet$email();
            }
        }
        return extraEmail;
    }

    /**
     * Returns CSV headers in a fixed order for the columns set for CSV; that entry must be present
     * in shareColumnMap, because the list is read without a null check.
     */
    private String[] getColumnNames() {

        List<String> columns = shareColumnMap.get(OutstandingSetting.CSV);
        List<String> columnNames = new ArrayList<>();
        if (columns.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
            columnNames.add("Date");
        }
        if (columns.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
            columnNames.add("Ref. No.");
        }
        if (columns.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
            columnNames.add("Pending Amount");
        }
        if (columns.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
            columnNames.add("Due on");
        }
        if (columns.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
            columnNames.add("Overdue by days");
        }
        return columnNames.toArray(new String[columnNames.size()]);
    }

    /**
     * Builds one CSV row per shared bill, using the same not-due rule and column order as the
     * headers; amounts are written without thousands separators, and missing dates or references
     * become "-".
     */
    private ArrayList<String[]> getRows() {
        ArrayList<String[]> rows = new ArrayList<>();
        for (Bill bill : getShareList()) {
            if (!includeNonDueBills && DayRange.getByValue((int) Days.daysBetween(new DateTime(bill.getCalculationOption(context)).withTime(0, 0, 0, 0), new DateTime().plusDays(1).withTime(0, 0, 0, 0)).getDays()) == DayRange.RANGE_NOT_DUE) {
                continue;
            }

            String billDate = bill.realmGet$date() > 0 ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()) : "-";
            String dueDate = bill.realmGet$dueDate() > 0 ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate()) : "-";
            String refNo = getRefString(bill.realmGet$refNo(), bill.realmGet$customId());
            if (!Utils.isNotEmpty(refNo)) {
                refNo = "-";
            }

            List<String> columns = shareColumnMap.get(OutstandingSetting.CSV);
            if (columns.size() > 0) {
                String[] row;
                List<String> rowValues = new ArrayList<>();
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                    rowValues.add(billDate);
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                    rowValues.add(refNo);
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                    rowValues.add(Utils.formatNonCommaSeparatedDecimalNumber(context, getBillAmount(bill.realmGet$amount()), false));
                }
                if (columns.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
                    // On-account bills get "-" for due date and overdue days, since these values
                    // don't apply to them.
                    if (!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        rowValues.add(dueDate);
                    } else {
                        rowValues.add("-");
                    }
                }

                if (columns.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
                    if (!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        rowValues.add(String.valueOf(bill.getDueDays(context)));
                    } else {
                        rowValues.add("-");
                    }
                }
                row = rowValues.toArray(new String[0]);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Needs a network connection. It builds the payment-link request from resultList, the visible
     * list rather than a selection, with totalAmount as the total and the current not-due choice,
     * then opens the link dialog, which calls SuccessFetchPayment or FailedFetchPayment.
     */
    private void showPaymentDialog() {
        if (NetworkUtils.isNetworkConnected(context)) {
            User user = User.getCurrentUser(context);
            OutstandingMerchantPayment merchantPaymentInput = new OutstandingMerchantPayment();
            if (user != null) {
                merchantPaymentInput.userId = user.id;
            }

            merchantPaymentInput.companyId = companyObject.realmGet$companyId();
            merchantPaymentInput.customerName = partyName;
            merchantPaymentInput.companyContact = OutstandingContact.getCompanyContact(realm, companyObject);
            CustomerAndAmount customerAndAmount = new CustomerAndAmount();
            customerAndAmount.customerName = partyName;
            Set<Bill> bills = new ArraySet<>();
            bills.addAll(resultList);
            customerAndAmount.bills = bills;
            merchantPaymentInput.customerContact = OutstandingContact.getPartyData(customerAndAmount, realm);
            merchantPaymentInput.total = String.valueOf(totalAmount);
            merchantPaymentInput.bills = OutstandingReminderBill.getOutstandingBills(context, companyObject, customerAndAmount, includeNonDueBills, type);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            GetPaymentLinkDialog dialogFrag = GetPaymentLinkDialog.newInstance(1000, merchantPaymentInput, null);
            dialogFrag.setListeners(this);
            dialogFrag.show(ft, "dialog");
        } else {
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Yes requests a payment link, and the share then continues from its callback; No shares at
     * once through shareAsync.
     */
    private void showConfirmationDialog() {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Do you want to share payment link?");
            builder.setMessage("Payment links can help you collect payments faster and reduce payment delays");
            builder.setPositiveButton("Yes", (arg0, i) -> {
                arg0.dismiss();
                showPaymentDialog();
            });
            builder.setNegativeButton("No", (arg0, i) -> {
                arg0.dismiss();
                shareAsync();
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Finishes a PDF or text share that was held back for the payment-link question, handing the
     * built request to the still-open share dialog; other actions do nothing.
     */
    private void shareAsync() {
        if (Utils.isNotEmpty(sharePrintAction)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF)) {
                dialogFrag.sharePdfForAsync(performShareAction());
            } else if (sharePrintAction.equalsIgnoreCase(Constants.TEXT)) {
                dialogFrag.shareTextForAsync(shareData());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded because the share dialog asks for the permissions it needs.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Called when the recalculation started by the closing-balance check finishes; it reloads the
     * list from the new data.
     */
    @Override
    public void onOutstandingCompleted() {
        progressBar.hide();
        setAdapter();
    }

    @Override
    public void onGetCompanySuccess(final CompanyObject company) {
        progressBar.hide();
        if (company != null) {
            isUpdated = true;
            this.companyObject = company;
            CompanyObject.setCurrentCompany(context, company);
            setReminder();
        } else {
            Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetCompanyFailure(String err, int errorCode) {
        progressBar.hide();
        // A forbidden response also opens the subscription handling screen; the failure toast is
        // shown in every case.
        if (HttpURLConnection.HTTP_FORBIDDEN == errorCode) {
            String subscriptionId = null;
            if (companyObject != null) {
                subscriptionId = companyObject.realmGet$subscriptionId();
            }

            ForbiddenHandlingFragment.launchFragment(this,
                    User.getCurrentUser(context),
                    subscriptionId);
        }
        Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the reminder detail and the updated flag back as an OK result and finishes without the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("ledger", detail);
        intent.putExtra("isUpdated", isUpdated);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Takes the first server entry whose ledger name matches the outstanding party id; with no
     * outstanding record loaded, nothing matches and the reminder row stays as it was.
     */
    @Override
    public void onAllLedgerSettingsSuccess(List<LedgerReminderDetail> response) {
        if (Utils.isNotEmpty(response)) {
            for (LedgerReminderDetail reminder : response) {
                if (Utils.isNotEmpty(reminder.ledgerName) && outstanding != null && reminder.ledgerName.equalsIgnoreCase(outstanding.realmGet$partyId())) {
                    detail = reminder;
                    setReminder();
                    return;
                }
            }
        }
    }

    @Override
    public void SuccessFetchPayment(final String paymentUrl) {
        this.paymentUrl = paymentUrl;
        shareAsync();
    }

    @Override
    public void FailedFetchPayment(final boolean shareWithoutPayment) {
        this.paymentUrl = "";
        if (shareWithoutPayment) {
            shareAsync();
        }
    }

    /**
     * Empty override; a failed fetch leaves the reminder row as it was built in onCreate.
     */
    @Override
    public void onAllLedgerSettingsFailure(String err, int status) {

    }

    /**
     * Drives the multi-select mode. Share asks about not-due bills first when any picked bill has
     * a negative due-day count, and otherwise opens the format dialog with the earlier not-due
     * choice. Select-all toggles every bill. Closing the mode clears the selection and restores
     * the normal total.
     */
    private final ActionMode.Callback setActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_multiselect, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu didn't change.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_share:
                    boolean isNeedToCheckAutoReminder = false;
                    for (Bill bill : multiSelectList) {
                        if (bill.getDueDays(context) < 0) {
                            isNeedToCheckAutoReminder = true;
                            break;
                        }
                    }
                    if (isNeedToCheckAutoReminder) {
                        shareMenuClicked();
                    } else {
                        openSharePrintDialog();
                    }
                    return true;
                case R.id.menu_select_all:
                    handleSelectAllMenu();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears every piece of selection state, so the next long press starts fresh and
            // shares use the full list again.
            actionMode = null;
            isMultiSelect = false;
            multiSelectList = new ArrayList<>();
            multiSelectTotal = 0D;
            creditDebtAmount.setAmountWithDecimalIfForced(totalAmount);
            updateOutstandingAdapterData();
        }
    };
}

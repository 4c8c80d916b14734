/*
 * Shows a bottom sheet of preset date ranges (today, yesterday, this week or month, last month,
 * this quarter, this or last financial year, all, custom) and turns the tapped preset into an
 * inclusive start and end in epoch millis. A tap goes from onClick to calculateStartAndEndDate,
 * which either computes the range at once or, for "All" opened from data entry or "Custom", waits
 * on a presenter observer or a picker callback. Every result is posted on the shared Otto bus as
 * an OnTimeFilterSubmit carrying the range and the selected key. The flags that hide rows must be
 * set before onCreateView runs, because that is the only place they are applied.
 */
package in.elveza.view;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.SplashScreen;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.ViewDateFilterBinding;
import in.elveza.enums.Status;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.FinancialYearSetting;
import in.elveza.presenters.DataEntryPresenter;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;

/**
 * The range is delivered to bus subscribers and is not returned to the caller; startDate, endDate
 * and key are instance state shared between the tap handler and the asynchronous callbacks that
 * finish a range later.
 */
public class DateFilterView extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * These labels are what onClick passes to calculateStartAndEndDate and what is logged as the
     * analytics "Time" value; the key posted in the event comes from DateSelectView constants
     * instead.
     */
    private static final String TODAY = "Today";
    private static final String YESTERDAY = "Yesterday";
    private static final String THIS_WEEK = "This Week";
    private static final String THIS_MONTH = "This Month";
    private static final String LAST_MONTH = "Last Month";
    private static final String THIS_QUARTER = "This Quarter";
    private static final String LAST_YEAR = "Last Year";
    private static final String THIS_YEAR = "This Year";
    private static final String CUSTOM = "Custom";
    private static final String ALL = "All";
    @Inject
    public Bus bus;
    @Inject
    public Context context;
    private Realm realm;
    private String key;
    private ViewDateFilterBinding binding;
    /**
     * These defaults (epoch zero and the moment the sheet was built) are what analytics records
     * for a custom pick, because the picker fills these fields only after the logging has already
     * run.
     */
    private long startDate = 0, endDate = System.currentTimeMillis();
    private boolean isConstrained = false;
    private boolean isFromDataEntry = false;
    private boolean hideAllOption = false;
    private boolean isDayAndMonthWiseSelectionEnabled = false;
    private boolean isMonthWiseSelectionEnabled = false;
    private boolean hideCustomSelectionView = false;
    private String voucherType;


    /**
     * Seeds the single-day picker and is overwritten with each pick, so reopening the picker
     * within this instance starts on the last chosen day.
     */
    private long selectedDate = DateTime.now().getMillis();
    /**
     * Cleared and refilled on every tap, so attributes from an earlier selection never leak into
     * the next event.
     */
    private final HashMap<String, Object> analyticsAttributes = new HashMap<>();

    public DateFilterView() {
        // Required empty public constructor
        Injector.getComponent().inject(this);
    }

    /**
     * The prefill becomes the "key" argument, which onCreateView reads to highlight the matching
     * row and which later events carry unless a tap replaces it.
     */
    public static DateFilterView newInstance(final String prefill, final boolean isConstrained, final boolean isFromDataEntry, final String voucherType) {
        DateFilterView fragment = new DateFilterView();
        Bundle args = new Bundle();
        args.putString("key", prefill);
        args.putBoolean("isConstrained", isConstrained);
        args.putBoolean("isFromDataEntry", isFromDataEntry);
        args.putString("voucherType", voucherType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No key or isConstrained is stored, so getBoolean yields false for isConstrained and no row
     * starts highlighted.
     */
    public static DateFilterView newInstance(final boolean isFromDataEntry, final String voucherType) {
        DateFilterView fragment = new DateFilterView();
        Bundle args = new Bundle();
        args.putBoolean("isFromDataEntry", isFromDataEntry);
        args.putString("voucherType", voucherType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isConstrained only reaches the fragment when prefill is non-null, because the null branch
     * builds it without that flag.
     */
    public static DateFilterView openDateFilterDialog(final String prefill, final FragmentActivity activity, final boolean isConstrained, final boolean isFromDataEntry, final String voucherType) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DateFilterView newFragment;
        if (prefill == null) {
            newFragment = newInstance(isFromDataEntry, voucherType);
        } else {
            newFragment = newInstance(prefill, isConstrained, isFromDataEntry, voucherType);
        }
        // The fragment is returned even when it is not shown, so callers can still call the hide
        // and show-only setters on it. Showing after the manager has saved state would throw
        // IllegalStateException, which is why that case is skipped.
        if (Utils.isActivityRunning(activity)) {
            if (!fragmentManager.isStateSaved()) {
                newFragment.show(fragmentManager, activity.getLocalClassName());
            }
        }
        return newFragment;
    }

    /**
     * Same as the five-argument overload with isConstrained and isFromDataEntry false and no
     * voucher type, so "All" always uses the voucher range and custom ranges have no 31-day limit.
     */
    public static DateFilterView openDateFilterDialog(final String prefill, final FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DateFilterView newFragment;
        if (prefill == null) {
            newFragment = newInstance(false, null);
        } else {
            newFragment = newInstance(prefill, false, false, null);
        }
        if (Utils.isActivityRunning(activity)) {
            if (!fragmentManager.isStateSaved()) {
                newFragment.show(fragmentManager, activity.getLocalClassName());
            }
        }
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to the resumed state and undone in onPause, so the sheet is on the
        // bus only while visible.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Closes the Realm taken in onCreateView; the voucher-range lookups and the data-entry
        // observers depend on it staying open until now.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_date_filter, container, false);
        Injector.getComponent().inject(this);
        // Arguments are read before setSelectedItem because the highlight depends on key.
        Bundle extras = getArguments();
        if (extras != null) {
            key = extras.getString("key");
            isConstrained = extras.getBoolean("isConstrained");
            isFromDataEntry = extras.getBoolean("isFromDataEntry");
            voucherType = extras.getString("voucherType", null);
        }
        setSelectedItem();
        binding.all.setOnClickListener(this);
        binding.today.setOnClickListener(this);
        binding.yesterday.setOnClickListener(this);
        binding.thisWeek.setOnClickListener(this);
        binding.thisMonth.setOnClickListener(this);
        binding.lastMonth.setOnClickListener(this);
        binding.thisQuarter.setOnClickListener(this);
        binding.lastYear.setOnClickListener(this);
        binding.thisYear.setOnClickListener(this);
        binding.customDates.setOnClickListener(this);
        // A null Realm means no current company is open; the sheet dismisses itself and opens the
        // company chooser, but the rest of this method still runs and returns the view.
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            intentToChangeCompanyScreen();
        }
        // The two show-only modes hide different rows and can be combined. With both set, only
        // this month, last month and, unless hidden separately, nothing else of the custom or all
        // rows remains.
        if (isDayAndMonthWiseSelectionEnabled) {
            binding.thisQuarter.setVisibility(View.GONE);
            binding.lastYear.setVisibility(View.GONE);
            binding.thisYear.setVisibility(View.GONE);
            binding.all.setVisibility(View.GONE);
        }
        if (isMonthWiseSelectionEnabled) {
            binding.today.setVisibility(View.GONE);
            binding.yesterday.setVisibility(View.GONE);
            binding.thisWeek.setVisibility(View.GONE);
            binding.customDates.setVisibility(View.GONE);
        }
        // Applied after the mode checks, so this can hide the custom row in any mode.
        if (hideCustomSelectionView) {
            binding.customDates.setVisibility(View.GONE);
        }
        if (hideAllOption) {
            binding.all.setVisibility(View.GONE);
        }
        binding.icClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    private void intentToChangeCompanyScreen() {
        this.dismiss();
        Intent intent = new Intent(getActivity(), ChangeCompanyActivity.class);
        intent.putExtra("isFromLogin", false);
        startActivity(intent);
    }

    private void setSelectedItem() {
        // Matching is case-insensitive against DateSelectView constants; a null or unknown key
        // leaves every row in its default colour.
        if (key != null) {
            if (key.equalsIgnoreCase(DateSelectView.TODAY)) {
                binding.today.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.YESTERDAY)) {
                binding.yesterday.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.WEEK)) {
                binding.thisWeek.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.MONTH)) {
                binding.thisMonth.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.LAST_MONTH)) {
                binding.lastMonth.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.QUARTER)) {
                binding.thisQuarter.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.LAST_YEAR)) {
                binding.lastYear.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.YEAR)) {
                binding.thisYear.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.CUSTOM)) {
                binding.customDates.setTextColor(getResources().getColor(R.color.primary));
            } else if (key.equalsIgnoreCase(DateSelectView.ALL)) {
                binding.all.setTextColor(getResources().getColor(R.color.primary));
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.today:
                    key = DateSelectView.TODAY;
                    calculateStartAndEndDate("Today");
                    break;
                case R.id.yesterday:
                    key = DateSelectView.YESTERDAY;
                    calculateStartAndEndDate("Yesterday");
                    break;
                case R.id.this_week:
                    key = DateSelectView.WEEK;
                    calculateStartAndEndDate("This Week");
                    break;
                case R.id.this_month:
                    key = DateSelectView.MONTH;
                    calculateStartAndEndDate("This Month");
                    break;
                case R.id.last_month:
                    key = DateSelectView.LAST_MONTH;
                    calculateStartAndEndDate("Last Month");
                    break;
                case R.id.this_quarter:
                    key = DateSelectView.QUARTER;
                    calculateStartAndEndDate("This Quarter");
                    break;
                case R.id.last_year:
                    key = DateSelectView.LAST_YEAR;
                    calculateStartAndEndDate("Last Year");
                    break;
                case R.id.this_year:
                    key = DateSelectView.YEAR;
                    calculateStartAndEndDate("This Year");
                    break;
                case R.id.custom_dates:
                    key = DateSelectView.CUSTOM;
                    calculateStartAndEndDate("Custom");
                    break;
                case R.id.all:
                    key = DateSelectView.ALL;
                    calculateStartAndEndDate("All");
                    break;

            }
        }
    }

    /**
     * Every end date below is the first millisecond of the next period minus one, so ranges are
     * inclusive. For example, today runs from local midnight to 23:59:59.999.
     */
    private void calculateStartAndEndDate(final String date_filter) {
        analyticsAttributes.clear();
        analyticsAttributes.put("Type", "Date Filter");
        analyticsAttributes.put("Time", date_filter);
        String selectedFinancialYear = null;
        boolean isAprilMarch = false;
        // A missing setting is treated like "April - March", so the year presets then use the
        // April branches.
        selectedFinancialYear = LocalConfig.getStringValue(context, "selected_default_financial_year");
        if (selectedFinancialYear == null || "April - March".equalsIgnoreCase(selectedFinancialYear))
            isAprilMarch = true;
        // Custom does not post here; the picker callbacks post later. The analytics below then log
        // whatever start and end the fields already hold.
        if (!CUSTOM.equalsIgnoreCase(date_filter)) {
            AbstractDateTime shuffleCurrent = new DateTime();
            DateTime dateTimeCurrent = new DateTime().withTimeAtStartOfDay();
            Pair<Long, Long> longPair;

            if (ALL.equalsIgnoreCase(date_filter)) {
                // This path posts from an observer and returns early, so the shared dismiss at the
                // end is skipped; postEvent dismisses once data arrives. The analytics are logged
                // now, before the observer has set the new range.
                if (isFromDataEntry) {
                    CompanyObject object = CompanyObject.getCurrCompany(context);
                    if (object == null) {
                        // With no current company the app is sent back to the splash screen and no
                        // range is posted.
                        UIUtils.resetToActivity(context, SplashScreen.class);
                    } else {
                        DataEntryPresenter presenter = new DataEntryPresenter(context, object.realmGet$companyId());
                        if (voucherType == null) {
                            // Both SUCCESS and ERROR forward the data, which may be null, so an
                            // error still yields a range built from vouchers and the current time;
                            // loading states are ignored.
                            presenter.getMinMaxField().observe(this, tResource -> {
                                switch (tResource.getStatus()) {
                                    case SUCCESS:
                                    case ERROR:
                                        sendStartAndEndDateForDataEntry(tResource.getData());
                                        break;
                                }
                            });
                        } else {
                            presenter.getLedgerStockEntryMinMaxDate(voucherType).observe(this, longPairResource -> {
                                if (longPairResource.getStatus() != Status.LOADING) {
                                    Pair<Long, Long> dateRange = longPairResource.getData();
                                    // Sentinels keep a missing or non-positive date from winning
                                    // the min or max. With a range of (0, 500), the minimum
                                    // becomes Long.MAX_VALUE and so falls back to the voucher
                                    // start.
                                    long minDate = Long.MAX_VALUE;
                                    long maxDate = Long.MIN_VALUE;
                                    if (dateRange != null) {
                                        maxDate = dateRange.second > 0 ? dateRange.second : Long.MIN_VALUE;
                                        minDate = dateRange.first > 0 ? dateRange.first : Long.MAX_VALUE;
                                    }
                                    Pair<Long, Long> dateRangeFromVouchers = TimeUtils.getStartAndEndDateOfVouchers(realm);
                                    startDate = Math.min(minDate, dateRangeFromVouchers.first);
                                    // Taking the max with now makes the range always reach at
                                    // least the present moment.
                                    endDate = Math.max(maxDate, System.currentTimeMillis());
                                    postEvent();
                                }
                            });
                        }
                    }
                    analyticsAttributes.put("StartDate", startDate);
                    analyticsAttributes.put("EndDate", endDate);
                    Analytics.logEvent("TimeSelected", analyticsAttributes);
                    return;
                } else {
                    // Outside data entry, "All" is just the span of vouchers as reported by
                    // TimeUtils for this Realm.
                    longPair = TimeUtils.getStartAndEndDateOfVouchers(realm);
                    startDate = longPair.first;
                    endDate = longPair.second;
                }
            } else if (TODAY.equalsIgnoreCase(date_filter)) {
                startDate = dateTimeCurrent.getMillis();
                endDate = new DateTime(startDate).plusDays(1).getMillis() - 1;
            } else if (YESTERDAY.equalsIgnoreCase(date_filter)) {
                startDate = dateTimeCurrent.minusDays(1).getMillis();
                endDate = new DateTime(startDate).plusDays(1).getMillis() - 1;
            } else if (THIS_WEEK.equalsIgnoreCase(date_filter)) {
                // Joda numbers Monday as 1, so weeks run Monday to Sunday.
                startDate = new LocalDate().withDayOfWeek(1).toDateTimeAtStartOfDay().getMillis();
                endDate = new DateTime(startDate).plusWeeks(1).getMillis() - 1;
            } else if (THIS_MONTH.equalsIgnoreCase(date_filter)) {
                startDate = new LocalDate().dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
                endDate = new DateTime(startDate).plusMonths(1).getMillis() - 1;
            } else if (LAST_MONTH.equalsIgnoreCase(date_filter)) {
                // Moves to the 1st first and only then back a month, so the day-of-month clamp
                // never applies.
                startDate = new LocalDate().dayOfMonth().withMinimumValue().minusMonths(1).toDateTimeAtStartOfDay().getMillis();
                endDate = new DateTime(startDate).plusMonths(1).getMillis() - 1;
            } else if (THIS_QUARTER.equalsIgnoreCase(date_filter)) {
                // The financial-year setting names a starting month; 4 is used when the map gives
                // nothing, and fY is the last month of the first quarter, wrapped into 1–12.
                int month = shuffleCurrent.getMonthOfYear();
                Map<String, Integer> financialYears = FinancialYearSetting.getFinancialYears(context);
                int selectedFinancialY = 4;
                if (Utils.isNotEmpty(financialYears.get(selectedFinancialYear))) {
                    selectedFinancialY = financialYears.get(selectedFinancialYear);
                }
                int fY = selectedFinancialY + 2;
                if (fY > 12) {
                    fY = fY - 12;
                }
                // Step quarter by quarter until the current month falls inside it
                while ((fY > selectedFinancialY && (month < selectedFinancialY || month > fY)) || (fY < selectedFinancialY && (month < selectedFinancialY && month > fY))) {
                    selectedFinancialY += 3;
                    fY += 3;
                    if (selectedFinancialY > 12) {
                        selectedFinancialY = selectedFinancialY - 12;
                    }
                    if (fY > 12) {
                        fY = fY - 12;
                    }
                }
                // A quarter start later than the current month means the quarter began last
                // calendar year. For example, with a quarter of 11–1 in month 1, the range runs
                // from November of the previous year to the end of January.
                startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(selectedFinancialY).minusYears(selectedFinancialY > month ? 1 : 0).toDateTimeAtStartOfDay().getMillis();
                endDate = new DateTime(startDate).plusMonths(3).getMillis() - 1;
            } else if (LAST_YEAR.equalsIgnoreCase(date_filter)) {
                // With the April default, any month from April onward puts the previous financial
                // year's start in April of last calendar year. In January to March that start lies
                // two calendar years back.
                if (isAprilMarch) {
                    if (shuffleCurrent.getMonthOfYear() > 3) {
                        startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(4).minusYears(1).toDateTimeAtStartOfDay().getMillis();
                    } else {
                        startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(4).minusYears(2).toDateTimeAtStartOfDay().getMillis();
                    }
                } else {
                    Map<String, Integer> financialYears = FinancialYearSetting.getFinancialYears(context);
                    int selectedFinancialY = 4;
                    if (Utils.isNotEmpty(financialYears.get(selectedFinancialYear))) {
                        selectedFinancialY = financialYears.get(selectedFinancialYear);
                    }
                    // This is the same rule as the April branch, generalised: months at or after
                    // the configured start month belong to the financial year that began this
                    // calendar year.
                    if (shuffleCurrent.getMonthOfYear() >= selectedFinancialY) {
                        startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(selectedFinancialY).minusYears(1).toDateTimeAtStartOfDay().getMillis();
                    } else {
                        startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(selectedFinancialY).minusYears(2).toDateTimeAtStartOfDay().getMillis();
                    }

                }
                // One year from the start minus a millisecond, so the year is inclusive of its
                // last day whatever month it starts in.
                endDate = new DateTime(startDate).plusYears(1).getMillis() - 1;
            } else if (THIS_YEAR.equalsIgnoreCase(date_filter)) {
                if (isAprilMarch) {
                    if (shuffleCurrent.getMonthOfYear() > 3) {
                        startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(4).toDateTimeAtStartOfDay().getMillis();
                    } else {
                        startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(4).minusYears(1).toDateTimeAtStartOfDay().getMillis();
                    }
                } else {
                    Map<String, Integer> financialYears = FinancialYearSetting.getFinancialYears(context);
                    int selectedFinancialY = 4;
                    if (Utils.isNotEmpty(financialYears.get(selectedFinancialYear))) {
                        selectedFinancialY = financialYears.get(selectedFinancialYear);
                    }
                    if (shuffleCurrent.getMonthOfYear() >= selectedFinancialY) {
                        startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(selectedFinancialY).toDateTimeAtStartOfDay().getMillis();
                    } else {
                        startDate = new LocalDate().dayOfMonth().withMinimumValue().withMonthOfYear(selectedFinancialY).minusYears(1).toDateTimeAtStartOfDay().getMillis();
                    }
                }
                endDate = new DateTime(startDate).plusYears(1).getMillis() - 1;
            }
            // Reached for every preset except custom and data-entry "All", so each of those posts
            // exactly once before the analytics and dismiss below.
            bus.post(new OnTimeFilterSubmit(startDate, endDate, this.key));
        } else if (CUSTOM.equalsIgnoreCase(date_filter)) {
            // Day-wise mode swaps the range picker for a single-day picker whose range is that one
            // day.
            if (isDayAndMonthWiseSelectionEnabled) {
                openCalendarDialog();
            } else {
                openDateRangeCalendar();
            }
        }
        analyticsAttributes.put("StartDate", startDate);
        analyticsAttributes.put("EndDate", endDate);
        Analytics.logEvent("TimeSelected", analyticsAttributes);
        if (getActivity() != null && !getActivity().isFinishing())
            getDialog().dismiss();
    }

    /**
     * Combines five kinds of data entry. Each missing key or non-positive date falls back to a
     * sentinel, and the result is then bounded by the voucher range start and the current time.
     * For example, orders (100, 500) and transactions (0, 800) give a start of min(100, voucher
     * start) and an end of max(800, now).
     */
    private void sendStartAndEndDateForDataEntry(final Map<String, Pair<Long, Long>> dataEntryMinMaxDate) {
        Pair<Long, Long> dateRangeFromVouchers = TimeUtils.getStartAndEndDateOfVouchers(realm);
        long orderMinDate = Long.MAX_VALUE, orderMaxDate = Long.MIN_VALUE;
        long invoiceEntryMinDate = Long.MAX_VALUE, invoiceEntryMaxDate = Long.MIN_VALUE;
        long transactionMinDate = Long.MAX_VALUE, transactionMaxDate = Long.MIN_VALUE;
        long journalEntryMinDate = Long.MAX_VALUE, journalEntryMaxDate = Long.MIN_VALUE;
        long inventoryVoucherMinDate = Long.MAX_VALUE, inventoryVoucherMaxDate = Long.MIN_VALUE;
        if (dataEntryMinMaxDate != null) {
            Pair<Long, Long> orderMinMaxDate = dataEntryMinMaxDate.get("order_min_max_date");
            if (orderMinMaxDate != null) {
                orderMaxDate = orderMinMaxDate.second > 0 ? orderMinMaxDate.second : Long.MIN_VALUE;
                orderMinDate = orderMinMaxDate.first > 0 ? orderMinMaxDate.first : Long.MAX_VALUE;
            }
            Pair<Long, Long> transactionMinMaxDate = dataEntryMinMaxDate.get("transaction_min_max_date");
            if (transactionMinMaxDate != null) {
                transactionMaxDate = transactionMinMaxDate.second > 0 ? transactionMinMaxDate.second : Long.MIN_VALUE;
                transactionMinDate = transactionMinMaxDate.first > 0 ? transactionMinMaxDate.first : Long.MAX_VALUE;
            }
            Pair<Long, Long> invoiceEntryMinMaxDate = dataEntryMinMaxDate.get("invoice_entry_min_max_date");
            if (invoiceEntryMinMaxDate != null) {
                invoiceEntryMaxDate = invoiceEntryMinMaxDate.second > 0 ? invoiceEntryMinMaxDate.second : Long.MIN_VALUE;
                invoiceEntryMinDate = invoiceEntryMinMaxDate.first > 0 ? invoiceEntryMinMaxDate.first : Long.MAX_VALUE;
            }

            Pair<Long, Long> journalEntryMinMaxDate = dataEntryMinMaxDate.get("journal_entry_min_max_date");
            if (journalEntryMinMaxDate != null) {
                journalEntryMaxDate = journalEntryMinMaxDate.second > 0 ? journalEntryMinMaxDate.second : Long.MIN_VALUE;
                journalEntryMinDate = journalEntryMinMaxDate.first > 0 ? journalEntryMinMaxDate.first : Long.MAX_VALUE;
            }
            Pair<Long, Long> inventoryEntryMinMaxDate = dataEntryMinMaxDate.get("inventory_voucher_entry_min_max_date");
            if (inventoryEntryMinMaxDate != null){
                inventoryVoucherMaxDate = inventoryEntryMinMaxDate.second > 0 ? inventoryEntryMinMaxDate.second : Long.MIN_VALUE;
                inventoryVoucherMinDate = inventoryEntryMinMaxDate.first > 0 ? inventoryEntryMinMaxDate.first : Long.MAX_VALUE;
            }

        }
        // If the map is null or all entries are absent, every candidate is Long.MAX_VALUE and the
        // start comes solely from the vouchers.
        startDate = Math.min(Math.min(Math.min(Math.min(orderMinDate, invoiceEntryMinDate), Math.min(transactionMinDate, journalEntryMinDate)), inventoryVoucherMinDate), dateRangeFromVouchers.first);
        endDate = Math.max(Math.max(Math.max(Math.max(orderMaxDate, invoiceEntryMaxDate), Math.max(transactionMaxDate, journalEntryMaxDate)),inventoryVoucherMaxDate), System.currentTimeMillis());
        postEvent();
    }

    /**
     * This is the completion step for the asynchronous "All" paths: it publishes the fields as
     * they now stand and closes the sheet.
     */
    private void postEvent() {
        bus.post(new OnTimeFilterSubmit(startDate, endDate, key));
        if (getActivity() != null && !getActivity().isFinishing())
            getDialog().dismiss();
    }

    private void openDateRangeCalendar() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                Calendar.getInstance();
                // The picker is shown on the activity's fragment manager rather than this sheet's,
                // so it stays open after calculateStartAndEndDate dismisses the sheet.
                MaterialDatePicker materialDatePicker = MaterialDatePicker.Builder.dateRangePicker().build();
                materialDatePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>>) selection -> {
                    if (selection != null && selection.first != null && selection.second != null) {
                        // Both ends are widened to whole local days, so the end is the last
                        // millisecond of the second selected day.
                        startDate = new DateTime(selection.first).withTimeAtStartOfDay().getMillis();
                        endDate = new DateTime(selection.second).withTimeAtStartOfDay().plusDays(1).getMillis() - 1;

                        if (startDate > endDate) {
                            Toast.makeText(context, "Please select valid date range", Toast.LENGTH_LONG).show();
                        } else if (isConstrained && endDate - startDate > AlarmManager.INTERVAL_DAY * 31) {
                            Toast.makeText(context, "Range cannot be greater than 31 days", Toast.LENGTH_LONG).show();
                        } else {
                            bus.post(new OnTimeFilterSubmit(startDate, endDate, key));
                            if (getActivity() != null && !getActivity().isFinishing())
                                if (getDialog() != null) {
                                    getDialog().dismiss();
                                }
                        }
                    }
                });
                materialDatePicker.show(fragmentManager, "Datepickerdialog");
            }
        }
    }

    private void openCalendarDialog() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                // Each pick posts a one-day range at once; no constraint check or dismiss is done
                // on this path.
                DatePickerFragment.getInstance(selectedDate -> {
                            this.selectedDate = selectedDate;
                            startDate = new DateTime(this.selectedDate).withTimeAtStartOfDay().getMillis();
                            endDate = new DateTime(this.selectedDate).withTimeAtStartOfDay().plusDays(1).getMillis() - 1;
                            bus.post(new OnTimeFilterSubmit(startDate, endDate, key));
                        }
                        , selectedDate).show(fragmentManager, "datePicker");
            }
        }
    }

    /**
     * Like the other setters, this only sets a flag that onCreateView applies, so it has no effect
     * once the view exists.
     */
    public void showDayWiseSelectionOnly() {
        isDayAndMonthWiseSelectionEnabled = true;
    }

    public void showMonthWiseSelectionOnly() {
        isMonthWiseSelectionEnabled = true;
    }

    public void hideCustomDateSelection() {
        hideCustomSelectionView = true;
    }

    public void hideAllOption() {
        hideAllOption = true;
    }

    /**
     * This is the bus payload. startDate and endDate are epoch millis, both inclusive, and key is
     * the DateSelectView constant of the chosen row or the prefill passed in.
     */
    public static class OnTimeFilterSubmit {
        public long startDate;
        public long endDate;
        public String key;

        public OnTimeFilterSubmit(final long startDate, final long endDate, final String key) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.key = key;
        }
    }
}

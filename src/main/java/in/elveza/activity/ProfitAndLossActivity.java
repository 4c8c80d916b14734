/*
 * Builds a profit and loss report for a date range and shows it as grouped rows with gross and net
 * totals. onCreate takes the range from the launching intent, or falls back to the current month.
 * It then starts a CalculateProfitAndLoss task, whose background step, calculate, reads groups and
 * ledger closing balances from Realm into maps and running sums held in fields. When the task
 * finishes, setView reads those same fields on the main thread to build the rows and totals. Later
 * date picks arrive through onDateTimeSelected and go to setDateAndCalculate, which queues at most
 * one rerun while a task is in progress; onPostExecute starts that rerun.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.LedgerClosingDao;
import in.elveza.framework.ActivityReportBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.LedgerClosing;
import in.elveza.pojo.realm.LedgerClosingDetail;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateSelectView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements DateSelectView.OnDateTimeSelected so the date selector can report new ranges; the
 * listener is attached only between onResume and onPause.
 */
public class ProfitAndLossActivity extends ActivityReportBase implements DateSelectView.OnDateTimeSelected {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.income_statement_layout)
    public LinearLayout incomeStatementLayout;

    @BindView(R.id.other_net_layout)
    public RelativeLayout otherNetLayout;

    @BindView(R.id.other_net_child_layout)
    public LinearLayout otherNetChildLayout;

    @BindView(R.id.operating_income_value)
    public CustomTextView operatingIncomeValueView;

    @BindView(R.id.goods_sold_value)
    public CustomTextView goodsSoldValueView;

    @BindView(R.id.operating_income_child_layout)
    public LinearLayout operatingIncomeChildLayout;

    @BindView(R.id.goods_sold_child_layout)
    public LinearLayout goodsSoldChildLayout;

    @BindView(R.id.gross_value)
    public CustomTextView grossValue;

    @BindView(R.id.net_value)
    public CustomTextView netValue;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;

    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;

    @BindView(R.id.last_sync_layout)
    public RelativeLayout lastSyncLayout;

    @BindView(R.id.last_sync_date)
    public TextView lastSyncDateView;

    @BindView(R.id.other_gross_layout)
    public RelativeLayout otherGrossLayout;

    @BindView(R.id.other_gross_child_layout)
    public LinearLayout otherGrossChildLayout;

    /**
     * Net of the extra gross-tagged groups outside the defined P&L groups: revenue-tagged amounts
     * are added and the rest subtracted. setView adds it to gross profit.
     */
    private double otherGroupsAffectingGrossProfitValue;
    /**
     * Same net for the extra groups that lack the gross tag; setView adds it to net profit.
     */
    private double otherGroupsNotAffectingGrossProfitValue;

    /**
     * Maps each top-level group key (reserved name when set, otherwise name) to its summed closing
     * balance for the period, plus the opening and closing stock entries. Every calculate run
     * rebuilds it, and setView reads it.
     */
    private Map<String, Double> groupLedgerClosingMap;
    /**
     * Extra groups split out of groupLedgerClosingMap by their gross tag. Both are HashMaps, so
     * rows in the other-gross and other-net sections follow hash order, not group order.
     */
    private Map<String, Double> groupsAffectingGrossMap;
    private Map<String, Double> groupsNotAffectingGrossMap;
    /**
     * Holds the active date range; calculate reads its dates and setChildView passes it to the
     * breakdown screen.
     */
    private SearchRequest request;
    /**
     * The latest started task; setDateAndCalculate checks its status to decide whether to start a
     * new run or queue one.
     */
    private CalculateProfitAndLoss calculateTask;
    /**
     * Set when a new range is picked while a task is running. Only the last pick's dates are kept
     * in pendingStartDate and pendingEndDate, and onPostExecute consumes them.
     */
    private boolean recalculatePending;
    private long pendingStartDate;
    private long pendingEndDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_and_loss);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Profit & Loss");

        // Bundle.getLong returns 0 for a missing key, so a missing or zero date in either extra
        // makes the code fall back to the current month's range. The key extra is used in both
        // cases and becomes DateSelectView.MONTH only when it is null.
        request = new SearchRequest();
        Bundle bundle = getIntent().getExtras();
        long startDate = 0;
        long endDate = 0;
        String key = null;
        if (bundle != null) {
            startDate = bundle.getLong("startDate");
            endDate = bundle.getLong("endDate");
            key = bundle.getString("key");
        }
        String dateSelectionKey;
        if (startDate > 0 && endDate > 0) {
            request.startDate = startDate;
            request.endDate = endDate;
            dateSelectionKey = key;
        } else {
            dateSelectionKey = key;
            request.startDate = (long) TimeUtils.getCurrentMonthStartDateEndDate(null).first;
            request.endDate = (long) TimeUtils.getCurrentMonthStartDateEndDate(null).second;
        }
        if (dateSelectionKey == null) {
            dateSelectionKey = DateSelectView.MONTH;
        }

        elveZaHelpSystemView.setAnalyticsFor("Profit & Loss New","","Report - Profit & Loss");
        elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.PROFIT_AND_LOSS_VIDEO_ID);
        dateSelectView.showMonthWiseSelectionOnly();

        dateSelectView.hideAllOption();
        // The selector shows the range chosen above before any calculation starts, so what it
        // displays matches what request holds.
        dateSelectView.setDateAndKey(request.startDate, request.endDate, dateSelectionKey);
        logScreenViewEvent(getCurrentScreen());
        showLastSyncTime();
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task on the shared pool rather than
        // on the serial default executor of AsyncTask.
        calculateTask = new CalculateProfitAndLoss();
        calculateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showLastSyncTime() {
        // The layout starts hidden and is shown only when a current company with a non-empty id
        // has a stored sync time above 0. A missing company, id or config value leaves it hidden.
        lastSyncLayout.setVisibility(View.GONE);
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            if (Utils.isNotEmpty(companyObject.realmGet$companyId())) {
                // The time is stored per company, in milliseconds, under the company id followed
                // by a fixed suffix. It is shown as a date plus a 12-hour time after the label
                // text.
                long milliSeconds = LocalConfig.getLongValue(context, companyObject.realmGet$companyId() + "_last_ledger_closing_sync_time");
                if (milliSeconds > 0) {
                    String lastSyncDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(milliSeconds);
                    String lastSyncTime = DateTimeUtils.formatTime12Hour(milliSeconds);
                    lastSyncDate = lastSyncDate + ", " + lastSyncTime;
                    lastSyncDateView.setText(String.format("Last sync date : %s", lastSyncDate));
                    lastSyncLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and clearing in onPause means date callbacks reach this activity only
        // while it is in the foreground.
        dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for any item, so every menu selection counts as handled; only the home
        // button acts, closing the screen.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
            }
            break;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Sums the ledger closing balances of each primary profit & loss group for the selected period.
    private void calculate() {
        // Runs on the task's background thread. The Realm opened here is closed at the end of the
        // method, and every read below goes through it.
        Realm realm = RealmUtils.getCurrentRealm();

        // Every result field is reset before reading, so a rerun for a new range replaces the
        // earlier figures instead of adding to them.
        double groupClosingValue = 0;
        groupLedgerClosingMap = new HashMap<>();
        groupsAffectingGrossMap = new HashMap<>();
        otherGroupsAffectingGrossProfitValue = 0;
        groupsNotAffectingGrossMap = new HashMap<>();
        otherGroupsNotAffectingGrossProfitValue = 0;
        String groupName;
        List<String> definedGroups = Group.getDefinedGroupsForPNL();
        List<Group> groups = GroupDao.getGroupsAffectingProfitAndLoss(realm);
        Map<String, List<String>> groupsMap = new LinkedHashMap<>();
        Set<String> grossGroups = new HashSet<>();
        Set<String> nonGrossGroups = new HashSet<>();
        Set<String> revenueGroups = new HashSet<>();
        if (Utils.isNotEmpty(groups)) {
            for (Group group : groups) {
                // Only top-level groups, whose parent is null, Primary or Not Applicable, become
                // keys. Each maps to the group names that GroupDao returns for it as a parent, and
                // ledgers are collected from that list.
                if (group.realmGet$parentGroup() == null || "Primary".equalsIgnoreCase(group.realmGet$parentGroup())
                        || "Not Applicable".equalsIgnoreCase(group.realmGet$parentGroup())) {
                    groupName = group.realmGet$name();
                    if (Utils.isNotEmpty(group.realmGet$reservedName())) {
                        groupName = group.realmGet$reservedName();
                    }
                    groupsMap.put(groupName, GroupDao.getGroupsByParentList(realm, Collections.singletonList(groupName)));
                    // Each tag is checked on its own: a grossProfit tag puts the group in
                    // grossGroups, and any other tag, revenue included, puts it in nonGrossGroups.
                    // So a group tagged both grossProfit and revenue lands in both sets, and the
                    // later split checks grossGroups first. A group with no tags is in neither
                    // set.
                    if (Utils.isNotEmpty(group.realmGet$tags())) {
                        for (StringItem stringItem : group.realmGet$tags()) {
                            if ("grossProfit".equalsIgnoreCase(stringItem.realmGet$val())) {
                                grossGroups.add(groupName);
                            } else {
                                nonGrossGroups.add(groupName);
                            }
                            if ("revenue".equalsIgnoreCase(stringItem.realmGet$val())) {
                                revenueGroups.add(groupName);
                            }
                        }
                    }
                }
            }
            for (Map.Entry<String, List<String>> entry : groupsMap.entrySet()) {
                // Purchase and sales totals start from the fully contained closings of their
                // bills-to-come and bills-to-make ledgers; every other group starts at 0. The else
                // branch matters because groupClosingValue is declared outside the loop and would
                // otherwise carry the previous group's total.
                if (Group.PURCHASE_ACCOUNTS.equalsIgnoreCase(entry.getKey())) {
                    groupClosingValue = getAmount(realm, Group.PURCHASE_ACCOUNTS_BILLS_TO_COME, 0);
                } else if (Group.SALES_ACCOUNTS.equalsIgnoreCase(entry.getKey())) {
                    groupClosingValue = getAmount(realm, Group.SALES_ACCOUNTS_BILLS_TO_MAKE, 0);
                } else {
                    groupClosingValue = 0;
                }

                // Ledger closings are looked up by customer name, so the names of the customers in
                // this group's list serve as ledger ids.
                List<Customer> customers = CustomerDao.getByGroupList(realm, entry.getValue());
                List<String> ledgerIds = new ArrayList<>();
                if (Utils.isNotEmpty(customers)) {
                    for (Customer customer : customers) {
                        ledgerIds.add(customer.realmGet$name());
                    }
                }
                List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, ledgerIds);
                if (Utils.isNotEmpty(ledgerClosings)) {
                    for (LedgerClosing ledgerClosing : ledgerClosings) {
                        double amount = 0;
                        for (LedgerClosingDetail detail : ledgerClosing.realmGet$details()) {
                            // A detail counts only when its whole span lies inside the requested
                            // range. With a range of 100 to 199, details spanning 100 to 149 and
                            // 150 to 199 are both summed, while one spanning 90 to 120 is skipped.
                            if (request.startDate <= detail.realmGet$startDate() &&
                                    request.endDate >= detail.realmGet$endDate()) {
                                amount = amount + detail.realmGet$closingBalance();
                            }
                        }
                        groupClosingValue = groupClosingValue + amount;
                    }
                }
                groupLedgerClosingMap.put(entry.getKey(), groupClosingValue);
            }

            //fetch opening
            List<LedgerClosing> openingStockLedgerClosings = LedgerClosingDao.getByCustomerList(realm,
                    Collections.singletonList(Group.OPENING_STOCK));
            // Opening stock takes the closing balance of the detail that starts exactly at the
            // range start. Matches overwrite rather than add, so the last match across all
            // closings wins, and with no match the stored value is 0. The entry is written only
            // when the opening stock ledger has closings at all.
            if (Utils.isNotEmpty(openingStockLedgerClosings)) {
                double openingStock = 0;
                for (LedgerClosing ledgerClosing : openingStockLedgerClosings) {
                    for (LedgerClosingDetail detail : ledgerClosing.realmGet$details()) {
                        if (request.startDate == detail.realmGet$startDate()) {
                            openingStock = detail.realmGet$closingBalance();
                        }
                    }
                }
                groupLedgerClosingMap.put(Group.OPENING_STOCK, openingStock);
            }

            // closing stock is read from the opening stock ledger closings as well
            if (Utils.isNotEmpty(openingStockLedgerClosings)) {
                double amount = 0;
                for (LedgerClosing ledgerClosing : openingStockLedgerClosings) {
                    if (Utils.isNotEmpty(ledgerClosing.realmGet$details())) {
                        // copyFromRealm gives detached copies, so sorting this list reorders
                        // nothing in the Realm; DateComparator(false) sets the order the scan
                        // below walks.
                        List<LedgerClosingDetail> list = new ArrayList<>(realm.copyFromRealm(ledgerClosing.realmGet$details()));
                        Collections.sort(list, new LedgerClosingDetail.DateComparator(false));
                        // The amount is overwritten, not summed: each detail ending at or before
                        // endDate, or lying inside the range, replaces it. A detail starting at
                        // endDate + 1 replaces it and stops the scan for that closing, so with
                        // endDate 199 a detail starting at 200 is the one kept. break leaves only
                        // the inner loop, so a later closing in the outer list can still overwrite
                        // the amount.
                        for (LedgerClosingDetail detail : list) {
                            if (request.endDate >= detail.realmGet$endDate()) {
                                amount = detail.realmGet$closingBalance();
                            }
                            if (request.startDate <= detail.realmGet$startDate() &&
                                    request.endDate >= detail.realmGet$endDate()) {
                                amount = detail.realmGet$closingBalance();
                            }
                            if (request.endDate + 1 == detail.realmGet$startDate()) {
                                amount = detail.realmGet$closingBalance();
                                break;
                            }
                        }
                    }
                }
                groupLedgerClosingMap.put(Group.CLOSING_STOCK, amount);
            }

            // Groups named in Group.getDefinedGroupsForPNL are skipped here because setView lays
            // them out by name; the rest feed the other-gross or other-net section. Example: a
            // gross-tagged revenue group at 500 and a gross-tagged non-revenue group at 200 give
            // otherGroupsAffectingGrossProfitValue 500 - 200 = 300.
            for (Map.Entry<String, Double> entry : groupLedgerClosingMap.entrySet()) {
                if (definedGroups.contains(entry.getKey())) {
                    continue;
                }
                if (grossGroups.contains(entry.getKey())) {
                    groupsAffectingGrossMap.put(entry.getKey(), entry.getValue());
                    if (revenueGroups.contains(entry.getKey())) {
                        otherGroupsAffectingGrossProfitValue += entry.getValue();
                    } else {
                        otherGroupsAffectingGrossProfitValue -= entry.getValue();
                    }
                } else if (nonGrossGroups.contains(entry.getKey())) {
                    groupsNotAffectingGrossMap.put(entry.getKey(), entry.getValue());
                    if (revenueGroups.contains(entry.getKey())) {
                        otherGroupsNotAffectingGrossProfitValue += entry.getValue();
                    } else {
                        otherGroupsNotAffectingGrossProfitValue -= entry.getValue();
                    }
                }
            }
        }
        RealmUtils.close(realm);
    }

    /**
     * Adds to the groupClosingValue passed in the closing balances of the given ledger's details
     * that lie wholly inside the requested range, using the same rule as calculate. With no
     * closings it returns the passed value unchanged.
     */
    private double getAmount(final Realm realm, final String ledgerId, double groupClosingValue) {
        List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(ledgerId));
        if (Utils.isNotEmpty(ledgerClosings)) {
            for (LedgerClosing ledgerClosing : ledgerClosings) {
                double amount = 0;
                for (LedgerClosingDetail detail : ledgerClosing.realmGet$details()) {
                    if (request.startDate <= detail.realmGet$startDate() &&
                            request.endDate >= detail.realmGet$endDate()) {
                        amount = amount + detail.realmGet$closingBalance();
                    }
                }
                groupClosingValue = groupClosingValue + amount;
            }
        }
        return groupClosingValue;
    }


    /**
     * Adds one row for a group. Closing stock and indirect expenses get a "(-)" suffix. Tapping a
     * row opens the group breakdown, except for opening and closing stock.
     */
    private void setChildView(LinearLayout parentView, final String group, double value) {
        View view = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView nameView = view.findViewById(R.id.name_view);
        CustomTextView valueView = view.findViewById(R.id.value_view);
        if (Group.CLOSING_STOCK.equalsIgnoreCase(group) || Group.INDIRECT_EXPENSES.equalsIgnoreCase(group)) {
            nameView.setText(String.format("%s (-)", group));
        } else {
            nameView.setText(group);
        }

        valueView.setTextAmount(value);
        // The lambda captures group and value, so the breakdown screen gets the amount as shown in
        // this row, with the sign already flipped where setView negated it. It also gets the
        // current request and the selector key.
        view.setOnClickListener(view1 -> {
            if (Group.OPENING_STOCK.equalsIgnoreCase(group)
                    || Group.CLOSING_STOCK.equalsIgnoreCase(group)) {
                return;
            }
            Intent intent = new Intent(context, ProfitAndLossByGroupActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("request", request);
            bundle.putString("group", group);
            bundle.putDouble("totalAmount", value);
            bundle.putString("key", dateSelectView.getKey());
            // reverseSign is set only for indirect expenses, direct expenses and purchase
            // accounts; other groups leave the extra out.
            if (Group.INDIRECT_EXPENSES.equalsIgnoreCase(group)
                    || Group.DIRECT_EXPENSES.equalsIgnoreCase(group)
                    || Group.PURCHASE_ACCOUNTS.equalsIgnoreCase(group)) {
                bundle.putBoolean("reverseSign", true);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        });
        parentView.addView(view);
    }

    private void setView() {


        // All five row containers are cleared first, because setView runs after every calculation
        // and would otherwise stack rows from earlier ranges.
        operatingIncomeChildLayout.removeAllViews();
        goodsSoldChildLayout.removeAllViews();
        otherGrossChildLayout.removeAllViews();
        incomeStatementLayout.removeAllViews();
        otherNetChildLayout.removeAllViews();

        double operatingIncome = 0;
        double goodsSold = 0;
        double incomeStatement = 0;
        if (Utils.isNotEmpty(groupLedgerClosingMap)) {
            Double groupAmount = groupLedgerClosingMap.get(Group.SALES_ACCOUNTS);
            if (groupAmount != null) {
                operatingIncome += groupAmount;
                setChildView(operatingIncomeChildLayout, Group.SALES_ACCOUNTS, groupAmount);
            }
            groupAmount = groupLedgerClosingMap.get(Group.DIRECT_INCOMES);
            if (groupAmount != null) {
                operatingIncome += groupAmount;
                setChildView(operatingIncomeChildLayout, Group.DIRECT_INCOMES, groupAmount);
            }
            // Opening stock, purchases and direct expenses are negated both in the goods-sold sum
            // and in their rows. Closing stock is negated for its row and then subtracted, so it
            // raises goodsSold by its stored value. Example: stored opening 200, purchases 500,
            // closing 300 and direct expenses 100 give goodsSold = -200 - 500 + 300 - 100 = -500.
            groupAmount = groupLedgerClosingMap.get(Group.OPENING_STOCK);
            if (groupAmount != null) {
                goodsSold += (-1 * groupAmount);
                setChildView(goodsSoldChildLayout, Group.OPENING_STOCK, (-1 * groupAmount));
            }
            groupAmount = groupLedgerClosingMap.get(Group.PURCHASE_ACCOUNTS);
            if (groupAmount != null) {
                goodsSold += (-1 * groupAmount);
                setChildView(goodsSoldChildLayout, Group.PURCHASE_ACCOUNTS, (-1 * groupAmount));
            }

            groupAmount = groupLedgerClosingMap.get(Group.CLOSING_STOCK);
            if (groupAmount != null) {
                double amount = (-1 * groupAmount);
                goodsSold -= amount;
                setChildView(goodsSoldChildLayout, Group.CLOSING_STOCK, amount);
            }
            groupAmount = groupLedgerClosingMap.get(Group.DIRECT_EXPENSES);
            if (groupAmount != null) {
                goodsSold += (-1 * groupAmount);
                setChildView(goodsSoldChildLayout, Group.DIRECT_EXPENSES, (-1 * groupAmount));
            }


            // The section is shown whenever the map has entries, even if Utils.isNotEmpty rejects
            // every amount and no row is added.
            if (Utils.isNotEmpty(groupsAffectingGrossMap)) {
                for (Map.Entry<String, Double> entry : groupsAffectingGrossMap.entrySet()) {
                    if (Utils.isNotEmpty(entry.getValue())) {
                        setChildView(otherGrossChildLayout, entry.getKey(), entry.getValue());
                    }
                }
                otherGrossLayout.setVisibility(View.VISIBLE);
            } else {
                otherGrossLayout.setVisibility(View.GONE);
            }


            // Example: sales 1000, no direct incomes, goodsSold -500 and other gross 300 give
            // grossProfit = 1000 - (-500) + 300 = 1800.
            double grossProfit = operatingIncome - goodsSold + otherGroupsAffectingGrossProfitValue;
            operatingIncomeValueView.setTextAmount(operatingIncome);
            goodsSoldValueView.setTextAmount(goodsSold);
            grossValue.setTextAmount(grossProfit);

            // A negative total gets the secondary color and a positive one success_main. At
            // exactly 0 the color stays as it was, including any color set by an earlier run.
            if (grossProfit < 0) {
                grossValue.setTextColor(getResources().getColor(R.color.secondary));
            } else if (grossProfit > 0) {
                grossValue.setTextColor(getResources().getColor(R.color.success_main));
            }

            groupAmount = groupLedgerClosingMap.get(Group.INDIRECT_INCOMES);
            if (groupAmount != null) {
                incomeStatement += groupAmount;
                setChildView(incomeStatementLayout, Group.INDIRECT_INCOMES, groupAmount);
            }
            groupAmount = groupLedgerClosingMap.get(Group.INDIRECT_EXPENSES);
            if (groupAmount != null) {
                // The row shows the negated indirect expenses while incomeStatement subtracts that
                // negation, which adds the stored value: stored 400 shows -400 and raises
                // incomeStatement by 400.
                incomeStatement -= (-1 * groupAmount);
                setChildView(incomeStatementLayout, Group.INDIRECT_EXPENSES, (-1 * groupAmount));
            }

            if (Utils.isNotEmpty(groupsNotAffectingGrossMap)) {
                for (Map.Entry<String, Double> entry : groupsNotAffectingGrossMap.entrySet()) {
                    if (Utils.isNotEmpty(entry.getValue())) {
                        setChildView(otherNetChildLayout, entry.getKey(), entry.getValue());
                    }
                }
                otherNetLayout.setVisibility(View.VISIBLE);
            } else {
                otherNetLayout.setVisibility(View.GONE);
            }


            // Net profit builds on grossProfit, so any change to the gross formula carries through
            // here.
            double netProfit = grossProfit + incomeStatement + otherGroupsNotAffectingGrossProfitValue;

            netValue.setTextAmount(netProfit);

            if (netProfit < 0) {
                netValue.setTextColor(getResources().getColor(R.color.secondary));
            } else if (netProfit > 0) {
                netValue.setTextColor(getResources().getColor(R.color.success_main));
            }
        }

        // Runs even when groupLedgerClosingMap is empty, so the bar is hidden while the totals
        // keep their previous text.
        bizProgressBar.hide();
    }

    /**
     * Non-static inner task: its callbacks use the activity's views and fields directly, with
     * calculate on a pool thread and setView on the main thread.
     */
    public class CalculateProfitAndLoss extends AsyncTask<String, Void, String> {

        public CalculateProfitAndLoss() {
        }

        @Override
        public void onPreExecute() {
            bizProgressBar.show();
        }

        @Override
        public String doInBackground(String... strings) {
            // Sets the calling pool thread to priority -3, above the default of 0, for this
            // calculation; the returned value is unused.
            android.os.Process.setThreadPriority(-3);
            calculate();
            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {

        }

        @Override
        public void onPostExecute(String s) {
            // Rendering comes before the pending check, so the finished range is drawn before the
            // queued one starts. request changes only here or when no task is running, so
            // calculate never sees its dates change mid-run.
            setView();
            if (recalculatePending) {
                recalculatePending = false;
                request.startDate = pendingStartDate;
                request.endDate = pendingEndDate;
                calculateTask = new CalculateProfitAndLoss();
                calculateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * The selector updates right away, but if a task is pending or running, this only records the
     * new dates and raises recalculatePending; a second pick before that task finishes replaces
     * the first. Otherwise the dates go straight into request and a fresh task starts.
     */
    private void setDateAndCalculate(long startDate, long endDate, String key) {
        dateSelectView.setDateAndKey(startDate, endDate, key);
        if (calculateTask != null && calculateTask.getStatus() != AsyncTask.Status.FINISHED) {
            pendingStartDate = startDate;
            pendingEndDate = endDate;
            recalculatePending = true;
            return;
        }
        request.startDate = startDate;
        request.endDate = endDate;
        calculateTask = new CalculateProfitAndLoss();
        calculateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        // A minimum closing date of 0 or less disables the check. A start before that date puts
        // the selector back on the current request dates while keeping the newly passed key, shows
        // a toast with the earliest allowed date, and starts nothing.
        long minDate = LedgerClosingDao.getMinClosingDate();

        if (minDate > 0) {
            if (startDate < minDate) {
                dateSelectView.setDateAndKey(request.startDate, request.endDate, key);
                Toast.makeText(context, "You cannot select time before " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(minDate), Toast.LENGTH_LONG).show();
                return;
            }
        }

        setDateAndCalculate(startDate, endDate, key);
    }

    @Override
    public String getCurrentScreen() {
        // Fixed screen name passed to logScreenViewEvent in onCreate.
        return "ProfitAndLoss";
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

/*
 * Builds a balance sheet for one selected month from locally stored ledger closing records and
 * shows it as liability and asset rows. onCreate checks the user's role, sets the request to the
 * current month, shows the last sync time and calls calculateBalanceSheet. That method runs
 * calculate through a LiveData task helper and calls setView when the task reports success or
 * error. calculate fills assetsList, liabilitiesList and the two profit and loss fields; setView
 * and setChildView then read them to build the rows. When the user picks a new month,
 * onDateTimeSelected checks it against the earliest closing date before the sheet is recalculated.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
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
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.LedgerClosing;
import in.elveza.pojo.realm.LedgerClosingDetail;
import in.elveza.utils.LiveDataUtilsKt;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class BalanceSheetActivity
        extends ActivityReportBase
        implements DateSelectView.OnDateTimeSelected {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;

    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;

    @BindView(R.id.assets_header)
    public TextView assetsHeader;

    @BindView(R.id.assets_layout)
    public LinearLayout assetsLayout;

    @BindView(R.id.liabilities_header)
    public TextView liabilitiesHeader;

    @BindView(R.id.liabilities_layout)
    public LinearLayout liabilitiesLayout;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @BindView(R.id.last_sync_layout)
    public RelativeLayout lastSyncLayout;

    @BindView(R.id.last_sync_date)
    public TextView lastSyncDateView;

    /**
     * Used both as the label of the last row on each side and as a row name that the click handler
     * in setChildView checks, so a Total row never opens a detail screen.
     */
    public final String TOTAL = "Total";

    /**
     * Label of the balancing row that calculate adds to the smaller side. The click handler also
     * checks this name, so the row opens no detail screen.
     */
    public final String DIFF_IN_OPENING_BAL = "Difference in opening balances";

    /**
     * Rows as (name, amount) pairs. calculate replaces this list on each run with negative group
     * balances, the balancing row and a Total row. setView reads it to draw the assets side.
     */
    private List<Pair<String, Double>> assetsList = new ArrayList<>();

    /**
     * Holds the positive group balances, plus the balancing and Total rows, for the liabilities
     * side. It is rebuilt on each calculate run.
     */
    private List<Pair<String, Double>> liabilitiesList = new ArrayList<>();

    /**
     * Written by getProfitAndLossAmount and read by setChildView for the opening balance line
     * under the profit and loss row.
     */
    private double openingAmountPNL = 0;

    /**
     * Closing profit and loss value minus the opening value. setChildView shows it as the Current
     * Period line.
     */
    private double currentPeriodAmountPNL = 0;

    /**
     * Shared date range for the whole screen. It starts as the current month, changes only in
     * setDateAndCalculate, and is sent to the detail screens.
     */
    private SearchRequest request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_balance_sheet);

        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Balance Sheet");

        // The role check runs only when a current company exists. A user without the admin role is
        // sent back to the main screen, unless the company is a demo.
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);

        if (currCompany != null) {
            boolean canView = UserRole.isPermissionAvailable(
                    context,
                    Role.ROLE_ADMIN,
                    currCompany.realmGet$companyId()
            );

            if (!canView && !currCompany.realmGet$isDemo()) {
                Utils.resetToMainActivity(context, "");

                finish();
            }
        }

        request = new SearchRequest();
        // Both bounds come from the same helper called with null, so the first report covers the
        // current month.
        request.startDate = TimeUtils.getCurrentMonthStartDateEndDate(null).first;
        request.endDate = TimeUtils.getCurrentMonthStartDateEndDate(null).second;

        elveZaHelpSystemView.setVisibility(View.GONE);

        // The selector allows only whole months, and the MONTH key set on the next lines matches
        // that range.
        dateSelectView.showMonthWiseSelectionOnly();
        dateSelectView.hideAllOption();
        dateSelectView.setDateAndKey(request.startDate, request.endDate, DateSelectView.MONTH);

        logScreenViewEvent("BalanceSheet");

        // Both steps read only local data for the current company and the initial request.
        // calculateBalanceSheet draws the rows once its task reports back.
        showLastSyncTime();
        calculateBalanceSheet();
    }

    /**
     * The row stays hidden unless a positive timestamp was stored under the company id plus a
     * fixed suffix. If the company is missing, has no id or was never synced, the row does not
     * appear.
     */
    private void showLastSyncTime() {
        lastSyncLayout.setVisibility(View.GONE);

        CompanyObject companyObject = CompanyObject.getCurrCompany(context);

        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            long lastSyncTime = LocalConfig.getLongValue(
                    context,
                    companyObject.realmGet$companyId() + "_last_ledger_closing_sync_time"
            );

            if (lastSyncTime > 0) {
                // The date and the 12-hour time are joined with a comma into one label.
                String lastSyncTimeStr = DateTimeUtils.formatDateTimeInDDMMMYYFormat(lastSyncTime)
                        + ", " + DateTimeUtils.formatTime12Hour(lastSyncTime);

                lastSyncDateView.setText(String.format("Last sync date : %s", lastSyncTimeStr));
                lastSyncLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is attached only while the screen is resumed and cleared in onPause. Date
        // picks made while the activity is in the background therefore never reach
        // onDateTimeSelected.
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
        // Only the home arrow does anything, and it closes the screen. Every item is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * First collects the names of the groups that affect profit and loss. It then keeps the
     * top-level groups whose name is not in that list. A group counts as top-level when its parent
     * is null, "Primary" or "Not Applicable", ignoring case.
     */
    private List<Group> getGroupsAffectingBalanceSheet(Realm realm) {
        List<Group> result = GroupDao.getGroupsAffectingProfitAndLoss(realm);
        List<String> groups = new ArrayList<>();
        if (Utils.isNotEmpty(result)) {
            for (Group group : result) {
                if (Utils.isNotEmpty(group.realmGet$name())) {
                    groups.add(group.realmGet$name());
                }
            }
        }

        // Top-level groups (no parent, "Primary" or "Not Applicable") that do not affect profit and loss
        List<Group> groupsAffectingBalanceSheet = new ArrayList<>();
        List<Group> groupList = GroupDao.getAll(realm);
        if (Utils.isNotEmpty(groupList)) {
            for (Group group : groupList) {
                if (group.realmGet$parentGroup() == null
                        || "Primary".equalsIgnoreCase(group.realmGet$parentGroup())
                        || "Not Applicable".equalsIgnoreCase(group.realmGet$parentGroup())) {
                    if (Utils.isNotEmpty(group.realmGet$name())) {
                        // List.contains uses equals, so this name match is case-sensitive, unlike
                        // the case-insensitive parent check above.
                        if (!groups.contains(group.realmGet$name())) {
                            groupsAffectingBalanceSheet.add(group);
                        }
                    }
                }
            }
        }

        return groupsAffectingBalanceSheet;
    }

    /**
     * Runs once per date change. It sums closing balances per group at request.endDate, splits
     * them by sign into liabilities and assets, and balances the two sides. The realm it opens is
     * closed at the end.
     */
    private void calculate() {
        Realm realm = RealmUtils.getCurrentRealm();

        List<String> groups = new ArrayList<>();
        Map<String, Double> map = new HashMap<>();
        // The lists are replaced at the start of each run. If a run fails partway, setView still
        // draws whatever rows were added so far.
        assetsList = new ArrayList<>();
        liabilitiesList = new ArrayList<>();

        List<Group> result = getGroupsAffectingBalanceSheet(realm);
        if (Utils.isNotEmpty(result)) {
            for (Group group : result) {
                String name = group.realmGet$name();
                // A reserved name is used instead of the display name when present. Later steps
                // match this value against Group constants such as CURRENT_ASSETS.
                if (Utils.isNotEmpty(group.realmGet$reservedName())) {
                    name = group.realmGet$reservedName();
                }
                groups.add(name);
            }
        }

        // The profit and loss entry and the forex entry are added on every run, even if no group
        // list was found, so both are always looked up.
        groups.add(Group.PROFIT_AND_LOSS);

        groups.add(Group.UNADJUSTED_FOREX_GAIN_LOSS);

        if (Utils.isNotEmpty(groups)) {
            for (String name : groups) {
                List<LedgerClosing> ledgerClosings;
                double value = 0;
                List<String> customerNames = new ArrayList<>();

                // Profit and loss uses its own routine, which also sets the opening and current
                // period fields. Every other name sums ledger closings over a list of ledger
                // names.
                if (name.equalsIgnoreCase(Group.PROFIT_AND_LOSS)) {
                    value = getProfitAndLossAmount(realm);
                } else {
                    if (name.equalsIgnoreCase(Group.UNADJUSTED_FOREX_GAIN_LOSS)) {
                        // The forex entry is looked up as a single ledger of that name, not
                        // through customers of a group.
                        customerNames.add(Group.UNADJUSTED_FOREX_GAIN_LOSS);
                    } else {
                        List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(name));
                        if (Utils.isNotEmpty(customers)) {

                            for (Customer customer : customers) {
                                customerNames.add(customer.realmGet$name());
                            }
                        }
                    }

                    ledgerClosings = LedgerClosingDao.getByCustomerList(realm, customerNames);
                    if (Utils.isNotEmpty(ledgerClosings)) {
                        for (LedgerClosing ledger : ledgerClosings) {
                            List<LedgerClosingDetail> details = realm.copyFromRealm(ledger.realmGet$details());
                            Collections.sort(details, new LedgerClosingDetail.DateComparator(false));
                            // If the last detail after sorting ends before request.endDate, its
                            // closing balance is used, which carries the last known balance
                            // forward. Otherwise every detail whose period contains endDate is
                            // added. With no details, nothing is added.
                            if (!(details.size() > 0 && details.get(details.size() - 1) != null && details.get(details.size() - 1).realmGet$endDate() < request.endDate)) {
                                for (LedgerClosingDetail ledgerClosingDetail : details) {
                                    if (request.endDate >= ledgerClosingDetail.realmGet$startDate() && request.endDate <= ledgerClosingDetail.realmGet$endDate()) {
                                        value = value + ledgerClosingDetail.realmGet$closingBalance();
                                    }
                                }
                            } else {
                                value = value + details.get(details.size() - 1).realmGet$closingBalance();
                            }
                        }
                    }
                }

                // Current assets also includes the opening stock ledger and the sales bills to
                // make amount. Current liabilities also includes purchase bills to come, both
                // taken at request.endDate.
                if (name.equalsIgnoreCase(Group.CURRENT_ASSETS)) {
                    ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(Group.OPENING_STOCK));
                    if (Utils.isNotEmpty(ledgerClosings)) {
                        double openingStockAmount = 0;
                        for (LedgerClosing ledger : ledgerClosings) {
                            List<LedgerClosingDetail> details = realm.copyFromRealm(ledger.realmGet$details());
                            Collections.sort(details, new LedgerClosingDetail.DateComparator(false));
                            // Picks one opening stock balance per ledger. The last detail is used
                            // when it ends before endDate, otherwise the detail containing
                            // endDate. A detail starting at endDate + 1 overrides both and stops
                            // the loop.
                            if (details.size() > 0 && details.get(details.size() - 1) != null && details.get(details.size() - 1).realmGet$endDate() < request.endDate) {
                                openingStockAmount = details.get(details.size() - 1).realmGet$closingBalance();
                            } else {
                                for (LedgerClosingDetail ledgerClosingDetail : details) {
                                    if (request.endDate >= ledgerClosingDetail.realmGet$startDate() && request.endDate <= ledgerClosingDetail.realmGet$endDate()) {
                                        openingStockAmount = ledgerClosingDetail.realmGet$closingBalance();
                                    }

                                    if (request.endDate + 1L == ledgerClosingDetail.realmGet$startDate()) {
                                        openingStockAmount = ledgerClosingDetail.realmGet$closingBalance();
                                        break;
                                    }
                                }
                            }
                        }
                        // openingStockAmount is overwritten for each ledger in the loop above, so
                        // only the value from the last ledger returned is added here.
                        value = value + openingStockAmount;
                    }
                    double amount = getAmount(realm, Group.SALES_BILLS_TO_MAKE, request.endDate);
                    value = value + amount;
                } else if (name.equalsIgnoreCase(Group.CURRENT_LIABILITIES)) {
                    double amount = getAmount(realm, Group.PURCHASE_BILLS_TO_COME, request.endDate);
                    value = value + amount;
                }

                // Names are keys in a HashMap, so a later group with the same name replaces the
                // earlier value. Entries come out in no set order, which is why both lists are
                // sorted afterwards.
                map.put(name, value);
            }

            Iterator entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();

                // A negative balance is an asset and a positive one a liability. Groups whose
                // value is exactly zero appear on neither side.
                if ((double) entry.getValue() < 0) {
                    assetsList.add(new Pair<>((String) entry.getKey(), (double) entry.getValue()));
                } else if ((double) entry.getValue() > 0) {
                    liabilitiesList.add(new Pair<>((String) entry.getKey(), (double) entry.getValue()));
                }
            }

            double totalAssets;
            double totalLiabilities;

            totalAssets = 0;
            if (assetsList.size() > 0) {
                Collections.sort(assetsList, new CompareListByName());

                for (Pair<String, Double> pair : assetsList) {
                    double amt = pair.second;
                    // Assets are stored as negatives, so each is flipped to positive before it is
                    // added to the total. For example, -500 and -300 give totalAssets 800.
                    if (amt < 0) {
                        amt = amt * -1;
                    }

                    totalAssets = totalAssets + amt;
                }
            }

            totalLiabilities = 0;
            if (liabilitiesList.size() > 0) {
                Collections.sort(liabilitiesList, new CompareListByName());

                for (Pair<String, Double> pair : liabilitiesList) {
                    double amt = pair.second;
                    if (amt < 0) {
                        amt = amt * -1;
                    }

                    totalLiabilities = totalLiabilities + amt;
                }
            }

            // Nothing is added when both sides total zero. Otherwise the smaller side gets a
            // "Difference in opening balances" row for the gap. For example, assets 800 and
            // liabilities 1000 give an assets row of 200, and both Total rows then show 1000.
            if (totalAssets > 0 || totalLiabilities > 0) {
                if (totalAssets < totalLiabilities) {
                    double difAmt = totalLiabilities - totalAssets;
                    assetsList.add(
                            assetsList.size(),
                            new Pair<>(
                                    DIFF_IN_OPENING_BAL,
                                    difAmt
                            )
                    );

                    totalAssets = totalAssets + difAmt;
                } else if (totalAssets > totalLiabilities) {
                    double difAmt = totalAssets - totalLiabilities;
                    liabilitiesList.add(
                            liabilitiesList.size(),
                            new Pair<>(
                                    DIFF_IN_OPENING_BAL,
                                    difAmt
                            )
                    );

                    totalLiabilities = totalLiabilities + difAmt;
                }

                assetsList.add(
                        assetsList.size(),
                        new Pair<>(
                                TOTAL,
                                totalAssets
                        )
                );

                liabilitiesList.add(
                        liabilitiesList.size(),
                        new Pair<>(
                                TOTAL,
                                totalLiabilities
                        )
                );
            }
        }

        RealmUtils.close(realm);
    }

    /**
     * Finds the profit and loss closing value at request.endDate in the same way as the opening
     * stock. It also finds the opening value at request.startDate. For several ledgers, the values
     * from the last ledger are kept.
     */
    private double getProfitAndLossAmount(Realm realm) {
        double value = 0;
        List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(Group.PROFIT_AND_LOSS));
        openingAmountPNL = 0;
        currentPeriodAmountPNL = 0;
        if (Utils.isNotEmpty(ledgerClosings)) {
            for (LedgerClosing ledger : ledgerClosings) {
                List<LedgerClosingDetail> details = realm.copyFromRealm(ledger.realmGet$details());
                Collections.sort(details, new LedgerClosingDetail.DateComparator(false));
                if (details.size() > 0 && details.get(details.size() - 1) != null && details.get(details.size() - 1).realmGet$endDate() < request.endDate) {
                    value = details.get(details.size() - 1).realmGet$closingBalance();
                } else {
                    for (LedgerClosingDetail ledgerClosingDetail : details) {
                        if (request.endDate >= ledgerClosingDetail.realmGet$startDate() && request.endDate <= ledgerClosingDetail.realmGet$endDate()) {
                            value = ledgerClosingDetail.realmGet$closingBalance();
                        }

                        if (request.endDate + 1L == ledgerClosingDetail.realmGet$startDate()) {
                            value = ledgerClosingDetail.realmGet$closingBalance();
                            break;
                        }
                    }
                }

                // If the first detail after sorting starts after request.startDate, its closing
                // balance becomes the opening value. Otherwise the opening value comes from the
                // detail whose period contains startDate, and stays 0 if none does.
                if (details.size() > 0 && details.get(0) != null && details.get(0).realmGet$startDate() > request.startDate) {
                    openingAmountPNL = details.get(0).realmGet$closingBalance();
                } else {
                    for (LedgerClosingDetail ledgerClosingDetail : details) {
                        if (request.startDate >= ledgerClosingDetail.realmGet$startDate() && request.startDate <= ledgerClosingDetail.realmGet$endDate()) {
                            openingAmountPNL = ledgerClosingDetail.realmGet$closingBalance();
                        }
                    }
                }
            }

            // The closing value is split into opening and movement, and the sum gives back the
            // same value. For example, closing 1500 and opening 1000 give a current period of 500
            // and a result of 1500.
            currentPeriodAmountPNL = value - openingAmountPNL;
            value = openingAmountPNL + currentPeriodAmountPNL;
        }

        return value;
    }

    /**
     * Static helper that sums, over every ledger closing with this exact name, the balance at the
     * given date. It uses the last detail when that detail ends before the date, otherwise every
     * detail whose period contains the date. It returns 0 when no ledger matches.
     */
    public static double getAmount(Realm realm, String groupName, double date) {
        double value = 0;

        List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(groupName));

        if (Utils.isNotEmpty(ledgerClosings)) {
            for (LedgerClosing ledger : ledgerClosings) {
                List<LedgerClosingDetail> details = realm.copyFromRealm(ledger.realmGet$details());
                Collections.sort(details, new LedgerClosingDetail.DateComparator(false));
                if (details.size() > 0 && details.get(details.size() - 1) != null && details.get(details.size() - 1).realmGet$endDate() < date) {
                    value = value + details.get(details.size() - 1).realmGet$closingBalance();
                } else {
                    for (LedgerClosingDetail ledgerClosingDetail : details) {
                        if (date >= ledgerClosingDetail.realmGet$startDate() && date <= ledgerClosingDetail.realmGet$endDate()) {
                            value = value + ledgerClosingDetail.realmGet$closingBalance();
                        }
                    }
                }
            }
        }

        return value;
    }

    /**
     * Adds one row to root. amt keeps its sign, so the displayed value is positive when amt is
     * negative. The profit and loss row also shows its opening and current period lines.
     */
    private void setChildView(LinearLayout root, String name, double amt, boolean reverseSign) {
        View inflated = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);

        TextView master_name_view = inflated.findViewById(R.id.name_view);
        TextView closing_value_view = inflated.findViewById(R.id.value_view);
        TextView opening_balance_view = inflated.findViewById(R.id.opening_balance_view);
        TextView opening_balance_value_view = inflated.findViewById(R.id.opening_balance_value_view);
        TextView current_period_view = inflated.findViewById(R.id.current_period_view);
        TextView current_period_value_view = inflated.findViewById(R.id.current_period_value_view);

        opening_balance_view.setVisibility(View.GONE);
        opening_balance_value_view.setVisibility(View.GONE);
        current_period_view.setVisibility(View.GONE);
        current_period_value_view.setVisibility(View.GONE);

        master_name_view.setText(name);

        double PNLOpeningAmount = this.openingAmountPNL;
        double PNLPeriodAmount = this.currentPeriodAmountPNL;
        double displayAmt = amt;

        // For a negative row, the profit and loss parts are flipped along with the amount, so the
        // two breakdown lines stay in line with the displayed total.
        if (amt < 0) {
            PNLOpeningAmount *= -1;
            PNLPeriodAmount *= -1;
            displayAmt *= -1;
        }

        closing_value_view.setText(Utils.formatCommaSeparatedDecimalNumber(context, displayAmt));

        if (Group.PROFIT_AND_LOSS.equalsIgnoreCase(name)) {
            opening_balance_view.setText("Opening Balance");
            opening_balance_value_view.setText(Utils.formatCommaSeparatedDecimalNumber(context, PNLOpeningAmount));

            current_period_view.setText("Current Period");
            current_period_value_view.setText(Utils.formatCommaSeparatedDecimalNumber(context, PNLPeriodAmount));

            opening_balance_view.setVisibility(View.VISIBLE);
            opening_balance_value_view.setVisibility(View.VISIBLE);
            current_period_view.setVisibility(View.VISIBLE);
            current_period_value_view.setVisibility(View.VISIBLE);
        }

        inflated.setOnClickListener(view -> {
            if (Group.PROFIT_AND_LOSS.equalsIgnoreCase(name)) {
                // The profit and loss screen is chosen by whether the ledger closing table has any
                // columns. Only the first branch also passes the selector key.
                if (LedgerClosingDao.getColumnCount() > 0) {
                    Intent intent = new Intent(context, ProfitAndLossActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("startDate", request.startDate);
                    bundle.putLong("endDate", request.endDate);
                    bundle.putString("key", dateSelectView.getKey());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ProfitAndLossActivityOld.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("startDate", request.startDate);
                    bundle.putLong("endDate", request.endDate);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (!TOTAL.equalsIgnoreCase(name) && !DIFF_IN_OPENING_BAL.equalsIgnoreCase(name) && !Group.UNADJUSTED_FOREX_GAIN_LOSS.equalsIgnoreCase(name)) {
                Intent intent = new Intent(context, BalanceSheetByGroupActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", request);
                bundle.putString("group", name);
                bundle.putDouble("totalAmount", amt);
                bundle.putBoolean("reverseSign", reverseSign);
                bundle.putString("key", dateSelectView.getKey());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        root.addView(inflated);
    }

    /**
     * Clears both containers before adding rows, so repeated calculations do not stack rows.
     * Liabilities are drawn before assets, and an empty side hides its header.
     */
    private void setView() {
        assetsLayout.removeAllViews();
        liabilitiesLayout.removeAllViews();

        if (Utils.isNotEmpty(liabilitiesList)) {
            liabilitiesHeader.setVisibility(View.VISIBLE);

            for (Pair<String, Double> pair : liabilitiesList) {
                setChildView(liabilitiesLayout, pair.first, pair.second, false);
            }
        } else {
            liabilitiesHeader.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(assetsList)) {
            assetsHeader.setVisibility(View.VISIBLE);

            for (Pair<String, Double> pair : assetsList) {
                setChildView(assetsLayout, pair.first, pair.second, true);
            }
        } else {
            assetsHeader.setVisibility(View.GONE);
        }

        bizProgressBar.hide();
    }

    /**
     * Updates the shared request first, because calculate reads request.startDate and
     * request.endDate when it runs.
     */
    private void setDateAndCalculate(long startDate, long endDate, String key) {
        request.startDate = startDate;
        request.endDate = endDate;

        dateSelectView.setDateAndKey(startDate, endDate, key);

        calculateBalanceSheet();
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        // The progress bar covers the lookup of the earliest closing date. A new observer is
        // registered on each selection.
        bizProgressBar.show();

        LedgerClosingDao.getMinClosingDateLiveData(this)
                .observe(this, minClosingDate -> {
                    bizProgressBar.hide();

                    // A start date before the earliest closing date is rejected, as long as that
                    // date is known and positive. The selector then returns to the previous
                    // request range, the new key is kept, and a toast names the limit.
                    if (minClosingDate > 0 && startDate < minClosingDate) {
                        dateSelectView.setDateAndKey(
                                request.startDate,
                                request.endDate,
                                key
                        );

                        String errorMsg = "You cannot select time before "
                                + DateTimeUtils.formatDateTimeInDDMMMYYFormat(minClosingDate);

                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                    } else {
                        setDateAndCalculate(startDate, endDate, key);
                    }
                });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void calculateBalanceSheet() {
        // The task returns Unit because calculate passes its results through fields, not through a
        // return value.
        LiveDataUtilsKt.getLiveDataForTask(() -> {
            calculate();

            return Unit.INSTANCE;
        }).observe(this, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    bizProgressBar.show();
                    break;

                case SUCCESS:
                // Errors are drawn the same way as success, which also hides the progress bar
                // shown on LOADING.
                case ERROR:
                    setView();
                    break;
            }
        });
    }

    /**
     * Sorts rows by name, with null pairs and null names placed first. String.compareTo is
     * case-sensitive, so "Zebra" sorts before "apple".
     */
    public static class CompareListByName implements Comparator<Pair<String, Double>>, Serializable {
        public int compare(Pair<String, Double> left, Pair<String, Double> right) {
            if (left == null && right == null) {
                return 0;
            } else if (left == null) {
                return -1;
            } else if (right == null) {
                return 1;
            }

            String strLeft = left.first;
            String strRight = right.first;

            if (strLeft == null && strRight == null) {
                return 0;
            } else if (strLeft == null) {
                return -1;
            } else if (strRight == null) {
                return 1;
            }

            return strLeft.compareTo(strRight);
        }
    }

    @Override
    public String getCurrentScreen() {
        return "BalanceSheet";
    }
}

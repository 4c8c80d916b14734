package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.assertStacked;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.SearchRequest;
import in.elveza.testing.SyncedCompany;
import in.elveza.view.DateFilterView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Cash & bank balances, ledger report, profit & loss, balance sheet and expense
 * analysis on the synced demo company (stubs/server/company.json, FY 2024-25).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountReportsTest {
    private static final long FY_START = 1711909800000L; // 1 Apr 2024 00:00 IST
    private static final long FY_END = 1743445799999L; // 31 Mar 2025 23:59:59.999 IST

    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    @Test
    @Config(qualifiers = "h1600dp") // the bank ledger's rows: a list that scrolls itself
    public void cashAndBankBalancesDrillToTheBankLedger() throws Exception {
        SyncedCompany.open();
        // as MainFragment.onDashItemClickListener starts it from the "Cash / Bank balance" tile, this FY selected
        SearchRequest request = new SearchRequest();
        request.startDate = FY_START;
        request.endDate = FY_END;
        request.type = "Cash / Bank balance";
        request.source = "Dashboard";
        Intent intent = intent(AccountBalanceActivity.class, "Dashboard");
        intent.putExtra("type", request.type);
        intent.putExtra("value", 180_900.0);
        intent.putExtra("request", request);
        Activity balances = open(intent);
        SyncedCompany.settleUntil(() -> shown(balances).contains("15,900"), "the cash and bank balances");
        // cash 25,000 + 2,900 - 12,000; HDFC 1,50,000 + 40,000 - 30,000 + 10,000 - 5,000; no bank OD ledger
        assertShows(balances, "1,80,900", "1,65,000", "0", "15,900");

        tap(balances, "Bank balance");
        Activity banks = next(balances);
        SyncedCompany.settleUntil(() -> shown(banks).contains("Opening: 1,50,000"), "the bank accounts");
        assertShows(banks, "Bank Accounts", "1,65,000", "HDFC Bank", "1,65,000", "Opening: 1,50,000");

        tap(banks, "HDFC Bank");
        Activity hdfc = next(banks);
        SyncedCompany.settleUntil(() -> shown(hdfc).contains("Pm/3"), "the bank ledger's vouchers");
        assertShows(hdfc, "HDFC Bank", "1,50,000", "R/1", "40,000", "(1,90,000)", "Pm/1", "-30,000", "(1,60,000)",
                "R/3", "10,000", "(1,70,000)", "Pm/3", "-5,000", "(1,65,000)", "1,65,000");
    }

    @Test
    @Config(qualifiers = "h1600dp") // the ledger list's rows: a list that scrolls itself
    public void ledgerReportRunsThePartysBalance() throws Exception {
        SyncedCompany.open();
        Activity ledgers = open(intent(LedgerListActivity.class, "Reports"));
        SyncedCompany.settleUntil(() -> shown(ledgers).contains("Rao Retail"), "the ledgers");
        assertShows(ledgers, "Capital", "Cash", "Discount Received", "Freight", "Gupta Suppliers", "HDFC Bank",
                "Kumar Enterprises", "Mehta Traders", "Patel & Sons", "Purchase", "Rao Retail", "Rent", "Sales");

        tap(ledgers, "Kumar Enterprises");
        Activity ledger = next(ledgers);
        SyncedCompany.settleUntil(() -> shown(ledger).contains("S/4"), "Kumar Enterprises' vouchers");
        // opening 40,000 Dr; the sales order is no voucher of the ledger
        assertShows(ledger, "Kumar Enterprises", "40,000", "S/1", "7,900", "(47,900)", "R/1", "-40,000", "(7,900)",
                "S/4", "10,400", "(18,300)", "18,300");
        // the toolbar's title, the ledger's name, has room on the screen
        TextView title = ledger.findViewById(R.id.toolbar_ledger_report).findViewById(R.id.title);
        Rect shownAt = new Rect();
        boolean inWindow = title.getGlobalVisibleRect(shownAt);
        assertEquals("Kumar Enterprises", title.getText().toString());
        assertTrue("the title shows in full inside the window: " + title.getWidth() + " px wide, shown at " + shownAt.toShortString(),
                title.getWidth() > 0 && inWindow && shownAt.width() == title.getWidth());
    }

    @Test
    public void profitAndLossForTheYear() throws Exception {
        SyncedCompany.open();
        // the older screen, from the vouchers alone
        Activity profitAndLoss = open(intent(ProfitAndLossActivityOld.class, "Reports"));
        // the user picks the year in the date filter
        ((ProfitAndLossActivityOld) profitAndLoss).bus.post(new DateFilterView.OnTimeFilterSubmit(FY_START, FY_END, "CUSTOM"));
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shown(profitAndLoss).contains("-11,300"), "the year's profit and loss");
        assertShows(profitAndLoss, "Sales Account", "36,700", "Direct Income", "0", "Purchase Account", "34,000",
                "Direct Expense", "2,000", "Gross Profit", "700", "Indirect Income", "0", "Indirect Expense", "12,000",
                "Net Profit", "-11,300");

        tap(profitAndLoss, "Indirect Expense");
        Activity indirect = next(profitAndLoss);
        SyncedCompany.settleUntil(() -> shown(indirect).contains("Rent"), "the indirect expenses");
        assertShows(indirect, "Indirect Expenses", "12,000", "Rent", "12,000");
    }

    @Test
    @Config(qualifiers = "h3000dp") // the Sales ledger's rows: a list that scrolls itself
    public void profitAndLossFromTheLedgerClosings() throws Exception {
        SyncedCompany.open();
        // main has set Joda's default zone to the company's (MainActivity.onCreate)
        in.elveza.utils.TimeUtils.setCurrentTimezone(RuntimeEnvironment.getApplication());
        // ReportListFragment opens the newer screen: the day-book carries ledger closings
        Activity profitAndLoss = open(intent(ProfitAndLossActivity.class, "Reports"));
        SyncedCompany.settleUntil(() -> shown(profitAndLoss).contains("78,350"), "the month's profit and loss");
        // it opens on the current month, past the books' year: the stock carried forward, no vouchers, no profit
        assertShows(profitAndLoss, "Opening Stock", "78,350", "Purchase Accounts", "0", "Closing Stock (-)", "78,350",
                "Direct Expenses", "0", "0", "0", "Indirect Incomes", "0", "Indirect Expenses (-)", "0", "0");
        ((ProfitAndLossActivity) profitAndLoss).onDateTimeSelected(FY_START, FY_END, "CUSTOM");
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shown(profitAndLoss).contains("2,550"), "the year's profit and loss");
        // stock 64,500 at the start, 78,350 at the end
        assertShows(profitAndLoss, "36,700", "Operating income", "36,700", "64,500", "34,000", "78,350", "2,000",
                "Cost of goods sold", "22,150", "Gross profit", "14,550", "12,000", "Net profit", "2,550");

        // the drill-down to the Sales ledger's report
        tap(profitAndLoss, "Sales Accounts");
        Activity group = next(profitAndLoss);
        SyncedCompany.settleUntil(() -> (" | " + shown(group) + " | ").contains(" | Sales | "), "the sales accounts' ledgers");
        tap(group, "Sales");
        Activity sales = next(group);
        SyncedCompany.settleUntil(() -> shown(sales).contains("S/4"), "the Sales ledger's vouchers");
        assertShows(sales, "Sales", "S/1", "7,900", "(7,900)", "S/2", "2,900", "(10,800)", "S/3", "15,500", "(26,300)",
                "S/4", "10,400", "(36,700)", "36,700");
    }

    @Test
    public void balanceSheetFromTheLedgerClosings() throws Exception {
        SyncedCompany.open();
        // the balance-sheet deep link opens the Reports tab, which finds the ledger closings
        Context app = RuntimeEnvironment.getApplication();
        Uri url = Uri.parse("https://" + app.getString(R.string.web_url) + app.getString(R.string.BALANCE_SHEET_ENDPOINT));
        Activity main = open(new Intent(Intent.ACTION_VIEW, url, app, MainActivity.class));
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !BalanceSheetActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        Activity sheet = open(started);
        ((BalanceSheetActivity) sheet).onDateTimeSelected(FY_START, FY_END, "CUSTOM");
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shown(sheet).contains("2,98,050") && shown(sheet).contains("Current Period"), "the year's balance sheet");
        // capital 2,00,000, creditors 31,000, profit 2,550; cash, bank and debtors 2,19,700 with the stock 78,350;
        // the opening stock is the opening balances' difference
        assertShows(sheet, "2,00,000", "2,98,050");
        // the profit and loss row: the year's 2,550 all in the current period, none in the opening balance
        assertShows(sheet, "Profit & Loss A/c", "2,550", "Opening Balance", "0", "Current Period", "2,550");
        // each side's group rows lie one under the other with width; the assets' last row, Total, is scrolled to
        assertStacked(sheet.findViewById(R.id.liabilities_layout));
        assertStacked(sheet.findViewById(R.id.assets_layout));
        ViewGroup assets = sheet.findViewById(R.id.assets_layout);
        View total = assets.getChildAt(assets.getChildCount() - 1);
        assertEquals("Total", ((TextView) total.findViewById(R.id.name_view)).getText().toString());
        reach(total);
    }

    @Test
    public void expensesByGroupLedgerAndVoucher() throws Exception {
        SyncedCompany.open();
        Intent intent = intent(ExpensesActivity.class, "Reports");
        intent.putExtra("type", "Expenses");
        Activity expenses = open(intent);
        SyncedCompany.settleUntil(() -> shown(expenses).contains("14,000"), "the expenses");
        // Freight 2,000 (direct, by journal), Rent 12,000 (indirect)
        assertShows(expenses, "Expenses", "14,000", "2,000", "12,000");

        tap(expenses, "Indirect expenses");
        Activity group = next(expenses);
        SyncedCompany.settleUntil(() -> shown(group).contains("Rent"), "the indirect expenses");
        assertShows(group, "Indirect Expenses", "12,000", "Rent", "12,000");

        tap(group, "Rent");
        Activity rent = next(group);
        SyncedCompany.settleUntil(() -> shown(rent).contains("Pm/2"), "the rent's vouchers");
        assertShows(rent, "Rent", "12,000", "Cash", "Pm/2", "12,000", "01 Aug 24", "Payment");
    }
}

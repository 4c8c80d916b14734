/*
 * Drives the item screens of the synced demo company through Robolectric and checks what they show
 * against figures the stub company data yields. Each test opens the company with
 * SyncedCompany.open, starts a screen with an intent naming its caller, and waits with settleUntil
 * for the text that loads asynchronously before asserting the shown strings with assertShows. Taps
 * move on through next, which returns the activity the tap started. One test first writes its own
 * item and physical-stock count into the local store through the DAOs, then opens the ledger for
 * that item by its id.
 */
package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.norritro.androidcore.util.JSONUtils;

import in.elveza.R;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.PhysicalStockDao;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.testing.SyncedCompany;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Items / stock list & item 360, and top customers & items, on the synced demo company
 * (stubs/server/company.json, FY 2024-25).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemReportsTest {
    /**
     * Starts the phone host once for the whole class; every test below relies on it being up
     * before SyncedCompany.open.
     */
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    @Test
    @Config(qualifiers = "h1600dp") // the item list's rows: a list that scrolls itself
    public void itemListShowsClosingStockAndOpensTheItem() throws Exception {
        SyncedCompany.open();
        // as MainFragment.intentToItemFilterActivity starts it
        Activity items = open(intent(ItemFilterActivity.class, "Dashboard"));
        SyncedCompany.settleUntil(() -> shown(items).contains("Stapler"), "the items' closing stock");
        // Each row's value is its closing quantity times the average purchase rate, e.g. 130 × 245
        // = 31,850 for paper and 75 × 148 = 11,100 for staplers; the four values add up to the
        // header's 78,350.
        assertShows(items, "78,350", "A4 Paper Ream", "31,850 Avg Pur Rate: 245 Std Price: 320", "130", "Ream",
                "Ball Pen Box", "25,000 Avg Pur Rate: 100 Std Price: 150", "250", "Box",
                "Notebook", "10,400 Avg Pur Rate: 40 Std Price: 60", "260", "Nos",
                "Stapler", "11,100 Avg Pur Rate: 148 Std Price: 220", "75", "Nos");

        tap(items, "Stapler");
        // sold 20 to Kumar (S/4) and 5 to Patel (S/2) at 220
        Activity stapler = next(items);
        SyncedCompany.settleUntil(() -> shown(stapler).contains("Patel & Sons"), "the stapler's sales");
        // Total sales of 5,500 is the 25 staplers sold (20 + 5) at 220 each; both parties' rows
        // are checked once Patel & Sons has loaded.
        assertShows(stapler, "Stapler", "Closing stock", "75 Nos", "Total sales", "5,500", "Last sale date", "12 Jan 25",
                "Quantity sold", "25 Nos", "Sales", "5,500",
                "Kumar Enterprises", "20", "Last sold: 12 Jan 25 Rate: 220/Nos", "Patel & Sons", "5");
    }

    @Test
    public void itemClosingStockAndPriceListReadGodownAndLevelFirst() throws Exception {
        SyncedCompany.open();
        Activity items = open(intent(ItemFilterActivity.class, "Dashboard"));
        tap(items, "A4 Paper Ream");
        Activity paper = next(items);
        // opening 100, bought 100 (P/1), sold 20 (S/1) and 50 (S/3)
        tap(paper, "Closing stock");
        Activity closing = next(paper);
        // 130 Ream follows from 100 opening plus 100 bought minus 20 and 50 sold, all held in one
        // godown and batch.
        assertShows(closing, "A4 Paper Ream", "Main Location", "Primary Batch", "130 Ream");

        tap(paper, "Price list");
        Activity prices = next(paper);
        assertShows(prices, "Price List", "Wholesale", "Applicable from: 01 Apr 24", "From", "To", "Rate", "Discount",
                "320", "300");
        // each band's from, to, rate and discount read side by side in one row
        ViewGroup band = (ViewGroup) ((ViewGroup) prices.findViewById(R.id.price_detail_layout)).getChildAt(0);
        // The first child of the price detail layout is the first band; its four value views are
        // collected in reading order so each can be compared with its neighbour.
        View[] values = {band.findViewById(R.id.start_from_value), band.findViewById(R.id.ending_at_value),
                band.findViewById(R.id.rate_value), band.findViewById(R.id.discount_value)};
        assertEquals("0 | 10 | 320 | 0 %", shown(band));
        // Starting at index 1, each value must be laid out (non-zero width), share the first
        // value's top edge and begin at or right of its left neighbour's right edge, so a wrapped
        // or stacked column fails with both texts named.
        for (int i = 1; i < values.length; i++) {
            assertTrue(shown(values[i]) + " stands beside " + shown(values[i - 1]), values[i].getWidth() > 0
                    && values[i].getTop() == values[0].getTop() && values[i].getLeft() >= values[i - 1].getRight());
        }
    }

    // guards the batch closing of an item whose data has no ignorePhysicalDifference (Stapler, sold on S/2 and S/4)
    @Test
    @Config(qualifiers = "h1600dp") // as in the item list test above
    public void batchClosingShowsForAnItemWithoutIgnorePhysicalDifference() throws Exception {
        SyncedCompany.open();
        Activity items = open(intent(ItemFilterActivity.class, "Dashboard"));
        tap(items, "Stapler");
        Activity stapler = next(items);
        tap(stapler, "Closing stock");
        Activity closing = next(stapler);
        // Only the godown and batch are asserted; what is guarded is that the batch screen renders
        // for an item whose data lacks the physical-difference field.
        assertShows(closing, "Stapler", "Main Location", "Primary Batch");
    }

    @Test
    public void itemLedgerAddsUpAPhysicalStockCountOverSeveralBatches() throws Exception {
        String companyId = SyncedCompany.open();
        // an item whose physical count replaces its balance, counted as 50 in one batch and 30 in another
        Inventory item = JSONUtils.getObjectMapper().readValue("{\"_id\":\"itm-counted-pens\",\"name\":\"Counted Pens\","
                + "\"unit\":\"Nos\",\"mainUnit\":\"Nos\",\"isDeleted\":false,\"ignorePhysicalDifference\":\"Yes\"}", Inventory.class);
        // The item is stored under the company id that open returned, so the ledger screen can
        // find it by the id passed in its intent.
        InventoryDao.addAll(companyId, Collections.singletonList(item));
        PhysicalStock count = JSONUtils.getObjectMapper().readValue("{\"_id\":\"ps-1\",\"customId\":\"PS/1\","
                + "\"type\":\"Physical Stock\",\"customType\":\"Physical Stock\",\"date\":1738348200000,\"isDeleted\":false,"
                + "\"items\":[{\"id\":\"Counted Pens\",\"batchAllocations\":["
                + "{\"batch\":{\"godownName\":\"Main Location\",\"batchName\":\"Batch A\"},\"accQuantity\":50},"
                + "{\"batch\":{\"godownName\":\"Main Location\",\"batchName\":\"Batch B\"},\"accQuantity\":30}]}]}",
                PhysicalStock.class);
        // Both batch allocations, 50 and 30, sit in Main Location; the ledger has to add them to
        // reach the expected 80 Nos rather than show either batch alone.
        PhysicalStockDao.addAll(companyId, Collections.singletonList(count));

        // as ItemSummaryActivity starts it, this FY selected
        Activity ledger = open(intent(ItemLedgerReportActivity.class, "Item Summary")
                .putExtra(ItemLedgerReportActivity.KEY_ITEM_NAME, "Counted Pens")
                .putExtra(ItemLedgerReportActivity.KEY_ITEM_ID, "itm-counted-pens")
                .putExtra(ItemLedgerReportActivity.KEY_START_DATE, 1711909800000L)
                .putExtra(ItemLedgerReportActivity.KEY_END_DATE, 1743445799999L));
        View closing = ledger.findViewById(R.id.txt_closing_balance_value);
        SyncedCompany.settleUntil(() -> shown(closing).contains("Nos"), "the closing balance");
        assertEquals("80 Nos", shown(closing));
    }

    @Test
    public void topCustomersAndItemsOpenTheItem() throws Exception {
        SyncedCompany.open();
        Activity top = open(intent(TopReportActivity.class, "Reports"));
        SyncedCompany.settleUntil(() -> shown(top).contains("15,500"), "the top customers");
        // 36,700 is the sum of the three customers, 18,300 + 15,500 + 2,900, each shown as a share
        // of that total.
        assertShows(top, "36,700", "100.00 %", "100.00 %", "of total Customers",
                "Kumar Enterprises", "18,300", "Rao Retail", "15,500", "Patel & Sons", "2,900");

        Spinner report = top.findViewById(R.id.spinner);
        // Index 2 of the spinner selects the items-by-value report; settle lets the selection run
        // before waiting for the new rows.
        report.setSelection(2);
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shown(top).contains("Qty: 70"), "the top items");
        // The items' values add up to the same 36,700 (21,900 + 7,500 + 5,500 + 1,800); paper's
        // quantity of 70 is the 20 and 50 sold on S/1 and S/3.
        assertShows(top, "36,700", "Items Sold by Value", "of total Items", "A4 Paper Ream", "Qty: 70", "21,900",
                "Ball Pen Box", "Qty: 50", "7,500", "Stapler", "Qty: 25", "5,500", "Notebook", "Qty: 30", "1,800");

        tap(top, "Ball Pen Box");
        Activity pens = next(top);
        SyncedCompany.settleUntil(() -> shown(pens).contains("Mehta Traders"), "the pens' sales and purchases");
        // For pens, 7,500 is 50 boxes sold at 150 and 10,000 is 100 boxes bought at 100, with
        // Mehta Traders shown against the 100.
        assertShows(pens, "Ball Pen Box", "250 Box", "7,500", "50 Box", "10,000", "100 Box", "Kumar Enterprises", "50",
                "Mehta Traders", "100");
    }
}

// Stands in for the desktop connector's ledger closings (the day-book's "ledgerClosing" section,
// which the balance sheet and the newer profit and loss read): worked out from the company data
// file's opening balances, vouchers and stock, month by month from its financial year's start up to the
// current month (as a connector syncing today gives them), signed as Tally signs them (debit negative,
// credit positive).
package in.elveza.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LedgerClosings {

    private static final List<String> PROFIT_AND_LOSS_GROUPS = Arrays.asList("Sales Accounts", "Purchase Accounts",
            "Direct Expenses", "Direct Incomes", "Indirect Expenses", "Indirect Incomes");

    private LedgerClosings() {
    }

    /**
     * Balance-sheet ledgers carry their closing balance at each month's end; income and expense ledgers
     * the month's own amount; "Opening Stock" and "Profit & Loss A/c" their balance at each month's start,
     * the month past the year's end giving the closing stock and the year's profit. The months run up to
     * the current one (at least the year and the month past it).
     */
    static ObjectNode of(ObjectNode data, long syncFrom) {
        ZoneId zone = ZoneId.of("Asia/Kolkata");
        ZonedDateTime start = Instant.ofEpochMilli(syncFrom).atZone(zone).toLocalDate().withDayOfMonth(1).atStartOfDay(zone);
        int months = Math.max(13, (int) ChronoUnit.MONTHS.between(start, ZonedDateTime.now(zone)) + 1);
        long[] bounds = new long[months + 1];
        for (int m = 0; m < bounds.length; m++) {
            bounds[m] = start.plusMonths(m).toInstant().toEpochMilli();
        }
        // postings[ledger][month]: the month's change, Tally-signed
        Map<String, double[]> postings = new LinkedHashMap<>();
        for (JsonNode ledger : data.path("ledger")) {
            postings.put(Http.text(ledger, "name"), new double[months]);
        }
        Map<String, double[]> moved = new HashMap<>(); // stock items' quantity change per month
        for (JsonNode invoice : data.path("voucher").path("invoices")) {
            int m = month(bounds, invoice);
            double partySign = 0;
            // the invoice's ledgers: its party and its sales or purchase ledgers (the items' allocations in sum)
            for (JsonNode account : invoice.path("accounts")) {
                post(postings, Http.text(account, "id"), m, account.path("amount").asDouble());
                if (Http.text(account, "id").equals(Http.text(invoice, "partyId"))) {
                    partySign = Math.signum(account.path("amount").asDouble());
                }
            }
            for (JsonNode item : invoice.path("items")) {
                move(moved, item, m, partySign, months);
            }
        }
        for (JsonNode entry : data.path("voucher").path("transactions")) {
            int m = month(bounds, entry);
            // a receipt credits the party and debits the cash or bank account; a payment the reverse
            double sign = "Receipt".equalsIgnoreCase(Http.text(entry, "type")) ? 1 : -1;
            for (JsonNode account : entry.path("accounts")) {
                post(postings, Http.text(account, "id"), m, sign * account.path("amount").asDouble());
            }
            post(postings, Http.text(entry, "accountId"), m, -sign * entry.path("total").asDouble());
        }
        for (JsonNode journal : data.path("voucher").path("journals")) {
            for (JsonNode account : journal.path("accounts")) {
                post(postings, Http.text(account, "id"), month(bounds, journal), -account.path("amount").asDouble());
            }
        }
        for (JsonNode note : data.path("voucher").path("inventoryVouchers")) {
            for (JsonNode item : note.path("items")) {
                move(moved, item, month(bounds, note), "Receipt Note".equalsIgnoreCase(Http.text(note, "type")) ? 1 : -1, months);
            }
        }

        // stock at each month's start: the opening value, then each item's quantity at its closing rate,
        // and the closing value from the month past the year's end
        double[] stock = new double[months];
        for (JsonNode item : data.path("stockitem")) {
            double[] change = moved.getOrDefault(Http.text(item, "name"), new double[months]);
            double quantity = item.path("openingStock").asDouble();
            stock[0] += item.path("openingAmount").asDouble();
            for (int m = 1; m < months; m++) {
                quantity += change[m - 1];
                stock[m] += m < 12 ? quantity * item.path("closingRate").asDouble() : item.path("closingAmount").asDouble();
            }
        }

        ObjectNode closings = Http.obj();
        double[] profit = new double[months];
        for (JsonNode ledger : data.path("ledger")) {
            String name = Http.text(ledger, "name");
            boolean incomeOrExpense = PROFIT_AND_LOSS_GROUPS.contains(rootGroup(data, Http.text(ledger, "parentGroup")));
            double balance = -ledger.path("openingAmount").asDouble();
            double[] amounts = new double[months];
            for (int m = 0; m < months; m++) {
                balance += postings.get(name)[m];
                amounts[m] = incomeOrExpense ? postings.get(name)[m] : balance;
                if (incomeOrExpense) {
                    for (int later = m; later < months; later++) {
                        profit[later] += postings.get(name)[m];
                    }
                }
            }
            closings.set(name, closing(name, bounds, amounts));
        }
        // the profit up to each month's start
        double[] profitAndLoss = new double[months];
        for (int m = 1; m < months; m++) {
            profitAndLoss[m] = profit[m - 1] + stock[m] - stock[0];
        }
        closings.set("Profit & Loss A/c", closing("Profit & Loss A/c", bounds, profitAndLoss));
        double[] openingStock = new double[months];
        for (int m = 0; m < months; m++) {
            openingStock[m] = -stock[m];
        }
        closings.set("Opening Stock", closing("Opening Stock", bounds, openingStock));
        return closings;
    }

    private static ObjectNode closing(String name, long[] bounds, double[] amounts) {
        ObjectNode closing = Http.obj().put("name", name);
        for (int m = 0; m < amounts.length; m++) {
            closing.withArray("details").addObject().put("startDate", bounds[m]).put("endDate", bounds[m + 1] - 1)
                    .put("closingBalance", Math.round(amounts[m] * 100) / 100.0);
        }
        return closing;
    }

    private static int month(long[] bounds, JsonNode voucher) {
        long date = voucher.path("date").asLong();
        for (int m = 0; m < bounds.length - 1; m++) {
            if (date < bounds[m + 1]) {
                return Math.max(m, 0);
            }
        }
        return bounds.length - 2;
    }

    private static void post(Map<String, double[]> postings, String ledger, int month, double amount) {
        double[] months = postings.get(ledger);
        if (months != null) {
            months[month] += amount;
        }
    }

    /** Stock moves in when its party is credited (a purchase), out when debited (a sale). */
    private static void move(Map<String, double[]> moved, JsonNode item, int month, double sign, int months) {
        moved.computeIfAbsent(Http.text(item, "id"), k -> new double[months])[month] += sign * item.path("invQuantity").asDouble();
    }

    private static String rootGroup(JsonNode data, String group) {
        for (int depth = 0; group != null && depth < 20; depth++) {
            String parent = Http.text(data.path("group").path(group), "parentGroup");
            if (parent == null || "Primary".equalsIgnoreCase(parent)) {
                return group;
            }
            group = parent;
        }
        return group;
    }
}

/*
 * Posts a "bills due today" notification for each downloaded company whose dashboard rights cover
 * receivables. send filters companies by permission and by the _bill_due setting, then opens that
 * company's Realm and passes it to getOutStandingNotificationMessage. That method scans the
 * receivable outstandings for bills whose date falls in the due-today window and builds the text.
 * The Realm is closed in finally after each company, and nothing is posted when the message is
 * empty.
 */
package in.elveza.notification;

import android.content.Context;
import android.os.Bundle;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.OutstandingDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.utils.NotificationUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

public class PendingBillsNotification {

    public void send(Context context) {
        List<CompanyObject> companies = CompanyObject.getDownloadedCompanyList(context);
        if (!Utils.isNotEmpty(companies)) {
            return;
        }

        String title;
        for (CompanyObject companyObject : companies) {

            if (companyObject == null) {
                continue;
            }

            List<String> dashboardPermission = UserRole.getScreenPermittedListByCompany(context, companyObject, Role.ROLE_DASHBOARD);
            if (dashboardPermission == null) {
                return;
            }

            // An empty permission list counts as full access; otherwise Receivable must be listed.
            if (!((dashboardPermission.size() == 0) || (dashboardPermission.contains("Receivable")))) {
                continue;
            }

            Realm realm = RealmUtils.getRealm(companyObject.realmGet$companyId());
            try {

                String setting = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_bill_due");

                // A missing setting behaves like bill_over_due; any other value turns this
                // notification off for the company.
                if (setting == null || "bill_over_due".equalsIgnoreCase(setting)) {
                    String message = getOutStandingNotificationMessage(context, realm, companyObject.realmGet$companyId(),
                            companyObject.realmGet$masterNameMigrationPerformed());

                    if (Utils.isNotEmpty(message)) {
                        // The extras let the tapped notification open receivables for the
                        // due-today range as of the moment of posting.
                        Bundle extras = new Bundle();
                        extras.putString("source", "Notification");
                        extras.putString("type", "Receivable");
                        extras.putLong("endDate", System.currentTimeMillis());
                        extras.putParcelable("company", companyObject);
                        extras.putParcelable("range", DayRange.RANGE_DUE_TODAY);

                        title = "Bills Due Today: " + companyObject.realmGet$name();
                        NotificationUtils.sendNotification(context, title, message, extras, message, null);
                    }
                }
            } finally {
                RealmUtils.close(realm, false);
            }
        }
    }

    /**
     * Sums receivable bill amounts whose date lands in the DayRange.RANGE_DUE_TODAY window and
     * counts the distinct parties they belong to. Outstandings come only from permitted parties,
     * with endDate set to now, and "On Account" bills are ignored. Parties are keyed by id in a
     * TreeMap, so a party with several matching bills counts once. Example: party A with bills of
     * 100 and 50 and party B with 200 give "2 Customer(s) have bills due today of amount 350...",
     * with the number as the utility formats it.
     */
    private String getOutStandingNotificationMessage(Context context, Realm realm, String companyId, boolean useNoiseLessFields) {

        SearchRequest request = new SearchRequest();
        request.type = "Receivable";
        request.endDate = System.currentTimeMillis();
        request.partyIdList = UserRole.getCustomerListPermittedByCompanyId(realm, context, companyId, useNoiseLessFields);

        List<Outstanding> pendingInvoices = OutstandingDao.getAllByPartySubStAndType(realm, request);
        double totalAmount = 0d;

        Map<String, CustomerAndAmount> customerAndAmountMap = new TreeMap<>();

        if (Utils.isNotEmpty(pendingInvoices)) {
            for (Outstanding outstanding : pendingInvoices) {
                if (outstanding == null) {
                    continue;
                }
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.customerName = outstanding.realmGet$partyId();
                RealmList<Bill> bills = outstanding.realmGet$bills();
                if (Utils.isNotEmpty(bills)) {

                    DateTime currentDateTime = new DateTime().withTimeAtStartOfDay();

                    for (Bill itemInvoiceObject : bills) {
                        if ("On Account".equalsIgnoreCase(itemInvoiceObject.realmGet$customId())) {
                            continue;
                        }
                        // The bill's reference date comes from getCalculationOption, and both
                        // window ends are day offsets from that date at midnight.
                        DateTime invoiceDate = new DateTime(itemInvoiceObject.getCalculationOption(context)).withTimeAtStartOfDay();
                        int leftRangeToDeduct = DayRange.RANGE_DUE_TODAY.start;
                        int rightRangeToDeduct = DayRange.RANGE_DUE_TODAY.end;
                        DateTime invoiceStartDate = invoiceDate.plusDays(leftRangeToDeduct);
                        DateTime invoiceEndDate = new DateTime(itemInvoiceObject.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(rightRangeToDeduct);

                        // Today's midnight must be strictly after the start offset and no later
                        // than the end offset, so a bill whose start day is today is excluded.
                        if (currentDateTime.getMillis() > invoiceStartDate.getMillis() && currentDateTime.getMillis() <= invoiceEndDate.getMillis()) {
                            customerAndAmount.value += itemInvoiceObject.realmGet$amount();
                            totalAmount = totalAmount + itemInvoiceObject.realmGet$amount();
                            // Putting the same object again for each matching bill is harmless,
                            // since the map only records which parties matched.
                            customerAndAmountMap.put(outstanding.realmGet$partyId(), customerAndAmount);
                        }
                    }
                }
            }
        }

        // A zero or net negative total returns an empty string, which send treats as nothing to
        // post.
        if (totalAmount > 0) {
            return customerAndAmountMap.keySet().size() + " Customer(s) have bills due today of amount "
                    + Utils.formatCommaSeperatedNumber(context, totalAmount) + ". Don't forget to send a reminder";
        }

        return "";
    }
}

/*
 * Builds and posts per-company report notifications for a daily, weekly, monthly or quarterly
 * period, and logs analytics around each one. send walks the downloaded companies and reads each
 * one's daily summary setting. It then picks a date range and a timing gate, and renders either a
 * rich layout filled by getTotalByType or a plain text layout from getNotificationMessage.
 * getCampaignId and getExtras derive the campaign label and the launch extras from the same type
 * and setting. setAnalyticsFor logs a triggered event before posting and a delivered event after,
 * and every total opens and closes its own company Realm.
 */
package in.elveza.notification;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.core.DataManager;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.TransactionDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.NotificationUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.DateSelectView;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class DailySummaryNotification {

    /**
     * Returns null when notificationType is empty; otherwise returns a campaign label built from
     * the type and, for "summary", the setting, all matched case-insensitively. A summary with a
     * setting other than null, next_day or same_day, or an unrecognised type, leaves the base
     * label empty, so the result is just "" or "Old". Example: type "summary", setting null and
     * full dashboard rights give "NextDayDailySummary"; with restricted rights the same call gives
     * "NextDayDailySummaryOld".
     */
    public static String getCampaignId(Context context, CompanyObject companyObject, String notificationType, String setting) {

        if (Utils.isNotEmpty(notificationType)) {

            String campaignId = "";

            boolean isNewNotificationTemplateApplicable = isNewNotificationTemplateApplicable(context, companyObject);

            // A null setting counts as next_day here, matching the default used in send and
            // getExtras.
            if ("summary".equalsIgnoreCase(notificationType)) {
                if (setting == null || "next_day".equalsIgnoreCase(setting)) {
                    campaignId = "NextDayDailySummary";
                } else if ("same_day".equalsIgnoreCase(setting)) {
                    campaignId = "SameDayDailySummary";
                }
            } else if ("weekly summary".equalsIgnoreCase(notificationType)) {
                campaignId = "WeeklySummary";
            } else if ("monthly summary".equalsIgnoreCase(notificationType)) {
                campaignId = "MonthlySummary";
            } else if ("quarterly summary".equalsIgnoreCase(notificationType)) {
                campaignId = "QuarterlySummary";
            }

            if (!Utils.isNotEmpty(campaignId)) {
                campaignId = "";
            }

            // The suffix marks companies that send will render with the plain text layout, so
            // analytics can tell the two templates apart.
            if (!isNewNotificationTemplateApplicable) {
                campaignId = campaignId + "Old";
            }

            return campaignId;
        }

        return null;
    }

    /**
     * True when the dashboard permission list is empty, which this class treats as full access, or
     * when it holds all four of Sales, Purchase, Receivable and Payable. A null list yields false.
     * Example: ["Sales", "Receivable"] gives false, so that company gets the plain text layout.
     */
    private static boolean isNewNotificationTemplateApplicable(Context context, CompanyObject companyObject) {
        List<String> dashboardPermission = UserRole.getScreenPermittedListByCompany(context, companyObject, Role.ROLE_DASHBOARD);
        boolean isNotificationTemplateApplicable = false;

        if ((dashboardPermission != null && dashboardPermission.size() == 0) || (dashboardPermission != null && dashboardPermission.contains("Sales") &&
                dashboardPermission.contains("Purchase")
                && dashboardPermission.contains("Receivable") && dashboardPermission.contains("Payable"))) {
            isNotificationTemplateApplicable = true;
        }

        return isNotificationTemplateApplicable;
    }

    /**
     * Logs eventName with the user id, a timestamp and, when known, the campaign id; an empty name
     * logs nothing. UserLevel and CompanyName are added only for events other than
     * NotificationTapped and NotificationTriggered, so those two carry a smaller payload.
     * CampaignId needs both a non-null company and a non-empty id.
     */
    public static void setAnalyticsFor(String eventName, Context context, CompanyObject companyObject, String campaignId) {

        if (!Utils.isNotEmpty(eventName)) {
            return;
        }

        boolean isNotNotificationTapped = !"NotificationTapped".equalsIgnoreCase(eventName);
        boolean isNotNotificationTriggered = !"NotificationTriggered".equalsIgnoreCase(eventName);

        Map<String, Object> analyticsDetailsMap = new HashMap<>();

        User user = User.getCurrentUser(context);
        if (user != null) {
            analyticsDetailsMap.put("UserId", user.id);
        }
        if (isNotNotificationTapped && isNotNotificationTriggered) {
            analyticsDetailsMap.put("UserLevel", User.getUserLevelForCompany(context));
        }
        if (companyObject != null) {
            if (Utils.isNotEmpty(campaignId)) {
                analyticsDetailsMap.put("CampaignId", campaignId);
            }
            if (isNotNotificationTapped && isNotNotificationTriggered) {
                analyticsDetailsMap.put("CompanyName", companyObject.realmGet$name());
            }
        }

        // Stamped when the event is logged, not when the notification was built.
        analyticsDetailsMap.put("TimeTriggered", System.currentTimeMillis());

        // A delivered event is recorded only when the app's notifications are enabled at the
        // system level, so blocked notifications are not counted as delivered.
        if ("NotificationDelivered".equalsIgnoreCase(eventName)) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                Analytics.logEvent(eventName, analyticsDetailsMap);
            }
        } else {
            Analytics.logEvent(eventName, analyticsDetailsMap);
        }

    }

    /**
     * For each downloaded company, decides whether a notification of the given type is due,
     * computes its period and posts it with a rich or plain view. type is compared
     * case-insensitively and must not be null. A company whose setting is "never" is skipped for
     * every type, not only for daily summaries, and the method returns at once when no company is
     * downloaded.
     */
    public void send(Context context, String type) {

        List<CompanyObject> companies = CompanyObject.getDownloadedCompanyList(context);
        if (!Utils.isNotEmpty(companies)) {
            return;
        }

        for (CompanyObject companyObject : companies) {
            // Per-company preference; null means the default next-day schedule.
            String setting = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_daily_summary_notification");
            List<String> dashboardPermission = UserRole.getScreenPermittedListByCompany(context, companyObject, Role.ROLE_DASHBOARD);
            long lastSyncTime = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
            // Date and 12-hour time of the last day book sync, joined by " @ " with the time
            // upper-cased; the text appears in both rich layouts.
            String lastSyncDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(lastSyncTime) + " @ " + DateTimeUtils.formatTime12Hour((lastSyncTime)).toUpperCase();
            String lastSyncDetails = String.format("Last sync: %s", lastSyncDate);

            String title = companyObject.realmGet$name();
            boolean isNewNotificationTemplateApplicable = isNewNotificationTemplateApplicable(context, companyObject);

            if ("never".equalsIgnoreCase(setting)) {
                continue;
            }

            // Both bounds start at the current instant, and each branch below moves them to the
            // report period's limits.
            DateTime from = new DateTime();
            DateTime to = new DateTime();
            String remoteTitle = "";
            RemoteViews customView = null;

            if (type.equalsIgnoreCase("summary")) {
                // Hour of day in the device's default zone, used to gate daily summaries.
                int hour = new DateTime().toLocalTime().hourOfDay().get();
                title = "Daily Report for " + title;
                // Next-day mode reports all of yesterday and fires only during hour 10; same-day
                // mode reports today and fires only during hour 20. Example: at 10:15 on the 15th,
                // next-day gives the 14th 00:00:00.000 to the 14th 23:59:59.999. Any other setting
                // value keeps both bounds at now and has no hour gate.
                if (setting == null || "next_day".equalsIgnoreCase(setting)) {
                    from = from.withTimeAtStartOfDay().minusDays(1);
                    to = to.withTimeAtStartOfDay().minusMillis(1);
                    if (hour != 10) {
                        continue;
                    }
                    remoteTitle = "Yesterday's Report";
                } else if ("same_day".equalsIgnoreCase(setting)) {
                    from = from.withTimeAtStartOfDay();
                    to = to.withTimeAtStartOfDay().plusDays(1).minusMillis(1);
                    if (hour != 20) {
                        continue;
                    }
                    remoteTitle = "Today's Report";
                }

                // The daily rich layout shows only sales and receivable. Its day and month labels
                // name the reported day, so next-day mode steps back one day just as from did.
                if (isNewNotificationTemplateApplicable) {
                    String sales = getTotalByType(context, companyObject, "Sales", from, to);
                    String receivable = getTotalByType(context, companyObject, "Receivable", from, to);

                    DateTime datetime = new DateTime(System.currentTimeMillis());
                    String day;
                    String month;
                    if (setting == null || "next_day".equalsIgnoreCase(setting)) {
                        day = Utils.formatDateTimeInDDFormat(datetime.minusDays(1).getMillis());
                        month = Utils.formatDateTimeInMMMFormat(datetime.minusDays(1).getMillis()).toUpperCase();
                    } else {
                        day = Utils.formatDateTimeInDDFormat(datetime.getMillis());
                        month = Utils.formatDateTimeInMMMFormat(datetime.getMillis()).toUpperCase();
                    }

                    // RemoteViews is built against this app's own package so the notification host
                    // can inflate the layout.
                    customView = new RemoteViews(context.getPackageName(), R.layout.view_daily_summary_notification);
                    customView.setTextViewText(R.id.title, title);
                    customView.setTextViewText(R.id.txt_last_sync_details, lastSyncDetails);

                    customView.setTextViewText(R.id.date, day);
                    customView.setTextViewText(R.id.month, month);

                    customView.setTextViewText(R.id.receivable_value, receivable);
                    customView.setTextViewText(R.id.sales_value, sales);
                }
            } else if (type.equalsIgnoreCase("weekly summary")) {
                title = "Weekly Report for " + title;
                // Each longer period ends at the last millisecond of yesterday and starts at
                // midnight the same number of calendar units back. Example: on the 15th, weekly
                // covers the 8th 00:00 to the 14th 23:59:59.999, and monthly starts on the 15th of
                // the previous month.
                from = from.withTimeAtStartOfDay().minusWeeks(1);
                to = to.withTimeAtStartOfDay().minusMillis(1);
                remoteTitle = "Weekly Report";

            } else if (type.equalsIgnoreCase("monthly summary")) {
                title = "Monthly Report for " + title;
                from = from.withTimeAtStartOfDay().minusMonths(1);
                to = to.withTimeAtStartOfDay().minusMillis(1);
                remoteTitle = "Monthly Report";

            } else if (type.equalsIgnoreCase("quarterly summary")) {
                title = "Quarterly Report for " + title;
                from = from.withTimeAtStartOfDay().minusMonths(3);
                to = to.withTimeAtStartOfDay().minusMillis(1);
                remoteTitle = "Quarterly Report";

            } else {
                // An unrecognised type gets an empty title and keeps both bounds at the current
                // instant.
                title = "";
            }

            // The non-daily rich layout shows all four totals with a from-to date range label
            // instead of a single day.
            if (!type.equalsIgnoreCase("summary")) {
                if (isNewNotificationTemplateApplicable) {
                    String sales = getTotalByType(context, companyObject, "Sales", from, to);
                    String receivable = getTotalByType(context, companyObject, "Receivable", from, to);
                    String purchase = getTotalByType(context, companyObject, "Purchase", from, to);
                    String payable = getTotalByType(context, companyObject, "Payable", from, to);
                    String day = DateTimeUtils.formatDateTimeInDDMMMFormat(from.getMillis()) + " - "
                            + DateTimeUtils.formatDateTimeInDDMMMYYFormat(to.getMillis());

                    customView = new RemoteViews(context.getPackageName(), R.layout.view_week_summary_notification);
                    customView.setTextViewText(R.id.title, title);
                    customView.setTextViewText(R.id.date_range, day);
                    customView.setTextViewText(R.id.txt_last_sync_details, lastSyncDetails);

                    customView.setTextViewText(R.id.receivable_value, receivable);
                    customView.setTextViewText(R.id.sales_value, sales);

                    customView.setTextViewText(R.id.payable_value, payable);
                    customView.setTextViewText(R.id.purchase_value, purchase);

                }
            }
            // Reached when the company lacks the rights for a rich layout. The plain layout is
            // used, and the collapsed title becomes the full title instead of the short period
            // label.
            if (customView == null) {
                customView = getDefaultCustomView(title, context, dashboardPermission, companyObject, from, to);
                remoteTitle = title;
            }

            // The same id goes into the extras and into both analytics events, so the launched
            // screen receives the id the events were logged with.
            String campaignId = getCampaignId(context, companyObject, type, setting);

            Bundle extras = getExtras(context, companyObject, from, to, type, campaignId);

            // Triggered is logged before posting and delivered after, so a failure while posting
            // leaves a triggered event with no matching delivered one.
            setAnalyticsFor("NotificationTriggered", context, companyObject, campaignId);

            NotificationUtils.sendNotification(context, title, extras, null, remoteTitle, null, null, new NotificationCompat.DecoratedCustomViewStyle(), null, customView);
            setAnalyticsFor("NotificationDelivered", context, companyObject, campaignId);

        }
    }

    /**
     * Plain fallback layout: the title plus one line holding every total the user may see. When no
     * figure is permitted, the message view keeps its layout default.
     */
    private RemoteViews getDefaultCustomView(String title, Context context, List<String> dashboardPermission, CompanyObject companyObject, DateTime from, DateTime to) {

        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.view_summary_notification);
        customView.setTextViewText(R.id.title, title);
        String message = getNotificationMessage(context, dashboardPermission, companyObject, from, to);
        if (Utils.isNotEmpty(message)) {
            customView.setTextViewText(R.id.notification_message, message);
        }
        return customView;
    }

    /**
     * Returns one currency-formatted total for type over the range, limited to the parties the
     * user may see. Sales and Purchase are summed from invoices, Receivable and Payable from
     * outstandings, and any other type formats zero. The company Realm is opened for this single
     * lookup and closed in finally even when a query throws, so the daily layout opens it twice
     * and the longer periods four times.
     */
    private String getTotalByType(Context context, CompanyObject companyObject, String type, DateTime fromDate, DateTime toDate) {
        Realm realm = RealmUtils.getRealm(companyObject.realmGet$companyId());
        try {
            SearchRequest request = new SearchRequest();
            request.startDate = fromDate.getMillis();
            request.endDate = toDate.getMillis();
            // Copied from the company so the totals query and the party list below use the same
            // noise-less field choice.
            request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
            request.type = type;
            request.partyIdList = UserRole.getCustomerListPermittedByCompanyId(realm, context, companyObject.realmGet$companyId(), request.useNoiseLessFields);

            double value = 0;
            if ("Sales".equalsIgnoreCase(type) || "Purchase".equalsIgnoreCase(type)) {
                value = InvoiceDao.getInvoiceTotal(realm, request);
            } else if ("Receivable".equalsIgnoreCase(type) || "Payable".equalsIgnoreCase(type)) {
                value = OutstandingDao.getTotalByType(realm, request);
            }

            return Utils.formatCommaSeparatedNumberWithCurrency(context, value, true);
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    /**
     * Builds a " | "-joined list of labelled totals, one per figure the dashboard permissions
     * allow, in a fixed order: Sales, Purchase, Receipt, Payment, Receivable, Payable, Sales
     * Order, Purchase Order. One request is reused, and only its type changes between queries.
     * Example: permissions ["Sales", "Receivable"] give "Sales: x | Receivable: y". A null list
     * yields an empty string.
     */
    private String getNotificationMessage(Context context, List<String> dashboardPermission, CompanyObject companyObject, DateTime from, DateTime to) {

        Realm realm = RealmUtils.getRealm(companyObject.realmGet$companyId());

        try {
            SearchRequest request = new SearchRequest();
            request.startDate = from.getMillis();
            request.endDate = to.getMillis();
            request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();

            request.partyIdList = UserRole.getCustomerListPermittedByCompanyId(realm, context, companyObject.realmGet$companyId(), request.useNoiseLessFields);

            // An empty permission list allows every figure; a null list allows none.
            boolean permittedAll = (dashboardPermission != null && dashboardPermission.size() == 0);

            StringBuilder notificationMessage = new StringBuilder();

            if (permittedAll || (dashboardPermission != null && dashboardPermission.contains("Sales"))) {
                request.type = "Sales";
                double sales = InvoiceDao.getInvoiceTotal(realm, request);
                notificationMessage.append("Sales: ").append(Utils.formatCommaSeperatedNumber(context, sales));
            }

            if (permittedAll || (dashboardPermission != null && dashboardPermission.contains("Purchase"))) {
                request.type = "Purchase";
                double purchase = InvoiceDao.getInvoiceTotal(realm, request);
                // The separator is added only when text already precedes it, so the message never
                // starts with " | ".
                if (Utils.isNotEmpty(notificationMessage.toString())) {
                    notificationMessage.append(" | ");
                }
                notificationMessage.append("Purchase: ").append(Utils.formatCommaSeperatedNumber(context, purchase));
            }

            if (permittedAll || (dashboardPermission != null && dashboardPermission.contains("Receipt"))) {
                request.type = "Receipt";
                double receipt = TransactionDao.getTransactionTotal(realm, request);
                if (Utils.isNotEmpty(notificationMessage.toString())) {
                    notificationMessage.append(" | ");
                }
                notificationMessage.append("Receipt: ").append(Utils.formatCommaSeperatedNumber(context, receipt));
            }

            if (permittedAll || (dashboardPermission != null && dashboardPermission.contains("Payment"))) {
                request.type = "Payment";
                double payment = TransactionDao.getTransactionTotal(realm, request);
                if (Utils.isNotEmpty(notificationMessage.toString())) {
                    notificationMessage.append(" | ");
                }
                notificationMessage.append("Payment: ").append(Utils.formatCommaSeperatedNumber(context, payment));
            }

            if (permittedAll || (dashboardPermission != null && dashboardPermission.contains("Receivable"))) {
                request.type = "Receivable";
                double receivable = OutstandingDao.getTotalByType(realm, request);
                if (Utils.isNotEmpty(notificationMessage.toString())) {
                    notificationMessage.append(" | ");
                }
                notificationMessage.append("Receivable: ").append(Utils.formatCommaSeperatedNumber(context, receivable));
            }

            if (permittedAll || (dashboardPermission != null && dashboardPermission.contains("Payable"))) {
                request.type = "Payable";
                double payable = OutstandingDao.getTotalByType(realm, request);
                if (Utils.isNotEmpty(notificationMessage.toString())) {
                    notificationMessage.append(" | ");
                }
                notificationMessage.append("Payable: ").append(Utils.formatCommaSeperatedNumber(context, payable));
            }

            if (permittedAll || (dashboardPermission != null && dashboardPermission.contains("Sales Order"))) {
                request.type = "Sales Order";
                double saleOrder = OrderDao.getOrderTotal(realm, request);
                if (Utils.isNotEmpty(notificationMessage.toString())) {
                    notificationMessage.append(" | ");
                }
                notificationMessage.append("Sales Order: ").append(Utils.formatCommaSeperatedNumber(context, saleOrder));
            }

            if (permittedAll || (dashboardPermission != null && dashboardPermission.contains("Purchase Order"))) {
                request.type = "Purchase Order";
                double purchaseOrder = OrderDao.getOrderTotal(realm, request);
                if (Utils.isNotEmpty(notificationMessage.toString())) {
                    notificationMessage.append(" | ");
                }
                notificationMessage.append("Purchase Order: ").append(Utils.formatCommaSeperatedNumber(context, purchaseOrder));
            }

            return notificationMessage.toString();

        } finally {
            RealmUtils.close(realm, false);
        }
    }

    /**
     * Packs what the launched screen needs to reopen the same report: the company, the exact
     * millisecond bounds, a period constant, the type and the campaign id. The setting is read
     * again from LocalConfig under the same key that send uses.
     */
    private Bundle getExtras(Context context, CompanyObject companyObject, DateTime fromDate, DateTime toDate, String type, String campaignId) {

        Bundle extras = new Bundle();
        extras.putParcelable("company", companyObject);
        extras.putLong("startDate", fromDate.getMillis());
        extras.putLong("endDate", toDate.getMillis());
        String setting = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_daily_summary_notification");

        // Any summary setting other than null or next_day maps to TODAY here, and daySetting is
        // added only for the daily type.
        if (type.equalsIgnoreCase("summary")) {
            if (setting == null || "next_day".equalsIgnoreCase(setting)) {
                extras.putString("period", DateSelectView.YESTERDAY);
                extras.putString("daySetting", "nextDay");
            } else {
                extras.putString("period", DateSelectView.TODAY);
                extras.putString("daySetting", "sameDay");
            }
        } else if (type.equalsIgnoreCase("weekly summary")) {
            extras.putString("period", DateSelectView.WEEK);
        } else if (type.equalsIgnoreCase("monthly summary")) {
            extras.putString("period", DateSelectView.MONTH);
        } else if (type.equalsIgnoreCase("quarterly summary")) {
            extras.putString("period", DateSelectView.QUARTER);
        }
        extras.putString("notificationType", type);
        extras.putString("campaignId", campaignId);
        return extras;
    }

}

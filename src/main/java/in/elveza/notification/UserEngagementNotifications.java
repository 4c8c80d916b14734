/*
 * Maps a notification type string to a fixed title, message and target screen, then posts a local
 * notification through NotificationUtils that opens that screen. Type matching ignores case, and a
 * null or unrecognised type posts nothing.
 */
package in.elveza.notification;

import android.content.Context;
import android.os.Bundle;

import in.elveza.activity.ItemLastSaleActivity;
import in.elveza.activity.MainActivity;
import in.elveza.activity.TopReportActivity;
import in.elveza.activity.UserListActivity;
import in.elveza.customer_last_sale.CustomerLastSaleActivity;
import in.elveza.utils.NotificationUtils;

/**
 * This class will be responsible for sending user engagement notifications
 */
public class UserEngagementNotifications {

    /**
     * Checks the five known types in order and stops at the first match; for example, "Inactive
     * Items" matches the third test and opens ItemLastSaleActivity with the inventory tip.
     */
    public void send(final Context context, final String type) {
        if ("user inactive".equalsIgnoreCase(type)) {
            sendNotification(context, MainActivity.class, "ElveZa", "Looks like you haven't used the app since few days");
        } else if ("inactive customers".equalsIgnoreCase(type)) {
            sendNotification(context, CustomerLastSaleActivity.class, "Sales Tip", "Check out list of customers you haven't sold anything in last 30 days");
        } else if ("inactive items".equalsIgnoreCase(type)) {
            sendNotification(context, ItemLastSaleActivity.class, "Inventory Tip", "Looking for ways to reduce inventory? Check out items not sold in last 90 days");
        } else if ("top customers".equalsIgnoreCase(type)) {
            sendNotification(context, TopReportActivity.class, "Sales Tip", "Find out who your top customers and which are your top items");
        } else if ("add user".equalsIgnoreCase(type)) {
            sendNotification(context, UserListActivity.class, "Business Tip", "Do you know you can add this app to your salesperson with limited access?");
        }
    }

    /**
     * Passes an empty Bundle, so the opened activity gets no extras from here, and gives the
     * message string again as the fifth argument.
     */
    private void sendNotification(final Context context, final Class<?> activity, final String title, final String message) {
        NotificationUtils.sendNotification(context, title, message, new Bundle(), message, activity);
    }
}

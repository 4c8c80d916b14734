/*
 * Turns NotificationData into posted system notifications. handleNotification sends data-entry
 * results to the presenter for their entry type. For other actions it fills a bundle with shared
 * and action-specific extras, picks the activity to show after login, and calls sendNotification.
 * sendNotification always targets the login/sign-up screen and passes the real destination as a
 * class name. It draws one id per post for both the notify call and the PendingIntent, and creates
 * the channel on Android O and later. For follow-ups it adds View and Call buttons, using the
 * number getCustomerNumber finds in the company's Realm. syncCompany separately asks DataManager
 * to update one company's data.
 */
package in.elveza.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.FollowUpListActivity;
import in.elveza.activity.LoginSignUpActivity;
import in.elveza.activity.ReferAndEarnActivity;
import in.elveza.activity.refer_and_earn.NewReferAndEarnActivity;
import in.elveza.ar_reports.ui.ARReportsActivity;
import in.elveza.core.DataManager;
import in.elveza.dao.CustomerDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntryNotification;
import in.elveza.pojo.Followup;
import in.elveza.pojo.NotificationData;
import in.elveza.pojo.NotificationData.NotificationAction;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.presenters.InventoryVoucherEntryPresenter;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.presenters.JournalEntryPresenter;
import in.elveza.presenters.LedgerEntryPresenter;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.presenters.StockItemEntryPresenter;
import in.elveza.presenters.TransactionEntryPresenter;
import in.elveza.request.DataUpdateRequest;
import in.elveza.wallet.presentation.WalletHistoryActivity;
import in.elveza.wallet.presentation.WalletPurchaseHistoryActivity;
import in.elveza.wallet.presentation.WalletWebViewActivity;

import io.realm.Realm;

import java.util.List;

import static in.elveza.pojo.NotificationData.NotificationAction.AUTO_REMINDER_FAILURE;
import static in.elveza.pojo.NotificationData.NotificationAction.AUTO_REMINDER_PENDING;
import static in.elveza.pojo.NotificationData.NotificationAction.DATA_ENTRY_SUCCESS;
import static in.elveza.pojo.NotificationData.NotificationAction.FIRST_SYNC;
import static in.elveza.pojo.NotificationData.NotificationAction.FOLLOWUP_REMINDER;
import static in.elveza.pojo.NotificationData.NotificationAction.REFERRAL_BONUS;
import static in.elveza.pojo.NotificationData.NotificationAction.REFERRAL_BONUS_NEW;
import static in.elveza.pojo.NotificationData.NotificationAction.WALLET_FREE_COINS_ADDED;
import static in.elveza.pojo.NotificationData.NotificationAction.WALLET_INSUFFICIENT_BALANCE;
import static in.elveza.pojo.NotificationData.NotificationAction.WALLET_SUCCESSFUL_RECHARGED;
import static in.elveza.pojo.NotificationData.NotificationAction.WALLET_SUFFICIENT_BALANCE;

/**
 * Utility for Sending Push Notification to Device
 */

public class NotificationUtils {

    /**
     * Creates new push notification based on title, message and other data
     *
     * @param context   Context of Component invoking function
     * @param data      Data for the notification
     */
    public static void handleNotification(final Context context, final NotificationData data) {
        // data must be non-null; its action decides both the screen opened after login and which
        // extra keys go into the bundle.
        NotificationAction action_type = data.notificationAction;

        // Data-entry results are handed to a presenter and never reach the generic path below, so
        // they get none of the bundle keys built here.
        if (action_type == DATA_ENTRY_SUCCESS) {
            setDataEntryIntent(context, data);
            return;
        }

        // Both stay null unless a branch sets them. A null target means the intent carries no
        // targetActivityName extra, and a null follow-up means no View or Call buttons.
        Class<?> targetClass = null;
        Followup followup = null;
        String message = data.message;
        // The full message goes into an expandable big-text style, so long text can be read in
        // full when the notification is expanded.
        NotificationCompat.Style builder = new NotificationCompat.BigTextStyle().bigText(message);
        // Keys shared by every action. sendNotification later adds the notification id and the
        // from-notification flag to this same bundle.
        Bundle bundle = new Bundle();
        bundle.putString("id", data.notificationId);
        bundle.putString("title", data.title);
        bundle.putString("message", data.message);
        bundle.putString("action", data.action);
        bundle.putString("date", data.date);

        // Each branch picks the activity to open and adds the extras that screen reads. An action
        // matching no branch still posts a notification with only the shared keys and no target.
        if (action_type == FIRST_SYNC) {
            targetClass = ChangeCompanyActivity.class;
            bundle.putParcelable("company", data.companyObject);
        } else if (action_type == REFERRAL_BONUS) {
            targetClass = ReferAndEarnActivity.class;
            String referralKey = ReferAndEarnActivity.REFERRAL_KEY;
            bundle.putString(referralKey, referralKey);
        } else if (action_type == REFERRAL_BONUS_NEW) {
            bundle.putString("ReferralScreen", "Notification");
            targetClass = NewReferAndEarnActivity.class;
        } else if (action_type == FOLLOWUP_REMINDER) {
            // data.followup is read without a null check, so a follow-up reminder must carry its
            // follow-up. The same object is passed on so the notification gets View and Call
            // actions.
            bundle.putString("customerName", data.followup.ledgerName);
            followup = data.followup;
            targetClass = FollowUpListActivity.class;
        } else if (action_type == AUTO_REMINDER_PENDING) {
            String cid = data.cid;
            // An auto-reminder is dropped without any notification when the company id is empty or
            // no locally stored company has that id.
            if (!Utils.isNotEmpty(cid)) return;
            CompanyObject companyObject = CompanyObject.getCompanyByCompanyId(cid);
            if (companyObject == null) return;
            bundle.putParcelable("company", companyObject);
            bundle.putBoolean("shouldShowTallyWarning", true);
        } else if (action_type == AUTO_REMINDER_FAILURE) {
            String cid = data.cid;
            if (!Utils.isNotEmpty(cid)) return;
            CompanyObject companyObject = CompanyObject.getCompanyByCompanyId(cid);
            if (companyObject == null) return;
            bundle.putParcelable("company", companyObject);
            targetClass = ARReportsActivity.class;
        } else if (action_type == WALLET_SUCCESSFUL_RECHARGED || action_type == WALLET_FREE_COINS_ADDED) {
            targetClass = WalletPurchaseHistoryActivity.class;
            bundle.putParcelable("wallet_data", data.walletNotificationData);
        } else if (action_type == WALLET_INSUFFICIENT_BALANCE) {
            targetClass = WalletWebViewActivity.class;
            bundle.putParcelable("wallet_data", data.walletNotificationData);
        } else if (action_type == WALLET_SUFFICIENT_BALANCE) {
            bundle.putParcelable("wallet_data", data.walletNotificationData);
            targetClass = WalletHistoryActivity.class;
        }

        // actionText and both custom views are null, so the standard layout with the big-text
        // style is used.
        sendNotification(context, data.title, bundle, message, null, targetClass, followup, builder, null, null);
    }

    /**
     * Returns null below Android O, where channels don't exist. On O and later it builds a
     * high-importance channel with lights and vibration whose contents are hidden on a secure lock
     * screen. Its id must match the one given to NotificationCompat.Builder in sendNotification.
     */
    public static NotificationChannel createNotificationChannel() {
        NotificationChannel channel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel("in.elveza.android", "notification_channel", importance);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return channel;
    }

    /**
     * Starts a day-book data update for the stored user company whose id equals cid, but only when
     * a day-book sync time above 1 is already stored for it. Companies with a null or blank id are
     * skipped, and nothing happens when the list is null.
     */
    public void syncCompany(final Context context, final String cid) {
        List<CompanyObject> userCompanyList = CompanyObject.getUserCompanyList(context);
        if (userCompanyList != null) {
            for (final CompanyObject companyObject : userCompanyList) {
                if (companyObject != null && companyObject.realmGet$companyId() != null && !companyObject.realmGet$companyId().trim().isEmpty()) {
                    String companyId = companyObject.realmGet$companyId();
                    if (cid.equals(companyId)) {
                        long lastDayBookSyncTime = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
                        if (lastDayBookSyncTime > 1) {
                            int type_flag = 1;
                            DataUpdateRequest request = new DataUpdateRequest(companyObject.realmGet$companyId(), companyObject.realmGet$subscriptionId(), type_flag, false);
                            DataManager.updateData(context, request);
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the follow-up's ledger by name in that company's Realm and returns the first number
     * parsed from its contact, preferring mobile over phone. It returns null when the Realm can't
     * be opened, the customer or contact is missing, or no number parses.
     */
    public static String getCustomerNumber(Followup followup) {
        String customer = null;
        Realm realm = RealmUtils.getRealm(followup.companyId);
        if (realm != null) {
            String customerNumber = "";
            SearchRequest request = new SearchRequest();
            request.partyId = followup.ledgerName;
            Customer customerData = CustomerDao.getByName(realm, request);
            if (customerData != null && customerData.realmGet$contact() != null) {
                if (Utils.isNotEmpty(customerData.realmGet$contact().realmGet$mobile())) {
                    customerNumber = customerData.realmGet$contact().realmGet$mobile();
                } else if (Utils.isNotEmpty(customerData.realmGet$contact().realmGet$phone())) {
                    customerNumber = customerData.realmGet$contact().realmGet$phone();
                }
            }
            // The parser returns a list, and only its first entry is used for the Call action.
            List<String> customerNumberList = Utils.getPhoneOrMobileNumberList(customerNumber);
            if (Utils.isNotEmpty(customerNumberList))
                customer = customerNumberList.get(0);

            // The Realm opened here is closed before returning, so callers get a plain string with
            // nothing to release.
            realm.close();
        }
        return customer;
    }

    /**
     * Convenience overload: bigText becomes the expanded body while contentText is the collapsed
     * line. It adds no sub-text, follow-up actions or custom views.
     */
    public static void sendNotification(Context context, String title, String bigText, Bundle bundle, String contentText, Class<?> targetActivity) {
        sendNotification(context, title, bundle, contentText, null, targetActivity, null, new NotificationCompat.BigTextStyle().bigText(bigText), null, null);
    }

    /**
     * Creates new push notification based on title, message and other data
     *
     * @param context        Context of Component invoking function
     * @param title          Title for the notification
     * @param bundle         Bundle containing extra data to emit with the intent
     * @param targetActivity Activity to open after login, or null
     * @param followup       Follow-up whose customer gets View and Call actions, or null
     */
    public static void sendNotification(Context context, String title, Bundle bundle, String message, String actionText, Class<?> targetActivity, Followup followup, NotificationCompat.Style builder, RemoteViews remoteViewsSmall, RemoteViews remoteViewsBig) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // One id serves as the notify id, the PendingIntent request code and the bundle's
        // notificationId, so the opened screen can refer back to this notification. A repeated id
        // would replace the earlier notification.
        int notificationId = Utils.getNotificationId();
        // Every tap goes through the login/sign-up screen; the real destination travels only as
        // the class name in targetActivityName.
        Intent intent = new Intent(context, LoginSignUpActivity.class);
        if (targetActivity != null) {
            intent.putExtra("targetActivityName", targetActivity.getName());
        }

        // These keys are written into the caller's own bundle, so a bundle reused for another post
        // still holds them.
        bundle.putInt("notificationId", notificationId);
        bundle.putBoolean("isFromNotification", true);
        intent.putExtras(bundle);
        // NEW_TASK lets the activity start from a non-activity context. CLEAR_TOP reuses an
        // instance of the login screen already in the task and closes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using the notification id as request code gives each notification its own PendingIntent,
        // rather than one shared with another post whose intent is otherwise equal.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, Utils.getOneShotFlags());
        NotificationCompat.Builder builderCompat = new NotificationCompat.Builder(context, "in.elveza.android");
        // Creating the channel on every post does no harm, since re-creating an existing channel
        // id keeps the importance the user has chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = createNotificationChannel();
            if (channel != null) {
                builderCompat.setChannelId("in.elveza.android");
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (followup != null) {
            // View reuses the content intent, so it behaves exactly like tapping the notification.
            builderCompat.addAction(new NotificationCompat.Action(null, "View", pendingIntent));

            String phoneNumber = getCustomerNumber(followup);

            if (Utils.isNotEmpty(phoneNumber)) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                // It shares the content intent's request code but has a different action and data,
                // so Android treats it as a separate PendingIntent.
                PendingIntent pIntent = PendingIntent.getActivity(context, notificationId, callIntent, Utils.getCancelCurrentFlags());
                builderCompat.addAction(new NotificationCompat.Action(null, "Call", pIntent));
            }
        }

        // setPriority only matters before Android O; later versions use the channel importance.
        // Null sub-text and custom views leave the defaults in place, and auto-cancel removes the
        // notification once it is tapped.
        builderCompat.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(actionText)
                .setContentIntent(pendingIntent)
                .setCustomContentView(remoteViewsSmall)
                .setCustomBigContentView(remoteViewsBig)
                .setStyle(builder)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);

        notificationManager.notify(notificationId, builderCompat.build());
    }

    /**
     * Drops the notification silently when the entry payload, company id or type is missing.
     * Otherwise it matches the type case-insensitively and lets a presenter for that company
     * handle the entry id, status and data. Unknown types do nothing, and a null id or status is
     * passed through unchanged.
     */
    private static void setDataEntryIntent(Context context, NotificationData data) {
        DataEntryNotification notification = data.dataEntryNotification;
        if (notification == null) return;
        String cid = data.cid;
        if (!Utils.isNotEmpty(cid)) return;
        String type = notification.type;
        if (!Utils.isNotEmpty(type)) return;

        String status = notification.status;
        String entryId = notification._id;


        if (type.equalsIgnoreCase("invoice")) {
            InvoiceEntryPresenter invoiceEntryPresenter = new InvoiceEntryPresenter(context, cid);
            invoiceEntryPresenter.handleNotification(context, entryId, status, data);
        } else if (type.equalsIgnoreCase("order")) {
            OrderEntryPresenter orderEntryPresenter = new OrderEntryPresenter(context, cid);
            orderEntryPresenter.handleNotification(context, entryId, status, data);
        } else if (type.equalsIgnoreCase("transaction")) {
            TransactionEntryPresenter transactionEntryPresenter = new TransactionEntryPresenter(context, cid);
            transactionEntryPresenter.handleNotification(context, entryId, status, data);
        } else if (type.equalsIgnoreCase("ledger")) {
            LedgerEntryPresenter ledgerEntryPresenter = new LedgerEntryPresenter(context, cid);
            ledgerEntryPresenter.handleNotification(context, entryId, status, data);
        } else if (type.equalsIgnoreCase("stock_item")) {
            StockItemEntryPresenter stockItemEntryPresenter = new StockItemEntryPresenter(context, cid);
            stockItemEntryPresenter.handleNotification(context, entryId, status, data);
        } else if (type.equalsIgnoreCase("inventory")) {
            InventoryVoucherEntryPresenter inventoryVoucherEntryPresenter = new InventoryVoucherEntryPresenter(context, cid);
            inventoryVoucherEntryPresenter.handleNotification(context, entryId, status, data);
        } else if (type.equalsIgnoreCase("journal")) {
            JournalEntryPresenter journalEntryPresenter = new JournalEntryPresenter(context, cid);
            journalEntryPresenter.handleNotification(context, entryId, status, data);
        }
    }
}

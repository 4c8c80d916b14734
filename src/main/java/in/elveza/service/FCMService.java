/*
 * Receives Firebase Cloud Messaging token changes and data messages, and turns each message into
 * local work: re-registering the device, syncing or deleting companies in local storage, updating
 * roles or wallet balances, or showing a notification. onMessageReceived first lets TicketService
 * and CleverTap see a message. It then parses the message into NotificationData, runs any mapped
 * action handler, and switches on the action to fill in the title, the message and
 * showNotification. Cases that break out of the switch go on to a second pass keyed on free-text
 * message and action pairs, and only after that is a notification posted. Server fetches started
 * here complete in the callback methods at the end, which update the stored current company and
 * company lists.
 */
package in.elveza.service;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.squareup.otto.Bus;

import in.elveza.analytics.Analytics;
import in.elveza.analytics.ClevertapAnalytics;
import in.elveza.fragment.MainFragment;
import in.elveza.framework.Injector;
import in.elveza.framework.SdkInitializationHelper;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.RegistrationService;
import in.elveza.notification.InvoiceAutoShareNotification;
import in.elveza.notification.notificationhandler.NotificationActionHandler;
import in.elveza.notification.notificationhandler.NotificationActionHandlerMap;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.EventBusEvents;
import in.elveza.pojo.NotificationData;
import in.elveza.pojo.Registration;
import in.elveza.pojo.SubscriptionCompanies;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.NotificationUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.wallet.data.WalletCoin;
import in.elveza.wallet.data.api.WalletServiceApi;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import retrofit2.Response;

/**
 * Implements the three ElveZaServicev2 callbacks so that company fetches started in
 * onMessageReceived report back to this same service instance.
 */
public class FCMService extends FirebaseMessagingService implements ElveZaServicev2.GetCompanyCallback, ElveZaServicev2.GetCompaniesCallback, ElveZaServicev2.GetSubscriptionCompaniesCallback {

    private static final String TAG =  FCMService.class.getSimpleName();

    /**
     * All injected fields below are null until onCreate has run Injector on this instance.
     */
    @Inject
    public ElveZaServicev2 service;

    @Inject
    public Context context;

    @Inject
    public Bus bus;

    @Inject
    public NotificationActionHandlerMap notificationActionHandlerMap;

    @Inject
    public WalletServiceApi walletApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come after super.onCreate and before any token or message callback,
        // because every callback reads the injected context, service, bus, handler map or wallet
        // API.
        Injector.getComponent().inject(this);

    }

    /**
     * Called when the push notification token is created or changed.<br/>
     * @param gcmToken fcm new token<br/>
     */
    @Override
    public void onNewToken(@NonNull final String gcmToken) {
        // Blocks until the initialization tracked by SdkInitializationHelper has finished, so the
        // analytics and registration calls below run only after it.
        SdkInitializationHelper.INSTANCE.waitForSdkInitializationToComplete();

        LocalConfig.putStringValue(this, "gcm_token", gcmToken);
        // Marks the device as not registered for the new token; the flag is reset even when the
        // token is empty.
        LocalConfig.putBooleanValue(this, "is_device_registered_v5", Boolean.FALSE);

        // Only a non-empty token is handed to CleverTap, and only then is the FCM-registered flag
        // set. An empty token leaves that flag as it was.
        if (Utils.isNotEmpty(gcmToken)) {
            ClevertapAnalytics.registerFcmToken(gcmToken);
            LocalConfig.putBooleanValue(context, "is_fcm_token_registered", Boolean.TRUE);
        }

        RegistrationService registrationService = new RegistrationService();
        // With a null callback, registration runs in the background and reports no result back to
        // this service.
        registrationService.registerInBackground(null);

        // Re-registers per subscription. Only subscriptions with a non-empty id and a registration
        // already stored in config are registered again, so subscriptions never registered on this
        // device are skipped.
        List<SubscriptionCompanies> subscriptionCompaniesList = SubscriptionCompanies.getUserSubscriptionCompaniesList(context);

        if (Utils.isNotEmpty(subscriptionCompaniesList)) {
            for (SubscriptionCompanies subscriptionCompanies : subscriptionCompaniesList) {
                if (subscriptionCompanies.subscription != null && Utils.isNotEmpty(subscriptionCompanies.subscription.subscriptionId)) {
                    Registration registration = Registration.getRegistrationFromConfigInSubscription(context, subscriptionCompanies.subscription.subscriptionId);
                    if (registration != null) {
                        RegistrationService registrationService1 = new RegistrationService();
                        registrationService1.registerForSubscriptionInBackground(subscriptionCompanies.subscription.subscriptionId, null);
                    }
                }
            }
        }
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        SdkInitializationHelper.INSTANCE.waitForSdkInitializationToComplete();
        // Messages with an empty data payload are ignored entirely, including by TicketService and
        // CleverTap.
        if (!remoteMessage.getData().isEmpty()) {

            // TicketService sees every data message first, before CleverTap or the switch below
            // decides whether to handle it.
            TicketService.handleNotification(remoteMessage);

            // The string data map is copied into a Bundle because the CleverTap handler takes
            // Bundle extras alongside the raw message.
            Bundle extras = new Bundle();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }


            //only if not handled by clever tap will it be handled here
            if (ClevertapAnalytics.handleNotification(context, extras, remoteMessage)) {
                return;
            }

            Map<String, String> messageBody = remoteMessage.getData();
            NotificationData notificationData = new NotificationData(messageBody);
            // A null handler just skips the handler step. Either way the switch below also runs
            // for the same action, so a handler and a case can both act on one message.
            final NotificationActionHandler actionHandler = notificationActionHandlerMap.getActionHandlerFor(notificationData.notificationAction);

            // Call action handler if present
            if (actionHandler != null) {
                actionHandler.handleNotification(notificationData);
            }

            // Each case either returns, which ends processing with no second pass and no generic
            // notification, or breaks, so the keyword checks and the final handleNotification
            // below still apply. Example: FIRST_SYNC with companyName ABC and no title or message
            // breaks with the default title and the message "Data for ABC has been synced", and
            // that notice is shown.
            switch(notificationData.notificationAction) {
                case GENERAL:
                case REFERRAL_BONUS:
                case REFERRAL_BONUS_NEW:
                case REFERENCE_BONUS:
                case AUTO_REMINDER_PENDING:
                case AUTO_REMINDER_FAILURE:
                    notificationData.showNotification = true;
                    break;
                // Syncs the company only when cid is non-blank and sign-in is done, then returns,
                // so a data update never shows a notification.
                case DATA_UPDATE:
                    if(notificationData.cid != null && !notificationData.cid.trim().isEmpty()){
                        if(LocalConfig.getBooleanValue(context, "is_signin_done", false)) {
                            NotificationUtils notificationUtils = new NotificationUtils();
                            notificationUtils.syncCompany(context, notificationData.cid);
                        }
                    }
                    return;
                // Wipes all application data and stops; nothing after this touches local state.
                case DATA_WIPE:
                    Utils.clearApplicationData(context);
                    return;
                // Removes the company with the given cid. A notice naming the company is shown
                // only when companyName is present; otherwise the deletion is silent.
                case DATA_DELETE:
                    if(notificationData.cid != null && !notificationData.cid.trim().isEmpty()){
                        if (Utils.isNotEmpty(notificationData.cid)) {
                            RealmUtils realmUtils = new RealmUtils();
                            realmUtils.removeCompany(notificationData.cid, true, null);
                        }
                        if(notificationData.companyName != null) {
                            notificationData.showNotification = true;
                            notificationData.title = notificationData.companyName;
                            notificationData.message = "Data has been deleted from desktop app";
                        } else {
                            notificationData.showNotification = false;
                        }
                    } else {
                        notificationData.showNotification = false;
                    }
                    break;
                // The message names the assigner and the company only when both are present;
                // otherwise a generic text is used.
                case PERMISSION_ADD:
                    notificationData.title = "Company Permission Added";
                    if (notificationData.assignerName != null && notificationData.companyName != null) {
                        notificationData.message = "You have been added by " + notificationData.assignerName + " for " + notificationData.companyName + " company";
                    } else {
                        notificationData.message = "You have been added to a company";
                    }
                    notificationData.showNotification = true;
                    break;
                // Without a cid, nothing is removed and no notice is shown. With one, the company
                // is removed locally and a revoked notice is shown.
                case PERMISSION_DELETE:
                    if(notificationData.cid != null && !notificationData.cid.trim().isEmpty()){
                        notificationData.title = "Permission Revoked";
                        if (notificationData.assignerName != null && notificationData.companyName != null) {
                            notificationData.message = "Permission has been revoked by " + notificationData.assignerName + " for " + notificationData.companyName + " company";
                        } else {
                            notificationData.message = "Permission has been revoked for one of your companies";
                        }
                        notificationData.showNotification = true;
                        RealmUtils realmUtils = new RealmUtils();
                        realmUtils.removeCompany(notificationData.cid, true, null);
                    } else {
                        notificationData.showNotification = false;
                    }
                    break;
                // Stores the new role under the role's companyId and restarts the main activity on
                // that company. A missing role is ignored and no notice is shown.
                case PERMISSION_UPDATE:
                    if(notificationData.userRole != null){
                        UserRole.putCurrentUserRole(context, notificationData.userRole, notificationData.userRole.companyId);
                        notificationData.title = "Permission Changed";
                        if (notificationData.assignerName != null && notificationData.companyName != null) {
                            notificationData.message = "Permission has been changed by " + notificationData.assignerName + " for " + notificationData.companyName + " company";
                        } else {
                            notificationData.message = "Permission has been changed for one of your companies";
                        }
                        notificationData.showNotification = true;
                        Utils.restartMainActivity(context, notificationData.userRole.companyId);
                    } else {
                        notificationData.showNotification = false;
                    }
                    break;
                // Refetches a company that is already stored locally from the server; the result
                // arrives in onGetCompanySuccess. The fetch needs both a stored company and a
                // current user, and no notice is shown either way.
                case COMPANY_UPDATE:
                    final String companyId = notificationData.cid;
                    if (Utils.isNotEmpty(companyId)) {
                        final User user = User.getCurrentUser(context);
                        CompanyObject company = CompanyObject.getCompanyByCompanyId(companyId);
                        if(user != null) {
                            if (company != null) {
                                service.getCompany(company, user.id, this);
                            }
                        }
                    }
                    notificationData.showNotification = false;
                    break;
                // A company that carries a subscriptionId triggers a subscription-companies fetch
                // for the current user, with an empty user id when no user is stored, which is
                // handled in onGetSubscriptionCompaniesSuccess. Otherwise the plain company list
                // is fetched into successGetCompanies.
                case COMPANY_ADD:
                    if (notificationData.companyObject != null && Utils.isNotEmpty(notificationData.companyObject.realmGet$subscriptionId())) {
                        User user = User.getCurrentUser(context);
                        service.getSubscriptionCompanies(user != null ? user.id : "", this);
                    } else {
                        service.getCompanies(this);
                    }
                    notificationData.showNotification = false;
                    break;
                // Posts OnEmailVerificationDone on the shared bus, with this service registered
                // only for the length of the post; no notice is shown.
                case VERIFIED_EMAIL:
                    notificationData.showNotification = false;
                    bus.register(this);
                    bus.post(new MainFragment.OnEmailVerificationDone());
                    bus.unregister(this);
                    break;
                // Every first-sync message uses the same notificationId. A title or message sent
                // by the server takes priority over the defaults set here.
                case FIRST_SYNC:
                    notificationData.showNotification = true;
                    notificationData.notificationId = "firstSync";
                    if (notificationData.title == null) {
                        notificationData.title = "Check out your Tally data now!";
                    }
                    if (notificationData.message == null) {
                        notificationData.message = "Data for " + notificationData.companyName + " has been synced";
                    }
                    break;
                case INVALID_EMAIL:
                    notificationData.showNotification = true;
                    notificationData.notificationId = "invalidEmail";
                    break;
                // Marks the stored registration for subscription sid as inactive and saves it.
                // When the current company belongs to that subscription, the company is also
                // removed from local storage. Nothing changes when no registration or device id is
                // stored. showNotification is forced to false only when sid is empty.
                case DEACTIVATE_DEVICE:
                    if (Utils.isNotEmpty(notificationData.sid)) {
                        Registration registration = Registration.getRegistrationFromConfigInSubscription(context, notificationData.sid);
                        if (registration != null && Utils.isNotEmpty(registration.deviceId)) {
                            registration.status = "inactive";
                            Registration.putRegistrationInConfigInSubscription(context, registration);

                            CompanyObject currCompanyObject = CompanyObject.getCurrCompany(context);
                            if (currCompanyObject != null && Utils.isNotEmpty(currCompanyObject.realmGet$companyId()) && Utils.isNotEmpty(currCompanyObject.realmGet$subscriptionId()) && currCompanyObject.realmGet$subscriptionId().equals(notificationData.sid)) {
                                RealmUtils realmUtils = new RealmUtils();
                                realmUtils.removeCompany(currCompanyObject.realmGet$companyId(), true, null);
                            }
                        }
                    } else {
                        notificationData.showNotification = false;
                    }
                    break;
                // Resets the stored last_user_update time to 0 and shows nothing.
                case DATA_ENTRY:
                    notificationData.showNotification = false;
                    LocalConfig.putLongValue(context, "last_user_update", 0);
                    break;
                // Example: ledgerName Sales with followup title Call gives the title "Follow Up -
                // Sales" and a message that ends with the followup time in 12-hour form. Without
                // followup data, the parsed title and message are shown as they are.
                case FOLLOWUP_REMINDER:
                    if (notificationData.followup != null) {
                        notificationData.title = "Follow Up - " + notificationData.followup.ledgerName;
                        notificationData.message = notificationData.followup.title + " \nYou have a followup scheduled today at " + DateTimeUtils.formatTime12Hour(notificationData.followup.followupDate);
                    }
                    notificationData.showNotification = true;
                    break;
                // When data-entry details are present, the message becomes their type string.
                case DATA_ENTRY_SUCCESS:
                {
                    if (notificationData.dataEntryNotification != null) {
                        notificationData.message = notificationData.dataEntryNotification.type;
                    }
                    notificationData.showNotification = true;
                }
                break;
                // These four actions are delivered through InvoiceAutoShareNotification and then
                // return, skipping the generic handleNotification below.
                case AUTO_SHARE_INVOICE_DAILY_REPORT:
                case AUTO_SHARE_INVOICE_FAILED:
                case AUTO_SHARE_INVOICE_PENDING:
                case AUTO_SHARE_INVOICE_FAILED_WITH_CONTACT:
                    notificationData.showNotification = true;
                    InvoiceAutoShareNotification invoiceAutoShareNotification = new InvoiceAutoShareNotification();
                    invoiceAutoShareNotification.send(context, notificationData);
                    return;
                // Starts an asynchronous wallet refresh and returns at once; the stored balance is
                // updated later by the continuation in getCoins.
                case WALLET_BALANCE_UPDATED:
                    getCoins(notificationData);
                    notificationData.showNotification = false;
                    return;
                // These four wallet actions post their notice here through NotificationUtils.
                case WALLET_FREE_COINS_ADDED:
                case WALLET_SUFFICIENT_BALANCE:
                case WALLET_INSUFFICIENT_BALANCE:
                case WALLET_SUCCESSFUL_RECHARGED:
                    notificationData.showNotification = true;
                    NotificationUtils.handleNotification(context, notificationData);
                default:
                    notificationData.showNotification = false;
            }

            // Second pass: a non-blank message is compared case-insensitively against fixed
            // message and action pairs, which can delete, sync, wipe or rewrite the notice. A null
            // or blank message ends processing with no notification.
            if (notificationData.message != null && !notificationData.message.trim().isEmpty()) {
                // "delete company" with action "clear" removes the company silently.
                if (notificationData.message.equalsIgnoreCase("delete company") && notificationData.action.equalsIgnoreCase("clear")) {
                    RealmUtils realmUtils = new RealmUtils();
                    realmUtils.removeCompany(notificationData.cid, true, null);
                    return;
                }

                // "update company" with action "update" syncs the company like DATA_UPDATE,
                // without checking sign-in, and shows nothing.
                if (notificationData.action.equalsIgnoreCase("update") && notificationData.message.equalsIgnoreCase("update company")) {
                    NotificationUtils notificationUtils = new NotificationUtils();
                    notificationUtils.syncCompany(context, notificationData.cid);
                    return;
                }

                // "god mode delete" with action "delete" wipes all app data, the same as
                // DATA_WIPE.
                if (notificationData.message.equalsIgnoreCase("god mode delete") && notificationData.action.equalsIgnoreCase("delete")) {
                    Utils.clearApplicationData(context);
                    return;
                }

                // "delete company" with action "delete" removes the company and passes the revoked
                // notice as the removal callback. A blank cid falls through to the checks below.
                if (notificationData.message.equalsIgnoreCase("delete company") && notificationData.action.equalsIgnoreCase("delete")) {
                    if (notificationData.cid != null && !notificationData.cid.trim().isEmpty()) {
                        notificationData.title = "Permission Revoked";
                        if (notificationData.assignerName != null && notificationData.companyName != null) {
                            notificationData.message = "Permission has been revoked by " + notificationData.assignerName + " for " + notificationData.companyName + " company";
                        } else {
                            notificationData.message = "Permission has been revoked for one of your companies";
                        }
                        notificationData.showNotification = true;
                        RealmUtils realmUtils = new RealmUtils();
                        realmUtils.removeCompany(notificationData.cid, true, () -> NotificationUtils.handleNotification(context, notificationData));
                        return;
                    }
                }

                // Unlike PERMISSION_UPDATE, this path stores the role but does not restart the
                // main activity. When userRole is null, nothing changes here.
                if (notificationData.message.equalsIgnoreCase("permission")) {
                    if (notificationData.userRole != null) {
                        UserRole.putCurrentUserRole(context, notificationData.userRole, notificationData.userRole.companyId);
                        notificationData.title = "Permission Changed";
                        if (notificationData.assignerName != null && notificationData.companyName != null) {
                            notificationData.message = "Permission has been changed by " + notificationData.assignerName + " for " + notificationData.companyName + " company";
                        } else {
                            notificationData.message = "Permission has been changed for one of your companies";
                        }
                        notificationData.showNotification = true;
                    }
                }

                // "user" with action "add" rewrites the notice as a permission-added message, like
                // PERMISSION_ADD.
                if (notificationData.message.equalsIgnoreCase("user") && notificationData.action.equalsIgnoreCase("add")) {
                    notificationData.title = "Company Permission Added";
                    if (notificationData.assignerName != null && notificationData.companyName != null) {
                        notificationData.message = "You have been added by " + notificationData.assignerName + " for " + notificationData.companyName + " company";
                    } else {
                        notificationData.message = "You have been added to a company";
                    }
                    notificationData.showNotification = true;
                }

                // Only notices flagged by a case or keyword check above reach NotificationUtils.
                if (!notificationData.showNotification) {
                    return;
                }

                NotificationUtils.handleNotification(context, notificationData);
            }
        }
    }

    /**
     * Fetches wallet coins for subscription sid through the suspend wallet API, which is driven
     * from Java by passing a hand-written Continuation. On success, the WalletCoin is stored as
     * JSON under "<sid>-key_wallet_coin_details" and the current time is stored as the last fetch.
     * Each failure path stores 0 as the last fetch time instead. Example: a successful fetch for
     * sid S1 writes S1-key_wallet_coin_details and S1-key_wallet_last_wallet_fetch_time.
     */
    private void getCoins(NotificationData notificationData) {
        final String subscriptionId = notificationData.sid;
        // An empty sid means there is no subscription to refresh, so nothing is stored.
        if (!Utils.isNotEmpty(subscriptionId)) {
            return;
        }

        final User user = User.getCurrentUser(context);
        if (user == null) {
            // With no current user, the refresh is recorded as a failed fetch with time 0.
            updateLastWalletFetch(subscriptionId, 0);
            return;
        }

        try {
            String userToken = LocalConfig.getStringValue(context, "user_token");
            // The empty coroutine context sets no dispatcher, so resumeWith runs on whichever
            // thread resumes the call.
            walletApi.getWalletCoins(userToken, ElveZaServicev2.getUserId(user), ElveZaServicev2.getDeviceId(context, subscriptionId), subscriptionId, subscriptionId, "1", "android", false, new Continuation<Response<WalletCoin>>() {
                @NonNull
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(@NonNull Object result) {
                    // A failed call resumes with a Kotlin failure value instead of a Response;
                    // that lands here and records 0.
                    if (!(result instanceof Response)) {
                        updateLastWalletFetch(subscriptionId, 0);
                        return;
                    }
                    final Response<WalletCoin> response = (Response<WalletCoin>) result;
                    // A non-2xx HTTP status, or a success with no body, also counts as a failed
                    // fetch.
                    if (!response.isSuccessful()) {
                        updateLastWalletFetch(subscriptionId, 0);
                        return;
                    }
                    final WalletCoin walletCoin = response.body();
                    if (walletCoin == null) {
                        updateLastWalletFetch(subscriptionId, 0);
                        return;
                    }

                    // The coins are keyed by subscription id, so each subscription keeps its own
                    // balance. The fetch time is written only after the coins are saved.
                    String jsonWalletCoin = new Gson().toJson(walletCoin);
                    LocalConfig.putStringValue(context, subscriptionId + "-key_wallet_coin_details", jsonWalletCoin);
                    updateLastWalletFetch(subscriptionId, System.currentTimeMillis());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown directly by the call are logged and recorded as a failed fetch.
            Analytics.logException(e);
            updateLastWalletFetch(subscriptionId, 0);
        }
    }

    /**
     * Writes the last wallet fetch time for a subscription, where 0 marks a failed or skipped
     * fetch. An empty id writes nothing.
     */
    private void updateLastWalletFetch(String subscriptionId, long lastFetchTime) {
        if (!Utils.isNotEmpty(subscriptionId)) {
            return;
        }
        LocalConfig.putLongValue(context, subscriptionId + "-key_wallet_last_wallet_fetch_time", lastFetchTime);
    }

    /**
     * Replaces the stored current company with the refetched one only when the ids match, ignoring
     * case, and then posts CurrentCompanyUpdatedEvent. A refetch of any other company, or a null
     * or blank id, is dropped.
     */
    @Override
    public void onGetCompanySuccess(CompanyObject newCompany) {
        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        if (currentCompany != null && newCompany != null && newCompany.realmGet$companyId() != null && !newCompany.realmGet$companyId().trim().isEmpty() && newCompany.realmGet$companyId().equalsIgnoreCase(currentCompany.realmGet$companyId())) {
            CompanyObject.setCurrentCompany(context, newCompany);
            bus.post(EventBusEvents.CurrentCompanyUpdatedEvent.INSTANCE);
        }
    }

    /**
     * A failed refetch is ignored, and the stored company stays as it was.
     */
    @Override
    public void onGetCompanyFailure(String err, int errCode) {
    }

    @Override
    public void successGetCompanies(List<CompanyObject> companyObjectList) {
        CompanyObject company = CompanyObject.getCurrCompany(context);
        //keep the stored current company in step with the fetched list
        if(companyObjectList != null && company != null && company.realmGet$companyId() != null) {
            for (CompanyObject companyObject : companyObjectList) {
                // Ids are compared ignoring case. Each matching entry overwrites the stored
                // current company, so the last match wins.
                if (company.realmGet$companyId().equalsIgnoreCase(companyObject.realmGet$companyId())) {
                    CompanyObject.setCurrentCompany(context, companyObject);
                }
            }
        }

        // The fetched list replaces the stored company list even when the current company is not
        // in it. A null list is passed on as it is.
        CompanyObject.setUserCompanyList(context, companyObjectList);
    }

    @Override
    public void failureGetCompanies(final String err, final int errorCode) {

    }

    /**
     * Subscription company lists fetched for a COMPANY_ADD message are handed to CompanyObject to
     * update storage.
     */
    @Override
    public void onGetSubscriptionCompaniesSuccess(List<SubscriptionCompanies> subscriptionCompaniesList) {
        CompanyObject.updateSubscriptionCompanies(subscriptionCompaniesList, context);
    }

    @Override
    public void onGetSubscriptionCompaniesFailure(String errMsg, int errCode) {

    }
}

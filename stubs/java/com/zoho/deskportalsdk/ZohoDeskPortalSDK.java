// Stand-in for com.zoho.deskportalsdk.ZohoDeskPortalSDK (Zoho Desk portal SDK, vendor repository; not served).
// Keeps the app's keys and settings, signs the user in through the SDK's own profile request (answered by the
// in-memory server of DeskArchNetworkInterface, which also issues the access tokens in place of Zoho Accounts), and
// opens the stand-in's help screens (DeskHomeActivity: the user's tickets, new tickets). Desk push messages come only
// from Zoho's servers, so handleNotification finds none.
package com.zoho.deskportalsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.accounts.clientframework.IAMToken;
import com.zoho.accounts.clientframework.IAMTokenCallback;
import com.zoho.deskportalsdk.android.activity.DeskHomeActivity;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskUserDetailsResponse;
import com.zoho.deskportalsdk.android.model.PreFillTicketFiled;
import com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository;
import com.zoho.deskportalsdk.android.network.DeskArchNetworkInterface;
import com.zoho.deskportalsdk.android.network.DeskCallback;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZohoDeskPortalSDK {

    /** The Zoho data centre the portal lives in. */
    public enum DataCenter {
        US
    }

    private static ZohoDeskPortalSDK instance;

    private final Application application;
    private String pushToken;
    private boolean userSignedIn;
    private String accessToken;
    private String chatUserName;
    private List<PreFillTicketFiled> preFillTicketFields = new ArrayList<>();

    private ZohoDeskPortalSDK(Application application) {
        this.application = application;
    }

    public static synchronized ZohoDeskPortalSDK getInstance(Application application) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK(application);
        }
        return instance;
    }

    /** Stores the portal's org id and app key, and the settings the SDK screens use. */
    public void initDesk(long orgId, String appId, DataCenter dataCenter, DeskConfig deskConfig) {
        DeskFileHandler.getInstance(application).getAppKeys().edit()
                .putLong("deskOrgId", orgId)
                .putString("deskAppKey", appId)
                .putString("deskAppPackageName", application.getPackageName())
                .apply();
        DeskUtil.getInstance(application).setConfig(deskConfig);
    }

    /** Keeps the push token the portal would send ticket updates to. */
    public void enablePush(String pushToken) {
        this.pushToken = pushToken;
    }

    /** The theme the SDK screens use. */
    public void setThemeResource(int themeResource) {
        DeskUtil.getInstance(application).setThemeResource(themeResource);
    }

    public boolean isUserSignedIn() {
        return userSignedIn;
    }

    /**
     * Signs in the user userToken stands for (the app passes the email): the profile request is sent with an
     * access token for that user; callback hears the outcome, later, on the main thread.
     */
    public void setUserToken(String userToken, final DeskCallback.DeskSetUserCallback callback) {
        DeskUtil.getInstance(application).setAccountsUser(userToken);
        accessToken = null;
        DeskAPIBaseRepository.getInstance(application).getProfileInfo(new DeskCallback.DeskSetUserCallback() {
            @Override
            public void onUserSetSuccess() {
                userSignedIn = true;
                if (callback != null) {
                    callback.onUserSetSuccess();
                }
            }

            @Override
            public void onException(DeskCallback.DeskException e) {
                if (callback != null) {
                    callback.onException(e);
                }
            }
        });
    }

    /**
     * Fetches an access token for the accounts user (stand-in for Zoho Accounts): the in-memory server issues one
     * once per sign-in; without a user the fetch fails with no_user.
     */
    public void startOuthToken(IAMTokenCallback callback) {
        String user = DeskUtil.getInstance(application).getAccountsUser();
        if (user == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user);
            return;
        }
        callback.onTokenFetchInitiated();
        if (accessToken == null) {
            accessToken = DeskArchNetworkInterface.LocalServer.getInstance().issueToken(user);
        }
        callback.onTokenFetchComplete(new IAMToken(accessToken));
    }

    /** The name the portal knows the signed-in user by. */
    public void setChatUserName(DeskUserDetailsResponse.UserDetails userDetails) {
        this.chatUserName = userDetails.getName();
    }

    /** Values the new-ticket form starts with. */
    public void preFillTicketFields(List<PreFillTicketFiled> fields) {
        this.preFillTicketFields = fields == null ? new ArrayList<PreFillTicketFiled>() : new ArrayList<>(fields);
    }

    public List<PreFillTicketFiled> getPreFillTicketFields() {
        return preFillTicketFields;
    }

    public void startDeskHomeScreen(Activity activity) {
        start(activity, DeskHomeActivity.MODE_HOME, -1, null);
    }

    public void startTickets(Activity activity) {
        start(activity, DeskHomeActivity.MODE_TICKETS, -1, null);
    }

    public void startHelpCenter(Activity activity) {
        start(activity, DeskHomeActivity.MODE_HELP_CENTER, -1, null);
    }

    public void startKBSubCategory(Activity activity, long categoryId, String title) {
        start(activity, DeskHomeActivity.MODE_KB_CATEGORY, categoryId, title);
    }

    private void start(Activity activity, String mode, long categoryId, String title) {
        Intent intent = new Intent(activity, DeskHomeActivity.class);
        intent.putExtra(DeskHomeActivity.EXTRA_MODE, mode);
        intent.putExtra(DeskHomeActivity.EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(DeskHomeActivity.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    /** Signs the user out: forgets the user, its details and its tokens; callback hears success. */
    public void removeUser(DeskCallback.DeskRemoveUserCallback callback) {
        removeUserPrivate();
        if (callback != null) {
            callback.onUserRemoveSuccess();
        }
    }

    public void removeUserPrivate() {
        DeskUtil deskUtil = DeskUtil.getInstance(application);
        String user = deskUtil.getAccountsUser();
        if (user != null) {
            DeskArchNetworkInterface.LocalServer.getInstance().revokeTokens(user);
        }
        deskUtil.setAccountsUser(null);
        DeskFileHandler.getInstance(application).deleteUserPref();
        userSignedIn = false;
        accessToken = null;
        chatUserName = null;
    }

    /**
     * Shows a Desk push message; only Zoho's servers send those, and the stand-in has none, so no message is the
     * SDK's and nothing is shown.
     */
    public void handleNotification(Context context, Map<String, String> data, int notificationIcon) {
        DeskUtil.checkAndLogMessage("Not a Desk notification: " + (data == null ? "{}" : data.keySet()));
    }

    /** Reports an SDK screen event to the log. */
    public void checkAndTriggerEvent(ZDeskEvents.ScreenName screenName, ZDeskEvents.Event event,
                                     ZDeskEvents.SourceOfTheEvent source, ZDeskEvents.ActionName actionName,
                                     String entityType, String entityName) {
        DeskUtil.checkAndLogMessage("Event " + event + " on " + screenName + " from " + source + ": " + actionName
                + (entityType == null ? "" : " " + entityType + "=" + entityName));
    }
}

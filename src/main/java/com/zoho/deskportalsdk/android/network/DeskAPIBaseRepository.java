/*
 * Resolves a portal key and, when a user is signed in, an OAuth token before running a
 * caller-supplied DeskNetworkCall, which then issues its own request or reports an error.
 * getConfigData returns one of three results: a cached key, an unexecuted Retrofit config call, or
 * a no-network error model. sendAPI and sendAPIWithoutAuthorisation branch on that type, enqueue
 * the config call when needed, cache its response through the file handler and pass control to
 * sendAPIWithOAuth, which fills the call's portal id, token or error before invoking run. Static
 * context, network interface and file handler are shared state set by the first getInstance call,
 * and config failures wipe the in-memory database and stored keys.
 */
package com.zoho.deskportalsdk.android.network;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.accounts.clientframework.IAMToken;
import com.zoho.accounts.clientframework.IAMTokenCallback;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.model.DeskUserDetailsResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance owns one in-memory database, while the static members below are filled only inside
 * getInstance, so every method that touches them assumes getInstance has already run.
 */
public class DeskAPIBaseRepository {
    private static DeskAPIBaseRepository instance = null;
    public static Context mContext;
    public static DeskArchNetworkInterface mNetworkInterface;
    public static DeskFileHandler fileHandler;

    /**
     * Lazy singleton: only the first call stores the context and builds the file handler and
     * network interface; later calls ignore their context argument and return the same instance.
     */
    public static DeskAPIBaseRepository getInstance(Context context) {
        if (instance == null) {
            mContext = context;
            instance = new DeskAPIBaseRepository(context);
            fileHandler = DeskFileHandler.getInstance(mContext);
            mNetworkInterface = DeskArchNetworkInterface.Factory.create();
        }
        return instance;
    }

    /**
     * The constructor only opens the in-memory database; the static context, file handler and
     * network interface used elsewhere are set by getInstance, not here.
     */
    public DeskAPIBaseRepository(Context context) {
        mDeskPortalSDKDB = DeskPortalSDKDatabase.getInMemoryDatabase(context);
    }

    public DeskPortalSDKDatabase mDeskPortalSDKDB;

    /**
     * Returns the stored portal key if available. Otherwise returns the config API call built from the stored app key
     * and org id, or an error model when there is no network connection.
     *
     * @return Object, which could be an API call, the portal key, or an error model.
     */
    public Object getConfigData() {
        // A non-empty stored key short-circuits the config request, so after a config response has
        // been cached, later requests go straight to token handling.
        if (!TextUtils.isEmpty(DeskFileHandler.getDeskKey())) {
            return DeskFileHandler.getDeskKey();
        } else {
            String portalKey;
            long orgId;
            SharedPreferences sharedPrefs = fileHandler.getAppKeys();
            portalKey = sharedPrefs.getString("deskAppKey", "");
            sharedPrefs.getString("deskAppPackageName", "");
            // A missing org id defaults to -1 and is still sent, e.g. configParams gets "orgId" ->
            // "-1".
            orgId = sharedPrefs.getLong("deskOrgId", -1L);

            Map<String, String> configParams = new HashMap<>();
            configParams.put("appId", portalKey);
            configParams.put("orgId", orgId + "");
            configParams.put("ostype", "android");
            // Identifies the host application to the config endpoint by its package name.
            configParams.put("bundleName", mContext.getPackageName());

            // Offline, the method returns error code 101 instead of a call, which is why callers
            // must handle three result types.
            if (!DeskUtil.isConnectedToNetwork(mContext)) {
                DeskUtil.checkAndLogMessage("noNetworkConnection");
                return new DeskErrorModel(101, "noNetworkConnection");
            }

            // The call is returned unexecuted; callers enqueue it and handle its response
            // themselves.
            return mNetworkInterface.getConfig(configParams);
        }
    }

    /**
     * Sends the call after obtaining the portal key (if not already available); a missing sign-in is not treated as an error.
     */
    public void sendAPIWithoutAuthorisation(DeskNetworkCall networkCall) {
        // The branch order handles error, key and call results; any other type leaves the network
        // call never run.
        Object configData = getConfigData();
        if (configData instanceof DeskErrorModel) {
            networkCall.setErrorModel((DeskErrorModel) configData);
            networkCall.run();
        } else if (configData instanceof String) {
            sendAPIWithOAuth((String) configData, networkCall, false);
        } else if (configData instanceof Call<?>) {
            // Connectivity is checked again just before enqueueing; when offline, the call runs
            // with error 101 and no portal id set.
            if (!DeskUtil.isConnectedToNetwork(mContext)) {
                networkCall.setErrorModel(new DeskErrorModel(101, "noNetworkConnection"));
                networkCall.run();
                return;
            }
            ((Call<DeskConfigResponse>) configData).enqueue(new Callback<DeskConfigResponse>() {
                @Override
                public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                    if (response.body() != null) {
                        // Caching the response lets the next getConfigData return the stored key
                        // without another config request.
                        fileHandler.setDeskKey(response.body());
                        sendAPIWithOAuth(response.body().getAppSecretId(), networkCall, false);
                    } else {
                        // Error 102 starts with an empty message and takes the error body text
                        // when it can be read; a read failure keeps the empty message.
                        DeskErrorModel errorModel = new DeskErrorModel(102, "");
                        if (response.errorBody() != null) {
                            try {
                                errorModel = new DeskErrorModel(102, response.errorBody().string());
                            } catch (IOException ignore) {
                            }
                        }
                        // Besides logging, this clears the database and stored keys before the
                        // caller is told about the failure.
                        checkAndLogInitAPIErrorMessage(response.errorBody());
                        networkCall.setErrorModel(errorModel);
                        networkCall.run();
                    }
                }

                @Override
                public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                    // A transport failure also wipes cached data and keys, then reports code 102
                    // with the throwable's message.
                    clearDataOnInitError();
                    DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                    networkCall.setErrorModel(errorModel);
                    networkCall.run();
                    DeskUtil.checkAndLogMessage(t.getMessage());
                }
            });
        }
    }

    /**
     * Send API after obtaining portalKey (if not already available) and token.
     */
    public void sendAPI(DeskNetworkCall runnable) {
        // Unlike sendAPIWithoutAuthorisation, this path does not re-check connectivity before
        // enqueueing, and both config failure cases use the fixed message "Not a Valid
        // Application".
        Object configData = getConfigData();
        if (configData instanceof String) {
            sendAPIWithOAuth((String) configData, runnable, true);
        } else if (configData instanceof Call<?>) {
            ((Call<DeskConfigResponse>) configData).enqueue(new Callback<DeskConfigResponse>() {
                @Override
                public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                    if (response.body() != null) {
                        fileHandler.setDeskKey(response.body());
                        // Passing true makes a missing or failed token fetch an error for the call
                        // rather than an anonymous request.
                        sendAPIWithOAuth(response.body().getAppSecretId(), runnable, true);
                    } else {
                        DeskErrorModel errorModel = new DeskErrorModel(102, "Not a Valid Application");
                        checkAndLogInitAPIErrorMessage(response.errorBody());
                        runnable.setErrorModel(errorModel);
                        runnable.run();
                    }
                }

                @Override
                public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                    clearDataOnInitError();
                    DeskErrorModel errorModel = new DeskErrorModel(102, "Not a Valid Application");
                    DeskUtil.checkAndLogMessage(t.getMessage());
                    runnable.setErrorModel(errorModel);
                    runnable.run();
                }
            });
        } else if (configData instanceof DeskErrorModel) {
            // Offline case from getConfigData: the call runs with error 101 and no portal id.
            runnable.setErrorModel((DeskErrorModel) configData);
            runnable.run();
        }
    }

    /**
     * Run the DeskNetworkCall with app key and, if a user is signed in, an auth token.
     *
     * @param appKey         portal key
     * @param runnable       custom {@code Runnable}
     * @param isAuthRequired {@code boolean}, whether a missing token is reported as an error
     */
    private void sendAPIWithOAuth(final String appKey, final DeskNetworkCall runnable, boolean isAuthRequired) {
        // The SDK singleton is looked up from the application context, so mContext must be set by
        // getInstance first.
        ZohoDeskPortalSDK deskPortalSDK = ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext());
        // A token is fetched only when either sign-in check passes; otherwise the call runs at
        // once without a token.
        if (deskPortalSDK.isUserSignedIn() || DeskUtil.getInstance(mContext).isAccountsUserSet()) {
            IAMTokenCallback iamTokenCallback = new IAMTokenCallback() {
                @Override
                public void onTokenFetchInitiated() {
                }

                @Override
                public void onTokenFetchComplete(IAMToken iamToken) {
                    // Only a non-empty token leads to run; with a null or empty token this
                    // callback returns without running the call.
                    if (iamToken != null && !TextUtils.isEmpty(iamToken.getToken())) {
                        runnable.setPortalId(appKey);
                        // The token field holds the full Authorization value, e.g. token "abc"
                        // becomes "Zoho-oauthtoken abc".
                        runnable.setOAuthtoken("Zoho-oauthtoken " + iamToken.getToken());
                        runnable.run();
                    }
                }

                @Override
                public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                    // When authorisation is optional, a failed token fetch still runs the call
                    // with the portal id and no token, so the request goes out unauthenticated.
                    if (isAuthRequired) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, "Not a Valid User");
                        runnable.setErrorModel(errorModel);
                    }
                    runnable.setPortalId(appKey);
                    DeskUtil.checkAndLogMessage(iamErrorCodes.getDescription());
                    runnable.run();
                }
            };
            deskPortalSDK.startOuthToken(iamTokenCallback);
        } else {
            // No signed-in user: the required case marks "Not a Valid User", but the portal id is
            // still set and run still invoked so the subclass can report the error.
            if (isAuthRequired) {
                DeskErrorModel errorModel = new DeskErrorModel(102, "Not a Valid User");
                runnable.setErrorModel(errorModel);
            }
            runnable.setPortalId(appKey);
            runnable.run();
        }
    }

    /**
     * Fetches the signed-in user's profile, stores it on success, and removes the user on any
     * failure response or transport error.
     */
    public void getProfileInfo(DeskCallback.DeskSetUserCallback profileCallBack) {
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                // super.run puts portalId into options and may set error 101, so it must come
                // before the error check below.
                super.run();
                // Added to the profile request's query options on every run.
                options.put("isAutoProvision", String.valueOf(true));
                if (getErrorModel() != null) {
                    DeskUtil.checkAndLogMessage(getErrorModel().getErrorMsg());
                    profileCallBack.onException(new DeskCallback.DeskException(getErrorModel().getErrorMsg()));

                } else {
                    // Uses the options map, including portalId, and the prefixed OAuth header
                    // value set by sendAPIWithOAuth.
                    mNetworkInterface.getProfileInfo(options, oAuthToken).enqueue(new Callback<DeskUserDetailsResponse>() {
                        @Override
                        public void onResponse(Call<DeskUserDetailsResponse> call, Response<DeskUserDetailsResponse> response) {
                            // An error body means the server rejected the user; its text becomes
                            // the exception message, or stays unset if it cannot be read.
                            if (response.errorBody() != null) {
                                DeskCallback.DeskException exception = new DeskCallback.DeskException();
                                try {
                                    exception.setMessage(response.errorBody().string());
                                } catch (IOException ignore) {
                                }
                                DeskUtil.checkAndLogMessage("Invalid user");
                                profileCallBack.onException(exception);
                                ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).removeUserPrivate();
                            } else if (response.body() != null && response.body().getUserDetails() != null) {
                                fileHandler.setUserPref(response.body().getUserDetails());
                                ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).setChatUserName(response.body().getUserDetails());
                                profileCallBack.onUserSetSuccess();
                            } else if (response.body() != null) {
                                DeskCallback.DeskException exception = new DeskCallback.DeskException(response.body().getMessage());
                                DeskUtil.checkAndLogMessage("Invalid user " + response.body().getMessage());
                                profileCallBack.onException(exception);
                                ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).removeUserPrivate();
                            }
                        }

                        @Override
                        public void onFailure(Call<DeskUserDetailsResponse> call, Throwable t) {
                            // Transport failures use a fixed message and also sign the user out
                            // through removeUserPrivate.
                            DeskCallback.DeskException exception = new DeskCallback.DeskException("Not a Valid user");
                            DeskUtil.checkAndLogMessage("Invalid user");
                            profileCallBack.onException(exception);
                            ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).removeUserPrivate();
                        }
                    });
                }
            }
        });
    }

    /**
     * Clears cached data and stored keys, then logs the error message from the init API call.
     *
     * @param errBody Error body from the API call.
     */
    public void checkAndLogInitAPIErrorMessage(ResponseBody errBody) {
        // Clearing happens first, so data is reset even when the body is null or unreadable.
        clearDataOnInitError();
        if (errBody != null) {
            try {
                DeskUtil.checkAndLogMessage(errBody.string());
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * Deletes cached database data and stored keys.
     */
    public void clearDataOnInitError() {
        // Used on every config failure path so the next request starts from an empty database and
        // no stored keys.
        mDeskPortalSDKDB.deleteAllData();
        fileHandler.deleteKeys();
    }

    /**
     * {@code abstract class} managing network calls. Implements {@code Runnable}. Stores query parameters to be passed in the API call in {@code options}.
     */
    public abstract class DeskNetworkCall implements Runnable {
        /**
         * Query parameters for the request; run adds portalId, and subclasses add their own
         * entries.
         */
        public HashMap<String, String> options = new HashMap<>();
        /**
         * oAuthToken holds the full header value including its prefix; appSecretId holds the
         * portal key given to setPortalId.
         */
        public String oAuthToken, appSecretId;
        public DeskErrorModel errorModel;

        /**
         * Despite its name, this setter stores the portal key into appSecretId, which run later
         * copies to the portalId option.
         */
        public void setPortalId(String appSecretId) {
            this.appSecretId = appSecretId;
        }

        public void setOAuthtoken(String oAuthToken) {
            this.oAuthToken = oAuthToken;
        }

        public void setErrorModel(DeskErrorModel errorModel) {
            this.errorModel = errorModel;
        }

        public DeskErrorModel getErrorModel() {
            return errorModel;
        }

        /**
         * Subclasses call this first so portalId is in options and offline status is reflected in
         * the error model before they decide what to do.
         */
        @Override
        public void run() {
            options.put("portalId", appSecretId);
            if (!DeskUtil.isConnectedToNetwork(mContext)) {
                // Going offline overwrites any earlier error, e.g. "Not a Valid User" becomes code
                // 101.
                errorModel = new DeskErrorModel(101, "noNetworkConnection");
            }
        }
    }

    /**
     * Downloads one attachment: callback writes the body to a file and publishes a path-to-id map
     * through LiveData; the three setters must be called before run or the callback uses them.
     */
    public abstract class DeskAttachmentNetworkCall extends DeskNetworkCall {
        private MutableLiveData<DeskModelWrapper<HashMap>> attachmentResponse;
        private DeskAttachmentResponse attachment;
        private HashMap<String, String> hashMap = new HashMap<>();
        private DeskModelWrapper<HashMap> attachmentResponseWrapper;

        public void setAttachment(DeskAttachmentResponse attachment) {
            this.attachment = attachment;
        }

        public void setAttachmentResponse(MutableLiveData attachmentResponse) {
            this.attachmentResponse = attachmentResponse;
        }

        public void setAttachmentResponseWrapper(DeskModelWrapper<HashMap> modelWrapper) {
            this.attachmentResponseWrapper = modelWrapper;
        }

        /**
         * Passed to an attachment download call; every outcome is delivered through
         * attachmentResponse using the same wrapper object.
         */
        public Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error body produces code 102 with the body text, and the method returns
                // before any file is written.
                if (response.errorBody() != null) {
                    DeskErrorModel errorModel = new DeskErrorModel(102, "");
                    try {
                        errorModel.setErrorMsg(response.errorBody().string());
                    } catch (IOException ignore) {
                    }
                    attachmentResponseWrapper.setErrorModel(errorModel);
                    attachmentResponse.setValue(attachmentResponseWrapper);
                    return;
                }
                if (response.body() != null) {
                    // The file is written only for a non-null body, but the path below is
                    // published either way.
                    fileHandler.writeFile(fileHandler.getAttachmentFileName(attachment.getId(), attachment.getName()), response.body());
                }

                String path = fileHandler.getAttachmentPath(attachment.getId(), attachment.getName());
                // The map is a field, so repeated responses on the same instance accumulate
                // entries keyed by file path.
                hashMap.put(path, attachment.getId());
                attachmentResponseWrapper.setData(hashMap);
                attachmentResponse.setValue(attachmentResponseWrapper);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures become code 102 with the throwable's message.
                DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                attachmentResponseWrapper.setErrorModel(errorModel);
                attachmentResponse.setValue(attachmentResponseWrapper);
            }
        };

        @Override
        public void run() {
            super.run();
            // postValue is used because run may be invoked from a callback thread, whereas the
            // Retrofit callback above uses setValue, relying on Retrofit delivering results on the
            // Android main thread.
            if (getErrorModel() != null) {
                attachmentResponseWrapper.setErrorModel(getErrorModel());
                attachmentResponse.postValue(attachmentResponseWrapper);
            }
        }
    }
}

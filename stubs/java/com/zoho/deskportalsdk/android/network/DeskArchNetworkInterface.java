// Stand-in for com.zoho.deskportalsdk.android.network.DeskArchNetworkInterface (Zoho Desk portal SDK, vendor
// repository; not served). The vendor's portal and accounts servers can't be reached, so Factory.create() hands out
// an in-memory server: it answers the config request for an app key, issues access tokens for the users the SDK
// signs in, and answers the profile request for a valid token. Calls are delivered on the main thread, as Retrofit
// does on Android.
package com.zoho.deskportalsdk.android.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zoho.deskportalsdk.android.model.DeskUserDetailsResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface DeskArchNetworkInterface {

    /** The portal configuration for the app key in params ("appId", "orgId", "ostype", "bundleName"). */
    Call<DeskConfigResponse> getConfig(Map<String, String> params);

    /** The signed-in user's profile; options carry "portalId", authorization is "Zoho-oauthtoken <token>". */
    Call<DeskUserDetailsResponse> getProfileInfo(Map<String, String> options, String authorization);

    class Factory {
        public static DeskArchNetworkInterface create() {
            return LocalServer.getInstance();
        }
    }

    /** The in-memory portal and accounts server. */
    class LocalServer implements DeskArchNetworkInterface {
        private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        private static final String TOKEN_PREFIX = "Zoho-oauthtoken ";
        private static LocalServer instance;

        /** Issued access token to the email of the user it was issued for. */
        private final Map<String, String> tokens = new HashMap<>();

        public static synchronized LocalServer getInstance() {
            if (instance == null) {
                instance = new LocalServer();
            }
            return instance;
        }

        /** Issues a new access token for the user with this email. */
        public synchronized String issueToken(String email) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, email);
            return token;
        }

        /** Makes every token issued for email invalid. */
        public synchronized void revokeTokens(String email) {
            tokens.values().removeIf(value -> value.equals(email));
        }

        @Override
        public synchronized Call<DeskConfigResponse> getConfig(Map<String, String> params) {
            String appId = params.get("appId");
            String orgId = params.get("orgId");
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(orgId) || "-1".equals(orgId)) {
                return new LocalCall<>(Response.<DeskConfigResponse>error(400,
                        ResponseBody.create(JSON, "{\"message\":\"Not a Valid Application\"}")));
            }
            // The portal of this server is known by the app key itself.
            return new LocalCall<>(Response.success(new DeskConfigResponse(appId)));
        }

        @Override
        public synchronized Call<DeskUserDetailsResponse> getProfileInfo(Map<String, String> options, String authorization) {
            if (TextUtils.isEmpty(options.get("portalId"))) {
                return new LocalCall<>(Response.<DeskUserDetailsResponse>error(400,
                        ResponseBody.create(JSON, "{\"message\":\"Not a Valid Application\"}")));
            }
            String email = null;
            if (authorization != null && authorization.startsWith(TOKEN_PREFIX)) {
                email = tokens.get(authorization.substring(TOKEN_PREFIX.length()));
            }
            if (email == null) {
                return new LocalCall<>(Response.<DeskUserDetailsResponse>error(401,
                        ResponseBody.create(JSON, "{\"message\":\"Invalid OAuth token\"}")));
            }
            DeskUserDetailsResponse.UserDetails details = new DeskUserDetailsResponse.UserDetails(email, email);
            return new LocalCall<>(Response.success(new DeskUserDetailsResponse(details, null)));
        }
    }

    /** A call whose response is already known. */
    class LocalCall<T> implements Call<T> {
        private final Response<T> response;
        private boolean executed;
        private boolean canceled;

        LocalCall(Response<T> response) {
            this.response = response;
        }

        @Override
        public Response<T> execute() throws IOException {
            markExecuted();
            if (canceled) {
                throw new IOException("Canceled");
            }
            return response;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            markExecuted();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (canceled) {
                    callback.onFailure(LocalCall.this, new IOException("Canceled"));
                } else {
                    callback.onResponse(LocalCall.this, response);
                }
            });
        }

        private synchronized void markExecuted() {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new LocalCall<>(response);
        }

        @Override
        public Request request() {
            return new Request.Builder().url("http://localhost/").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}

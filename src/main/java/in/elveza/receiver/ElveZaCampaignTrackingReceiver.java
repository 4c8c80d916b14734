/*
 * Fetches the Play install referrer on a background thread, parses it as a URL query string and
 * saves the UTM fields to LocalConfig. getCampaignTrackingData builds the client and starts the
 * connection on the executor. The setup callback reads the referrer or records an error text, then
 * ends the connection. Every LocalConfig write is posted to the main looper, and
 * getHashMapFromQuery does the parsing, falling back to replacer when percent-decoding fails.
 */
package in.elveza.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;

import in.elveza.analytics.Analytics;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ElveZaCampaignTrackingReceiver {

    private final Context context;
    /**
     * One thread is shared by all instances, so overlapping requests run one after another.
     */
    private static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    public ElveZaCampaignTrackingReceiver(final Context context) {
        this.context = context;
    }

    public void getCampaignTrackingData() {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        backgroundExecutor.execute(() -> getInstallReferrerFromClient(referrerClient));
    }

    private void getInstallReferrerFromClient(InstallReferrerClient referrerClient) {
        // The try covers only errors thrown while starting the connection; the callback runs
        // later, outside it.
        try {
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.
                            try {
                                // The referrer is a query string such as
                                // "utm_source=google&utm_medium=cpc", which storeReferralData
                                // parses.
                                ReferrerDetails receiver = referrerClient.getInstallReferrer();
                                String result = receiver.getInstallReferrer();
                                storeReferralData(context, result);

                            } catch (RemoteException e) {
                                // A RemoteException here stores nothing.
                                e.printStackTrace();
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // Error texts go into utm_term; other response codes, such as a
                            // developer error, store nothing.
                            storeReferralDataError(context, "Google Play API not available");
                            // API not available on the current Play Store app.
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            storeReferralDataError(context, "Google Play Service not available");
                            // Connection couldn't be established.
                            break;
                    }
                    // Runs for every response code, including ones the switch does not list.
                    referrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (Exception e) {
            Analytics.logException(e);
            e.printStackTrace();
        }
    }

    public void storeReferralDataError(final Context context, final String referrer) {
        // Posting to the main looper keeps every LocalConfig write on the main thread, even when
        // called from a background thread.
        new Handler(Looper.getMainLooper()).post(() -> LocalConfig.putStringValue(context, "utm_term", referrer));
    }

    public void storeReferralData(final Context context, final String referrer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A null referrer writes nothing; a key missing from the query passes null to
            // putStringValue.
            if (referrer != null) {
                Map<String, String> query_pairs = getHashMapFromQuery(referrer);

                LocalConfig.putStringValue(context, "utm_source", query_pairs.get("utm_source"));
                LocalConfig.putStringValue(context, "utm_medium", query_pairs.get("utm_medium"));
                LocalConfig.putStringValue(context, "utm_term", query_pairs.get("utm_term"));
                LocalConfig.putStringValue(context, "utm_content", query_pairs.get("utm_content"));
                LocalConfig.putStringValue(context, "utm_campaign", query_pairs.get("utm_campaign"));
                // partner_code copies utm_campaign, and referral_keyword copies utm_term.
                LocalConfig.putStringValue(context, "partner_code", query_pairs.get("utm_campaign"));
                LocalConfig.putStringValue(context, "referral_keyword", query_pairs.get("utm_term"));

                // reference_code is set from utm_medium only when utm_source equals "reference",
                // ignoring case.
                if ("reference".equalsIgnoreCase(query_pairs.get("utm_source"))) {
                    LocalConfig.putStringValue(context, "reference_code", query_pairs.get("utm_medium"));
                }
                Ln.d("Partner Code: " + query_pairs.get("utm_campaign"));
                Ln.d("Search Term: " + query_pairs.get("utm_term"));
            }
        });
    }

    /**
     * Splits on "&" and then at the first "=" of each pair, so "a=b=c" yields key "a" with value
     * "b=c". Pairs without "=" are skipped, a repeated key keeps its last value, and LinkedHashMap
     * keeps input order. A null query throws.
     */
    public static Map<String, String> getHashMapFromQuery(String query) {

        Map<String, String> query_pairs = new LinkedHashMap<>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx != -1) {
                try {
                    // URLDecoder rejects malformed escapes such as a trailing "%", so "off=50%"
                    // lands in the fallback below.
                    query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                }catch (Exception ex){
                    try {
                        String key = URLDecoder.decode(replacer(pair.substring(0, idx)), "UTF-8");
                        String value = URLDecoder.decode(replacer(pair.substring(idx+1)) ,"UTF-8");
                        query_pairs.put(key, value);
                    } catch (Exception e) {
                        // If the fallback also fails, the pair is dropped and the first exception
                        // is logged along with the query and the pair.
                        Analytics.log("Error throwing query");
                        Analytics.log(query);
                        Analytics.log("Error throwing pair");
                        Analytics.log(pair);
                        Analytics.logException(ex);
                    }

                }

            }
        }
        return query_pairs;
    }

    /**
     * Deletes every "+" and "%" before decoding, so escapes are lost rather than decoded:
     * "10%25+off" becomes "1025off". Any error is logged and the text as processed so far is
     * returned.
     */
    private static String replacer(String data){

        try {
            data = data.replaceAll("\\+","");

            data = data.replaceAll("%","");

            data = URLDecoder.decode(data, "utf-8");
        }catch (Exception e){
            Analytics.logException(e);
        }
        return data;
    }
}

/*
 * Opens and manages per-company encrypted Realm databases. getRealmConfig builds one configuration
 * per company id from a key returned by KeystoreUtils and caches it in a static map. getRealm and
 * getCurrentRealm open instances from that config, the latter for the current company, and callers
 * release them with close. compact shrinks each user company's file in a background task at night.
 * removeCompany hands deletion to a helper using the injected context.
 */
package in.elveza.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norritro.androidcore.util.Ln;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.analytics.Analytics;
import in.elveza.framework.ElveZaApplication;
import in.elveza.framework.Injector;
import in.elveza.interfaces.ClearDataCallBack;
import in.elveza.pojo.CompanyObject;
import in.elveza.realm.Migration;
import in.elveza.utils.helpers.RealmUtilsHelperKt;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

/**
 * Utility for getting the realm database setup
 */

public class RealmUtils {

    /**
     * Shared by all threads; getRealmConfig is synchronized so each company's config is built and
     * cached once.
     */
    private static final Map<String, RealmConfiguration> configByCompany = new HashMap<>();

    @Inject
    public Context context;

    /**
     * Fills the injected context field that removeCompany needs.
     */
    public RealmUtils() {
        Injector.getComponent().inject(this);
    }

    /**
     * Initializes realm library with application context
     *
     * @param context Context of Component invoking the function
     */
    public static void init(Context context) {
        // Must run before any Realm is opened.
        Realm.init(context);
        Ln.setLoggingLevel(Log.WARN);
    }

    /**
     * Returns the cached config, or builds one only if a key is available. A null key leaves
     * nothing cached, so this call returns null and later calls try again.
     */
    public static synchronized RealmConfiguration getRealmConfig(Context context, String cid) {
        RealmConfiguration config = configByCompany.get(cid);
        if (config == null) {
            byte[] encryptionKey = KeystoreUtils.getEncryptionKey(context, cid);
            if (encryptionKey != null) {
                // The file is named after the company id, so each company gets its own encrypted
                // database. The schema version and Migration upgrade older files when they are
                // opened, and writes are allowed on the main thread.
                config = new RealmConfiguration.Builder()
                        .name(cid)
                        .schemaVersion(180L)
                        .migration(new Migration())
                        .encryptionKey(encryptionKey)
                        .allowWritesOnUiThread(true)
                        .build();
                configByCompany.put(cid, config);
                // Hands the new config to the plugin initializer, once per company.
                FlipperInitializer.INSTANCE.addRealmPlugin(config, context);
            }
        }
        return config;
    }

    /**
     * Creates new instance of realm database with configuration parameters
     *
     * @return Returns Realm instance to the caller
     */
    public static synchronized Realm getRealm(String cid) {
        // Get a Realm instance for this company
        return Realm.getInstance(getRealmConfig(ElveZaApplication.getInstance().getApplicationContext(), cid));
    }

    /**
     * Returns null when there is no context or no current company, logging the cause. The
     * missing-company case also resets the app to the company picker.
     */
    public static Realm getCurrentRealm() {
        Context context = ElveZaApplication.getInstance().getApplicationContext();
        if (context == null) {
            Analytics.logException(new Throwable("Context is null while trying to get the realm"));
            return null;
        }
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null && companyObject.realmGet$companyId() != null) {
            return getRealm(companyObject.realmGet$companyId());
        } else {
            Analytics.logException(new Throwable("Current company is null while trying to get the realm"));
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return null;
        }
    }

    public static void close(Realm realm) {
        close(realm, true);
    }

    /**
     * Ignores null or already closed instances, and by default removes change listeners before
     * closing.
     */
    public static void close(Realm realm, boolean removeChangeListeners) {
        if (realm != null && !realm.isClosed()) {
            if (removeChangeListeners) {
                realm.removeAllChangeListeners();
            }
            realm.close();
        }
    }

    public void removeCompany(final String companyId, final boolean routeToCompanyScreen, ClearDataCallBack callBack) {
        RealmUtilsHelperKt.removeCompany(context, companyId, routeToCompanyScreen, callBack);
    }

    public static void compact(final Context context) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {

                LocalDateTime time = new LocalDateTime();
                // Runs only when the hour is 3 or 4, since 2 < h < 5.
                if (2 < time.getHourOfDay() && time.getHourOfDay() < 5) {
                    List<CompanyObject> userCompanyList = CompanyObject.getUserCompanyList(context);
                    for (CompanyObject companyObject : userCompanyList) {
                        if (companyObject != null) {
                            RealmConfiguration realmConfiguration = getRealmConfig(context, companyObject.realmGet$companyId());
                            if (realmConfiguration != null) {
                                // Each company is compacted inside its own try, so a failure is
                                // logged and the loop moves on to the next company.
                                try {
                                    boolean status = Realm.compactRealm(realmConfiguration);
                                    Ln.d("Realm Compact: " + companyObject.realmGet$companyId() + " : " + status);
                                } catch (Exception e) {
                                    Analytics.logException(e);
                                    Ln.d("Exception in realm compact");
                                }
                            }
                        }
                    }
                }
                return null;
            }
        }.execute();
    }
}

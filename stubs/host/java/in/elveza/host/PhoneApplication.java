// Stand-in for the parts of a phone's app start that Robolectric leaves out: the phone's key store
// (PhoneKeyStore), its ANDROID_ID (a random 64-bit number set at first boot), a new process (the app's singletons start empty, the process has its name), and the content providers that Android installs from the manifest (Firebase's and
// androidx.startup's initialisers among them) before it calls Application.onCreate (robolectric issue
// 8461). robolectric.properties names this class, so the tests and the start command run the app's own
// ElveZaApplication after these steps.
package in.elveza.host;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import in.elveza.framework.ElveZaApplication;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Comparator;

public class PhoneApplication extends ElveZaApplication {

    @Override
    public void onCreate() {
        PhoneKeyStore.install();
        if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new SecureRandom().nextLong()));
        }
        freshProcess();
        // Android names the main process after the package; Robolectric leaves it empty, and WorkManager
        // then takes the app for a secondary process and runs no work.
        getApplicationInfo().processName = getPackageName();
        installContentProviders();
        super.onCreate();
    }

    /** The app's process-wide singletons, which a phone starts empty in each new process. */
    private static final String[][] PROCESS_STATICS = {
            {"in.elveza.framework.Injector", "component"},
            {"com.norritro.androidcore.config.LocalConfig", "SHARED_PREFERENCE_INSTANCE"},
            {"com.norritro.androidcore.config.LocalConfig", "ENCRYPTED_SHARED_PREFERENCE_INSTANCE"},
            {"in.elveza.utils.AppDatabase", "INSTANCE"},
            {"in.elveza.utils.AppDatabase", "DATA_BASE_NAME"},
            {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
            {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
    };

    /** The Realm stand-in's in-memory files: each test is a fresh install, whose data folder starts empty. */
    private static final String[][] INSTALL_STORES = {
            {"io.realm.RealmStore", "STORES"},
            {"io.realm.BaseRealm", "CACHED"},
    };

    /** A phone starts each app process with fresh statics; Robolectric keeps them from test to test. */
    private static void freshProcess() {
        try {
            for (String[] singleton : PROCESS_STATICS) {
                java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            for (String[] store : INSTALL_STORES) {
                java.lang.reflect.Field field = Class.forName(store[0]).getDeclaredField(store[1]);
                field.setAccessible(true);
                java.util.Map<?, ?> files = (java.util.Map<?, ?>) field.get(null);
                synchronized (files) {
                    files.clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not reset the app's singletons", e);
        }
    }

    private void installContentProviders() {
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            if (providers == null) {
                return;
            }
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("could not install the manifest's content providers", e);
        }
    }
}

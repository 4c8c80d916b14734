// Stand-in for the parts of a phone's app start that Robolectric leaves out: the phone's key store
// (PhoneKeyStore), and the content providers that Android installs from the manifest (Firebase's and
// androidx.startup's initialisers among them) before it calls Application.onCreate (robolectric issue
// 8461). robolectric.properties names this class, so the tests and the start command run the app's own
// ElveZaApplication after these steps.
package in.elveza.host;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import in.elveza.framework.ElveZaApplication;

import java.util.Arrays;
import java.util.Comparator;

public class PhoneApplication extends ElveZaApplication {

    @Override
    public void onCreate() {
        PhoneKeyStore.install();
        freshProcess();
        installContentProviders();
        super.onCreate();
    }

    /** A phone starts each app process with fresh statics; Robolectric keeps them from test to test. */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field component = in.elveza.framework.Injector.class.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not reset the app's component", e);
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

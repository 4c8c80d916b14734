/*
 * Checks install attribution end to end under Robolectric. playStoreInstalledFrom registers a fake
 * store package with the install-referrer service and routes that service's bind intent to an
 * in-process binder that returns the given referrer string. The test launches the app's launcher
 * activity, waits until the partner code lands in LocalConfig, and checks the decoded UTM values.
 * It then opens a synced company and the main screen, waits for the partner_code_updated flag, and
 * asserts that the server logged a successful PUT to /user/partner. The server is started once per
 * class in serve, so the test depends on that @BeforeClass step having run.
 */
package in.elveza.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.activity.MainActivity;
import in.elveza.activity.SplashScreen;
import in.elveza.host.PhoneHost;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On a fresh install the launcher stores the Play install referrer's UTM values and partner code, and the
 * main screen sends them to the server once the user has signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallAttributionTest {
    /**
     * Started once for the class and shared by its tests; its log is read to find the partner-code
     * upload.
     */
    private static StubServer server;
    private static final String PLAY_STORE = "com.android.vending";
    private final Application context = RuntimeEnvironment.getApplication();

    /** The phone's Play Store, which answers the install-referrer service with the link the app was installed from. */
    private void playStoreInstalledFrom(String referrer) {
        // The component the bind intent names; its class name also becomes the ServiceInfo's name,
        // so the package manager lists the service under the store's package.
        ComponentName service = new ComponentName(PLAY_STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = PLAY_STORE;
        playStore.setLongVersionCode(80837300);
        playStore.applicationInfo = new ApplicationInfo();
        playStore.applicationInfo.packageName = PLAY_STORE;
        ServiceInfo info = new ServiceInfo();
        info.packageName = PLAY_STORE;
        info.name = service.getClassName();
        info.applicationInfo = playStore.applicationInfo;
        playStore.services = new ServiceInfo[]{info};
        // Installing the package lets the app find the store and its service through the shadow
        // package manager before it binds.
        shadowOf(context.getPackageManager()).installPackage(playStore);

        // attachInterface in the instance initializer registers the descriptor, so
        // queryLocalInterface on this binder returns the object itself and the caller uses it in
        // process rather than through a proxy.
        IGetInstallReferrerService.Stub binder = new IGetInstallReferrerService.Stub() {
            {
                attachInterface(this, IGetInstallReferrerService.class.getName());
            }

            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                // Only the raw query-style referrer is returned; the assertions below expect
                // utm_campaign ACME01 to become the partner code and the %20-escaped term to read
                // back as "tally on mobile".
                details.putString("install_referrer", referrer);
                return details;
            }
        };
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        // A bindService call whose intent equals this one, with the same action and component, is
        // routed to the binder; any other intent does not match.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(bind, service, binder);
    }

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    public void theInstallReferrersPartnerCodeIsStoredAndSentAfterSignIn() throws Exception {
        playStoreInstalledFrom("utm_source=partner&utm_medium=app&utm_campaign=ACME01&utm_term=tally%20on%20mobile");
        // The package's launch intent starts whichever activity the manifest marks as the
        // launcher, and the test builds it as SplashScreen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(SplashScreen.class, launch).setup();
        PhoneHost.Phone.settle();
        // The referrer is read asynchronously, so the test polls until partner_code appears
        // instead of asserting right after setup.
        SyncedCompany.settleUntil(() -> LocalConfig.getStringValue(context, "partner_code") != null, "the install referrer's values");

        assertEquals("ACME01", LocalConfig.getStringValue(context, "partner_code"));
        assertEquals("partner", LocalConfig.getStringValue(context, "utm_source"));
        assertEquals("tally on mobile", LocalConfig.getStringValue(context, "referral_keyword"));

        shadowOf(context).clearStartedServices(); // the Play Store binding (SyncedCompany takes the next started service)
        SyncedCompany.open();
        Robolectric.buildActivity(MainActivity.class).setup();
        PhoneHost.Phone.settle();
        // The wait ends once partner_code_updated is true, so the server log is read only after
        // that point.
        SyncedCompany.settleUntil(() -> LocalConfig.getBooleanValue(context, "partner_code_updated", false), "the partner code's upload");
        // Matches on both the request prefix and the trailing 200, so a logged PUT with any other
        // status does not count.
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("PUT /user/partner") && line.endsWith("200")));
        assertTrue(LocalConfig.getBooleanValue(context, "partner_code_updated", false));
    }
}

package in.elveza.ar_settings_flow.ui.ar_settings_flow_parent;

import android.app.Activity;
import android.os.Bundle;

import in.elveza.host.PhoneHost;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 35. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ARSettingsFlowTest {
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    public void explore() throws Exception {
        SyncedCompany.open();
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", "Outstanding");
        Activity a = Robolectric.buildActivity(ARSettingsFlowActivity.class,
                ARSettingsFlowActivity.getIntent(RuntimeEnvironment.getApplication(), bundle)).setup().get();
        PhoneHost.Phone.settle();
        PhoneHost.Phone.print(a.getWindow().getDecorView(), "");
        server.log().forEach(System.out::println);
    }
}

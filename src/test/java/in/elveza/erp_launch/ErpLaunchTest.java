/*
 * Tests the desktop-app promotion on the main screen, driven by an experiment row in the A/B
 * client's store and by the launch data the main screen fetches. experimentOn writes the enabling
 * row straight into the A/B database, and mainScreen starts MainActivity and follows the restart
 * its first start may make, so a main screen opened after experimentOn sees the experiment. The
 * first test checks that the drawer item and the reports bar stay hidden without the row, then
 * walks drawer item, intro sheet, download sheet and bar action. The second checks that closing a
 * bar hides both tabs' bars on the next start while the drawer item stays.
 */
package in.elveza.erp_launch;

import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;

import in.elveza.R;
import in.elveza.abexperiment.data.local.AbExperimentDatabase;
import in.elveza.abexperiment.data.local.entities.AbExperimentEntity;
import in.elveza.activity.MainActivity;
import in.elveza.erp_launch.ui.download_erp_desktop.DownloadERPDesktopBottomSheet;
import in.elveza.erp_launch.ui.now_on_desktop.NowOnDesktopBottomSheet;
import in.elveza.host.PhoneHost;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The desktop ERP beta promotion. The A/B experiment SHOW_ERP_DESKTOP_CTA decides whether the drawer item
 * "Get desktop app", the reports tab's and the outstanding tab's bottom bars show; their texts and the download link
 * come from the server's ERP launch data (stubs/server MiscRoutes "miscellaneousduo/erp-launch-data"), which
 * MainViewModel.refreshERPLaunchData stores when the main screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ErpLaunchTest {
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    /** Puts the experiment into the A/B client's store, as its sync saves what the A/B server sends. */
    private static void experimentOn() throws InterruptedException {
        // Builds the A/B database on the test application, inserts the row and closes the database
        // again.
        AbExperimentDatabase db = AbExperimentDatabase.Companion.buildDatabase(RuntimeEnvironment.getApplication());
        AbExperimentEntity experiment = new AbExperimentEntity("SHOW_ERP_DESKTOP_CTA", "ERP desktop beta", "android", "erp",
                "ui", true, "B", "json", null);
        // insertAll is a suspend function; runBlocking hands it the continuation as done and
        // blocks this thread until the insert finishes, so the row is stored before the next main
        // screen starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> db.abExperimentDao().insertAll(Collections.singletonList(experiment), done));
        db.close();
    }

    /** Main as ChangeCompanyActivity starts it; the first start of a session syncs the role and restarts it. */
    private static FragmentActivity mainScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity first = open(intent);
        // When the first start launches another screen, that intent is opened in its place; when
        // nothing was started, the first activity is the main screen.
        Intent next = Screens.nextStarted(first);
        return (FragmentActivity) (next == null ? first : open(next));
    }

    /**
     * Returns the first fragment of the given type that is still added, or null, so a closed or
     * never-shown sheet reads as null.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static View bar(FragmentActivity main, int tab, int bar) throws Exception {
        // Clicking the bottom-tab item switches tabs; the settle lets the tab's views attach
        // before the bar is looked up by id.
        main.findViewById(tab).performClick();
        PhoneHost.Phone.settle();
        return main.findViewById(bar);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void thePromotionShowsWhereTheExperimentSaysAndLeadsToTheDownloadLink() throws Exception {
        SyncedCompany.open();
        FragmentActivity main = mainScreen();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Before experimentOn the store has no experiment row, so both the drawer item and the
        // reports bar must stay hidden.
        assertFalse("no experiment, no drawer item", drawer.getMenu().findItem(R.id.menu_get_desktop).isVisible());
        assertEquals("no experiment, no bar", View.GONE, bar(main, R.id.item_reports, R.id.bmbc_detailed_report).getVisibility());

        experimentOn();
        // The experiment is read when the main screen starts, so a new main screen is opened after
        // storing it.
        main = mainScreen();
        drawer = main.findViewById(R.id.nav_view);
        MenuItem getDesktop = drawer.getMenu().findItem(R.id.menu_get_desktop);
        // The item turns visible only after the experiment and the launch data have loaded, so the
        // test polls rather than asserting at once.
        SyncedCompany.settleUntil(getDesktop::isVisible, "the experiment and the launch data");
        assertTrue(drawer.getMenu().findItem(R.id.menu_get_desktop).isVisible());
        // performIdentifierAction runs the drawer menu's handler for the item, as a tap on it
        // would.
        drawer.getMenu().performIdentifierAction(R.id.menu_get_desktop, 0);
        PhoneHost.Phone.settle();
        NowOnDesktopBottomSheet sheet = shown(main, NowOnDesktopBottomSheet.class);
        assertNotNull("the drawer item opens the sheet", sheet);
        assertEquals("Get desktop app", text(sheet.requireView(), R.id.btn_continue));

        sheet.requireView().findViewById(R.id.btn_continue).performClick();
        PhoneHost.Phone.settle();
        DialogFragment download = shown(main, DownloadERPDesktopBottomSheet.class);
        assertNotNull("Continue opens the download sheet", download);
        // The link text comes from the launch data the server returned.
        assertEquals("https://vendor.example/download.html", text(download.requireView(), R.id.txt_link));
        // A sheet that is not cancelable ignores back presses and outside touches, so its close
        // button is the way out.
        assertFalse(download.isCancelable());
        download.requireView().findViewById(R.id.img_btn_close).performClick();
        PhoneHost.Phone.settle();

        View reportsBar = bar(main, R.id.item_reports, R.id.bmbc_detailed_report);
        // With the download sheet closed, the reports tab's bar should show, and its message comes
        // from the launch data.
        SyncedCompany.settleUntil(() -> reportsBar.getVisibility() == View.VISIBLE, "the reports tab's bar");
        assertEquals(View.VISIBLE, reportsBar.getVisibility());
        assertEquals("All reports are also on the desktop app.", text(reportsBar, R.id.txt_message));
        // Tapping the bar's action text must bring the intro sheet back.
        tap(main, "Try now");
        assertNotNull("the bar's action opens the sheet", shown(main, NowOnDesktopBottomSheet.class));
    }

    /** Closing a bar keeps both tabs' bars away for the server's cool-down (7 days); the drawer item stays. */
    @Test
    public void aClosedBarStaysAwayForTheCoolDown() throws Exception {
        SyncedCompany.open();
        experimentOn();
        FragmentActivity main = mainScreen();
        View outstandingBar = bar(main, R.id.item_outstanding, R.id.bmbc_over_due_graphs);
        SyncedCompany.settleUntil(() -> outstandingBar.getVisibility() == View.VISIBLE, "the outstanding tab's bar");
        assertEquals(View.VISIBLE, outstandingBar.getVisibility());
        assertEquals("Outstanding reports are also on the desktop app.", text(outstandingBar, R.id.txt_message));
        outstandingBar.findViewById(R.id.img_btn_close).performClick();
        // Closing hides the bar at once, without a settle.
        assertEquals(View.GONE, outstandingBar.getVisibility());

        // A new main screen start still hides both tabs' bars, so the close outlives the activity
        // and reaches beyond the tab where it happened.
        main = mainScreen();
        assertEquals(View.GONE, bar(main, R.id.item_reports, R.id.bmbc_detailed_report).getVisibility());
        assertEquals(View.GONE, bar(main, R.id.item_outstanding, R.id.bmbc_over_due_graphs).getVisibility());
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.menu_get_desktop).isVisible());
    }
}

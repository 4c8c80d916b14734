package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.content.ComponentName;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.norritro.androidcore.config.LocalConfig;
import com.zoho.deskportalsdk.android.activity.DeskHomeActivity;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The sales-team home (tab 3), help and support, about the partner (version) and web-app
 * links, on the synced demo company (stubs/server/company.json).
 */
@RunWith(RobolectricTestRunner.class)
public class SalesHelpAboutTest {
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    /** The next screen (or outside intent) the activity started, passing over the permission requests it made. */
    static Intent nextScreen(Activity from) {
        Intent next = Screens.nextStarted(from);
        assertNotNull("a screen is started", next);
        return next;
    }

    /** Taps a drawer item as the user does (the drawer's listener is MainActivity.onNavigationItemSelected). */
    private static MenuItem drawer(Activity main, int item) throws Exception {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(item, 0);
        PhoneHost.Phone.settle();
        return menu.findItem(item);
    }

    private static void tapCard(Activity activity, int card) throws Exception {
        Screens.reach(activity.findViewById(card).findViewById(R.id.relative_card)).performClick();
        PhoneHost.Phone.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSalesTeamTabShowsItsCardsAndOpensTheirScreens() throws Exception {
        SyncedCompany.open();
        Activity main = Screens.mainScreen();
        main.findViewById(R.id.item_sfa).performClick();
        PhoneHost.Phone.settle();
        // the demo company's user is its admin: every card; the demo company is never gated, so no lock
        assertShows(main, "Sales Team", "All entries", "Quick actions");
        for (int card : new int[]{R.id.card_all_entries, R.id.card_check_in, R.id.card_follow_up, R.id.card_user_management}) {
            assertEquals(View.VISIBLE, main.findViewById(card).getVisibility());
        }
        assertEquals("+ Sales invoice | + Sales order | + Party | Create entry | Check in", text(main, R.id.quick_action1) + " | "
                + text(main, R.id.quick_action2) + " | " + text(main, R.id.quick_action3) + " | " + text(main, R.id.btn_create_entry)
                + " | " + text(main, R.id.btn_check_in));
        assertEquals(WelcomeWizardActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        tapCard(main, R.id.biz_all_entries_report);
        Intent entries = nextScreen(main);
        assertEquals(EntryListActivity.class.getName(), entries.getComponent().getClassName());
        assertEquals("SalesTeam", entries.getStringExtra("key_referral_screen"));
        tapCard(main, R.id.biz_check_in_report);
        assertEquals(PunchInOutUserListActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        tapCard(main, R.id.biz_follow_up_report);
        assertEquals("user_follow_list", nextScreen(main).getStringExtra("key_operation"));
        Screens.tap(main, "Add follow-up");
        assertEquals(AddFollowUpActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        tapCard(main, R.id.biz_user_management);
        assertEquals(UserListActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        for (int action : new int[]{R.id.quick_action1, R.id.quick_action2, R.id.quick_action3}) {
            assertTrue("the quick actions have a width to tap", main.findViewById(action).getWidth() > 0);
        }
        main.findViewById(R.id.quick_action1).performClick();
        Intent sale = nextScreen(main);
        assertEquals(CreateInvoiceActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("Sales", sale.getStringExtra("type"));
    }

    @Test
    public void aDataEntryLinkOpensTheSalesTeamsEntries() throws Exception {
        SyncedCompany.open();
        Screens.mainScreen();
        // as a notification or web link (DeeplinkUtils DATA_ENTRY) opens the main screen; the redirect needs the card
        // permissions that setView reads (it once ran before them and so never opened anything)
        Context context = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + context.getString(R.string.web_url) + "/data-entry.html"));
        // the phone hands a web-app link to the launcher, which passes it on to the main screen
        assertEquals(SplashScreen.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity main = open(link.setClass(context, MainActivity.class));
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(String.valueOf(next.getComponent()));
        }
        assertTrue(started.toString(), started.contains(new ComponentName(context, EntryListActivity.class).toString()));
    }

    @Test
    public void aWebAppLinkWithNoScreenOpensInTheBrowserOnce() throws Exception {
        SyncedCompany.open();
        // a web-app page the app has no screen for (its path begins with the page "/report") reaches the main
        // screen (as a banner's or notification's link)
        Context context = RuntimeEnvironment.getApplication();
        Uri page = Uri.parse("https://" + context.getString(R.string.web_url) + "/reports.html");
        Activity main = open(new Intent(Intent.ACTION_VIEW, page, context, MainActivity.class));
        List<Intent> opened = new ArrayList<>();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (page.equals(next.getData())) {
                opened.add(next);
            }
        }
        assertEquals(1, opened.size());
        // the page goes to the browser: the launcher's web-link filter does not take it back
        assertNull(context.getPackageManager().resolveActivity(opened.get(0), 0));
    }

    @Test
    public void helpOpensFromTheDrawerAndShowsTheUsersTickets() throws Exception {
        SyncedCompany.open();
        Activity main = Screens.mainScreen();
        drawer(main, R.id.menu_help);
        Intent intent = nextScreen(main);
        assertEquals("Dashboard", intent.getStringExtra("ReferralScreen"));
        Activity help = open(intent);
        // no partner: the call goes to the app's own support
        assertShows(help, "FAQs", "Is my data secure?", "How do I set up ElveZa?", "Help with purchasing ElveZa", "Other questions",
                "Call Customer Support", "Chat with customer support", "My tickets", "Help");

        // My tickets signs the user in to the help desk and opens the user's tickets
        tapCard(help, R.id.my_ticket_layout);
        Intent tickets = nextScreen(help);
        assertEquals(DeskHomeActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals(DeskHomeActivity.MODE_TICKETS, tickets.getStringExtra(DeskHomeActivity.EXTRA_MODE));
    }

    @Test
    public void thePartnersAboutPageOpensFromTheDrawerAndVersionGoesToThePlayStore() throws Exception {
        String companyId = SyncedCompany.open();
        // as ElveZaCampaignTrackingReceiver stores the Play install referrer of a partner's link
        Context context = RuntimeEnvironment.getApplication();
        LocalConfig.putStringValue(context, "utm_source", "partner");
        LocalConfig.putStringValue(context, "utm_campaign", "PNACC1");
        LocalConfig.putStringValue(context, "partner_code", "PNACC1");
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity first = open(intent);
        SyncedCompany.settleUntil(() -> !LocalConfig.getBooleanValue(context, companyId + "_should_sync_new_permissions", true), "the role sync's restart of Main");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, nextScreen(first)).setup();
        PhoneHost.Phone.settle();
        Activity main = controller.get();
        assertFalse("no partner yet", drawer(main, R.id.menu_about_partner).isVisible());

        // the main screen sent the code; Help looks the partner up (ContactUsActivity.successGetPartner keeps it)
        SyncedCompany.settleUntil(() -> LocalConfig.getBooleanValue(context, "partner_code_updated", false), "the partner code's upload");
        drawer(main, R.id.menu_help);
        Activity help = open(nextScreen(main));
        SyncedCompany.settleUntil(() -> Screens.shown(help).contains("Call for Assistance"), "the partner's lookup");
        assertShows(help, "Call for Assistance", "Help");
        tapCard(help, R.id.call_for_assistance);
        assertEquals(View.VISIBLE, help.findViewById(R.id.layout_partner_assistance).getVisibility());
        tapCard(help, R.id.partner_phone_view);
        assertEquals("tel:9822012345", nextScreen(help).getDataString());
        controller.pause().resume();
        MenuItem aboutPartner = drawer(main, R.id.menu_about_partner);
        assertTrue(aboutPartner.isVisible());
        assertEquals("About Pune Accounting Services", aboutPartner.getTitle().toString());
        Activity about = open(nextScreen(main));
        assertShows(about, "About Partner", "Pune Accounting Services",
                "Tally partner since 2009: set-up, training and support for Pune's traders.", "402 Deccan Tower, Pune 411004",
                "9822012345", "help@puneaccounting.example");

        assertEquals("Version 10.19.6", drawer(main, R.id.menu_version).getTitle().toString());
        Intent store = nextScreen(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
    }
}

package in.elveza.wallet.presentation;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.activity.MainActivity;
import in.elveza.activity.SubscriptionAuditActivity;
import in.elveza.activity.SubscriptionCompaniesActivity;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The wallet: the coin balance and buying coins. The demo company has no subscription (the drawer hides the
 * wallet there), so the user's own company, whose trial has expired, is the current one. Nothing is ever paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the default phone, so the status filter is laid out at a phone's size
    public void theAdminSeesNoCoinsAndTheCoinPurchaseOpensAnUnpaidCheckout() throws Exception {
        SyncedCompany.open();
        String email = User.getCurrentUser(context).email;
        String companyId = server.addExpiredTrialCompany(email);
        // drawer -> Change company: the list shows the user's own company, and a tap on it opens it
        String ownName = CompanyObject.getCurrCompany(context).realmGet$name() + " (" + email + ")";
        Activity main = Screens.mainScreen();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_change_company, 0);
        PhoneHost.Phone.settle();
        Activity change = open(Screens.nextStarted(main));
        SyncedCompany.settleUntil(() -> shadowOf(change).peekNextStartedActivity() != null, "the company list's screen");
        Activity companies = open(Screens.nextStarted(change)); // as ChangeCompanyActivity hands over to it
        SyncedCompany.settleUntil(() -> Screens.shown(companies).contains(ownName), "the user's companies");
        Screens.tap(companies, ownName);
        PhoneHost.Phone.runStartedServices();
        Intent opened = null;
        for (int wait = 0; opened == null && wait < 10; wait++) { // the sync of the company's day book
            PhoneHost.Phone.settle();
            opened = Screens.nextStarted(companies);
        }
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(companyId, CompanyObject.getCurrCompany(context).realmGet$companyId());
        String subscriptionId = CompanyObject.getCurrCompany(context).realmGet$subscriptionId();

        // the company list again (the device now stands in the subscription): its audit icon lists the trial's
        // creation, with its dates and devices, and the company's addition
        CompanyObject own = CompanyObject.getCurrCompany(context);
        Activity list = open(new Intent(context, SubscriptionCompaniesActivity.class));
        SyncedCompany.settleUntil(() -> list.findViewById(R.id.audits) != null && list.findViewById(R.id.audits).isShown(), "the audit icon");
        Screens.reach(list.findViewById(R.id.audits)).performClick();
        Activity audit = next(list);
        assertEquals(SubscriptionAuditActivity.class, audit.getClass());
        assertShows(audit, "Company added", ownName + " " + email); // the screen shows the comment's lines joined
        assertShows(audit, "Create",
                DateTimeUtils.formatDateTimeInDDMMMYYFormat(own.realmGet$subscriptionDate()) + " to "
                        + DateTimeUtils.formatDateTimeInDDMMMYYFormat(own.realmGet$subscriptionExp()) + " Devices: 1");

        // as the drawer's menu_wallet starts it
        Intent intent = new Intent(context, WalletHistoryActivity.class);
        intent.putExtra("key_referral_screen", "Dashboard");
        Activity wallet = open(intent);
        assertShows(wallet, "Wallet", "0", "coins");
        // the coin statement's status filter has its height, with "All" and "Credit" side by side
        RecyclerView statuses = wallet.findViewById(R.id.recycler_status);
        assertTrue("status filter " + statuses.getHeight() + " high", statuses.getHeight() > 0 && statuses.getChildCount() > 1);
        View all = statuses.getChildAt(0), credit = statuses.getChildAt(1);
        assertShows(wallet, "All", "Credit");
        assertTrue("All " + all.getLeft() + "-" + all.getRight() + ", Credit at " + credit.getLeft() + "," + credit.getTop(),
                all.getWidth() > 0 && all.getHeight() > 0 && credit.getLeft() >= all.getRight() && credit.getRight() <= statuses.getWidth()
                        && credit.getTop() == all.getTop() && credit.getHeight() > 0);

        Screens.reach(wallet.findViewById(R.id.purchase_coins)).performClick();
        SyncedCompany.settleUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null, "the checkout session");
        Activity checkout = next(wallet);
        String page = shadowOf((WebView) checkout.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://wallet.example/?s=cs_") && page.endsWith("&sid=" + subscriptionId + "&o=d"));
        String session = page.substring(page.indexOf("s=") + 2, page.indexOf('&'));
        assertTrue(server.log().contains("Checkout session " + session + " opened for " + User.getCurrentUser(context).email
                + " (stays unpaid)"));
    }
}

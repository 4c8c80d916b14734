package in.elveza.wallet.presentation;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 62 (wallet): the coin balance and buying coins. The demo company has no subscription (the drawer hides the
 * wallet there), so the user's own company, whose trial has expired, is the current one. Nothing is ever paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WalletTest {
    private static StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    /** Picks the user's own company as ChangeCompanyActivity stores a pick: the company and the user's role in it. */
    private void pickOwnCompany(String companyId) {
        AtomicReference<Object> answer = new AtomicReference<>();
        ElveZaServicev2.GetCompaniesCallback companies = new ElveZaServicev2.GetCompaniesCallback() {
            @Override
            public void successGetCompanies(List<CompanyObject> list) {
                answer.set(list);
            }

            @Override
            public void failureGetCompanies(String err, int errorCode) {
                answer.set(err);
            }
        };
        new ElveZaServicev2().getCompanies(companies);
        SyncedCompany.settleUntil(() -> answer.get() != null, "the company list");
        CompanyObject own = null;
        for (CompanyObject company : (List<CompanyObject>) answer.get()) {
            if (companyId.equals(company.realmGet$companyId())) {
                own = company;
            }
        }
        CompanyObject.setUserCompanyList(context, (List<CompanyObject>) answer.get());
        CompanyObject.setCurrentCompany(context, own);
        answer.set(null);
        new ElveZaServicev2().getPermission(own, User.getCurrentUser(context).id, new ElveZaServicev2.GetPermissionCallback() {
            @Override
            public void successGetPermission(UserRole role, CompanyObject company) {
                answer.set(role);
            }

            @Override
            public void failureGetPermission(String err, int errorCode) {
                answer.set(err);
            }
        });
        SyncedCompany.settleUntil(() -> answer.get() != null, "the role");
        UserRole.putCurrentUserRole(context, (UserRole) answer.get(), companyId);
    }

    @Test
    public void theAdminSeesNoCoinsAndTheCoinPurchaseOpensAnUnpaidCheckout() throws Exception {
        SyncedCompany.open();
        String companyId = server.addExpiredTrialCompany(User.getCurrentUser(context).email);
        pickOwnCompany(companyId);
        String subscriptionId = CompanyObject.getCurrCompany(context).realmGet$subscriptionId();

        // as the drawer's menu_wallet starts it
        Intent intent = new Intent(context, WalletHistoryActivity.class);
        intent.putExtra("key_referral_screen", "Dashboard");
        Activity wallet = open(intent);
        assertShows(wallet, "Wallet", "0", "coins");

        wallet.findViewById(R.id.purchase_coins).performClick();
        Activity checkout = next(wallet);
        String page = shadowOf((WebView) checkout.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://wallet.example/?s=cs_") && page.endsWith("&sid=" + subscriptionId + "&o=d"));
        String session = page.substring(page.indexOf("s=") + 2, page.indexOf('&'));
        assertTrue(server.log().contains("Checkout session " + session + " opened for " + User.getCurrentUser(context).email
                + " (stays unpaid)"));
    }
}

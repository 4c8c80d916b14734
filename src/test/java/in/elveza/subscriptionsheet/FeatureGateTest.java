/*
 * Checks SubscriptionDetailsBottomSheetFragment's gate, shouldShow, against a series of stored
 * companies and subscriptions, and checks that the sheet lists plan features by their display
 * names. The company helper stores company c1 and its subscription s1 with a fixed current time of
 * NOW, so expiry is judged against NOW rather than the clock; each call replaces the previous
 * current company. The sheet test starts the host server and a synced main screen, then stores an
 * expired trial company and shows the sheet. It waits until the plan list has items before
 * gathering every TextView's text.
 */
package in.elveza.subscriptionsheet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.enums.AllowedFeatures;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Subscription;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The expiry sheet, its plans' features, and the plan's feature gates that every gated screen runs behind. */
@RunWith(RobolectricTestRunner.class)
public class FeatureGateTest {
    /**
     * A fixed epoch-millisecond time stored as the company's current time, so expiry offsets such
     * as NOW - 1 or one day ahead are exact.
     */
    private static final long NOW = 1_700_000_000_000L;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The varargs features become the plan's allowed list; callers pass AllowedFeatures.toString
     * values, and a call without features leaves the plan's list empty.
     */
    private void company(boolean demo, long expiry, String subscriptionType, String... features) {
        CompanyObject company = new CompanyObject();
        company.companyId = "c1";
        company.isDemo = demo;
        company.subscriptionId = "s1";
        company.subscriptionExp = expiry;
        company.currentTime = NOW;
        CompanyObject.setCurrentCompany(context, company);
        Subscription subscription = new Subscription();
        subscription.subscriptionId = "s1";
        subscription.type = subscriptionType;
        subscription.allowedFeatures = java.util.Arrays.asList(features);
        Subscription.put(context, subscription);
    }

    /**
     * True means the sheet should be shown, that is, the feature is blocked for the current
     * company.
     */
    private boolean gated(AllowedFeatures feature) {
        return SubscriptionDetailsBottomSheetFragment.Companion.shouldShow(context, feature);
    }

    @Test
    public void expiredCompaniesAndPlansWithoutTheFeatureAreGatedButDemoAndTrialAreNot() {
        // Runs before any company is stored, so the gate must stay open when there is no current
        // company.
        assertFalse("no company", gated(AllowedFeatures.DATA_ENTRY));

        company(true, NOW - 1, "paid");
        // A demo company stays open even with an expired paid plan and the EXPIRED feature
        // requested.
        assertFalse("a demo company is never gated", gated(AllowedFeatures.EXPIRED));

        company(false, NOW - 1, "trial");
        // Expiry one millisecond before NOW is enough to close the gate for a non-demo company.
        assertTrue("expired", gated(AllowedFeatures.DATA_ENTRY));

        company(false, NOW + 86_400_000L, "trial");
        // A trial one day (86,400,000 ms) from expiry, with no listed features, is open, so a
        // running trial is not held to a feature list.
        assertFalse("a running trial", gated(AllowedFeatures.FOLLOWUPS));

        company(false, NOW + 86_400_000L, "paid", AllowedFeatures.DATA_ENTRY.toString());
        assertFalse(gated(AllowedFeatures.DATA_ENTRY));
        // A paid plan opens only the features it lists: DATA_ENTRY passes and CHECK_IN_CHECK_OUT
        // does not.
        assertTrue("not in the plan", gated(AllowedFeatures.CHECK_IN_CHECK_OUT));
    }

    @Test
    public void theSheetNamesThePlansFeaturesInWords() throws Exception {
        PhoneHost.serve();
        SyncedCompany.open();
        FragmentActivity main = (FragmentActivity) Screens.mainScreen();
        company(false, NOW - 1, "trial"); // the user's own company, whose trial has run out
        SubscriptionDetailsBottomSheetFragment.newInstance(true, AllowedFeatures.FOLLOWUPS).show(main.getSupportFragmentManager(), "plans");
        PhoneHost.Phone.settle();
        // The plans come from the server, so the test polls until the plan list's adapter holds at
        // least one item; the fragment and its dialog are looked up again on each check.
        SyncedCompany.settleUntil(() -> ((RecyclerView) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("plans")).getDialog()
                .findViewById(R.id.recycler_plan_types)).getAdapter().getItemCount() > 0, "the plans from the server");
        StringBuilder texts = new StringBuilder();
        collect(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("plans")).getDialog().getWindow().getDecorView(), texts);
        // Each text is wrapped in bars, so this matches a view whose whole text is "Data entry",
        // not a longer text that contains it.
        assertTrue(texts.toString(), texts.toString().contains("|Data entry|"));
    }

    /** The texts on the sheet, its lists laid out as on a phone's screen. */
    private static void collect(View view, StringBuilder texts) {
        // A RecyclerView that has not been laid out creates no row views, so measuring it and
        // laying it out in a 1080 by 2400 frame makes the adapter bind rows before their texts are
        // read.
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 2400);
        }
        if (view instanceof TextView) {
            texts.append('|').append(((TextView) view).getText()).append('|');
        }
        // Children are visited after the view itself, so texts come in tree order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

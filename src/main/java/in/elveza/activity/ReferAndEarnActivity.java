/*
 * Shows the refer-and-earn screen for the stored current user: a toolbar with a help menu over a
 * tab strip and pager filled by ReferralPagerAdapter. In onCreate, a user with no referral code is
 * first sent to ElveZaServicev2.addReferralCode, and the pager is built only when the success
 * callback returns a user. A missing user at either point, or a failed request, shows a toast and
 * closes the screen. The tab listener and TabLayoutOnPageChangeListener keep the selected tab and
 * the pager page in step in both directions.
 */
package in.elveza.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ReferralPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import javax.inject.Inject;

public class ReferAndEarnActivity extends ActivityBase implements ElveZaServicev2.AddReferralCodeCallBack {

    /**
     * Built on the first call to setupCustomerViewPager and reused by any later call, so the
     * fragment manager is not handed a second adapter.
     */
    private ReferralPagerAdapter referralPagerAdapter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    @BindView(R.id.no_result)
    public ElveZaMessageView messageView;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    /**
     * Starts as the stored user and is replaced by the server response once a referral code has
     * been added, so the adapter and the help share text both see the code.
     */
    private User user;

    /**
     * Intent extra key; when the extra's value equals "referral", ignoring case,
     * setupCustomerViewPager opens the pager on its second page.
     */
    public static String REFERRAL_KEY = "referral";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything uses elveZaServiceV2, which is set only by this
        // call.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_refer_and_earn);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle(getResources().getString(R.string.refer_and_earn));
        // Everything below needs a user, so a missing one ends the activity before any view wiring
        // or network call.
        user = User.getCurrentUser(context);
        if (user == null) {
            showToastAndFinish();
            return;
        }
        // Stays null when there is no current company, and is passed to addReferralCode as null in
        // that case.
        String subscriptionId = null;
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany != null) {
            subscriptionId = currCompany.realmGet$subscriptionId();
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Keeps up to two pages on each side of the visible one alive, so switching tabs does not
        // rebuild the referral fragments.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                // Only the second tab (position 1) logs the "Referrals" analytics event; every
                // selection still moves the pager.
                if (position == 1) {
                    Analytics.logEvent("Referrals");
                }
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // No referral code yet: the progress bar stays up until one of the addReferralCode
        // callbacks hides it, and the pager is not set up until then.
        if (!Utils.isNotEmpty(user.referralCode)) {
            bizProgressBar.show();
            elveZaServiceV2.addReferralCode(subscriptionId, user, this);
        } else {
            setupCustomerViewPager(viewPager);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both listed items and the default case return true, so every menu item is reported as
        // handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_help:
                String shareMessage = "";
                int bonusPeriod = LocalConfig.getIntValue(context, "reference_period");
                String bonusPeriodUnit =LocalConfig.getStringValue(context,"reference_period_unit");
                Analytics.logEvent("ReferralHelp");
                String title = getString(R.string.refer_and_earn);
                // Picks the share template from local config, e.g. a period of 30 with unit "days"
                // fills the bonus template with 30, "days", the refer URL and the code; 0 or less
                // uses the shorter template without period values.
                if (bonusPeriod > 0) {
                    shareMessage = String.format(getResources().getString(R.string.app_share_message_with_bonus), bonusPeriod,bonusPeriodUnit, Constants.REFER_AND_EARN_URL, user.referralCode);
                } else {
                    shareMessage = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);
                }
                Intent shareTextIntent = ShareUtils
                        .getShareTextIntent(getResources().getString(R.string.app_share_header),shareMessage, null);
                // Request code 100 with the update-current flags from Utils, so a repeated tap
                // reuses the same PendingIntent slot with the new share text; the intent is handed
                // to openUrl along with the help URL.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 100, shareTextIntent, Utils.getUpdateCurrentFlags());
                Utils.openUrl(this, Constants.REFER_AND_EARN_HELP_URL, R.drawable.ic2_refer_earn, title, pendingIntent);
                break;
            default:
                return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the task is reset to MainActivity and this activity is
        // finished explicitly.
        super.onBackPressed();
        UIUtils.resetToActivity(context, MainActivity.class);
        finish();
    }


    /**
     * Both the initial path and the success callback end here; setupWithViewPager runs after
     * setAdapter so the tabs are built from the adapter's pages.
     */
    private void setupCustomerViewPager(ViewPager viewPager) {

        if (referralPagerAdapter == null) {
            referralPagerAdapter = new ReferralPagerAdapter(getSupportFragmentManager(), user);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(referralPagerAdapter);

        this.tabLayout.setupWithViewPager(viewPager);
        // The extra is read three times; each check guards the next, so absent extras or an absent
        // value simply leave the pager on its first page.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString(REFERRAL_KEY) != null &&
                REFERRAL_KEY.equalsIgnoreCase(getIntent().getExtras().getString(REFERRAL_KEY))) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Shared exit for every case where no usable user is available.
     */
    private void showToastAndFinish() {
        Toast.makeText(context, "User data not found. Please try again after sometime", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onAddReferralCodeSuccess(User response) {
        bizProgressBar.hide();
        if (response != null) {
            user = response;
            User.putCurrentUser(context, response);
            setupCustomerViewPager(viewPager);
        } else {
            showToastAndFinish();
        }
    }

    @Override
    public void onAddReferralCodeFailure(String err) {
        bizProgressBar.hide();
        showToastAndFinish();
    }
}

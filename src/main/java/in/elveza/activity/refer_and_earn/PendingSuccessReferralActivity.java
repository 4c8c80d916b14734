/*
 * Shows the current user's referrals for a chosen date range, either pending referrals or referral
 * points depending on the KEY_TYPE extra, and lets the user copy or share a referral message.
 * onCreate checks that a company and user exist, sets the title and the current month's range,
 * then runs setDateFilter, getPendingData and setListeners in that order; each date pick repeats
 * the filter and fetch. getPendingData passes the service reply to setView, which rebuilds
 * messageString and the list, and setAdapter switches between the list and the no-data layout.
 * Fields such as screenType, mediumOfSharing and remindToName are shared with logEvent, which
 * turns them into analytics parameters.
 */
package in.elveza.activity.refer_and_earn;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.refer_and_earn.PendingSuccessListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.databinding.ActivityReferralsScreenBinding;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.pojo.refer_and_earn.PendingSuccessReferral;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaReportsDateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

/**
 * Listens to the date view to refetch on a range change and to the list adapter for remind and
 * redeem taps.
 */
public class PendingSuccessReferralActivity extends ActivityBase implements ElveZaReportsDateView.OnDateTimeSelected, PendingSuccessListAdapter.Listener {

    /**
     * Intent extra holding the screen type; a case-insensitive match with Referrals.PENDING
     * selects the pending view, and any other non-empty value selects the points view.
     */
    public static String KEY_TYPE = "key_referral_type";
    /**
     * Intent extra naming the screen that opened this one; it is only sent as the ReferralScreen
     * analytics parameter.
     */
    public static String KEY_REFERRAL_SCREEN = "key_referral_screen";

    private ActivityReferralsScreenBinding binding;
    private CompanyObject company;
    private User user;
    private PendingSuccessListAdapter pendingSuccessListAdapter;
    /**
     * The same list instance is kept across fetches: setView clears and refills it, and setAdapter
     * hands this instance to the adapter.
     */
    private final ArrayList<PendingSuccessReferral> pendingSuccessReferrals = new ArrayList<>();
    /**
     * Built in setView, so it stays null until the first reply or failure arrives, and the share
     * actions do nothing before then.
     */
    private String messageString;
    @Inject public ElveZaServicev2 elveZaServiceV2;

    /**
     * Raised by one on each fetch; a callback acts only if its captured id still equals this
     * value.
     */
    private int pendingRequestId;
    private long startDate;
    private long endDate;
    /**
     * Range key from TimeUtils, passed with the two dates to the date view.
     */
    private String key;
    private String title;
    private String screenType;
    private String remindToName;
    private String remindToNumber;
    private String mediumOfSharing;
    private String referralScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referrals_screen);
        company = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        // Both objects are needed later (the company for the fetch, the user's referral code for
        // the message), so the screen resets and returns before any other setup.
        if (company == null || user == null) {
            Utils.resetToCompanyScreen(this);
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            screenType = intent.getStringExtra(KEY_TYPE);
            referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);

            // A null or empty type leaves title null, so the action bar keeps its default title
            // and the no-data text keeps its layout value.
            if (Utils.isNotEmpty(screenType)) {
                if (PendingSuccessReferralActivity.Referrals.PENDING.toString().equalsIgnoreCase(screenType)) {
                    title = "Pending Referral";
                    binding.noDataTitleTxt.setText("There is no pending referral.");
                } else {
                    title = "Referral Points";
                    binding.noDataTitleTxt.setText("There is no referral points.");
                }
            }
        }
        setSupportActionBar(binding.toolReferEarn.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (Utils.isNotEmpty(title)) {
                ab.setTitle(title);
            }
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        logEvent("Screenview");
        // Both ends are midnight at the start of a day: on the 15th of a 30-day month, startDate
        // is the 1st at 00:00 and endDate the 30th at 00:00, in the device time zone.
        startDate = LocalDate.now().dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
        endDate = LocalDate.now().dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay().getMillis();
        key = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);

        // The date view must show the range before the fetch runs, and the share buttons are wired
        // last.
        setDateFilter();
        getPendingData();
        setListeners();
    }

    private void getPendingData() {
        // Offline, the screen shows a toast and closes instead of fetching.
        if (NetworkUtils.isNetworkConnected(context)) {
            binding.bizProgressBar.show();
            // Stays null for any type other than pending, and null is what the service then
            // receives.
            String type = null;
            if (Utils.isNotEmpty(screenType)) {
                if (PendingSuccessReferralActivity.Referrals.PENDING.toString().equalsIgnoreCase(screenType)) {
                    type = "pending";
                }
            }
            // Success and failure of the latest request both end in setView, so the progress bar
            // is always hidden. Replies to older requests are ignored. A failure shows the no-data
            // state.
            final int requestId = ++pendingRequestId;
            elveZaServiceV2.getReferNEarnPendingReferralData(company, type, startDate, endDate, new ElveZaServicev2.GetReferNEarnPendingReferralDataCallBack() {
                @Override
                public void onSuccess(List<PendingSuccessReferral> response) {
                    if (requestId == pendingRequestId) {
                        PendingSuccessReferralActivity.this.setView(response);
                    }
                }

                @Override
                public void onFailure(String err, int errCode) {
                    if (requestId == pendingRequestId) {
                        PendingSuccessReferralActivity.this.setView(null);
                    }
                }
            });
        } else {
            ActivityExtentionKt.showToast(PendingSuccessReferralActivity.this, getString(R.string.please_connect_to_internet), true);
            finish();
        }
    }

    private void setDateFilter() {
        binding.dateSelectView.setDateAndKey(startDate, endDate, key, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The date view only calls back while this screen is resumed; onPause removes both
        // listeners.
        binding.dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        binding.dateSelectView.setListener(null, null);
        super.onPause();
    }

    /**
     * Called with the reply list, or with null after a failure, which ends in the no-data layout.
     */
    private void setView(final List<PendingSuccessReferral> response) {
        pendingSuccessReferrals.clear();
        binding.bizProgressBar.hide();

        // A period above zero picks the bonus template: a value of 30 with unit days fills it with
        // 30, days, the URL and the user's referral code; zero or less uses the template without
        // the bonus.
        int referencePeriod = LocalConfig.getIntValue(context, "reference_period");
        String referencePeriodUnit =LocalConfig.getStringValue(context, "reference_period_unit");
        if (referencePeriod > 0) {
            messageString = String.format(getResources().getString(R.string.app_share_message_with_bonus), referencePeriod, referencePeriodUnit, Constants.REFER_AND_EARN_URL, user.referralCode);
        }else{
            messageString = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);
        }

        // A new adapter on every reply; setAdapter only attaches it when there are items, so an
        // empty reply leaves the list hidden.
        pendingSuccessListAdapter = new PendingSuccessListAdapter();
        if(Utils.isNotEmpty(response)) {
            pendingSuccessReferrals.addAll(response);
        }
        setAdapter();
    }

    private void setAdapter() {
        // Three pending items give a bold "3 Pending Referral" summary; an empty list shows the
        // no-data layout and hides the summary, list and separator.
        if (Utils.isNotEmpty(pendingSuccessReferrals)) {
            binding.recyclerReferralList.setAdapter(pendingSuccessListAdapter);
            pendingSuccessListAdapter.setResult(pendingSuccessReferrals);
            pendingSuccessListAdapter.setListener(this);

            ViewExtensionsKt.gone(binding.layoutNoDataFound);
            ViewExtensionsKt.visible(binding.summaryTxt);
            ViewExtensionsKt.visible(binding.separator1);
            if (PendingSuccessReferralActivity.Referrals.PENDING.toString().equalsIgnoreCase(screenType)) {
                binding.summaryTxt.setText(Html.fromHtml(String.format("<b>%d Pending Referral</b>", pendingSuccessReferrals.size())));
            } else {
                binding.summaryTxt.setText(Html.fromHtml(String.format("<b>%d Successful Referral</b> (points)", pendingSuccessReferrals.size())));
            }
            ViewExtensionsKt.visible(binding.recyclerReferralList);
        } else {
            ViewExtensionsKt.visible(binding.layoutNoDataFound);
            ViewExtensionsKt.gone(binding.summaryTxt);
            ViewExtensionsKt.gone(binding.recyclerReferralList);
            ViewExtensionsKt.gone(binding.separator1);
        }
    }

    private void setListeners() {
        binding.copyLink.setOnClickListener(view -> copyLink());
        binding.shareWhatsappLink.setOnClickListener(view -> shareLinkOnWhatsApp());
        // The share button records its medium and logs inline, because shareLink itself does not
        // log and is also used by remind.
        binding.shareLink.setOnClickListener(view -> {
            mediumOfSharing = "Share";
            logEvent("ReferralShared");

            shareLink();
        });
    }

    private void shareLinkOnWhatsApp() {
        mediumOfSharing = "WhatsApp";
        logEvent("ReferralShared");

        if (Utils.isNotEmpty(messageString)) {
            // The helper may return null, in which case no chooser opens.
            Intent intent = ShareUtils.shareImageOnWhatsApp(context, messageString, 0, null);
            if (intent != null) {
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        }
    }

    private void shareLink() {
        // Sends the message through the native share sheet; callers do their own logging.
        if (Utils.isNotEmpty(messageString)) {
            ShareUtils.shareViaNativeShare(context, messageString, "", PendingSuccessReferralActivity.this);
        }
    }

    private void copyLink() {
        mediumOfSharing = "Copy";
        logEvent("ReferralShared");

        // The event is logged before this check, so a copy tap is recorded even when there is no
        // message yet.
        if (Utils.isNotEmpty(messageString)) {
            Utils.copyToClipboardWithCustomToast(context, messageString, "Sharing link copied.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, so no item is passed on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_help:
                referNEarnHelp();
                return true;
            default:
                return true;
        }
    }

    /**
     * Builds its own copy of the share message from local config, so the help page works even
     * before setView has filled messageString.
     */
    private void referNEarnHelp() {
        int referencePeriod = LocalConfig.getIntValue(context, "reference_period");
        String referencePeriodUnit =LocalConfig.getStringValue(context, "reference_period_unit");

        logEvent("Help");

        String title = getString(R.string.refer_and_earn);
        String messageString;
        if (referencePeriod > 0) {
            messageString = String.format(getResources().getString(R.string.app_share_message_with_bonus), referencePeriod, referencePeriodUnit, Constants.REFER_AND_EARN_URL, user.referralCode);
        } else {
            messageString = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);
        }
        Intent txtShareIntent = ShareUtils.getShareTextIntent(getResources().getString(R.string.app_share_header), messageString, null);
        // Request code 100 with the flags from Utils; the pending intent opens the text share when
        // triggered from the help page.
        PendingIntent shareTxtPendingIntent = PendingIntent.getActivity(this, 100, txtShareIntent, Utils.getUpdateCurrentFlags());
        Utils.openUrl(this, Constants.REFER_AND_EARN_HELP_NEW_URL, R.drawable.ic2_refer_earn, title, shareTxtPendingIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The event is logged after the superclass has handled back, and finish then closes the
        // screen.
        logEvent("BackButton");
        finish();
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        ActivityExtensionsKt.logEvent(this, "DateRangeSelection");

        this.startDate = startDate;
        this.endDate = endDate;
        this.key = key;
        setDateFilter();
        getPendingData();
    }

    @Override
    public void onRemindClickListener(PendingSuccessReferral pendingSuccessReferral) {
        // A null referral keeps the name and number from an earlier reminder, and those are what
        // the Remind event then logs.
        if(pendingSuccessReferral != null) {
            remindToName = pendingSuccessReferral.referenceUserName;
            remindToNumber = pendingSuccessReferral.referencePhoneNumber;
        }
        logEvent("Remind");

        shareLink();
    }

    @Override
    public void onRedeemClick() {
        // Opens the reward history, passing this screen's analytics name so that screen knows
        // where it was opened from.
        Intent intent = new Intent(this, RewardHistoryMainScreenActivity.class);
        intent.putExtra(RewardHistoryMainScreenActivity.KEY_REFERRAL_SCREEN, getCurrentScreen());
        startActivity(intent);
    }

    /**
     * Every event carries CurrentScreen and, when present, ReferralScreen; ReferralShared adds
     * Mode and Code, and Remind adds Name and Phone, each only when non-empty.
     */
    private void logEvent(final String eventName) {
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            params.put("ReferralScreen", referralScreen);
        }
        params.put("CurrentScreen" , getCurrentScreen());
        if ("ReferralShared".equalsIgnoreCase(eventName)) {
            if (Utils.isNotEmpty(mediumOfSharing)) {
                params.put("Mode", mediumOfSharing);
            }

            String code = user.referralCode;
            if (Utils.isNotEmpty(code)) {
                params.put("Code", code);
            }
        } else if ("Remind".equalsIgnoreCase(eventName)) {
            if (Utils.isNotEmpty(remindToName)) {
                params.put("Name", remindToName);
            }
            if (Utils.isNotEmpty(remindToNumber)) {
                params.put("Phone", remindToNumber);
            }
        }
        Analytics.logEvent(eventName, params);
    }

    @Override
    public String getCurrentScreen() {
        // Only a pending type gives PendingReferrals; a null, empty or other type gives
        // ReferralPoints.
        String currentScreen;
        if (Utils.isNotEmpty(screenType)) {
            if (PendingSuccessReferralActivity.Referrals.PENDING.toString().equalsIgnoreCase(screenType)) {
                currentScreen = "PendingReferrals";
            } else {
                currentScreen = "ReferralPoints";
            }
        } else {
            currentScreen = "ReferralPoints";
        }
        return currentScreen;
    }

    /**
     * The shown code compares only PENDING against the intent's screen type.
     */
    public enum Referrals {
        PENDING,
        COMPLETED,
        REDEEMED,
        EXPIRED
    }
}

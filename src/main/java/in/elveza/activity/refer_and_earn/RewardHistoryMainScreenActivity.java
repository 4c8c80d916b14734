/*
 * Shows the current company's redeemed refer-and-earn rewards for a date range, which defaults to
 * the current month. onCreate resolves the company and user, reads the referral-source extra, sets
 * the range and its key, pushes them into the date view and fetches history through the injected
 * service. Both success and failure end in setView, which refills the shared list and switches
 * between the list and the empty state. A range picked in the date view updates the same fields
 * and repeats the fetch. Item taps store the chosen reward's details in fields that logEvent reads
 * before a detail sheet opens.
 */
package in.elveza.activity.refer_and_earn;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.refer_and_earn.RedeemHistoryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.databinding.ActivityRewardHistoryScreenBinding;
import in.elveza.enums.RewardsType;
import in.elveza.fragment.refer_and_earn.RewardDetailsBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.pojo.refer_and_earn.RedeemHistory;
import in.elveza.pojo.refer_and_earn.Rewards;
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

public class RewardHistoryMainScreenActivity extends ActivityBase implements ElveZaReportsDateView.OnDateTimeSelected, RedeemHistoryAdapter.Listener {

    /**
     * Intent extra key read in onCreate; when its value is non-empty, logEvent adds it to every
     * analytics event as ReferralScreen.
     */
    public  static  String KEY_REFERRAL_SCREEN = "key_referral_screen";
    private ActivityRewardHistoryScreenBinding binding;
    private CompanyObject company;
    private User user;
    private RedeemHistoryAdapter redeemHistoryAdapter;
    /**
     * This single list is handed to each new adapter by setAdapter; setView clears and refills it
     * in place rather than replacing it.
     */
    private final ArrayList<RedeemHistory> redeemHistoryList = new ArrayList<>();
    /**
     * Epoch milliseconds for the current filter; they are sent to the service and to the date
     * view, and onDateTimeSelected overwrites them.
     */
    private long startDate, endDate;
    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    private String key, referralScreen;
    /**
     * Set only in onItemClick and read only by logEvent for the RewardHistorySelected event.
     */
    private String selectedRewardName,selectedRedeemStatus;
    private int selectedRewardPointUsed;
    private long selectedRedeemedOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before any fetch, because getRedeemHistoryData uses
        // elveZaServiceV2.
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_history_screen);

        setSupportActionBar(binding.toolReferEarn.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Rewards History");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        company = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        // With either one missing the activity resets and returns early, so no fetch runs; user is
        // dereferenced later in referNEarnHelp.
        if (company == null || user == null) {
            Utils.resetToCompanyScreen(this);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);
        }
        // This runs after referralScreen is read, so the screen-view event can carry the
        // ReferralScreen property.
        logEvent("Screenview");
        // Default range is the current month
        startDate = LocalDate.now().dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay().getMillis();
        // The end is the start of the month's last day, not its end. In a 30-day month, startDate
        // is midnight on the 1st and endDate is midnight beginning the 30th, both in the default
        // time zone.
        endDate = LocalDate.now().dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay().getMillis();
        key = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);

        setDateFilter();
        getRedeemHistoryData();
    }

    private void getRedeemHistoryData() {
        // When offline, the activity shows a toast and closes itself. That also happens when the
        // fetch comes from a date change.
        if(NetworkUtils.isNetworkConnected(context)) {
            binding.bizProgressBar.show();
            elveZaServiceV2.getReferNEarnRedeemHistoryData(company ,startDate ,endDate, new ElveZaServicev2.GetReferNEarnRedeemDataCallBack() {
                @Override
                public void onSuccess(List<RedeemHistory> response) {
                    setView(response);
                }

                @Override
                public void onFailure(String err, int code) {
                    // A failure is shown as an empty result; the error text and code are not used.
                    setView(null);
                }
            });
        } else {
            ActivityExtentionKt.showToast(this, getString(R.string.please_connect_to_internet), true);
            finish();
        }
    }

    private void setDateFilter() {
        binding.dateSelectView.setDateAndKey(startDate, endDate, key, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The date listener is attached only while the activity is resumed, so range changes are
        // delivered only in the foreground.
        binding.dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        // The listener is cleared before super.onPause so the date view drops its reference to
        // this activity.
        binding.dateSelectView.setListener(null, null);
        super.onPause();
    }

    /**
     * The parameter shadows the field, so this. is needed. A null or empty response leaves the
     * list empty, which leads to the no-data layout.
     */
    private void setView(final List<RedeemHistory> redeemHistoryList) {
        binding.bizProgressBar.hide();
        redeemHistoryAdapter = new RedeemHistoryAdapter();
        this.redeemHistoryList.clear();
        if (Utils.isNotEmpty(redeemHistoryList)) {
            this.redeemHistoryList.addAll(redeemHistoryList);
        }
        setAdapter();
        // The button is shown only in the empty state; tapping it logs Submit with the button text
        // and goes back.
        binding.btnGoToReward.setOnClickListener(v -> {
            logEvent("Submit");
            onBackPressed();
        });
    }

    private void setAdapter() {
        // The adapter is attached only when there are rows. Three rows give the summary "3 Rewards
        // Redeemed".
        if(Utils.isNotEmpty(redeemHistoryList)) {
            binding.recyclerRedeemedList.setAdapter(redeemHistoryAdapter);
            redeemHistoryAdapter.setResult(redeemHistoryList);
            redeemHistoryAdapter.setListener(this);
            ViewExtensionsKt.gone(binding.btnGoToReward);
            ViewExtensionsKt.gone(binding.layoutNoDataFound);
            ViewExtensionsKt.visible(binding.summaryTxt);
            ViewExtensionsKt.visible(binding.recyclerRedeemedList);
            String summary = String.format("%d Rewards Redeemed", redeemHistoryList.size());
            binding.summaryTxt.setText(summary);
        }else {
            ViewExtensionsKt.visible(binding.btnGoToReward);
            ViewExtensionsKt.visible(binding.layoutNoDataFound);
            ViewExtensionsKt.gone(binding.summaryTxt);
            ViewExtensionsKt.gone(binding.recyclerRedeemedList);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                logEvent("BackButton");
                onBackPressed();
                break;
            case R.id.menu_help:
                referNEarnHelp();
                break;
        }
        // Returns true for every item, including ones neither case handles.
        return true;
    }

    private void referNEarnHelp() {
        int refPeriod = LocalConfig.getIntValue(context, "reference_period");
        String unit = LocalConfig.getStringValue(context, "reference_period_unit");
        logEvent("Help");
        String HELP_HEADER = getString(R.string.refer_and_earn);
        // Both messages are built, but only one is used. A reference_period config value of zero
        // or below selects the message without the bonus period.
        String APP_SHARE_MESSAGE_WITH_BONUS = String.format(getResources().getString(R.string.app_share_message_with_bonus), refPeriod, unit, Constants.REFER_AND_EARN_URL, user.referralCode);
        String APP_SHARE_MESSAGE_WITHOUT_BONUS = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);

        String MAIL_MESSAGE;
        if (refPeriod > 0) {
            MAIL_MESSAGE = APP_SHARE_MESSAGE_WITH_BONUS;
        } else {
            MAIL_MESSAGE = APP_SHARE_MESSAGE_WITHOUT_BONUS;
        }

        // The share-text intent is wrapped as a PendingIntent with request code 100 and passed to
        // the URL opener with the help page, icon and header.
        PendingIntent shareIntent = PendingIntent.getActivity(this, 100, ShareUtils.getShareTextIntent(getResources().getString(R.string.app_share_header), MAIL_MESSAGE, null), Utils.getUpdateCurrentFlags());
        Utils.openUrl(this, Constants.REFER_AND_EARN_HELP_NEW_URL, R.drawable.ic2_refer_earn, HELP_HEADER, shareIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDateTimeSelected(long start, long end, String key) {
        // This goes through the extension function, not this class's logEvent, so the
        // ReferralScreen and CurrentScreen properties built there are not added by this call.
        ActivityExtensionsKt.logEvent(this, "DateRangeSelection");
        startDate = start;
        endDate = end;
        this.key = key;
        setDateFilter();
        getRedeemHistoryData();
    }

    private void logEvent(final String event) {
        HashMap<String, Object> properties = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            properties.put("ReferralScreen", referralScreen);
        }
        properties.put("CurrentScreen", getCurrentScreen());

        // Event names are compared case-insensitively. For Submit, the button's visible text is
        // normalized and sent as CtaTag.
        if("Submit".equalsIgnoreCase(event)) {
            String btnTxt = binding.btnGoToReward.getText().toString();
            if (Utils.isNotEmpty(btnTxt)) {
                properties.put("CtaTag", Utils.removeSpaceFromStringNCapitalize(btnTxt));
            }
        }else  if("RewardHistorySelected".equalsIgnoreCase(event)) {
            if(Utils.isNotEmpty(selectedRewardName)) {
                properties.put("Type", Utils.removeSpaceFromStringNCapitalize(selectedRewardName));
            }
            if (Utils.isNotEmpty(selectedRedeemStatus)) {
                properties.put("Status", Utils.removeSpaceFromStringNCapitalize(selectedRedeemStatus));
            }
            // These two are always put. Before any tap they hold the field defaults of zero.
            properties.put("PointsUsed", selectedRewardPointUsed);
            properties.put("RedeemedOn", selectedRedeemedOn);
        }
        Analytics.logEvent(event, properties);
    }

    @Override
    public void onItemClick(RedeemHistory redeemHistory) {
        if(redeemHistory != null) {
            Rewards rewards = redeemHistory.reward;
            selectedRedeemedOn = redeemHistory.claimedOn;
            selectedRewardPointUsed = redeemHistory.spendPoints;
            if(rewards != null) {
                selectedRewardName = rewards.name;
                String type = rewards.type;
                // Type keys are matched case-insensitively, and any type not listed gets the
                // generic redeemed status.
                if(RewardsType.DIGITAL_VOUCHER.getKey().equalsIgnoreCase(type))  {
                    selectedRedeemStatus = getString(R.string.successfully_delivered);
                }else if(RewardsType.SUBSCRIPTION_EXTENSION.getKey().equalsIgnoreCase(type)) {
                    selectedRedeemStatus = getString(R.string.successfully_extended);
                } else  if(RewardsType.ADDITIONAL_USERS.getKey().equalsIgnoreCase(type)) {
                    selectedRedeemStatus = getString(R.string.successfully_added);
                } else {
                    selectedRedeemStatus = getString(R.string.successfully_redeemed);
                }
            }
            // Logging happens after the selected fields are set, because logEvent reads them.
            logEvent("RewardHistorySelected");
            RewardDetailsBottomSheet.showDialog(redeemHistory, getSupportFragmentManager(), getCurrentScreen());
        }
    }

    @Override
    public String getCurrentScreen() {
        // Used as the CurrentScreen analytics property and passed to the detail bottom sheet.
        return "RewardsHistory";
    }
}

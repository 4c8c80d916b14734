/*
 * Shows the refer-and-earn home screen. On every resume it reloads the current company and user.
 * When the user has no referral code it first asks the service to add one, then fetches the screen
 * data and fills in the point counts, banner image and reward list. Rewards are split into
 * eligible and other entries, each group is sorted, and eligible ones are shown first. Share, copy
 * and help actions build a message from stored reference-period settings and the user's referral
 * code. Analytics events read the fields referralType, rewardClickedName and mediumOfSharing,
 * which each click handler sets just before logging.
 */
package in.elveza.activity.refer_and_earn;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.MainActivity;
import in.elveza.adapter.refer_and_earn.RewardsAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.databinding.ActivityNewReferAndEarnBinding;
import in.elveza.fragment.refer_and_earn.RewardsInfoBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ReferNEarnResponse;
import in.elveza.pojo.User;
import in.elveza.pojo.refer_and_earn.Rewards;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtentionKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class NewReferAndEarnActivity extends ActivityBase implements RewardsAdapter.Listener, ElveZaServicev2.AddReferralCodeCallBack {
    /**
     * Replaced on each resume from the stored current user, and again by onAddReferralCodeSuccess.
     * The share messages and the "ReferralShared" event read its referralCode.
     */
    private User user;

    /**
     * Holds the rewards from the last successful fetch. setView clears and refills it, so repeated
     * resumes do not duplicate entries.
     */
    private final ArrayList<Rewards> rewardsList = new ArrayList<>();
    /**
     * Points from the last successful fetch. Both setAdapter and onRewardClick compare it against
     * each reward's requiredPoints, so the list order and the click behaviour agree.
     */
    private int referralPoints;
    private RewardsAdapter rewardsAdapter;
    private ActivityNewReferAndEarnBinding binding;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    private CompanyObject company;
    /**
     * Read from the "ReferralScreen" intent extra and added to every analytics event when not
     * empty.
     */
    private String referralScreen;
    /**
     * Built in setMessageString only when the user has a referral code. Otherwise it stays unset,
     * and the share and copy handlers only log the event.
     */
    private String messageString;
    private String referralType; // Referrals click (Pending/Successful)
    private String rewardClickedName; // UnlockReward/RedeemReward
    private String mediumOfSharing; // If user shares Referral

    public NewReferAndEarnActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onResume, because checkReferralCodeCallApi calls
        // elveZaServiceV2.
        Injector.getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_refer_and_earn);

        setSupportActionBar(binding.toolReferEarn.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                referralScreen = bundle.getString("ReferralScreen");
            }
        }
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkReferralCodeCallApi();
    }

    /**
     * Runs from onResume, so the data is reloaded each time the screen comes back to the front.
     * Without a company or user, the app returns to the company screen and this activity closes. A
     * user without a referral code goes through addReferralCode, whose callbacks continue the
     * flow. Otherwise the data is fetched directly when online. The progress bar shown here is
     * hidden later by setView or hideProgressNShowToast.
     */
    private void checkReferralCodeCallApi() {
        company = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        if (company == null || user == null) {
            Utils.resetToCompanyScreen(NewReferAndEarnActivity.this);
            finish();
        } else {
            final String subscriptionId = company.realmGet$subscriptionId();

            binding.bizProgressBar.show();

            if (!Utils.isNotEmpty(user.referralCode)) {
                elveZaServiceV2.addReferralCode(subscriptionId, user, this);
            } else {
                if (NetworkUtils.isNetworkConnected(context)) {
                    getReferAndEarnData();
                } else {
                    hideProgressNShowToast(getString(R.string.please_connect_to_internet));
                }
            }
        }
    }

    /**
     * Both callbacks end in setView. On failure it receives null.
     */
    private void getReferAndEarnData() {
        elveZaServiceV2.getReferNEarnMainScreenData(company, new ElveZaServicev2.GetReferNEarnMainScreenDataCallBack() {
            @Override
            public void onSuccess(ReferNEarnResponse responseArgs) {
                setView(responseArgs);
            }

            @Override
            public void onFailure(String errorMsg, int httpStatusCode) {
                setView(null);
            }
        });
    }

    /**
     * Recreates the adapter on every call, so setAdapter attaches a fresh adapter holding the new
     * list.
     */
    private void setView(ReferNEarnResponse responseArgs) {
        binding.bizProgressBar.hide();
        setMessageString();
        rewardsAdapter = new RewardsAdapter();
        // A null response (failed fetch) leaves the counts, banner and list as they were and logs
        // no screen view; only the progress bar and the message are updated.
        if (responseArgs != null) {
            referralPoints = responseArgs.referralPoints;
            // Keeps the latest points in local config under "referral_points".
            LocalConfig.putIntValue(context, "referral_points", referralPoints);
            binding.referralPoints.setText(String.valueOf(referralPoints));
            binding.pendingReferralPoints.setText(String.valueOf(responseArgs.pendingReferrals));

            String rewardsImgUrl = responseArgs.rewardsImgUrl;
            ImageUtils.loadImageFromUrl(binding.bannerBg, rewardsImgUrl, new ImageLoadCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
            // A null rewards list in the response leaves this list empty.
            rewardsList.clear();
            List<Rewards> rewards = responseArgs.rewards;
            if (rewards != null) {
                rewardsList.addAll(rewards);
            }
            setAdapter();
            logEvent("Screenview");
        }
    }

    /**
     * Reads the period and its unit from local config. A period above zero picks the bonus
     * template with four arguments (period, unit, URL, code); otherwise the two-argument template
     * (URL, code) is used. For example, a stored period of 0 gives the without-bonus text.
     */
    private void setMessageString() {
        int refPeriod = LocalConfig.getIntValue(context, "reference_period");
        String refPeriodUnit = LocalConfig.getStringValue(context, "reference_period_unit");
        if (user != null && Utils.isNotEmpty(user.referralCode)) {
            if (refPeriod > 0) {
                messageString = String.format(getResources().getString(R.string.app_share_message_with_bonus), refPeriod, refPeriodUnit, Constants.REFER_AND_EARN_URL, user.referralCode);
            } else {
                messageString = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);

            }
        }
    }

    /**
     * Builds the parameters for an analytics event. It adds ReferralScreen when set and the fixed
     * current-screen name, then fields chosen by type, compared ignoring case. "Referrals" adds
     * Type from referralType. "UnlockReward" and "RedeemReward" add the clicked reward name passed
     * through Utils.removeSpaceFromStringNCapitalize. "ReferralShared" adds Mode and Code when
     * they are not empty. Callers must set the matching field before calling.
     */
    private void logEvent(String type) {
        HashMap<String, Object> map = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            map.put("ReferralScreen", referralScreen);
        }
        map.put("CurrentScreen", getCurrentScreen());

        if ("Referrals".equalsIgnoreCase(type) && Utils.isNotEmpty(referralType)) {
            map.put("Type", referralType);
        } else if ("UnlockReward".equalsIgnoreCase(type) || "RedeemReward".equalsIgnoreCase(type)) {
            map.put("Type", Utils.removeSpaceFromStringNCapitalize(rewardClickedName));
        } else if ("ReferralShared".equalsIgnoreCase(type)) {
            if (Utils.isNotEmpty(mediumOfSharing)) {
                map.put("Mode", mediumOfSharing);
            }
            String referralCode = user.referralCode;
            if (Utils.isNotEmpty(referralCode)) {
                map.put("Code", referralCode);
            }
        }
        Analytics.logEvent(type, map);
    }

    /**
     * A reward is eligible when its status equals "active" (ignoring case) and referralPoints is
     * at least its requiredPoints. For example, with 50 points, an active reward needing 40 goes
     * first, while one needing 60, or a redeemed one, goes into the second group. Null entries are
     * dropped. Eligible rewards are sorted with the comparator built with false, the others with
     * true, and the second group is appended after the first. An empty list is never passed to the
     * adapter.
     */
    private void setAdapter() {
        if (rewardsAdapter != null) {
            binding.rewards.setAdapter(rewardsAdapter);
            rewardsAdapter.setListener(this);
            if (Utils.isNotEmpty(rewardsList)) {
                List<Rewards> matchedRewards = new ArrayList<>();
                List<Rewards> unmatchedRewards = new ArrayList<>();
                for (Rewards rewards : rewardsList) {
                    if (rewards != null) {
                        String status = rewards.status;
                        int requiredPoints = rewards.requiredPoints;
                        boolean isEligible = Utils.isNotEmpty(status) && status.equalsIgnoreCase("active") && referralPoints >= requiredPoints;
                        if (isEligible) {
                            matchedRewards.add(rewards);
                        } else {
                            unmatchedRewards.add(rewards);
                        }
                    }
                }
                List<Rewards> mergedList = new ArrayList<>(matchedRewards);
                Collections.sort(mergedList, new Rewards.RewardWorthComparator(false));
                Collections.sort(unmatchedRewards, new Rewards.RewardWorthComparator(true));
                mergedList.addAll(unmatchedRewards);  // we have to show non eligible rewards after eligible rewards
                // The merged list can be empty here only when every entry was null; in that case
                // the raw list is passed instead.
                if (Utils.isNotEmpty(mergedList)) {
                    rewardsAdapter.setResult(mergedList, referralPoints);
                } else {
                    rewardsAdapter.setResult(rewardsList, referralPoints);
                }
            }
        }
    }

    private void setListeners() {
        binding.copyLink.setOnClickListener(v -> {
            copyLink();
        });

        binding.shareWhatsappLink.setOnClickListener(v -> {
            shareLinkOnWhatsApp();
        });

        binding.shareLink.setOnClickListener(v -> {
            shareLink();
        });

        // Each card sets referralType before navigating, because intentToReferralScreen logs
        // "Referrals", which reads it.
        binding.pendingReferralsCard.setOnClickListener(v -> {
            referralType = "Pending";
            intentToReferralScreen(PendingSuccessReferralActivity.Referrals.PENDING);
        });

        binding.referralPointsCard.setOnClickListener(v -> {
            referralType = "Successful";
            intentToReferralScreen(PendingSuccessReferralActivity.Referrals.COMPLETED);
        });

        binding.rewardHistoryCard.setOnClickListener(v -> {
            intentToRewardHistoryScreen();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, including ids not matched here.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.menu_help: {
                referNEarnHelp();
                break;
            }
        }
        return true;
    }

    /**
     * Builds its own share message from user.referralCode instead of using messageString. It wraps
     * a share-text intent in a PendingIntent (request code 100, flags from
     * Utils.getUpdateCurrentFlags) and hands it to Utils.openUrl along with the help URL, icon and
     * title.
     */
    private void referNEarnHelp() {
        int refPeriod = LocalConfig.getIntValue(context, "reference_period");
        String refPeriodUnit = LocalConfig.getStringValue(context, "reference_period_unit");
        logEvent("Help");
        String title = getString(R.string.refer_and_earn);
        String messageString;
        String referralCode = user.referralCode;
        if (refPeriod > 0) {
            messageString = String.format(getResources().getString(R.string.app_share_message_with_bonus), refPeriod, refPeriodUnit, Constants.REFER_AND_EARN_URL, user.referralCode);
        } else {
            messageString = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);

        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 100,
                ShareUtils.getShareTextIntent(getResources().getString(R.string.app_share_header), messageString, null), Utils.getUpdateCurrentFlags());

        Utils.openUrl(this, Constants.REFER_AND_EARN_HELP_NEW_URL, R.drawable.ic2_refer_earn, title, pendingIntent);
    }

    /**
     * mediumOfSharing is set before logEvent so the event carries the Mode. The event is logged
     * even when there is no message, and the chooser opens only if the helper returns an intent.
     */
    private void shareLinkOnWhatsApp() {
        mediumOfSharing = "WhatsApp";
        logEvent("ReferralShared");
        if (Utils.isNotEmpty(messageString)) {
            Intent whatsappIntent = ShareUtils.shareImageOnWhatsApp(context, messageString, 0, null);
            if (whatsappIntent != null) {
                startActivity(Intent.createChooser(whatsappIntent, "Share via"));
            }
        }
    }

    private void shareLink() {
        mediumOfSharing = "Share";
        logEvent("ReferralShared");
        if (Utils.isNotEmpty(messageString)) {
            ShareUtils.shareViaNativeShare(context, messageString, "", this);
        }
    }

    private void copyLink() {
        mediumOfSharing = "Copy";
        logEvent("ReferralShared");
        if (Utils.isNotEmpty(messageString)) {
            Utils.copyToClipboardWithCustomToast(context, messageString, "Sharing link copied.");
        }
    }

    /**
     * Passes the enum's toString as the type extra, along with this screen's name as the referral
     * source.
     */
    private void intentToReferralScreen(PendingSuccessReferralActivity.Referrals type) {
        logEvent("Referrals");
        final Intent intent = new Intent(this, PendingSuccessReferralActivity.class);
        intent.putExtra(PendingSuccessReferralActivity.KEY_TYPE, type.toString());
        intent.putExtra(PendingSuccessReferralActivity.KEY_REFERRAL_SCREEN, getCurrentScreen());
        startActivity(intent);
    }

    private void intentToRewardHistoryScreen() {
        logEvent("RewardsHistory");
        final Intent intent = new Intent(this, RewardHistoryMainScreenActivity.class);
        intent.putExtra(RewardHistoryMainScreenActivity.KEY_REFERRAL_SCREEN, getCurrentScreen());
        startActivity(intent);
    }

    @Override
    public String getCurrentScreen() {
        return "ReferAndEarnHome";
    }

    /**
     * Repeats the eligibility test from setAdapter. An eligible reward logs "RedeemReward" and
     * opens the redeem flow with the reward as an extra. A reward with status "redeemed" only
     * shows a toast. Any other ineligible reward logs "UnlockReward" and opens the info bottom
     * sheet with the current points. rewardClickedName is set first because both events read it. A
     * null reward is ignored.
     */
    @Override
    public void onRewardClick(Rewards rewards) {
        boolean eligible;
        if (rewards != null) {
            String status = rewards.status;
            rewardClickedName = rewards.name;
            int requiredPoints = rewards.requiredPoints;
            eligible = Utils.isNotEmpty(status) && status.equalsIgnoreCase("active") && referralPoints >= requiredPoints;
            if (eligible) {
                logEvent("RedeemReward");
                final Intent intent = new Intent(this, RewardRedeemFlowActivity.class);
                intent.putExtra(RewardRedeemFlowActivity.KEY_REWARD, rewards);
                intent.putExtra(RewardRedeemFlowActivity.KEY_REFERRAL_SCREEN, getCurrentScreen());
                startActivity(intent);
            } else {
                if (Utils.isNotEmpty(status) && status.equalsIgnoreCase("redeemed")) {
                    ActivityExtentionKt.showToast(NewReferAndEarnActivity.this, "You have extended your subscription for a maximum of 3 years already.", false);
                } else {
                    logEvent("UnlockReward");
                    RewardsInfoBottomSheet.showDialog(referralPoints, rewards, getSupportFragmentManager(), getCurrentScreen());
                }
            }
        }
    }

    /**
     * After the default back handling, logs the event, resets the back stack to MainActivity and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logEvent("BackButton");
        UIUtils.resetToActivity(context, MainActivity.class);
        finish();
    }

    /**
     * Callback from addReferralCode. A returned user replaces the field and is saved as the
     * current user, so later resumes find the code and skip the add call; the data is then fetched
     * as in checkReferralCodeCallApi. A null user ends the same way as a failure.
     */
    @Override
    public void onAddReferralCodeSuccess(User user) {
        if (user != null) {
            this.user = user;
            User.putCurrentUser(context, user);
            if (NetworkUtils.isNetworkConnected(context)) {
                getReferAndEarnData();
            } else {
                hideProgressNShowToast(getString(R.string.please_connect_to_internet));
            }
        } else {
            hideProgressNShowToast("User data not found. Please try again after sometime");
        }
    }


    /**
     * Shared exit for errors: hides the progress bar, shows a toast when the message is not empty,
     * and always closes the activity.
     */
    private void hideProgressNShowToast(String msg) {
        binding.bizProgressBar.hide();
        if (Utils.isNotEmpty(msg)) {
            ActivityExtentionKt.showToast(NewReferAndEarnActivity.this, msg, false);
        }
        finish();
    }

    @Override
    public void onAddReferralCodeFailure(String errorMsg) {
        hideProgressNShowToast("User data not found. Please try again after sometime");
    }
}

/*
 * Runs the reward-redemption flow. It reads the reward and the referring screen tag from the
 * launching intent, and it finishes at once when no user is signed in. Otherwise it picks the
 * first screen from the reward's type and swaps it into the main container. The review and address
 * fragments, and the email/phone and voucher-email bottom sheets, call back through the listener
 * methods here; save and cancel callbacks reopen the review screen with the details they hand
 * back. Back presses ask for confirmation unless enableBackFunctionality has disabled them. The
 * fields currentScreen, ctaTag and referralScreen are shared state that every analytics event
 * reads.
 */
package in.elveza.activity.refer_and_earn;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.ActivityRewardRedeemFlowBinding;
import in.elveza.enums.RewardsType;
import in.elveza.fragment.BasicConfirmationBottomSheet;
import in.elveza.fragment.refer_and_earn.EmailMobileEditBottomSheetFragment;
import in.elveza.fragment.refer_and_earn.RewardAddressInputFragment;
import in.elveza.fragment.refer_and_earn.RewardReviewFragment;
import in.elveza.fragment.refer_and_earn.VoucherEmailEditBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.User;
import in.elveza.pojo.refer_and_earn.AdditionalInfo;
import in.elveza.pojo.refer_and_earn.ContactInfo;
import in.elveza.pojo.refer_and_earn.RewardConfig;
import in.elveza.pojo.refer_and_earn.Rewards;
import in.elveza.request.RedeemRequestResponse;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtentionKt;

import java.util.HashMap;

public class RewardRedeemFlowActivity extends ActivityBase implements RewardReviewFragment.Listener, BasicConfirmationBottomSheet.Listener, EmailMobileEditBottomSheetFragment.Listener, VoucherEmailEditBottomSheetFragment.Listener {
    /**
     * Intent extra keys: callers pass the reward as a Parcelable under KEY_REWARD and the
     * originating screen tag as a string.
     */
    public static String KEY_REWARD = "key_reward";
    public static String KEY_REFERRAL_SCREEN = "key_referral_screen";

    private ActivityRewardRedeemFlowBinding binding;
    private Rewards rewards;
    private String referralScreen;
    private AdditionalInfo additionalInfo;
    /**
     * currentScreen and ctaTag are analytics tags only; screen openings and edit callbacks set
     * them, and logEvent reads them.
     */
    private String currentScreen;
    private User user;
    /**
     * While false, onBackPressed does nothing, so neither system back nor the toolbar button can
     * leave the flow.
     */
    private boolean shouldAllowBackPress = true;
    private String ctaTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_redeem_flow);
        Injector.getComponent().inject(this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            rewards = extras.getParcelable(KEY_REWARD);
            referralScreen = extras.getString(KEY_REFERRAL_SCREEN);
        }
        // Extras are read first, but the user check comes before any event or view work, so
        // finishing here skips logging and fragment setup entirely.
        user = User.getCurrentUser(this);
        if (user == null) {
            finish();
            return;
        }
        // logEvent reads rewards.name, so from here on a reward extra is expected to be present.
        logEvent("Screenview");
        setView();
        setListener();
    }

    /**
     * Type matching ignores case. Digital voucher, additional users and subscription extension
     * open the review screen; deliverable item, or an empty type, opens address entry. A non-empty
     * type matching none of these sets no description and opens no fragment.
     */
    private void setView() {
        if (rewards != null) {
            String imgUrl = rewards.imgUrl;
            if (Utils.isNotEmpty(imgUrl))
                ImageUtils.loadImageFromUrl(binding.rewardImg, imgUrl, new ImageLoadCallback() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            String name = rewards.name;
            if (Utils.isNotEmpty(name)) {
                binding.title.setText(String.format("Redeem %s", name));
            }
            int requiredPoints = rewards.requiredPoints;
            String type = rewards.type;
            if (Utils.isNotEmpty(type)) {
                if (RewardsType.DIGITAL_VOUCHER.getKey().equalsIgnoreCase(type)) {
                    binding.desc.setText(String.format("Use %d points to redeem this reward", requiredPoints));
                    openAmazonVoucherScreen(additionalInfo);
                } else if (RewardsType.ADDITIONAL_USERS.getKey().equalsIgnoreCase(type)) {
                    binding.desc.setText(String.format("Use %d point to add 1 new user", requiredPoints));
                    openUserAdditionScreen(additionalInfo);
                } else if (RewardsType.SUBSCRIPTION_EXTENSION.getKey().equalsIgnoreCase(type)) {
                    RewardConfig config = rewards.config;
                    if (config != null) {
                        String periodUnit = config.periodUnit;
                        // Singular unit for the description, e.g. "months" -> "month"
                        if (periodUnit.endsWith("s")) {
                            periodUnit = periodUnit.replace("s", "");
                        }
                        binding.desc.setText(String.format("Use %d point for a %s's extension", requiredPoints, periodUnit));
                    } else {
                        // Without a config the description assumes a yearly extension.
                        binding.desc.setText(String.format("Use %d point for a year's extension", requiredPoints));
                    }
                    openSubscriptionScreen(additionalInfo);
                } else if (RewardsType.DELIVERABLE_ITEM.getKey().equalsIgnoreCase(type)) {
                    binding.desc.setText(String.format("Use %d points to redeem this reward", requiredPoints));
                    openAddressEntryScreen(additionalInfo);
                }
            } else {
                binding.desc.setText(String.format("Use %d points to redeem this reward", requiredPoints));
                openAddressEntryScreen(additionalInfo);
            }
        }
    }

    /**
     * Address entry sets its own analytics tags before the swap; commitAllowingStateLoss lets the
     * replace go through even after instance state was saved.
     */
    private void openAddressEntryScreen(AdditionalInfo additionalInfo) {
        currentScreen = "AddAddress";
        ctaTag = "CancelAddAddress";
        RewardAddressInputFragment fragment = RewardAddressInputFragment.getInstance(rewards, referralScreen, additionalInfo);
        getSupportFragmentManager().beginTransaction().replace(R.id.reward_main_container, fragment).commitAllowingStateLoss();
    }

    private void openAmazonVoucherScreen(AdditionalInfo additionalInfo) {
        openReviewScreen(additionalInfo);
    }

    private void openSubscriptionScreen(AdditionalInfo additionalInfo) {
        openReviewScreen(additionalInfo);
    }

    private void openUserAdditionScreen(AdditionalInfo additionalInfo) {
        openReviewScreen(additionalInfo);
    }

    /**
     * Every save and cancel callback from the bottom sheets lands here. It replaces whatever
     * fragment is in the container with a new review fragment built from the given details, and
     * currentScreen becomes "RewardDetails".
     */
    public void openReviewScreen(AdditionalInfo additionalInfo) {
        currentScreen = getCurrentScreen();
        RewardReviewFragment fragment = RewardReviewFragment.getInstance(rewards, referralScreen, additionalInfo, this);
        getSupportFragmentManager().beginTransaction().replace(R.id.reward_main_container, fragment).commitAllowingStateLoss();
    }

    private void setListener() {
        // The toolbar button logs CloseButton, then goes through onBackPressed, so the same guard
        // and confirmation apply to both exits.
        binding.backButton.setOnClickListener(v -> {
            logEvent("CloseButton");
            onBackPressed();
        });
    }

    /**
     * super is never called, so the only way back out of the flow is the positive button of the
     * confirmation sheet.
     */
    @Override
    public void onBackPressed() {
        if (shouldAllowBackPress)
            cancelRedemptionBottomSheet();
    }

    private void cancelRedemptionBottomSheet() {
        // The activity is passed as the listener, so the sheet's buttons report to
        // onPositiveBtnClicked, onNegativeBtnClicked and onCloseClicked below.
        BasicConfirmationBottomSheet.showDialog("Cancel reward redemption?", null, "Yes, Cancel", "No, Redeem", false, rewards.name, this, null, getSupportFragmentManager(), getCurrentScreen());
    }

    @Override
    public void onPositiveBtnClicked(BasicConfirmationBottomSheet dialog) {
        finish();
    }

    /**
     * "No, Redeem" and closing the sheet both leave the current screen as it is.
     */
    @Override
    public void onNegativeBtnClicked(BasicConfirmationBottomSheet dialog) {

    }

    @Override
    public void onCloseClicked(BasicConfirmationBottomSheet dialog) {

    }

    /**
     * Order matters: logEvent("Edit") runs while ctaTag still holds the caller's tag, and only
     * afterwards does openAddressEntryScreen overwrite it with "CancelAddAddress". referralScreen
     * becomes "RewardDetails", so the address fragment and later events see this screen as the
     * origin.
     */
    @Override
    public void onEditAddress(String ctaTag, AdditionalInfo additionalInfo) {
        this.ctaTag = ctaTag;
        logEvent("Edit");
        referralScreen = getCurrentScreen();
        openAddressEntryScreen(additionalInfo);
    }

    @Override
    public void onEditEmailMobile(String ctaTag, AdditionalInfo additionalInfo) {
        // With no details yet, a fresh AdditionalInfo is seeded with the user's current contact
        // details, so the sheet opens prefilled.
        if (additionalInfo == null) {
            additionalInfo = new AdditionalInfo();
            if (additionalInfo.updateOn == null) {
                additionalInfo.updateOn = setDefaultContactDetails();
            }
        }
        this.ctaTag = ctaTag;
        logEvent("Edit");
        openEditEmailMobileBottomSheet(additionalInfo);
    }

    /**
     * Copies only non-empty values: email, the country code as dialCode, and phone. Missing values
     * keep ContactInfo's defaults.
     */
    private ContactInfo setDefaultContactDetails() {
        ContactInfo contactInfo = new ContactInfo();
        if (user != null) {
            String email = user.email;
            if (Utils.isNotEmpty(email)) {
                contactInfo.email = email;
            }
            String countryCode = user.countryCode;
            if (Utils.isNotEmpty(countryCode)) {
                contactInfo.dialCode = countryCode;
            }
            String phone = user.phone;
            if (Utils.isNotEmpty(phone)) {
                contactInfo.phone = phone;
            }
        }
        return contactInfo;
    }

    @Override
    public void onEditVoucherEmail(String ctaTag, AdditionalInfo additionalInfo) {
        this.ctaTag = ctaTag;
        logEvent("Edit");
        // The voucher-email sheet gets additionalInfo as-is; its save and cancel callbacks return
        // to the review screen.
        VoucherEmailEditBottomSheetFragment.showDialog(rewards, additionalInfo, this, getSupportFragmentManager(), getCurrentScreen());
    }

    /**
     * Save callbacks reopen the review screen with the edited details and then show a toast.
     * Cancel callbacks reopen it with whatever details the sheet hands back.
     */
    @Override
    public void onSaveEditMobileEmail(AdditionalInfo redeemDetails) {
        openReviewScreen(redeemDetails);
        ActivityExtentionKt.showToast(this, "Contact details updated successfully.", true);
    }

    @Override
    public void onCancelEditMobileEmail(AdditionalInfo additionalInfo) {
        openReviewScreen(additionalInfo);
    }

    @Override
    public void onSaveVoucherEmail(AdditionalInfo additionalInfo) {
        openReviewScreen(additionalInfo);
        ActivityExtentionKt.showToast(this, "Email Id updated successfully.", true);
    }

    @Override
    public void onCancelVoucherEmail(AdditionalInfo additionalInfo) {
        openReviewScreen(additionalInfo);
    }

    private void openEditEmailMobileBottomSheet(AdditionalInfo additionalInfo) {
        EmailMobileEditBottomSheetFragment.showDialog(rewards, additionalInfo, this, getSupportFragmentManager(), getCurrentScreen());
    }

    /**
     * A null response does nothing, leaving the user on the current screen. Otherwise the reward,
     * the response and "RewardDetails" as the referral screen go to the congratulation screen, and
     * finish() means back will not return into the flow.
     */
    public void showSuccessRedeemScreen(Rewards rewards, RedeemRequestResponse redeemResponse) {
        if (redeemResponse != null) {
            Intent intent = new Intent(this, CongratulationScreenActivity.class);
            intent.putExtra(CongratulationScreenActivity.KEY_REWARD, rewards);
            intent.putExtra(CongratulationScreenActivity.KEY_REDEEM_RESPONSE, redeemResponse);
            intent.putExtra(CongratulationScreenActivity.KEY_REFERRAL_SCREEN, getCurrentScreen());
            startActivity(intent);
            finish();
        }
    }

    /**
     * ReferralScreen is added only when set, and CurrentScreen falls back to "RewardDetails". Type
     * is the reward name passed through Utils.removeSpaceFromStringNCapitalize. CtaTag is attached
     * only to Edit and CloseButton events: for example, editing the voucher email with tag X logs
     * Edit with CurrentScreen "RewardDetails" and CtaTag X.
     */
    private void logEvent(String eventName) {
        HashMap<String, Object> eventContent = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen))
            eventContent.put("ReferralScreen", referralScreen);
        if (Utils.isNotEmpty(currentScreen))
            eventContent.put("CurrentScreen", currentScreen);
        else
            eventContent.put("CurrentScreen", getCurrentScreen());
        String name = rewards.name;
        if (Utils.isNotEmpty(name)) {
            eventContent.put("Type", Utils.removeSpaceFromStringNCapitalize(name));
        }
        if ("Edit".equalsIgnoreCase(eventName) || "CloseButton".equalsIgnoreCase(eventName)) {
            if (Utils.isNotEmpty(ctaTag))
                eventContent.put("CtaTag", ctaTag);
        }
        Analytics.logEvent(eventName, eventContent);
    }

    @Override
    public String getCurrentScreen() {
        return "RewardDetails";
    }

    /**
     * Keeps the toolbar button and system back in step: false blocks both ways out, and true
     * restores them.
     */
    public void enableBackFunctionality(boolean isEnabled) {
        binding.backButton.setEnabled(isEnabled);
        shouldAllowBackPress = isEnabled;
    }
}

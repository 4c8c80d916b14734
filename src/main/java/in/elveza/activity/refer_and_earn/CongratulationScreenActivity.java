/*
 * Shows the result screen after a reward redemption, with one layout for each reward type.
 * onCreate reads the reward, referral screen and redeem response from the intent extras. It closes
 * the screen when there is no current user; otherwise it logs a screen view, prepares one shared
 * slide-up animation and calls setView. setView picks a show method by reward type. Each show
 * method fills its texts from the response's additional info, hides every section through
 * resetAllView, then fades in the image and slides in the congratulation text, its own two layouts
 * and the done button. logEvent builds each analytics payload from the referral screen, the last
 * tapped button text and the reward name.
 */
package in.elveza.activity.refer_and_earn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.activity.UserListActivity;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.ActivityRedeemCongratulationScreenBinding;
import in.elveza.enums.RewardsType;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.SubscriptionCompanies;
import in.elveza.pojo.User;
import in.elveza.pojo.refer_and_earn.AdditionalInfo;
import in.elveza.pojo.refer_and_earn.AdditionalUser;
import in.elveza.pojo.refer_and_earn.AddressInfo;
import in.elveza.pojo.refer_and_earn.ContactInfo;
import in.elveza.pojo.refer_and_earn.DeliverableItems;
import in.elveza.pojo.refer_and_earn.DigitalVoucher;
import in.elveza.pojo.refer_and_earn.Rewards;
import in.elveza.pojo.refer_and_earn.SubscriptionExtensionInfo;
import in.elveza.request.RedeemRequestResponse;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import java.util.HashMap;
import java.util.List;

public class CongratulationScreenActivity extends ActivityBase {

    /**
     * Intent extra keys that callers use to pass data to this screen; KEY_TYPE is not read here.
     */
    public static String KEY_TYPE = "key_type";
    public static String KEY_REWARD = "key_reward";
    public static String KEY_REFERRAL_SCREEN = "key_referral_screen";
    public static String KEY_REDEEM_RESPONSE = "key_redeem_response";

    private RedeemRequestResponse redeemResponse;
    private ActivityRedeemCongratulationScreenBinding binding;
    private Rewards rewards;
    private AdditionalInfo additionalInfo;
    private String referralScreen;
    /**
     * Text of the last tapped button; it is set just before logEvent so that the "Submit" payload
     * can carry it as CtaTag.
     */
    private String ctaTag;
    /**
     * A single animation instance, started on several views in each show method.
     */
    private Animation animSlideUp;
    public static String TAG = "CongratulationScreenActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setView and setListener, because both reach every view
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_congratulation_screen);
        Injector.getComponent().inject(this);
        Intent intent = getIntent();
        // Any missing extra stays null; setView then does nothing when redeemResponse is null.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                rewards = extras.getParcelable(KEY_REWARD);
                referralScreen = extras.getString(KEY_REFERRAL_SCREEN);
                redeemResponse = extras.getParcelable(KEY_REDEEM_RESPONSE);
            }
        }
        User user = User.getCurrentUser(this);
        // Without a logged-in user the screen finishes before any analytics event is sent or any
        // view is filled.
        if (user == null) {
            finish();
            return;
        }
        logEvent("Screenview");
        animSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // Fill-after keeps the slid-in views at their end position once the 1800 ms animation
        // finishes.
        animSlideUp.setFillAfter(true);
        animSlideUp.setDuration(1800);
        setView();
        setListener();
    }

    private void setView() {
        // Without a redeem response no section is shown or animated, and the layout keeps its
        // default visibility.
        if (redeemResponse != null) {
            additionalInfo = redeemResponse.info;
            String successUrl = redeemResponse.successUrl;
            if (Utils.isNotEmpty(successUrl)) {
                // The image is loaded only when a success URL is present, and both callbacks are
                // empty, so the load result has no effect on the screen.
                ImageUtils.loadImageFromUrl(binding.rewardImg, successUrl, new ImageLoadCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            // A null reward or an empty type falls through to the deliverable-item screen. A
            // non-empty type that matches none of the four keys runs no show method, so no section
            // is reset or animated.
            String type = rewards != null ? rewards.type : null;
            if (Utils.isNotEmpty(type)) {
                // Type keys are compared ignoring case, so "DIGITAL_VOUCHER" and "digital_voucher"
                // pick the same screen.
                if (RewardsType.DIGITAL_VOUCHER.getKey().equalsIgnoreCase(type)) {
                    showAmazonCard();
                } else if (RewardsType.ADDITIONAL_USERS.getKey().equalsIgnoreCase(type)) {
                    showUserAdditionScreen();
                } else if (RewardsType.SUBSCRIPTION_EXTENSION.getKey().equalsIgnoreCase(type)) {
                    showSubscriptionScreen();
                } else if (RewardsType.DELIVERABLE_ITEM.getKey().equalsIgnoreCase(type)) {
                    showTabletSuccessScreen();
                }
            } else {
                showTabletSuccessScreen();
            }
        }
    }

    private void setListener() {
        // The done button records its own label as the CTA tag, logs "Submit", and then closes the
        // screen through onBackPressed.
        binding.doneBtn.setOnClickListener(view -> {
            ctaTag = binding.doneBtn.getText().toString();
            logEvent("Submit");
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling, so the activity closes even if the
        // superclass does not finish it.
        super.onBackPressed();
        finish();
    }

    /**
     * Shows the shipping message and the delivery address, then reveals the congratulation text,
     * the reaching-soon layout, the address card and the done button.
     */
    private void showTabletSuccessScreen() {
        String name;
        if (rewards != null) {
            name = rewards.name;
            if (Utils.isNotEmpty(name)) {
                // A reward named "Tablet" gives "Your Tablet will be shipped in 2 working days.".
                // When the name is empty, the layout's default text stays.
                String message = String.format("Your %s will be shipped in 2 working days.", name);
                binding.rewardShippedTxt.setText(message);
            }
        }
        if (additionalInfo != null) {
            DeliverableItems deliverableItems = additionalInfo.deliverableItem;
            if (deliverableItems != null) {

                // Each non-empty address part is appended in a fixed order. Parts after the first
                // are joined by ", ", the country code goes in parentheses and the pincode follows
                // " - ". For example, line1 "12 Main St", city "Pune", countryCode "IN" and
                // pincode "411001" give "12 Main St, Pune(IN) - 411001".
                AddressInfo addressInfo = deliverableItems.address;
                String fullName = addressInfo.fullName;
                StringBuilder addressStringBuilder = new StringBuilder();
                String line1 = addressInfo.line1;
                if (Utils.isNotEmpty(line1)) {
                    addressStringBuilder.append(line1);
                }
                String line2 = addressInfo.line2;
                if (Utils.isNotEmpty(line2)) {
                    addressStringBuilder.append(", ").append(line2);
                }

                String landmark = addressInfo.landmark;
                if (Utils.isNotEmpty(landmark)) {
                    addressStringBuilder.append(", ").append(landmark);
                }

                String city = addressInfo.city;
                if (Utils.isNotEmpty(city)) {
                    addressStringBuilder.append(", ").append(city);
                }

                String state = addressInfo.state;
                if (Utils.isNotEmpty(state)) {
                    addressStringBuilder.append(", ").append(state);
                }

                String country = addressInfo.country;
                if (Utils.isNotEmpty(country)) {
                    addressStringBuilder.append(", ").append(country);
                }

                String countryCode = addressInfo.countryCode;
                if (Utils.isNotEmpty(countryCode)) {
                    addressStringBuilder.append("(").append(countryCode).append(")");
                }

                String pincode = addressInfo.pincode;
                if (Utils.isNotEmpty(pincode)) {
                    addressStringBuilder.append(" - ").append(pincode);
                }
                String address = addressStringBuilder.toString();

                // The full name is bolded through HTML and the address follows "#", so the result
                // reads like "<b>Name</b>, #12 Main St, ...".
                String message = String.format("<b>%s</b>, #%s", fullName, address);
                binding.fullNameAddress.setText(Html.fromHtml(message));
            }
        }
        // resetAllView hides every section first, so the visible calls that follow leave only this
        // screen's views showing; reversing the order would hide them again.
        resetAllView();
        fadeInRewardImage();

        binding.congratulationText.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.congratulationText);

        binding.rewardReachingSoonLayout.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.rewardReachingSoonLayout);

        binding.cardAddressLayout.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.cardAddressLayout);

        binding.doneBtn.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.doneBtn);
    }

    /**
     * Shows the email the digital voucher was sent to. It uses the voucher's own email first and
     * falls back to the updateOn contact email. If neither email is set, the field keeps its
     * layout default.
     */
    private void showAmazonCard() {
        if (additionalInfo != null) {
            DigitalVoucher digitalVoucher = additionalInfo.digitalVoucher;
            if (digitalVoucher != null) {
                String email = digitalVoucher.voucherEmail;
                if (Utils.isNotEmpty(email)) {
                    binding.amazonEmailId.setText(email);
                } else {
                    ContactInfo updateOn = additionalInfo.updateOn;
                    if (updateOn != null) {
                        email = updateOn.email;
                        if (Utils.isNotEmpty(email)) {
                            binding.amazonEmailId.setText(email);
                        }
                    }
                }
            }
        }
        resetAllView();
        fadeInRewardImage();

        binding.congratulationText.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.congratulationText);

        binding.redemptionSuccessfulLayout.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.redemptionSuccessfulLayout);

        binding.cardAmazonEmailLayout.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.cardAmazonEmailLayout);

        binding.doneBtn.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.doneBtn);

    }

    /**
     * Shows the subscription extension: old and new expiry dates, plus a message whose detail
     * depends on how many subscription companies the user has.
     */
    private void showSubscriptionScreen() {
        if (additionalInfo != null) {
            SubscriptionExtensionInfo subscriptionExtensionInfo = additionalInfo.subscriptionExtention;
            if (subscriptionExtensionInfo != null) {
                long oldExpiryDate = subscriptionExtensionInfo.oldExpiryDate;
                // A zero or negative expiry timestamp is treated as unset, and that date field
                // keeps its default text.
                if (oldExpiryDate > 0) {
                    binding.oldExpiryDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(oldExpiryDate));
                }

                long newExpiryDate = subscriptionExtensionInfo.newExpiryDate;
                if (newExpiryDate > 0) {
                    binding.newExpiryDate.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(newExpiryDate));
                }

                int period = subscriptionExtensionInfo.period;
                String periodUnit = subscriptionExtensionInfo.periodUnit;
                String tallyLicense = subscriptionExtensionInfo.tallyLicense;
                String subscriptionId = subscriptionExtensionInfo.subscriptionId;
                List<SubscriptionCompanies> userSubscriptionCompaniesList = SubscriptionCompanies.getUserSubscriptionCompaniesList(this);
                // With several companies, name the licence the extension applies to
                if (Utils.isNotEmpty(userSubscriptionCompaniesList) && userSubscriptionCompaniesList.size() > 1) {
                    // The message is built piece by piece. For example, period 6, unit "months"
                    // and licence "ab12" give "<b>6 months of Subscription extended for AB12</b>",
                    // followed by the subscription's licence type in parentheses when the local
                    // subscription record has one. Without a licence only the period and unit are
                    // added.
                    StringBuilder messageBuilder = new StringBuilder();
                    messageBuilder.append("<b>").append(period);
                    if (Utils.isNotEmpty(periodUnit)) {
                        messageBuilder.append(" ").append(periodUnit);
                    }
                    if (Utils.isNotEmpty(tallyLicense)) {
                        messageBuilder.append(" of Subscription extended for ").append(tallyLicense.toUpperCase()).append("</b>");
                        Subscription subscription = Subscription.get(this, subscriptionId);
                        if (subscription != null) {
                            String tallyLicenseType = subscription.tallyLicenseType;
                            if (Utils.isNotEmpty(tallyLicenseType)) {
                                messageBuilder.append(" (").append(Utils.ucFirst(tallyLicenseType)).append(").");
                            }
                        }
                    }
                    // Trimming drops the leading or trailing spaces left by the conditional
                    // appends before the text is rendered as HTML.
                    String message = messageBuilder.toString().trim();
                    if (Utils.isNotEmpty(message)) {
                        binding.redemptionSubscriptionSuccessfullyTxt.setText(Html.fromHtml(message));
                    }
                } else {
                    // With one or no company the generic form is used. For example, period 3 and
                    // unit "months" give "Subscription extended for 3 months." in bold.
                    String message = String.format("<b>Subscription extended for %d %s.</b>", period, periodUnit);
                    binding.redemptionSubscriptionSuccessfullyTxt.setText(Html.fromHtml(message));
                }
            }
        }

        resetAllView();
        fadeInRewardImage();

        binding.congratulationText.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.congratulationText);

        binding.redemptionSubscriptionSuccessfullyLayout.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.redemptionSubscriptionSuccessfullyLayout);

        binding.cardSubscriptionLayout.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.cardSubscriptionLayout);

        binding.doneBtn.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.doneBtn);

    }

    /**
     * Shows how many users were added. It reveals the user-addition layout and card, and wires the
     * add-user button to open the user list.
     */
    private void showUserAdditionScreen() {
        if (additionalInfo != null) {
            AdditionalUser additionalUser = additionalInfo.additionalUsers;
            if (additionalUser != null) {
                // With more than one company, the message names the specific licence through the
                // subscription looked up by ID. Otherwise it states only the quantity.
                List<SubscriptionCompanies> userSubscriptionCompaniesList = SubscriptionCompanies.getUserSubscriptionCompaniesList(this);
                // With several companies, name the subscription the users were added to
                if (Utils.isNotEmpty(userSubscriptionCompaniesList) && userSubscriptionCompaniesList.size() > 1) {
                    int quantity = additionalUser.quantity;
                    StringBuilder messageBuilder = new StringBuilder();
                    String subscriptionId = additionalUser.subscriptionId;
                    if (Utils.isNotEmpty(subscriptionId)) {
                        Subscription subscription = Subscription.get(this, subscriptionId);
                        String tallyLicenseType = null;
                        String tallyLicenseNumber = null;
                        if (subscription != null) {
                            tallyLicenseType = subscription.tallyLicenseType;
                            tallyLicenseNumber = subscription.tallyLicense;
                            // Empty licence fields from the stored subscription are normalized to
                            // null, so the checks below treat missing and empty alike.
                            if (!Utils.isNotEmpty(tallyLicenseType)) {
                                tallyLicenseType = null;
                            }
                            if (!Utils.isNotEmpty(tallyLicenseNumber)) {
                                tallyLicenseNumber = null;
                            }
                        }
                        // A quantity of 0 skips the count sentence. The licence number and type
                        // can still be appended, giving a message that starts with " number ...".
                        if (quantity != 0) {
                            messageBuilder.append("<b>").append(quantity).append(" user added to your subscription");
                        }
                        if (Utils.isNotEmpty(tallyLicenseNumber)) {
                            messageBuilder.append(" number ").append(tallyLicenseNumber.toUpperCase()).append("</b>");
                        }
                        if (Utils.isNotEmpty(tallyLicenseType)) {
                            messageBuilder.append(" (").append(Utils.ucFirst(tallyLicenseType)).append(")");
                        }
                    }
                    // When the subscription ID is empty nothing is appended, the trimmed message
                    // is empty, and the text view keeps its layout default.
                    String message = messageBuilder.toString().trim();
                    if (Utils.isNotEmpty(message)) {
                        binding.redemptionUserAdditionSuccessfullyTxt.setText(Html.fromHtml(message));
                    }
                } else {
                    // For example, quantity 2 gives "2 users added to your subscription." in bold.
                    String message = String.format("<b>%d users added to your subscription.</b>", additionalUser.quantity);
                    binding.redemptionUserAdditionSuccessfullyTxt.setText(Html.fromHtml(message));
                }
            }
        }
        resetAllView();
        fadeInRewardImage();

        binding.congratulationText.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.congratulationText);

        binding.redemptionUserAddedSuccessfullyLayout.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.redemptionUserAddedSuccessfullyLayout);

        binding.cardUserAdditionLayout.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.cardUserAdditionLayout);

        binding.doneBtn.startAnimation(animSlideUp);
        ViewExtensionsKt.visible(binding.doneBtn);

        // The listener is attached only after this screen is chosen. The tap sends "Users" twice:
        // once through logEvent with screen data (without Type), and once through
        // Analytics.logEvent with no data.
        binding.addUserBtn.setOnClickListener(view -> {
            ctaTag = binding.addUserBtn.getText().toString();
            logEvent("Users");
            Intent userListIntent = new Intent(this, UserListActivity.class);
            Analytics.logEvent("Users");
            startActivity(userListIntent);
        });
    }

    /**
     * A new fade-in animation is loaded on each call, with fill-after set and the same 1800 ms
     * duration as the slide-up.
     */
    private void fadeInRewardImage() {
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(1800);
        binding.rewardImg.startAnimation(fadeIn);
        ViewExtensionsKt.visible(binding.rewardImg);

    }

    /**
     * Hides the image, the shared text and button, and all eight type-specific layouts, so a show
     * method starts from a blank screen.
     */
    private void resetAllView() {
        ViewExtensionsKt.gone(binding.rewardImg);
        ViewExtensionsKt.gone(binding.congratulationText);
        ViewExtensionsKt.gone(binding.doneBtn);

        ViewExtensionsKt.gone(binding.rewardReachingSoonLayout);
        ViewExtensionsKt.gone(binding.cardAddressLayout);

        ViewExtensionsKt.gone(binding.redemptionSuccessfulLayout);
        ViewExtensionsKt.gone(binding.cardAmazonEmailLayout);

        ViewExtensionsKt.gone(binding.redemptionSubscriptionSuccessfullyLayout);
        ViewExtensionsKt.gone(binding.cardSubscriptionLayout);

        ViewExtensionsKt.gone(binding.redemptionUserAddedSuccessfullyLayout);
        ViewExtensionsKt.gone(binding.cardUserAdditionLayout);
    }

    /**
     * Every event carries CurrentScreen, and carries ReferralScreen when it was passed in.
     */
    private void logEvent(final String eventName) {
        HashMap<String, Object> data = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            data.put("ReferralScreen", referralScreen);
        }
        data.put("CurrentScreen", getCurrentScreen());

        // Only "Submit" gets a CtaTag. The label is lowercased and then passed to Utils.ucFirst,
        // so "DONE" becomes the ucFirst form of "done".
        if ("Submit".equalsIgnoreCase(eventName)) {
            if (Utils.isNotEmpty(ctaTag)) {
                data.put("CtaTag", Utils.ucFirst(ctaTag.toLowerCase()));
            }
        }
        // "Users" events omit Type. Every other event adds the reward name, processed by
        // Utils.removeSpaceFromStringNCapitalize, when a reward with a non-empty name is present.
        if (!"Users".equalsIgnoreCase(eventName) && rewards != null) {
            String name = rewards.name;
            if (Utils.isNotEmpty(name)) {
                name = Utils.removeSpaceFromStringNCapitalize(name);
                data.put("Type", name);
            }
        }

        Analytics.logEvent(eventName, data);
    }

    @Override
    public String getCurrentScreen() {
        // Fixed screen name sent as CurrentScreen with every analytics event from this activity.
        return "RedemptionCompleted";
    }
}

/*
 * Base screen that gates the app on the current company's subscription. onCreate loads the current
 * company, sending the user to ChangeCompanyActivity and finishing when there is none, then
 * resolves the subscription and whether it is a trial. Each onResume compares the company's expiry
 * with its recorded current time and, once expired, may schedule the subscription-details sheet,
 * tracking that in isSubscriptionExpired and isPurchaseBottomSheetOpen. The activity is also the
 * sheet's listener: upgrade launches PurchaseActivity, and cancel resets to company selection.
 */
package in.elveza.framework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.PurchaseActivity;
import in.elveza.enums.AllowedFeatures;
import in.elveza.pojo.CallToAction;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Subscription;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.Utils;

public class ActivityBase extends BaseActivity implements SubscriptionDetailsBottomSheetFragment.Listener {

    private CompanyObject company;
    private Subscription subscription;
    /**
     * True only when a subscription exists and its type equals trial, ignoring case.
     */
    private boolean isTrial;
    private boolean isSubscriptionExpired;
    /**
     * Set when a sheet is scheduled and cleared by upgradeBuyNow and cancel;
     * openPurchaseBottomSheetView checks it so a second sheet is not scheduled.
     */
    private boolean isPurchaseBottomSheetOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        company = CompanyObject.getCurrCompany(context);
        if (company == null) {
            UIUtils.resetToActivity(this, ChangeCompanyActivity.class);
            finish();
            return;
        }

        String subscriptionId = company.realmGet$subscriptionId();
        // An empty or missing id skips the lookup and leaves subscription null, so the expiry
        // check later takes the no-subscription branch.
        if (Utils.isNotEmpty(subscriptionId)) {
            subscription = Subscription.get(context, subscriptionId);
        }
        if (subscription != null) {
            isTrial = "trial".equalsIgnoreCase(subscription.type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showPurchaseSubscriptionView();
    }

    private void showPurchaseSubscriptionView() {
        long expiry = CompanyObject.getExpiry(context, company);
        // Counts as expired only when expiry is strictly less than the company's current time; an
        // equal value is still active.
        if (company != null && expiry < company.realmGet$currentTime()) {
            long currentTime = company.realmGet$currentTime();
            if (subscription != null) {
                // Trials get the sheet at most once a day and are not marked expired; non-trial
                // subscriptions are marked expired and shown the sheet on each resume.
                if (isTrial) {
                    if (showPurchaseDialogForTheDay(currentTime)) {
                        isPurchaseBottomSheetOpen = true;
                        showSubscriptionExpiredBottomSheet(currentTime, this);
                    }
                } else {
                    isSubscriptionExpired = true;
                    isPurchaseBottomSheetOpen = true;
                    showSubscriptionExpiredBottomSheet(currentTime, this);
                }
            } else {
                if (showPurchaseDialogForTheDay(currentTime)) {
                    isSubscriptionExpired = true;
                    isPurchaseBottomSheetOpen = true;
                    showSubscriptionExpiredBottomSheet(currentTime, this);
                }
            }
        }
    }

    public boolean isSubscriptionExpired() {
        return isSubscriptionExpired;
    }

    public void openPurchaseBottomSheetView() {
        if (!isPurchaseBottomSheetOpen) {
          showPurchaseSubscriptionView();
        }
    }

    private void showSubscriptionExpiredBottomSheet(final long currentTime, final in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment.Listener listener) {
        // The 50 ms delay on a Handler defers opening the sheet until after the current callback
        // has returned.
        new Handler().postDelayed(() -> Utils.showingSubscriptionDetailsSheet(context, this, currentTime, AllowedFeatures.EXPIRED, listener), 50);
    }

    private boolean showPurchaseDialogForTheDay(long currentTime) {
        // Example: with currentTime 172,800,000 the sheet is allowed only if the stored time is
        // below 86,400,000, the value one day earlier.
        long isPurchaseDialogLastShownTime = LocalConfig.getLongValue(context, "new_last_purchase_dialog_shown");
        // shown at most once a day
        return isPurchaseDialogLastShownTime < currentTime - 86400000L;
    }

    public static boolean isAppInForeGround() {
        return BaseActivity.isAppInForeGround();
    }

    @Override
    public void notifyOpen() {
    }

    public boolean onBannerClicked(CallToAction callToAction) {
        return false;
    }

    @Override
    public void upgradeBuyNow(final String analyticsAttribute) {
        if (Utils.isActivityRunning(this)) {
            isPurchaseBottomSheetOpen = false;
            Intent intent = new Intent(context, PurchaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("attribute", analyticsAttribute);
            startActivity(intent);
        }
    }

    @Override
    public void cancel() {
        isPurchaseBottomSheetOpen = false;
        // While cancelling dialog clear all history and take him to change company activity
        UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
        finish();
    }
}

/*
 * Gives typed access to the views of the activity_redeem_congratulation_screen layout and the ways
 * to obtain an instance for it. Every inflate and bind overload ends in one of two AndroidX data
 * binding entry points, inflateInternal or the protected ViewDataBinding.bind, and each passes
 * this layout's resource id. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the deprecated forms that take one. A concrete subclass such
 * as ActivityRedeemCongratulationScreenBindingImpl locates the views and hands them to the
 * constructor. After that the instance only exposes its final view references, none of which is
 * ever reassigned.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Declares no binding logic of its own; a subclass finds the views and implements
 * ViewDataBinding's dirty-flag and rebind methods.
 */
public abstract class ActivityRedeemCongratulationScreenBinding extends ViewDataBinding {

    /**
     * Each view field below is final and is set exactly once, by the constructor, from a view the
     * subclass located by id.
     */
    @NonNull
    public final MaterialButton addUserBtn;

    @NonNull
    public final TextView amazonEmailId;

    @NonNull
    public final TextView amazonGiftCardTxt;

    @NonNull
    public final ConstraintLayout cardAddressLayout;

    @NonNull
    public final ConstraintLayout cardAmazonEmailLayout;

    @NonNull
    public final ConstraintLayout cardSubscriptionLayout;

    @NonNull
    public final ConstraintLayout cardUserAdditionLayout;

    @NonNull
    public final TextView congratulationText;

    @NonNull
    public final TextView deliverOnTxt;

    @NonNull
    public final TextView deliverOnTxtAmazon;

    @NonNull
    public final MaterialButton doneBtn;

    @NonNull
    public final TextView fullNameAddress;

    @NonNull
    public final TextView goToSettingTxt;

    @NonNull
    public final LinearLayout layoutAmazonRedemption;

    @NonNull
    public final LinearLayout layoutTabletRedemption;

    @NonNull
    public final LinearLayout layoutUserAdditionRedemption;

    @NonNull
    public final LinearLayout layoutUserSubscriptionRedemption;

    @NonNull
    public final TextView newExpiryDate;

    @NonNull
    public final TextView notifyTxt;

    @NonNull
    public final TextView oldExpiryDate;

    @NonNull
    public final ConstraintLayout redemptionSubscriptionSuccessfullyLayout;

    @NonNull
    public final TextView redemptionSubscriptionSuccessfullyTxt;

    @NonNull
    public final ConstraintLayout redemptionSuccessfulLayout;

    @NonNull
    public final TextView redemptionSuccessfulTxt;

    @NonNull
    public final ConstraintLayout redemptionUserAddedSuccessfullyLayout;

    @NonNull
    public final TextView redemptionUserAdditionSuccessfullyTxt;

    @NonNull
    public final ImageView rewardImg;

    @NonNull
    public final ConstraintLayout rewardReachingSoonLayout;

    @NonNull
    public final TextView rewardReachingSoonTxt;

    @NonNull
    public final TextView rewardShippedTxt;

    @NonNull
    public final TextView rewardSuccess;

    /**
     * Forwards the component, root and local field count to ViewDataBinding and stores each view
     * argument in the field of the same name. Arguments bind by position, and many share a type,
     * such as the TextView ones. A caller that swaps two of them still compiles but wires the
     * wrong view, so the subclass must pass them in exactly this order.
     */
    public ActivityRedeemCongratulationScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addUserBtn, TextView amazonEmailId, TextView amazonGiftCardTxt, ConstraintLayout cardAddressLayout, ConstraintLayout cardAmazonEmailLayout, ConstraintLayout cardSubscriptionLayout, ConstraintLayout cardUserAdditionLayout, TextView congratulationText, TextView deliverOnTxt, TextView deliverOnTxtAmazon, MaterialButton doneBtn, TextView fullNameAddress, TextView goToSettingTxt, LinearLayout layoutAmazonRedemption, LinearLayout layoutTabletRedemption, LinearLayout layoutUserAdditionRedemption, LinearLayout layoutUserSubscriptionRedemption, TextView newExpiryDate, TextView notifyTxt, TextView oldExpiryDate, ConstraintLayout redemptionSubscriptionSuccessfullyLayout, TextView redemptionSubscriptionSuccessfullyTxt, ConstraintLayout redemptionSuccessfulLayout, TextView redemptionSuccessfulTxt, ConstraintLayout redemptionUserAddedSuccessfullyLayout, TextView redemptionUserAdditionSuccessfullyTxt, ImageView rewardImg, ConstraintLayout rewardReachingSoonLayout, TextView rewardReachingSoonTxt, TextView rewardShippedTxt, TextView rewardSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addUserBtn = addUserBtn;
        this.amazonEmailId = amazonEmailId;
        this.amazonGiftCardTxt = amazonGiftCardTxt;
        this.cardAddressLayout = cardAddressLayout;
        this.cardAmazonEmailLayout = cardAmazonEmailLayout;
        this.cardSubscriptionLayout = cardSubscriptionLayout;
        this.cardUserAdditionLayout = cardUserAdditionLayout;
        this.congratulationText = congratulationText;
        this.deliverOnTxt = deliverOnTxt;
        this.deliverOnTxtAmazon = deliverOnTxtAmazon;
        this.doneBtn = doneBtn;
        this.fullNameAddress = fullNameAddress;
        this.goToSettingTxt = goToSettingTxt;
        this.layoutAmazonRedemption = layoutAmazonRedemption;
        this.layoutTabletRedemption = layoutTabletRedemption;
        this.layoutUserAdditionRedemption = layoutUserAdditionRedemption;
        this.layoutUserSubscriptionRedemption = layoutUserSubscriptionRedemption;
        this.newExpiryDate = newExpiryDate;
        this.notifyTxt = notifyTxt;
        this.oldExpiryDate = oldExpiryDate;
        this.redemptionSubscriptionSuccessfullyLayout = redemptionSubscriptionSuccessfullyLayout;
        this.redemptionSubscriptionSuccessfullyTxt = redemptionSubscriptionSuccessfullyTxt;
        this.redemptionSuccessfulLayout = redemptionSuccessfulLayout;
        this.redemptionSuccessfulTxt = redemptionSuccessfulTxt;
        this.redemptionUserAddedSuccessfullyLayout = redemptionUserAddedSuccessfullyLayout;
        this.redemptionUserAdditionSuccessfullyTxt = redemptionUserAdditionSuccessfullyTxt;
        this.rewardImg = rewardImg;
        this.rewardReachingSoonLayout = rewardReachingSoonLayout;
        this.rewardReachingSoonTxt = rewardReachingSoonTxt;
        this.rewardShippedTxt = rewardShippedTxt;
        this.rewardSuccess = rewardSuccess;
    }

    /**
     * Same as the four-argument form, using DataBindingUtil's default component, which may be
     * null.
     */
    @NonNull
    public static ActivityRedeemCongratulationScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_redeem_congratulation_screen through inflateInternal. As with
     * LayoutInflater.inflate, attachToRoot true adds the new view to root, while false uses a
     * non-null root only to build layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityRedeemCongratulationScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRedeemCongratulationScreenBinding)ViewDataBinding.<ActivityRedeemCongratulationScreenBinding>inflateInternal(inflater, R.layout.activity_redeem_congratulation_screen, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is unattached and has no parent-derived layout
     * parameters; the caller must attach it, for example with setContentView.
     */
    @NonNull
    public static ActivityRedeemCongratulationScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to the four-argument form with root null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ActivityRedeemCongratulationScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityRedeemCongratulationScreenBinding)ViewDataBinding.<ActivityRedeemCongratulationScreenBinding>inflateInternal(inflater, R.layout.activity_redeem_congratulation_screen, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one; view should be the root of
     * this layout. The default component is used.
     */
    public static ActivityRedeemCongratulationScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's id with the view so the library builds the binding for that layout.
     */
    @Deprecated
    public static ActivityRedeemCongratulationScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRedeemCongratulationScreenBinding)bind(component, view, R.layout.activity_redeem_congratulation_screen);
    }
}

/*
 * Gives typed handles to the views of the reward redeem flow layout, together with the static
 * entry points that create them. The inflate methods inflate R.layout.activity_reward_redeem_flow,
 * and bind wraps a view already inflated from that layout. The overloads that take no component
 * pass DataBindingUtil's default component on to the deprecated overloads that take one. The view
 * fields are final and are set once, through the constructor, by
 * ActivityRewardRedeemFlowBindingImpl, which picks each view out of its mapped array.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ActivityRewardRedeemFlowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.widget.RelativeLayout layoutChildRewardRedeem;
    /**
     * The root of the layout; ActivityRewardRedeemFlowBindingImpl takes it from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    @NonNull
    public final android.widget.ImageView rewardImg;
    @NonNull
    public final android.widget.FrameLayout rewardMainContainer;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View toolbarDivider;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The views are stored
     * in parameter order, so a caller that swaps two arguments of the same type, such as the three
     * ImageViews, still compiles but points the fields at the wrong views.
     */
    public ActivityRewardRedeemFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton, android.widget.ImageView badge, android.widget.TextView desc
        , android.widget.RelativeLayout layoutChildRewardRedeem, androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        , android.widget.ImageView rewardImg, android.widget.FrameLayout rewardMainContainer, android.widget.TextView title
        , android.view.View toolbarDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.badge = badge;
        this.desc = desc;
        this.layoutChildRewardRedeem = layoutChildRewardRedeem;
        this.motionLayout = motionLayout;
        this.rewardImg = rewardImg;
        this.rewardMainContainer = rewardMainContainer;
        this.title = title;
        this.toolbarDivider = toolbarDivider;
    }
    @NonNull
    public static ActivityRewardRedeemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and it receives the inflated views only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRewardRedeemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityRewardRedeemFlowBinding>inflateInternal(inflater, R.layout.activity_reward_redeem_flow, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRewardRedeemFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRewardRedeemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ActivityRewardRedeemFlowBinding>inflateInternal(inflater, R.layout.activity_reward_redeem_flow, null, false, component);
    }
    public static ActivityRewardRedeemFlowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRewardRedeemFlowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_reward_redeem_flow.
        return (ActivityRewardRedeemFlowBinding)bind(component, view, R.layout.activity_reward_redeem_flow);
    }
}

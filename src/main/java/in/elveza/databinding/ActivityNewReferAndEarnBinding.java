/*
 * Holds typed references to every view of the refer-and-earn layout and offers two ways to create
 * them: inflating the layout or binding a view already inflated from it. The two inflate overloads
 * without a component argument pass the default component to the deprecated ones, and both
 * deprecated inflate methods call inflateInternal with this layout's resource id. The bind methods
 * follow the same pattern and cast the result to this type. Every field is final and set once in
 * the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityNewReferAndEarnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerBg;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final MaterialButton copyLink;

  @NonNull
  public final TextView pendingReferralPoints;

  @NonNull
  public final TextView pendingReferralTxt;

  @NonNull
  public final MaterialCardView pendingReferralsCard;

  @NonNull
  public final TextView referYourFriendTxt;

  @NonNull
  public final TextView referralPointTxt;

  @NonNull
  public final TextView referralPoints;

  @NonNull
  public final MaterialCardView referralPointsCard;

  @NonNull
  public final ConstraintLayout rewardCardLayout;

  @NonNull
  public final TextView rewardHistory;

  @NonNull
  public final MaterialCardView rewardHistoryCard;

  @NonNull
  public final TextView rewardTxt;

  @NonNull
  public final RecyclerView rewards;

  @NonNull
  public final MaterialButton shareLink;

  @NonNull
  public final MaterialButton shareWhatsappLink;

  @NonNull
  public final TextView successfulTextVsPoints;

  /**
   * A nested binding for the included toolbar rather than a view; the subclass registers it so its
   * changes reach this binding.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolReferEarn;

  @NonNull
  public final ConstraintLayout topBgView;

  @NonNull
  public final ConstraintLayout topCard;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments must
   * arrive in exactly this order, which the subclass fills from its slot array.
   */
  public ActivityNewReferAndEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerBg, ElveZaProgressBar bizProgressBar, MaterialButton copyLink,
      TextView pendingReferralPoints, TextView pendingReferralTxt,
      MaterialCardView pendingReferralsCard, TextView referYourFriendTxt,
      TextView referralPointTxt, TextView referralPoints, MaterialCardView referralPointsCard,
      ConstraintLayout rewardCardLayout, TextView rewardHistory,
      MaterialCardView rewardHistoryCard, TextView rewardTxt, RecyclerView rewards,
      MaterialButton shareLink, MaterialButton shareWhatsappLink, TextView successfulTextVsPoints,
      ToolbarWithTitleBinding toolReferEarn, ConstraintLayout topBgView,
      ConstraintLayout topCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBg = bannerBg;
    this.bizProgressBar = bizProgressBar;
    this.copyLink = copyLink;
    this.pendingReferralPoints = pendingReferralPoints;
    this.pendingReferralTxt = pendingReferralTxt;
    this.pendingReferralsCard = pendingReferralsCard;
    this.referYourFriendTxt = referYourFriendTxt;
    this.referralPointTxt = referralPointTxt;
    this.referralPoints = referralPoints;
    this.referralPointsCard = referralPointsCard;
    this.rewardCardLayout = rewardCardLayout;
    this.rewardHistory = rewardHistory;
    this.rewardHistoryCard = rewardHistoryCard;
    this.rewardTxt = rewardTxt;
    this.rewards = rewards;
    this.shareLink = shareLink;
    this.shareWhatsappLink = shareWhatsappLink;
    this.successfulTextVsPoints = successfulTextVsPoints;
    this.toolReferEarn = toolReferEarn;
    this.topBgView = topBgView;
    this.topCard = topCard;
  }

  @NonNull
  public static ActivityNewReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the one-component overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same chain with a parent: the inflated root takes its layout params from parent, and
    // attachToParent decides whether it is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_refer_and_earn, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached; the caller must add it to a view
    // hierarchy or set it as content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_refer_and_earn, null, false, component);
  }

  @NonNull
  public static ActivityNewReferAndEarnBinding bind(@NonNull View view) {
    // Binds views that are already inflated from this layout instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewReferAndEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; ViewDataBinding.bind works from the
    // given layout id.
    return (ActivityNewReferAndEarnBinding)bind(component, view, R.layout.activity_new_refer_and_earn);
  }
}

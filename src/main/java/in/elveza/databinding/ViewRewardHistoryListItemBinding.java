/*
 * Base binding for the reward-history list item, holding its five views as public final fields
 * assigned once in the constructor. The static inflate and bind overloads are the ways in. The
 * shorter ones add DataBindingUtil's default component and forward to the component-taking ones,
 * which inflate or bind R.layout.view_reward_history_list_item through ViewDataBinding and cast
 * the result to this type.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.elveza.R;

/**
 * Holds the views of view_reward_history_list_item: one field per view with an id.
 */
public abstract class ViewRewardHistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView redeemDateTxt;

  @NonNull
  public final TextView redeemStatus;

  @NonNull
  public final MaterialCardView relativeCard;

  @NonNull
  public final ImageView rewardImg;

  @NonNull
  public final TextView rewardName;

  /**
   * The concrete subclass calls this once it has found the views, and the fields are never
   * reassigned.
   */
  public ViewRewardHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView redeemDateTxt, TextView redeemStatus, MaterialCardView relativeCard,
      ImageView rewardImg, TextView rewardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redeemDateTxt = redeemDateTxt;
    this.redeemStatus = redeemStatus;
    this.relativeCard = relativeCard;
    this.rewardImg = rewardImg;
    this.rewardName = rewardName;
  }

  @NonNull
  public static ViewRewardHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewRewardHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRewardHistoryListItemBinding>inflateInternal(inflater, R.layout.view_reward_history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRewardHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRewardHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, so the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ViewRewardHistoryListItemBinding>inflateInternal(inflater, R.layout.view_reward_history_list_item, null, false, component);
  }

  public static ViewRewardHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_reward_history_list_item layout.
   */
  @Deprecated
  public static ViewRewardHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so the cast holds only when the view was inflated
    // from this layout.
    return (ViewRewardHistoryListItemBinding)bind(component, view, R.layout.view_reward_history_list_item);
  }
}

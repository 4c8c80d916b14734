/*
 * Base binding for the rewards list item, exposing eight views as public final fields set in the
 * constructor: two card views, two image views, two text views, a button and a linear layout.
 * Callers reach it through the static methods. The overloads without a component add
 * DataBindingUtil's default one, and the component-taking overloads inflate or bind
 * R.layout.view_rewards_list_item through ViewDataBinding and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.elveza.R;

/**
 * Holds the views of view_rewards_list_item: one field per view with an id.
 */
public abstract class ViewRewardsListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final MaterialButton btnReferRedeem;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final MaterialCardView rewardCard;

  @NonNull
  public final MaterialCardView rewardCardBg;

  @NonNull
  public final ImageView rewardImg;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView rewardWorth;

  /**
   * The subclass must pass views in this order; rewardCard and rewardCardBg share a type, so
   * swapping them compiles but binds the wrong card.
   */
  public ViewRewardsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, MaterialButton btnReferRedeem, ImageView lockImg,
      MaterialCardView rewardCard, MaterialCardView rewardCardBg, ImageView rewardImg,
      TextView rewardName, TextView rewardWorth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.btnReferRedeem = btnReferRedeem;
    this.lockImg = lockImg;
    this.rewardCard = rewardCard;
    this.rewardCardBg = rewardCardBg;
    this.rewardImg = rewardImg;
    this.rewardName = rewardName;
    this.rewardWorth = rewardWorth;
  }

  @NonNull
  public static ViewRewardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot also adds the view to root, so the caller must not add it again.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewRewardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRewardsListItemBinding>inflateInternal(inflater, R.layout.view_rewards_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRewardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes have nothing to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRewardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRewardsListItemBinding>inflateInternal(inflater, R.layout.view_rewards_list_item, null, false, component);
  }

  public static ViewRewardsListItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_rewards_list_item layout.
   */
  @Deprecated
  public static ViewRewardsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the layout id maps to a binding of this type.
    return (ViewRewardsListItemBinding)bind(component, view, R.layout.view_rewards_list_item);
  }
}

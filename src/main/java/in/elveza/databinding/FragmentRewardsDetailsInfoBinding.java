/*
 * Exposes the seven views of the rewards details info layout as typed final fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_rewards_details_info,
 * while bind wraps a root that was inflated elsewhere. Either way a subclass calls the
 * constructor, which passes the component, root and field count up before storing the views.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_rewards_details_info: one field per view with an id.
 */
public abstract class FragmentRewardsDetailsInfoBinding extends ViewDataBinding {
  /**
   * These fields are final and set once in the constructor, so they cannot point at a different
   * view later in the binding's life.
   */
  @NonNull
  public final MaterialButton btnRefer;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final ImageView rewardImg;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPointsAvailable;

  @NonNull
  public final TextView txtRedeemPreviously;

  @NonNull
  public final TextView txtTitle;

  public FragmentRewardsDetailsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRefer, ImageButton imgBtnClose, ImageView rewardImg,
      TextView txtDescription, TextView txtPointsAvailable, TextView txtRedeemPreviously,
      TextView txtTitle) {
    // The base class receives the root first. The seven views are then copied into their fields in
    // the parameter order the subclass must follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefer = btnRefer;
    this.imgBtnClose = imgBtnClose;
    this.rewardImg = rewardImg;
    this.txtDescription = txtDescription;
    this.txtPointsAvailable = txtPointsAvailable;
    this.txtRedeemPreviously = txtRedeemPreviously;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentRewardsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this is the overload for callers that have no custom
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentRewardsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class that wraps it.
    return ViewDataBinding.<FragmentRewardsDetailsInfoBinding>inflateInternal(inflater, R.layout.fragment_rewards_details_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent here, so the caller must add binding.getRoot() to a
    // container to show it.
    return ViewDataBinding.<FragmentRewardsDetailsInfoBinding>inflateInternal(inflater, R.layout.fragment_rewards_details_info, null, false, component);
  }

  public static FragmentRewardsDetailsInfoBinding bind(@NonNull View view) {
    // The default-component form of bind, for a root that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_rewards_details_info layout.
   */
  @Deprecated
  public static FragmentRewardsDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRewardsDetailsInfoBinding)bind(component, view, R.layout.fragment_rewards_details_info);
  }
}

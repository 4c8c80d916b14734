/*
 * Holds typed references to the thirty-three views of the reward detail screen: the header, close
 * image, scroll area, several cards with their text views, and the OK button. Static factories
 * either inflate that layout or attach to a view inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads give ViewDataBinding the layout id so that it builds the concrete binding.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class LayoutRewardDetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  /**
   * One of several cards grouped on this screen, alongside trackCard, subscriptionCard,
   * tabletCard, amazonCardLayout and userAdditionLayout; this class only holds the references.
   */
  @NonNull
  public final ConstraintLayout addressCard;

  @NonNull
  public final LinearLayout amazonCardLayout;

  @NonNull
  public final TextView amazonEmailId;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * A MaterialButton, so Material styling calls are available on it without a cast.
   */
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final TextView checkCommunicationTxt;

  @NonNull
  public final TextView email;

  /**
   * This is the layout's root view: the implementation binds it from slot 0, and the other fields
   * are views found inside it.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView newExpiryDate;

  @NonNull
  public final TextView oldExpiryDate;

  @NonNull
  public final TextView pointUsed;

  @NonNull
  public final TextView pointUsedTitle;

  @NonNull
  public final TextView redeemDate;

  @NonNull
  public final TextView redeemOnTitle;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final ImageView rewardImg;

  /**
   * Direct reference to the ScrollView, so a caller can reset or read the scroll position.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, as is separator2, so only View methods are available without casting.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final LinearLayout subscriptionCard;

  @NonNull
  public final TextView subscriptionTitleTxt;

  @NonNull
  public final LinearLayout tabletCard;

  @NonNull
  public final ConstraintLayout trackCard;

  @NonNull
  public final TextView trackStatusTxt;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView userAddedTitleTxt;

  @NonNull
  public final LinearLayout userAdditionLayout;

  /**
   * Receives all thirty-three views from one inflated tree and stores each unchanged; the
   * parameter order is alphabetical by field name, not layout order, so the implementation must
   * pass arguments in this exact order.
   */
  public LayoutRewardDetailScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ConstraintLayout addressCard,
      LinearLayout amazonCardLayout, TextView amazonEmailId, LinearLayout btnLayout,
      MaterialButton btnOk, ConstraintLayout card1, TextView checkCommunicationTxt, TextView email,
      ConstraintLayout headerLayout, ImageView imgBtnClose, TextView mobile, TextView newExpiryDate,
      TextView oldExpiryDate, TextView pointUsed, TextView pointUsedTitle, TextView redeemDate,
      TextView redeemOnTitle, TextView requestText, ImageView rewardImg, ScrollView scrollView,
      View separator1, View separator2, TextView status, TextView statusTitle,
      LinearLayout subscriptionCard, TextView subscriptionTitleTxt, LinearLayout tabletCard,
      ConstraintLayout trackCard, TextView trackStatusTxt, TextView txtTitle,
      TextView userAddedTitleTxt, LinearLayout userAdditionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressCard = addressCard;
    this.amazonCardLayout = amazonCardLayout;
    this.amazonEmailId = amazonEmailId;
    this.btnLayout = btnLayout;
    this.btnOk = btnOk;
    this.card1 = card1;
    this.checkCommunicationTxt = checkCommunicationTxt;
    this.email = email;
    this.headerLayout = headerLayout;
    this.imgBtnClose = imgBtnClose;
    this.mobile = mobile;
    this.newExpiryDate = newExpiryDate;
    this.oldExpiryDate = oldExpiryDate;
    this.pointUsed = pointUsed;
    this.pointUsedTitle = pointUsedTitle;
    this.redeemDate = redeemDate;
    this.redeemOnTitle = redeemOnTitle;
    this.requestText = requestText;
    this.rewardImg = rewardImg;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.status = status;
    this.statusTitle = statusTitle;
    this.subscriptionCard = subscriptionCard;
    this.subscriptionTitleTxt = subscriptionTitleTxt;
    this.tabletCard = tabletCard;
    this.trackCard = trackCard;
    this.trackStatusTxt = trackStatusTxt;
    this.txtTitle = txtTitle;
    this.userAddedTitleTxt = userAddedTitleTxt;
    this.userAdditionLayout = userAdditionLayout;
  }

  @NonNull
  public static LayoutRewardDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRewardDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the reward detail layout, which is what lets the result be typed as
    // this binding.
    return ViewDataBinding.<LayoutRewardDetailScreenBinding>inflateInternal(inflater, R.layout.layout_reward_detail_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRewardDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // root view, for example as dialog or activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRewardDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardDetailScreenBinding>inflateInternal(inflater, R.layout.layout_reward_detail_screen, null, false, component);
  }

  public static LayoutRewardDetailScreenBinding bind(@NonNull View view) {
    // The view must be the root of a reward detail screen layout, because the overload below casts
    // the binding produced for that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardDetailScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding built for this layout id is of this type.
    return (LayoutRewardDetailScreenBinding)bind(component, view, R.layout.layout_reward_detail_screen);
  }
}

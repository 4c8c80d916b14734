/*
 * Holds typed, non-null references to the 31 views of the reward-redeem review screen, plus static
 * ways to obtain them for fragment_reward_redeem_review_screen. The constructor takes
 * _localFieldCount followed by the views in alphabetical order of the field names, and stores each
 * one unchanged. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout.
 * The bind overloads cast the result of ViewDataBinding.bind for a view that already exists.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent(). Finding
 * and casting the views is left to a concrete subclass that calls this constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaSlideToConfirm;
import in.elveza.view.CustomEditText;

public abstract class FragmentRewardRedeemReviewScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView addUserComment;

  @NonNull
  public final ConstraintLayout amazonCardLayout;

  @NonNull
  public final ConstraintLayout cardAddressLayout;

  @NonNull
  public final ConstraintLayout contactDetails;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final CustomEditText emailAmazonVoucher;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final TextView emailVoucherTxt;

  @NonNull
  public final TextView fullAddress;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView getUpdateTxt;

  @NonNull
  public final ImageView imgEditAddress;

  @NonNull
  public final ImageView imgEditContact;

  /**
   * The minus and plus ImageViews come in Subscription and User pairs, matching the
   * subscriptionNumber and userNumber edit fields. This class attaches no listeners to any of
   * them.
   */
  @NonNull
  public final ImageView minusBtnSubscription;

  @NonNull
  public final ImageView minusBtnUser;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final ConstraintLayout multiSubscriptionLayoutDetails;

  @NonNull
  public final ImageView plusBtnSubscription;

  @NonNull
  public final ImageView plusBtnUser;

  /**
   * Stored as is, with no adapter or layout manager set here; code holding the binding must set
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerSubscriptionList;

  /**
   * Typed as ElveZaSlideToConfirm, so code using the binding sees that view's own API rather than
   * a Button's.
   */
  @NonNull
  public final ElveZaSlideToConfirm redeemBtn;

  @NonNull
  public final TextView reviewDetailsTxt;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final TextView selectSubscriptionTxt;

  @NonNull
  public final TextView subscriptionComment;

  @NonNull
  public final TextView subscriptionExtensionNoteText;

  @NonNull
  public final ConstraintLayout subscriptionLayoutDetails;

  /**
   * subscriptionNumber and userNumber are the two count fields typed as CustomEditText; this class
   * sets no input type or initial text on them.
   */
  @NonNull
  public final CustomEditText subscriptionNumber;

  @NonNull
  public final ConstraintLayout userLayoutDetails;

  @NonNull
  public final CustomEditText userNumber;

  /**
   * Parameters run in strict alphabetical order of the field names, for example emailAddress, then
   * emailAmazonVoucher, then emailInputLayout. A subclass passing views in any other order would
   * assign views to the wrong fields wherever the types match.
   */
  public FragmentRewardRedeemReviewScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addUserComment, ConstraintLayout amazonCardLayout,
      ConstraintLayout cardAddressLayout, ConstraintLayout contactDetails, TextView emailAddress,
      CustomEditText emailAmazonVoucher, TextInputLayout emailInputLayout,
      RelativeLayout emailLayout, TextView emailVoucherTxt, TextView fullAddress,
      TextView fullName, TextView getUpdateTxt, ImageView imgEditAddress, ImageView imgEditContact,
      ImageView minusBtnSubscription, ImageView minusBtnUser, TextView mobile,
      ConstraintLayout multiSubscriptionLayoutDetails, ImageView plusBtnSubscription,
      ImageView plusBtnUser, RecyclerView recyclerSubscriptionList,
      ElveZaSlideToConfirm redeemBtn, TextView reviewDetailsTxt, LinearLayout saveBtn,
      TextView selectSubscriptionTxt, TextView subscriptionComment,
      TextView subscriptionExtensionNoteText, ConstraintLayout subscriptionLayoutDetails,
      CustomEditText subscriptionNumber, ConstraintLayout userLayoutDetails,
      CustomEditText userNumber) {
    // _localFieldCount goes straight to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserComment = addUserComment;
    this.amazonCardLayout = amazonCardLayout;
    this.cardAddressLayout = cardAddressLayout;
    this.contactDetails = contactDetails;
    this.emailAddress = emailAddress;
    this.emailAmazonVoucher = emailAmazonVoucher;
    this.emailInputLayout = emailInputLayout;
    this.emailLayout = emailLayout;
    this.emailVoucherTxt = emailVoucherTxt;
    this.fullAddress = fullAddress;
    this.fullName = fullName;
    this.getUpdateTxt = getUpdateTxt;
    this.imgEditAddress = imgEditAddress;
    this.imgEditContact = imgEditContact;
    this.minusBtnSubscription = minusBtnSubscription;
    this.minusBtnUser = minusBtnUser;
    this.mobile = mobile;
    this.multiSubscriptionLayoutDetails = multiSubscriptionLayoutDetails;
    this.plusBtnSubscription = plusBtnSubscription;
    this.plusBtnUser = plusBtnUser;
    this.recyclerSubscriptionList = recyclerSubscriptionList;
    this.redeemBtn = redeemBtn;
    this.reviewDetailsTxt = reviewDetailsTxt;
    this.saveBtn = saveBtn;
    this.selectSubscriptionTxt = selectSubscriptionTxt;
    this.subscriptionComment = subscriptionComment;
    this.subscriptionExtensionNoteText = subscriptionExtensionNoteText;
    this.subscriptionLayoutDetails = subscriptionLayoutDetails;
    this.subscriptionNumber = subscriptionNumber;
    this.userLayoutDetails = userLayoutDetails;
    this.userNumber = userNumber;
  }

  @NonNull
  public static FragmentRewardRedeemReviewScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardRedeemReviewScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout attributes
    // are not turned into LayoutParams.
    return ViewDataBinding.<FragmentRewardRedeemReviewScreenBinding>inflateInternal(inflater,R.layout.fragment_reward_redeem_review_screen, null, false, component);
  }

  @NonNull
  public static FragmentRewardRedeemReviewScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real parent lets it supply LayoutParams. With attachToRoot true, the inflated
    // root is also added to it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardRedeemReviewScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardRedeemReviewScreenBinding>inflateInternal(inflater, R.layout.fragment_reward_redeem_review_screen, root, attachToRoot, component);
  }

  public static FragmentRewardRedeemReviewScreenBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardRedeemReviewScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for this view and layout id, and the cast
    // narrows it to this class.
    return (FragmentRewardRedeemReviewScreenBinding)bind(component, view, R.layout.fragment_reward_redeem_review_screen);
  }
}

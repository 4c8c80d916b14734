/*
 * Holds typed references to the fifteen views of the bank-account status bottom sheet layout,
 * which callers read and change directly, since the binding has no data variables. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. Those
 * inflate or bind R.layout.fragment_add_bank_account_status_bottom_sheet and return the subclass
 * built for it.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentAddBankAccountStatusBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final ImageView imgBtnClose;

  /**
   * Written with its full name because android.widget.ImageView is imported for imgBtnClose, and
   * these two fields use a different ImageView class.
   */
  @NonNull
  public final carbon.widget.ImageView imgFailed;

  @NonNull
  public final carbon.widget.ImageView imgProcess;

  /**
   * A Lottie animation view, which plays an animation file rather than showing a static image.
   */
  @NonNull
  public final LottieAnimationView lavSuccess;

  @NonNull
  public final LinearLayout layoutStatusInfo;

  @NonNull
  public final ConstraintLayout processLayout;

  @NonNull
  public final TextView subtxtVerificationFailed;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtVerificationFailed;

  @NonNull
  public final TextView txtVerificationProcess;

  @NonNull
  public final TextView txtVerificationSuccess;

  @NonNull
  public final View viewSeparator;

  public FragmentAddBankAccountStatusBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnTryAgain, LinearLayout buttonLayout,
      ProgressBar determinateBar, ImageView imgBtnClose, carbon.widget.ImageView imgFailed,
      carbon.widget.ImageView imgProcess,
      LottieAnimationView lavSuccess, LinearLayout layoutStatusInfo,
      ConstraintLayout processLayout, TextView subtxtVerificationFailed, TextView txtHeader,
      TextView txtVerificationFailed, TextView txtVerificationProcess,
      TextView txtVerificationSuccess, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.buttonLayout = buttonLayout;
    this.determinateBar = determinateBar;
    this.imgBtnClose = imgBtnClose;
    this.imgFailed = imgFailed;
    this.imgProcess = imgProcess;
    this.lavSuccess = lavSuccess;
    this.layoutStatusInfo = layoutStatusInfo;
    this.processLayout = processLayout;
    this.subtxtVerificationFailed = subtxtVerificationFailed;
    this.txtHeader = txtHeader;
    this.txtVerificationFailed = txtVerificationFailed;
    this.txtVerificationProcess = txtVerificationProcess;
    this.txtVerificationSuccess = txtVerificationSuccess;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Root may be null. When attachToRoot is true and root is given, the inflated sheet is added to
   * it. Prefer this overload over the deprecated one that takes a component.
   */
  @NonNull
  public static FragmentAddBankAccountStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBankAccountStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBankAccountStatusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_bank_account_status_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBankAccountStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBankAccountStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentAddBankAccountStatusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_bank_account_status_bottom_sheet, null, false, component);
  }

  public static FragmentAddBankAccountStatusBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBankAccountStatusBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view, so view is expected to come from this layout.
    return (FragmentAddBankAccountStatusBottomSheetBinding)bind(component, view, R.layout.fragment_add_bank_account_status_bottom_sheet);
  }
}

/*
 * Declares the abstract binding type for one layout, holding a final public reference to each of
 * its sixteen ID-bearing views. Static inflate and bind entry points all end in a ViewDataBinding
 * helper keyed by R.layout.fragment_sign_up_otp. That helper creates or finds the concrete
 * subclass, and the result is returned as this type. The overloads without a component argument
 * fill in DataBindingUtil's default component and forward to the deprecated overloads, which do
 * the actual work. A subclass locates the views and hands them to the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.elveza.R;
import in.elveza.view.ElveZaOtpTextView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Each field is assigned exactly once in the constructor, so a field is never reassigned after
 * construction.
 */
public abstract class FragmentSignUpOtpBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final LinearLayout btnCta;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgIconMan;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout layoutParentContent;

  @NonNull
  public final ElveZaOtpTextView otpView;

  /**
   * This view is a LottieAnimationView, while bizProgressBar is an ElveZaProgressBar, so the two
   * are not interchangeable.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final TextView tvVerifyOtp;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtOtp;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final CardView verifyOtp;

  /**
   * The view parameters follow the fields' alphabetical order. The subclass passes them
   * positionally from its bindings array, so any change to this order must be mirrored in its
   * super call.
   */
  public FragmentSignUpOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaProgressBar bizProgressBar, LinearLayout btnCta, ImageView imgBtnBack,
      ImageView imgIconMan, ConstraintLayout layoutBg, ConstraintLayout layoutParentContent,
      ElveZaOtpTextView otpView, LottieAnimationView progressBar,
      ConstraintLayout progressBarLayout, TextView tvVerifyOtp, TextView txtCounter,
      TextView txtDescription, TextView txtError, TextView txtOtp, TextView txtTitle,
      CardView verifyOtp) {
    // The local field count sets how many observable fields the base class tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.btnCta = btnCta;
    this.imgBtnBack = imgBtnBack;
    this.imgIconMan = imgIconMan;
    this.layoutBg = layoutBg;
    this.layoutParentContent = layoutParentContent;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.tvVerifyOtp = tvVerifyOtp;
    this.txtCounter = txtCounter;
    this.txtDescription = txtDescription;
    this.txtError = txtError;
    this.txtOtp = txtOtp;
    this.txtTitle = txtTitle;
    this.verifyOtp = verifyOtp;
  }

  @NonNull
  public static FragmentSignUpOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and forwards to the overload that calls
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. A non-null root still supplies
    // layout params for the inflated view.
    return ViewDataBinding.<FragmentSignUpOtpBinding>inflateInternal(inflater, R.layout.fragment_sign_up_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is detached and has no parent layout
    // params, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentSignUpOtpBinding>inflateInternal(inflater, R.layout.fragment_sign_up_otp, null, false, component);
  }

  public static FragmentSignUpOtpBinding bind(@NonNull View view) {
    // This uses the default component, like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's resource ID, and the cast narrows the general
    // ViewDataBinding result to this type.
    return (FragmentSignUpOtpBinding)bind(component, view, R.layout.fragment_sign_up_otp);
  }
}

/*
 * Gives typed, direct references to the views of the sign-up mobile layout, including the
 * international phone input, the WhatsApp switch row and the OTP button. It also offers static
 * ways to obtain them by inflating that layout or by binding an existing view. The inflate
 * overloads lead to inflateInternal with R.layout.fragment_sign_up_mobile. The bind overloads pass
 * the same layout id to the library's bind, which creates the concrete subclass and supplies the
 * seventeen views to the constructor. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.view.ElveZaProgressBar;

/**
 * Only the view fields and factories live here; a subclass provides the views themselves.
 */
public abstract class FragmentSignUpMobileBinding extends ViewDataBinding {

  @NonNull public final ElveZaProgressBar bizProgressBar;

  /**
   * Typed as IntlPhoneInput, so callers reach its own API without a cast.
   */
  @NonNull public final IntlPhoneInput enterPhoneInput;

  @NonNull public final TextView enterPhoneNumberErrorHint;

  @NonNull public final TextView errorMessage;

  @NonNull public final CardView getOtpBtn;

  @NonNull public final ImageView imgIconMan;

  @NonNull public final ConstraintLayout layoutParentContent;

  @NonNull public final LinearLayout otpBtnCta;

  @NonNull public final RelativeLayout phoneLayout;

  @NonNull public final TextView tvGetOtp;

  @NonNull public final TextView txtDescription;

  @NonNull public final TextView txtEnterMobileNo;

  @NonNull public final TextView txtTitle;

  @NonNull public final ImageView whatsappIcon;

  @NonNull public final RelativeLayout whatsappOptLayout;

  /**
   * Typed as SwitchCompat, so callers can read and set its checked state directly.
   */
  @NonNull public final SwitchCompat whatsappSwitch;

  @NonNull public final TextView whatsappText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are stored purely by argument
   * position, so the caller must pass them in declaration order. Swapping two views of the same
   * class, such as the TextViews, would compile but bind the wrong widgets.
   */
  public FragmentSignUpMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaProgressBar bizProgressBar, IntlPhoneInput enterPhoneInput,
      TextView enterPhoneNumberErrorHint, TextView errorMessage, CardView getOtpBtn,
      ImageView imgIconMan, ConstraintLayout layoutParentContent, LinearLayout otpBtnCta,
      RelativeLayout phoneLayout, TextView tvGetOtp, TextView txtDescription,
      TextView txtEnterMobileNo, TextView txtTitle, ImageView whatsappIcon,
      RelativeLayout whatsappOptLayout, SwitchCompat whatsappSwitch, TextView whatsappText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.enterPhoneInput = enterPhoneInput;
    this.enterPhoneNumberErrorHint = enterPhoneNumberErrorHint;
    this.errorMessage = errorMessage;
    this.getOtpBtn = getOtpBtn;
    this.imgIconMan = imgIconMan;
    this.layoutParentContent = layoutParentContent;
    this.otpBtnCta = otpBtnCta;
    this.phoneLayout = phoneLayout;
    this.tvGetOtp = tvGetOtp;
    this.txtDescription = txtDescription;
    this.txtEnterMobileNo = txtEnterMobileNo;
    this.txtTitle = txtTitle;
    this.whatsappIcon = whatsappIcon;
    this.whatsappOptLayout = whatsappOptLayout;
    this.whatsappSwitch = whatsappSwitch;
    this.whatsappText = whatsappText;
  }

  @NonNull
  public static FragmentSignUpMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. With attachToRoot false, the caller adds the returned binding's root
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns the binding registered for fragment_sign_up_mobile,
    // which is this type.
    return (FragmentSignUpMobileBinding)ViewDataBinding.<FragmentSignUpMobileBinding>inflateInternal(inflater, R.layout.fragment_sign_up_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which uses a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #inflate(LayoutInflater)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot leave the inflated root detached.
    return (FragmentSignUpMobileBinding)ViewDataBinding.<FragmentSignUpMobileBinding>inflateInternal(inflater, R.layout.fragment_sign_up_mobile, null, false, component);
  }

  @NonNull
  public static FragmentSignUpMobileBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_sign_up_mobile layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #bind(View)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpMobileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed first. The layout id selects which binding is built around view.
    return (FragmentSignUpMobileBinding)bind(component, view, R.layout.fragment_sign_up_mobile);
  }
}

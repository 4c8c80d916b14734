/*
 * Declares the abstract binding type for a layout with twenty-nine ID-bearing views. It exposes
 * each view as a final public field: two CustomEditText inputs with their TextInputLayout and
 * RelativeLayout wrappers, buttons, text labels and a progress indicator. A subclass finds the
 * views and passes them through the constructor in a fixed order. The static inflate and bind
 * methods reach that subclass through ViewDataBinding helpers keyed by
 * R.layout.fragment_sign_up_password. The overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

/**
 * Fields are assigned once in the constructor and are never reassigned afterwards.
 */
public abstract class FragmentSignUpPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView andText;

  @NonNull
  public final LinearLayout btnCta;

  /**
   * This input and password share the CustomEditText type, so code that tells them apart has to go
   * by field, not by type.
   */
  @NonNull
  public final CustomEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final RelativeLayout confirmPasswordLayout;

  @NonNull
  public final CardView createBtn;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgIconMan;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout layoutParentContent;

  @NonNull
  public final LinearLayout layoutSignIn;

  @NonNull
  public final LinearLayout layoutTnc;

  @NonNull
  public final CustomEditText password;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  /**
   * Unlike the field of the same name in FragmentSignUpOtpBinding, this one is a
   * CircularProgressIndicator, so code shared across screens cannot treat progressBar as one type.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView txtAgreeing;

  @NonNull
  public final TextView txtAlreadyRegistered;

  @NonNull
  public final TextView txtBtnPrivacyPolicy;

  @NonNull
  public final TextView txtConfirmPassword;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtPasswordMinCharacter;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTnc;

  /**
   * The 29 view parameters are in alphabetical field order and are matched only by position.
   * Swapping two parameters of the same type, such as two TextViews, would still compile but store
   * the views in the wrong fields.
   */
  public FragmentSignUpPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView andText, LinearLayout btnCta, CustomEditText confirmPassword,
      TextInputLayout confirmPasswordInputLayout, RelativeLayout confirmPasswordLayout,
      CardView createBtn, TextView errorMessage, ImageView imgBtnBack, ImageView imgIconMan,
      ConstraintLayout layoutBg, ConstraintLayout layoutParentContent, LinearLayout layoutSignIn,
      LinearLayout layoutTnc, CustomEditText password, TextInputLayout passwordInputLayout,
      RelativeLayout passwordLayout, CircularProgressIndicator progressBar,
      ConstraintLayout progressBarLayout, TextView tvCreateAccount, TextView txtAgreeing,
      TextView txtAlreadyRegistered, TextView txtBtnPrivacyPolicy, TextView txtConfirmPassword,
      TextView txtDescription, TextView txtPassword, TextView txtPasswordMinCharacter,
      TextView txtSignIn, TextView txtTitle, TextView txtTnc) {
    // The local field count sizes the base class's observable-field tracking; the subclass passes
    // 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.andText = andText;
    this.btnCta = btnCta;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.createBtn = createBtn;
    this.errorMessage = errorMessage;
    this.imgBtnBack = imgBtnBack;
    this.imgIconMan = imgIconMan;
    this.layoutBg = layoutBg;
    this.layoutParentContent = layoutParentContent;
    this.layoutSignIn = layoutSignIn;
    this.layoutTnc = layoutTnc;
    this.password = password;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.tvCreateAccount = tvCreateAccount;
    this.txtAgreeing = txtAgreeing;
    this.txtAlreadyRegistered = txtAlreadyRegistered;
    this.txtBtnPrivacyPolicy = txtBtnPrivacyPolicy;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtDescription = txtDescription;
    this.txtPassword = txtPassword;
    this.txtPasswordMinCharacter = txtPasswordMinCharacter;
    this.txtSignIn = txtSignIn;
    this.txtTitle = txtTitle;
    this.txtTnc = txtTnc;
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root. A non-null root also supplies layout
    // params during inflation.
    return ViewDataBinding.<FragmentSignUpPasswordBinding>inflateInternal(inflater, R.layout.fragment_sign_up_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<FragmentSignUpPasswordBinding>inflateInternal(inflater, R.layout.fragment_sign_up_password, null, false, component);
  }

  public static FragmentSignUpPasswordBinding bind(@NonNull View view) {
    // This uses the default component, like the other component-free overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's ID, and the cast narrows the returned ViewDataBinding
    // to this type.
    return (FragmentSignUpPasswordBinding)bind(component, view, R.layout.fragment_sign_up_password);
  }
}

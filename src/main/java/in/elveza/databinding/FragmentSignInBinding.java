/*
 * Offers typed access to the sign-in screen's views. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_sign_in, and bind wraps a root inflated
 * elsewhere. Either way a subclass locates the views and passes them, in declaration order, to the
 * constructor, which hands the component, root and field count to ViewDataBinding and stores each
 * view in a final public field.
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
 * Holds the views of fragment_sign_in: one field per view with an id.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  /**
   * Every view field here is final and set once by the constructor, so a screen can cache these
   * references for the binding's whole life.
   */
  @NonNull
  public final LinearLayout btnCta;

  @NonNull
  public final CardView btnLogin;

  /**
   * email and password share the CustomEditText type, just as emailInputLayout and
   * passwordInputLayout share TextInputLayout. A subclass that swapped two same-typed arguments
   * would compile yet wire the wrong view, so argument order matters.
   */
  @NonNull
  public final CustomEditText email;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final RelativeLayout emailLayout;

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
  public final LinearLayout layoutSignUp;

  @NonNull
  public final CustomEditText password;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView txtCreateAccount;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final TextView txtTitle;

  public FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCta, CardView btnLogin, CustomEditText email, TextInputLayout emailInputLayout,
      RelativeLayout emailLayout, TextView errorMessage, ImageView imgBtnBack, ImageView imgIconMan,
      ConstraintLayout layoutBg, ConstraintLayout layoutParentContent, LinearLayout layoutSignUp,
      CustomEditText password, TextInputLayout passwordInputLayout, RelativeLayout passwordLayout,
      CircularProgressIndicator progressBar, ConstraintLayout progressBarLayout, TextView tvLogin,
      TextView txtCreateAccount, TextView txtEmail, TextView txtForgotPassword, TextView txtPassword,
      TextView txtSignUp, TextView txtTitle) {
    // Passes the shared state to ViewDataBinding first, then stores the views one to one in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta = btnCta;
    this.btnLogin = btnLogin;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.emailLayout = emailLayout;
    this.errorMessage = errorMessage;
    this.imgBtnBack = imgBtnBack;
    this.imgIconMan = imgIconMan;
    this.layoutBg = layoutBg;
    this.layoutParentContent = layoutParentContent;
    this.layoutSignUp = layoutSignUp;
    this.password = password;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.tvLogin = tvLogin;
    this.txtCreateAccount = txtCreateAccount;
    this.txtEmail = txtEmail;
    this.txtForgotPassword = txtForgotPassword;
    this.txtPassword = txtPassword;
    this.txtSignUp = txtSignUp;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the tree is added to root, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes that rely on a parent's LayoutParams apply only
    // once the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    // Default-component bind for a root already inflated from fragment_sign_in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_sign_in layout.
   */
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the result is cast to this type.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}

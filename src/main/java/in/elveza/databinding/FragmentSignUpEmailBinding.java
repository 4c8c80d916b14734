/*
 * Gives typed, direct references to the views of the sign-up email layout, and static ways to
 * obtain them by inflating that layout or by binding a view that is already inflated. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_sign_up_email. The bind
 * overloads go to the library's bind with the same layout id, which builds the concrete subclass
 * and hands it the views. The shorter overloads fill in DataBindingUtil.getDefaultComponent() as
 * the component.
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

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomEditText;

/**
 * Callers hold this type, but the object they receive is a subclass that finds the views and
 * passes them up through the constructor.
 */
public abstract class FragmentSignUpEmailBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of the binding.
   */
  @NonNull public final ElveZaProgressBar bizProgressBar;

  @NonNull public final CustomEditText email;

  @NonNull public final TextInputLayout emailInputLayout;

  @NonNull public final RelativeLayout emailLayout;

  @NonNull public final TextView errorMessage;

  @NonNull public final ImageView imgIconMan;

  @NonNull public final ConstraintLayout layoutParentContent;

  @NonNull public final CardView nextBtn;

  @NonNull public final LinearLayout nextBtnCta;

  @NonNull public final ImageView tallyImg;

  @NonNull public final ConstraintLayout tallyLayout;

  @NonNull public final TextView tallyTxt;

  @NonNull public final TextView tvNext;

  @NonNull public final TextView txtBtnPrivacyPolicy;

  @NonNull public final TextView txtDescription;

  @NonNull public final TextView txtTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The views are matched to fields
   * purely by argument position, so a subclass must pass them in exactly this order. Two views of
   * the same class that are swapped would compile but land in the wrong fields.
   */
  public FragmentSignUpEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaProgressBar bizProgressBar, CustomEditText email, TextInputLayout emailInputLayout,
      RelativeLayout emailLayout, TextView errorMessage, ImageView imgIconMan,
      ConstraintLayout layoutParentContent, CardView nextBtn, LinearLayout nextBtnCta,
      ImageView tallyImg, ConstraintLayout tallyLayout, TextView tallyTxt, TextView tvNext,
      TextView txtBtnPrivacyPolicy, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.emailLayout = emailLayout;
    this.errorMessage = errorMessage;
    this.imgIconMan = imgIconMan;
    this.layoutParentContent = layoutParentContent;
    this.nextBtn = nextBtn;
    this.nextBtnCta = nextBtnCta;
    this.tallyImg = tallyImg;
    this.tallyLayout = tallyLayout;
    this.tallyTxt = tallyTxt;
    this.tvNext = tvNext;
    this.txtBtnPrivacyPolicy = txtBtnPrivacyPolicy;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is false, the inflated view is not added to root, and
    // the caller attaches binding.getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast assumes
    // that this layout's binding is this type.
    return (FragmentSignUpEmailBinding)ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which passes a null parent and attachToRoot false, so
    // the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #inflate(LayoutInflater)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSignUpEmailBinding)ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, null, false, component);
  }

  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View view) {
    // view is expected to be the root of a fragment_sign_up_email layout that has already been
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #bind(View)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first in this call. The layout id tells the library which binding to
    // build around view.
    return (FragmentSignUpEmailBinding)bind(component, view, R.layout.fragment_sign_up_email);
  }
}

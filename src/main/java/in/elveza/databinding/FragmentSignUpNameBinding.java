/*
 * Gives typed, direct references to the views of the sign-up name layout: the name field with its
 * input layout, the next button, the texts and the progress bar. It also offers static factories
 * that inflate that layout or bind a view already inflated from it. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_sign_up_name. The bind overloads pass that layout id to
 * the library's bind, which builds the concrete subclass and gives it the twelve views. The
 * shorter forms supply DataBindingUtil.getDefaultComponent() as the component.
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
 * Callers use this type; the instance they get is a subclass that locates the views and hands them
 * to this constructor.
 */
public abstract class FragmentSignUpNameBinding extends ViewDataBinding {

  @NonNull public final ElveZaProgressBar bizProgressBar;

  @NonNull public final TextView errorMessage;

  @NonNull public final ImageView imgIconMan;

  @NonNull public final ConstraintLayout layoutParentContent;

  /**
   * A CustomEditText, so callers reach its own methods without casting.
   */
  @NonNull public final CustomEditText name;

  @NonNull public final TextInputLayout nameInputLayout;

  @NonNull public final RelativeLayout nameLayout;

  @NonNull public final CardView nextBtn;

  @NonNull public final LinearLayout nextBtnCta;

  @NonNull public final TextView tvNext;

  @NonNull public final TextView txtDescription;

  @NonNull public final TextView txtTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding as is. The views are assigned purely by argument
   * position, so they must arrive in declaration order. Swapping the two TextViews txtDescription
   * and txtTitle would compile but bind each field to the other view.
   */
  public FragmentSignUpNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaProgressBar bizProgressBar, TextView errorMessage, ImageView imgIconMan,
      ConstraintLayout layoutParentContent, CustomEditText name,
      TextInputLayout nameInputLayout, RelativeLayout nameLayout, CardView nextBtn,
      LinearLayout nextBtnCta, TextView tvNext, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.errorMessage = errorMessage;
    this.imgIconMan = imgIconMan;
    this.layoutParentContent = layoutParentContent;
    this.name = name;
    this.nameInputLayout = nameInputLayout;
    this.nameLayout = nameLayout;
    this.nextBtn = nextBtn;
    this.nextBtnCta = nextBtnCta;
    this.tvNext = tvNext;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentSignUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, the new view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding built for fragment_sign_up_name is this type.
    return (FragmentSignUpNameBinding)ViewDataBinding.<FragmentSignUpNameBinding>inflateInternal(inflater, R.layout.fragment_sign_up_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #inflate(LayoutInflater)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the caller to place the inflated root view.
    return (FragmentSignUpNameBinding)ViewDataBinding.<FragmentSignUpNameBinding>inflateInternal(inflater, R.layout.fragment_sign_up_name, null, false, component);
  }

  @NonNull
  public static FragmentSignUpNameBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_sign_up_name layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type,  otherwise
   * behavior is similar to {@link #bind(View)}
   */
    @Deprecated
    @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSignUpNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first, and the layout id decides which binding the library creates for
    // view.
    return (FragmentSignUpNameBinding)bind(component, view, R.layout.fragment_sign_up_name);
  }
}

/*
 * Gives typed access to a confirmation layout with a title, description, close image, and positive
 * and negative buttons. These are exposed as final fields, because this class binds no variables.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * fragment_basic_confirmation_layout, and bind casts the binding of an existing view to this type.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentBasicConfirmationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * The argument order must match the implementing class's casts. negativeBtn and positiveBtn
   * share a type, as do txtDesc and txtTitle, so swapping either pair would compile and bind the
   * wrong view.
   */
  public FragmentBasicConfirmationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnLayout, ImageView imgBtnClose,
      LinearLayout layoutDesc, MaterialButton negativeBtn, MaterialButton positiveBtn,
      TextView txtDesc, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.imgBtnClose = imgBtnClose;
    this.layoutDesc = layoutDesc;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentBasicConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot decides whether the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentBasicConfirmationLayoutBinding>inflateInternal(inflater, R.layout.fragment_basic_confirmation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached, and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentBasicConfirmationLayoutBinding>inflateInternal(inflater, R.layout.fragment_basic_confirmation_layout, null, false, component);
  }

  @NonNull
  public static FragmentBasicConfirmationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicConfirmationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_basic_confirmation_layout for the cast to this type to
    // hold.
    return (FragmentBasicConfirmationLayoutBinding)bind(component, view, R.layout.fragment_basic_confirmation_layout);
  }
}

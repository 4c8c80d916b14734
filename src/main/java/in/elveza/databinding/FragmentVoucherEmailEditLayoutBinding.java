/*
 * Typed view holder for the fragment_voucher_email_edit_layout layout under Android data binding.
 * The inflate overloads inflate that layout, and bind(View) wraps a view already inflated from it.
 * ViewDataBinding then creates the concrete binding, whose constructor passes each view here to be
 * kept in a final field. Callers reach the email field, its TextInputLayout, the close icon, the
 * save button, the separator and the texts directly. Overloads lacking a component argument supply
 * DataBindingUtil's default component.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

/**
 * Only the subclass that maps the views can create this type, since the class is abstract.
 */
public abstract class FragmentVoucherEmailEditLayoutBinding extends ViewDataBinding {
  /**
   * emailAddress is the app's CustomEditText, so its text is read through that class.
   */
  @NonNull
  public final CustomEditText emailAddress;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * topSeparator is held as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final View topSeparator;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  public FragmentVoucherEmailEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText emailAddress, TextInputLayout emailInputLayout,
      RelativeLayout emailLayout, ImageView imgBtnClose, MaterialButton saveBtn, View topSeparator,
      TextView txtDesc, TextView txtTitle) {
    // The base ViewDataBinding is set up before the eight view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddress = emailAddress;
    this.emailInputLayout = emailInputLayout;
    this.emailLayout = emailLayout;
    this.imgBtnClose = imgBtnClose;
    this.saveBtn = saveBtn;
    this.topSeparator = topSeparator;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentVoucherEmailEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherEmailEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params in every case. The inflated tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentVoucherEmailEditLayoutBinding>inflateInternal(inflater, R.layout.fragment_voucher_email_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherEmailEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose XML top-level layout params are dropped, because no parent is
    // given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherEmailEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching are fixed here, whatever the component.
    return ViewDataBinding.<FragmentVoucherEmailEditLayoutBinding>inflateInternal(inflater, R.layout.fragment_voucher_email_edit_layout, null, false, component);
  }

  public static FragmentVoucherEmailEditLayoutBinding bind(@NonNull View view) {
    // Expects a view whose tree was inflated from fragment_voucher_email_edit_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherEmailEditLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to create, and the cast narrows the result
    // to this type.
    return (FragmentVoucherEmailEditLayoutBinding)bind(component, view, R.layout.fragment_voucher_email_edit_layout);
  }
}

/*
 * Gives typed access to the views in the fragment_edit_email_mobile_layout layout. These include a
 * CustomEditText for the email, its TextInputLayout and RelativeLayout, a MobileEditText, a save
 * button, a close image, a separator and two text views. The constructor assigns each final field
 * from an argument supplied by the concrete subclass. Callers either inflate the layout or bind an
 * existing view. The plain overloads fill in DataBindingUtil's default component and forward to
 * the deprecated overloads that reach ViewDataBinding.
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
import in.elveza.view.MobileEditText;

public abstract class FragmentEditEmailMobileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText emailAddress;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final MobileEditText mobileNumber;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass passes each view cast to the declared type. emailAddress must really be a
   * CustomEditText and mobileNumber a MobileEditText in the layout, or the cast fails when the
   * binding is built.
   */
  public FragmentEditEmailMobileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText emailAddress, TextInputLayout emailInputLayout,
      RelativeLayout emailLayout, ImageView imgBtnClose, MobileEditText mobileNumber,
      MaterialButton saveBtn, View topSeparator, TextView txtDesc, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddress = emailAddress;
    this.emailInputLayout = emailInputLayout;
    this.emailLayout = emailLayout;
    this.imgBtnClose = imgBtnClose;
    this.mobileNumber = mobileNumber;
    this.saveBtn = saveBtn;
    this.topSeparator = topSeparator;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentEditEmailMobileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component, which may be null, and forwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root stands alone until the caller adds it
    // to a container.
    return ViewDataBinding.<FragmentEditEmailMobileLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_email_mobile_layout, null, false, component);
  }

  @NonNull
  public static FragmentEditEmailMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach choice together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentEditEmailMobileLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_email_mobile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditEmailMobileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailMobileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here limits a successful cast to views inflated from
    // fragment_edit_email_mobile_layout.
    return (FragmentEditEmailMobileLayoutBinding)bind(component, view, R.layout.fragment_edit_email_mobile_layout);
  }
}

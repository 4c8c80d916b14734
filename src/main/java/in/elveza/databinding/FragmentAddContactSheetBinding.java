/*
 * Exposes the eleven views of the add-contact sheet layout as final public fields. These include a
 * MobileEditText for the number, an email EditText inside a TextInputLayout, and a MaterialButton
 * for saving. Instances come from the inflate overloads, which go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_add_contact_sheet, or from bind, which
 * wraps a view already inflated from that layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.MobileEditText;

public abstract class FragmentAddContactSheetBinding extends ViewDataBinding {

  public final Barrier barrierSheetContent;

  public final Barrier barrierSheetTitle;

  public final MaterialButton btnSave;

  public final EditText editEmail;

  public final ImageView imgBtnClose;

  public final MobileEditText metMobile;

  public final TextInputLayout tilEmail;

  public final TextView txtDescription;

  public final TextView txtTitle;

  public final View viewSeparatorSheetContent;

  public final View viewSeparatorSheetTitle;

  /**
   * The parameter order is fixed: the implementation passes cast entries of its bindings array in
   * exactly this sequence, so reordering parameters here would put views into the wrong fields.
   * _localFieldCount is forwarded unchanged to the base class.
   */
  public FragmentAddContactSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierSheetContent, Barrier barrierSheetTitle,
      MaterialButton btnSave, EditText editEmail, ImageView imgBtnClose, MobileEditText metMobile,
      TextInputLayout tilEmail, TextView txtDescription, TextView txtTitle,
      View viewSeparatorSheetContent, View viewSeparatorSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSheetContent = barrierSheetContent;
    this.barrierSheetTitle = barrierSheetTitle;
    this.btnSave = btnSave;
    this.editEmail = editEmail;
    this.imgBtnClose = imgBtnClose;
    this.metMobile = metMobile;
    this.tilEmail = tilEmail;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewSeparatorSheetContent = viewSeparatorSheetContent;
    this.viewSeparatorSheetTitle = viewSeparatorSheetTitle;
  }

  /**
   * Uses the default component. attachToRoot follows the LayoutInflater rules, so when it is
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAddContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal takes its result type from the declared return type, so no cast is needed
    // here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_contact_sheet, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller places the returned root view.
   */
  @NonNull
  public static FragmentAddContactSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes the result type of inflateInternal. The null parent means
    // the root view has no container layout parameters yet.
    return ViewDataBinding.<FragmentAddContactSheetBinding>inflateInternal(inflater, R.layout.fragment_add_contact_sheet, null, false, component);
  }

  /**
   * Binds an inflated sheet view using the default component.
   */
  public static FragmentAddContactSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddContactSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is narrowed to this layout's binding
    // type.
    return (FragmentAddContactSheetBinding)bind(component, view, R.layout.fragment_add_contact_sheet);
  }
}

/*
 * Typed access to the fragment_update_contact_confirmation_sheet layout through seven final
 * fields: two MaterialButtons, an ImageButton and four TextViews, filled once by the subclass
 * constructor. Instances come from the static factories. The overloads lacking a component fetch
 * DataBindingUtil's default and delegate to those taking one. Those pass this layout's id to
 * ViewDataBinding, which either inflates the layout or looks up the binding for an existing root.
 * Fields are declared alphabetically, and the constructor takes the views in that same order.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_update_contact_confirmation_sheet: one field per view with an id.
 */
public abstract class FragmentUpdateContactConfirmationSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSuggestion;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views are assigned in parameter order, btnNegative first and txtTitle last; the four TextView
   * parameters share one type, so a swap among them in a subclass would compile and bind the wrong
   * view.
   */
  public FragmentUpdateContactConfirmationSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNegative, MaterialButton btnPositive,
      ImageButton imgBtnClose, TextView txtDescription, TextView txtMessage, TextView txtSuggestion,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imgBtnClose = imgBtnClose;
    this.txtDescription = txtDescription;
    this.txtMessage = txtMessage;
    this.txtSuggestion = txtSuggestion;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentUpdateContactConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the component overload with the default component; attachToRoot false keeps
    // the tree detached while still using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateContactConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding inflateInternal instantiates.
    return ViewDataBinding.<FragmentUpdateContactConfirmationSheetBinding>inflateInternal(inflater, R.layout.fragment_update_contact_confirmation_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateContactConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same chain with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateContactConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, not attached: the caller adds the returned root and supplies its layout
    // parameters.
    return ViewDataBinding.<FragmentUpdateContactConfirmationSheetBinding>inflateInternal(inflater, R.layout.fragment_update_contact_confirmation_sheet, null, false, component);
  }

  public static FragmentUpdateContactConfirmationSheetBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_update_contact_confirmation_sheet without
    // creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_update_contact_confirmation_sheet layout.
   */
  @Deprecated
  public static FragmentUpdateContactConfirmationSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind mapping this layout id to this binding's class.
    return (FragmentUpdateContactConfirmationSheetBinding)bind(component, view, R.layout.fragment_update_contact_confirmation_sheet);
  }
}

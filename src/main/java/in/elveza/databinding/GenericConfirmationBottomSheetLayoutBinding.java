/*
 * Binding type for the generic_confirmation_bottom_sheet_layout layout, holding eight final
 * fields. These are a cancel image, primary and secondary MaterialButtons, two LinearLayout
 * containers, a separator view, a title TextView and a message TextView. inflate creates the view
 * tree and the binding in one step, and bind wraps a tree already inflated from this layout. Each
 * overload without a component argument hands DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that accepts one. GenericConfirmationBottomSheetLayoutBindingImpl builds the
 * instance and passes the views into the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class GenericConfirmationBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  /**
   * fragmentContainer here is a LinearLayout, unlike the FrameLayout of the same name in
   * FullScreenFragmentActivityLayoutBinding.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout titleViewContainer;

  @NonNull
  public final TextView tvConfirmMessage;

  /**
   * Takes the views already found in the inflated tree; the argument order follows the field list,
   * not the slot order the subclass reads them in.
   */
  public GenericConfirmationBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView buttonCancel, MaterialButton buttonPrimaryAction,
      MaterialButton buttonSecondaryAction, LinearLayout fragmentContainer, View separator,
      TextView textTitle, LinearLayout titleViewContainer, TextView tvConfirmMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.fragmentContainer = fragmentContainer;
    this.separator = separator;
    this.textTitle = textTitle;
    this.titleViewContainer = titleViewContainer;
    this.tvConfirmMessage = tvConfirmMessage;
  }

  @NonNull
  public static GenericConfirmationBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload; when attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericConfirmationBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<GenericConfirmationBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.generic_confirmation_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GenericConfirmationBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericConfirmationBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GenericConfirmationBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.generic_confirmation_bottom_sheet_layout, null, false, component);
  }

  /**
   * Returns the binding for a view tree inflated from this layout, cast from the library's result.
   */
  public static GenericConfirmationBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenericConfirmationBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GenericConfirmationBottomSheetLayoutBinding)bind(component, view, R.layout.generic_confirmation_bottom_sheet_layout);
  }
}

/*
 * Gives typed access to a confirmation bottom sheet with a title, a message, a close icon and two
 * MaterialButtons, exposed as eight final view fields. Static factories inflate
 * R.layout.fragment_confirmation_bottom_sheet or bind a view that already holds it. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones,
 * which call into ViewDataBinding.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentConfirmationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetAutoReminderSettings;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDeleteRemove;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewSeparatorHeader;

  /**
   * Views are passed in alphabetical field order; btnCancel and btnDeleteRemove share a type, so
   * swapping them would compile yet expose each button under the other's name.
   */
  public FragmentConfirmationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetAutoReminderSettings,
      MaterialButton btnCancel, MaterialButton btnDeleteRemove, ImageView imgBtnClose,
      LinearLayout layoutButton, TextView txtMessage, TextView txtTitle, View viewSeparatorHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAutoReminderSettings = bottomSheetAutoReminderSettings;
    this.btnCancel = btnCancel;
    this.btnDeleteRemove = btnDeleteRemove;
    this.imgBtnClose = imgBtnClose;
    this.layoutButton = layoutButton;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewSeparatorHeader = viewSeparatorHeader;
  }

  @NonNull
  public static FragmentConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result has no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentConfirmationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_confirmation_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentConfirmationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_confirmation_bottom_sheet, null, false, component);
  }

  public static FragmentConfirmationBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmationBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_confirmation_bottom_sheet.
    return (FragmentConfirmationBottomSheetBinding)bind(component, view, R.layout.fragment_confirmation_bottom_sheet);
  }
}

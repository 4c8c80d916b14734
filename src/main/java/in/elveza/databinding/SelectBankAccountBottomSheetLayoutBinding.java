/*
 * Holds the typed view handles of select_bank_account_bottom_sheet_layout and the static ways to
 * obtain them. Inflation and binding both resolve the layout through
 * R.layout.select_bank_account_bottom_sheet_layout and the library's inflateInternal or bind. The
 * overloads without a component fill in DataBindingUtil's default. The four view fields are final
 * and fixed when a subclass constructor runs.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Holds the views of select_bank_account_bottom_sheet_layout: one field per view with an id.
 */
public abstract class SelectBankAccountBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  /**
   * Typed as AppCompatImageView while buttonBack is a plain ImageView, so each field's type must
   * keep matching its view's class in the layout.
   */
  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters follow field order, not the order the views are mapped in. Subclasses must pass
   * each view into its matching parameter.
   */
  public SelectBankAccountBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, AppCompatImageView buttonCancel,
      FrameLayout fragmentContainer, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonCancel = buttonCancel;
    this.fragmentContainer = fragmentContainer;
    this.textTitle = textTitle;
  }

  @NonNull
  public static SelectBankAccountBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through unchanged. When it is true, the inflated tree is added to root
    // as part of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static SelectBankAccountBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectBankAccountBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.select_bank_account_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectBankAccountBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectBankAccountBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and its root layout attributes are
    // not applied until the caller adds it.
    return ViewDataBinding.<SelectBankAccountBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.select_bank_account_bottom_sheet_layout, null, false, component);
  }

  public static SelectBankAccountBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a select_bank_account_bottom_sheet_layout layout.
   */
  @Deprecated
  public static SelectBankAccountBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding type registered for this layout id.
    return (SelectBankAccountBottomSheetLayoutBinding)bind(component, view, R.layout.select_bank_account_bottom_sheet_layout);
  }
}

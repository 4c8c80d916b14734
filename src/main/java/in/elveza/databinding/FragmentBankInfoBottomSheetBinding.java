/*
 * Gives typed access to the bank-info bottom-sheet layout. Its title, subtitle, description, close
 * and info images, two add-bank buttons and their containers are exposed as final fields. This
 * class binds no variables, so any text or click handling must be set on these fields directly.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * fragment_bank_info_bottom_sheet, and bind casts the binding of an existing view to this type.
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

public abstract class FragmentBankInfoBottomSheetBinding extends ViewDataBinding {
  /**
   * btnAddAnotherBank and btnAddBank are separate buttons of the same type; the subclass passes
   * them from slots 8 and 9.
   */
  @NonNull
  public final MaterialButton btnAddAnotherBank;

  @NonNull
  public final MaterialButton btnAddBank;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgIconInfo;

  @NonNull
  public final ConstraintLayout layoutParentContent;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The argument order must match the implementing class's casts exactly. Swapping two views of
   * the same type, such as the three TextViews or the two buttons, would compile and bind the
   * wrong view.
   */
  public FragmentBankInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddAnotherBank, MaterialButton btnAddBank,
      LinearLayout buttonLayout, LinearLayout contentLayout, ImageView imgBtnClose,
      ImageView imgIconInfo, ConstraintLayout layoutParentContent, TextView txtDescription,
      TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAnotherBank = btnAddAnotherBank;
    this.btnAddBank = btnAddBank;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.imgBtnClose = imgBtnClose;
    this.imgIconInfo = imgIconInfo;
    this.layoutParentContent = layoutParentContent;
    this.txtDescription = txtDescription;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentBankInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot decides whether the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentBankInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_bank_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached, and the caller must add it.
    return ViewDataBinding.<FragmentBankInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_bank_info_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentBankInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankInfoBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_bank_info_bottom_sheet for the cast to this type to hold.
    return (FragmentBankInfoBottomSheetBinding)bind(component, view, R.layout.fragment_bank_info_bottom_sheet);
  }
}

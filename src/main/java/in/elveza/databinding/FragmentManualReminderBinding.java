/*
 * Holds final references to the nine views of the fragment_manual_reminder layout: two
 * LinearLayouts, two MaterialButtons, two ImageViews, two TextViews and a plain separator View.
 * The static inflate overloads create the view tree from R.layout.fragment_manual_reminder
 * together with its binding. The bind overloads attach a binding to a tree that already exists.
 * Each overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, so every path ends in inflateInternal or ViewDataBinding.bind
 * with this one layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentManualReminderBinding extends ViewDataBinding {

  public final LinearLayout bottomSheetManualReminder;

  public final MaterialButton btnNegative;

  public final MaterialButton btnPositive;

  public final ImageView imgBanner;

  public final ImageView imgBtnClose;

  public final LinearLayout layoutParentBottomSheetActions;

  public final TextView txtDescription;

  public final TextView txtTitle;

  public final View viewSeparatorBottom;

  /**
   * Arguments after _localFieldCount are assigned in the order the fields are declared. Pairs
   * share a type (LinearLayout, MaterialButton, ImageView, TextView), so swapping btnNegative and
   * btnPositive still compiles but binds each button to the other's field.
   */
  public FragmentManualReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetManualReminder, MaterialButton btnNegative,
      MaterialButton btnPositive, ImageView imgBanner, ImageView imgBtnClose,
      LinearLayout layoutParentBottomSheetActions, TextView txtDescription, TextView txtTitle,
      View viewSeparatorBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetManualReminder = bottomSheetManualReminder;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imgBanner = imgBanner;
    this.imgBtnClose = imgBtnClose;
    this.layoutParentBottomSheetActions = layoutParentBottomSheetActions;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewSeparatorBottom = viewSeparatorBottom;
  }

  @NonNull
  public static FragmentManualReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called. With
    // attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManualReminderBinding>inflateInternal(inflater, R.layout.fragment_manual_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is returned unattached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentManualReminderBinding>inflateInternal(inflater, R.layout.fragment_manual_reminder, null, false, component);
  }

  public static FragmentManualReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this type; the layout id tells the library
    // which layout the view is expected to come from.
    return (FragmentManualReminderBinding)bind(component, view, R.layout.fragment_manual_reminder);
  }
}

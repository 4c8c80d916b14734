/*
 * Typed view holder for the auto reminder communication setting bottom sheet: a header with back
 * and close icons, title and description, a separator, a FragmentContainerView that hosts a nested
 * fragment, and a MaterialButton labelled continue. The inflate overloads create the layout and
 * the bind overloads attach to an existing view, both keyed by
 * R.layout.fragment_auto_reminder_communication_setting_bottom_sheet, so the library picks the
 * concrete subclass. That subclass fills these fields through the constructor, in parameter order.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Only the view fields and factories live here; the subclass owns dirty tracking.
 */
public abstract class FragmentAutoReminderCommunicationSettingBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetAutoReminderSettings;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * A FragmentContainerView holds a child fragment, so the host must add that fragment through a
   * FragmentManager; the view itself shows nothing.
   */
  @NonNull
  public final FragmentContainerView frameAutoReminderSetting;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewSeparatorHeader;

  /**
   * Positional parameters: two ImageViews and two TextViews sit side by side, so swapping them in
   * the subclass still compiles but wires the wrong views.
   */
  public FragmentAutoReminderCommunicationSettingBottomSheetBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout bottomSheetAutoReminderSettings,
      MaterialButton btnContinue, FragmentContainerView frameAutoReminderSetting,
      ImageView imgBtnBack, ImageView imgBtnClose, TextView txtDescription, TextView txtTitle,
      View viewSeparatorHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAutoReminderSettings = bottomSheetAutoReminderSettings;
    this.btnContinue = btnContinue;
    this.frameAutoReminderSetting = frameAutoReminderSetting;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnClose = imgBtnClose;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewSeparatorHeader = viewSeparatorHeader;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container.
   */
  @NonNull
  public static FragmentAutoReminderCommunicationSettingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives root for layout params; attachToRoot decides whether the inflater also adds the view to
   * it.
   */
  @NonNull
  public static FragmentAutoReminderCommunicationSettingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoReminderCommunicationSettingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FragmentAutoReminderCommunicationSettingBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_auto_reminder_communication_setting_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAutoReminderCommunicationSettingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentAutoReminderCommunicationSettingBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_auto_reminder_communication_setting_bottom_sheet, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static FragmentAutoReminderCommunicationSettingBottomSheetBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoReminderCommunicationSettingBottomSheetBinding bind(
      @NonNull View view, @Nullable Object component) {
    return (FragmentAutoReminderCommunicationSettingBottomSheetBinding)bind(component, view, R.layout.fragment_auto_reminder_communication_setting_bottom_sheet);
  }
}

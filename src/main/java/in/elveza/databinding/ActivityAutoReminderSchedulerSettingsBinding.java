/*
 * Gives typed access to the activity_auto_reminder_scheduler_settings views: a drawer layout, a
 * settings list, a progress bar and the included toolbar binding. Instances come only from the
 * static inflate and bind methods. Each of these passes this layout's id to the ViewDataBinding
 * base, which creates the concrete subclass. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

/**
 * All fields are final and assigned once in the constructor.
 */
public abstract class ActivityAutoReminderSchedulerSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView settingList;

  /**
   * Nested binding of the included toolbar_with_title layout, not a View.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarAutoReminderSetting;

  /**
   * Views arrive already cast from the subclass; _localFieldCount tells the base how many
   * observable local fields it tracks.
   */
  public ActivityAutoReminderSchedulerSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, DrawerLayout drawerLayout,
      RecyclerView settingList, ToolbarWithTitleBinding toolbarAutoReminderSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.drawerLayout = drawerLayout;
    this.settingList = settingList;
    this.toolbarAutoReminderSetting = toolbarAutoReminderSetting;
  }

  /**
   * A null root applies no parent layout params; attachToRoot true adds the hierarchy to root.
   */
  @NonNull
  public static ActivityAutoReminderSchedulerSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoReminderSchedulerSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects both the inflated layout and the binding class.
    return ViewDataBinding.<ActivityAutoReminderSchedulerSettingsBinding>inflateInternal(inflater, R.layout.activity_auto_reminder_scheduler_settings, root, attachToRoot, component);
  }

  /**
   * The hierarchy comes back detached and must be attached by the caller.
   */
  @NonNull
  public static ActivityAutoReminderSchedulerSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoReminderSchedulerSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoReminderSchedulerSettingsBinding>inflateInternal(inflater, R.layout.activity_auto_reminder_scheduler_settings, null, false, component);
  }

  /**
   * Binds existing views from this layout rather than inflating new ones.
   */
  public static ActivityAutoReminderSchedulerSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoReminderSchedulerSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from activity_auto_reminder_scheduler_settings.
    return (ActivityAutoReminderSchedulerSettingsBinding)bind(component, view, R.layout.activity_auto_reminder_scheduler_settings);
  }
}

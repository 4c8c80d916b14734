/*
 * Exposes the views of the frequency reminder layout as typed, non-null fields, and offers static
 * factories that either inflate R.layout.activity_frequency_reminder or attach to a tree already
 * inflated from it. Each factory without a component argument forwards to its deprecated overload
 * with DataBindingUtil's default component, so every path ends in ViewDataBinding's
 * inflateInternal or bind.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityFrequencyReminderBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaMessageView bamvNoResult;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final TabLayout tabLayoutFrequncy;

  /**
   * Holds the binding object of the included toolbar layout rather than a plain view; the views
   * inside that toolbar are reached through its own fields.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarFrequencyReminder;

  @NonNull
  public final ViewPager viewPagerFrequency;

  /**
   * Typed only as View, so a caller needing a narrower type must cast it.
   */
  @NonNull
  public final View viewPagerTabLayout;

  /**
   * A subclass passes views it has already found in the inflated tree; they are stored unchanged,
   * and the component, root and count of observed local fields go to ViewDataBinding.
   */
  public ActivityFrequencyReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaMessageView bamvNoResult,
      ElveZaProgressBar bizProgressBar, TabLayout tabLayoutFrequncy,
      ToolbarWithTitleBinding toolbarFrequencyReminder, ViewPager viewPagerFrequency,
      View viewPagerTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bamvNoResult = bamvNoResult;
    this.bizProgressBar = bizProgressBar;
    this.tabLayoutFrequncy = tabLayoutFrequncy;
    this.toolbarFrequencyReminder = toolbarFrequencyReminder;
    this.viewPagerFrequency = viewPagerFrequency;
    this.viewPagerTabLayout = viewPagerTabLayout;
  }

  @NonNull
  public static ActivityFrequencyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequencyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFrequencyReminderBinding)ViewDataBinding.<ActivityFrequencyReminderBinding>inflateInternal(inflater, R.layout.activity_frequency_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrequencyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequencyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and gets no layout parameters from a
    // parent.
    return (ActivityFrequencyReminderBinding)ViewDataBinding.<ActivityFrequencyReminderBinding>inflateInternal(inflater, R.layout.activity_frequency_reminder, null, false, component);
  }

  public static ActivityFrequencyReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrequencyReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id lets the library pick the matching binding implementation for the
    // view.
    return (ActivityFrequencyReminderBinding)bind(component, view, R.layout.activity_frequency_reminder);
  }
}

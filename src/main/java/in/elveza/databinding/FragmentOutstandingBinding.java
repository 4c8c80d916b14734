/*
 * Holds 23 non-null references to views of the fragment_outstanding layout and the static
 * factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind, passing the default component when none is given. The library returns a
 * concrete subclass whose constructor hands each view to this class's constructor, which stores it
 * once in a final field.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.elveza.R;
import in.elveza.view.ElveZaBottomMessageBarCompact;
import in.elveza.view.ElveZaMessageView;

public abstract class FragmentOutstandingBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaMessageView bamvNoResult;

  @NonNull
  public final ElveZaBottomMessageBarCompact bmbcOverDueGraphs;

  @NonNull
  public final LinearLayout circleSchedule;

  @NonNull
  public final ImageView idInsufficientForward;

  @NonNull
  public final ImageView idInsufficientWarning;

  @NonNull
  public final ImageView idLowForward;

  @NonNull
  public final ImageView idWarning;

  @NonNull
  public final ImageView imgBtnToggleGraph;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSchedule;

  @NonNull
  public final RelativeLayout insufficientBalBanner;

  @NonNull
  public final RelativeLayout lowBalBanner;

  @NonNull
  public final TextView manageAutoReminders;

  @NonNull
  public final LinearLayout manageReminderLayout;

  @NonNull
  public final ViewPager pagerLedgerGroups;

  /**
   * Despite its name, this field holds a RelativeLayout; the material TabLayout is
   * tabLedgerGroups.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabLedgerGroups;

  @NonNull
  public final TextView textInsufficientBanner;

  @NonNull
  public final TextView textInsufficientDesc;

  @NonNull
  public final TextView textLowBanner;

  @NonNull
  public final TextView textLowDesc;

  @NonNull
  public final View viewSeparatorPager;

  @NonNull
  public final View viewSeparatorReminder;

  /**
   * Takes the binding component, the root and the observable-field count, then 23 views in a fixed
   * order that the subclass must follow. Parameters of the same type, such as the seven
   * ImageViews, can be swapped without a compile error.
   */
  public FragmentOutstandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaMessageView bamvNoResult,
      ElveZaBottomMessageBarCompact bmbcOverDueGraphs, LinearLayout circleSchedule,
      ImageView idInsufficientForward, ImageView idInsufficientWarning, ImageView idLowForward,
      ImageView idWarning, ImageView imgBtnToggleGraph, ImageView imgMore, ImageView imgSchedule,
      RelativeLayout insufficientBalBanner, RelativeLayout lowBalBanner,
      TextView manageAutoReminders, LinearLayout manageReminderLayout,
      ViewPager pagerLedgerGroups, RelativeLayout tabLayout, TabLayout tabLedgerGroups,
      TextView textInsufficientBanner, TextView textInsufficientDesc, TextView textLowBanner,
      TextView textLowDesc, View viewSeparatorPager, View viewSeparatorReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bamvNoResult = bamvNoResult;
    this.bmbcOverDueGraphs = bmbcOverDueGraphs;
    this.circleSchedule = circleSchedule;
    this.idInsufficientForward = idInsufficientForward;
    this.idInsufficientWarning = idInsufficientWarning;
    this.idLowForward = idLowForward;
    this.idWarning = idWarning;
    this.imgBtnToggleGraph = imgBtnToggleGraph;
    this.imgMore = imgMore;
    this.imgSchedule = imgSchedule;
    this.insufficientBalBanner = insufficientBalBanner;
    this.lowBalBanner = lowBalBanner;
    this.manageAutoReminders = manageAutoReminders;
    this.manageReminderLayout = manageReminderLayout;
    this.pagerLedgerGroups = pagerLedgerGroups;
    this.tabLayout = tabLayout;
    this.tabLedgerGroups = tabLedgerGroups;
    this.textInsufficientBanner = textInsufficientBanner;
    this.textInsufficientDesc = textInsufficientDesc;
    this.textLowBanner = textLowBanner;
    this.textLowDesc = textLowDesc;
    this.viewSeparatorPager = viewSeparatorPager;
    this.viewSeparatorReminder = viewSeparatorReminder;
  }

  /**
   * Delegates with the default component. attachToRoot decides whether the inflated views are
   * added to root or root only supplies their layout parameters.
   */
  @NonNull
  public static FragmentOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking a component, which may be null, as may the parent here.
   */
  @Deprecated
  @NonNull
  public static FragmentOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOutstandingBinding>inflateInternal(inflater, R.layout.fragment_outstanding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent through the two-argument form below.
   */
  @NonNull
  public static FragmentOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the returned root is detached and the caller must
   * add it to a container.
   */
  @Deprecated
  @NonNull
  public static FragmentOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOutstandingBinding>inflateInternal(inflater, R.layout.fragment_outstanding, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_outstanding, using the default component.
   */
  public static FragmentOutstandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to build, and the result is cast to this type.
   */
  @Deprecated
  public static FragmentOutstandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOutstandingBinding)bind(component, view, R.layout.fragment_outstanding);
  }
}

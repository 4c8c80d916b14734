/*
 * Holds final references to the twenty views of the fragment_new_frequency layout: four
 * RadioButtons, six TextViews, an EditText, two RecyclerViews, a CustomCheckBox, a ToggleSwitch, a
 * LinearLayout, a ScrollView and three plain separator Views. The static inflate overloads create
 * the view tree from R.layout.fragment_new_frequency together with a binding, and the bind
 * overloads attach a binding to views already inflated. Each overload lacking a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The
 * constructor stores what the caller passes, and no field is reassigned afterwards.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.CustomCheckBox;
import in.elveza.view.ToggleSwitch;

public abstract class FragmentNewFrequencyBinding extends ViewDataBinding {

  /**
   * CustomCheckBox and ToggleSwitch are the app's own classes from in.elveza.view. The layout must
   * declare these exact classes, or the casts that build this binding fail.
   */
  public final CustomCheckBox cbRemindAgain;

  public final EditText editDays;

  public final LinearLayout layoutParentRemindAgain;

  public final RadioButton rbEveryDay;

  public final RadioButton rbMonthly;

  public final RadioButton rbOnDueDate;

  public final RadioButton rbWeekly;

  public final RecyclerView recyclerMonthly;

  public final RecyclerView recyclerWeekly;

  public final ScrollView scrollLayout;

  public final ToggleSwitch tsWeekly;

  public final TextView txtDays;

  public final TextView txtEveryDayMessage;

  public final TextView txtIfNotPaid;

  public final TextView txtMonthlyMessage;

  public final TextView txtOnDueDateMessage;

  public final TextView txtWeeklyMessage;

  public final View viewSeparatorDueDate;

  public final View viewSeparatorEveryDay;

  public final View viewSeparatorWeekly;

  /**
   * Views follow _localFieldCount in the alphabetical order of the field names. Four RadioButtons,
   * six TextViews, three Views and two RecyclerViews share types, so swapping rbWeekly and
   * rbMonthly still compiles but binds each button to the wrong field.
   */
  public FragmentNewFrequencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCheckBox cbRemindAgain, EditText editDays, LinearLayout layoutParentRemindAgain,
      RadioButton rbEveryDay, RadioButton rbMonthly, RadioButton rbOnDueDate, RadioButton rbWeekly,
      RecyclerView recyclerMonthly, RecyclerView recyclerWeekly, ScrollView scrollLayout,
      ToggleSwitch tsWeekly, TextView txtDays, TextView txtEveryDayMessage, TextView txtIfNotPaid,
      TextView txtMonthlyMessage, TextView txtOnDueDateMessage, TextView txtWeeklyMessage,
      View viewSeparatorDueDate, View viewSeparatorEveryDay, View viewSeparatorWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemindAgain = cbRemindAgain;
    this.editDays = editDays;
    this.layoutParentRemindAgain = layoutParentRemindAgain;
    this.rbEveryDay = rbEveryDay;
    this.rbMonthly = rbMonthly;
    this.rbOnDueDate = rbOnDueDate;
    this.rbWeekly = rbWeekly;
    this.recyclerMonthly = recyclerMonthly;
    this.recyclerWeekly = recyclerWeekly;
    this.scrollLayout = scrollLayout;
    this.tsWeekly = tsWeekly;
    this.txtDays = txtDays;
    this.txtEveryDayMessage = txtEveryDayMessage;
    this.txtIfNotPaid = txtIfNotPaid;
    this.txtMonthlyMessage = txtMonthlyMessage;
    this.txtOnDueDateMessage = txtOnDueDateMessage;
    this.txtWeeklyMessage = txtWeeklyMessage;
    this.viewSeparatorDueDate = viewSeparatorDueDate;
    this.viewSeparatorEveryDay = viewSeparatorEveryDay;
    this.viewSeparatorWeekly = viewSeparatorWeekly;
  }

  @NonNull
  public static FragmentNewFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call or the one below, each passing
    // R.layout.fragment_new_frequency; bind uses the same id.
    return ViewDataBinding.<FragmentNewFrequencyBinding>inflateInternal(inflater, R.layout.fragment_new_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned ScrollView tree is unattached and has no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentNewFrequencyBinding>inflateInternal(inflater, R.layout.fragment_new_frequency, null, false, component);
  }

  public static FragmentNewFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this type; the layout id names the layout the view is
    // expected to come from.
    return (FragmentNewFrequencyBinding)bind(component, view, R.layout.fragment_new_frequency);
  }
}

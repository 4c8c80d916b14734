/*
 * Exposes one final, non-null field per id'd view of the frequency sheet layout, running from the
 * title bar and close button through the radio options, messages, day input and lists, down to the
 * save button. Fields are set once in the constructor. A new view in the layout therefore needs a
 * new field, a new constructor parameter and a matching argument in
 * FragmentCustomiseFrequencySheetBindingImpl. Instances are obtained only through the static
 * inflate and bind methods; the overloads without a component use DataBindingUtil's default one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.CustomCheckBox;
import in.elveza.view.ToggleSwitch;

public abstract class FragmentCustomiseFrequencySheetBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout barrier is a layout helper that positions itself against the views it
   * references and draws no content of its own.
   */
  @NonNull
  public final Barrier barrierSheetTitle;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomCheckBox cbRemindAgain;

  @NonNull
  public final EditText editDays;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final LinearLayout layoutParentRemindAgain;

  /**
   * Each radio option has its own field, and this class does not enforce that only one of them is
   * checked.
   */
  @NonNull
  public final RadioButton rbEveryDay;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbOnDueDate;

  @NonNull
  public final RadioButton rbWeekly;

  @NonNull
  public final RecyclerView recyclerMonthly;

  @NonNull
  public final RecyclerView recyclerWeekly;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final ToggleSwitch tsWeekly;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEveryDayMessage;

  @NonNull
  public final TextView txtIfNotPaid;

  @NonNull
  public final TextView txtMonthlyMessage;

  @NonNull
  public final TextView txtOnDueDateMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeeklyMessage;

  @NonNull
  public final View viewSeparatorDueDate;

  @NonNull
  public final View viewSeparatorEveryDay;

  @NonNull
  public final View viewSeparatorSheetContent;

  @NonNull
  public final View viewSeparatorSheetTitle;

  @NonNull
  public final View viewSeparatorWeekly;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. The Impl passes bindings slots in exactly this order; for example, slot 27 goes second
   * as btnSave. Reordering parameters here without changing the Impl would put views in the wrong
   * fields or fail their casts.
   */
  public FragmentCustomiseFrequencySheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierSheetTitle, MaterialButton btnSave,
      CustomCheckBox cbRemindAgain, EditText editDays, ImageView imgBtnClose,
      LinearLayout layoutParentRemindAgain, RadioButton rbEveryDay, RadioButton rbMonthly,
      RadioButton rbOnDueDate, RadioButton rbWeekly, RecyclerView recyclerMonthly,
      RecyclerView recyclerWeekly, ScrollView scrollLayout, ToggleSwitch tsWeekly,
      TextView txtDays, TextView txtDescription, TextView txtEveryDayMessage, TextView txtIfNotPaid,
      TextView txtMonthlyMessage, TextView txtOnDueDateMessage, TextView txtTitle,
      TextView txtWeeklyMessage, View viewSeparatorDueDate, View viewSeparatorEveryDay,
      View viewSeparatorSheetContent, View viewSeparatorSheetTitle, View viewSeparatorWeekly) {
    // ViewDataBinding keeps the component and root and sizes its observer table from
    // _localFieldCount, which the Impl sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSheetTitle = barrierSheetTitle;
    this.btnSave = btnSave;
    this.cbRemindAgain = cbRemindAgain;
    this.editDays = editDays;
    this.imgBtnClose = imgBtnClose;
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
    this.txtDescription = txtDescription;
    this.txtEveryDayMessage = txtEveryDayMessage;
    this.txtIfNotPaid = txtIfNotPaid;
    this.txtMonthlyMessage = txtMonthlyMessage;
    this.txtOnDueDateMessage = txtOnDueDateMessage;
    this.txtTitle = txtTitle;
    this.txtWeeklyMessage = txtWeeklyMessage;
    this.viewSeparatorDueDate = viewSeparatorDueDate;
    this.viewSeparatorEveryDay = viewSeparatorEveryDay;
    this.viewSeparatorSheetContent = viewSeparatorSheetContent;
    this.viewSeparatorSheetTitle = viewSeparatorSheetTitle;
    this.viewSeparatorWeekly = viewSeparatorWeekly;
  }

  /**
   * Adds DataBindingUtil's default component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentCustomiseFrequencySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the frequency sheet layout through DataBindingUtil and returns its
   * binding. When attachToRoot is true, the new view is also added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentCustomiseFrequencySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomiseFrequencySheetBinding>inflateInternal(inflater, R.layout.fragment_customise_frequency_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root element's layout_ attributes.
   */
  @NonNull
  public static FragmentCustomiseFrequencySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomiseFrequencySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomiseFrequencySheetBinding>inflateInternal(inflater, R.layout.fragment_customise_frequency_sheet, null, false, component);
  }

  @NonNull
  public static FragmentCustomiseFrequencySheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a binding for a view inflated elsewhere from the same layout. The cast holds because
   * the layout id selects this class's implementation.
   */
  @Deprecated
  public static FragmentCustomiseFrequencySheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCustomiseFrequencySheetBinding)bind(component, view, R.layout.fragment_customise_frequency_sheet);
  }
}

/*
 * Keeps final references to fifteen views of the reminded/not-reminded layout, among them two
 * RecyclerViews, a Spinner, several LinearLayouts and a ConstraintLayout, plus the app's own
 * message view and progress bar. Static factories either inflate
 * R.layout.fragment_reminded_not_reminded or bind a view that is already inflated. Overloads
 * without a component fill in DataBindingUtil's default component. A concrete subclass supplies
 * every view once through the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class FragmentRemindedNotRemindedBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaMessageView bamvNoResult;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ImageView btnChange;

  @NonNull
  public final View dividerFilterLayout;

  /**
   * Shares its name with the field in FragmentRecurringFrequencyBinding but holds a RecyclerView
   * from this layout's own view tree.
   */
  @NonNull
  public final RecyclerView frequencyList;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgFilterIcon;

  @NonNull
  public final LinearLayout layoutLedgerFrequency;

  @NonNull
  public final ConstraintLayout layoutParentFilter;

  @NonNull
  public final LinearLayout layoutParentGroup;

  @NonNull
  public final LinearLayout layoutParentSpinner;

  /**
   * The second RecyclerView in this layout, kept separate from frequencyList.
   */
  @NonNull
  public final RecyclerView recyclerLedgers;

  @NonNull
  public final TextView selectedGroup;

  @NonNull
  public final Spinner spinnerFrequencyLedger;

  @NonNull
  public final TextView textViewBy;

  /**
   * Fifteen view parameters follow the local field count. Several share a type: three ImageViews,
   * three LinearLayouts, two RecyclerViews and two TextViews. The subclass's argument order is
   * therefore the only thing that pairs each field with the right view, and a swap would still
   * compile.
   */
  public FragmentRemindedNotRemindedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaMessageView bamvNoResult,
      ElveZaProgressBar bizProgressBar, ImageView btnChange, View dividerFilterLayout,
      RecyclerView frequencyList, ImageView imgChange, ImageView imgFilterIcon,
      LinearLayout layoutLedgerFrequency, ConstraintLayout layoutParentFilter,
      LinearLayout layoutParentGroup, LinearLayout layoutParentSpinner,
      RecyclerView recyclerLedgers, TextView selectedGroup, Spinner spinnerFrequencyLedger,
      TextView textViewBy) {
    // The base class receives only the component, root and observable field count; the views are
    // stored in the fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.bamvNoResult = bamvNoResult;
    this.bizProgressBar = bizProgressBar;
    this.btnChange = btnChange;
    this.dividerFilterLayout = dividerFilterLayout;
    this.frequencyList = frequencyList;
    this.imgChange = imgChange;
    this.imgFilterIcon = imgFilterIcon;
    this.layoutLedgerFrequency = layoutLedgerFrequency;
    this.layoutParentFilter = layoutParentFilter;
    this.layoutParentGroup = layoutParentGroup;
    this.layoutParentSpinner = layoutParentSpinner;
    this.recyclerLedgers = recyclerLedgers;
    this.selectedGroup = selectedGroup;
    this.spinnerFrequencyLedger = spinnerFrequencyLedger;
    this.textViewBy = textViewBy;
  }

  @NonNull
  public static FragmentRemindedNotRemindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindedNotRemindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true, the inflated view is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentRemindedNotRemindedBinding>inflateInternal(inflater, R.layout.fragment_reminded_not_reminded, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindedNotRemindedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemindedNotRemindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag inflate the layout standalone, with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentRemindedNotRemindedBinding>inflateInternal(inflater, R.layout.fragment_reminded_not_reminded, null, false, component);
  }

  public static FragmentRemindedNotRemindedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindedNotRemindedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_reminded_not_reminded. The binding the base method finds or
    // creates for it is cast to this type.
    return (FragmentRemindedNotRemindedBinding)bind(component, view, R.layout.fragment_reminded_not_reminded);
  }
}

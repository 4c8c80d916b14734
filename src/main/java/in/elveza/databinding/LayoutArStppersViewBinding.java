/*
 * Declares the typed view holder for R.layout.layout_ar_stppers_view: fifteen public final
 * references to image, text, separator and container views, fixed once by the constructor. Every
 * static inflate and bind overload ends in one of two library calls.
 * ViewDataBinding.inflateInternal creates a new hierarchy, and ViewDataBinding.bind attaches to
 * one that already exists. When the caller passes no component, DataBindingUtil's default
 * component is filled in. Being abstract, the class depends on a concrete subclass to pull the
 * actual views out of the inflated tree.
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

import in.elveza.R;

public abstract class LayoutArStppersViewBinding extends ViewDataBinding {
  /**
   * The fields group by name prefix. The frequency, ledger and mode prefixes each get an
   * ImageView, an index TextView, a name TextView and a separator View, while preview gets only
   * index and name TextViews.
   */
  @NonNull
  public final ImageView imgFrequencySelectionStepIndex;

  @NonNull
  public final ImageView imgLedgerSelectionStepIndex;

  @NonNull
  public final ImageView imgModeSelectionStepIndex;

  /**
   * LayoutArStppersViewBindingImpl fills this from slot 0 of its bindings array, which is the
   * layout root.
   */
  @NonNull
  public final LinearLayout layoutParentArSteppers;

  @NonNull
  public final TextView txtFrequencySelectionStepIndex;

  @NonNull
  public final TextView txtFrequencySelectionStepName;

  @NonNull
  public final TextView txtLedgerSelectionStepIndex;

  @NonNull
  public final TextView txtLedgerSelectionStepName;

  @NonNull
  public final TextView txtModeSelectionStepIndex;

  @NonNull
  public final TextView txtModeSelectionStepName;

  @NonNull
  public final TextView txtPreviewIndex;

  @NonNull
  public final TextView txtPreviewName;

  @NonNull
  public final View viewFrequencySelectionSeparator;

  @NonNull
  public final View viewLedgerSelectionSeparator;

  @NonNull
  public final View viewModeSelectionSeparator;

  /**
   * Parameters follow the field declaration order, not the order of the views in the layout.
   * Swapping two arguments of the same type still compiles but silently swaps the views.
   */
  public LayoutArStppersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFrequencySelectionStepIndex, ImageView imgLedgerSelectionStepIndex,
      ImageView imgModeSelectionStepIndex, LinearLayout layoutParentArSteppers,
      TextView txtFrequencySelectionStepIndex, TextView txtFrequencySelectionStepName,
      TextView txtLedgerSelectionStepIndex, TextView txtLedgerSelectionStepName,
      TextView txtModeSelectionStepIndex, TextView txtModeSelectionStepName, TextView txtPreviewIndex,
      TextView txtPreviewName, View viewFrequencySelectionSeparator,
      View viewLedgerSelectionSeparator, View viewModeSelectionSeparator) {
    // _localFieldCount tells the library how many observable fields to track; the subclass in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFrequencySelectionStepIndex = imgFrequencySelectionStepIndex;
    this.imgLedgerSelectionStepIndex = imgLedgerSelectionStepIndex;
    this.imgModeSelectionStepIndex = imgModeSelectionStepIndex;
    this.layoutParentArSteppers = layoutParentArSteppers;
    this.txtFrequencySelectionStepIndex = txtFrequencySelectionStepIndex;
    this.txtFrequencySelectionStepName = txtFrequencySelectionStepName;
    this.txtLedgerSelectionStepIndex = txtLedgerSelectionStepIndex;
    this.txtLedgerSelectionStepName = txtLedgerSelectionStepName;
    this.txtModeSelectionStepIndex = txtModeSelectionStepIndex;
    this.txtModeSelectionStepName = txtModeSelectionStepName;
    this.txtPreviewIndex = txtPreviewIndex;
    this.txtPreviewName = txtPreviewName;
    this.viewFrequencySelectionSeparator = viewFrequencySelectionSeparator;
    this.viewLedgerSelectionSeparator = viewLedgerSelectionSeparator;
    this.viewModeSelectionSeparator = viewModeSelectionSeparator;
  }

  @NonNull
  public static LayoutArStppersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and goes to the two-argument overload, which inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArStppersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new hierarchy is added to root; with false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArStppersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, and the layout id ties the binding to
    // R.layout.layout_ar_stppers_view.
    return ViewDataBinding.<LayoutArStppersViewBinding>inflateInternal(inflater, R.layout.layout_ar_stppers_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutArStppersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent-derived layout parameters until it is
    // added to a container.
    return ViewDataBinding.<LayoutArStppersViewBinding>inflateInternal(inflater, R.layout.layout_ar_stppers_view, null, false, component);
  }

  public static LayoutArStppersViewBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the default component is used because
    // none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArStppersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a plain ViewDataBinding, so the result is cast down to this type.
    return (LayoutArStppersViewBinding)bind(component, view, R.layout.layout_ar_stppers_view);
  }
}

/*
 * Holds typed references to the eight views of the frequency selection adapter item layout: an
 * icon, a constraint layout, five text views and a separator. The static inflate and bind methods
 * use the default data binding component when the caller gives none. They then hand
 * R.layout.layout_frequency_selection_adapter_item to ViewDataBinding, which creates the concrete
 * subclass; that subclass maps the views and calls the constructor here.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutFrequencySelectionAdapterItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutParentModeItem;

  @NonNull
  public final TextView txtBtnEdit;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtFrequencyDetails;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtRecommended;

  @NonNull
  public final View viewSeparator;

  public LayoutFrequencySelectionAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, ConstraintLayout layoutParentModeItem,
      TextView txtBtnEdit, TextView txtFrequency, TextView txtFrequencyDetails, TextView txtMode,
      TextView txtRecommended, View viewSeparator) {
    // Parameters come in alphabetical order of field name, not layout order, so a subclass must
    // pass each view in its matching slot; two swapped text views would still compile but would
    // bind the wrong widgets.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.layoutParentModeItem = layoutParentModeItem;
    this.txtBtnEdit = txtBtnEdit;
    this.txtFrequency = txtFrequency;
    this.txtFrequencyDetails = txtFrequencyDetails;
    this.txtMode = txtMode;
    this.txtRecommended = txtRecommended;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutFrequencySelectionAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFrequencySelectionAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and view lookup are left to ViewDataBinding; with attachToRoot true the view is
    // added to root, otherwise root only lends layout parameters.
    return ViewDataBinding.<LayoutFrequencySelectionAdapterItemBinding>inflateInternal(inflater, R.layout.layout_frequency_selection_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFrequencySelectionAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFrequencySelectionAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters and comes back detached,
    // so the caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutFrequencySelectionAdapterItemBinding>inflateInternal(inflater, R.layout.layout_frequency_selection_adapter_item, null, false, component);
  }

  public static LayoutFrequencySelectionAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFrequencySelectionAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding produced for this layout id is of this type.
    return (LayoutFrequencySelectionAdapterItemBinding)bind(component, view, R.layout.layout_frequency_selection_adapter_item);
  }
}

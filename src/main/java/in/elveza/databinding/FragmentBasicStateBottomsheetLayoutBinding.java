/*
 * Holds typed references to the five views of the basic-state bottom sheet layout. It also offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which passes R.layout.fragment_basic_state_bottomsheet_layout
 * to the ViewDataBinding helpers. The view fields are final and are set once by the subclass
 * constructor, so callers only read them.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Base class for data binding. Used internally, should not be used directly.
 */
public abstract class FragmentBasicStateBottomsheetLayoutBinding extends ViewDataBinding {
  
  public final MaterialButton btnNegative;
  
  public final MaterialButton btnPositive;
  
  public final ImageView imgState;
  
  public final TextView txtDescription;
  
  public final TextView txtTitle;
  
  /**
   * Subclasses must pass the views in exactly this order. btnNegative and btnPositive share a
   * type, so swapping them still compiles but wires each field to the other button.
   */
  public FragmentBasicStateBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNegative, MaterialButton btnPositive,
      ImageView imgState, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imgState = imgState;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }
  
  @NonNull
  public static FragmentBasicStateBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static FragmentBasicStateBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<FragmentBasicStateBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_basic_state_bottomsheet_layout, root, attachToRoot, component);
  }
  
  @NonNull
  public static FragmentBasicStateBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static FragmentBasicStateBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and no attachment, so the returned
    // root view has no parent and no parent-derived layout parameters.
    return ViewDataBinding.<FragmentBasicStateBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_basic_state_bottomsheet_layout, null, false, component);
  }
  
  public static FragmentBasicStateBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentBasicStateBottomsheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout id, so the view passed in should be the root of this
    // layout rather than one of its children.
    return (FragmentBasicStateBottomsheetLayoutBinding)bind(component, view, R.layout.fragment_basic_state_bottomsheet_layout);
  }
}

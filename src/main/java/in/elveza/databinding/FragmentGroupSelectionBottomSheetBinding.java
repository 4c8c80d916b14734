/*
 * Wraps the views of the fragment_group_selection_bottom_sheet resource: a header text, close and
 * filter icons, a separator and a RecyclerView for the group list. inflate creates a new tree from
 * that resource, and bind adopts a tree already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * The constructor only records the views it receives.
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
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

/**
 * The class is abstract, so instances come from inflate or bind. Each field is final and set once.
 */
public abstract class FragmentGroupSelectionBottomSheetBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final RecyclerView groupListView;

  public final ImageView iconFilter;

  public final TextView txtHeaderView;

  public final View viewSeparator;

  /**
   * Views are assigned in the same order as the parameters. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields watched.
   */
  public FragmentGroupSelectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, RecyclerView groupListView, ImageView iconFilter,
      TextView txtHeaderView, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.groupListView = groupListView;
    this.iconFilter = iconFilter;
    this.txtHeaderView = txtHeaderView;
    this.viewSeparator = viewSeparator;
  }

  /**
   * With attachToRoot true the tree is added to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentGroupSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource, and the result is cast to this binding type.
    return ViewDataBinding.<FragmentGroupSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_group_selection_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentGroupSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give the same result as the single-argument overload.
    return ViewDataBinding.<FragmentGroupSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_group_selection_bottom_sheet, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from fragment_group_selection_bottom_sheet.
   */
  public static FragmentGroupSelectionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupSelectionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by layout id, so the cast succeeds only when that id maps to this
    // class or a subclass.
    return (FragmentGroupSelectionBottomSheetBinding)bind(component, view, R.layout.fragment_group_selection_bottom_sheet);
  }
}

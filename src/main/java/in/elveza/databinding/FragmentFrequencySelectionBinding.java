/*
 * Gives typed access to the two views of the fragment_frequency_selection resource: an action
 * MaterialButton and a RecyclerView. Both fields are declared @NonNull. The inflate overloads
 * build the tree from that resource, and the bind overloads wrap one already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentFrequencySelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final RecyclerView recyclerModes;

  /**
   * Stores the two views it is given. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields watched.
   */
  public FragmentFrequencySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAction, RecyclerView recyclerModes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.recyclerModes = recyclerModes;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static FragmentFrequencySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFrequencySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_frequency_selection and casts the resulting binding to this type.
    return ViewDataBinding.<FragmentFrequencySelectionBinding>inflateInternal(inflater, R.layout.fragment_frequency_selection, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is not attached anywhere and receives no container
   * layout parameters.
   */
  @NonNull
  public static FragmentFrequencySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFrequencySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFrequencySelectionBinding>inflateInternal(inflater, R.layout.fragment_frequency_selection, null, false, component);
  }

  /**
   * Use this only for a view inflated from fragment_frequency_selection. The two-argument overload
   * casts the binding found for that layout id to this class.
   */
  @NonNull
  public static FragmentFrequencySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrequencySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFrequencySelectionBinding)bind(component, view, R.layout.fragment_frequency_selection);
  }
}

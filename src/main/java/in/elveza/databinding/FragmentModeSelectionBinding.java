/*
 * Holds final references to three views of the fragment_mode_selection layout: a MaterialButton, a
 * RecyclerView and a TextView. The inflate overloads build the view tree from
 * R.layout.fragment_mode_selection and return its binding, and the bind overloads attach one to an
 * existing tree. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated component-taking ones.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentModeSelectionBinding extends ViewDataBinding {

  public final MaterialButton btnAction;

  public final RecyclerView recyclerModes;

  public final TextView txtWarningLabel;

  /**
   * Each view argument has its own type, so a reordered pair fails to compile. The caller must
   * still pass views taken from this layout.
   */
  public FragmentModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, RecyclerView recyclerModes, TextView txtWarningLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.recyclerModes = recyclerModes;
    this.txtWarningLabel = txtWarningLabel;
  }

  @NonNull
  public static FragmentModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. False uses root only for layout parameters and
    // leaves attaching to the caller.
    return ViewDataBinding.<FragmentModeSelectionBinding>inflateInternal(inflater, R.layout.fragment_mode_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentModeSelectionBinding>inflateInternal(inflater, R.layout.fragment_mode_selection, null, false, component);
  }

  public static FragmentModeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the layout id names the layout the view must come from.
    return (FragmentModeSelectionBinding)bind(component, view, R.layout.fragment_mode_selection);
  }
}

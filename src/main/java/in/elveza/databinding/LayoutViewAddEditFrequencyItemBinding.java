/*
 * Gives callers typed, non-null handles to seven views of
 * R.layout.layout_view_add_edit_frequency_item. The inflate overloads build a new view tree from
 * that resource, while bind wraps a tree that already exists. Each overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. Only
 * those twins call into the data binding library. The fields are final and are set once, in the
 * constructor, by a concrete subclass that has already found the views.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Callers get instances from the static factories, which return a concrete subclass, and read the
 * public fields directly.
 */
public abstract class LayoutViewAddEditFrequencyItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierSeparator;

  @NonNull
  public final ImageView imgBtnAction;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBackgroundSeparator;

  @NonNull
  public final View viewLineSeparator;

  public LayoutViewAddEditFrequencyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierSeparator, ImageView imgBtnAction, ImageView imgIcon,
      TextView txtDescription, TextView txtTitle, View viewBackgroundSeparator,
      View viewLineSeparator) {
    // _localFieldCount sizes the base class's table of observed fields;
    // LayoutViewAddEditFrequencyItemBindingImpl passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSeparator = barrierSeparator;
    this.imgBtnAction = imgBtnAction;
    this.imgIcon = imgIcon;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewBackgroundSeparator = viewBackgroundSeparator;
    this.viewLineSeparator = viewLineSeparator;
  }

  @NonNull
  public static LayoutViewAddEditFrequencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewAddEditFrequencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every binding returned here belongs to this layout whatever
    // the caller passes.
    return ViewDataBinding.<LayoutViewAddEditFrequencyItemBinding>inflateInternal(inflater, R.layout.layout_view_add_edit_frequency_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewAddEditFrequencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewAddEditFrequencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add it to a container.
    return ViewDataBinding.<LayoutViewAddEditFrequencyItemBinding>inflateInternal(inflater, R.layout.layout_view_add_edit_frequency_item, null, false, component);
  }

  public static LayoutViewAddEditFrequencyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewAddEditFrequencyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for view; the cast holds only
    // if view came from this layout.
    return (LayoutViewAddEditFrequencyItemBinding)bind(component, view, R.layout.layout_view_add_edit_frequency_item);
  }
}

/*
 * Gives typed access to the horizontal tag layout's two image views and its name text view, and
 * creates that binding by inflating the layout or by binding a view that already exists. Calls
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass R.layout.layout_horizontal_tag to ViewDataBinding.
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

import in.elveza.R;

public abstract class LayoutHorizontalTagBinding extends ViewDataBinding {

  @NonNull
  public final ImageView tagRightPoint;

  @NonNull
  public final ImageView tagTopPoint;

  @NonNull
  public final TextView txtTagName;

  public LayoutHorizontalTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tagRightPoint, ImageView tagTopPoint, TextView txtTagName) {
    // The superclass gets the root and the local field count first; the three views are then
    // assigned once to final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tagRightPoint = tagRightPoint;
    this.tagTopPoint = tagTopPoint;
    this.txtTagName = txtTagName;
  }

  @NonNull
  public static LayoutHorizontalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, a non-null root only lends
    // layout parameters.
    return ViewDataBinding.<LayoutHorizontalTagBinding>inflateInternal(inflater, R.layout.layout_horizontal_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalTagBinding>inflateInternal(inflater, R.layout.layout_horizontal_tag, null, false, component);
  }

  public static LayoutHorizontalTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for this layout id, which holds only if it is of this type.
    return (LayoutHorizontalTagBinding)bind(component, view, R.layout.layout_horizontal_tag);
  }
}

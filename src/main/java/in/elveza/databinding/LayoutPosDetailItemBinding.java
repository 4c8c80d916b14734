/*
 * Declares the three text views of the POS detail item layout, plus static inflate and bind entry
 * points. Each overload reaches ViewDataBinding with R.layout.layout_pos_detail_item. The short
 * forms supply DataBindingUtil's default component, and some also supply a null parent with
 * attachToRoot false. The returned object is the concrete subclass built for this layout, cast to
 * this abstract type.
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

import in.elveza.R;

/**
 * Holds the views of layout_pos_detail_item: one field per view with an id.
 */
public abstract class LayoutPosDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only keeps references the subclass already found and cast. The parameter order decides which
   * view lands in which field.
   */
  public LayoutPosDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAmount, TextView txtLedgerName, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAmount = txtAmount;
    this.txtLedgerName = txtLedgerName;
    this.txtTitle = txtTitle;
  }

  /**
   * The inflated tree takes its layout parameters from root. With attachToRoot true, it is added
   * to root as well.
   */
  @NonNull
  public static LayoutPosDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutPosDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPosDetailItemBinding>inflateInternal(inflater, R.layout.layout_pos_detail_item, root, attachToRoot, component);
  }

  /**
   * A shortcut for inflating with no parent and the default component.
   */
  @NonNull
  public static LayoutPosDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPosDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is left detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutPosDetailItemBinding>inflateInternal(inflater, R.layout.layout_pos_detail_item, null, false, component);
  }

  /**
   * Binds a view that was inflated elsewhere, using the default component.
   */
  public static LayoutPosDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_pos_detail_item layout.
   */
  @Deprecated
  public static LayoutPosDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this type's own layout.
    return (LayoutPosDetailItemBinding)bind(component, view, R.layout.layout_pos_detail_item);
  }
}

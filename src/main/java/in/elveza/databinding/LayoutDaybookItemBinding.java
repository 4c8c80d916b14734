/*
 * Holds typed references to the views of the daybook item layout and offers factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_daybook_item. The
 * concrete binding created there fills the final fields once, through the constructor, so callers
 * read views straight from the fields instead of looking them up by id.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public abstract class LayoutDaybookItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierValue;

  @NonNull
  public final LinearLayout layoutParentDaybookItem;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtDateDesc;

  @NonNull
  public final TextView txtDeleted;

  @NonNull
  public final CustomTextView txtTransactionValue;

  /**
   * Arguments come in field order, not in view-slot order, so a subclass must match each view to
   * its parameter by type and name; _localFieldCount is the number of observed fields handed to
   * the base class.
   */
  public LayoutDaybookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierValue, LinearLayout layoutParentDaybookItem, TextView txtCustomerName,
      TextView txtDateDesc, TextView txtDeleted, CustomTextView txtTransactionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierValue = barrierValue;
    this.layoutParentDaybookItem = layoutParentDaybookItem;
    this.txtCustomerName = txtCustomerName;
    this.txtDateDesc = txtDateDesc;
    this.txtDeleted = txtDeleted;
    this.txtTransactionValue = txtTransactionValue;
  }

  @NonNull
  public static LayoutDaybookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root lets the item's root layout_ attributes resolve
    // against that parent, and attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDaybookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDaybookItemBinding>inflateInternal(inflater, R.layout.layout_daybook_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDaybookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached and the layout_ attributes on its root
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDaybookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDaybookItemBinding>inflateInternal(inflater, R.layout.layout_daybook_item, null, false, component);
  }

  public static LayoutDaybookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDaybookItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDaybookItemBinding)bind(component, view, R.layout.layout_daybook_item);
  }
}

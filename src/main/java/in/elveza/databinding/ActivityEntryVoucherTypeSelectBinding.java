/*
 * Gives typed access to the two auto-complete inputs and the included toolbar's binding of
 * activity_entry_voucher_type_select, and creates instances from a LayoutInflater or an inflated
 * root. Each factory ends in inflateInternal or bind with
 * R.layout.activity_entry_voucher_type_select. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The three fields are final and filled once by the
 * constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;

/**
 * Holds the views of activity_entry_voucher_type_select: one field per view with an id, included
 * layouts as their bindings.
 */
public abstract class ActivityEntryVoucherTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaAutoCompleteTextView dataEntryType;

  @NonNull
  public final ElveZaAutoCompleteTextView ledgerName;

  /**
   * This is the include's own binding rather than a view;
   * ActivityEntryVoucherTypeSelectBindingImpl invalidates it, forwards the lifecycle owner to it
   * and runs its bindings.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarLayout;

  /**
   * ActivityEntryVoucherTypeSelectBindingImpl passes its slots 3, 2 and 1 for dataEntryType,
   * ledgerName and toolbarLayout.
   */
  public ActivityEntryVoucherTypeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaAutoCompleteTextView dataEntryType,
      ElveZaAutoCompleteTextView ledgerName, ToolbarWithTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataEntryType = dataEntryType;
    this.ledgerName = ledgerName;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityEntryVoucherTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityEntryVoucherTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityEntryVoucherTypeSelectBinding>inflateInternal(inflater, R.layout.activity_entry_voucher_type_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEntryVoucherTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEntryVoucherTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityEntryVoucherTypeSelectBinding>inflateInternal(inflater, R.layout.activity_entry_voucher_type_select, null, false, component);
  }

  public static ActivityEntryVoucherTypeSelectBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_entry_voucher_type_select layout.
   */
  @Deprecated
  public static ActivityEntryVoucherTypeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base class builds; the result is cast to this type.
    return (ActivityEntryVoucherTypeSelectBinding)bind(component, view, R.layout.activity_entry_voucher_type_select);
  }
}

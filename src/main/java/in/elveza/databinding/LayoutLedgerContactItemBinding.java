/*
 * Abstract binding type for the ledger contact item layout, which exposes no views by id, so it
 * carries only the base state and the static factories. Each inflate or bind overload without a
 * component delegates to the matching overload with DataBindingUtil.getDefaultComponent(), and
 * those load R.layout.layout_ledger_contact_item through ViewDataBinding.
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

/**
 * Holds the views of layout_ledger_contact_item: one field per view with an id.
 */
public abstract class LayoutLedgerContactItemBinding extends ViewDataBinding {
  public LayoutLedgerContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The Impl passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLedgerContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutLedgerContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLedgerContactItemBinding>inflateInternal(inflater, R.layout.layout_ledger_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLedgerContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLedgerContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, and the
    // caller adds it to a container.
    return ViewDataBinding.<LayoutLedgerContactItemBinding>inflateInternal(inflater, R.layout.layout_ledger_contact_item, null, false, component);
  }

  public static LayoutLedgerContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_ledger_contact_item layout.
   */
  @Deprecated
  public static LayoutLedgerContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (LayoutLedgerContactItemBinding)bind(component, view, R.layout.layout_ledger_contact_item);
  }
}

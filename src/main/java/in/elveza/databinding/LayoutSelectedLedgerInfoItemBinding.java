/*
 * Holds typed references to the icon ImageView and the TextView of the selected-ledger-info item
 * layout, plus static ways to create or recover the binding. The overloads without a component
 * read DataBindingUtil's default component and forward to the overloads that take one. Those
 * overloads pass R.layout.layout_selected_ledger_info_item to ViewDataBinding's inflateInternal or
 * bind. Both view fields are final and assigned only in the constructor.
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

public abstract class LayoutSelectedLedgerInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtSelectedLedgerInfo;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the two views are kept exactly as passed.
   */
  public LayoutSelectedLedgerInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, TextView txtSelectedLedgerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtSelectedLedgerInfo = txtSelectedLedgerInfo;
  }

  @NonNull
  public static LayoutSelectedLedgerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout parameters without adding the view, as item
    // adapters require.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedLedgerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class inflateInternal creates; the type
    // argument fixes the return type.
    return ViewDataBinding.<LayoutSelectedLedgerInfoItemBinding>inflateInternal(inflater, R.layout.layout_selected_ledger_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectedLedgerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedLedgerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's parent-dependent layout attributes are not applied.
    return ViewDataBinding.<LayoutSelectedLedgerInfoItemBinding>inflateInternal(inflater, R.layout.layout_selected_ledger_info_item, null, false, component);
  }

  @NonNull
  public static LayoutSelectedLedgerInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedLedgerInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from layout_selected_ledger_info_item.
    return (LayoutSelectedLedgerInfoItemBinding)bind(component, view, R.layout.layout_selected_ledger_info_item);
  }
}

/*
 * Exposes the date text, the invoice count text and the separator view of the history header
 * layout as final fields, and builds that binding through ViewDataBinding. Each method without a
 * component argument fetches DataBindingUtil's default component and delegates. Every path
 * therefore ends at inflateInternal or bind with R.layout.layout_history_header.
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

public abstract class LayoutHistoryHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtInvoiceCount;

  @NonNull
  public final View viewSeparator;

  public LayoutHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDate, TextView txtInvoiceCount, View viewSeparator) {
    // ViewDataBinding receives the root and the local field count before the views are stored; the
    // fields are final, so a binding always points at the views it was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDate = txtDate;
    this.txtInvoiceCount = txtInvoiceCount;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHistoryHeaderBinding>inflateInternal(inflater, R.layout.layout_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutHistoryHeaderBinding>inflateInternal(inflater, R.layout.layout_history_header, null, false, component);
  }

  public static LayoutHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if this layout id yields a binding of this type.
    return (LayoutHistoryHeaderBinding)bind(component, view, R.layout.layout_history_header);
  }
}

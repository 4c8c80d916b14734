/*
 * Binds the default frequency ledger item layout, exposing the text view txtLedgerName and a plain
 * View, viewItemSeparator. Factories inflate R.layout.layout_default_frequency_ledger_item, or
 * bind a view already inflated from it, through ViewDataBinding. The concrete binding created
 * there passes both views to the constructor once.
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

public abstract class LayoutDefaultFrequencyLedgerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final View viewItemSeparator;

  /**
   * viewItemSeparator is typed only as View, so any view class in the layout fits it, and only
   * View methods are reachable without a cast.
   */
  public LayoutDefaultFrequencyLedgerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtLedgerName, View viewItemSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLedgerName = txtLedgerName;
    this.viewItemSeparator = viewItemSeparator;
  }

  @NonNull
  public static LayoutDefaultFrequencyLedgerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters to the inflated item; with attachToRoot true the view is also
    // added to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultFrequencyLedgerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultFrequencyLedgerItemBinding>inflateInternal(inflater, R.layout.layout_default_frequency_ledger_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDefaultFrequencyLedgerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and its root layout_ attributes are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultFrequencyLedgerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultFrequencyLedgerItemBinding>inflateInternal(inflater, R.layout.layout_default_frequency_ledger_item, null, false, component);
  }

  public static LayoutDefaultFrequencyLedgerItemBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view using the default component and this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultFrequencyLedgerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDefaultFrequencyLedgerItemBinding)bind(component, view, R.layout.layout_default_frequency_ledger_item);
  }
}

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
 * Holds the views of fragment_invoice_auto_share_info_bottomsheet: one field per view with an id.
 */
public abstract class FragmentInvoiceAutoShareInfoBottomsheetBinding extends ViewDataBinding {
  public FragmentInvoiceAutoShareInfoBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceAutoShareInfoBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_invoice_auto_share_info_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceAutoShareInfoBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_invoice_auto_share_info_bottomsheet, null, false, component);
  }

  public static FragmentInvoiceAutoShareInfoBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_invoice_auto_share_info_bottomsheet layout.
   */
  @Deprecated
  public static FragmentInvoiceAutoShareInfoBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvoiceAutoShareInfoBottomsheetBinding)bind(component, view, R.layout.fragment_invoice_auto_share_info_bottomsheet);
  }
}

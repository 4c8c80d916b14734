/*
 * Gives typed access to the views of the fragment_invoice_share_manually_bottomsheet layout: an OK
 * button, a close icon, a RecyclerView, two text views and a separator. Each static inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in ViewDataBinding.bind. Both use DataBindingUtil's default component unless the caller
 * passes one. A concrete subclass finds the views and hands them to the constructor, which stores
 * each one once in a final field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentInvoiceShareManuallyBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recycleMobileList;

  @NonNull
  public final TextView txtInvoiceDisplayId;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final View viewSeparator;

  /**
   * Called by the concrete subclass with views already found in the inflated tree;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public FragmentInvoiceShareManuallyBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnOk, ImageView closeIcon, RecyclerView recycleMobileList,
      TextView txtInvoiceDisplayId, TextView txtLedgerName, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.closeIcon = closeIcon;
    this.recycleMobileList = recycleMobileList;
    this.txtInvoiceDisplayId = txtInvoiceDisplayId;
    this.txtLedgerName = txtLedgerName;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static FragmentInvoiceShareManuallyBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout parameters for the inflated view,
    // which is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceShareManuallyBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Deprecated because it takes the component explicitly; the non-deprecated overloads pass the
    // default component here.
    return ViewDataBinding.<FragmentInvoiceShareManuallyBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_invoice_share_manually_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceShareManuallyBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceShareManuallyBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceShareManuallyBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_invoice_share_manually_bottomsheet, null, false, component);
  }

  public static FragmentInvoiceShareManuallyBottomsheetBinding bind(@NonNull View view) {
    // The view passed in should be the root of this layout, because the lookup is by
    // R.layout.fragment_invoice_share_manually_bottomsheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceShareManuallyBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this layout's type.
    return (FragmentInvoiceShareManuallyBottomsheetBinding)bind(component, view, R.layout.fragment_invoice_share_manually_bottomsheet);
  }
}

/*
 * Gives typed access to nine views of the history item layout: a constraint Barrier, an
 * ElveZaStatusView, a LinearLayout, five text views and a separator. The static factories fill in
 * DataBindingUtil's default component when the caller passes none. They then rely on
 * ViewDataBinding to inflate or bind R.layout.layout_history_item and to build the concrete
 * subclass, which calls the constructor with the views it has already found.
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
import in.elveza.view.ElveZaStatusView;

public abstract class LayoutHistoryItemBinding extends ViewDataBinding {

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references;
   * it is exposed here like any other view.
   */
  @NonNull
  public final Barrier barrierLedgerDetail;

  @NonNull
  public final ElveZaStatusView bizStatusView;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView txtErrorAction;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtInvoiceId;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final View viewSeparator;

  public LayoutHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLedgerDetail, ElveZaStatusView bizStatusView, LinearLayout layoutInfo,
      TextView txtErrorAction, TextView txtErrorMsg, TextView txtInvoiceId, TextView txtLedgerName,
      TextView txtStatus, View viewSeparator) {
    // Parameters follow the alphabetical order of field names, so the caller must pass each view
    // in its slot; the types stop a Barrier and a LinearLayout from being swapped, but two swapped
    // TextViews would not be caught.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLedgerDetail = barrierLedgerDetail;
    this.bizStatusView = bizStatusView;
    this.layoutInfo = layoutInfo;
    this.txtErrorAction = txtErrorAction;
    this.txtErrorMsg = txtErrorMsg;
    this.txtInvoiceId = txtInvoiceId;
    this.txtLedgerName = txtLedgerName;
    this.txtStatus = txtStatus;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root, when present,
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutHistoryItemBinding>inflateInternal(inflater, R.layout.layout_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHistoryItemBinding>inflateInternal(inflater, R.layout.layout_history_item, null, false, component);
  }

  public static LayoutHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHistoryItemBinding)bind(component, view, R.layout.layout_history_item);
  }
}

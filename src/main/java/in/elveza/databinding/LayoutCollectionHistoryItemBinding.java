/*
 * Holds typed references to the eleven views of a collection history list item. These are the
 * ledger name, amount, note, status texts, status view, two payment-info texts, two barriers and
 * two separators. Static factories inflate R.layout.layout_collection_history_item or attach to a
 * view already inflated from it. Both routes go through ViewDataBinding with that layout id, and
 * the overloads without a component argument use DataBindingUtil's default component. The fields
 * are final and are set only by the constructor, so they cannot be reassigned later.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaStatusView;

public abstract class LayoutCollectionHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLedgerDetail;

  @NonNull
  public final Barrier barrierStatus;

  /**
   * Typed as the project's own status view class, so callers can use its members directly without
   * casting.
   */
  @NonNull
  public final ElveZaStatusView basvStatusView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPartialPaymentInfo;

  @NonNull
  public final TextView txtPaymentInfo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final View viewItemSeparator;

  /**
   * The id behind this field is view_saperator, spelled as in the layout; renaming it means
   * changing the id and this field together.
   */
  @NonNull
  public final View viewSaperator;

  /**
   * The parameter order must match the array slots the concrete subclass passes; for example
   * txtLedgerName comes fifth and is filled from slot 2.
   */
  public LayoutCollectionHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierLedgerDetail, Barrier barrierStatus,
      ElveZaStatusView basvStatusView, TextView txtAmount, TextView txtLedgerName,
      TextView txtNote, TextView txtPartialPaymentInfo, TextView txtPaymentInfo, TextView txtStatus,
      View viewItemSeparator, View viewSaperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLedgerDetail = barrierLedgerDetail;
    this.barrierStatus = barrierStatus;
    this.basvStatusView = basvStatusView;
    this.txtAmount = txtAmount;
    this.txtLedgerName = txtLedgerName;
    this.txtNote = txtNote;
    this.txtPartialPaymentInfo = txtPartialPaymentInfo;
    this.txtPaymentInfo = txtPaymentInfo;
    this.txtStatus = txtStatus;
    this.viewItemSeparator = viewItemSeparator;
    this.viewSaperator = viewSaperator;
  }

  @NonNull
  public static LayoutCollectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the item joins root now; when it is false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCollectionHistoryItemBinding>inflateInternal(inflater, R.layout.layout_collection_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCollectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item is inflated detached with no container layout parameters.
    return ViewDataBinding.<LayoutCollectionHistoryItemBinding>inflateInternal(inflater, R.layout.layout_collection_history_item, null, false, component);
  }

  public static LayoutCollectionHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCollectionHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing item view instead of inflating one; the cast narrows the base binding
    // type.
    return (LayoutCollectionHistoryItemBinding)bind(component, view, R.layout.layout_collection_history_item);
  }
}

/*
 * Gives typed access to the views of the collection-history lazy-load row: a status view, two
 * barriers, five text views and a separator. Callers get an instance from a static inflate method,
 * which builds the row from R.layout.layout_collection_history_lazy_load, or from bind on a row
 * that already exists. The concrete object is a subclass, such as
 * LayoutCollectionHistoryLazyLoadBindingImpl in this package. Its constructor fills the public
 * final fields once, so the binding keeps pointing at the same views for its whole life.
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

public abstract class LayoutCollectionHistoryLazyLoadBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLedgerDetail;

  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final ElveZaStatusView basvStatusView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPaymentInfo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final View viewItemSeparator;

  /**
   * Each view is stored exactly as passed, so a subclass must supply the views in this parameter
   * order. _localFieldCount goes to ViewDataBinding and sets how many observable fields the
   * binding can watch.
   */
  public LayoutCollectionHistoryLazyLoadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierLedgerDetail, Barrier barrierStatus,
      ElveZaStatusView basvStatusView, TextView txtAmount, TextView txtLedgerName,
      TextView txtNote, TextView txtPaymentInfo, TextView txtStatus, View viewItemSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLedgerDetail = barrierLedgerDetail;
    this.barrierStatus = barrierStatus;
    this.basvStatusView = basvStatusView;
    this.txtAmount = txtAmount;
    this.txtLedgerName = txtLedgerName;
    this.txtNote = txtNote;
    this.txtPaymentInfo = txtPaymentInfo;
    this.txtStatus = txtStatus;
    this.viewItemSeparator = viewItemSeparator;
  }

  @NonNull
  public static LayoutCollectionHistoryLazyLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component and then forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollectionHistoryLazyLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root. When root is null, the layout
    // params of the row's root element are not applied.
    return ViewDataBinding.<LayoutCollectionHistoryLazyLoadBinding>inflateInternal(inflater, R.layout.layout_collection_history_lazy_load, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCollectionHistoryLazyLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollectionHistoryLazyLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<LayoutCollectionHistoryLazyLoadBinding>inflateInternal(inflater, R.layout.layout_collection_history_lazy_load, null, false, component);
  }

  public static LayoutCollectionHistoryLazyLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCollectionHistoryLazyLoadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so view should be the root of this layout.
    return (LayoutCollectionHistoryLazyLoadBinding)bind(component, view, R.layout.layout_collection_history_lazy_load);
  }
}

/*
 * Gives typed access to one ledger detail item. Seven views found by id are exposed as final
 * fields, including a ConstraintLayout Barrier and a separator View. Static entry points inflate
 * the layout from a LayoutInflater or attach to a root that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one explicitly. The layout declares no variables, so these fields are the only access this
 * binding gives to its views.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutArLedgerDetailItemBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper that positions views against a group of others; it is not
   * drawn itself.
   */
  @NonNull
  public final Barrier barrierLedgerDetail;

  @NonNull
  public final LinearLayout layoutFailed;

  @NonNull
  public final LinearLayout layoutModes;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtModeName;

  /**
   * Typed as a plain View because the separator needs no widget-specific calls here.
   */
  @NonNull
  public final View viewItemSeparator;

  public LayoutArLedgerDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierLedgerDetail, LinearLayout layoutFailed,
      LinearLayout layoutModes, ImageView modeImage, TextView txtErrorMsg, TextView txtModeName,
      View viewItemSeparator) {
    // The concrete class passes 0 observer slots, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLedgerDetail = barrierLedgerDetail;
    this.layoutFailed = layoutFailed;
    this.layoutModes = layoutModes;
    this.modeImage = modeImage;
    this.txtErrorMsg = txtErrorMsg;
    this.txtModeName = txtModeName;
    this.viewItemSeparator = viewItemSeparator;
  }

  @NonNull
  public static LayoutArLedgerDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutArLedgerDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_ar_ledger_detail_item and returns the binding for its root.
    // With attachToRoot false, root only supplies the layout params and the item is not added to
    // it.
    return ViewDataBinding.<LayoutArLedgerDetailItemBinding>inflateInternal(inflater, R.layout.layout_ar_ledger_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutArLedgerDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutArLedgerDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a container.
    return ViewDataBinding.<LayoutArLedgerDetailItemBinding>inflateInternal(inflater, R.layout.layout_ar_ledger_detail_item, null, false, component);
  }

  public static LayoutArLedgerDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutArLedgerDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of layout_ar_ledger_detail_item.
    return (LayoutArLedgerDetailItemBinding)bind(component, view, R.layout.layout_ar_ledger_detail_item);
  }
}

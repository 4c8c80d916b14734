/*
 * Gives typed access to the six referenced views of the update-contact-details list item layout:
 * ledger name, mobile and mobile-count texts, a barrier, and two separator views. Instances come
 * from the inflate overloads, which build the layout from its resource, or from the bind
 * overloads, which wrap a view already inflated from it. Each overload that lacks a component
 * fetches the default and delegates, and the constructor fixes the fields.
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

@SuppressWarnings("deprecation")
public abstract class LayoutUpdateContactDetailsItemBinding extends ViewDataBinding {
  /**
   * Other views can constrain to this barrier to sit past the edge of the views it references.
   */
  @NonNull
  public final Barrier barrierMobile;

  @NonNull
  public final TextView txtBtnMobileCount;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final View viewBackgroundSeparator;

  @NonNull
  public final View viewLineSeparator;

  /**
   * Parameters follow alphabetical field order, with three TextView and two View parameters, so
   * swapped arguments of the same type still compile.
   */
  public LayoutUpdateContactDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierMobile, TextView txtBtnMobileCount,
      TextView txtLedgerName, TextView txtMobile, View viewBackgroundSeparator,
      View viewLineSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierMobile = barrierMobile;
    this.txtBtnMobileCount = txtBtnMobileCount;
    this.txtLedgerName = txtLedgerName;
    this.txtMobile = txtMobile;
    this.viewBackgroundSeparator = viewBackgroundSeparator;
    this.viewLineSeparator = viewLineSeparator;
  }

  @NonNull
  public static LayoutUpdateContactDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpdateContactDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateContactDetailsItemBinding>inflateInternal(inflater, R.layout.layout_update_contact_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdateContactDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpdateContactDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutUpdateContactDetailsItemBinding>inflateInternal(inflater, R.layout.layout_update_contact_details_item, null, false, component);
  }

  @NonNull
  public static LayoutUpdateContactDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpdateContactDetailsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource on an existing view and narrows it to this
    // type.
    return (LayoutUpdateContactDetailsItemBinding)bind(component, view, R.layout.layout_update_contact_details_item);
  }
}

/*
 * Gives typed access to the ten referenced views of the transaction entry list item layout: three
 * constraint barriers, a status image, date, customer, owner and optional-entry texts, a value
 * shown in a CustomTextView, and a separator view. The concrete binding creates the instance and
 * fills these final fields through the constructor. The static inflate and bind overloads are how
 * callers obtain one, and each short overload adds the default component and calls the fuller one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomTextView;

@SuppressWarnings("deprecation")
public abstract class LayoutTransactionEntryListItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing; it sits at the edge of the views it references, and
   * other views constrain to it.
   */
  @NonNull
  public final Barrier barrierSeparator;

  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final Barrier barrierValue;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOptionalEntry;

  @NonNull
  public final TextView txtOwnerName;

  /**
   * Typed as CustomTextView rather than TextView, so callers can use that class's own methods
   * without a cast.
   */
  @NonNull
  public final CustomTextView txtValue;

  @NonNull
  public final View viewSeparator;

  /**
   * Parameters follow the alphabetical order of the field names, not screen order, and several
   * share a type, so positional mistakes in callers compile silently.
   */
  public LayoutTransactionEntryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierSeparator, Barrier barrierStatus, Barrier barrierValue,
      ImageView imgStatus, TextView txtCustomerName, TextView txtDate, TextView txtOptionalEntry,
      TextView txtOwnerName, CustomTextView txtValue, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSeparator = barrierSeparator;
    this.barrierStatus = barrierStatus;
    this.barrierValue = barrierValue;
    this.imgStatus = imgStatus;
    this.txtCustomerName = txtCustomerName;
    this.txtDate = txtDate;
    this.txtOptionalEntry = txtOptionalEntry;
    this.txtOwnerName = txtOwnerName;
    this.txtValue = txtValue;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutTransactionEntryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransactionEntryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransactionEntryListItemBinding>inflateInternal(inflater, R.layout.layout_transaction_entry_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransactionEntryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransactionEntryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item is built standalone.
    return ViewDataBinding.<LayoutTransactionEntryListItemBinding>inflateInternal(inflater, R.layout.layout_transaction_entry_list_item, null, false, component);
  }

  @NonNull
  public static LayoutTransactionEntryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransactionEntryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps the view's tagged tree for this layout resource and returns the concrete binding, cast
    // to this abstract type.
    return (LayoutTransactionEntryListItemBinding)bind(component, view, R.layout.layout_transaction_entry_list_item);
  }
}

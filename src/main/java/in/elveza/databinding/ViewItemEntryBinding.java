/*
 * Holds typed references to the views of the view_item_entry layout and offers static factories to
 * create or attach the binding. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.view_item_entry, and the bind overloads call ViewDataBinding.bind with that id. The
 * overloads without a component pass DataBindingUtil's default component. Some fields use library
 * widget types (Spinner, Material TextInputLayout) and the app's CustomAmountEditText, so the
 * layout must declare views of exactly those classes or the subclass's casts fail. The fields
 * never change after construction.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomAmountEditText;

public abstract class ViewItemEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView detailLayout;

  @NonNull
  public final RelativeLayout godownLayout;

  @NonNull
  public final View godownSeparator;

  /**
   * Typed as Spinner, so callers can set its adapter and selection directly through this field.
   */
  @NonNull
  public final Spinner godownSpinner;

  @NonNull
  public final RelativeLayout gstDetailedLayout;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemName;

  /**
   * Uses the app's CustomAmountEditText class rather than a plain EditText. Any change to its type
   * in the layout must also change this field and the matching cast in the subclass.
   */
  @NonNull
  public final CustomAmountEditText quantity;

  /**
   * Material TextInputLayout that wraps the quantity field in the layout. Both are exposed so that
   * a caller can reach either one.
   */
  @NonNull
  public final TextInputLayout quantityInputLayout;

  @NonNull
  public final RelativeLayout quantityLayout;

  /**
   * Same class as quantity, so any logic written for the amount field applies to both inputs.
   */
  @NonNull
  public final CustomAmountEditText rate;

  @NonNull
  public final TextInputLayout rateInputLayout;

  @NonNull
  public final RelativeLayout rateLayout;

  @NonNull
  public final LinearLayout rateQuantityLayout;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout wholeDetailLayout;

  /**
   * Assigns all nineteen views in the order the subclass passes them. The parameter list and the
   * subclass's argument list must stay in step, because several parameters share a type and a swap
   * would still compile.
   */
  public ViewItemEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, TextView detailLayout, RelativeLayout godownLayout, View godownSeparator,
      Spinner godownSpinner, RelativeLayout gstDetailedLayout, ImageView icEdit,
      RelativeLayout itemLayout, TextView itemName, CustomAmountEditText quantity,
      TextInputLayout quantityInputLayout, RelativeLayout quantityLayout,
      CustomAmountEditText rate, TextInputLayout rateInputLayout, RelativeLayout rateLayout,
      LinearLayout rateQuantityLayout, ImageView remove, View separator,
      LinearLayout wholeDetailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.detailLayout = detailLayout;
    this.godownLayout = godownLayout;
    this.godownSeparator = godownSeparator;
    this.godownSpinner = godownSpinner;
    this.gstDetailedLayout = gstDetailedLayout;
    this.icEdit = icEdit;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.quantity = quantity;
    this.quantityInputLayout = quantityInputLayout;
    this.quantityLayout = quantityLayout;
    this.rate = rate;
    this.rateInputLayout = rateInputLayout;
    this.rateLayout = rateLayout;
    this.rateQuantityLayout = rateQuantityLayout;
    this.remove = remove;
    this.separator = separator;
    this.wholeDetailLayout = wholeDetailLayout;
  }

  /**
   * Inflates against root so the new view gets layout params from it. It is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static ViewItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It accepts an explicit component, and inflation with a parent ends here.
   */
  @Deprecated
  @NonNull
  public static ViewItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemEntryBinding>inflateInternal(inflater, R.layout.view_item_entry, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment by routing through the two-argument overload.
   */
  @NonNull
  public static ViewItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates detached: it passes null for the parent and false for
   * attachToRoot.
   */
  @Deprecated
  @NonNull
  public static ViewItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemEntryBinding>inflateInternal(inflater, R.layout.view_item_entry, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view has to come from view_item_entry,
   * because that layout id is fixed in the call.
   */
  public static ViewItemEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind returns to this type.
    return (ViewItemEntryBinding)bind(component, view, R.layout.view_item_entry);
  }
}

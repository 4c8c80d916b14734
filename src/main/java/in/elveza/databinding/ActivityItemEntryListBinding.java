/*
 * Holds typed references to the views of the item entry list layout, such as a barcode scanner, a
 * recycler list and an included toolbar binding. It also offers static factories that create or
 * attach the binding. The inflate overloads fill in the default binding component when none is
 * given, then inflate activity_item_entry_list through ViewDataBinding.inflateInternal. bind wraps
 * a tree that already exists instead. The constructor only stores the references it is passed.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityItemEntryListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addedItemLayout;

  @NonNull
  public final TextView addedItemText;

  @NonNull
  public final RelativeLayout barcodeLayout;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final ImageView filterTopShadow;

  @NonNull
  public final ElveZaAutoCompleteTextView groupName;

  @NonNull
  public final RecyclerView itemLayout;

  @NonNull
  public final ElveZaMessageView noResult;

  /**
   * A binding for the included toolbar layout, not a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarItemEntryList;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The twelve
   * references are stored exactly as given, so a subclass must pass them in this parameter order.
   */
  public ActivityItemEntryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addedItemLayout, TextView addedItemText,
      RelativeLayout barcodeLayout, DecoratedBarcodeView barcodeScanner,
      ElveZaProgressBar bizProgressBar, TextView closeBtn, MaterialButton done,
      ImageView filterTopShadow, ElveZaAutoCompleteTextView groupName, RecyclerView itemLayout,
      ElveZaMessageView noResult, ToolbarWithTitleBinding toolbarItemEntryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedItemLayout = addedItemLayout;
    this.addedItemText = addedItemText;
    this.barcodeLayout = barcodeLayout;
    this.barcodeScanner = barcodeScanner;
    this.bizProgressBar = bizProgressBar;
    this.closeBtn = closeBtn;
    this.done = done;
    this.filterTopShadow = filterTopShadow;
    this.groupName = groupName;
    this.itemLayout = itemLayout;
    this.noResult = noResult;
    this.toolbarItemEntryList = toolbarItemEntryList;
  }

  public static ActivityItemEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemEntryListBinding>inflateInternal(inflater, R.layout.activity_item_entry_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityItemEntryListBinding>inflateInternal(inflater, R.layout.activity_item_entry_list, null, false, component);
  }

  public static ActivityItemEntryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemEntryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result to this type.
    return (ActivityItemEntryListBinding)bind(component, view, R.layout.activity_item_entry_list);
  }
}

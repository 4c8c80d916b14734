/*
 * ButterKnife binding for the item entry list screen. It looks up each required view by id under a
 * source view and assigns it to the ItemEntryListActivity fields. It wires three callbacks: focus
 * changes on the group spinner call showDropDown, the close button calls closeScannerBtn and the
 * done view calls addItems. The views that carry listeners are also kept in this object's fields
 * so unbind can detach the listeners after nulling the activity fields. A second unbind throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.singular.sdk.R;

import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class ItemEntryListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ItemEntryListActivity target;

  /**
   * Only the three views with listeners are stored here. The done view has no activity field, so
   * doneView is its only reference.
   */
  private View groupSpinnerView;

  private View closeButtonView;

  private View doneView;

  /**
   * Searches the activity's whole window decor view, so the content view must already be set.
   */
  public ItemEntryListActivity_ViewBinding(ItemEntryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and checks the view's class, throwing with the quoted field or method
   * text when an id is missing or of the wrong type. target is final so the listeners can capture
   * it.
   */
  public ItemEntryListActivity_ViewBinding(final ItemEntryListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.GroupNameInputLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.parent_group_input_layout, "field 'GroupNameInputLayout'", TextInputLayout.class);
    // The view at group_spinner must be an AutoCompleteTextView. It is used both as groupNameText
    // and as the source of focus events.
    View view = Utils.findRequiredView(source, in.elveza.R.id.group_spinner, "field 'groupNameText' and method 'showDropDown'");
    target.groupNameText = Utils.castView(view, in.elveza.R.id.group_spinner, "field 'groupNameText'", AutoCompleteTextView.class);
    groupSpinnerView = view;
    // Both arguments are ignored, so showDropDown runs on gaining and on losing focus alike.
    // Unlike the click listeners, this one is not debounced.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.showDropDown();
      }
    });
    target.itemListLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.item_layout, "field 'itemListLayout'", RecyclerView.class);
    target.itemNoLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.added_item_layout, "field 'itemNoLayout'", RelativeLayout.class);
    target.addedItemCountView = Utils.findRequiredViewAsType(source, in.elveza.R.id.added_item_text, "field 'addedItemCountView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.barcodeLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.barcode_layout, "field 'barcodeLayout'", RelativeLayout.class);
    // barcodeScanner must be the zxing-android-embedded DecoratedBarcodeView, or the typed lookup
    // throws.
    target.barcodeScanner = Utils.findRequiredViewAsType(source, in.elveza.R.id.barcode_scanner, "field 'barcodeScanner'", DecoratedBarcodeView.class);
    // The view at close_btn must be a TextView. Its debounced click calls closeScannerBtn.
    view = Utils.findRequiredView(source, in.elveza.R.id.close_btn, "field 'closeBtn' and method 'closeScannerBtn'");
    target.closeBtn = Utils.castView(view, in.elveza.R.id.close_btn, "field 'closeBtn'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScannerBtn();
      }
    });
    // done has no field, only a debounced click that calls addItems.
    view = Utils.findRequiredView(source, in.elveza.R.id.done, "method 'addItems'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItems();
      }
    });
  }

  /**
   * Reads target into a local variable, throws if it is already cleared, and nulls this.target
   * first so a repeated call fails. It then nulls every field the constructor assigned.
   */
  @Override
  public void unbind() {
    ItemEntryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.GroupNameInputLayout = null;
    target.groupNameText = null;
    target.itemListLayout = null;
    target.itemNoLayout = null;
    target.addedItemCountView = null;
    target.progressBar = null;
    target.noResult = null;
    target.barcodeLayout = null;
    target.barcodeScanner = null;
    target.closeBtn = null;

    // The focus listener is removed with setOnFocusChangeListener(null), the same setter it was
    // attached with, and the two click listeners are cleared through setOnClickListener. This
    // releases the captured activity from the views.
    groupSpinnerView.setOnFocusChangeListener(null);
    groupSpinnerView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}

/*
 * Binds the views of the create-stock-item screen to fields of CreateStockItemActivity and wires
 * its click and editor-action handlers, in the manner of ButterKnife. The constructor looks up
 * every view by id under a root view, checks its type, and stores it in the activity. For views
 * that also carry a handler, it keeps the view in a field of this class so unbind can detach the
 * listener later. unbind nulls every activity field and listener, and it can run only once for
 * each binding.
 */
package in.elveza.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomAmountEditText;
import in.elveza.view.CustomEditText;

public class CreateStockItemActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that the binding is still live.
   */
  private CreateStockItemActivity target;

  /**
   * Holds only the views that were given listeners, so unbind can remove them. Views that are
   * merely assigned to the activity need no such reference.
   */
  private View addGstButtonView;

  private View cessQtyView;

  private View addMoreMrpView;

  private View addMoreStandardCostView;

  private View addMoreStandardSellingPriceView;

  private View saveView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   * Otherwise the first required lookup fails.
   */
  public CreateStockItemActivity_ViewBinding(CreateStockItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call raises an error naming the quoted field when the id is absent under
   * source or the view has the wrong type. One missing view therefore aborts the whole binding
   * instead of leaving a null field.
   */
  public CreateStockItemActivity_ViewBinding(final CreateStockItemActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. It is looked up once, cast for
    // the field, then kept for the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameLayout'", TextInputLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", CustomEditText.class);
    target.parentGroupText = Utils.findRequiredViewAsType(source, R.id.parent_group, "field 'parentGroupText'", ElveZaAutoCompleteTextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.units_type, "field 'unitText'", ElveZaAutoCompleteTextView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.desc_layout, "field 'descLayout'", TextInputLayout.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descText'", CustomEditText.class);
    target.gstTitleLayout = Utils.findRequiredViewAsType(source, R.id.gst_title_layout, "field 'gstTitleLayout'", RelativeLayout.class);
    target.gstDetailLayout = Utils.findRequiredViewAsType(source, R.id.gst_detail_layout, "field 'gstDetailLayout'", LinearLayout.class);
    // The quoted text names both the field and the handler, so an error message points to either
    // binding.
    view = Utils.findRequiredView(source, R.id.add_gst_button, "field 'addGstButton' and method 'handleGst'");
    target.addGstButton = Utils.castView(view, R.id.add_gst_button, "field 'addGstButton'", TextView.class);
    addGstButtonView = view;
    // The debouncing listener drops rapid repeat taps, so handleGst runs once for each burst of
    // clicks and not once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleGst();
      }
    });
    target.taxEntryLayout = Utils.findRequiredViewAsType(source, R.id.tax_entry_layout, "field 'taxEntryLayout'", LinearLayout.class);
    target.hsnNoLayout = Utils.findRequiredViewAsType(source, R.id.hsn_no_layout, "field 'hsnNoLayout'", RelativeLayout.class);
    target.hsnLayout = Utils.findRequiredViewAsType(source, R.id.hsn_code_layout, "field 'hsnLayout'", TextInputLayout.class);
    target.hsnCodeText = Utils.findRequiredViewAsType(source, R.id.hsn_code_text, "field 'hsnCodeText'", CustomEditText.class);
    target.igstValueLayout = Utils.findRequiredViewAsType(source, R.id.igst_value_layout, "field 'igstValueLayout'", RelativeLayout.class);
    target.igstLayout = Utils.findRequiredViewAsType(source, R.id.igst_layout, "field 'igstLayout'", TextInputLayout.class);
    target.igstText = Utils.findRequiredViewAsType(source, R.id.igst, "field 'igstText'", CustomAmountEditText.class);
    target.sgstValueLayout = Utils.findRequiredViewAsType(source, R.id.sgst_value_layout, "field 'sgstValueLayout'", RelativeLayout.class);
    target.sgstLayout = Utils.findRequiredViewAsType(source, R.id.sgst_layout, "field 'sgstLayout'", TextInputLayout.class);
    target.sgstText = Utils.findRequiredViewAsType(source, R.id.sgst, "field 'sgstText'", CustomAmountEditText.class);
    target.cgstValueLayout = Utils.findRequiredViewAsType(source, R.id.cgst_value_layout, "field 'cgstValueLayout'", RelativeLayout.class);
    target.cgstLayout = Utils.findRequiredViewAsType(source, R.id.cgst_layout, "field 'cgstLayout'", TextInputLayout.class);
    target.cgstText = Utils.findRequiredViewAsType(source, R.id.cgst, "field 'cgstText'", CustomAmountEditText.class);
    target.cessPerLayout = Utils.findRequiredViewAsType(source, R.id.cess_per_layout, "field 'cessPerLayout'", RelativeLayout.class);
    target.cessLayout = Utils.findRequiredViewAsType(source, R.id.cess_layout, "field 'cessLayout'", TextInputLayout.class);
    target.cessText = Utils.findRequiredViewAsType(source, R.id.cess, "field 'cessText'", CustomAmountEditText.class);
    target.cessQtyRelLayout = Utils.findRequiredViewAsType(source, R.id.cess_qty_rel_layout, "field 'cessQtyRelLayout'", RelativeLayout.class);
    target.cessOnQtyLayout = Utils.findRequiredViewAsType(source, R.id.cess_qty_layout, "field 'cessOnQtyLayout'", TextInputLayout.class);
    // The only view here with an editor-action listener. It is kept so unbind can clear that
    // listener, not a click listener.
    view = Utils.findRequiredView(source, R.id.cess_qty_text, "field 'cessQtyText' and method 'onEditorAction'");
    target.cessQtyText = Utils.castView(view, R.id.cess_qty_text, "field 'cessQtyText'", CustomEditText.class);
    cessQtyView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean result is passed straight back. True consumes the IME action and
        // false lets the default handling run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.rateDetailsLayout = Utils.findRequiredViewAsType(source, R.id.rate_details_layout, "field 'rateDetailsLayout'", LinearLayout.class);
    target.mrpLayout = Utils.findRequiredViewAsType(source, R.id.mrp_layout, "field 'mrpLayout'", LinearLayout.class);
    target.standardCostLayout = Utils.findRequiredViewAsType(source, R.id.standard_cost_layout, "field 'standardCostLayout'", LinearLayout.class);
    target.standardSellingPriceLayout = Utils.findRequiredViewAsType(source, R.id.standard_selling_price_layout, "field 'standardSellingPriceLayout'", LinearLayout.class);
    target.standardRateMrpLayout = Utils.findRequiredViewAsType(source, R.id.standard_rate_mrp_layout, "field 'standardRateMrpLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_more_mrp_btn, "field 'addMoreMrpBtn' and method 'onMrpAddMore'");
    target.addMoreMrpBtn = Utils.castView(view, R.id.add_more_mrp_btn, "field 'addMoreMrpBtn'", MaterialButton.class);
    addMoreMrpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMrpAddMore();
      }
    });
    // The quoted field name 'addMoreStandardCoastBtn' must match the activity's field name
    // exactly, since the assignment below uses that field.
    view = Utils.findRequiredView(source, R.id.add_more_standard_cost_btn, "field 'addMoreStandardCoastBtn' and method 'onStandardAddMore'");
    target.addMoreStandardCoastBtn = Utils.castView(view, R.id.add_more_standard_cost_btn, "field 'addMoreStandardCoastBtn'", MaterialButton.class);
    addMoreStandardCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStandardAddMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_more_standard_selling_price_btn, "field 'addMoreStandardSellingPriceBtn' and method 'onStandardSellingPrice'");
    target.addMoreStandardSellingPriceBtn = Utils.castView(view, R.id.add_more_standard_selling_price_btn, "field 'addMoreStandardSellingPriceBtn'", MaterialButton.class);
    addMoreStandardSellingPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStandardSellingPrice();
      }
    });
    target.standardRateCostLayout = Utils.findRequiredViewAsType(source, R.id.standard_cost_rate_layout, "field 'standardRateCostLayout'", LinearLayout.class);
    target.standardSellingPriceRateLayout = Utils.findRequiredViewAsType(source, R.id.standard_selling_price_rate_layout, "field 'standardSellingPriceRateLayout'", LinearLayout.class);
    // buttonSave holds the container layout. The save view inside it is bound separately below,
    // with a handler only.
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.save_btn_layout, "field 'buttonSave'", LinearLayout.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    // No activity field exists for this view, so only the local reference is stored.
    // updateStockItem is the only thing it triggers.
    view = Utils.findRequiredView(source, R.id.save, "method 'updateStockItem'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateStockItem();
      }
    });
  }

  /**
   * Must be called at most once. After it runs, the activity's view fields are null and any code
   * that reads them needs a null check.
   */
  @Override
  public void unbind() {
    CreateStockItemActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails fast even if an exception occurs partway
    // through.
    this.target = null;

    target.toolbar = null;
    target.nameLayout = null;
    target.nameText = null;
    target.parentGroupText = null;
    target.unitText = null;
    target.descLayout = null;
    target.descText = null;
    target.gstTitleLayout = null;
    target.gstDetailLayout = null;
    target.addGstButton = null;
    target.taxEntryLayout = null;
    target.hsnNoLayout = null;
    target.hsnLayout = null;
    target.hsnCodeText = null;
    target.igstValueLayout = null;
    target.igstLayout = null;
    target.igstText = null;
    target.sgstValueLayout = null;
    target.sgstLayout = null;
    target.sgstText = null;
    target.cgstValueLayout = null;
    target.cgstLayout = null;
    target.cgstText = null;
    target.cessPerLayout = null;
    target.cessLayout = null;
    target.cessText = null;
    target.cessQtyRelLayout = null;
    target.cessOnQtyLayout = null;
    target.cessQtyText = null;
    target.rateDetailsLayout = null;
    target.mrpLayout = null;
    target.standardCostLayout = null;
    target.standardSellingPriceLayout = null;
    target.standardRateMrpLayout = null;
    target.addMoreMrpBtn = null;
    target.addMoreStandardCoastBtn = null;
    target.addMoreStandardSellingPriceBtn = null;
    target.standardRateCostLayout = null;
    target.standardSellingPriceRateLayout = null;
    target.buttonSave = null;
    target.bizProgressBar = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // classes. Without this, they would keep it reachable for as long as the views live.
    addGstButtonView.setOnClickListener(null);
    addGstButtonView = null;
    ((TextView) cessQtyView).setOnEditorActionListener(null);
    cessQtyView = null;
    addMoreMrpView.setOnClickListener(null);
    addMoreMrpView = null;
    addMoreStandardCostView.setOnClickListener(null);
    addMoreStandardCostView = null;
    addMoreStandardSellingPriceView.setOnClickListener(null);
    addMoreStandardSellingPriceView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

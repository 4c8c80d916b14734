/*
 * Connects OrderDetailShareSettingActivity's view fields to views found by id and sends
 * save-button clicks to onSaveClicked. The constructor searches a source view, by default the
 * window's decor view. unbind later clears every field and the click listener, so the two run once
 * each, in that order.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class OrderDetailShareSettingActivity_ViewBinding implements Unbinder {
  private OrderDetailShareSettingActivity target;

  private View saveButtonClickView;

  public OrderDetailShareSettingActivity_ViewBinding(OrderDetailShareSettingActivity target) {
    // Uses the decor view, so setContentView must already have run or the required views are not
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailShareSettingActivity_ViewBinding(final OrderDetailShareSettingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops or retypes a view fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bizOrderGstDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_order_gst_detail_checkbox_view, "field 'bizOrderGstDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizOrderHsnDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_order_hsn_detail_checkbox_view, "field 'bizOrderHsnDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizOrderBatchDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_order_batch_detail_checkbox_view, "field 'bizOrderBatchDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizOrderPartNoDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_order_part_no_detail_checkbox_view, "field 'bizOrderPartNoDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizOrderIncludeDiscountCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_order_include_discount_checkbox_view, "field 'bizOrderIncludeDiscountCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizOrderItemDescDetailCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_order_item_desc_detail_checkbox_view, "field 'bizOrderItemDescDetailCheckboxView'", ElveZaTitleCheckboxView.class);
    // The raw view is kept in saveButtonClickView so unbind can remove the listener registered on
    // it.
    View view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    saveButtonClickView = view;
    // The debouncing listener drops clicks that arrive right after one is handled, which limits
    // repeated saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailShareSettingActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bizOrderGstDetailCheckboxView = null;
    target.bizOrderHsnDetailCheckboxView = null;
    target.bizOrderBatchDetailCheckboxView = null;
    target.bizOrderPartNoDetailCheckboxView = null;
    target.bizOrderIncludeDiscountCheckboxView = null;
    target.bizOrderItemDescDetailCheckboxView = null;
    target.saveButton = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    saveButtonClickView.setOnClickListener(null);
    saveButtonClickView = null;
  }
}

/*
 * Binds the order-detail bottom sheet's views to the fragment's fields and wires two click
 * handlers. The constructor looks up each required view in source and assigns it to target. A
 * lookup fails if the view is absent or has the wrong type. The save and close views get debounced
 * listeners that call saveOrderDetails and cancelClicked. The fragment and both clickable views
 * are kept in fields so unbind can null the fragment's view fields and detach the listeners.
 * Unbind may run only once per binding.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

public class OrderDetailBottomSheetFragment_ViewBinding implements Unbinder {
    private OrderDetailBottomSheetFragment target;
    /**
     * Kept only so unbind can remove the save view's click listener.
     */
    private View view7f0a0de2;
    private View view7f0a07a0;

    public OrderDetailBottomSheetFragment_ViewBinding(final OrderDetailBottomSheetFragment target, View source) {
        this.target = target;

        target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", LinearLayout.class);
        target.headingText = Utils.findRequiredViewAsType(source, R.id.heading_text, "field 'headingText'", TextView.class);
        target.warningText = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warningText'", TextView.class);
        target.orderNumberLayout = Utils.findRequiredViewAsType(source, R.id.order_number_layout, "field 'orderNumberLayout'", LinearLayout.class);
        target.addMoreBtn = Utils.findRequiredViewAsType(source, R.id.add_more_btn, "field 'addMoreBtn'", TextView.class);
        target.paymentInputLayout = Utils.findRequiredViewAsType(source, R.id.payment_input_layout, "field 'paymentInputLayout'", TextInputLayout.class);
        target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", TextInputLayout.class);
        target.paymentText = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'paymentText'", CustomEditText.class);
        target.refText = Utils.findRequiredViewAsType(source, R.id.ref_text, "field 'refText'", CustomEditText.class);
        target.deliveryText = Utils.findRequiredViewAsType(source, R.id.delivery_text, "field 'deliveryText'", CustomEditText.class);
        // One lookup serves both the buttonSave field and the saveOrderDetails handler, so the
        // same view is cast, stored and given the listener.
        View view = Utils.findRequiredView(source, R.id.save, "field 'buttonSave' and method 'saveOrderDetails'");
        target.buttonSave = Utils.castView(view, R.id.save, "field 'buttonSave'", MaterialButton.class);
        view7f0a0de2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveOrderDetails();
            }
        });
        // Reuses the source parameter to hold the close view; no lookups follow this reassignment,
        // so the root view is no longer needed.
        source = Utils.findRequiredView(source, R.id.ic_close, "method 'cancelClicked'");
        view7f0a07a0 = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailBottomSheetFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listLayout = null;
        target.headingText = null;
        target.warningText = null;
        target.orderNumberLayout = null;
        target.addMoreBtn = null;
        target.paymentInputLayout = null;
        target.deliveryLayout = null;
        target.paymentText = null;
        target.refText = null;
        target.deliveryText = null;
        target.buttonSave = null;

        // Detaching both listeners stops a late click from calling into the fragment after its
        // fields are cleared.
        view7f0a0de2.setOnClickListener(null);
        view7f0a0de2 = null;
        view7f0a07a0.setOnClickListener(null);
        view7f0a07a0 = null;
    }
}

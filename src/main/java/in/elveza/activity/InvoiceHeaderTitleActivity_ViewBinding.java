/*
 * Binds the activity's six view fields to views found by id and routes save-button clicks to
 * onSaveClicked. Each lookup is required and throws if the id is missing or the view has the wrong
 * type, so the layout must be set before binding. unbind clears the fields and the listener, and
 * it fails if called a second time.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.CustomEditText;

public class InvoiceHeaderTitleActivity_ViewBinding implements Unbinder {
  private InvoiceHeaderTitleActivity target;

  /**
   * Kept so unbind can remove the click listener from the button view after target.saveButton has
   * been nulled.
   */
  private View saveButtonView;

  public InvoiceHeaderTitleActivity_ViewBinding(InvoiceHeaderTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHeaderTitleActivity_ViewBinding(final InvoiceHeaderTitleActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sampleInvoiceImg = Utils.findRequiredViewAsType(source, R.id.sample_invoice_img, "field 'sampleInvoiceImg'", ImageView.class);
    target.useDefaultCheckboxView = Utils.findRequiredViewAsType(source, R.id.use_default_checkbox_view, "field 'useDefaultCheckboxView'", ElveZaTitleCheckboxView.class);
    target.invoiceTitleInputLayout = Utils.findRequiredViewAsType(source, R.id.invoice_title_input_layout, "field 'invoiceTitleInputLayout'", TextInputLayout.class);
    target.invoiceTitleText = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'invoiceTitleText'", CustomEditText.class);
    // One lookup serves both the saveButton field and the click handler, so the view is found as a
    // plain View and cast afterward.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHeaderTitleActivity target = this.target;
    // A null target means unbind already ran; the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sampleInvoiceImg = null;
    target.useDefaultCheckboxView = null;
    target.invoiceTitleInputLayout = null;
    target.invoiceTitleText = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}

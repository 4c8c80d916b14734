/*
 * Binds InvoiceDeclarationActivity's views and routes save-button clicks to onSaveClicked. Each
 * view is looked up once under the given root as a required view of a fixed class. The save button
 * is also kept in a field of its own, so that unbind can detach its click listener after nulling
 * the activity's fields.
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

public class InvoiceDeclarationActivity_ViewBinding implements Unbinder {
  private InvoiceDeclarationActivity target;

  /**
   * The bound save button, kept so that unbind can remove its click listener.
   */
  private View view7f0a0de6;

  public InvoiceDeclarationActivity_ViewBinding(InvoiceDeclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDeclarationActivity_ViewBinding(final InvoiceDeclarationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sampleInvoiceImg = Utils.findRequiredViewAsType(source, R.id.sample_invoice_img, "field 'sampleInvoiceImg'", ImageView.class);
    target.useDefaultCheckboxView = Utils.findRequiredViewAsType(source, R.id.use_default_checkbox_view, "field 'useDefaultCheckboxView'", ElveZaTitleCheckboxView.class);
    target.invoiceDeclarationInputLayout = Utils.findRequiredViewAsType(source, R.id.invoice_declaration_input_layout, "field 'invoiceDeclarationInputLayout'", TextInputLayout.class);
    target.invoiceDeclarationText = Utils.findRequiredViewAsType(source, R.id.invoice_declaration, "field 'invoiceDeclarationText'", CustomEditText.class);
    // The save button is found once and serves twice: as the field, after a type check against
    // MaterialButton, and as the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    view7f0a0de6 = view;
    // DebouncingOnClickListener ignores a tap that follows too closely on the previous one, so a
    // quick double tap calls onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDeclarationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sampleInvoiceImg = null;
    target.useDefaultCheckboxView = null;
    target.invoiceDeclarationInputLayout = null;
    target.invoiceDeclarationText = null;
    target.saveButton = null;

    // Clearing the listener removes the view's reference back to the activity, which the anonymous
    // listener holds.
    view7f0a0de6.setOnClickListener(null);
    view7f0a0de6 = null;
  }
}

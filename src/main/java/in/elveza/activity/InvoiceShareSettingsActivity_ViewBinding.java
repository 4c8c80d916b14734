/*
 * Binds five views of an InvoiceShareSettingsActivity layout to its fields and later clears them.
 * The constructor finds each id under a root view and casts it to the field's type. unbind nulls
 * the same five fields and drops the target, so it can succeed only once for each binding object.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;

public class InvoiceShareSettingsActivity_ViewBinding implements Unbinder {
  private InvoiceShareSettingsActivity target;

  public InvoiceShareSettingsActivity_ViewBinding(InvoiceShareSettingsActivity target) {
    // With no root given, lookups search the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceShareSettingsActivity_ViewBinding(InvoiceShareSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sampleInvoiceImg = Utils.findRequiredViewAsType(source, R.id.sample_invoice_img, "field 'sampleInvoiceImg'", ImageView.class);
    // The header, body and footer fields are all the same custom view type and differ only by
    // layout id.
    target.bizInvoiceHeaderView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_header_view, "field 'bizInvoiceHeaderView'", ElveZaHeaderDescriptionView.class);
    target.bizInvoiceBodyView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_body_view, "field 'bizInvoiceBodyView'", ElveZaHeaderDescriptionView.class);
    target.bizInvoiceFooterView = Utils.findRequiredViewAsType(source, R.id.biz_invoice_footer_view, "field 'bizInvoiceFooterView'", ElveZaHeaderDescriptionView.class);
  }

  @Override
  public void unbind() {
    InvoiceShareSettingsActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sampleInvoiceImg = null;
    target.bizInvoiceHeaderView = null;
    target.bizInvoiceBodyView = null;
    target.bizInvoiceFooterView = null;
  }
}

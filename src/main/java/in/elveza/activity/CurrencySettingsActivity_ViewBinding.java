/*
 * Binds the toolbar, admin notice layout and three setting cards of the currency settings activity
 * by id, and clears them again in unbind. No listeners are attached here. The activity sets its
 * card listeners itself after binding.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;

public class CurrencySettingsActivity_ViewBinding implements Unbinder {
  private CurrencySettingsActivity target;

  public CurrencySettingsActivity_ViewBinding(CurrencySettingsActivity target) {
    // The decor view is searched, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CurrencySettingsActivity_ViewBinding(CurrencySettingsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adminTxtLayout = Utils.findRequiredViewAsType(source, R.id.admin_txt_layout, "field 'adminTxtLayout'", LinearLayout.class);
    target.defaultCurrencyCardView = Utils.findRequiredViewAsType(source, R.id.default_currency, "field 'defaultCurrencyCardView'", ElveZaHeaderDescriptionView.class);
    target.currencyFormatCardView = Utils.findRequiredViewAsType(source, R.id.currency_format, "field 'currencyFormatCardView'", ElveZaHeaderDescriptionView.class);
    target.amountInDecimalCardView = Utils.findRequiredViewAsType(source, R.id.amount_in_decimal, "field 'amountInDecimalCardView'", ElveZaHeaderDescriptionView.class);
  }

  @Override
  public void unbind() {
    CurrencySettingsActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adminTxtLayout = null;
    target.defaultCurrencyCardView = null;
    target.currencyFormatCardView = null;
    target.amountInDecimalCardView = null;
  }
}

/*
 * Binds the name text and the radio button of a currency format row holder, and later clears them.
 * unbind may run only once per binding.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class CurrencyFormatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CurrencyFormatAdapter.ViewHolder target;

    /**
     * Throws if either id is missing from the row or has the wrong view type.
     */
    public CurrencyFormatAdapter$ViewHolder_ViewBinding(CurrencyFormatAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.currencyFormatName = Utils.findRequiredViewAsType(view, R.id.currency_format_name, "field 'currencyFormatName'", TextView.class);
        viewHolder.currencyFormatRadio = Utils.findRequiredViewAsType(view, R.id.currency_format_radio, "field 'currencyFormatRadio'", RadioButton.class);
    }

    /**
     * A second call finds the target already null and throws.
     */
    public void unbind() {
        CurrencyFormatAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.currencyFormatName = null;
            viewHolder.currencyFormatRadio = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

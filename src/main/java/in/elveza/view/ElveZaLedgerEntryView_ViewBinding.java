/*
 * Connects four views of an ElveZaLedgerEntryView to its public fields by id, and sets them back
 * to null in unbind(). A missing id or a view of the wrong class makes the constructor throw. A
 * second unbind() call throws IllegalStateException.
 */
package in.elveza.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ElveZaLedgerEntryView_ViewBinding implements Unbinder {
    private ElveZaLedgerEntryView target;

    public ElveZaLedgerEntryView_ViewBinding(ElveZaLedgerEntryView target) {
        // The target itself is the search root for every id.
        this(target, target);
    }

    public ElveZaLedgerEntryView_ViewBinding(ElveZaLedgerEntryView target, View source) {
        this.target = target;

        target.addLedgerLayout = Utils.findRequiredViewAsType(source, R.id.add_ledger_layout, "field 'addLedgerLayout'", RelativeLayout.class);
        target.LedgerDesc = Utils.findRequiredViewAsType(source, R.id.ledger_desc, "field 'LedgerDesc'", TextView.class);
        target.addLedgerBtn = Utils.findRequiredViewAsType(source, R.id.add_ledger_btn, "field 'addLedgerBtn'", TextView.class);
        target.taxLedgersLayout = Utils.findRequiredViewAsType(source, R.id.tax_ledger_list_layout, "field 'taxLedgersLayout'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled, so a repeated unbind() throws instead of
        // running twice.
        ElveZaLedgerEntryView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addLedgerLayout = null;
        target.LedgerDesc = null;
        target.addLedgerBtn = null;
        target.taxLedgersLayout = null;
    }
}

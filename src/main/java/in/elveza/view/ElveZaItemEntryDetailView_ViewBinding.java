/*
 * Connects six child views of an ElveZaItemEntryDetailView to its public fields by id, and sets
 * them back to null in unbind(). Each lookup throws if the id is missing or the view has the wrong
 * class; for example, total_amount must be a CustomTextView. unbind() works once, and a second
 * call throws IllegalStateException.
 */
package in.elveza.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class ElveZaItemEntryDetailView_ViewBinding implements Unbinder {
    private ElveZaItemEntryDetailView target;

    public ElveZaItemEntryDetailView_ViewBinding(ElveZaItemEntryDetailView target) {
        // The target itself is the search root, so all six ids must be inside its own hierarchy.
        this(target, target);
    }

    public ElveZaItemEntryDetailView_ViewBinding(ElveZaItemEntryDetailView target, View source) {
        this.target = target;

        target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemDesc'", TextView.class);
        target.addMoreBtn = Utils.findRequiredViewAsType(source, R.id.add_more_btn, "field 'addMoreBtn'", TextView.class);
        target.itemsListView = Utils.findRequiredViewAsType(source, R.id.items_list_view, "field 'itemsListView'", RecyclerView.class);
        target.netAmountLayout = Utils.findRequiredViewAsType(source, R.id.net_amount_layout, "field 'netAmountLayout'", RelativeLayout.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", CustomTextView.class);
        target.addItemBtn = Utils.findRequiredViewAsType(source, R.id.add_item_btn, "field 'addItemBtn'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        ElveZaItemEntryDetailView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before any field, which marks the binding as used even though the
        // target's fields are cleared afterwards.
        this.target = null;

        target.itemDesc = null;
        target.addMoreBtn = null;
        target.itemsListView = null;
        target.netAmountLayout = null;
        target.totalAmount = null;
        target.addItemBtn = null;
    }
}

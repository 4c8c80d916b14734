/*
 * Looks up the three views of an ItemConsumerFragment layout by id and stores them in the
 * fragment's fields, and unbind sets those fields back to null.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class ItemConsumerFragment_ViewBinding implements Unbinder {
    private ItemConsumerFragment target;

    public ItemConsumerFragment_ViewBinding(ItemConsumerFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has another type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.biz_message_view, "field 'messageView'", ElveZaMessageView.class);
        target.itemConsumerLayout = Utils.findRequiredViewAsType(source, R.id.item_consumer_layout, "field 'itemConsumerLayout'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ItemConsumerFragment target = this.target;
        // target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.messageView = null;
        target.itemConsumerLayout = null;
    }
}

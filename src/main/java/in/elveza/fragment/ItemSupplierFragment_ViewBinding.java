/*
 * Binds three views of an ItemSupplierFragment layout to that fragment's fields, and clears them
 * again on unbind. The constructor looks up each view by id inside the given root view and checks
 * its type. unbind works once, and afterwards the fragment holds no references to those views.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class ItemSupplierFragment_ViewBinding implements Unbinder {
  private ItemSupplierFragment target;

  public ItemSupplierFragment_ViewBinding(ItemSupplierFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, and the quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.biz_message_view, "field 'messageView'", ElveZaMessageView.class);
    target.itemSupplierLayout = Utils.findRequiredViewAsType(source, R.id.item_supplier_layout, "field 'itemSupplierLayout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemSupplierFragment target = this.target;
    // A second unbind finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.messageView = null;
    target.itemSupplierLayout = null;
  }
}

package in.elveza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class ItemGodownBatchListAdapter$GodownViewHolder_ViewBinding implements Unbinder {
  private ItemGodownBatchListAdapter.GodownViewHolder target;

  public ItemGodownBatchListAdapter$GodownViewHolder_ViewBinding(ItemGodownBatchListAdapter.GodownViewHolder target, View source) {
    this.target = target;

    target.godown = Utils.findRequiredViewAsType(source, R.id.godown, "field 'godown'", TextView.class);
    target.batchListLayout = Utils.findRequiredViewAsType(source, R.id.batch_list_layout, "field 'batchListLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemGodownBatchListAdapter.GodownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.godown = null;
    target.batchListLayout = null;
  }
}

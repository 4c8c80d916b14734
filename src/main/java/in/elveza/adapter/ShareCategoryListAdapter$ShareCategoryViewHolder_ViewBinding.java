package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class ShareCategoryListAdapter$ShareCategoryViewHolder_ViewBinding implements Unbinder {
  private ShareCategoryListAdapter.ShareCategoryViewHolder target;

  public ShareCategoryListAdapter$ShareCategoryViewHolder_ViewBinding(ShareCategoryListAdapter.ShareCategoryViewHolder target, View source) {
    this.target = target;

    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.category_icon, "field 'categoryIcon'", ImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.categoryDesc = Utils.findRequiredViewAsType(source, R.id.category_desc, "field 'categoryDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareCategoryListAdapter.ShareCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryIcon = null;
    target.categoryName = null;
    target.categoryDesc = null;
  }
}

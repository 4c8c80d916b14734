/*
 * Wires the share-category fragment's RecyclerView field from its inflated layout and clears it
 * again. The constructor looks the view up by id as a required RecyclerView. unbind nulls both the
 * field and its own target, so a second unbind throws IllegalStateException.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ShareCategoryBottomSheetFragment_ViewBinding implements Unbinder {
  private ShareCategoryBottomSheetFragment target;

  @UiThread
  public ShareCategoryBottomSheetFragment_ViewBinding(ShareCategoryBottomSheetFragment target,
      View source) {
    this.target = target;

    target.shareCategoryList = Utils.findRequiredViewAsType(source, R.id.share_category_list, "field 'shareCategoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCategoryBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCategoryList = null;
  }
}

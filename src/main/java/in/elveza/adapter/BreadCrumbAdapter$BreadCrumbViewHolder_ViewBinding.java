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
public class BreadCrumbAdapter$BreadCrumbViewHolder_ViewBinding implements Unbinder {
  private BreadCrumbAdapter.BreadCrumbViewHolder target;

  public BreadCrumbAdapter$BreadCrumbViewHolder_ViewBinding(BreadCrumbAdapter.BreadCrumbViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.crumb_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.crumb_sub_title, "field 'subTitle'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.crumb_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    BreadCrumbAdapter.BreadCrumbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.arrow = null;
  }
}

/*
 * Binds and clears the single RecyclerView field of ElveZaBreadCrumb, using the view itself as the
 * source when only the target is given.
 */
package in.elveza.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Assigns the crumbLayout field of ElveZaBreadCrumb from its inflated layout.
 */
public class ElveZaBreadCrumb_ViewBinding implements Unbinder {
  private ElveZaBreadCrumb target;

  public ElveZaBreadCrumb_ViewBinding(ElveZaBreadCrumb target) {
    this(target, target);
  }

  public ElveZaBreadCrumb_ViewBinding(ElveZaBreadCrumb target, View source) {
    this.target = target;

    // Throws if crumb_layout is missing or is not a RecyclerView.
    target.crumbLayout = Utils.findRequiredViewAsType(source, R.id.crumb_layout, "field 'crumbLayout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElveZaBreadCrumb target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crumbLayout = null;
  }
}

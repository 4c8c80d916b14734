/*
 * Wires a ScreenWisePermissionActivity to its layout. The constructor looks up the toolbar, the
 * list, the all-toggle text view and the apply button. It stores the first three in the activity's
 * fields and routes apply clicks to savePermissionsToUserRole. unbind may be called once; it nulls
 * those fields and detaches the click listener.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class ScreenWisePermissionActivity_ViewBinding implements Unbinder {
  private ScreenWisePermissionActivity target;

  /**
   * Kept only so that unbind can remove the apply button's listener.
   */
  private View view2131362427;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ScreenWisePermissionActivity_ViewBinding(ScreenWisePermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenWisePermissionActivity_ViewBinding(final ScreenWisePermissionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RecyclerView.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allCheckBox'", TextView.class);
    // If the view is absent, this lookup fails, and the quoted text names what needed it.
    view = Utils.findRequiredView(source, R.id.button_apply, "method 'savePermissionsToUserRole'");
    view2131362427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePermissionsToUserRole();
      }
    });
  }

  @Override
  public void unbind() {
    ScreenWisePermissionActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.itemLayout = null;
    target.allCheckBox = null;

    view2131362427.setOnClickListener(null);
    view2131362427 = null;
  }
}

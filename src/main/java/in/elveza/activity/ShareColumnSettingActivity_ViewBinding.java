/*
 * Binds ShareColumnSettingActivity's toolbar and column list to layout views and routes clicks on
 * the save view to onSave, then undoes all of it on unbind. The save view is kept in a field so
 * unbind can detach its listener.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class ShareColumnSettingActivity_ViewBinding implements Unbinder {
  private ShareColumnSettingActivity target;

  private View saveView;

  public ShareColumnSettingActivity_ViewBinding(ShareColumnSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareColumnSettingActivity_ViewBinding(final ShareColumnSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.outstandingShareColumnLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.outstanding_share_column_layout, "field 'outstandingShareColumnLayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, in.elveza.R.id.save, "method 'onSave'");
    saveView = view;
    // The debouncing listener drops a tap that closely follows another, so rapid repeated taps do
    // not each call onSave.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    ShareColumnSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.outstandingShareColumnLayout = null;

    // Detaching the listener stops the view from calling into the finished activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

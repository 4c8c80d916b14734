/*
 * Connects the column-setting sheet to its layout: the constructor binds contentLayout and
 * attaches click listeners that forward the close icon to onClose and the save button to onSave.
 * Both are DebouncingOnClickListener, so a rapid second tap is dropped. unbind clears the field,
 * detaches both listeners and drops the held views, and a second unbind throws
 * IllegalStateException.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class ShareColumnSettingBottomSheet_ViewBinding implements Unbinder {
  private ShareColumnSettingBottomSheet target;

  /**
   * Held so unbind can detach the close icon's listener.
   */
  private View view7f0a07a0;

  /**
   * Held so unbind can detach the save button's listener.
   */
  private View view7f0a0de6;

  @UiThread
  public ShareColumnSettingBottomSheet_ViewBinding(final ShareColumnSettingBottomSheet target,
      View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    view7f0a07a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSave'");
    view7f0a0de6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareColumnSettingBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;

    view7f0a07a0.setOnClickListener(null);
    view7f0a07a0 = null;
    view7f0a0de6.setOnClickListener(null);
    view7f0a0de6 = null;
  }
}

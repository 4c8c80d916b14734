/*
 * Wires two click targets of a ReferNEarnShareBottomSheet's layout: the close icon calls
 * closeDialog and the share view calls shareMyLink. No view is stored on the sheet itself; the
 * views are held here only so unbind can detach their listeners.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class ReferNEarnShareBottomSheet_ViewBinding implements Unbinder {
  private ReferNEarnShareBottomSheet target;

  private View iconCloseView;

  private View shareMyLinkView;

  @UiThread
  public ReferNEarnShareBottomSheet_ViewBinding(final ReferNEarnShareBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up untyped because only its click is needed. A missing id throws.
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'closeDialog'");
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_my_link_view, "method 'shareMyLink'");
    shareMyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareMyLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no sheet fields to null, so this checks and clears the target field directly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    shareMyLinkView.setOnClickListener(null);
    shareMyLinkView = null;
  }
}

/*
 * Connects a BoardingThankYouFragment to its inflated view. The constructor finds done_button
 * under source and sends its clicks to handleDoneButtonConditions through a debouncing listener.
 * unbind detaches that listener and drops both held references.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class BoardingThankYouFragment_ViewBinding implements Unbinder {
  private BoardingThankYouFragment target;

  private View view7f0900dd;

  @UiThread
  public BoardingThankYouFragment_ViewBinding(final BoardingThankYouFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when done_button is missing, and the quoted text names
    // the target method in that error.
    view = Utils.findRequiredView(source, R.id.done_button, "method 'handleDoneButtonConditions'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleDoneButtonConditions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so unbinding a second time throws instead of touching
    // the already-nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}

/*
 * Binds secondInstructionView and routes the close icon to close and the setup icon to
 * setupIconClick through debounced listeners. unbind nulls the field and detaches both listeners.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class SetupBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private SetupBottomSheetDialogFragment target;

  private View icCloseView;

  private View setupIconView;

  @UiThread
  public SetupBottomSheetDialogFragment_ViewBinding(
      final SetupBottomSheetDialogFragment target, View source) {
    this.target = target;

    // The instruction view is typed because the fragment writes text to it. The two click views
    // are fetched untyped because only their clicks matter.
    target.secondInstructionView = Utils.findRequiredViewAsType(source, R.id.second_instruction_view, "field 'secondInstructionView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'close'");
    icCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_icon_view, "method 'setupIconClick'");
    setupIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupBottomSheetDialogFragment target = this.target;
    // Throws on a second call. target is cleared before the views, so the check allows only one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondInstructionView = null;

    // Each listener captures target, so detaching it stops the views from keeping the fragment
    // reachable.
    icCloseView.setOnClickListener(null);
    icCloseView = null;
    setupIconView.setOnClickListener(null);
    setupIconView = null;
  }
}

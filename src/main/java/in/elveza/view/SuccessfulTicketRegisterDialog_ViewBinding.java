/*
 * Binds a SuccessfulTicketRegisterDialog's message text view and sends debounced taps on its done
 * view to onDoneClick. unbind clears both and throws if it is called twice.
 */
package in.elveza.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class SuccessfulTicketRegisterDialog_ViewBinding implements Unbinder {
  private SuccessfulTicketRegisterDialog target;

  private View view7f0a0360;

  public SuccessfulTicketRegisterDialog_ViewBinding(SuccessfulTicketRegisterDialog target) {
    // Searches the dialog's window decor view, so the dialog's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessfulTicketRegisterDialog_ViewBinding(final SuccessfulTicketRegisterDialog target,
      View source) {
    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
    // The done view has no target field. It is looked up only for its click, so this binding alone
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.done_view, "method 'onDoneClick'");
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessfulTicketRegisterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;

    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
  }
}

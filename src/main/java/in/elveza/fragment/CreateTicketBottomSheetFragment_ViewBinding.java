/*
 * Connects CreateTicketBottomSheetFragment to its layout. The constructor looks up each view by
 * id, fills the two view fields and attaches click listeners that call sendMessage and
 * closeScreen. The clickable views are kept in fields so that unbind can detach their listeners
 * and clear every reference afterwards.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class CreateTicketBottomSheetFragment_ViewBinding implements Unbinder {
  private CreateTicketBottomSheetFragment target;

  private View view2131365428;

  private View view2131366286;

  public CreateTicketBottomSheetFragment_ViewBinding(
      final CreateTicketBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field or method if the id is
    // absent or the view has the wrong type.
    target.messageEditView = Utils.findRequiredViewAsType(source, R.id.message_edit_view, "field 'messageEditView'", EditText.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_message_layout, "method 'sendMessage'");
    view2131365428 = view;
    // A debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not call sendMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tap_outside_view, "method 'closeScreen'");
    view2131366286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScreen();
      }
    });
  }

  @Override
  public void unbind() {
    CreateTicketBottomSheetFragment target = this.target;
    // Unbinding is allowed only once, because target is nulled on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageEditView = null;
    target.messageView = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    view2131365428.setOnClickListener(null);
    view2131365428 = null;
    view2131366286.setOnClickListener(null);
    view2131366286 = null;
  }
}

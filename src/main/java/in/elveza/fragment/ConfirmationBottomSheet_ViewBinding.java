/*
 * Binds a ConfirmationBottomSheet to its view. The constructor assigns the message text view and
 * the two MaterialButton fields on target, then installs debouncing click listeners that call
 * yesSelected, noSelected and closeBottomSheet. unbind clears target, nulls the three fields on
 * the fragment, and detaches and drops each listened view.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class ConfirmationBottomSheet_ViewBinding implements Unbinder {
  private ConfirmationBottomSheet target;

  private View view7f090526;

  private View view7f0902df;

  private View view7f09036f;

  @UiThread
  public ConfirmationBottomSheet_ViewBinding(final ConfirmationBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates header_view and checks that it is a TextView, failing
    // with the field name in the message otherwise.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'messageView'", TextView.class);
    // One lookup serves both the positiveButtonView field and the yesSelected click, so the same
    // view is cast and listened to.
    view = Utils.findRequiredView(source, R.id.turn_off_btn, "field 'positiveButtonView' and method 'yesSelected'");
    // castView fails at bind time if turn_off_btn is not a MaterialButton.
    target.positiveButtonView = Utils.castView(view, R.id.turn_off_btn, "field 'positiveButtonView'", MaterialButton.class);
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'negativeButtonView' and method 'noSelected'");
    target.negativeButtonView = Utils.castView(view, R.id.back_btn, "field 'negativeButtonView'", MaterialButton.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noSelected();
      }
    });
    // ic_close has no field on the fragment, only a click handler.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'closeBottomSheet'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBottomSheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the fragment's fields can still be nulled after this.target
    // is cleared. A second call finds null and throws.
    ConfirmationBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.positiveButtonView = null;
    target.negativeButtonView = null;

    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
  }
}

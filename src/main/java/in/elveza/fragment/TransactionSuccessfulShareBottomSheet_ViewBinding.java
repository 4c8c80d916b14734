/*
 * Connects TransactionSuccessfulShareBottomSheet to its inflated layout. The constructor assigns
 * the two text view fields and attaches click listeners that call shareLayout and close on the
 * send and "no thanks" views. References to those clickable views are kept so that unbind can
 * clear their listeners and null every field. Each lookup throws if the id is missing, or, for the
 * text views, if the view has the wrong type, and names the field or method in the message.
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

public class TransactionSuccessfulShareBottomSheet_ViewBinding implements Unbinder {
  private TransactionSuccessfulShareBottomSheet target;

  private View sendMessageView;

  private View noThanksTextview;

  @UiThread
  public TransactionSuccessfulShareBottomSheet_ViewBinding(final TransactionSuccessfulShareBottomSheet target,
      View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
    target.dialogLabelView = Utils.findRequiredViewAsType(source, R.id.dialog_label_view, "field 'dialogLabelView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send_message_view, "method 'shareLayout'");
    sendMessageView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before its reset is
    // posted to the main thread, so a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_thanks_textview, "method 'close'");
    noThanksTextview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionSuccessfulShareBottomSheet target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.dialogLabelView = null;

    // Removing the listeners drops their references to the fragment held by the views.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    noThanksTextview.setOnClickListener(null);
    noThanksTextview = null;
  }
}

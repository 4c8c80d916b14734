package in.elveza.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Binds the message view's layout, text and image from its inflated view_biz_analyst_message layout, and clears
 * them in unbind(). Unbinding twice throws.
 */
public class ElveZaMessageView_ViewBinding implements Unbinder {
  private ElveZaMessageView target;

  public ElveZaMessageView_ViewBinding(ElveZaMessageView target) {
    this(target, target);
  }

  public ElveZaMessageView_ViewBinding(ElveZaMessageView target, View source) {
    this.target = target;

    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'messageImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElveZaMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLayout = null;
    target.messageText = null;
    target.messageImage = null;
  }
}

/*
 * Binds the message and title text views of SuccessfulReminderMailSend by looking them up under a
 * source view, and unbind clears them once.
 */
package in.elveza.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class SuccessfulReminderMailSend_ViewBinding implements Unbinder {
    private SuccessfulReminderMailSend target;

    public SuccessfulReminderMailSend_ViewBinding(SuccessfulReminderMailSend target) {
        // Without a source view, it searches the target's window decor view, which contains all of
        // that window's content.
        this(target, target.getWindow().getDecorView());
    }

    public SuccessfulReminderMailSend_ViewBinding(SuccessfulReminderMailSend target, View source) {
        this.target = target;

        target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        SuccessfulReminderMailSend target = this.target;
        // Throws on a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageView = null;
        target.titleView = null;
    }
}

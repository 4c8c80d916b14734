/*
 * Binds the messageView and titleView fields of an OutstandingReminderScheduledDialog to views
 * found in a source view. The one-argument constructor uses the dialog window's decor view as the
 * source. unbind nulls both fields and throws if the bindings were already cleared.
 */
package in.elveza.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class OutstandingReminderScheduledDialog_ViewBinding implements Unbinder {
    private OutstandingReminderScheduledDialog target;

    public OutstandingReminderScheduledDialog_ViewBinding(OutstandingReminderScheduledDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutstandingReminderScheduledDialog_ViewBinding(OutstandingReminderScheduledDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // not a TextView.
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        OutstandingReminderScheduledDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageView = null;
        target.titleView = null;
    }
}

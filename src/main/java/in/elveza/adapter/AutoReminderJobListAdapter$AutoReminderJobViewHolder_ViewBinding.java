/*
 * Binds the three text views of an auto-reminder row holder by id, and later clears them. The
 * binding is made once when the holder is built, and unbind may run only once.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class AutoReminderJobListAdapter$AutoReminderJobViewHolder_ViewBinding implements Unbinder {
    private AutoReminderJobListAdapter.AutoReminderJobViewHolder target;

    /**
     * Each lookup throws if the row layout lacks the id or the view is not a TextView. The ledger
     * count view's id is spelled ledeger_count.
     */
    public AutoReminderJobListAdapter$AutoReminderJobViewHolder_ViewBinding(AutoReminderJobListAdapter.AutoReminderJobViewHolder autoReminderJobViewHolder, View view) {
        this.target = autoReminderJobViewHolder;
        autoReminderJobViewHolder.keyTime = Utils.findRequiredViewAsType(view, R.id.key_time, "field 'keyTime'", TextView.class);
        autoReminderJobViewHolder.ledgerCount = Utils.findRequiredViewAsType(view, R.id.ledeger_count, "field 'ledgerCount'", TextView.class);
        autoReminderJobViewHolder.jobTime = Utils.findRequiredViewAsType(view, R.id.job_time, "field 'jobTime'", TextView.class);
    }

    /**
     * Clears the target first, so a repeated unbind throws instead of clearing fields that are
     * already null.
     */
    public void unbind() {
        AutoReminderJobListAdapter.AutoReminderJobViewHolder autoReminderJobViewHolder = this.target;
        if (autoReminderJobViewHolder != null) {
            this.target = null;
            autoReminderJobViewHolder.keyTime = null;
            autoReminderJobViewHolder.ledgerCount = null;
            autoReminderJobViewHolder.jobTime = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

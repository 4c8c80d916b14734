/*
 * Shows ledger reminder details in a RecyclerView, one row per ledger with its name, a schedule
 * description and an edit icon. The adapter keeps its own copy of the list, which setResult
 * replaces as a whole. Each bound ViewHolder reads the adapter's context and selectedTime, and
 * reports taps on the edit icon through LedgerReminderListener. When a ledger has no period, both
 * the schedule text and the edit icon are hidden, so only ledgers with a reminder period can be
 * edited from this list.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LedgerAutoReminderSettingAdapter extends RecyclerView.Adapter<LedgerAutoReminderSettingAdapter.ViewHolder> {
    private Context context;
    private LedgerReminderListener ledgerReminderListener;
    private List<LedgerReminderDetail> ledgerReminderDetails = new ArrayList<>();
    /**
     * Passed with each row's period and day to Utils.setDateAndTimeDescription. Only the
     * constructor sets it, so a different time needs a new adapter.
     */
    private long selectedTime = 0;

    public LedgerAutoReminderSettingAdapter(final Context context, final List<LedgerReminderDetail> list, final long localSelectedTime,
                                            final LedgerReminderListener listener) {
        this.context = context;
        this.ledgerReminderListener = listener;
        this.selectedTime = localSelectedTime;
        setResult(list);
    }

    /**
     * Copies the entries into the list the adapter owns, so later changes to the caller's list do
     * not show until setResult runs again. A null list leaves the adapter empty.
     */
    public void setResult(final List<LedgerReminderDetail> list) {
        this.ledgerReminderDetails.clear();
        if (list != null) {
            this.ledgerReminderDetails.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ledger_auto_reminder_setting_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final LedgerReminderDetail ledgerReminderDetail = ledgerReminderDetails.get(position);

        holder.setView(ledgerReminderDetail);
    }

    @Override
    public int getItemCount() {
        return Utils.isNotEmpty(ledgerReminderDetails) ? ledgerReminderDetails.size() : 0;
    }

    /**
     * Non-static so that setView can read the adapter's context, selectedTime and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LedgerReminderDetail ledgerReminderDetail;

        @BindView(2131363595)
        protected TextView ledgerName;
        @BindView(R.id.ledger_reminder_date_time)
        protected TextView ledgerReminderDateTime;
        @BindView(R.id.edit_reminder)
        protected ImageView editReminder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(final LedgerReminderDetail ledgerReminderDetail) {
            this.ledgerReminderDetail = ledgerReminderDetail;
            ledgerName.setText(ledgerReminderDetail.ledgerName);
            // Each branch shows or hides both views together, which also resets a recycled row
            // that showed a different ledger.
            if (Utils.isNotEmpty(ledgerReminderDetail.period)) {
                ledgerReminderDateTime.setText(Utils.setDateAndTimeDescription(ledgerReminderDetail.period,
                        ledgerReminderDetail.day, selectedTime));
                ledgerReminderDateTime.setVisibility(View.VISIBLE);
                editReminder.setVisibility(View.VISIBLE);
            } else {
                ledgerReminderDateTime.setVisibility(View.GONE);
                editReminder.setVisibility(View.GONE);
            }
            // Edited reminders are drawn in the primary color and all others in dark gray. Both
            // branches set a color, so a recycled row never keeps the previous one.
            if (ledgerReminderDetail.edited) {
                ledgerReminderDateTime.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                ledgerReminderDateTime.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_primary));
            }

            // A new listener is attached on every bind and captures this row's detail, so a tap
            // reports the ledger shown at that moment. With a null listener the tap does nothing.
            editReminder.setOnClickListener(view -> {
                if (ledgerReminderListener != null) {
                    ledgerReminderListener.onEditLedgerReminder(ledgerReminderDetail);
                }
            });
        }
    }

    /**
     * Receives the detail of the row whose edit icon was tapped.
     */
    public interface LedgerReminderListener {
        void onEditLedgerReminder(final LedgerReminderDetail ledgerReminderDetail);
    }

}

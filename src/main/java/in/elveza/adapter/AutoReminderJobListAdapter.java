/*
 * RecyclerView adapter that shows scheduled auto-reminder jobs as rows with a date label, a ledger
 * count and a status line. setResult swaps in a new list and redraws all rows. Each holder keeps
 * the job it last showed, so a tap on a row hands that job to the listener given to the
 * constructor. Status text and color are picked case-insensitively from the job's status string.
 */
package in.elveza.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.AutoReminderJob;
import in.elveza.utils.Utils;

import java.util.List;

public class AutoReminderJobListAdapter extends RecyclerView.Adapter<AutoReminderJobListAdapter.AutoReminderJobViewHolder> {

    /**
     * The list is kept by reference, not copied. It must not be null, because getItemCount calls
     * size() on it.
     */
    private List<AutoReminderJob> autoReminderJobs;
    private OnAutoReminderJobListener onAutoReminderJobListener;
    private Context context;


    /**
     * Context is used both for inflating rows and for resolving the status colors.
     */
    public AutoReminderJobListAdapter(final Context context, final List<AutoReminderJob> autoReminderJobList, final OnAutoReminderJobListener clickListener) {
        this.context = context;
        this.autoReminderJobs = autoReminderJobList;
        this.onAutoReminderJobListener = clickListener;
    }

    @Override
    public AutoReminderJobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_auto_reminder_job_item, parent, false);
        return new AutoReminderJobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AutoReminderJobViewHolder holder, int position) {
        holder.setView(autoReminderJobs.get(position));
    }

    /**
     * A null or empty list is ignored, so the rows shown earlier stay in place. The adapter cannot
     * be cleared through this method.
     */
    public void setResult(List<AutoReminderJob> autoReminderJobs) {
        if (Utils.isNotEmpty(autoReminderJobs)) {
            this.autoReminderJobs = autoReminderJobs;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return autoReminderJobs.size();
    }

    public interface OnAutoReminderJobListener {
        void onAutoReminderClick(final AutoReminderJob autoReminderJob);
    }

    /**
     * Non-static so that the holder can reach the adapter's context and listener.
     */
    public class AutoReminderJobViewHolder extends RecyclerView.ViewHolder {
        /**
         * The job most recently passed to setView. The click listener hands it to the listener.
         */
        private AutoReminderJob autoReminderJob;

        @BindView(R.id.key_time)
        protected TextView keyTime;
        @BindView(R.id.ledeger_count)
        protected TextView ledgerCount;
        @BindView(R.id.job_time)
        protected TextView jobTime;
        /**
         * Keeps the layout's original text colors so that Active and empty-status rows can restore
         * them after a recycled holder showed green or red.
         */
        private final ColorStateList defaultJobTimeColors;

        public AutoReminderJobViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultJobTimeColors = jobTime.getTextColors();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes whichever job this holder shows at the time of the tap. This is null
                    // if setView has not stored one yet.
                    onAutoReminderJobListener.onAutoReminderClick(autoReminderJob);
                }
            });
        }

        /**
         * If the job is empty, nothing is changed, and the holder keeps the texts and job from its
         * earlier binding.
         */
        public void setView(final AutoReminderJob autoReminderJob) {
            if (Utils.isNotEmpty(autoReminderJob)) {
                this.autoReminderJob = autoReminderJob;
                // Compares both times as year-month-day strings, so any job time on the current
                // calendar day shows "Today". Otherwise the day and month are shown.
                if (DateTimeUtils.formatDateYYYYMMDD(System.currentTimeMillis()).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(autoReminderJob.jobTime))) {
                    keyTime.setText("Today");
                } else {
                    keyTime.setText(Utils.getDayAndMonth(autoReminderJob.jobTime));
                }
                // The count is the size of the email list, so a job with three emails shows "3
                // Ledgers". An empty list hides the view.
                if (Utils.isNotEmpty(autoReminderJob.emailList)) {
                    ledgerCount.setVisibility(View.VISIBLE);
                    ledgerCount.setText(autoReminderJob.emailList.size() + " Ledgers");
                } else {
                    ledgerCount.setVisibility(View.GONE);
                }
                // Success shows green with the start time. Active shows the start time in the
                // default colors. Failed shows red with the error message, or the status if there
                // is no message. Any other status is shown as it is in orange.
                if (Utils.isNotEmpty(autoReminderJob.status)) {
                    if ("Success".equalsIgnoreCase(autoReminderJob.status)) {
                        jobTime.setText("Successfully sent at " + DateTimeUtils.formatTime12Hour(autoReminderJob.startTime));
                        jobTime.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
                    } else if ("Active".equalsIgnoreCase(autoReminderJob.status)) {
                        jobTime.setText("Scheduled at " + DateTimeUtils.formatTime12Hour(autoReminderJob.startTime));
                        jobTime.setTextColor(defaultJobTimeColors);
                    } else if ("Failed".equalsIgnoreCase(autoReminderJob.status)) {
                        if (Utils.isNotEmpty(autoReminderJob.errorMessage)) {
                            jobTime.setText(autoReminderJob.errorMessage);
                        } else {
                            jobTime.setText(autoReminderJob.status);
                        }
                        jobTime.setTextColor(ContextCompat.getColor(context, R.color.red));
                    } else {
                        jobTime.setText(autoReminderJob.status);
                        jobTime.setTextColor(ContextCompat.getColor(context, R.color.dark_orange));
                    }

                } else {
                    // An empty status clears the text and restores the default colors, so nothing
                    // is carried over from a recycled row.
                    jobTime.setText("");
                    jobTime.setTextColor(defaultJobTimeColors);
                }
            }
        }
    }
}

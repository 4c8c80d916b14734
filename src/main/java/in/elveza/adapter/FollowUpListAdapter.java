/*
 * Shows follow-ups in a RecyclerView row by row, with the title, date and time, a status label for
 * how many days away the item is, an optional ledger name, and move-to-done and edit actions.
 * setResult copies the given list and refreshes the view. onBindViewHolder hands each item and its
 * position to the row holder, which keeps both so its click handler can return them to
 * OnClickFollowUpListener. Which actions appear depends on the follow-up's status and on whether
 * its userId matches the user passed to the constructor.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.Followup;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class FollowUpListAdapter extends RecyclerView.Adapter<FollowUpListAdapter.FollowUpListViewHolder> {
    private List<Followup> followups = new ArrayList<>();
    private OnClickFollowUpListener clickFollowUpListener;
    /**
     * Captured once when the adapter is created; every day label is measured from this instant, so
     * an adapter kept past midnight still counts from its creation day.
     */
    private long currentTime = DateTime.now().getMillis();
    public Context context;
    /**
     * Dereferenced in setView whenever a follow-up has a non-empty userId, so it must not be null
     * for such data.
     */
    private User user;
    private boolean showLedger;

    public interface OnClickFollowUpListener {
        void moveToDoneFollowUp(final int position, final Followup followup);
        void editFollowUp(final int position, final Followup followup);
    }

    public FollowUpListAdapter(final Context context, final User user, final List<Followup> data, final OnClickFollowUpListener clickFollowUpListener, final boolean showLedger) {
        this.context = context;
        this.user = user;
        this.clickFollowUpListener = clickFollowUpListener;
        this.showLedger = showLedger;
        setResult(data);
    }

    /**
     * Copies the items rather than keeping the caller's list; null gives an empty list.
     */
    public void setResult(final List<Followup> data) {
        this.followups.clear();
        if (null != data) {
            this.followups.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public FollowUpListAdapter.FollowUpListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_follow_up_item, parent, false);
        return new FollowUpListAdapter.FollowUpListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FollowUpListAdapter.FollowUpListViewHolder holder, final int position) {
        holder.setView(position, followups.get(position));
    }

    @Override
    public int getItemCount() {
        if (null != followups) {
            return followups.size();
        }
        return 0;
    }

    /**
     * An inner, non-static class, so it can read the adapter's context, user, showLedger flag and
     * click listener.
     */
    public class FollowUpListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.next_follow_up_title)
        public TextView title;

        @BindView(R.id.next_follow_up_date)
        public TextView followUpDate;

        @BindView(R.id.follow_up_status)
        public TextView followUpStatus;


        @BindView(R.id.ledger_name)
        public TextView ledgerName;


        @BindView(R.id.move_to_done_layout)
        public RelativeLayout moveToDoneLayout;

        @BindView(R.id.edit_layout)
        public RelativeLayout editLayout;

        @BindView(R.id.options_layout)
        public RelativeLayout optionsLayout;

        @BindView(R.id.move_to_done_tv)
        public TextView moveToDoneTv;

        private Followup followup;
        private int position;

        /**
         * Listeners are attached once per holder; because holders are reused, setView refreshes
         * the followup and position fields that onClick reports.
         */
        public FollowUpListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            moveToDoneLayout.setOnClickListener(this);
            editLayout.setOnClickListener(this);
        }

        private void setView(int position, final Followup followup) {
            this.followup = followup;
            this.position = position;
            if (Utils.isNotEmpty(followup.title)) {
                title.setText(followup.title);
            } else {
                title.setText("");
            }
            // All action layouts start hidden on each bind so a recycled row does not keep the
            // visibility it had for a previous item.
            optionsLayout.setVisibility(View.GONE);
            moveToDoneLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            // A date of 0 hides the status label and clears the date text.
            if (0l != followup.followupDate) {
                // A done follow-up gets no day label.
                if (!"done".equalsIgnoreCase(followup.status)) {
                    followUpStatus.setVisibility(View.VISIBLE);
                    //calculate diff from now to followup date
                    long diff = 0;
                    // A negative date skips the calculation and leaves diff at 0, so it is
                    // labelled Today.
                    if (followup.followupDate > 0) {
                        DateTime now = new DateTime(currentTime);
                        DateTime followUpDateTime = new DateTime(followup.followupDate);
                        // Both ends are moved to the start of their day, so only calendar days
                        // count: late evening today against early morning the next day gives 1,
                        // which shows Tomorrow.
                        diff = Days.daysBetween(now.withTimeAtStartOfDay(), followUpDateTime.withTimeAtStartOfDay()).getDays();
                    }
                    // show relative day label and its color
                    if (diff == 0) {
                        followUpStatus.setText("Today");
                        followUpStatus.setTextColor(ContextCompat.getColor(context, R.color.primary));
                    } else if (diff == 1) {
                        followUpStatus.setText("Tomorrow");
                        followUpStatus.setTextColor(ContextCompat.getColor(context, R.color.primary));
                    } else if (diff == -1) {
                        followUpStatus.setText("Yesterday");
                        followUpStatus.setTextColor(ContextCompat.getColor(context, R.color.secondary));
                    } else if (diff < 0) {
                        followUpStatus.setText("Overdue");
                        followUpStatus.setTextColor(ContextCompat.getColor(context, R.color.secondary));
                    } else {
                        followUpStatus.setText(diff + " Days");
                        followUpStatus.setTextColor(ContextCompat.getColor(context, R.color.black_support));
                    }
                } else {
                    followUpStatus.setVisibility(View.GONE);
                }
                //set date and time in UI
                followUpDate.setText(String.format("%s, %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(followup.followupDate), DateTimeUtils.formatTime12Hour(followup.followupDate)));
            } else {
                followUpStatus.setVisibility(View.GONE);
                followUpDate.setText("");
            }
            // Checked after the date block, so for a done item it overrides it: a non-clickable
            // Completed badge is shown and the status label is hidden.
            if ("done".equalsIgnoreCase(followup.status)) {
                moveToDoneTv.setText("Completed");
                moveToDoneLayout.setVisibility(View.VISIBLE);
                moveToDoneLayout.setClickable(false);
                optionsLayout.setVisibility(View.VISIBLE);
                followUpStatus.setVisibility(View.GONE);
            }
            // Only the follow-up's own user (ids compared ignoring case) gets a clickable Move to
            // done and the Edit action on a pending item; other users' pending items show no
            // actions.
            if (Utils.isNotEmpty(followup.userId) && user.id.equalsIgnoreCase(followup.userId)) {
                if (!"done".equalsIgnoreCase(followup.status)) {
                    moveToDoneTv.setText("Move to done");
                    moveToDoneLayout.setVisibility(View.VISIBLE);
                    moveToDoneLayout.setClickable(true);
                    editLayout.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.VISIBLE);
                } else {
                    editLayout.setVisibility(View.GONE);
                }
            }
            // The ledger name shows only when the adapter was built with showLedger and the name
            // is non-empty.
            if (Utils.isNotEmpty(followup.ledgerName) && showLedger) {
                ledgerName.setText(followup.ledgerName);
                ledgerName.setVisibility(View.VISIBLE);
            } else {
                ledgerName.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Only the two layouts have this listener; a done item's move-to-done layout is made
            // non-clickable in setView.
            switch (v.getId()) {
                case R.id.move_to_done_layout:
                    clickFollowUpListener.moveToDoneFollowUp(position, followup);
                    break;
                case R.id.edit_layout:
                    clickFollowUpListener.editFollowUp(position, followup);
                    break;
            }
        }
    }
}

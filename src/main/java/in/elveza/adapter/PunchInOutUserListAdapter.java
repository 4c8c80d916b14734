/*
 * Adapts a list of UserMeeting entries to RecyclerView rows. The adapter keeps its own list, which
 * setResult fills from the constructor and later refreshes. onBindViewHolder reads that list to
 * fill a holder whose views ButterKnife binds once, when the holder is created. getItemCount reads
 * the same list, so the row count and the bound rows always match.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.UserMeeting;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Users with their check-in meetings for the period: name, email, number of meetings and the
 * total time spent in them. A tap hands the user's entry to the listener.
 */
public class PunchInOutUserListAdapter extends RecyclerView.Adapter<PunchInOutUserListAdapter.UserViewHolder> {

    public Context context;
    /**
     * Owned by the adapter and changed only through setResult, so edits to the caller's list show
     * up only after setResult is called again.
     */
    private final List<UserMeeting> userMeetingList = new ArrayList<>();
    private final OnUserClickListener onUserClickListener;

    public PunchInOutUserListAdapter(final Context context, final List<UserMeeting> userMeetingList, final OnUserClickListener onUserClickListener) {
        this.context = context;
        this.onUserClickListener = onUserClickListener;
        // Goes through setResult, so a null list also gives an empty adapter here.
        setResult(userMeetingList);
    }

    /**
     * The screen may pass the very list it built the adapter with, so it is copied before this one
     * is cleared. A null list empties the adapter.
     */
    public void setResult(final List<UserMeeting> userMeetingList) {
        final List<UserMeeting> copy = userMeetingList == null ? new ArrayList<>() : new ArrayList<>(userMeetingList);
        this.userMeetingList.clear();
        this.userMeetingList.addAll(copy);
        // Full refresh with no per-item diff: every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_punch_in_out_user_list_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        final UserMeeting userMeeting = userMeetingList.get(position);
        // Falls back to an empty string rather than skipping setText, so a recycled holder never
        // keeps the previous user's name.
        holder.userName.setText(Utils.isNotEmpty(userMeeting.userName) ? userMeeting.userName : "");
        if (Utils.isNotEmpty(userMeeting.userEmail)) {
            holder.userEmail.setText(userMeeting.userEmail);
            holder.userEmail.setVisibility(View.VISIBLE);
        } else {
            holder.userEmail.setVisibility(View.GONE);
        }
        holder.meetingCount.setText(String.format("Meetings: %s", userMeeting.noOfMeetings));
        final String time = Utils.msToString(userMeeting.totalTime);
        // When Utils.isNotEmpty rejects the converted total, the row shows "Total time: 0 min".
        holder.totalTime.setText(String.format("Total time: %s", Utils.isNotEmpty(time) ? time : "0 min"));
        // Hides the line under the last row only. With 3 users, positions 0 and 1 show it and
        // position 2 hides it.
        holder.separator.setVisibility(position == userMeetingList.size() - 1 ? View.GONE : View.VISIBLE);
        // Set again on every bind, so a recycled holder reports the entry it now shows. A null
        // listener makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClickListener(userMeeting);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userMeetingList.size();
    }

    public interface OnUserClickListener {
        void onUserClickListener(UserMeeting userMeeting);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_name)
        public TextView userName;

        @BindView(R.id.user_email)
        public TextView userEmail;

        @BindView(R.id.meeting_count)
        public TextView meetingCount;

        @BindView(R.id.total_time)
        public TextView totalTime;

        @BindView(R.id.separator)
        public View separator;

        public UserViewHolder(final View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; onBindViewHolder relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }
}

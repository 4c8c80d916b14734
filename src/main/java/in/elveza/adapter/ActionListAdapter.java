/*
 * Copies the given actions once in the constructor and serves them to a RecyclerView.
 * onCreateViewHolder inflates a row whose holder binds its three views with ButterKnife, and
 * onBindViewHolder fills them from the action at that position. The listener may be null, and taps
 * then do nothing.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.ListAction;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an action sheet: icon, action name and its optional description. It uses the share
 * category row, which has the same three parts. A tap hands the action to the listener.
 */
public class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ActionViewHolder> {

    public Context context;
    /**
     * Filled only by the constructor, so later changes to the caller's list do not reach the
     * sheet.
     */
    private final List<ListAction> listActions = new ArrayList<>();
    private final OnActionClickListener onActionClickListener;

    /**
     * A null list gives an empty sheet.
     */
    public ActionListAdapter(final Context context, final List<ListAction> listActions, final OnActionClickListener onActionClickListener) {
        this.context = context;
        if (listActions != null) {
            this.listActions.addAll(listActions);
        }
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_share_category_item, parent, false);
        return new ActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        // position indexes the adapter's own copy, the same list getItemCount counts.
        final ListAction listAction = listActions.get(position);
        holder.actionName.setText(listAction.actionName);
        // Both optional parts set their visibility each time, since holders are recycled.
        if (Utils.isNotEmpty(listAction.actionDesc)) {
            holder.actionDesc.setText(listAction.actionDesc);
            holder.actionDesc.setVisibility(View.VISIBLE);
        } else {
            holder.actionDesc.setVisibility(View.GONE);
        }
        // A drawable id of 0 means no icon and hides the image view.
        if (listAction.actionDrawable != 0) {
            holder.actionIcon.setImageResource(listAction.actionDrawable);
            holder.actionIcon.setVisibility(View.VISIBLE);
        } else {
            holder.actionIcon.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, capturing this position's action, so a recycled row
        // reports the action it now shows rather than an earlier one.
        holder.itemView.setOnClickListener(v -> {
            if (onActionClickListener != null) {
                onActionClickListener.onActionClickListener(listAction);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listActions.size();
    }

    /**
     * Called from the row's click listener, on the main thread, with the tapped ListAction.
     */
    public interface OnActionClickListener {
        void onActionClickListener(ListAction action);
    }

    public static class ActionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_icon)
        public ImageView actionIcon;

        @BindView(R.id.category_name)
        public TextView actionName;

        @BindView(R.id.category_desc)
        public TextView actionDesc;

        /**
         * Binds the annotated fields to the views of the share category row that the adapter
         * inflates.
         */
        public ActionViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

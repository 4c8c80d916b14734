/*
 * Shows a trail of crumbs that is copied once in the constructor and never changed afterwards, so
 * a different trail needs a new adapter. Each bind sets the title, shows or hides the subtitle,
 * shows the arrow on every crumb but the last, and sets a click listener that reports that crumb.
 * The row's views are looked up by id through ButterKnife when its holder is created.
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
import in.elveza.pojo.BreadCrumb;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal trail of crumbs: each shows its subtitle (what kind of drill-down it was) above its
 * title, with an arrow to the next crumb. A tap hands the crumb to the listener.
 */
public class BreadCrumbAdapter extends RecyclerView.Adapter<BreadCrumbAdapter.BreadCrumbViewHolder> {

    public Context context;
    private final List<BreadCrumb> breadCrumbList = new ArrayList<>();
    private final BreadCrumbItemClickListener breadCrumbItemClickListener;

    /**
     * The crumbs are added to the adapter's own list, so later changes to the caller's list do not
     * reach the rows, and a null list gives an empty trail.
     */
    public BreadCrumbAdapter(final Context context, final List<BreadCrumb> breadCrumbList, final BreadCrumbItemClickListener breadCrumbItemClickListener) {
        this.context = context;
        if (breadCrumbList != null) {
            this.breadCrumbList.addAll(breadCrumbList);
        }
        this.breadCrumbItemClickListener = breadCrumbItemClickListener;
    }

    @Override
    public BreadCrumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bread_crumb_item, parent, false);
        return new BreadCrumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BreadCrumbViewHolder holder, int position) {
        // Rows map one to one onto the copied list, so position is used as the index directly.
        final BreadCrumb breadCrumb = breadCrumbList.get(position);
        holder.title.setText(breadCrumb.title);
        // A crumb with an empty subtitle hides that line entirely (GONE), so the title takes its
        // space; both branches set visibility because rows are recycled.
        if (Utils.isNotEmpty(breadCrumb.subTitle)) {
            holder.subTitle.setText(breadCrumb.subTitle);
            holder.subTitle.setVisibility(View.VISIBLE);
        } else {
            holder.subTitle.setVisibility(View.GONE);
        }
        // The arrow only points to a following crumb, so the last crumb has none.
        holder.arrow.setVisibility(position < breadCrumbList.size() - 1 ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind with the crumb at this position, so a recycled
        // row reports its current crumb; a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (breadCrumbItemClickListener != null) {
                breadCrumbItemClickListener.onBreadCrumbItemClickListener(breadCrumb);
            }
        });
    }

    @Override
    public int getItemCount() {
        return breadCrumbList.size();
    }

    public interface BreadCrumbItemClickListener {
        void onBreadCrumbItemClickListener(BreadCrumb item);
    }

    public static class BreadCrumbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.crumb_title)
        public TextView title;

        @BindView(R.id.crumb_sub_title)
        public TextView subTitle;

        @BindView(R.id.crumb_arrow)
        public ImageView arrow;

        public BreadCrumbViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Adapts share categories to RecyclerView rows. The categories are copied once in the constructor,
 * and no method changes them afterwards. Each bind sets the name, shows the description and icon
 * only when present, and wires a tap to the optional listener. The holder's views are bound by
 * ButterKnife when it is created.
 */
package in.elveza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.ShareCategory;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a share sheet: icon, category name and its description. A tap hands the category to the
 * listener.
 */
public class ShareCategoryListAdapter extends RecyclerView.Adapter<ShareCategoryListAdapter.ShareCategoryViewHolder> {

    /**
     * Filled only in the constructor, so later edits to the caller's list are not seen.
     */
    private final List<ShareCategory> shareCategories = new ArrayList<>();
    private final OnShareCategoryClickListener onShareCategoryClickListener;

    /**
     * A null list gives an empty sheet.
     */
    public ShareCategoryListAdapter(final List<ShareCategory> shareCategories, final OnShareCategoryClickListener onShareCategoryClickListener) {
        if (shareCategories != null) {
            this.shareCategories.addAll(shareCategories);
        }
        // May be null; the click handler checks before calling it.
        this.onShareCategoryClickListener = onShareCategoryClickListener;
    }

    @Override
    public ShareCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_share_category_item, parent, false);
        return new ShareCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareCategoryViewHolder holder, int position) {
        final ShareCategory shareCategory = shareCategories.get(position);
        // The name is set unconditionally, so it is the one part always shown.
        holder.categoryName.setText(shareCategory.categoryName);
        // Both optional parts set their visibility each time, since holders are recycled.
        if (Utils.isNotEmpty(shareCategory.categoryDesc)) {
            holder.categoryDesc.setText(shareCategory.categoryDesc);
            holder.categoryDesc.setVisibility(View.VISIBLE);
        } else {
            holder.categoryDesc.setVisibility(View.GONE);
        }
        // A resource id of 0 means no icon; Android never assigns 0 to a resource. A category with
        // 0 hides the icon view.
        if (shareCategory.categoryDrawable != 0) {
            holder.categoryIcon.setImageResource(shareCategory.categoryDrawable);
            holder.categoryIcon.setVisibility(View.VISIBLE);
        } else {
            holder.categoryIcon.setVisibility(View.GONE);
        }
        // Set on each bind so a recycled row passes the category it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (onShareCategoryClickListener != null) {
                onShareCategoryClickListener.onShareCategoryClickListener(shareCategory);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shareCategories.size();
    }

    public interface OnShareCategoryClickListener {
        void onShareCategoryClickListener(ShareCategory selectedCategory);
    }

    public static class ShareCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_icon)
        public ImageView categoryIcon;

        @BindView(R.id.category_name)
        public TextView categoryName;

        @BindView(R.id.category_desc)
        public TextView categoryDesc;

        public ShareCategoryViewHolder(final View itemView) {
            super(itemView);
            // Must run before onBindViewHolder uses the fields, which the constructor ensures.
            ButterKnife.bind(this, itemView);
        }
    }
}

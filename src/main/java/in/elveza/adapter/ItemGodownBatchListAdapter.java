package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An entry line's batch allocations grouped by godown: one row per godown, listing under it each
 * batch with its quantity in the item's unit and its manufacture and expiry dates when known.
 */
public class ItemGodownBatchListAdapter extends RecyclerView.Adapter<ItemGodownBatchListAdapter.GodownViewHolder> {

    public Context context;
    /**
     * Godown names in the map's iteration order, with their allocations.
     */
    private final List<String> godowns = new ArrayList<>();
    private final List<List<BatchAllocation>> allocations = new ArrayList<>();
    private final String mainUnit;

    public ItemGodownBatchListAdapter(final Context context, final Map<String, List<BatchAllocation>> godownBatchList, final String mainUnit) {
        this.context = context;
        this.mainUnit = mainUnit;
        if (godownBatchList != null) {
            for (Map.Entry<String, List<BatchAllocation>> entry : godownBatchList.entrySet()) {
                godowns.add(entry.getKey());
                allocations.add(entry.getValue() != null ? entry.getValue() : new ArrayList<>());
            }
        }
    }

    @Override
    public GodownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_godown_closing_item, parent, false);
        return new GodownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GodownViewHolder holder, int position) {
        holder.godown.setText(godowns.get(position));
        // Batch rows are rebuilt on every bind, since a recycled row may hold another godown's.
        holder.batchListLayout.removeAllViews();
        for (BatchAllocation batchAllocation : allocations.get(position)) {
            holder.batchListLayout.addView(getBatchView(holder.batchListLayout, batchAllocation));
        }
    }

    /**
     * Quantities are shown without sign, as the allocation lists show them elsewhere: an outward
     * 2.5 reads "2.5 Nos", not "-2.5 Nos".
     */
    private View getBatchView(final ViewGroup parent, final BatchAllocation batchAllocation) {
        View batchItemView = LayoutInflater.from(context).inflate(R.layout.view_batch_closing_item, parent, false);
        TextView batchName = batchItemView.findViewById(R.id.batch_name);
        TextView quantity = batchItemView.findViewById(R.id.quantity);
        TextView expiryDate = batchItemView.findViewById(R.id.expiry_date);

        final Batch batch = batchAllocation.realmGet$batch();
        batchName.setText(batch != null && batch.realmGet$batchName() != null ? batch.realmGet$batchName() : "");
        quantity.setText(Item.getQuantityUnit(context, Math.abs(batchAllocation.realmGet$accQuantity()),
                Math.abs(batchAllocation.realmGet$subQuantity()), mainUnit, true));

        // Manufacture comes first and expiry goes on its own line; with neither the line is hidden.
        final StringBuilder date = new StringBuilder();
        if (batch != null && batch.realmGet$manufactureDate() > 0L) {
            date.append("Manufacture: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(batch.realmGet$manufactureDate()));
        }
        if (batch != null && batch.realmGet$expiryDate() > 0L) {
            if (date.length() > 0) date.append("\n");
            date.append("Expiry: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(batch.realmGet$expiryDate()));
        }
        if (date.length() > 0) {
            expiryDate.setText(date.toString());
            expiryDate.setVisibility(View.VISIBLE);
        } else {
            expiryDate.setVisibility(View.GONE);
        }
        return batchItemView;
    }

    @Override
    public int getItemCount() {
        return godowns.size();
    }

    public static class GodownViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.godown)
        public TextView godown;

        @BindView(R.id.batch_list_layout)
        public LinearLayout batchListLayout;

        public GodownViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

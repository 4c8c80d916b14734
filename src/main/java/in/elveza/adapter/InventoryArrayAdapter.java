package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.dao.InventoryDao;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.Utils;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmBaseAdapter;

/**
 * Realm-backed item drop-down for item entry: name, alias or part number, and closing stock.
 * Filtering runs a new Realm query over name, alias, description and part number instead of
 * filtering the current rows in memory.
 */
public class InventoryArrayAdapter extends RealmBaseAdapter<Inventory> implements Filterable {

    private final Realm realm;
    private final Context context;

    public InventoryArrayAdapter(final Context context, final Realm realm, final OrderedRealmCollection<Inventory> adapterData) {
        super(adapterData);
        this.realm = realm;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated for each call.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_entry_inventory_item, parent, false);
        InventoryViewHolder viewHolder = new InventoryViewHolder(view);
        viewHolder.setView(context, getItem(position));
        return view;
    }

    /**
     * Same item set the entry screens start from (all stock states), narrowed to the typed text.
     */
    public void filterResults(final String constraint) {
        // Called from publishResults, so the query runs on the UI thread that opened the Realm.
        updateData(InventoryDao.getBySubstrAndStockAvailability(context, realm, constraint, StockAvailability.SHOW_ALL, false));
    }

    @Override
    public Filter getFilter() {
        return new InventoryFilter(this);
    }

    public static class InventoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        public TextView name;

        @BindView(R.id.alias)
        public TextView alias;

        @BindView(R.id.quantity)
        public TextView quantity;

        public InventoryViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null item leaves the inflated row unchanged.
         */
        private void setView(final Context context, final Inventory item) {
            if (item != null) {
                name.setText(item.getName());
                final String aliasPartNumber = Inventory.getAliasPartNumber(item.getAlias(), item.getPartNumber(), item.getName());
                if (Utils.isNotEmpty(aliasPartNumber)) {
                    alias.setText(aliasPartNumber);
                    alias.setVisibility(View.VISIBLE);
                } else {
                    alias.setVisibility(View.GONE);
                }
                quantity.setText(Inventory.getQuantityUnit(context, item, true));
            }
        }
    }

    public static class InventoryFilter extends Filter {
        private final InventoryArrayAdapter adapter;

        public InventoryFilter(InventoryArrayAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The query itself is deferred to publishResults on the UI thread; a Realm may only be
            // used on the thread that opened it.
            return new FilterResults();
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // A null constraint leaves the current data unchanged.
            if (constraint != null) {
                adapter.filterResults(constraint.toString());
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The picked item puts its name into the field.
            return resultValue instanceof Inventory ? ((Inventory) resultValue).getName() : super.convertResultToString(resultValue);
        }
    }
}

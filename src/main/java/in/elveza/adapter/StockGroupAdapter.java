/*
 * Backs a dropdown or autocomplete list of NameParentObject items, showing each item's name and
 * parent name in a row inflated from the given layout. The filter searches a snapshot of the items
 * taken at construction. It then replaces what the adapter shows with the matches, so typed text
 * narrows the list. Picking a row puts that item's name into the field.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import in.elveza.R;
import in.elveza.pojo.realm.NameParentObject;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StockGroupAdapter extends ArrayAdapter<NameParentObject> {

    private Context context;
    private int layoutResourceId;
    /**
     * tempItems is the unfiltered snapshot that every filter pass searches. stockGroups is the
     * list handed to the superclass, which clear and add then change.
     */
    private List<NameParentObject> stockGroups = new ArrayList<>(), tempItems;

    public StockGroupAdapter(final Context context, final int layoutResourceId, final List<NameParentObject> stockGroups) {
        super(context, layoutResourceId, stockGroups);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.stockGroups = stockGroups;
        // Copied here so that clearing the displayed list during filtering does not lose the full
        // set of items.
        tempItems = new ArrayList<>(stockGroups);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a fresh row for both the closed view and the dropdown, without reusing convertView.
     * A text view is hidden when its value fails Utils.isNotEmpty, so a row with no parent name
     * shows only the name.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutResourceId, parent, false);
        TextView name = (TextView) view.findViewById(R.id.customer_name);
        TextView alias = (TextView) view.findViewById(R.id.alias);
        NameParentObject nameAlias = getItem(position);
        // If the item itself fails this check, the row is returned with both text views as the
        // layout defines them.
        if (Utils.isNotEmpty(nameAlias)) {
            if (Utils.isNotEmpty(nameAlias.name)) {
                name.setText(nameAlias.name);
                name.setVisibility(View.VISIBLE);
            } else {
                name.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(nameAlias.parentName)) {
                alias.setText(nameAlias.parentName);
                alias.setVisibility(View.VISIBLE);
            } else {
                alias.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    final Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((NameParentObject) resultValue).name;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<NameParentObject> suggestions = new ArrayList<>();
                for (NameParentObject nameAlias : tempItems) {
                    if (nameAlias.name.toLowerCase().contains(constraint.toString().toLowerCase()) || (nameAlias.parentName != null && nameAlias.parentName.toLowerCase().contains(constraint.toString().toLowerCase()))) {
                        suggestions.add(nameAlias);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When the count is zero, from a null constraint or no matches, the displayed list is
            // left as it was rather than emptied.
            List<NameParentObject> filterList = (ArrayList<NameParentObject>) results.values;
            if (results.count > 0) {
                clear();
                for (NameParentObject nameAlias : filterList) {
                    add(nameAlias);
                    notifyDataSetChanged();
                }
            }
        }
    };
}

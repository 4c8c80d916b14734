/*
 * Shows number/date items in a spinner or auto-complete field and filters them by number. Each row
 * is inflated fresh and shows the item's number and formatted date, and each part is hidden when
 * it is empty or not positive. The filter searches a copy of the items taken at construction, so a
 * new search always starts from the full list and not from the last result. Matches replace the
 * adapter's shown items, and a chosen item turns back into its number text.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.realm.NumberDateObject;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NumberDateAdapter extends ArrayAdapter<NumberDateObject> {

    private final Context mContext;
    private final int layoutResourceId;
    /**
     * A snapshot of the constructor list. The adapter's own list changes with filtering, but this
     * copy does not.
     */
    private final List<NumberDateObject> tempItems;

    public NumberDateAdapter(Context context, int layoutResource, final List<NumberDateObject> items) {
        super(context, layoutResource, items);
        mContext = context;
        layoutResourceId = layoutResource;
        tempItems = new ArrayList<>(items);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    /**
     * Both the drop-down and the closed view use this method. The number goes into the
     * customer_name view and the date into the alias view.
     */
    public View getCustomView(int position, ViewGroup parent) {

        View view = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);

        final TextView customerNameView = view.findViewById(R.id.customer_name);
        final TextView aliasView = view.findViewById(R.id.alias);
        final NumberDateObject numberDateObject = getItem(position);
        if (Utils.isNotEmpty(numberDateObject)) {
            if (Utils.isNotEmpty(numberDateObject.number)) {
                customerNameView.setText(numberDateObject.number);
                customerNameView.setVisibility(View.VISIBLE);
            } else {
                customerNameView.setVisibility(View.GONE);
            }
            // A date of zero or less counts as absent and hides the date view.
            if (numberDateObject.date > 0) {
                aliasView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(numberDateObject.date));
                aliasView.setVisibility(View.VISIBLE);
            } else {
                aliasView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    /**
     * The same Filter instance is returned on every getFilter() call.
     */
    public final Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Selecting a suggestion puts its number into the text field.
            return ((NumberDateObject) resultValue).number;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test on the number. Example: "ab" matches
            // "INV-AB12". A null constraint gives empty results.
            if (constraint != null) {
                List<NumberDateObject> suggestions = new ArrayList<>();
                for (NumberDateObject item : tempItems) {
                    if (item.number.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(item);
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
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The shown items are replaced only when there is at least one match. Zero matches, or
            // a null constraint, leave the current list as it is.
            List<NumberDateObject> filterList = (ArrayList<NumberDateObject>) results.values;
            if (Utils.isNotEmpty(filterList)) {
                clear();
                for (NumberDateObject customerItem : filterList) {
                    add(customerItem);
                    notifyDataSetChanged();
                }
            }
        }
    };
}

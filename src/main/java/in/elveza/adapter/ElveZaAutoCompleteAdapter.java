/*
 * Backs an autocomplete dropdown with two lists: a fixed full list copied at construction, and the
 * list currently shown. The Filter matches each item's name against the typed text, ignoring case,
 * and builds a new list. publishResults hands that list to setResult, which replaces the shown
 * rows and notifies the view. getView reuses row views through a ViewHolder stored in the view's
 * tag, and setItem shows each optional field only when it has a value. convertResultToString
 * supplies the item name as the text for a chosen suggestion.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ElveZaAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;
    /**
     * Rows currently shown. setResult replaces its contents in place, and getItemResult returns
     * this same list object, so callers see changes from later filter passes.
     */
    private final List<AutoCompleteItemDetail> itemList = new ArrayList<>();
    /**
     * Full list copied from the constructor argument. Every filter pass reads from it, and it is
     * never changed afterwards.
     */
    private final List<AutoCompleteItemDetail> tempItemList;
    private LayoutInflater mInflater;

    private final Filter itemFilter = new Filter() {
        @Override
        public FilterResults performFiltering(final CharSequence constraint) {
            final List<AutoCompleteItemDetail> filteredItemList = new ArrayList<>();
            // A null or empty constraint returns every item. Otherwise the text is lowercased and
            // matched as a substring. For example, "Ban" matches the names "Bank charges" and
            // "Urban".
            if (Utils.isNotEmpty(constraint)) {
                String filterString = constraint.toString();
                if (Utils.isNotEmpty(filterString)) {
                    filterString = filterString.toLowerCase();
                    // Items are filtered from a copy of the full list. When the full list is
                    // empty, the else branch adds nothing, so the result is empty.
                    final List<AutoCompleteItemDetail> tempList = new ArrayList<>(tempItemList);
                    if (Utils.isNotEmpty(tempList)) {
                        for (final AutoCompleteItemDetail nameObj : tempList) {
                            if (nameObj.name.toLowerCase().contains(filterString)) {
                                filteredItemList.add(nameObj);
                            }
                        }
                    } else {
                        filteredItemList.addAll(tempItemList);
                    }
                } else {
                    filteredItemList.addAll(tempItemList);
                }
            } else {
                filteredItemList.addAll(tempItemList);
            }
            final FilterResults filterResults = new FilterResults();
            filterResults.values = filteredItemList;
            // The count matches the list placed in values, which publishResults reads back.
            filterResults.count = filteredItemList.size();
            return filterResults;
        }

        @Override
        public void publishResults(final CharSequence constraint, final FilterResults filterResults) {
            List<AutoCompleteItemDetail> resultList = null;
            if (filterResults != null) {
                // With null results, resultList stays null and setResult empties the shown list.
                resultList = (List<AutoCompleteItemDetail>) filterResults.values;
            }
            setResult(resultList);
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A selected suggestion is turned into its name, which becomes the text of the input
            // field.
            return ((AutoCompleteItemDetail) resultValue).name;
        }
    };

    private void setResult(final List<AutoCompleteItemDetail> listObj) {
        itemList.clear();
        // A null or empty list leaves no rows, and the view is still notified.
        if (Utils.isNotEmpty(listObj)) {
            itemList.addAll(listObj);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        @BindView(R.id.item_name)
        public TextView itemNameView;
        @BindView(R.id.item_amount)
        public CustomTextView itemAmountView;
        @BindView(R.id.item_sub_text)
        public TextView itemSubTextView;
        @BindView(R.id.item_desc_text)
        public TextView itemDescTextView;
        @BindView(R.id.separator)
        public View separator;

        /**
         * Number format for the device's default locale, which Utils.getDoubleFromString uses to
         * read the amount string.
         */
        private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }

        private void setItem(final AutoCompleteItemDetail obj, int position, int size) {
            if (obj != null) {
                if (Utils.isNotEmpty(obj.name)) {
                    itemNameView.setText(obj.name);
                } else {
                    itemNameView.setText("");
                }

                // All optional views are hidden first, so a reused row never keeps the previous
                // item's values. Each one is shown again only if its field has a value.
                itemAmountView.setVisibility(View.GONE);
                itemSubTextView.setVisibility(View.GONE);
                itemDescTextView.setVisibility(View.GONE);

                // The amount view is shown only when the string is non-empty and parses to a
                // number.
                if (Utils.isNotEmpty(obj.amount)) {
                    Double amount = Utils.getDoubleFromString(nf, obj.amount);
                    if (amount != null) {
                        itemAmountView.setTextAmount(amount);
                        itemAmountView.setVisibility(View.VISIBLE);
                    }
                }
                if (Utils.isNotEmpty(obj.subtext)) {
                    itemSubTextView.setText(obj.subtext);
                    itemSubTextView.setVisibility(View.VISIBLE);
                }
                if (Utils.isNotEmpty(obj.desc)) {
                    itemDescTextView.setText(obj.desc);
                    itemDescTextView.setVisibility(View.VISIBLE);
                }
                // The separator is hidden only on the last row. For example, with size 5 it is
                // hidden at position 4 and shown at positions 0 to 3.
                if (position == size - 1) {
                    separator.setVisibility(View.GONE);
                } else {
                    separator.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    public ElveZaAutoCompleteAdapter(final Context context, final ArrayList<AutoCompleteItemDetail> objList) {
        this.mContext = context;
        // The separate copy keeps filtering independent of later changes to the caller's list.
        this.tempItemList = new ArrayList<>(objList);
        mInflater = LayoutInflater.from(context);
        // The shown list starts out as the full, unfiltered list.
        setResult(objList);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids change whenever filtering reorders or removes
        // rows.
        return i;
    }

    @Override
    public AutoCompleteItemDetail getItem(final int position) {
        return itemList.get(position);
    }

    public List<AutoCompleteItemDetail> getItemResult() {
        return itemList;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            // The inflater is fetched again from the context's system service each time a new row
            // has to be inflated.
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.biz_analyst_auto_complete_adapter_view, viewGroup, false);
            holder = new ViewHolder(view);
            // The holder is stored in the tag so a reused view skips the id lookups. The else
            // branch relies on every view carrying that tag.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The current size is passed so setItem can tell whether this is the last row.
        holder.setItem(getItem(position), position, itemList.size());
        return view;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

}

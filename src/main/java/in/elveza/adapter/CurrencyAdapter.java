/*
 * Shows a list of currencies with a radio button per row and a text filter over currency names.
 * setResult copies the incoming list into currencyList, which the filter searches, while rows are
 * bound from itemListFiltered, which each filter pass replaces. The selected currency starts from
 * Currency.getCurrCurrency and changes when a row is tapped. Each row compares its own key against
 * the selection to decide whether its radio is checked, and the registered OnCurrencyClick is told
 * about the tap.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.pojo.Currency;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> implements Filterable {

    /**
     * Full copy of the last list passed to setResult; the filter always searches this list, never
     * the displayed one.
     */
    private List<Currency> currencyList = new ArrayList<>();
    /**
     * Rows currently displayed; when null, getItemCount reports zero.
     */
    private List<Currency> itemListFiltered;
    private Context context;
    private OnCurrencyClick onCurrencyClick;
    private Currency selectedCurrency;

    public CurrencyAdapter(final Context context, final List<Currency> currencyList, final OnCurrencyClick onCurrencyClick) {
        this.context = context;
        this.onCurrencyClick = onCurrencyClick;

        setResult(currencyList);
    }

    public void setResult(final List<Currency> currencyList) {
        this.currencyList.clear();
        if (currencyList != null) {
            this.currencyList.addAll(currencyList);
        }
        // This points at the caller's list itself, not the copy, so a null argument gives an empty
        // adapter rather than an error.
        this.itemListFiltered = currencyList;
        // The selection is re-read on every reload, so the checked radio follows the stored
        // current currency.
        this.selectedCurrency = Currency.getCurrCurrency(context);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_currency_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int pos) {
        viewHolder.setItem(itemListFiltered.get(pos));
        viewHolder.setListener(onCurrencyClick);
    }

    @Override
    public int getItemCount() {
        return itemListFiltered != null ? itemListFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // A match is a substring test that ignores case: " rup " trims to "rup" and
                // matches a name such as "Indian Rupee". A blank constraint restores the full
                // copy.
                String charString = constraint.toString().trim();
                FilterResults filterResults = new FilterResults();
                if(Utils.isNotEmpty(charString)) {
                    List<Currency> filteredList = new ArrayList<>();
                    for (Currency currency : currencyList) {
                        if (currency.name.toLowerCase().contains(charString.toLowerCase()) ||
                                currency.name.contains(charString)) {
                            filteredList.add(currency);
                        }
                    }
                    filterResults.values = filteredList;
                } else {
                    filterResults.values = currencyList;
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                itemListFiltered = (ArrayList<Currency>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RadioButton currencyRadio;
        private TextView currencyName;
        private OnCurrencyClick onCurrencyClick;

        public ViewHolder(@NonNull View viewItem) {
            super(viewItem);
            currencyName = viewItem.findViewById(R.id.currency_name);
            currencyRadio = viewItem.findViewById(R.id.currency_radio);

            View.OnClickListener clickListener = v -> {
                // The layout position selects the item drawn in this row, even after filtering has
                // shrunk the list.
                selectedCurrency = itemListFiltered.get(getLayoutPosition());
                // Every visible row is rebound, so the previously checked radio is cleared and
                // only the new one shows as checked.
                notifyItemRangeChanged(0, itemListFiltered.size());

                // This reads the holder's own listener, which onBindViewHolder sets, so a tap
                // before any bind reaches no callback.
                if (onCurrencyClick != null) {
                    onCurrencyClick.onCurrencyClicked(selectedCurrency);
                }
            };

            itemView.setOnClickListener(clickListener);
            currencyRadio.setOnClickListener(clickListener);
        }


        public void setItem(final Currency item) {

            // Keys compare case-insensitively; only rows whose key matches the selected currency's
            // key show as checked.
            boolean isSelected = Currency.getCurrencyKey(selectedCurrency).equalsIgnoreCase(
                    Currency.getCurrencyKey(item));
            currencyRadio.setChecked(isSelected);

            // The label is the name followed by the symbol in brackets, e.g. "Euro (€)".
            currencyName.setText(item.name + " (" + item.symbol + ")");
        }

        public void setListener(final OnCurrencyClick onCurrencyClick) {
            this.onCurrencyClick = onCurrencyClick;
        }
    }

    public interface OnCurrencyClick {
        void onCurrencyClicked(final Currency currency);
    }
}

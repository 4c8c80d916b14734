/*
 * Renders each Country of an ArrayAdapter as a single TextView. The closed spinner and the
 * drop-down list inflate different platform layouts, and both reuse a recycled view when the
 * spinner passes one in.
 */
package in.elveza.phoneinput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Adapter of the country spinner. The closed spinner shows the ISO code (with the calling code
 * when showDialCode), the drop-down the country name and its calling code.
 */
public class CountrySpinnerAdapter extends ArrayAdapter<Country> {

    private final LayoutInflater inflater;
    private final boolean showDialCode;

    public CountrySpinnerAdapter(Context context, boolean showDialCode) {
        // Both views are built by the overrides below, so this layout id is only the base class's
        // default and is never inflated by it.
        super(context, android.R.layout.simple_spinner_item);
        this.inflater = LayoutInflater.from(context);
        this.showDialCode = showDialCode;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast relies on convertView being one this adapter inflated; both platform layouts
        // have a TextView as their root.
        final TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_spinner_item, parent, false));
        final Country country = getItem(position);
        if (country != null) {
            // For India with calling code 91 this shows "IN +91", or just "IN" when showDialCode
            // is false.
            view.setText(showDialCode ? country.getIso() + " +" + country.getDialCode() : country.getIso());
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        final TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        final Country country = getItem(position);
        if (country != null) {
            // For example "India (+91)", with the name in whatever language the list was built in.
            view.setText(country.getName() + " (+" + country.getDialCode() + ")");
        }
        return view;
    }
}

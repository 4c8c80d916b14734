/*
 * Spinner adapter that shows each godown name next to its closing value, looked up by name in a
 * map. setResult replaces the map contents and a loaded flag, then redraws; while the flag is
 * false, the value column stays blank.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.elveza.R;
import in.elveza.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    /**
     * A private copy, so later changes to the caller's map do not appear until setResult is called
     * again.
     */
    private final Map<String, String> godownBatchClosingMap = new HashMap<>();
    private boolean isMapLoaded = false;

    public CustomSpinnerAdapter(final Context context, final int resource, List<String> objects,
                                final Map<String, String> godownBatchClosingMap, final boolean isMapLoaded) {
        super(context, resource, objects);
        this.inflater = LayoutInflater.from(context);

        setResult(godownBatchClosingMap, isMapLoaded);
    }

    public void setResult(final Map<String, String> godownBatchClosingMap, final boolean isMapLoaded) {
        this.godownBatchClosingMap.clear();
        // The map is copied only when it passes Utils.isNotEmpty; otherwise the adapter keeps an
        // empty map.
        if (Utils.isNotEmpty(godownBatchClosingMap)) {
            this.godownBatchClosingMap.putAll(godownBatchClosingMap);
        }
        this.isMapLoaded = isMapLoaded;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.view_godown_spinner_item, parent, false);

        TextView godownName = view.findViewById(R.id.godown_name);
        TextView closingValue = view.findViewById(R.id.godown_closing_value);

        String godownString = getItem(position);
        // An empty name leaves the row's text as the layout supplies it.
        if (Utils.isNotEmpty(godownString)) {
            godownName.setText(godownString);

            String value = "";
            // Once the map is loaded, a godown missing from it shows "0": with map {"Main": "12"},
            // Main shows "12" and any other godown shows "0". Before loading, the value is empty
            // rather than "0".
            if (isMapLoaded) {
                if (godownBatchClosingMap.containsKey(godownString)) {
                    value = godownBatchClosingMap.get(godownString);
                } else {
                    value = "0";
                }
            }
            closingValue.setText(value);
        }
        return view;
    }
}

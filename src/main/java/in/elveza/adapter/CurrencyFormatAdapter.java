/*
 * RecyclerView adapter that lists currency format names as radio rows and marks one as selected.
 * The selection starts from a locally stored value; when none is stored, the Indian format is
 * treated as chosen. A tap on a row or its radio changes the selection held by the adapter,
 * redraws every row, and reports the format to the listener. The shown code does not write the
 * tapped format back to local config.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.activity.CurrencyFormatSettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class CurrencyFormatAdapter extends RecyclerView.Adapter<CurrencyFormatAdapter.ViewHolder> {

    /**
     * The adapter's own list, refilled by setResult, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<String> currencyFormatList = new ArrayList<>();
    private Context context;
    private OnCurrencyFormatClicked onCurrencyFormatClicked;
    /**
     * Null means no stored selection, and setItem then checks the Indian format instead.
     */
    private String selectedFormat;

    public CurrencyFormatAdapter(Context context, List<String> items, final OnCurrencyFormatClicked onCurrencyFormatClicked) {
        this.context = context;
        this.onCurrencyFormatClicked = onCurrencyFormatClicked;
        setResult(items);
    }

    /**
     * Clears the list before copying, so a null input leaves an empty list. The stored selection
     * is reloaded, which discards any selection made by tapping.
     */
    public void setResult(final List<String> currencyFormatList) {
        this.currencyFormatList.clear();
        if (currencyFormatList != null) {
            this.currencyFormatList.addAll(currencyFormatList);
        }
        selectedFormat = LocalConfig.getStringValue(context, "selected_currency_format");
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return currencyFormatList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_currency_format_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.setItem(currencyFormatList.get(position));
        viewHolder.setListener(onCurrencyFormatClicked);
    }

    public interface OnCurrencyFormatClicked {
        void onCurrencyFormatClicked(final String format);
    }

    /**
     * Non-static so that the click handler can change the adapter's selectedFormat and list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.currency_format_name)
        protected TextView currencyFormatName;
        @BindView(R.id.currency_format_radio)
        protected RadioButton currencyFormatRadio;

        private OnCurrencyFormatClicked onCurrencyFormatClicked;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current place in the list. Redrawing every
                    // row lets the old selection become unchecked and the new one checked.
                    selectedFormat = currencyFormatList.get(getLayoutPosition());
                    notifyItemRangeChanged(0, currencyFormatList.size());
                    if (onCurrencyFormatClicked != null)
                        onCurrencyFormatClicked.onCurrencyFormatClicked(selectedFormat);
                }
            };
            itemView.setOnClickListener(clickListener);
            currencyFormatRadio.setOnClickListener(clickListener);
        }

        public void setItem(final String string) {
            // Starts unchecked, because holders are recycled and might still show a check from an
            // earlier row.
            currencyFormatRadio.setChecked(false);
            if (selectedFormat == null) {
                // With no stored selection, only a name equal to INDIAN_FORMAT, ignoring case, is
                // checked.
                if (CurrencyFormatSettingsActivity.INDIAN_FORMAT.equalsIgnoreCase(string)) {
                    currencyFormatRadio.setChecked(true);
                }
            } else {
                if (selectedFormat.equalsIgnoreCase(string)) {
                    currencyFormatRadio.setChecked(true);
                }
            }
            currencyFormatName.setText(string);
        }

        /**
         * Set on every bind, so a click uses the adapter's current listener. A null listener is
         * skipped in the click handler.
         */
        public void setListener(final OnCurrencyFormatClicked onCurrencyFormatClicked) {
            this.onCurrencyFormatClicked = onCurrencyFormatClicked;
        }

    }

}

/*
 * Lists timezone names as rows with a radio button and keeps one name selected. setResult copies
 * the names and reads the selection from TimeUtils.getCurrentTimezone; each bind checks the radio
 * whose name matches it, ignoring case. A click on a row or its radio makes that row's name the
 * selection, redraws every row so only the matching radio stays checked, then passes the name to
 * the listener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TimezoneAdapter extends RecyclerView.Adapter<TimezoneAdapter.ViewHolder> {
    /**
     * Own copy of the caller's names; setResult clears and refills it, so later changes to the
     * caller's list don't reach the rows.
     */
    private List<String> timezoneList = new ArrayList<>();
    private Context context;
    private String selectedTimezone;
    private OnTimezoneClick onTimezoneClick;

    public TimezoneAdapter(Context context, List<String> timezoneList, OnTimezoneClick onTimezoneClick) {
        this.context = context;
        this.onTimezoneClick = onTimezoneClick;
        setResult(timezoneList);
    }

    public void setResult(List<String> timezoneList) {
        this.timezoneList.clear();
        if (timezoneList != null) {
            this.timezoneList.addAll(timezoneList);
        }

        // Every reload resets the selection to the current timezone, dropping any pick made by
        // clicking.
        selectedTimezone = TimeUtils.getCurrentTimezone(context);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timezoneList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_timezone_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setItem(timezoneList.get(i));
        viewHolder.setListener(onTimezoneClick);
    }

    /**
     * Not static, so the click handler can write the adapter's selectedTimezone and call its
     * notify methods.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timezone_radio)
        public RadioButton timezoneRadio;

        @BindView(R.id.timezone_name)
        public TextView timezoneName;
        private OnTimezoneClick onTimezoneClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedTimezone = timezoneList.get(getLayoutPosition());
                    // The whole range is redrawn because the previously checked row is not
                    // tracked; rebinding every row clears its radio and checks only the new one.
                    notifyItemRangeChanged(0, timezoneList.size());
                    if (onTimezoneClick != null) {
                        onTimezoneClick.onTimezoneClicked(selectedTimezone);
                    }
                }
            };

            itemView.setOnClickListener(clickListener);
            timezoneRadio.setOnClickListener(clickListener);
        }

        public void setItem(String timezoneName) {
            if (selectedTimezone.equalsIgnoreCase(timezoneName)) {
                timezoneRadio.setChecked(true);
            } else {
                timezoneRadio.setChecked(false);
            }
            this.timezoneName.setText(timezoneName);
        }

        public void setListener(OnTimezoneClick onTimezoneClick) {
            this.onTimezoneClick = onTimezoneClick;
        }
    }

    public interface OnTimezoneClick {
        void onTimezoneClicked(String timezone);
    }
}

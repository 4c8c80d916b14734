/*
 * Lists column names with three checkboxes each, showing whether the column is included for the
 * PDF, text and CSV share formats. The adapter holds a map from format key to the chosen column
 * names and hands it to every ColumnViewHolder on bind. A box is checked when its format's list
 * contains the row's column name. Clicks do not change the map here: the holder reports the
 * column, a format number from 1 to 3 and the new checked state to OnCheckBoxClicked.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.realm.OutstandingSetting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShareColumnSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private OnCheckBoxClicked onCheckBoxClicked;
    /**
     * Shared by reference with the caller and every holder. Changes made to it show once rows are
     * bound again.
     */
    private Map<String, List<String>> columnMap;
    private List<String> columnList = new ArrayList<>();

    public ShareColumnSettingAdapter(final Context context, final List<String> list, final OnCheckBoxClicked onCheckBoxClicked, final Map<String, List<String>> columnMap) {
        this.context = context;
        this.onCheckBoxClicked = onCheckBoxClicked;
        this.columnMap = columnMap;
        setResult(list);
    }

    /**
     * Copies the names into the adapter's own list; null leaves it empty.
     */
    public void setResult(final List<String> list) {
        this.columnList.clear();
        if (list != null) {
            this.columnList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<String> getItemResult() {
        return columnList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_share_column_setting_item, parent, false);
        return new ColumnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ColumnViewHolder columnViewHolder = (ColumnViewHolder) holder;
        // The cast holds because onCreateViewHolder only creates ColumnViewHolder. The click
        // listener is set after setView, but clicks can only arrive later, so it is in place
        // before any tap.
        columnViewHolder.setView(columnList.get(position), columnMap);
        columnViewHolder.setClickListener(onCheckBoxClicked);
    }

    @Override
    public int getItemCount() {
        return columnList != null ? columnList.size() : 0;
    }

     protected static class ColumnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private List<Boolean> booleanList = new ArrayList<>();
        private String columnName;
        private Map<String, List<String>> columnMap = new LinkedHashMap<>();
        private OnCheckBoxClicked clickListener;

        @BindView(R.id.one)
        protected CheckBox oneCheck;
        @BindView(R.id.two)
        protected CheckBox twoCheck;
        @BindView(R.id.three)
        protected CheckBox threeCheck;
        @BindView(R.id.column_name)
        protected TextView columnNameView;

        public ColumnViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setView(final String columnName, final Map<String, List<String>> columnMap) {
            this.columnName = columnName;
            // Stored before the checkbox setup because setCheckBoxView reads both columnName and
            // columnMap.
            this.columnMap = columnMap;
            booleanList.clear();
            // Only the displayed text is trimmed. The map lookup and the click report use the
            // untrimmed name, so it must match the map entries exactly.
            columnNameView.setText(columnName.trim());
            // Box one stands for PDF, box two for TEXT and box three for CSV, matching the codes
            // 1, 2 and 3 that onClick reports.
            setCheckBoxView(OutstandingSetting.PDF, oneCheck);
            setCheckBoxView(OutstandingSetting.TEXT, twoCheck);
            setCheckBoxView(OutstandingSetting.CSV, threeCheck);
            oneCheck.setOnClickListener(this);
            twoCheck.setOnClickListener(this);
            threeCheck.setOnClickListener(this);
        }

        private void setCheckBoxView(final String key, final CheckBox checkBox) {
            List<String> columns = columnMap.get(key);
            // A format with no entry in the map leaves the box unchecked. Both branches set the
            // state, so recycled rows are reset.
            if (columns != null && columns.contains(columnName)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        public void setClickListener(final OnCheckBoxClicked listener) {
            this.clickListener = listener;
        }

        @Override
        public void onClick(final View view) {
            if (view != null) {
                // The clicked view's id picks the format number. By the time the click listener
                // runs, isChecked already holds the toggled state.
                switch (view.getId()) {
                    case R.id.one: {
                        clickListener.onCheckBoxClicked(columnName, 1, oneCheck.isChecked());
                        break;
                    }
                    case R.id.two: {
                        clickListener.onCheckBoxClicked(columnName, 2, twoCheck.isChecked());
                        break;
                    }
                    case R.id.three: {
                        clickListener.onCheckBoxClicked(columnName, 3, threeCheck.isChecked());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Receives the untrimmed column name, the format number (1 PDF, 2 TEXT, 3 CSV, as wired in
     * setView) and the checkbox's new state.
     */
    public interface OnCheckBoxClicked {
        void onCheckBoxClicked(final String columnName, final int shareTypeID, final boolean checked);
    }

}

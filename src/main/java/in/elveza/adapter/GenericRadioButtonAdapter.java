/*
 * Shows a list of strings as radio buttons that toggle on tap. Selected items are drawn in white
 * on a filled circle, and unselected ones in gray with no background. Selection is tracked in
 * selectedStrings as positions written as decimal strings, not as the item text, and every toggle
 * is reported to an OnDaySelectListener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GenericRadioButtonAdapter extends RecyclerView.Adapter<GenericRadioButtonAdapter.ViewHolder> {

    private Context mContext;
    private List<String> strings = new ArrayList<>();
    /**
     * Holds positions such as "0" and "3"; a selection passed to setResult must use that form to
     * be shown as selected.
     */
    private List<String> selectedStrings = new ArrayList<>();
    private OnDaySelectListener onDaySelectListener;

    public GenericRadioButtonAdapter(final Context context, final List<String> strings, List<String> selectedStrings, final OnDaySelectListener onDaySelectListener) {
        mContext = context;
        setResult(strings, selectedStrings);
        this.onDaySelectListener = onDaySelectListener;
    }

    public void setResult(final List<String> strings, List<String> selectedStrings) {
        this.strings.clear();
        if (strings != null) {
            this.strings.addAll(strings);
        }
        this.selectedStrings.clear();
        if(selectedStrings != null){
            this.selectedStrings.addAll(selectedStrings);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GenericRadioButtonAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_generic_radiobutton_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GenericRadioButtonAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.setView(strings.get(i), i);
    }

    @Override
    public int getItemCount() {
        return Utils.isNotEmpty(strings) ? strings.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton view;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            // The inflated item's root view must itself be a RadioButton, or this cast fails.
            view = (RadioButton) itemView;
        }

        public void setView(final String daysText, final int position) {
            view.setText(daysText);
            setBackGround(view, position);
            // The listener is replaced on every bind so it toggles the current position: tapping
            // position 2 adds "2" and calls onSelected(2) if it is absent, otherwise removes it
            // and calls onUnSelected(2).
            view.setOnClickListener(view -> {
                final String positionStr = String.valueOf(position);
                if (!selectedStrings.contains(positionStr)) {
                    selectedStrings.add(positionStr);
                    onDaySelectListener.onSelected(position);
                } else {
                    // remove with a String argument removes the matching element, not an index.
                    selectedStrings.remove(positionStr);
                    onDaySelectListener.onUnSelected(position);
                }
                // Only this row is restyled; other rows are not rebound.
                setBackGround(this.view, position);
            });
        }
    }

    /**
     * The style comes from selectedStrings alone, so a recycled button is fully reset on each
     * bind.
     */
    private void setBackGround(RadioButton view , final int position){
        final String positionStr = String.valueOf(position);
        if (selectedStrings.contains(positionStr)) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_drawable_primary));

        } else {
            view.setTextColor(ContextCompat.getColor(mContext,R.color.dark_gray_secondary));
            view.setBackground(null);
        }
    }

    public interface OnDaySelectListener {
        void onSelected(final int position);

        void onUnSelected(final int position);
    }
}

/*
 * Shows a list of named choices with checkboxes and reports each tick or untick to a listener by
 * name. The adapter keeps its own list of the choices, replaced wholesale by setResult. Each
 * holder writes the checkbox state back into its SelectionObject, so a tick survives scrolling and
 * rebinding. ItemViewProperties only chooses between two row layouts.
 */
package in.elveza.adapter;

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
import in.elveza.pojo.SelectionObject;

import java.util.ArrayList;
import java.util.List;

public class StringListSelectionAdapter extends RecyclerView.Adapter<StringListSelectionAdapter.StringListSelectionViewHolder> {
    /**
     * setResult copies the caller's entries into this list, so later additions to the caller's
     * list are not seen; the SelectionObject instances are shared, so isSelected changes reach the
     * caller.
     */
    private final List<SelectionObject> selectionObjects = new ArrayList<>();
    private final OnSelectListener onSelectListener;
    private ItemViewProperties itemViewProperties;

    public StringListSelectionAdapter(final List<SelectionObject> selectionObjects, final OnSelectListener onSelectListener,
                                      final ItemViewProperties itemViewProperties) {
        this.onSelectListener = onSelectListener;
        this.itemViewProperties = itemViewProperties;
        setResult(selectionObjects);
    }

    public StringListSelectionAdapter(final List<SelectionObject> selectionObjects, final OnSelectListener onSelectListener) {
        // Defaults to showCheckBoxAtFirst false, which selects the share_column_item layout.
        this(selectionObjects, onSelectListener, new ItemViewProperties(false));
    }

    public static class ItemViewProperties {
        public final boolean showCheckBoxAtFirst;

        public ItemViewProperties(final boolean showCheckBoxAtFirst) {
            this.showCheckBoxAtFirst = showCheckBoxAtFirst;
        }
    }

    public void setResult(final List<SelectionObject> selectionObjects) {
        this.selectionObjects.clear();
        // A null list leaves the adapter empty instead of failing.
        if (selectionObjects != null) {
            this.selectionObjects.addAll(selectionObjects);
        }
        // Refreshes the whole list; no item-level change events are sent.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StringListSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemViewProperties.showCheckBoxAtFirst ?
                        R.layout.share_column_item_reverse : R.layout.share_column_item, parent, false);
        return new StringListSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StringListSelectionViewHolder holder, int position) {
        holder.setView(selectionObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return selectionObjects != null ? selectionObjects.size() : 0;
    }

    /**
     * Non-static so that the click handler can reach the adapter's onSelectListener.
     */
    public class StringListSelectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ledger_name)
        public TextView itemNameView;

        @BindView(R.id.item_check_box)
        public CheckBox itemCheckBox;

        @BindView(R.id.email_not_linked)
        public TextView emailNotLinked;
        private SelectionObject selectionObject;

        public StringListSelectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // When the click listener runs, the checkbox has already toggled, so isChecked gives
            // the new state: ticking calls onSelected with the name, and unticking calls
            // onUnSelected.
            itemCheckBox.setOnClickListener(view1 -> {
                if (onSelectListener != null && selectionObject != null) {
                    String ledgerName = selectionObject.name;
                    if (itemCheckBox.isChecked()) {
                        onSelectListener.onSelected(ledgerName);
                    } else {
                        onSelectListener.onUnSelected(ledgerName);
                    }
                }
                // Writing the state back lets a recycled holder show the right tick when setView
                // runs for this object again.
                selectionObject.isSelected = itemCheckBox.isChecked();
            });
        }

        public void setView(final SelectionObject selectionObject) {
            this.selectionObject = selectionObject;
            itemNameView.setText(selectionObject.name);
            emailNotLinked.setVisibility(View.GONE);
            // setChecked does not fire the OnClickListener, so binding a row never reports a
            // selection to the listener.
            itemCheckBox.setChecked(selectionObject.isSelected);
        }
    }

    public interface OnSelectListener {
        void onSelected(final String name);

        void onUnSelected(final String name);
    }
}

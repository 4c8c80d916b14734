/*
 * Lists ledger reminder details with a checkbox each, so the user can select ledgers that have an
 * email address. Selection state lives on the LedgerReminderDetail objects themselves. A checkbox
 * click writes status and isSelected and informs OnSelectListener, and setView reads isSelected
 * back whenever a row is bound or recycled. A ledger without an email gets a disabled checkbox and
 * a visible not-linked notice.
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
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LedgerListSelectionAdapter extends RecyclerView.Adapter<LedgerListSelectionAdapter.LedgerListSelectionViewHolder> {
    private OnSelectListener onSelectListener;
    private List<LedgerReminderDetail> ledgerReminderDetails = new ArrayList<>();

    public Context context;

    public LedgerListSelectionAdapter(final Context context, final List<LedgerReminderDetail> list, final OnSelectListener onSelectListener) {
        this.context = context;
        this.onSelectListener = onSelectListener;
        setResult(list);
    }

    /**
     * Copies the entries into the adapter's own list; null leaves it empty. The detail objects
     * themselves are shared, so selection changes made here are visible to the caller.
     */
    public void setResult(final List<LedgerReminderDetail> list) {
        this.ledgerReminderDetails.clear();
        if (list != null) {
            this.ledgerReminderDetails.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LedgerListSelectionAdapter.LedgerListSelectionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_outstanding_select_item, parent, false);
        return new LedgerListSelectionAdapter.LedgerListSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LedgerListSelectionViewHolder holder, int position) {
        LedgerReminderDetail ledger = ledgerReminderDetails.get(position);
        holder.setView(ledger);
    }

    @Override
    public int getItemCount() {
        return (ledgerReminderDetails != null) ? ledgerReminderDetails.size() : 0;
    }

    public class LedgerListSelectionViewHolder extends RecyclerView.ViewHolder {
        private LedgerReminderDetail ledger;

        @BindView(2131363595)
        protected TextView itemNameView;
        @BindView(R.id.item_check_box)
        protected CheckBox itemCheckBox;
        @BindView(R.id.email_not_linked)
        protected TextView emailNotLinked;

        public LedgerListSelectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Attached once per holder, this listener reads the ledger field that setView replaces
            // on each bind, so one listener serves every ledger the row shows. Checking writes
            // "Active" and calls onSelected; unchecking writes "inactive" and calls onUnSelected.
            // isSelected is updated only after the listener returns.
            itemCheckBox.setOnClickListener(v -> {
                if (itemCheckBox.isChecked()) {
                    ledger.status = "Active";
                    onSelectListener.onSelected(ledger);
                } else {
                    ledger.status = "inactive";
                    onSelectListener.onUnSelected(ledger);
                }
                ledger.isSelected = itemCheckBox.isChecked();
            });
        }

        public void setView(final LedgerReminderDetail billGroup) {
            this.ledger = billGroup;
            itemNameView.setText(billGroup.ledgerName);

            // When Utils.isNotEmpty rejects the email, the checkbox is disabled and the notice is
            // shown. Both branches set all three properties, so a recycled row is reset.
            if (Utils.isNotEmpty(ledger.ledgerEmail)) {
                itemCheckBox.setClickable(true);
                itemCheckBox.setEnabled(true);
                emailNotLinked.setVisibility(View.GONE);
            } else {
                itemCheckBox.setClickable(false);
                itemCheckBox.setEnabled(false);
                emailNotLinked.setVisibility(View.VISIBLE);
            }

            // Restores the box from the model. setChecked does not fire the click listener, so
            // binding reports no selection change.
            if (billGroup.isSelected) {
                itemCheckBox.setChecked(true);
            } else {
                itemCheckBox.setChecked(false);
            }
        }
    }

    public interface OnSelectListener {
        void onSelected(final LedgerReminderDetail ledgerReminderDetail);

        void onUnSelected(final LedgerReminderDetail ledgerReminderDetail);
    }
}

/*
 * Shows the flattened charge rows in a RecyclerView, choosing one of two row layouts from each
 * row's type tag. updateData replaces the rows and redraws all of them. getItemViewType passes the
 * tag on, onCreateViewHolder inflates the header layout for note and group rows and the item
 * layout for the rest, and onBindViewHolder hands each row to its holder. Both holders share the
 * static helpers, which pick a row's text and hide any text view left empty.
 */
package in.elveza.addbank.presentation.transactioncharges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.addbank.domain.TransactionCharges;
import in.elveza.databinding.LayoutTransactionChargesHeaderBinding;
import in.elveza.databinding.LayoutTransactionChargesItemBinding;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The charges panel of the collect-payment sheet. Rows come already flattened, each tagged with its
 * view type: 0 is the note on top (GST text), 1 a charge that has sub-types, 2 one of those
 * sub-types, 3 a charge without sub-types. Types 0 and 1 use the header row, 2 and 3 the item row.
 */
public class TransactionChargesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These must match the values getType returns; any other value makes onCreateViewHolder throw.
     */
    private static final int TYPE_NOTE = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_SUB_TYPE = 2;
    private static final int TYPE_CHARGE = 3;

    private final List<TransactionCharges> data = new ArrayList<>();

    public void updateData(final List<TransactionCharges> data) {
        // A null list is taken as empty, so passing null clears the panel.
        final List<TransactionCharges> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.data.clear();
        this.data.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The tag itself is the view type, so a recycled holder only ever gets rows of its own
        // tag.
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Two tags share each layout; the holders tell them apart by the tag again when binding.
        switch (viewType) {
            case TYPE_NOTE:
            case TYPE_GROUP:
                return new HeaderViewHolder(
                        (LayoutTransactionChargesHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.layout_transaction_charges_header
                                , parent
                                , false)
                );
            case TYPE_SUB_TYPE:
            case TYPE_CHARGE:
                return new ItemViewHolder(
                        (LayoutTransactionChargesItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                                , R.layout.layout_transaction_charges_item
                                , parent
                                , false)
                );
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class was fixed by the row's tag when it was created, so any holder that is
        // not a header holder is an item holder.
        final TransactionCharges charges = data.get(position);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(charges);
        } else {
            ((ItemViewHolder) holder).bind(charges);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The display text when there is one, else the rate, e.g. an mdr of 1.5 reads "1.5%".
     */
    private static String getDescription(final TransactionCharges charges) {
        // Display text wins over the rate, e.g. a row with text and an mdr of 2 shows only the
        // text; with neither, null comes back and setText hides the view.
        if (Utils.isNotEmpty(charges.getDisplayText())) {
            return charges.getDisplayText();
        }
        if (charges.getMdr() != null) {
            return Utils.formatDecimalNumberUpTo2(charges.getMdr()) + "%";
        }
        return null;
    }

    /**
     * Visibility is set on every call, so a recycled view hidden for an earlier row shows again
     * once it gets text.
     */
    private static void setText(final TextView view, final String text) {
        if (Utils.isNotEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final LayoutTransactionChargesHeaderBinding binding;

        public HeaderViewHolder(final LayoutTransactionChargesHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The note row has no name and shows only its text; a charge with sub-types shows its name
         * and, when given, its own text.
         */
        public void bind(final TransactionCharges charges) {
            setText(binding.txtHeader, charges.getDisplayName());
            // The note row skips getDescription, so it never shows a rate in place of missing
            // text.
            if (charges.getType() == TYPE_NOTE) {
                setText(binding.txtTransactionDesc, charges.getDisplayText());
            } else {
                setText(binding.txtTransactionDesc, getDescription(charges));
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final LayoutTransactionChargesItemBinding binding;

        public ItemViewHolder(final LayoutTransactionChargesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sub-type rows are indented under their charge.
         */
        public void bind(final TransactionCharges charges) {
            setText(binding.txtHeader, charges.getDisplayName());
            setText(binding.txtTransactionDesc, getDescription(charges));
            // Padding is reset on every bind, not just for sub-types, because holders are
            // recycled: a type 3 row reusing a sub-type holder would otherwise keep the 16 dp
            // indent.
            final int start = charges.getType() == TYPE_SUB_TYPE ? Utils.dpToPx(binding.getRoot().getContext(), 16) : 0;
            binding.getRoot().setPaddingRelative(start, binding.getRoot().getPaddingTop(), binding.getRoot().getPaddingEnd(), binding.getRoot().getPaddingBottom());
        }
    }
}

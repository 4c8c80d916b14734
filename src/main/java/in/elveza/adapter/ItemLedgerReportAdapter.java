/*
 * Shows one row per voucher for a single inventory item and sums that item's batch allocations in
 * each voucher into one signed quantity. setResult copies the vouchers and the two lists of billed
 * tracking keys into the adapter's own lists and refreshes every row; the constructor sets the
 * fixed fields first and then goes through setResult too. On bind, VoucherViewHolder.setItem reads
 * the shared inventory, conversion, name map and useNoiseLessFields. It relies on getItemKey,
 * getPartyName and isBilledNote, so item ids, party names and tracking keys are all built from the
 * same noise-less or plain fields.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Voucher;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The vouchers that moved one item: voucher number, party, date and type, and the quantity of the
 * item the voucher moved (negative for outward). The quantity follows the same rules as the
 * screen's running balance; delivery and receipt notes whose goods were already billed on an
 * invoice (matched by tracking number) are marked and not counted. A tap hands the voucher to the
 * listener.
 */
public class ItemLedgerReportAdapter extends RecyclerView.Adapter<ItemLedgerReportAdapter.VoucherViewHolder> {

    /**
     * Used when formatting quantities; row views are inflated from the parent's context instead.
     */
    public Context context;
    private final Inventory inventory;
    private final List<Voucher> vouchers = new ArrayList<>();
    /**
     * Keys in the form partyId_itemKey_trackingNo, looked up by isBilledNote; they only match when
     * built from the same noise-less or plain fields that useNoiseLessFields selects here.
     */
    private final List<String> deliveryNoteTrackingNoList = new ArrayList<>();
    private final List<String> receiptNoteTrackingNoList = new ArrayList<>();
    private final VoucherDetailClickListener listener;
    /**
     * Passed unchanged to Inventory.getQuantityUnitStr with the item's main unit for every row.
     */
    private final double conversion;
    /**
     * Noise-less party id to display name, used when useNoiseLessFields is set.
     */
    private final Map<String, String> customerNameMap;
    /**
     * Switches the item key, the party id in billed-note keys and the party name lookup between
     * noise-less and plain fields.
     */
    private final boolean useNoiseLessFields;

    public ItemLedgerReportAdapter(final Context context, final Inventory inventory, final List<Voucher> vouchers, final VoucherDetailClickListener listener,
                                   final List<String> deliveryNoteTrackingNoList, final List<String> receiptNoteTrackingNoList, final double conversion,
                                   final Map<String, String> customerNameMap, final boolean useNoiseLessFields) {
        this.context = context;
        this.inventory = inventory;
        this.listener = listener;
        this.conversion = conversion;
        this.customerNameMap = customerNameMap;
        this.useNoiseLessFields = useNoiseLessFields;
        // The fixed fields are set before this call, so the lists go through the same null
        // handling as any later refresh.
        setResult(vouchers, deliveryNoteTrackingNoList, receiptNoteTrackingNoList);
    }

    /**
     * Copies the vouchers and both tracking lists (party_item_trackingNo keys). The screen passes
     * its own voucher list, so it is copied before this one is cleared.
     */
    public void setResult(final List<Voucher> vouchers, final List<String> deliveryNoteTrackingNoList, final List<String> receiptNoteTrackingNoList) {
        final List<Voucher> copy = vouchers == null ? new ArrayList<>() : new ArrayList<>(vouchers);
        this.vouchers.clear();
        this.vouchers.addAll(copy);
        this.deliveryNoteTrackingNoList.clear();
        // A null tracking list leaves its list empty, so no note of that kind counts as billed.
        if (deliveryNoteTrackingNoList != null) this.deliveryNoteTrackingNoList.addAll(deliveryNoteTrackingNoList);
        this.receiptNoteTrackingNoList.clear();
        if (receiptNoteTrackingNoList != null) this.receiptNoteTrackingNoList.addAll(receiptNoteTrackingNoList);
        // A full refresh is needed because each row's separator depends on which row is last.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ledger_report_item, parent, false);
        return new VoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        final Voucher voucher = vouchers.get(position);
        // Only the final position passes isLast, which hides that row's separator.
        holder.setItem(voucher, position == vouchers.size() - 1);
        holder.itemView.setOnClickListener(v -> {
            // The listener may be null; the tap is then ignored.
            if (listener != null) {
                listener.onVoucherDetailClick(voucher);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    private String getItemKey() {
        // Compared ignoring case against each line's item id in setItem and embedded in
        // billed-note keys, so both sides use the same field choice.
        return useNoiseLessFields ? inventory.realmGet$noiseLessName() : inventory.realmGet$name();
    }

    private String getPartyName(final Voucher voucher) {
        // With the flag on, a name found under the noise-less party id wins; a missing or empty
        // name, or the flag off, falls back to the plain party id. E.g. a map of abc to ABC
        // Traders shows ABC Traders for party abc.
        if (useNoiseLessFields && customerNameMap != null) {
            final String name = customerNameMap.get(voucher.getPartyId(true));
            if (Utils.isNotEmpty(name)) return name;
        }
        return voucher.getPartyId(false);
    }

    /**
     * True for a delivery or receipt note (or rejection) whose tracking number was billed on an
     * invoice of the same party.
     */
    private boolean isBilledNote(final Voucher voucher, final BatchAllocation batchAllocation) {
        final String type = voucher.getType();
        final String trackingNo = batchAllocation.realmGet$trackingNo();
        // An empty tracking number, or Not Applicable in any case, is never billed.
        if (!Utils.isNotEmpty(trackingNo) || "Not Applicable".equalsIgnoreCase(trackingNo)) return false;
        // E.g. party p1, item key widget and tracking number T9 give p1_widget_T9.
        final String key = voucher.getPartyId(useNoiseLessFields) + "_" + getItemKey() + "_" + trackingNo;
        // Delivery notes and rejections in are checked against the delivery list, receipt notes
        // and rejections out against the receipt list; any other type is never billed.
        if ("Delivery Note".equalsIgnoreCase(type) || "Rejections In".equalsIgnoreCase(type)) {
            return deliveryNoteTrackingNoList.contains(key);
        } else if ("Receipt Note".equalsIgnoreCase(type) || "Rejections Out".equalsIgnoreCase(type)) {
            return receiptNoteTrackingNoList.contains(key);
        }
        return false;
    }

    public interface VoucherDetailClickListener {
        void onVoucherDetailClick(final Voucher voucher);
    }

    /**
     * Not static, so it reads the adapter's inventory, flags, maps and tracking lists directly.
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.party_name)
        public TextView partyNameView;

        @BindView(R.id.name)
        public TextView nameView;

        @BindView(R.id.amount)
        public CustomTextView quantityView;

        @BindView(R.id.date_type)
        public TextView dateTypeView;

        @BindView(R.id.reference_num_date)
        public TextView noteView;

        @BindView(R.id.running_balance)
        public TextView runningBalanceView;

        @BindView(R.id.separator)
        public View separator;

        public VoucherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setItem(final Voucher voucher, final boolean isLast) {
            if (Utils.isNotEmpty(voucher.getCustomId())) {
                nameView.setText(voucher.getCustomId());
                nameView.setVisibility(View.VISIBLE);
            } else {
                nameView.setVisibility(View.GONE);
            }
            final String partyName = getPartyName(voucher);
            if (Utils.isNotEmpty(partyName)) {
                partyNameView.setText(partyName);
                partyNameView.setVisibility(View.VISIBLE);
            } else {
                partyNameView.setVisibility(View.GONE);
            }
            // The custom type is only for display; the quantity rules below test the built-in
            // type.
            final String voucherType = Utils.isNotEmpty(voucher.getCustomType()) ? voucher.getCustomType() : voucher.getType();
            dateTypeView.setText(String.format("%s | %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), voucherType));

            // Outward vouchers (delivery notes, rejections out, sales) count negative; a journal
            // line not marked deemed-positive is reversed. A physical stock count shows the
            // counted quantity.
            final String type = voucher.getType();
            final boolean isPhysical = "Physical Stock".equalsIgnoreCase(type);
            // Only these exact spellings turn negative, e.g. a Sales voucher with allocations of 3
            // and 2 shows -5.
            final int sign = "Delivery Note".equals(type) || "Rejections Out".equals(type) || "Sales".equals(type) ? -1 : 1;
            double quantity = 0, subQuantity = 0;
            boolean billed = false;
            final List<Item> items = voucher.getItemsInOut();
            if (items != null) {
                for (Item item : items) {
                    final String id = item.getItemId(useNoiseLessFields);
                    // Lines of other items, lines with no id and lines without allocations add
                    // nothing.
                    if (!Utils.isNotEmpty(id) || !id.equalsIgnoreCase(getItemKey()) || item.realmGet$batchAllocations() == null) {
                        continue;
                    }
                    int itemSign = isPhysical ? 1 : sign;
                    // E.g. a Journal line with isDeemedPositive false turns 1 into -1, so its 4
                    // units show as -4.
                    if ("Journal".equalsIgnoreCase(type) && !item.realmGet$isDeemedPositive()) {
                        itemSign = itemSign * -1;
                    }
                    for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                        if (batchAllocation == null) continue;
                        // A billed allocation is left out of the sum but still marks the row, so a
                        // note billed in full shows 0 with the billed note.
                        if (!isPhysical && isBilledNote(voucher, batchAllocation)) {
                            billed = true;
                            continue;
                        }
                        // Main and sub quantities are summed separately across every matching line
                        // and allocation.
                        quantity += batchAllocation.realmGet$accQuantity() * itemSign;
                        subQuantity += batchAllocation.realmGet$subQuantity() * itemSign;
                    }
                }
            }
            quantityView.setText(Inventory.getQuantityUnitStr(context, quantity, subQuantity, conversion, inventory.realmGet$mainUnit(), false));

            if (billed) {
                noteView.setText("Already billed in invoice");
                noteView.setVisibility(View.VISIBLE);
            } else {
                noteView.setVisibility(View.GONE);
            }
            // This list shows no running balance, so the field is always hidden.
            runningBalanceView.setVisibility(View.GONE);
            separator.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }
}

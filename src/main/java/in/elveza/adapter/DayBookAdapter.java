/*
 * Shows vouchers as day book rows in a RecyclerView and reports a tapped row through a callback.
 * setResult copies the given vouchers into the adapter's own list and refreshes every row.
 * onBindViewHolder passes the voucher at a position, the context, the noise-less flag and the
 * shared customer name map to the row holder. The holder fills in the party, the amount and a
 * multi-line details text, and keeps that voucher so a click can hand it to the listener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.ElveZaDebug;
import in.elveza.pojo.realm.Voucher;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DayBookAdapter extends RecyclerView.Adapter<DayBookAdapter.CustomerViewHolder> {

    public Context context; 
    private final LayoutInflater inflater;
    private List<Voucher> voucherListOriginal = new ArrayList<>();
    private List<Voucher> voucherList = new ArrayList<>();
    private OnDayBookClicked onDayBookClicked;
    /**
     * Passed through to the voucher's getPartyId and getTotal; when true, the party value is
     * treated as a key into customerNameMap.
     */
    private boolean useNoiseLessFields = false;
    /**
     * Public and read at bind time, so entries added after construction show up once rows are
     * rebound, for example after setResult.
     */
    public Map<String, String> customerNameMap = new LinkedHashMap<>();

    public DayBookAdapter(final Context context, final List<Voucher> onlineCustomers, final OnDayBookClicked onDayBookClicked, final boolean useNoiseLessFields) {
        this.context = context;
        setResult(onlineCustomers);
        inflater = LayoutInflater.from(context);
        this.onDayBookClicked = onDayBookClicked;
        this.useNoiseLessFields = useNoiseLessFields;
    }

    /**
     * A null list empties the adapter; the given list is copied, so later changes to it are not
     * seen until setResult is called again.
     */
    public void setResult(final List<Voucher> onlineCustomers) {
        voucherList.clear();
        if (onlineCustomers != null) {
            voucherList.addAll(onlineCustomers);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Voucher> getItemResult() {
        return voucherList;
    }

    @NonNull
    @Override
    public DayBookAdapter.CustomerViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_daybook_item, viewGroup, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DayBookAdapter.CustomerViewHolder customerViewHolder, final int i) {
        customerViewHolder.setItem(voucherList.get(i), context, useNoiseLessFields , customerNameMap);
        customerViewHolder.setOnItemClick(onDayBookClicked);
    }

    @Override
    public int getItemCount() {
        return voucherList != null ? voucherList.size() : 0;
    }

    public interface OnDayBookClicked {
        void onDayBookClicked(final Voucher voucher);
    }

    protected static class CustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.daybook_customer_layout)
        protected RelativeLayout daybookCustomerLayout;
        @BindView(R.id.customer_name)
        protected TextView customerName;
        @BindView(R.id.is_deleted)
        protected TextView isDeleted;
        @BindView(R.id.transaction_value)
        protected CustomTextView transactionValue;
        @BindView(R.id.date)
        protected TextView date;
        private OnDayBookClicked onItemClick;
        private Voucher voucher;

        public CustomerViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * Sets both the name text and the details text on every bind, since the holder is reused
         * for other vouchers.
         */
        private void setItem(final Voucher voucher, Context context , boolean useNoiseLessFields , Map<String, String> customerNameMap) {
            this.voucher = voucher;
            String partyId = "";
            if(voucher.getPartyId(useNoiseLessFields)!=null){
                partyId = voucher.getPartyId(useNoiseLessFields);
                // With noise-less fields the party value is looked up in customerNameMap and shown
                // as empty if no name is mapped; a voucher with no party value starts from an
                // empty string.
                if(useNoiseLessFields)
                    partyId = customerNameMap.get(voucher.getPartyId(useNoiseLessFields)) != null ? customerNameMap.get(voucher.getPartyId(useNoiseLessFields)) : "";
                else
                    partyId = voucher.getPartyId(false);
            }

            // A custom ID goes on a second line, e.g. party "P1" and custom ID "C12" give
            // "P1\nC12".
            if(voucher.getCustomId()!=null){
                partyId = partyId + "\n" +voucher.getCustomId();
            }

            customerName.setText(partyId);
            double total   = voucher.getTotal(voucher.getPartyId(useNoiseLessFields),useNoiseLessFields);

            // Delivery and receipt notes show the total without its sign, so a total of -250 is
            // shown as 250; other types keep the sign.
            if("Delivery Note".equalsIgnoreCase(voucher.getType()) || "Receipt Note".equalsIgnoreCase(voucher.getType())){
                transactionValue.setTextAmount(Math.abs(total));
            }else {
                transactionValue.setTextAmount(total);
            }
            String masterId = "";

            if(ElveZaDebug.isSettingsEnabled(context,"show_master_id_enabled") && Utils.isNotEmpty(voucher.getMasterId())){
                masterId = "Master Id: "+voucher.getMasterId()+"\n";
            }
            // When this setting is off, neither the row background nor the deleted label is set
            // here, so both keep the state that the layout or a previous bind left.
            if (ElveZaDebug.isSettingsEnabled(context, "show_deleted_vouchers")) {
                if (voucher.isDeleted()) {
                    daybookCustomerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_primary));
                    isDeleted.setVisibility(View.VISIBLE);
                } else {
                    daybookCustomerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    isDeleted.setVisibility(View.GONE);
                }
            }
            if ("Purchase".equalsIgnoreCase(voucher.getType())) {
                if(voucher.getReferenceNumber() != null && !voucher.getReferenceNumber().trim().isEmpty()){
                    masterId = masterId + "Ref #: "+voucher.getReferenceNumber()+"\n" ;
                }
                if(voucher.getReferenceDate() > 1000000){ // skip reference dates that are unset or near the epoch
                    masterId = masterId + "Ref Date: "+ DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getReferenceDate())+"\n" ;
                }
            }
            // The voucher date is always added, so the text ends with it unless a custom type
            // follows on its own line, e.g. "Master Id: M7\nDate: <date>\n<custom type>".
            masterId = masterId+"Date: " +DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate())  ;

             if(voucher.getCustomType()!=null){
                 masterId = masterId + "\n"  +voucher.getCustomType();
            }

            date.setText(masterId);
        }

        private void setOnItemClick(final OnDayBookClicked itemClick) {
            this.onItemClick = itemClick;
        }

        /**
         * Reports the voucher from the latest bind; taps are ignored if no listener was set.
         */
        @Override
        public void onClick(View view) {
            if (onItemClick != null) {
                onItemClick.onDayBookClicked(voucher);
            }
        }
    }
}

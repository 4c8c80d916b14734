/*
 * Shows the vouchers of one ledger as a list, with a signed amount and an optional running balance
 * on each row. setResult() copies in the vouchers and a map from voucher id to balance, then
 * redraws every row. The ledger settings given to the constructor are passed to the holder's
 * setItem() on each bind. setItem() picks how to total the voucher from the ledger kind and the
 * voucher type, flips the sign in several cases, and colours the result by its sign. Tapping a row
 * hands that row's voucher to the listener, if one was given.
 */
package in.elveza.adapter;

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
import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Voucher;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LedgerReportAdapter extends RecyclerView.Adapter<LedgerReportAdapter.CustomerVoucherViewHolder> {
    /**
     * The adapter owns this list. Only setResult() replaces its contents.
     */
    private final List<Voucher> voucherList = new ArrayList<>();
    /**
     * Maps a voucher id to the balance shown under that voucher. Vouchers with no entry show no
     * balance.
     */
    private final Map<String,Double> runningBalanceArray = new LinkedHashMap<>();
    private final Realm realm;
    /**
     * The two party ids are alternative forms. useNoiseLessFields picks which one rows match
     * against, and it also picks the matching getters on accounts, charges and POS lines.
     */
    private final String noiseLessPartyId;
    private final String partyId;
    private final boolean isBankAccountGroup;
    private final boolean isSalesPurchaseAccountGroup;
    private final boolean isPurchaseAccountGroup;
    private final boolean useNoiseLessFields;
    private final VoucherDetailClickListener listener;

    public LedgerReportAdapter(final Realm realm, final String noiseLessPartyId, final String partyId, final boolean isBankAccountGroup, final boolean isSalesPurchaseAccountGroup, final boolean isPurchaseAccountGroup, final boolean useNoiseLessFields, final VoucherDetailClickListener listener) {
        this.realm = realm;
        this.noiseLessPartyId = noiseLessPartyId;
        this.partyId = partyId;
        this.isBankAccountGroup = isBankAccountGroup;
        this.isSalesPurchaseAccountGroup = isSalesPurchaseAccountGroup;
        this.isPurchaseAccountGroup = isPurchaseAccountGroup;
        this.useNoiseLessFields = useNoiseLessFields;
        this.listener = listener;
    }

    /**
     * A null list or map is treated as empty. Both inputs are copied into the adapter's own
     * collections, and every row is redrawn afterwards.
     */
    public void setResult(final List<Voucher> items, final Map<String,Double> balanceArray) {
        voucherList.clear();
        if (items != null) {
            voucherList.addAll(items);
        }
        runningBalanceArray.clear();
        if (balanceArray != null) {
            runningBalanceArray.putAll(balanceArray);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it does not notify the view.
     */
    public List<Voucher> getItemResult() {
        return this.voucherList;
    }

    @NonNull
    @Override
    public CustomerVoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ledger_report_item, parent, false);
        return new CustomerVoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerVoucherViewHolder customerVoucherViewHolder, int position) {
        final Voucher voucher = voucherList.get(position);
        customerVoucherViewHolder.setItem(realm, noiseLessPartyId, partyId,
                voucher, runningBalanceArray, isBankAccountGroup, isSalesPurchaseAccountGroup, isPurchaseAccountGroup, useNoiseLessFields);
        customerVoucherViewHolder.setVoucherDetailClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return voucherList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    public interface VoucherDetailClickListener {
        void onVoucherDetailClick(final Voucher voucher);
    }

    /**
     * One ledger row. setItem() fills the views and remembers the voucher, so a click reports the
     * voucher that was bound last.
     */
    public static class CustomerVoucherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.party_name)
        public TextView partyNameView;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.amount)
        public CustomTextView amount;
        @BindView(R.id.separator)
        public View separator;
        @BindView(R.id.date_type)
        public TextView dateType;

        @BindView(R.id.reference_num_date)
        public TextView tvRefNumDate;

        @BindView(R.id.running_balance)
        public TextView runningBalanceView;

        private VoucherDetailClickListener listener;
        private Voucher voucher;

        public CustomerVoucherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void setVoucherDetailClickListener(final VoucherDetailClickListener listener) {
            this.listener = listener;
        }

        private void setItem(Realm realm, final String noiseLessPartyId, final String partyId, final Voucher voucher,
                final Map<String,Double> runningBalanceArray, final boolean isBankAccountGroup, final boolean isSalesPurchaseAccountGroup, final boolean isPurchaseAccountGroup, final boolean useNoiseLessFields) {
            this.voucher = voucher;
            // This is the id that every amount lookup below compares against, case-insensitively.
            String ledgerPartyId = useNoiseLessFields ? noiseLessPartyId : partyId;
            if (voucher.getCustomId() != null) {
                name.setText(voucher.getCustomId());
                name.setVisibility(View.VISIBLE);
            } else {
                name.setVisibility(View.GONE);
            }

            // The party line appears only for sales/purchase and bank ledgers. A POS invoice
            // always shows the raw partyId. Other vouchers show the party that the voucher reports
            // for this ledger, and the line is hidden if that party is empty.
            if (isSalesPurchaseAccountGroup || isBankAccountGroup) {
                StringBuilder partyNameBuilder = new StringBuilder();
                if(voucher.isPosInvoice()){
                    partyNameBuilder.append(partyId).append("\n");
                }
                else if (Utils.isNotEmpty(voucher.getPartyForLedgerReport(false, ledgerPartyId))) {
                    partyNameBuilder.append(voucher.getPartyForLedgerReport(false, ledgerPartyId)).append("\n");
                }

                if (Utils.isNotEmpty(partyNameBuilder.toString())) {
                    partyNameView.setText(partyNameBuilder.toString());
                    partyNameView.setVisibility(View.VISIBLE);
                } else
                    partyNameView.setVisibility(View.GONE);
            }else {
                partyNameView.setVisibility(View.GONE);
            }
            // Holds the signed amount as a double. The later sign flips and the colour choice both
            // read this value.
            double amountString = 0D;
            //For sales purchase ledgers the amount will be in the accounts list
            if(isSalesPurchaseAccountGroup){
                if(Utils.isNotEmpty(voucher.getAccounts())){
                    for(Account account : voucher.getAccounts()){
                        if(account.getId(useNoiseLessFields).equalsIgnoreCase(ledgerPartyId)){
                            amountString += account.realmGet$amount();
                        }
                    }
                }
                if("Purchase".equalsIgnoreCase(voucher.getType())){
                    amountString *= -1;
                }
                //Journal amounts are reversed for purchase account groups
                if("Journal".equalsIgnoreCase(voucher.getType()) && isPurchaseAccountGroup){
                    amountString *= -1;
                }
            }else {
                // Set only when an additional ledger of an invoice matched. In that case the
                // Purchase flip below is skipped, because that amount was already subtracted with
                // the opposite sign.
                boolean hasItemAmount = false;
                if("Sales".equalsIgnoreCase(voucher.getType()) || "Purchase".equalsIgnoreCase(voucher.getType())){
                    // A POS sales or purchase voucher adds up its detail lines whose name matches
                    // the ledger.
                    if(voucher.isPosInvoice()){
                        List<PosInvoiceDetails> posInvoiceDetails = voucher.getPosInvoiceDetails();
                        if (posInvoiceDetails != null){
                            for (PosInvoiceDetails item : posInvoiceDetails){
                                if (item.getName(useNoiseLessFields).equalsIgnoreCase(ledgerPartyId)){
                                    amountString += item.realmGet$amount();
                                }
                            }
                        }
                    }
                    else if (!ledgerPartyId.equalsIgnoreCase(voucher.getPartyId(useNoiseLessFields))) {
                        boolean hasChargeAmount = false;
                        if (voucher.getCharges() != null && voucher.getCharges().size() > 0) {
                            for (Charge charge : voucher.getCharges()) {
                                if (ledgerPartyId.equalsIgnoreCase(charge.getChargeId(useNoiseLessFields))) {
                                    amountString += charge.realmGet$amount();
                                    hasChargeAmount = true;
                                }
                            }
                            amountString = amountString * -1.0D;
                        }
                        // This is only tried when no charge matched and the voucher is an Invoice.
                        // Each matching additional ledger value is subtracted, so 30 becomes -30.
                        if (!hasChargeAmount && voucher instanceof Invoice) {
                            final Map<String, Double> additionalLedgers = ((Invoice) voucher).getAdditionalLedgers(realm, useNoiseLessFields);
                            if (additionalLedgers != null) {
                                for (Map.Entry<String, Double> entry : additionalLedgers.entrySet()) {
                                    if (entry.getKey().equalsIgnoreCase(ledgerPartyId)) {
                                        // Additional Ledger impact should be opposite of party ledger impact
                                        amountString -= entry.getValue();
                                        hasItemAmount = true;
                                    }
                                }
                            }
                        }
                    } else {
                        // The ledger is the voucher's own party, so the voucher total for that
                        // party is used.
                        amountString = voucher.getTotal(voucher.getPartyId(useNoiseLessFields), useNoiseLessFields);
                    }
                }else {
                    // For any type other than Sales or Purchase, the voucher total for this ledger
                    // is used.
                    amountString = voucher.getTotal(ledgerPartyId, useNoiseLessFields);
                }
                // Example: a Purchase total of 200 shows as -200, unless an additional-ledger
                // amount set hasItemAmount.
                if(!hasItemAmount && "Purchase".equalsIgnoreCase(voucher.getType())){
                    amountString *= -1;
                }

            }
            // These flips apply after either branch. Example: a Receipt of 500 in a non-bank
            // ledger shows -500. A Payment of 500 in a bank ledger also shows -500.
            if("Payroll".equalsIgnoreCase(voucher.getType()) && ledgerPartyId.equalsIgnoreCase(voucher.getPartyId(useNoiseLessFields))){
                amountString *= -1;
            }
            if("Receipt".equalsIgnoreCase(voucher.getType()) && !isBankAccountGroup){
                amountString *= -1;
            }
            if("Payment".equalsIgnoreCase(voucher.getType()) && isBankAccountGroup){
                amountString *= -1;
            }

            // The balance is looked up by voucher id and is hidden when the map has no entry for
            // that id.
            final Double runningBalance = runningBalanceArray.get(voucher.getId());
            if(runningBalance != null) {
                runningBalanceView.setVisibility(View.VISIBLE);
                runningBalanceView.setText(String.format("(%s)", Utils.formatCommaSeparatedDecimalNumber(runningBalanceView.getContext(), runningBalance)));
            }else {
                runningBalanceView.setVisibility(View.GONE);
            }
            amount.setTextAmount(amountString);

            final String customTypeDate = String.format("%s | %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()), voucher.getCustomType());
            dateType.setText(customTypeDate);
            if (voucher.getReferenceNumber() != null) {
                String refNumDate = "Ref #: " + voucher.getReferenceNumber();
                // The date part is added only when the stored reference date exceeds 1000000, so
                // zero or small values show the number alone.
                if (voucher.getReferenceDate() > 1000000L) {
                    refNumDate += " | Ref Date: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getReferenceDate());
                }

                tvRefNumDate.setVisibility(View.VISIBLE);
                tvRefNumDate.setText(refNumDate);
            } else {
                tvRefNumDate.setVisibility(View.GONE);
            }


            // Zero and positive amounts use the success colour, and negative amounts use the error
            // colour. So 0 is green-side and -0.01 is error-side.
            int colorResId = R.color.error_main;
            if (amountString >= 0) {
                colorResId = R.color.success_main;
            }
            amount.setTextColor(amount.getContext().getResources().getColor(colorResId));
        }

        @Override
        public void onClick(final View v) {
            // With no listener set, a tap does nothing.
            if (listener != null) {
                listener.onVoucherDetailClick(voucher);
            }
        }
    }
}

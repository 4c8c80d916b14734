/*
 * Stores one invoice as a Realm object and serves it through the Voucher interface. Scalar fields
 * hold header data such as party, GST details, date and total. RealmList fields hold the item
 * lines, ledger accounts, charges, bills, tags, e-way bills and order references. Every Voucher
 * getter reads through a realmGet$ accessor instead of the field, so one getter body works for
 * both plain and Realm-managed instances. The ledger and value calculations choose, from a boolean
 * flag, either each row's regular id or its noise-less id, and compare it against account sets
 * fetched from Customer. The static helpers build print text from per-company LocalConfig
 * settings.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_InvoiceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Jackson binds the public fields; only _id and description carry explicit JSON names, through the
 * FIELD_ constants.
 */
public class Invoice extends RealmObject implements Voucher, in_elveza_pojo_realm_InvoiceRealmProxyInterface {

    private static final String FIELD_ID = "_id";
    /**
     * _id is the Realm primary key, so two stored invoices in one Realm cannot share a value; JSON
     * reads and writes it under FIELD_ID.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    public String masterId;
    public String type;
    public String customType;
    public String customId;
    public String partyId;
    /**
     * Alternate party id returned instead of partyId whenever a caller passes the noise-less or
     * default-user flag, as in getPartyId and getAdditionalLedgers.
     */
    public String noiseLessPartyId;
    public String companyGstIn;
    public String companyGstRegistration;
    public String companyGstState;
    public String placeOfSupply;
    public String partyName;
    public String partyGstIn;
    public long date;
    public double total;
    public String costCentreName;

    private static final String FIELD_DESCRIPTION = "desc";
    /**
     * JSON maps this field to FIELD_DESCRIPTION, and getNarration returns it as the Voucher
     * narration.
     */
    @JsonProperty(FIELD_DESCRIPTION)
    public String description;
    public boolean isDeleted;
    public boolean isUpdated;
    public long updatedAt;

    public String consigneeGstIn;
    public ConsigneeDetail consigneeDetail;
    public PartyDetail partyDetail;
    public Shipping shipping;
    public EInvoiceDetail eInvoiceDetail;
    public Terms terms;
    public boolean isPosInvoice;
    /**
     * Item lines: getNetValues sums their amount and invQuantity, and a non-empty list makes
     * getAdditionalLedgers treat the invoice as a goods invoice.
     */
    public RealmList<Item> items;
    public RealmList<Account> accounts;
    public RealmList<Charge> charges;
    public RealmList<Bill> bills;
    public RealmList<StringItem> tags;
    public RealmList<EwayBill> ewayBills;
    public RealmList<PosInvoiceDetails> posInvoiceDetails;
    public RealmList<DeliveryNoteDetail> deliveryNoteDetails;
    public String enteredBy;
    public String tallyReference;
    public long tallyReferenceDate;
    /**
     * Older order reference list, read by getOrderNumbers only when orderListNew is empty.
     */
    public RealmList<StringItem> orderList;
    public RealmList<OrderNumberDate> orderListNew;
    public String lrRrNo;
    public long lrRrDate;
    public String motorVehicleNumber;
    public long refDate;

    public Invoice() {
        // When the instance is Realm's proxy subclass, this binds it to the object context Realm
        // prepared before construction; for a plain unmanaged instance the check is false and
        // nothing runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getId() {
        return realmGet$_id();
    }

    @Override
    public String getType() {
        return realmGet$type();
    }

    @Override
    public String getCustomType() {
        return realmGet$customType();
    }

    @Override
    public String getCustomId() {
        return realmGet$customId();
    }

    @Override
    public String getNarration() {
        return realmGet$description();
    }

    @Override
    public String getPartyId(boolean useNoiseLessParty) {
        return useNoiseLessParty ? realmGet$noiseLessPartyId() : realmGet$partyId();
    }

    /**
     * accountId is ignored, so the result always equals getPartyId with the same flag.
     */
    @Override
    public String getPartyForLedgerReport(boolean useNoiseLessParty, String accountId) {
        return useNoiseLessParty ? realmGet$noiseLessPartyId() : realmGet$partyId();
    }

    @Override
    public String getMasterId() {
        return realmGet$masterId();
    }

    @Override
    public long getDate() {
        return realmGet$date();
    }

    /**
     * Both arguments are ignored; the stored total is returned for every account and mode.
     */
    @Override
    public double getTotal(String accountId, boolean isNoiseLess) {
        return realmGet$total();
    }


    @Override
    public List<Item> getItemsInOut() {
        // Hands back the stored list object itself rather than a copy, so changes made through it
        // change this invoice.
        return realmGet$items();
    }

    @Override
    public List<Charge> getCharges() {
        return realmGet$charges();
    }

    /**
     * The Voucher reference number and date map to the tallyReference fields, not to refDate.
     */
    @Override
    public String getReferenceNumber() {
        return realmGet$tallyReference();
    }

    @Override
    public long getReferenceDate() {
        return realmGet$tallyReferenceDate();
    }

    @Override
    public boolean isPosInvoice() {
        return realmGet$isPosInvoice();
    }

    @Override
    public List<PosInvoiceDetails> getPosInvoiceDetails() {
        return realmGet$posInvoiceDetails();
    }

    @Override
    public List<Account> getAccounts() {
        return realmGet$accounts();
    }

    @Override
    public List<Bill> getBills() {
        return realmGet$bills();
    }

    @Override
    @JsonIgnore
    public String getChequeNumbers() {
        return null;
    }

    @Override
    @JsonIgnore
    public List<JournalAccount> getParties() {
        return null;
    }

    @JsonIgnore
    @Override
    public String getOrderNumbers() {
        // The builder stays null until the first list entry is seen, which lets the method return
        // null when there are no entries, and an empty string when entries exist but all numbers
        // are empty.
        StringBuilder stringBuilder = null;
        // orderListNew wins whenever Utils.isNotEmpty reports it non-empty; the older orderList is
        // never merged in.
        if(Utils.isNotEmpty(realmGet$orderListNew())) {
            for(OrderNumberDate orderNumberDate : realmGet$orderListNew()) {
                // The first entry only creates the builder. A separator is added only when this
                // entry has a number and text is already present, so empty entries never leave a
                // stray comma: numbers "", "A", "", "B" give "A, B".
                if(stringBuilder == null)
                    stringBuilder = new StringBuilder();
                else if(Utils.isNotEmpty(orderNumberDate.realmGet$orderNumber()) && Utils.isNotEmpty(stringBuilder.toString()))
                    stringBuilder.append(", ");
                if(Utils.isNotEmpty(orderNumberDate.realmGet$orderNumber()))
                    stringBuilder.append(orderNumberDate.realmGet$orderNumber());
            }
        } else if(Utils.isNotEmpty(realmGet$orderList())) {
            for(StringItem stringItem : realmGet$orderList()) {
                if(stringBuilder == null)
                    stringBuilder = new StringBuilder();
                else if(Utils.isNotEmpty(stringItem.realmGet$val()) && Utils.isNotEmpty(stringBuilder.toString()))
                    stringBuilder.append(", ");
                if(Utils.isNotEmpty(stringItem.realmGet$val()))
                    stringBuilder.append(stringItem.realmGet$val());
            }
        }

        return stringBuilder != null ? stringBuilder.toString() : null;
    }

    @Override
    @JsonIgnore
    public Shipping getShippingDetails() {
        return realmGet$shipping();
    }

    @Override
    @JsonIgnore
    public boolean isDeleted() {
        return realmGet$isDeleted();
    }

    @JsonIgnore
    public Map<String, Double> getAdditionalLedgers(Realm realm, boolean isDefaultUser) {
        boolean isGoodsInvoice = realmGet$items() != null && realmGet$items().size() > 0;
        Set<String> salesAccounts = Customer.getSalesPurchaseAccounts(realm, isDefaultUser);
        String invoicePartyId = realmGet$partyId();
        // The flag swaps the party id and, below, every account and charge id to the noise-less
        // id, so all comparisons stay within one id space.
        if(isDefaultUser)
            invoicePartyId = realmGet$noiseLessPartyId();
        Map<String, Double> accountAmountMap = new LinkedHashMap<>();
        // Add accounts
        if (realmGet$accounts() != null) {
            for (Account account : realmGet$accounts()) {
                String accountId = account.realmGet$id();
                if(isDefaultUser)
                    accountId = account.realmGet$noiseLessId();
                // A null invoicePartyId never equals an account id here, so no account is skipped
                // as the party in that case.
                if ((isGoodsInvoice && salesAccounts.contains(accountId))
                        || accountId == null
                        || accountId.equalsIgnoreCase(invoicePartyId))
                    continue;
                // Repeated accounts with the same id are summed into one entry that keeps the
                // position of its first occurrence.
                Double amount = accountAmountMap.get(accountId);
                if (amount == null) {
                    amount = 0.0;
                }
                amount += account.realmGet$amount();
                accountAmountMap.put(accountId, amount);
            }
        }

        // Subtract charges from accounts already in the map
        if (realmGet$charges() != null) {
            int sign = 1;
            // Only a type equal to Purchase, ignoring case, flips the sign; any other type,
            // including null, keeps +1.
            if ("Purchase".equalsIgnoreCase(getType())) {
                sign = -1;
            }
            for (Charge charge : realmGet$charges()) {
                String accountId = charge.realmGet$id();
                if(isDefaultUser)
                    accountId = charge.realmGet$noiseLessId();
                Double amount = accountAmountMap.get(accountId);
                // Charges whose ledger is not already in the map are ignored, so a charge never
                // adds a new entry.
                if (amount != null) {
                    amount -= charge.realmGet$amount() * sign;
                    // Only an exact zero removes the entry; any other remainder, negative
                    // included, is stored.
                    if(amount == 0)
                        accountAmountMap.remove(accountId);
                    else
                        accountAmountMap.put(accountId, amount);
                }
            }
        }

        return accountAmountMap;

    }

    @JsonIgnore
    public Pair<Double, Double> getNetValues(Set<String> inventories, Set<String> salesPurchase, boolean isNoiseLess) {
        int sign = "Purchase".equalsIgnoreCase(getType()) ? -1 : 1;

        double value = 0;
        double quantity = 0;
        if(Utils.isNotEmpty(realmGet$items())) {
            for(Item item : realmGet$items()) {
                if(Utils.isNotEmpty(inventories)) {
                    String accountId = item.realmGet$id();
                    if(isNoiseLess)
                        accountId = item.realmGet$noiseLessId();
                    if(inventories.contains(accountId)) {
                        value += item.realmGet$amount();
                        quantity += item.realmGet$invQuantity();
                    }
                } else {
                    // Item amounts count toward value only when the invoice has no accounts; with
                    // accounts present, value comes solely from matched accounts below.
                    if(!Utils.isNotEmpty(realmGet$accounts()))
                        value += item.realmGet$amount();
                    quantity += item.realmGet$invQuantity();
                }
            }
        }

        // The sign is applied only in this branch, so item values summed without accounts, or
        // through the inventories filter, stay positive even on a Purchase.
        if(Utils.isNotEmpty(realmGet$accounts()) && !Utils.isNotEmpty(inventories)) {
            for (Account account : realmGet$accounts()) {
                String accountId = account.realmGet$id();
                if(isNoiseLess)
                    accountId = account.realmGet$noiseLessId();
                // A null salesPurchase set matches nothing, leaving value at zero before the sign
                // is applied.
                if (salesPurchase != null && salesPurchase.contains(accountId)) {
                    value += account.realmGet$amount();
                }
            }
            value = value * sign;
        }

        return new Pair<>(value, quantity);
    }

    public static String getInvoiceNarration(Context context, String desc) {
        // Returns the remarks block only when there is a current company, its per-company boolean
        // setting is on (absent means false), and desc is non-null. Example: desc Paid gives a
        // newline, Remarks, a newline, Paid and a final newline. Every other case yields an empty
        // string.
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if(company != null && LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_invoice_narration_setting", false) && desc != null) {
            return "\nRemarks\n" + desc + "\n";
        } else {
            return "";
        }
    }

    public static String getEwayBillNo(List<EwayBill> ewayBills) {
        if(Utils.isNotEmpty(ewayBills)) {
            // Only the last e-way bill is consulted; if it is null or has no number, an empty
            // string is returned even when earlier entries have numbers.
            EwayBill ewayBill = ewayBills.get(ewayBills.size() - 1);
            if(ewayBill != null && Utils.isNotEmpty(ewayBill.realmGet$billNo()))
                return ewayBill.realmGet$billNo();
        }

        return "";
    }

    public static String getInvoiceDeclaration(Context context) {
        String message;

        // The string resource is the fallback; a non-null per-company terms message from
        // LocalConfig replaces it, and with no current company the resource text is returned.
        message = context.getResources().getString(R.string.invoice_declaration);
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if(company != null) {
            String narr = LocalConfig.getStringValue(context, company.realmGet$companyId() + "_invoice_terms_message");
            message = (narr != null) ? narr : message;
        }

        return message;
    }

    public boolean isFromSalesAccountGroup(Realm realm, boolean isNoiseLess) {
        // Unlike getAdditionalLedgers this uses Customer.getSalesAccounts, and it returns true on
        // the first account whose chosen id is in that set; null accounts or no match give false.
        Set<String> salesAccounts = Customer.getSalesAccounts(realm, isNoiseLess);
        if(realmGet$accounts() != null) {
            for(Account account : realmGet$accounts()) {
                String accountId = account.realmGet$id();
                if(isNoiseLess)
                    accountId = account.realmGet$noiseLessId();
                if(salesAccounts.contains(accountId))
                    return true;
            }
        }

        return false;
    }

    @Override
    public String getCompanyGstIn() {
        return realmGet$companyGstIn();
    }

    @Override
    public String getCompanyGstRegistration() {
        return realmGet$companyGstRegistration();
    }

    @Override
    public String getCompanyGstState() {
        return realmGet$companyGstState();
    }

    @Override
    public String realmGet$_id() {
        return this._id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public String realmGet$partyGstIn() {
        return partyGstIn;
    }

    @Override
    public void realmSet$partyGstIn(String partyGstIn) {
        this.partyGstIn = partyGstIn;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    @Override
    public String realmGet$partyName() {
        return partyName;
    }

    @Override
    public void realmSet$partyName(String partyName) {
        this.partyName = partyName;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public boolean realmGet$isUpdated() {
        return isUpdated;
    }

    @Override
    public void realmSet$isUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public ConsigneeDetail realmGet$consigneeDetail() {
        return consigneeDetail;
    }

    @Override
    public void realmSet$consigneeDetail(ConsigneeDetail consigneeDetail) {
        this.consigneeDetail = consigneeDetail;
    }

    @Override
    public PartyDetail realmGet$partyDetail() {
        return partyDetail;
    }

    @Override
    public void realmSet$partyDetail(PartyDetail partyDetail) {
        this.partyDetail = partyDetail;
    }

    @Override
    public Shipping realmGet$shipping() {
        return shipping;
    }

    @Override
    public void realmSet$shipping(Shipping shipping) {
        this.shipping = shipping;
    }

    @Override
    public EInvoiceDetail realmGet$eInvoiceDetail() {
        return eInvoiceDetail;
    }

    @Override
    public void realmSet$eInvoiceDetail(EInvoiceDetail eInvoiceDetail) {
        this.eInvoiceDetail = eInvoiceDetail;
    }

    @Override
    public Terms realmGet$terms() {
        return terms;
    }

    @Override
    public void realmSet$terms(Terms terms) {
        this.terms = terms;
    }

    @Override
    public boolean realmGet$isPosInvoice() {
        return isPosInvoice;
    }

    @Override
    public void realmSet$isPosInvoice(boolean isPosInvoice) {
        this.isPosInvoice = isPosInvoice;
    }

    @Override
    public RealmList<Item> realmGet$items() {
        return items;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public RealmList<Charge> realmGet$charges() {
        return charges;
    }

    @Override
    public void realmSet$charges(RealmList charges) {
        this.charges = charges;
    }

    @Override
    public RealmList<Account> realmGet$accounts() {
        return accounts;
    }

    @Override
    public void realmSet$accounts(RealmList accounts) {
        this.accounts = accounts;
    }

    @Override
    public RealmList<Bill> realmGet$bills() {
        return bills;
    }

    @Override
    public void realmSet$bills(RealmList bills) {
        this.bills = bills;
    }

    @Override
    public RealmList<StringItem> realmGet$tags() {
        return tags;
    }

    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public String realmGet$placeOfSupply() {
        return placeOfSupply;
    }

    @Override
    public void realmSet$placeOfSupply(String placeOfSupply) {
        this.placeOfSupply = placeOfSupply;
    }

    @Override
    public String realmGet$companyGstIn() {
        return companyGstIn;
    }

    @Override
    public void realmSet$companyGstIn(String companyGstIn) {
        this.companyGstIn = companyGstIn;
    }

    @Override
    public String realmGet$companyGstRegistration() {
        return companyGstRegistration;
    }

    @Override
    public void realmSet$companyGstRegistration(String companyGstRegistration) {
        this.companyGstRegistration = companyGstRegistration;
    }

    @Override
    public String realmGet$companyGstState() {
        return companyGstState;
    }

    @Override
    public void realmSet$companyGstState(String companyGstState) {
        this.companyGstState = companyGstState;
    }

    @Override
    public String realmGet$consigneeGstIn() {
        return consigneeGstIn;
    }

    @Override
    public void realmSet$consigneeGstIn(String consigneeGstIn) {
        this.consigneeGstIn = consigneeGstIn;
    }

    @Override
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public void realmSet$customType(String customType) {
        this.customType = customType;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public RealmList<PosInvoiceDetails> realmGet$posInvoiceDetails() {
        return posInvoiceDetails;
    }

    @Override
    public void realmSet$posInvoiceDetails(RealmList posInvoiceDetails) {
        this.posInvoiceDetails = posInvoiceDetails;
    }

    @Override
    public String realmGet$enteredBy() {
        return enteredBy;
    }

    @Override
    public void realmSet$enteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    @Override
    public RealmList<DeliveryNoteDetail> realmGet$deliveryNoteDetails() {
        return this.deliveryNoteDetails;
    }

    @Override
    public void realmSet$deliveryNoteDetails(RealmList deliveryNoteDetails) {
        this.deliveryNoteDetails = deliveryNoteDetails;
    }

    @Override
    public RealmList<EwayBill> realmGet$ewayBills() {
        return this.ewayBills;
    }

    @Override
    public void realmSet$ewayBills(RealmList ewayBills) {
        this.ewayBills = ewayBills;
    }

    @Override
    public String realmGet$noiseLessPartyId() {
        return this.noiseLessPartyId;
    }

    @Override
    public void realmSet$noiseLessPartyId(String noiseLessPartyId) {
        this.noiseLessPartyId = noiseLessPartyId;
    }

    @Override
    public String realmGet$motorVehicleNumber() {
        return motorVehicleNumber;
    }

    @Override
    public void realmSet$motorVehicleNumber(String motorVehicleNumber) {
        this.motorVehicleNumber = motorVehicleNumber;
    }

    @Override
    public String realmGet$lrRrNo() {
        return this.lrRrNo;
    }

    @Override
    public void realmSet$lrRrNo(String lrRrNo) {
        this.lrRrNo = lrRrNo;
    }

    @Override
    public long realmGet$lrRrDate() {
        return this.lrRrDate;
    }

    @Override
    public void realmSet$lrRrDate(long lrRrDate) {
        this.lrRrDate = lrRrDate;
    }

    @Override
    public RealmList<StringItem> realmGet$orderList() {
        return this.orderList;
    }

    @Override
    public void realmSet$orderList(RealmList orderList) {
        this.orderList = orderList;
    }

    @Override
    public String realmGet$tallyReference() {
        return this.tallyReference;
    }

    @Override
    public void realmSet$tallyReference(String tallyReference) {
        this.tallyReference = tallyReference;
    }

    @Override
    public long realmGet$tallyReferenceDate() {
        return this.tallyReferenceDate;
    }

    @Override
    public void realmSet$tallyReferenceDate(long tallyReferenceDate) {
        this.tallyReferenceDate = tallyReferenceDate;
    }

    @Override
    public long realmGet$refDate() {
        return refDate;
    }

    @Override
    public void realmSet$refDate(long refDate) {
        this.refDate = refDate;
    }

    @Override
    public RealmList<OrderNumberDate> realmGet$orderListNew() {
        return this.orderListNew;
    }

    @Override
    public void realmSet$orderListNew(RealmList orderListNew) {
        this.orderListNew = orderListNew;
    }

    @Override
    public String realmGet$costCentreName() {
        return costCentreName;
    }

    @Override
    public void realmSet$costCentreName(String costCentreName) {
        this.costCentreName = costCentreName;
    }

    // Realm keeps this field under the name "desc" (see Migration); the Java field is description.
    public String realmGet$desc() {
        // No setter pairs with this accessor; writes to the same value go through
        // realmSet$description.
        return this.description;
    }
}

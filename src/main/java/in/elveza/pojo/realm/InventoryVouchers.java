/*
 * Represents an inventory voucher stored in Realm and exposed through the shared Voucher
 * interface, with its JSON names set by Jackson annotations. The Voucher getters read through the
 * realmGet$ accessors, which return the fields unless a RealmObjectProxy subclass overrides them.
 * Concepts this voucher does not carry, such as bills, parties, cheque numbers, reference data,
 * shipping details and POS invoice data, get fixed null, false or 0 answers and are marked
 * @JsonIgnore. A static helper builds string keys from party, item, due date and order number.
 */
package in.elveza.pojo.realm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_InventoryVouchersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class InventoryVouchers extends RealmObject implements Voucher,
        in_elveza_pojo_realm_InventoryVouchersRealmProxyInterface {

    private static final String FIELD_DESCRIPTION = "desc";
    private static final String FIELD_ID = "_id";

    /**
     * Realm primary key for the voucher, serialized as "_id"; getId returns it.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    public String customType;
    public String customId;
    public String type;
    public long date;
    public String enteredBy;
    public double total;
    public String masterId;
    @JsonProperty(FIELD_DESCRIPTION)
    public String description;
    public String partyId;
    public String partyGstIn;
    /**
     * Alternate party id that the party getters return instead of partyId when a caller passes
     * useNoiseLessFields as true.
     */
    public String noiseLessPartyId;
    public long updatedAt;
    public Terms terms;
    /**
     * getOrderNumbers joins orderListNew, not this list.
     */
    public RealmList<StringItem> orderList;
    public RealmList<OrderNumberDate> orderListNew;
    public RealmList<StringItem> tags;
    public boolean isDeleted;
    public String companyGstIn;
    public String companyGstState;
    public String companyGstRegistration;
    public String tallyReference;
    public Shipping shipping;
    public String motorVehicleNumber;
    public long lrRrDate;
    public String lrRrNo;
    public ConsigneeDetail consigneeDetail;
    public String consigneeGstIn;
    public boolean isUpdated;

    public PartyDetail partyDetail;

    public RealmList<Item> items;
    public RealmList<Account> accounts;
    public RealmList<Charge> charges;

    public InventoryVouchers() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Joins the parts with underscores: partyId "P1", itemId "I9", dueDate 100 and orderNo "O5"
     * give "P1_I9_100_O5". A null partyId leaves the first part empty, giving "_I9_100"; a null
     * orderNo drops the last part; and a null itemId is written by string concatenation as the
     * text null.
     */
    public static String getSalesOrDeliveryNoteKey(final String partyId, final String itemId,
                                                   final long dueDate, final String orderNo) {
        String key = (partyId != null ? partyId + "" : "") + "_" + itemId;
        key += "_" + String.valueOf(dueDate);
        if (orderNo != null) {
            key += "_" + orderNo;
        }
        return key;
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

    /**
     * Chooses between the two party id fields by the flag alone; neither falls back to the other
     * when it is null.
     */
    @Override
    public String getPartyId(final boolean useNoiseLessFields) {
        if (useNoiseLessFields) {
            return realmGet$noiseLessPartyId();
        } else {
            return realmGet$partyId();
        }
    }

    /**
     * Makes the same choice between noiseLessPartyId and partyId as getPartyId.
     */
    @Override
    public String getPartyForLedgerReport(boolean useNoiseLessFields, final String selectedPartyId) {
        if (useNoiseLessFields) {
            return realmGet$noiseLessPartyId();
        } else {
            return realmGet$partyId();
        }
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
     * Returns the stored voucher total, whatever partyId and flag are passed.
     */
    @Override
    public double getTotal(final String partyId, final boolean useNoiseLessFields) {
        return realmGet$total();
    }

    @Override
    public List<Item> getItemsInOut() {
        return realmGet$items();
    }

    @Override
    public List<Charge> getCharges() {
        return realmGet$charges();
    }

    @Override
    @JsonIgnore
    public boolean isDeleted() {
        return realmGet$isDeleted();
    }

    @Override
    @JsonIgnore
    public List<Account> getAccounts() {
        return realmGet$accounts();
    }

    @Override
    @JsonIgnore
    public String getReferenceNumber() {
        return null;
    }

    @Override
    @JsonIgnore
    public List<Bill> getBills() {
        // Returns null, not an empty list, so Voucher callers that iterate bills must check for
        // null first.
        return null;
    }

    @Override
    @JsonIgnore
    public List<JournalAccount> getParties() {
        return null;
    }

    @Override
    @JsonIgnore
    public String getOrderNumbers() {
        // Returns null when Utils.isNotEmpty rejects orderListNew; if the list has entries but
        // every order number is empty, the builder exists but stays empty, and the result is ""
        // rather than null.
        if (Utils.isNotEmpty(realmGet$orderListNew())) {
            StringBuilder orderNumbers = null;
            for (OrderNumberDate orderNumberDate : realmGet$orderListNew()) {
                // The builder is created on the first entry, so no separator goes before it; after
                // that, ", " is added only when the current number is non-empty and something is
                // already written. Example: the numbers "", "A", "B" give "A, B" with no leading
                // comma.
                if (orderNumbers == null) {
                    orderNumbers = new StringBuilder();
                } else if (Utils.isNotEmpty(orderNumberDate.realmGet$orderNumber()) && Utils.isNotEmpty(orderNumbers.toString())) {
                    orderNumbers.append(", ");
                }
                if (Utils.isNotEmpty(orderNumberDate.realmGet$orderNumber())) {
                    orderNumbers.append(orderNumberDate.realmGet$orderNumber());
                }
            }
            if (orderNumbers != null) {
                return orderNumbers.toString();
            }
        }
        return null;
    }

    @Override
    @JsonIgnore
    public String getChequeNumbers() {
        return null;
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
    @JsonIgnore
    public List<PosInvoiceDetails> getPosInvoiceDetails() {
        return null;
    }

    @Override
    @JsonIgnore
    public boolean isPosInvoice() {
        return false;
    }

    @Override
    @JsonIgnore
    public long getReferenceDate() {
        return 0;
    }

    /**
     * The stored shipping field is read through realmGet$shipping, not through this getter.
     */
    @Override
    @JsonIgnore
    public Shipping getShippingDetails() {
        return null;
    }

    /**
     * The accessors from here to the end implement the Realm proxy interface by reading and
     * writing the public fields directly; a RealmObjectProxy subclass can override them, which is
     * why the other methods read through them.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public RealmList<Account> realmGet$accounts() {
        return accounts;
    }

    @Override
    public RealmList<Charge> realmGet$charges() {
        return charges;
    }

    @Override
    public String realmGet$companyGstIn() {
        return companyGstIn;
    }

    @Override
    public String realmGet$companyGstRegistration() {
        return companyGstRegistration;
    }

    @Override
    public String realmGet$companyGstState() {
        return companyGstState;
    }

    @Override
    public ConsigneeDetail realmGet$consigneeDetail() {
        return consigneeDetail;
    }

    @Override
    public String realmGet$consigneeGstIn() {
        return consigneeGstIn;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$enteredBy() {
        return enteredBy;
    }

    /**
     * Backs isDeleted(); realmSet$isDeleted only flags the voucher and does not remove it.
     */
    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public boolean realmGet$isUpdated() {
        return isUpdated;
    }

    @Override
    public RealmList<Item> realmGet$items() {
        return items;
    }

    @Override
    public long realmGet$lrRrDate() {
        return lrRrDate;
    }

    @Override
    public String realmGet$lrRrNo() {
        return lrRrNo;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public String realmGet$motorVehicleNumber() {
        return motorVehicleNumber;
    }

    @Override
    public String realmGet$noiseLessPartyId() {
        return noiseLessPartyId;
    }

    @Override
    public RealmList<StringItem> realmGet$orderList() {
        return orderList;
    }

    /**
     * getOrderNumbers reads this list and joins the non-empty order numbers of its entries.
     */
    @Override
    public RealmList<OrderNumberDate> realmGet$orderListNew() {
        return orderListNew;
    }

    @Override
    public PartyDetail realmGet$partyDetail() {
        return partyDetail;
    }

    @Override
    public String realmGet$partyGstIn() {
        return partyGstIn;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public Shipping realmGet$shipping() {
        return shipping;
    }

    @Override
    public RealmList<StringItem> realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$tallyReference() {
        return tallyReference;
    }

    @Override
    public Terms realmGet$terms() {
        return terms;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$_id(String id) {
        _id = id;
    }

    @Override
    public void realmSet$accounts(RealmList<Account> accounts) {
        this.accounts = accounts;
    }

    @Override
    public void realmSet$charges(RealmList<Charge> charges) {
        this.charges = charges;
    }

    @Override
    public void realmSet$companyGstIn(String companyGstIn) {
        this.companyGstIn = companyGstIn;
    }

    @Override
    public void realmSet$companyGstRegistration(String companyGstRegistration) {
        this.companyGstRegistration = companyGstRegistration;
    }

    @Override
    public void realmSet$companyGstState(String companyGstState) {
        this.companyGstState = companyGstState;
    }

    @Override
    public void realmSet$consigneeDetail(ConsigneeDetail consigneeDetail) {
        this.consigneeDetail = consigneeDetail;
    }

    @Override
    public void realmSet$consigneeGstIn(String consigneeGstIn) {
        this.consigneeGstIn = consigneeGstIn;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public void realmSet$customType(String customType) {
        this.customType = customType;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$enteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    @Override
    public void realmSet$items(RealmList<Item> items) {
        this.items = items;
    }

    @Override
    public void realmSet$lrRrDate(long lrRrDate) {
        this.lrRrDate = lrRrDate;
    }

    @Override
    public void realmSet$lrRrNo(String lrRrNo) {
        this.lrRrNo = lrRrNo;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$motorVehicleNumber(String motorVehicleNumber) {
        this.motorVehicleNumber = motorVehicleNumber;
    }

    /**
     * Stores the id that getPartyId and getPartyForLedgerReport return when useNoiseLessFields is
     * true.
     */
    @Override
    public void realmSet$noiseLessPartyId(String noiseLessPartyId) {
        this.noiseLessPartyId = noiseLessPartyId;
    }

    @Override
    public void realmSet$orderList(RealmList<StringItem> orderList) {
        this.orderList = orderList;
    }

    @Override
    public void realmSet$orderListNew(RealmList<OrderNumberDate> orderListNew) {
        this.orderListNew = orderListNew;
    }

    @Override
    public void realmSet$partyDetail(PartyDetail partyDetail) {
        this.partyDetail = partyDetail;
    }

    @Override
    public void realmSet$partyGstIn(String partyGstIn) {
        this.partyGstIn = partyGstIn;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public void realmSet$shipping(Shipping shipping) {
        this.shipping = shipping;
    }

    @Override
    public void realmSet$tags(RealmList<StringItem> tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$tallyReference(String tallyReference) {
        this.tallyReference = tallyReference;
    }

    @Override
    public void realmSet$terms(Terms terms) {
        this.terms = terms;
    }

    /**
     * Stores the value getTotal returns for every partyId and flag.
     */
    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * updatedAt has no Voucher getter, so other code reads it through realmGet$updatedAt.
     */
    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}

/*
 * Represents a physical stock voucher stored in Realm and exposed to the rest of the app through
 * the Voucher interface. The public fields hold the persisted values, and the realmGet$/realmSet$
 * accessors read and write them. The Voucher getters that return stored data go through those
 * accessors, so when Realm manages the object its proxy subclass can supply database-backed values
 * instead of the plain fields. Voucher members with no counterpart here return null, false or 0
 * and are marked @JsonIgnore so Jackson leaves them out. getOrderNumbers is the one method that
 * computes anything: it joins the order list into a comma-separated string.
 */
package in.elveza.pojo.realm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_PhysicalStockRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class PhysicalStock  extends RealmObject implements  Voucher, in_elveza_pojo_realm_PhysicalStockRealmProxyInterface {
    private static final String FIELD_ID = "_id";
    private static final String FIELD_DESCRIPTION = "desc";

    /**
     * Realm primary key of the table, also serialized as "_id".
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;

    public String type;

    public String customType;

    public long date;

    public String customId;

    /**
     * Serialized under "desc" and returned by getNarration.
     */
    @JsonProperty(FIELD_DESCRIPTION)
    public String description;

    public double total;

    public String enteredBy;

    public String partyId;

    /**
     * Alternative party id that getPartyId and getPartyForLedgerReport return instead of partyId
     * when the caller passes true.
     */
    public String noiseLessPartyId;

    public String masterId;

    public String partyGstIn;

    public String consigneeGstIn;

    public String companyGstIn;

    public String companyGstRegistration;

    public String tallyReference;

    /**
     * Line items returned by getItemsInOut.
     */
    public RealmList<Item> items;

    public RealmList<Charge> charges;

    public String companyGstState;

    public long updatedAt;

    public boolean isUpdated;

    public RealmList<Account> accounts;

    public RealmList<StringItem> tags;

    /**
     * Order entries whose non-empty values getOrderNumbers joins.
     */
    public RealmList<StringItem> orderList;

    public boolean isDeleted;

    /**
     * When Realm instantiates a managed proxy subclass, the object context is injected here before
     * any accessor runs; for a plain unmanaged instance the check fails and nothing happens.
     */
    public PhysicalStock() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$ rather than the fields so that a managed proxy, which
     * overrides those accessors, returns the stored value.
     */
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
     * Picks noiseLessPartyId when the flag is true and partyId otherwise; either may be null.
     */
    @Override
    public String getPartyId(boolean isPremiumNoiseLessFeatureOn) {
        return isPremiumNoiseLessFeatureOn ? realmGet$noiseLessPartyId(): realmGet$partyId();
    }

    /**
     * Makes the same choice as getPartyId; the ledger argument does not change the result.
     */
    @Override
    public String getPartyForLedgerReport(boolean isPremiumNoiseLessFeatureOn, String ledger) {
        return isPremiumNoiseLessFeatureOn ? realmGet$noiseLessPartyId(): realmGet$partyId();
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
     * Returns the stored total whatever ledger or flag is passed.
     */
    @Override
    public double getTotal(String ledger, boolean isNoisleLessFeatureOn) {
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
    public List<Account> getAccounts() {
        return realmGet$accounts();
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
    public List<JournalAccount> getParties() {
        return null;
    }

    @Override
    @JsonIgnore
    public List<Bill> getBills() {
        return null;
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

    @Override
    @JsonIgnore
    public String getChequeNumbers() {
        return null;
    }

    @Override
    @JsonIgnore
    public Shipping getShippingDetails() {
        return null;
    }

    /**
     * Joins the non-empty order values with ", ". For values "A", "", "B" the first entry creates
     * the builder and appends "A", the empty one adds nothing, and "B" gets a separator because
     * the builder already holds text, giving "A, B". A list that Utils.isNotEmpty rejects returns
     * null, while a list whose values are all empty returns "".
     */
    @Override
    @JsonIgnore
    public String getOrderNumbers() {
        StringBuilder orderNumbers = null;
        if(Utils.isNotEmpty(realmGet$orderList())){
            for(StringItem stringItem: realmGet$orderList()){
                // The builder is created on the first entry, even when that entry's value is
                // empty.
                if(orderNumbers == null){
                    orderNumbers = new StringBuilder();
                }
                else if(Utils.isNotEmpty(stringItem.realmGet$val()) && Utils.isNotEmpty(orderNumbers.toString())){
                    orderNumbers.append(", ");
                }
                if(Utils.isNotEmpty(stringItem.realmGet$val())){
                    orderNumbers.append(stringItem.realmGet$val());
                }
            }
        }

        return orderNumbers != null ? orderNumbers.toString() : null;
    }

    @JsonIgnore
    @Override
    public String getReferenceNumber() {
        return null;
    }

    /**
     * Field accessors required by the Realm proxy interface. A managed proxy overrides them to
     * read the database, so for an unmanaged object these fields are the whole state.
     */
    @Override
    public String realmGet$_id() {
        return this._id;
    }

    @Override
    public RealmList<Account> realmGet$accounts() {
        return this.accounts;
    }

    @Override
    public RealmList<Charge> realmGet$charges() {
        return this.charges;
    }

    @Override
    public String realmGet$companyGstIn() {
        return this.companyGstIn;
    }

    @Override
    public String realmGet$companyGstRegistration() {
        return this.companyGstRegistration;
    }

    @Override
    public String realmGet$companyGstState() {
        return this.companyGstState;
    }

    @Override
    public String realmGet$consigneeGstIn() {
        return this.consigneeGstIn;
    }

    @Override
    public String realmGet$customId() {
        return this.customId;
    }

    @Override
    public String realmGet$customType() {
        return this.customType;
    }

    @Override
    public long realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$enteredBy() {
        return this.enteredBy;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return this.isDeleted;
    }

    @Override
    public boolean realmGet$isUpdated() {
        return this.isUpdated;
    }

    @Override
    public RealmList<Item> realmGet$items() {
        return this.items;
    }

    @Override
    public String realmGet$masterId() {
        return this.masterId;
    }

    @Override
    public String realmGet$noiseLessPartyId() {
        return this.noiseLessPartyId;
    }

    @Override
    public RealmList<StringItem> realmGet$orderList() {
        return this.orderList;
    }

    @Override
    public String realmGet$partyGstIn() {
        return this.partyGstIn;
    }

    @Override
    public String realmGet$partyId() {
        return this.partyId;
    }

    @Override
    public RealmList<StringItem> realmGet$tags() {
        return this.tags;
    }

    @Override
    public String realmGet$tallyReference() {
        return this.tallyReference;
    }

    @Override
    public double realmGet$total() {
        return this.total;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    /**
     * Setters write only the field on an unmanaged object. The list setters take a raw RealmList,
     * as the proxy interface declares.
     */
    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$accounts(RealmList accounts) {
        this.accounts = accounts;
    }

    @Override
    public void realmSet$charges(RealmList charges) {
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
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$noiseLessPartyId(String noiseLessPartyId) {
        this.noiseLessPartyId = noiseLessPartyId;
    }

    @Override
    public void realmSet$orderList(RealmList orderList) {
        this.orderList = orderList;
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
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$tallyReference(String tallyReference) {
        this.tallyReference = tallyReference;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}

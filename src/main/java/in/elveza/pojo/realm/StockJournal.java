/*
 * Represents a stock journal voucher stored in Realm and exposed through the Voucher interface,
 * recording items moved in and out rather than a party transaction. Voucher accessors that have no
 * backing field here return null, 0 or false. Those accessors are marked @JsonIgnore so Jackson
 * leaves them out. The one method with real logic is getItemsInOut. Inside a transaction on the
 * current realm, it builds a single list: detached copies of the outgoing items with negated
 * quantities, followed by the incoming items. The realmGet$/realmSet$ pairs read and write the
 * public fields directly.
 */
package in.elveza.pojo.realm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.utils.RealmUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_StockJournalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock Journal
 *
 */

public class StockJournal extends RealmObject implements Voucher,
        in_elveza_pojo_realm_StockJournalRealmProxyInterface {

    /**
     * JSON key for the primary key; the annotation on _id makes Jackson read and write it as
     * "_id".
     */
    private static final String FIELD_ID = "_id";
    /**
     * JSON key "desc", bound to the description field that getNarration returns.
     */
    private static final String FIELD_DESCRIPTION = "desc";

    /**
     * Primary key of the stored journal; getId returns this value.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    public long date;
    public String masterId;
    public String customId;
    public String customType;

    @JsonProperty(FIELD_DESCRIPTION)
    public String description;
    public String type;
    public String enteredBy;
    public boolean isDeleted;
    public long updatedAt;
    /**
     * Returned as-is by getAccounts, so callers see this Realm list itself.
     */
    public RealmList<Account> accounts;
    /**
     * Only the company GST fields have Voucher getters in this class; category, partyGstIn,
     * consigneeGstIn and tallyReference are reached through the fields or the proxy accessors.
     */
    public String companyGstIn, companyGstState, partyGstIn, category,
            companyGstRegistration, consigneeGstIn, tallyReference;
    /**
     * Incoming items; getItemsInOut appends these unchanged after the negated outgoing items.
     */
    public RealmList<Item> itemsIn;
    /**
     * Outgoing items; getItemsInOut returns copies of these with accQuantity and invQuantity
     * negated.
     */
    public RealmList<Item> itemsOut;
    public boolean isUpdated;
    public String  noiseLessPartyId;

    /**
     * On a Realm proxy instance the object context is injected before any field is touched.
     */
    public StockJournal() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getCustomType() {
        return customType;
    }

    @Override
    public String getCustomId() {
        return customId;
    }

    @Override
    public String getNarration() {
        return description;
    }

    @Override
    public String getMasterId() {
        return masterId;
    }

    @Override
    public long getDate() {
        return date;
    }

    /**
     * A stock journal has no party, so the ledger-report party is always null whatever the
     * arguments.
     */
    @Override
    public String getPartyForLedgerReport(boolean useNoiseLessFields, final String selectedPartyId) {
        return null;
    }

    @Override
    @JsonIgnore
    public String getPartyId(final boolean useNoiseLessFields) {
        // The useNoiseLessFields flag is ignored and noiseLessPartyId is not consulted here.
        return null;
    }

    /**
     * Outgoing items are copied with negated quantities, followed by the incoming items.
     * Returns null when no realm is available.
     */
    @Override
    @JsonIgnore
    public List<Item> getItemsInOut() {
        // Outgoing copies are added first and incoming items after, so the list order is
        // out-then-in.
        List<Item> itemsInOut = new ArrayList<>();
        // Without a current realm nothing can be copied, so the method skips to returning null,
        // not an empty list.
        Realm currentRealm = RealmUtils.getCurrentRealm();
        if (currentRealm != null) {
            // The copies are made inside a transaction; the catch below cancels it on failure and
            // the commit closes it on success.
            currentRealm.beginTransaction();
            try {
                if(itemsOut != null && itemsOut.size() > 0) {
                    for (Item itemOut : itemsOut) {
                        // copyFromRealm yields a detached copy, so negating its quantities below
                        // leaves the stored outgoing item unchanged.
                        Item item = currentRealm.copyFromRealm(itemOut);
                        for (BatchAllocation batchAllocation : item.batchAllocations) {
                            // Each batch allocation is flipped along with the item so batch totals
                            // keep matching it, e.g. an allocation of 2 out of an item of 5
                            // becomes -2 of -5.
                            batchAllocation.accQuantity = batchAllocation.accQuantity * -1;
                            batchAllocation.invQuantity = batchAllocation.invQuantity * -1;
                        }
                        item.accQuantity = item.accQuantity * -1;
                        item.invQuantity = item.invQuantity * -1;
                        itemsInOut.add(item);
                    }
                }
                // Incoming items are added as the list elements themselves with positive
                // quantities; e.g. 3 out and 3 in yields quantities [-3, 3].
                if(itemsIn != null && itemsIn.size() > 0)
                    itemsInOut.addAll(itemsIn);
            } catch (RuntimeException e) {
                currentRealm.cancelTransaction();
                throw e;
            }
            currentRealm.commitTransaction();
            return itemsInOut;
        }
        return null;
    }

    @Override
    @JsonIgnore
    public Shipping getShippingDetails() {
        return null;
    }

    @Override
    @JsonIgnore
    public double getTotal(final String partyId, final boolean useNoiseLessFields) {
        // Always zero; partyId and the noise-less flag have no effect.
        return 0D;
    }

    @Override
    @JsonIgnore
    public boolean isDeleted() {
        // Reads the public isDeleted field; @JsonIgnore keeps this accessor from being serialized
        // as a property of its own.
        return isDeleted;
    }

    @Override
    public List<Account> getAccounts() {
        return accounts;
    }

    @Override
    public String getCompanyGstIn() {
        return companyGstIn;
    }

    @Override
    public String getCompanyGstRegistration() {
        return companyGstRegistration;
    }

    @Override
    public String getCompanyGstState() {
        return companyGstState;
    }

    @JsonIgnore
    @Override
    public List<JournalAccount> getParties() {
        return null;
    }

    @JsonIgnore
    @Override
    public List<PosInvoiceDetails> getPosInvoiceDetails() {
        return null;
    }

    @Override
    @JsonIgnore
    public List<Bill> getBills() {
        return null;
    }

    @Override
    @JsonIgnore
    public String getReferenceNumber() {
        return null;
    }

    @Override
    @JsonIgnore
    public long getReferenceDate() {
        return 0L;
    }

    @JsonIgnore
    @Override
    public String getOrderNumbers() {
        return null;
    }

    @JsonIgnore
    @Override
    public String getChequeNumbers() {
        return null;
    }

    @JsonIgnore
    @Override
    public List<Charge> getCharges() {
        return null;
    }


    @Override
    @JsonIgnore
    public boolean isPosInvoice() {
        return false;
    }

    /**
     * These getters satisfy the Realm proxy interface by returning the public fields; on a proxy
     * instance they are overridden to read stored values.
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
    public String realmGet$category() {
        return category;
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

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public boolean realmGet$isUpdated() {
        return isUpdated;
    }

    @Override
    public RealmList<Item> realmGet$itemsIn() {
        return itemsIn;
    }

    @Override
    public RealmList<Item> realmGet$itemsOut() {
        return itemsOut;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public String realmGet$noiseLessPartyId() {
        return noiseLessPartyId;
    }

    @Override
    public String realmGet$partyGstIn() {
        return partyGstIn;
    }

    @Override
    public String realmGet$tallyReference() {
        return tallyReference;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    /**
     * These setters write the public fields directly; the list setters take raw RealmList
     * parameters and assign them without copying.
     */
    @Override
    public void realmSet$_id(String id) {
        _id = id;
    }

    @Override
    public void realmSet$accounts(RealmList accounts) {
        this.accounts = accounts;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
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
    public void realmSet$itemsIn(RealmList itemsIn) {
        this.itemsIn = itemsIn;
    }

    @Override
    public void realmSet$itemsOut(RealmList itemsOut) {
        this.itemsOut = itemsOut;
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
    public void realmSet$partyGstIn(String partyGstIn) {
        this.partyGstIn = partyGstIn;
    }

    @Override
    public void realmSet$tallyReference(String tallyReference) {
        this.tallyReference = tallyReference;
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

/*
 * Realm-stored stock transfer voucher that exposes its fields through the Voucher interface, with
 * items moving in and out between sourceGodown and destinationGodown. Party lookups choose between
 * partyId and noiseLessPartyId by a caller flag. getItemsInOut merges both item lists into one
 * signed list, where outgoing quantities are negative. Voucher members that have no counterpart
 * here return null, zero or false.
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

import java.util.ArrayList;
import java.util.List;

public class Material extends RealmObject implements Voucher {

    private static final String FIELD_ID = "_id";
    private static final String FIELD_DESCRIPTION = "desc";

    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;

    public String partyId;

    /**
     * Returned in place of partyId whenever a caller passes useNoiseLessFields as true.
     */
    public String noiseLessPartyId;

    public String tallyReference;

    @JsonProperty(FIELD_DESCRIPTION)
    public String description;

    public String masterId;

    public String type;

    public String category;

    public long date;

    public boolean isDeleted;

    public RealmList<Account> accounts;

    public String customId;

    public String customType;

    public RealmList<Item> itemsIn;

    public RealmList<Item> itemsOut;

    public String consigneeGstIn;

    public String partyGstIn;

    public String companyGstIn;

    public String companyGstState;

    public String destinationGodown;

    public String sourceGodown;

    public String companyGstRegistration;

    public boolean isUpdated;

    public long updatedAt;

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
    public String getPartyId(final boolean useNoiseLessFields) {
        if (useNoiseLessFields) {
            return noiseLessPartyId;
        } else {
            return partyId;
        }
    }

    @Override
    public String getPartyForLedgerReport(boolean useNoiseLessFields, final String selectedPartyId) {
        if (useNoiseLessFields) {
            return noiseLessPartyId;
        } else {
            return partyId;
        }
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
     * Builds a new list each call with outgoing items first and incoming items after, so callers
     * can sum quantities directly. For example, 5 units out and 3 units in produce entries of -5
     * and 3. Returns null when no current Realm is available.
     */
    @JsonIgnore
    @Override
    public List<Item> getItemsInOut() {
        List<Item> existingInventoryVoucherItems = new ArrayList<>();
        Item item;
        // A current Realm is needed for copyFromRealm; the transaction opened on it is either
        // committed after the loop or cancelled on failure.
        Realm concurrentReferenceRealm = RealmUtils.getCurrentRealm();
        if (concurrentReferenceRealm == null)
            return null;
        else
            concurrentReferenceRealm.beginTransaction();
        try {
        // Outgoing items are detached copies with negated quantities
        if (this.itemsOut != null && this.itemsOut.size() > 0) {
            for (Item itemInOut : itemsOut){
                if (itemInOut != null) {
                    // The copy is taken before any quantity is changed. That way the negation
                    // alters only the returned object, and the stored itemsOut entry keeps its
                    // positive quantities.
                    item = concurrentReferenceRealm.copyFromRealm(itemInOut);
                    if (item != null) {
                        if (item.batchAllocations != null && item.batchAllocations.size() > 0) {
                            for (BatchAllocation batchAllocation : item.batchAllocations) {
                                // Batch quantities are flipped together with the item quantities,
                                // so each allocation keeps the same sign as its parent item.
                                batchAllocation.accQuantity = batchAllocation.accQuantity * -1;
                                batchAllocation.invQuantity = batchAllocation.invQuantity * -1;
                            }
                        }
                        item.accQuantity = item.accQuantity * -1;
                        item.invQuantity = item.invQuantity * -1;
                        existingInventoryVoucherItems.add(item);
                    }
                }
            }
        }
        if (this.itemsIn != null && this.itemsIn.size() > 0) {
            // Incoming items are added as the stored objects themselves, without copying, and
            // their signs stay positive.
            existingInventoryVoucherItems.addAll(this.itemsIn);
        }
        } catch (RuntimeException e) {
            concurrentReferenceRealm.cancelTransaction();
            throw e;
        }
        concurrentReferenceRealm.commitTransaction();
        return existingInventoryVoucherItems;
    }

    @JsonIgnore
    @Override
    public boolean isDeleted() {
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

    /**
     * This getter and the others down to isPosInvoice return only null, zero or false for this
     * voucher type, so callers must handle null lists and strings.
     */
    @JsonIgnore
    @Override
    public List<Bill> getBills() {
        return null;
    }

    @JsonIgnore
    @Override
    public List<Charge> getCharges() {
        return null;
    }

    @JsonIgnore
    @Override
    public String getChequeNumbers() {
        return null;
    }

    @JsonIgnore
    @Override
    public String getOrderNumbers() {
        return null;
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

    @JsonIgnore
    @Override
    public long getReferenceDate() {
        return 0;
    }

    @JsonIgnore
    @Override
    public String getReferenceNumber() {
        return null;
    }

    @JsonIgnore
    @Override
    public Shipping getShippingDetails() {
        return null;
    }

    @JsonIgnore
    @Override
    public double getTotal(final String partyId, final boolean useNoiseLessFields) {
        return 0;
    }

    @JsonIgnore
    @Override
    public boolean isPosInvoice() {
        return false;
    }

    /**
     * These realmGet and realmSet accessors read or write the public field directly and apply no
     * transform.
     */
    public String realmGet$_id() {
        return this._id;
    }

    public String realmGet$partyId() {
        return this.partyId;
    }

    public String realmGet$noiseLessPartyId() {
        return this.noiseLessPartyId;
    }

    public String realmGet$description() {
        return this.description;
    }

    public String realmGet$type() {
        return this.type;
    }

    public long realmGet$date() {
        return this.date;
    }

    public void realmSet$isDeleted(boolean value) {
        this.isDeleted = value;
    }

    public String realmGet$customId() {
        return this.customId;
    }

    public String realmGet$customType() {
        return this.customType;
    }

    public RealmList<Item> realmGet$itemsIn() {
        return this.itemsIn;
    }

    public RealmList<Item> realmGet$itemsOut() {
        return this.itemsOut;
    }

    public boolean realmGet$isUpdated() {
        return this.isUpdated;
    }
}

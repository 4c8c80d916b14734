/*
 * Declares 35 getter/setter pairs for the InventoryVoucherEntry model. Most are scalars: Strings,
 * booleans, longs and one double. Single links point to other models such as EntryLocation,
 * OrderDetail, DispatchDetail, BuyerConsigneeDetail and EwayBillDetail. The items and charges
 * fields are RealmLists. The interface holds no state and needs no call order; each setter only
 * has to accept its declared Java type.
 */
package io.realm;

import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;

/**
 * Accessor pairs for the persisted fields of InventoryVoucherEntry. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxyInterface {
    /**
     * _id keeps its leading underscore in both accessor names, so callers must write realmGet$_id
     * exactly.
     */
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userEmail();
    public void realmSet$userEmail(String value);
    public String realmGet$companyId();
    public void realmSet$companyId(String value);
    /**
     * isDeleted is a primitive boolean, so it can never return null and reads false when unset.
     */
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    /**
     * Four timestamps (createdAt, updatedAt, serverUpdatedAt, tallyUpdatedAt) are longs; their
     * unit is not fixed by this interface.
     */
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public long realmGet$serverUpdatedAt();
    public void realmSet$serverUpdatedAt(long value);
    public long realmGet$tallyUpdatedAt();
    public void realmSet$tallyUpdatedAt(long value);
    /**
     * tallyErrorMessage and tallyMasterId return String, so unlike the long timestamp above them
     * the type allows null.
     */
    public String realmGet$tallyErrorMessage();
    public void realmSet$tallyErrorMessage(String value);
    public String realmGet$tallyMasterId();
    public void realmSet$tallyMasterId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
    public String realmGet$partyMasterId();
    public void realmSet$partyMasterId(String value);
    public String realmGet$partyAddress();
    public void realmSet$partyAddress(String value);
    public String realmGet$partyGstNo();
    public void realmSet$partyGstNo(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$customType();
    public void realmSet$customType(String value);
    /**
     * total is the only double declared in this interface.
     */
    public double realmGet$total();
    public void realmSet$total(double value);
    public String realmGet$narration();
    public void realmSet$narration(String value);
    public String realmGet$costCenterName();
    public void realmSet$costCenterName(String value);
    public String realmGet$accountLedgerName();
    public void realmSet$accountLedgerName(String value);
    /**
     * items is a RealmList of ItemEntry, which keeps its elements in insertion order.
     */
    public RealmList<ItemEntry> realmGet$items();
    public void realmSet$items(RealmList<ItemEntry> value);
    public boolean realmGet$isOptional();
    public void realmSet$isOptional(boolean value);
    /**
     * From here most accessors take a single model reference; as a class type it allows null,
     * meaning no linked object.
     */
    public EntryLocation realmGet$entryLocation();
    public void realmSet$entryLocation(EntryLocation value);
    public String realmGet$referenceNumber();
    public void realmSet$referenceNumber(String value);
    public OrderDetail realmGet$orderDetail();
    public void realmSet$orderDetail(OrderDetail value);
    public DispatchDetail realmGet$dispatchDetail();
    public void realmSet$dispatchDetail(DispatchDetail value);
    /**
     * consigneeDetail and buyerDetail share the BuyerConsigneeDetail type, so only the accessor
     * name tells the two parties apart.
     */
    public BuyerConsigneeDetail realmGet$consigneeDetail();
    public void realmSet$consigneeDetail(BuyerConsigneeDetail value);
    public BuyerConsigneeDetail realmGet$buyerDetail();
    public void realmSet$buyerDetail(BuyerConsigneeDetail value);
    /**
     * charges is the second list here, of ChargeEntry from in.elveza.pojo.realm rather than
     * data_entry.
     */
    public RealmList<ChargeEntry> realmGet$charges();
    public void realmSet$charges(RealmList<ChargeEntry> value);
    public EwayBillDetail realmGet$ewayBillDetail();
    public void realmSet$ewayBillDetail(EwayBillDetail value);
}

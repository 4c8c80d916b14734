/*
 * Declares the accessor pairs Realm uses to read and write an order record's persisted fields: one
 * realmGet$ and one realmSet$ for each field, with the setter taking the same type the getter
 * returns. A model class that implements this interface sends its field access through these
 * methods, so Realm's managed proxy can override them and work against the database rather than
 * plain Java fields.
 */
package io.realm;

import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Event;

/**
 * Each of the 34 getters has a setter with the same field name and type, and the setters are
 * declared in the same order as the getters.
 */
public interface in_elveza_pojo_data_entry_OrderEntryRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$orderNo();
    public double realmGet$total();
    public String realmGet$narration();
    public String realmGet$orderType();
    /**
     * The date, dueOn and the *At timestamp fields are all held as primitive long values rather
     * than Date objects.
     */
    public long realmGet$date();
    public long realmGet$dueOn();
    public String realmGet$partyId();
    public String realmGet$partyMasterId();
    public String realmGet$accountLedgerName();
    public String realmGet$costCenterName();
    public String realmGet$partyAddress();
    public String realmGet$tallyMasterId();
    public long realmGet$tallyUpdatedAt();
    public boolean realmGet$tallyInsertSuccess();
    public String realmGet$tallyErrorMessage();
    public int realmGet$dataVersion();
    /**
     * The events, items and charges fields are RealmList values, giving an order to-many links to
     * Event, ItemEntry and ChargeEntry objects.
     */
    public RealmList<Event> realmGet$events();
    public String realmGet$partyGstNo();
    /**
     * EntryLocation is a single linked object rather than a list.
     */
    public EntryLocation realmGet$entryLocation();
    public String realmGet$status();
    public String realmGet$userName();
    public boolean realmGet$isDeleted();
    public RealmList<ItemEntry> realmGet$items();
    public long realmGet$updatedAt();
    public long realmGet$serverUpdatedAt();
    public boolean realmGet$isMailSent();
    public long realmGet$createdAt();
    public String realmGet$userId();
    public boolean realmGet$isOptional();
    public String realmGet$companyId();
    public RealmList<ChargeEntry> realmGet$charges();
    public String realmGet$customType();
    public String realmGet$customId();
    /**
     * The double, long, int and boolean setters take primitives, so null cannot be passed to them;
     * the String, RealmList and EntryLocation setters take reference types.
     */
    public void realmSet$_id(String value);
    public void realmSet$orderNo(String value);
    public void realmSet$total(double value);
    public void realmSet$narration(String value);
    public void realmSet$orderType(String value);
    public void realmSet$date(long value);
    public void realmSet$dueOn(long value);
    public void realmSet$partyId(String value);
    public void realmSet$partyMasterId(String value);
    public void realmSet$accountLedgerName(String value);
    public void realmSet$costCenterName(String value);
    public void realmSet$partyAddress(String value);
    public void realmSet$tallyMasterId(String value);
    public void realmSet$tallyUpdatedAt(long value);
    public void realmSet$tallyInsertSuccess(boolean value);
    public void realmSet$tallyErrorMessage(String value);
    public void realmSet$dataVersion(int value);
    public void realmSet$events(RealmList<Event> value);
    public void realmSet$partyGstNo(String value);
    public void realmSet$entryLocation(EntryLocation value);
    public void realmSet$status(String value);
    public void realmSet$userName(String value);
    public void realmSet$isDeleted(boolean value);
    public void realmSet$items(RealmList<ItemEntry> value);
    public void realmSet$updatedAt(long value);
    public void realmSet$serverUpdatedAt(long value);
    public void realmSet$isMailSent(boolean value);
    public void realmSet$createdAt(long value);
    public void realmSet$userId(String value);
    public void realmSet$isOptional(boolean value);
    public void realmSet$companyId(String value);
    public void realmSet$charges(RealmList<ChargeEntry> value);
    public void realmSet$customType(String value);
    public void realmSet$customId(String value);
}

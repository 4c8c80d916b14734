/*
 * Declares a realmGet$/realmSet$ accessor pair for each persisted field of a transaction entry.
 * Besides plain strings, longs, doubles, ints and booleans, it exposes single references to
 * EntryLocation and BankAllocation and lists of BillEntry and Event. Helpers that work through
 * this interface must therefore handle nested model objects as well as plain values.
 */
package io.realm;

import in.elveza.pojo.data_entry.BankAllocation;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.realm.Event;

public interface in_elveza_pojo_data_entry_TransactionEntryRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
    public String realmGet$partyMasterId();
    public void realmSet$partyMasterId(String value);
    public String realmGet$bankMasterId();
    public void realmSet$bankMasterId(String value);
    public double realmGet$total();
    public void realmSet$total(double value);
    public String realmGet$mode();
    public void realmSet$mode(String value);
    public String realmGet$narration();
    public void realmSet$narration(String value);
    /**
     * billEntries holds other model objects rather than plain values, like events further down.
     */
    public RealmList<BillEntry> realmGet$billEntries();
    public void realmSet$billEntries(RealmList<BillEntry> value);
    public String realmGet$companyId();
    public void realmSet$companyId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    /**
     * entryLocation and bankAllocation each hold one linked object and, being reference types, can
     * be null.
     */
    public EntryLocation realmGet$entryLocation();
    public void realmSet$entryLocation(EntryLocation value);
    public String realmGet$bankName();
    public void realmSet$bankName(String value);
    public boolean realmGet$isOptional();
    public void realmSet$isOptional(boolean value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public long realmGet$serverUpdatedAt();
    public void realmSet$serverUpdatedAt(long value);
    public BankAllocation realmGet$bankAllocation();
    public void realmSet$bankAllocation(BankAllocation value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isMailSent();
    public void realmSet$isMailSent(boolean value);
    public String realmGet$tallyErrorMessage();
    public void realmSet$tallyErrorMessage(String value);
    public boolean realmGet$tallyInsertSuccess();
    public void realmSet$tallyInsertSuccess(boolean value);
    /**
     * dataVersion is the only int field; every other whole-number field here is a long.
     */
    public int realmGet$dataVersion();
    public void realmSet$dataVersion(int value);
    public long realmGet$tallyUpdatedAt();
    public void realmSet$tallyUpdatedAt(long value);
    public String realmGet$tallyMasterId();
    public void realmSet$tallyMasterId(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$customType();
    public void realmSet$customType(String value);
    public String realmGet$partyAddress();
    public void realmSet$partyAddress(String value);
    public RealmList<Event> realmGet$events();
    public void realmSet$events(RealmList<Event> value);
    public String realmGet$costCenterName();
    public void realmSet$costCenterName(String value);
}

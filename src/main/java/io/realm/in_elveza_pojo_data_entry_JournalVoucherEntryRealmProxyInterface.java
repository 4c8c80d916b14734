/*
 * Declares paired accessors for a journal voucher's stored fields: identity, owner and user
 * details, status, date and timestamps, Tally sync state, narration and description. The parties
 * RealmList holds the voucher's JournalAccountEntry lines, each with its own party, type, amount,
 * items and bills.
 */
package io.realm;

import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.JournalAccountEntry;

public interface in_elveza_pojo_data_entry_JournalVoucherEntryRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$companyId();
    public void realmSet$companyId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userEmail();
    public void realmSet$userEmail(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * The date and every timestamp field are primitive long, so unset values read 0, never null.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public String realmGet$narration();
    public void realmSet$narration(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public EntryLocation realmGet$entryLocation();
    public void realmSet$entryLocation(EntryLocation value);
    public long realmGet$serverUpdatedAt();
    public void realmSet$serverUpdatedAt(long value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$tallyUpdatedAt();
    public void realmSet$tallyUpdatedAt(long value);
    public String realmGet$tallyErrorMessage();
    public void realmSet$tallyErrorMessage(String value);
    public String realmGet$tallyMasterId();
    public void realmSet$tallyMasterId(String value);
    public String realmGet$customType();
    public void realmSet$customType(String value);
    /**
     * Primitive boolean, so it reads false until set. This voucher contract declares no isDeleted
     * pair, unlike the invoice and ledger contracts.
     */
    public boolean realmGet$isOptional();
    public void realmSet$isOptional(boolean value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    /**
     * The voucher's lines live only in this list; the setter replaces all of them at once, so
     * adding one line means getting the list and changing it.
     */
    public RealmList<JournalAccountEntry> realmGet$parties();
    public void realmSet$parties(RealmList<JournalAccountEntry> value);
}

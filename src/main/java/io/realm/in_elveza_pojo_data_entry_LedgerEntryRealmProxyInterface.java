/*
 * Declares paired accessors for a ledger (party account) record: identity and user details; GSTIN,
 * VAT TIN, CST and PAN numbers; name and parent group; credit limit, limit type and period;
 * billwise and price-level settings; Tally sync fields and status. A single linked
 * ContactEntryDetails object holds the contact data.
 */
package io.realm;

import in.elveza.pojo.data_entry.ContactEntryDetails;

public interface in_elveza_pojo_data_entry_LedgerEntryRealmProxyInterface {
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
    /**
     * Each tax registration number is a separate nullable String, so a ledger may hold any mix of
     * them.
     */
    public String realmGet$gstIn();
    public void realmSet$gstIn(String value);
    public String realmGet$vatTinNumber();
    public void realmSet$vatTinNumber(String value);
    public String realmGet$cstNumber();
    public void realmSet$cstNumber(String value);
    public String realmGet$panNumber();
    public void realmSet$panNumber(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$parentGroup();
    public void realmSet$parentGroup(String value);
    /**
     * The limit is a double that reads 0.0 when unset, and its meaning depends on the separate
     * creditLimitType string.
     */
    public double realmGet$creditLimit();
    public void realmSet$creditLimit(double value);
    public String realmGet$creditLimitType();
    public void realmSet$creditLimitType(String value);
    /**
     * The credit period is a primitive long with no unit in this contract; it reads 0 when unset.
     */
    public long realmGet$creditPeriod();
    public void realmSet$creditPeriod(long value);
    /**
     * Primitive boolean, reading false until set, the same as isDeleted below.
     */
    public boolean realmGet$isBillwiseOn();
    public void realmSet$isBillwiseOn(boolean value);
    public String realmGet$priceLevel();
    public void realmSet$priceLevel(String value);
    public String realmGet$tallyMasterId();
    public void realmSet$tallyMasterId(String value);
    public long realmGet$serverUpdatedAt();
    public void realmSet$serverUpdatedAt(long value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public String realmGet$tallyErrorMessage();
    public void realmSet$tallyErrorMessage(String value);
    public long realmGet$tallyUpdatedAt();
    public void realmSet$tallyUpdatedAt(long value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * Single link that is null when no contact details are attached; the setter replaces the whole
     * linked object.
     */
    public ContactEntryDetails realmGet$contactDetails();
    public void realmSet$contactDetails(ContactEntryDetails value);
}

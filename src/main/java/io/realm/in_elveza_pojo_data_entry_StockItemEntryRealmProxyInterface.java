/*
 * Declares a realmGet$/realmSet$ accessor pair for each persisted field of a stock item entry, so
 * code can read and write these fields through this one type. The fields mix strings, booleans,
 * doubles and longs with three lists whose element type is StandardRateEntry, imported from a
 * package separate from this entry type.
 */
package io.realm;

import in.elveza.pojo.realm.StandardRateEntry;

public interface in_elveza_pojo_data_entry_StockItemEntryRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$parentGroup();
    public void realmSet$parentGroup(String value);
    public String realmGet$hsnCode();
    public void realmSet$hsnCode(String value);
    /**
     * Booleans, doubles and longs are primitives and cannot hold null, unlike the String and list
     * accessors.
     */
    public boolean realmGet$gstApplicable();
    public void realmSet$gstApplicable(boolean value);
    public double realmGet$cgst();
    public void realmSet$cgst(double value);
    public double realmGet$sgst();
    public void realmSet$sgst(double value);
    public double realmGet$igst();
    public void realmSet$igst(double value);
    public double realmGet$cess();
    public void realmSet$cess(double value);
    public double realmGet$cessOnRate();
    public void realmSet$cessOnRate(double value);
    /**
     * standardPriceList, standardCostList and mrpDetails all share the element type
     * StandardRateEntry, so a change to that type affects all three lists.
     */
    public RealmList<StandardRateEntry> realmGet$standardPriceList();
    public void realmSet$standardPriceList(RealmList<StandardRateEntry> value);
    public RealmList<StandardRateEntry> realmGet$standardCostList();
    public void realmSet$standardCostList(RealmList<StandardRateEntry> value);
    public RealmList<StandardRateEntry> realmGet$mrpDetails();
    public void realmSet$mrpDetails(RealmList<StandardRateEntry> value);
    public String realmGet$companyId();
    public void realmSet$companyId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userEmail();
    public void realmSet$userEmail(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public long realmGet$serverUpdatedAt();
    public void realmSet$serverUpdatedAt(long value);
    public String realmGet$tallyErrorMessage();
    public void realmSet$tallyErrorMessage(String value);
    public long realmGet$tallyUpdatedAt();
    public void realmSet$tallyUpdatedAt(long value);
    public String realmGet$tallyMasterId();
    public void realmSet$tallyMasterId(String value);
}

/*
 * Declares paired get/set accessors for one invoice or journal line item: item identity and HSN
 * code, quantities in a main unit and a sub unit, rates and amounts with and without tax, and
 * discount, godown, batch and taxability text. Two RealmLists carry the item's tax entries and its
 * rate details.
 */
package io.realm;

import in.elveza.pojo.data_entry.RateDetailEntry;
import in.elveza.pojo.realm.TaxEntry;

public interface in_elveza_pojo_data_entry_ItemEntryRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
    public String realmGet$hsnCode();
    public void realmSet$hsnCode(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$itemDesc();
    public void realmSet$itemDesc(String value);
    /**
     * Quantities, rates and amounts are primitive doubles, so they read 0.0 when unset and carry
     * binary rounding.
     */
    public double realmGet$accQuantity();
    public void realmSet$accQuantity(double value);
    public double realmGet$amountWithTax();
    public void realmSet$amountWithTax(double value);
    /**
     * The rate unit is kept apart from unit and subUnit, so a rate may be quoted in a different
     * unit from the one the quantity is counted in.
     */
    public String realmGet$rateUnit();
    public void realmSet$rateUnit(String value);
    public double realmGet$invQuantity();
    public void realmSet$invQuantity(double value);
    public double realmGet$invSubQuantity();
    public void realmSet$invSubQuantity(double value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$subUnit();
    public void realmSet$subUnit(String value);
    public double realmGet$rateWithTax();
    public void realmSet$rateWithTax(double value);
    public double realmGet$rate();
    public void realmSet$rate(double value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    /**
     * The discount is a String, not a number, so any arithmetic on it must parse it first and
     * decide what to do with empty or unreadable text.
     */
    public String realmGet$discount();
    public void realmSet$discount(String value);
    public String realmGet$godownName();
    public void realmSet$godownName(String value);
    public String realmGet$batchName();
    public void realmSet$batchName(String value);
    public String realmGet$taxability();
    public void realmSet$taxability(String value);
    /**
     * Each item owns its own list of TaxEntry rows, and the setter replaces the whole list.
     */
    public RealmList<TaxEntry> realmGet$taxes();
    public void realmSet$taxes(RealmList<TaxEntry> value);
    public RealmList<RateDetailEntry> realmGet$rateDetails();
    public void realmSet$rateDetails(RealmList<RateDetailEntry> value);
}

/*
 * Declares realmGet$ and realmSet$ pairs for a charge entry: GST, excise and HSN classification
 * strings, a double tax amount, and two RealmLists of RateDetailEntry and TaxEntry items.
 */
package io.realm;

import in.elveza.pojo.data_entry.RateDetailEntry;
import in.elveza.pojo.realm.TaxEntry;

public interface in_elveza_pojo_realm_ChargeEntryRealmProxyInterface {
    public String realmGet$appropriateFor();
    public String realmGet$exciseAllocType();
    public String realmGet$gstAppropriateTo();
    public String realmGet$gstTypeOfSupply();
    public String realmGet$hsnCode();
    /**
     * The elements come from the data_entry package, while the taxes list uses TaxEntry from the
     * realm package. The two lists are typed independently.
     */
    public RealmList<RateDetailEntry> realmGet$rateDetails();
    public double realmGet$taxAmount();
    public String realmGet$taxability();
    public RealmList<TaxEntry> realmGet$taxes();
    public String realmGet$type();
    public void realmSet$appropriateFor(String value);
    public void realmSet$exciseAllocType(String value);
    public void realmSet$gstAppropriateTo(String value);
    public void realmSet$gstTypeOfSupply(String value);
    public void realmSet$hsnCode(String value);
    public void realmSet$rateDetails(RealmList<RateDetailEntry> value);
    public void realmSet$taxAmount(double value);
    public void realmSet$taxability(String value);
    public void realmSet$taxes(RealmList<TaxEntry> value);
    public void realmSet$type(String value);
}

/*
 * Declares getter and setter pairs through which Realm reaches a charge's fields: the identifiers
 * id and noiseLessId, amount and tax as doubles, GST and excise classification strings, and two
 * lists.
 */
package io.realm;

import in.elveza.pojo.realm.RateDetail;

public interface in_elveza_pojo_realm_ChargeRealmProxyInterface {
    public double realmGet$amount();
    public String realmGet$appropriateFor();
    /**
     * Holds plain String elements directly, unlike the consignee contract, which wraps its list
     * strings in StringItem.
     */
    public RealmList<String> realmGet$descList();
    public String realmGet$description();
    public String realmGet$exciseAllocType();
    public String realmGet$gstAppropriateTo();
    public String realmGet$gstTypeOfSupply();
    public String realmGet$hsnCode();
    public String realmGet$id();
    public String realmGet$noiseLessId();
    /**
     * Uses RateDetail, whereas the charge-entry contract types its rateDetails list as
     * RateDetailEntry. The two list types are not interchangeable.
     */
    public RealmList<RateDetail> realmGet$rateDetails();
    public double realmGet$tax();
    public void realmSet$amount(double value);
    public void realmSet$appropriateFor(String value);
    public void realmSet$descList(RealmList<String> value);
    public void realmSet$description(String value);
    public void realmSet$exciseAllocType(String value);
    public void realmSet$gstAppropriateTo(String value);
    public void realmSet$gstTypeOfSupply(String value);
    public void realmSet$hsnCode(String value);
    public void realmSet$id(String value);
    public void realmSet$noiseLessId(String value);
    public void realmSet$rateDetails(RealmList<RateDetail> value);
    public void realmSet$tax(double value);
}

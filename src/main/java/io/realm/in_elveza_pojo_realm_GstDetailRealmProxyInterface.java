/*
 * Declares a getter and a setter for each persisted field of a GST detail record, implemented by a
 * managed proxy that reads and writes its row.
 */
package io.realm;

import in.elveza.pojo.realm.StateWiseDetail;

public interface in_elveza_pojo_realm_GstDetailRealmProxyInterface {
    public String realmGet$hsn();
    public void realmSet$hsn(String value);
    public String realmGet$hsnCode();
    public void realmSet$hsnCode(String value);
    public String realmGet$hsnMasterName();
    public void realmSet$hsnMasterName(String value);
    public String realmGet$taxability();
    public void realmSet$taxability(String value);
    public String realmGet$calculationType();
    public void realmSet$calculationType(String value);
    public long realmGet$applicableFrom();
    public void realmSet$applicableFrom(long value);
    public boolean realmGet$isNonGstGoods();
    public void realmSet$isNonGstGoods(boolean value);
    public String realmGet$sourceOfGstDetails();
    public void realmSet$sourceOfGstDetails(String value);
    /**
     * stateWiseDetails links to a list of StateWiseDetail objects, so one record can carry any
     * number of them. applicableFrom is a long and isNonGstGoods is a boolean flag.
     */
    public RealmList<StateWiseDetail> realmGet$stateWiseDetails();
    public void realmSet$stateWiseDetails(RealmList<StateWiseDetail> value);
}

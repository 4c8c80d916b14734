/*
 * Declares a getter and a setter for each of the eleven persisted fields of a godown record, which
 * a managed proxy implements to read and write them through its row. Most fields are strings, and
 * isDeleted is a boolean flag.
 */
package io.realm;

import in.elveza.pojo.realm.StringItem;

public interface in_elveza_pojo_realm_GodownRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$parent();
    public void realmSet$parent(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$exciseRegNo();
    public void realmSet$exciseRegNo(String value);
    public String realmGet$exciseDivisionCode();
    public void realmSet$exciseDivisionCode(String value);
    public String realmGet$exciseRangeCode();
    public void realmSet$exciseRangeCode(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    /**
     * address is a RealmList of StringItem objects, so it holds any number of string entries as
     * linked items rather than a single string.
     */
    public RealmList<StringItem> realmGet$address();
    public void realmSet$address(RealmList<StringItem> value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
    public String realmGet$pinCode();
    public void realmSet$pinCode(String value);
}

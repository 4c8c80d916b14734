/*
 * Declares realmGet$ and realmSet$ pairs for a consignee's party details: name, state, pincode,
 * GST and CST numbers as Strings, plus address lines and VAT numbers as RealmLists of StringItem
 * rather than of String.
 */
package io.realm;

import in.elveza.pojo.realm.StringItem;

public interface in_elveza_pojo_realm_ConsigneeDetailRealmProxyInterface {
    public RealmList<StringItem> realmGet$addressList();
    public String realmGet$cstNo();
    public String realmGet$gstNo();
    public String realmGet$partyName();
    public String realmGet$pincode();
    public String realmGet$stateName();
    public RealmList<StringItem> realmGet$vatNoList();
    public void realmSet$addressList(RealmList<StringItem> value);
    public void realmSet$cstNo(String value);
    public void realmSet$gstNo(String value);
    public void realmSet$partyName(String value);
    public void realmSet$pincode(String value);
    public void realmSet$stateName(String value);
    public void realmSet$vatNoList(RealmList<StringItem> value);
}

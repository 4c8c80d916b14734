/*
 * Declares the Realm accessor pairs for an outstanding record: five String fields and a bills list
 * of linked Bill records, each with a matching realmGet$ and realmSet$.
 */
package io.realm;

import in.elveza.pojo.realm.Bill;

public interface in_elveza_pojo_realm_OutstandingRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$noiseLessPartyId();
    public String realmGet$partyId();
    public String realmGet$type();
    public String realmGet$parentGroup();
    public RealmList<Bill> realmGet$bills();
    public void realmSet$id(String value);
    public void realmSet$noiseLessPartyId(String value);
    public void realmSet$partyId(String value);
    public void realmSet$type(String value);
    public void realmSet$parentGroup(String value);
    public void realmSet$bills(RealmList<Bill> value);
}

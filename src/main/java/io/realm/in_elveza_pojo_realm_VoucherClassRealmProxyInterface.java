/*
 * Declares accessors for a VoucherClass: a String name, a single AccountLedger link, and three
 * RealmLists, one of AdditionalLedger and two of StringItem.
 */
package io.realm;

import in.elveza.pojo.realm.AccountLedger;
import in.elveza.pojo.realm.AdditionalLedger;
import in.elveza.pojo.realm.StringItem;

public interface in_elveza_pojo_realm_VoucherClassRealmProxyInterface {

    public String realmGet$name();
    public void realmSet$name(String $value);
    /**
     * defaultAccountLedger links one AccountLedger object rather than a list.
     */
    public AccountLedger realmGet$defaultAccountLedger();
    public void realmSet$defaultAccountLedger(AccountLedger $value);
    public RealmList<AdditionalLedger> realmGet$additionalLedgerList();
    public void realmSet$additionalLedgerList(RealmList<AdditionalLedger> $value);
    public RealmList<StringItem> realmGet$includeGroupList();
    public void realmSet$includeGroupList(RealmList<StringItem> $value);
    public RealmList<StringItem> realmGet$excludeGroupList();
    public void realmSet$excludeGroupList(RealmList<StringItem> $value);
}

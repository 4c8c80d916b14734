/*
 * Declares a getter and a setter for each persisted field of a group record, implemented by a
 * managed proxy that reads and writes its row. tags is a list of StringItem entries, and updatedAt
 * is held as a long.
 */
package io.realm;

import in.elveza.pojo.realm.StringItem;

public interface in_elveza_pojo_realm_GroupRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$parentGroup();
    public void realmSet$parentGroup(String value);
    public String realmGet$reservedName();
    public void realmSet$reservedName(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public RealmList<StringItem> realmGet$tags();
    public void realmSet$tags(RealmList<StringItem> value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
}

package io.realm;

import in.elveza.pojo.realm.PriceLevel;

/**
 * Accessor pairs for the persisted fields of Price. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_PriceRealmProxyInterface {
    public String realmGet$priceLevel();
    public void realmSet$priceLevel(String value);
    public long realmGet$applicableFrom();
    public void realmSet$applicableFrom(long value);
    public RealmList<PriceLevel> realmGet$priceLevelList();
    public void realmSet$priceLevelList(RealmList<PriceLevel> value);
}

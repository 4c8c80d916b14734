/*
 * Declares the realmGet$/realmSet$ accessor pairs for the three boolean OrderSettings flags,
 * matching those that in_elveza_pojo_realm_OrderSettingsRealmProxy overrides to read and write its
 * row.
 */
package io.realm;

public interface in_elveza_pojo_realm_OrderSettingsRealmProxyInterface {
    public boolean realmGet$orderNo();
    public boolean realmGet$itemEntryWithoutTaxForOrder();
    public boolean realmGet$allowZeroValueCreation();
    public void realmSet$orderNo(boolean value);
    public void realmSet$itemEntryWithoutTaxForOrder(boolean value);
    public void realmSet$allowZeroValueCreation(boolean value);
}

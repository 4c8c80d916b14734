/*
 * Declares the getter and setter pairs for the three boolean settings; createDetachedCopy casts
 * objects to this type to copy the values across.
 */
package io.realm;

public interface in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxyInterface {
    public boolean realmGet$addBatch();
    public void realmSet$addBatch(boolean value);
    public boolean realmGet$itemEntryWithoutTaxForInventoryVoucher();
    public void realmSet$itemEntryWithoutTaxForInventoryVoucher(boolean value);
    public boolean realmGet$allowZeroValueCreation();
    public void realmSet$allowZeroValueCreation(boolean value);
}

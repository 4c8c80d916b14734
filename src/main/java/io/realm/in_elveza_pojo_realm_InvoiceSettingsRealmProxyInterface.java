package io.realm;

/**
 * Accessor pairs for the persisted fields of InvoiceSettings. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_InvoiceSettingsRealmProxyInterface {
    public boolean realmGet$addBatch();
    public void realmSet$addBatch(boolean value);
    public boolean realmGet$itemEntryWithoutTaxForInvoice();
    public void realmSet$itemEntryWithoutTaxForInvoice(boolean value);
    public boolean realmGet$allowZeroValueCreation();
    public void realmSet$allowZeroValueCreation(boolean value);
}

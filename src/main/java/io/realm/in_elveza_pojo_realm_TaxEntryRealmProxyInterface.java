package io.realm;

/**
 * Accessor pairs for the persisted fields of TaxEntry. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_TaxEntryRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public double realmGet$taxRate();
    public void realmSet$taxRate(double value);
    public double realmGet$taxAmount();
    public void realmSet$taxAmount(double value);
    public String realmGet$taxLedger();
    public void realmSet$taxLedger(String value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
}

package io.realm;

/**
 * Accessor pairs for the persisted fields of HsnDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_HsnDetailRealmProxyInterface {
    public String realmGet$hsnCode();
    public void realmSet$hsnCode(String value);
    public String realmGet$hsn();
    public void realmSet$hsn(String value);
    public long realmGet$applicableFrom();
    public void realmSet$applicableFrom(long value);
    public String realmGet$sourceOfHsnDetails();
    public void realmSet$sourceOfHsnDetails(String value);
    public String realmGet$hsnClassificationName();
    public void realmSet$hsnClassificationName(String value);
}

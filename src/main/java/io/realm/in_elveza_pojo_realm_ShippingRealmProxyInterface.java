package io.realm;

/**
 * Accessor pairs for the persisted fields of Shipping. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_ShippingRealmProxyInterface {
    public String realmGet$finalDestination();
    public void realmSet$finalDestination(String value);
    public String realmGet$shipDocumentNo();
    public void realmSet$shipDocumentNo(String value);
    public String realmGet$shippedBy();
    public void realmSet$shippedBy(String value);
}

package io.realm;

/**
 * Accessor pairs for the persisted fields of ProductDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_ProductDetailRealmProxyInterface {
    public String realmGet$planId();
    public void realmSet$planId(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public int realmGet$deviceCount();
    public void realmSet$deviceCount(int value);
}

package io.realm;

/**
 * Accessor pairs for the persisted fields of PriceLevel. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_PriceLevelRealmProxyInterface {
    public double realmGet$discount();
    public void realmSet$discount(double value);
    public double realmGet$endingAt();
    public void realmSet$endingAt(double value);
    public double realmGet$rate();
    public void realmSet$rate(double value);
    public double realmGet$startingFrom();
    public void realmSet$startingFrom(double value);
}

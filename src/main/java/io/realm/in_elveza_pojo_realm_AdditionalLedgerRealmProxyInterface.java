/*
 * Declares getter and setter pairs for the six persisted AdditionalLedger fields, with the same
 * signatures as the proxy methods above: three nullable strings, and roundLimit, overrideDefault
 * and removeZeroEntries as primitives that always hold a value.
 */
package io.realm;

public interface in_elveza_pojo_realm_AdditionalLedgerRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$methodType();
    public void realmSet$methodType(String value);
    public String realmGet$roundType();
    public void realmSet$roundType(String value);
    public double realmGet$roundLimit();
    public void realmSet$roundLimit(double value);
    public boolean realmGet$overrideDefault();
    public void realmSet$overrideDefault(boolean value);
    public boolean realmGet$removeZeroEntries();
    public void realmSet$removeZeroEntries(boolean value);
}

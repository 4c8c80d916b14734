package io.realm;

/**
 * Accessor pairs for the persisted fields of StandardRateEntry. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_StandardRateEntryRealmProxyInterface {
    public long realmGet$date();
    public void realmSet$date(long value);
    public double realmGet$rate();
    public void realmSet$rate(double value);
    public String realmGet$rateUnit();
    public void realmSet$rateUnit(String value);
}

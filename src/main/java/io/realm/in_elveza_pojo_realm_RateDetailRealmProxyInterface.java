package io.realm;

/**
 * Accessor pairs for the persisted fields of RateDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_RateDetailRealmProxyInterface {
    public String realmGet$gstRateDutyHead();
    public void realmSet$gstRateDutyHead(String value);
    public String realmGet$gstRateValuationType();
    public void realmSet$gstRateValuationType(String value);
    public double realmGet$gstRate();
    public void realmSet$gstRate(double value);
}

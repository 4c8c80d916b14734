/*
 * Declares the accessor pairs that a RateDetailEntry exposes, so Realm helpers can read and write
 * its three fields through one type.
 */
package io.realm;

public interface in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface {
    public String realmGet$gstRateDutyHead();
    public void realmSet$gstRateDutyHead(String value);
    public String realmGet$gstRateValuationType();
    public void realmSet$gstRateValuationType(String value);
    public double realmGet$gstRate();
    public void realmSet$gstRate(double value);
}

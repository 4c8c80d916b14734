/*
 * Declares a getter and a setter for each of the nine persisted fields of a transport detail
 * record, so a managed proxy can read and write them through its database row. documentDate is a
 * long, distance an int, and distanceInString keeps a separate text form.
 */
package io.realm;

public interface in_elveza_pojo_realm_EwayTransportDetailRealmProxyInterface {
    public String realmGet$transporterMode();
    public void realmSet$transporterMode(String value);
    public String realmGet$transporterName();
    public void realmSet$transporterName(String value);
    public String realmGet$transporterId();
    public void realmSet$transporterId(String value);
    public String realmGet$vehicleNumber();
    public void realmSet$vehicleNumber(String value);
    public String realmGet$vehicleType();
    public void realmSet$vehicleType(String value);
    public String realmGet$documentNumber();
    public void realmSet$documentNumber(String value);
    public long realmGet$documentDate();
    public void realmSet$documentDate(long value);
    public String realmGet$distanceInString();
    public void realmSet$distanceInString(String value);
    public int realmGet$distance();
    public void realmSet$distance(int value);
}

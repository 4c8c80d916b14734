/*
 * Declares getter and setter pairs for a batch record. It has batchName and godownName as strings,
 * manufactureDate and expiryDate as longs, and opening and closing stock, sub-stock, rate and
 * amount as doubles. No accessor returns another model object, and only the two String fields can
 * hold null.
 */
package io.realm;

public interface in_elveza_pojo_realm_BatchRealmProxyInterface {
    public String realmGet$batchName();
    public void realmSet$batchName(String value);
    public long realmGet$manufactureDate();
    public void realmSet$manufactureDate(long value);
    public long realmGet$expiryDate();
    public void realmSet$expiryDate(long value);
    public double realmGet$openingStock();
    public void realmSet$openingStock(double value);
    public double realmGet$subOpeningStock();
    public void realmSet$subOpeningStock(double value);
    public double realmGet$openingRate();
    public void realmSet$openingRate(double value);
    public double realmGet$openingAmount();
    public void realmSet$openingAmount(double value);
    public String realmGet$godownName();
    public void realmSet$godownName(String value);
    public double realmGet$closingStock();
    public void realmSet$closingStock(double value);
    public double realmGet$subClosingStock();
    public void realmSet$subClosingStock(double value);
    public double realmGet$closingRate();
    public void realmSet$closingRate(double value);
    public double realmGet$closingAmount();
    public void realmSet$closingAmount(double value);
}

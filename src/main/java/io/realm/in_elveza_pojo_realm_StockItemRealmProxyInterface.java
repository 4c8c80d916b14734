/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stock item: text fields for id, name,
 * category, unit and parent group, an int opening stock, a double opening rate and amount, a long
 * updatedAt and an isDeleted flag.
 */
package io.realm;

public interface in_elveza_pojo_realm_StockItemRealmProxyInterface {

    String realmGet$_id();

    void realmSet$_id(String val);

    String realmGet$name();

    void realmSet$name(String val);

    String realmGet$category();

    void realmSet$category(String val);

    String realmGet$unit();

    void realmSet$unit(String val);

    String realmGet$parentGroup();

    void realmSet$parentGroup(String val);

    int realmGet$openingStock();

    void realmSet$openingStock(int val);

    double realmGet$openingRate();

    void realmSet$openingRate(double val);

    double realmGet$openingAmount();

    void realmSet$openingAmount(double val);

    long realmGet$updatedAt();

    void realmSet$updatedAt(long val);

    boolean realmGet$isDeleted();

    void realmSet$isDeleted(boolean val);
}

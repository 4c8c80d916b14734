package io.realm;

/**
 * Accessor pairs for the persisted fields of VatDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_VatDetailRealmProxyInterface {
    public String realmGet$taxType();
    public void realmSet$taxType(String value);
    public long realmGet$applicableFrom();
    public void realmSet$applicableFrom(long value);
    public double realmGet$vatRate();
    public void realmSet$vatRate(double value);
}

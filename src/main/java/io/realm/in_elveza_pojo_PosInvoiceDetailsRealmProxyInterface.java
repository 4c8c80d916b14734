package io.realm;

/**
 * Accessor pairs for the persisted fields of PosInvoiceDetails. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_PosInvoiceDetailsRealmProxyInterface {
    public String realmGet$paymentType();
    public void realmSet$paymentType(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$noiseLessName();
    public void realmSet$noiseLessName(String value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
}

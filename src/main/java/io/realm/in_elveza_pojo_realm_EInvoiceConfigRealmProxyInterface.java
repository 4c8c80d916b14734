/*
 * Declares six getter/setter pairs for the EInvoiceConfig model, all scalar: two booleans, two
 * longs, one int and one String. None returns a list or a linked object.
 */
package io.realm;

/**
 * Accessor pairs for the persisted fields of EInvoiceConfig. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_EInvoiceConfigRealmProxyInterface {
    public boolean realmGet$eInvoiceApplicable();
    public void realmSet$eInvoiceApplicable(boolean value);
    public long realmGet$eInvoiceApplicableFrom();
    public void realmSet$eInvoiceApplicableFrom(long value);
    public String realmGet$eInvoiceBillPlace();
    public void realmSet$eInvoiceBillPlace(String value);
    /**
     * eInvoiceDefaultPeriod is the only int; the two date-like values above and below it are
     * longs.
     */
    public int realmGet$eInvoiceDefaultPeriod();
    public void realmSet$eInvoiceDefaultPeriod(int value);
    public long realmGet$dateOfSync();
    public void realmSet$dateOfSync(long value);
    public boolean realmGet$sendEWayBillWithEInvoice();
    public void realmSet$sendEWayBillWithEInvoice(boolean value);
}

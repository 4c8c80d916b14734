package io.realm;

/**
 * Accessor pairs for the persisted fields of EInvoiceDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_EInvoiceDetailRealmProxyInterface {
    public String realmGet$irn();
    public void realmSet$irn(String value);
    public String realmGet$ackNo();
    public void realmSet$ackNo(String value);
    public long realmGet$ackDate();
    public void realmSet$ackDate(long value);
    public String realmGet$qrCode();
    public void realmSet$qrCode(String value);
    public boolean realmGet$isCancelled();
    public void realmSet$isCancelled(boolean value);
}

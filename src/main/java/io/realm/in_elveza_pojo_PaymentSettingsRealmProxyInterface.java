package io.realm;

/**
 * Accessor pairs for the persisted fields of PaymentSettings. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_PaymentSettingsRealmProxyInterface {
    public boolean realmGet$salesAgentCollectionQr();
    public void realmSet$salesAgentCollectionQr(boolean value);
    public boolean realmGet$adminOptedMerchantPayment();
    public void realmSet$adminOptedMerchantPayment(boolean value);
    public boolean realmGet$isPrimaryBankAccountAdded();
    public void realmSet$isPrimaryBankAccountAdded(boolean value);
    public boolean realmGet$sharePaymentLink();
    public void realmSet$sharePaymentLink(boolean value);
}

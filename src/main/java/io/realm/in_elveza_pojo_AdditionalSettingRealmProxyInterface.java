package io.realm;

/**
 * Accessor pairs for the persisted fields of AdditionalSetting. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_AdditionalSettingRealmProxyInterface {
    public double realmGet$baseAmount();
    public void realmSet$baseAmount(double value);
    public int realmGet$sendBillAfterlastPaymentReceived();
    public void realmSet$sendBillAfterlastPaymentReceived(int value);
}

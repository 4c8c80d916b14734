package io.realm;

/**
 * Accessor pairs for the persisted fields of PosDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_data_entry_PosDetailRealmProxyInterface {
    public String realmGet$posPaymentType();
    public void realmSet$posPaymentType(String value);
    public String realmGet$ledgerName();
    public void realmSet$ledgerName(String value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public String realmGet$cardNo();
    public void realmSet$cardNo(String value);
    public String realmGet$chequeNo();
    public void realmSet$chequeNo(String value);
    public String realmGet$partyBankName();
    public void realmSet$partyBankName(String value);
}

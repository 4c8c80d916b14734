package io.realm;

/**
 * Accessor pairs for the persisted fields of BankAllocation. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_data_entry_BankAllocationRealmProxyInterface {
    public String realmGet$bankName();
    public void realmSet$bankName(String value);
    public String realmGet$accountNumber();
    public void realmSet$accountNumber(String value);
    public String realmGet$ifscode();
    public void realmSet$ifscode(String value);
    public String realmGet$instrumentNumber();
    public void realmSet$instrumentNumber(String value);
    public long realmGet$instrumentDate();
    public void realmSet$instrumentDate(long value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
}

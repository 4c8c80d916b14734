package io.realm;

/**
 * Accessor pairs for the persisted fields of BillEntry. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_data_entry_BillEntryRealmProxyInterface {
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$billType();
    public void realmSet$billType(String value);
    public long realmGet$dueDate();
    public void realmSet$dueDate(long value);
    public String realmGet$creditPeriod();
    public void realmSet$creditPeriod(String value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
}

package io.realm;

/**
 * Accessor pairs for the persisted fields of DebtorsCreditors. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_DebtorsCreditorsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
    public long realmGet$dueDate();
    public void realmSet$dueDate(long value);
    public double realmGet$total();
    public void realmSet$total(double value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}

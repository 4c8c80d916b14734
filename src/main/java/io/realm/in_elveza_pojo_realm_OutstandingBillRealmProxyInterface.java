/*
 * Declares the accessor pairs for an outstanding-bill record in Realm. Each field has a realmGet$
 * reader and a realmSet$ writer of the same type: identifiers and labels are String, date and
 * dueDate are long, amount is double and isPaid is boolean.
 */
package io.realm;

public interface in_elveza_pojo_realm_OutstandingBillRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$refId();
    public String realmGet$partyId();
    public String realmGet$refNo();
    public long realmGet$date();
    public String realmGet$desc();
    public double realmGet$amount();
    public boolean realmGet$isPaid();
    public long realmGet$dueDate();
    public String realmGet$type();
    public String realmGet$parentGroup();
    public String realmGet$customId();
    public String realmGet$customType();
    /**
     * Setters follow the getters' order and value types one for one, so a new field needs an entry
     * in both groups.
     */
    public void realmSet$id(String value);
    public void realmSet$refId(String value);
    public void realmSet$partyId(String value);
    public void realmSet$refNo(String value);
    public void realmSet$date(long value);
    public void realmSet$desc(String value);
    public void realmSet$amount(double value);
    public void realmSet$isPaid(boolean value);
    public void realmSet$dueDate(long value);
    public void realmSet$type(String value);
    public void realmSet$parentGroup(String value);
    public void realmSet$customId(String value);
    public void realmSet$customType(String value);
}

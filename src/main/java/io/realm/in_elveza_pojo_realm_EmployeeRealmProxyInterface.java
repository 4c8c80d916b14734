package io.realm;

import in.elveza.pojo.realm.PayHead;

/**
 * Accessor pairs for the persisted fields of Employee. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_EmployeeRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public RealmList<PayHead> realmGet$payHeads();
    public void realmSet$payHeads(RealmList<PayHead> value);
}

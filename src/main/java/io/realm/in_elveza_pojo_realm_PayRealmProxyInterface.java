/*
 * Declares get/set pairs for a Pay's name and its RealmList of Employee links.
 */
package io.realm;

import in.elveza.pojo.realm.Employee;

public interface in_elveza_pojo_realm_PayRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<Employee> realmGet$employees();
    public void realmSet$employees(RealmList<Employee> value);
}

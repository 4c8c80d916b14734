/*
 * Declares eight getter/setter pairs for the CostCentre model: three booleans and five Strings.
 * There are no lists or links to other models, so each accessor moves one scalar value.
 */
package io.realm;

/**
 * Accessor pairs for the persisted fields of CostCentre. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_CostCentreRealmProxyInterface {
    public boolean realmGet$forPayroll();
    public void realmSet$forPayroll(boolean value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * parent is typed as a String, not as a CostCentre reference.
     */
    public String realmGet$parent();
    public void realmSet$parent(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public boolean realmGet$isEmployeeGroup();
    public void realmSet$isEmployeeGroup(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}

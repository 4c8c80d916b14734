package io.realm;

/**
 * Accessor pairs for the persisted fields of Tags. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_TagsRealmProxyInterface {
    public String realmGet$cancelled();
    public void realmSet$cancelled(String value);
    public String realmGet$cashflow();
    public void realmSet$cashflow(String value);
    public String realmGet$discount();
    public void realmSet$discount(String value);
    public String realmGet$invoice();
    public void realmSet$invoice(String value);
}

/*
 * Declares the realmGet$/realmSet$ pair for the single string field val.
 */
package io.realm;

public interface in_elveza_pojo_realm_StringItemRealmProxyInterface {

    String realmGet$val();

    void realmSet$val(String val);
}

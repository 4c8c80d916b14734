package io.realm;

/**
 * Accessor pairs for the persisted fields of Event. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_EventRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
}

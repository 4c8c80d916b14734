package io.realm;

/**
 * Accessor pairs for the persisted fields of DeliveryNoteDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_DeliveryNoteDetailRealmProxyInterface {
    public String realmGet$number();
    public void realmSet$number(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
}

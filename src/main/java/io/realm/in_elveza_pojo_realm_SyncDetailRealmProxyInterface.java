package io.realm;

/**
 * Accessor pairs for the persisted fields of SyncDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_SyncDetailRealmProxyInterface {
    public long realmGet$lastSyncTime();
    public void realmSet$lastSyncTime(long value);
    public String realmGet$statusCode();
    public void realmSet$statusCode(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public boolean realmGet$isMultiComputerSetup();
    public void realmSet$isMultiComputerSetup(boolean value);
}

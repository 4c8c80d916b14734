package io.realm;

/**
 * Accessor pairs for the persisted fields of WhatsAppSetting. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_WhatsAppSettingRealmProxyInterface {
    public boolean realmGet$isDefaultNumber();
    public void realmSet$isDefaultNumber(boolean value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$dialCode();
    public void realmSet$dialCode(String value);
    public boolean realmGet$sendOnlyDueBills();
    public void realmSet$sendOnlyDueBills(boolean value);
}

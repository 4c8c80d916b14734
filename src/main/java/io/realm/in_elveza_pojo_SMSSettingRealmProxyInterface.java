package io.realm;

/**
 * Accessor pairs for the persisted fields of SMSSetting. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_SMSSettingRealmProxyInterface {
    public String realmGet$reminderMessage();
    public void realmSet$reminderMessage(String value);
    public boolean realmGet$sendOnlyDueBills();
    public void realmSet$sendOnlyDueBills(boolean value);
    public boolean realmGet$sendBankDetails();
    public void realmSet$sendBankDetails(boolean value);
    public String realmGet$templateId();
    public void realmSet$templateId(String value);
}

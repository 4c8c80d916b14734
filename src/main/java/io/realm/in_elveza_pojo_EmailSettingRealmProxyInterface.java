/*
 * Declares seven getter/setter pairs for the EmailSetting model. The pairs hold no state and need
 * no call order. Each pair only fixes the Java type that the implementing class reads and writes.
 */
package io.realm;

/**
 * Accessor pairs for the persisted fields of EmailSetting. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_EmailSettingRealmProxyInterface {
    public String realmGet$reminderMessage();
    public void realmSet$reminderMessage(String value);
    public boolean realmGet$sendOnlyDueBills();
    public void realmSet$sendOnlyDueBills(boolean value);
    public boolean realmGet$sendBankDetails();
    public void realmSet$sendBankDetails(boolean value);
    public String realmGet$salutation();
    public void realmSet$salutation(String value);
    public String realmGet$regards();
    public void realmSet$regards(String value);
    public String realmGet$replyToEmail();
    public void realmSet$replyToEmail(String value);
    /**
     * shareColumns is the only collection here, a RealmList of plain Strings rather than of model
     * objects.
     */
    public RealmList<String> realmGet$shareColumns();
    public void realmSet$shareColumns(RealmList<String> value);
}

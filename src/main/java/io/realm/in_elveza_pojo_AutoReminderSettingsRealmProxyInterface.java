/*
 * Declares getter and setter pairs for the seven persisted fields of the auto-reminder settings
 * model: a long time value, an enabled flag, and five linked settings objects for bank details,
 * additional settings, SMS, email and WhatsApp. Each pair reads and writes one field.
 */
package io.realm;

import in.elveza.pojo.AdditionalSetting;
import in.elveza.pojo.BankDetails;
import in.elveza.pojo.EmailSetting;
import in.elveza.pojo.SMSSetting;
import in.elveza.pojo.WhatsAppSetting;

/**
 * Accessor pairs for the persisted fields of AutoReminderSettings. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_AutoReminderSettingsRealmProxyInterface {
    public long realmGet$time();
    public void realmSet$time(long value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    /**
     * From here on, each pair carries a related model object instead of a primitive value.
     */
    public BankDetails realmGet$bankDetails();
    public void realmSet$bankDetails(BankDetails value);
    public AdditionalSetting realmGet$additionalSetting();
    public void realmSet$additionalSetting(AdditionalSetting value);
    public SMSSetting realmGet$smsSetting();
    public void realmSet$smsSetting(SMSSetting value);
    public EmailSetting realmGet$emailSetting();
    public void realmSet$emailSetting(EmailSetting value);
    public WhatsAppSetting realmGet$whatsAppSetting();
    public void realmSet$whatsAppSetting(WhatsAppSetting value);
}

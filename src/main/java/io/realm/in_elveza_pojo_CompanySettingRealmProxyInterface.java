/*
 * Declares getter and setter pairs for a company's settings record: boolean switches, String
 * fields for the item rate setting and the logo and signature URLs, and links to
 * AutoReminderSettings and DataEntrySetting objects held as separate records.
 */
package io.realm;

import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.DataEntrySetting;

/**
 * Accessor contract for in.elveza.pojo.CompanySetting, reached from CompanyObject through
 * realmGet$companySettings. Its boolean flags cannot be null and read false when unset.
 */
public interface in_elveza_pojo_CompanySettingRealmProxyInterface {
    public boolean realmGet$addUserNameInNarration();

    public AutoReminderSettings realmGet$autoReminderSettings();

    public boolean realmGet$captureLocation();

    /**
     * Links on to DataEntrySetting, which carries the voucher, invoice and order settings; returns
     * null when no data-entry settings object is linked.
     */
    public DataEntrySetting realmGet$dataEntrySetting();

    public String realmGet$itemRateSetting();

    public String realmGet$logoUrl();

    public boolean realmGet$merchantPaymentEnable();

    public String realmGet$signatureUrl();

    public void realmSet$addUserNameInNarration(boolean value);

    public void realmSet$autoReminderSettings(AutoReminderSettings autoReminderSettings);

    public void realmSet$captureLocation(boolean value);

    public void realmSet$dataEntrySetting(DataEntrySetting dataEntrySetting);

    public void realmSet$itemRateSetting(String value);

    public void realmSet$logoUrl(String value);

    public void realmSet$merchantPaymentEnable(boolean value);

    public void realmSet$signatureUrl(String value);
}

/*
 * Realm-stored company settings that can also travel in a Parcel: logo and signature URLs,
 * location capture, item-rate setting, narration and merchant-payment switches, and nested
 * data-entry and reminder settings. The static helpers read values from a CompanyObject's settings
 * and return false or null when the company or its settings are missing. getBizFooter builds a
 * message footer from the current user's local config. Parcel code goes through the
 * realmGet$/realmSet$ accessors, which here just read and write the fields.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_CompanySettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CompanySetting extends RealmObject implements Parcelable,
        in_elveza_pojo_CompanySettingRealmProxyInterface {
    public String signatureUrl;
    public String logoUrl;
    public boolean captureLocation;
    public String itemRateSetting;
    public boolean addUserNameInNarration;
    public DataEntrySetting dataEntrySetting;
    public AutoReminderSettings autoReminderSettings;
    public boolean merchantPaymentEnable;

    /**
     * A RealmObjectProxy instance calls realm$injectObjectContext before any field is touched; a
     * plain instance skips this step.
     */
    public CompanySetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as single bytes, 1 for true and 0 for false. The Parcel constructor
     * must read these eight values in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$signatureUrl());
        dest.writeString(this.realmGet$logoUrl());
        dest.writeByte(this.realmGet$captureLocation() ? (byte) 1 : (byte) 0);
        dest.writeString(this.realmGet$itemRateSetting());
        dest.writeByte(this.realmGet$addUserNameInNarration() ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.realmGet$dataEntrySetting(), flags);
        dest.writeParcelable(this.realmGet$autoReminderSettings(), flags);
        dest.writeByte(this.realmGet$merchantPaymentEnable() ? (byte) 1 : (byte) 0);
    }

    /**
     * Restores the values through the setters in write order. Any non-zero byte becomes true, and
     * each nested settings object uses its own class loader.
     */
    public CompanySetting(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$signatureUrl(in.readString());
        this.realmSet$logoUrl(in.readString());
        this.realmSet$captureLocation(in.readByte() != 0);
        this.realmSet$itemRateSetting(in.readString());
        this.realmSet$addUserNameInNarration(in.readByte() != 0);
        this.realmSet$dataEntrySetting(in.readParcelable(DataEntrySetting.class.getClassLoader()));
        this.realmSet$autoReminderSettings(in.readParcelable(AutoReminderSettings.class.getClassLoader()));
        this.realmSet$merchantPaymentEnable(in.readByte() != 0);
    }

    public static final Creator<CompanySetting> CREATOR = new Creator<CompanySetting>() {
        @Override
        public CompanySetting createFromParcel(Parcel source) {
            return new CompanySetting(source);
        }

        @Override
        public CompanySetting[] newArray(int size) {
            return new CompanySetting[size];
        }
    };

    /**
     * True only when the company, its settings and the merchantPaymentEnable flag are all present
     * and set; a null company or null settings gives false.
     */
    public static boolean isMerchantPaymentEnabled(CompanyObject comp) {
        return comp != null && comp.realmGet$companySettings() != null && comp.realmGet$companySettings().realmGet$merchantPaymentEnable();
    }

    /**
     * Returns the footer resource text, a fixed string and a newline when there is no current user
     * or the user's footer flag is false or unset. When the flag is true it returns "". For user
     * id 42 the local key read is "42_footer_setting".
     */
    public static String getBizFooter(Context context) {
        StringBuilder msgFooter = new StringBuilder();
        User user = User.getCurrentUser(context);
        if (user == null || !LocalConfig.getBooleanValue(context, user.id + "_footer_setting", false)) {
            msgFooter.append(context.getResources().getString(R.string.biz_message_footer));
            msgFooter.append("https://ledger-tools.example");
            msgFooter.append("\n");
        }
        return msgFooter.toString();
    }


    /**
     * Uses the same null-guarded chain as isMerchantPaymentEnabled but reads
     * addUserNameInNarration instead.
     */
    public static boolean shouldShowNarration(CompanyObject company) {
        return company != null && company.realmGet$companySettings() != null && company.realmGet$companySettings().realmGet$addUserNameInNarration();
    }

    /**
     * Returns null both when the company or its settings are missing and when the reminder
     * settings are unset, so callers cannot tell these cases apart.
     */
    public static AutoReminderSettings getAutoReminderSettings(CompanyObject company) {
        if (company != null) {
            CompanySetting companySettings = company.realmGet$companySettings();
            if (companySettings != null) {
                return companySettings.realmGet$autoReminderSettings();
            }
        }
        return null;
    }

    /**
     * Plain field accessors; the parcel code and the static helpers read and write values through
     * these instead of touching the fields directly.
     */
    @Override
    public boolean realmGet$addUserNameInNarration() {
        return addUserNameInNarration;
    }

    @Override
    public AutoReminderSettings realmGet$autoReminderSettings() {
        return autoReminderSettings;
    }

    @Override
    public boolean realmGet$captureLocation() {
        return captureLocation;
    }

    @Override
    public DataEntrySetting realmGet$dataEntrySetting() {
        return dataEntrySetting;
    }

    @Override
    public String realmGet$itemRateSetting() {
        return itemRateSetting;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public boolean realmGet$merchantPaymentEnable() {
        return merchantPaymentEnable;
    }

    @Override
    public String realmGet$signatureUrl() {
        return signatureUrl;
    }

    @Override
    public void realmSet$addUserNameInNarration(boolean addUserNameInNarration) {
        this.addUserNameInNarration = addUserNameInNarration;
    }

    @Override
    public void realmSet$autoReminderSettings(AutoReminderSettings autoReminderSettings) {
        this.autoReminderSettings = autoReminderSettings;
    }

    @Override
    public void realmSet$captureLocation(boolean captureLocation) {
        this.captureLocation = captureLocation;
    }

    @Override
    public void realmSet$dataEntrySetting(DataEntrySetting dataEntrySetting) {
        this.dataEntrySetting = dataEntrySetting;
    }

    @Override
    public void realmSet$itemRateSetting(String itemRateSetting) {
        this.itemRateSetting = itemRateSetting;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void realmSet$merchantPaymentEnable(boolean merchantPaymentEnable) {
        this.merchantPaymentEnable = merchantPaymentEnable;
    }

    @Override
    public void realmSet$signatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

}

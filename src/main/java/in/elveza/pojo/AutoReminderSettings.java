/*
 * Holds the whole auto reminder configuration as a Realm object that can also cross a Parcel: a
 * send time, an on/off flag, and nested bank, additional, SMS, email and WhatsApp settings. Reads
 * and writes go through realmGet$ and realmSet$, so a Realm proxy can serve managed values.
 * writeToParcel and the Parcel constructor handle the seven values in the same order. Each nested
 * object is written with its class name and rebuilt through its own CREATOR.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_AutoReminderSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@JsonIgnoreProperties(value = "stability")
public class AutoReminderSettings extends RealmObject implements Parcelable,
        in_elveza_pojo_AutoReminderSettingsRealmProxyInterface {

    public long time;
    public boolean enabled;
    public BankDetails bankDetails;
    public AdditionalSetting additionalSetting;
    public SMSSetting smsSetting;
    public EmailSetting emailSetting;
    public WhatsAppSetting whatsAppSetting;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.realmGet$time());
        // The Parcel stores the boolean as one byte, 1 for true and 0 for false.
        dest.writeByte(this.realmGet$enabled() ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name before the contents and accepts null, so any
        // nested setting may be absent.
        dest.writeParcelable(this.realmGet$bankDetails(), flags);
        dest.writeParcelable(this.realmGet$additionalSetting(), flags);
        dest.writeParcelable(this.realmGet$smsSetting(), flags);
        dest.writeParcelable(this.realmGet$emailSetting(), flags);
        dest.writeParcelable(this.realmGet$whatsAppSetting(), flags);
    }

    /**
     * When the instance is a Realm proxy, its object context is injected before any field is
     * touched.
     */
    public AutoReminderSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AutoReminderSettings(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$time(in.readLong());
        // Any non-zero byte reads back as true.
        this.realmSet$enabled(in.readByte() != 0);
        // Each class loader lets readParcelable find the nested class from the name written
        // earlier; a null written on the other side comes back as null.
        this.realmSet$bankDetails(in.readParcelable(BankDetails.class.getClassLoader()));
        this.realmSet$additionalSetting(in.readParcelable(AdditionalSetting.class.getClassLoader()));
        this.realmSet$smsSetting(in.readParcelable(SMSSetting.class.getClassLoader()));
        this.realmSet$emailSetting(in.readParcelable(EmailSetting.class.getClassLoader()));
        this.realmSet$whatsAppSetting(in.readParcelable(WhatsAppSetting.class.getClassLoader()));
    }

    public static final Parcelable.Creator<AutoReminderSettings> CREATOR = new Parcelable.Creator<AutoReminderSettings>() {
        @Override
        public AutoReminderSettings createFromParcel(Parcel source) {
            return new AutoReminderSettings(source);
        }

        @Override
        public AutoReminderSettings[] newArray(int size) {
            return new AutoReminderSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These accessors only return or set the fields here; Realm's proxy subclass overrides them
     * for managed objects, which is why the Parcel code calls them instead of the fields.
     */
    @Override
    public AdditionalSetting realmGet$additionalSetting() {
        return additionalSetting;
    }

    @Override
    public BankDetails realmGet$bankDetails() {
        return bankDetails;
    }

    @Override
    public EmailSetting realmGet$emailSetting() {
        return emailSetting;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public SMSSetting realmGet$smsSetting() {
        return smsSetting;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public WhatsAppSetting realmGet$whatsAppSetting() {
        return whatsAppSetting;
    }

    @Override
    public void realmSet$additionalSetting(AdditionalSetting additionalSetting) {
        this.additionalSetting = additionalSetting;
    }

    @Override
    public void realmSet$bankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    @Override
    public void realmSet$emailSetting(EmailSetting emailSetting) {
        this.emailSetting = emailSetting;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$smsSetting(SMSSetting smsSetting) {
        this.smsSetting = smsSetting;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$whatsAppSetting(WhatsAppSetting whatsAppSetting) {
        this.whatsAppSetting = whatsAppSetting;
    }
}

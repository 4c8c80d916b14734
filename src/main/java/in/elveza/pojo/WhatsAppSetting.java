/*
 * Stores a WhatsApp number setting as a Realm object that can also be parcelled. It records
 * whether the default number is used, a phone number and dial code, and whether only due bills are
 * sent. Parcel code reads and writes through the realmGet$ and realmSet$ accessors, which here
 * read and write the fields directly. getDefaultSetting gives the default number with no phone or
 * dial code and with due-bill filtering off.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_WhatsAppSettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Jackson ignores a JSON property named stability on this type.
 */
@JsonIgnoreProperties({"stability"})
public class WhatsAppSetting extends RealmObject implements Parcelable,
        in_elveza_pojo_WhatsAppSettingRealmProxyInterface {

    public boolean isDefaultNumber;
    public String phoneNumber;
    public String dialCode;
    public boolean sendOnlyDueBills;


    public WhatsAppSetting(Parcel parcel) {
        // When the instance is a Realm proxy, its object context is injected before any setter
        // runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true. The order boolean, string, string, boolean must match writeToParcel.
        realmSet$isDefaultNumber(parcel.readByte() != 0);
        realmSet$phoneNumber(parcel.readString());
        realmSet$dialCode(parcel.readString());
        realmSet$sendOnlyDueBills(parcel.readByte() != 0);
    }

    public WhatsAppSetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(realmGet$isDefaultNumber() ? (byte) 1 : 0);
        parcel.writeString(realmGet$phoneNumber());
        parcel.writeString(realmGet$dialCode());
        parcel.writeByte(realmGet$sendOnlyDueBills() ? (byte) 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<WhatsAppSetting> CREATOR = new Parcelable.Creator<WhatsAppSetting>() {
        public WhatsAppSetting createFromParcel(Parcel pc) {
            return new WhatsAppSetting(pc);
        }

        public WhatsAppSetting[] newArray(int size) {
            return new WhatsAppSetting[size];
        }
    };

    // Builds a new instance with the plain constructor; this method does not store it in Realm.
    public static WhatsAppSetting getDefaultSetting(){
        WhatsAppSetting whatsAppSetting = new WhatsAppSetting();
        whatsAppSetting.realmSet$isDefaultNumber(true);
        whatsAppSetting.realmSet$phoneNumber(null);
        whatsAppSetting.realmSet$dialCode(null);
        whatsAppSetting.realmSet$sendOnlyDueBills(false);
        return whatsAppSetting;
    }

    // These accessors implement the Realm proxy interface; on this class each one simply returns
    // or assigns its field.
    @Override
    public String realmGet$dialCode() {
        return dialCode;
    }

    @Override
    public boolean realmGet$isDefaultNumber() {
        return isDefaultNumber;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean realmGet$sendOnlyDueBills() {
        return sendOnlyDueBills;
    }

    @Override
    public void realmSet$dialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    @Override
    public void realmSet$isDefaultNumber(boolean defaultNumber) {
        isDefaultNumber = defaultNumber;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$sendOnlyDueBills(boolean sendOnlyDueBills) {
        this.sendOnlyDueBills = sendOnlyDueBills;
    }
}

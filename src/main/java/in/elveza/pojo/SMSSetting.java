/*
 * Holds SMS reminder settings: a message text, two boolean options and a template id. It is a
 * Realm object that is also Parcelable. Parceling and the default factory reach every field
 * through the realmGet$ and realmSet$ accessors rather than the fields directly.
 * getDefaultSMSSetting builds an unsaved instance seeded with the app's default template text.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.R;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_SMSSettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@JsonIgnoreProperties(value = {"stability"})
public class SMSSetting extends RealmObject implements Parcelable, in_elveza_pojo_SMSSettingRealmProxyInterface {
    public String reminderMessage;
    public boolean sendOnlyDueBills;
    public boolean sendBankDetails;
    public String templateId;

    public SMSSetting() {
        // When the instance is a RealmObjectProxy, its object context is injected before any
        // accessor runs. The Parcel constructor repeats this before calling its setters for the
        // same reason.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SMSSetting(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads in the same order writeToParcel writes: the message, the two flags as single
        // bytes, then templateId.
        realmSet$reminderMessage(in.readString());
        realmSet$sendOnlyDueBills(in.readByte() != 0);
        realmSet$sendBankDetails(in.readByte() != 0);
        realmSet$templateId(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$reminderMessage());
        dest.writeByte((byte) (realmGet$sendOnlyDueBills() ? 1 : 0));
        dest.writeByte((byte) (realmGet$sendBankDetails() ? 1 : 0));
        dest.writeString(realmGet$templateId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMSSetting> CREATOR = new Creator<SMSSetting>() {
        @Override
        public SMSSetting createFromParcel(Parcel in) {
            return new SMSSetting(in);
        }

        @Override
        public SMSSetting[] newArray(int size) {
            return new SMSSetting[size];
        }
    };

    // Only reminderMessage is set; both flags stay false, templateId stays null, and the object is
    // not added to any Realm.
    public static SMSSetting getDefaultSMSSetting(final Context context) {
        SMSSetting smsSetting = new SMSSetting();
        smsSetting.realmSet$reminderMessage(context.getResources().getString(R.string.default_template));
        return smsSetting;
    }

    // These accessors read and write the plain fields. Parceling calls them instead of the fields,
    // so a proxy that overrides them is used as well.
    @Override
    public String realmGet$reminderMessage() {
        return reminderMessage;
    }

    @Override
    public boolean realmGet$sendOnlyDueBills() {
        return sendOnlyDueBills;
    }

    @Override
    public boolean realmGet$sendBankDetails() {
        return sendBankDetails;
    }

    @Override
    public String realmGet$templateId() {
        return templateId;
    }

    @Override
    public void realmSet$reminderMessage(String reminderMessage) {
        this.reminderMessage = reminderMessage;
    }

    @Override
    public void realmSet$sendOnlyDueBills(boolean sendOnlyDueBills) {
        this.sendOnlyDueBills = sendOnlyDueBills;
    }

    @Override
    public void realmSet$sendBankDetails(boolean sendBankDetails) {
        this.sendBankDetails = sendBankDetails;
    }

    @Override
    public void realmSet$templateId(String templateId) {
        this.templateId = templateId;
    }
}

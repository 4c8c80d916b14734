/*
 * Stores email reminder preferences as a Realm object that is also Parcelable: message,
 * salutation, regards, reply-to address, two flags and the columns to share. Every field goes
 * through the realmGet$ and realmSet$ accessors of the Realm proxy interface, so a managed proxy
 * can route access to the database while a plain instance uses its own fields.
 * getDefaultEmailSetting builds an unsaved instance from a reply-to address and the columns from
 * getShareColumns. getShareColumns falls back to a fixed five-column list when the company has
 * none configured.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_EmailSettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties("stability")
public class EmailSetting extends RealmObject implements Parcelable, in_elveza_pojo_EmailSettingRealmProxyInterface {
    public String reminderMessage;
    public boolean sendOnlyDueBills;
    public boolean sendBankDetails;
    public String salutation;
    public String regards;
    public String replyToEmail;
    public RealmList<String> shareColumns;

    /**
     * When Realm instantiates a proxy subclass, this injects its object context before any
     * accessor runs; a plain instance skips the step.
     */
    public EmailSetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Booleans travel as bytes, non-zero meaning true. The share columns always get a fresh
     * RealmList, and only entries that Utils.isNotEmpty accepts are copied into it, so blank
     * column names are dropped on reading.
     */
    public EmailSetting(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$reminderMessage(in.readString());
        realmSet$sendOnlyDueBills(in.readByte() != 0);
        realmSet$sendBankDetails(in.readByte() != 0);
        realmSet$salutation(in.readString());
        realmSet$regards(in.readString());
        realmSet$replyToEmail(in.readString());
        final List<String> shareColumnList = in.createStringArrayList();
        realmSet$shareColumns(new RealmList<>());
        if (Utils.isNotEmpty(shareColumnList)) {
            for (String column : shareColumnList) {
                if (Utils.isNotEmpty(column)) {
                    realmGet$shareColumns().add(column);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads; blank column names are written as they are
     * and only dropped when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$reminderMessage());
        dest.writeByte((byte) (realmGet$sendOnlyDueBills() ? 1 : 0));
        dest.writeByte((byte) (realmGet$sendBankDetails() ? 1 : 0));
        dest.writeString(realmGet$salutation());
        dest.writeString(realmGet$regards());
        dest.writeString(realmGet$replyToEmail());
        dest.writeStringList(realmGet$shareColumns());
    }

    public static final Creator<EmailSetting> CREATOR = new Creator<EmailSetting>() {
        @Override
        public EmailSetting createFromParcel(Parcel in) {
            return new EmailSetting(in);
        }

        @Override
        public EmailSetting[] newArray(int size) {
            return new EmailSetting[size];
        }
    };

    /**
     * Returns an unmanaged object; apart from the reply-to address and columns, strings stay null
     * and both flags false until set.
     */
    public static EmailSetting getDefaultEmailSetting(final Context context, final String email, final String companyId) {
        final EmailSetting emailSetting = new EmailSetting();
        emailSetting.realmSet$replyToEmail(email);
        emailSetting.realmSet$shareColumns(new RealmList<>());
        emailSetting.realmGet$shareColumns().addAll(getShareColumns(context, companyId));
        return emailSetting;
    }

    /**
     * Uses the company's auto-reminder column list when it is non-empty. Otherwise it builds the
     * date, ref no, pending amount, due on and over due by days columns, replacing line breaks
     * with spaces in two of those names and trimming them.
     */
    public static List<String> getShareColumns(final Context context, final String companyId) {
        List<String> shareColumns = OutstandingSetting.getAutoReminderColumnList(context, companyId);
        if (!Utils.isNotEmpty(shareColumns)) {
            shareColumns = new ArrayList<>();
            shareColumns.add(OutstandingSetting.SHARE_COLUMN_DATE);
            shareColumns.add(OutstandingSetting.SHARE_COLUMN_REF_NO);
            shareColumns.add(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT.replace("\n", " ").trim());
            shareColumns.add(OutstandingSetting.SHARE_COLUMN_DUE_ON);
            shareColumns.add(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS.replace("\n", " ").trim());
        }
        return shareColumns;
    }

    @Override
    public String realmGet$regards() {
        return regards;
    }

    @Override
    public String realmGet$reminderMessage() {
        return reminderMessage;
    }

    @Override
    public String realmGet$replyToEmail() {
        return replyToEmail;
    }

    @Override
    public String realmGet$salutation() {
        return salutation;
    }

    @Override
    public boolean realmGet$sendBankDetails() {
        return sendBankDetails;
    }

    @Override
    public boolean realmGet$sendOnlyDueBills() {
        return sendOnlyDueBills;
    }

    @Override
    public RealmList<String> realmGet$shareColumns() {
        return shareColumns;
    }

    @Override
    public void realmSet$regards(String regards) {
        this.regards = regards;
    }

    @Override
    public void realmSet$reminderMessage(String reminderMessage) {
        this.reminderMessage = reminderMessage;
    }

    @Override
    public void realmSet$replyToEmail(String replyToEmail) {
        this.replyToEmail = replyToEmail;
    }

    @Override
    public void realmSet$salutation(String salutation) {
        this.salutation = salutation;
    }

    @Override
    public void realmSet$sendBankDetails(boolean sendBankDetails) {
        this.sendBankDetails = sendBankDetails;
    }

    @Override
    public void realmSet$sendOnlyDueBills(boolean sendOnlyDueBills) {
        this.sendOnlyDueBills = sendOnlyDueBills;
    }

    @Override
    public void realmSet$shareColumns(RealmList<String> shareColumns) {
        this.shareColumns = shareColumns;
    }
}

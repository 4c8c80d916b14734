/*
 * Carries one push notification through the app. It is built from a Bundle or a string map keyed
 * by short names, or rebuilt from a Parcel. The two key-based constructors copy the plain strings,
 * JSON-decode the nested company, role, follow-up, data-entry, auto-share and wallet objects with
 * the shared object mapper, and map the action string to a NotificationAction. A missing action or
 * id gets a default, so every decoded notification has both. writeToParcel and the Parcel
 * constructor must keep the same field order, and the action enum travels as its wire string.
 */
package in.elveza.pojo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.util.JSONUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public class NotificationData implements Parcelable {

    /**
     * Keys read from the incoming payload. Short names such as nid and nt are the wire form, so
     * they must match what the sender uses.
     */
    public static final String FIELD_ID = "nid";
    public static final String FIELD_TITLE = "nt";
    public static final String FIELD_MESSAGE = "nm";
    public static final String FIELD_DATE = "ndate";
    public static final String FIELD_COMPANY_ID = "cid";
    public static final String FIELD_COMPANY = "company";
    public static final String FIELD_USER_ROLE = "userRole";
    public static final String FIELD_COMPANY_NAME = "companyName";
    public static final String FIELD_ASSIGNER_NAME = "assignerName";
    /**
     * Message and action values kept as constants. In this class only ACTION_NOTIFICATION is
     * applied, as the default action.
     */
    public static final String MESSAGE_PERMISSION = "permission";
    public static final String MESSAGE_GOD_MODE_DELETE = "god mode delete";
    public static final String MESSAGE_EMAIL_VERIFY = "email verified";
    public static final String MESSAGE_UPDATE_COMPANY = "update company";
    public static final String MESSAGE_DELETE_COMPANY = "delete company";
    public static final String MESSAGE_USER = "user";
    public static final String ACTION_NOTIFICATION = "notification";
    public static final String ACTION_UPDATE = "update";
    public static final String ACTION_CLEAR = "clear";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_DELETE = "delete";
    public static final String FIELD_SHOW_NOTIFICATION = "show_notification";
    public static final String FIELD_SUBSCRIPTION_ID = "sid";
    public static final String FIELD_FOLLOWUP = "followup";
    public static final String FIELD_DATA_ENTRY = "dataEntryNotificationObject";
    public static final String FIELD_AUTO_SHARE_NOTIFICATION = "notificationDataObject";
    public static final String FIELD_WALLET_NOTIFICATION = "walletNotificationDataObject";
    public static final String FIELD_ACTION = "na"; //notification action
    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in writeToParcel's
     * order.
     */
    public static final Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {
        public NotificationData createFromParcel(Parcel source) {
            return new NotificationData(source);
        }

        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
    public String notificationId;
    public String title;
    public String message;
    /**
     * Parsed form of action. It is UNKNOWN when the string matches no constant.
     */
    public NotificationAction notificationAction;
    /**
     * Raw action string from the payload, kept alongside the parsed enum and set to
     * ACTION_NOTIFICATION when absent.
     */
    public String action;
    public String date;
    /**
     * Company id from the cid key, kept apart from the decoded companyObject.
     */
    public String cid;
    public UserRole userRole;
    public String companyName;
    public String assignerName;
    /**
     * True for the no-argument constructor. The key-based constructors also treat a missing flag
     * as true.
     */
    public boolean showNotification = true;
    public CompanyObject companyObject;
    public Followup followup;
    public String sid;
    public DataEntryNotification dataEntryNotification;
    /**
     * Decoded from the notificationDataObject key, which carries the auto-share data.
     */
    public AutoShareNotification notificationDataObject;
    public WalletNotificationData walletNotificationData;
    /**
     * Set only when read from a Parcel. Neither key-based constructor fills it.
     */
    public String bigMessage;

    public NotificationData() {
    }

    /**
     * Plain strings come from Bundle.getString, which returns null for missing keys, while nested
     * objects arrive as JSON strings. Unlike in the map constructor, sid is not read here and
     * stays null.
     */
    public NotificationData(final Bundle data) {
        this.notificationId = data.getString(FIELD_ID);
        this.title = data.getString(FIELD_TITLE);
        this.message = data.getString(FIELD_MESSAGE);
        this.companyName = data.getString(FIELD_COMPANY_NAME);
        this.assignerName = data.getString(FIELD_ASSIGNER_NAME);
        final String role = data.getString(FIELD_USER_ROLE);
        final String company = data.getString(FIELD_COMPANY);
        final String followup = data.getString(FIELD_FOLLOWUP);
        final String dataEntryNotification = data.getString(FIELD_DATA_ENTRY);
        final String autoShareNotification = data.getString(FIELD_AUTO_SHARE_NOTIFICATION);
        final String walletNotificationDataObject = data.getString(FIELD_WALLET_NOTIFICATION);
        // All six decodes share one try block. The first IOException logs its trace and skips
        // every decode after it. For example, a malformed role leaves companyObject and the rest
        // null, while the plain string fields below are still filled.
        try {
            if (role != null) {
                this.userRole = JSONUtils.getObjectMapper().readValue(role, UserRole.class);
            }
            if (company != null) {
                this.companyObject = JSONUtils.getObjectMapper().readValue(company, CompanyObject.class);
            }
            if (followup != null) {
                this.followup = JSONUtils.getObjectMapper().readValue(followup, Followup.class);
            }
            if (dataEntryNotification != null) {
                this.dataEntryNotification = JSONUtils.getObjectMapper().readValue(dataEntryNotification, DataEntryNotification.class);
            }
            if (autoShareNotification != null) {
                this.notificationDataObject = JSONUtils.getObjectMapper().readValue(autoShareNotification, AutoShareNotification.class);
            }
            if (walletNotificationDataObject != null) {
                this.walletNotificationData = JSONUtils.getObjectMapper().readValue(walletNotificationDataObject, WalletNotificationData.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.action = data.getString(FIELD_ACTION);
        // Mapped before the default below is applied, so a missing action gives UNKNOWN:
        // getByName(null) matches nothing because equalsIgnoreCase(null) is false.
        this.notificationAction = NotificationAction.getByName(this.action);
        this.date = data.getString(FIELD_DATE);
        this.cid = data.getString(FIELD_COMPANY_ID);
        // Only the text "true", in any case, gives true. A missing key falls back to "true", while
        // a value such as "yes" or "1" gives false.
        this.showNotification = Boolean.valueOf(data.getString(FIELD_SHOW_NOTIFICATION, "true"));

        if (this.action == null) {
            this.action = ACTION_NOTIFICATION;
        }
        // A missing id becomes the text of a random double. Two decodes of the same id-less
        // payload therefore carry different ids and are not equal.
        if (this.notificationId == null) {
            this.notificationId = String.valueOf(Math.random());
        }
    }

    /**
     * Decodes a plain key-value map the same way the Bundle constructor does, and also reads sid
     * from FIELD_SUBSCRIPTION_ID.
     */
    public NotificationData(Map<String, String> data) {
        this.notificationId = data.get(FIELD_ID);
        this.title = data.get(FIELD_TITLE);
        this.message = data.get(FIELD_MESSAGE);
        this.companyName = data.get(FIELD_COMPANY_NAME);
        this.assignerName = data.get(FIELD_ASSIGNER_NAME);
        final String role = data.get(FIELD_USER_ROLE);
        final String company = data.get(FIELD_COMPANY);
        final String followup = data.get(FIELD_FOLLOWUP);
        final String dataEntryNotification = data.get(FIELD_DATA_ENTRY);
        final String autoShareNotification = data.get(FIELD_AUTO_SHARE_NOTIFICATION);
        final String walletNotificationDataObject = data.get(FIELD_WALLET_NOTIFICATION);
        // One try block again, so a failed decode skips the nested objects after it.
        try {
            if (role != null) {
                this.userRole = JSONUtils.getObjectMapper().readValue(role, UserRole.class);
            }
            if (company != null) {
                this.companyObject = JSONUtils.getObjectMapper().readValue(company, CompanyObject.class);
            }
            if (followup != null) {
                this.followup = JSONUtils.getObjectMapper().readValue(followup, Followup.class);
            }
            if (dataEntryNotification != null) {
                this.dataEntryNotification = JSONUtils.getObjectMapper().readValue(dataEntryNotification, DataEntryNotification.class);
            }
            if (autoShareNotification != null) {
                this.notificationDataObject = JSONUtils.getObjectMapper().readValue(autoShareNotification, AutoShareNotification.class);
            }
            if (walletNotificationDataObject != null) {
                this.walletNotificationData = JSONUtils.getObjectMapper().readValue(walletNotificationDataObject, WalletNotificationData.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.action = data.get(FIELD_ACTION);
        this.notificationAction = NotificationAction.getByName(this.action);
        this.date = data.get(FIELD_DATE);
        this.cid = data.get(FIELD_COMPANY_ID);
        this.sid = data.get(FIELD_SUBSCRIPTION_ID);
        // a missing flag means the notification is shown, as in the Bundle constructor
        final String showNotificationValue = data.get(FIELD_SHOW_NOTIFICATION);
        this.showNotification = Boolean.valueOf(showNotificationValue != null ? showNotificationValue : "true");

        if (this.action == null) {
            this.action = ACTION_NOTIFICATION;
        }
        if (this.notificationId == null) {
            this.notificationId = String.valueOf(Math.random());
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one side must be
     * made to the other. Nested objects are read with their own class loaders.
     */
    public NotificationData(Parcel in) {
        this.notificationId = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        // The enum travels as its wire string and is mapped back, so "dataUpdate" becomes
        // DATA_UPDATE. UNKNOWN travels as "unknown" and comes back unchanged.
        final String action = in.readString();
        this.notificationAction = NotificationAction.getByName(action);
        this.action = in.readString();
        this.date = in.readString();
        this.cid = in.readString();
        this.userRole = in.readParcelable(UserRole.class.getClassLoader());
        this.companyName = in.readString();
        this.assignerName = in.readString();
        // The boolean is stored as one byte, 1 for true and 0 for false.
        this.showNotification = in.readByte() != 0;
        this.companyObject = in.readParcelable(CompanyObject.class.getClassLoader());
        this.followup = in.readParcelable(Followup.class.getClassLoader());
        this.sid = in.readString();
        this.dataEntryNotification = in.readParcelable(DataEntryNotification.class.getClassLoader());
        this.notificationDataObject = in.readParcelable(AutoShareNotification.class.getClassLoader());
        this.walletNotificationData = in.readParcelable(WalletNotificationData.class.getClassLoader());
        this.bigMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notificationId);
        dest.writeString(this.title);
        dest.writeString(this.message);
        // notificationAction must be non-null here because toString is called on it. The key-based
        // and Parcel constructors always set it, but the no-argument one does not.
        dest.writeString(this.notificationAction.toString());
        dest.writeString(this.action);
        dest.writeString(this.date);
        dest.writeString(this.cid);
        dest.writeParcelable(this.userRole, flags);
        dest.writeString(this.companyName);
        dest.writeString(this.assignerName);
        dest.writeByte((byte) (this.showNotification ? 1 : 0));
        dest.writeParcelable(this.companyObject, flags);
        dest.writeParcelable(followup, flags);
        dest.writeString(this.sid);
        dest.writeParcelable(dataEntryNotification, flags);
        dest.writeParcelable(notificationDataObject, flags);
        dest.writeParcelable(walletNotificationData, flags);
        dest.writeString(this.bigMessage);
    }

    /**
     * Compares every field, the enum by identity. hashCode below hashes the same eighteen fields,
     * so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationData that = (NotificationData) o;
        return showNotification == that.showNotification &&
                Objects.equals(notificationId, that.notificationId) &&
                Objects.equals(title, that.title) &&
                Objects.equals(message, that.message) &&
                notificationAction == that.notificationAction &&
                Objects.equals(action, that.action) &&
                Objects.equals(date, that.date) &&
                Objects.equals(cid, that.cid) &&
                Objects.equals(userRole, that.userRole) &&
                Objects.equals(companyName, that.companyName) &&
                Objects.equals(assignerName, that.assignerName) &&
                Objects.equals(companyObject, that.companyObject) &&
                Objects.equals(followup, that.followup) &&
                Objects.equals(sid, that.sid) && Objects.equals(dataEntryNotification, that.dataEntryNotification)
                && Objects.equals(notificationDataObject, that.notificationDataObject) &&
                Objects.equals(walletNotificationData, that.walletNotificationData) &&
                Objects.equals(bigMessage, that.bigMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(notificationId, title, message, notificationAction, action, date, cid, userRole,
                companyName, assignerName, showNotification, companyObject, followup, sid, dataEntryNotification,
                notificationDataObject, walletNotificationData, bigMessage);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Known notification kinds, each tied to the string used on the wire. Some constant names
     * differ from their strings, such as AUTO_SHARE_INVOICE_PENDING with
     * "autoShareInvoiceContactMissing", so lookups go by the string.
     */
    public enum NotificationAction {

        DATA_UPDATE("dataUpdate"),
        DATA_DELETE("dataDelete"),
        DATA_WIPE("dataWipe"),
        DATA_COMPACT("dataCompact"),
        PERMISSION_ADD("permissionAdd"),
        PERMISSION_UPDATE("permissionUpdate"),
        PERMISSION_DELETE("permissionDelete"),
        COMPANY_UPDATE("companyUpdate"),
        COMPANY_ADD("companyAdd"),
        DEACTIVATE_DEVICE("deactivateDevice"),
        VERIFIED_EMAIL("verifiedEmail"),
        INVALID_EMAIL("invalidEmail"),
        GENERAL("general"),
        FIRST_SYNC("firstSync"),
        DATA_ENTRY("dataEntry"),
        REFERRAL_BONUS("referralBonus"),
        REFERENCE_BONUS("referenceBonus"),
        REFERRAL_BONUS_NEW("referralRewardPointEarned"),
        FOLLOWUP_REMINDER("followupReminder"),
        DATA_ENTRY_SUCCESS("dataEntrySuccess"),
        AUTO_REMINDER_PENDING("autoReminderPending"),
        AUTO_REMINDER_FAILURE("autoReminderFailure"),
        UPDATE_APP_SETTING("updateAppSetting"),

        // auto share notifications
        AUTO_SHARE_INVOICE_DAILY_REPORT("autoShareInvoiceDailyReport"),
        AUTO_SHARE_INVOICE_PENDING("autoShareInvoiceContactMissing"),
        AUTO_SHARE_INVOICE_FAILED("autoShareInvoiceFailed"),
        AUTO_SHARE_INVOICE_FAILED_WITH_CONTACT("autoShareInvoiceFailedWithContacts"),


        //wallet notifications
        WALLET_SUCCESSFUL_RECHARGED("walletSuccessfulRecharged"),
        WALLET_SUFFICIENT_BALANCE("walletSufficientBalance"),
        WALLET_INSUFFICIENT_BALANCE("walletInsufficientBalance"),
        WALLET_FREE_COINS_ADDED("walletFreeCoinsAdded"),
        WALLET_BALANCE_UPDATED("walletBalanceUpdated"),
        /**
         * Fallback for any null or unmatched action string.
         */
        UNKNOWN("unknown");

        private final String action;

        NotificationAction(final String action) {
            this.action = action;
        }

        /**
         * Scans all constants and compares while ignoring case, so "DATAUPDATE" finds DATA_UPDATE.
         * No match returns UNKNOWN, never null.
         */
        public static NotificationAction getByName(final String action) {
            for (NotificationAction notificationAction : NotificationAction.values()) {
                if (notificationAction.action.equalsIgnoreCase(action)) {
                    return notificationAction;
                }
            }
            return NotificationAction.UNKNOWN;
        }

        @Override
        public String toString() {
            return this.action;
        }
    }

}

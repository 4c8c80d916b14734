/*
 * Holds one ledger account record and moves it between Android components as a Parcelable. The
 * record covers name, parent group, credit terms, tax registration numbers, contact details and
 * audit fields. Jackson maps _id, name and parentGroup through the private FIELD_ constants. The
 * Parcel constructor and writeToParcel share one field order, which differs from the declaration
 * order. A static helper decides from the subscription and a per-company config value whether the
 * GST setting for ledgers is on.
 */
package in.elveza.pojo.room;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.Subscription;
import in.elveza.pojo.data_entry.ContactEntryDetails;

public class LedgerEntry implements Parcelable {
    /**
     * The value names the createdAt field, so anything keyed on COLUMN_DATE works with the
     * creation time rather than a separate date.
     */
    public static final String COLUMN_DATE = "createdAt";
    private static final String FIELD_ID = "_id", FIELD_NAME = "name", FIELD_PARENT_GROUP = "parentGroup";
    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_REJECTED = "Rejected";
    public static final String STATUS_CLOSED = "Closed";
    public static final Parcelable.Creator<LedgerEntry> CREATOR = new Parcelable.Creator<LedgerEntry>() {
        @Override
        public LedgerEntry createFromParcel(Parcel source) {
            return new LedgerEntry(source);
        }

        @Override
        public LedgerEntry[] newArray(int size) {
            return new LedgerEntry[size];
        }
    };
    /**
     * Binds the JSON key "_id" to this field; the field stays an empty string until it is set or
     * unparcelled.
     */
    @JsonProperty(FIELD_ID)
    public String _id = "";
    @JsonProperty(FIELD_NAME)
    public String name;
    @JsonProperty(FIELD_PARENT_GROUP)
    public String parentGroup;
    public long serverUpdatedAt, tallyUpdatedAt;
    public String companyId;
    public String userId;
    public String userName;
    public String userEmail;
    public boolean isDeleted;
    public long updatedAt, createdAt;
    public long creditPeriod;
    public double creditLimit;
    public String creditLimitType;
    public String cstNumber;
    public String gstIn;
    public String status;
    public String tallyErrorMessage;
    public String tallyMasterId;
    public ContactEntryDetails contactDetails;
    public String vatTinNumber;
    public String panNumber;

    public String priceLevel;
    public String gstRegistrationType;
    public boolean isBillwiseOn;


    public LedgerEntry () {

    }

    /**
     * Reads in writeToParcel's order, not declaration order: serverUpdatedAt and tallyUpdatedAt
     * come right after parentGroup, and updatedAt precedes createdAt. Reordering either side alone
     * puts values into the wrong fields.
     */
    public LedgerEntry(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.parentGroup = in.readString();
        this.serverUpdatedAt = in.readLong();
        this.tallyUpdatedAt = in.readLong();
        this.companyId = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userEmail = in.readString();
        this.isDeleted = in.readByte() != 0;
        this.updatedAt = in.readLong();
        this.createdAt = in.readLong();
        this.creditPeriod = in.readLong();
        this.creditLimit = in.readDouble();
        this.creditLimitType = in.readString();
        this.cstNumber = in.readString();
        this.gstIn = in.readString();
        this.status = in.readString();
        this.tallyErrorMessage = in.readString();
        this.tallyMasterId = in.readString();
        // Uses the class loader of ContactEntryDetails to find its CREATOR; a null written earlier
        // comes back as null.
        this.contactDetails=in.readParcelable(ContactEntryDetails.class.getClassLoader());
        this.vatTinNumber=in.readString();
        this.panNumber=in.readString();
        this.priceLevel= in.readString();
        this.gstRegistrationType=in.readString();
        // This is the last byte of the layout, and any nonzero value sets isBillwiseOn to true.
        this.isBillwiseOn=in.readByte()!=0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.parentGroup);
        dest.writeLong(this.serverUpdatedAt);
        dest.writeLong(this.tallyUpdatedAt);
        dest.writeString(this.companyId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userEmail);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updatedAt);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.creditPeriod);
        dest.writeDouble(this.creditLimit);
        dest.writeString(this.creditLimitType);
        dest.writeString(this.cstNumber);
        dest.writeString(this.gstIn);
        dest.writeString(this.status);
        dest.writeString(this.tallyErrorMessage);
        dest.writeString(this.tallyMasterId);
        dest.writeParcelable(this.contactDetails,flags);
        dest.writeString(this.vatTinNumber);
        dest.writeString(this.panNumber);
        dest.writeString(this.priceLevel);
        dest.writeString(this.gstRegistrationType);
        dest.writeByte(this.isBillwiseOn? (byte)1:(byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fallback is true when no subscription is found for subscriptionId or it is not
     * international, and false for an international one. A boolean stored under companyId +
     * "_add_gst" then takes precedence. For example, an international subscription with nothing
     * stored gives false, while a stored true gives true regardless of the subscription.
     */
    public static boolean getLedgerGstSetting(final Context context, final String subscriptionId, final String companyId) {
        Subscription subscription = Subscription.get(context, subscriptionId);
        boolean isGstAccess = (subscription == null || !subscription.isInternational);
        return LocalConfig.getBooleanValue(context, companyId + "_add_gst", isGstAccess);
    }
}

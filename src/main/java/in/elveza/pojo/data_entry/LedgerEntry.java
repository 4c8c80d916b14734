/*
 * Holds one ledger record that Realm stores under the `_id` primary key, that Jackson maps to and
 * from JSON, and that Android can parcel. The `@JsonProperty` constants fix the JSON keys for id,
 * name and parent group, independent of the Java field names. `writeToParcel` and the Parcel
 * constructor must list the fields in the same order and with the same types. If one method
 * changes alone, every following field is misread. The static `getLedgerGstSetting` reads a
 * per-company flag from local configuration and does not use any ledger instance.
 */
package in.elveza.pojo.data_entry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LedgerEntry extends RealmObject implements Parcelable {
    /**
     * Candidate values for `status`; nothing here checks that the field holds one of them.
     */
    public static final String STATUS_APPROVED = "Approved";
    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_CLOSED = "Closed";
    public static final String STATUS_REJECTED = "Rejected";

    /**
     * This string matches the name of the `createdAt` field, so renaming that field without
     * updating this value would leave the two out of step.
     */
    public static final String COLUMN_DATE = "createdAt";

    /**
     * These constants pin the JSON key names, so renaming the Java fields below does not change
     * the serialized form.
     */
    private static final String FIELD_ID = "_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_PARENTGROUP = "parentGroup";

    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    @JsonProperty(FIELD_NAME)
    public String name;
    @JsonProperty(FIELD_PARENTGROUP)
    public String parentGroup;
    public long serverUpdatedAt;
    public long tallyUpdatedAt;
    public String companyId;
    public String userId;
    public String userName;
    public String userEmail;
    public boolean isDeleted;
    public long updatedAt;
    public long createdAt;
    public long creditPeriod;
    public double creditLimit;
    public String creditLimitType;
    public String cstNumber;
    public String gstIn;
    public String status;
    public String tallyErrorMessage;
    public String tallyMasterId;
    /**
     * This field is parcelled with `writeParcelable`, so it may be null and is restored with
     * `ContactEntryDetails`'s class loader.
     */
    public ContactEntryDetails contactDetails;
    public String vatTinNumber;
    public String panNumber;
    public String priceLevel;
    public boolean isBillwiseOn;

    public LedgerEntry() {

    }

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
     * The order here is the wire format. For example, `isDeleted` is the tenth value written and
     * must be the tenth value read, as a byte.
     */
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
        // `creditLimit` is a double, so it needs `writeDouble`/`readDouble`; a `writeLong` on one
        // side would corrupt the value and every field after it.
        dest.writeDouble(this.creditLimit);
        dest.writeString(this.creditLimitType);
        dest.writeString(this.cstNumber);
        dest.writeString(this.gstIn);
        dest.writeString(this.status);
        dest.writeString(this.tallyErrorMessage);
        dest.writeString(this.tallyMasterId);
        // `writeParcelable` records the concrete class name before the data, which is why the
        // reader must supply a class loader.
        dest.writeParcelable(contactDetails, flags);
        dest.writeString(vatTinNumber);
        dest.writeString(panNumber);
        dest.writeString(priceLevel);
        // The boolean is encoded as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isBillwiseOn ? (byte) 1 : (byte) 0);
    }

    /**
     * This mirrors `writeToParcel` one field at a time.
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
        contactDetails = in.readParcelable(ContactEntryDetails.class.getClassLoader());
        vatTinNumber = in.readString();
        panNumber = in.readString();
        priceLevel = in.readString();
        isBillwiseOn = in.readByte() != 0;
    }

    /**
     * Builds the key from the company id: company "c1" gives "c1_add_gst", and a null id gives
     * "null_add_gst" through string concatenation. When nothing is stored under the key, the
     * result defaults to true unless `Utils` reports an international subscription, in which case
     * it defaults to false.
     */
    public static boolean getLedgerGstSetting(final Context context, final String companyId) {
        final String databaseKey = companyId + "_add_gst";
        final boolean defaultValue = !Utils.isInternationalSubscription(context);
        return LocalConfig.getBooleanValue(context, databaseKey, defaultValue);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one journal voucher record that Realm stores under the `_id` primary key and that Android
 * can pass between components as a Parcelable. `writeToParcel` writes the fields in a fixed order,
 * and the Parcel constructor reads them back in exactly that order. Any added, removed or
 * reordered field must change both methods together, or every later value is read from the wrong
 * position. The voucher's lines travel as a typed list of `JournalAccountEntry` and are rebuilt
 * into a fresh `RealmList` on read.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class JournalVoucherEntry extends RealmObject implements Parcelable {
    /**
     * Candidate values for `status`; nothing in this class checks that `status` holds one of them.
     */
    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_SUCCESS = "Success";
    public static final String STATUS_REJECTED = "Rejected";


    /**
     * Android uses this to rebuild vouchers from a Parcel, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<JournalVoucherEntry> CREATOR = new Parcelable.Creator<JournalVoucherEntry>() {
        @Override
        public JournalVoucherEntry createFromParcel(Parcel in) {
            return new JournalVoucherEntry(in);
        }

        @Override
        public JournalVoucherEntry[] newArray(int size) {
            return new JournalVoucherEntry[size];
        }
    };

    @PrimaryKey
    public String _id;
    public String userId;
    public String userName;
    public String userEmail;
    public String companyId;
    public long createdAt;
    public long updatedAt;
    public long serverUpdatedAt;
    public long tallyUpdatedAt;
    public String tallyErrorMessage;
    public String tallyMasterId;

    public String status;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String customId;
    public String type;
    public String customType;
    public long date;
    public String desc;
    public String narration;
    /**
     * Only objects made with the no-argument constructor keep this default of true, because the
     * Parcel constructor overwrites it with the stored byte.
     */
    public boolean isOptional = true; // Normal/Optional
    public RealmList<JournalAccountEntry> parties;

    public EntryLocation entryLocation;

    /**
     * Realm needs a public no-argument constructor; fields keep their defaults here, so `parties`
     * stays null until it is set.
     */
    public JournalVoucherEntry() {

    }

    public JournalVoucherEntry(Parcel in) {
        this._id = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userEmail = in.readString();
        this.companyId = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.serverUpdatedAt = in.readLong();
        this.tallyUpdatedAt = in.readLong();
        this.tallyErrorMessage = in.readString();
        this.tallyMasterId = in.readString();
        this.status = in.readString();
        this.customId = in.readString();
        this.type = in.readString();
        this.customType = in.readString();
        this.date = in.readLong();
        this.desc = in.readString();
        this.narration = in.readString();
        // Any nonzero byte reads as true, which matches the 1/0 encoding in `writeToParcel`.
        this.isOptional = in.readByte() != 0;
        // This is null when a null list was written, and null slots come back as null elements.
        // The loop below always leaves `parties` non-null and skips null slots, so a written list
        // of a, null, b becomes a two-item `RealmList` of a and b.
        ArrayList<JournalAccountEntry> paymentEntries = in.createTypedArrayList(JournalAccountEntry.CREATOR);
        this.parties = new RealmList<JournalAccountEntry>();
        if (paymentEntries != null) {
            for (JournalAccountEntry journalAccountEntry : paymentEntries) {
                if (journalAccountEntry != null) {
                    this.parties.add(journalAccountEntry);
                }
            }
        }
        // The class loader lets the Parcel instantiate the `EntryLocation` subtype it recorded; a
        // null that was written reads back as null.
        this.entryLocation = in.readParcelable(EntryLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userEmail);
        dest.writeString(this.companyId);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeLong(this.serverUpdatedAt);
        dest.writeLong(this.tallyUpdatedAt);
        dest.writeString(this.tallyErrorMessage);
        dest.writeString(this.tallyMasterId);
        dest.writeString(this.status);
        dest.writeString(this.customId);
        dest.writeString(this.type);
        dest.writeString(this.customType);
        dest.writeLong(this.date);
        dest.writeString(this.desc);
        dest.writeString(this.narration);
        dest.writeByte(this.isOptional ? (byte) 1 : (byte) 0);
        // A null `parties` is written as a null-list marker, so the reader gets an empty
        // `RealmList` rather than null.
        dest.writeTypedList(this.parties);
        dest.writeParcelable(this.entryLocation, flags);
    }

    /**
     * Zero declares that no file descriptors are included in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}

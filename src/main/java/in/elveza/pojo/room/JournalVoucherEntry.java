/*
 * Carries one journal voucher between Android components as a Parcelable. It holds identity and
 * audit fields, status, date, narration, the amount, a party id, a list of JournalAccountEntry
 * parties, an entry location and GST state fields. The CREATOR passes a Parcel to the Parcel
 * constructor, which reads fields in the exact order writeToParcel writes them. The parties list
 * comes back non-null and without null elements.
 */
package in.elveza.pojo.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.JournalAccountEntry;

import java.util.ArrayList;
import java.util.List;

public class JournalVoucherEntry implements Parcelable {
    /**
     * The status field holds one of these strings; unlike InvoiceEntry, this voucher uses Success
     * rather than Approved or Closed.
     */
    public static final String STATUS_OPEN = "Open",STATUS_SUCCESS = "Success",STATUS_REJECTED = "Rejected";

    public String userId;
    public String userName;
    public String userEmail;
    public String companyId;
    /**
     * Empty until assigned when built with the no-argument constructor; unparcelling overwrites it
     * with the written value, which may be null.
     */
    public String _id="";
    public long createdAt;
    public long updatedAt;
    public long serverUpdatedAt, tallyUpdatedAt;
    public String tallyErrorMessage;
    public String tallyMasterId;
    public String status;
    /**
     * Jackson leaves customId out of serialized JSON while it is null, so a voucher without a
     * custom id has no customId key at all.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String customId;
    public String type;
    public String customType;
    public long date;
    public String desc;
    public String narration;
    /**
     * Defaults to true only for vouchers built with the no-argument constructor; the Parcel
     * constructor always overwrites it from the stored byte.
     */
    public boolean isOptional=true;
    public List<JournalAccountEntry> parties;
    public String partyId;
    public double amount;
    public EntryLocation entryLocation;

    public String partyStateName;
    public String placeOfSupply;
    public String companyGstIn;
    public String companyGstState;

    public JournalVoucherEntry(){
    }

    /**
     * Field order here is the parcel layout and must mirror writeToParcel; one mismatched read
     * shifts every following field.
     */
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
        this.tallyErrorMessage =in.readString();
        this.tallyMasterId = in.readString();
        this.status = in.readString();
        this.customId = in.readString();
        this.type = in.readString();
        this.customType = in.readString();
        this.date = in.readLong();
        this.desc = in.readString();
        this.narration = in.readString();
        this.isOptional  = in.readByte()!=0;
        this.partyId = in.readString();
        this.amount = in.readDouble();
        // createTypedArrayList yields null when a null list was written; the loop turns that into
        // an empty parties list and skips null elements.
        ArrayList<JournalAccountEntry> accountEntries = in.createTypedArrayList(JournalAccountEntry.CREATOR);
        this.parties = new ArrayList<>();
        if(accountEntries!=null) {
            for(JournalAccountEntry accountEntry : accountEntries) {
                if(accountEntry!=null)
                    parties.add(accountEntry);
            }
        }
        this.entryLocation=in.readParcelable(EntryLocation.class.getClassLoader());
        this.partyStateName = in.readString();
        this.placeOfSupply = in.readString();
        this.companyGstIn = in.readString();
        this.companyGstState = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest,int flag) {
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
        // Written as one byte, 1 for true, and read back as true for any nonzero value.
        dest.writeByte((byte) (this.isOptional ? 1 : 0));
        dest.writeString(this.partyId);
        dest.writeDouble(this.amount);
        // Same order as read in the Parcel constructor
        dest.writeTypedList(this.parties);
        dest.writeParcelable(this.entryLocation,flag);
        dest.writeString(this.partyStateName);
        dest.writeString(this.placeOfSupply);
        dest.writeString(this.companyGstIn);
        dest.writeString(this.companyGstState);
    }

    public static final Parcelable.Creator<JournalVoucherEntry> CREATOR = new Creator<JournalVoucherEntry>() {
        @Override
        public JournalVoucherEntry createFromParcel(Parcel in) {
            return new JournalVoucherEntry(in);
        }

        @Override
        public JournalVoucherEntry[] newArray(int size) {
            return new JournalVoucherEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * A Realm-stored, Parcelable record of one bill transaction, holding party, totals, timestamps,
 * bank and tally sync details, plus lists of events and bill entries. Every field has a
 * realmGet$/realmSet$ accessor pair, and both constructors and writeToParcel go through those
 * accessors rather than the fields, so a RealmObjectProxy subclass that overrides them is read and
 * written the same way as an unmanaged instance. The Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order and with the same types. Both constructors start
 * from the defaults dataVersion 1 and isOptional true.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import in.elveza.pojo.realm.Event;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_data_entry_TransactionEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

/**
 * Relates to a transaction done by the user in the business. Contains complete bill transactions.
 */
public class TransactionEntry extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_TransactionEntryRealmProxyInterface {

    /**
     * Android uses CREATOR to rebuild entries from a Parcel. createFromParcel hands the whole
     * parcel to the Parcel constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<TransactionEntry> CREATOR = new Creator<TransactionEntry>() {
        @Override
        public TransactionEntry createFromParcel(Parcel in) {
            return new TransactionEntry(in);
        }

        @Override
        public TransactionEntry[] newArray(int size) {
            return new TransactionEntry[size];
        }
    };

    /**
     * Realm primary key for the entry, so it must be set and must be unique among stored entries.
     */
    @PrimaryKey
    public String _id;
    /**
     * Jackson leaves customId out of serialized JSON while it is null; the other fields carry no
     * such rule.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String customId;
    public String partyId;
    public String customType;
    public String partyMasterId;
    public double total;
    public long createdAt;
    public long date;
    public long updatedAt;
    public boolean isDeleted;
    public String type;
    public String userId;
    public String userName;
    /**
     * Both lists stay null after the no-arg constructor, but after the Parcel constructor they are
     * always non-null, possibly empty, RealmLists.
     */
    public RealmList<Event> events;
    public RealmList<BillEntry> billEntries;
    public String companyId;
    public String partyAddress;
    public String status;
    public String mode;
    public String bankName;
    public String bankMasterId;
    public boolean isMailSent;
    /**
     * Starts at 1 in both constructors; in the Parcel constructor the value read from the parcel
     * then replaces it.
     */
    public int dataVersion;
    public boolean isOptional;
    public long serverUpdatedAt;
    public long tallyUpdatedAt;
    public String tallyMasterId;
    public boolean tallyInsertSuccess;
    public String tallyErrorMessage;
    public String narration;
    public BankAllocation bankAllocation;
    public EntryLocation entryLocation;
    public String costCenterName;

    /**
     * Sets only the two defaults, dataVersion 1 and isOptional true; every other field keeps its
     * Java default (null, 0 or false) until a setter assigns it.
     */
    public TransactionEntry() {
        // A managed proxy binds its realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$dataVersion(1);
        realmSet$isOptional(true);
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them, because Parcel has no field
     * names. Inserting, removing or reordering a read without the matching write shifts every
     * later read. For example, adding a writeInt before total would make readDouble consume the
     * wrong bytes.
     */
    public TransactionEntry(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$dataVersion(1);
        realmSet$isOptional(true);
        realmSet$_id(in.readString());
        realmSet$createdAt(in.readLong());
        realmSet$updatedAt(in.readLong());
        realmSet$date(in.readLong());
        realmSet$partyId(in.readString());
        realmSet$partyMasterId(in.readString());
        realmSet$customId(in.readString());
        realmSet$type(in.readString());
        realmSet$customType(in.readString());
        // Booleans travel as one byte, and any nonzero byte counts as true; writeToParcel writes 1
        // or 0.
        realmSet$isDeleted(in.readByte() != 0);
        realmSet$isMailSent(in.readByte() != 0);
        realmSet$total(in.readDouble());
        realmSet$userId(in.readString());
        realmSet$userName(in.readString());
        // createTypedArrayList returns null when writeTypedList was given a null list. The entry
        // still gets a new empty RealmList, so a null list on the sending side arrives as an empty
        // one. Null elements are dropped rather than added.
        ArrayList<Event> events = in.createTypedArrayList(Event.CREATOR);
        realmSet$events(new RealmList<Event>());
        if (events != null) {
            for (Event event : events) {
                if (null != event) realmGet$events().add(event);
            }
        }
        // Bill entries are rebuilt the same way as events: a null list becomes empty and null
        // elements are skipped, so the receiver can see fewer items than the sender's list slots.
        ArrayList<BillEntry> bills = in.createTypedArrayList(BillEntry.CREATOR);
        realmSet$billEntries(new RealmList<BillEntry>());
        if (bills != null) {
            for (BillEntry entry : bills) {
                if (null != entry) realmGet$billEntries().add(entry);
            }
        }
        realmSet$companyId(in.readString());
        realmSet$partyAddress(in.readString());
        realmSet$status(in.readString());
        realmSet$mode(in.readString());
        realmSet$bankName(in.readString());
        realmSet$bankMasterId(in.readString());
        // These two reads replace the defaults set at the top of this constructor, so the parcel's
        // values are the ones that stick.
        realmSet$dataVersion(in.readInt());
        realmSet$isOptional(in.readByte() != 0);
        realmSet$serverUpdatedAt(in.readLong());
        realmSet$tallyUpdatedAt(in.readLong());
        realmSet$tallyMasterId(in.readString());
        realmSet$tallyInsertSuccess(in.readByte() != 0);
        realmSet$tallyErrorMessage(in.readString());
        realmSet$narration(in.readString());
        // Each nested object is resolved with its own class's loader, and a null written by
        // writeParcelable comes back as null.
        realmSet$bankAllocation(in.readParcelable(BankAllocation.class.getClassLoader()));
        realmSet$entryLocation(in.readParcelable(EntryLocation.class.getClassLoader()));
        realmSet$costCenterName(in.readString());
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; a field added here must
     * be read at the same position there. Values are fetched through realmGet$ so a proxy's
     * overridden getters supply them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$_id());
        dest.writeLong(realmGet$createdAt());
        dest.writeLong(realmGet$updatedAt());
        dest.writeLong(realmGet$date());
        dest.writeString(realmGet$partyId());
        dest.writeString(realmGet$partyMasterId());
        dest.writeString(realmGet$customId());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$customType());
        dest.writeByte((byte) (realmGet$isDeleted() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isMailSent() ? 1 : 0));
        dest.writeDouble(realmGet$total());
        dest.writeString(realmGet$userId());
        dest.writeString(realmGet$userName());
        // Each list element is written through its own writeToParcel. A null list or null element
        // is written as a marker that the receiving constructor turns into an empty list or a
        // skipped element.
        dest.writeTypedList(realmGet$events());
        dest.writeTypedList(realmGet$billEntries());
        dest.writeString(realmGet$companyId());
        dest.writeString(realmGet$partyAddress());
        dest.writeString(realmGet$status());
        dest.writeString(realmGet$mode());
        dest.writeString(realmGet$bankName());
        dest.writeString(realmGet$bankMasterId());
        dest.writeInt(realmGet$dataVersion());
        dest.writeByte((byte) (realmGet$isOptional() ? 1 : 0));
        dest.writeLong(realmGet$serverUpdatedAt());
        dest.writeLong(realmGet$tallyUpdatedAt());
        dest.writeString(realmGet$tallyMasterId());
        dest.writeByte((byte) (realmGet$tallyInsertSuccess() ? 1 : 0));
        dest.writeString(realmGet$tallyErrorMessage());
        dest.writeString(realmGet$narration());
        // The caller's flags are passed on to the nested parcelables' own writeToParcel calls.
        dest.writeParcelable(realmGet$bankAllocation(), flags);
        dest.writeParcelable(realmGet$entryLocation(), flags);
        dest.writeString(realmGet$costCenterName());
    }

    /**
     * Returns 0 because no field of the entry is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each accessor pair simply reads or assigns its field on an unmanaged instance. A proxy that
     * overrides them changes where values come from, so code in this class reads and writes
     * through them.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public void realmSet$customType(String customType) {
        this.customType = customType;
    }

    @Override
    public String realmGet$partyMasterId() {
        return partyMasterId;
    }

    @Override
    public void realmSet$partyMasterId(String partyMasterId) {
        this.partyMasterId = partyMasterId;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the list itself, not a copy, so adding to or removing from the result changes this
     * entry's events directly.
     */
    @Override
    public RealmList<Event> realmGet$events() {
        return events;
    }

    @Override
    public void realmSet$events(RealmList<Event> events) {
        this.events = events;
    }

    @Override
    public RealmList<BillEntry> realmGet$billEntries() {
        return billEntries;
    }

    @Override
    public void realmSet$billEntries(RealmList<BillEntry> billEntries) {
        this.billEntries = billEntries;
    }

    @Override
    public String realmGet$companyId() {
        return companyId;
    }

    @Override
    public void realmSet$companyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public String realmGet$partyAddress() {
        return partyAddress;
    }

    @Override
    public void realmSet$partyAddress(String partyAddress) {
        this.partyAddress = partyAddress;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$mode() {
        return mode;
    }

    @Override
    public void realmSet$mode(String mode) {
        this.mode = mode;
    }

    @Override
    public String realmGet$bankName() {
        return bankName;
    }

    @Override
    public void realmSet$bankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String realmGet$bankMasterId() {
        return bankMasterId;
    }

    @Override
    public void realmSet$bankMasterId(String bankMasterId) {
        this.bankMasterId = bankMasterId;
    }

    @Override
    public boolean realmGet$isMailSent() {
        return isMailSent;
    }

    @Override
    public void realmSet$isMailSent(boolean isMailSent) {
        this.isMailSent = isMailSent;
    }

    @Override
    public int realmGet$dataVersion() {
        return dataVersion;
    }

    /**
     * Overwrites the default of 1 set by the constructors; no range check is applied here.
     */
    @Override
    public void realmSet$dataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    @Override
    public boolean realmGet$isOptional() {
        return isOptional;
    }

    @Override
    public void realmSet$isOptional(boolean isOptional) {
        this.isOptional = isOptional;
    }

    @Override
    public long realmGet$serverUpdatedAt() {
        return serverUpdatedAt;
    }

    @Override
    public void realmSet$serverUpdatedAt(long serverUpdatedAt) {
        this.serverUpdatedAt = serverUpdatedAt;
    }

    @Override
    public long realmGet$tallyUpdatedAt() {
        return tallyUpdatedAt;
    }

    @Override
    public void realmSet$tallyUpdatedAt(long tallyUpdatedAt) {
        this.tallyUpdatedAt = tallyUpdatedAt;
    }

    @Override
    public String realmGet$tallyMasterId() {
        return tallyMasterId;
    }

    @Override
    public void realmSet$tallyMasterId(String tallyMasterId) {
        this.tallyMasterId = tallyMasterId;
    }

    @Override
    public boolean realmGet$tallyInsertSuccess() {
        return tallyInsertSuccess;
    }

    @Override
    public void realmSet$tallyInsertSuccess(boolean tallyInsertSuccess) {
        this.tallyInsertSuccess = tallyInsertSuccess;
    }

    @Override
    public String realmGet$tallyErrorMessage() {
        return tallyErrorMessage;
    }

    @Override
    public void realmSet$tallyErrorMessage(String tallyErrorMessage) {
        this.tallyErrorMessage = tallyErrorMessage;
    }

    @Override
    public String realmGet$narration() {
        return narration;
    }

    @Override
    public void realmSet$narration(String narration) {
        this.narration = narration;
    }

    /**
     * May return null, both for an entry that never had an allocation and for one read from a
     * parcel where it was written as null.
     */
    @Override
    public BankAllocation realmGet$bankAllocation() {
        return bankAllocation;
    }

    @Override
    public void realmSet$bankAllocation(BankAllocation bankAllocation) {
        this.bankAllocation = bankAllocation;
    }

    @Override
    public EntryLocation realmGet$entryLocation() {
        return entryLocation;
    }

    @Override
    public void realmSet$entryLocation(EntryLocation entryLocation) {
        this.entryLocation = entryLocation;
    }

    @Override
    public String realmGet$costCenterName() {
        return costCenterName;
    }

    /**
     * costCenterName is the last value in the parcel layout, so it is written last in
     * writeToParcel and read last in the Parcel constructor.
     */
    @Override
    public void realmSet$costCenterName(String costCenterName) {
        this.costCenterName = costCenterName;
    }
}

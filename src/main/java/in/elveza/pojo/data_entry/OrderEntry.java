/*
 * Represents one stored order record: party, user and company references, timestamps, total, item,
 * charge and event lists, status, narration, tally* fields and an entry location. The record
 * travels as an Android Parcel, where writeToParcel and the Parcel constructor must walk the same
 * 34 values in the same order through the realmGet$/realmSet$ accessors. New instances start with
 * dataVersion 1 and isOptional true. The Parcel constructor rebuilds the three lists as fresh
 * RealmLists and drops null elements. getStatusList supplies the status choices, which depend on
 * whether import from desktop is enabled.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Event;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_data_entry_OrderEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class OrderEntry extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_OrderEntryRealmProxyInterface {

    /**
     * Each COLUMN_ constant spells the exact name of the field it refers to (partyId, total,
     * date). Renaming one of those fields without its constant breaks any lookup that passes the
     * name as a string.
     */
    public static final String COLUMN_PARTY_ID = "partyId";

    public static final String COLUMN_TOTAL = "total";

    public static final String COLUMN_DATE = "date";

    /**
     * The four STATUS_ values are the only entries getStatusList can return. The status field
     * itself is a free String, so nothing in this class limits it to them.
     */
    public static final String STATUS_OPEN = "Open";

    public static final String STATUS_APPROVED = "Approved";

    public static final String STATUS_REJECTED = "Rejected";

    public static final String STATUS_CLOSED = "Closed";

    /**
     * Realm primary key, so _id must be unique among stored OrderEntry objects. It is also the
     * first value written to and read from the parcel.
     */
    @PrimaryKey
    public String _id;

    public long dueOn;
    public String partyId;
    public String partyMasterId;

    public String partyGstNo;

    public String orderType;
    /**
     * When customId is null, Jackson leaves it out of the serialised JSON instead of writing a
     * null value.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String customId;
    public String customType;
    public long createdAt;
    public long updatedAt;
    public long date;
    public boolean isDeleted;
    public boolean isMailSent;

    public double total;
    public RealmList<ItemEntry> items;
    public RealmList<ChargeEntry> charges;
    public String narration;

    public String userId;
    public String userName;
    public String companyId;

    public String partyAddress;
    public String status;
    public String orderNo;

    /**
     * May be null. writeParcelable records the class name, so a null location round-trips as null.
     */
    public EntryLocation entryLocation;

    /**
     * Starts at 1 in both constructors. On the Parcel path, the parcelled value then replaces it.
     */
    public int dataVersion;
    public boolean isOptional;
    public long serverUpdatedAt;

    public long tallyUpdatedAt;
    public String tallyMasterId;
    public boolean tallyInsertSuccess;
    public String tallyErrorMessage;
    public String accountLedgerName;
    public String costCenterName;
    /**
     * Parcelled right after items, not next to charges, which sit after orderNo.
     */
    public RealmList<Event> events;

    /**
     * The defaults are set through the setters after context injection, so on a proxy they go
     * through the proxy's own accessors.
     */
    public OrderEntry() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$dataVersion(1);
        realmSet$isOptional(true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the same 34 values in the
        // same sequence. A field that is added or moved must change in both places at the same
        // position. A mismatch shifts every later read onto the wrong bytes.
        dest.writeString(realmGet$_id());
        dest.writeLong(realmGet$createdAt());
        dest.writeLong(realmGet$updatedAt());
        dest.writeLong(realmGet$date());
        dest.writeLong(realmGet$dueOn());
        dest.writeString(realmGet$partyId());
        dest.writeString(realmGet$partyMasterId());
        dest.writeString(realmGet$partyGstNo());
        dest.writeString(realmGet$customId());
        dest.writeString(realmGet$orderType());
        dest.writeString(realmGet$customType());
        // Booleans travel as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (realmGet$isDeleted() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isMailSent() ? 1 : 0));
        dest.writeDouble(realmGet$total());
        dest.writeString(realmGet$userId());
        dest.writeString(realmGet$userName());
        // Items and events are written between userName and companyId, and charges after orderNo.
        // A null list is written as count -1.
        dest.writeTypedList(realmGet$items());
        dest.writeTypedList(realmGet$events());
        dest.writeString(realmGet$companyId());
        dest.writeString(realmGet$partyAddress());
        dest.writeString(realmGet$status());
        dest.writeString(realmGet$orderNo());
        dest.writeTypedList(realmGet$charges());
        // flags is passed through, so the nested EntryLocation writes itself under the same write
        // flags.
        dest.writeParcelable(realmGet$entryLocation(), flags);
        dest.writeInt(realmGet$dataVersion());
        dest.writeByte((byte) (realmGet$isOptional() ? 1 : 0));
        dest.writeLong(realmGet$serverUpdatedAt());
        dest.writeLong(realmGet$tallyUpdatedAt());
        dest.writeString(realmGet$tallyMasterId());
        dest.writeByte((byte) (realmGet$tallyInsertSuccess() ? 1 : 0));
        dest.writeString(realmGet$tallyErrorMessage());
        dest.writeString(realmGet$narration());
        dest.writeString(realmGet$accountLedgerName());
        dest.writeString(realmGet$costCenterName());
    }

    public OrderEntry(Parcel in) {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Same defaults as the no-argument constructor. The values read from the parcel later
        // replace both.
        realmSet$dataVersion(1);
        realmSet$isOptional(true);

        this.realmSet$_id(in.readString());
        this.realmSet$createdAt(in.readLong());
        this.realmSet$updatedAt(in.readLong());
        this.realmSet$date(in.readLong());
        this.realmSet$dueOn(in.readLong());
        this.realmSet$partyId(in.readString());
        this.realmSet$partyMasterId(in.readString());
        this.realmSet$partyGstNo(in.readString());
        this.realmSet$customId(in.readString());
        this.realmSet$orderType(in.readString());
        this.realmSet$customType(in.readString());
        this.realmSet$isDeleted(in.readByte() != 0);
        this.realmSet$isMailSent(in.readByte() != 0);
        this.realmSet$total(in.readDouble());
        this.realmSet$userId(in.readString());
        this.realmSet$userName(in.readString());
        // A null list from the sender arrives as an empty RealmList, and null elements are
        // skipped. Items, events and charges are each rebuilt this way, so a received list can be
        // shorter than the one sent.
        ArrayList<ItemEntry> itemEntryList = in.createTypedArrayList(ItemEntry.CREATOR);
        RealmList<ItemEntry> itemList = new RealmList<>();
        realmSet$items(itemList);
        if (itemEntryList != null) {
            for (ItemEntry item : itemEntryList) {
                if (item != null) {
                    realmGet$items().add(item);
                }
            }
        }
        ArrayList<Event> eventList = in.createTypedArrayList(Event.CREATOR);
        RealmList<Event> eventItemList  = new RealmList<>();
        realmSet$events(eventItemList);
        if (eventList!= null) {
            for (Event eventEntity : eventList) {
                if (eventEntity!= null) {
                    realmGet$events().add(eventEntity);
                }
            }
        }
        this.realmSet$companyId(in.readString());
        this.realmSet$partyAddress(in.readString());
        this.realmSet$status(in.readString());
        this.realmSet$orderNo(in.readString());
        // Charges are read after orderNo, matching where writeToParcel puts them.
        ArrayList<ChargeEntry> chargeEntryArrayList = in.createTypedArrayList(ChargeEntry.CREATOR);
        RealmList<ChargeEntry> chargeEntryList = new RealmList<>();
        realmSet$charges(chargeEntryList);
        if (chargeEntryArrayList != null) {
            for (ChargeEntry charge : chargeEntryArrayList) {
                if (charge != null) {
                    realmGet$charges().add(charge);
                }
            }
        }
        // EntryLocation's class loader resolves the class name that writeParcelable recorded. A
        // null location reads back as null.
        this.realmSet$entryLocation(in.readParcelable(EntryLocation.class.getClassLoader()));
        this.realmSet$dataVersion(in.readInt());
        this.realmSet$isOptional(in.readByte() != 0);
        this.realmSet$serverUpdatedAt(in.readLong());
        this.realmSet$tallyUpdatedAt(in.readLong());
        this.realmSet$tallyMasterId(in.readString());
        this.realmSet$tallyInsertSuccess(in.readByte() != 0);
        this.realmSet$tallyErrorMessage(in.readString());
        this.realmSet$narration(in.readString());
        this.realmSet$accountLedgerName(in.readString());
        this.realmSet$costCenterName(in.readString());

    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild OrderEntry objects and arrays from a
     * Parcel.
     */
    public static final Creator<OrderEntry> CREATOR = new Creator<OrderEntry>() {
        @Override
        public OrderEntry createFromParcel(Parcel in) {
            return new OrderEntry(in);
        }

        @Override
        public OrderEntry[] newArray(int size) {
            return new OrderEntry[size];
        }
    };


    /**
     * Builds a new mutable list on each call. With import from desktop enabled it holds only Open
     * and Rejected; otherwise it holds Open, Approved, Rejected and Closed, in that order. Callers
     * may change the returned list without affecting later calls.
     */
    public static List<String> getStatusList(final boolean isImportFromDesktopEnabled) {
        List<String> items = new ArrayList<>();
        if (isImportFromDesktopEnabled) {
            items.add(STATUS_OPEN);
            items.add(STATUS_REJECTED);
        } else {
            items.add(STATUS_OPEN);
            items.add(STATUS_APPROVED);
            items.add(STATUS_REJECTED);
            items.add(STATUS_CLOSED);
        }
        return items;
    }

    /**
     * The realmGet$/realmSet$ methods below implement the Realm proxy interface and only read or
     * write the plain fields. This class's own code calls them instead of touching the fields, so
     * a RealmObjectProxy subclass that overrides them supplies and receives the values.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$accountLedgerName() {
        return accountLedgerName;
    }

    @Override
    public RealmList<ChargeEntry> realmGet$charges() {
        return charges;
    }

    @Override
    public String realmGet$companyId() {
        return companyId;
    }

    @Override
    public String realmGet$costCenterName() {
        return costCenterName;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public int realmGet$dataVersion() {
        return dataVersion;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public long realmGet$dueOn() {
        return dueOn;
    }

    @Override
    public EntryLocation realmGet$entryLocation() {
        return entryLocation;
    }

    @Override
    public RealmList<Event> realmGet$events() {
        return events;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public boolean realmGet$isMailSent() {
        return isMailSent;
    }

    @Override
    public boolean realmGet$isOptional() {
        return isOptional;
    }

    @Override
    public RealmList<ItemEntry> realmGet$items() {
        return items;
    }

    @Override
    public String realmGet$narration() {
        return narration;
    }

    @Override
    public String realmGet$orderNo() {
        return orderNo;
    }

    @Override
    public String realmGet$orderType() {
        return orderType;
    }

    @Override
    public String realmGet$partyAddress() {
        return partyAddress;
    }

    @Override
    public String realmGet$partyGstNo() {
        return partyGstNo;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public String realmGet$partyMasterId() {
        return partyMasterId;
    }

    @Override
    public long realmGet$serverUpdatedAt() {
        return serverUpdatedAt;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$tallyErrorMessage() {
        return tallyErrorMessage;
    }

    @Override
    public boolean realmGet$tallyInsertSuccess() {
        return tallyInsertSuccess;
    }

    @Override
    public String realmGet$tallyMasterId() {
        return tallyMasterId;
    }

    @Override
    public long realmGet$tallyUpdatedAt() {
        return tallyUpdatedAt;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$accountLedgerName(String accountLedgerName) {
        this.accountLedgerName = accountLedgerName;
    }

    /**
     * Replaces the whole list reference. The Parcel constructor installs an empty list this way
     * before adding charges to it.
     */
    @Override
    public void realmSet$charges(RealmList<ChargeEntry> charges) {
        this.charges = charges;
    }

    @Override
    public void realmSet$companyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public void realmSet$costCenterName(String costCenterName) {
        this.costCenterName = costCenterName;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public void realmSet$customType(String customType) {
        this.customType = customType;
    }

    @Override
    public void realmSet$dataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$dueOn(long dueOn) {
        this.dueOn = dueOn;
    }

    @Override
    public void realmSet$entryLocation(EntryLocation entryLocation) {
        this.entryLocation = entryLocation;
    }

    @Override
    public void realmSet$events(RealmList<Event> events) {
        this.events = events;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isMailSent(boolean isMailSent) {
        this.isMailSent = isMailSent;
    }

    @Override
    public void realmSet$isOptional(boolean isOptional) {
        this.isOptional = isOptional;
    }

    @Override
    public void realmSet$items(RealmList<ItemEntry> items) {
        this.items = items;
    }

    @Override
    public void realmSet$narration(String narration) {
        this.narration = narration;
    }

    @Override
    public void realmSet$orderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void realmSet$orderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public void realmSet$partyAddress(String partyAddress) {
        this.partyAddress = partyAddress;
    }

    @Override
    public void realmSet$partyGstNo(String partyGstNo) {
        this.partyGstNo = partyGstNo;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public void realmSet$partyMasterId(String partyMasterId) {
        this.partyMasterId = partyMasterId;
    }

    @Override
    public void realmSet$serverUpdatedAt(long serverUpdatedAt) {
        this.serverUpdatedAt = serverUpdatedAt;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$tallyErrorMessage(String tallyErrorMessage) {
        this.tallyErrorMessage = tallyErrorMessage;
    }

    @Override
    public void realmSet$tallyInsertSuccess(boolean tallyInsertSuccess) {
        this.tallyInsertSuccess = tallyInsertSuccess;
    }

    @Override
    public void realmSet$tallyMasterId(String tallyMasterId) {
        this.tallyMasterId = tallyMasterId;
    }

    @Override
    public void realmSet$tallyUpdatedAt(long tallyUpdatedAt) {
        this.tallyUpdatedAt = tallyUpdatedAt;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}

/*
 * Holds one order record as public fields and moves it across Android Parcel boundaries.
 * writeToParcel writes every field in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. The items, events and charges lists
 * travel as typed lists and are rebuilt on reading as new non-null ArrayLists with null elements
 * dropped. The dispatch, order, buyer, consignee and location details travel as nested
 * Parcelables. The static getStatusList supplies the allowed status strings, and the COLUMN
 * constants give other code field names as strings.
 */
package in.elveza.pojo.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Event;

import java.util.ArrayList;
import java.util.List;

public class OrderEntry implements Parcelable {

    /**
     * Each string equals the name of the date, partyId or total field below, so other code can
     * refer to those fields by name.
     */
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_PARTY_ID = "partyId";
    public static final String COLUMN_TOTAL = "total";

    /**
     * Status values offered by getStatusList, which returns either all four or only Open and
     * Rejected.
     */
    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_APPROVED = "Approved";
    public static final String STATUS_REJECTED = "Rejected";
    public static final String STATUS_CLOSED = "Closed";

    /**
     * The empty-string default applies only to objects from the no-argument constructor; the
     * Parcel constructor replaces it with whatever string was written, which may be null.
     */
    public String _id = "";
    public long createdAt;
    public long updatedAt;
    public long date;
    public long dueOn;
    public String partyId;
    public String partyMasterId;
    public String partyGstNo;
    /**
     * Jackson's NON_NULL rule leaves customId out of serialized output while it is null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String customId;
    public String orderType;
    public String customType;
    public boolean isDeleted;
    public boolean isMailSent;
    public double total;
    public String userId;
    public String userName;
    public List<ItemEntry> items;
    public List<Event> events;
    public String companyId;
    public String partyAddress;
    public String status;
    public String orderNo;
    public List<ChargeEntry> charges;
    /**
     * dataVersion 1 and isOptional true are defaults for the no-argument constructor only;
     * unparcelling overwrites both with the written values.
     */
    public int dataVersion = 1;
    public boolean isOptional = true;
    public EntryLocation entryLocation;
    public long serverUpdatedAt;
    public long tallyUpdatedAt;
    public String tallyMasterId;
    public boolean tallyInsertSuccess;
    public String tallyErrorMessage;
    public String narration;
    public String accountLedgerName;
    public String costCenterName;
    public DispatchDetail dispatchDetail;
    public OrderDetail orderDetail;
    public BuyerConsigneeDetail buyerDetail;
    public BuyerConsigneeDetail consigneeDetail;
    public String priceLevel;
    public String voucherClassName;
    public String partyStateName;
    public String placeOfSupply;
    public String companyGstIn;
    public String companyGstState;
    public String orderEntryId;
    public String orderStatusTag;
    public String quotationEntryId;

    public OrderEntry() {
    }

    /**
     * A Parcel carries no field names, so reads must follow writeToParcel exactly. Adding,
     * removing or reordering a field on one side only shifts every later read and yields wrong
     * values or a read failure.
     */
    public OrderEntry(Parcel in) {
        _id = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        date = in.readLong();
        dueOn = in.readLong();
        partyId = in.readString();
        partyMasterId = in.readString();
        partyGstNo = in.readString();
        customId = in.readString();
        orderType = in.readString();
        customType = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        isDeleted = in.readByte() != 0;
        isMailSent = in.readByte() != 0;
        total = in.readDouble();
        userId = in.readString();
        userName = in.readString();
        // createTypedArrayList returns null when a null list was written, so the loop always
        // leaves items non-null. A null list before parcelling comes back empty, and null elements
        // are skipped: a written list of three with one null comes back with two.
        ArrayList<ItemEntry> itemEntryList = in.createTypedArrayList(ItemEntry.CREATOR);
        items = new ArrayList<>();
        if (itemEntryList != null) {
            for (ItemEntry itemEntry : itemEntryList) {
                if (itemEntry != null) {
                    items.add(itemEntry);
                }
            }
        }
        // Same rebuild as items: events is never null after unparcelling and holds no null
        // elements.
        ArrayList<Event> eventList = in.createTypedArrayList(Event.CREATOR);
        events = new ArrayList<>();
        if (eventList != null) {
            for (Event event : eventList) {
                if (event != null) {
                    events.add(event);
                }
            }
        }
        companyId = in.readString();
        partyAddress = in.readString();
        status = in.readString();
        orderNo = in.readString();
        // charges follows the same rule. These three lists sit between userName and companyId,
        // matching their place in writeToParcel.
        ArrayList<ChargeEntry> chargeEntryList = in.createTypedArrayList(ChargeEntry.CREATOR);
        charges = new ArrayList<>();
        if (chargeEntryList != null) {
            for (ChargeEntry chargeEntry : chargeEntryList) {
                if (chargeEntry != null) {
                    charges.add(chargeEntry);
                }
            }
        }
        // readParcelable returns null when null was written, so entryLocation and the detail
        // objects below may be null. Each call passes its own class's loader so the matching
        // CREATOR can be found.
        entryLocation = in.readParcelable(EntryLocation.class.getClassLoader());
        dataVersion = in.readInt();
        isOptional = in.readByte() != 0;
        serverUpdatedAt = in.readLong();
        tallyUpdatedAt = in.readLong();
        tallyMasterId = in.readString();
        tallyInsertSuccess = in.readByte() != 0;
        tallyErrorMessage = in.readString();
        narration = in.readString();
        accountLedgerName = in.readString();
        costCenterName = in.readString();
        dispatchDetail = in.readParcelable(DispatchDetail.class.getClassLoader());
        orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
        // buyerDetail and consigneeDetail share one type, so only their position tells them apart;
        // swapping these two reads on one side would swap the two details.
        buyerDetail = in.readParcelable(BuyerConsigneeDetail.class.getClassLoader());
        consigneeDetail = in.readParcelable(BuyerConsigneeDetail.class.getClassLoader());
        priceLevel = in.readString();
        voucherClassName = in.readString();
        partyStateName = in.readString();
        placeOfSupply = in.readString();
        companyGstIn = in.readString();
        companyGstState = in.readString();
        orderEntryId = in.readString();
        orderStatusTag = in.readString();
        quotationEntryId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeLong(date);
        dest.writeLong(dueOn);
        dest.writeString(partyId);
        dest.writeString(partyMasterId);
        dest.writeString(partyGstNo);
        dest.writeString(customId);
        dest.writeString(orderType);
        dest.writeString(customType);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (isMailSent ? 1 : 0));
        dest.writeDouble(total);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeTypedList(items);
        dest.writeTypedList(events);
        dest.writeString(companyId);
        dest.writeString(partyAddress);
        dest.writeString(status);
        dest.writeString(orderNo);
        dest.writeTypedList(charges);
        // flags is passed on so nested Parcelables see the same write context as this object.
        dest.writeParcelable(entryLocation, flags);
        dest.writeInt(dataVersion);
        dest.writeByte((byte) (isOptional ? 1 : 0));
        dest.writeLong(serverUpdatedAt);
        dest.writeLong(tallyUpdatedAt);
        dest.writeString(tallyMasterId);
        dest.writeByte((byte) (tallyInsertSuccess ? 1 : 0));
        dest.writeString(tallyErrorMessage);
        dest.writeString(narration);
        dest.writeString(accountLedgerName);
        dest.writeString(costCenterName);
        dest.writeParcelable(dispatchDetail, flags);
        dest.writeParcelable(orderDetail, flags);
        dest.writeParcelable(buyerDetail, flags);
        dest.writeParcelable(consigneeDetail, flags);
        dest.writeString(priceLevel);
        dest.writeString(voucherClassName);
        dest.writeString(partyStateName);
        dest.writeString(placeOfSupply);
        dest.writeString(companyGstIn);
        dest.writeString(companyGstState);
        dest.writeString(orderEntryId);
        dest.writeString(orderStatusTag);
        dest.writeString(quotationEntryId);
    }
    /**
     * Builds a new list on each call, so callers may change it freely. When
     * isImportFromDesktopEnabled is true it holds Open and Rejected only. When it is false it
     * holds Open, Approved, Rejected and Closed, in that order.
     */
    public static List<String> getStatusList(final boolean isImportFromDesktopEnabled) {
        List<String> statusList = new ArrayList<>();
        if (isImportFromDesktopEnabled) {
            statusList.add(STATUS_OPEN);
            statusList.add(STATUS_REJECTED);
        } else {
            statusList.add(STATUS_OPEN);
            statusList.add(STATUS_APPROVED);
            statusList.add(STATUS_REJECTED);
            statusList.add(STATUS_CLOSED);
        }
        return statusList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild OrderEntry objects and arrays
     * from a Parcel.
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
}

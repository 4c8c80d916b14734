/*
 * Models one inventory voucher: the user and company it belongs to, its timestamps and error
 * message, the party, the total, item and charge lines, and optional e-way bill, dispatch, order,
 * buyer and consignee details. Jackson reads and writes it as JSON, and it is parcelable for
 * Android. writeToParcel and the Parcel constructor cover every field in one shared order. The
 * constructor drops null item and charge entries and never leaves those two lists null.
 */
package in.elveza.pojo.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;

import java.util.ArrayList;
import java.util.List;

public class InventoryVoucherEntry implements Parcelable {

    /**
     * These strings match the field names date, partyId and total exactly. Renaming one of those
     * fields without updating its constant breaks the match.
     */
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_PARTY_ID = "partyId";
    public static final String COLUMN_TOTAL = "total";

    /**
     * Jackson reads and writes _id under the JSON key held in this constant. The field starts as a
     * non-null string, so a new entry has an id value even before one is assigned.
     */
    private static final String FIELD_ID = "_id";
    @JsonProperty(FIELD_ID)
    public String _id = "";

    public String userId;
    public String userName;
    public String userEmail;

    public String companyId;
    public boolean isDeleted;

    public long createdAt;
    public long updatedAt;

    public long serverUpdatedAt;

    public long tallyUpdatedAt;
    public String tallyErrorMessage;
    public String tallyMasterId;
    public String status; // Open, Closed, Approved, Rejected
    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_CLOSED = "Closed";
    public static final String STATUS_APPROVED = "Approved";
    public static final String STATUS_REJECTED = "Rejected";
    public long date;
    public String partyId;
    public String partyMasterId;
    public String partyAddress;
    public String partyGstNo;
    public String customId;
    public String type;
    public String customType;
    /**
     * The total is stored as given. Nothing in this class sums items or charges into it.
     */
    public double total;

    public List<ItemEntry> items;
    public List<ChargeEntry> charges;
    public EntryLocation entryLocation;

    public boolean isOptional;

    public String narration;
    public String costCenterName;
    public String accountLedgerName;

    public EwayBillDetail ewayBillDetail;
    public DispatchDetail dispatchDetail;
    public OrderDetail orderDetail;
    public BuyerConsigneeDetail buyerDetail;
    public BuyerConsigneeDetail consigneeDetail;

    public String referenceNumber;
    public String priceLevel;
    public String voucherClassName;
    public String partyStateName;
    public String placeOfSupply;
    public String companyGstIn;
    public String companyGstState;

    public InventoryVoucherEntry() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * inserting, removing or reordering a read on one side shifts every value after it.
     */
    public InventoryVoucherEntry(Parcel in) {
        _id = in.readString();
        userId = in.readString();
        userName = in.readString();
        userEmail = in.readString();
        companyId = in.readString();
        // Booleans travel as one byte. Any non-zero byte reads as true, which matches the 1 or 0
        // written for isDeleted and isOptional.
        isDeleted = in.readByte() != 0;
        createdAt = in.readLong();
        updatedAt = in.readLong();
        serverUpdatedAt = in.readLong();
        tallyUpdatedAt = in.readLong();
        tallyErrorMessage = in.readString();
        tallyMasterId = in.readString();
        status = in.readString();
        date = in.readLong();
        partyId = in.readString();
        partyMasterId = in.readString();
        partyAddress = in.readString();
        partyGstNo = in.readString();
        customId = in.readString();
        type = in.readString();
        customType = in.readString();
        total = in.readDouble();
        // A null list written by writeTypedList comes back null here, and null elements come back
        // as null entries. Copying into a fresh ArrayList turns both cases into a non-null list
        // with no nulls: [a, null, b] reads as [a, b], and null reads as [].
        List<ItemEntry> itemData = in.createTypedArrayList(ItemEntry.CREATOR);
        this.items = new ArrayList<>();
        if (itemData != null) {
            for (ItemEntry item : itemData) {
                if (item != null) {
                    this.items.add(item);
                }
            }
        }
        // Charges get the same null handling as items, so the code can loop over charges without a
        // null check.
        List<ChargeEntry> chargeData = in.createTypedArrayList(ChargeEntry.CREATOR);
        this.charges = new ArrayList<>();
        if (chargeData != null) {
            for (ChargeEntry charge : chargeData) {
                if (charge != null) {
                    this.charges.add(charge);
                }
            }
        }

        // Each nested object is read with its own class loader, which readParcelable needs to find
        // that class's CREATOR. A null written by writeParcelable reads back as null.
        entryLocation = in.readParcelable(EntryLocation.class.getClassLoader());
        isOptional = in.readByte() != 0;
        narration = in.readString();
        costCenterName = in.readString();
        accountLedgerName = in.readString();
        ewayBillDetail = in.readParcelable(EwayBillDetail.class.getClassLoader());
        dispatchDetail = in.readParcelable(DispatchDetail.class.getClassLoader());
        orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
        // buyerDetail and consigneeDetail have the same type, so only their position in the Parcel
        // tells them apart.
        buyerDetail = in.readParcelable(BuyerConsigneeDetail.class.getClassLoader());
        consigneeDetail = in.readParcelable(BuyerConsigneeDetail.class.getClassLoader());
        referenceNumber = in.readString();
        priceLevel = in.readString();
        voucherClassName = in.readString();
        partyStateName = in.readString();
        placeOfSupply = in.readString();
        companyGstIn = in.readString();
        companyGstState = in.readString();
    }

    /**
     * Writes booleans as a byte of 1 or 0, and nested objects with writeParcelable, which records
     * each object's class name before its contents.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userEmail);
        dest.writeString(companyId);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeLong(serverUpdatedAt);
        dest.writeLong(tallyUpdatedAt);
        dest.writeString(tallyErrorMessage);
        dest.writeString(tallyMasterId);
        dest.writeString(status);
        dest.writeLong(date);
        dest.writeString(partyId);
        dest.writeString(partyMasterId);
        dest.writeString(partyAddress);
        dest.writeString(partyGstNo);
        dest.writeString(customId);
        dest.writeString(type);
        dest.writeString(customType);
        dest.writeDouble(total);
        // A null list is written as a length marker of -1. The constructor turns it into an empty
        // list rather than null, so a round trip does not keep null.
        dest.writeTypedList(items);
        dest.writeTypedList(charges);
        dest.writeParcelable(entryLocation, flags);
        dest.writeByte((byte) (isOptional ? 1 : 0));
        dest.writeString(narration);
        dest.writeString(costCenterName);
        dest.writeString(accountLedgerName);
        dest.writeParcelable(ewayBillDetail, flags);
        dest.writeParcelable(dispatchDetail, flags);
        dest.writeParcelable(orderDetail, flags);
        dest.writeParcelable(buyerDetail, flags);
        dest.writeParcelable(consigneeDetail, flags);
        dest.writeString(referenceNumber);
        dest.writeString(priceLevel);
        dest.writeString(voucherClassName);
        dest.writeString(partyStateName);
        dest.writeString(placeOfSupply);
        dest.writeString(companyGstIn);
        dest.writeString(companyGstState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework calls this to rebuild entries from a Parcel, including elements of typed lists
     * and arrays of this class.
     */
    public static final Parcelable.Creator<InventoryVoucherEntry> CREATOR = new Parcelable.Creator<InventoryVoucherEntry>() {
        @Override
        public InventoryVoucherEntry createFromParcel(Parcel source) {
            return new InventoryVoucherEntry(source);
        }

        @Override
        public InventoryVoucherEntry[] newArray(int size) {
            return new InventoryVoucherEntry[size];
        }
    };
}

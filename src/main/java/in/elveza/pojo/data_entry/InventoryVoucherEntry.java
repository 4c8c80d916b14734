/*
 * Models an inventory voucher as a Realm object keyed by _id. It carries user and company ids,
 * several long timestamps, a status, party fields, a total, item and charge lists, and nested
 * detail objects. An instance can be sent through an Android Parcel: writeToParcel and the Parcel
 * constructor walk the fields in one fixed order that differs from the field declarations, so the
 * two must be changed together. Both sides go through the realmGet$/realmSet$ accessors, which an
 * unmanaged instance maps straight to its fields and a Realm-managed proxy overrides.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.realm.ChargeEntry;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class InventoryVoucherEntry extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxyInterface {
    /**
     * Kept as a constant so the JSON key of the primary key is spelled once; Jackson reads and
     * writes the id under this name.
     */
    private static final String FIELD_ID = "_id";

    /**
     * Realm primary key: no two stored vouchers may share the same value.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;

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
    public String status;

    public long date;
    public String partyId;
    public String partyMasterId;
    public String partyAddress;
    public String partyGstNo;
    public String customId;
    public String type;
    public String customType;
    public double total;
    public String narration;
    public String costCenterName;
    public String accountLedgerName;

    /**
     * After a Parcel round trip neither list is null, since the Parcel constructor always installs
     * a fresh RealmList for items and charges.
     */
    public RealmList<ItemEntry> items;

    public boolean isOptional;
    public EntryLocation entryLocation;

    public String referenceNumber;
    public OrderDetail orderDetail;
    public DispatchDetail dispatchDetail;
    public BuyerConsigneeDetail consigneeDetail;
    public BuyerConsigneeDetail buyerDetail;

    public RealmList<ChargeEntry> charges;
    public EwayBillDetail ewayBillDetail;

    /**
     * These strings equal the field names date, total and partyId, so they stay correct only while
     * those fields keep their names.
     */
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_TOTAL = "total";
    public static final String COLUMN_PARTY_ID = "partyId";

    /**
     * Expected values for status; nothing in this class checks that status holds one of them.
     */
    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_APPROVED = "Approved";
    public static final String STATUS_REJECTED = "Rejected";
    public static final String STATUS_CLOSED = "Closed";

    /**
     * 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here has a matching read at the same position in the Parcel constructor; adding,
     * removing or reordering one side without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$_id());
        dest.writeString(realmGet$userId());
        dest.writeString(realmGet$userName());
        dest.writeString(realmGet$userEmail());
        dest.writeString(realmGet$companyId());

        // Booleans go out as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(realmGet$isDeleted() ? (byte) 1 : (byte) 0);
        dest.writeLong(realmGet$createdAt());
        dest.writeLong(realmGet$updatedAt());
        dest.writeLong(realmGet$serverUpdatedAt());
        dest.writeLong(realmGet$tallyUpdatedAt());
        dest.writeString(realmGet$tallyErrorMessage());
        dest.writeString(realmGet$tallyMasterId());
        dest.writeString(realmGet$status());

        dest.writeLong(realmGet$date());
        dest.writeString(realmGet$partyId());
        dest.writeString(realmGet$partyMasterId());
        dest.writeString(realmGet$partyAddress());
        dest.writeString(realmGet$partyGstNo());
        dest.writeString(realmGet$customId());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$customType());
        // A double is written and read as a double, so total keeps its exact value through the
        // Parcel.
        dest.writeDouble(realmGet$total());
        // writeTypedList records a null list and null elements with markers, so both arrive as
        // nulls on the reading side, where the constructor drops them.
        dest.writeTypedList(realmGet$items());
        dest.writeTypedList(realmGet$charges());
        // writeParcelable also records the class name, or a null marker when the value is null, so
        // an absent nested object reads back as null.
        dest.writeParcelable(realmGet$entryLocation(), flags);
        dest.writeByte(realmGet$isOptional() ? (byte)1 : (byte)0);
        dest.writeString(realmGet$narration());
        dest.writeString(realmGet$costCenterName());
        dest.writeString(realmGet$accountLedgerName());

        dest.writeParcelable(realmGet$ewayBillDetail(), flags);
        dest.writeParcelable(realmGet$dispatchDetail(), flags);
        dest.writeParcelable(realmGet$orderDetail(), flags);
        dest.writeParcelable(realmGet$buyerDetail(), flags);
        dest.writeParcelable(realmGet$consigneeDetail(), flags);
        dest.writeString(realmGet$referenceNumber());
    }

    /**
     * Platform entry point for unparcelling; delegates to the Parcel constructor.
     */
    public static final Creator<InventoryVoucherEntry> CREATOR = new Creator<InventoryVoucherEntry>() {
        @Override
        public InventoryVoucherEntry createFromParcel(Parcel source) {
            return new InventoryVoucherEntry(source);
        }

        @Override
        public InventoryVoucherEntry[] newArray(int size) {
            return new InventoryVoucherEntry[size];
        }
    };

    /**
     * Public no-argument constructor for Realm; the context injection runs only when this is a
     * Realm proxy subclass.
     */
    public InventoryVoucherEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Parcelling part
    public InventoryVoucherEntry(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_id(in.readString());
        realmSet$userId(in.readString());
        realmSet$userName(in.readString());
        realmSet$userEmail(in.readString());
        realmSet$companyId(in.readString());

        // Any non-zero byte becomes true, matching the 1/0 written for isDeleted.
        realmSet$isDeleted(in.readByte() != 0);
        realmSet$createdAt(in.readLong());
        realmSet$updatedAt(in.readLong());
        realmSet$serverUpdatedAt(in.readLong());
        realmSet$tallyUpdatedAt(in.readLong());
        realmSet$tallyErrorMessage(in.readString());
        realmSet$tallyMasterId(in.readString());
        realmSet$status(in.readString());

        realmSet$date(in.readLong());
        realmSet$partyId(in.readString());
        realmSet$partyMasterId(in.readString());
        realmSet$partyAddress(in.readString());
        realmSet$partyGstNo(in.readString());
        realmSet$customId(in.readString());
        realmSet$type(in.readString());
        realmSet$customType(in.readString());
        realmSet$total(in.readDouble());

        // createTypedArrayList returns null when the writer sent a null list; a new empty
        // RealmList is installed regardless, and null elements are skipped, so a written list [a,
        // null, b] reads back as [a, b] and a null list reads back as an empty one.
        ArrayList<ItemEntry> items = in.createTypedArrayList(ItemEntry.CREATOR);
        realmSet$items(new RealmList<>());
        if (items != null) {
            for (ItemEntry item : items) {
                if (item != null) {
                    // Appends through the getter, which on this unmanaged instance returns the
                    // list just set.
                    realmGet$items().add(item);
                }
            }
        }

        // Same handling as items: the list is never null afterwards, and null elements are
        // dropped.
        ArrayList<ChargeEntry> charges = in.createTypedArrayList(ChargeEntry.CREATOR);
        realmSet$charges(new RealmList<>());
        if (charges != null) {
            for (ChargeEntry charge : charges) {
                if (charge != null) {
                    realmGet$charges().add(charge);
                }
            }
        }

        // Each nested Parcelable is read with its own class's loader so the platform can find its
        // CREATOR; the cast matches the type written at this position.
        realmSet$entryLocation((EntryLocation) in.readParcelable(EntryLocation.class.getClassLoader()));
        // Read here, after entryLocation, because that is where writeToParcel placed it, not where
        // the field is declared.
        realmSet$isOptional(in.readByte() != 0);
        realmSet$narration(in.readString());
        realmSet$costCenterName(in.readString());
        realmSet$accountLedgerName(in.readString());

        // The five nested objects are read in the order e-way bill, dispatch, order, buyer,
        // consignee. Buyer and consignee share one type, so swapping them would still read without
        // error but would put each detail in the other's field.
        realmSet$ewayBillDetail((EwayBillDetail) in.readParcelable(EwayBillDetail.class.getClassLoader()));
        realmSet$dispatchDetail((DispatchDetail) in.readParcelable(DispatchDetail.class.getClassLoader()));
        realmSet$orderDetail((OrderDetail) in.readParcelable(OrderDetail.class.getClassLoader()));
        realmSet$buyerDetail((BuyerConsigneeDetail) in.readParcelable(BuyerConsigneeDetail.class.getClassLoader()));
        realmSet$consigneeDetail((BuyerConsigneeDetail) in.readParcelable(BuyerConsigneeDetail.class.getClassLoader()));
        // referenceNumber is the last value written, so it must stay the last value read; a new
        // field added after it has to be added after it on both sides.
        realmSet$referenceNumber(in.readString());
    }

    /**
     * In an unmanaged instance each accessor below simply reads or writes its field; a
     * Realm-managed proxy overrides them to reach the database, which is why the Parcel code calls
     * these instead of touching the fields.
     */
    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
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
    public String realmGet$userEmail() {
        return userEmail;
    }

    @Override
    public void realmSet$userEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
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
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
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
    public long realmGet$serverUpdatedAt() {
        return serverUpdatedAt;
    }

    @Override
    public void realmSet$serverUpdatedAt(long serverUpdatedAt) {
        this.serverUpdatedAt = serverUpdatedAt;
    }

    /**
     * The value set here is the Realm primary key, so it identifies the stored voucher.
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
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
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
    public String realmGet$partyMasterId() {
        return partyMasterId;
    }

    @Override
    public void realmSet$partyMasterId(String partyMasterId) {
        this.partyMasterId = partyMasterId;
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
    public String realmGet$partyAddress() {
        return partyAddress;
    }

    @Override
    public void realmSet$partyAddress(String partyAddress) {
        this.partyAddress = partyAddress;
    }

    @Override
    public String realmGet$partyGstNo() {
        return partyGstNo;
    }

    @Override
    public void realmSet$partyGstNo(String partyGstNo) {
        this.partyGstNo = partyGstNo;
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
    public String realmGet$referenceNumber() {
        return referenceNumber;
    }

    @Override
    public void realmSet$referenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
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
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public void realmSet$customType(String customType) {
        this.customType = customType;
    }

    /**
     * Returns the field itself, so callers that add to the returned list change this voucher's
     * items.
     */
    @Override
    public RealmList<ItemEntry> realmGet$items() {
        return items;
    }

    /**
     * Replaces the whole list; the Parcel constructor calls this with a fresh RealmList before
     * adding the decoded items.
     */
    @Override
    public void realmSet$items(RealmList<ItemEntry> items) {
        this.items = items;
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
    public double realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    /**
     * Same type as consigneeDetail; in the Parcel layout buyerDetail comes just before it.
     */
    @Override
    public BuyerConsigneeDetail realmGet$buyerDetail() {
        return buyerDetail;
    }

    @Override
    public void realmSet$buyerDetail(BuyerConsigneeDetail buyerDetail) {
        this.buyerDetail = buyerDetail;
    }

    @Override
    public OrderDetail realmGet$orderDetail() {
        return orderDetail;
    }

    @Override
    public void realmSet$orderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    public DispatchDetail realmGet$dispatchDetail() {
        return dispatchDetail;
    }

    @Override
    public void realmSet$dispatchDetail(DispatchDetail dispatchDetail) {
        this.dispatchDetail = dispatchDetail;
    }

    @Override
    public BuyerConsigneeDetail realmGet$consigneeDetail() {
        return consigneeDetail;
    }

    @Override
    public void realmSet$consigneeDetail(BuyerConsigneeDetail consigneeDetail) {
        this.consigneeDetail = consigneeDetail;
    }

    /**
     * The nested EwayBillDetail is the first nested detail in the Parcel layout, right after
     * accountLedgerName.
     */
    @Override
    public EwayBillDetail realmGet$ewayBillDetail() {
        return ewayBillDetail;
    }

    @Override
    public void realmSet$ewayBillDetail(EwayBillDetail ewayBillDetail) {
        this.ewayBillDetail = ewayBillDetail;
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
    public long realmGet$tallyUpdatedAt() {
        return tallyUpdatedAt;
    }

    @Override
    public void realmSet$tallyUpdatedAt(long tallyUpdatedAt) {
        this.tallyUpdatedAt = tallyUpdatedAt;
    }

    @Override
    public String realmGet$tallyErrorMessage() {
        return tallyErrorMessage;
    }

    @Override
    public void realmSet$tallyErrorMessage(String tallyErrorMessage) {
        this.tallyErrorMessage = tallyErrorMessage;
    }

    /**
     * Like items, returns the live list; after unparcelling it is non-empty only if non-null
     * charges were written.
     */
    @Override
    public RealmList<ChargeEntry> realmGet$charges() {
        return charges;
    }

    @Override
    public void realmSet$charges(RealmList<ChargeEntry> charges) {
        this.charges = charges;
    }

    /**
     * Not limited to the STATUS_ constants; any string, or null, passes through the Parcel
     * unchanged.
     */
    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$narration() {
        return narration;
    }

    @Override
    public void realmSet$narration(String narration) {
        this.narration = narration;
    }

    @Override
    public String realmGet$costCenterName() {
        return costCenterName;
    }

    @Override
    public void realmSet$costCenterName(String costCenterName) {
        this.costCenterName = costCenterName;
    }

    /**
     * accountLedgerName is the last plain string before the nested detail objects in the Parcel
     * layout.
     */
    @Override
    public String realmGet$accountLedgerName() {
        return accountLedgerName;
    }

    @Override
    public void realmSet$accountLedgerName(String accountLedgerName) {
        this.accountLedgerName = accountLedgerName;
    }
}

/*
 * Holds one invoice as a Realm record that can also be passed between Android components as a
 * Parcel, with its primary key mapped to the JSON name "_id" by Jackson. writeToParcel and the
 * Parcel constructor form a pair: the constructor reads each field back in exactly the sequence
 * writeToParcel wrote it, so the two must change together. Static helpers give the heading for a
 * document type, which a per-company LocalConfig setting can replace for sales, and a fixed list
 * of transaction mode labels.
 */
package in.elveza.pojo.data_entry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.ChargeEntry;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class InvoiceEntry extends RealmObject implements Parcelable {
    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_CLOSED = "Closed";
    public static final String STATUS_REJECTED = "Rejected";
    public static final String STATUS_APPROVED = "Approved";

    /**
     * Filled once by the static block below in the order cash, cheque, card;
     * getTransactionModeList hands out this same instance.
     */
    private final static List<String> TRANSACTION_MODES = new ArrayList<>();
    public static final String MODE_CASH = "Cash";
    public static final String MODE_INTER_BANK_TRANSFER = "Cheque";
    public static final String MODE_CARD = "Credit/Debit Card";

    public static final String TALLY_MODE_INTER_BANK_TRANSFER = "Bank";
    public static final String TALLY_MODE_CARD = "Card";

    private static final String FIELD_ID = "_id";

    /**
     * Field names for queries, matching the public fields total, partyId and date declared below.
     */
    public static final String COLUMN_TOTAL = "total";
    public static final String COLUMN_PARTY_ID = "partyId";
    public static final String COLUMN_DATE = "date";
    static {
        TRANSACTION_MODES.add(MODE_CASH);
        TRANSACTION_MODES.add(MODE_INTER_BANK_TRANSFER);
        TRANSACTION_MODES.add(MODE_CARD);
    }

    /**
     * Only a type equal to "Sales", ignoring case, consults configuration: if a current company
     * exists and LocalConfig holds a non-null value under its companyId followed by
     * "_invoice_header", that value is returned, otherwise "TAX INVOICE". Any other type, null
     * included, gives "INVOICE". For example type "sales" with companyId "c1" reads the key
     * "c1_invoice_header".
     */
    public static String getFileHeader(Context context, String type) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if ("Sales".equalsIgnoreCase(type)) {
            // A per-company custom header overrides the default sales header
            if(companyObject != null && LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_invoice_header") != null) {
                // The value is read a second time rather than kept from the check, so the test and
                // the returned value come from two separate lookups.
                return LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_invoice_header");
            } else
                return "TAX INVOICE";
        } else
            return "INVOICE";
    }

    /**
     * Returns the shared mutable list itself, not a copy, so a caller that adds or removes entries
     * changes it for every later caller.
     */
    public static List<String> getTransactionModeList() {
        return TRANSACTION_MODES;
    }

    /**
     * Primary key; Jackson reads and writes it under the JSON name "_id".
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    public String userId;
    public String userName;
    public String userEmail;
    public String companyId;
    public String accountLedgerName;
    public String customType;
    public String type;
    public String customId;
    public String partyMasterId;
    public double total;
    public long date;
    public long createdAt;
    public long updatedAt;
    public boolean isDeleted;
    public boolean isOptional;
    public long tallyUpdatedAt;
    public long serverUpdatedAt;
    public String partyId;
    public RealmList<ItemEntry> items;
    public String status;
    public RealmList<ChargeEntry> charges;
    public String partyAddress;
    public String partyGstNo;
    public String tallyMasterId;
    public String tallyErrorMessage;
    public EntryLocation entryLocation;
    public String narration;
    public boolean isMailSent;
    public String costCenterName;
    public EwayBillDetail ewayBillDetail;
    public DispatchDetail dispatchDetail;
    public OrderDetail orderDetail;
    public BuyerConsigneeDetail buyerDetail;
    public BuyerConsigneeDetail consigneeDetail;
    public String referenceNumber;
    public RealmList<PosDetail> posDetails;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-argument constructor, which Realm needs for its model classes.
     */
    public InvoiceEntry() {
    }

    /**
     * Writes fields in a fixed order that InvoiceEntry(Parcel) mirrors; adding, removing or
     * reordering a write here without the same change there shifts every later read. Booleans go
     * out as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userEmail);
        dest.writeString(this.companyId);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeLong(this.serverUpdatedAt);
        dest.writeLong(this.tallyUpdatedAt);
        dest.writeString(this.tallyErrorMessage);
        dest.writeString(this.tallyMasterId);
        dest.writeString(this.status);
        dest.writeLong(this.date);
        dest.writeString(this.partyId);
        dest.writeString(this.partyMasterId);
        dest.writeString(this.partyAddress);
        dest.writeString(this.partyGstNo);
        dest.writeString(this.customId);
        dest.writeString(this.type);
        dest.writeString(this.customType);
        dest.writeDouble(this.total);
        dest.writeByte(this.isMailSent ? (byte) 1 : (byte) 0);
        // A null list is written as a marker, so createTypedArrayList on the reading side returns
        // null for it.
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.charges);
        // Nested objects are written with their class name so readParcelable can recreate them; a
        // null is written as such and reads back as null.
        dest.writeParcelable(this.entryLocation, flags);
        dest.writeByte(this.isOptional ? (byte) 1 : (byte) 0);
        dest.writeString(this.narration);
        dest.writeString(this.accountLedgerName);
        dest.writeParcelable(this.ewayBillDetail, flags);
        dest.writeParcelable(this.dispatchDetail, flags);
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeParcelable(this.buyerDetail, flags);
        dest.writeParcelable(this.consigneeDetail, flags);
        dest.writeString(this.costCenterName);
        dest.writeString(this.referenceNumber);
        dest.writeTypedList(this.posDetails);
    }

    /**
     * Rebuilds an entry from a Parcel written by writeToParcel, reading in the same order; each
     * byte flag becomes true for any non-zero value.
     */
    public InvoiceEntry(Parcel in) {
        this._id = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userEmail = in.readString();
        this.companyId = in.readString();
        this.isDeleted = in.readByte() != 0;
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.serverUpdatedAt = in.readLong();
        this.tallyUpdatedAt = in.readLong();
        this.tallyErrorMessage = in.readString();
        this.tallyMasterId = in.readString();
        this.status = in.readString();
        this.date = in.readLong();
        this.partyId = in.readString();
        this.partyMasterId = in.readString();
        this.partyAddress = in.readString();
        this.partyGstNo = in.readString();
        this.customId = in.readString();
        this.type = in.readString();
        this.customType = in.readString();
        this.total = in.readDouble();
        this.isMailSent = in.readByte() != 0;
        // A null list read back leaves items as an empty RealmList rather than null, and null
        // elements are dropped, so a written list of three with one null comes back with two.
        ArrayList<ItemEntry> itemEntryList = in.createTypedArrayList(ItemEntry.CREATOR);
        this.items = new RealmList<>();
        if (itemEntryList != null) {
            for (ItemEntry itemEntry : itemEntryList){
                if (itemEntry != null){
                    this.items.add(itemEntry);
                }
            }
        }
        // Charges follow the same rule as items: never null afterwards, and null elements skipped.
        ArrayList<ChargeEntry> chargeEntryList = in.createTypedArrayList(ChargeEntry.CREATOR);
        this.charges = new RealmList<>();
        if (chargeEntryList != null) {
            for (ChargeEntry chargeEntry : chargeEntryList){
                if (chargeEntry != null){
                    this.charges.add(chargeEntry);
                }
            }
        }
        // Each nested object is read with its own class's loader so its CREATOR can be found.
        this.entryLocation = in.readParcelable(EntryLocation.class.getClassLoader());
        this.isOptional = in.readByte() != 0;
        this.narration = in.readString();
        this.accountLedgerName = in.readString();
        this.ewayBillDetail = in.readParcelable(EwayBillDetail.class.getClassLoader());
        this.dispatchDetail = in.readParcelable(DispatchDetail.class.getClassLoader());
        this.orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
        this.buyerDetail = in.readParcelable(BuyerConsigneeDetail.class.getClassLoader());
        this.consigneeDetail = in.readParcelable(BuyerConsigneeDetail.class.getClassLoader());
        this.costCenterName = in.readString();
        this.referenceNumber = in.readString();
        // Last read, matching the last write; posDetails gets the same empty-list and
        // null-skipping treatment as items and charges.
        ArrayList<PosDetail> posDetailArrayList = in.createTypedArrayList(PosDetail.CREATOR);
        this.posDetails = new RealmList<>();
        if (posDetailArrayList != null){
            for (PosDetail posDetailItem : posDetailArrayList){
                if (posDetailItem != null){
                    this.posDetails.add(posDetailItem);
                }
            }
        }
    }

    /**
     * Android uses this to recreate entries from a Parcel; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<InvoiceEntry> CREATOR = new Parcelable.Creator<InvoiceEntry>() {
        @Override
        public InvoiceEntry createFromParcel(Parcel source) {
            return new InvoiceEntry(source);
        }

        @Override
        public InvoiceEntry[] newArray(int size) {
            return new InvoiceEntry[size];
        }
    };

}

/*
 * Carries one invoice record between Android components as a Parcelable. The record holds identity
 * and audit fields, party and GST details, the total, line items, charges, nested detail objects
 * and bill entries. The CREATOR hands a Parcel to the Parcel constructor, which must read every
 * field in exactly the order writeToParcel writes it. Unparcelled lists are rebuilt without null
 * elements and are never null afterwards. Two static helpers sit beside the data: getFileHeader
 * picks a document heading from the invoice type and a per-company config value, and
 * getTransactionModeList exposes the shared list of payment mode strings filled by the static
 * initializer.
 */
package in.elveza.pojo.room;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.data_entry.PosDetail;
import in.elveza.pojo.realm.ChargeEntry;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class InvoiceEntry implements Parcelable {

	/**
	 * The MODE_ constants are the ones placed in TRANSACTION_MODES, and the TALLY_MODE_ pair uses
	 * different strings. For example, MODE_INTER_BANK_TRANSFER is "Cheque" while
	 * TALLY_MODE_INTER_BANK_TRANSFER is "Bank", so a value from one set never compares equal to
	 * its namesake in the other.
	 */
	public static final String TALLY_MODE_CARD = "Card", TALLY_MODE_INTER_BANK_TRANSFER = "Bank";
    public static final String MODE_CASH = "Cash", MODE_INTER_BANK_TRANSFER = "Cheque", MODE_CARD = "Credit/Debit Card";
    private static final String FIELD_ID = "_id";
    /**
     * One list is shared by every caller of getTransactionModeList; it is filled once in the
     * static block below, and no copy is made when it is returned.
     */
    private static final List<String> TRANSACTION_MODES = new ArrayList<>();
    public static final String
            STATUS_OPEN = "Open",
            STATUS_REJECTED = "Rejected",
            STATUS_APPROVED = "Approved",
            STATUS_CLOSED = "Closed";
    /**
     * Each value equals the name of a field below (date, partyId, total), so these strings can
     * stand for those fields wherever a field name is expected.
     */
    public static final String
            COLUMN_DATE  = "date",
            COLUMN_PARTY_ID="partyId",
            COLUMN_TOTAL="total";

    /**
     * Android looks up this public static field to rebuild instances; createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls.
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

    static {
        // Insertion order fixes the order callers of getTransactionModeList see: Cash, Cheque,
        // Credit/Debit Card.
        TRANSACTION_MODES.add(MODE_CASH);
        TRANSACTION_MODES.add(MODE_INTER_BANK_TRANSFER);
        TRANSACTION_MODES.add(MODE_CARD);
    }

    public String userId;
    public String userName;
    public String userEmail;
    public String companyId;
    public boolean isDeleted;
    public long createdAt;
    public long updatedAt;
    public long serverUpdatedAt, tallyUpdatedAt;
    public String tallyErrorMessage;
    public String tallyMasterId;
    public String status;
    public long date;
    public String partyId;
    public String partyMasterId;
    public String partyAddress;
    public String partyGstNo;
    /**
     * Defaults to an empty string for objects built with the no-argument constructor; the Parcel
     * constructor replaces it with whatever was written, which can be null.
     */
    public String _id = "";
    public String customId;
    public String type;
    public String customType;
    public double total;
    public boolean isMailSent;

    public List<ItemEntry> items;
    public List<ChargeEntry> charges;

    public EntryLocation entryLocation;
    public boolean isOptional;
    public String narration;
    public String accountLedgerName;
    public EwayBillDetail ewayBillDetail;
    public DispatchDetail dispatchDetail;
    public OrderDetail orderDetail;
    public BuyerConsigneeDetail buyerDetail;
    public BuyerConsigneeDetail consigneeDetail;
    public String costCenterName;
    public String referenceNumber;
    public List<PosDetail> posDetails;
    public String priceLevel;

    public List<BillEntry> billEntries;
    public String voucherClassName;

    public String partyStateName;
    public String placeOfSupply;
    public String companyGstIn;
    public String companyGstState;


    public InvoiceEntry() {
    }

    /**
     * Reads must follow writeToParcel step for step, because Parcel data carries no field names
     * and a swapped or missing read shifts every later value onto the wrong field. Booleans arrive
     * as one byte, where any nonzero value means true.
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
        this.tallyErrorMessage =in.readString();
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
        // A null list written by writeTypedList comes back as null from createTypedArrayList.
        // Copying into a fresh list turns that into an empty list and drops null elements, so
        // items written as [a, null, b] read back as [a, b].
        List<ItemEntry> tempItems = in.createTypedArrayList(ItemEntry.CREATOR);
        this.items = new ArrayList<>();
        if(tempItems != null) {
            for (ItemEntry itemEntry : tempItems) {
                if(itemEntry != null)
                    this.items.add(itemEntry);
            }
        }

        List<ChargeEntry> tempCharges = in.createTypedArrayList(ChargeEntry.CREATOR);
        this.charges = new ArrayList<>();
        if(tempCharges!=null) {
            for(ChargeEntry chargeEntry : tempCharges) {
                if(chargeEntry != null)
                    charges.add(chargeEntry);
            }
        }
        // Each nested Parcelable is read with its own class loader so its CREATOR can be resolved;
        // a null written by writeParcelable reads back as null.
        this.entryLocation = in.readParcelable(EntryLocation.class.getClassLoader());
        this.isOptional = in.readByte()!= 0;
        this.narration = in.readString();
        this.accountLedgerName = in.readString();
        this.ewayBillDetail = in.readParcelable(EwayBillDetail.class.getClassLoader());
        this.dispatchDetail = in.readParcelable(DispatchDetail.class.getClassLoader());
        this.orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
        this.buyerDetail = in.readParcelable(BuyerConsigneeDetail.class.getClassLoader());
        this.consigneeDetail = in.readParcelable(BuyerConsigneeDetail.class.getClassLoader());
        this.costCenterName = in.readString();
        this.referenceNumber = in.readString();
        List<PosDetail> posDetails = in.createTypedArrayList(PosDetail.CREATOR);
        this.posDetails = new ArrayList<>();
        if (posDetails != null) {
            for (PosDetail posDetail : posDetails) {
                if (posDetail != null) {
                    this.posDetails.add(posDetail);
                }
            }
        }
        this.priceLevel = in.readString();
        ArrayList<BillEntry> billEntries = in.createTypedArrayList(BillEntry.CREATOR);
        // Unlike the other lists, bill entries are collected into a RealmList; the same
        // null-skipping copy applies.
        this.billEntries = new RealmList<>();
        if (billEntries != null) {
            for (BillEntry billEntry : billEntries) {
                if (billEntry != null)
                    this.billEntries.add(billEntry);
            }
        }
        this.voucherClassName = in.readString();
        this.partyStateName = in.readString();
        this.placeOfSupply = in.readString();
        this.companyGstIn = in.readString();
        this.companyGstState = in.readString();
    }

    /**
     * Defines the layout the Parcel constructor reads back. Any field added, removed or moved here
     * needs the same change at the same position there, or unparcelled invoices get shifted
     * values.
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
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.charges);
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
        dest.writeString(this.priceLevel);
        dest.writeTypedList(this.billEntries);
        dest.writeString(this.voucherClassName);
        dest.writeString(this.partyStateName);
        dest.writeString(this.placeOfSupply);
        dest.writeString(this.companyGstIn);
        dest.writeString(this.companyGstState);
    }

    /**
     * Zero declares no special contents, such as file descriptors, for this object's parcel data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts from "INVOICE" and replaces it only for the type "Sales" in any letter case. In that
     * case it uses the value stored under companyId + "_invoice_header" when there is a current
     * company and that value is non-null, and otherwise "TAX INVOICE". For example, type "sales"
     * with stored header "BILL" returns "BILL", while type "Purchase" returns "INVOICE" whatever
     * is stored.
     */
    public static String getFileHeader(final Context context,final String type){
        String fileHeader = "INVOICE";
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // The constant is on the left of equalsIgnoreCase, so a null type simply fails the test
        // and keeps the default heading.
        if("Sales".equalsIgnoreCase(type)){
            if(companyObject!=null && LocalConfig.getStringValue(context, companyObject.realmGet$companyId()+ "_invoice_header") !=null)
                fileHeader = LocalConfig.getStringValue(context, companyObject.realmGet$companyId()+ "_invoice_header");
            else
                fileHeader = "TAX INVOICE";
        }
        return fileHeader;
    }

    /**
     * Returns the static list itself, so any change a caller makes is seen by every later caller.
     */
    public static List<String> getTransactionModeList() {
        return TRANSACTION_MODES;
    }
}

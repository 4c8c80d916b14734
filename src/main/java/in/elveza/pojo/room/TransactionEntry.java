/*
 * Holds one transaction record as public fields and moves it through Android Parcels.
 * writeToParcel and the Parcel constructor handle the fields in one shared sequence. Events and
 * bill entries are rebuilt on reading as new non-null lists without null elements. The bank
 * allocation and location travel as nested Parcelables that may come back null. A static
 * initializer builds two fixed mode lists that the getters hand out, and a static method picks the
 * status choices from a flag.
 */
package in.elveza.pojo.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import in.elveza.pojo.data_entry.BankAllocation;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.realm.Event;

import java.util.ArrayList;
import java.util.List;

public class TransactionEntry implements Parcelable {

    /**
     * getTransactionStatusList returns all four status strings when its flag is true and only Open
     * and Rejected when it is false.
     */
    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_APPROVED = "Approved";
    public static final String STATUS_REJECTED = "Rejected";
    public static final String STATUS_CLOSED = "Closed";
    /**
     * Labels for TRANSACTION_MODES. MODE_SELECT heads both mode lists, and MODE_CASH and
     * MODE_OTHER also appear in both.
     */
    public static final String MODE_SELECT = "Select Mode";
    public static final String MODE_CHEQUE = "Cheque";
    public static final String MODE_CASH = "Cash";
    public static final String MODE_DD = "Demand Draft";
    public static final String MODE_RTGS = "RTGS/NEFT/IMPS";
    public static final String MODE_UPI = "UPI";
    public static final String MODE_OTHER = "OTHERS";

    /**
     * These labels appear only in TALLY_TRANSACTION_MODES.
     */
    public static final String MODE_ATM = "ATM";
    public static final String MODE_CARD = "Card";
    public static final String MODE_CHEQUE_DD = "Cheque/DD";
    public static final String MODE_ECS = "ECS";
    public static final String MODE_EFUND_TRANSFER = "e-Fund Transfer";
    public static final String MODE_INTER_BANK_TRANSFER = "Inter Bank Transfer";
    public static final String MODE_ELECTRONIC_CHEQUE = "Electronic Cheque";
    public static final String MODE_ELECTRONIC_DD_PO = "Electronic DD/PO";

    /**
     * These strings equal the names of the date, partyId and total fields.
     */
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_PARTY_ID = "partyId";
    public static final String COLUMN_TOTAL = "total";

    /**
     * Both lists are filled once in the static block and then returned directly by the getters, so
     * every caller shares the same list objects.
     */
    private static final List<String> TRANSACTION_MODES;
    private static final List<String> TALLY_TRANSACTION_MODES;


    public String _id = "";
    public long createdAt;
    public long updatedAt;
    public long date;
    public String partyId;
    public String partyMasterId;
    /**
     * Jackson omits customId from serialized output while it is null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String customId;
    public String type;
    public String customType;
    public boolean isDeleted;
    public boolean isMailSent;
    public double total;
    /**
     * userId, userName and companyId start as empty strings only through the no-argument
     * constructor; unparcelling can set them to null.
     */
    public String userId = "";
    public String userName = "";
    public List<Event> events;
    public List<BillEntry> billEntries;
    public String companyId = "";
    public String partyAddress;
    public String status;
    public String mode;
    public String bankName;
    public String bankMasterId;
    /**
     * These defaults hold only for the no-argument constructor; the Parcel constructor overwrites
     * both.
     */
    public int dataVersion = 1;
    public boolean isOptional = true;
    public long serverUpdatedAt;
    public long tallyUpdatedAt;
    public String tallyMasterId;
    public boolean tallyInsertSuccess;
    public String tallyErrorMessage;
    public String narration;
    public BankAllocation bankAllocation;
    public EntryLocation entryLocation;
    public String costCenterName;
    public String partyStateName;
    public String placeOfSupply;
    public String companyGstIn;
    public String companyGstState;

    static {
        // Callers get entries in insertion order: seven in all, MODE_SELECT first and MODE_OTHER
        // last.
        TRANSACTION_MODES = new ArrayList<>();
        TRANSACTION_MODES.add(MODE_SELECT);
        TRANSACTION_MODES.add(MODE_CHEQUE);
        TRANSACTION_MODES.add(MODE_CASH);
        TRANSACTION_MODES.add(MODE_DD);
        TRANSACTION_MODES.add(MODE_RTGS);
        TRANSACTION_MODES.add(MODE_UPI);
        TRANSACTION_MODES.add(MODE_OTHER);

        // Eleven entries, again starting with MODE_SELECT and ending with MODE_OTHER, with
        // MODE_CASH fourth.
        TALLY_TRANSACTION_MODES = new ArrayList<>();
        TALLY_TRANSACTION_MODES.add(MODE_SELECT);
        TALLY_TRANSACTION_MODES.add(MODE_ATM);
        TALLY_TRANSACTION_MODES.add(MODE_CARD);
        TALLY_TRANSACTION_MODES.add(MODE_CASH);
        TALLY_TRANSACTION_MODES.add(MODE_CHEQUE_DD);
        TALLY_TRANSACTION_MODES.add(MODE_ECS);
        TALLY_TRANSACTION_MODES.add(MODE_EFUND_TRANSFER);
        TALLY_TRANSACTION_MODES.add(MODE_INTER_BANK_TRANSFER);
        TALLY_TRANSACTION_MODES.add(MODE_ELECTRONIC_CHEQUE);
        TALLY_TRANSACTION_MODES.add(MODE_ELECTRONIC_DD_PO);
        TALLY_TRANSACTION_MODES.add(MODE_OTHER);
    }

    /**
     * Reads must follow writeToParcel's sequence exactly. This layout has no dueOn and puts events
     * before billEntries, so it differs from OrderEntry's layout.
     */
    public TransactionEntry(Parcel in) {
        _id = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        date = in.readLong();
        partyId = in.readString();
        partyMasterId = in.readString();
        customId = in.readString();
        type = in.readString();
        customType = in.readString();
        isDeleted = in.readByte() != 0;
        isMailSent = in.readByte() != 0;
        total = in.readDouble();
        userId = in.readString();
        userName = in.readString();
        // A null list written by writeTypedList reads back as null and becomes an empty list here.
        // Null elements are dropped, so events is never null after unparcelling.
        ArrayList<Event> eventList = in.createTypedArrayList(Event.CREATOR);
        events = new ArrayList<>();
        if (eventList != null) {
            for (Event event : eventList) {
                if (event != null) {
                    events.add(event);
                }
            }
        }
        // billEntries gets the same handling: never null afterwards and free of null elements.
        ArrayList<BillEntry> billEntryList = in.createTypedArrayList(BillEntry.CREATOR);
        billEntries = new ArrayList<>();
        if (billEntryList != null) {
            for (BillEntry billEntry : billEntryList) {
                if (billEntry != null) {
                    billEntries.add(billEntry);
                }
            }
        }
        companyId = in.readString();
        partyAddress = in.readString();
        status = in.readString();
        mode = in.readString();
        bankName = in.readString();
        bankMasterId = in.readString();
        dataVersion = in.readInt();
        isOptional = in.readByte() != 0;
        serverUpdatedAt = in.readLong();
        tallyUpdatedAt = in.readLong();
        tallyMasterId = in.readString();
        tallyInsertSuccess = in.readByte() != 0;
        tallyErrorMessage = in.readString();
        narration = in.readString();
        // Nested objects read back as null when null was written; each call passes its own class's
        // loader to find the matching CREATOR.
        bankAllocation = in.readParcelable(BankAllocation.class.getClassLoader());
        entryLocation = in.readParcelable(EntryLocation.class.getClassLoader());
        costCenterName = in.readString();
        partyStateName = in.readString();
        placeOfSupply = in.readString();
        companyGstIn = in.readString();
        companyGstState = in.readString();
    }

    public TransactionEntry() {
    }

    /**
     * Builds a new list per call. A true flag gives Open, Approved, Rejected and Closed in that
     * order; a false flag gives Open and Rejected.
     */
    public static List<String> getTransactionStatusList(final boolean isImportFromDesktopEnabled) {
        List<String> statusList = new ArrayList<>();
        if (isImportFromDesktopEnabled) {
            statusList.add(STATUS_OPEN);
            statusList.add(STATUS_APPROVED);
            statusList.add(STATUS_REJECTED);
            statusList.add(STATUS_CLOSED);
        } else {
            statusList.add(STATUS_OPEN);
            statusList.add(STATUS_REJECTED);
        }
        return statusList;
    }

    /**
     * Returns the shared static list itself, not a copy, so a change made by one caller shows up
     * for every later caller.
     */
    public static List<String> getTransactionModeList() {
        return TRANSACTION_MODES;
    }

    /**
     * Returns the shared eleven-entry list built in the static block; changes by one caller are
     * seen by all.
     */
    public static List<String> getTallyTransactionModeList() {
        return TALLY_TRANSACTION_MODES;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeLong(date);
        dest.writeString(partyId);
        dest.writeString(partyMasterId);
        dest.writeString(customId);
        dest.writeString(type);
        dest.writeString(customType);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (isMailSent ? 1 : 0));
        dest.writeDouble(total);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeTypedList(events);
        dest.writeTypedList(billEntries);
        dest.writeString(companyId);
        dest.writeString(partyAddress);
        dest.writeString(status);
        dest.writeString(mode);
        dest.writeString(bankName);
        dest.writeString(bankMasterId);
        dest.writeInt(dataVersion);
        dest.writeByte((byte) (isOptional ? 1 : 0));
        dest.writeLong(serverUpdatedAt);
        dest.writeLong(tallyUpdatedAt);
        dest.writeString(tallyMasterId);
        dest.writeByte((byte) (tallyInsertSuccess ? 1 : 0));
        dest.writeString(tallyErrorMessage);
        dest.writeString(narration);
        dest.writeParcelable(bankAllocation, flags);
        dest.writeParcelable(entryLocation, flags);
        dest.writeString(costCenterName);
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
     * The Android framework finds this static CREATOR by name and uses it to rebuild
     * TransactionEntry objects and arrays.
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
}

/*
 * Carries one stock item record as public fields, with Jackson key mapping for the id, name and
 * parent group, and moves it through Android Parcels. writeToParcel writes the scalar fields first
 * and the three rate lists last. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order. On reading, each rate list is rebuilt as a new non-null ArrayList without
 * null elements.
 */
package in.elveza.pojo.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.realm.StandardRateEntry;

import java.util.ArrayList;
import java.util.List;

public class StockItemEntry implements Parcelable {

    /**
     * These private key names feed the JsonProperty annotations below. Each equals its field name,
     * so the JSON keys are _id, name and parentGroup.
     */
    private static final String FIELD_ID = "_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_PARENTGROUP = "parentGroup";

    public static final String STATUS_OPEN = "Open";
    public static final String STATUS_REJECTED = "Rejected";

    /**
     * COLUMN_DATE names the createdAt field; this class has no field called date.
     */
    public static final String COLUMN_DATE = "createdAt";

    @JsonProperty(FIELD_ID)
    public String _id = "";
    @JsonProperty(FIELD_NAME)
    public String name;
    @JsonProperty(FIELD_PARENTGROUP)
    public String parentGroup;
    public long serverUpdatedAt;
    public long tallyUpdatedAt;
    public String companyId;
    public String userId;
    public String userName;
    public String userEmail;
    public boolean isDeleted;
    public long updatedAt;
    public long createdAt;
    /**
     * The three lists share one element type, so only their position in the parcel tells them
     * apart. They travel as mrpDetails, then standardCostList, then standardPriceList.
     */
    public List<StandardRateEntry> mrpDetails;
    public List<StandardRateEntry> standardCostList;
    public List<StandardRateEntry> standardPriceList;
    public String unit;
    public String desc;
    public boolean gstApplicable;
    public String hsnCode;
    public double igst;
    public double cgst;
    public double sgst;
    public double cess;
    public double cessOnRate;
    public String status;

    public String tallyErrorMessage;
    public String tallyMasterId;

    public StockItemEntry() {
    }

    /**
     * Reads the scalars in writeToParcel order, then the three lists. The lists come last here
     * even though they are declared mid-class, so a new scalar field must go before them on both
     * sides.
     */
    public StockItemEntry(Parcel in) {
        _id = in.readString();
        name = in.readString();
        parentGroup = in.readString();
        serverUpdatedAt = in.readLong();
        tallyUpdatedAt = in.readLong();
        companyId = in.readString();
        userId = in.readString();
        userName = in.readString();
        userEmail = in.readString();
        isDeleted = in.readByte() != 0;
        updatedAt = in.readLong();
        createdAt = in.readLong();
        unit = in.readString();
        desc = in.readString();
        gstApplicable = in.readByte() != 0;
        hsnCode = in.readString();
        igst = in.readDouble();
        cgst = in.readDouble();
        sgst = in.readDouble();
        cess = in.readDouble();
        cessOnRate = in.readDouble();
        status = in.readString();
        tallyErrorMessage = in.readString();
        tallyMasterId = in.readString();

        // One variable is reused for all three lists. A list written as null reads back as null
        // and becomes an empty list here, and null elements are skipped.
        ArrayList<StandardRateEntry> array = in.createTypedArrayList(StandardRateEntry.CREATOR);
        mrpDetails = new ArrayList<>();
        if (array != null) {
            for (StandardRateEntry standardRateEntry : array) {
                if (standardRateEntry != null) {
                    mrpDetails.add(standardRateEntry);
                }
            }
        }
        // The second list read fills standardCostList. The order mrp, cost, price must match the
        // writes, because a mix-up would not fail but would silently swap rate lists.
        array = in.createTypedArrayList(StandardRateEntry.CREATOR);
        standardCostList = new ArrayList<>();
        if (array != null) {
            for (StandardRateEntry standardRateEntry : array) {
                if (standardRateEntry != null) {
                    standardCostList.add(standardRateEntry);
                }
            }
        }
        array = in.createTypedArrayList(StandardRateEntry.CREATOR);
        standardPriceList = new ArrayList<>();
        if (array != null) {
            for (StandardRateEntry standardRateEntry : array) {
                if (standardRateEntry != null) {
                    standardPriceList.add(standardRateEntry);
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(parentGroup);
        dest.writeLong(serverUpdatedAt);
        dest.writeLong(tallyUpdatedAt);
        dest.writeString(companyId);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userEmail);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeLong(updatedAt);
        dest.writeLong(createdAt);
        dest.writeString(unit);
        dest.writeString(desc);
        dest.writeByte((byte) (gstApplicable ? 1 : 0));
        dest.writeString(hsnCode);
        dest.writeDouble(igst);
        dest.writeDouble(cgst);
        dest.writeDouble(sgst);
        dest.writeDouble(cess);
        dest.writeDouble(cessOnRate);
        dest.writeString(status);
        dest.writeString(tallyErrorMessage);
        dest.writeString(tallyMasterId);
        dest.writeTypedList(mrpDetails);
        dest.writeTypedList(standardCostList);
        dest.writeTypedList(standardPriceList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework finds this static CREATOR by name; it hands each Parcel to the Parcel
     * constructor.
     */
    public static final Creator<StockItemEntry> CREATOR = new Creator<StockItemEntry>() {
        @Override
        public StockItemEntry createFromParcel(Parcel in) {
            return new StockItemEntry(in);
        }

        @Override
        public StockItemEntry[] newArray(int size) {
            return new StockItemEntry[size];
        }
    };
}

/*
 * Represents a stock item as a Realm record keyed by _id, whose _id, name and parentGroup map
 * through Jackson to JSON keys of the same names, and which can be passed between Android
 * components as a Parcelable. Besides identity and ownership fields, it carries timestamps, a
 * deletion flag, GST settings and three lists of StandardRateEntry rates. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order, and CREATOR wraps that
 * constructor.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.realm.StandardRateEntry;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class StockItemEntry extends RealmObject implements Parcelable {

    /**
     * This string equals the createdAt field name, so it can be passed wherever a field name is
     * expected.
     */
    public static final String COLUMN_DATE = "createdAt";
    private static final String FIELD_ID = "_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_PARENTGROUP = "parentGroup";

    /**
     * Realm primary key, so each stored stock item has its own _id.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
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

    public String unit;

    public String desc;

    public boolean gstApplicable;

    public String hsnCode;

    public double igst;

    public double cgst;

    public double sgst;

    public double cess;

    public double cessOnRate;

    public RealmList<StandardRateEntry> mrpDetails;

    public RealmList<StandardRateEntry> standardCostList;

    public RealmList<StandardRateEntry> standardPriceList;

    public String tallyMasterId;

    public String tallyErrorMessage;

    public String status;

    /**
     * These are the values defined here for the status field.
     */
    public static final String STATUS_OPEN = "Open";

    public static final String STATUS_REJECTED = "Rejected";

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public StockItemEntry() {
    }

    @Override
    public int describeContents() {
        return 0;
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
        // Each boolean is written as one byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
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
        // status, tallyErrorMessage and tallyMasterId are written in this order, which differs
        // from the order they are declared in; the constructor reads them in this same order.
        dest.writeString(status);
        dest.writeString(tallyErrorMessage);
        dest.writeString(tallyMasterId);
        // For a null list, writeTypedList writes a length of -1, which createTypedArrayList on the
        // reading side turns back into null.
        dest.writeTypedList(mrpDetails);
        dest.writeTypedList(standardCostList);
        dest.writeTypedList(standardPriceList);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later read and corrupt the object.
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
        // The list is rebuilt as a new RealmList: a null list from the parcel becomes an empty one
        // and null elements are dropped, so a list of three with one null arrives with two
        // entries.
        ArrayList<StandardRateEntry> mrpList = in.createTypedArrayList(StandardRateEntry.CREATOR);
        mrpDetails = new RealmList<>();
        if (mrpList != null) {
            for (StandardRateEntry pob : mrpList) {
                if (pob != null) {
                    mrpDetails.add(pob);
                }
            }
        }

        // Same rebuild as mrpDetails: a null list gives an empty list and null entries are
        // skipped.
        ArrayList<StandardRateEntry> standardCostItems = in.createTypedArrayList(StandardRateEntry.CREATOR);
        standardCostList = new RealmList<>();
        if (standardCostItems != null) {
            for (StandardRateEntry pob : standardCostItems) {
                if (pob != null) {
                    standardCostList.add(pob);
                }
            }
        }

        // Same rebuild again, and it must come last because standardPriceList was written last.
        ArrayList<StandardRateEntry> standardPriceItems = in.createTypedArrayList(StandardRateEntry.CREATOR);
        standardPriceList = new RealmList<>();
        if (standardPriceItems != null) {
            for (StandardRateEntry pob : standardPriceItems) {
                if (pob != null) {
                    standardPriceList.add(pob);
                }
            }
        }
    }

    /**
     * Lets Android recreate StockItemEntry objects and arrays from a Parcel, delegating single
     * objects to the Parcel constructor.
     */
    public static final Creator<StockItemEntry> CREATOR = new Creator<StockItemEntry>() {
        @Override
        public StockItemEntry createFromParcel(Parcel source) {
            return new StockItemEntry(source);
        }

        @Override
        public StockItemEntry[] newArray(int size) {
            return new StockItemEntry[size];
        }
    };
}

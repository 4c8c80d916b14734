/*
 * Represents one access right: an id, whether access is granted, and an optional map from a key to
 * a list of strings. It travels as a Parcelable with a hand-written map encoding, and RoleGroup
 * nests lists of these objects inside its own parcel.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Role implements Parcelable {
    /**
     * Known role names held as plain strings; match them against id with equals, not ==.
     */
    public static String ROLE_DASHBOARD = "Dashboard";
    public static String ROLE_ADMIN = "Admin";
    public static String ROLE_REPORT = "Reports";
    public static String ROLE_MANAGER = "Manager";
    public static String ROLE_PROFIT_AND_LOSS = "ReportProfitAndLoss";
    public static String ROLE_OUTSTANDING = "Outstanding";
    public static String ROLE_EXPENSE = "ReportExpenses";
    public static String ROLE_SHARE_REPORT = "ShareReport";
    public static String ROLE_CUSTOMERS = "Customers";
    public static String ROLE_VOUCHER_TYPE = "VoucherType";
    public static String ROLE_SCREEN_TYPES = "ScreenTypes";
    public static String ROLE_DATA_ACCESS_SCREEN_TYPES = "DataAccessScreenTypes";
    public static String ROLE_DATA_ACCESS_SCREEN_TYPES_DASHBOARD = "DataAccessScreenTypesDashboard";
    public static String ROLE_DATA_ACCESS_SCREEN_TYPES_REPORT = "DataAccessScreenTypesReport";
    public static String ROLE_DATA_ACCESS_SCREEN_TYPES_SFA = "DataAccessScreenTypesSfa";
    public static String ROLE_DATA_ACCESS_LEDGER_GROUPS = "DataAccessLedgerGroups";
    public static String ROLE_DATA_ACCESS_STOCK_GROUPS = "DataAccessStockGroups";
    public static String ROLE_DATA_ACCESS_GODOWNS = "DataAccessGodowns";
    public static String ROLE_DATA_ACCESS_VOUCHER_TYPES = "DataAccessVoucherTypes";
    public static String ROLE_DATA_ACCESS_DATA_ENTRIES_VOUCHER_TYPES = "DataAccessDataEntriesVoucherTypes";
    public static String ROLE_DATA_ACCESS_MANAGERS = "DataAccessManagers";
    public static String ROLE_GODOWNS = "Godowns";
    public static String ROLE_SFA = "Sfa";
    public static String ROLE_DATA_ENTRY_VOUCHER_TYPES = "DataEntryVoucherType";
    public static String ROLE_PRICE_LIST = "PriceList";
    public static String ROLE_INVENTORY_STOCK_GROUP = "InventoryStockGroup";
    public static String ROLE_CREATE_LEDGER = "CreateLedger";
    public static String ROLE_CREATE_STOCK_ITEM = "CreateStockItem";
    public static String ROLE_BACK_DATED_ENTRY = "BackDatedEntry";

    public String id;
    public boolean hasAccess;
    /**
     * May be null on an instance built with the no-argument constructor, but is never null after
     * reading from a Parcel.
     */
    public Map<String, List<String>> dataAccess;

    public Role() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel layout is id, then hasAccess as one byte, then the entry count, then that many pairs
     * of key string and string list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.hasAccess ? (byte) 1 : (byte) 0);
        // A null map is written as count 0, so it reads back as an empty HashMap rather than null.
        if(dataAccess != null) {
            dest.writeInt(this.dataAccess.size());
        } else {
            dest.writeInt(0);
        }
        if(dataAccess != null) {
            for (Map.Entry<String, List<String>> entry : this.dataAccess.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeStringList(entry.getValue());
            }
        }
    }

    /**
     * Reads exactly the layout writeToParcel produces; the count tells the loop how many key and
     * list pairs follow. Example: {"Godowns": ["A", "B"]} arrives as 1, "Godowns", ["A", "B"] and
     * is rebuilt as a one-entry map.
     */
    public Role(Parcel in) {
        this.id = in.readString();
        this.hasAccess = in.readByte() != 0;
        int dataAccessSize = in.readInt();
        this.dataAccess = new HashMap<String, List<String>>(dataAccessSize);
        for (int i = 0; i < dataAccessSize; i++) {
            String key = in.readString();
            ArrayList<String> value = in.createStringArrayList();
            this.dataAccess.put(key, value);
        }
    }

    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel source) {
            return new Role(source);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };
}

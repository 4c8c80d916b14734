/*
 * Holds the parameters for one search: a date window, a sort key and direction, one optional value
 * per filter dimension, user and access flags, and a breadcrumb list. The filter-list methods read
 * the dimension fields and return the display names of those still null, so a view can offer only
 * the filters not yet applied. Instances pass between Android components as a Parcelable, so
 * writeToParcel and the Parcel constructor must keep the same field order. The copy constructor
 * and copy() build a second request that shares the two lists with the first.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest implements Parcelable {

    /**
     * Sort keys and dimension names. The capitalised dimension names are what the filter-list
     * methods return, one for each dimension still unset.
     */
    public static final String SORT_BY_AVG_PAYMENT_DAYS = "avg_payment_days";
    public static final String SORT_LAST_SALE_DATE = "last_sale_date";
    public static final String SORT_NAME = "name";
    public static final String SORT_BILL_NO = "bill_no";
    public static final String TOTAL = "total";
    public static final String SORT_QUANTITY = "quantity";
    public static final String GROUP = "Ledger Group";
    public static final String VOUCHER_TYPE = "Voucher Type";
    public static final String STOCK_GROUP = "Stock Group";
    public static final String STOCK_CATEGORY = "Stock Category";
    public static final String MONTH = "Month";
    public static final String COST_CATEGORY = "Cost Category";
    public static final String COST_CENTER = "Cost Center";
    public static final String LEDGER = "Ledger";
    public static final String STOCK_ITEM = "Stock Item";
    public static final String BILLS = "Bills";

    public static final String SORT_AMOUNT = "amount";
    /**
     * The defaults span 0 to Long.MAX_VALUE, the widest non-negative range a long holds, until a
     * caller narrows them.
     */
    public long startDate = 0;
    public long endDate = Long.MAX_VALUE;
    public String customId;
    public String customType;
    public String type;
    public boolean isPermitted;
    public String selectedGroup;
    public String partyId;
    public List<String> partyIdList;
    public String itemName;

    /**
     * Sort direction defaults to ascending, while sortBy starts as null.
     */
    public boolean isAscending = true;
    public String sortBy;

    /**
     * Each of these holds the chosen value for one filter dimension. Null means no filter has been
     * chosen yet, and the getFilterList methods test for exactly that.
     */
    public String ledger;
    public String group;
    public String voucherType;
    public String stockGroup;
    public String stockItem;
    public String stockCategory;
    public String costCenter;
    public String costCategory;
    public String month;
    public String bills;
    public String searchText;
    public boolean isLedgerGroupSelected;

    public boolean useNoiseLessFields = false;
    public boolean restrictedAccess;

    public String userId;
    public String source;
    public List<BreadCrumb> breadCrumbList;
    public boolean isPostDated;

    public SearchRequest() {
    }

    /**
     * Copies field by field. partyIdList and breadCrumbList are assigned by reference, so adding
     * to a list on either request changes it for both.
     */
    public SearchRequest(final SearchRequest searchRequest) {
        startDate = searchRequest.startDate;
        endDate = searchRequest.endDate;
        customId = searchRequest.customId;
        customType = searchRequest.customType;
        type = searchRequest.type;
        isPermitted = searchRequest.isPermitted;
        selectedGroup = searchRequest.selectedGroup;
        partyId = searchRequest.partyId;
        partyIdList = searchRequest.partyIdList;
        itemName = searchRequest.itemName;
        isAscending = searchRequest.isAscending;
        sortBy = searchRequest.sortBy;
        ledger = searchRequest.ledger;
        group = searchRequest.group;
        voucherType = searchRequest.voucherType;
        stockGroup = searchRequest.stockGroup;
        stockItem = searchRequest.stockItem;
        stockCategory = searchRequest.stockCategory;
        costCenter = searchRequest.costCenter;
        costCategory = searchRequest.costCategory;
        month = searchRequest.month;
        bills = searchRequest.bills;
        searchText = searchRequest.searchText;
        breadCrumbList = searchRequest.breadCrumbList;
        isPostDated = searchRequest.isPostDated;
        useNoiseLessFields = searchRequest.useNoiseLessFields;
        restrictedAccess = searchRequest.restrictedAccess;
        userId = searchRequest.userId;
        source = searchRequest.source;
    }

    /**
     * Makes the same assignments as the copy constructor, but on a fresh default instance, so the
     * result also shares both lists with this request.
     */
    public SearchRequest copy() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.startDate = startDate;
        searchRequest.endDate = endDate;
        searchRequest.customId = customId;
        searchRequest.customType = customType;
        searchRequest.type = type;
        searchRequest.isPermitted = isPermitted;
        searchRequest.selectedGroup = selectedGroup;
        searchRequest.partyId = partyId;
        searchRequest.partyIdList = partyIdList;
        searchRequest.itemName = itemName;
        searchRequest.isAscending = isAscending;
        searchRequest.sortBy = sortBy;
        searchRequest.ledger = ledger;
        searchRequest.group = group;
        searchRequest.voucherType = voucherType;
        searchRequest.stockGroup = stockGroup;
        searchRequest.stockItem = stockItem;
        searchRequest.stockCategory = stockCategory;
        searchRequest.costCenter = costCenter;
        searchRequest.costCategory = costCategory;
        searchRequest.month = month;
        searchRequest.bills = bills;
        searchRequest.searchText = searchText;
        searchRequest.breadCrumbList = breadCrumbList;
        searchRequest.isPostDated = isPostDated;
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        searchRequest.restrictedAccess = restrictedAccess;
        searchRequest.userId = userId;
        searchRequest.source = source;
        return searchRequest;
    }

    /**
     * Reads in the exact order writeToParcel writes: two longs, then strings, bytes and lists in
     * turn. Moving or adding a field on only one side shifts every later read. Each boolean comes
     * back true for any non-zero byte.
     */
    public SearchRequest(Parcel in) {
        startDate = in.readLong();
        endDate = in.readLong();
        customId = in.readString();
        customType = in.readString();
        type = in.readString();
        isPermitted = in.readByte() != 0;
        selectedGroup = in.readString();
        partyId = in.readString();
        // A null list written by writeStringList is read back as null.
        partyIdList = in.createStringArrayList();
        itemName = in.readString();
        isAscending = in.readByte() != 0;
        sortBy = in.readString();
        ledger = in.readString();
        group = in.readString();
        voucherType = in.readString();
        stockGroup = in.readString();
        stockItem = in.readString();
        stockCategory = in.readString();
        costCenter = in.readString();
        costCategory = in.readString();
        month = in.readString();
        bills = in.readString();
        searchText = in.readString();
        breadCrumbList = in.createTypedArrayList(BreadCrumb.CREATOR);
        isPostDated = in.readByte() != 0;
        useNoiseLessFields = in.readByte() != 0;
        restrictedAccess = in.readByte() != 0;
        userId = in.readString();
        source = in.readString();
    }

    /**
     * Returns Ledger, then Ledger Group, each only when its field is null. With both fields set,
     * the list is empty.
     */
    public List<String> getFilterListForQutstanding() {
        List<String> filterList = new ArrayList<>();
        if (ledger == null) {
            filterList.add(LEDGER);
        }
        if (group == null) {
            filterList.add(GROUP);
        }
        return filterList;
    }

    /**
     * Checks four dimensions in a fixed order: ledger, group, voucherType, month. For example,
     * with only group set, the result is Ledger, Voucher Type, Month.
     */
    public List<String> getFilterListForTransaction() {
        List<String> filterList = new ArrayList<>();
        if (ledger == null) {
            filterList.add(LEDGER);
        }
        if (group == null) {
            filterList.add(GROUP);
        }
        if (voucherType == null) {
            filterList.add(VOUCHER_TYPE);
        }
        if (month == null) {
            filterList.add(MONTH);
        }
        return filterList;
    }

    /**
     * Lists the unset dimensions in this order: Ledger, Bills, Ledger Group, Voucher Type, Stock
     * Item, Stock Group, Stock Category, Cost Center, Cost Category, Month.
     */
    public List<String> getFilterListForInvoice() {
        List<String> filterList = new ArrayList<>();
        if (ledger == null) {
            filterList.add(LEDGER);
        }
        if (bills == null) {
            filterList.add(BILLS);
        }
        if (group == null) {
            filterList.add(GROUP);
        }
        if (voucherType == null) {
            filterList.add(VOUCHER_TYPE);
        }
        if (stockItem == null) {
            filterList.add(STOCK_ITEM);
        }
        // Stock group and stock category are offered only while no stock item is set. With
        // stockItem set, all three stock entries drop out even if stockGroup and stockCategory are
        // null. With only ledger set, the result holds the other nine names.
        if (stockItem == null) {
            if (stockGroup == null)
                filterList.add(STOCK_GROUP);
            if (stockCategory == null)
                filterList.add(STOCK_CATEGORY);
        }
        if (costCenter == null) {
            filterList.add(COST_CENTER);
        }
        if (costCategory == null) {
            filterList.add(COST_CATEGORY);
        }
        if (month == null) {
            filterList.add(MONTH);
        }
        return filterList;
    }

    /**
     * This write order is the contract the Parcel constructor follows. Booleans go out as a byte,
     * 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(customId);
        dest.writeString(customType);
        dest.writeString(type);
        dest.writeByte((byte) (isPermitted ? 1 : 0));
        dest.writeString(selectedGroup);
        dest.writeString(partyId);
        dest.writeStringList(partyIdList);
        dest.writeString(itemName);
        dest.writeByte((byte) (isAscending ? 1 : 0));
        dest.writeString(sortBy);
        dest.writeString(ledger);
        dest.writeString(group);
        dest.writeString(voucherType);
        dest.writeString(stockGroup);
        dest.writeString(stockItem);
        dest.writeString(stockCategory);
        dest.writeString(costCenter);
        dest.writeString(costCategory);
        dest.writeString(month);
        dest.writeString(bills);
        dest.writeString(searchText);
        // breadCrumbList goes out as a typed list and comes back through BreadCrumb.CREATOR.
        dest.writeTypedList(breadCrumbList);
        dest.writeByte((byte) (isPostDated ? 1 : 0));
        dest.writeByte((byte) (useNoiseLessFields ? 1 : 0));
        dest.writeByte((byte) (restrictedAccess ? 1 : 0));
        dest.writeString(userId);
        dest.writeString(source);
    }

    /**
     * 0 means none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a SearchRequest from a Parcel through the Parcel constructor, and size
     * arrays of them.
     */
    public static final Creator<SearchRequest> CREATOR = new Creator<SearchRequest>() {
        @Override
        public SearchRequest createFromParcel(Parcel in) {
            return new SearchRequest(in);
        }

        @Override
        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }
    };
}

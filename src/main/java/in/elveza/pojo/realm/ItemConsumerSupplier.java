/*
 * Holds aggregated figures for one item (name, rate, discount, total quantity, unit and a last
 * date) and passes them between Android components as a Parcelable. Three nested comparators sort
 * lists of these records by item name, total quantity or last date, each in the direction chosen
 * when it is constructed. Descending order comes from swapping the two records before any check,
 * so null records sort first when ascending and last when descending. Quantity and date ties fall
 * back to an ascending name comparison.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.utils.Utils;

import java.io.Serializable;
import java.util.Comparator;

public class ItemConsumerSupplier implements Parcelable {
    /**
     * Sort option keys; none of the comparators below reads them, so a caller must turn a key into
     * the matching comparator and direction.
     */
    public static final String SORT_NAME_ASC = "name_asc";
    public static final String SORT_NAME_DSC = "name_dsc";
    public static final String SORT_QUANTITY_HIGH_LOW = "quantity_high_low";
    public static final String SORT_QUANTITY_LOW_HIGH = "quantity_low_high";
    public static final String SORT_LAST_SOLD_DATE = "last_sold_date";
    public static final String SORT_FIRST_SOLD_DATE = "first_sold_date";

    public String noiseLessName;
    public String customerItemName; // Contains the item name(not noise less one)
    public double rate = 0;
    public String rateUnit;
    public String discount;
    /**
     * Both totals start at 0, so a record that was never filled compares as the lowest quantity.
     */
    public double totalQuantity = 0;
    public double totalSubQuantity = 0;
    /**
     * Defaults to an empty string rather than null.
     */
    public String unitStr = "";
    /**
     * Compared with Long.compare by LastDateComparator.
     */
    public long lastDate;


    public ItemConsumerSupplier() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one must be
     * added to the other at the same position. totalSubQuantity is neither written nor read, so it
     * is 0 after a round trip.
     */
    public ItemConsumerSupplier(Parcel in) {
        noiseLessName       = in.readString();
        customerItemName    = in.readString();
        rate                = in.readDouble();
        rateUnit            = in.readString();
        discount            = in.readString();
        totalQuantity       = in.readDouble();
        unitStr             = in.readString();
        lastDate            = in.readLong();
    }

    /**
     * Parcelable factory that the platform uses to rebuild single records and arrays of them from
     * a parcel.
     */
    public static final Creator<ItemConsumerSupplier> CREATOR = new Creator<ItemConsumerSupplier>() {
        @Override
        public ItemConsumerSupplier createFromParcel(Parcel in) {
            return new ItemConsumerSupplier(in);
        }

        @Override
        public ItemConsumerSupplier[] newArray(int size) {
            return new ItemConsumerSupplier[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noiseLessName);
        dest.writeString(customerItemName);
        dest.writeDouble(rate);
        dest.writeString(rateUnit);
        dest.writeString(discount);
        dest.writeDouble(totalQuantity);
        dest.writeString(unitStr);
        dest.writeLong(lastDate);
    }

    public static class NameComparator implements Comparator<ItemConsumerSupplier>, Serializable {
        private final boolean isDescending;

        public NameComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(ItemConsumerSupplier e1, ItemConsumerSupplier e2) {
            // Swapping the arguments reverses every result below, including the null handling, so
            // null records end up last in descending order.
            if (isDescending) {
                ItemConsumerSupplier temp = e2;
                e2 = e1;
                e1 = temp;
            }

            if (e1 == null && e2 == null) {
                return 0;
            } else if(e1 == null) {
                return -1;
            } else if(e2 == null) {
                return 1;
            } else {
                String customerItemName = e1.customerItemName;
                String otherCustomerItemName = e2.customerItemName;
                // Null names sort before non-null ones. compareTo is case-sensitive, so "Zinc"
                // sorts before "apple" because uppercase letters have lower code points.
                if (customerItemName == null && otherCustomerItemName == null) {
                    return 0;
                } else if (customerItemName == null) {
                    return -1;
                } else if (otherCustomerItemName == null) {
                    return 1;
                } else {
                    return customerItemName.compareTo(otherCustomerItemName);
                }
            }
        }
    }

    public static class QuantityComparator implements Comparator<ItemConsumerSupplier>, Serializable {
        private final boolean isDescending;

        public QuantityComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(ItemConsumerSupplier e1, ItemConsumerSupplier e2) {
            // Swaps into locals so that e1 and e2 keep the caller's order for the name
            // tie-breaker.
            ItemConsumerSupplier first = e1;
            ItemConsumerSupplier second = e2;
            if (isDescending) {
                first = e2;
                second = e1;
            }

            if (first == null && second == null) {
                return 0;
            } else if(first == null) {
                return -1;
            } else if(second == null) {
                return 1;
            } else {
                // Descending example: quantities 12 and 5 give first=5, second=12 after the swap,
                // so the result is negative and 12 is placed before 5.
                int value = Double.compare(first.totalQuantity, second.totalQuantity);
                // Ties are broken by name in ascending order regardless of direction
                if (value == 0 && e1.customerItemName != null && e2.customerItemName != null) {
                    value = e1.customerItemName.compareTo(e2.customerItemName);
                }
                // A tie where either name is null stays 0, which leaves those records in the order
                // the sort keeps for equal elements.
                return value;
            }
        }
    }

    public static class LastDateComparator implements Comparator<ItemConsumerSupplier>, Serializable {
        private final boolean isDescending;

        public LastDateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(ItemConsumerSupplier e1, ItemConsumerSupplier e2) {
            ItemConsumerSupplier first = e1;
            ItemConsumerSupplier second = e2;
            if (isDescending) {
                first = e2;
                second = e1;
            }
            if (first == null && second == null) {
                return 0;
            } else if(first == null) {
                return -1;
            } else if(second == null) {
                return 1;
            } else {
                // Dates are compared as raw long values, so a later date is a larger number.
                int value = Long.compare(first.lastDate, second.lastDate);
                // Ties are broken by name in ascending order regardless of direction
                if (value == 0 && Utils.isNotEmpty(e1.customerItemName) && Utils.isNotEmpty(e2.customerItemName)) {
                    value = e1.customerItemName.compareTo(e2.customerItemName);
                }
                // Both names must pass Utils.isNotEmpty for the tie-breaker to run; otherwise the
                // tie returns 0.
                return value;
            }
        }
    }
}

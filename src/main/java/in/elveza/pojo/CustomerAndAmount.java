/*
 * Holds one row of a customer-and-amount report and passes it between Android components as a
 * Parcel, nested childGroups included. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Equality and hashing use only noiseLessName and customerName, so rows
 * with the same names but different amounts are equal in sets and maps. The nested comparators
 * sort rows by a month string in customerName, additionalValue, date, name, oldest bill id,
 * quantity or value. The static helpers build quantity-with-unit text for display.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.realm.Bill;
import in.elveza.utils.Utils;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CustomerAndAmount implements Parcelable {

    public String noiseLessName;
    public String customerName;
    /**
     * Sort key for ValueComparator.
     */
    public double value = 0;
    /**
     * Used as a quantity by QuantityComparator and the quantity helpers, and as the sort key of
     * AvgPaymentDaysComparator.
     */
    public double additionalValue = 0;
    /**
     * Tie-breaker in QuantityComparator when two additionalValue amounts are equal.
     */
    public double subAdditionalValue = 0;
    public long date = 0;
    public String unitStr;
    /**
     * Preformatted quantity text; when not empty, the helpers show it instead of formatting
     * additionalValue.
     */
    public String quantitySubQuantity;
    public int level = 0;
    public boolean isExpanded = false;
    public String additionalStr1, additionalStr2;
    /**
     * Stays null unless set; a null list is written as null and read back as null by
     * createTypedArrayList.
     */
    public List<CustomerAndAmount> childGroups = null;
    public String id;
    /**
     * Written with writeParcelable, so it is recreated through Bill's own CREATOR using Bill's
     * class loader.
     */
    public Bill oldestBill;
    public double returnValue = 0;

    public static final Creator<CustomerAndAmount> CREATOR = new Creator<CustomerAndAmount>() {
        @Override
        public CustomerAndAmount createFromParcel(Parcel in) {
            return new CustomerAndAmount(in);
        }

        @Override
        public CustomerAndAmount[] newArray(int size) {
            return new CustomerAndAmount[size];
        }
    };

    /**
     * Numeric fields start at 0, booleans at false and references at null.
     */
    public CustomerAndAmount() {

    }
    /**
     * bills and its neighbours are declared after the constructor, but field order here has no
     * effect. bills itself is never written to the Parcel, so it is null after a Parcel round
     * trip.
     */
    public Set<Bill> bills;
    public boolean isSundryDebtor;
    public double creditLimit;
    public double performance;
    public long creditPeriodMs = 0;

    /**
     * Every read must match the type and position of the matching write in writeToParcel. A new
     * field must be added to both at the same position, or each later field is read from the wrong
     * bytes.
     */
    public CustomerAndAmount(Parcel in) {
        noiseLessName = in.readString();
        customerName = in.readString();
        value = in.readDouble();
        additionalValue = in.readDouble();
        subAdditionalValue = in.readDouble();
        date = in.readLong();
        unitStr = in.readString();
        quantitySubQuantity = in.readString();
        level = in.readInt();
        // The boolean arrives as one byte; any non-zero value counts as true.
        isExpanded = in.readByte() != 0;
        additionalStr1 = in.readString();
        additionalStr2 = in.readString();
        // Rebuilds each child with this class's CREATOR, so nested groups of any depth come back
        // as CustomerAndAmount objects.
        childGroups = in.createTypedArrayList(CustomerAndAmount.CREATOR);
        id = in.readString();
        returnValue = in.readDouble();

        oldestBill = in.readParcelable(Bill.class.getClassLoader());
        isSundryDebtor = (in.readByte() != 0);
        creditPeriodMs = in.readLong();
        creditLimit = in.readDouble();
        performance = in.readDouble ();

    }

    /**
     * Objects.equals treats two null names as equal. result only turns false when either name
     * differs, so amounts, dates and children are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof CustomerAndAmount)) {
            return false;
        }
        boolean result = true;
        CustomerAndAmount objItem = (CustomerAndAmount) obj;
        if(!Objects.equals(this.noiseLessName, objItem.noiseLessName)) {
            result = false;
        }
        if(!Objects.equals(this.customerName, objItem.customerName)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping equal rows in the same hash bucket.
        return Objects.hash(noiseLessName, customerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noiseLessName);
        dest.writeString(customerName);
        dest.writeDouble(value);
        dest.writeDouble(additionalValue);
        dest.writeDouble(subAdditionalValue);
        dest.writeLong(date);
        dest.writeString(unitStr);
        dest.writeString(quantitySubQuantity);
        dest.writeInt(level);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        dest.writeString(additionalStr1);
        dest.writeString(additionalStr2);
        dest.writeTypedList(childGroups);
        dest.writeString(id);
        dest.writeDouble(returnValue);
        dest.writeParcelable(oldestBill, flags);
        dest.writeByte((byte) (isSundryDebtor ? 1 : 0));
        dest.writeLong(creditPeriodMs);
        dest.writeDouble(creditLimit);
        dest.writeDouble (performance);
    }

    /**
     * Orders rows by the month and year parsed from customerName, such as "Mar 24". isDescending
     * swaps the arguments before any other check. Before the swap, a null row sorts below a
     * non-null one, so nulls come first ascending and last descending.
     */
    public static class DateStringMMMYYComparator implements Comparator<CustomerAndAmount>, Serializable {


        private final boolean isDescending;

        public DateStringMMMYYComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final CustomerAndAmount e1, final CustomerAndAmount e2) {
            final CustomerAndAmount v1;
            final CustomerAndAmount v2;
            if (this.isDescending) {
                v1 = e2;
                v2 = e1;
            } else {
                v1 = e1;
                v2 = e2;
            }
            if (v1 == null && v2 == null) {
                return 0;
            } else if (v1 == null) {
                return -1;
            } else if (v2 == null) {
                return 1;
            }
            //MMM YY
            DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM yy");
            long v1DateMS = 0;
            long v2DateMS = 0;
            // A name that does not parse is logged and keeps 0 ms, so it sorts as the earliest
            // possible month instead of stopping the sort.
            try {
                v1DateMS = formatter.parseDateTime(v1.customerName).getMillis();
            } catch (Exception e) {
                Analytics.logException(e);
                e.printStackTrace();
            }
            try {
                v2DateMS = formatter.parseDateTime(v2.customerName).getMillis();
            } catch (Exception e) {
                Analytics.logException(e);
                e.printStackTrace();
            }
            return Long.compare(v1DateMS, v2DateMS);
        }
    }

    /**
     * Orders rows by additionalValue, using the same null handling and descending swap as the date
     * comparator.
     */
    public static class AvgPaymentDaysComparator implements Comparator<CustomerAndAmount>, Serializable {


        private final boolean isDescending;

        public AvgPaymentDaysComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final CustomerAndAmount e1, final CustomerAndAmount e2) {
            final CustomerAndAmount v1;
            final CustomerAndAmount v2;
            if (this.isDescending) {
                v1 = e2;
                v2 = e1;
            } else {
                v1 = e1;
                v2 = e2;
            }
            if (v1 == null && v2 == null) {
                return 0;
            } else if (v1 == null) {
                return -1;
            } else if (v2 == null) {
                return 1;
            }
            return Double.compare(v1.additionalValue, v2.additionalValue);

        }
    }

    /**
     * Orders rows by date, then breaks ties with additionalStr1 through compareString, where null
     * or empty text sorts first.
     */
    public static class DateAndCustomIdComparator implements Comparator<CustomerAndAmount>, Serializable {


        private final boolean isDescending;

        public DateAndCustomIdComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final CustomerAndAmount e1, final CustomerAndAmount e2) {
            final CustomerAndAmount v1;
            final CustomerAndAmount v2;
            if (this.isDescending) {
                v1 = e2;
                v2 = e1;
            } else {
                v1 = e1;
                v2 = e2;
            }
            if (v1 == null && v2 == null) {
                return 0;
            } else if (v1 == null) {
                return -1;
            } else if (v2 == null) {
                return 1;
            }
            //Date ASC
            int dateCompare = Double.compare(v1.date, v2.date);
            if (dateCompare != 0) {
                return dateCompare;
            }
            return  compareString(v1.additionalStr1, v2.additionalStr1);

        }
    }

    /**
     * The flag here means ascending, the opposite sense of the other comparators' isDescending.
     * The no-argument constructor sorts ascending.
     */
    public static class CustomerNameComparator implements Comparator<CustomerAndAmount> {


        private final boolean isAscending;

        public CustomerNameComparator(final boolean isAscending) {
            this.isAscending = isAscending;
        }

        public CustomerNameComparator() {
            this.isAscending = true;
        }

        @Override
        public int compare(final CustomerAndAmount e1, final CustomerAndAmount e2) {
            final CustomerAndAmount v1;
            final CustomerAndAmount v2;
            if (this.isAscending) {
                v1 = e1;
                v2 = e2;
            } else {
                v1 = e2;
                v2 = e1;
            }
            if (v1 == null && v2 == null) {
                return 0;
            } else if (v1 == null) {
                return -1;
            } else if (v2 == null) {
                return 1;
            }
            // Null names sort below present names. Other names are compared after lowercasing in
            // the default locale, so "alpha" and "Alpha" compare as equal.
            String s1 = v1.customerName;
            String s2 = v2.customerName;
            if (s1 == null && s2 == null) {
                return 0;
            } else if (s1 == null) {
                return -1;
            } else if (s2 == null) {
                return 1;
            }
            return s1.toLowerCase(Locale.getDefault()).compareTo(s2.toLowerCase(Locale.getDefault()));
        }
    }

    /**
     * Orders rows by the custom id of their oldest bill. A false isAscending swaps which row
     * supplies s1 and s2.
     */
    public static class BillNameComparator implements Comparator<CustomerAndAmount> {


        private final boolean isAscending;

        public BillNameComparator(final boolean isAscending) {
            this.isAscending = isAscending;
        }

        @Override
        public int compare(final CustomerAndAmount e1, final CustomerAndAmount e2) {
            String s1 = "";
            String s2 = "";
            if (!this.isAscending) {
                if (e2.oldestBill != null) {
                    s1 = e2.oldestBill.realmGet$customId();
                }
                if (e1.oldestBill != null) {
                    s2 = e1.oldestBill.realmGet$customId();
                }

            } else {
                if (e1.oldestBill != null) {
                    s1 = e1.oldestBill.realmGet$customId();
                }
                if (e2.oldestBill != null) {
                    s2 = e2.oldestBill.realmGet$customId();
                }
            }
            // If either row has no oldest bill or an empty id, the pair is reported as equal (0)
            // rather than placed before or after.
            if (Utils.isNotEmpty(s1) && Utils.isNotEmpty(s2)) {
                return s1.compareTo(s2);
            }
            return 0;
        }
    }


    /**
     * Orders rows by additionalValue, then subAdditionalValue. For example, 2.0/3 against 2.0/5
     * gives -1 ascending and 1 descending.
     */
    public static class QuantityComparator implements Comparator<CustomerAndAmount> {


        private final boolean isDescending;

        public QuantityComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }


        @Override
        public int compare(final CustomerAndAmount e1, final CustomerAndAmount e2) {
            final CustomerAndAmount v1;
            final CustomerAndAmount v2;
            if (this.isDescending) {
                v1 = e2;
                v2 = e1;
            } else {
                v1 = e1;
                v2 = e2;
            }

            if (v1 == null && v2 == null) {
                return 0;
            } else if (v1 == null) {
                return -1;
            } else if (v2 == null) {
                return 1;
            }

            if (v1.additionalValue != v2.additionalValue) {
                return Double.compare(v1.additionalValue, v2.additionalValue);
            } else {
                return Double.compare(v1.subAdditionalValue, v2.subAdditionalValue);
            }
        }
    }

    /**
     * Orders rows by value, using the same null handling and descending swap as the other
     * comparators.
     */
    public static class ValueComparator implements Comparator<CustomerAndAmount> {


        private final boolean isDescending;

        public ValueComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }


        @Override
        public int compare(final CustomerAndAmount e1, final CustomerAndAmount e2) {
            final CustomerAndAmount v1;
            final CustomerAndAmount v2;
            if (this.isDescending) {
                v1 = e2;
                v2 = e1;
            } else {
                v1 = e1;
                v2 = e2;
            }
            if (v1 == null && v2 == null) {
                return 0;
            } else if (v1 == null) {
                return -1;
            } else if (v2 == null) {
                return 1;
            }
            return Double.compare(v1.value, v2.value);
        }
    }

    /**
     * Uses quantitySubQuantity when it is not empty; otherwise additionalValue is formatted
     * through Utils.formatQuantityInDecimal.
     */
    private static String getCompoundUnit(final Context context,final CustomerAndAmount item) {
        String quantitySubQuantity = item.quantitySubQuantity;
        if (Utils.isNotEmpty(quantitySubQuantity)) {
            return quantitySubQuantity;
        } else {
            return Utils.formatQuantityInDecimal(context, item.additionalValue);
        }
    }

    /**
     * Prefixes "Qty: " when giveQtyStr is true and adds unitStr after a space when it is not
     * empty. For example, additionalValue 5 with unit "kg" gives "Qty: " plus the formatted 5 plus
     * " kg".
     */
    public static String getQuantityUnit(final Context context, final CustomerAndAmount item, final boolean giveQtyStr) {
        String startStr = "";
        if (giveQtyStr) {
            startStr = "Qty: ";
        }
        String compoundUnit = getCompoundUnit(context, item);
        if (Utils.isNotEmpty(item.unitStr)) {
            return String.format("%s%s %s", startStr, compoundUnit, item.unitStr);
        } else {
            return String.format("%s%s", startStr, compoundUnit);
        }
    }

    /**
     * Same as getCompoundUnit, except a negative quantity is shown as positive, so -3 is formatted
     * as 3. Preformatted quantitySubQuantity text is returned unchanged, sign included.
     */
    private static String getAbsCompoundUnit(final Context context,final CustomerAndAmount item) {
        String quantitySubQuantity = item.quantitySubQuantity;
        if (Utils.isNotEmpty(quantitySubQuantity)) {
            return quantitySubQuantity;
        } else {
            double quantityValue = item.additionalValue;

            if (quantityValue < 0) {
                quantityValue = -1 * quantityValue;
            }
            return Utils.formatQuantityInDecimal(context, quantityValue);
        }
    }

    public static String getAbsQuantityUnit(final Context context, final CustomerAndAmount item, final boolean giveQtyStr) {
        String startStr = "";
        if (giveQtyStr) {
            startStr = "Qty: ";
        }
        if (item.unitStr != null && item.unitStr.length() > 0) {
            return String.format("%s%s %s", startStr, getAbsCompoundUnit(context, item), item.unitStr);
        } else {
            return String.format("%s%s", startStr, getAbsCompoundUnit(context, item));
        }
    }

    /**
     * Null or empty strings, as judged by Utils.isNotEmpty, sort before any non-empty string. Two
     * non-empty strings use case-sensitive natural order.
     */
    public static int compareString(String str1, String str2) {
        if (!Utils.isNotEmpty(str1) && !Utils.isNotEmpty(str2)) {
            return 0;
        } else if (!Utils.isNotEmpty(str1)) {
            return -1;
        } else if (!Utils.isNotEmpty(str2)) {
            return 1;
        }
        return str1.compareTo(str2);
    }

}

/*
 * Sorts mixed lists whose vouchers are ordered by date, by date then type, number and id, or by
 * party total. Every compare first sends non-Voucher arguments to compareNulls, so they land after
 * all vouchers; only then do the descending comparators swap their arguments, reversing every key
 * at once.
 */
package in.elveza.utils;

import in.elveza.pojo.realm.Voucher;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders vouchers of any kind (anything implementing Voucher; other objects sort last).
 */
public class VoucherComparator {

    /**
     * Receives non-vouchers as null: two nulls tie, a null first argument returns 1 so it sorts
     * after, otherwise the second is the null one and -1 is returned.
     */
    private static int compareNulls(Object first, Object second) {
        if (first == null && second == null) {
            return 0;
        }
        return first == null ? 1 : -1;
    }

    /**
     * By date, oldest first.
     */
    public static class DateComparator implements Comparator<Object>, Serializable {

        @Override
        public int compare(Object first, Object second) {
            if (!(first instanceof Voucher) || !(second instanceof Voucher)) {
                return compareNulls(first instanceof Voucher ? first : null, second instanceof Voucher ? second : null);
            }
            return Long.compare(((Voucher) first).getDate(), ((Voucher) second).getDate());
        }
    }

    /**
     * By date, then voucher type, then voucher number, then id; all descending when asked.
     */
    public static class DateTypeIdComparator implements Comparator<Object>, Serializable {

        private final boolean isDescending;

        public DateTypeIdComparator(boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(Object first, Object second) {
            if (!(first instanceof Voucher) || !(second instanceof Voucher)) {
                // This runs before the descending swap, so non-vouchers stay last even in
                // descending order.
                return compareNulls(first instanceof Voucher ? first : null, second instanceof Voucher ? second : null);
            }
            Voucher v1 = (Voucher) (isDescending ? second : first);
            Voucher v2 = (Voucher) (isDescending ? first : second);
            int result = Long.compare(v1.getDate(), v2.getDate());
            if (result == 0) {
                // A set custom type wins over the plain type; case is ignored, so "Sales" and
                // "sales" tie and fall through to the voucher number.
                result = compareText(v1.getCustomType() != null ? v1.getCustomType() : v1.getType(),
                        v2.getCustomType() != null ? v2.getCustomType() : v2.getType());
            }
            if (result == 0) {
                result = compareNumbers(v1.getCustomId(), v2.getCustomId());
            }
            if (result == 0) {
                result = compareText(v1.getId(), v2.getId());
            }
            return result;
        }
    }

    /**
     * By voucher total for its party, smallest first, or largest first when descending.
     */
    public static class AmountComparator implements Comparator<Object>, Serializable {

        private final boolean isDescending;
        private final boolean useNoiseLessFields;

        public AmountComparator(boolean isDescending, boolean useNoiseLessFields) {
            this.isDescending = isDescending;
            this.useNoiseLessFields = useNoiseLessFields;
        }

        @Override
        public int compare(Object first, Object second) {
            if (!(first instanceof Voucher) || !(second instanceof Voucher)) {
                return compareNulls(first instanceof Voucher ? first : null, second instanceof Voucher ? second : null);
            }
            Voucher v1 = (Voucher) (isDescending ? second : first);
            Voucher v2 = (Voucher) (isDescending ? first : second);
            // Each voucher's total is for its own party as getPartyId gives it under the same
            // flag; Double.compare orders NaN above every number.
            double total1 = v1.getTotal(v1.getPartyId(useNoiseLessFields), useNoiseLessFields);
            double total2 = v2.getTotal(v2.getPartyId(useNoiseLessFields), useNoiseLessFields);
            return Double.compare(total1, total2);
        }
    }

    /**
     * Nulls sort before any text, unlike compareNulls, which puts them last.
     */
    private static int compareText(String first, String second) {
        if (first == null && second == null) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        }
        return first.compareToIgnoreCase(second);
    }

    /**
     * Voucher numbers that are whole numbers compare by value (so 9 comes before 10), others as text.
     */
    private static int compareNumbers(String first, String second) {
        // Up to 18 digits always fits in a long, so parseLong cannot overflow; "9" vs "10" gives
        // -1, and "007" vs "7" tie and fall through to the id.
        if (first != null && second != null && first.matches("\\d{1,18}") && second.matches("\\d{1,18}")) {
            return Long.compare(Long.parseLong(first), Long.parseLong(second));
        }
        // Any null or non-digit value, as in "10" vs "9a", compares as case-insensitive text, so
        // "10" comes first.
        return compareText(first, second);
    }
}

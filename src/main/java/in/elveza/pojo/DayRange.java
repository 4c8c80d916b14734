/*
 * Defines numeric day ranges and fixed ranges for all, due today, all due, not due and custom,
 * plus five bucket slots rebuilt from the current company's outstanding settings. getList and
 * getAllWithDueToday call the synchronized getUserRangeList, which clears and refills the shared
 * ranges list and swaps the volatile RANGE_30 to RANGE_180_PLUS references. The value and order
 * lookups then scan that list under the same class lock. Ranges cross component boundaries as
 * Parcelables, sort by order, and are equal only when all five fields match.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.realm.OutstandingSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class DayRange implements Parcelable, Comparable {
    /**
     * Shared list rebuilt by getUserRangeList. The lookup methods below read whatever it last
     * held, and it is empty until getList or getAllWithDueToday has run. The rebuild and the
     * lookups hold the class lock, so a lookup never sees a partly rebuilt list.
     */
    public static final List<DayRange> ranges = new CopyOnWriteArrayList<>();
    /**
     * Never added to the shared ranges list, so no lookup returns it; getList and
     * getAllWithDueToday prepend it themselves, as getAllWithDueToday does with the due-today,
     * all-due and custom ranges.
     */
    public static final DayRange RANGE_ALL = new DayRange("All", "All", Integer.MIN_VALUE, Integer.MAX_VALUE, 0);
    public static final DayRange RANGE_DUE_TODAY = new DayRange("Due Today", "Due Today", -1, 0, 0);
    public static final DayRange RANGE_DUE_ONLY = new DayRange("All Due", "All Due", -1, Integer.MAX_VALUE, 0);
    /**
     * The first entry of every rebuilt ranges list, even when no company is selected; its order of
     * 0 is what getByOrder(0) finds.
     */
    public static final DayRange RANGE_NOT_DUE = new DayRange("Not Due", "Not Due", Integer.MIN_VALUE, -1, 0);
    /**
     * Defaults kept until a rebuild; getUserRangeList assigns new instances rather than changing
     * these, and volatile makes each new reference visible to other threads. Each slot's order
     * value (30 to 180) stays fixed whatever bounds the settings give.
     */
    public static volatile DayRange RANGE_30 = new DayRange("0 - 30", "> 0", -1, 30, 30);
    public static volatile DayRange RANGE_60 = new DayRange("31 - 60", "> 30", 30, 60, 60);
    public static volatile DayRange RANGE_90 = new DayRange("61 - 90", "> 60", 60, 90, 90);
    public static volatile DayRange RANGE_120 = new DayRange("91 - 120", "> 90", 90, 120, 120);
    public static volatile DayRange RANGE_150 = new DayRange("121 - 180", "> 120", 120, 180, 150);
    public static volatile DayRange RANGE_180_PLUS = new DayRange("> 180", "> 180", 180, Integer.MAX_VALUE, 180);
    public static final DayRange RANGE_CUSTOM = new DayRange("Custom", "Custom", 0, 0, 0);
    /**
     * For lookups that test both ends, start is exclusive and end inclusive, so start -1 with end
     * 30 covers 0 through 30.
     */
    public int start;
    public int end;
    public int order;
    public String label;
    public String filterLabel;

    public DayRange() {

    }

    public DayRange(final String label, final String filterLabel, final int start, final int end, final int order) {
        this.label = label;
        this.filterLabel = filterLabel;
        this.start = start;
        this.end = end;
        this.order = order;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later field.
     */
    public DayRange(Parcel parcel) {
        label = parcel.readString();
        filterLabel = parcel.readString();
        start = parcel.readInt();
        end = parcel.readInt();
        order = parcel.readInt();
    }

    public static final Creator<DayRange> CREATOR = new Creator<DayRange>() {
        public DayRange createFromParcel(Parcel parcel) {
            return new DayRange(parcel);
        }

        public DayRange[] newArray(int size) {
            return new DayRange[size];
        }
    };

    /**
     * Returns a copy, so callers keep a stable list even if another rebuild runs later. Only the
     * first five pairs from the settings are used and any further pairs are skipped. With fewer
     * than five pairs the unused slot fields keep their old instances but are not added, and with
     * no current company the list holds only RANGE_NOT_DUE.
     */
    private static synchronized List<DayRange> getUserRangeList() {
        ranges.clear();
        ranges.add(RANGE_NOT_DUE);

        final Context context = ElveZaApplication.getInstance().getApplicationContext();
        final CompanyObject company = CompanyObject.getCurrCompany(context);
        if (company != null) {
            int index = 0;
            for (Pair<Integer, Integer> range : OutstandingSetting.getDayRange(context, company.realmGet$companyId())) {
                if (index == 0) {
                    // Example with pairs (0,30), (30,60), (60,90), (90,120), (120,180): this first
                    // slot gets label "1 - 30" and filter label "> 1", because only the first
                    // filter label adds one to start; the second gets "31 - 60" and "> 30".
                    RANGE_30 = new DayRange(getLabelString(range.getFirst(), range.getSecond(), false), getFilterLabelString(range.getFirst(), true), range.getFirst(), range.getSecond(), 30);
                    ranges.add(RANGE_30);
                } else if (index == 1) {
                    RANGE_60 = new DayRange(getLabelString(range.getFirst(), range.getSecond(), false), getFilterLabelString(range.getFirst(), false), range.getFirst(), range.getSecond(), 60);
                    ranges.add(RANGE_60);
                } else if (index == 2) {
                    RANGE_90 = new DayRange(getLabelString(range.getFirst(), range.getSecond(), false), getFilterLabelString(range.getFirst(), false), range.getFirst(), range.getSecond(), 90);
                    ranges.add(RANGE_90);
                } else if (index == 3) {
                    RANGE_120 = new DayRange(getLabelString(range.getFirst(), range.getSecond(), false), getFilterLabelString(range.getFirst(), false), range.getFirst(), range.getSecond(), 120);
                    ranges.add(RANGE_120);
                } else if (index == 4) {
                    RANGE_150 = new DayRange(getLabelString(range.getFirst(), range.getSecond(), false), getFilterLabelString(range.getFirst(), false), range.getFirst(), range.getSecond(), 150);
                    ranges.add(RANGE_150);
                    // The fifth pair also yields the open-ended top bucket starting at that pair's
                    // end: with (120,180) it is labelled "> 180" and covers everything above 180.
                    RANGE_180_PLUS = new DayRange(getFilterLabelString(range.getSecond(), false), getFilterLabelString(range.getSecond(), false), range.getSecond(), Integer.MAX_VALUE, 180);
                    ranges.add(RANGE_180_PLUS);
                }
                index++;
            }
        }
        return new ArrayList<>(ranges);
    }

    /**
     * Shows start+1 to match the exclusive start, e.g. (30, 60) gives "31 - 60"; with isLast set
     * it gives "> start".
     */
    private static String getLabelString(final Integer start, final Integer end, final boolean isLast) {
        if (!isLast) {
            return (start + 1) + " - " + end;
        }
        return "> " + start;
    }

    private static String getFilterLabelString(final Integer start, final boolean first) {
        if (first) {
            return "> " + String.valueOf(start + 1);
        }
        return "> " + String.valueOf(start);
    }

    /**
     * Rebuilds the shared list on every call, so both the result and later lookups reflect the
     * current company. The result is RANGE_ALL if requested, then RANGE_NOT_DUE, then the
     * configured buckets.
     */
    public static List<DayRange> getList(final boolean includeAll) {
        final List<DayRange> list = new ArrayList<>();
        if (includeAll) {
            list.add(RANGE_ALL);
        }
        list.addAll(getUserRangeList());
        return list;
    }

    /**
     * Result order: All, Due Today, All Due, Not Due, the configured buckets, then Custom; the
     * shared list is rebuilt as a side effect.
     */
    public static List<DayRange> getAllWithDueToday() {
        final List<DayRange> list = new ArrayList<>();
        list.add(RANGE_ALL);
        list.add(RANGE_DUE_TODAY);
        list.add(RANGE_DUE_ONLY);
        list.addAll(getUserRangeList());
        list.add(RANGE_CUSTOM);
        return list;
    }

    /**
     * Scans the shared list in its built order and returns the first non-not-due entry whose start
     * is below value, without testing end. With the default buckets and value 45, RANGE_30 (start
     * -1) is returned. Returns null when the list is empty or nothing matches.
     */
    public static synchronized DayRange getByValue(int value) {
        for (DayRange range : ranges) {
            if (range != null) {
                // the not-due range must contain the value on both ends
                if (RANGE_NOT_DUE.filterLabel.equalsIgnoreCase(range.label)) {
                    if (range.start < value && range.end >= value) {
                        return range;
                    }
                    continue;
                }
                if (range.start < value) {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * Collects every bucket whose start is below value, in list order, unless the not-due range
     * holds value, in which case only that range is returned. With the default buckets, value 45
     * gives RANGE_30 and RANGE_60, while value -5 gives only RANGE_NOT_DUE.
     */
    public static synchronized List<DayRange> getRangeListByValue(int value) {
        List<DayRange> rangeList = new ArrayList<>();
        for (DayRange range : ranges) {
            if (range != null) {
                // the not-due range must contain the value on both ends
                if (RANGE_NOT_DUE.filterLabel.equalsIgnoreCase(range.label)) {
                    if (range.start < value && range.end >= value) {
                        return Collections.singletonList(range);
                    }
                    continue;
                }
                if (range.start < value) {
                    rangeList.add(range);
                }
            }
        }
        return rangeList;
    }

    /**
     * Returns the first entry with start < value <= end: 30 maps to the (-1, 30] bucket and 31 to
     * (30, 60]. Returns null when no entry covers value.
     */
    public static synchronized DayRange getByValueForGraph(int value) {
        for (DayRange range : ranges) {
            if (range != null && range.start < value && range.end >= value) {
                return range;
            }
        }
        return null;
    }

    /**
     * The cast truncates toward zero, so 30.9 finds the order-30 bucket; returns null when no
     * entry has that order.
     */
    public static synchronized DayRange getByOrder(float value) {
        for (DayRange range : ranges) {
            if (range != null && range.order == (int) value) {
                return range;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.label;
    }

    /**
     * Compares all five fields, whereas compareTo looks only at order, so two ranges can compare
     * as 0 yet not be equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;

        DayRange dayRange = (DayRange) object;

        if (start != dayRange.start) return false;
        if (end != dayRange.end) return false;
        if (order != dayRange.order) return false;
        if (!Objects.equals(label, dayRange.label)) return false;
        return Objects.equals(filterLabel, dayRange.filterLabel);
    }

    /**
     * Mixes the same five fields as equals, so equal ranges get equal hash codes.
     */
    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (filterLabel != null ? filterLabel.hashCode() : 0);
        result = 31 * result + start;
        result = 31 * result + end;
        result = 31 * result + order;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.filterLabel);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeInt(this.order);
    }

    /**
     * Takes a raw Object and casts it, so a non-DayRange argument throws ClassCastException and
     * null throws NullPointerException.
     */
    @Override
    public int compareTo(Object object) {
        final DayRange range = (DayRange) object;
        return Integer.compare(this.order, range.order);
    }

    /**
     * Sorts by order with nulls first when ascending; for descending the arguments are swapped
     * before the null checks, so nulls then sort last.
     */
    public static class DayRangeComparator implements Comparator<DayRange> {
        private final boolean isAscending;

        public DayRangeComparator(final boolean isAscending) {
            this.isAscending = isAscending;
        }

        @Override
        public int compare(DayRange e1, DayRange e2) {
            if (!isAscending) { //for descending sort
                DayRange temp = e1;
                e1 = e2;
                e2 = temp;
            }
            if (e1 == null && e2 == null) {
                return 0;
            }
            if (e1 == null) {
                return -1;
            }
            if (e2 == null) {
                return 1;
            }
            return e1.compareTo(e2);
        }
    }
}

/*
 * Sorts strings for lists and maps, treating null as smaller than any text and breaking ties
 * between strings that differ only in case.
 */
package in.elveza.utils;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Alphabetical order ignoring case, nulls first.
 */
public class StringComparator implements Comparator<String>, Serializable {

    @Override
    public int compare(String first, String second) {
        if (first == null && second == null) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        }
        int result = first.compareToIgnoreCase(second);
        // Without this tie-break "Apple" and "apple" would compare as equal; compareTo puts
        // "Apple" first, so a TreeMap keeps both keys.
        return result != 0 ? result : first.compareTo(second);
    }
}

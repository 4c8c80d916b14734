package in.elveza.utils;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Ascending order of Long keys, nulls first. Serializable so a TreeMap using it can travel in an
 * Intent.
 */
public class LongComparator implements Comparator<Long>, Serializable {

    @Override
    public int compare(Long first, Long second) {
        if (first == null && second == null) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        }
        return Long.compare(first, second);
    }
}

/*
 * Orders inventory wrappers by name in natural String order, which is case-sensitive. Null
 * wrappers and null names sort first and compare equal to each other. The comparator is
 * Serializable, so a collection that keeps it, such as a TreeMap, can be serialized.
 */
package in.elveza.utils;

import in.elveza.interfaces.InventoryWrapper;

import java.io.Serializable;
import java.util.Comparator;

public class InventoryWrapperComparator {
    public static class NameComparator implements Comparator<InventoryWrapper>, Serializable {
        @Override
        public int compare(final InventoryWrapper left, final InventoryWrapper right) {
            String nameLeft = getName(left);
            String nameRight = getName(right);

            if (nameLeft == null && nameRight == null) {
                return 0;
            } else if (nameLeft == null) {
                return -1;
            } else if (nameRight == null) {
                return 1;
            }
            return nameLeft.compareTo(nameRight);
        }

        private String getName(final InventoryWrapper left) {
            return left != null ? left.getName() : null;
        }
    }
}

/*
 * Pairs a name with its parent's name and provides a null-tolerant comparator that orders these
 * pairs by name alone, so parentName never affects the order.
 */
package in.elveza.pojo.realm;

import java.io.Serializable;
import java.util.Comparator;

public class NameParentObject {
    public String name;
    public String parentName;

    public static class NameComparator implements Comparator<NameParentObject>, Serializable {

        @Override
        public int compare(final NameParentObject object1, final NameParentObject object2) {
            if (object1 == null && object2 == null) {
                return 0;
            } else if (object1 == null) {
                return -1;
            } else if (object2 == null) {
                return 1;
            } else {
                final String name1 = object1.name;
                final String name2 = object2.name;
                if (name1 == null && name2 == null) {
                    return 0;
                } else if (name1 == null) {
                    return -1;
                } else if (name2 == null) {
                    return 1;
                }
                return name1.compareTo(name2);
            }
        }
    }

}

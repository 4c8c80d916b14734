/*
 * Groups inventory filter entries under a section title for a sectioned list, and supplies a
 * comparator that orders sections by title.
 */
package in.elveza.pojo;

import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.interfaces.InventoryWrapper;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class InventoryFilterSection implements in.elveza.interfaces.Section<InventoryWrapper> {
    private final List<InventoryWrapper> inventoryWrapperList;
    private final String sectionText;

    public InventoryFilterSection(final List<InventoryWrapper> inventoryWrapperList, final String sectionText) {
        this.inventoryWrapperList = inventoryWrapperList;
        this.sectionText = sectionText;
    }

    public String getSectionText() {
        return sectionText;
    }

    @Override
    public List<InventoryWrapper> getChildItems() {
        return inventoryWrapperList;
    }

    /**
     * A null section or null title sorts first. Next, a first section titled
     * ItemFilterPagerAdapter.CATEGORY or GROUP, case-insensitive, sorts before the second, and a
     * second titled ITEMS sorts before the first. Every other pair ties, so a stable sort keeps
     * their input order. For example, a GROUP section compared with an ITEMS section gives -1.
     */
    public static class ItemGroupCategoryComparator implements Comparator<InventoryFilterSection>, Serializable {
        @Override
        public int compare(InventoryFilterSection e1, InventoryFilterSection e2) {
            final String n1 = getSectionText(e1);
            final String n2 = getSectionText(e2);
            if (n1 == null && n2 == null) {
                return 0;
            }

            if (n1 == null) {
                return -1;
            }

            if (n2 == null) {
                return 1;
            }

            if (ItemFilterPagerAdapter.CATEGORY.equalsIgnoreCase(n1) || ItemFilterPagerAdapter.GROUP.equalsIgnoreCase(n1)) {
                return -1;
            }

            if (ItemFilterPagerAdapter.ITEMS.equalsIgnoreCase(n2)) {
                return 1;
            }

            return 0;
        }

        private String getSectionText(final InventoryFilterSection i) {
            if (i != null) {
                return i.getSectionText();
            } else {
                return null;
            }
        }
    }
}

/*
 * Grouping contract exposing its child items, typed C, as a list.
 */
package in.elveza.interfaces;

import java.util.List;

public interface Section<C> {
    List<C> getChildItems();
}

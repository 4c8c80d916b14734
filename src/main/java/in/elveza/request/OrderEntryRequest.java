/*
 * Holder of a company id and two separate OrderEntry lists, orderEntries and entries.
 */
package in.elveza.request;

import in.elveza.pojo.room.OrderEntry;

import java.util.List;

public class OrderEntryRequest {
    public String companyId;
    public List<OrderEntry> orderEntries;
    public List<OrderEntry> entries;

}

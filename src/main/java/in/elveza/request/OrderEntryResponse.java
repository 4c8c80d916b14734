/*
 * Holder of a message string and a list of order entries.
 */
package in.elveza.request;

import in.elveza.pojo.room.OrderEntry;

import java.util.List;

public class OrderEntryResponse {
    public String message;
    public List<OrderEntry> entries;
}

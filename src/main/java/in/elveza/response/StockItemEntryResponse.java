package in.elveza.response;

import in.elveza.pojo.room.StockItemEntry;

import java.util.List;

/**
 * Reply carrying stock item entries and a message string.
 */
public class StockItemEntryResponse {
    public List<StockItemEntry> entries;
    public String message;
}

/*
 * Holder pairing a company id with a list of stock item entries.
 */
package in.elveza.request;

import in.elveza.pojo.room.StockItemEntry;

import java.util.List;

public class StockItemEntryRequest {
    public String companyId;
    public List<StockItemEntry> entries;
}

/*
 * Holder pairing a company id with a list of inventory voucher entries.
 */
package in.elveza.request;

import in.elveza.pojo.room.InventoryVoucherEntry;

import java.util.List;

public class InventoryVoucherEntryRequest {
    public String companyId;
    public List<InventoryVoucherEntry> entries;
}

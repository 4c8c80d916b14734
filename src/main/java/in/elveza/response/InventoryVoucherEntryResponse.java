/*
 * Holds inventory voucher entries returned together with a message string.
 */
package in.elveza.response;

import in.elveza.pojo.room.InventoryVoucherEntry;

import java.util.List;

public class InventoryVoucherEntryResponse {
    public List<InventoryVoucherEntry> entries;
    public String message;
}

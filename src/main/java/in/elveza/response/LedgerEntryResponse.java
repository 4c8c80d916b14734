/*
 * Holds ledger entries returned together with a message string.
 */
package in.elveza.response;

import in.elveza.pojo.room.LedgerEntry;

import java.util.List;

public class LedgerEntryResponse {
    public List<LedgerEntry> entries;
    public String message;
}

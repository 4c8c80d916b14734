/*
 * Holder pairing a company id with a list of ledger entries.
 */
package in.elveza.request;

import in.elveza.pojo.room.LedgerEntry;

import java.util.List;

public class LedgerEntryRequest {
    public String companyId;
    public List<LedgerEntry> entries;
}

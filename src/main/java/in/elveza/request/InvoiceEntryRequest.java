/*
 * Holder pairing a company id with a list of invoice entries.
 */
package in.elveza.request;

import in.elveza.pojo.room.InvoiceEntry;

import java.util.List;

public class InvoiceEntryRequest {
    public String companyId;
    public List<InvoiceEntry> entries;
}

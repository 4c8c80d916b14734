/*
 * Holds invoice entries returned together with a message string.
 */
package in.elveza.response;

import in.elveza.pojo.room.InvoiceEntry;

import java.util.List;

public class InvoiceEntryResponse {
    public List<InvoiceEntry> entries;
    public String message;
}

/*
 * Holds transaction entries returned together with a message string.
 */
package in.elveza.request;

import in.elveza.pojo.room.TransactionEntry;

import java.util.List;

public class TransactionEntryResponse {
    public List<TransactionEntry> entries;
    public String message;
}

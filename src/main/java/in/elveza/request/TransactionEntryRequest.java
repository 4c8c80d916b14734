/*
 * Carries a company id and a list of transaction entries, plus a merchant-payment flag.
 */
package in.elveza.request;

import in.elveza.pojo.room.TransactionEntry;

import java.util.List;

public class TransactionEntryRequest {
    public String companyId;
    public List<TransactionEntry> entries;

    public boolean isMerchantPaymentV3;
}

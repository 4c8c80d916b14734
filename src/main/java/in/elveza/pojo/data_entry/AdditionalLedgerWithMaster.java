/*
 * Pairs an additional ledger tax entry with its customer master record.
 */
package in.elveza.pojo.data_entry;

import in.elveza.pojo.realm.Customer;

public class AdditionalLedgerWithMaster {
    public LedgerTax additionalLedger;
    public Customer customer;
}

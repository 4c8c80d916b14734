/*
 * Pairs a GST ledger record with a rate; both fields start unset.
 */
package in.elveza.pojo;

import in.elveza.pojo.realm.Customer;

public class GstLedgerRate {
    public Customer gstLedger;
    public double rate;
}

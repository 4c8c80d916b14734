/*
 * Plain holder for one charge and its amount, HSN code, tax-classification strings, rate details
 * and tax entries; it has no behaviour of its own.
 */
package in.elveza.pojo;

import in.elveza.pojo.data_entry.RateDetailEntry;
import in.elveza.pojo.realm.TaxEntry;

import java.util.List;

public class ChargeWithAmount {
    public String hsnCode;
    public String name;
    public String taxability;
    public String exciseAllocType;
    public String gstTypeOfSupply;
    public double amount;
    public List<RateDetailEntry> rateDetails;
    public List<TaxEntry> taxes;
    public String gstAppropriateTo;
    public String appropriateFor;
}

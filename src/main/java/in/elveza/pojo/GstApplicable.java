/*
 * Groups a GST detail, an HSN code and per-ledger GST rates together.
 */
package in.elveza.pojo;

import in.elveza.pojo.realm.GstDetail;

import java.util.List;

public class GstApplicable {
    public GstDetail gstDetail;
    public String hsnCode;
    public List<GstLedgerRate> gstLedgerRates;
}

/*
 * Holds the taxable totals for item amount, charge amount, item quantity, goods charges and
 * service charges that GstDetailItem divides by, plus the id-choice flag for ledger lookups.
 */
package in.elveza.pojo;

public class GstItemAmountDetails {
    public double totalTaxableItemAmt;
    public double totalTaxableChargeAmt;
    public double totalTaxableItemQty;
    public double totalTaxableGoodsChargeAmt;
    public double totalTaxableServiceChargeAmt;
    public boolean useNoiseLessField;

    public GstItemAmountDetails() {
        this.totalTaxableItemAmt = 0;
        this.totalTaxableChargeAmt = 0;
        this.totalTaxableItemQty = 0;
        this.totalTaxableServiceChargeAmt = 0;
        this.totalTaxableGoodsChargeAmt = 0;
    }
}

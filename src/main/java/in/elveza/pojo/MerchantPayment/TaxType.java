/*
 * Builds GST tax breakdown entries for an item and carries them between Android components as
 * parcels. createTaxTypeList makes one entry per tax name, and every entry shares one rate and one
 * amount. getTaxType walks each GST ledger and picks rate details from the item's GST setup,
 * either from a price slab or straight from the first state-wise detail. For each ledger whose
 * duty head matches a rate detail, it fills the shared TaxType through getGstAmount and adds the
 * amount to a running total. The returned pair holds that total together with the TaxType as it
 * was last filled.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.utils.Utils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class TaxType implements Parcelable {
    /**
     * taxType holds the tax name, taxRate holds display text (a percentage or a per-unit rate),
     * and taxAmount holds the computed money amount.
     */
    public String taxType;
    public String taxRate;
    public double taxAmount;

    public TaxType() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing one order
     * without the other scrambles the values.
     */
    public TaxType(Parcel in) {
        taxType = in.readString();
        taxRate = in.readString();
        taxAmount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(taxType);
        parcel.writeString(taxRate);
        parcel.writeDouble(taxAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild TaxType instances and
     * arrays from a Parcel.
     */
    public static final Creator<TaxType> CREATOR = new Creator<TaxType>() {
        @Override
        public TaxType createFromParcel(Parcel in) {
            return new TaxType(in);
        }

        @Override
        public TaxType[] newArray(int size) {
            return new TaxType[size];
        }
    };

    /**
     * Returns the summed amount together with the list. Every entry gets the same taxRate text and
     * the same amount, itemAmount times taxRate over 100, so the total is that amount times the
     * number of names. When Utils.isNotEmpty rejects the set, the result is 0 and an empty list.
     */
    public static Pair<Double, List<TaxType>> createTaxTypeList(Set<String> gstTaxList, HsnGstObject gstObject) {
        List<TaxType> taxTypeList = new ArrayList<>();
        double totalTaxAmount = 0;
        if (Utils.isNotEmpty(gstTaxList)) {
            for (String gstTax : gstTaxList) {
                TaxType taxType = new TaxType();
                taxType.taxType = gstTax;
                taxType.taxRate = String.valueOf(gstObject.taxRate);
                taxType.taxAmount = (gstObject.itemAmount * (gstObject.taxRate / 100));
                totalTaxAmount += taxType.taxAmount;
                taxTypeList.add(taxType);
            }
        }
        return new Pair<>(totalTaxAmount, taxTypeList);
    }

    /**
     * Fills taxRate and taxAmount on the passed-in TaxType and returns that same object. A
     * quantity-type rate is charged per unit: a rate of 2 on a taxableQuantity of 10 gives 20,
     * shown as the formatted rate followed by " / " and taxableUnit. Any other valuation type is a
     * percentage of totalItemAmount. A zero rate, or a rateDetail that Utils.isNotEmpty rejects,
     * leaves the object unchanged.
     */
    public static TaxType getGstAmount(final RateDetail rateDetail, final double taxableQuantity, final double totalItemAmount,
                                       final String taxableUnit, final TaxType taxType) {
        if (Utils.isNotEmpty(rateDetail)) {
            // The application context is fetched only for number formatting.
            final Context context = ElveZaApplication.getInstance().getApplicationContext();
            if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(rateDetail.realmGet$gstRateValuationType())) {
                if (rateDetail.realmGet$gstRate() != 0) {
                    taxType.taxRate = Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + " / " + taxableUnit;
                    taxType.taxAmount = (taxableQuantity * rateDetail.realmGet$gstRate());
                }
            } else {
                if (rateDetail.realmGet$gstRate() != 0) {
                    taxType.taxRate = Utils.formatCommaSeparatedDecimalNumberForQuantity(context, rateDetail.realmGet$gstRate()) + "%";
                    taxType.taxAmount = (totalItemAmount * (rateDetail.realmGet$gstRate() / 100));
                }
            }
        }
        return taxType;
    }

    /**
     * Returns the tax summed over all matched duty heads, paired with taxType. Each match
     * overwrites taxType, so it ends up describing the last match only. gstDutyHeads records each
     * duty head already charged, so a later ledger with the same head adds nothing. The GST detail
     * must have state-wise details and must not be marked non-GST; otherwise the total stays 0 and
     * taxType comes back as it was passed in.
     */
    public static Pair<Double, TaxType> getTaxType(TaxType taxType, final List<Customer> gstLedgers, final GstDetailItem gstDetailItem,
                                                   final double taxableQuantity, final String taxableUnit, final double totalItemAmount) {
        double totalTaxAmount = 0;
        if (Utils.isNotEmpty(gstLedgers)) {
            List<String> gstDutyHeads = new ArrayList<>();
            for (Customer customer : gstLedgers) {
                final GstDetail gstDetail = gstDetailItem.gstDetail;
                if (gstDetail != null && Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails()) && !gstDetail.realmGet$isNonGstGoods()) {
                    final RealmList<StateWiseDetail> stateWiseDetailList = gstDetail.realmGet$stateWiseDetails();
                    // Only the first state-wise detail is consulted.
                    final StateWiseDetail stateWiseDetail = stateWiseDetailList.get(0);
                    if (stateWiseDetail != null) {
                        // Slab based rates apply only when the calculation is not on value
                        if ((Utils.isNotEmpty(gstDetail.realmGet$calculationType()) || GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()))
                                && !GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                            if (gstDetailItem.itemList != null && Utils.isNotEmpty(stateWiseDetail.realmGet$gstSlabRates())) {
                                List<RateDetail> gstRateDetailList = null;
                                // i counts slabs so that the last slab can be recognised.
                                int i = 0;
                                double itemRate = 0;
                                // Leaves itemRate at the rate of the last item; an empty list
                                // leaves it at 0.
                                for (Item item : gstDetailItem.itemList) {
                                    itemRate = item.realmGet$rate();
                                }
                                // Slabs are scanned in list order, and the first whose toItemRate
                                // is at least itemRate is taken. If none matches before the last
                                // slab, the last slab's rate details are used whatever its bound.
                                // Example: with bounds 1000, 5000 and 10000, an itemRate of 2500
                                // picks the second slab, while 20000 falls through to the third.
                                for (GstSlabRate gstSlabRate : stateWiseDetail.realmGet$gstSlabRates()) {
                                    if (i == (stateWiseDetail.realmGet$gstSlabRates().size() - 1)) {
                                        if (gstRateDetailList == null) {
                                            gstRateDetailList = gstSlabRate.realmGet$rateDetails();
                                        } else {
                                            if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                                gstRateDetailList = gstSlabRate.realmGet$rateDetails();
                                            }
                                        }
                                        break;
                                    } else {
                                        if (gstSlabRate.realmGet$toItemRate() >= itemRate) {
                                            gstRateDetailList = gstSlabRate.realmGet$rateDetails();
                                        }
                                    }
                                    // Stops at the first match, so later slabs cannot replace it.
                                    if (gstRateDetailList != null) {
                                        break;
                                    }
                                    i++;
                                }
                                if (Utils.isNotEmpty(gstRateDetailList)) {
                                    for (RateDetail rateDetail : gstRateDetailList) {
                                        // The ledger's duty head is compared case-insensitively
                                        // with each rate detail's duty head.
                                        String gstDutyHead = Customer.getGstDutyHead(customer);
                                        if (customer != null && Utils.isNotEmpty(gstDutyHead)) {
                                            if (gstDutyHead.equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && !gstDutyHeads.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                gstDutyHeads.add(rateDetail.realmGet$gstRateDutyHead());
                                                taxType = getGstAmount(rateDetail, taxableQuantity, totalItemAmount, taxableUnit, taxType);
                                                // A zero rate leaves the earlier match's amount in
                                                // taxType, so it adds nothing to the total.
                                                if (rateDetail.realmGet$gstRate() != 0) {
                                                    totalTaxAmount += taxType.taxAmount;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // When slab rates do not apply, the state-wise detail's flat rate
                            // details are matched in the same way.
                            if (Utils.isNotEmpty(stateWiseDetail.realmGet$rateDetails())) {
                                List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();
                                if (Utils.isNotEmpty(rateDetails)) {
                                    for (RateDetail rateDetail : rateDetails) {
                                        String gstDutyHead = Customer.getGstDutyHead(customer);
                                        if (customer != null && Utils.isNotEmpty(gstDutyHead)) {
                                            if (gstDutyHead.equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead()) && !gstDutyHeads.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                gstDutyHeads.add(rateDetail.realmGet$gstRateDutyHead());
                                                taxType = getGstAmount(rateDetail, taxableQuantity, totalItemAmount, taxableUnit, taxType);
                                                // A zero rate leaves the earlier match's amount in
                                                // taxType, so it adds nothing to the total.
                                                if (rateDetail.realmGet$gstRate() != 0) {
                                                    totalTaxAmount += taxType.taxAmount;
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return new Pair<>(totalTaxAmount, taxType);
    }
}

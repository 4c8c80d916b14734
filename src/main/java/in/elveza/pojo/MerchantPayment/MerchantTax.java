/*
 * Builds parcelable tax summary rows, each with an HSN code, a taxable amount, a tax amount and a
 * list of TaxType entries. getMerchantTaxList groups data-entry item entries into HSN objects and
 * asks TaxType for each row's tax list and total. getTaxListForInvoice takes a saved invoice's GST
 * detail items and builds one TaxType for each distinct customer duty head from getGstTaxList. It
 * works inside a Realm that it opens and closes itself.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.GstItemAmountDetails;
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

public class MerchantTax implements Parcelable {

    public String hsnCode;
    public double taxableAmount;
    public List<TaxType> gstTaxes;
    public double taxAmount;

    public MerchantTax() {
    }

    public MerchantTax(Parcel in) {
        hsnCode = in.readString();
        taxableAmount = in.readDouble();
        gstTaxes = in.createTypedArrayList(TaxType.CREATOR);
        taxAmount = in.readDouble();
    }

    public static final Creator<MerchantTax> CREATOR = new Creator<MerchantTax>() {
        @Override
        public MerchantTax createFromParcel(Parcel in) {
            return new MerchantTax(in);
        }

        @Override
        public MerchantTax[] newArray(int size) {
            return new MerchantTax[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hsnCode);
        dest.writeDouble(taxableAmount);
        dest.writeTypedList(gstTaxes);
        dest.writeDouble(taxAmount);
    }

    /**
     * The keys of the head map from TaxEntry.createGstHeadStringMap are the tax heads passed to
     * createTaxTypeList. That call returns the row's total tax first and its TaxType list second.
     * The method produces one row per HSN map entry, and an empty list when either input map is
     * empty.
     */
    public static List<MerchantTax> getMerchantTaxList(final Context context, final List<ItemEntry> itemEntryList, final List<ChargeEntry> chargesList) {

        List<MerchantTax> merchantTaxes = new ArrayList<>();
        if (Utils.isNotEmpty(itemEntryList)) {
            Map<String, HsnGstObject> map = ItemEntry.createHsnGstObjectMap(itemEntryList);

            Map<String, ?> mapCharge = TaxEntry.createGstHeadStringMap(itemEntryList, chargesList);
            Set<String> keys = mapCharge.keySet();

            if (Utils.isNotEmpty(map)) {
                for (Map.Entry<String, HsnGstObject> entry : map.entrySet()) {
                    MerchantTax merchantTax = new MerchantTax();
                    HsnGstObject hsnGstObject = entry.getValue();
                    merchantTax.hsnCode = hsnGstObject.hsnCode;
                    merchantTax.taxableAmount = hsnGstObject.itemAmount;
                    Pair<Double, List<TaxType>> taxTypePair = TaxType.createTaxTypeList(keys, hsnGstObject);
                    merchantTax.gstTaxes = taxTypePair.second;
                    merchantTax.taxAmount = taxTypePair.first;
                    merchantTaxes.add(merchantTax);
                }
            }
        }
        return merchantTaxes;
    }

    /**
     * The GST map from GstDetail.createGstDetailMap drives the rows. A null or empty map falls
     * back to an empty collection, so the result is then an empty list. The Realm is still opened
     * and closed in that case.
     */
    public static List<MerchantTax> getTaxListForInvoice(final Context context, final long billDate, final List<Customer> customerListForGst, final List<Charge> chargeList, final Map<String, GstDetailItem> gstDetailItemMap, final double totalItemQty, final boolean useNoiseLessFields) {
        List<MerchantTax> merchantTaxList = new ArrayList<>();
        Map<String, GstDetailItem> gstDetailItems = GstDetail.createGstDetailMap(context, billDate, gstDetailItemMap, customerListForGst, chargeList, useNoiseLessFields);
        Collection<GstDetailItem> gstDetails;
        if (Utils.isNotEmpty(gstDetailItems)) {
            gstDetails = gstDetailItems.values();
        } else {
            gstDetails = new ArrayList<>();
        }

        Realm realm = RealmUtils.getCurrentRealm();
        // Runs once over all details before the loop. The amounts and quantities it returns are
        // passed into each row's taxable-amount calculation.
        GstItemAmountDetails itemOrChargeAmtsQty = RateDetail.getTaxableItemChargeAmtQty(realm, gstDetails, totalItemQty, useNoiseLessFields);
        for (GstDetailItem gstDetailItem : gstDetails) {
            // Skips details that have no GstDetail. It also skips non-GST goods unless their
            // taxability equals GstSlabRate.TAXABLE, ignoring case.
            if (gstDetailItem.gstDetail == null || (gstDetailItem.gstDetail.realmGet$isNonGstGoods() && !GstSlabRate.TAXABLE.equalsIgnoreCase(gstDetailItem.gstDetail.realmGet$taxability()))) {
                continue;
            }
            MerchantTax merchantTax = new MerchantTax();
            merchantTax.hsnCode = gstDetailItem.hsnCode;
            // The first value of the Triple becomes the row's taxable amount. The third and second
            // values are handed to TaxType.getTaxType along with that amount.
            Triple<Double, String, Double> totalAmountUnitQty = RateDetail.getTotalTaxableAmtUnitQTy(gstDetailItem, chargeList, totalItemQty, itemOrChargeAmtsQty, useNoiseLessFields, realm);
            merchantTax.taxableAmount = totalAmountUnitQty.getFirst();
            List<String> gstTaxList = getGstTaxList(customerListForGst);
            List<TaxType> taxTypes = new ArrayList<>();
            for (String taxType : gstTaxList) {
                TaxType type = new TaxType();
                type.taxType = taxType;
                Pair<Double, TaxType> taxTypePair = TaxType.getTaxType(type, customerListForGst, gstDetailItem, totalAmountUnitQty.getThird(), totalAmountUnitQty.getSecond(), merchantTax.taxableAmount);
                merchantTax.taxAmount = taxTypePair.first;
                taxTypes.add(taxTypePair.second);
            }
            merchantTax.gstTaxes = taxTypes;
            merchantTaxList.add(merchantTax);
        }

        RealmUtils.close(realm);
        return merchantTaxList;
    }

    /**
     * Returns each customer's duty head once, in first-seen order, so heads A, B, A give [A, B]. A
     * null or empty customer list gives an empty list.
     */
    public static List<String> getGstTaxList(final List<Customer> customerListForGst) {
        List<String> gstTaxList = new ArrayList<>();

        if (Utils.isNotEmpty(customerListForGst)) {
            for (Customer customer : customerListForGst) {
                String dutyHead = customer.realmGet$gstDutyHead();
                if (!gstTaxList.contains(dutyHead)) {
                    gstTaxList.add(dutyHead);
                }
            }
        }
        return gstTaxList;
    }

}

/*
 * Carries the HSN code, calculation type, items, charges and GST detail of one tax group, and
 * works out how much of a set of charges falls on one item or charge line. Instances pass between
 * Android components as a Parcel, whose write and read order must match field for field.
 * getGstAppropriateValue walks a charge list. For each charge it gets the appropriation target and
 * allocation type from the charge itself, or from its ledger looked up through CustomerDao. It
 * then adds the line's share of that charge, using the totals held in GstItemAmountDetails.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class GstDetailItem implements Parcelable {
    /**
     * The Parcel constructor always rebuilds this as a RealmList, so it is non-null after
     * unparcelling, though it stays null on an instance made with the no-argument constructor.
     */
    public List<Charge> chargeList;
    public List<in.elveza.pojo.realm.Item> itemList;
    public String calculationType;
    public String hsnCode;
    public GstDetail gstDetail;

    public GstDetailItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is hsnCode, calculationType, items, charges, gstDetail; the Parcel constructor
        // reads in exactly this order, so a new field must take the same position in both.
        dest.writeString(this.hsnCode);
        dest.writeString(this.calculationType);
        dest.writeTypedList(itemList);
        dest.writeTypedList(chargeList);
        dest.writeParcelable(gstDetail,flags);
    }

    public GstDetailItem(Parcel source) {
        this.hsnCode = source.readString();
        this.calculationType = source.readString();
        // createTypedArrayList gives null when a null list was written, and its entries may be
        // null; both cases yield an empty or shorter RealmList instead of failing.
        ArrayList<in.elveza.pojo.realm.Item> itemArrayList = source.createTypedArrayList(in.elveza.pojo.realm.Item.CREATOR);
        itemList = new RealmList<>();
        if (itemArrayList != null) {
            for (in.elveza.pojo.realm.Item item : itemArrayList) {
                if(item != null) {
                    itemList.add(item);
                }
            }
        }
        ArrayList<Charge> chargesArrayList = source.createTypedArrayList(Charge.CREATOR);
        chargeList = new RealmList<>();
        if(chargesArrayList != null) {
            for(Charge charge : chargesArrayList) {
                if(charge != null) {
                    chargeList.add(charge);
                }
            }
        }
        // Read last to match writeToParcel; the GstDetail class loader is needed to rebuild the
        // nested Parcelable.
        gstDetail = source.readParcelable(GstDetail.class.getClassLoader());
    }

    public static final Creator<GstDetailItem> CREATOR = new Creator<GstDetailItem>() {
        @Override
        public GstDetailItem createFromParcel(Parcel source) {
            return new GstDetailItem(source);
        }

        @Override
        public GstDetailItem[] newArray(int size) {
            return new GstDetailItem[size];
        }
    };
    /**
     * Returns the summed share of the given charges for one line with itemAmount and itemQuantity.
     * The chargeList parameter is walked, not the field of the same name. Each share is a ratio,
     * this line's part of the matching total, times the charge amount. Charges with no
     * appropriation target add nothing.
     */
    public double getGstAppropriateValue(final Realm realm, double itemAmount, final GstItemAmountDetails gstItemAmountDetails, final List<Charge> chargeList, final double itemQuantity, final boolean isServiceCharge, final boolean isItem) {
        double totalItemAmount = gstItemAmountDetails.totalTaxableItemAmt; // For item to Charge ratio
        double totalChargeAmount = gstItemAmountDetails.totalTaxableChargeAmt;
        double totalItemQuantity = gstItemAmountDetails.totalTaxableItemQty; // For item to Charge ratio
        double totalServiceAmount = gstItemAmountDetails.totalTaxableServiceChargeAmt;
        double totalGoodsChargeAmount = gstItemAmountDetails.totalTaxableGoodsChargeAmt;

        boolean useNoiseLessField = gstItemAmountDetails.useNoiseLessField;

        double amount = 0.0;
        for (Charge charge : chargeList) {
            String appropriateTo = "";
            double amountToCheck = 0;
            String exciseAllocType = "";

            if (Utils.isNotEmpty(charge.realmGet$exciseAllocType())) {
                exciseAllocType = charge.realmGet$exciseAllocType();
            }

            // The charge's ledger is fetched by the charge id, choosing the id by
            // useNoiseLessField, so ledger settings can fill in what the charge leaves blank;
            // realm must be open for this lookup.
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.partyId = charge.getChargeId(useNoiseLessField);
            searchRequest.useNoiseLessFields = useNoiseLessField;
            Customer tax = CustomerDao.getByName(realm, searchRequest);

            // For a negative charge, the charge's own target counts only if it is appropriated for
            // GST tax. If the target or allocation type is still empty, a ledger not marked Not
            // Applicable supplies its non-null target, replacing the charge's own, and its
            // allocation type if set.
            if (charge.realmGet$amount() < 0) {
                if (Utils.isNotEmpty(charge.realmGet$appropriateFor()) && Constants.GST_TAX.equalsIgnoreCase(charge.realmGet$appropriateFor()) && Utils.isNotEmpty(charge.realmGet$gstAppropriateTo())) {
                    appropriateTo = charge.realmGet$gstAppropriateTo();
                }
                if ((!Utils.isNotEmpty(appropriateTo)) || (!Utils.isNotEmpty(exciseAllocType))) {
                    if (tax != null) {
                        if (tax.realmGet$gstAppropriateTo() != null && !"Not Applicable".equalsIgnoreCase(tax.realmGet$appropriateFor())) {
                            appropriateTo = tax.realmGet$gstAppropriateTo();
                        }
                        if (Utils.isNotEmpty(tax.realmGet$exciseAllocType())) {
                            exciseAllocType = tax.realmGet$exciseAllocType();
                        }
                    }
                }
                // Without a target amountToCheck stays 0, which sends the charge to the skip path
                // below.
                if (Utils.isNotEmpty(appropriateTo)) {
                    amountToCheck = amountToCheck + charge.realmGet$amount();
                }
            } else {
                if (Utils.isNotEmpty(charge.realmGet$appropriateFor()) && Constants.GST_TAX.equalsIgnoreCase(charge.realmGet$appropriateFor()) && Utils.isNotEmpty(charge.realmGet$gstAppropriateTo())) {
                    appropriateTo = charge.realmGet$gstAppropriateTo();
                }
                if ((!Utils.isNotEmpty(appropriateTo)) || (!Utils.isNotEmpty(exciseAllocType))) {
                    if (tax != null) {
                        // Positive or zero charges take the ledger's target only when its
                        // appropriateFor is null or GST tax and it has no duty head. The ledger
                        // must also be not GST applicable, have no GST rates by Utils.isNotEmpty,
                        // or carry its own GST details.
                        if (tax.realmGet$gstAppropriateTo() != null && (tax.realmGet$appropriateFor() == null || Constants.GST_TAX.equalsIgnoreCase(tax.realmGet$appropriateFor()))) {
                            List<GstDetail> gstRates = CustomerDao.getGstDetailsForCustomer(tax);
                            if (tax.realmGet$gstDutyHead() == null && (!tax.realmGet$gstApplicable() || !Utils.isNotEmpty(gstRates) || Utils.isNotEmpty(tax.realmGet$gstDetails()))) {
                                appropriateTo = tax.realmGet$gstAppropriateTo();
                                if (Utils.isNotEmpty(tax.realmGet$exciseAllocType())) {
                                    exciseAllocType = tax.realmGet$exciseAllocType();
                                }
                            }

                        }
                    }
                }
                if (Utils.isNotEmpty(appropriateTo)) {
                    amountToCheck = amountToCheck + charge.realmGet$amount();
                }
            }
            double ratio = 0;
            // Only negative charges with a target enter here, and only Both and Goods targets are
            // allocated; a negative Services or other target is skipped.
            if (((amountToCheck < 0) && Utils.isNotEmpty(appropriateTo))) {
                if ("Both".equalsIgnoreCase(appropriateTo)) {
                    // Example: itemAmount 200, item total 800 and charge total 200 give 200 / 1000
                    // = 0.2, so a charge of -50 adds -10.
                    ratio = itemAmount / (totalItemAmount + totalChargeAmount);
                } else if ("Goods".equalsIgnoreCase(appropriateTo)) {
                    if (isItem) {
                        // With itemQuantity 3 out of a quantity total of 12, the ratio is 0.25; a
                        // zero quantity total falls back to the amount split.
                        if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(exciseAllocType) && totalItemQuantity != 0) { // Only for Item and ratio based on Qty
                            ratio = itemQuantity / totalItemQuantity;
                        } else {
                            ratio = itemAmount / (totalItemAmount + totalGoodsChargeAmount);
                        }
                    } else {
                        // When the line being valued is itself a charge, it gets no share of a
                        // Goods charge if it is a service charge or if that charge is allocated by
                        // quantity.
                        if (isServiceCharge) {
                            continue;
                        }
                        if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(exciseAllocType)) {
                            continue;
                        }
                        ratio = itemAmount / (totalItemAmount + totalGoodsChargeAmount);
                    }

                } else {
                    continue;
                }
            } else {
                // Positive and zero charges, and negative charges with no target, land here;
                // without a target the charge is skipped.
                if (Utils.isNotEmpty(appropriateTo)) {
                    if ("Both".equalsIgnoreCase(appropriateTo)) {
                        ratio = itemAmount / (totalItemAmount + totalChargeAmount);
                    } else if ("Goods".equalsIgnoreCase(appropriateTo)) {
                        if (isItem) {
                            if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(exciseAllocType) && totalItemQuantity != 0) { // Only for Item and ratio based on Qty
                                ratio = itemQuantity / totalItemQuantity;
                            } else {
                                ratio = itemAmount / (totalItemAmount + totalGoodsChargeAmount);
                            }
                        } else {
                            if (isServiceCharge) {
                                continue;
                            }
                            if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(exciseAllocType)) {
                                continue;
                            }
                            ratio = itemAmount / (totalItemAmount + totalGoodsChargeAmount);
                        }
                    } else if ("Services".equalsIgnoreCase(appropriateTo)) {
                        // A Services charge is shared only among service charges by amount, so a
                        // service line of 30 out of 120 takes 0.25 of it.
                        if (isServiceCharge) {
                            ratio = itemAmount / totalServiceAmount;
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    // The share is added here and the loop moves on, so the addition after this
                    // branch runs only for negative charges.
                    amount += ratio * amountToCheck;
                    continue;
                } else {
                    continue;
                }
            }
            amount = amount + ratio * amountToCheck;
        }
        // Stays 0 when the list is empty or no charge resolves a target.
        return amount;
    }
}

/*
 * Stores a GST rate entry (duty head, valuation type and rate) in Realm and lets it travel between
 * Android components as a Parcelable. The two static helpers do the taxable-value arithmetic for
 * GST details. getTaxableItemChargeAmtQty totals items and charges across every detail item and
 * splits the charges into services and goods, producing the GstItemAmountDetails that
 * getTotalTaxableAmtUnitQTy takes. getTotalTaxableAmtUnitQTy then totals a single detail item and
 * adjusts that total by the value GstDetailItem.getGstAppropriateValue returns.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.GstItemAmountDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_RateDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Collection;
import java.util.List;

import kotlin.Triple;

public class RateDetail extends RealmObject implements in_elveza_pojo_realm_RateDetailRealmProxyInterface, Parcelable {
    public String gstRateDutyHead;
    public String gstRateValuationType;
    public double gstRate;

    /**
     * Text values for the two valuation types.
     */
    public static String TYPE_VALUE = "Based on Value";
    public static String TYPE_QUANTITY = "Based on Quantity";

    /**
     * Starts with a rate of 0.0, set through the realmSet$ accessor after any proxy context has
     * been injected.
     */
    public RateDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$gstRate(0.0);
    }


    /**
     * Reads the values back in exactly the order writeToParcel writes them: duty head, then
     * valuation type, then rate. Changing one order without the other would put values into the
     * wrong fields.
     */
    public RateDetail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$gstRate(0.0);

        this.realmSet$gstRateDutyHead(in.readString());
        this.realmSet$gstRateValuationType(in.readString());
        this.realmSet$gstRate(in.readDouble());
    }

    /**
     * Factory that Android's Parcelable mechanism uses to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<RateDetail> CREATOR = new Creator<RateDetail>() {
        @Override
        public RateDetail createFromParcel(Parcel in) {
            return new RateDetail(in);
        }

        @Override
        public RateDetail[] newArray(int size) {
            return new RateDetail[size];
        }
    };

    /**
     * Sums every item and charge across all detail items; an empty collection gives all zeros.
     * Negative item amounts and quantities are multiplied by quantity, so with quantity -1 items
     * of 100 and -50 total 150. Negative charge amounts are always made positive, so -20 adds 20.
     * A charge goes to the services total when its type of supply equals the services constant,
     * ignoring case. When the charge has no type, the type of the customer found by its charge id
     * is used. Every other charge, including one with no type found, goes to the goods total.
     */
    public static GstItemAmountDetails getTaxableItemChargeAmtQty(Realm realm, Collection<GstDetailItem> gstDetailItems, double quantity, boolean useNoiseFreeField) {
        double taxableItemAmt = 0;
        double taxableChargeAmt = 0;
        double totalQty = 0;
        double totalTaxableServiceChargeAmt = 0;
        double totalTaxablGoodsChargeAmt = 0;
        for (GstDetailItem gstDetailItem : gstDetailItems) {
            List<Item> items = gstDetailItem.itemList;
            List<Charge> charges = gstDetailItem.chargeList;
            if (Utils.isNotEmpty(items)) {
                for (Item item : items) {
                    double amount = item.realmGet$amount();
                    if (amount < 0) amount = amount * quantity;
                    taxableItemAmt = taxableItemAmt + amount;
                    double qty = item.realmGet$accQuantity();
                    if (qty < 0) qty = qty * quantity;
                    totalQty = totalQty + qty;
                }
            }
            if (Utils.isNotEmpty(charges)) {
                for (Charge charge : charges) {
                    double amount = charge.realmGet$amount();
                    if (amount < 0) amount = amount * -1;
                    taxableChargeAmt = taxableChargeAmt + amount;

                    String typeOfSupply = charge.realmGet$gstTypeOfSupply();
                    if (!Utils.isNotEmpty(typeOfSupply)) {
                        SearchRequest searchRequest = new SearchRequest();
                        searchRequest.useNoiseLessFields = useNoiseFreeField;
                        searchRequest.partyId = charge.getChargeId(useNoiseFreeField);
                        Customer customer = CustomerDao.getByName(realm, searchRequest);
                        if (customer != null) {
                            typeOfSupply = customer.realmGet$gstTypeOfSupply();
                        }
                    }
                    if (Utils.isNotEmpty(typeOfSupply) && Constants.GST_TYPE_OF_SUPPLY_SERVICES.equalsIgnoreCase(typeOfSupply)) {
                        totalTaxableServiceChargeAmt = totalTaxableServiceChargeAmt + amount;
                    } else {
                        totalTaxablGoodsChargeAmt = totalTaxablGoodsChargeAmt + amount;
                    }

                }
            }
        }
        GstItemAmountDetails gstItemAmountDetails = new GstItemAmountDetails();
        gstItemAmountDetails.totalTaxableItemAmt = taxableItemAmt;
        gstItemAmountDetails.totalTaxableChargeAmt = taxableChargeAmt;
        gstItemAmountDetails.totalTaxableItemQty = totalQty;
        gstItemAmountDetails.totalTaxableServiceChargeAmt = totalTaxableServiceChargeAmt;
        gstItemAmountDetails.totalTaxableGoodsChargeAmt = totalTaxablGoodsChargeAmt;
        gstItemAmountDetails.useNoiseLessField = useNoiseFreeField;
        return gstItemAmountDetails;
    }

    /**
     * Totals one detail item. Items are summed as in getTaxableItemChargeAmtQty, and the unit
     * comes from the last item with a non-empty main unit. Any charge clears isChargeNonTaxable.
     * The totals, both flags and the overall details go to getGstAppropriateValue. A quantity of
     * -1 subtracts that value and any other quantity adds it, so a total of 1000 and a value of 50
     * give 950 or 1050. Returns the taxable value, the unit and the quantity.
     */
    public static Triple<Double, String, Double> getTotalTaxableAmtUnitQTy(GstDetailItem gstDetailItem, List<Charge> charges, double quantity, GstItemAmountDetails itemChargeAmountQtyDetails, boolean useNoiseFreeField, Realm realm) {
        double totalTaxableAmt = 0;
        double totalTaxableQty = 0;
        String unit = "";
        boolean isChargeNonTaxable = true;
        boolean isServiceCharge = false;
        List<Item> items = gstDetailItem.itemList;
        List<Charge> itemCharge = gstDetailItem.chargeList;

        if (Utils.isNotEmpty(items)) {
            for (Item item : items) {
                double amount = item.realmGet$amount() ;
                double qty = item.realmGet$accQuantity();
                if( amount < 0 ) amount = amount * quantity;
                if( qty    < 0 ) qty = qty * quantity;
                totalTaxableAmt = totalTaxableAmt + amount;
                totalTaxableQty = totalTaxableQty + qty;
                if (Utils.isNotEmpty(item.realmGet$mainUnit())) {
                    unit = item.realmGet$mainUnit();
                }
            }
        }
        if (Utils.isNotEmpty(itemCharge)) {
            for (Charge charge : itemCharge) {
                String typeOfSupply = charge.realmGet$gstTypeOfSupply();
                // With no type of supply on the charge, the customer found by the charge id
                // supplies it; either way a services charge makes isServiceCharge true.
                if( !Utils.isNotEmpty(typeOfSupply )){
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseFreeField;
                    searchRequest.partyId = charge.getChargeId(useNoiseFreeField);
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    if (customer != null) {
                        typeOfSupply = customer.realmGet$gstTypeOfSupply();
                    }
                }
                if (Utils.isNotEmpty(typeOfSupply) &&
                        Constants.GST_TYPE_OF_SUPPLY_SERVICES.equalsIgnoreCase(typeOfSupply)) {
                    isServiceCharge=  true;
                }
                isChargeNonTaxable = false;
                double amount = charge.realmGet$amount();
                // Only a negative amount with a non-negative tax is flipped. A charge of -30 with
                // tax 0 adds 30, while -30 with a negative tax stays -30 and lowers the total.
                if (amount < 0 && charge.realmGet$tax() >= 0) amount = amount * -1;
                totalTaxableAmt += amount;
            }
        }
        double gstAppropriateValue = gstDetailItem.getGstAppropriateValue(realm, totalTaxableAmt, itemChargeAmountQtyDetails,
                charges, totalTaxableQty, isServiceCharge, isChargeNonTaxable);

        double taxableValue;
        if (quantity == -1) {
            taxableValue = totalTaxableAmt - gstAppropriateValue;
        } else {
            taxableValue = totalTaxableAmt + gstAppropriateValue;
        }
        return new Triple<>(taxableValue, unit, totalTaxableQty);
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.realmGet$gstRateDutyHead());
        parcel.writeString(this.realmGet$gstRateValuationType());
        parcel.writeDouble(this.realmGet$gstRate());
    }

    @Override
    public double realmGet$gstRate() {
        return this.gstRate;
    }

    @Override
    public String realmGet$gstRateDutyHead() {
        return this.gstRateDutyHead;
    }

    @Override
    public String realmGet$gstRateValuationType() {
        return this.gstRateValuationType;
    }

    @Override
    public void realmSet$gstRate(double gstRate) {
        this.gstRate = gstRate;
    }

    @Override
    public void realmSet$gstRateDutyHead(String gstRateDutyHead) {
        this.gstRateDutyHead = gstRateDutyHead;
    }

    @Override
    public void realmSet$gstRateValuationType(String gstRateValuationType) {
        this.gstRateValuationType = gstRateValuationType;
    }
}

/*
 * Holds one item row (name, rate, quantities, amounts, discount, taxes, units, godown and batch)
 * as a Realm object that also moves between Android components as a Parcel and to and from JSON
 * through Jackson. Every field is read and written through its realmGet$/realmSet$ accessor, and
 * the Parcel constructor reads values back in exactly the order writeToParcel writes them. Static
 * helpers group taxed amounts by HSN code and rate, build a display quantity from the matching
 * Inventory record, and decide from voucher type and company settings whether batch entry applies.
 */
package in.elveza.pojo.data_entry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.dao.InventoryDao;
import in.elveza.dao.UnitDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.InvoiceSettings;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.Unit;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_data_entry_ItemEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemEntry extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_ItemEntryRealmProxyInterface {

    @PrimaryKey
    public String _id;
    public String name;
    public String masterId;
    public double rate;
    @JsonProperty("invQuantity")
    public double invQuantity;
    /**
     * Second quantity component; getFinalQtyString prints it after a hyphen only when it is above
     * zero.
     */
    public double invSubQuantity;
    @JsonProperty("accQuantity")
    public double accQuantity;
    public double amount;
    public String discount;
    public double amountWithTax;
    public String taxability;
    /**
     * Tax lines for this item; createHsnGstObjectMap groups them by HSN code and rate and ignores
     * entries that are null or have an empty type.
     */
    public RealmList<TaxEntry> taxes;

    public String hsnCode;
    public String itemDesc;

    public String unit;
    public String subUnit;
    public String rateUnit;
    public double rateWithTax;
    public RealmList<RateDetailEntry> rateDetails;

    public String godownName;
    public String batchName;

    /**
     * The instanceof check only succeeds in a Realm proxy subclass, which must bind its object
     * context before any accessor below is called.
     */
    public ItemEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Zeroes are set through the setters rather than left to Java's defaults, so a proxy
        // subclass that overrides the accessors receives the same starting values.
        realmSet$rate(0.0);
        realmSet$invQuantity(0.0);
        realmSet$accQuantity(0.0);
        realmSet$amount(0.0);
        realmSet$amountWithTax(0.0);
        realmSet$invSubQuantity(0.0);
        realmSet$rateWithTax(0.0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these values back by position, so adding, removing or
     * reordering a write here must be mirrored there, or later fields land in the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeString(realmGet$_id());
        arg0.writeString(realmGet$name());
        arg0.writeString(realmGet$masterId());
        arg0.writeDouble(realmGet$rate());
        arg0.writeDouble(realmGet$invQuantity());
        arg0.writeDouble(realmGet$accQuantity());
        arg0.writeDouble(realmGet$amount());
        arg0.writeString(realmGet$discount());
        arg0.writeString(realmGet$itemDesc());
        arg0.writeString(realmGet$unit());
        arg0.writeString(realmGet$hsnCode());
        arg0.writeTypedList(realmGet$taxes());
        arg0.writeDouble(realmGet$amountWithTax());
        arg0.writeString(realmGet$subUnit());
        arg0.writeDouble(realmGet$invSubQuantity());
        arg0.writeString(realmGet$rateUnit());
        arg0.writeDouble(realmGet$rateWithTax());
        arg0.writeString(realmGet$godownName());
        arg0.writeString(realmGet$batchName());
        arg0.writeString(realmGet$taxability());
        arg0.writeTypedList(realmGet$rateDetails());
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel; it first applies the same zero
     * defaults as the no-argument constructor, then overwrites them with the parcelled values.
     */
    public ItemEntry(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$rate(0.0);
        realmSet$invQuantity(0.0);
        realmSet$accQuantity(0.0);
        realmSet$amount(0.0);
        realmSet$amountWithTax(0.0);
        realmSet$invSubQuantity(0.0);
        realmSet$rateWithTax(0.0);

        // Reads follow writeToParcel exactly: the taxes list comes right after hsnCode and the
        // rateDetails list is read last.
        realmSet$_id(in.readString());
        realmSet$name(in.readString());
        realmSet$masterId(in.readString());
        realmSet$rate(in.readDouble());
        realmSet$invQuantity(in.readDouble());
        realmSet$accQuantity(in.readDouble());
        realmSet$amount(in.readDouble());
        realmSet$discount(in.readString());
        realmSet$itemDesc(in.readString());
        realmSet$unit(in.readString());
        realmSet$hsnCode(in.readString());
        // createTypedArrayList returns null when a null list was written, so taxes always ends up
        // as a fresh RealmList, empty in that case, and null elements are dropped; rateDetails
        // below is handled the same way.
        ArrayList<TaxEntry> taxesList = in.createTypedArrayList(TaxEntry.CREATOR);
        realmSet$taxes(new RealmList<>());
        if (taxesList != null) {
            for (TaxEntry taxEntry : taxesList) {
                if (taxEntry != null) {
                    realmGet$taxes().add(taxEntry);
                }
            }
        }

        realmSet$amountWithTax(in.readDouble());
        realmSet$subUnit(in.readString());
        realmSet$invSubQuantity(in.readDouble());
        realmSet$rateUnit(in.readString());
        realmSet$rateWithTax(in.readDouble());
        realmSet$godownName(in.readString());
        realmSet$batchName(in.readString());
        realmSet$taxability(in.readString());
        ArrayList<RateDetailEntry> rateDetailEntries = in.createTypedArrayList(RateDetailEntry.CREATOR);
        realmSet$rateDetails(new RealmList<>());
        if (rateDetailEntries != null) {
            for (RateDetailEntry rateDetailEntry : rateDetailEntries) {
                if (rateDetailEntry != null) {
                    realmGet$rateDetails().add(rateDetailEntry);
                }
            }
        }

    }

    public static final Creator<ItemEntry> CREATOR = new Creator<ItemEntry>() {
        @Override
        public ItemEntry createFromParcel(Parcel in) {
            return new ItemEntry(in);
        }

        @Override
        public ItemEntry[] newArray(int size) {
            return new ItemEntry[size];
        }
    };

    /**
     * Voucher type names are matched case-insensitively in three pairs, each checked against its
     * own setting; any other type, including null, gives false.
     */
    public static boolean shouldShowBatch(final String voucherType, final CompanyObject company, final Context context) {
        // Sales and Purchase use the invoice setting, Delivery Note and Receipt Note the inventory
        // voucher setting, and Sales Order and Purchase Order a locally stored boolean keyed by
        // company id plus "_add_godown_and_batch", which is false when absent.
        return (("Sales".equalsIgnoreCase(voucherType) || "Purchase".equalsIgnoreCase(voucherType))
                && InvoiceSettings.isAddBatchEnabled(company))
                || (("Delivery Note".equalsIgnoreCase(voucherType) || "Receipt Note".equalsIgnoreCase(voucherType))
                && InventoryVoucherSettings.isAddBatchEnabled(company))
                || (("Sales Order".equalsIgnoreCase(voucherType) || "Purchase Order".equalsIgnoreCase(voucherType))
                && LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_add_godown_and_batch", false));
    }

    /**
     * Turns whole lists of ItemEntry into a JSON string and back using the shared ObjectMapper
     * from JSONUtils.
     */
    public static class Converter {

        /**
         * Returns null both for null input and when serialization throws, so the result alone
         * cannot tell the two apart.
         */
        public String fromItemEntryList(List<ItemEntry> itemEntryList) {
            if (itemEntryList == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(itemEntryList);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Null input or any parse failure returns null; the anonymous TypeReference keeps the List
         * element type so Jackson builds ItemEntry objects instead of maps.
         */
        public List<ItemEntry> toItemEntryList(String itemEntryString) {
            if (itemEntryString == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().readValue(itemEntryString, new TypeReference<List<ItemEntry>>() {
                });
            } catch (Exception e) {
                return null;
            }
        }

    }

    // Groups items by HSN code and tax rate; an item's amount is added only once per item.
    public static Map<String, HsnGstObject> createHsnGstObjectMap(final List<ItemEntry> itemEntries) {
        // LinkedHashMap keeps groups in the order each combination is first met; the key is the
        // HSN code string followed directly by the tax rate.
        Map<String, HsnGstObject> hsnGstObjectMap = new LinkedHashMap<>();
        // Reset to true for each qualifying item and cleared after its first typed tax, so only
        // that tax can add the item's amount to a group that already exists.
        boolean addItemAmount;
        if (Utils.isNotEmpty(itemEntries)) {
            for (ItemEntry itemEntry : itemEntries) {
                // Items that are null, have no taxes or, on the next check, have an empty HSN code
                // contribute nothing.
                if (itemEntry != null && Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    String hsnCode = itemEntry.realmGet$hsnCode();
                    if (Utils.isNotEmpty(hsnCode)) {
                        addItemAmount = true;
                        for (TaxEntry taxEntry : itemEntry.realmGet$taxes()) {
                            if (taxEntry != null && Utils.isNotEmpty(taxEntry.realmGet$type())) {
                                HsnGstObject hsnGstObject;
                                // A new group always starts with the item's amount; an existing
                                // one gains it only while addItemAmount is true. Example: item A
                                // with HSN 1001, amount 100 and two taxes at rate 9 gives one
                                // group of 100, because the second tax finds it after
                                // addItemAmount is cleared; item B with the same HSN and rate and
                                // amount 50 then raises it to 150.
                                if ((hsnGstObject = hsnGstObjectMap.get(hsnCode + taxEntry.realmGet$taxRate())) == null) {
                                    hsnGstObject = new HsnGstObject();
                                    hsnGstObject.taxRate = taxEntry.realmGet$taxRate();
                                    hsnGstObject.itemAmount = itemEntry.realmGet$amount();
                                } else {
                                    if (addItemAmount) {
                                        hsnGstObject.itemAmount += itemEntry.realmGet$amount();
                                    }
                                }
                                hsnGstObject.hsnCode = hsnCode;
                                hsnGstObjectMap.put(hsnCode + hsnGstObject.taxRate, hsnGstObject);
                                addItemAmount = false;
                            }
                        }
                    }
                }
            }
        }
        // An empty map, never null, when the list is empty or nothing qualifies.
        return hsnGstObjectMap;
    }

    /**
     * The Inventory is looked up by the item's name in a Realm this method opens and closes
     * itself; the result is main quantity, optional sub-quantity, unit, then a new line carrying
     * the bracketed alternate-unit quantity.
     */
    public static String getFinalQtyString(final ItemEntry itemEntry, Context context, final String module) {
        Realm realm = RealmUtils.getCurrentRealm();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.itemName = itemEntry.realmGet$name();
        Inventory inventory = InventoryDao.getByName(realm, searchRequest);
        // Stays 0 when either conversion or denominator is zero, which makes the bracketed
        // alternate quantity 0.
        double conversion = 0.0;
        double invSubQuantity = 0.0;

        String alternateQtyString = "";
        // With no matching Inventory, or an alternate unit that is empty or "Not Applicable",
        // alternateQtyString stays empty.
        if (inventory != null && Utils.isNotEmpty(inventory.realmGet$alternateUnit())
                && !"Not Applicable".equalsIgnoreCase(inventory.realmGet$alternateUnit())) {
            // Example: conversion 12 and denominator 1 give 12 alternate units per main unit.
            if (0.0 != inventory.realmGet$conversion() && 0.0 != inventory.realmGet$denominator())
                conversion = inventory.realmGet$conversion() / inventory.realmGet$denominator();
            // Stays 1 unless the Inventory has a sub unit and a Unit named after its main unit is
            // found, whose conversion is then used.
            double subUnitConversion = 1;
            if (Utils.isNotEmpty(inventory.realmGet$subUnit())) {
                Unit unit = UnitDao.getUnitByName(realm, inventory.realmGet$unit());
                if (unit != null) {
                    subUnitConversion = unit.realmGet$conversion();
                }
            }
            // Alternate quantity is invQuantity × subUnitConversion × conversion; with invQuantity
            // 10, no sub unit and conversion 12/1 the brackets hold 120, formatted by Utils,
            // followed by the alternate unit.
            alternateQtyString = " (" + Utils.formatCommaSeparatedDecimalNumber(context, itemEntry.realmGet$invQuantity() * subUnitConversion * conversion, false) + " " + inventory.realmGet$alternateUnit() + ")";
        }
        StringBuilder qty = new StringBuilder(Utils.formatCommaSeparatedDecimalNumber(context, itemEntry.realmGet$invQuantity(), false));
        if (itemEntry.realmGet$invSubQuantity() > invSubQuantity) {
            qty.append("-").append(Utils.formatCommaSeparatedDecimalNumber(context, itemEntry.realmGet$invSubQuantity(), false));
        }
        if (Utils.isNotEmpty(itemEntry.realmGet$unit())) {
            qty.append(" ").append(itemEntry.realmGet$unit());
        }
        // For the Invoice module the alternate line is added only when a current company exists
        // and its locally stored show-alternate-quantity flag, true by default, is on; any other
        // module, null or empty included, always gets it. When alternateQtyString is empty the
        // result still ends with a newline.
        if (Utils.isNotEmpty(module) && "Invoice".equalsIgnoreCase(module)) {
            CompanyObject company = CompanyObject.getCurrCompany(context);
            if (company != null && LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_invoice_share_show_alternate_quantity_setting", true)) {
                qty.append("\n").append(alternateQtyString);
            }
        } else {
            qty.append("\n").append(alternateQtyString);
        }
        RealmUtils.close(realm);
        return qty.toString();
    }

    /**
     * Plain field accessors for the Realm proxy interface; a managed proxy overrides them, which
     * is why the rest of this file goes through them rather than the fields.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public double realmGet$accQuantity() {
        return accQuantity;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public double realmGet$amountWithTax() {
        return amountWithTax;
    }

    @Override
    public String realmGet$batchName() {
        return batchName;
    }

    @Override
    public String realmGet$discount() {
        return discount;
    }

    @Override
    public String realmGet$godownName() {
        return godownName;
    }

    @Override
    public String realmGet$hsnCode() {
        return hsnCode;
    }

    @Override
    public double realmGet$invQuantity() {
        return invQuantity;
    }

    @Override
    public double realmGet$invSubQuantity() {
        return invSubQuantity;
    }

    @Override
    public String realmGet$itemDesc() {
        return itemDesc;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public double realmGet$rate() {
        return rate;
    }

    @Override
    public RealmList<RateDetailEntry> realmGet$rateDetails() {
        return rateDetails;
    }

    @Override
    public String realmGet$rateUnit() {
        return rateUnit;
    }

    @Override
    public double realmGet$rateWithTax() {
        return rateWithTax;
    }

    @Override
    public String realmGet$subUnit() {
        return subUnit;
    }

    @Override
    public String realmGet$taxability() {
        return taxability;
    }

    @Override
    public RealmList<TaxEntry> realmGet$taxes() {
        return taxes;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$accQuantity(double accQuantity) {
        this.accQuantity = accQuantity;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$amountWithTax(double amountWithTax) {
        this.amountWithTax = amountWithTax;
    }

    @Override
    public void realmSet$batchName(String batchName) {
        this.batchName = batchName;
    }

    @Override
    public void realmSet$discount(String discount) {
        this.discount = discount;
    }

    @Override
    public void realmSet$godownName(String godownName) {
        this.godownName = godownName;
    }

    @Override
    public void realmSet$hsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Override
    public void realmSet$invQuantity(double invQuantity) {
        this.invQuantity = invQuantity;
    }

    @Override
    public void realmSet$invSubQuantity(double invSubQuantity) {
        this.invSubQuantity = invSubQuantity;
    }

    @Override
    public void realmSet$itemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$rate(double rate) {
        this.rate = rate;
    }

    @Override
    public void realmSet$rateDetails(RealmList<RateDetailEntry> rateDetails) {
        this.rateDetails = rateDetails;
    }

    @Override
    public void realmSet$rateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    @Override
    public void realmSet$rateWithTax(double rateWithTax) {
        this.rateWithTax = rateWithTax;
    }

    @Override
    public void realmSet$subUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    @Override
    public void realmSet$taxability(String taxability) {
        this.taxability = taxability;
    }

    @Override
    public void realmSet$taxes(RealmList<TaxEntry> taxes) {
        this.taxes = taxes;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

}

/*
 * Turns invoice line entries into parcelable line items for a merchant payment, taking either
 * data-entry ItemEntry records or saved Item records. Both getItemList overloads open the current
 * Realm and look up each line's Inventory by name to find a part number. They copy the rate,
 * quantity, unit, discount and amount into a new MerchantItem, and close the Realm only after the
 * loop. The Item overload also groups GST detail items under a computed key and switches on the
 * marks and package columns of the passed setting when any line carries those values. It returns
 * the items, the GST map and that setting together in a Triple.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.InventoryDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public class MerchantItem implements Parcelable {

    /**
     * Passed as the last argument to ItemEntry.getFinalQtyString and Item.getQuantity. The field
     * is not final, so reassigning it changes every later call to those formatters.
     */
    public static String MERCHANT_ITEM = "MerchantItem";

    public String marksNo;
    public String packageNo;
    public String name;
    public String desc;
    public String hsnCode;
    /**
     * Holds an already formatted string rather than a number: either a tax-rate sum from
     * getTaxSumAndMap or a rate from Utils.formatQuantityInDecimal.
     */
    public String gstRate;
    public String partNo;
    /**
     * Holds display text built by the quantity formatters, not a parsed number.
     */
    public String qty;
    public double rate;
    public String unit;
    public double discount;
    public double amount;
    /**
     * The ItemEntry overload fills this with a one-element list. The Item overload fills it with
     * whatever MerchantBatchAllocation.getBatchAllocationList returns.
     */
    public List<MerchantBatchAllocation> batchAllocation;

    public MerchantItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order in only
     * one of the two methods shifts every later read onto the wrong value.
     */
    public MerchantItem(Parcel in) {
        marksNo = in.readString();
        packageNo = in.readString();
        name = in.readString();
        desc = in.readString();
        hsnCode = in.readString();
        gstRate = in.readString();
        partNo = in.readString();
        qty = in.readString();
        rate = in.readDouble();
        unit = in.readString();
        discount = in.readDouble();
        amount = in.readDouble();
        batchAllocation = in.createTypedArrayList(MerchantBatchAllocation.CREATOR);
    }

    public static final Creator<MerchantItem> CREATOR = new Creator<MerchantItem>() {
        @Override
        public MerchantItem createFromParcel(Parcel in) {
            return new MerchantItem(in);
        }

        @Override
        public MerchantItem[] newArray(int size) {
            return new MerchantItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(marksNo);
        dest.writeString(packageNo);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(hsnCode);
        dest.writeString(gstRate);
        dest.writeString(partNo);
        dest.writeString(qty);
        dest.writeDouble(rate);
        dest.writeString(unit);
        dest.writeDouble(discount);
        dest.writeDouble(amount);
        dest.writeTypedList(batchAllocation);
    }

    /**
     * Returns an empty list when the entry list is empty or no current Realm is available. partNo
     * stays null when no Inventory matches the name or its part number is empty. discount stays 0
     * when the entry's discount string is empty, and a non-numeric string makes Double.parseDouble
     * throw NumberFormatException.
     */
    public static List<MerchantItem> getItemList(final List<ItemEntry> itemEntriesList, final Context context) {

        List<MerchantItem> merchantItems = new ArrayList<>();

        if (Utils.isNotEmpty(itemEntriesList)) {
            Realm realmCurrent = RealmUtils.getCurrentRealm();
            if (realmCurrent != null) {
                for (ItemEntry itemEntry : itemEntriesList) {
                    MerchantItem merchantItem = new MerchantItem();
                    // Adds up the rate of every tax entry on the line, so two entries of 9 and 9
                    // give a formatted 18.
                    merchantItem.gstRate = getTaxSumAndMap(itemEntry.realmGet$taxes(), context);
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.itemName = itemEntry.realmGet$name();
                    Inventory inventory = InventoryDao.getByName(realmCurrent, searchRequest);

                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        merchantItem.partNo = inventory.realmGet$partNumber();
                    }

                    merchantItem.name = itemEntry.realmGet$name();
                    merchantItem.desc = itemEntry.realmGet$itemDesc();
                    merchantItem.hsnCode = itemEntry.realmGet$hsnCode();
                    merchantItem.qty = ItemEntry.getFinalQtyString(itemEntry, context, MERCHANT_ITEM);
                    merchantItem.rate = itemEntry.realmGet$rate();
                    merchantItem.unit = itemEntry.realmGet$rateUnit();
                    if (Utils.isNotEmpty(itemEntry.realmGet$discount())) {
                        merchantItem.discount = Double.parseDouble(itemEntry.realmGet$discount());
                    }
                    merchantItem.amount = itemEntry.realmGet$amount();
                    // Collections.singletonList is immutable, so later code cannot add more
                    // allocations to this list.
                    merchantItem.batchAllocation = Collections.singletonList(MerchantBatchAllocation.getBatchDetail(itemEntry, context));

                    merchantItems.add(merchantItem);
                }
            }
            // The Realm is closed only after the loop because every InventoryDao.getByName lookup
            // above runs against it.
            RealmUtils.close(realmCurrent);
        }
        return merchantItems;
    }

    /**
     * merchantInvoiceSetting is changed in place and returned as the third element of the Triple.
     * It is dereferenced only when a line has a marks or package number. gstDetailItems is a
     * LinkedHashMap, so GST groups keep the order in which their keys first appear.
     */
    public static Triple<List<MerchantItem>, Map<String, GstDetailItem>, MerchantInvoiceSetting> getItemList(final List<Item> itemList, final List<Charge> chargeList, final Context context, final boolean useNoiseLessFields, final double totalQty, final long billDate, final boolean isGstInvoice, final MerchantInvoiceSetting merchantInvoiceSetting) {

        List<MerchantItem> merchantItems = new ArrayList<>();
        Map<String, GstDetailItem> gstDetailItems = new LinkedHashMap<>();
        if (Utils.isNotEmpty(itemList)) {
            Realm realm = RealmUtils.getCurrentRealm();
            CompanyObject companyObject = CompanyObject.getCurrCompany(context);
            if (realm != null) {
                Map<String, String> noiselessNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
                for (Item item : itemList) {
                    MerchantItem merchantItem = new MerchantItem();
                    String name = item.getItemId(useNoiseLessFields);
                    // The Triple carries the GST rate first, the matching GstDetail second and the
                    // HSN code third.
                    Triple<Double, GstDetail, String> gstTriple = GstDetail.getGst(chargeList, item, billDate, useNoiseLessFields);
                    String hsn = gstTriple.getThird();
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    searchRequest.itemName = name;
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    if (isGstInvoice) {
                        // The rate is shown only when the company-specific
                        // "<companyId>_gst_tax_settings" flag is on and a rate was found.
                        // Otherwise gstRate stays null.
                        if (companyObject != null && gstTriple.getFirst() != null && LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_gst_tax_settings", false)) {
                            merchantItem.gstRate = Utils.formatQuantityInDecimal(context, gstTriple.getFirst());
                        }
                        GstDetail gst = gstTriple.getSecond();
                        // Only lines whose inventory is marked GST-applicable and that have a
                        // GstDetail join a group. Lines that produce the same key from their GST
                        // detail, rate and HSN are merged into one GstDetailItem. The first one
                        // passes null as the existing value to createGstItemList. hsnCode is set
                        // only on this path.
                        if (inventory != null && inventory.realmGet$gstApplicable() && gst != null) {
                            String nameInItem = item.realmGet$id();
                            if (useNoiseLessFields && Utils.isNotEmpty(noiselessNameMap.get(item.realmGet$noiseLessId()))) {
                                nameInItem = noiselessNameMap.get(item.realmGet$noiseLessId());
                            }
                            String gstDetailName = gst.getGstDetailKey(gst, item.realmGet$rate(), hsn);
                            GstDetailItem mapducedGstDetailItem = gstDetailItems.get(gstDetailName);
                            mapducedGstDetailItem = gst.createGstItemList(mapducedGstDetailItem, gst, item);
                            gstDetailItems.put(gstDetailName, mapducedGstDetailItem);
                            merchantItem.hsnCode = hsn;
                        }
                    }
                    // An empty value or "0" counts as no marks number. Any one line that has a
                    // marks number turns showMarksNo on for the whole invoice, and nothing here
                    // turns it back off.
                    if (Utils.isNotEmpty(item.realmGet$marksNo())  && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                        merchantItem.marksNo = item.realmGet$marksNo();
                        if (!merchantInvoiceSetting.showMarksNo) {
                            merchantInvoiceSetting.showMarksNo = true;
                        }
                    }

                    // Follows the same rule as the marks number: an empty value or "0" is ignored,
                    // and a single line that has a package number turns on showPackageNo.
                    if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                        merchantItem.packageNo = item.realmGet$packageNo();
                        if (!merchantInvoiceSetting.showPackageNo) {
                            merchantInvoiceSetting.showPackageNo = true;
                        }
                    }
                    // Shows the item id by default. In noise-less mode the inventory name from the
                    // map replaces it when one is present.
                    String itemName = item.realmGet$id();
                    if (useNoiseLessFields && Utils.isNotEmpty(noiselessNameMap.get(item.realmGet$noiseLessId()))) {
                        itemName = noiselessNameMap.get(item.realmGet$noiseLessId());
                    }
                    merchantItem.name = itemName;
                    // Part numbers appear only when the company-specific "_show_part_no_Setting"
                    // flag is on and the matched inventory has a non-empty part number.
                    if (companyObject != null && inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber()) && LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_part_no_Setting", false)) {
                        merchantItem.partNo = inventory.realmGet$partNumber();
                    }
                    merchantItem.desc = Item.getItemDescription(item, useNoiseLessFields);
                    merchantItem.qty = Item.getQuantity(context, item, totalQty, MERCHANT_ITEM);
                    merchantItem.rate = item.realmGet$rate();
                    // Lines without a rate unit show "Nos".
                    merchantItem.unit = Utils.isNotEmpty(item.realmGet$rateUnit()) ? item.realmGet$rateUnit() : "Nos";
                    // discount stays 0 when the string is empty or parses to zero. A non-numeric
                    // string throws NumberFormatException from Double.valueOf.
                    if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0) {
                        merchantItem.discount = Double.parseDouble(item.realmGet$discount());
                    }
                    merchantItem.amount = item.realmGet$amount();
                    merchantItem.batchAllocation = MerchantBatchAllocation.getBatchAllocationList(item, context, totalQty);

                    merchantItems.add(merchantItem);
                }
            }
            RealmUtils.close(realm);
        }
        return new Triple<>(merchantItems, gstDetailItems, merchantInvoiceSetting);
    }

    /**
     * A null or empty tax list gives a sum of 0, which is still formatted and returned. Two
     * entries of 2.5 each give 5.
     */
    private static String getTaxSumAndMap(List<TaxEntry> taxEntryList, final Context context) {
        double taxRateSum = 0;

        if (Utils.isNotEmpty(taxEntryList)) {
            for (TaxEntry taxEntry : taxEntryList) {
                taxRateSum += taxEntry.realmGet$taxRate();
            }
        }
        return Utils.formatCommaSeparatedDecimalNumber(context, taxRateSum, false);
    }

}

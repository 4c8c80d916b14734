/*
 * Persisted stock-item record stored in Realm and mapped to JSON through Jackson annotations, with
 * static helpers that resolve its tax details, alias text, quantity strings and suggested voucher
 * rates. GST lookup walks from the item up its parent stock groups and then to the stored company,
 * while VAT lookup walks the item and its groups with no company step. Both pick the entry whose
 * applicable-from time is latest but not after the requested time. The name-based GST and VAT
 * lookups open their own Realm through RealmUtils and close it before returning, while
 * getRateDetailsAsPerSetting and getPrice work on a Realm the caller passes in. Nested comparators
 * order item lists by name, closing quantity, last sale date or closing amount.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.analytics.Analytics;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.dao.UnitDao;
import in.elveza.interfaces.InventoryWrapper;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.RateDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.VatDetail;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements InventoryWrapper so items can be listed through the shared getters; the Double
 * getters box the primitive fields and so never return null.
 */
public class Inventory extends RealmObject implements InventoryWrapper {
    /**
     * Joins the entries held in alias and partNumber. The item's own name may be stored as an
     * entry followed by this separator; getAlias and getAliasName strip that prefix and turn the
     * remaining separators into ", ".
     */
    private static final String ALIAS_SEPARATOR = "!@#$%";
    private static Pair<String, GstDetail> hsnGstDetailPair;
    /**
     * _id is both the Realm primary key and the JSON "_id" property, so one Realm cannot hold two
     * records with the same id.
     */
    @PrimaryKey
    @JsonProperty("_id")
    public String _id;

    public String masterId;
    public long createdAt;
    public long updatedAt;
    @JsonProperty("name")
    public String name;

    /**
     * Alternate name form used for lookups when the caller's isNoiseLessName flag or the company's
     * masterNameMigrationPerformed flag is set; getInventoryName chooses between the two names.
     */
    @JsonProperty("noiseLessName")
    public String noiseLessName;
    public String alias;
    public String partNumber;
    /**
     * When mainUnit is set, getQuantityUnit prints it in preference to parsing unit.
     */
    public String subUnit;
    public String mainUnit;
    public double conversion;
    public double denominator;
    /**
     * getAlternateUnitStr treats the text "Not Applicable", in any letter case, as no alternate
     * unit.
     */
    public String alternateUnit;
    /**
     * Full unit text. getMainUnit takes its first space-separated word, and "Not Applicable" in
     * any case means no unit.
     */
    @JsonProperty("unit")
    public String unit;
    /**
     * Stock is held as a whole part (openingStock, closingStock) and a sub-unit part
     * (subOpeningStock, subClosingStock), which getQuantityStr prints together; the alternate
     * fields are formatted on their own.
     */
    public double subOpeningStock;
    public double alternateOpeningStock;
    @JsonProperty("openingStock")
    public double openingStock;
    @JsonProperty("openingAmount")
    public double openingAmount;
    @JsonProperty("openingRate")
    public double openingRate;
    @JsonProperty("parentGroup")
    public String parentGroup;
    @JsonProperty("category")
    public String category;
    @JsonProperty("desc")
    public String description;
    public double closingStock;
    public double subClosingStock;
    public double alternateClosingStock;
    public double closingRate;
    public double closingAmount;
    public double reOrderBase;
    public double minOrderBase;
    /**
     * Dated standard rates. getStandardRate picks the entry with the greatest date;
     * getRateDetailsAsPerSetting reads the price list for sales vouchers and the cost list for
     * purchase-type vouchers.
     */
    public RealmList<StandardRate> standardPriceList;
    public RealmList<StandardRate> standardCostList;

    /**
     * Whole and sub-unit pending order quantities and pending amounts for purchases and sales,
     * read and written through the realmGet$/realmSet$ accessors at the end of the class.
     */
    public double pendingPurchaseQuantity;
    public double subPendingPurchaseQuantity;
    public double pendingSalesQuantity;
    public double subPendingSalesQuantity;
    public double pendingPurchaseAmount;
    public double pendingSalesAmount;
    /**
     * Sort key for LastSaleDateComparator; the constructor sets it to zero.
     */
    public long lastSaleDate;
    public String statusPurchase;
    public String statusSales;

    public RealmList<Batch> batches;

    /**
     * The constructor sets this to true, and vatApplicable as well.
     */
    public boolean gstApplicable;
    /**
     * Item-level GST entries. When the list is empty or holds no valid entry, getGstDetailList
     * falls back to the parent stock group.
     */
    public RealmList<GstDetail> gstDetails;

    public boolean vatApplicable;
    /**
     * Item-level VAT entries, each with an applicable-from time; getVatDetail falls back to the
     * parent group when none applies at the requested time.
     */
    public RealmList<VatDetail> vatDetails;

    @JsonProperty("ignorePhysicalDifference")
    public String ignorePhysicalDifference;
    /**
     * Dated HSN entries. getGstDetail(String, long, boolean) prefers the HSN code found here over
     * the code on the chosen GST entry.
     */
    public RealmList<HsnDetail> hsnDetails;

    public RealmList<MrpDetail> mrpDetails;

    /**
     * The constructor sets these counters to zero; the two pending-order flags are ints, not
     * booleans.
     */
    public int isDirtyCount;
    public boolean isDeleted;
    public int isPendingSalesOrderDirty;
    public int isPendingPurchaseOrderDirty;
    /**
     * Price entries per price level. getPrice sorts a detached copy by date, newest first, and
     * returns the first entry whose level matches and whose applicable-from is not after the
     * voucher date.
     */
    public RealmList<Price> priceList;

    /**
     * Realm and Jackson both build instances through this public no-argument constructor. It sets
     * both tax flags to true and lastSaleDate and the counters to zero, so every instance starts
     * from these values until they are set.
     */
    public Inventory() {
        super();
        this.lastSaleDate = 0;
        this.gstApplicable = true;
        this.vatApplicable = true;
        this.isDirtyCount = 0;
        this.isPendingSalesOrderDirty = 0;
        this.isPendingPurchaseOrderDirty = 0;
    }

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getParent() {
        return parentGroup;
    }

    @Override
    public Double getClosingStock() {
        return closingStock;
    }

    @Override
    public Double getClosingAmount() {
        return closingAmount;
    }

    @Override
    public Double getSubClosingStock() {
        return subClosingStock;
    }

    @Override
    public Double getSubOpeningStock() {
        return subOpeningStock;
    }

    public Double getAltClosingStock() {
        return alternateClosingStock;
    }

    public Double getAltOpeningStock() {
        return alternateOpeningStock;
    }

    /**
     * Resolves GST details upward. For an item (isInventory true), it uses the item's valid
     * entries, or else the recursively resolved list of its parent group. For a group, it uses the
     * group's valid entries or recurses to the group's parent. When the name is not found, or an
     * item's chain yields nothing, it uses the current company's stored details. Valid means the
     * entry has an HSN code and non-empty state-wise details. It returns null when no source has
     * details, and an empty list when the company's details are all invalid.
     */
    public static List<GstDetail> getGstDetailList(Context context, String name, boolean isInventory) {
        // Each call, recursive ones included, opens its own Realm and closes it on each return
        // below.
        Realm rLocalDb = RealmUtils.getCurrentRealm();
        List<GstDetail> gstDetails;
        // first we check recur into itself
        if (isInventory) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.itemName = name;
            Inventory inventory = InventoryDao.getByName(rLocalDb, searchRequest);
            if (inventory != null) {
                // Item entries take precedence. With none stored, the parent group's list is
                // resolved recursively and filtered again. For example, an item with an empty
                // gstDetails list under group "A" gets A's valid entries, or whatever A's own
                // parents or the company supply.
                gstDetails = inventory.gstDetails != null && inventory.gstDetails.size() > 0 ? getValidGstDetailList(inventory.gstDetails) : getValidGstDetailList(getGstDetailList(context, inventory.parentGroup, false));
                if (gstDetails != null && gstDetails.size() > 0) {
                    RealmUtils.close(rLocalDb, false);
                    return gstDetails;
                } else {
                    getGstDetailList(context, inventory.parentGroup, false);
                }
            }
        } else {
            // A group that is found always returns from this branch, with either its own valid
            // entries or the recursive result for its parent. Only a name that matches no group
            // reaches the company step below.
            StockGroup stockGroup = StockGroupDao.getByName(rLocalDb, name);
            if (stockGroup != null) {
                if (stockGroup.realmGet$gstDetails() != null && stockGroup.realmGet$gstDetails().size() > 0) {
                    gstDetails = getValidGstDetailList(stockGroup.realmGet$gstDetails());
                    if (gstDetails != null && gstDetails.size() > 0) {
                        RealmUtils.close(rLocalDb, false);
                        return gstDetails;
                    } else {
                        gstDetails = getGstDetailList(context, stockGroup.realmGet$parentGroup(), false);
                        RealmUtils.close(rLocalDb, false);
                        return gstDetails;
                    }
                } else {
                    gstDetails = getGstDetailList(context, stockGroup.realmGet$parentGroup(), false);
                    RealmUtils.close(rLocalDb, false);
                    return gstDetails;
                }
            }
        }

        // now we get company gst details
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // The company taken from the context is looked up again in this Realm by its id, so that
        // its stored GST list is the one read.
        CompanyObject storedCompany = null;
        if (companyObject != null && companyObject.realmGet$companyId() != null) {
            storedCompany = CompanyDao.getByCompanyId(rLocalDb, companyObject.realmGet$companyId());
        }
        if (storedCompany != null && storedCompany.realmGet$gstDetails() != null && storedCompany.realmGet$gstDetails().size() > 0) {
            // only valid gst details are returned. ( these gst details contain hsn code and state codes)
            gstDetails = getValidGstDetailList(storedCompany.realmGet$gstDetails());
            RealmUtils.close(rLocalDb, false);
            return gstDetails;
        }

        RealmUtils.close(rLocalDb, false);
        return null;
    }

    /**
     * Keeps entries with a non-null HSN code and non-empty state-wise details, in input order.
     * Null input gives null, and input with no valid entry gives an empty list, which callers
     * treat like null through their size checks.
     */
    private static List<GstDetail> getValidGstDetailList(List<GstDetail> gstDetails) {
        List<GstDetail> validGstDetails = null;
        if (gstDetails != null) {
            validGstDetails = new ArrayList<>();
            for (GstDetail gstDetail : gstDetails) {
                if (gstDetail != null && gstDetail.realmGet$hsnCode() != null
                        && Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails()))
                    validGstDetails.add(gstDetail);
            }
        }
        return validGstDetails;
    }

    /**
     * Resolves the HSN code and GST entry for an invoice line at a date. The first entry from
     * Item.getGstDetails wins, paired with the line's HSN code. Otherwise the inventory named by
     * the line is consulted, and the line's own HSN code is still kept when it is non-empty. For
     * example, a line with HSN "X" and no GST entry returns ("X", the inventory's entry). A null
     * item gives ("", null).
     */
    public static Pair<String, GstDetail> getGstDetail(Item item, long date, boolean isNoiseLessName) {
        if (item == null) {
            return new Pair<>("", null);
        }
        String hsnCode = item.realmGet$hsnCode();
        List<GstDetail> gstDetails = Item.getGstDetails(date, item);
        GstDetail gstDetail = Utils.isNotEmpty(gstDetails) ? gstDetails.get(0) : null;
        if (gstDetail != null) {
            return new Pair<>(hsnCode, gstDetail);
        } else {
            // The item-id form is chosen by the same flag that the name lookup below passes as
            // useNoiseLessFields, so both sides use the same name form.
            String inventoryName = item.getItemId(isNoiseLessName);
            Pair<String, GstDetail> pair = getGstDetail(inventoryName, date, isNoiseLessName);
            if (!Utils.isNotEmpty(hsnCode)) {
                hsnCode = pair.first;
            }
            gstDetail = pair.second;
            return new Pair<>(hsnCode, gstDetail);
        }
    }

    /**
     * Looks up the item by name, then picks the GST entry and the HSN entry that apply at rAt and
     * returns them as a pair. A name that matches no item gives ("", null), and so does any
     * exception, which is logged to Analytics.
     */
    public static Pair<String, GstDetail> getGstDetail(String name, long rAt, boolean isNoiseLessName) {
        // Opened before the try so the finally block can close it; the early return inside the try
        // also runs the finally.
        Realm rLocalDb = RealmUtils.getCurrentRealm();
        try {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.useNoiseLessFields = isNoiseLessName;
            searchRequest.itemName = name;
            Inventory inventory = InventoryDao.getByName(rLocalDb, searchRequest);
            if (inventory == null) {
                return new Pair<>("", null);
            }
            String hsnCode = "";
            GstDetail gstDetail = null;
            List<GstDetail> gstDetails = InventoryDao.getGstDetailsForInventory(inventory);
            if (Utils.isNotEmpty(gstDetails)) {
                // copyFromRealm detaches the entries, so an HSN code that getGstDetailFromList
                // writes onto them changes only the copies, not the stored records, and needs no
                // write transaction.
                gstDetail = getGstDetailFromList(rLocalDb.copyFromRealm(gstDetails), rAt);
            }
            List<HsnDetail> hsnDetailsList = InventoryDao.getHsnDetailsForInventory(inventory);
            if (Utils.isNotEmpty(hsnDetailsList)) {
                HsnDetail hsnDetail = HsnDetail.getHsnDetailFromList(hsnDetailsList, rAt);
                if (hsnDetail != null) {
                    hsnCode = hsnDetail.realmGet$hsnCode();
                }
            }
            // The HSN entries win over the GST entry's own code. For example, HSN entries giving
            // "1234" and a GST entry carrying "5678" return ("1234", entry); with no applicable
            // HSN entry the result is ("5678", entry).
            if (gstDetail != null && !Utils.isNotEmpty(hsnCode)) {
                hsnCode = gstDetail.realmGet$hsnCode();
            }
            return new Pair<>(hsnCode, gstDetail);
        } catch (Exception e) {
            Analytics.logException(e);
        } finally {
            RealmUtils.close(rLocalDb);
        }
        return new Pair<>("", null);
    }

    /**
     * Among non-null entries whose applicableFrom is at or before at, keeps the first in list
     * order, then moves to any later-dated entry that has non-empty state-wise details. Any
     * missing HSN code on a chosen entry is filled in. Example: A(100, HSN "H", details), B(200,
     * no HSN, details) and C(300) with at 250 return B carrying "H". The result becomes null when
     * it lacks state-wise details, or lacks both an HSN code and a source of GST details.
     */
    private static GstDetail getGstDetailFromList(List<GstDetail> gstDetails, long at) {
        List<GstDetail> filteredList = new ArrayList<>();
        String hsnCode = null;
        for (GstDetail gstDetail : gstDetails) {
            if (gstDetail != null && gstDetail.realmGet$applicableFrom() <= at)
                filteredList.add(gstDetail);

            // Entries dated after at are left out of the choice but still supply their HSN code
            // here, with the last non-empty code in list order winning.
            if (gstDetail != null && Utils.isNotEmpty(gstDetail.realmGet$hsnCode())) {
                hsnCode = gstDetail.realmGet$hsnCode();
            }
        }
        GstDetail lastGstDetail = null;
        long prevApplicableFrom = 0;
        boolean isFirst = true;
        // The first candidate is taken whatever its state-wise details; a later one replaces it
        // only with a strictly later date and non-empty state-wise details, so equal dates keep
        // the earlier entry.
        for (GstDetail gstDetail : filteredList) {
            if (isFirst) {
                prevApplicableFrom = gstDetail.realmGet$applicableFrom();
                lastGstDetail = gstDetail;
                if (!Utils.isNotEmpty(gstDetail.realmGet$hsnCode()) && Utils.isNotEmpty(hsnCode)) {
                    gstDetail.realmSet$hsnCode(hsnCode);
                }
                isFirst = false;
            } else {
                // we return the last element only which is applicableFrom upto @param at value and has "stateWiseDetails" not null or empty
                if (prevApplicableFrom < gstDetail.realmGet$applicableFrom() && Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())) {
                    lastGstDetail = gstDetail;
                    prevApplicableFrom = gstDetail.realmGet$applicableFrom();
                    if (!Utils.isNotEmpty(gstDetail.realmGet$hsnCode()) && Utils.isNotEmpty(hsnCode)) {
                        gstDetail.realmSet$hsnCode(hsnCode);
                    }
                }
            }
        }
        // discard the detail when stateWiseDetails are empty or both hsnCode and sourceOfGstDetails are empty
        if (lastGstDetail == null || (!Utils.isNotEmpty(lastGstDetail.realmGet$hsnCode()) && !Utils.isNotEmpty(lastGstDetail.realmGet$sourceOfGstDetails())) || !Utils.isNotEmpty(lastGstDetail.realmGet$stateWiseDetails())) {
            lastGstDetail = null;
        }
        return lastGstDetail;
    }

    /**
     * Resolves the VAT entry applicable at rAt. For an item, it uses the item's own entries, or
     * else its parent group. For a group, it uses the group's entries, or else its parent, and it
     * stops when the parent is null or equals the group's own name ignoring case. It returns null
     * when the Realm is unavailable, the name is not found, or the chain ends with no match; there
     * is no company step as in the GST lookup.
     */
    public static VatDetail getVatDetail(String name, boolean isInventory, long rAt, boolean isNoiseLessName) {
        Realm rLocalDb = RealmUtils.getCurrentRealm();
        if (rLocalDb != null) {
            if (isInventory) {
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.useNoiseLessFields = isNoiseLessName;
                searchRequest.itemName = name;
                Inventory inventory = InventoryDao.getByName(rLocalDb, searchRequest);
                if (inventory != null) {
                    if (inventory.vatDetails != null && inventory.vatDetails.size() > 0) {
                        VatDetail vatDetail = getVatDetailFromList(rLocalDb.copyFromRealm(inventory.vatDetails), rAt);
                        if (vatDetail != null) {
                            RealmUtils.close(rLocalDb, false);
                            return vatDetail;
                        } else {
                            // Each recursive call opens and closes its own Realm. The noise-less
                            // flag is passed along, but the group lookup by name does not use it.
                            VatDetail parentVatDetail = getVatDetail(inventory.parentGroup, false, rAt, isNoiseLessName);
                            RealmUtils.close(rLocalDb, false);
                            return parentVatDetail;
                        }
                    } else {
                        VatDetail parentVatDetail = getVatDetail(inventory.parentGroup, false, rAt, isNoiseLessName);
                        RealmUtils.close(rLocalDb, false);
                        return parentVatDetail;
                    }
                }
            } else {
                StockGroup stockGroup = StockGroupDao.getByName(rLocalDb, name);
                if (stockGroup != null) {
                    if (stockGroup.realmGet$vatDetails() != null && stockGroup.realmGet$vatDetails().size() > 0) {
                        VatDetail vatDetail = getVatDetailFromList(rLocalDb.copyFromRealm(stockGroup.realmGet$vatDetails()), rAt);
                        if (vatDetail != null) {
                            RealmUtils.close(rLocalDb, false);
                            return vatDetail;
                        } else if (stockGroup.realmGet$parentGroup() != null && !(stockGroup.getName().equalsIgnoreCase(stockGroup.realmGet$parentGroup()))) {
                            VatDetail parentVatDetail = getVatDetail(stockGroup.realmGet$parentGroup(), false, rAt, isNoiseLessName);
                            RealmUtils.close(rLocalDb, false);
                            return parentVatDetail;
                        }
                    } else if (stockGroup.realmGet$parentGroup() != null && !(stockGroup.getName().equalsIgnoreCase(stockGroup.realmGet$parentGroup()))) {
                        VatDetail parentVatDetail = getVatDetail(stockGroup.realmGet$parentGroup(), false, rAt, isNoiseLessName);
                        RealmUtils.close(rLocalDb, false);
                        return parentVatDetail;
                    }
                }
            }
            RealmUtils.close(rLocalDb, false);
        }
        return null;
    }

    /**
     * Does the same date choice as the GST version, without the state-wise and HSN rules. Among
     * non-null entries applicable at or before rAt, it returns the one with the strictly latest
     * applicableFrom, and the earlier position wins ties. Example: dates 10, 30 and 20 with rAt 25
     * keep 10 and 20 and return 20; with rAt 5 the result is null.
     */
    private static VatDetail getVatDetailFromList(List<VatDetail> vatDetails, long rAt) {
        List<VatDetail> filteredList = new ArrayList<>();
        for (VatDetail vatDetail : vatDetails) {
            if (vatDetail != null && vatDetail.realmGet$applicableFrom() <= rAt)
                filteredList.add(vatDetail);
        }
        VatDetail lastVatDetail = null;
        long prevApplicableFrom = 0;
        boolean isFirst = true;
        for (VatDetail vatDetail : filteredList) {
            if (isFirst) {
                prevApplicableFrom = vatDetail.realmGet$applicableFrom();
                lastVatDetail = vatDetail;
                isFirst = false;
            } else {
                if (prevApplicableFrom < vatDetail.realmGet$applicableFrom()) {
                    lastVatDetail = vatDetail;
                    prevApplicableFrom = vatDetail.realmGet$applicableFrom();
                }
            }
        }
        return lastVatDetail;
    }

    /**
     * Removes every occurrence of the name followed by the separator, then turns the remaining
     * separators into ", ". Example: alias "Widget!@#$%Wgt!@#$%W-1" with name "Widget" gives "Wgt,
     * W-1". A blank alias or a blank name gives "".
     */
    public static String getAliasName(String alias, String name) {
        if (alias == null || alias.trim().isEmpty()) {
            return "";
        }
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        return alias.replace(name + ALIAS_SEPARATOR, "").replace(ALIAS_SEPARATOR, ", ");
    }

    /**
     * Builds up to two lines: the cleaned alias, then the part number cleaned the same way, so the
     * name prefix is stripped from it as well. A newline is added only when both parts are
     * non-empty, so either part alone comes back on one line.
     */
    public static String getAliasPartNumber(String alias, String partNumber, String name) {
        StringBuilder sb = new StringBuilder();
        String aliasName = getAliasName(alias, name);
        if (Utils.isNotEmpty(aliasName)) {
            sb.append(aliasName);
        }
        String aliasPartNumber = getAliasName(partNumber, name);
        if (aliasPartNumber == null || aliasPartNumber.trim().isEmpty()) {
            return sb.toString();
        }
        if (Utils.isNotEmpty(sb.toString())) {
            sb.append("\n");
        }
        sb.append(aliasPartNumber);
        return sb.toString();
    }

    /**
     * Cleans the alias like getAliasName but returns null rather than "" for a blank alias. With
     * an empty name it keeps the whole alias and only swaps the separators.
     */
    @Override
    public String getAlias() {
        if (alias != null && !alias.trim().isEmpty()) {
            String withoutName = alias;
            if (Utils.isNotEmpty(name)) {
                withoutName = alias.replace(name + ALIAS_SEPARATOR, "");
            }
            return withoutName.replace(ALIAS_SEPARATOR, ", ");
        } else {
            return null;
        }
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public String getPartNumber() {
        return partNumber;
    }

    @Override
    public Double getReOrderBase() {
        return reOrderBase;
    }

    @Override
    public Double getMinOrderBase() {
        return minOrderBase;
    }

    @Override
    public String getQuantityStr(Context context) {
        return getQuantityStr(context, this);
    }

    @Override
    public String getUnitStr() {
        return getMainUnit(this);
    }

    @Override
    public RealmList<StandardRate> getStdPriceList() {
        return standardPriceList;
    }

    @Override
    public RealmList<StandardRate> getStdCostList() {
        return standardCostList;
    }

    @Override
    public String getAltClosingStock(Context context) {
        return getAltClosingStock(context, this);
    }

    @Override
    public String getAltOpeningStock(Context context) {
        return getAltOpeningStock(context, this);
    }

    @Override
    public String getAlternateUnitStr() {
        return getAlternateUnitStr(this);
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public String getAlternateUnit() {
        return alternateUnit;
    }

    public void setAlternateUnit(String alternateUnit) {
        this.alternateUnit = alternateUnit;
    }

    public double getDenominator() {
        return denominator;
    }

    public void setDenominator(double denominator) {
        this.denominator = denominator;
    }

    public void setSubClosingStock(double subClosingStock) {
        this.subClosingStock = subClosingStock;
    }

    public void setSubOpeningStock(double subOpeningStock) {
        this.subOpeningStock = subOpeningStock;
    }

    public void setAltClosingStock(double altClosingStock) {
        this.alternateClosingStock = altClosingStock;
    }

    public void setAltOpeningStock(double altOpeningStock) {
        this.alternateOpeningStock = altOpeningStock;
    }

    /**
     * Takes the first space-separated word of unit, so "Box of 10" gives "Box". A null inventory,
     * a null unit or "Not Applicable" gives null; an empty unit gives "" because split returns one
     * empty element.
     */
    public static String getMainUnit(Inventory inventory) {
        String mainUnit = null;
        if (inventory != null && inventory.getUnit() != null && !inventory.getUnit().equalsIgnoreCase("Not Applicable")) {
            String[] lArr = inventory.getUnit().split(" ");
            if (lArr.length >= 1) {
                mainUnit = lArr[0];
            }
        }
        return mainUnit;
    }

    public static String getAlternateUnitStr(Inventory inventory) {
        String alternateUnit = null;
        if (inventory != null && inventory.getAlternateUnit() != null && !inventory.getAlternateUnit().equalsIgnoreCase("Not Applicable")) {
            alternateUnit = inventory.getAlternateUnit();
        }
        return alternateUnit;
    }

    /**
     * Callers pass the same flag they put in SearchRequest.useNoiseLessFields, so the name
     * compared matches the name form used by the search.
     */
    @JsonIgnore
    public String getInventoryName(boolean isNoiseLessName) {
        return isNoiseLessName ? noiseLessName : getName();
    }

    /**
     * Interface hook left empty for items; the values passed in are discarded, as in the setter
     * below.
     */
    @Override
    public void setGroupAndCategoryClosingStock(Double gcClosingStock) {
        // do nothing
    }

    @Override
    public void setGroupAndCategoryClosingAmount(Double gcClosingAmount) {
        // do nothing
    }

    /**
     * Formats the closing quantity with a unit, prefixed with "Qty: " when isQuantityString is
     * true. The unit is mainUnit when set, otherwise the first word of unit, otherwise left out. A
     * null inventory gives "".
     */
    public static String getQuantityUnit(Context context, Inventory inventory, boolean isQuantityString) {
        if (inventory == null) {
            return "";
        }
        String prefix = isQuantityString ? "Qty: " : "";
        if (inventory.getUnit() != null) {
            if (inventory.mainUnit != null) {
                return String.format("%s%s %s", prefix, Inventory.getQuantityStr(context, inventory), inventory.mainUnit);
            } else if (Inventory.getMainUnit(inventory) != null) {
                return String.format("%s%s %s", prefix, Inventory.getQuantityStr(context, inventory), Inventory.getMainUnit(inventory));
            } else {
                return String.format("%s%s", prefix, Inventory.getQuantityStr(context, inventory));
            }
        } else {
            return String.format("%s%s", prefix, Inventory.getQuantityStr(context, inventory));
        }
    }

    /**
     * Joins the whole and sub-unit closing quantities. A positive sub gives "whole-sub", e.g. 5
     * and 3 print "5-3" when the formatter prints them plainly. A negative sub with whole zero
     * gives "-0" before the formatted sub, e.g. "-0-3". A negative sub with a negative whole
     * concatenates both, the sub's minus sign serving as the joiner. Every other case, sub zero
     * included, shows only the whole part. inventory must not be null.
     */
    public static String getQuantityStr(Context context, Inventory inventory) {
        if (inventory.getSubClosingStock() > 0) {
            return Utils.formatQuantityInDecimal(context, inventory.getClosingStock())
                    + "-" + Utils.formatQuantityInDecimal(context, inventory.getSubClosingStock());
        } else if (inventory.getSubClosingStock() < 0 && inventory.getClosingStock() == 0) {
            return "-0" + Utils.formatQuantityInDecimal(context, inventory.getSubClosingStock());
        } else if (inventory.getSubClosingStock() < 0 && inventory.getClosingStock() < 0) {
            return Utils.formatQuantityInDecimal(context, inventory.getClosingStock())
                    + Utils.formatQuantityInDecimal(context, inventory.getSubClosingStock());
        } else {
            return Utils.formatQuantityInDecimal(context, inventory.getClosingStock());
        }
    }

    /**
     * Returns null for zero alternate closing stock, while getAltOpeningStock below formats zero
     * as well.
     */
    public static String getAltClosingStock(Context context, Inventory inventory) {
        if (inventory.getAltClosingStock() != 0) {
            return Utils.formatQuantityInDecimal(context, inventory.getAltClosingStock());
        } else {
            return null;
        }
    }

    public static String getAltOpeningStock(Context context, Inventory inventory) {
        return Utils.formatQuantityInDecimal(context, inventory.getAltOpeningStock());
    }

    /**
     * Formats quantities that are not tied to a stored item. Utils.calculateQuantity normalizes
     * the whole and sub parts by conversion, and a temporary unmanaged Inventory carries the
     * result into getQuantityUnit. Setting unit and mainUnit to the same text makes mainUnit the
     * label printed.
     */
    public static String getQuantityUnitStr(Context context, double wholeQty, double subQty, double conversion, String mainUnit, boolean isQuantityString) {
        Pair<Double, Double> pair = Utils.calculateQuantity(wholeQty, subQty, conversion, true);
        Inventory inventory = new Inventory();
        inventory.closingStock = pair.first;
        inventory.setSubClosingStock(pair.second);
        inventory.unit = mainUnit;
        inventory.setMainUnit(mainUnit);
        return getQuantityUnit(context, inventory, isQuantityString);
    }

    /**
     * Returns the rate with the greatest date, with the first in list order winning ties; a null
     * or empty list gives null. Example: dates 5, 9, 9 return the first entry dated 9.
     */
    public static StandardRate getStandardRate(List<StandardRate> standardRates) {
        StandardRate rate = null;
        if (!Utils.isNotEmpty(standardRates)) {
            return rate;
        }
        rate = standardRates.get(0);
        for (StandardRate standardRate : standardRates) {
            if (standardRate.realmGet$date() > rate.realmGet$date()) {
                rate = standardRate;
            }
        }
        return rate;
    }

    /**
     * Suggests a rate for an item on a voucher. A price-list entry for the price level is tried
     * first, when the company uses price lists. Otherwise, under the "Standard Price" setting, the
     * newest standard price or cost is used. Otherwise the rate comes from the first invoice line
     * naming this item, in the query's order. It returns null only for a null inventory;
     * companyObject must not be null.
     */
    public static RateDetails getRateDetailsAsPerSetting(Realm rLocalDb, Inventory inventory, CompanyObject companyObject,
                                                         String voucherLabel, String priceLevel, long date,
                                                         double billedQty, NumberFormat numberFormat) {
        RateDetails rateDetails = null;
        // The company flag decides whether item names are matched by noiseLessName or by name.
        boolean isNoiseLessName = companyObject.realmGet$masterNameMigrationPerformed();
        if (inventory != null) {
            rateDetails = new RateDetails();
            // conversion keeps the RateDetails default when no unit matches the item's unit text.
            Unit unit1 = UnitDao.getUnitByName(rLocalDb, inventory.getUnit());
            if (unit1 != null) {
                rateDetails.conversion = unit1.realmGet$conversion();
            }
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.itemName = inventory.getInventoryName(isNoiseLessName);
            searchRequest.useNoiseLessFields = isNoiseLessName;
            searchRequest.type = "Sales";
            List<StandardRate> standardRates = inventory.getStdPriceList();
            // "Purchase Order", "Receipt Note" and "Purchase" labels, ignoring case, switch to the
            // cost list and to purchase invoices; any other label, null included, uses sales.
            if ((Utils.isNotEmpty(voucherLabel) && "Purchase Order".equalsIgnoreCase(voucherLabel)) || "Receipt Note".equalsIgnoreCase(voucherLabel) || "Purchase".equalsIgnoreCase(voucherLabel)) {
                searchRequest.type = "Purchase";
                standardRates = inventory.getStdCostList();
            }
            // A matching price entry ends the search even when it yields no rate, so this 0.0 is
            // what is returned whenever no branch sets a rate.
            rateDetails.rate = 0.0;
            Price price = getPrice(inventory, rLocalDb, priceLevel, companyObject, date);
            if (price != null) {
                if (Utils.isNotEmpty(price.realmGet$priceLevelList())) {
                    // billedQty selects the slab in the level list. The pair's first value is rate
                    // text parsed with numberFormat, and its second is the discount. An unparsable
                    // rate keeps 0.0 but still flags the result as a price-level rate.
                    Pair<String, String> priceAsPerPriceLevel = Price.calculateRateAsPerPriceList(billedQty, price.realmGet$priceLevelList());
                    if (priceAsPerPriceLevel != null) {
                        Double rate = Utils.getDoubleFromString(numberFormat, priceAsPerPriceLevel.first);
                        if (rate != null) {
                            rateDetails.rate = rate;
                        }
                        rateDetails.isPriceLevelRate = true;
                        rateDetails.discount = priceAsPerPriceLevel.second;
                    }
                }
            } else if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$itemRateSetting())
                    && "Standard Price".equalsIgnoreCase(companyObject.realmGet$companySettings().realmGet$itemRateSetting())) {
                // standardRates is the price or cost list chosen above by voucher type.
                StandardRate standardRate = getStandardRate(standardRates);
                if (standardRate != null) {
                    rateDetails.rate = standardRate.realmGet$rate();
                    rateDetails.rateUnit = standardRate.realmGet$rateUnit();
                }
            } else {
                // The first line whose item name equals this item's name, ignoring case, supplies
                // the rate and rate unit, and both loops stop at that line.
                RealmResults<Invoice> invoices = InvoiceDao.getByItemNameOnly(rLocalDb, searchRequest);
                if (Utils.isNotEmpty(invoices)) {
                    for (Invoice invoice : invoices) {
                        if (Utils.isNotEmpty(invoice.realmGet$items())) {
                            boolean isMatched = false;
                            for (Item item : invoice.realmGet$items()) {
                                String itemName = item.getItemId(isNoiseLessName);
                                if (Utils.isNotEmpty(itemName) && itemName.equalsIgnoreCase(inventory.getInventoryName(isNoiseLessName))) {
                                    isMatched = true;
                                    rateDetails.rate = item.realmGet$rate();
                                    rateDetails.rateUnit = item.realmGet$rateUnit();
                                    break;
                                }
                            }
                            if (isMatched) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        return rateDetails;
    }

    /**
     * partyName is compared with each entry's price level, ignoring case. The method returns null
     * when the setting is not "Price List", when partyName or the item's price list is empty, or
     * when no entry applies on voucherDate. With the newest-first order, the match is the latest
     * entry for that level applicable on the date.
     */
    private static Price getPrice(Inventory inventory, Realm rLocalDb, String partyName, CompanyObject companyObject, long voucherDate) {
        // copyFromRealm detaches the item and its list, so the in-place sort below leaves the
        // stored order unchanged.
        Inventory copyFormRealm = rLocalDb.copyFromRealm(inventory);
        // sort the price list according to date descending order
        Collections.sort(copyFormRealm.priceList, new Price.DateComparator(true));

        // check if price list is enabled or not
        String selectedSetting = DataEntrySetting.getItemRateSetting(companyObject);
        if (!"Price List".equalsIgnoreCase(selectedSetting)) {
            // price list not enabled do nothing
            return null;
        } else {
            // price list is enabled, look for a matching price level applicable on the voucher date
            if (Utils.isNotEmpty(partyName) && Utils.isNotEmpty(inventory.priceList)) {
                for (Price price : copyFormRealm.priceList) {
                    if (Utils.isNotEmpty(price.realmGet$priceLevel())) {
                        if (price.realmGet$priceLevel().equalsIgnoreCase(partyName)
                                && voucherDate >= price.realmGet$applicableFrom()) {
                            return price;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Null items and null names sort first. Otherwise names use case-sensitive String order, so
     * "apple" sorts after "Zebra".
     */
    public static class NameComparator implements Comparator<Inventory>, Serializable {
        @Override
        public int compare(Inventory o1, Inventory o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }

            if (o1 == null) {
                return -1;
            }

            if (o2 == null) {
                return 1;
            }

            String firstStr = o1.getName();
            String secondStr = o2.getName();
            if (firstStr == null && secondStr == null) {
                return 0;
            }
            if (firstStr == null) {
                return -1;
            }
            if (secondStr == null) {
                return 1;
            }

            return firstStr.compareTo(secondStr);
        }
    }

    /**
     * Average rate over the whole quantity plus the sub quantity. qty2 is turned into whole units
     * by dividing by conversion when conversion is positive, and is ignored otherwise. Example:
     * amount 300, closingStock 2, qty2 6 and conversion 12 give 300 / 2.5 = 120. When both
     * quantities are zero the result is 0; quantities that cancel to zero give an infinite or NaN
     * double.
     */
    public static double getAvgRate(double amount, double closingStock, double qty2, double conversion) {
        double wholeQty = 0d;
        if (qty2 != 0 && conversion > 0)
            wholeQty = qty2 / conversion;

        return (closingStock != 0 || wholeQty != 0) ? amount / (closingStock + wholeQty) : 0d;
    }

    private static final String FIELD_ID = "_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_NOISE_LESS_NAME = "noiseLessName";
    private static final String FIELD_PARENT_GROUP = "parentGroup";
    private static final String FIELD_CATEGORY = "category";
    private static final String FIELD_DESCRIPTION = "desc";
    private static final String FIELD_UNIT = "unit";
    private static final String FIELD_OPENING_STOCK = "openingStock";
    private static final String FIELD_OPENING_AMOUNT = "openingAmount";
    private static final String FIELD_OPENING_RATE = "openingRate";
    private static final String FIELD_IGNORE_PHYSICAL_DIFFERENCE = "ignorePhysicalDifference";

    /**
     * Orders by closing stock with Double.compare, ascending by default.
     */
    public static class QuantityComparator implements Comparator<Inventory>, Serializable {

        private final boolean isDescending;

        public QuantityComparator(boolean descending) {
            isDescending = descending;
        }

        @Override
        public int compare(Inventory o1, Inventory o2) {
            // Swapping before the null checks reverses them too: nulls sort first in ascending
            // order and last in descending order.
            if (isDescending) {
                Inventory temp = o1;
                o1 = o2;
                o2 = temp;
            }
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            double qty1 = o1.getClosingStock();
            double qty2 = o2.getClosingStock();
            return Double.compare(qty1, qty2);
        }
    }

    /**
     * Uses the same swap-then-null-check rule as QuantityComparator but orders by lastSaleDate, so
     * items left at the constructor's 0 come first in ascending order.
     */
    public static class LastSaleDateComparator implements Comparator<Inventory>, Serializable {

        private final boolean isDescending;

        public LastSaleDateComparator(boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(Inventory o1, Inventory o2) {
            if (isDescending) {
                Inventory temp = o1;
                o1 = o2;
                o2 = temp;
            }
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            long first = o1.lastSaleDate;
            long second = o2.lastSaleDate;
            return Long.compare(first, second);
        }
    }

    /**
     * Orders by closing amount with the same swap-then-null-check rule, so nulls end up last in
     * descending order.
     */
    public static class ClosingAmountComparator implements Comparator<Inventory>, Serializable {

        private final boolean isDescending;

        public ClosingAmountComparator(boolean descending) {
            isDescending = descending;
        }

        @Override
        public int compare(Inventory o1, Inventory o2) {
            if (isDescending) {
                Inventory temp = o1;
                o1 = o2;
                o2 = temp;
            }
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            double first = o1.getClosingAmount();
            double second = o2.getClosingAmount();
            return Double.compare(first, second);
        }
    }

    /**
     * The realmGet$ and realmSet$ accessors below return or assign the field directly with no
     * checks; this class reads StockGroup, CompanyObject and GstDetail through the same accessor
     * form.
     */
    public String realmGet$_id() {
        return this._id;
    }

    public String realmGet$masterId() {
        return this.masterId;
    }

    public long realmGet$createdAt() {
        return this.createdAt;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$noiseLessName() {
        return this.noiseLessName;
    }

    public String realmGet$alias() {
        return this.alias;
    }

    public String realmGet$partNumber() {
        return this.partNumber;
    }

    public String realmGet$subUnit() {
        return this.subUnit;
    }

    public String realmGet$mainUnit() {
        return this.mainUnit;
    }

    public double realmGet$conversion() {
        return this.conversion;
    }

    public double realmGet$denominator() {
        return this.denominator;
    }

    public String realmGet$alternateUnit() {
        return this.alternateUnit;
    }

    public String realmGet$unit() {
        return this.unit;
    }

    public double realmGet$subOpeningStock() {
        return this.subOpeningStock;
    }

    public double realmGet$openingStock() {
        return this.openingStock;
    }

    public String realmGet$parentGroup() {
        return this.parentGroup;
    }

    public String realmGet$category() {
        return this.category;
    }

    public String realmGet$description() {
        return this.description;
    }

    public double realmGet$closingStock() {
        return this.closingStock;
    }

    public double realmGet$subClosingStock() {
        return this.subClosingStock;
    }

    public double realmGet$closingAmount() {
        return this.closingAmount;
    }

    public double realmGet$reOrderBase() {
        return this.reOrderBase;
    }

    public double realmGet$minOrderBase() {
        return this.minOrderBase;
    }

    public RealmList<StandardRate> realmGet$standardPriceList() {
        return this.standardPriceList;
    }

    public RealmList<StandardRate> realmGet$standardCostList() {
        return this.standardCostList;
    }

    public double realmGet$pendingPurchaseQuantity() {
        return this.pendingPurchaseQuantity;
    }

    /**
     * Pending quantities are split into whole and sub parts, each with its own getter and setter
     * pair.
     */
    public void realmSet$pendingPurchaseQuantity(double value) {
        this.pendingPurchaseQuantity = value;
    }

    public double realmGet$subPendingPurchaseQuantity() {
        return this.subPendingPurchaseQuantity;
    }

    public void realmSet$subPendingPurchaseQuantity(double value) {
        this.subPendingPurchaseQuantity = value;
    }

    public double realmGet$pendingSalesQuantity() {
        return this.pendingSalesQuantity;
    }

    public void realmSet$pendingSalesQuantity(double value) {
        this.pendingSalesQuantity = value;
    }

    public double realmGet$subPendingSalesQuantity() {
        return this.subPendingSalesQuantity;
    }

    public void realmSet$subPendingSalesQuantity(double value) {
        this.subPendingSalesQuantity = value;
    }

    public double realmGet$pendingPurchaseAmount() {
        return this.pendingPurchaseAmount;
    }

    public void realmSet$pendingPurchaseAmount(double value) {
        this.pendingPurchaseAmount = value;
    }

    public double realmGet$pendingSalesAmount() {
        return this.pendingSalesAmount;
    }

    public void realmSet$pendingSalesAmount(double value) {
        this.pendingSalesAmount = value;
    }

    public long realmGet$lastSaleDate() {
        return this.lastSaleDate;
    }

    /**
     * The two status strings have setters but no getters in this class.
     */
    public void realmSet$statusPurchase(String value) {
        this.statusPurchase = value;
    }

    public void realmSet$statusSales(String value) {
        this.statusSales = value;
    }

    public RealmList<Batch> realmGet$batches() {
        return this.batches;
    }

    public boolean realmGet$gstApplicable() {
        return this.gstApplicable;
    }

    public String realmGet$ignorePhysicalDifference() {
        return this.ignorePhysicalDifference;
    }

    public RealmList<Price> realmGet$priceList() {
        return this.priceList;
    }

    public RealmList<GstDetail> realmGet$gstDetails() {
        return this.gstDetails;
    }

    public RealmList<HsnDetail> realmGet$hsnDetails() {
        return this.hsnDetails;
    }

    /**
     * Both pending-order flags are ints that start at zero from the constructor.
     */
    public int realmGet$isPendingSalesOrderDirty() {
        return this.isPendingSalesOrderDirty;
    }

    public void realmSet$isPendingSalesOrderDirty(int value) {
        this.isPendingSalesOrderDirty = value;
    }

    public int realmGet$isPendingPurchaseOrderDirty() {
        return this.isPendingPurchaseOrderDirty;
    }

    public void realmSet$isPendingPurchaseOrderDirty(int value) {
        this.isPendingPurchaseOrderDirty = value;
    }
}

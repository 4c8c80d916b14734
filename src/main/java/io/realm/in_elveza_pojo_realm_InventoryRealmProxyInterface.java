/*
 * Declares the accessor contract for a stored inventory record. Each persisted field gets one
 * realmGet$ and one realmSet$ method, and both methods in a pair share a single Java type. Scalar
 * fields use String, double, int, long or boolean. The eight collection fields use RealmList of a
 * model class. The interface holds no state and needs no particular call order; those belong to
 * whatever implements it.
 */
package io.realm;

import in.elveza.pojo.VatDetail;
import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.pojo.realm.MrpDetail;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.StandardRate;

/**
 * Getters and setters sit in adjacent pairs with matching types, so a new field needs both
 * methods, with the same name after the realmGet$ or realmSet$ prefix.
 */
public interface in_elveza_pojo_realm_InventoryRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$noiseLessName();
    public void realmSet$noiseLessName(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$subUnit();
    public void realmSet$subUnit(String value);
    public String realmGet$mainUnit();
    public void realmSet$mainUnit(String value);
    public String realmGet$alternateUnit();
    public void realmSet$alternateUnit(String value);
    /**
     * conversion and denominator are plain doubles with no declared range, so nothing at this
     * level rules out zero or negative values.
     */
    public double realmGet$conversion();
    public void realmSet$conversion(double value);
    public double realmGet$denominator();
    public void realmSet$denominator(double value);
    public double realmGet$reOrderBase();
    public void realmSet$reOrderBase(double value);
    public double realmGet$minOrderBase();
    public void realmSet$minOrderBase(double value);
    public String realmGet$partNumber();
    public void realmSet$partNumber(String value);
    /**
     * ignorePhysicalDifference is typed String, not boolean, so its values are text and are
     * compared as text.
     */
    public String realmGet$ignorePhysicalDifference();
    public void realmSet$ignorePhysicalDifference(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    /**
     * The setter replaces the whole batches list in one call rather than adding single Batch
     * items.
     */
    public RealmList<Batch> realmGet$batches();
    public void realmSet$batches(RealmList<Batch> value);
    /**
     * The two pending-order flags, like isDirtyCount below, are ints rather than booleans, so they
     * can hold values other than 0 and 1.
     */
    public int realmGet$isPendingPurchaseOrderDirty();
    public void realmSet$isPendingPurchaseOrderDirty(int value);
    public int realmGet$isPendingSalesOrderDirty();
    public void realmSet$isPendingSalesOrderDirty(int value);
    /**
     * lastSaleDate is a long, as are createdAt and updatedAt; this interface fixes no unit for
     * them.
     */
    public long realmGet$lastSaleDate();
    public void realmSet$lastSaleDate(long value);
    /**
     * Pending, opening and closing quantities each come as separate main, sub and, for stock,
     * alternate fields, each with its own accessor pair.
     */
    public double realmGet$pendingSalesQuantity();
    public void realmSet$pendingSalesQuantity(double value);
    public double realmGet$pendingSalesAmount();
    public void realmSet$pendingSalesAmount(double value);
    public double realmGet$subPendingSalesQuantity();
    public void realmSet$subPendingSalesQuantity(double value);
    public double realmGet$pendingPurchaseQuantity();
    public void realmSet$pendingPurchaseQuantity(double value);
    public double realmGet$pendingPurchaseAmount();
    public void realmSet$pendingPurchaseAmount(double value);
    public double realmGet$subPendingPurchaseQuantity();
    public void realmSet$subPendingPurchaseQuantity(double value);
    public String realmGet$statusSales();
    public void realmSet$statusSales(String value);
    public String realmGet$statusPurchase();
    public void realmSet$statusPurchase(String value);
    public double realmGet$openingRate();
    public void realmSet$openingRate(double value);
    public double realmGet$openingStock();
    public void realmSet$openingStock(double value);
    public double realmGet$subOpeningStock();
    public void realmSet$subOpeningStock(double value);
    public double realmGet$alternateOpeningStock();
    public void realmSet$alternateOpeningStock(double value);
    public double realmGet$openingAmount();
    public void realmSet$openingAmount(double value);
    public double realmGet$closingStock();
    public void realmSet$closingStock(double value);
    public double realmGet$subClosingStock();
    public void realmSet$subClosingStock(double value);
    public double realmGet$alternateClosingStock();
    public void realmSet$alternateClosingStock(double value);
    public double realmGet$closingAmount();
    public void realmSet$closingAmount(double value);
    public double realmGet$closingRate();
    public void realmSet$closingRate(double value);
    public int realmGet$isDirtyCount();
    public void realmSet$isDirtyCount(int value);
    public String realmGet$parentGroup();
    public void realmSet$parentGroup(String value);
    public RealmList<MrpDetail> realmGet$mrpDetails();
    public void realmSet$mrpDetails(RealmList<MrpDetail> value);
    public RealmList<Price> realmGet$priceList();
    public void realmSet$priceList(RealmList<Price> value);
    /**
     * standardCostList and standardPriceList share the element type StandardRate, so a list built
     * for one is also accepted by the other's setter.
     */
    public RealmList<StandardRate> realmGet$standardCostList();
    public void realmSet$standardCostList(RealmList<StandardRate> value);
    public RealmList<StandardRate> realmGet$standardPriceList();
    public void realmSet$standardPriceList(RealmList<StandardRate> value);
    /**
     * gstApplicable and vatApplicable are booleans held apart from gstDetails and vatDetails; the
     * interface does not tie a flag to whether its list is empty.
     */
    public boolean realmGet$gstApplicable();
    public void realmSet$gstApplicable(boolean value);
    public RealmList<GstDetail> realmGet$gstDetails();
    public void realmSet$gstDetails(RealmList<GstDetail> value);
    public RealmList<HsnDetail> realmGet$hsnDetails();
    public void realmSet$hsnDetails(RealmList<HsnDetail> value);
    public boolean realmGet$vatApplicable();
    public void realmSet$vatApplicable(boolean value);
    /**
     * VatDetail is imported from in.elveza.pojo, while the other list element types come from
     * in.elveza.pojo.realm.
     */
    public RealmList<VatDetail> realmGet$vatDetails();
    public void realmSet$vatDetails(RealmList<VatDetail> value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}

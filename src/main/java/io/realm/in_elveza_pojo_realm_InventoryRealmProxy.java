/*
 * Maps the Inventory model onto a Realm table through a proxy object whose getters and setters
 * read and write one row by column key. It also provides static helpers that copy, insert, update
 * or detach whole Inventory graphs. InventoryColumnInfo resolves the 53 column keys against the
 * open schema once, and each proxy shares that key set through its columnInfo field. A proxy is
 * built by filling the per-thread object context, calling the constructor, and clearing the
 * context, so that realm$injectObjectContext can bind it to the right row. copyOrUpdate chooses
 * between copy and update by looking up the primary key, while insertOrUpdate writes rows directly
 * with native setters. Each path recurses through the eight link lists into the child proxies and
 * shares one identity cache, so an object reached twice or through a cycle is written once.
 */
package io.realm;

import in.elveza.pojo.VatDetail;
import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.MrpDetail;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.StandardRate;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends Inventory so callers can keep using the model type, while each realmGet$ and realmSet$
 * override sends field access to the bound row. The proxy holds no field values of its own apart
 * from cached list wrappers.
 */
public class in_elveza_pojo_realm_InventoryRealmProxy extends Inventory
    implements RealmObjectProxy {

  /**
   * Holds the key of every Inventory column as found in the schema at open time. The accessors,
   * copy, insert, update and detach paths all address the row through these keys and never by
   * property name, so the name-to-key lookup happens only in the constructor below.
   */
  public static final class InventoryColumnInfo extends ColumnInfo {
    /**
     * Key of the nullable string primary-key column. copyOrUpdate and both insertOrUpdate variants
     * search this column to decide between writing into an existing row and creating a new one.
     */
    public long _idColKey;
    public long masterIdColKey;
    public long isDeletedColKey;
    public long updatedAtColKey;
    public long nameColKey;
    public long noiseLessNameColKey;
    public long parentGroupColKey;
    public long categoryColKey;
    public long openingStockColKey;
    public long openingRateColKey;
    public long openingAmountColKey;
    public long unitColKey;
    public long ignorePhysicalDifferenceColKey;
    public long closingStockColKey;
    public long closingRateColKey;
    public long closingAmountColKey;
    public long lastSaleDateColKey;
    /**
     * The first of eight list-link columns, along with gstDetails, vatDetails, mrpDetails,
     * priceList, standardPriceList, standardCostList and hsnDetails. These keys are used with
     * getModelList or OsList and never with the scalar row getters.
     */
    public long batchesColKey;
    public long gstDetailsColKey;
    public long gstApplicableColKey;
    public long vatDetailsColKey;
    public long mrpDetailsColKey;
    public long vatApplicableColKey;
    public long isDirtyCountColKey;
    public long aliasColKey;
    public long partNumberColKey;
    public long descriptionColKey;
    public long reOrderBaseColKey;
    public long minOrderBaseColKey;
    public long priceListColKey;
    public long standardPriceListColKey;
    public long standardCostListColKey;
    public long mainUnitColKey;
    public long subUnitColKey;
    public long alternateUnitColKey;
    public long denominatorColKey;
    public long subClosingStockColKey;
    public long subOpeningStockColKey;
    public long alternateClosingStockColKey;
    public long alternateOpeningStockColKey;
    public long pendingSalesAmountColKey;
    public long pendingSalesQuantityColKey;
    public long subPendingSalesQuantityColKey;
    public long statusSalesColKey;
    public long pendingPurchaseAmountColKey;
    public long pendingPurchaseQuantityColKey;
    public long subPendingPurchaseQuantityColKey;
    public long statusPurchaseColKey;
    public long conversionColKey;
    public long isPendingSalesOrderDirtyColKey;
    public long isPendingPurchaseOrderDirtyColKey;
    public long createdAtColKey;
    public long hsnDetailsColKey;

    /**
     * super(53) sizes the base storage for the 53 columns registered below: 45 scalar columns and
     * 8 link lists. Each addColumnDetails call passes the Java field name and the schema property
     * name, which are identical here, looks the property up in the Inventory object schema and
     * returns its column key. If a field is added to the model, it needs a key field, a line here
     * and a line in copy, or its accessors would read key zero.
     */
    public InventoryColumnInfo(OsSchemaInfo schemaInfo) {
      super(53);
      // The object schema is fetched by the internal class name "Inventory", which must match the
      // name used in createExpectedObjectSchemaInfo.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Inventory");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.masterIdColKey = addColumnDetails("masterId", "masterId", objectSchemaInfo);
      this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
      this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
      this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
      this.noiseLessNameColKey = addColumnDetails("noiseLessName", "noiseLessName", objectSchemaInfo);
      this.parentGroupColKey = addColumnDetails("parentGroup", "parentGroup", objectSchemaInfo);
      this.categoryColKey = addColumnDetails("category", "category", objectSchemaInfo);
      this.openingStockColKey = addColumnDetails("openingStock", "openingStock", objectSchemaInfo);
      this.openingRateColKey = addColumnDetails("openingRate", "openingRate", objectSchemaInfo);
      this.openingAmountColKey = addColumnDetails("openingAmount", "openingAmount", objectSchemaInfo);
      this.unitColKey = addColumnDetails("unit", "unit", objectSchemaInfo);
      this.ignorePhysicalDifferenceColKey = addColumnDetails("ignorePhysicalDifference", "ignorePhysicalDifference", objectSchemaInfo);
      this.closingStockColKey = addColumnDetails("closingStock", "closingStock", objectSchemaInfo);
      this.closingRateColKey = addColumnDetails("closingRate", "closingRate", objectSchemaInfo);
      this.closingAmountColKey = addColumnDetails("closingAmount", "closingAmount", objectSchemaInfo);
      this.lastSaleDateColKey = addColumnDetails("lastSaleDate", "lastSaleDate", objectSchemaInfo);
      this.batchesColKey = addColumnDetails("batches", "batches", objectSchemaInfo);
      this.gstDetailsColKey = addColumnDetails("gstDetails", "gstDetails", objectSchemaInfo);
      this.gstApplicableColKey = addColumnDetails("gstApplicable", "gstApplicable", objectSchemaInfo);
      this.vatDetailsColKey = addColumnDetails("vatDetails", "vatDetails", objectSchemaInfo);
      this.mrpDetailsColKey = addColumnDetails("mrpDetails", "mrpDetails", objectSchemaInfo);
      this.vatApplicableColKey = addColumnDetails("vatApplicable", "vatApplicable", objectSchemaInfo);
      this.isDirtyCountColKey = addColumnDetails("isDirtyCount", "isDirtyCount", objectSchemaInfo);
      this.aliasColKey = addColumnDetails("alias", "alias", objectSchemaInfo);
      this.partNumberColKey = addColumnDetails("partNumber", "partNumber", objectSchemaInfo);
      this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
      this.reOrderBaseColKey = addColumnDetails("reOrderBase", "reOrderBase", objectSchemaInfo);
      this.minOrderBaseColKey = addColumnDetails("minOrderBase", "minOrderBase", objectSchemaInfo);
      this.priceListColKey = addColumnDetails("priceList", "priceList", objectSchemaInfo);
      this.standardPriceListColKey = addColumnDetails("standardPriceList", "standardPriceList", objectSchemaInfo);
      this.standardCostListColKey = addColumnDetails("standardCostList", "standardCostList", objectSchemaInfo);
      this.mainUnitColKey = addColumnDetails("mainUnit", "mainUnit", objectSchemaInfo);
      this.subUnitColKey = addColumnDetails("subUnit", "subUnit", objectSchemaInfo);
      this.alternateUnitColKey = addColumnDetails("alternateUnit", "alternateUnit", objectSchemaInfo);
      this.denominatorColKey = addColumnDetails("denominator", "denominator", objectSchemaInfo);
      this.subClosingStockColKey = addColumnDetails("subClosingStock", "subClosingStock", objectSchemaInfo);
      this.subOpeningStockColKey = addColumnDetails("subOpeningStock", "subOpeningStock", objectSchemaInfo);
      this.alternateClosingStockColKey = addColumnDetails("alternateClosingStock", "alternateClosingStock", objectSchemaInfo);
      this.alternateOpeningStockColKey = addColumnDetails("alternateOpeningStock", "alternateOpeningStock", objectSchemaInfo);
      this.pendingSalesAmountColKey = addColumnDetails("pendingSalesAmount", "pendingSalesAmount", objectSchemaInfo);
      this.pendingSalesQuantityColKey = addColumnDetails("pendingSalesQuantity", "pendingSalesQuantity", objectSchemaInfo);
      this.subPendingSalesQuantityColKey = addColumnDetails("subPendingSalesQuantity", "subPendingSalesQuantity", objectSchemaInfo);
      this.statusSalesColKey = addColumnDetails("statusSales", "statusSales", objectSchemaInfo);
      this.pendingPurchaseAmountColKey = addColumnDetails("pendingPurchaseAmount", "pendingPurchaseAmount", objectSchemaInfo);
      this.pendingPurchaseQuantityColKey = addColumnDetails("pendingPurchaseQuantity", "pendingPurchaseQuantity", objectSchemaInfo);
      this.subPendingPurchaseQuantityColKey = addColumnDetails("subPendingPurchaseQuantity", "subPendingPurchaseQuantity", objectSchemaInfo);
      this.statusPurchaseColKey = addColumnDetails("statusPurchase", "statusPurchase", objectSchemaInfo);
      this.conversionColKey = addColumnDetails("conversion", "conversion", objectSchemaInfo);
      this.isPendingSalesOrderDirtyColKey = addColumnDetails("isPendingSalesOrderDirty", "isPendingSalesOrderDirty", objectSchemaInfo);
      this.isPendingPurchaseOrderDirtyColKey = addColumnDetails("isPendingPurchaseOrderDirty", "isPendingPurchaseOrderDirty", objectSchemaInfo);
      this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
      this.hsnDetailsColKey = addColumnDetails("hsnDetails", "hsnDetails", objectSchemaInfo);
    }

    /**
     * Overwrites each of the 53 keys in the destination with the source's key. Both arguments are
     * cast to InventoryColumnInfo, so passing another ColumnInfo subclass throws
     * ClassCastException. Keys are copied one by one, so a column missing from this list keeps its
     * old value in the destination after the copy.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final InventoryColumnInfo src = (InventoryColumnInfo) rawSrc;
      final InventoryColumnInfo dst = (InventoryColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.masterIdColKey = src.masterIdColKey;
      dst.isDeletedColKey = src.isDeletedColKey;
      dst.updatedAtColKey = src.updatedAtColKey;
      dst.nameColKey = src.nameColKey;
      dst.noiseLessNameColKey = src.noiseLessNameColKey;
      dst.parentGroupColKey = src.parentGroupColKey;
      dst.categoryColKey = src.categoryColKey;
      dst.openingStockColKey = src.openingStockColKey;
      dst.openingRateColKey = src.openingRateColKey;
      dst.openingAmountColKey = src.openingAmountColKey;
      dst.unitColKey = src.unitColKey;
      dst.ignorePhysicalDifferenceColKey = src.ignorePhysicalDifferenceColKey;
      dst.closingStockColKey = src.closingStockColKey;
      dst.closingRateColKey = src.closingRateColKey;
      dst.closingAmountColKey = src.closingAmountColKey;
      dst.lastSaleDateColKey = src.lastSaleDateColKey;
      dst.batchesColKey = src.batchesColKey;
      dst.gstDetailsColKey = src.gstDetailsColKey;
      dst.gstApplicableColKey = src.gstApplicableColKey;
      dst.vatDetailsColKey = src.vatDetailsColKey;
      dst.mrpDetailsColKey = src.mrpDetailsColKey;
      dst.vatApplicableColKey = src.vatApplicableColKey;
      dst.isDirtyCountColKey = src.isDirtyCountColKey;
      dst.aliasColKey = src.aliasColKey;
      dst.partNumberColKey = src.partNumberColKey;
      dst.descriptionColKey = src.descriptionColKey;
      dst.reOrderBaseColKey = src.reOrderBaseColKey;
      dst.minOrderBaseColKey = src.minOrderBaseColKey;
      dst.priceListColKey = src.priceListColKey;
      dst.standardPriceListColKey = src.standardPriceListColKey;
      dst.standardCostListColKey = src.standardCostListColKey;
      dst.mainUnitColKey = src.mainUnitColKey;
      dst.subUnitColKey = src.subUnitColKey;
      dst.alternateUnitColKey = src.alternateUnitColKey;
      dst.denominatorColKey = src.denominatorColKey;
      dst.subClosingStockColKey = src.subClosingStockColKey;
      dst.subOpeningStockColKey = src.subOpeningStockColKey;
      dst.alternateClosingStockColKey = src.alternateClosingStockColKey;
      dst.alternateOpeningStockColKey = src.alternateOpeningStockColKey;
      dst.pendingSalesAmountColKey = src.pendingSalesAmountColKey;
      dst.pendingSalesQuantityColKey = src.pendingSalesQuantityColKey;
      dst.subPendingSalesQuantityColKey = src.subPendingSalesQuantityColKey;
      dst.statusSalesColKey = src.statusSalesColKey;
      dst.pendingPurchaseAmountColKey = src.pendingPurchaseAmountColKey;
      dst.pendingPurchaseQuantityColKey = src.pendingPurchaseQuantityColKey;
      dst.subPendingPurchaseQuantityColKey = src.subPendingPurchaseQuantityColKey;
      dst.statusPurchaseColKey = src.statusPurchaseColKey;
      dst.conversionColKey = src.conversionColKey;
      dst.isPendingSalesOrderDirtyColKey = src.isPendingSalesOrderDirtyColKey;
      dst.isPendingPurchaseOrderDirtyColKey = src.isPendingPurchaseOrderDirtyColKey;
      dst.createdAtColKey = src.createdAtColKey;
      dst.hsnDetailsColKey = src.hsnDetailsColKey;
    }
  }

  /**
   * Built once, when the class is first loaded, by createExpectedObjectSchemaInfo.
   * getExpectedObjectSchemaInfo hands out this same instance on every call, so the schema
   * description is not rebuilt for each Realm.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this proxy's table. They are taken from the object context in
   * realm$injectObjectContext and then only read by the accessors.
   */
  public InventoryColumnInfo columnInfo;

  /**
   * Holds the Realm, row, construction flag, default-value flag and excluded field names for this
   * object. It is null until realm$injectObjectContext runs, and every accessor dereferences it
   * without a null check.
   */
  public ProxyState<Inventory> proxyState;

  /**
   * Cache for realmGet$batches: it stays null until the first read, then holds the wrapper that
   * later reads return. Setters never reset it; they write through the row's native list instead.
   */
  public RealmList<Batch> batchesRealmList;

  /**
   * Lazily built wrapper for the gstDetails links. It follows the same first-read caching as
   * batchesRealmList.
   */
  public RealmList<GstDetail> gstDetailsRealmList;

  /**
   * Lazily built wrapper for the vatDetails links, whose element class is in.elveza.pojo and not
   * the realm subpackage.
   */
  public RealmList<VatDetail> vatDetailsRealmList;

  /**
   * Lazily built wrapper for the mrpDetails links. It is created on the first realmGet$mrpDetails
   * call.
   */
  public RealmList<MrpDetail> mrpDetailsRealmList;

  /**
   * Lazily built wrapper for the priceList links, which hold Price objects.
   */
  public RealmList<Price> priceListRealmList;

  /**
   * Wrapper for standardPriceList. This list and standardCostList both hold StandardRate but use
   * separate column keys, so they are separate lists on the row.
   */
  public RealmList<StandardRate> standardPriceListRealmList;

  /**
   * Wrapper for standardCostList. It is kept apart from standardPriceList even though the element
   * type is the same.
   */
  public RealmList<StandardRate> standardCostListRealmList;

  /**
   * Lazily built wrapper for the hsnDetails links, the last column in the schema order.
   */
  public RealmList<HsnDetail> hsnDetailsRealmList;

  /**
   * Can only run while the per-thread object context holds a row, as newProxyInstance and
   * copyOrUpdate arrange. proxyState must already be set by realm$injectObjectContext when this
   * line runs.
   */
  public in_elveza_pojo_realm_InventoryRealmProxy() {
    // Until this call, isUnderConstruction is true, so setters invoked while the object is being
    // constructed take the construction branch and honour acceptDefaultValue. After it, setters
    // write normally.
    proxyState.setConstructionFinished();
  }

  /**
   * Fills columnInfo and a new ProxyState from the per-thread object context: the Realm, the row,
   * the default-value flag and the excluded field names.
   */
  @Override
  public void realm$injectObjectContext() {
    // Returns at once if the proxy is already bound, so a second call cannot rebind it to whatever
    // row the context holds at that moment.
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread. newProxyInstance and copyOrUpdate fill it just before
    // construction and clear it just after, so it is only meaningful while the constructor is
    // running.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context was filled with this class's column info. copyOrUpdate passes
    // its InventoryColumnInfo, and newProxyInstance looks it up by Inventory.class.
    this.columnInfo = (InventoryColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Inventory>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // acceptDefaultValue decides whether setters called during construction write to the row. Both
    // builders in this file pass false, so such values are dropped and the stored row stays as it
    // was.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Excluded field names are only checked by the list setters, and only while under
    // construction.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key from the row. The schema declares _id as a non-required string, so this
   * getter may return null for a row whose key is null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$_id() {
    // checkIfValid runs before the row is read, so a read on a closed or invalid Realm fails
    // before touching native data.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  /**
   * Rejects any change to the primary key once the object exists. A different key means a
   * different row, and rows are found by this value in copyOrUpdate and insertOrUpdate.
   */
  @Override
  public void realmSet$_id(String value) {
    // Under construction the value is discarded without a write, because the row already got its
    // key when it was created.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields can't be changed by users.
    proxyState.getRealm$realm().checkIfValid();
    // checkIfValid runs first, so an invalid Realm is reported before this RealmException. A valid
    // Realm always reaches the throw, whatever the value.
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  /**
   * Returns the masterId string column, which is nullable and not indexed, so null comes back when
   * nothing was stored.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$masterId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.masterIdColKey);
  }

  /**
   * Setter pattern shared by every nullable string column here. During construction the value is
   * written only if acceptDefaultValue is true, and it is written as a default through the Table.
   * Otherwise it is written through the Row after a validity check, with null mapped to setNull.
   */
  @Override
  public void realmSet$masterId(String value) {
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue false, as both builders in this file set it, any value assigned
      // while the constructor runs is dropped so the stored row is left intact.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The construction path goes through the Table with the row's object key, and the trailing
      // true flags the write as a default value. No checkIfValid is done on this path.
      Row row = proxyState.getRow$realm();
      // A null argument becomes setNull rather than setString, because the column is nullable and
      // setString is reserved for real text.
      if (value == null) {
        row.getTable().setNull(columnInfo.masterIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.masterIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    // Outside construction, checkIfValid comes first so that a closed Realm fails before the row
    // is modified.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.masterIdColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.masterIdColKey, value);
    }
  }

  /**
   * Reads a required BOOLEAN column. Required columns always hold a value, so there is no null
   * case and false is returned only when false is stored.
   */
  @Override
  public boolean realmGet$isDeleted() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
  }

  /**
   * Primitive setters have no null branch, but otherwise follow the string setters' rule: skip
   * during construction unless defaults are accepted, else validate and write.
   */
  @Override
  public void realmSet$isDeleted(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The trailing true marks this construction-time write as a default value, matching the
      // string setters.
      row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
  }

  /**
   * Reads a required INTEGER column as a full 64-bit long, so any long stored comes back
   * unchanged.
   */
  @Override
  public long realmGet$updatedAt() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
  }

  /**
   * Stores the long as is. No range or ordering against createdAt is enforced anywhere in this
   * class.
   */
  @Override
  public void realmSet$updatedAt(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
  }

  /**
   * Reads name, which the schema marks as indexed and nullable, so queries on it use the index and
   * this getter can return null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
  }

  /**
   * Writes the indexed name column. Setting null clears the value rather than storing empty text,
   * so an empty string and null stay distinct.
   */
  @Override
  public void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }
  }

  /**
   * Reads noiseLessName, an indexed, nullable string. The value is whatever was last stored;
   * nothing in this class derives it from name.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$noiseLessName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noiseLessNameColKey);
  }

  /**
   * Writes noiseLessName independently of name. Callers that keep the two in step must set both.
   */
  @Override
  public void realmSet$noiseLessName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.noiseLessNameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.noiseLessNameColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.noiseLessNameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.noiseLessNameColKey, value);
    }
  }

  /**
   * Reads parentGroup, the third indexed string column, and returns null when unset.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$parentGroup() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentGroupColKey);
  }

  /**
   * Writes parentGroup with the shared nullable-string rules. During construction it is skipped
   * unless acceptDefaultValue is true.
   */
  @Override
  public void realmSet$parentGroup(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.parentGroupColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.parentGroupColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.parentGroupColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.parentGroupColKey, value);
    }
  }

  /**
   * Reads category. Unlike name and parentGroup, this column is not indexed in the schema.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$category() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryColKey);
  }

  /**
   * Writes category. The null and construction rules are the same as for masterId.
   */
  @Override
  public void realmSet$category(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.categoryColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.categoryColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.categoryColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.categoryColKey, value);
    }
  }

  /**
   * Reads a required DOUBLE column. The cast is a no-op because getDouble already returns double.
   */
  @Override
  public double realmGet$openingStock() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.openingStockColKey);
  }

  /**
   * Writes openingStock. Any double, including negative values, zero or NaN, is stored as given,
   * since no check is made here.
   */
  @Override
  public void realmSet$openingStock(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.openingStockColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.openingStockColKey, value);
  }

  /**
   * Reads openingRate from its required DOUBLE column.
   */
  @Override
  public double realmGet$openingRate() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.openingRateColKey);
  }

  /**
   * Writes openingRate. Nothing here ties it to openingStock or openingAmount, so each of the
   * three is set on its own.
   */
  @Override
  public void realmSet$openingRate(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.openingRateColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.openingRateColKey, value);
  }

  /**
   * Reads openingAmount as stored. It is a separate column, not computed from stock and rate.
   */
  @Override
  public double realmGet$openingAmount() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.openingAmountColKey);
  }

  /**
   * Writes openingAmount. If it should equal stock times rate, the caller must compute and set it,
   * because this class never does.
   */
  @Override
  public void realmSet$openingAmount(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.openingAmountColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.openingAmountColKey, value);
  }

  /**
   * Reads unit, a nullable string column that is not indexed.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitColKey);
  }

  /**
   * Writes unit. It is separate from mainUnit, subUnit and alternateUnit, which have their own
   * columns.
   */
  @Override
  public void realmSet$unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.unitColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.unitColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.unitColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.unitColKey, value);
    }
  }

  /**
   * Reads ignorePhysicalDifference, which the schema stores as a nullable STRING, so callers get
   * text or null and not a boolean.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$ignorePhysicalDifference() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ignorePhysicalDifferenceColKey);
  }

  /**
   * Writes ignorePhysicalDifference as text. Any string is accepted, because no set of allowed
   * values is checked here.
   */
  @Override
  public void realmSet$ignorePhysicalDifference(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.ignorePhysicalDifferenceColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.ignorePhysicalDifferenceColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ignorePhysicalDifferenceColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.ignorePhysicalDifferenceColKey, value);
    }
  }

  /**
   * Reads closingStock from a required DOUBLE column.
   */
  @Override
  public double realmGet$closingStock() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.closingStockColKey);
  }

  /**
   * Writes closingStock. It is independent of subClosingStock and alternateClosingStock, which are
   * stored separately.
   */
  @Override
  public void realmSet$closingStock(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.closingStockColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.closingStockColKey, value);
  }

  /**
   * Reads closingRate as stored.
   */
  @Override
  public double realmGet$closingRate() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.closingRateColKey);
  }

  /**
   * Writes closingRate. The construction branch is skipped unless defaults are accepted.
   */
  @Override
  public void realmSet$closingRate(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.closingRateColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.closingRateColKey, value);
  }

  /**
   * Reads closingAmount, a stored value that is not derived from closingStock or closingRate.
   */
  @Override
  public double realmGet$closingAmount() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.closingAmountColKey);
  }

  /**
   * Writes closingAmount. Keeping it consistent with stock and rate is left to the caller.
   */
  @Override
  public void realmSet$closingAmount(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.closingAmountColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.closingAmountColKey, value);
  }

  /**
   * Reads lastSaleDate as a 64-bit long from an INTEGER column. The unit of the number is not
   * fixed by this class.
   */
  @Override
  public long realmGet$lastSaleDate() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.lastSaleDateColKey);
  }

  /**
   * Writes lastSaleDate unchanged. Zero or negative values are accepted.
   */
  @Override
  public void realmSet$lastSaleDate(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.lastSaleDateColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.lastSaleDateColKey, value);
  }

  /**
   * Returns a live RealmList over the row's batches links. checkIfValid runs on every call, even
   * when the cached wrapper is returned, so a closed Realm fails here too.
   */
  @Override
  public RealmList<Batch> realmGet$batches() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (batchesRealmList != null) {
      return batchesRealmList;
    } else {
      // getModelList fetches the native link list for this column of this row. RealmList wraps it
      // with Batch.class and the Realm, so the list knows its element class and owner.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.batchesColKey);
      batchesRealmList = new RealmList<Batch>(Batch.class, osList, proxyState.getRealm$realm());
      return batchesRealmList;
    }
  }

  /**
   * Replaces the row's batches links with the elements of value, in order. During construction it
   * honours acceptDefaultValue and the excluded field names, and it converts unmanaged items into
   * managed ones. Outside construction, elements are used as given and must already be managed
   * proxies. Passing null clears every link.
   */
  @Override
  public void realmSet$batches(RealmList<Batch> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // An excluded field is left untouched during construction. The check compares against the
      // literal "batches", so renaming the field means changing this string too.
      if (proxyState.getExcludeFields$realm().contains("batches")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        // copyToRealm is called on the concrete Realm, so the BaseRealm from proxyState is cast
        // here.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Batch> original = value;
        // A new list replaces the parameter, so the caller's list is only read, not modified.
        value = new RealmList<Batch>();
        for (Batch item : original) {
          // Null entries and already managed entries are kept as they are. Each unmanaged entry is
          // copied into the Realm, and the copy takes its place at the same position.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // From here on, both the construction path and the ordinary path write links into the row's
    // native list.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.batchesColKey);
    // Example: the stored list has 3 links and value has 3 items, so slots 0 to 2 are overwritten
    // with setRow. With 4 items, the stored list is cleared and 4 links are appended in order.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Batch linkedObject = value.get(i);
        // Each element goes through checkValidObject before its row key is read. The element is
        // then cast to RealmObjectProxy to reach its row.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Delete all of the existing elements and add them again
      osList.removeAll();
      // A null value stops after removeAll, so setting null leaves the row with an empty batches
      // list, not a null one.
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Batch linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Returns the gstDetails links as a live RealmList, built on the first call and cached in
   * gstDetailsRealmList afterwards.
   */
  @Override
  public RealmList<GstDetail> realmGet$gstDetails() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (gstDetailsRealmList != null) {
      return gstDetailsRealmList;
    } else {
      // The native list for gstDetails is wrapped with GstDetail.class so that elements are read
      // as that model type.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.gstDetailsColKey);
      gstDetailsRealmList = new RealmList<GstDetail>(GstDetail.class, osList, proxyState.getRealm$realm());
      return gstDetailsRealmList;
    }
  }

  /**
   * Same rules as realmSet$batches, applied to gstDetails. Equal lengths overwrite slot by slot,
   * other lengths rebuild the list, and null empties it.
   */
  @Override
  public void realmSet$gstDetails(RealmList<GstDetail> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The literal "gstDetails" must match the field name for exclusion to take effect.
      if (proxyState.getExcludeFields$realm().contains("gstDetails")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<GstDetail> original = value;
        value = new RealmList<GstDetail>();
        for (GstDetail item : original) {
          // Only unmanaged GstDetail items are copied into the Realm during construction. Nulls
          // and managed items are passed through.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.gstDetailsColKey);
    // Example: 2 stored links and a 2-item value give two setRow calls. A 0-item value against 2
    // stored links clears the list and adds nothing.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        GstDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Delete all of the existing elements and add them again
      osList.removeAll();
      // Null clears the gstDetails list and returns.
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        GstDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Reads gstApplicable, a required BOOLEAN. It is stored apart from the gstDetails list, so a
   * false flag can coexist with a non-empty list.
   */
  @Override
  public boolean realmGet$gstApplicable() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.gstApplicableColKey);
  }

  /**
   * Writes only the flag. It does not add to or clear gstDetails.
   */
  @Override
  public void realmSet$gstApplicable(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.gstApplicableColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.gstApplicableColKey, value);
  }

  /**
   * Returns the vatDetails links. The element type VatDetail comes from in.elveza.pojo rather than
   * the realm subpackage, but it is handled like the other list types.
   */
  @Override
  public RealmList<VatDetail> realmGet$vatDetails() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (vatDetailsRealmList != null) {
      return vatDetailsRealmList;
    } else {
      // Wraps the native vatDetails list with VatDetail.class, once per proxy.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vatDetailsColKey);
      vatDetailsRealmList = new RealmList<VatDetail>(VatDetail.class, osList, proxyState.getRealm$realm());
      return vatDetailsRealmList;
    }
  }

  /**
   * Replaces vatDetails links using the shared list-setter rules: exclusion and unmanaged
   * conversion during construction, then a slot-wise overwrite or a full rebuild.
   */
  @Override
  public void realmSet$vatDetails(RealmList<VatDetail> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Exclusion matches the literal "vatDetails".
      if (proxyState.getExcludeFields$realm().contains("vatDetails")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<VatDetail> original = value;
        value = new RealmList<VatDetail>();
        for (VatDetail item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vatDetailsColKey);
    // When the lengths match, existing slots are rewritten in place. Otherwise the list is cleared
    // and appended, which also covers a null value.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        VatDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Delete all of the existing elements and add them again
      osList.removeAll();
      // Null leaves vatDetails empty.
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        VatDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Returns the mrpDetails links, with the wrapper cached after the first call.
   */
  @Override
  public RealmList<MrpDetail> realmGet$mrpDetails() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (mrpDetailsRealmList != null) {
      return mrpDetailsRealmList;
    } else {
      // The native list for mrpDetails is wrapped with MrpDetail.class.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mrpDetailsColKey);
      mrpDetailsRealmList = new RealmList<MrpDetail>(MrpDetail.class, osList, proxyState.getRealm$realm());
      return mrpDetailsRealmList;
    }
  }

  /**
   * Replaces mrpDetails links with the rules shared by all eight list setters.
   */
  @Override
  public void realmSet$mrpDetails(RealmList<MrpDetail> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Exclusion matches the literal "mrpDetails".
      if (proxyState.getExcludeFields$realm().contains("mrpDetails")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<MrpDetail> original = value;
        value = new RealmList<MrpDetail>();
        for (MrpDetail item : original) {
          // During construction, unmanaged MrpDetail items are copied with copyToRealm, and nulls
          // and managed items are kept.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mrpDetailsColKey);
    // Example: value of 1 item against 1 stored link overwrites slot 0. Against 0 stored links,
    // the list is cleared and 1 link is added.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        MrpDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Delete all of the existing elements and add them again
      osList.removeAll();
      // Null leaves mrpDetails empty.
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        MrpDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Reads vatApplicable, a required BOOLEAN kept separately from the vatDetails list.
   */
  @Override
  public boolean realmGet$vatApplicable() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.vatApplicableColKey);
  }

  /**
   * Writes only the vatApplicable flag. The vatDetails links are unchanged.
   */
  @Override
  public void realmSet$vatApplicable(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.vatApplicableColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.vatApplicableColKey, value);
  }

  /**
   * The column is a 64-bit INTEGER, and the cast narrows it to int. Example: a stored 4294967297
   * reads back as 1, and 2147483648 reads back as -2147483648.
   */
  @Override
  public int realmGet$isDirtyCount() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.isDirtyCountColKey);
  }

  /**
   * The int is widened to long for storage, so any int round-trips unchanged through this setter
   * and its getter.
   */
  @Override
  public void realmSet$isDirtyCount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isDirtyCountColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isDirtyCountColKey, value);
  }

  /**
   * Reads alias, a nullable, non-indexed string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$alias() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aliasColKey);
  }

  /**
   * Writes alias. Null clears it, and during construction it is skipped unless defaults are
   * accepted.
   */
  @Override
  public void realmSet$alias(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.aliasColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.aliasColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.aliasColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.aliasColKey, value);
    }
  }

  /**
   * Reads partNumber as stored, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$partNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partNumberColKey);
  }

  /**
   * Writes partNumber. No uniqueness is enforced, because only _id is a primary key in the schema.
   */
  @Override
  public void realmSet$partNumber(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.partNumberColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.partNumberColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.partNumberColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.partNumberColKey, value);
    }
  }

  /**
   * Reads description, a nullable string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$description() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
  }

  /**
   * Writes description. Any length of text is passed to setString unchanged.
   */
  @Override
  public void realmSet$description(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }
  }

  /**
   * Reads reOrderBase from a required DOUBLE column.
   */
  @Override
  public double realmGet$reOrderBase() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.reOrderBaseColKey);
  }

  /**
   * Writes reOrderBase. Nothing here relates it to minOrderBase or to stock levels.
   */
  @Override
  public void realmSet$reOrderBase(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.reOrderBaseColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.reOrderBaseColKey, value);
  }

  /**
   * Reads minOrderBase as stored.
   */
  @Override
  public double realmGet$minOrderBase() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.minOrderBaseColKey);
  }

  /**
   * Writes minOrderBase. Values below zero or above reOrderBase are not rejected here.
   */
  @Override
  public void realmSet$minOrderBase(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.minOrderBaseColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.minOrderBaseColKey, value);
  }

  /**
   * Returns the priceList links as Price objects, caching the wrapper after the first call.
   */
  @Override
  public RealmList<Price> realmGet$priceList() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (priceListRealmList != null) {
      return priceListRealmList;
    } else {
      // Wraps the native priceList with Price.class.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.priceListColKey);
      priceListRealmList = new RealmList<Price>(Price.class, osList, proxyState.getRealm$realm());
      return priceListRealmList;
    }
  }

  /**
   * Replaces priceList links using the shared list-setter rules.
   */
  @Override
  public void realmSet$priceList(RealmList<Price> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Exclusion matches the literal "priceList".
      if (proxyState.getExcludeFields$realm().contains("priceList")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Price> original = value;
        value = new RealmList<Price>();
        for (Price item : original) {
          // Only unmanaged Price items are copied during construction.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.priceListColKey);
    // Same-length lists are overwritten slot by slot. Other lengths, or null, clear and rebuild
    // the list.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Price linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Delete all of the existing elements and add them again
      osList.removeAll();
      // Null leaves priceList empty.
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Price linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Returns standardPriceList. It has its own column key even though its element type is shared
   * with standardCostList.
   */
  @Override
  public RealmList<StandardRate> realmGet$standardPriceList() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (standardPriceListRealmList != null) {
      return standardPriceListRealmList;
    } else {
      // The native list comes from standardPriceListColKey, never from the cost list's key.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.standardPriceListColKey);
      standardPriceListRealmList = new RealmList<StandardRate>(StandardRate.class, osList, proxyState.getRealm$realm());
      return standardPriceListRealmList;
    }
  }

  /**
   * Replaces standardPriceList links. standardCostList is not affected, even when the same
   * StandardRate objects appear in both.
   */
  @Override
  public void realmSet$standardPriceList(RealmList<StandardRate> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Exclusion matches the literal "standardPriceList".
      if (proxyState.getExcludeFields$realm().contains("standardPriceList")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<StandardRate> original = value;
        value = new RealmList<StandardRate>();
        for (StandardRate item : original) {
          // During construction, unmanaged StandardRate items are copied. A copy made here is
          // distinct from any copy made for standardCostList.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.standardPriceListColKey);
    // Example: 3 stored links and a 3-item value are overwritten in place. A 2-item value clears
    // the list and appends 2 links.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        StandardRate linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Delete all of the existing elements and add them again
      osList.removeAll();
      // Null leaves standardPriceList empty.
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        StandardRate linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Returns standardCostList, the second StandardRate list, cached in its own field.
   */
  @Override
  public RealmList<StandardRate> realmGet$standardCostList() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (standardCostListRealmList != null) {
      return standardCostListRealmList;
    } else {
      // Uses standardCostListColKey, so this list and standardPriceList never share native
      // storage.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.standardCostListColKey);
      standardCostListRealmList = new RealmList<StandardRate>(StandardRate.class, osList, proxyState.getRealm$realm());
      return standardCostListRealmList;
    }
  }

  /**
   * Replaces standardCostList links with the shared list-setter rules.
   */
  @Override
  public void realmSet$standardCostList(RealmList<StandardRate> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Exclusion matches the literal "standardCostList".
      if (proxyState.getExcludeFields$realm().contains("standardCostList")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<StandardRate> original = value;
        value = new RealmList<StandardRate>();
        for (StandardRate item : original) {
          // Only unmanaged StandardRate items are copied during construction.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.standardCostListColKey);
    // Equal lengths overwrite, and any other length or null rebuilds the list.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        StandardRate linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Delete all of the existing elements and add them again
      osList.removeAll();
      // Null leaves standardCostList empty.
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        StandardRate linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Reads mainUnit, a nullable string stored apart from unit.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$mainUnit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mainUnitColKey);
  }

  /**
   * Writes mainUnit with the shared nullable-string rules.
   */
  @Override
  public void realmSet$mainUnit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.mainUnitColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.mainUnitColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mainUnitColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.mainUnitColKey, value);
    }
  }

  /**
   * Reads subUnit as stored, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$subUnit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subUnitColKey);
  }

  /**
   * Writes subUnit. It is not checked against mainUnit or alternateUnit.
   */
  @Override
  public void realmSet$subUnit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.subUnitColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.subUnitColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.subUnitColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.subUnitColKey, value);
    }
  }

  /**
   * Reads alternateUnit, a nullable string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$alternateUnit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alternateUnitColKey);
  }

  /**
   * Writes alternateUnit. Null clears it.
   */
  @Override
  public void realmSet$alternateUnit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.alternateUnitColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.alternateUnitColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.alternateUnitColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.alternateUnitColKey, value);
    }
  }

  /**
   * Reads denominator from a required DOUBLE column.
   */
  @Override
  public double realmGet$denominator() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.denominatorColKey);
  }

  /**
   * Writes denominator as given. Zero, negative values and NaN are all stored, because no check is
   * made in this class.
   */
  @Override
  public void realmSet$denominator(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.denominatorColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.denominatorColKey, value);
  }

  /**
   * Reads subClosingStock, which is stored apart from closingStock.
   */
  @Override
  public double realmGet$subClosingStock() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.subClosingStockColKey);
  }

  /**
   * Writes subClosingStock. It is not recomputed from closingStock or conversion.
   */
  @Override
  public void realmSet$subClosingStock(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.subClosingStockColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.subClosingStockColKey, value);
  }

  /**
   * Reads subOpeningStock as stored.
   */
  @Override
  public double realmGet$subOpeningStock() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.subOpeningStockColKey);
  }

  /**
   * Writes subOpeningStock. The construction rule is the same as for the other doubles.
   */
  @Override
  public void realmSet$subOpeningStock(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.subOpeningStockColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.subOpeningStockColKey, value);
  }

  /**
   * Reads alternateClosingStock from its own required DOUBLE column.
   */
  @Override
  public double realmGet$alternateClosingStock() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.alternateClosingStockColKey);
  }

  /**
   * Writes alternateClosingStock independently of closingStock.
   */
  @Override
  public void realmSet$alternateClosingStock(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.alternateClosingStockColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.alternateClosingStockColKey, value);
  }

  /**
   * Reads alternateOpeningStock as stored.
   */
  @Override
  public double realmGet$alternateOpeningStock() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.alternateOpeningStockColKey);
  }

  /**
   * Writes alternateOpeningStock. The value is not derived from other columns.
   */
  @Override
  public void realmSet$alternateOpeningStock(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.alternateOpeningStockColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.alternateOpeningStockColKey, value);
  }

  /**
   * Reads pendingSalesAmount from a required DOUBLE column.
   */
  @Override
  public double realmGet$pendingSalesAmount() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.pendingSalesAmountColKey);
  }

  /**
   * Writes pendingSalesAmount. It is independent of pendingSalesQuantity.
   */
  @Override
  public void realmSet$pendingSalesAmount(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.pendingSalesAmountColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.pendingSalesAmountColKey, value);
  }

  /**
   * Reads pendingSalesQuantity as stored.
   */
  @Override
  public double realmGet$pendingSalesQuantity() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.pendingSalesQuantityColKey);
  }

  /**
   * Writes pendingSalesQuantity. Negative values are accepted.
   */
  @Override
  public void realmSet$pendingSalesQuantity(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.pendingSalesQuantityColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.pendingSalesQuantityColKey, value);
  }

  /**
   * Reads subPendingSalesQuantity, stored separately from pendingSalesQuantity.
   */
  @Override
  public double realmGet$subPendingSalesQuantity() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.subPendingSalesQuantityColKey);
  }

  /**
   * Writes subPendingSalesQuantity without reference to any other column.
   */
  @Override
  public void realmSet$subPendingSalesQuantity(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.subPendingSalesQuantityColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.subPendingSalesQuantityColKey, value);
  }

  /**
   * Reads statusSales, a nullable string, so callers should allow for null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$statusSales() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusSalesColKey);
  }

  /**
   * Writes statusSales as free text. No set of allowed statuses is checked here.
   */
  @Override
  public void realmSet$statusSales(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.statusSalesColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.statusSalesColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.statusSalesColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.statusSalesColKey, value);
    }
  }

  /**
   * Reads pendingPurchaseAmount from a required DOUBLE column.
   */
  @Override
  public double realmGet$pendingPurchaseAmount() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.pendingPurchaseAmountColKey);
  }

  /**
   * Writes pendingPurchaseAmount independently of pendingPurchaseQuantity.
   */
  @Override
  public void realmSet$pendingPurchaseAmount(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.pendingPurchaseAmountColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.pendingPurchaseAmountColKey, value);
  }

  /**
   * Reads pendingPurchaseQuantity as stored.
   */
  @Override
  public double realmGet$pendingPurchaseQuantity() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.pendingPurchaseQuantityColKey);
  }

  /**
   * Writes pendingPurchaseQuantity. The construction rule is shared with the other doubles.
   */
  @Override
  public void realmSet$pendingPurchaseQuantity(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.pendingPurchaseQuantityColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.pendingPurchaseQuantityColKey, value);
  }

  /**
   * Reads subPendingPurchaseQuantity from its own column.
   */
  @Override
  public double realmGet$subPendingPurchaseQuantity() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.subPendingPurchaseQuantityColKey);
  }

  /**
   * Writes subPendingPurchaseQuantity. It is not derived from pendingPurchaseQuantity.
   */
  @Override
  public void realmSet$subPendingPurchaseQuantity(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.subPendingPurchaseQuantityColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.subPendingPurchaseQuantityColKey, value);
  }

  /**
   * Reads statusPurchase, a nullable string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$statusPurchase() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusPurchaseColKey);
  }

  /**
   * Writes statusPurchase as free text. Null clears it.
   */
  @Override
  public void realmSet$statusPurchase(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.statusPurchaseColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.statusPurchaseColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.statusPurchaseColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.statusPurchaseColKey, value);
    }
  }

  /**
   * Reads conversion from a required DOUBLE column.
   */
  @Override
  public double realmGet$conversion() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.conversionColKey);
  }

  /**
   * Writes conversion as given. Nothing here applies it to any stock or quantity column.
   */
  @Override
  public void realmSet$conversion(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.conversionColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.conversionColKey, value);
  }

  /**
   * Reads a 64-bit INTEGER and narrows it to int, so a stored value outside the int range wraps.
   * Example: 4294967298 reads back as 2.
   */
  @Override
  public int realmGet$isPendingSalesOrderDirty() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.isPendingSalesOrderDirtyColKey);
  }

  /**
   * Widens the int to long for storage. Any int value round-trips unchanged.
   */
  @Override
  public void realmSet$isPendingSalesOrderDirty(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isPendingSalesOrderDirtyColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isPendingSalesOrderDirtyColKey, value);
  }

  /**
   * Same narrowing read as isPendingSalesOrderDirty, for the purchase-side column.
   */
  @Override
  public int realmGet$isPendingPurchaseOrderDirty() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.isPendingPurchaseOrderDirtyColKey);
  }

  /**
   * Widens the int to long. Any int, not only 0 or 1, is stored.
   */
  @Override
  public void realmSet$isPendingPurchaseOrderDirty(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isPendingPurchaseOrderDirtyColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isPendingPurchaseOrderDirtyColKey, value);
  }

  /**
   * Reads createdAt as a full long from an INTEGER column.
   */
  @Override
  public long realmGet$createdAt() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
  }

  /**
   * Writes createdAt. Unlike _id, this column can be changed after creation.
   */
  @Override
  public void realmSet$createdAt(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.createdAtColKey, value);
  }

  /**
   * Returns the hsnDetails links, cached after the first call like the other seven lists.
   */
  @Override
  public RealmList<HsnDetail> realmGet$hsnDetails() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (hsnDetailsRealmList != null) {
      return hsnDetailsRealmList;
    } else {
      // Wraps the native hsnDetails list with HsnDetail.class.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hsnDetailsColKey);
      hsnDetailsRealmList = new RealmList<HsnDetail>(HsnDetail.class, osList, proxyState.getRealm$realm());
      return hsnDetailsRealmList;
    }
  }

  /**
   * Replaces hsnDetails links with the shared list-setter rules.
   */
  @Override
  public void realmSet$hsnDetails(RealmList<HsnDetail> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Exclusion matches the literal "hsnDetails".
      if (proxyState.getExcludeFields$realm().contains("hsnDetails")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<HsnDetail> original = value;
        value = new RealmList<HsnDetail>();
        for (HsnDetail item : original) {
          // During construction only unmanaged HsnDetail items are copied, and nulls and managed
          // items pass through.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hsnDetailsColKey);
    // Example: 0 stored links and an empty value have equal lengths, so the loop runs zero times
    // and nothing changes.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        HsnDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Delete all of the existing elements and add them again
      osList.removeAll();
      // Null leaves hsnDetails empty.
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        HsnDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Describes the Inventory class as this code expects it to be stored. The builder gets the
   * internal name "Inventory", false as its third argument, and capacities of 53 persisted and 0
   * computed properties, matching the 45 scalar and 8 list properties added below.
   */
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Inventory", false, 53, 0);
    // The flags after the type are primary key, indexed and required. _id is the primary key, not
    // required, so one row may hold a null key.
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "masterId", RealmFieldType.STRING, false, false, false);
    // Primitive columns are added with required set to true, so the schema never allows null for
    // booleans, integers or doubles.
    builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
    // name, noiseLessName and parentGroup are the only indexed columns.
    builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, true, false);
    builder.addPersistedProperty("", "noiseLessName", RealmFieldType.STRING, false, true, false);
    builder.addPersistedProperty("", "parentGroup", RealmFieldType.STRING, false, true, false);
    builder.addPersistedProperty("", "category", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "openingStock", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "openingRate", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "openingAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "ignorePhysicalDifference", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "closingStock", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "closingRate", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "closingAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "lastSaleDate", RealmFieldType.INTEGER, false, false, true);
    // Link lists name the target class by its internal name, so "Batch" must match the schema name
    // used by the Batch proxy.
    builder.addPersistedLinkProperty("", "batches", RealmFieldType.LIST, "Batch");
    builder.addPersistedLinkProperty("", "gstDetails", RealmFieldType.LIST, "GstDetail");
    builder.addPersistedProperty("", "gstApplicable", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedLinkProperty("", "vatDetails", RealmFieldType.LIST, "VatDetail");
    builder.addPersistedLinkProperty("", "mrpDetails", RealmFieldType.LIST, "MrpDetail");
    builder.addPersistedProperty("", "vatApplicable", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "isDirtyCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "alias", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "partNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "reOrderBase", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "minOrderBase", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedLinkProperty("", "priceList", RealmFieldType.LIST, "Price");
    builder.addPersistedLinkProperty("", "standardPriceList", RealmFieldType.LIST, "StandardRate");
    // Both StandardRate lists point at the same target class under different property names.
    builder.addPersistedLinkProperty("", "standardCostList", RealmFieldType.LIST, "StandardRate");
    builder.addPersistedProperty("", "mainUnit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "subUnit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "alternateUnit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "denominator", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "subClosingStock", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "subOpeningStock", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "alternateClosingStock", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "alternateOpeningStock", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "pendingSalesAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "pendingSalesQuantity", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "subPendingSalesQuantity", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "statusSales", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "pendingPurchaseAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "pendingPurchaseQuantity", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "subPendingPurchaseQuantity", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "statusPurchase", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "conversion", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "isPendingSalesOrderDirty", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "isPendingPurchaseOrderDirty", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedLinkProperty("", "hsnDetails", RealmFieldType.LIST, "HsnDetail");
    // The result is stored in expectedObjectSchemaInfo when the class loads.
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load, not a new one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh InventoryColumnInfo, resolving all 53 keys against schemaInfo.
   */
  public static InventoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new InventoryColumnInfo(schemaInfo);
  }

  /**
   * Wraps an existing row in a new proxy. The context is filled with the Realm, the row, the
   * Inventory column info from the schema, acceptDefaultValue false and no excluded fields. The
   * proxy is then constructed and the context cleared.
   */
  public static in_elveza_pojo_realm_InventoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // acceptDefaultValue is false because the row already holds data. Values assigned while the
    // constructor runs must not overwrite it.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Inventory.class), false, Collections.emptyList());
    in_elveza_pojo_realm_InventoryRealmProxy obj = new in_elveza_pojo_realm_InventoryRealmProxy();
    // Clearing the context keeps a later construction on this thread from binding to this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed Inventory for object. That is object itself if it is already managed at this
   * Realm's path, a cached result if it was reached before, an existing row rewritten by update
   * when update is true and the primary key matches, or a new row made by copy.
   */
  public static Inventory copyOrUpdate(Realm realm, InventoryColumnInfo columnInfo,
      Inventory object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A live object managed by a Realm on another thread is rejected. Frozen objects are exempt
    // through the isFrozen test, and so are unmanaged objects, whose Realm is null.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An unfrozen object already managed by a Realm at the same path is returned as is. No copy is
    // made and no cache entry is added.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    // The per-thread context is fetched now but filled only if an existing row is found below.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to managed results for the whole call tree. A hit means this
    // object was already handled, possibly through a cycle, and it is reused.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Inventory) cachedRealmObject;
    }

    Inventory realmObject = null;
    // canUpdate starts as the caller's flag and becomes false when no row holds this key, which
    // sends control to copy.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Inventory.class);
      long pkColumnKey = columnInfo._idColKey;
      String value = object.realmGet$_id();
      long objKey = Table.NO_MATCH;
      // A null primary key is looked up with findFirstNull, since the _id column allows null.
      if (value == null) {
        objKey = table.findFirstNull(pkColumnKey);
      } else {
        objKey = table.findFirstString(pkColumnKey, value);
      }
      // Example: update is true and _id "A" matches no row, so NO_MATCH sets canUpdate to false
      // and a new row is created by copy.
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context is filled with the found row, acceptDefaultValue false and no exclusions,
          // so the proxy constructed next binds to that row without overwriting it.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
          realmObject = new in_elveza_pojo_realm_InventoryRealmProxy();
          // Cached before update runs, so children that point back to this object resolve to this
          // proxy and not to a second row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared in finally so a failure during construction cannot leave this row in the
          // per-thread context.
          objectContext.clear();
        }
      }
    }

    // update receives the proxy bound to the found row. copy receives the caller's update flag, so
    // children can still be updated by key.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject's fields, wraps it in a proxy and copies each link list,
   * resolving each child through the cache or the child proxy's copyOrUpdate.
   */
  public static Inventory copy(Realm realm, InventoryColumnInfo columnInfo, Inventory newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The cache is checked again because copy can also be reached directly, not only through
    // copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Inventory) cachedRealmObject;
    }

    Inventory realmObjectSource = newObject;

    Table table = realm.getTable(Inventory.class);
    // The builder collects column values and writes them as a new row when createNewObject is
    // called. flags are passed through unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Scalar fields are written first; list links are filled in after the row exists.
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.masterIdColKey, realmObjectSource.realmGet$masterId());
    builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
    builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
    builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
    builder.addString(columnInfo.noiseLessNameColKey, realmObjectSource.realmGet$noiseLessName());
    builder.addString(columnInfo.parentGroupColKey, realmObjectSource.realmGet$parentGroup());
    builder.addString(columnInfo.categoryColKey, realmObjectSource.realmGet$category());
    builder.addDouble(columnInfo.openingStockColKey, realmObjectSource.realmGet$openingStock());
    builder.addDouble(columnInfo.openingRateColKey, realmObjectSource.realmGet$openingRate());
    builder.addDouble(columnInfo.openingAmountColKey, realmObjectSource.realmGet$openingAmount());
    builder.addString(columnInfo.unitColKey, realmObjectSource.realmGet$unit());
    builder.addString(columnInfo.ignorePhysicalDifferenceColKey, realmObjectSource.realmGet$ignorePhysicalDifference());
    builder.addDouble(columnInfo.closingStockColKey, realmObjectSource.realmGet$closingStock());
    builder.addDouble(columnInfo.closingRateColKey, realmObjectSource.realmGet$closingRate());
    builder.addDouble(columnInfo.closingAmountColKey, realmObjectSource.realmGet$closingAmount());
    builder.addInteger(columnInfo.lastSaleDateColKey, realmObjectSource.realmGet$lastSaleDate());
    builder.addBoolean(columnInfo.gstApplicableColKey, realmObjectSource.realmGet$gstApplicable());
    builder.addBoolean(columnInfo.vatApplicableColKey, realmObjectSource.realmGet$vatApplicable());
    builder.addInteger(columnInfo.isDirtyCountColKey, realmObjectSource.realmGet$isDirtyCount());
    builder.addString(columnInfo.aliasColKey, realmObjectSource.realmGet$alias());
    builder.addString(columnInfo.partNumberColKey, realmObjectSource.realmGet$partNumber());
    builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
    builder.addDouble(columnInfo.reOrderBaseColKey, realmObjectSource.realmGet$reOrderBase());
    builder.addDouble(columnInfo.minOrderBaseColKey, realmObjectSource.realmGet$minOrderBase());
    builder.addString(columnInfo.mainUnitColKey, realmObjectSource.realmGet$mainUnit());
    builder.addString(columnInfo.subUnitColKey, realmObjectSource.realmGet$subUnit());
    builder.addString(columnInfo.alternateUnitColKey, realmObjectSource.realmGet$alternateUnit());
    builder.addDouble(columnInfo.denominatorColKey, realmObjectSource.realmGet$denominator());
    builder.addDouble(columnInfo.subClosingStockColKey, realmObjectSource.realmGet$subClosingStock());
    builder.addDouble(columnInfo.subOpeningStockColKey, realmObjectSource.realmGet$subOpeningStock());
    builder.addDouble(columnInfo.alternateClosingStockColKey, realmObjectSource.realmGet$alternateClosingStock());
    builder.addDouble(columnInfo.alternateOpeningStockColKey, realmObjectSource.realmGet$alternateOpeningStock());
    builder.addDouble(columnInfo.pendingSalesAmountColKey, realmObjectSource.realmGet$pendingSalesAmount());
    builder.addDouble(columnInfo.pendingSalesQuantityColKey, realmObjectSource.realmGet$pendingSalesQuantity());
    builder.addDouble(columnInfo.subPendingSalesQuantityColKey, realmObjectSource.realmGet$subPendingSalesQuantity());
    builder.addString(columnInfo.statusSalesColKey, realmObjectSource.realmGet$statusSales());
    builder.addDouble(columnInfo.pendingPurchaseAmountColKey, realmObjectSource.realmGet$pendingPurchaseAmount());
    builder.addDouble(columnInfo.pendingPurchaseQuantityColKey, realmObjectSource.realmGet$pendingPurchaseQuantity());
    builder.addDouble(columnInfo.subPendingPurchaseQuantityColKey, realmObjectSource.realmGet$subPendingPurchaseQuantity());
    builder.addString(columnInfo.statusPurchaseColKey, realmObjectSource.realmGet$statusPurchase());
    builder.addDouble(columnInfo.conversionColKey, realmObjectSource.realmGet$conversion());
    builder.addInteger(columnInfo.isPendingSalesOrderDirtyColKey, realmObjectSource.realmGet$isPendingSalesOrderDirty());
    builder.addInteger(columnInfo.isPendingPurchaseOrderDirtyColKey, realmObjectSource.realmGet$isPendingPurchaseOrderDirty());
    builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());

    // The new object is cached before its lists are filled so that cyclic references resolve.
    in_elveza_pojo_realm_InventoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Keyed by the source object, so a later reference to the same source in this graph gets this
    // copy.
    cache.put(newObject, realmObjectCopy);

    // A null source list is skipped, leaving the new row's list as it was created.
    RealmList<Batch> batchesList = realmObjectSource.realmGet$batches();
    if (batchesList != null) {
      RealmList<Batch> batchesRealmList = realmObjectCopy.realmGet$batches();
      // clear() comes before the adds, so the list ends up holding exactly the source items in
      // source order.
      batchesRealmList.clear();
      for (int i = 0; i < batchesList.size(); i++) {
        Batch batchesItem = batchesList.get(i);
        // Items already handled in this call tree, including those reached through cycles, are
        // linked rather than copied again.
        Batch cachebatches = (Batch) cache.get(batchesItem);
        if (cachebatches != null) {
          batchesRealmList.add(cachebatches);
        } else {
          // Otherwise the Batch proxy's copyOrUpdate copies or updates the item, with the same
          // update flag, cache and flags, so the same rules hold further down the graph.
          batchesRealmList.add(in_elveza_pojo_realm_BatchRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_BatchRealmProxy.BatchColumnInfo) realm.getSchema().getColumnInfo(Batch.class), batchesItem, update, cache, flags));
        }
      }
    }

    // gstDetails follows the batches pattern: clear, then add the cached or newly copied GstDetail
    // items.
    RealmList<GstDetail> gstDetailsList = realmObjectSource.realmGet$gstDetails();
    if (gstDetailsList != null) {
      RealmList<GstDetail> gstDetailsRealmList = realmObjectCopy.realmGet$gstDetails();
      gstDetailsRealmList.clear();
      for (int i = 0; i < gstDetailsList.size(); i++) {
        GstDetail gstDetailsItem = gstDetailsList.get(i);
        GstDetail cachegstDetails = (GstDetail) cache.get(gstDetailsItem);
        if (cachegstDetails != null) {
          gstDetailsRealmList.add(cachegstDetails);
        } else {
          // Uncached GstDetail items go through the GstDetail proxy with the same update flag.
          gstDetailsRealmList.add(in_elveza_pojo_realm_GstDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_GstDetailRealmProxy.GstDetailColumnInfo) realm.getSchema().getColumnInfo(GstDetail.class), gstDetailsItem, update, cache, flags));
        }
      }
    }

    // vatDetails uses the proxy for the in.elveza.pojo VatDetail class.
    RealmList<VatDetail> vatDetailsList = realmObjectSource.realmGet$vatDetails();
    if (vatDetailsList != null) {
      RealmList<VatDetail> vatDetailsRealmList = realmObjectCopy.realmGet$vatDetails();
      vatDetailsRealmList.clear();
      for (int i = 0; i < vatDetailsList.size(); i++) {
        VatDetail vatDetailsItem = vatDetailsList.get(i);
        VatDetail cachevatDetails = (VatDetail) cache.get(vatDetailsItem);
        if (cachevatDetails != null) {
          vatDetailsRealmList.add(cachevatDetails);
        } else {
          // Uncached VatDetail items are copied or updated through that proxy's copyOrUpdate.
          vatDetailsRealmList.add(in_elveza_pojo_VatDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_VatDetailRealmProxy.VatDetailColumnInfo) realm.getSchema().getColumnInfo(VatDetail.class), vatDetailsItem, update, cache, flags));
        }
      }
    }

    // mrpDetails is copied the same way, one MrpDetail at a time.
    RealmList<MrpDetail> mrpDetailsList = realmObjectSource.realmGet$mrpDetails();
    if (mrpDetailsList != null) {
      RealmList<MrpDetail> mrpDetailsRealmList = realmObjectCopy.realmGet$mrpDetails();
      mrpDetailsRealmList.clear();
      for (int i = 0; i < mrpDetailsList.size(); i++) {
        MrpDetail mrpDetailsItem = mrpDetailsList.get(i);
        MrpDetail cachemrpDetails = (MrpDetail) cache.get(mrpDetailsItem);
        if (cachemrpDetails != null) {
          mrpDetailsRealmList.add(cachemrpDetails);
        } else {
          mrpDetailsRealmList.add(in_elveza_pojo_realm_MrpDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_MrpDetailRealmProxy.MrpDetailColumnInfo) realm.getSchema().getColumnInfo(MrpDetail.class), mrpDetailsItem, update, cache, flags));
        }
      }
    }

    // priceList children go through the Price proxy.
    RealmList<Price> priceListList = realmObjectSource.realmGet$priceList();
    if (priceListList != null) {
      RealmList<Price> priceListRealmList = realmObjectCopy.realmGet$priceList();
      priceListRealmList.clear();
      for (int i = 0; i < priceListList.size(); i++) {
        Price priceListItem = priceListList.get(i);
        Price cachepriceList = (Price) cache.get(priceListItem);
        if (cachepriceList != null) {
          priceListRealmList.add(cachepriceList);
        } else {
          priceListRealmList.add(in_elveza_pojo_realm_PriceRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_PriceRealmProxy.PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class), priceListItem, update, cache, flags));
        }
      }
    }

    // standardPriceList children go through the StandardRate proxy. A StandardRate shared with
    // standardCostList is copied once, thanks to the cache.
    RealmList<StandardRate> standardPriceListList = realmObjectSource.realmGet$standardPriceList();
    if (standardPriceListList != null) {
      RealmList<StandardRate> standardPriceListRealmList = realmObjectCopy.realmGet$standardPriceList();
      standardPriceListRealmList.clear();
      for (int i = 0; i < standardPriceListList.size(); i++) {
        StandardRate standardPriceListItem = standardPriceListList.get(i);
        StandardRate cachestandardPriceList = (StandardRate) cache.get(standardPriceListItem);
        if (cachestandardPriceList != null) {
          standardPriceListRealmList.add(cachestandardPriceList);
        } else {
          standardPriceListRealmList.add(in_elveza_pojo_realm_StandardRateRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StandardRateRealmProxy.StandardRateColumnInfo) realm.getSchema().getColumnInfo(StandardRate.class), standardPriceListItem, update, cache, flags));
        }
      }
    }

    // standardCostList reuses any StandardRate already copied for standardPriceList, because both
    // loops consult the same cache.
    RealmList<StandardRate> standardCostListList = realmObjectSource.realmGet$standardCostList();
    if (standardCostListList != null) {
      RealmList<StandardRate> standardCostListRealmList = realmObjectCopy.realmGet$standardCostList();
      standardCostListRealmList.clear();
      for (int i = 0; i < standardCostListList.size(); i++) {
        StandardRate standardCostListItem = standardCostListList.get(i);
        StandardRate cachestandardCostList = (StandardRate) cache.get(standardCostListItem);
        if (cachestandardCostList != null) {
          standardCostListRealmList.add(cachestandardCostList);
        } else {
          standardCostListRealmList.add(in_elveza_pojo_realm_StandardRateRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StandardRateRealmProxy.StandardRateColumnInfo) realm.getSchema().getColumnInfo(StandardRate.class), standardCostListItem, update, cache, flags));
        }
      }
    }

    // hsnDetails is the last list copied, through the HsnDetail proxy.
    RealmList<HsnDetail> hsnDetailsList = realmObjectSource.realmGet$hsnDetails();
    if (hsnDetailsList != null) {
      RealmList<HsnDetail> hsnDetailsRealmList = realmObjectCopy.realmGet$hsnDetails();
      hsnDetailsRealmList.clear();
      for (int i = 0; i < hsnDetailsList.size(); i++) {
        HsnDetail hsnDetailsItem = hsnDetailsList.get(i);
        HsnDetail cachehsnDetails = (HsnDetail) cache.get(hsnDetailsItem);
        if (cachehsnDetails != null) {
          hsnDetailsRealmList.add(cachehsnDetails);
        } else {
          hsnDetailsRealmList.add(in_elveza_pojo_realm_HsnDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_HsnDetailRealmProxy.HsnDetailColumnInfo) realm.getSchema().getColumnInfo(HsnDetail.class), hsnDetailsItem, update, cache, flags));
        }
      }
    }
    // The returned proxy is bound to the new row, and its lists hold managed children rather than
    // the source items.
    return realmObjectCopy;
  }

  /**
   * Writes object into the Inventory table without building proxies: it finds or creates the row
   * by primary key, then sets each column with native calls and rebuilds each list. It returns the
   * row's key and records every written object in cache.
   */
  public static long insertOrUpdate(Realm realm, Inventory object,
      Map<RealmModel,Long> cache) {
    // An unfrozen object already managed at this Realm's path needs no write, so its own row key
    // is returned and nothing is cached.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(Inventory.class);
    // The native table pointer lets the following writes call the static native setters directly,
    // without Row objects.
    long tableNativePtr = table.getNativePtr();
    InventoryColumnInfo columnInfo = (InventoryColumnInfo) realm.getSchema().getColumnInfo(Inventory.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = object.realmGet$_id();
    long objKey = Table.NO_MATCH;
    // A null key is searched with nativeFindFirstNull, matching the nullable _id column.
    if (primaryKeyValue == null) {
      objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // If no row holds this key, createRowWithPrimaryKey creates one and returns its key, so objKey
    // names a row with this key after this step.
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Recorded before any field or list is written, so a child that links back to this object
    // finds its key and does not insert it again.
    cache.put(object, objKey);
    Inventory realmObjectSource = object;

    // Each nullable string is written with nativeSetString, or with nativeSetNull for null. The
    // trailing false marks these as ordinary writes, not defaults.
    String realmGet$masterId = realmObjectSource.realmGet$masterId();
    if (realmGet$masterId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, objKey, realmGet$masterId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, objKey, false);
    }
    // Required primitive columns have no null case and are written straight from the getter.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, realmObjectSource.realmGet$isDeleted(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmObjectSource.realmGet$updatedAt(), false);
    String realmGet$name = realmObjectSource.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
    }
    String realmGet$noiseLessName = realmObjectSource.realmGet$noiseLessName();
    if (realmGet$noiseLessName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.noiseLessNameColKey, objKey, realmGet$noiseLessName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.noiseLessNameColKey, objKey, false);
    }
    String realmGet$parentGroup = realmObjectSource.realmGet$parentGroup();
    if (realmGet$parentGroup != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.parentGroupColKey, objKey, realmGet$parentGroup, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.parentGroupColKey, objKey, false);
    }
    String realmGet$category = realmObjectSource.realmGet$category();
    if (realmGet$category != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, objKey, realmGet$category, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, objKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.openingStockColKey, objKey, realmObjectSource.realmGet$openingStock(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.openingRateColKey, objKey, realmObjectSource.realmGet$openingRate(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.openingAmountColKey, objKey, realmObjectSource.realmGet$openingAmount(), false);
    String realmGet$unit = realmObjectSource.realmGet$unit();
    if (realmGet$unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unitColKey, objKey, realmGet$unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.unitColKey, objKey, false);
    }
    String realmGet$ignorePhysicalDifference = realmObjectSource.realmGet$ignorePhysicalDifference();
    if (realmGet$ignorePhysicalDifference != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ignorePhysicalDifferenceColKey, objKey, realmGet$ignorePhysicalDifference, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ignorePhysicalDifferenceColKey, objKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.closingStockColKey, objKey, realmObjectSource.realmGet$closingStock(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.closingRateColKey, objKey, realmObjectSource.realmGet$closingRate(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.closingAmountColKey, objKey, realmObjectSource.realmGet$closingAmount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.lastSaleDateColKey, objKey, realmObjectSource.realmGet$lastSaleDate(), false);

    // The OsList is built on the row just found or created. getUncheckedRow relies on objKey
    // naming a row that exists at this point.
    OsList batchesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.batchesColKey);
    RealmList<Batch> batchesList = realmObjectSource.realmGet$batches();
    // Example: 2 stored links and 2 source items give two setRow calls. 3 source items clear the
    // list and append 3 links. A null source list clears it and adds none.
    if (batchesList != null && batchesList.size() == batchesOsList.size()) {
      // Lists of equal length are updated element by element.
      int objects = batchesList.size();
      for (int i = 0; i < objects; i++) {
        Batch batchesItem = batchesList.get(i);
        // A child already written in this call maps to its key. Otherwise the Batch proxy's
        // insertOrUpdate writes it and returns the key to link.
        Long cacheItemIndexbatches = cache.get(batchesItem);
        if (cacheItemIndexbatches == null) {
          cacheItemIndexbatches = in_elveza_pojo_realm_BatchRealmProxy.insertOrUpdate(realm, batchesItem, cache);
        }
        batchesOsList.setRow(i, cacheItemIndexbatches);
      }
    } else {
      // The lengths differ or the source list is null, so the stored list is emptied and rebuilt
      // in source order.
      batchesOsList.removeAll();
      if (batchesList != null) {
        for (Batch batchesItem : batchesList) {
          Long cacheItemIndexbatches = cache.get(batchesItem);
          if (cacheItemIndexbatches == null) {
            cacheItemIndexbatches = in_elveza_pojo_realm_BatchRealmProxy.insertOrUpdate(realm, batchesItem, cache);
          }
          batchesOsList.addRow(cacheItemIndexbatches);
        }
      }
    }

    // gstDetails gets the same in-place or rebuild treatment, with children written through the
    // GstDetail proxy.
    OsList gstDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.gstDetailsColKey);
    RealmList<GstDetail> gstDetailsList = realmObjectSource.realmGet$gstDetails();
    if (gstDetailsList != null && gstDetailsList.size() == gstDetailsOsList.size()) {
      // Lists of equal length are updated element by element.
      int objects = gstDetailsList.size();
      for (int i = 0; i < objects; i++) {
        GstDetail gstDetailsItem = gstDetailsList.get(i);
        Long cacheItemIndexgstDetails = cache.get(gstDetailsItem);
        if (cacheItemIndexgstDetails == null) {
          // An uncached GstDetail is inserted or updated, and its key is cached by the child call.
          cacheItemIndexgstDetails = in_elveza_pojo_realm_GstDetailRealmProxy.insertOrUpdate(realm, gstDetailsItem, cache);
        }
        gstDetailsOsList.setRow(i, cacheItemIndexgstDetails);
      }
    } else {
      gstDetailsOsList.removeAll();
      if (gstDetailsList != null) {
        for (GstDetail gstDetailsItem : gstDetailsList) {
          Long cacheItemIndexgstDetails = cache.get(gstDetailsItem);
          if (cacheItemIndexgstDetails == null) {
            cacheItemIndexgstDetails = in_elveza_pojo_realm_GstDetailRealmProxy.insertOrUpdate(realm, gstDetailsItem, cache);
          }
          gstDetailsOsList.addRow(cacheItemIndexgstDetails);
        }
      }
    }
    // The gstApplicable flag is written after its list. Neither write depends on the other.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.gstApplicableColKey, objKey, realmObjectSource.realmGet$gstApplicable(), false);

    // vatDetails children go through the proxy for the in.elveza.pojo VatDetail class.
    OsList vatDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.vatDetailsColKey);
    RealmList<VatDetail> vatDetailsList = realmObjectSource.realmGet$vatDetails();
    if (vatDetailsList != null && vatDetailsList.size() == vatDetailsOsList.size()) {
      // Lists of equal length are updated element by element.
      int objects = vatDetailsList.size();
      for (int i = 0; i < objects; i++) {
        VatDetail vatDetailsItem = vatDetailsList.get(i);
        Long cacheItemIndexvatDetails = cache.get(vatDetailsItem);
        if (cacheItemIndexvatDetails == null) {
          cacheItemIndexvatDetails = in_elveza_pojo_VatDetailRealmProxy.insertOrUpdate(realm, vatDetailsItem, cache);
        }
        vatDetailsOsList.setRow(i, cacheItemIndexvatDetails);
      }
    } else {
      vatDetailsOsList.removeAll();
      if (vatDetailsList != null) {
        for (VatDetail vatDetailsItem : vatDetailsList) {
          Long cacheItemIndexvatDetails = cache.get(vatDetailsItem);
          if (cacheItemIndexvatDetails == null) {
            cacheItemIndexvatDetails = in_elveza_pojo_VatDetailRealmProxy.insertOrUpdate(realm, vatDetailsItem, cache);
          }
          vatDetailsOsList.addRow(cacheItemIndexvatDetails);
        }
      }
    }

    // mrpDetails follows the same pattern through the MrpDetail proxy.
    OsList mrpDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mrpDetailsColKey);
    RealmList<MrpDetail> mrpDetailsList = realmObjectSource.realmGet$mrpDetails();
    if (mrpDetailsList != null && mrpDetailsList.size() == mrpDetailsOsList.size()) {
      // Lists of equal length are updated element by element.
      int objects = mrpDetailsList.size();
      for (int i = 0; i < objects; i++) {
        MrpDetail mrpDetailsItem = mrpDetailsList.get(i);
        Long cacheItemIndexmrpDetails = cache.get(mrpDetailsItem);
        if (cacheItemIndexmrpDetails == null) {
          cacheItemIndexmrpDetails = in_elveza_pojo_realm_MrpDetailRealmProxy.insertOrUpdate(realm, mrpDetailsItem, cache);
        }
        mrpDetailsOsList.setRow(i, cacheItemIndexmrpDetails);
      }
    } else {
      mrpDetailsOsList.removeAll();
      if (mrpDetailsList != null) {
        for (MrpDetail mrpDetailsItem : mrpDetailsList) {
          Long cacheItemIndexmrpDetails = cache.get(mrpDetailsItem);
          if (cacheItemIndexmrpDetails == null) {
            cacheItemIndexmrpDetails = in_elveza_pojo_realm_MrpDetailRealmProxy.insertOrUpdate(realm, mrpDetailsItem, cache);
          }
          mrpDetailsOsList.addRow(cacheItemIndexmrpDetails);
        }
      }
    }
    // vatApplicable and isDirtyCount are written as plain native values. The int is widened to
    // long.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.vatApplicableColKey, objKey, realmObjectSource.realmGet$vatApplicable(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyCountColKey, objKey, realmObjectSource.realmGet$isDirtyCount(), false);
    String realmGet$alias = realmObjectSource.realmGet$alias();
    if (realmGet$alias != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aliasColKey, objKey, realmGet$alias, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.aliasColKey, objKey, false);
    }
    String realmGet$partNumber = realmObjectSource.realmGet$partNumber();
    if (realmGet$partNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.partNumberColKey, objKey, realmGet$partNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.partNumberColKey, objKey, false);
    }
    String realmGet$description = realmObjectSource.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.reOrderBaseColKey, objKey, realmObjectSource.realmGet$reOrderBase(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.minOrderBaseColKey, objKey, realmObjectSource.realmGet$minOrderBase(), false);

    // priceList children are resolved through the Price proxy.
    OsList priceListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.priceListColKey);
    RealmList<Price> priceListList = realmObjectSource.realmGet$priceList();
    if (priceListList != null && priceListList.size() == priceListOsList.size()) {
      // Lists of equal length are updated element by element.
      int objects = priceListList.size();
      for (int i = 0; i < objects; i++) {
        Price priceListItem = priceListList.get(i);
        Long cacheItemIndexpriceList = cache.get(priceListItem);
        if (cacheItemIndexpriceList == null) {
          cacheItemIndexpriceList = in_elveza_pojo_realm_PriceRealmProxy.insertOrUpdate(realm, priceListItem, cache);
        }
        priceListOsList.setRow(i, cacheItemIndexpriceList);
      }
    } else {
      priceListOsList.removeAll();
      if (priceListList != null) {
        for (Price priceListItem : priceListList) {
          Long cacheItemIndexpriceList = cache.get(priceListItem);
          if (cacheItemIndexpriceList == null) {
            cacheItemIndexpriceList = in_elveza_pojo_realm_PriceRealmProxy.insertOrUpdate(realm, priceListItem, cache);
          }
          priceListOsList.addRow(cacheItemIndexpriceList);
        }
      }
    }

    // standardPriceList children go through the StandardRate proxy. A StandardRate also present in
    // standardCostList is written once and linked from both lists.
    OsList standardPriceListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.standardPriceListColKey);
    RealmList<StandardRate> standardPriceListList = realmObjectSource.realmGet$standardPriceList();
    if (standardPriceListList != null && standardPriceListList.size() == standardPriceListOsList.size()) {
      // Lists of equal length are updated element by element.
      int objects = standardPriceListList.size();
      for (int i = 0; i < objects; i++) {
        StandardRate standardPriceListItem = standardPriceListList.get(i);
        Long cacheItemIndexstandardPriceList = cache.get(standardPriceListItem);
        if (cacheItemIndexstandardPriceList == null) {
          cacheItemIndexstandardPriceList = in_elveza_pojo_realm_StandardRateRealmProxy.insertOrUpdate(realm, standardPriceListItem, cache);
        }
        standardPriceListOsList.setRow(i, cacheItemIndexstandardPriceList);
      }
    } else {
      standardPriceListOsList.removeAll();
      if (standardPriceListList != null) {
        for (StandardRate standardPriceListItem : standardPriceListList) {
          Long cacheItemIndexstandardPriceList = cache.get(standardPriceListItem);
          if (cacheItemIndexstandardPriceList == null) {
            cacheItemIndexstandardPriceList = in_elveza_pojo_realm_StandardRateRealmProxy.insertOrUpdate(realm, standardPriceListItem, cache);
          }
          standardPriceListOsList.addRow(cacheItemIndexstandardPriceList);
        }
      }
    }

    // standardCostList reuses keys that standardPriceList already cached for shared StandardRate
    // objects.
    OsList standardCostListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.standardCostListColKey);
    RealmList<StandardRate> standardCostListList = realmObjectSource.realmGet$standardCostList();
    if (standardCostListList != null && standardCostListList.size() == standardCostListOsList.size()) {
      // Lists of equal length are updated element by element.
      int objects = standardCostListList.size();
      for (int i = 0; i < objects; i++) {
        StandardRate standardCostListItem = standardCostListList.get(i);
        Long cacheItemIndexstandardCostList = cache.get(standardCostListItem);
        if (cacheItemIndexstandardCostList == null) {
          cacheItemIndexstandardCostList = in_elveza_pojo_realm_StandardRateRealmProxy.insertOrUpdate(realm, standardCostListItem, cache);
        }
        standardCostListOsList.setRow(i, cacheItemIndexstandardCostList);
      }
    } else {
      standardCostListOsList.removeAll();
      if (standardCostListList != null) {
        for (StandardRate standardCostListItem : standardCostListList) {
          Long cacheItemIndexstandardCostList = cache.get(standardCostListItem);
          if (cacheItemIndexstandardCostList == null) {
            cacheItemIndexstandardCostList = in_elveza_pojo_realm_StandardRateRealmProxy.insertOrUpdate(realm, standardCostListItem, cache);
          }
          standardCostListOsList.addRow(cacheItemIndexstandardCostList);
        }
      }
    }

    // The unit strings follow the same null-to-nativeSetNull rule as the other nullable strings.
    String realmGet$mainUnit = realmObjectSource.realmGet$mainUnit();
    if (realmGet$mainUnit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mainUnitColKey, objKey, realmGet$mainUnit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mainUnitColKey, objKey, false);
    }
    String realmGet$subUnit = realmObjectSource.realmGet$subUnit();
    if (realmGet$subUnit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subUnitColKey, objKey, realmGet$subUnit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.subUnitColKey, objKey, false);
    }
    String realmGet$alternateUnit = realmObjectSource.realmGet$alternateUnit();
    if (realmGet$alternateUnit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.alternateUnitColKey, objKey, realmGet$alternateUnit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.alternateUnitColKey, objKey, false);
    }
    // The remaining numeric columns are written directly, because required doubles and longs have
    // no null case.
    Table.nativeSetDouble(tableNativePtr, columnInfo.denominatorColKey, objKey, realmObjectSource.realmGet$denominator(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.subClosingStockColKey, objKey, realmObjectSource.realmGet$subClosingStock(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.subOpeningStockColKey, objKey, realmObjectSource.realmGet$subOpeningStock(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.alternateClosingStockColKey, objKey, realmObjectSource.realmGet$alternateClosingStock(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.alternateOpeningStockColKey, objKey, realmObjectSource.realmGet$alternateOpeningStock(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.pendingSalesAmountColKey, objKey, realmObjectSource.realmGet$pendingSalesAmount(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.pendingSalesQuantityColKey, objKey, realmObjectSource.realmGet$pendingSalesQuantity(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.subPendingSalesQuantityColKey, objKey, realmObjectSource.realmGet$subPendingSalesQuantity(), false);
    String realmGet$statusSales = realmObjectSource.realmGet$statusSales();
    if (realmGet$statusSales != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusSalesColKey, objKey, realmGet$statusSales, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusSalesColKey, objKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.pendingPurchaseAmountColKey, objKey, realmObjectSource.realmGet$pendingPurchaseAmount(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.pendingPurchaseQuantityColKey, objKey, realmObjectSource.realmGet$pendingPurchaseQuantity(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.subPendingPurchaseQuantityColKey, objKey, realmObjectSource.realmGet$subPendingPurchaseQuantity(), false);
    String realmGet$statusPurchase = realmObjectSource.realmGet$statusPurchase();
    if (realmGet$statusPurchase != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusPurchaseColKey, objKey, realmGet$statusPurchase, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusPurchaseColKey, objKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.conversionColKey, objKey, realmObjectSource.realmGet$conversion(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isPendingSalesOrderDirtyColKey, objKey, realmObjectSource.realmGet$isPendingSalesOrderDirty(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isPendingPurchaseOrderDirtyColKey, objKey, realmObjectSource.realmGet$isPendingPurchaseOrderDirty(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, realmObjectSource.realmGet$createdAt(), false);

    // hsnDetails is the last list written, through the HsnDetail proxy.
    OsList hsnDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.hsnDetailsColKey);
    RealmList<HsnDetail> hsnDetailsList = realmObjectSource.realmGet$hsnDetails();
    if (hsnDetailsList != null && hsnDetailsList.size() == hsnDetailsOsList.size()) {
      // Lists of equal length are updated element by element.
      int objects = hsnDetailsList.size();
      for (int i = 0; i < objects; i++) {
        HsnDetail hsnDetailsItem = hsnDetailsList.get(i);
        Long cacheItemIndexhsnDetails = cache.get(hsnDetailsItem);
        if (cacheItemIndexhsnDetails == null) {
          cacheItemIndexhsnDetails = in_elveza_pojo_realm_HsnDetailRealmProxy.insertOrUpdate(realm, hsnDetailsItem, cache);
        }
        hsnDetailsOsList.setRow(i, cacheItemIndexhsnDetails);
      }
    } else {
      hsnDetailsOsList.removeAll();
      if (hsnDetailsList != null) {
        for (HsnDetail hsnDetailsItem : hsnDetailsList) {
          Long cacheItemIndexhsnDetails = cache.get(hsnDetailsItem);
          if (cacheItemIndexhsnDetails == null) {
            cacheItemIndexhsnDetails = in_elveza_pojo_realm_HsnDetailRealmProxy.insertOrUpdate(realm, hsnDetailsItem, cache);
          }
          hsnDetailsOsList.addRow(cacheItemIndexhsnDetails);
        }
      }
    }
    // Returns the key of the row written, whether it was found by primary key or just created.
    return objKey;
  }

  /**
   * Writes every Inventory in the iterator with the same per-object steps as the single-object
   * insertOrUpdate. The table pointer, column info and primary key column are fetched once for the
   * whole batch, and nothing is returned.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Inventory.class);
    long tableNativePtr = table.getNativePtr();
    InventoryColumnInfo columnInfo = (InventoryColumnInfo) realm.getSchema().getColumnInfo(Inventory.class);
    long pkColumnKey = columnInfo._idColKey;
    Inventory object = null;
    while (objects.hasNext()) {
      // The cast fails with ClassCastException if the iterator yields any other model type.
      object = (Inventory) objects.next();
      // Objects already in the cache are skipped, so each object is written once, whether it came
      // earlier in this iterator or as a child of another object.
      if (cache.containsKey(object)) {
        continue;
      }
      // An unfrozen object managed at this Realm's path is only recorded with its existing key,
      // and none of its fields are written.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      String primaryKeyValue = object.realmGet$_id();
      long objKey = Table.NO_MATCH;
      // Null keys are looked up with nativeFindFirstNull, and other keys with
      // nativeFindFirstString.
      if (primaryKeyValue == null) {
        objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (objKey == Table.NO_MATCH) {
        // A missing row is created with this primary key before any field is set.
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      // Cached before the field writes, so a child linking back to this object reuses this key.
      cache.put(object, objKey);
      Inventory realmObjectSource = object;

      // String columns map null to nativeSetNull. The trailing false marks each write as
      // non-default.
      String realmGet$masterId = realmObjectSource.realmGet$masterId();
      if (realmGet$masterId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, objKey, realmGet$masterId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, objKey, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, realmObjectSource.realmGet$isDeleted(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmObjectSource.realmGet$updatedAt(), false);
      String realmGet$name = realmObjectSource.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
      }
      String realmGet$noiseLessName = realmObjectSource.realmGet$noiseLessName();
      if (realmGet$noiseLessName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.noiseLessNameColKey, objKey, realmGet$noiseLessName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.noiseLessNameColKey, objKey, false);
      }
      String realmGet$parentGroup = realmObjectSource.realmGet$parentGroup();
      if (realmGet$parentGroup != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.parentGroupColKey, objKey, realmGet$parentGroup, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.parentGroupColKey, objKey, false);
      }
      String realmGet$category = realmObjectSource.realmGet$category();
      if (realmGet$category != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, objKey, realmGet$category, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.openingStockColKey, objKey, realmObjectSource.realmGet$openingStock(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.openingRateColKey, objKey, realmObjectSource.realmGet$openingRate(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.openingAmountColKey, objKey, realmObjectSource.realmGet$openingAmount(), false);
      String realmGet$unit = realmObjectSource.realmGet$unit();
      if (realmGet$unit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.unitColKey, objKey, realmGet$unit, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.unitColKey, objKey, false);
      }
      String realmGet$ignorePhysicalDifference = realmObjectSource.realmGet$ignorePhysicalDifference();
      if (realmGet$ignorePhysicalDifference != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.ignorePhysicalDifferenceColKey, objKey, realmGet$ignorePhysicalDifference, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.ignorePhysicalDifferenceColKey, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.closingStockColKey, objKey, realmObjectSource.realmGet$closingStock(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.closingRateColKey, objKey, realmObjectSource.realmGet$closingRate(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.closingAmountColKey, objKey, realmObjectSource.realmGet$closingAmount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.lastSaleDateColKey, objKey, realmObjectSource.realmGet$lastSaleDate(), false);

      // batches is updated in place when the lengths match and rebuilt otherwise, exactly as in
      // the single-object version.
      OsList batchesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.batchesColKey);
      RealmList<Batch> batchesList = realmObjectSource.realmGet$batches();
      if (batchesList != null && batchesList.size() == batchesOsList.size()) {
        // Lists of equal length are updated element by element.
        int objectCount = batchesList.size();
        for (int i = 0; i < objectCount; i++) {
          Batch batchesItem = batchesList.get(i);
          Long cacheItemIndexbatches = cache.get(batchesItem);
          if (cacheItemIndexbatches == null) {
            // Uncached Batch children are written by the Batch proxy's single-object
            // insertOrUpdate, which shares this cache.
            cacheItemIndexbatches = in_elveza_pojo_realm_BatchRealmProxy.insertOrUpdate(realm, batchesItem, cache);
          }
          batchesOsList.setRow(i, cacheItemIndexbatches);
        }
      } else {
        // A differing length or null list clears the stored batches before the links are appended.
        batchesOsList.removeAll();
        if (batchesList != null) {
          for (Batch batchesItem : batchesList) {
            Long cacheItemIndexbatches = cache.get(batchesItem);
            if (cacheItemIndexbatches == null) {
              cacheItemIndexbatches = in_elveza_pojo_realm_BatchRealmProxy.insertOrUpdate(realm, batchesItem, cache);
            }
            batchesOsList.addRow(cacheItemIndexbatches);
          }
        }
      }

      // gstDetails is handled by the same equal-length or rebuild rule.
      OsList gstDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.gstDetailsColKey);
      RealmList<GstDetail> gstDetailsList = realmObjectSource.realmGet$gstDetails();
      if (gstDetailsList != null && gstDetailsList.size() == gstDetailsOsList.size()) {
        // Lists of equal length are updated element by element.
        int objectCount = gstDetailsList.size();
        for (int i = 0; i < objectCount; i++) {
          GstDetail gstDetailsItem = gstDetailsList.get(i);
          Long cacheItemIndexgstDetails = cache.get(gstDetailsItem);
          if (cacheItemIndexgstDetails == null) {
            cacheItemIndexgstDetails = in_elveza_pojo_realm_GstDetailRealmProxy.insertOrUpdate(realm, gstDetailsItem, cache);
          }
          gstDetailsOsList.setRow(i, cacheItemIndexgstDetails);
        }
      } else {
        gstDetailsOsList.removeAll();
        if (gstDetailsList != null) {
          for (GstDetail gstDetailsItem : gstDetailsList) {
            Long cacheItemIndexgstDetails = cache.get(gstDetailsItem);
            if (cacheItemIndexgstDetails == null) {
              cacheItemIndexgstDetails = in_elveza_pojo_realm_GstDetailRealmProxy.insertOrUpdate(realm, gstDetailsItem, cache);
            }
            gstDetailsOsList.addRow(cacheItemIndexgstDetails);
          }
        }
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.gstApplicableColKey, objKey, realmObjectSource.realmGet$gstApplicable(), false);

      // vatDetails children go through the proxy for the in.elveza.pojo VatDetail class.
      OsList vatDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.vatDetailsColKey);
      RealmList<VatDetail> vatDetailsList = realmObjectSource.realmGet$vatDetails();
      if (vatDetailsList != null && vatDetailsList.size() == vatDetailsOsList.size()) {
        // Lists of equal length are updated element by element.
        int objectCount = vatDetailsList.size();
        for (int i = 0; i < objectCount; i++) {
          VatDetail vatDetailsItem = vatDetailsList.get(i);
          Long cacheItemIndexvatDetails = cache.get(vatDetailsItem);
          if (cacheItemIndexvatDetails == null) {
            cacheItemIndexvatDetails = in_elveza_pojo_VatDetailRealmProxy.insertOrUpdate(realm, vatDetailsItem, cache);
          }
          vatDetailsOsList.setRow(i, cacheItemIndexvatDetails);
        }
      } else {
        vatDetailsOsList.removeAll();
        if (vatDetailsList != null) {
          for (VatDetail vatDetailsItem : vatDetailsList) {
            Long cacheItemIndexvatDetails = cache.get(vatDetailsItem);
            if (cacheItemIndexvatDetails == null) {
              cacheItemIndexvatDetails = in_elveza_pojo_VatDetailRealmProxy.insertOrUpdate(realm, vatDetailsItem, cache);
            }
            vatDetailsOsList.addRow(cacheItemIndexvatDetails);
          }
        }
      }

      // mrpDetails is rebuilt or overwritten through the MrpDetail proxy.
      OsList mrpDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mrpDetailsColKey);
      RealmList<MrpDetail> mrpDetailsList = realmObjectSource.realmGet$mrpDetails();
      if (mrpDetailsList != null && mrpDetailsList.size() == mrpDetailsOsList.size()) {
        // Lists of equal length are updated element by element.
        int objectCount = mrpDetailsList.size();
        for (int i = 0; i < objectCount; i++) {
          MrpDetail mrpDetailsItem = mrpDetailsList.get(i);
          Long cacheItemIndexmrpDetails = cache.get(mrpDetailsItem);
          if (cacheItemIndexmrpDetails == null) {
            cacheItemIndexmrpDetails = in_elveza_pojo_realm_MrpDetailRealmProxy.insertOrUpdate(realm, mrpDetailsItem, cache);
          }
          mrpDetailsOsList.setRow(i, cacheItemIndexmrpDetails);
        }
      } else {
        mrpDetailsOsList.removeAll();
        if (mrpDetailsList != null) {
          for (MrpDetail mrpDetailsItem : mrpDetailsList) {
            Long cacheItemIndexmrpDetails = cache.get(mrpDetailsItem);
            if (cacheItemIndexmrpDetails == null) {
              cacheItemIndexmrpDetails = in_elveza_pojo_realm_MrpDetailRealmProxy.insertOrUpdate(realm, mrpDetailsItem, cache);
            }
            mrpDetailsOsList.addRow(cacheItemIndexmrpDetails);
          }
        }
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.vatApplicableColKey, objKey, realmObjectSource.realmGet$vatApplicable(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyCountColKey, objKey, realmObjectSource.realmGet$isDirtyCount(), false);
      String realmGet$alias = realmObjectSource.realmGet$alias();
      if (realmGet$alias != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.aliasColKey, objKey, realmGet$alias, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.aliasColKey, objKey, false);
      }
      String realmGet$partNumber = realmObjectSource.realmGet$partNumber();
      if (realmGet$partNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.partNumberColKey, objKey, realmGet$partNumber, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.partNumberColKey, objKey, false);
      }
      String realmGet$description = realmObjectSource.realmGet$description();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.reOrderBaseColKey, objKey, realmObjectSource.realmGet$reOrderBase(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.minOrderBaseColKey, objKey, realmObjectSource.realmGet$minOrderBase(), false);

      // priceList children are written through the Price proxy.
      OsList priceListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.priceListColKey);
      RealmList<Price> priceListList = realmObjectSource.realmGet$priceList();
      if (priceListList != null && priceListList.size() == priceListOsList.size()) {
        // Lists of equal length are updated element by element.
        int objectCount = priceListList.size();
        for (int i = 0; i < objectCount; i++) {
          Price priceListItem = priceListList.get(i);
          Long cacheItemIndexpriceList = cache.get(priceListItem);
          if (cacheItemIndexpriceList == null) {
            cacheItemIndexpriceList = in_elveza_pojo_realm_PriceRealmProxy.insertOrUpdate(realm, priceListItem, cache);
          }
          priceListOsList.setRow(i, cacheItemIndexpriceList);
        }
      } else {
        priceListOsList.removeAll();
        if (priceListList != null) {
          for (Price priceListItem : priceListList) {
            Long cacheItemIndexpriceList = cache.get(priceListItem);
            if (cacheItemIndexpriceList == null) {
              cacheItemIndexpriceList = in_elveza_pojo_realm_PriceRealmProxy.insertOrUpdate(realm, priceListItem, cache);
            }
            priceListOsList.addRow(cacheItemIndexpriceList);
          }
        }
      }

      // standardPriceList and standardCostList share StandardRate keys through the cache, so a
      // shared rate is written once.
      OsList standardPriceListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.standardPriceListColKey);
      RealmList<StandardRate> standardPriceListList = realmObjectSource.realmGet$standardPriceList();
      if (standardPriceListList != null && standardPriceListList.size() == standardPriceListOsList.size()) {
        // Lists of equal length are updated element by element.
        int objectCount = standardPriceListList.size();
        for (int i = 0; i < objectCount; i++) {
          StandardRate standardPriceListItem = standardPriceListList.get(i);
          Long cacheItemIndexstandardPriceList = cache.get(standardPriceListItem);
          if (cacheItemIndexstandardPriceList == null) {
            cacheItemIndexstandardPriceList = in_elveza_pojo_realm_StandardRateRealmProxy.insertOrUpdate(realm, standardPriceListItem, cache);
          }
          standardPriceListOsList.setRow(i, cacheItemIndexstandardPriceList);
        }
      } else {
        standardPriceListOsList.removeAll();
        if (standardPriceListList != null) {
          for (StandardRate standardPriceListItem : standardPriceListList) {
            Long cacheItemIndexstandardPriceList = cache.get(standardPriceListItem);
            if (cacheItemIndexstandardPriceList == null) {
              cacheItemIndexstandardPriceList = in_elveza_pojo_realm_StandardRateRealmProxy.insertOrUpdate(realm, standardPriceListItem, cache);
            }
            standardPriceListOsList.addRow(cacheItemIndexstandardPriceList);
          }
        }
      }

      // standardCostList follows the same rule as standardPriceList.
      OsList standardCostListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.standardCostListColKey);
      RealmList<StandardRate> standardCostListList = realmObjectSource.realmGet$standardCostList();
      if (standardCostListList != null && standardCostListList.size() == standardCostListOsList.size()) {
        // Lists of equal length are updated element by element.
        int objectCount = standardCostListList.size();
        for (int i = 0; i < objectCount; i++) {
          StandardRate standardCostListItem = standardCostListList.get(i);
          Long cacheItemIndexstandardCostList = cache.get(standardCostListItem);
          if (cacheItemIndexstandardCostList == null) {
            cacheItemIndexstandardCostList = in_elveza_pojo_realm_StandardRateRealmProxy.insertOrUpdate(realm, standardCostListItem, cache);
          }
          standardCostListOsList.setRow(i, cacheItemIndexstandardCostList);
        }
      } else {
        standardCostListOsList.removeAll();
        if (standardCostListList != null) {
          for (StandardRate standardCostListItem : standardCostListList) {
            Long cacheItemIndexstandardCostList = cache.get(standardCostListItem);
            if (cacheItemIndexstandardCostList == null) {
              cacheItemIndexstandardCostList = in_elveza_pojo_realm_StandardRateRealmProxy.insertOrUpdate(realm, standardCostListItem, cache);
            }
            standardCostListOsList.addRow(cacheItemIndexstandardCostList);
          }
        }
      }

      // The unit strings and later scalars repeat the single-object writes.
      String realmGet$mainUnit = realmObjectSource.realmGet$mainUnit();
      if (realmGet$mainUnit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mainUnitColKey, objKey, realmGet$mainUnit, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mainUnitColKey, objKey, false);
      }
      String realmGet$subUnit = realmObjectSource.realmGet$subUnit();
      if (realmGet$subUnit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subUnitColKey, objKey, realmGet$subUnit, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.subUnitColKey, objKey, false);
      }
      String realmGet$alternateUnit = realmObjectSource.realmGet$alternateUnit();
      if (realmGet$alternateUnit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.alternateUnitColKey, objKey, realmGet$alternateUnit, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.alternateUnitColKey, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.denominatorColKey, objKey, realmObjectSource.realmGet$denominator(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.subClosingStockColKey, objKey, realmObjectSource.realmGet$subClosingStock(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.subOpeningStockColKey, objKey, realmObjectSource.realmGet$subOpeningStock(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.alternateClosingStockColKey, objKey, realmObjectSource.realmGet$alternateClosingStock(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.alternateOpeningStockColKey, objKey, realmObjectSource.realmGet$alternateOpeningStock(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.pendingSalesAmountColKey, objKey, realmObjectSource.realmGet$pendingSalesAmount(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.pendingSalesQuantityColKey, objKey, realmObjectSource.realmGet$pendingSalesQuantity(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.subPendingSalesQuantityColKey, objKey, realmObjectSource.realmGet$subPendingSalesQuantity(), false);
      String realmGet$statusSales = realmObjectSource.realmGet$statusSales();
      if (realmGet$statusSales != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusSalesColKey, objKey, realmGet$statusSales, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.statusSalesColKey, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.pendingPurchaseAmountColKey, objKey, realmObjectSource.realmGet$pendingPurchaseAmount(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.pendingPurchaseQuantityColKey, objKey, realmObjectSource.realmGet$pendingPurchaseQuantity(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.subPendingPurchaseQuantityColKey, objKey, realmObjectSource.realmGet$subPendingPurchaseQuantity(), false);
      String realmGet$statusPurchase = realmObjectSource.realmGet$statusPurchase();
      if (realmGet$statusPurchase != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusPurchaseColKey, objKey, realmGet$statusPurchase, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.statusPurchaseColKey, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.conversionColKey, objKey, realmObjectSource.realmGet$conversion(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.isPendingSalesOrderDirtyColKey, objKey, realmObjectSource.realmGet$isPendingSalesOrderDirty(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.isPendingPurchaseOrderDirtyColKey, objKey, realmObjectSource.realmGet$isPendingPurchaseOrderDirty(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, realmObjectSource.realmGet$createdAt(), false);

      // hsnDetails is the last list handled for each object before the loop moves to the next one.
      OsList hsnDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.hsnDetailsColKey);
      RealmList<HsnDetail> hsnDetailsList = realmObjectSource.realmGet$hsnDetails();
      if (hsnDetailsList != null && hsnDetailsList.size() == hsnDetailsOsList.size()) {
        // Lists of equal length are updated element by element.
        int objectCount = hsnDetailsList.size();
        for (int i = 0; i < objectCount; i++) {
          HsnDetail hsnDetailsItem = hsnDetailsList.get(i);
          Long cacheItemIndexhsnDetails = cache.get(hsnDetailsItem);
          if (cacheItemIndexhsnDetails == null) {
            cacheItemIndexhsnDetails = in_elveza_pojo_realm_HsnDetailRealmProxy.insertOrUpdate(realm, hsnDetailsItem, cache);
          }
          hsnDetailsOsList.setRow(i, cacheItemIndexhsnDetails);
        }
      } else {
        hsnDetailsOsList.removeAll();
        if (hsnDetailsList != null) {
          for (HsnDetail hsnDetailsItem : hsnDetailsList) {
            Long cacheItemIndexhsnDetails = cache.get(hsnDetailsItem);
            if (cacheItemIndexhsnDetails == null) {
              cacheItemIndexhsnDetails = in_elveza_pojo_realm_HsnDetailRealmProxy.insertOrUpdate(realm, hsnDetailsItem, cache);
            }
            hsnDetailsOsList.addRow(cacheItemIndexhsnDetails);
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged Inventory holding the values of a managed one, following links down to
   * maxDepth. At maxDepth the lists are set to null, and below it they are filled with detached
   * children. The cache keeps one unmanaged object per managed source and records the shallowest
   * depth at which that source was copied.
   */
  public static Inventory createDetachedCopy(Inventory realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with currentDepth 3 and maxDepth 2 the call returns null at once. A null
    // realmObject also returns null, and the caller adds that null to its list.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache is keyed by the managed source object.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Inventory unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Inventory();
      // A first visit records the current depth as the minimum depth for this object.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // An object already copied at this depth or shallower already has lists reaching at least as
      // far, so the same unmanaged object is returned. This also keeps shared references and
      // cycles shared in the copy.
      if (currentDepth >= cachedObject.minDepth) {
        return (Inventory) cachedObject.object;
      } else {
        unmanagedObject = (Inventory) cachedObject.object; // Reuse the cached object, now reached at a lower depth.
        // Lowering minDepth and refilling lets lists that were cut off at a deeper visit reach
        // further. Example: first seen at depth 2 with maxDepth 2, its lists were null; seen again
        // at depth 1, they are rebuilt with children.
        cachedObject.minDepth = currentDepth;
      }
    }
    Inventory unmanagedCopy = unmanagedObject;
    Inventory realmSource = realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Scalars are copied by value through the model's setters, so the copy keeps no tie to the
    // row.
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
    unmanagedCopy.realmSet$masterId(realmSource.realmGet$masterId());
    unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
    unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());
    unmanagedCopy.realmSet$noiseLessName(realmSource.realmGet$noiseLessName());
    unmanagedCopy.realmSet$parentGroup(realmSource.realmGet$parentGroup());
    unmanagedCopy.realmSet$category(realmSource.realmGet$category());
    unmanagedCopy.realmSet$openingStock(realmSource.realmGet$openingStock());
    unmanagedCopy.realmSet$openingRate(realmSource.realmGet$openingRate());
    unmanagedCopy.realmSet$openingAmount(realmSource.realmGet$openingAmount());
    unmanagedCopy.realmSet$unit(realmSource.realmGet$unit());
    unmanagedCopy.realmSet$ignorePhysicalDifference(realmSource.realmGet$ignorePhysicalDifference());
    unmanagedCopy.realmSet$closingStock(realmSource.realmGet$closingStock());
    unmanagedCopy.realmSet$closingRate(realmSource.realmGet$closingRate());
    unmanagedCopy.realmSet$closingAmount(realmSource.realmGet$closingAmount());
    unmanagedCopy.realmSet$lastSaleDate(realmSource.realmGet$lastSaleDate());

    // Finalize object relations
    if (currentDepth == maxDepth) {
        // At maxDepth the list is set to null rather than empty, so null here means the depth
        // limit was reached, while an empty list means the row has no batches.
        unmanagedCopy.realmSet$batches(null);
    } else {
        // Each child is detached one level deeper through its own proxy with the same cache, so
        // children shared between lists become one shared unmanaged object.
        RealmList<Batch> managedbatchesList = realmSource.realmGet$batches();
        RealmList<Batch> unmanagedbatchesList = new RealmList<Batch>();
        unmanagedCopy.realmSet$batches(unmanagedbatchesList);
        int nextDepth = currentDepth + 1;
        // realmSource is a proxy here, cast at the line that reads its Realm, so its list getter
        // returns a non-null list and size() is safe to call.
        int size = managedbatchesList.size();
        for (int i = 0; i < size; i++) {
            Batch item = in_elveza_pojo_realm_BatchRealmProxy.createDetachedCopy(managedbatchesList.get(i), nextDepth, maxDepth, cache);
            unmanagedbatchesList.add(item);
        }
    }

    // Finalize object relations
    if (currentDepth == maxDepth) {
        // gstDetails follows the same depth rule: null at maxDepth, otherwise a new list of
        // detached children.
        unmanagedCopy.realmSet$gstDetails(null);
    } else {
        RealmList<GstDetail> managedgstDetailsList = realmSource.realmGet$gstDetails();
        RealmList<GstDetail> unmanagedgstDetailsList = new RealmList<GstDetail>();
        unmanagedCopy.realmSet$gstDetails(unmanagedgstDetailsList);
        int nextDepth = currentDepth + 1;
        int size = managedgstDetailsList.size();
        for (int i = 0; i < size; i++) {
            // GstDetail children are detached at nextDepth through their own proxy.
            GstDetail item = in_elveza_pojo_realm_GstDetailRealmProxy.createDetachedCopy(managedgstDetailsList.get(i), nextDepth, maxDepth, cache);
            unmanagedgstDetailsList.add(item);
        }
    }
    unmanagedCopy.realmSet$gstApplicable(realmSource.realmGet$gstApplicable());

    // Finalize object relations
    if (currentDepth == maxDepth) {
        // vatDetails becomes null at maxDepth.
        unmanagedCopy.realmSet$vatDetails(null);
    } else {
        RealmList<VatDetail> managedvatDetailsList = realmSource.realmGet$vatDetails();
        RealmList<VatDetail> unmanagedvatDetailsList = new RealmList<VatDetail>();
        unmanagedCopy.realmSet$vatDetails(unmanagedvatDetailsList);
        int nextDepth = currentDepth + 1;
        int size = managedvatDetailsList.size();
        for (int i = 0; i < size; i++) {
            // VatDetail children are detached through the proxy for the in.elveza.pojo class.
            VatDetail item = in_elveza_pojo_VatDetailRealmProxy.createDetachedCopy(managedvatDetailsList.get(i), nextDepth, maxDepth, cache);
            unmanagedvatDetailsList.add(item);
        }
    }

    // Finalize object relations
    if (currentDepth == maxDepth) {
        // mrpDetails becomes null at maxDepth.
        unmanagedCopy.realmSet$mrpDetails(null);
    } else {
        RealmList<MrpDetail> managedmrpDetailsList = realmSource.realmGet$mrpDetails();
        RealmList<MrpDetail> unmanagedmrpDetailsList = new RealmList<MrpDetail>();
        unmanagedCopy.realmSet$mrpDetails(unmanagedmrpDetailsList);
        int nextDepth = currentDepth + 1;
        int size = managedmrpDetailsList.size();
        for (int i = 0; i < size; i++) {
            // MrpDetail children are detached one level down.
            MrpDetail item = in_elveza_pojo_realm_MrpDetailRealmProxy.createDetachedCopy(managedmrpDetailsList.get(i), nextDepth, maxDepth, cache);
            unmanagedmrpDetailsList.add(item);
        }
    }
    // The remaining scalar fields are copied by value between the list blocks. Their order has no
    // effect on the result.
    unmanagedCopy.realmSet$vatApplicable(realmSource.realmGet$vatApplicable());
    unmanagedCopy.realmSet$isDirtyCount(realmSource.realmGet$isDirtyCount());
    unmanagedCopy.realmSet$alias(realmSource.realmGet$alias());
    unmanagedCopy.realmSet$partNumber(realmSource.realmGet$partNumber());
    unmanagedCopy.realmSet$description(realmSource.realmGet$description());
    unmanagedCopy.realmSet$reOrderBase(realmSource.realmGet$reOrderBase());
    unmanagedCopy.realmSet$minOrderBase(realmSource.realmGet$minOrderBase());

    // Finalize object relations
    if (currentDepth == maxDepth) {
        // priceList becomes null at maxDepth.
        unmanagedCopy.realmSet$priceList(null);
    } else {
        RealmList<Price> managedpriceListList = realmSource.realmGet$priceList();
        RealmList<Price> unmanagedpriceListList = new RealmList<Price>();
        unmanagedCopy.realmSet$priceList(unmanagedpriceListList);
        int nextDepth = currentDepth + 1;
        int size = managedpriceListList.size();
        for (int i = 0; i < size; i++) {
            // Price children are detached through the Price proxy.
            Price item = in_elveza_pojo_realm_PriceRealmProxy.createDetachedCopy(managedpriceListList.get(i), nextDepth, maxDepth, cache);
            unmanagedpriceListList.add(item);
        }
    }

    // Finalize object relations
    if (currentDepth == maxDepth) {
        // standardPriceList becomes null at maxDepth.
        unmanagedCopy.realmSet$standardPriceList(null);
    } else {
        RealmList<StandardRate> managedstandardPriceListList = realmSource.realmGet$standardPriceList();
        RealmList<StandardRate> unmanagedstandardPriceListList = new RealmList<StandardRate>();
        unmanagedCopy.realmSet$standardPriceList(unmanagedstandardPriceListList);
        int nextDepth = currentDepth + 1;
        int size = managedstandardPriceListList.size();
        for (int i = 0; i < size; i++) {
            // Through the shared cache, a StandardRate in both rate lists becomes one unmanaged
            // object referenced from both.
            StandardRate item = in_elveza_pojo_realm_StandardRateRealmProxy.createDetachedCopy(managedstandardPriceListList.get(i), nextDepth, maxDepth, cache);
            unmanagedstandardPriceListList.add(item);
        }
    }

    // Finalize object relations
    if (currentDepth == maxDepth) {
        // standardCostList becomes null at maxDepth.
        unmanagedCopy.realmSet$standardCostList(null);
    } else {
        RealmList<StandardRate> managedstandardCostListList = realmSource.realmGet$standardCostList();
        RealmList<StandardRate> unmanagedstandardCostListList = new RealmList<StandardRate>();
        unmanagedCopy.realmSet$standardCostList(unmanagedstandardCostListList);
        int nextDepth = currentDepth + 1;
        int size = managedstandardCostListList.size();
        for (int i = 0; i < size; i++) {
            // Cost-list children reuse any StandardRate already detached for the price list.
            StandardRate item = in_elveza_pojo_realm_StandardRateRealmProxy.createDetachedCopy(managedstandardCostListList.get(i), nextDepth, maxDepth, cache);
            unmanagedstandardCostListList.add(item);
        }
    }
    unmanagedCopy.realmSet$mainUnit(realmSource.realmGet$mainUnit());
    unmanagedCopy.realmSet$subUnit(realmSource.realmGet$subUnit());
    unmanagedCopy.realmSet$alternateUnit(realmSource.realmGet$alternateUnit());
    unmanagedCopy.realmSet$denominator(realmSource.realmGet$denominator());
    unmanagedCopy.realmSet$subClosingStock(realmSource.realmGet$subClosingStock());
    unmanagedCopy.realmSet$subOpeningStock(realmSource.realmGet$subOpeningStock());
    unmanagedCopy.realmSet$alternateClosingStock(realmSource.realmGet$alternateClosingStock());
    unmanagedCopy.realmSet$alternateOpeningStock(realmSource.realmGet$alternateOpeningStock());
    unmanagedCopy.realmSet$pendingSalesAmount(realmSource.realmGet$pendingSalesAmount());
    unmanagedCopy.realmSet$pendingSalesQuantity(realmSource.realmGet$pendingSalesQuantity());
    unmanagedCopy.realmSet$subPendingSalesQuantity(realmSource.realmGet$subPendingSalesQuantity());
    unmanagedCopy.realmSet$statusSales(realmSource.realmGet$statusSales());
    unmanagedCopy.realmSet$pendingPurchaseAmount(realmSource.realmGet$pendingPurchaseAmount());
    unmanagedCopy.realmSet$pendingPurchaseQuantity(realmSource.realmGet$pendingPurchaseQuantity());
    unmanagedCopy.realmSet$subPendingPurchaseQuantity(realmSource.realmGet$subPendingPurchaseQuantity());
    unmanagedCopy.realmSet$statusPurchase(realmSource.realmGet$statusPurchase());
    unmanagedCopy.realmSet$conversion(realmSource.realmGet$conversion());
    unmanagedCopy.realmSet$isPendingSalesOrderDirty(realmSource.realmGet$isPendingSalesOrderDirty());
    unmanagedCopy.realmSet$isPendingPurchaseOrderDirty(realmSource.realmGet$isPendingPurchaseOrderDirty());
    unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());

    // Finalize object relations
    if (currentDepth == maxDepth) {
        // hsnDetails becomes null at maxDepth.
        unmanagedCopy.realmSet$hsnDetails(null);
    } else {
        RealmList<HsnDetail> managedhsnDetailsList = realmSource.realmGet$hsnDetails();
        RealmList<HsnDetail> unmanagedhsnDetailsList = new RealmList<HsnDetail>();
        unmanagedCopy.realmSet$hsnDetails(unmanagedhsnDetailsList);
        int nextDepth = currentDepth + 1;
        int size = managedhsnDetailsList.size();
        for (int i = 0; i < size; i++) {
            // HsnDetail children are detached at nextDepth, the last list processed.
            HsnDetail item = in_elveza_pojo_realm_HsnDetailRealmProxy.createDetachedCopy(managedhsnDetailsList.get(i), nextDepth, maxDepth, cache);
            unmanagedhsnDetailsList.add(item);
        }
    }

    // The result is the cached instance, so repeated calls with the same cache return one
    // unmanaged object per managed row.
    return unmanagedObject;
  }

  /**
   * Rewrites the existing row that copyOrUpdate found by primary key with every field of
   * newObject, including full replacement of the eight lists. It returns realmObject, the proxy
   * already bound to that row.
   */
  public static Inventory update(Realm realm, InventoryColumnInfo columnInfo, Inventory realmObject,
      Inventory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Inventory realmObjectSource = newObject;
    Table table = realm.getTable(Inventory.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // _id is included so updateExistingTopLevelObject can locate the row. The value is the same
    // one used to find it, so the key does not change.
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.masterIdColKey, realmObjectSource.realmGet$masterId());
    builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
    builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
    builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
    builder.addString(columnInfo.noiseLessNameColKey, realmObjectSource.realmGet$noiseLessName());
    builder.addString(columnInfo.parentGroupColKey, realmObjectSource.realmGet$parentGroup());
    builder.addString(columnInfo.categoryColKey, realmObjectSource.realmGet$category());
    builder.addDouble(columnInfo.openingStockColKey, realmObjectSource.realmGet$openingStock());
    builder.addDouble(columnInfo.openingRateColKey, realmObjectSource.realmGet$openingRate());
    builder.addDouble(columnInfo.openingAmountColKey, realmObjectSource.realmGet$openingAmount());
    builder.addString(columnInfo.unitColKey, realmObjectSource.realmGet$unit());
    builder.addString(columnInfo.ignorePhysicalDifferenceColKey, realmObjectSource.realmGet$ignorePhysicalDifference());
    builder.addDouble(columnInfo.closingStockColKey, realmObjectSource.realmGet$closingStock());
    builder.addDouble(columnInfo.closingRateColKey, realmObjectSource.realmGet$closingRate());
    builder.addDouble(columnInfo.closingAmountColKey, realmObjectSource.realmGet$closingAmount());
    builder.addInteger(columnInfo.lastSaleDateColKey, realmObjectSource.realmGet$lastSaleDate());

    // Unlike copy, a null source list is written as an empty list, so update clears that list on
    // the stored row.
    RealmList<Batch> batchesList = realmObjectSource.realmGet$batches();
    if (batchesList != null) {
      RealmList<Batch> batchesManagedCopy = new RealmList<Batch>();
      for (int i = 0; i < batchesList.size(); i++) {
        Batch batchesItem = batchesList.get(i);
        // Children already handled in this call tree are reused from the cache.
        Batch cachebatches = (Batch) cache.get(batchesItem);
        if (cachebatches != null) {
          batchesManagedCopy.add(cachebatches);
        } else {
          // Children are passed update set to true regardless of the caller, since update runs
          // only when updating was requested. An existing child with the same key is rewritten in
          // place.
          batchesManagedCopy.add(in_elveza_pojo_realm_BatchRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_BatchRealmProxy.BatchColumnInfo) realm.getSchema().getColumnInfo(Batch.class), batchesItem, true, cache, flags));
        }
      }
      // The whole list is handed to the builder and written with the rest of the row, replacing
      // the stored list.
      builder.addObjectList(columnInfo.batchesColKey, batchesManagedCopy);
    } else {
      // A null source list becomes an empty list, so the stored batches are cleared.
      builder.addObjectList(columnInfo.batchesColKey, new RealmList<Batch>());
    }

    // gstDetails is replaced the same way. A null source clears it.
    RealmList<GstDetail> gstDetailsList = realmObjectSource.realmGet$gstDetails();
    if (gstDetailsList != null) {
      RealmList<GstDetail> gstDetailsManagedCopy = new RealmList<GstDetail>();
      for (int i = 0; i < gstDetailsList.size(); i++) {
        GstDetail gstDetailsItem = gstDetailsList.get(i);
        GstDetail cachegstDetails = (GstDetail) cache.get(gstDetailsItem);
        if (cachegstDetails != null) {
          gstDetailsManagedCopy.add(cachegstDetails);
        } else {
          // Uncached GstDetail children are copied or updated with update set to true.
          gstDetailsManagedCopy.add(in_elveza_pojo_realm_GstDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_GstDetailRealmProxy.GstDetailColumnInfo) realm.getSchema().getColumnInfo(GstDetail.class), gstDetailsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.gstDetailsColKey, gstDetailsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.gstDetailsColKey, new RealmList<GstDetail>());
    }
    builder.addBoolean(columnInfo.gstApplicableColKey, realmObjectSource.realmGet$gstApplicable());

    // vatDetails children are resolved through the proxy for the in.elveza.pojo VatDetail class.
    RealmList<VatDetail> vatDetailsList = realmObjectSource.realmGet$vatDetails();
    if (vatDetailsList != null) {
      RealmList<VatDetail> vatDetailsManagedCopy = new RealmList<VatDetail>();
      for (int i = 0; i < vatDetailsList.size(); i++) {
        VatDetail vatDetailsItem = vatDetailsList.get(i);
        VatDetail cachevatDetails = (VatDetail) cache.get(vatDetailsItem);
        if (cachevatDetails != null) {
          vatDetailsManagedCopy.add(cachevatDetails);
        } else {
          vatDetailsManagedCopy.add(in_elveza_pojo_VatDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_VatDetailRealmProxy.VatDetailColumnInfo) realm.getSchema().getColumnInfo(VatDetail.class), vatDetailsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.vatDetailsColKey, vatDetailsManagedCopy);
    } else {
      // A null vatDetails source clears the stored list.
      builder.addObjectList(columnInfo.vatDetailsColKey, new RealmList<VatDetail>());
    }

    // mrpDetails is replaced in full.
    RealmList<MrpDetail> mrpDetailsList = realmObjectSource.realmGet$mrpDetails();
    if (mrpDetailsList != null) {
      RealmList<MrpDetail> mrpDetailsManagedCopy = new RealmList<MrpDetail>();
      for (int i = 0; i < mrpDetailsList.size(); i++) {
        MrpDetail mrpDetailsItem = mrpDetailsList.get(i);
        MrpDetail cachemrpDetails = (MrpDetail) cache.get(mrpDetailsItem);
        if (cachemrpDetails != null) {
          mrpDetailsManagedCopy.add(cachemrpDetails);
        } else {
          mrpDetailsManagedCopy.add(in_elveza_pojo_realm_MrpDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_MrpDetailRealmProxy.MrpDetailColumnInfo) realm.getSchema().getColumnInfo(MrpDetail.class), mrpDetailsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.mrpDetailsColKey, mrpDetailsManagedCopy);
    } else {
      // A null mrpDetails source clears the stored list.
      builder.addObjectList(columnInfo.mrpDetailsColKey, new RealmList<MrpDetail>());
    }
    builder.addBoolean(columnInfo.vatApplicableColKey, realmObjectSource.realmGet$vatApplicable());
    builder.addInteger(columnInfo.isDirtyCountColKey, realmObjectSource.realmGet$isDirtyCount());
    builder.addString(columnInfo.aliasColKey, realmObjectSource.realmGet$alias());
    builder.addString(columnInfo.partNumberColKey, realmObjectSource.realmGet$partNumber());
    builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
    builder.addDouble(columnInfo.reOrderBaseColKey, realmObjectSource.realmGet$reOrderBase());
    builder.addDouble(columnInfo.minOrderBaseColKey, realmObjectSource.realmGet$minOrderBase());

    // priceList is replaced with managed Price children.
    RealmList<Price> priceListList = realmObjectSource.realmGet$priceList();
    if (priceListList != null) {
      RealmList<Price> priceListManagedCopy = new RealmList<Price>();
      for (int i = 0; i < priceListList.size(); i++) {
        Price priceListItem = priceListList.get(i);
        Price cachepriceList = (Price) cache.get(priceListItem);
        if (cachepriceList != null) {
          priceListManagedCopy.add(cachepriceList);
        } else {
          priceListManagedCopy.add(in_elveza_pojo_realm_PriceRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_PriceRealmProxy.PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class), priceListItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.priceListColKey, priceListManagedCopy);
    } else {
      // A null priceList source clears the stored list.
      builder.addObjectList(columnInfo.priceListColKey, new RealmList<Price>());
    }

    // standardPriceList is built with update set to true. A StandardRate shared with
    // standardCostList is resolved once through the cache.
    RealmList<StandardRate> standardPriceListList = realmObjectSource.realmGet$standardPriceList();
    if (standardPriceListList != null) {
      RealmList<StandardRate> standardPriceListManagedCopy = new RealmList<StandardRate>();
      for (int i = 0; i < standardPriceListList.size(); i++) {
        StandardRate standardPriceListItem = standardPriceListList.get(i);
        StandardRate cachestandardPriceList = (StandardRate) cache.get(standardPriceListItem);
        if (cachestandardPriceList != null) {
          standardPriceListManagedCopy.add(cachestandardPriceList);
        } else {
          standardPriceListManagedCopy.add(in_elveza_pojo_realm_StandardRateRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StandardRateRealmProxy.StandardRateColumnInfo) realm.getSchema().getColumnInfo(StandardRate.class), standardPriceListItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.standardPriceListColKey, standardPriceListManagedCopy);
    } else {
      builder.addObjectList(columnInfo.standardPriceListColKey, new RealmList<StandardRate>());
    }

    // standardCostList reuses StandardRate results cached while building the price list.
    RealmList<StandardRate> standardCostListList = realmObjectSource.realmGet$standardCostList();
    if (standardCostListList != null) {
      RealmList<StandardRate> standardCostListManagedCopy = new RealmList<StandardRate>();
      for (int i = 0; i < standardCostListList.size(); i++) {
        StandardRate standardCostListItem = standardCostListList.get(i);
        StandardRate cachestandardCostList = (StandardRate) cache.get(standardCostListItem);
        if (cachestandardCostList != null) {
          standardCostListManagedCopy.add(cachestandardCostList);
        } else {
          standardCostListManagedCopy.add(in_elveza_pojo_realm_StandardRateRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StandardRateRealmProxy.StandardRateColumnInfo) realm.getSchema().getColumnInfo(StandardRate.class), standardCostListItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.standardCostListColKey, standardCostListManagedCopy);
    } else {
      builder.addObjectList(columnInfo.standardCostListColKey, new RealmList<StandardRate>());
    }
    builder.addString(columnInfo.mainUnitColKey, realmObjectSource.realmGet$mainUnit());
    builder.addString(columnInfo.subUnitColKey, realmObjectSource.realmGet$subUnit());
    builder.addString(columnInfo.alternateUnitColKey, realmObjectSource.realmGet$alternateUnit());
    builder.addDouble(columnInfo.denominatorColKey, realmObjectSource.realmGet$denominator());
    builder.addDouble(columnInfo.subClosingStockColKey, realmObjectSource.realmGet$subClosingStock());
    builder.addDouble(columnInfo.subOpeningStockColKey, realmObjectSource.realmGet$subOpeningStock());
    builder.addDouble(columnInfo.alternateClosingStockColKey, realmObjectSource.realmGet$alternateClosingStock());
    builder.addDouble(columnInfo.alternateOpeningStockColKey, realmObjectSource.realmGet$alternateOpeningStock());
    builder.addDouble(columnInfo.pendingSalesAmountColKey, realmObjectSource.realmGet$pendingSalesAmount());
    builder.addDouble(columnInfo.pendingSalesQuantityColKey, realmObjectSource.realmGet$pendingSalesQuantity());
    builder.addDouble(columnInfo.subPendingSalesQuantityColKey, realmObjectSource.realmGet$subPendingSalesQuantity());
    builder.addString(columnInfo.statusSalesColKey, realmObjectSource.realmGet$statusSales());
    builder.addDouble(columnInfo.pendingPurchaseAmountColKey, realmObjectSource.realmGet$pendingPurchaseAmount());
    builder.addDouble(columnInfo.pendingPurchaseQuantityColKey, realmObjectSource.realmGet$pendingPurchaseQuantity());
    builder.addDouble(columnInfo.subPendingPurchaseQuantityColKey, realmObjectSource.realmGet$subPendingPurchaseQuantity());
    builder.addString(columnInfo.statusPurchaseColKey, realmObjectSource.realmGet$statusPurchase());
    builder.addDouble(columnInfo.conversionColKey, realmObjectSource.realmGet$conversion());
    builder.addInteger(columnInfo.isPendingSalesOrderDirtyColKey, realmObjectSource.realmGet$isPendingSalesOrderDirty());
    builder.addInteger(columnInfo.isPendingPurchaseOrderDirtyColKey, realmObjectSource.realmGet$isPendingPurchaseOrderDirty());
    builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());

    // hsnDetails is the last list collected before the write.
    RealmList<HsnDetail> hsnDetailsList = realmObjectSource.realmGet$hsnDetails();
    if (hsnDetailsList != null) {
      RealmList<HsnDetail> hsnDetailsManagedCopy = new RealmList<HsnDetail>();
      for (int i = 0; i < hsnDetailsList.size(); i++) {
        HsnDetail hsnDetailsItem = hsnDetailsList.get(i);
        HsnDetail cachehsnDetails = (HsnDetail) cache.get(hsnDetailsItem);
        if (cachehsnDetails != null) {
          hsnDetailsManagedCopy.add(cachehsnDetails);
        } else {
          hsnDetailsManagedCopy.add(in_elveza_pojo_realm_HsnDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_HsnDetailRealmProxy.HsnDetailColumnInfo) realm.getSchema().getColumnInfo(HsnDetail.class), hsnDetailsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.hsnDetailsColKey, hsnDetailsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.hsnDetailsColKey, new RealmList<HsnDetail>());
    }

    // All collected values, scalars and lists, are written in one step to the row matched by the
    // primary key.
    builder.updateExistingTopLevelObject();
    // realmObject is returned unchanged, since it already points at the row just rewritten.
    return realmObject;
  }

  /**
   * Gives callers the Realm and row this proxy is bound to. Other proxies in this file read it to
   * get an object's row key.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm path, table name and row key, which are the identity fields equals also
   * compares. Objects that are equal therefore share a hash, even though equals also checks
   * version and frozen state.
   */
  @Override
  @SuppressWarnings({"unused"})
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded into an int by XOR-ing its halves. Example: key 5 gives 5, while
    // key 4294967297 gives 4294967297 XOR 1, which is 4294967296, and casting that to int gives 0.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they share the exact class, Realm path, frozen state, Realm
   * version, table name and row key.
   */
  @Override
  @SuppressWarnings("all")
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() is compared rather than instanceof, so an unmanaged Inventory never equals a
    // proxy, even with the same field values.
    if (o == null || getClass() != o.getClass()) return false;

    in_elveza_pojo_realm_InventoryRealmProxy aInventory = (in_elveza_pojo_realm_InventoryRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aInventory.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Paths are compared with null handling, so two null paths count as equal here.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live proxy for the same row are unequal.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies from Realm instances at different versions are unequal even when they point at the
    // same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aInventory.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row keys are compared last. If every earlier check passed, this decides equality.
    if (proxyState.getRow$realm().getObjectKey() != aInventory.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}

/*
 * Backs a VoucherSettings model with twelve required boolean columns in a Realm table. Each getter
 * reads its column from the bound Row and each setter writes to it. Static helpers copy plain
 * objects into the database, bulk-insert them through native setters, or copy managed rows back
 * out into plain objects. Column keys are resolved once per schema into VoucherSettingsColumnInfo
 * and shared with every accessor through the columnInfo field. A proxy gets its realm and row from
 * a thread-local object context, so newProxyInstance fills that context before constructing and
 * clears it afterwards.
 */
package io.realm;

import in.elveza.pojo.realm.VoucherSettings;

import io.realm.internal.ColumnInfo;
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

@SuppressWarnings("all")
public class in_elveza_pojo_realm_VoucherSettingsRealmProxy extends VoucherSettings
    implements RealmObjectProxy {

  /**
   * Caches the native column key of each of the twelve properties, so accessors never look a
   * column up by name at read or write time.
   */
  public static final class VoucherSettingsColumnInfo extends ColumnInfo {
    public long isOptionalColKey;
    public long voucherTypeColKey;
    public long voucherNoColKey;
    public long blockDataEntryEmailsColKey;
    public long disableRateColKey;
    public long restrictOnCreditLimitColKey;
    public long isCostCenterEnabledColKey;
    public long shouldAddVoucherSupplierNoColKey;
    public long shouldAddInvoiceSupplierNoColKey;
    public long shouldAddInventoryReferenceNoColKey;
    public long disableDiscountColKey;
    public long voucherClassColKey;

    public VoucherSettingsColumnInfo(OsSchemaInfo schemaInfo) {
      // The 12 matches the twelve addColumnDetails calls below; adding or removing a property
      // means changing both, and also the copy method and the expected schema.
      super(12);
      // The lookup is by the class name string, which has to match the name declared in
      // createExpectedObjectSchemaInfo or no object schema is found.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VoucherSettings");
      // Each call registers the column under its Java field name and its stored property name,
      // which are identical here, and returns the key kept in the field.
      this.isOptionalColKey = addColumnDetails("isOptional", "isOptional", objectSchemaInfo);
      this.voucherTypeColKey = addColumnDetails("voucherType", "voucherType", objectSchemaInfo);
      this.voucherNoColKey = addColumnDetails("voucherNo", "voucherNo", objectSchemaInfo);
      this.blockDataEntryEmailsColKey = addColumnDetails("blockDataEntryEmails", "blockDataEntryEmails", objectSchemaInfo);
      this.disableRateColKey = addColumnDetails("disableRate", "disableRate", objectSchemaInfo);
      this.restrictOnCreditLimitColKey = addColumnDetails("restrictOnCreditLimit", "restrictOnCreditLimit", objectSchemaInfo);
      this.isCostCenterEnabledColKey = addColumnDetails("isCostCenterEnabled", "isCostCenterEnabled", objectSchemaInfo);
      this.shouldAddVoucherSupplierNoColKey = addColumnDetails("shouldAddVoucherSupplierNo", "shouldAddVoucherSupplierNo", objectSchemaInfo);
      this.shouldAddInvoiceSupplierNoColKey = addColumnDetails("shouldAddInvoiceSupplierNo", "shouldAddInvoiceSupplierNo", objectSchemaInfo);
      this.shouldAddInventoryReferenceNoColKey = addColumnDetails("shouldAddInventoryReferenceNo", "shouldAddInventoryReferenceNo", objectSchemaInfo);
      this.disableDiscountColKey = addColumnDetails("disableDiscount", "disableDiscount", objectSchemaInfo);
      this.voucherClassColKey = addColumnDetails("voucherClass", "voucherClass", objectSchemaInfo);
    }

    @Override
    @SuppressWarnings("MethodLength")
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final VoucherSettingsColumnInfo src = (VoucherSettingsColumnInfo) rawSrc;
      final VoucherSettingsColumnInfo dst = (VoucherSettingsColumnInfo) rawDst;
      dst.isOptionalColKey = src.isOptionalColKey;
      dst.voucherTypeColKey = src.voucherTypeColKey;
      dst.voucherNoColKey = src.voucherNoColKey;
      dst.blockDataEntryEmailsColKey = src.blockDataEntryEmailsColKey;
      dst.disableRateColKey = src.disableRateColKey;
      dst.restrictOnCreditLimitColKey = src.restrictOnCreditLimitColKey;
      dst.isCostCenterEnabledColKey = src.isCostCenterEnabledColKey;
      dst.shouldAddVoucherSupplierNoColKey = src.shouldAddVoucherSupplierNoColKey;
      dst.shouldAddInvoiceSupplierNoColKey = src.shouldAddInvoiceSupplierNoColKey;
      dst.shouldAddInventoryReferenceNoColKey = src.shouldAddInventoryReferenceNoColKey;
      dst.disableDiscountColKey = src.disableDiscountColKey;
      dst.voucherClassColKey = src.voucherClassColKey;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Assigned in realm$injectObjectContext from the object context; every getter and setter reads
   * its column key from here, so it must be set before any accessor runs.
   */
  public VoucherSettingsColumnInfo columnInfo;

  /**
   * Holds the realm, the row and the construction and default-value flags; it stays null until
   * realm$injectObjectContext runs.
   */
  public ProxyState<VoucherSettings> proxyState;

  public in_elveza_pojo_realm_VoucherSettingsRealmProxy() {
    // This dereferences proxyState, so realm$injectObjectContext must already have filled it by
    // now. Marking construction finished moves every setter off the default-value branch and onto
    // the ordinary validated write.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call returns at once, so a proxy that is already bound is not rebound to whatever
    // row the context holds later.
    if (this.proxyState != null) {
      return;
    }
    // The context is thread-local, and newProxyInstance fills it just before constructing; that is
    // how the realm, row and column info reach the proxy without constructor arguments.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (VoucherSettingsColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<VoucherSettings>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isOptional() {
    // Validates the owning realm before the native read, so an invalid realm fails here instead of
    // inside the row access.
    proxyState.getRealm$realm().checkIfValid();
    // The schema marks this column required, so there is no null case; the cast on a primitive
    // boolean changes nothing.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOptionalColKey);
  }

  @Override
  public void realmSet$isOptional(boolean value) {
    // Calls made before setConstructionFinished take this branch. If the context did not accept
    // default values they are dropped silently, and newProxyInstance always passes false.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        // Writes through the table by object key; the trailing true marks the value as a default
        // rather than an ordinary assignment.
        row.getTable().setBoolean(columnInfo.isOptionalColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Ordinary path once construction is finished: the realm is validated, then the value is
    // written to the bound row.
    proxyState.getRow$realm().setBoolean(columnInfo.isOptionalColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$voucherType() {
    proxyState.getRealm$realm().checkIfValid();
    // Same validated read as isOptional, on the voucherType column.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.voucherTypeColKey);
  }

  @Override
  public void realmSet$voucherType(boolean value) {
    // Same construction-time handling as realmSet$isOptional; only the column key differs in this
    // and the following setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.voucherTypeColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.voucherTypeColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$voucherNo() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the voucherNo column; despite the name it is stored as a boolean like all the others.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.voucherNoColKey);
  }

  @Override
  public void realmSet$voucherNo(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.voucherNoColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.voucherNoColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$blockDataEntryEmails() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the blockDataEntryEmails column with the same validity check first.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.blockDataEntryEmailsColKey);
  }

  @Override
  public void realmSet$blockDataEntryEmails(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.blockDataEntryEmailsColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.blockDataEntryEmailsColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$disableRate() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the disableRate column of the bound row.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.disableRateColKey);
  }

  @Override
  public void realmSet$disableRate(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.disableRateColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.disableRateColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$restrictOnCreditLimit() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the restrictOnCreditLimit column of the bound row.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.restrictOnCreditLimitColKey);
  }

  @Override
  public void realmSet$restrictOnCreditLimit(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.restrictOnCreditLimitColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.restrictOnCreditLimitColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isCostCenterEnabled() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the isCostCenterEnabled column of the bound row.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCostCenterEnabledColKey);
  }

  @Override
  public void realmSet$isCostCenterEnabled(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.isCostCenterEnabledColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isCostCenterEnabledColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$shouldAddVoucherSupplierNo() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the shouldAddVoucherSupplierNo column of the bound row.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldAddVoucherSupplierNoColKey);
  }

  @Override
  public void realmSet$shouldAddVoucherSupplierNo(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.shouldAddVoucherSupplierNoColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.shouldAddVoucherSupplierNoColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$shouldAddInvoiceSupplierNo() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the shouldAddInvoiceSupplierNo column of the bound row.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldAddInvoiceSupplierNoColKey);
  }

  @Override
  public void realmSet$shouldAddInvoiceSupplierNo(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.shouldAddInvoiceSupplierNoColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.shouldAddInvoiceSupplierNoColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$shouldAddInventoryReferenceNo() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the shouldAddInventoryReferenceNo column of the bound row.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldAddInventoryReferenceNoColKey);
  }

  @Override
  public void realmSet$shouldAddInventoryReferenceNo(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.shouldAddInventoryReferenceNoColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.shouldAddInventoryReferenceNoColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$disableDiscount() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the disableDiscount column of the bound row.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.disableDiscountColKey);
  }

  @Override
  public void realmSet$disableDiscount(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.disableDiscountColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.disableDiscountColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$voucherClass() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the voucherClass column, the last of the twelve.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.voucherClassColKey);
  }

  @Override
  public void realmSet$voucherClass(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.voucherClassColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.voucherClassColKey, value);
  }

  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 12 matches the addPersistedProperty calls that follow, and the 0 means no computed
    // properties are declared.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VoucherSettings", false, 12, 0);
    // Arguments: isPrimaryKey, isIndexed, isRequired
    builder.addPersistedProperty("", "isOptional", RealmFieldType.BOOLEAN, false, false, true);
    // All twelve properties are BOOLEAN, neither primary key nor indexed, and required. Because
    // there is no primary key, copy never looks up an existing row to update.
    builder.addPersistedProperty("", "voucherType", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "voucherNo", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "blockDataEntryEmails", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "disableRate", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "restrictOnCreditLimit", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "isCostCenterEnabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "shouldAddVoucherSupplierNo", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "shouldAddInvoiceSupplierNo", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "shouldAddInventoryReferenceNo", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "disableDiscount", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "voucherClass", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * Returns the instance built at class load instead of building a new one on each call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Column keys depend on the schema passed in, so each schema gets its own
   * VoucherSettingsColumnInfo.
   */
  public static VoucherSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new VoucherSettingsColumnInfo(schemaInfo);
  }

  public static in_elveza_pojo_realm_VoucherSettingsRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    // The context must be filled before the constructor runs, because the proxy reads its realm,
    // row and column info from it during construction.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // acceptDefaultValue is false, so setter calls made during construction are ignored. The empty
    // list excludes no fields.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(VoucherSettings.class), false, Collections.<String> emptyList());
    in_elveza_pojo_realm_VoucherSettingsRealmProxy obj = new in_elveza_pojo_realm_VoucherSettingsRealmProxy();
    // Clearing here keeps the next proxy built on this thread from picking up this row by mistake.
    objectContext.clear();
    return obj;
  }

  public static VoucherSettings copyOrUpdate(Realm realm, VoucherSettingsColumnInfo columnInfo,
      VoucherSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A frozen object skips both checks below, so it always reaches the cache lookup or a fresh
    // copy.
    boolean realmIsFrozen = object instanceof RealmObjectProxy && RealmObject.isFrozen(object);
    // A live managed object from a realm on another thread cannot be read here, so it is rejected
    // before any value is touched.
    if (object instanceof RealmObjectProxy && !realmIsFrozen && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already managed by a realm at the same path is returned as is; nothing is written.
    if (object instanceof RealmObjectProxy && !realmIsFrozen && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies already made in this operation, so an object
    // reached twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (VoucherSettings) cachedRealmObject;
    } else {
      // Not cached yet, so a new row is created.
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Reads every value through newObject's getters and inserts a new row. With no primary key there
   * is nothing to match against, so each uncached call adds a row.
   */
  public static VoucherSettings copy(Realm realm, VoucherSettingsColumnInfo columnInfo,
      VoucherSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Repeats the cache check so that direct callers also get one row per source object.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (VoucherSettings) cachedRealmObject;
    } else {
      Table table = realm.getTable(VoucherSettings.class);
      // Collects all twelve values first; createNewObject then creates the row with them in one
      // step, and the import flags are passed through.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      // Add all non-"object reference" fields
      builder.addBoolean(columnInfo.isOptionalColKey, newObject.realmGet$isOptional());
      builder.addBoolean(columnInfo.voucherTypeColKey, newObject.realmGet$voucherType());
      builder.addBoolean(columnInfo.voucherNoColKey, newObject.realmGet$voucherNo());
      builder.addBoolean(columnInfo.blockDataEntryEmailsColKey, newObject.realmGet$blockDataEntryEmails());
      builder.addBoolean(columnInfo.disableRateColKey, newObject.realmGet$disableRate());
      builder.addBoolean(columnInfo.restrictOnCreditLimitColKey, newObject.realmGet$restrictOnCreditLimit());
      builder.addBoolean(columnInfo.isCostCenterEnabledColKey, newObject.realmGet$isCostCenterEnabled());
      builder.addBoolean(columnInfo.shouldAddVoucherSupplierNoColKey, newObject.realmGet$shouldAddVoucherSupplierNo());
      builder.addBoolean(columnInfo.shouldAddInvoiceSupplierNoColKey, newObject.realmGet$shouldAddInvoiceSupplierNo());
      builder.addBoolean(columnInfo.shouldAddInventoryReferenceNoColKey, newObject.realmGet$shouldAddInventoryReferenceNo());
      builder.addBoolean(columnInfo.disableDiscountColKey, newObject.realmGet$disableDiscount());
      builder.addBoolean(columnInfo.voucherClassColKey, newObject.realmGet$voucherClass());

      // Create the underlying object and cache it
      Row row = builder.createNewObject();
      // Wraps the new row in a proxy through the thread-local context, the same way as any managed
      // instance.
      in_elveza_pojo_realm_VoucherSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
      // Cached before returning, so later references to newObject in the same operation reuse this
      // proxy instead of inserting again.
      cache.put(newObject, realmObjectCopy);

      return realmObjectCopy;
    }
  }

  public static long insertOrUpdate(Realm realm, VoucherSettings object,
      Map<RealmModel, Long> cache) {
    // A non-frozen object already managed by a realm at the same path keeps its row, and its
    // existing key is returned. Frozen or unmanaged objects are written as new rows.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(VoucherSettings.class);
    // The native pointer lets the setters below write directly to the table without building a
    // proxy.
    long tableNativePtr = table.getNativePtr();
    VoucherSettingsColumnInfo columnInfo = (VoucherSettingsColumnInfo) realm.getSchema().getColumnInfo(VoucherSettings.class);
    // Creates an empty row and caches its key before the fields are set, so the cache already maps
    // the object when the values are written.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    // The trailing false marks these as ordinary values, not defaults; the twelve writes mirror
    // the fields copied in copy.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isOptionalColKey, objKey, object.realmGet$isOptional(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.voucherTypeColKey, objKey, object.realmGet$voucherType(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.voucherNoColKey, objKey, object.realmGet$voucherNo(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.blockDataEntryEmailsColKey, objKey, object.realmGet$blockDataEntryEmails(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.disableRateColKey, objKey, object.realmGet$disableRate(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictOnCreditLimitColKey, objKey, object.realmGet$restrictOnCreditLimit(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCostCenterEnabledColKey, objKey, object.realmGet$isCostCenterEnabled(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAddVoucherSupplierNoColKey, objKey, object.realmGet$shouldAddVoucherSupplierNo(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAddInvoiceSupplierNoColKey, objKey, object.realmGet$shouldAddInvoiceSupplierNo(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAddInventoryReferenceNoColKey, objKey, object.realmGet$shouldAddInventoryReferenceNo(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.disableDiscountColKey, objKey, object.realmGet$disableDiscount(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.voucherClassColKey, objKey, object.realmGet$voucherClass(), false);
    // Returns the new row's object key; callers of the batch form read keys from the cache
    // instead.
    return objKey;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // The table, pointer and column info are resolved once for the whole batch rather than once
    // per object.
    Table table = realm.getTable(VoucherSettings.class);
    long tableNativePtr = table.getNativePtr();
    VoucherSettingsColumnInfo columnInfo = (VoucherSettingsColumnInfo) realm.getSchema().getColumnInfo(VoucherSettings.class);
    VoucherSettings object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields a different model class.
      object = (VoucherSettings) objects.next();
      // An object already present as a cache key, for example the same instance listed twice,
      // writes no second row.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Records the existing key, so every object visited ends up mapped to its row even when
        // nothing is written.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      // Each remaining object gets a new row, and its key goes into the cache before its fields
      // are written.
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isOptionalColKey, objKey, object.realmGet$isOptional(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.voucherTypeColKey, objKey, object.realmGet$voucherType(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.voucherNoColKey, objKey, object.realmGet$voucherNo(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.blockDataEntryEmailsColKey, objKey, object.realmGet$blockDataEntryEmails(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.disableRateColKey, objKey, object.realmGet$disableRate(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictOnCreditLimitColKey, objKey, object.realmGet$restrictOnCreditLimit(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isCostCenterEnabledColKey, objKey, object.realmGet$isCostCenterEnabled(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAddVoucherSupplierNoColKey, objKey, object.realmGet$shouldAddVoucherSupplierNo(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAddInvoiceSupplierNoColKey, objKey, object.realmGet$shouldAddInvoiceSupplierNo(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAddInventoryReferenceNoColKey, objKey, object.realmGet$shouldAddInventoryReferenceNo(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.disableDiscountColKey, objKey, object.realmGet$disableDiscount(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.voucherClassColKey, objKey, object.realmGet$voucherClass(), false);
    }
  }

  public static VoucherSettings createDetachedCopy(VoucherSettings realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null past maxDepth or for null input. For example, with maxDepth 0 a call at
    // currentDepth 0 copies, while one at currentDepth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check the cache
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    VoucherSettings unmanagedObject;
    if (cachedObject == null) {
      // Create unmanaged copy
      unmanagedObject = new VoucherSettings();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (VoucherSettings) cachedObject.object;
      }
      unmanagedObject = (VoucherSettings) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Copy values
    Realm objContextRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
    // Values go through the plain object's setters. With only boolean fields there are no nested
    // objects, so depth matters only for this top-level object.
    unmanagedObject.realmSet$isOptional(realmObject.realmGet$isOptional());
    unmanagedObject.realmSet$voucherType(realmObject.realmGet$voucherType());
    unmanagedObject.realmSet$voucherNo(realmObject.realmGet$voucherNo());
    unmanagedObject.realmSet$blockDataEntryEmails(realmObject.realmGet$blockDataEntryEmails());
    unmanagedObject.realmSet$disableRate(realmObject.realmGet$disableRate());
    unmanagedObject.realmSet$restrictOnCreditLimit(realmObject.realmGet$restrictOnCreditLimit());
    unmanagedObject.realmSet$isCostCenterEnabled(realmObject.realmGet$isCostCenterEnabled());
    unmanagedObject.realmSet$shouldAddVoucherSupplierNo(realmObject.realmGet$shouldAddVoucherSupplierNo());
    unmanagedObject.realmSet$shouldAddInvoiceSupplierNo(realmObject.realmGet$shouldAddInvoiceSupplierNo());
    unmanagedObject.realmSet$shouldAddInventoryReferenceNo(realmObject.realmGet$shouldAddInventoryReferenceNo());
    unmanagedObject.realmSet$disableDiscount(realmObject.realmGet$disableDiscount());
    unmanagedObject.realmSet$voucherClass(realmObject.realmGet$voucherClass());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An invalid object returns fixed text instead of reading columns, which would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as VoucherSettings =
    // proxy[{isOptional:true},{voucherType:false},...,{voucherClass:false}], with no comma after
    // the last entry.
    StringBuilder stringBuilder = new StringBuilder("VoucherSettings = proxy[");
    stringBuilder.append("{isOptional:");
    stringBuilder.append(realmGet$isOptional());
    stringBuilder.append("},");
    stringBuilder.append("{voucherType:");
    stringBuilder.append(realmGet$voucherType());
    stringBuilder.append("},");
    stringBuilder.append("{voucherNo:");
    stringBuilder.append(realmGet$voucherNo());
    stringBuilder.append("},");
    stringBuilder.append("{blockDataEntryEmails:");
    stringBuilder.append(realmGet$blockDataEntryEmails());
    stringBuilder.append("},");
    stringBuilder.append("{disableRate:");
    stringBuilder.append(realmGet$disableRate());
    stringBuilder.append("},");
    stringBuilder.append("{restrictOnCreditLimit:");
    stringBuilder.append(realmGet$restrictOnCreditLimit());
    stringBuilder.append("},");
    stringBuilder.append("{isCostCenterEnabled:");
    stringBuilder.append(realmGet$isCostCenterEnabled());
    stringBuilder.append("},");
    stringBuilder.append("{shouldAddVoucherSupplierNo:");
    stringBuilder.append(realmGet$shouldAddVoucherSupplierNo());
    stringBuilder.append("},");
    stringBuilder.append("{shouldAddInvoiceSupplierNo:");
    stringBuilder.append(realmGet$shouldAddInvoiceSupplierNo());
    stringBuilder.append("},");
    stringBuilder.append("{shouldAddInventoryReferenceNo:");
    stringBuilder.append(realmGet$shouldAddInventoryReferenceNo());
    stringBuilder.append("},");
    stringBuilder.append("{disableDiscount:");
    stringBuilder.append(realmGet$disableDiscount());
    stringBuilder.append("},");
    stringBuilder.append("{voucherClass:");
    stringBuilder.append(realmGet$voucherClass());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash uses only the realm path, table name and object key. It ignores the version and
    // frozen state that equals also checks, so objects that compare equal still hash equally.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Standard 17/31 combination; a null path or table name contributes 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR-ing its halves. Key 5 gives 5, while key 4294967297
    // gives 4294967297 ^ 1 = 4294967296, which truncates to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only instances of this exact proxy class can be equal, so a plain VoucherSettings never
    // equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    in_elveza_pojo_realm_VoucherSettingsRealmProxy aVoucherSettings = (in_elveza_pojo_realm_VoucherSettingsRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aVoucherSettings.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    // Compares the paths in a null-safe way; different realm files mean different objects.
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // The same row seen from a frozen realm and from a live one, or at two different versions,
    // counts as two distinct objects.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aVoucherSettings.proxyState.getRow$realm().getTable().getName();
    // Null-safe table name comparison, in the same way as the path check.
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // Same path, frozen state, version and table, plus the same object key, means the same row.
    if (proxyState.getRow$realm().getObjectKey() != aVoucherSettings.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}

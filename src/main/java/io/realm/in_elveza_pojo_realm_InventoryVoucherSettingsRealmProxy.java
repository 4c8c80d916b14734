/*
 * Binds the InventoryVoucherSettings model, made up of three required boolean columns, to Realm
 * storage. On a managed instance, every read and write goes through proxyState, which holds the
 * owning realm and the backing row. InventoryVoucherSettingsColumnInfo supplies the column key for
 * each field. Instances are created through the thread-local BaseRealm.objectContext:
 * newProxyInstance fills it, realm$injectObjectContext reads it, and it is cleared once the object
 * exists. The static helpers copy objects into a realm (copyOrUpdate, copy, insertOrUpdate) or out
 * of one (createDetachedCopy), and each uses a cache supplied by the caller so that one source
 * object maps to one result.
 */
package io.realm;

import in.elveza.pojo.realm.InventoryVoucherSettings;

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

public class in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy extends InventoryVoucherSettings
    implements RealmObjectProxy {

  /**
   * Copies the realm, row, default-value flag and excluded fields from the thread's current object
   * context into a new ProxyState, together with the column info. It returns at once if proxyState
   * is already set, so a second call keeps the first binding. It must have run before the
   * constructor body, which dereferences proxyState.
   */
  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy.InventoryVoucherSettingsColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<InventoryVoucherSettings>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Built once when the class loads and returned by every call to getExpectedObjectSchemaInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  @SuppressWarnings("all")
  public static final class InventoryVoucherSettingsColumnInfo extends ColumnInfo {
    public long addBatchColKey;
    public long itemEntryWithoutTaxForInventoryVoucherColKey;
    public long allowZeroValueCreationColKey;

    /**
     * Looks up each field's column key in the InventoryVoucherSettings object schema, where every
     * field name is also its column name. The 3 passed to super matches the three columns added.
     */
    public InventoryVoucherSettingsColumnInfo(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InventoryVoucherSettings");
      this.addBatchColKey = addColumnDetails("addBatch", "addBatch", objectSchemaInfo);
      this.itemEntryWithoutTaxForInventoryVoucherColKey = addColumnDetails("itemEntryWithoutTaxForInventoryVoucher", "itemEntryWithoutTaxForInventoryVoucher", objectSchemaInfo);
      this.allowZeroValueCreationColKey = addColumnDetails("allowZeroValueCreation", "allowZeroValueCreation", objectSchemaInfo);
    }

    /**
     * Overwrites only the three keys in dst with those of src. Both arguments must be
     * InventoryVoucherSettingsColumnInfo, or the casts throw ClassCastException.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final InventoryVoucherSettingsColumnInfo src = (InventoryVoucherSettingsColumnInfo) rawSrc;
      final InventoryVoucherSettingsColumnInfo dst = (InventoryVoucherSettingsColumnInfo) rawDst;
      dst.addBatchColKey = src.addBatchColKey;
      dst.itemEntryWithoutTaxForInventoryVoucherColKey = src.itemEntryWithoutTaxForInventoryVoucherColKey;
      dst.allowZeroValueCreationColKey = src.allowZeroValueCreationColKey;
    }
  }

  /**
   * Both fields are assigned only in realm$injectObjectContext, and every accessor below
   * dereferences proxyState.
   */
  public InventoryVoucherSettingsColumnInfo columnInfo;
  public ProxyState<InventoryVoucherSettings> proxyState;

  public in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy() {
    // Ends the construction phase. After this call, the setters write straight to the row instead
    // of applying the default-value rule.
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$addBatch() {
    // checkIfValid fails if the owning realm can no longer be used, so a stale proxy errors here
    // instead of reading the row.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.addBatchColKey);
  }

  @Override
  public void realmSet$addBatch(boolean value) {
    // Writes made before construction finishes are kept only when acceptDefaultValue is set. In
    // that case they go through the table with the last argument true, which marks them as default
    // values. Otherwise they are dropped and the row keeps its value.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.addBatchColKey, row.getObjectKey(), value, true);
      return;
    }
    // Once construction has finished, the realm is validated and the value is written directly to
    // the backing row.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.addBatchColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$itemEntryWithoutTaxForInventoryVoucher() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.itemEntryWithoutTaxForInventoryVoucherColKey);
  }

  @Override
  public void realmSet$itemEntryWithoutTaxForInventoryVoucher(boolean value) {
    // Follows the same construction-time rule as realmSet$addBatch.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.itemEntryWithoutTaxForInventoryVoucherColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.itemEntryWithoutTaxForInventoryVoucherColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$allowZeroValueCreation() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowZeroValueCreationColKey);
  }

  @Override
  public void realmSet$allowZeroValueCreation(boolean value) {
    // Follows the same construction-time rule as realmSet$addBatch.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.allowZeroValueCreationColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.allowZeroValueCreationColKey, value);
  }

  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder arguments name the class InventoryVoucherSettings, mark it as not embedded, and
    // reserve room for three persisted properties and no computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InventoryVoucherSettings", false, 3, 0);
    // Each column: not a primary key, not indexed, required.
    builder.addPersistedProperty("", "addBatch", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "itemEntryWithoutTaxForInventoryVoucher", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "allowZeroValueCreation", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * Returns the expected {@link OsObjectSchemaInfo}
   *
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * A {@link ColumnInfo} that links to the expected table columns.
   *
   */
  public static InventoryVoucherSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new InventoryVoucherSettingsColumnInfo(schemaInfo);
  }

  /**
   * A proxy instance that can be used for reading data from its backing Row.
   *
   */
  public static in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    // The context carries the realm, row and column info into realm$injectObjectContext during the
    // constructor. Because acceptDefaultValue is false, setter calls made during construction
    // leave the row untouched. The context is cleared straight afterwards so that later objects
    // created on this thread do not inherit it.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(InventoryVoucherSettings.class), false,
        Collections.<String> emptyList());
    in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy obj = new in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Copies the object into the realm, or returns it unchanged if it is already managed by the same realm.
   *
   */
  @SuppressWarnings("cast")
  public static InventoryVoucherSettings copyOrUpdate(Realm realm,
      in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy.InventoryVoucherSettingsColumnInfo columnInfo,
      InventoryVoucherSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A managed, unfrozen object from another thread is rejected. One whose realm has the same
    // path as this realm is returned unchanged. Frozen objects, unmanaged objects and proxies with
    // no realm fall through to the cache check and then to copy.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already copied during this operation returns its earlier copy, so repeated
    // references end up pointing at one new row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (InventoryVoucherSettings) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static InventoryVoucherSettings copy(Realm realm,
      in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy.InventoryVoucherSettingsColumnInfo columnInfo,
      InventoryVoucherSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (InventoryVoucherSettings) cachedRealmObject;
    }

    // Collects the three boolean values into a builder for this realm's table; no row exists until
    // createNewObject is called.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(InventoryVoucherSettings.class), flags);
    builder.addBoolean(columnInfo.addBatchColKey, newObject.realmGet$addBatch());
    builder.addBoolean(columnInfo.itemEntryWithoutTaxForInventoryVoucherColKey, newObject.realmGet$itemEntryWithoutTaxForInventoryVoucher());
    builder.addBoolean(columnInfo.allowZeroValueCreationColKey, newObject.realmGet$allowZeroValueCreation());

    // createNewObject inserts the row, and the managed proxy wrapping it is what the caller
    // receives.
    in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * For a managed, unfrozen object already in this realm's file, returns its existing object key.
   * Otherwise it creates a new row, because the schema defines no primary key to look up. It then
   * writes the three booleans through the native table pointer with the default flag false.
   */
  public static long insertOrUpdate(Realm realm, InventoryVoucherSettings object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(InventoryVoucherSettings.class);
    long tableNativePtr = table.getNativePtr();
    InventoryVoucherSettingsColumnInfo columnInfo = (InventoryVoucherSettingsColumnInfo) realm.getSchema().getColumnInfo(InventoryVoucherSettings.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.addBatchColKey, objKey, object.realmGet$addBatch(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.itemEntryWithoutTaxForInventoryVoucherColKey, objKey, object.realmGet$itemEntryWithoutTaxForInventoryVoucher(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.allowZeroValueCreationColKey, objKey, object.realmGet$allowZeroValueCreation(), false);
    return objKey;
  }

  /**
   * Resolves the table, native pointer and column info once for the whole iterator. Objects
   * already in the cache are skipped, so an iterator yielding a, a, b with both unmanaged creates
   * two rows. Managed objects from this realm's file are cached under their existing key and
   * nothing is written for them.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(InventoryVoucherSettings.class);
    long tableNativePtr = table.getNativePtr();
    InventoryVoucherSettingsColumnInfo columnInfo = (InventoryVoucherSettingsColumnInfo) realm.getSchema().getColumnInfo(InventoryVoucherSettings.class);
    InventoryVoucherSettings object = null;
    while (objects.hasNext()) {
      object = (InventoryVoucherSettings) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.addBatchColKey, objKey, object.realmGet$addBatch(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.itemEntryWithoutTaxForInventoryVoucherColKey, objKey, object.realmGet$itemEntryWithoutTaxForInventoryVoucher(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.allowZeroValueCreationColKey, objKey, object.realmGet$allowZeroValueCreation(), false);
    }
  }

  /**
   * Creates an unmanaged copy of a managed object.
   *
   * @param realmObject the managed object to copy.
   * @param currentDepth the depth of this object in the object graph being copied.
   * @param maxDepth the maximum depth to traverse the object graph; returns {@code null} beyond it.
   * @param cache a {@link Map} used to map managed objects to copies already made. Defined by the caller.
   */
  public static InventoryVoucherSettings createDetachedCopy(InventoryVoucherSettings realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0, only a top-level call at depth 0 returns a copy; a deeper call, or a null
    // source, gives null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    InventoryVoucherSettings unmanagedObject;
    // On a first visit, the new unmanaged object is cached with currentDepth as its minimum depth
    // before any fields are copied.
    if (cachedObject == null) {
      unmanagedObject = new InventoryVoucherSettings();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (InventoryVoucherSettings) cachedObject.object;
      }
      unmanagedObject = (InventoryVoucherSettings) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Both objects are cast to the accessor interface so that each value is read from the managed
    // row and stored in the unmanaged object's field.
    in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxyInterface unmanagedCopy = (in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxyInterface) unmanagedObject;
    in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxyInterface realmSource = (in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$addBatch(realmSource.realmGet$addBatch());
    unmanagedCopy.realmSet$itemEntryWithoutTaxForInventoryVoucher(realmSource.realmGet$itemEntryWithoutTaxForInventoryVoucher());
    unmanagedCopy.realmSet$allowZeroValueCreation(realmSource.realmGet$allowZeroValueCreation());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An object that is no longer valid prints a fixed text and its row is not read. A valid one
    // prints, for example, InventoryVoucherSettings =
    // proxy[{addBatch:true},{itemEntryWithoutTaxForInventoryVoucher:false},{allowZeroValueCreation:false}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("InventoryVoucherSettings = proxy[");
    stringBuilder.append("{addBatch:");
    stringBuilder.append(realmGet$addBatch());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{itemEntryWithoutTaxForInventoryVoucher:");
    stringBuilder.append(realmGet$itemEntryWithoutTaxForInventoryVoucher());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{allowZeroValueCreation:");
    stringBuilder.append(realmGet$allowZeroValueCreation());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  @SuppressWarnings("all")
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the realm path, table name and object key, so proxies on the same row hash alike
   * whatever their field values. The long key is folded into an int by XOR-ing its high and low 32
   * bits.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (getClass() != o.getClass()) return false;

    in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy aInventoryVoucherSettings = (in_elveza_pojo_realm_InventoryVoucherSettingsRealmProxy)o;

    BaseRealm otherRealm = aInventoryVoucherSettings.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

    boolean isFrozen1 = thisRealm.isFrozen();
    boolean isFrozen2 = otherRealm.isFrozen();
    if (isFrozen1 != isFrozen2) {
      return false;
    }
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName1 = proxyState.getRow$realm().getTable().getName();
    String tableName2 = aInventoryVoucherSettings.proxyState.getRow$realm().getTable().getName();
    if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

    if (proxyState.getRow$realm().getObjectKey() != aInventoryVoucherSettings.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}

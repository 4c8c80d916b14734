/*
 * Binds the AdditionalLedger model to a Realm table. Each proxy instance reads and writes six
 * columns of one row through cached column keys. Static helpers copy plain objects into the Realm,
 * insert them one at a time or in bulk, or detach managed ones back into plain objects. A proxy
 * works only after realm$injectObjectContext has filled columnInfo and proxyState from the
 * thread-local object context, which newProxyInstance stages before constructing and clears after.
 * Column keys come from AdditionalLedgerColumnInfo, resolved by name against the schema that
 * createExpectedObjectSchemaInfo describes, so the names in both places must agree.
 */
package io.realm;

import in.elveza.pojo.realm.AdditionalLedger;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class in_elveza_pojo_realm_AdditionalLedgerRealmProxy extends AdditionalLedger
    implements RealmObjectProxy {

  /**
   * Holds the table column key for each of the six persisted fields, looked up by property name in
   * the schema; every getter and setter indexes the row with these keys rather than with names.
   */
  public static final class AdditionalLedgerColumnInfo extends ColumnInfo {
    public long nameColKey;
    public long methodTypeColKey;
    public long roundTypeColKey;
    public long roundLimitColKey;
    public long overrideDefaultColKey;
    public long removeZeroEntriesColKey;

    public AdditionalLedgerColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity 6 matches the six addColumnDetails calls below, so adding a field means
      // raising it and adding a call.
      super(6);
      // The property names passed below must match those registered in
      // createExpectedObjectSchemaInfo, or the lookup finds no column.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdditionalLedger");
      this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
      this.methodTypeColKey = addColumnDetails("methodType", "methodType", objectSchemaInfo);
      this.roundTypeColKey = addColumnDetails("roundType", "roundType", objectSchemaInfo);
      this.roundLimitColKey = addColumnDetails("roundLimit", "roundLimit", objectSchemaInfo);
      this.overrideDefaultColKey = addColumnDetails("overrideDefault", "overrideDefault", objectSchemaInfo);
      this.removeZeroEntriesColKey = addColumnDetails("removeZeroEntries", "removeZeroEntries", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final AdditionalLedgerColumnInfo src = (AdditionalLedgerColumnInfo) rawSrc;
      final AdditionalLedgerColumnInfo dst = (AdditionalLedgerColumnInfo) rawDst;
      dst.nameColKey = src.nameColKey;
      dst.methodTypeColKey = src.methodTypeColKey;
      dst.roundTypeColKey = src.roundTypeColKey;
      dst.roundLimitColKey = src.roundLimitColKey;
      dst.overrideDefaultColKey = src.overrideDefaultColKey;
      dst.removeZeroEntriesColKey = src.removeZeroEntriesColKey;
    }
  }

  /**
   * Built once when the class loads, and getExpectedObjectSchemaInfo hands out this same instance
   * on every call.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs, and every accessor below
   * dereferences them without a check.
   */
  public AdditionalLedgerColumnInfo columnInfo;
  public ProxyState<AdditionalLedger> proxyState;

  public in_elveza_pojo_realm_AdditionalLedgerRealmProxy() {
    // proxyState must already have been set by realm$injectObjectContext when this body runs, or
    // this line throws NullPointerException. It marks construction finished, which the setters
    // test through isUnderConstruction.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (AdditionalLedgerColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<AdditionalLedger>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$name() {
    // Checks the owning Realm before touching the row, so a read through a proxy whose Realm can
    // no longer be used fails here.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameColKey);
  }

  public void realmSet$name(String value) {
    // While under construction, the value is either dropped or written through the table with the
    // trailing flag true. Afterwards the Realm is checked and the row is written directly. A null
    // clears the column with setNull, which the schema allows because name is not required.
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) return;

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
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$methodType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.methodTypeColKey);
  }

  /**
   * Same construction and null handling as realmSet$name, applied to the methodType column.
   */
  public void realmSet$methodType(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) return;

      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.methodTypeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.methodTypeColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.methodTypeColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.methodTypeColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$roundType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.roundTypeColKey);
  }

  /**
   * Same construction and null handling as realmSet$name, applied to the roundType column.
   */
  public void realmSet$roundType(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) return;

      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.roundTypeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.roundTypeColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.roundTypeColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.roundTypeColKey, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$roundLimit() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.roundLimitColKey);
  }

  /**
   * Unlike the string setters this has no null branch, because a primitive double cannot be null;
   * the construction-time rule is the same.
   */
  public void realmSet$roundLimit(double value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) return;

      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.roundLimitColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.roundLimitColKey, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$overrideDefault() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.overrideDefaultColKey);
  }

  /**
   * Follows the same two paths as the other setters; a boolean needs no null branch.
   */
  public void realmSet$overrideDefault(boolean value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) return;

      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.overrideDefaultColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.overrideDefaultColKey, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$removeZeroEntries() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.removeZeroEntriesColKey);
  }

  /**
   * Same pattern as realmSet$overrideDefault, applied to the removeZeroEntries column.
   */
  public void realmSet$removeZeroEntries(boolean value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) return;

      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.removeZeroEntriesColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.removeZeroEntriesColKey, value);
  }

  /**
   * Describes the table the model expects: six persisted properties and no computed ones, none a
   * primary key or indexed. The three strings are NOT_REQUIRED and so nullable, while roundLimit
   * and the two booleans are REQUIRED, matching their primitive accessor types.
   */
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AdditionalLedger", false, 6, 0);
    builder.addPersistedProperty("", "name", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
    builder.addPersistedProperty("", "methodType", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
    builder.addPersistedProperty("", "roundType", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
    builder.addPersistedProperty("", "roundLimit", RealmFieldType.DOUBLE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "overrideDefault", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "removeZeroEntries", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Each call builds a new column info and resolves every key again against the given schema.
   */
  public static AdditionalLedgerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AdditionalLedgerColumnInfo(schemaInfo);
  }

  /**
   * Stages the Realm, row and column info in the thread-local context, with defaults refused and
   * no excluded fields, then constructs the proxy so injection can read them. The context is
   * cleared right after, so nothing stays staged for the next construction on this thread.
   */
  public static in_elveza_pojo_realm_AdditionalLedgerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AdditionalLedger.class), false, Collections.<String> emptyList());
    in_elveza_pojo_realm_AdditionalLedgerRealmProxy obj = new in_elveza_pojo_realm_AdditionalLedgerRealmProxy();
    objectContext.clear();
    return obj;
  }

  public static AdditionalLedger copyOrUpdate(Realm realm, AdditionalLedgerColumnInfo columnInfo, AdditionalLedger object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy from a Realm on another thread is rejected, and one already stored in a Realm
    // at the same path is returned unchanged. Frozen or unmanaged objects fall through and are
    // copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Within one operation the cache maps each source object to its managed copy, so an object
    // reached twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AdditionalLedger) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static AdditionalLedger copy(Realm realm, AdditionalLedgerColumnInfo columnInfo, AdditionalLedger newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // copy repeats the cache check because, being public, it can be called without going through
    // copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AdditionalLedger) cachedRealmObject;
    }

    Table table = realm.getTable(AdditionalLedger.class);
    // Values are staged in the builder and written only when createNewObject creates the row.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
    builder.addString(columnInfo.methodTypeColKey, newObject.realmGet$methodType());
    builder.addString(columnInfo.roundTypeColKey, newObject.realmGet$roundType());
    builder.addDouble(columnInfo.roundLimitColKey, newObject.realmGet$roundLimit());
    builder.addBoolean(columnInfo.overrideDefaultColKey, newObject.realmGet$overrideDefault());
    builder.addBoolean(columnInfo.removeZeroEntriesColKey, newObject.realmGet$removeZeroEntries());

    UncheckedRow row = builder.createNewObject();
    in_elveza_pojo_realm_AdditionalLedgerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Caching after the row exists lets a later reference to newObject in the same operation reuse
    // this copy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Inserts one object and returns its object key. A live proxy from a Realm at the same path is
   * not written again; its existing key is returned. Otherwise a new row is created and each
   * column is set with the native setters: strings go through setNull when null, and the
   * primitives are always written.
   */
  public static long insertOrUpdate(Realm realm, AdditionalLedger object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AdditionalLedger.class);
    long tableNativePtr = table.getNativePtr();
    AdditionalLedgerColumnInfo columnInfo = (AdditionalLedgerColumnInfo) realm.getSchema().getColumnInfo(AdditionalLedger.class);
    long rowIndex = OsObject.createRow(table);
    // The object is cached under its new key before any field is written, so the same object met
    // again in this operation maps to this row.
    cache.put(object, rowIndex);
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
    }
    String realmGet$methodType = object.realmGet$methodType();
    if (realmGet$methodType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.methodTypeColKey, rowIndex, realmGet$methodType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.methodTypeColKey, rowIndex, false);
    }
    String realmGet$roundType = object.realmGet$roundType();
    if (realmGet$roundType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.roundTypeColKey, rowIndex, realmGet$roundType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.roundTypeColKey, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.roundLimitColKey, rowIndex, object.realmGet$roundLimit(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.overrideDefaultColKey, rowIndex, object.realmGet$overrideDefault(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.removeZeroEntriesColKey, rowIndex, object.realmGet$removeZeroEntries(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate that looks up the table, native pointer and column info once for
   * the whole iterator. An object already in the cache is skipped, so duplicates in the input give
   * one row. A live proxy from a Realm at this path is recorded with its existing key and not
   * rewritten.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(AdditionalLedger.class);
    long tableNativePtr = table.getNativePtr();
    AdditionalLedgerColumnInfo columnInfo = (AdditionalLedgerColumnInfo) realm.getSchema().getColumnInfo(AdditionalLedger.class);
    AdditionalLedger object = null;
    while (objects.hasNext()) {
      // The cast assumes every element is an AdditionalLedger; any other RealmModel throws
      // ClassCastException here.
      object = (AdditionalLedger) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$methodType = object.realmGet$methodType();
        if (realmGet$methodType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.methodTypeColKey, rowIndex, realmGet$methodType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.methodTypeColKey, rowIndex, false);
        }
        String realmGet$roundType = object.realmGet$roundType();
        if (realmGet$roundType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.roundTypeColKey, rowIndex, realmGet$roundType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.roundTypeColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.roundLimitColKey, rowIndex, object.realmGet$roundLimit(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.overrideDefaultColKey, rowIndex, object.realmGet$overrideDefault(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.removeZeroEntriesColKey, rowIndex, object.realmGet$removeZeroEntries(), false);
      }
    }
  }

  /**
   * Returns an unmanaged AdditionalLedger holding the current field values, reusing one copy per
   * source object through the cache. The cache also records the smallest depth at which each
   * object was seen.
   */
  public static AdditionalLedger createDetachedCopy(AdditionalLedger realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: with maxDepth 2, a call at depth 3 returns null, and so does a null input at any
    // depth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AdditionalLedger unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AdditionalLedger();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: a copy cached with minDepth 2 and met again at depth 1 is refilled and gets
        // minDepth 1, while a visit at depth 2 or 3 returns it unchanged.
        return (AdditionalLedger) cachedObject.object;
      }
      unmanagedObject = (AdditionalLedger) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Every field is copied by value and none is a link, so depth matters only for the early
    // checks above.
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$methodType(realmObject.realmGet$methodType());
    unmanagedObject.realmSet$roundType(realmObject.realmGet$roundType());
    unmanagedObject.realmSet$roundLimit(realmObject.realmGet$roundLimit());
    unmanagedObject.realmSet$overrideDefault(realmObject.realmGet$overrideDefault());
    unmanagedObject.realmSet$removeZeroEntries(realmObject.realmGet$removeZeroEntries());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An object that RealmObject.isValid rejects yields the fixed text Invalid object, and no
    // column is read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as AdditionalLedger =
    // proxy[{name:A},{methodType:null},{roundType:B},{roundLimit:0.5},{overrideDefault:true},{removeZeroEntries:false}],
    // spelling null strings as null.
    StringBuilder stringBuilder = new StringBuilder("AdditionalLedger = proxy[");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{methodType:");
    stringBuilder.append(realmGet$methodType() != null ? realmGet$methodType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{roundType:");
    stringBuilder.append(realmGet$roundType() != null ? realmGet$roundType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{roundLimit:");
    stringBuilder.append(realmGet$roundLimit());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{overrideDefault:");
    stringBuilder.append(realmGet$overrideDefault());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{removeZeroEntries:");
    stringBuilder.append(realmGet$removeZeroEntries());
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
    // Reads proxyState without a null check, so the proxy must be attached.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    in_elveza_pojo_realm_AdditionalLedgerRealmProxy otherLedger = (in_elveza_pojo_realm_AdditionalLedgerRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = otherLedger.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Comparing version IDs keeps proxies from different snapshots of the same row apart.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = otherLedger.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow$realm().getObjectKey() != otherLedger.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}

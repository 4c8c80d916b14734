/*
 * Binds the GstRegDetail model to a table of four columns: three nullable strings and one required
 * integer. Column keys are resolved once per schema into GstRegDetailColumnInfo, and each proxy
 * reads or writes its row through those keys once realm$injectObjectContext has filled proxyState
 * from the per-thread object context. copy and copyOrUpdate build a managed row from an unmanaged
 * object through OsObjectBuilder, and insertOrUpdate writes rows with native table calls without
 * creating proxies. createDetachedCopy works the other way, copying row values into a plain
 * GstRegDetail, and equals and hashCode identify a proxy by database path, table and object key.
 */
package io.realm;

import in.elveza.pojo.realm.GstRegDetail;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class in_elveza_pojo_realm_GstRegDetailRealmProxy extends GstRegDetail
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the four persisted fields, looked up by name in the
     * GstRegDetail schema. Every accessor of a proxy uses these keys to reach its column.
     */
    public static final class GstRegDetailColumnInfo extends ColumnInfo {
        public long gstRegistrationTypeColKey;
        public long placeOfSupplyColKey;
        public long gstInColKey;
        public long applicableFromColKey;

        public GstRegDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // super(4) sizes the base class for exactly four columns. This count must match the
            // addColumnDetails calls below and the four persisted properties in
            // createExpectedObjectSchemaInfo.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GstRegDetail");
            this.gstRegistrationTypeColKey = addColumnDetails("gstRegistrationType", "gstRegistrationType", objectSchemaInfo);
            this.placeOfSupplyColKey = addColumnDetails("placeOfSupply", "placeOfSupply", objectSchemaInfo);
            this.gstInColKey = addColumnDetails("gstIn", "gstIn", objectSchemaInfo);
            this.applicableFromColKey = addColumnDetails("applicableFrom", "applicableFrom", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GstRegDetailColumnInfo src = (GstRegDetailColumnInfo) rawSrc;
            final GstRegDetailColumnInfo dst = (GstRegDetailColumnInfo) rawDst;
            dst.gstRegistrationTypeColKey = src.gstRegistrationTypeColKey;
            dst.placeOfSupplyColKey = src.placeOfSupplyColKey;
            dst.gstInColKey = src.gstInColKey;
            dst.applicableFromColKey = src.applicableFromColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all instances; it describes the table layout
     * that the schema is expected to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are null until realm$injectObjectContext runs. Every accessor
     * dereferences them, so a proxy is usable only after the context has been injected.
     */
    public GstRegDetailColumnInfo columnInfo;
    public ProxyState<GstRegDetail> proxyState;

    /**
     * Ends the construction phase. Until this call, setters take their isUnderConstruction branch
     * instead of writing through the live row.
     */
    public in_elveza_pojo_realm_GstRegDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GstRegDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GstRegDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$gstRegistrationType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gstRegistrationTypeColKey);
    }

    @Override
    public void realmSet$gstRegistrationType(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, values assigned during construction are dropped, and
            // the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gstRegistrationTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.gstRegistrationTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gstRegistrationTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.gstRegistrationTypeColKey, value);
    }

    @Override
    public String realmGet$placeOfSupply() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.placeOfSupplyColKey);
    }

    @Override
    public void realmSet$placeOfSupply(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.placeOfSupplyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.placeOfSupplyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.placeOfSupplyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.placeOfSupplyColKey, value);
    }

    @Override
    public String realmGet$gstIn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gstInColKey);
    }

    @Override
    public void realmSet$gstIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gstInColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.gstInColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gstInColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.gstInColKey, value);
    }

    @Override
    public long realmGet$applicableFrom() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.applicableFromColKey);
    }

    @Override
    public void realmSet$applicableFrom(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.applicableFromColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.applicableFromColKey, value);
    }

    /**
     * Describes the expected table: class name GstRegDetail, embedded flag false, four persisted
     * and zero computed property slots. The three string properties are not primary key, not
     * indexed and not required. applicableFrom is marked required, which matches its primitive
     * long type.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GstRegDetail", false, 4, 0);
        builder.addPersistedProperty("", "gstRegistrationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "placeOfSupply", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gstIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "applicableFrom", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column info by resolving the four keys against the given schema.
     */
    public static GstRegDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GstRegDetailColumnInfo(schemaInfo);
    }

    /**
     * Puts the realm, the row and this class's column info on the thread's object context and
     * constructs the proxy while that context is set. Default values are not accepted and no
     * fields are excluded.
     */
    public static in_elveza_pojo_realm_GstRegDetailRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(GstRegDetail.class), false, Collections.<String> emptyList());
        in_elveza_pojo_realm_GstRegDetailRealmProxy obj = new in_elveza_pojo_realm_GstRegDetailRealmProxy();
        // Clearing the context right after construction keeps this row from carrying over to the
        // next proxy built on the same thread.
        context.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is a live (not frozen) managed object in a Realm at the
     * same path. It throws IllegalArgumentException when the object belongs to a Realm on another
     * thread. Otherwise it returns the copy already made for this object in the same operation, or
     * makes a new one with copy.
     */
    public static GstRegDetail copyOrUpdate(Realm realm, GstRegDetailColumnInfo columnInfo,
            GstRegDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when its Realm has the same path.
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
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (GstRegDetail) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Unless newObject is already in the cache, adds a new row. The four values are read through
     * newObject's accessors, staged in an OsObjectBuilder with the import flags, and committed by
     * createNewObject. The result is a managed proxy over that row.
     */
    public static GstRegDetail copy(Realm realm, GstRegDetailColumnInfo columnInfo,
            GstRegDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GstRegDetail) cachedRealmObject;
        }

        Table table = realm.getTable(GstRegDetail.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.gstRegistrationTypeColKey, newObject.realmGet$gstRegistrationType());
        builder.addString(columnInfo.placeOfSupplyColKey, newObject.realmGet$placeOfSupply());
        builder.addString(columnInfo.gstInColKey, newObject.realmGet$gstIn());
        builder.addInteger(columnInfo.applicableFromColKey, newObject.realmGet$applicableFrom());

        UncheckedRow row = builder.createNewObject();
        in_elveza_pojo_realm_GstRegDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching by source object makes a later copy of the same object return this proxy instead
        // of adding a duplicate row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object and returns its object key without building a proxy. A live managed object
     * already in a Realm at this path returns its existing key. Anything else gets a new row,
     * filled with native setters that write nulls as explicit nulls and pass false as the default
     * flag.
     */
    public static long insertOrUpdate(Realm realm, GstRegDetail object,
            Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GstRegDetail.class);
        // The native pointer is fetched once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        GstRegDetailColumnInfo columnInfo = (GstRegDetailColumnInfo) realm.getSchema().getColumnInfo(GstRegDetail.class);
        long objKey = OsObject.createRow(table);
        // Recording the new key against the source object lets the caller map that object to its
        // row.
        cache.put(object, objKey);
        String realmGet$gstRegistrationType = object.realmGet$gstRegistrationType();
        if (realmGet$gstRegistrationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gstRegistrationTypeColKey, objKey, realmGet$gstRegistrationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gstRegistrationTypeColKey, objKey, false);
        }
        String realmGet$placeOfSupply = object.realmGet$placeOfSupply();
        if (realmGet$placeOfSupply != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfSupplyColKey, objKey, realmGet$placeOfSupply, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeOfSupplyColKey, objKey, false);
        }
        String realmGet$gstIn = object.realmGet$gstIn();
        if (realmGet$gstIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gstInColKey, objKey, realmGet$gstIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gstInColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.applicableFromColKey, objKey, object.realmGet$applicableFrom(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It looks up the table pointer and column info once, then fills
     * rows for each object in the iterator the same way as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GstRegDetail.class);
        long tableNativePtr = table.getNativePtr();
        GstRegDetailColumnInfo columnInfo = (GstRegDetailColumnInfo) realm.getSchema().getColumnInfo(GstRegDetail.class);
        while (objects.hasNext()) {
            // Every element must be a GstRegDetail; any other RealmModel fails this cast with
            // ClassCastException.
            GstRegDetail object = (GstRegDetail) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator still produces only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$gstRegistrationType = object.realmGet$gstRegistrationType();
                if (realmGet$gstRegistrationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gstRegistrationTypeColKey, objKey, realmGet$gstRegistrationType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gstRegistrationTypeColKey, objKey, false);
                }
                String realmGet$placeOfSupply = object.realmGet$placeOfSupply();
                if (realmGet$placeOfSupply != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeOfSupplyColKey, objKey, realmGet$placeOfSupply, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.placeOfSupplyColKey, objKey, false);
                }
                String realmGet$gstIn = object.realmGet$gstIn();
                if (realmGet$gstIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gstInColKey, objKey, realmGet$gstIn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gstInColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.applicableFromColKey, objKey, object.realmGet$applicableFrom(), false);
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each
     * managed object to its unmanaged copy and to the shallowest depth at which it was reached. A
     * copy made at the same or a shallower depth is returned as is. Reaching an object at a
     * shallower depth refills the same copy and lowers minDepth. Example: an object cached at
     * depth 2 and reached again at depth 1 fails the test 1 >= 2, so its fields are copied again
     * and minDepth becomes 1.
     */
    public static GstRegDetail createDetachedCopy(GstRegDetail realmObject, int currentDepth,
            int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GstRegDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GstRegDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (GstRegDetail) cachedObject.object;
            }
            unmanagedObject = (GstRegDetail) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All four fields are plain values, so they are copied at this depth with no recursion
        // into other objects.
        unmanagedObject.realmSet$gstRegistrationType(realmObject.realmGet$gstRegistrationType());
        unmanagedObject.realmSet$placeOfSupply(realmObject.realmGet$placeOfSupply());
        unmanagedObject.realmSet$gstIn(realmObject.realmGet$gstIn());
        unmanagedObject.realmSet$applicableFrom(realmObject.realmGet$applicableFrom());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GstRegDetail = proxy[");
        stringBuilder.append("{gstRegistrationType:");
        stringBuilder.append(realmGet$gstRegistrationType() != null ? realmGet$gstRegistrationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeOfSupply:");
        stringBuilder.append(realmGet$placeOfSupply() != null ? realmGet$placeOfSupply() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gstIn:");
        stringBuilder.append(realmGet$gstIn() != null ? realmGet$gstIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicableFrom:");
        stringBuilder.append(realmGet$applicableFrom());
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        in_elveza_pojo_realm_GstRegDetailRealmProxy aGstRegDetail = (in_elveza_pojo_realm_GstRegDetailRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aGstRegDetail.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGstRegDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aGstRegDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

/*
 * Maps RateDetailEntry objects onto rows of a Realm table that has two nullable string columns and
 * one required double column. Schema setup comes first: createExpectedObjectSchemaInfo describes
 * the table, and RateDetailEntryColumnInfo resolves the column keys that every accessor reads. A
 * proxy gets its realm, row and column keys from the thread-local object context, which
 * newProxyInstance fills and realm$injectObjectContext reads. Each realmGet$/realmSet$ accessor
 * then reads or writes that row directly. The static copy, copyOrUpdate, insertOrUpdate and
 * createDetachedCopy helpers move field values between plain objects and rows, using caches keyed
 * by the source object so that an object met twice maps to one row or one copy.
 */
package io.realm;

import in.elveza.pojo.data_entry.RateDetailEntry;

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
public class in_elveza_pojo_data_entry_RateDetailEntryRealmProxy extends in.elveza.pojo.data_entry.RateDetailEntry
    implements RealmObjectProxy, in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface {

    /**
     * Holds the column keys for the three persisted fields. They are resolved by name from the
     * schema, so accessors can address columns by key instead of looking names up on every call.
     */
    public static final class RateDetailEntryColumnInfo extends ColumnInfo {
        public long gstRateDutyHeadColKey;
        public long gstRateValuationTypeColKey;
        public long gstRateColKey;

        public RateDetailEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RateDetailEntry");
            this.gstRateDutyHeadColKey = addColumnDetails("gstRateDutyHead", "gstRateDutyHead", objectSchemaInfo);
            this.gstRateValuationTypeColKey = addColumnDetails("gstRateValuationType", "gstRateValuationType", objectSchemaInfo);
            this.gstRateColKey = addColumnDetails("gstRate", "gstRate", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to clone an existing set of keys; mutable is passed on to
         * ColumnInfo unchanged.
         */
        RateDetailEntryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RateDetailEntryColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RateDetailEntryColumnInfo src = (RateDetailEntryColumnInfo) rawSrc;
            final RateDetailEntryColumnInfo dst = (RateDetailEntryColumnInfo) rawDst;
            dst.gstRateDutyHeadColKey = src.gstRateDutyHeadColKey;
            dst.gstRateValuationTypeColKey = src.gstRateValuationTypeColKey;
            dst.gstRateColKey = src.gstRateColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy is usable only once it is bound to a row.
     */
    public RateDetailEntryColumnInfo columnInfo;
    public ProxyState<in.elveza.pojo.data_entry.RateDetailEntry> proxyState;

    public in_elveza_pojo_data_entry_RateDetailEntryRealmProxy() {
        // Requires proxyState to be set already by realm$injectObjectContext; if it is still null,
        // this line throws NullPointerException. Marking construction finished closes the window
        // in which setters only write default values.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a repeated call cannot swap in a different row or different
        // column keys.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags that newProxyInstance placed in the
        // thread-local context just before the proxy was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RateDetailEntryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<in.elveza.pojo.data_entry.RateDetailEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$gstRateDutyHead() {
        // The realm is checked before the row is read, so a proxy whose realm is no longer usable
        // fails here instead of reading stale data.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gstRateDutyHeadColKey);
    }

    @Override
    public void realmSet$gstRateDutyHead(String value) {
        // Assignments made while the proxy is still under construction reach the row only when
        // default values are accepted. newProxyInstance passes false, so for proxies it creates
        // these writes are dropped and the row keeps the values it already stores.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value instead of an ordinary
                // set.
                row.getTable().setNull(columnInfo.gstRateDutyHeadColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.gstRateDutyHeadColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The schema declares this column nullable, so a null value is stored as null instead of
        // being rejected.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gstRateDutyHeadColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.gstRateDutyHeadColKey, value);
        }
    }

    @Override
    public String realmGet$gstRateValuationType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gstRateValuationTypeColKey);
    }

    @Override
    public void realmSet$gstRateValuationType(String value) {
        // Follows the same construction-time rule as realmSet$gstRateDutyHead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gstRateValuationTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.gstRateValuationTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gstRateValuationTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.gstRateValuationTypeColKey, value);
        }
    }

    @Override
    public double realmGet$gstRate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.gstRateColKey);
    }

    @Override
    public void realmSet$gstRate(double value) {
        // No null branch is needed because a double cannot be null, and the schema declares this
        // column required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.gstRateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.gstRateColKey, value);
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for three persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RateDetailEntry", false, 3, 0);
        // The three flags are primary key, indexed and required, in that order, so both string
        // columns are optional and unindexed.
        builder.addPersistedProperty("", "gstRateDutyHead", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gstRateValuationType", RealmFieldType.STRING, false, false, false);
        // gstRate is the only required column, which fits its primitive double type.
        builder.addPersistedProperty("", "gstRate", RealmFieldType.DOUBLE, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RateDetailEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RateDetailEntryColumnInfo(schemaInfo);
    }

    /**
     * Fills the thread-local context, constructs the proxy so that realm$injectObjectContext picks
     * the context up, then clears it so a later construction on this thread cannot bind to this
     * row. It passes acceptDefaultValue false and an empty list of excluded fields.
     */
    public static in_elveza_pojo_data_entry_RateDetailEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RateDetailEntry.class), false, Collections.<String>emptyList());
        in_elveza_pojo_data_entry_RateDetailEntryRealmProxy obj = new in_elveza_pojo_data_entry_RateDetailEntryRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static RateDetailEntry copyOrUpdate(Realm realm, RateDetailEntryColumnInfo columnInfo, RateDetailEntry object,
                                               boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to a realm is either returned unchanged or rejected.
        // Frozen objects, unbound proxies and plain objects skip this block and fall through to a
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so even an object from the same
                // file throws IllegalArgumentException when its realm lives on another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this call tree returns its earlier copy instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RateDetailEntry) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the three field values into a new row through OsObjectBuilder and wraps that row in a
     * proxy from newProxyInstance. This type has no object-reference fields, so there is no
     * recursion, and the cache only stops the same source from being copied twice.
     */
    public static RateDetailEntry copy(Realm realm, RateDetailEntryColumnInfo columnInfo,
                                       RateDetailEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                       Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RateDetailEntry) cachedRealmObject;
        }

        Table table = realm.getTable(RateDetailEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.gstRateDutyHeadColKey, newObject.realmGet$gstRateDutyHead());
        builder.addString(columnInfo.gstRateValuationTypeColKey, newObject.realmGet$gstRateValuationType());
        builder.addDouble(columnInfo.gstRateColKey, newObject.realmGet$gstRate());

        // Create the underlying object and cache it
        in_elveza_pojo_data_entry_RateDetailEntryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is added only after the row exists, mapping the source to the proxy that
        // callers get back.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object to a new row and returns the row's object key without creating a proxy. A live
     * proxy from a realm with the same path is not copied; its existing key is returned instead.
     */
    public static long insertOrUpdate(Realm realm, RateDetailEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(RateDetailEntry.class);
        long tableNativePtr = table.getNativePtr();
        RateDetailEntryColumnInfo columnInfo = (RateDetailEntryColumnInfo) realm.getSchema().getColumnInfo(RateDetailEntry.class);
        long objKey = OsObject.createRow(table);
        // The source is mapped to its new key before any field is written.
        cache.put(object, objKey);
        String realmGet$gstRateDutyHead = ((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) object).realmGet$gstRateDutyHead();
        if (realmGet$gstRateDutyHead != null) {
            // These static calls write straight into the table through its native pointer. The
            // final false stores each value as an ordinary value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.gstRateDutyHeadColKey, objKey, realmGet$gstRateDutyHead, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gstRateDutyHeadColKey, objKey, false);
        }
        String realmGet$gstRateValuationType = ((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) object).realmGet$gstRateValuationType();
        if (realmGet$gstRateValuationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gstRateValuationTypeColKey, objKey, realmGet$gstRateValuationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gstRateValuationTypeColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.gstRateColKey, objKey, ((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) object).realmGet$gstRate(), false);
        return objKey;
    }

    /**
     * Applies the same per-object logic as the single-object overload, but looks up the table
     * pointer and column info once for the whole batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RateDetailEntry.class);
        long tableNativePtr = table.getNativePtr();
        RateDetailEntryColumnInfo columnInfo = (RateDetailEntryColumnInfo) realm.getSchema().getColumnInfo(RateDetailEntry.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache are skipped, so a source that appears twice in the
            // iterator gets only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same path is recorded under its existing key,
                        // so later lookups in the cache still find it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$gstRateDutyHead = ((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) object).realmGet$gstRateDutyHead();
            if (realmGet$gstRateDutyHead != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gstRateDutyHeadColKey, objKey, realmGet$gstRateDutyHead, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gstRateDutyHeadColKey, objKey, false);
            }
            String realmGet$gstRateValuationType = ((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) object).realmGet$gstRateValuationType();
            if (realmGet$gstRateValuationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gstRateValuationTypeColKey, objKey, realmGet$gstRateValuationType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gstRateValuationTypeColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.gstRateColKey, objKey, ((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) object).realmGet$gstRate(), false);
        }
    }

    /**
     * Builds a plain RateDetailEntry that holds the values of realmObject, which must be a managed
     * proxy because it is cast to RealmObjectProxy. It returns null for null input or when
     * currentDepth exceeds maxDepth; for example, currentDepth 2 with maxDepth 1 gives null.
     */
    public static RateDetailEntry createDetachedCopy(RateDetailEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RateDetailEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RateDetailEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RateDetailEntry) cachedObject.object;
            }
            unmanagedObject = (RateDetailEntry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface unmanagedCopy = (in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) unmanagedObject;
        RealmObjectProxy realmSource = (RealmObjectProxy) realmObject;
        Realm realm = (Realm) realmSource.realmGet$proxyState().getRealm$realm();
        // Deep copy of gstRateDutyHead
        unmanagedCopy.realmSet$gstRateDutyHead(((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) realmSource).realmGet$gstRateDutyHead());
        // Deep copy of gstRateValuationType
        unmanagedCopy.realmSet$gstRateValuationType(((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) realmSource).realmGet$gstRateValuationType());
        // Deep copy of gstRate
        unmanagedCopy.realmSet$gstRate(((in_elveza_pojo_data_entry_RateDetailEntryRealmProxyInterface) realmSource).realmGet$gstRate());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Calling the getters on an invalid object would fail, so such an object is reported with
        // fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a null duty head and a rate of 18 produce RateDetailEntry =
        // proxy[{gstRateDutyHead:null},{gstRateValuationType:...},{gstRate:18.0}].
        StringBuilder stringBuilder = new StringBuilder("RateDetailEntry = proxy[");
        stringBuilder.append("{gstRateDutyHead:");
        stringBuilder.append(realmGet$gstRateDutyHead() != null ? realmGet$gstRateDutyHead() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gstRateValuationType:");
        stringBuilder.append(realmGet$gstRateValuationType() != null ? realmGet$gstRateValuationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gstRate:");
        stringBuilder.append(realmGet$gstRate());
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
        // Combines the realm path, the table name and the object key, which equals also compares,
        // so equal proxies hash alike. The 64-bit key is folded by XOR-ing its high and low
        // halves; for example, key 5 contributes 5.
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
        // Two proxies are equal only when they share realm path, frozen state, realm version,
        // table name and object key. Field values are never compared, so two rows holding the same
        // data are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_data_entry_RateDetailEntryRealmProxy aRateDetailEntry = (in_elveza_pojo_data_entry_RateDetailEntryRealmProxy)o;

        BaseRealm otherRealm = ((RealmObjectProxy)this).realmGet$proxyState().getRealm$realm();
        BaseRealm thisRealm = ((RealmObjectProxy)aRateDetailEntry).realmGet$proxyState().getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen at two different realm versions counts as two unequal objects.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRateDetailEntry.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRateDetailEntry.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

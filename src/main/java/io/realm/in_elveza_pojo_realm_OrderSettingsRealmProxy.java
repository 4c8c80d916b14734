/*
 * Binds the OrderSettings model, three required boolean flags, to rows of the OrderSettings table
 * in a Realm file. OrderSettingsColumnInfo resolves the column keys by name. newProxyInstance
 * fills the thread-local object context that realm$injectObjectContext reads during construction,
 * after which the realmGet$/realmSet$ overrides read and write that row directly. copyOrUpdate and
 * copy build managed proxies, while insertOrUpdate writes through native table calls and returns
 * only row keys. createDetachedCopy copies a managed row back into a plain OrderSettings, and
 * equals and hashCode identify an object by realm path, table name and object key.
 */
package io.realm;

import in.elveza.pojo.realm.OrderSettings;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

public class in_elveza_pojo_realm_OrderSettingsRealmProxy extends OrderSettings
        implements RealmObjectProxy {

    /**
     * Holds the keys of the three OrderSettings columns, looked up by column name in the schema;
     * super(3) gives the base class room for exactly three entries, so it must change if a field
     * is added.
     */
    public static final class OrderSettingsColumnInfo extends ColumnInfo {
        public long orderNoColKey;
        public long itemEntryWithoutTaxForOrderColKey;
        public long allowZeroValueCreationColKey;

        public OrderSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderSettings");
            this.orderNoColKey = addColumnDetails("orderNo", "orderNo", objectSchemaInfo);
            this.itemEntryWithoutTaxForOrderColKey = addColumnDetails("itemEntryWithoutTaxForOrder", "itemEntryWithoutTaxForOrder", objectSchemaInfo);
            this.allowZeroValueCreationColKey = addColumnDetails("allowZeroValueCreation", "allowZeroValueCreation", objectSchemaInfo);
        }

        /**
         * Overwrites dst's keys with src's; both must be OrderSettingsColumnInfo instances or the
         * casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final OrderSettingsColumnInfo srcInfo = (OrderSettingsColumnInfo) src;
            final OrderSettingsColumnInfo dstInfo = (OrderSettingsColumnInfo) dst;
            dstInfo.orderNoColKey = srcInfo.orderNoColKey;
            dstInfo.itemEntryWithoutTaxForOrderColKey = srcInfo.itemEntryWithoutTaxForOrderColKey;
            dstInfo.allowZeroValueCreationColKey = srcInfo.allowZeroValueCreationColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * rather than rebuilding it.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set by realm$injectObjectContext, and every getter and setter dereferences
     * them, so they must be non-null before any field access.
     */
    public OrderSettingsColumnInfo columnInfo;
    public ProxyState<OrderSettings> proxyState;

    public in_elveza_pojo_realm_OrderSettingsRealmProxy() {
        // proxyState must already be non-null here, meaning realm$injectObjectContext has run
        // first; once construction is marked finished, setters write to the row instead of taking
        // the construction-time path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already injected, so a second call keeps the original row. The
        // context is per thread and filled by newProxyInstance, so the right row is picked up only
        // between its set and clear calls on that thread.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$orderNo() {
        // checkIfValid throws when the realm can no longer be used, for example after it is
        // closed, so the read never reaches an unusable row.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.orderNoColKey);
    }

    @Override
    public void realmSet$orderNo(boolean value) {
        // While the proxy is being built, writes are dropped unless the context accepts default
        // values; newProxyInstance passes false, so any assignment made during construction leaves
        // the stored row untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table by object key; the trailing true marks the value as a
            // default.
            row.getTable().setBoolean(columnInfo.orderNoColKey, row.getObjectKey(), value, true);
        } else {
            // After construction, validity is checked before each write so writes on an unusable
            // realm fail before reaching the row.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.orderNoColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$itemEntryWithoutTaxForOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.itemEntryWithoutTaxForOrderColKey);
    }

    @Override
    public void realmSet$itemEntryWithoutTaxForOrder(boolean value) {
        // Same construction-time rule as realmSet$orderNo: dropped unless default values are
        // accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.itemEntryWithoutTaxForOrderColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.itemEntryWithoutTaxForOrderColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$allowZeroValueCreation() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowZeroValueCreationColKey);
    }

    @Override
    public void realmSet$allowZeroValueCreation(boolean value) {
        // Same construction-time rule as the other two setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowZeroValueCreationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.allowZeroValueCreationColKey, value);
        }
    }

    /**
     * The builder is sized for 3 persisted and 0 computed properties of a non-embedded class named
     * OrderSettings. Each property is a boolean that is not a primary key, not indexed and
     * required, matching the primitive boolean getters. With no primary key, no existing row is
     * ever matched for update.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OrderSettings", false, 3, 0);
        builder.addPersistedProperty("", "orderNo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "itemEntryWithoutTaxForOrder", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "allowZeroValueCreation", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OrderSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderSettingsColumnInfo(schemaInfo);
    }

    /**
     * Sets the thread-local context with acceptDefaultValue false and no excluded fields,
     * constructs the proxy so realm$injectObjectContext can read it, then clears the context so a
     * later construction on this thread cannot pick up this row.
     */
    public static in_elveza_pojo_realm_OrderSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        final List<String> excludeFields = Collections.<String>emptyList();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrderSettings.class), false, excludeFields);

        in_elveza_pojo_realm_OrderSettingsRealmProxy obj = new in_elveza_pojo_realm_OrderSettingsRealmProxy();

        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is an unfrozen proxy already managed by a realm at the
     * same path. It throws IllegalArgumentException when that realm runs on another thread, and
     * reuses a copy already recorded in this call's cache. Otherwise it creates a new row through
     * copy. Because OrderSettings has no primary key, the update flag never causes an existing row
     * to be updated.
     */
    public static OrderSettings copyOrUpdate(Realm realm, OrderSettingsColumnInfo columnInfo,
                                             OrderSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from the same file is copied
        // into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderSettings) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static OrderSettings copy(Realm realm, OrderSettingsColumnInfo columnInfo,
                                     OrderSettings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly. The cache maps each source object to
        // its managed copy, so one source yields one row within a single operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderSettings) cachedRealmObject;
        }

        Table table = realm.getTable(OrderSettings.class);
        // The builder collects the three values, and createNewObject inserts them as one new row,
        // which newProxyInstance then wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addBoolean(columnInfo.orderNoColKey, newObject.realmGet$orderNo());
        builder.addBoolean(columnInfo.itemEntryWithoutTaxForOrderColKey, newObject.realmGet$itemEntryWithoutTaxForOrder());
        builder.addBoolean(columnInfo.allowZeroValueCreationColKey, newObject.realmGet$allowZeroValueCreation());

        in_elveza_pojo_realm_OrderSettingsRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Unlike copy, this writes straight to the table with native setters and returns only the
     * row's object key, without building a proxy. An unfrozen object already managed at the same
     * path returns its existing key and writes nothing.
     */
    public static long insertOrUpdate(Realm realm, OrderSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderSettings.class);
        long tableNativePtr = table.getNativePtr();
        OrderSettingsColumnInfo columnInfo = (OrderSettingsColumnInfo) realm.getSchema().getColumnInfo(OrderSettings.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are set, and the false arguments mark these as
        // ordinary, non-default writes.
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.orderNoColKey, objKey, object.realmGet$orderNo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.itemEntryWithoutTaxForOrderColKey, objKey, object.realmGet$itemEntryWithoutTaxForOrder(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowZeroValueCreationColKey, objKey, object.realmGet$allowZeroValueCreation(), false);
        return objKey;
    }

    /**
     * Batch form that resolves the table, native pointer and column info once for all objects.
     * Objects already in the cache are skipped, so a duplicate in the iterator produces only one
     * row. Managed objects at the same path are recorded under their existing key. Every element
     * must be an OrderSettings or the cast throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderSettings.class);
        long tableNativePtr = table.getNativePtr();
        OrderSettingsColumnInfo columnInfo = (OrderSettingsColumnInfo) realm.getSchema().getColumnInfo(OrderSettings.class);
        OrderSettings object = null;
        while (objects.hasNext()) {
            object = (OrderSettings) objects.next();
            if (cache.containsKey(object)) {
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
            Table.nativeSetBoolean(tableNativePtr, columnInfo.orderNoColKey, objKey, object.realmGet$orderNo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.itemEntryWithoutTaxForOrderColKey, objKey, object.realmGet$itemEntryWithoutTaxForOrder(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowZeroValueCreationColKey, objKey, object.realmGet$allowZeroValueCreation(), false);
        }
    }

    /**
     * Returns null beyond maxDepth or for a null input. The cache records the shallowest depth at
     * which each source was reached. For example, an entry made at depth 2 and met again at depth
     * 1 has its minDepth lowered to 1 and its fields rewritten, while a meeting at depth 2 or
     * deeper returns the cached copy unchanged. realmObject must be a proxy, because it is cast to
     * RealmObjectProxy below.
     */
    public static OrderSettings createDetachedCopy(OrderSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderSettings) cachedObject.object;
            }
            unmanagedObject = (OrderSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Only the three booleans are copied, so there is no recursion into linked objects and
        // maxDepth only matters for the check above.
        unmanagedObject.realmSet$orderNo(realmObject.realmGet$orderNo());
        unmanagedObject.realmSet$itemEntryWithoutTaxForOrder(realmObject.realmGet$itemEntryWithoutTaxForOrder());
        unmanagedObject.realmSet$allowZeroValueCreation(realmObject.realmGet$allowZeroValueCreation());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, renders as Invalid object without
        // touching the row. Otherwise the output looks like OrderSettings =
        // proxy[{orderNo:true},{itemEntryWithoutTaxForOrder:false},{allowZeroValueCreation:true}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderSettings = proxy[");
        stringBuilder.append("{orderNo:");
        stringBuilder.append(realmGet$orderNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemEntryWithoutTaxForOrder:");
        stringBuilder.append(realmGet$itemEntryWithoutTaxForOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowZeroValueCreation:");
        stringBuilder.append(realmGet$allowZeroValueCreation());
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
        // Combines realm path, table name and object key with the 17/31 scheme, folding the 64-bit
        // key to 32 bits by xoring its halves. Frozen state and version, which equals also
        // compares, are left out, so equal objects still share a hash. Unlike toString, there is
        // no validity check first.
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
        // Only the exact proxy class can be equal, so a plain OrderSettings never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_realm_OrderSettingsRealmProxy aOrderSettings = (in_elveza_pojo_realm_OrderSettingsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOrderSettings.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Rows must come from the same file, the same frozen state and the same version, so a
        // frozen snapshot of a row does not equal the live row even with the same object key.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aOrderSettings.proxyState.getRow$realm().getTable().getName();
        // Table name is compared before the key because object keys identify rows only within one
        // table.
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;
        if (proxyState.getRow$realm().getObjectKey() != aOrderSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

/*
 * Binds the StringItem model, whose one field is the string val, to a native Realm row. The static
 * schema and column-info helpers describe a single val column. newProxyInstance fills the thread's
 * object context, which realm$injectObjectContext then reads to set up the realm, row and column
 * info for the new proxy. copyOrUpdate and copy build managed copies through an OsObjectBuilder,
 * the insertOrUpdate methods write rows with direct native table calls, and createDetachedCopy
 * reads a managed object back into a plain StringItem.
 */
package io.realm;

import in.elveza.pojo.realm.StringItem;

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

/**
 * Realm proxy for {@link StringItem}; reads and writes the "val" field through the native row.
 */
public class in_elveza_pojo_realm_StringItemRealmProxy extends StringItem
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; it describes a table named StringItem with one string
     * property.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and the accessors
     * dereference both, so they depend on that call having happened first.
     */
    public StringItemColumnInfo columnInfo;
    public ProxyState<StringItem> proxyState;

    public in_elveza_pojo_realm_StringItemRealmProxy() {
        // Ends construction, so from here on realmSet$val takes the live-row path instead of the
        // default-value path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the context is read only once per proxy.
        if (this.proxyState != null) {
            return;
        }

        // newProxyInstance fills this thread-local context just before constructing the proxy and
        // clears it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StringItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StringItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$val() {
        // The owning Realm is validated before the native row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valColKey);
    }

    @Override
    public void realmSet$val(String value) {
        // During construction a write is applied only when the context accepts default values, and
        // it goes through the table with the trailing true flag; newProxyInstance passes false, so
        // such writes are dropped on that path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.valColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the column with setNull instead of storing a string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valColKey, value);
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Names the class StringItem, marks it as not embedded, and reserves room for one
        // persisted and zero computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StringItem", false, 1, 0);
        // The three false flags leave val without a primary key, an index or a required
        // constraint, which is why null can be stored.
        builder.addPersistedProperty("", "val", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static StringItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StringItemColumnInfo(schemaInfo);
    }

    /**
     * Holds the native column key for val, looked up by name in the StringItem object schema; copy
     * moves that key from one instance to another.
     */
    public static final class StringItemColumnInfo extends ColumnInfo {
        public long valColKey;

        public StringItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StringItem");
            this.valColKey = addColumnDetails("val", "val", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StringItemColumnInfo src = (StringItemColumnInfo) rawSrc;
            final StringItemColumnInfo dst = (StringItemColumnInfo) rawDst;
            dst.valColKey = src.valColKey;
        }
    }

    @SuppressWarnings("all")
    public static in_elveza_pojo_realm_StringItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Loads the realm, the row and the StringItem column info into the thread-local context,
        // with default values refused and no excluded fields, so the proxy built next picks them
        // up. Clearing it afterwards keeps these values out of later constructions.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StringItem.class), false, Collections.<String> emptyList());
        in_elveza_pojo_realm_StringItemRealmProxy obj = new in_elveza_pojo_realm_StringItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static StringItem copyOrUpdate(Realm realm, StringItemColumnInfo columnInfo, StringItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose Realm is on another thread is rejected with
        // IllegalArgumentException; one already managed by a Realm at the same path is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made during this operation, so an
        // object reached twice yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StringItem) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static StringItem copy(Realm realm, StringItemColumnInfo columnInfo, StringItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it repeats the cache check itself.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StringItem) cachedRealmObject;
        }

        Table table = realm.getTable(StringItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.valColKey, newObject.realmGet$val());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped in a proxy and cached under the source object before it is
        // returned.
        in_elveza_pojo_realm_StringItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the row's object key: the existing key when the object is an unfrozen proxy of a
     * Realm at this path, otherwise a fresh row with val set or nulled. It does not read the cache
     * before creating a row; it only records the new key.
     */
    public static long insertOrUpdate(Realm realm, StringItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StringItem.class);
        long tableNativePtr = table.getNativePtr();
        StringItemColumnInfo columnInfo = (StringItemColumnInfo) realm.getSchema().getColumnInfo(StringItem.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$val = object.realmGet$val();
        if (realmGet$val != null) {
            // The trailing false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.valColKey, objKey, realmGet$val, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * In the batch form, objects already in the cache are skipped, managed ones at this path only
     * record their existing key, and each remaining object gets a new row. The table and column
     * info are fetched once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StringItem.class);
        long tableNativePtr = table.getNativePtr();
        StringItemColumnInfo columnInfo = (StringItemColumnInfo) realm.getSchema().getColumnInfo(StringItem.class);
        StringItem object = null;
        while (objects.hasNext()) {
            object = (StringItem) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$val = object.realmGet$val();
            if (realmGet$val != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valColKey, objKey, realmGet$val, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null beyond maxDepth or for null input. Example: with maxDepth 0, a call at depth 0
     * copies val, while a nested call at depth 1 yields null.
     */
    public static StringItem createDetachedCopy(StringItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StringItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StringItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an entry cached at minDepth 2 is returned unchanged on a visit at depth
                // 3. On a visit at depth 1 it falls through, its minDepth is set to 1 and val is
                // copied again.
                return (StringItem) cachedObject.object;
            }
            unmanagedObject = (StringItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$val(realmObject.realmGet$val());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other proxies' copy and insert code reads this state to compare Realm paths and threads
        // and to get the row's object key.
        return proxyState;
    }
}

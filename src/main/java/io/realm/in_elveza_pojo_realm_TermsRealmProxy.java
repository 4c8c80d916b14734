/*
 * Maps the Terms model onto a Realm table row with three nullable string columns: dueDate,
 * orderRef and orderTerms. TermsColumnInfo resolves each property's column key from the schema,
 * and the getters and setters read or write the bound row through those keys after checking that
 * the Realm is still valid. copyOrUpdate and copy build a new managed row through OsObjectBuilder
 * and wrap it with newProxyInstance. The two insertOrUpdate methods write the columns directly and
 * return only object keys. createDetachedCopy goes the other way, copying field values into a
 * plain Terms, while equality, hashing and toString derive from the Realm path, table name and
 * object key.
 */
package io.realm;

import in.elveza.pojo.realm.Terms;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A managed Terms whose field access is redirected from plain fields to the row held in
 * proxyState, using the keys in columnInfo; both must be set before any accessor runs.
 */
public class in_elveza_pojo_realm_TermsRealmProxy extends Terms
    implements RealmObjectProxy {

    /**
     * Holds the native column key of each Terms property for one schema; copy(boolean) makes
     * another instance carrying the same key values with the requested mutability.
     */
    public static final class TermsColumnInfo extends ColumnInfo {
        public long dueDateColKey;
        public long orderRefColKey;
        public long orderTermsColKey;

        public TermsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 sizes this info for the three columns registered below.
            super(3);
            // Looks up the schema entry under the name "Terms", the same name
            // createExpectedObjectSchemaInfo declares; each key below is resolved from that entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Terms");
            this.dueDateColKey = addColumnDetails("dueDate", "dueDate", objectSchemaInfo);
            this.orderRefColKey = addColumnDetails("orderRef", "orderRef", objectSchemaInfo);
            this.orderTermsColKey = addColumnDetails("orderTerms", "orderTerms", objectSchemaInfo);
        }

        TermsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Copies the three Terms column keys from src, so the new info addresses the same
            // columns.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TermsColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is not a TermsColumnInfo.
            final TermsColumnInfo src = (TermsColumnInfo) rawSrc;
            final TermsColumnInfo dst = (TermsColumnInfo) rawDst;
            dst.dueDateColKey = src.dueDateColKey;
            dst.orderRefColKey = src.orderRefColKey;
            dst.orderTermsColKey = src.orderTermsColKey;
        }
    }

    /**
     * Built once when the class loads; describes the table shape the Realm schema should have for
     * Terms.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this object lives in; assigned by realm$injectObjectContext, not
     * by the constructor.
     */
    public TermsColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; null until realm$injectObjectContext runs, and every
     * accessor dereferences it.
     */
    public ProxyState<Terms> proxyState;

    public in_elveza_pojo_realm_TermsRealmProxy() {
        // Requires proxyState to be non-null already, and realm$injectObjectContext is what sets
        // it. Marking construction finished moves the setters from the construction-time path to
        // the normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so an already bound proxy keeps its Realm, row and
        // column info.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance fills just before constructing a
        // proxy; the values are present only between its set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TermsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Terms>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$dueDate() {
        // Throws if the owning Realm is no longer valid for use, so a stale row is never read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dueDateColKey);
    }

    /**
     * Writes dueDate to the row, choosing setNull or setString because the column accepts null.
     */
    @Override
    public void realmSet$dueDate(String value) {
        // During construction the write depends on acceptDefaultValue; newProxyInstance passes
        // false, so setter calls made before construction finishes are dropped for proxies it
        // creates.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table by object key; this branch returns before the Realm
                // validity check further down.
                row.getTable().setNull(columnInfo.dueDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dueDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, every write first checks that the Realm is valid, then goes through
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dueDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dueDateColKey, value);
        }
    }

    @Override
    public String realmGet$orderRef() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orderRefColKey);
    }

    @Override
    public void realmSet$orderRef(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderRefColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.orderRefColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderRefColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.orderRefColKey, value);
        }
    }

    @Override
    public String realmGet$orderTerms() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orderTermsColKey);
    }

    @Override
    public void realmSet$orderTerms(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderTermsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.orderTermsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderTermsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.orderTermsColKey, value);
        }
    }

    /**
     * Describes the Terms table as three optional, unindexed string properties with no primary
     * key; TermsColumnInfo later resolves keys against this shape.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 matches the three addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Terms", false, 3, 0);
        // !Property.REQUIRED makes the column nullable, which is why every setter and insert path
        // handles null with a separate setNull call.
        builder.addPersistedProperty("", "dueDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "orderRef", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "orderTerms", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TermsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TermsColumnInfo(schemaInfo);
    }

    /**
     * Binds a proxy to an existing row. The thread context is filled, the constructed proxy picks
     * it up, then the context is cleared so its values never carry into the next construction.
     */
    public static in_elveza_pojo_realm_TermsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for acceptDefaultValue and an empty exclude list, so writes attempted
        // during construction are dropped and no field is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Terms.class), false, Collections.<String> emptyList());
        in_elveza_pojo_realm_TermsRealmProxy obj = new in_elveza_pojo_realm_TermsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Terms for object, reusing it when it already belongs to this Realm file
     * and copying it otherwise; update and flags are passed on to copy unchanged.
     */
    public static Terms copyOrUpdate(Realm realm, TermsColumnInfo columnInfo, Terms object, boolean update,
                                     Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live, non-frozen proxies bound to a Realm are considered for reuse; unmanaged or
        // frozen objects fall through to copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects from a Realm on another thread are rejected with an exception
            // instead of copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file path means the object is already in this Realm, so it is
            // returned as is.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the copy already made for it, so one source yields one
        // row even if it is reached twice.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Terms) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's three field values and returns a proxy for that row,
     * registering the pair in cache.
     */
    public static Terms copy(Realm realm, TermsColumnInfo columnInfo, Terms newObject, boolean update,
                             Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Terms) cachedRealmObject;
        }

        Table table = realm.getTable(Terms.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.dueDateColKey, newObject.realmGet$dueDate());
        builder.addString(columnInfo.orderRefColKey, newObject.realmGet$orderRef());
        builder.addString(columnInfo.orderTermsColKey, newObject.realmGet$orderTerms());

        // The row is inserted here with all three values at once; the proxy returned below reads
        // from it.
        Row row = builder.createNewObject();
        in_elveza_pojo_realm_TermsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered after creation, so later lookups for the same source return this proxy
        // instead of inserting a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row and returns its object key. Because Terms has no primary key, no
     * existing row is searched for; only a live proxy of this Realm file keeps its current row.
     */
    public static long insertOrUpdate(Realm realm, Terms object, Map<RealmModel,Long> cache) {
        // A live, non-frozen proxy whose Realm has this file path already has a row, so its key is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Terms.class);
        long tableNativePtr = table.getNativePtr();
        TermsColumnInfo columnInfo = (TermsColumnInfo) realm.getSchema().getColumnInfo(Terms.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the columns are written, so the cache maps object to its row.
        cache.put(object, objKey);
        String realmGet$dueDate = object.realmGet$dueDate();
        // Each column is set with nativeSetString or nativeSetNull depending on the Java value,
        // because all three columns accept null.
        if (realmGet$dueDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dueDateColKey, objKey, realmGet$dueDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueDateColKey, objKey, false);
        }
        String realmGet$orderRef = object.realmGet$orderRef();
        if (realmGet$orderRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderRefColKey, objKey, realmGet$orderRef, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderRefColKey, objKey, false);
        }
        String realmGet$orderTerms = object.realmGet$orderTerms();
        if (realmGet$orderTerms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTermsColKey, objKey, realmGet$orderTerms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderTermsColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate that shares one table pointer and one column info across the
     * iterator; it returns nothing, so keys reach the caller only through cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Terms.class);
        long tableNativePtr = table.getNativePtr();
        TermsColumnInfo columnInfo = (TermsColumnInfo) realm.getSchema().getColumnInfo(Terms.class);
        Terms object = null;
        while (objects.hasNext()) {
            // Every element must be a Terms, or the cast throws ClassCastException.
            object = (Terms) objects.next();
            // Objects already in cache are skipped, so a duplicate in the iterator produces only
            // one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm file are recorded under their existing key and
                    // not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$dueDate = object.realmGet$dueDate();
                if (realmGet$dueDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dueDateColKey, objKey, realmGet$dueDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueDateColKey, objKey, false);
                }
                String realmGet$orderRef = object.realmGet$orderRef();
                if (realmGet$orderRef != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderRefColKey, objKey, realmGet$orderRef, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderRefColKey, objKey, false);
                }
                String realmGet$orderTerms = object.realmGet$orderTerms();
                if (realmGet$orderTerms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTermsColKey, objKey, realmGet$orderTerms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderTermsColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed Terms into an unmanaged one, limited by maxDepth and reusing copies through
     * cache; Terms has no link fields, so depth only decides whether this object is copied at all.
     */
    public static Terms createDetachedCopy(Terms realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when the object is null or lies deeper than maxDepth, for example
        // currentDepth 2 with maxDepth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Terms unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Terms();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is returned as is, for example
            // cached minDepth 1 with currentDepth 3.
            if (currentDepth >= cachedObject.minDepth) {
                return (Terms) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the cached copy is refilled below and
            // minDepth is lowered to record the shallowest visit.
            unmanagedObject = (Terms) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The three string fields are copied unchanged, nulls included.
        unmanagedObject.realmSet$dueDate(realmObject.realmGet$dueDate());
        unmanagedObject.realmSet$orderRef(realmObject.realmGet$orderRef());
        unmanagedObject.realmSet$orderTerms(realmObject.realmGet$orderTerms());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields this fixed text instead of calling the getters, which would
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like Terms = proxy[{dueDate:x},{orderRef:null},{orderTerms:y}], with a
        // null field shown as the word null.
        StringBuilder stringBuilder = new StringBuilder("Terms = proxy[");
        stringBuilder.append("{dueDate:");
        stringBuilder.append(realmGet$dueDate() != null ? realmGet$dueDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderRef:");
        stringBuilder.append(realmGet$orderRef() != null ? realmGet$orderRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderTerms:");
        stringBuilder.append(realmGet$orderTerms() != null ? realmGet$orderTerms() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, which equals also compares, so equal
     * proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 4294967297 XOR 1 gives 4294967296,
        // which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when the class, Realm file path, frozen state, Realm version,
     * table name and object key all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_realm_TermsRealmProxy aTerms = (in_elveza_pojo_realm_TermsRealmProxy)o;

        final BaseRealm otherRealm = aTerms.proxyState.getRealm$realm();
        final BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps proxies taken from different snapshots of the same file from
        // counting as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTerms.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Row identity is the object key within the table checked above.
        if (proxyState.getRow$realm().getObjectKey() != aTerms.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

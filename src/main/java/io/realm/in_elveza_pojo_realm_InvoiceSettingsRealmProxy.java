/*
 * Maps the InvoiceSettings model, made of three required boolean flags, onto a Realm table row.
 * InvoiceSettingsColumnInfo resolves each flag's column key from the schema. A proxy reads and
 * writes those columns through its ProxyState, which realm$injectObjectContext fills from the
 * object context that newProxyInstance sets just before construction and clears just after. The
 * static copy, insertOrUpdate and createDetachedCopy methods move values between plain
 * InvoiceSettings objects and rows, each using an identity cache so one source object yields one
 * row or one copy. equals and hashCode compare proxies by row identity, never by flag values.
 */
package io.realm;

import in.elveza.pojo.realm.InvoiceSettings;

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

public class in_elveza_pojo_realm_InvoiceSettingsRealmProxy extends InvoiceSettings
    implements RealmObjectProxy {

    /**
     * Holds one column key per flag; super(3) sizes the base for exactly three columns, so adding
     * a field means raising that count and adding a key here, in copy and in the schema builder.
     */
    public static final class InvoiceSettingsColumnInfo extends ColumnInfo {
        public long addBatchColKey;
        public long itemEntryWithoutTaxForInvoiceColKey;
        public long allowZeroValueCreationColKey;

        public InvoiceSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            // Each addColumnDetails call passes the same string as the Java field name and the
            // stored column name, so renaming a field must change both arguments and the matching
            // schema entry below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InvoiceSettings");
            this.addBatchColKey = addColumnDetails("addBatch", "addBatch", objectSchemaInfo);
            this.itemEntryWithoutTaxForInvoiceColKey = addColumnDetails("itemEntryWithoutTaxForInvoice", "itemEntryWithoutTaxForInvoice", objectSchemaInfo);
            this.allowZeroValueCreationColKey = addColumnDetails("allowZeroValueCreation", "allowZeroValueCreation", objectSchemaInfo);
        }

        @SuppressWarnings("UnusedMethod")
        InvoiceSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InvoiceSettingsColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InvoiceSettingsColumnInfo src = (InvoiceSettingsColumnInfo) rawSrc;
            final InvoiceSettingsColumnInfo dst = (InvoiceSettingsColumnInfo) rawDst;
            dst.addBatchColKey = src.addBatchColKey;
            dst.itemEntryWithoutTaxForInvoiceColKey = src.itemEntryWithoutTaxForInvoiceColKey;
            dst.allowZeroValueCreationColKey = src.allowZeroValueCreationColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all instances; it describes the table Realm
     * expects for this model.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor, toString, equals
     * and hashCode rely on them being set.
     */
    public InvoiceSettingsColumnInfo columnInfo;
    public ProxyState<InvoiceSettings> proxyState;

    public in_elveza_pojo_realm_InvoiceSettingsRealmProxy() {
        // proxyState must already be set here, which realm$injectObjectContext provides; once
        // construction is marked finished, setters take the normal write path instead of the
        // default-value path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early means a second call keeps the existing state instead of rebinding the
        // proxy to whatever row the context now holds.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InvoiceSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InvoiceSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the proxy is still under construction
        // reach the row at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$addBatch() {
        // checkIfValid throws if the Realm is closed or used from another thread, so a stale proxy
        // fails before its row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.addBatchColKey);
    }

    @Override
    public void realmSet$addBatch(boolean value) {
        // Setter calls made from the InvoiceSettings constructor arrive while construction is
        // unfinished; they are dropped unless defaults are accepted, and when accepted they are
        // written as defaults (last argument true) without the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.addBatchColKey, row.getObjectKey(), value, true);
            return;
        }

        // Once construction is finished, every write first checks that the Realm is still valid.
        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setBoolean(columnInfo.addBatchColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$itemEntryWithoutTaxForInvoice() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.itemEntryWithoutTaxForInvoiceColKey);
    }

    @Override
    public void realmSet$itemEntryWithoutTaxForInvoice(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.itemEntryWithoutTaxForInvoiceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setBoolean(columnInfo.itemEntryWithoutTaxForInvoiceColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$allowZeroValueCreation() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowZeroValueCreationColKey);
    }

    @Override
    public void realmSet$allowZeroValueCreation(boolean value) {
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
        // Describes a class that is not embedded, with room for three persisted properties and no
        // computed ones; the counts must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InvoiceSettings", false, 3, 0);
        // Flags: not primary key, not indexed, required
        builder.addPersistedProperty("", "addBatch", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "itemEntryWithoutTaxForInvoice", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "allowZeroValueCreation", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static InvoiceSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InvoiceSettingsColumnInfo(schemaInfo);
    }

    public static in_elveza_pojo_realm_InvoiceSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The last two arguments set acceptDefaultValue to false and exclude no fields, so setter
        // calls made during construction do not reach the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InvoiceSettings.class), false, Collections.<String> emptyList());
        in_elveza_pojo_realm_InvoiceSettingsRealmProxy obj = new in_elveza_pojo_realm_InvoiceSettingsRealmProxy();
        // Cleared straight after construction so the next proxy built from this context does not
        // pick up this row.
        objectContext.clear();
        return obj;
    }

    public static InvoiceSettings copyOrUpdate(Realm realm, InvoiceSettingsColumnInfo columnInfo, InvoiceSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy whose Realm has the same thread and path is returned unchanged, and one
        // from another thread is rejected; a frozen object, an unmanaged one, or one from a
        // different path falls through to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its new proxy within one operation, so an object
        // reached twice is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InvoiceSettings) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads the three flags through newObject's getters, so newObject may be a plain instance or a
     * proxy of another Realm.
     */
    public static InvoiceSettings copy(Realm realm, InvoiceSettingsColumnInfo columnInfo, InvoiceSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InvoiceSettings) cachedRealmObject;
        }

        Table table = realm.getTable(InvoiceSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.addBatchColKey, newObject.realmGet$addBatch());
        builder.addBoolean(columnInfo.itemEntryWithoutTaxForInvoiceColKey, newObject.realmGet$itemEntryWithoutTaxForInvoice());
        builder.addBoolean(columnInfo.allowZeroValueCreationColKey, newObject.realmGet$allowZeroValueCreation());

        // Create the underlying object and cache it
        in_elveza_pojo_realm_InvoiceSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before returning so any later reference to the same source reuses this row
        // instead of creating another.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insertOrUpdate(Realm realm, InvoiceSettings object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with this path is not copied and its existing key
        // is returned; any other input always gets a new row, because the class has no primary key
        // to match an existing one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(InvoiceSettings.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceSettingsColumnInfo columnInfo = (InvoiceSettingsColumnInfo) realm.getSchema().getColumnInfo(InvoiceSettings.class);
        long objKey = OsObject.createRow(table);
        // The row's key is cached before its columns are filled; the values are then written with
        // the default flag false, unlike construction-time setters, which pass true.
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.addBatchColKey, objKey, object.realmGet$addBatch(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.itemEntryWithoutTaxForInvoiceColKey, objKey, object.realmGet$itemEntryWithoutTaxForInvoice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowZeroValueCreationColKey, objKey, object.realmGet$allowZeroValueCreation(), false);
        return objKey;
    }

    /**
     * Bulk form: the table, native pointer and column info are fetched once for all objects, and
     * objects already in the cache are skipped, so a duplicate in the iterator yields a single
     * row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InvoiceSettings.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceSettingsColumnInfo columnInfo = (InvoiceSettingsColumnInfo) realm.getSchema().getColumnInfo(InvoiceSettings.class);
        InvoiceSettings object = null;
        while (objects.hasNext()) {
            object = (InvoiceSettings) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this Realm path is recorded under its existing key, so
                // later references resolve to it and no row is added.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.addBatchColKey, objKey, object.realmGet$addBatch(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.itemEntryWithoutTaxForInvoiceColKey, objKey, object.realmGet$itemEntryWithoutTaxForInvoice(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowZeroValueCreationColKey, objKey, object.realmGet$allowZeroValueCreation(), false);
        }
    }

    /**
     * Builds an unmanaged InvoiceSettings holding realmObject's flags; it returns null for a null
     * input or when currentDepth exceeds maxDepth, for example depth 2 with maxDepth 1.
     */
    public static InvoiceSettings createDetachedCopy(InvoiceSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InvoiceSettings unmanagedObject;
        // On the first visit the new plain object is cached with its depth, so repeated references
        // to the same row share one copy.
        if (cachedObject == null) {
            unmanagedObject = new InvoiceSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InvoiceSettings)cachedObject.object;
            }
            unmanagedObject = (InvoiceSettings)cachedObject.object;
            // Lowering minDepth records the shallower visit, and the flags below are copied again
            // into the same cached object.
            cachedObject.minDepth = currentDepth;
        }
        Realm unmanagedRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$addBatch(realmObject.realmGet$addBatch());
        unmanagedObject.realmSet$itemEntryWithoutTaxForInvoice(realmObject.realmGet$itemEntryWithoutTaxForInvoice());
        unmanagedObject.realmSet$allowZeroValueCreation(realmObject.realmGet$allowZeroValueCreation());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, prints
        // this fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With flags true, false and false this yields InvoiceSettings =
        // proxy[{addBatch:true},{itemEntryWithoutTaxForInvoice:false},{allowZeroValueCreation:false}].
        StringBuilder stringBuilder = new StringBuilder("InvoiceSettings = proxy[");
        stringBuilder.append("{addBatch:");
        stringBuilder.append(realmGet$addBatch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemEntryWithoutTaxForInvoice:");
        stringBuilder.append(realmGet$itemEntryWithoutTaxForInvoice());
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
        // The hash uses only the Realm path, table name and object key, so changing a flag does
        // not change the hash of a proxy already stored in a hash set.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; key 5 contributes 5,
        // since its high half is zero.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only a proxy of exactly this class can be equal, so a plain InvoiceSettings with the
        // same flags never is.
        if (o == null || getClass() != o.getClass()) return false;
        in_elveza_pojo_realm_InvoiceSettingsRealmProxy aInvoiceSettings = (in_elveza_pojo_realm_InvoiceSettingsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aInvoiceSettings.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy, or proxies read at different Realm versions, count as unequal
        // even when they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        io.realm.internal.Table table1 = proxyState.getRow$realm().getTable();
        String tableName1 = table1.getName();
        io.realm.internal.Table table2 = aInvoiceSettings.proxyState.getRow$realm().getTable();
        String tableName2 = table2.getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Once path, frozen state, version and table all match, the object key alone decides
        // equality.
        if (proxyState.getRow$realm().getObjectKey() != aInvoiceSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

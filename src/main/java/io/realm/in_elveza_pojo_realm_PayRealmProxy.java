/*
 * Backs a Pay object with a row of the Realm table "Pay", whose two columns are an optional string
 * name and a list of links to Employee rows. A proxy gets its realm, row and column keys from the
 * thread-local BaseRealm.objectContext, which newProxyInstance fills before constructing it and
 * clears right after. The realmGet$/realmSet$ accessors then read and write that row directly.
 * copyOrUpdate and copy turn an unmanaged Pay into a new managed row, insertOrUpdate writes rows
 * without building proxies, and createDetachedCopy goes the other way, building unmanaged copies
 * down to a depth limit. These operations pass an identity cache keyed by the source object, so a
 * linked object already handled in the same call is reused rather than written or copied again.
 */
package io.realm;

import in.elveza.pojo.realm.Employee;
import in.elveza.pojo.realm.Pay;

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
 * Extends Pay so it can stand wherever a Pay is expected, while each overridden accessor works on
 * the bound row instead of on Pay's own fields.
 */
public class in_elveza_pojo_realm_PayRealmProxy extends in.elveza.pojo.realm.Pay
    implements RealmObjectProxy {

    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo returns this same
     * instance rather than rebuilding it.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column keys of the Pay table as found in one schema, so accessors can address
     * columns by key instead of looking names up on each call.
     */
    public static final class PayColumnInfo extends ColumnInfo {
        public long nameColKey;
        public long employeesColKey;

        public PayColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Pay");
            // addColumnDetails finds the column in the Pay object schema and returns its key,
            // which the accessors pass to every Row and Table call.
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.employeesColKey = addColumnDetails("employees", "employees", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PayColumnInfo src = (PayColumnInfo) rawSrc;
            final PayColumnInfo dst = (PayColumnInfo) rawDst;
            // Only the two keys are copied, and both arguments must be PayColumnInfo or the casts
            // above throw ClassCastException.
            dst.nameColKey = src.nameColKey;
            dst.employeesColKey = src.employeesColKey;
        }
    }

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext.
     */
    public PayColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy; null until realm$injectObjectContext runs.
     */
    public ProxyState<in.elveza.pojo.realm.Pay> proxyState;
    /**
     * Created lazily by realmGet$employees and then reused, so repeated calls return the same
     * RealmList instance.
     */
    public RealmList<Employee> employeesRealmList;

    public in_elveza_pojo_realm_PayRealmProxy() {
        // Ends the construction phase, after which realmSet$ calls take the checked Row path
        // instead of the default-value path; proxyState must already be set by
        // realm$injectObjectContext when this runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard keeps the first injected context, so a second call changes nothing.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and must already be filled on this thread, as
        // newProxyInstance does, before the proxy is constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PayColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<in.elveza.pojo.realm.Pay>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is read from the row on every call with nothing cached, and a null column
        // comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // While the proxy is being constructed, the value is written through the Table with the
        // trailing true flag, and is dropped entirely when the context does not accept default
        // values, as newProxyInstance requests by passing false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction each write checks the realm first and then sets the row column; null
        // is stored as a null value, which the schema allows for name.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public RealmList<Employee> realmGet$employees() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (employeesRealmList != null) {
            return employeesRealmList;
        } else {
            // The first call wraps the row's native link list in a RealmList and keeps it in
            // employeesRealmList for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.employeesColKey);
            employeesRealmList = new RealmList<Employee>(Employee.class, osList, proxyState.getRealm$realm());
            return employeesRealmList;
        }
    }

    @Override
    public void realmSet$employees(RealmList<Employee> value) {
        // During construction the list is only written when default values are accepted and
        // employees is not in the exclude list; otherwise the call returns without touching the
        // row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            boolean excluded = proxyState.getExcludeFields$realm().contains("employees");
            if (excluded) {
                return;
            }

            // An unmanaged input list is rebuilt as a new list in which each unmanaged Employee is
            // replaced by its managed copy from copyToRealm, while null entries and already
            // managed items are kept as they are; a managed input list is used unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Employee> original = value;
                value = new RealmList<Employee>();
                for (Employee item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the construction path and a normal set share the same write routine.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.employeesColKey);
        // Example: an input of 3 against 3 stored links replaces positions 0 to 2 in place; an
        // input of 2 against 3 stored, or null, empties the list first and then appends each key,
        // so null leaves the list empty.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Employee linkedObject = value.get(i);
                // The cast to RealmObjectProxy on the next line needs a managed element, which
                // checkValidObject is called to confirm first; an element rejected midway leaves
                // the earlier positions already replaced.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Employee linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 matches the two persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Pay", false, 2, 0);
        // name is a STRING column with none of the three boolean flags set, which is why the
        // setters may store null in it.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        // employees is a LIST of links whose target class is Employee, so Employee must be part of
        // the same schema.
        builder.addPersistedLinkProperty("", "employees", RealmFieldType.LIST, "Employee");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PayColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PayColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static in_elveza_pojo_realm_PayRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument turns off default values and the empty list excludes no fields; the
        // context is set just before the constructor runs and cleared right after, so the next
        // proxy built on this thread can't pick up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Pay.class), false, Collections.<String> emptyList());
        in_elveza_pojo_realm_PayRealmProxy obj = new in_elveza_pojo_realm_PayRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy of a realm at the same path, and rejects a
     * live proxy whose realm belongs to another thread with IllegalArgumentException. A frozen
     * proxy, or a live one of a realm at a different path on this thread, is copied like an
     * unmanaged object. Otherwise the cache is consulted before copy builds a new row.
     */
    public static in.elveza.pojo.realm.Pay copyOrUpdate(Realm realm, PayColumnInfo columnInfo, in.elveza.pojo.realm.Pay object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (in.elveza.pojo.realm.Pay) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds the new row in a fixed order: the scalar name through OsObjectBuilder, then the proxy
     * and its cache entry, and only then the employee links.
     */
    public static in.elveza.pojo.realm.Pay copy(Realm realm, PayColumnInfo columnInfo, in.elveza.pojo.realm.Pay newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.elveza.pojo.realm.Pay) cachedRealmObject;
        }

        Table table = realm.getTable(in.elveza.pojo.realm.Pay.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        in_elveza_pojo_realm_PayRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Employee> employeesList = newObject.realmGet$employees();
        if (employeesList != null) {
            RealmList<Employee> employeesManagedCopy = realmObjectCopy.realmGet$employees();
            // Clearing first leaves the managed list with exactly the source's entries, in the
            // source order.
            employeesManagedCopy.clear();
            for (int i = 0; i < employeesList.size(); i++) {
                Employee employeesItem = employeesList.get(i);
                // Employees already copied in this operation are linked again instead of being
                // copied a second time; the rest go through the Employee proxy's copyOrUpdate with
                // the same update flag, flags and cache.
                Employee cacheemployees = (Employee) cache.get(employeesItem);
                if (cacheemployees != null) {
                    employeesManagedCopy.add(cacheemployees);
                } else {
                    employeesManagedCopy.add(in_elveza_pojo_realm_EmployeeRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_EmployeeRealmProxy.EmployeeColumnInfo) realm.getSchema().getColumnInfo(Employee.class), employeesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object as a row and returns its object key without creating a proxy. A live
     * object already in a realm at this path just returns its existing key. Pay has no primary key
     * in this schema, so every other object gets a freshly created row.
     */
    public static long insertOrUpdate(Realm realm, in.elveza.pojo.realm.Pay object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(in.elveza.pojo.realm.Pay.class);
        long tableNativePtr = table.getNativePtr();
        PayColumnInfo columnInfo = (PayColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Pay.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the link list is written, so a nested insert that reaches this
        // object again can take the key from the cache.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        // A null name is written as an explicit null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        OsList osList_employees = new OsList(table.getUncheckedRow(rowIndex), columnInfo.employeesColKey);
        RealmList<Employee> employeesList = object.realmGet$employees();
        // The list of a freshly created row is empty, so this branch only runs for an empty source
        // list, where the loop does nothing; a source of 3 employees takes the else branch and
        // appends 3 keys.
        if (employeesList != null && employeesList.size() == osList_employees.size()) {
            int objectCount = employeesList.size();
            for (int i = 0; i < objectCount; i++) {
                Employee employeesItem = employeesList.get(i);
                // Linked Employees not yet in the cache are inserted first through the Employee
                // proxy, which returns the key to link.
                Long cacheItemIndexemployees = cache.get(employeesItem);
                if (cacheItemIndexemployees == null) {
                    cacheItemIndexemployees = in_elveza_pojo_realm_EmployeeRealmProxy.insertOrUpdate(realm, employeesItem, cache);
                }
                osList_employees.setRow(i, cacheItemIndexemployees);
            }
        } else {
            osList_employees.removeAll();
            if (employeesList != null) {
                for (Employee employeesItem : employeesList) {
                    Long cacheItemIndexemployees = cache.get(employeesItem);
                    if (cacheItemIndexemployees == null) {
                        cacheItemIndexemployees = in_elveza_pojo_realm_EmployeeRealmProxy.insertOrUpdate(realm, employeesItem, cache);
                    }
                    osList_employees.addRow(cacheItemIndexemployees);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the same per-object steps as the single-object insertOrUpdate, but looks up the
     * table, native pointer and column info once for the whole iterator and returns nothing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(in.elveza.pojo.realm.Pay.class);
        long tableNativePtr = table.getNativePtr();
        PayColumnInfo columnInfo = (PayColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Pay.class);
        in.elveza.pojo.realm.Pay object = null;
        while (objects.hasNext()) {
            object = (in.elveza.pojo.realm.Pay) objects.next();
            // Objects already in the cache, whether met earlier in this iteration or inserted as a
            // link of another object, are skipped, so a Pay listed twice yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Live objects of this realm are recorded with their existing key, so later links
                // to them resolve without creating a row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }

            // As in the single-object version, the new row's list starts empty, so a non-empty
            // source list goes through removeAll and addRow.
            OsList osList_employees = new OsList(table.getUncheckedRow(rowIndex), columnInfo.employeesColKey);
            RealmList<Employee> employeesList = object.realmGet$employees();
            if (employeesList != null && employeesList.size() == osList_employees.size()) {
                int objectCount = employeesList.size();
                for (int i = 0; i < objectCount; i++) {
                    Employee employeesItem = employeesList.get(i);
                    Long cacheItemIndexemployees = cache.get(employeesItem);
                    if (cacheItemIndexemployees == null) {
                        cacheItemIndexemployees = in_elveza_pojo_realm_EmployeeRealmProxy.insertOrUpdate(realm, employeesItem, cache);
                    }
                    osList_employees.setRow(i, cacheItemIndexemployees);
                }
            } else {
                osList_employees.removeAll();
                if (employeesList != null) {
                    for (Employee employeesItem : employeesList) {
                        Long cacheItemIndexemployees = cache.get(employeesItem);
                        if (cacheItemIndexemployees == null) {
                            cacheItemIndexemployees = in_elveza_pojo_realm_EmployeeRealmProxy.insertOrUpdate(realm, employeesItem, cache);
                        }
                        osList_employees.addRow(cacheItemIndexemployees);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged Pay from a managed one, following links down to maxDepth. Example with
     * maxDepth 1: the Pay at depth 0 gets its name and a new employees list, each Employee is
     * copied at depth 1, and a Pay reached at depth 2 returns null.
     */
    public static in.elveza.pojo.realm.Pay createDetachedCopy(in.elveza.pojo.realm.Pay realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        in.elveza.pojo.realm.Pay unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new in.elveza.pojo.realm.Pay();
            // The new object is cached before its fields are filled, so a cycle of links back to
            // this Pay, always met at a greater depth, returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (in.elveza.pojo.realm.Pay)cachedObject.object;
            }
            unmanagedObject = (in.elveza.pojo.realm.Pay)cachedObject.object;
            // Lowering minDepth and refilling the fields lets an object first met deep, where its
            // links were cut, gain them when met again nearer the root; for example, cached at
            // depth 2 with maxDepth 2 and met again at depth 1, it is refilled and its employees
            // are copied at depth 2.
            cachedObject.minDepth = currentDepth;
        }
        Realm _realmObjectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        // Deep copy of employees
        if (currentDepth == maxDepth) {
            // At the depth limit the link list is set to null, not to an empty list.
            unmanagedObject.realmSet$employees(null);
        } else {
            RealmList<Employee> managedemployeesList = realmObject.realmGet$employees();
            RealmList<Employee> unmanagedemployeesList = new RealmList<Employee>();
            // The list is attached before it is filled, and each entry comes from the Employee
            // proxy's createDetachedCopy one level deeper.
            unmanagedObject.realmSet$employees(unmanagedemployeesList);
            int nextDepth = currentDepth + 1;
            int size = managedemployeesList.size();
            for (int i = 0; i < size; i++) {
                Employee item = in_elveza_pojo_realm_EmployeeRealmProxy.createDetachedCopy(managedemployeesList.get(i), nextDepth, maxDepth, cache);
                unmanagedemployeesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy can't read its row, so it prints a fixed text instead; a valid one
        // prints for example Pay = proxy[{name:null},{employees:RealmList<Employee>[3]}] for a
        // null name and three links, showing only the list size.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Pay = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employees:");
        stringBuilder.append("RealmList<Employee>[").append(realmGet$employees().size()).append("]");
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
        // Combines the realm path, the table name and the object key, the three things equals
        // compares last, so proxies that are equal always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves: key 0x100000002 gives
        // 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        in_elveza_pojo_realm_PayRealmProxy aPay = (in_elveza_pojo_realm_PayRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPay.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPay.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPay.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

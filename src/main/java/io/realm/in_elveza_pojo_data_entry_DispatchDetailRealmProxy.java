/*
 * Backs a DispatchDetail with a row in a Realm database. Each realmGet$/realmSet$ accessor reads
 * or writes one column of the row held in proxyState, found through the column keys in
 * DispatchDetailColumnInfo. The static methods move data between plain DispatchDetail objects and
 * the database: copyOrUpdate and copy build a new managed object through OsObjectBuilder, the
 * insertOrUpdate pair writes rows through native table calls, and createDetachedCopy turns a
 * managed object back into a plain one down to a chosen depth. Each OrderDeliveryItem in the link
 * list is passed to the matching static method of the OrderDeliveryItem proxy, with one identity
 * cache shared across the recursion so an object met twice is handled once. A proxy can be used
 * only after realm$injectObjectContext has read realm, row and column info from the thread-local
 * context, which newProxyInstance fills just before constructing the proxy and clears just after.
 */
package io.realm;

import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.OrderDeliveryItem;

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

@SuppressWarnings("all")
public class in_elveza_pojo_data_entry_DispatchDetailRealmProxy extends DispatchDetail
    implements RealmObjectProxy {

    /**
     * Maps each persisted property of the "DispatchDetail" schema object to the column key that
     * every row read and write in this class uses. The super(7) capacity matches the seven
     * addColumnDetails calls in the constructor.
     */
    public static final class DispatchDetailColumnInfo extends ColumnInfo {
        public long deliveryNoteListColKey;
        public long shipDocumentNoColKey;
        public long shippedByColKey;
        public long lrNoColKey;
        public long lrDateColKey;
        public long motorVehicleNumberColKey;
        public long finalDestinationColKey;

        public DispatchDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            // The schema object is looked up by the name "DispatchDetail". Each addColumnDetails
            // call pairs a Java field name with its stored column name, and here the two are the
            // same.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DispatchDetail");
            this.deliveryNoteListColKey = addColumnDetails("deliveryNoteList", "deliveryNoteList", objectSchemaInfo);
            this.shipDocumentNoColKey = addColumnDetails("shipDocumentNo", "shipDocumentNo", objectSchemaInfo);
            this.shippedByColKey = addColumnDetails("shippedBy", "shippedBy", objectSchemaInfo);
            this.lrNoColKey = addColumnDetails("lrNo", "lrNo", objectSchemaInfo);
            this.lrDateColKey = addColumnDetails("lrDate", "lrDate", objectSchemaInfo);
            this.motorVehicleNumberColKey = addColumnDetails("motorVehicleNumber", "motorVehicleNumber", objectSchemaInfo);
            this.finalDestinationColKey = addColumnDetails("finalDestination", "finalDestination", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DispatchDetailColumnInfo src = (DispatchDetailColumnInfo) rawSrc;
            final DispatchDetailColumnInfo dst = (DispatchDetailColumnInfo) rawDst;
            dst.deliveryNoteListColKey = src.deliveryNoteListColKey;
            dst.shipDocumentNoColKey = src.shipDocumentNoColKey;
            dst.shippedByColKey = src.shippedByColKey;
            dst.lrNoColKey = src.lrNoColKey;
            dst.lrDateColKey = src.lrDateColKey;
            dst.motorVehicleNumberColKey = src.motorVehicleNumberColKey;
            dst.finalDestinationColKey = src.finalDestinationColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * instead of rebuilding it.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; every column access below
     * reads its keys from here.
     */
    public DispatchDetailColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to, plus the construction flags read by the
     * setters; null until realm$injectObjectContext runs.
     */
    public ProxyState<DispatchDetail> proxyState;
    /**
     * Filled on the first call to realmGet$deliveryNoteList and returned on later calls instead of
     * wrapping the native list again.
     */
    public RealmList<OrderDeliveryItem> deliveryNoteListRealmList;

    public in_elveza_pojo_data_entry_DispatchDetailRealmProxy() {
        // Ends the construction phase. After this, every realmSet$ call skips its
        // under-construction branch, checks the Realm is valid and writes straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so a repeated call cannot rebind it to whatever
        // row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread; newProxyInstance sets realm, row, column info, default-value
        // flag and excluded fields here just before it constructs a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DispatchDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DispatchDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<OrderDeliveryItem> realmGet$deliveryNoteList() {
        // Throws if the Realm can no longer be used from this thread. This happens before the
        // cached list is returned, so a stale list is not handed out.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (deliveryNoteListRealmList != null) {
            return deliveryNoteListRealmList;
        } else {
            // The RealmList wraps the row's native link list and stays a live view of it, so
            // building it once and caching it is enough.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deliveryNoteListColKey);
            deliveryNoteListRealmList = new RealmList<OrderDeliveryItem>(OrderDeliveryItem.class, osList, proxyState.getRealm$realm());
            return deliveryNoteListRealmList;
        }
    }

    @Override
    public void realmSet$deliveryNoteList(RealmList<OrderDeliveryItem> value) {
        // While the proxy is under construction, default values are ignored unless the context
        // allows them, and a field in the excluded set is left untouched. An unmanaged list is
        // rebuilt item by item: null and already managed items are kept as they are, and unmanaged
        // ones are first copied into this Realm with copyToRealm, because the row can only link to
        // managed objects.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deliveryNoteList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderDeliveryItem> original = value;
                value = new RealmList<OrderDeliveryItem>();
                for (OrderDeliveryItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.deliveryNoteListColKey);
        // Lists of equal length are overwritten slot by slot; otherwise the stored list is emptied
        // and refilled. For example, a stored list of 3 and a new value of 3 gives three setRow
        // calls. A new value of 2 gives removeAll and then two addRow calls. A null value empties
        // the list and stops there.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderDeliveryItem linkedObject = value.get(i);
                // Each element must be a valid managed object of this proxy's Realm; otherwise
                // checkValidObject throws before the cast to RealmObjectProxy is attempted.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise, create the list again.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderDeliveryItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Only the linked object's key is stored, so the list refers to that same object
                // rather than to a copy of it.
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shipDocumentNo() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column value comes back as null; the cast only narrows the declared type.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shipDocumentNoColKey);
    }

    @Override
    public void realmSet$shipDocumentNo(String value) {
        // During construction, a value is written only when the context accepts default values.
        // The write goes through the table with the trailing true, which marks it as a default.
        // The early return skips the validity check that ordinary writes make.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shipDocumentNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shipDocumentNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the column with setNull, because setString is given only non-null
        // strings here.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shipDocumentNoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shipDocumentNoColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shippedBy() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the shippedBy column of the bound row after the validity check; a stored null
        // comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shippedByColKey);
    }

    @Override
    public void realmSet$shippedBy(String value) {
        // Follows the same construction-time default rule as realmSet$shipDocumentNo, applied to
        // the shippedBy column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shippedByColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shippedByColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value goes through setNull, because the string column is nullable in the schema
        // built below.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shippedByColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shippedByColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lrNo() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the lrNo string column of the bound row after the Realm has been checked.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lrNoColKey);
    }

    @Override
    public void realmSet$lrNo(String value) {
        // During construction, lrNo is written as a default value only when the context accepts
        // defaults; otherwise the call has no effect.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lrNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lrNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the lrNo column with setNull; any other value is stored with
        // setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lrNoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lrNoColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$lrDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared required in the schema, so getLong always has a stored value to
        // return.
        return (long) proxyState.getRow$realm().getLong(columnInfo.lrDateColKey);
    }

    @Override
    public void realmSet$lrDate(long value) {
        // No null branch here or below, because the parameter is a primitive long and the column
        // cannot hold null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lrDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lrDateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$motorVehicleNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the motorVehicleNumber string column of the bound row after the Realm has been
        // checked.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.motorVehicleNumberColKey);
    }

    @Override
    public void realmSet$motorVehicleNumber(String value) {
        // During construction, this value is written as a default only when the context accepts
        // defaults; otherwise it is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.motorVehicleNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.motorVehicleNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the motorVehicleNumber column with setNull; otherwise the string is
        // stored with setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.motorVehicleNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.motorVehicleNumberColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$finalDestination() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the finalDestination string column of the bound row after the validity check.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.finalDestinationColKey);
    }

    @Override
    public void realmSet$finalDestination(String value) {
        // During construction, finalDestination is written as a default only when the context
        // accepts defaults; otherwise the call does nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.finalDestinationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.finalDestinationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the finalDestination column with setNull; any other value is written
        // with setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.finalDestinationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.finalDestinationColKey, value);
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 7 matches the seven persisted properties added below, and no computed
        // properties are reserved.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DispatchDetail", false, 7, 0);
        // The list links to the "OrderDeliveryItem" schema object, and the copy, insert and detach
        // methods below delegate each element of it to that object's proxy.
        builder.addPersistedLinkProperty("", "deliveryNoteList", RealmFieldType.LIST, "OrderDeliveryItem");
        builder.addPersistedProperty("", "shipDocumentNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shippedBy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lrNo", RealmFieldType.STRING, false, false, false);
        // lrDate is the only property whose last flag is true, which makes it the one column that
        // cannot hold null. That is why its accessors work with a primitive long and have no null
        // branch.
        builder.addPersistedProperty("", "lrDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "motorVehicleNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "finalDestination", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call creates a new column-info object for the given schema; nothing is cached here.
     */
    public static DispatchDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DispatchDetailColumnInfo(schemaInfo);
    }

    /**
     * The context is set with acceptDefaultValue false and no excluded fields, so any realmSet$
     * call made while the proxy is being built returns without writing. The context is cleared
     * right after construction so that later constructions on this thread do not pick up this row.
     */
    public static in_elveza_pojo_data_entry_DispatchDetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(DispatchDetail.class), false, Collections.<String>emptyList());
        in_elveza_pojo_data_entry_DispatchDetailRealmProxy obj = new in_elveza_pojo_data_entry_DispatchDetailRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * A live proxy from a Realm on another thread is rejected with IllegalArgumentException. A
     * live proxy whose Realm has the same path is returned unchanged. Frozen objects, and proxies
     * from a Realm with another path, are copied like plain objects. A cache hit returns the copy
     * already made earlier in the same operation.
     */
    public static DispatchDetail copyOrUpdate(Realm realm, DispatchDetailColumnInfo columnInfo, DispatchDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DispatchDetail) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * The cache is checked again here, so copy returns the existing result even when it is called
     * without going through copyOrUpdate.
     */
    public static DispatchDetail copy(Realm realm, DispatchDetailColumnInfo columnInfo, DispatchDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DispatchDetail) cachedRealmObject;
        }

        Table table = realm.getTable(DispatchDetail.class);
        // The builder collects the scalar values and writes them all at once when createNewObject
        // builds the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.shipDocumentNoColKey, newObject.realmGet$shipDocumentNo());
        builder.addString(columnInfo.shippedByColKey, newObject.realmGet$shippedBy());
        builder.addString(columnInfo.lrNoColKey, newObject.realmGet$lrNo());
        builder.addInteger(columnInfo.lrDateColKey, newObject.realmGet$lrDate());
        builder.addString(columnInfo.motorVehicleNumberColKey, newObject.realmGet$motorVehicleNumber());
        builder.addString(columnInfo.finalDestinationColKey, newObject.realmGet$finalDestination());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        in_elveza_pojo_data_entry_DispatchDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<OrderDeliveryItem> deliveryNoteListList = newObject.realmGet$deliveryNoteList();
        if (deliveryNoteListList != null) {
            RealmList<OrderDeliveryItem> deliveryNoteListRealmList = realmObjectCopy.realmGet$deliveryNoteList();
            // Clearing first leaves the new list holding exactly the source elements, in the
            // source order.
            deliveryNoteListRealmList.clear();
            for (int i = 0; i < deliveryNoteListList.size(); i++) {
                OrderDeliveryItem deliveryNoteListItem = deliveryNoteListList.get(i);
                // A cached element is reused, so an item that appears twice in the list, or was
                // already copied elsewhere in the graph, maps to a single managed object. Other
                // items are copied through the OrderDeliveryItem proxy, which gets the same update
                // flag, cache and flags.
                OrderDeliveryItem cacheddeliveryNoteList = (OrderDeliveryItem) cache.get(deliveryNoteListItem);
                if (cacheddeliveryNoteList != null) {
                    deliveryNoteListRealmList.add(cacheddeliveryNoteList);
                } else {
                    deliveryNoteListRealmList.add(in_elveza_pojo_data_entry_OrderDeliveryItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_OrderDeliveryItemRealmProxy.OrderDeliveryItemColumnInfo) realm.getSchema().getColumnInfo(OrderDeliveryItem.class), deliveryNoteListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * A live object already stored in a Realm with this path only has its key returned.
     * DispatchDetail has no primary key, so any other call creates a new row with
     * OsObject.createRow. The key is put into the cache before the list is written, so a loop back
     * to this object through its items resolves to this row.
     */
    public static long insertOrUpdate(Realm realm, DispatchDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DispatchDetail.class);
        long tableNativePtr = table.getNativePtr();
        DispatchDetailColumnInfo columnInfo = (DispatchDetailColumnInfo) realm.getSchema().getColumnInfo(DispatchDetail.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList deliveryNoteListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.deliveryNoteListColKey);
        RealmList<OrderDeliveryItem> deliveryNoteListList = object.realmGet$deliveryNoteList();
        // A newly created row has an empty list, so the equal-size branch runs only for an empty
        // source list, and then its loop does nothing. For example, with 2 source items and 0
        // stored, the else branch runs: removeAll has nothing to remove, and then two addRow calls
        // append the item keys.
        if (deliveryNoteListList != null && deliveryNoteListList.size() == deliveryNoteListOsList.size()) {
            int objectCount = deliveryNoteListList.size();
            for (int i = 0; i < objectCount; i++) {
                OrderDeliveryItem deliveryNoteListItem = deliveryNoteListList.get(i);
                // The cache holds a key for each item already inserted in this operation; a
                // missing item is inserted recursively, and that call adds its key to the cache.
                Long cacheItemIndexdeliveryNoteList = cache.get(deliveryNoteListItem);
                if (cacheItemIndexdeliveryNoteList == null) {
                    cacheItemIndexdeliveryNoteList = in_elveza_pojo_data_entry_OrderDeliveryItemRealmProxy.insertOrUpdate(realm, deliveryNoteListItem, cache);
                }
                deliveryNoteListOsList.setRow(i, cacheItemIndexdeliveryNoteList);
            }
        } else {
            deliveryNoteListOsList.removeAll();
            if (deliveryNoteListList != null) {
                for (OrderDeliveryItem deliveryNoteListItem : deliveryNoteListList) {
                    Long cacheItemIndexdeliveryNoteList = cache.get(deliveryNoteListItem);
                    if (cacheItemIndexdeliveryNoteList == null) {
                        cacheItemIndexdeliveryNoteList = in_elveza_pojo_data_entry_OrderDeliveryItemRealmProxy.insertOrUpdate(realm, deliveryNoteListItem, cache);
                    }
                    deliveryNoteListOsList.addRow(cacheItemIndexdeliveryNoteList);
                }
            }
        }

        String realmGet$shipDocumentNo = object.realmGet$shipDocumentNo();
        if (realmGet$shipDocumentNo != null) {
            // The trailing false marks these as ordinary values rather than defaults; a null
            // string becomes a null column instead.
            Table.nativeSetString(tableNativePtr, columnInfo.shipDocumentNoColKey, objKey, realmGet$shipDocumentNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shipDocumentNoColKey, objKey, false);
        }

        String realmGet$shippedBy = object.realmGet$shippedBy();
        if (realmGet$shippedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shippedByColKey, objKey, realmGet$shippedBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shippedByColKey, objKey, false);
        }

        String realmGet$lrNo = object.realmGet$lrNo();
        if (realmGet$lrNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lrNoColKey, objKey, realmGet$lrNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lrNoColKey, objKey, false);
        }

        // Written with no null check, because realmGet$lrDate returns a primitive long.
        Table.nativeSetLong(tableNativePtr, columnInfo.lrDateColKey, objKey, object.realmGet$lrDate(), false);

        String realmGet$motorVehicleNumber = object.realmGet$motorVehicleNumber();
        if (realmGet$motorVehicleNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.motorVehicleNumberColKey, objKey, realmGet$motorVehicleNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.motorVehicleNumberColKey, objKey, false);
        }

        String realmGet$finalDestination = object.realmGet$finalDestination();
        if (realmGet$finalDestination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finalDestinationColKey, objKey, realmGet$finalDestination, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.finalDestinationColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Works like the single-object insertOrUpdate but returns nothing; each object's row key is
     * left in cache instead. The table, its native pointer and the column info are looked up once
     * for the whole batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DispatchDetail.class);
        long tableNativePtr = table.getNativePtr();
        DispatchDetailColumnInfo columnInfo = (DispatchDetailColumnInfo) realm.getSchema().getColumnInfo(DispatchDetail.class);
        DispatchDetail object = null;
        while (objects.hasNext()) {
            object = (DispatchDetail) objects.next();
            // Skips objects already handled in this batch, whether passed earlier or inserted as a
            // link from another object, so none of them gets a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live object already stored in a Realm with this path only has its existing key
                // recorded, so links from later objects can resolve to it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // The row was created just above, so its list starts empty. The branch choice and item
            // handling follow the same rules as in the single-object insertOrUpdate.
            OsList deliveryNoteListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.deliveryNoteListColKey);
            RealmList<OrderDeliveryItem> deliveryNoteListList = object.realmGet$deliveryNoteList();
            if (deliveryNoteListList != null && deliveryNoteListList.size() == deliveryNoteListOsList.size()) {
                int objectCount = deliveryNoteListList.size();
                for (int i = 0; i < objectCount; i++) {
                    OrderDeliveryItem deliveryNoteListItem = deliveryNoteListList.get(i);
                    Long cacheItemIndexdeliveryNoteList = cache.get(deliveryNoteListItem);
                    if (cacheItemIndexdeliveryNoteList == null) {
                        cacheItemIndexdeliveryNoteList = in_elveza_pojo_data_entry_OrderDeliveryItemRealmProxy.insertOrUpdate(realm, deliveryNoteListItem, cache);
                    }
                    deliveryNoteListOsList.setRow(i, cacheItemIndexdeliveryNoteList);
                }
            } else {
                deliveryNoteListOsList.removeAll();
                if (deliveryNoteListList != null) {
                    for (OrderDeliveryItem deliveryNoteListItem : deliveryNoteListList) {
                        Long cacheItemIndexdeliveryNoteList = cache.get(deliveryNoteListItem);
                        if (cacheItemIndexdeliveryNoteList == null) {
                            cacheItemIndexdeliveryNoteList = in_elveza_pojo_data_entry_OrderDeliveryItemRealmProxy.insertOrUpdate(realm, deliveryNoteListItem, cache);
                        }
                        deliveryNoteListOsList.addRow(cacheItemIndexdeliveryNoteList);
                    }
                }
            }

            // Each nullable string column gets either its value or an explicit null, with the
            // trailing false marking these as ordinary writes.
            String realmGet$shipDocumentNo = object.realmGet$shipDocumentNo();
            if (realmGet$shipDocumentNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shipDocumentNoColKey, objKey, realmGet$shipDocumentNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shipDocumentNoColKey, objKey, false);
            }

            String realmGet$shippedBy = object.realmGet$shippedBy();
            if (realmGet$shippedBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shippedByColKey, objKey, realmGet$shippedBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shippedByColKey, objKey, false);
            }

            String realmGet$lrNo = object.realmGet$lrNo();
            if (realmGet$lrNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lrNoColKey, objKey, realmGet$lrNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lrNoColKey, objKey, false);
            }

            // lrDate is a primitive long, so it is written directly with no null branch.
            Table.nativeSetLong(tableNativePtr, columnInfo.lrDateColKey, objKey, object.realmGet$lrDate(), false);

            String realmGet$motorVehicleNumber = object.realmGet$motorVehicleNumber();
            if (realmGet$motorVehicleNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.motorVehicleNumberColKey, objKey, realmGet$motorVehicleNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.motorVehicleNumberColKey, objKey, false);
            }

            String realmGet$finalDestination = object.realmGet$finalDestination();
            if (realmGet$finalDestination != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.finalDestinationColKey, objKey, realmGet$finalDestination, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.finalDestinationColKey, objKey, false);
            }

        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache maps each managed object to its
     * plain copy and the shallowest depth at which it was reached. A copy first made at the same
     * or a shallower depth is returned as it is. One first made deeper is refilled here so that
     * its links can reach further. For example, with maxDepth 1, an object first reached at depth
     * 1 has its list set to null; reached again at depth 0, its minDepth drops to 0 and its list
     * is rebuilt.
     */
    public static DispatchDetail createDetachedCopy(DispatchDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DispatchDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DispatchDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DispatchDetail) cachedObject.object;
            }
            unmanagedObject = (DispatchDetail) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // At the depth limit, links are cut by setting the list to null rather than to an empty
        // list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$deliveryNoteList(null);
        } else {
            RealmList<OrderDeliveryItem> manageddeliveryNoteListList = realmObject.realmGet$deliveryNoteList();
            RealmList<OrderDeliveryItem> unmanageddeliveryNoteListList = new RealmList<OrderDeliveryItem>();
            // The empty list is attached before it is filled, so the copy's field holds the same
            // list that is filled below.
            unmanagedObject.realmSet$deliveryNoteList(unmanageddeliveryNoteListList);
            int nextDepth = currentDepth + 1;
            int size = manageddeliveryNoteListList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper with the same cache, so shared or cyclic
                // items map to a single plain object.
                OrderDeliveryItem item = in_elveza_pojo_data_entry_OrderDeliveryItemRealmProxy.createDetachedCopy(manageddeliveryNoteListList.get(i), nextDepth, maxDepth, cache);
                unmanageddeliveryNoteListList.add(item);
            }
        }
        // The scalar fields are copied on both the new-copy and the refill paths.
        unmanagedObject.realmSet$shipDocumentNo(realmObject.realmGet$shipDocumentNo());
        unmanagedObject.realmSet$shippedBy(realmObject.realmGet$shippedBy());
        unmanagedObject.realmSet$lrNo(realmObject.realmGet$lrNo());
        unmanagedObject.realmSet$lrDate(realmObject.realmGet$lrDate());
        unmanagedObject.realmSet$motorVehicleNumber(realmObject.realmGet$motorVehicleNumber());
        unmanagedObject.realmSet$finalDestination(realmObject.realmGet$finalDestination());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints as "Invalid object" instead of throwing from the
        // getters. The list is shown only by its size, such as RealmList<OrderDeliveryItem>[2],
        // and null strings print as the text null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DispatchDetail = proxy[");
        stringBuilder.append("{deliveryNoteList:");
        stringBuilder.append("RealmList<OrderDeliveryItem>[").append(realmGet$deliveryNoteList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shipDocumentNo:");
        stringBuilder.append(realmGet$shipDocumentNo() != null ? realmGet$shipDocumentNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shippedBy:");
        stringBuilder.append(realmGet$shippedBy() != null ? realmGet$shippedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lrNo:");
        stringBuilder.append(realmGet$lrNo() != null ? realmGet$lrNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lrDate:");
        stringBuilder.append(realmGet$lrDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{motorVehicleNumber:");
        stringBuilder.append(realmGet$motorVehicleNumber() != null ? realmGet$motorVehicleNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finalDestination:");
        stringBuilder.append(realmGet$finalDestination() != null ? realmGet$finalDestination() : "null");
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
        // The hash combines the Realm path, table name and object key, which are the same fields
        // equals compares apart from version and frozen state. Objects that equals treats as equal
        // therefore get the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to an int by XORing its high and low halves. For example, key
        // 0x100000002 gives 2 ^ 1 = 3, and key 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; a plain DispatchDetail or null
        // gives false.
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_data_entry_DispatchDetailRealmProxy aDispatchDetail = (in_elveza_pojo_data_entry_DispatchDetailRealmProxy)o;

        BaseRealm otherRealm = ((RealmObjectProxy)this).realmGet$proxyState().getRealm$realm();
        BaseRealm thisRealm = ((RealmObjectProxy)aDispatchDetail).realmGet$proxyState().getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Equality requires the same Realm path, the same frozen state and the same version. So
        // two proxies for one row, read at different versions such as two frozen snapshots, are
        // not equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = ((RealmObjectProxy)this).realmGet$proxyState().getRow$realm().getTable().getName();
        String otherTableName = ((RealmObjectProxy)aDispatchDetail).realmGet$proxyState().getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Once the path, version and table match, the object key decides whether both proxies
        // stand for the same row.
        if (((RealmObjectProxy)this).realmGet$proxyState().getRow$realm().getObjectKey() != ((RealmObjectProxy)aDispatchDetail).realmGet$proxyState().getRow$realm().getObjectKey()) return false;

        return true;
    }
}

/*
 * Maps the InventoryVouchers model onto a Realm table of 33 columns. The nested column-info class
 * resolves each property name to a column key. Each realmGet$/realmSet$ override reads or writes
 * the proxy's row through proxyState, and setters follow separate rules while the proxy is still
 * under construction. The static helpers move whole objects in and out of the Realm: copyOrUpdate
 * finds a row by _id and chooses update or copy, insertOrUpdate writes through native table calls
 * and returns object keys, and createDetachedCopy builds unmanaged copies up to a depth limit.
 * Each helper passes one cache through its recursion, so shared or cyclic references are written
 * or copied once.
 */
package io.realm;

import io.realm.exceptions.RealmException;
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
 * Each instance wraps one row of the InventoryVouchers table. The accessors override the model's
 * realmGet$/realmSet$ methods so that reads and writes reach the row held in proxyState instead of
 * Java fields. The static members describe the schema and copy whole objects. No accessor works
 * until realm$injectObjectContext has filled columnInfo and proxyState.
 */
public class in_elveza_pojo_realm_InventoryVouchersRealmProxy extends in.elveza.pojo.realm.InventoryVouchers implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, each looked up by name in the live schema. The
     * keys are plain longs, so accessors can pass them straight to Row and Table calls. They are
     * resolved by the same names that createExpectedObjectSchemaInfo declares, so renaming a
     * property means changing both places.
     */
    public static final class InventoryVouchersColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate and both insertOrUpdate methods search this
         * column to decide whether to update an existing row or create a new one.
         */
        public long _idColKey;
        public long masterIdColKey;
        public long isDeletedColKey;
        public long updatedAtColKey;
        public long dateColKey;
        public long partyIdColKey;
        public long noiseLessPartyIdColKey;
        public long customIdColKey;
        public long typeColKey;
        public long customTypeColKey;
        public long totalColKey;
        /**
         * The six list keys (items, charges, orderList, orderListNew, tags, accounts) address
         * link-list columns, which are read through getModelList or wrapped in an OsList. The four
         * object keys (consigneeDetail, terms, shipping, partyDetail) address single-link columns.
         */
        public long itemsColKey;
        public long chargesColKey;
        public long orderListColKey;
        public long orderListNewColKey;
        public long enteredByColKey;
        public long tallyReferenceColKey;
        public long descriptionColKey;
        public long tagsColKey;
        public long accountsColKey;
        public long partyGstInColKey;
        public long consigneeDetailColKey;
        public long consigneeGstInColKey;
        public long termsColKey;
        public long shippingColKey;
        public long partyDetailColKey;
        public long motorVehicleNumberColKey;
        public long lrRrNoColKey;
        public long lrRrDateColKey;
        public long isUpdatedColKey;
        public long companyGstInColKey;
        public long companyGstRegistrationColKey;
        public long companyGstStateColKey;

        /**
         * Resolves every column key from the schema of the InventoryVouchers class. Each
         * addColumnDetails call gets the same name twice, once as the Java field name and once as
         * the stored column name, and returns the key assigned to that column.
         */
        public InventoryVouchersColumnInfo(OsSchemaInfo schemaInfo) {
            // The 33 passed up sizes the details map for the 33 columns registered below, which is
            // also the persisted property count declared in createExpectedObjectSchemaInfo.
            super(33);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InventoryVouchers");
            this._idColKey = this.addColumnDetails("_id", "_id", objectSchemaInfo);
            this.masterIdColKey = this.addColumnDetails("masterId", "masterId", objectSchemaInfo);
            this.isDeletedColKey = this.addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.updatedAtColKey = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.dateColKey = this.addColumnDetails("date", "date", objectSchemaInfo);
            this.partyIdColKey = this.addColumnDetails("partyId", "partyId", objectSchemaInfo);
            this.noiseLessPartyIdColKey = this.addColumnDetails("noiseLessPartyId", "noiseLessPartyId", objectSchemaInfo);
            this.customIdColKey = this.addColumnDetails("customId", "customId", objectSchemaInfo);
            this.typeColKey = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.customTypeColKey = this.addColumnDetails("customType", "customType", objectSchemaInfo);
            this.totalColKey = this.addColumnDetails("total", "total", objectSchemaInfo);
            this.itemsColKey = this.addColumnDetails("items", "items", objectSchemaInfo);
            this.chargesColKey = this.addColumnDetails("charges", "charges", objectSchemaInfo);
            this.orderListColKey = this.addColumnDetails("orderList", "orderList", objectSchemaInfo);
            this.orderListNewColKey = this.addColumnDetails("orderListNew", "orderListNew", objectSchemaInfo);
            this.enteredByColKey = this.addColumnDetails("enteredBy", "enteredBy", objectSchemaInfo);
            this.tallyReferenceColKey = this.addColumnDetails("tallyReference", "tallyReference", objectSchemaInfo);
            this.descriptionColKey = this.addColumnDetails("description", "description", objectSchemaInfo);
            this.tagsColKey = this.addColumnDetails("tags", "tags", objectSchemaInfo);
            this.accountsColKey = this.addColumnDetails("accounts", "accounts", objectSchemaInfo);
            this.partyGstInColKey = this.addColumnDetails("partyGstIn", "partyGstIn", objectSchemaInfo);
            this.consigneeDetailColKey = this.addColumnDetails("consigneeDetail", "consigneeDetail", objectSchemaInfo);
            this.consigneeGstInColKey = this.addColumnDetails("consigneeGstIn", "consigneeGstIn", objectSchemaInfo);
            this.termsColKey = this.addColumnDetails("terms", "terms", objectSchemaInfo);
            this.shippingColKey = this.addColumnDetails("shipping", "shipping", objectSchemaInfo);
            this.partyDetailColKey = this.addColumnDetails("partyDetail", "partyDetail", objectSchemaInfo);
            this.motorVehicleNumberColKey = this.addColumnDetails("motorVehicleNumber", "motorVehicleNumber", objectSchemaInfo);
            this.lrRrNoColKey = this.addColumnDetails("lrRrNo", "lrRrNo", objectSchemaInfo);
            this.lrRrDateColKey = this.addColumnDetails("lrRrDate", "lrRrDate", objectSchemaInfo);
            this.isUpdatedColKey = this.addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.companyGstInColKey = this.addColumnDetails("companyGstIn", "companyGstIn", objectSchemaInfo);
            this.companyGstRegistrationColKey = this.addColumnDetails("companyGstRegistration", "companyGstRegistration", objectSchemaInfo);
            this.companyGstStateColKey = this.addColumnDetails("companyGstState", "companyGstState", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the matching key from src, so dst ends up resolving
         * exactly the same columns. Both arguments are cast without a check, so a ColumnInfo of
         * another model class throws ClassCastException. A column added to this class must also be
         * copied here, or dst keeps a stale key for it.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InventoryVouchersColumnInfo src = (InventoryVouchersColumnInfo) rawSrc;
            final InventoryVouchersColumnInfo dst = (InventoryVouchersColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.masterIdColKey = src.masterIdColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.dateColKey = src.dateColKey;
            dst.partyIdColKey = src.partyIdColKey;
            dst.noiseLessPartyIdColKey = src.noiseLessPartyIdColKey;
            dst.customIdColKey = src.customIdColKey;
            dst.typeColKey = src.typeColKey;
            dst.customTypeColKey = src.customTypeColKey;
            dst.totalColKey = src.totalColKey;
            dst.itemsColKey = src.itemsColKey;
            dst.chargesColKey = src.chargesColKey;
            dst.orderListColKey = src.orderListColKey;
            dst.orderListNewColKey = src.orderListNewColKey;
            dst.enteredByColKey = src.enteredByColKey;
            dst.tallyReferenceColKey = src.tallyReferenceColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.accountsColKey = src.accountsColKey;
            dst.partyGstInColKey = src.partyGstInColKey;
            dst.consigneeDetailColKey = src.consigneeDetailColKey;
            dst.consigneeGstInColKey = src.consigneeGstInColKey;
            dst.termsColKey = src.termsColKey;
            dst.shippingColKey = src.shippingColKey;
            dst.partyDetailColKey = src.partyDetailColKey;
            dst.motorVehicleNumberColKey = src.motorVehicleNumberColKey;
            dst.lrRrNoColKey = src.lrRrNoColKey;
            dst.lrRrDateColKey = src.lrRrDateColKey;
            dst.isUpdatedColKey = src.isUpdatedColKey;
            dst.companyGstInColKey = src.companyGstInColKey;
            dst.companyGstRegistrationColKey = src.companyGstRegistrationColKey;
            dst.companyGstStateColKey = src.companyGstStateColKey;
        }
    }

    /**
     * Built once during class initialisation and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares the same description instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local object context. Every accessor reads
     * its column keys from here, so this must be the column info of the Realm that owns the row.
     */
    public InventoryVouchersColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the row, the under-construction flag, the accept-default-value
     * flag and the excluded field names. Setters branch on the construction flag, and getters read
     * through its row.
     */
    public ProxyState<in.elveza.pojo.realm.InventoryVouchers> proxyState;
    /**
     * Lazily created wrappers, one per list property. The matching getter returns the same
     * RealmList object on later calls. Setters do not reset these fields; they write through the
     * native list that getModelList returns instead.
     */
    public RealmList<in.elveza.pojo.realm.Item> itemsRealmList;
    public RealmList<in.elveza.pojo.realm.Charge> chargesRealmList;
    public RealmList<in.elveza.pojo.realm.StringItem> orderListRealmList;
    public RealmList<in.elveza.pojo.realm.OrderNumberDate> orderListNewRealmList;
    public RealmList<in.elveza.pojo.realm.StringItem> tagsRealmList;
    public RealmList<in.elveza.pojo.realm.Account> accountsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run with
     * BaseRealm.objectContext filled, or this line throws NullPointerException. newProxyInstance
     * and copyOrUpdate build proxies only between setting and clearing that context. Once
     * setConstructionFinished runs, setters stop taking their under-construction branch.
     */
    public in_elveza_pojo_realm_InventoryVouchersRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * thread's current object context into this proxy. Because of the null check on proxyState, it
     * takes effect at most once per instance; later calls do nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread holder. Its values are whatever objectContext.set last
        // stored on this thread, and the callers in this class clear it right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InventoryVouchersColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<in.elveza.pojo.realm.InventoryVouchers>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides, in every setter, whether writes made during construction are stored
        // or ignored. newProxyInstance and copyOrUpdate both pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names are checked only by the list and single-link setters, and only
        // during construction. Both callers in this class pass an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary-key string from the current row. Like every getter here, it calls
     * checkIfValid first, so a closed or otherwise unusable Realm is reported before the native
     * row is read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is written when the row is created, through OsObjectBuilder in copy or
     * createRowWithPrimaryKey in insertOrUpdate. This setter therefore never writes: during
     * construction it returns silently, and afterwards it throws RealmException.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // primary key cannot be changed after object is managed
            return;
        }

        // The validity check runs before the throw, so on an unusable Realm the caller sees that
        // failure instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, or null when the column holds null; masterId is optional in the
     * schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$masterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.masterIdColKey);
    }

    /**
     * Every nullable string setter follows this pattern. While the proxy is under construction,
     * the write is kept only if default values are accepted, and it goes through the Table with a
     * trailing true that marks it as a default value. After construction, the value goes through
     * the Row instead. A null value clears the column in both branches.
     */
    @Override
    public void realmSet$masterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch skips checkIfValid and writes through row.getTable() using
            // the row's object key, not through the Row setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.masterIdColKey, row.getObjectKey(), true);
            } else {
                // The default-value write passes the object key and a true default flag
                // explicitly; the Row setters used after construction take neither.
                row.getTable().setString(columnInfo.masterIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, the validity check runs before writing, the same guard the getters
        // use.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.masterIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.masterIdColKey, value);
        }
    }

    /**
     * isDeleted is a required boolean column, so the stored value is never null and the cast is a
     * no-op on the primitive result.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Primitive setters have no null branch, because a boolean cannot be null and the column is
     * required. The construction-time write still obeys the accept-default-value flag.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Default writes of primitives take the same Table route as the string setters, only
            // without a null case.
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    /**
     * updatedAt lives in a required INTEGER column and comes back as the raw long; no unit or
     * conversion is applied here.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    /**
     * Same construction rule as the other primitive setters. After construction the long is
     * written as given, so any value from Long.MIN_VALUE to Long.MAX_VALUE is stored unchanged.
     */
    @Override
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
    }

    /**
     * date is stored exactly like updatedAt: a required INTEGER column read as a plain long.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$partyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partyIdColKey);
    }

    /**
     * partyId is one of the three indexed string columns, with noiseLessPartyId and customType.
     * The index is declared only in the schema, so this setter is written the same way as the
     * unindexed ones.
     */
    @Override
    public void realmSet$partyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.partyIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.partyIdColKey, value);
        }
    }

    /**
     * Indexed like partyId, and read from the row the same way as every other nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$noiseLessPartyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noiseLessPartyIdColKey);
    }

    @Override
    public void realmSet$noiseLessPartyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noiseLessPartyIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.noiseLessPartyIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noiseLessPartyIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.noiseLessPartyIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$customId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customIdColKey);
    }

    @Override
    public void realmSet$customId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.customIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$customType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customTypeColKey);
    }

    /**
     * customType is the third indexed string; the setter matches realmSet$type apart from the
     * column key it writes.
     */
    @Override
    public void realmSet$customType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.customTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customTypeColKey, value);
        }
    }

    /**
     * total is a required DOUBLE column, and the code applies no rounding or range check on the
     * way in or out.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalColKey);
    }

    @Override
    public void realmSet$total(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalColKey, value);
    }

    /**
     * Builds the RealmList on first access and caches it in itemsRealmList, so at most one wrapper
     * is created per proxy. The wrapper reads the row's link list through the OsList instead of
     * holding a copy.
     */
    @Override
    public RealmList<in.elveza.pojo.realm.Item> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            // getModelList returns the native link list of the items column for this row. The
            // RealmList is bound to Item.class, so elements come back as Item objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
            itemsRealmList = new RealmList<in.elveza.pojo.realm.Item>(in.elveza.pojo.realm.Item.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * Replaces the contents of the items link list. During construction the value can be dropped,
     * either because defaults are refused or because items is excluded. An unmanaged list is first
     * turned into a list of managed elements. After that, both phases share the write path below.
     */
    @Override
    public void realmSet$items(RealmList<in.elveza.pojo.realm.Item> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded names come from the object context. A list named there keeps whatever the
            // row already holds.
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            // Unmanaged elements are copied one at a time with copyToRealm; managed elements and
            // null entries are kept as they are. Example: an unmanaged list [a, m, null], with
            // only m managed, becomes [copy of a, m, null]. The caller's list is only read,
            // because a new RealmList is filled instead.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.realm.Item> original = value;
                value = new RealmList<in.elveza.pojo.realm.Item>();
                for (in.elveza.pojo.realm.Item item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on the code runs in both phases, so a list set during construction is
        // validated and written the same way as a later assignment.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
        // Equal sizes let each slot be overwritten in place with setRow; otherwise the stored list
        // is emptied and refilled. Example: the row holds 3 links and the value has 3 elements, so
        // slots 0 to 2 are replaced. A value of 2 elements instead removes all 3 and appends 2.
        if (value != null && value.size() == osList.size()) {
            // Lists have equal size, update in-place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.Item linkedObject = value.get(i);
                // checkValidObject checks each element before its object key is read. If it throws
                // part-way through, the slots before that element have already been replaced.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so passing null empties the stored list
            // instead of leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise clear the list first and recreate it
            int objects = value.size();
            // Elements are appended in the value's order, so the stored order matches the
            // argument.
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.Item linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$items, bound to Charge.class and the charges column. Each list
     * property has its own cache field, so every property is wrapped independently.
     */
    @Override
    public RealmList<in.elveza.pojo.realm.Charge> realmGet$charges() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (chargesRealmList != null) {
            return chargesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chargesColKey);
            chargesRealmList = new RealmList<in.elveza.pojo.realm.Charge>(in.elveza.pojo.realm.Charge.class, osList, proxyState.getRealm$realm());
            return chargesRealmList;
        }
    }

    /**
     * Same as realmSet$items apart from the element type, the charges column and the
     * excluded-field name checked. The same in-place versus rebuild rule applies.
     */
    @Override
    public void realmSet$charges(RealmList<in.elveza.pojo.realm.Charge> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("charges")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.realm.Charge> original = value;
                value = new RealmList<in.elveza.pojo.realm.Charge>();
                for (in.elveza.pojo.realm.Charge item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chargesColKey);
        if (value != null && value.size() == osList.size()) {
            // Lists have equal size, update in-place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.Charge linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise clear the list first and recreate it
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.Charge linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * orderList and tags both hold StringItem links, but in separate columns with separate caches.
     * The two lists share elements only if the same objects are added to both.
     */
    @Override
    public RealmList<in.elveza.pojo.realm.StringItem> realmGet$orderList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (orderListRealmList != null) {
            return orderListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderListColKey);
            orderListRealmList = new RealmList<in.elveza.pojo.realm.StringItem>(in.elveza.pojo.realm.StringItem.class, osList, proxyState.getRealm$realm());
            return orderListRealmList;
        }
    }

    /**
     * Same rules as realmSet$items, for StringItem elements. An empty value always ends as an
     * empty stored list: when both sizes are 0 the in-place loop does nothing, and otherwise
     * removeAll clears the list.
     */
    @Override
    public void realmSet$orderList(RealmList<in.elveza.pojo.realm.StringItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("orderList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.realm.StringItem> original = value;
                value = new RealmList<in.elveza.pojo.realm.StringItem>();
                for (in.elveza.pojo.realm.StringItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderListColKey);
        if (value != null && value.size() == osList.size()) {
            // Lists have equal size, update in-place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.StringItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise clear the list first and recreate it
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.StringItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching, bound to OrderNumberDate.class. The list lives in its own column next to
     * orderList, and neither accessor touches the other column.
     */
    @Override
    public RealmList<in.elveza.pojo.realm.OrderNumberDate> realmGet$orderListNew() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (orderListNewRealmList != null) {
            return orderListNewRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderListNewColKey);
            orderListNewRealmList = new RealmList<in.elveza.pojo.realm.OrderNumberDate>(in.elveza.pojo.realm.OrderNumberDate.class, osList, proxyState.getRealm$realm());
            return orderListNewRealmList;
        }
    }

    /**
     * Same write path as realmSet$items, with OrderNumberDate elements and orderListNew as the
     * excluded-field name.
     */
    @Override
    public void realmSet$orderListNew(RealmList<in.elveza.pojo.realm.OrderNumberDate> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("orderListNew")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.realm.OrderNumberDate> original = value;
                value = new RealmList<in.elveza.pojo.realm.OrderNumberDate>();
                for (in.elveza.pojo.realm.OrderNumberDate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderListNewColKey);
        if (value != null && value.size() == osList.size()) {
            // Lists have equal size, update in-place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.OrderNumberDate linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise clear the list first and recreate it
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.OrderNumberDate linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$enteredBy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.enteredByColKey);
    }

    @Override
    public void realmSet$enteredBy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enteredByColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.enteredByColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enteredByColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.enteredByColKey, value);
        }
    }

    /**
     * tallyReference is a nullable, unindexed string, handled exactly like masterId.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tallyReference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tallyReferenceColKey);
    }

    @Override
    public void realmSet$tallyReference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tallyReferenceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tallyReferenceColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tallyReferenceColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tallyReferenceColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    /**
     * Wraps the tags link list. It holds the same StringItem type as orderList but is cached in
     * tagsRealmList and read from tagsColKey.
     */
    @Override
    public RealmList<in.elveza.pojo.realm.StringItem> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
            tagsRealmList = new RealmList<in.elveza.pojo.realm.StringItem>(in.elveza.pojo.realm.StringItem.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Same rules as realmSet$items; the exclusion check here looks for the name tags.
     */
    @Override
    public void realmSet$tags(RealmList<in.elveza.pojo.realm.StringItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.realm.StringItem> original = value;
                value = new RealmList<in.elveza.pojo.realm.StringItem>();
                for (in.elveza.pojo.realm.StringItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
        if (value != null && value.size() == osList.size()) {
            // Lists have equal size, update in-place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.StringItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise clear the list first and recreate it
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.StringItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the accounts link list of Account objects and caches it like the other list
     * getters.
     */
    @Override
    public RealmList<in.elveza.pojo.realm.Account> realmGet$accounts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (accountsRealmList != null) {
            return accountsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.accountsColKey);
            accountsRealmList = new RealmList<in.elveza.pojo.realm.Account>(in.elveza.pojo.realm.Account.class, osList, proxyState.getRealm$realm());
            return accountsRealmList;
        }
    }

    /**
     * Same rules as realmSet$items. Example: with the row holding 4 account links, a 4-element
     * value overwrites slots 0 to 3, while a 5-element value clears the list and appends all 5.
     */
    @Override
    public void realmSet$accounts(RealmList<in.elveza.pojo.realm.Account> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("accounts")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.realm.Account> original = value;
                value = new RealmList<in.elveza.pojo.realm.Account>();
                for (in.elveza.pojo.realm.Account item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.accountsColKey);
        if (value != null && value.size() == osList.size()) {
            // Lists have equal size, update in-place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.Account linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise clear the list first and recreate it
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.Account linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$partyGstIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partyGstInColKey);
    }

    @Override
    public void realmSet$partyGstIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyGstInColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.partyGstInColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyGstInColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.partyGstInColKey, value);
        }
    }

    /**
     * Returns null when the link is empty. Otherwise it fetches the linked ConsigneeDetail from
     * the Realm by object key. No field caches the result, unlike the list getters, so each call
     * goes back to the Realm.
     */
    @Override
    public in.elveza.pojo.realm.ConsigneeDetail realmGet$consigneeDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.consigneeDetailColKey)) {
            return null;
        }
        // The false and the empty list passed to get mean the fetched object is built without
        // accepting default values and with no excluded fields, the same settings newProxyInstance
        // uses.
        return proxyState.getRealm$realm().get(in.elveza.pojo.realm.ConsigneeDetail.class, proxyState.getRow$realm().getLink(columnInfo.consigneeDetailColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single link to a ConsigneeDetail. During construction, an unmanaged value
     * is first copied in with copyToRealm, and the link is written as a default value through the
     * Table. After construction, the value is linked through the Row. Null clears the link in both
     * phases.
     */
    @Override
    public void realmSet$consigneeDetail(in.elveza.pojo.realm.ConsigneeDetail value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("consigneeDetail")) {
                    return;
                }
            // Only unmanaged values are copied here. A value that is already managed is passed on
            // unchanged and checked by checkValidObject below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.consigneeDetailColKey);
                return;
            }
            // checkValidObject runs after any copy, so a value just produced by copyToRealm is
            // validated the same way as one that arrived managed.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.consigneeDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // After construction no copy is made: an unmanaged value reaches checkValidObject
        // unchanged instead of being copied into the Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.consigneeDetailColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.consigneeDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$consigneeGstIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.consigneeGstInColKey);
    }

    @Override
    public void realmSet$consigneeGstIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.consigneeGstInColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.consigneeGstInColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.consigneeGstInColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.consigneeGstInColKey, value);
        }
    }

    /**
     * Same lookup as realmGet$consigneeDetail, for the terms link: null when unset, otherwise the
     * linked Terms object fetched by key.
     */
    @Override
    public in.elveza.pojo.realm.Terms realmGet$terms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.termsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(in.elveza.pojo.realm.Terms.class, proxyState.getRow$realm().getLink(columnInfo.termsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$consigneeDetail for Terms, including the construction-time copy of
     * unmanaged values and the terms exclusion check.
     */
    @Override
    public void realmSet$terms(in.elveza.pojo.realm.Terms value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("terms")) {
                    return;
                }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.termsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.termsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.termsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.termsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns null for an empty shipping link, otherwise the Shipping object fetched by its object
     * key on each call.
     */
    @Override
    public in.elveza.pojo.realm.Shipping realmGet$shipping() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.shippingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(in.elveza.pojo.realm.Shipping.class, proxyState.getRow$realm().getLink(columnInfo.shippingColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$consigneeDetail for the shipping link. Null clears the link; any other
     * value must end up managed before its key is written.
     */
    @Override
    public void realmSet$shipping(in.elveza.pojo.realm.Shipping value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("shipping")) {
                    return;
                }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.shippingColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.shippingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.shippingColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.shippingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns null for an empty partyDetail link, otherwise the linked PartyDetail fetched by key.
     */
    @Override
    public in.elveza.pojo.realm.PartyDetail realmGet$partyDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.partyDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(in.elveza.pojo.realm.PartyDetail.class, proxyState.getRow$realm().getLink(columnInfo.partyDetailColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$consigneeDetail for the partyDetail link, with partyDetail as the
     * excluded-field name checked during construction.
     */
    @Override
    public void realmSet$partyDetail(in.elveza.pojo.realm.PartyDetail value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("partyDetail")) {
                    return;
                }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.partyDetailColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.partyDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.partyDetailColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.partyDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$motorVehicleNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.motorVehicleNumberColKey);
    }

    @Override
    public void realmSet$motorVehicleNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.motorVehicleNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.motorVehicleNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.motorVehicleNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.motorVehicleNumberColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lrRrNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lrRrNoColKey);
    }

    @Override
    public void realmSet$lrRrNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lrRrNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lrRrNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lrRrNoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lrRrNoColKey, value);
        }
    }

    /**
     * lrRrDate is the third required INTEGER column, read and written as a plain long like
     * updatedAt and date.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$lrRrDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lrRrDateColKey);
    }

    @Override
    public void realmSet$lrRrDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lrRrDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lrRrDateColKey, value);
    }

    /**
     * The second required boolean column. Its setter follows the same construction rule as
     * realmSet$isDeleted.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isUpdated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUpdatedColKey);
    }

    @Override
    public void realmSet$isUpdated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUpdatedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUpdatedColKey, value);
    }

    /**
     * The three company fields at the end of the table are nullable strings handled exactly like
     * masterId.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$companyGstIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyGstInColKey);
    }

    @Override
    public void realmSet$companyGstIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyGstInColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.companyGstInColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyGstInColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyGstInColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$companyGstRegistration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyGstRegistrationColKey);
    }

    @Override
    public void realmSet$companyGstRegistration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyGstRegistrationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.companyGstRegistrationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyGstRegistrationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyGstRegistrationColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$companyGstState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyGstStateColKey);
    }

    @Override
    public void realmSet$companyGstState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyGstStateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.companyGstStateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyGstStateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyGstStateColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects. For addPersistedProperty, the three trailing
     * booleans are primary key, indexed and required. Link properties name their target class
     * instead. Property names here are the same strings InventoryVouchersColumnInfo resolves, so a
     * rename must change both places.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is given 33 persisted and 0 computed properties, and the class is not
        // embedded. The 33 break down as 23 scalar columns, 6 link lists and 4 single links.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InventoryVouchers", false, 33, 0);
        // _id is the only primary key. It is not required, so a null primary key is allowed, and
        // the lookups search for it with findFirstNull.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "masterId", RealmFieldType.STRING, false, false, false);
        // Every primitive-backed column (two booleans, three integers and one double) is marked
        // required, while every string column is optional.
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, false, true);
        // partyId, noiseLessPartyId and customType are the only columns declared indexed.
        builder.addPersistedProperty("", "partyId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "noiseLessPartyId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "customId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "customType", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "total", RealmFieldType.DOUBLE, false, false, true);
        // LIST links store ordered references to rows of the named class. The target names must
        // match the schema names of those model classes.
        builder.addPersistedLinkProperty("", "items", RealmFieldType.LIST, "Item");
        builder.addPersistedLinkProperty("", "charges", RealmFieldType.LIST, "Charge");
        builder.addPersistedLinkProperty("", "orderList", RealmFieldType.LIST, "StringItem");
        builder.addPersistedLinkProperty("", "orderListNew", RealmFieldType.LIST, "OrderNumberDate");
        builder.addPersistedProperty("", "enteredBy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tallyReference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "tags", RealmFieldType.LIST, "StringItem");
        builder.addPersistedLinkProperty("", "accounts", RealmFieldType.LIST, "Account");
        builder.addPersistedProperty("", "partyGstIn", RealmFieldType.STRING, false, false, false);
        // OBJECT links hold at most one reference each and may be empty, which the getters report
        // as null.
        builder.addPersistedLinkProperty("", "consigneeDetail", RealmFieldType.OBJECT, "ConsigneeDetail");
        builder.addPersistedProperty("", "consigneeGstIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "terms", RealmFieldType.OBJECT, "Terms");
        builder.addPersistedLinkProperty("", "shipping", RealmFieldType.OBJECT, "Shipping");
        builder.addPersistedLinkProperty("", "partyDetail", RealmFieldType.OBJECT, "PartyDetail");
        builder.addPersistedProperty("", "motorVehicleNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lrRrNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lrRrDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "companyGstIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "companyGstRegistration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "companyGstState", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built at class initialisation instead of building a new one on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the column keys anew from the schema info it is given.
     */
    public static InventoryVouchersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InventoryVouchersColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed proxy for an existing row. The Realm, the row and this class's column info
     * are placed in the thread's object context, where realm$injectObjectContext reads them, and
     * the context is cleared afterwards. Because default values are refused, setter calls made
     * during construction store nothing.
     */
    public static in_elveza_pojo_realm_InventoryVouchersRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the Realm's own schema, so the keys match the file the row
        // belongs to. false refuses default values, and the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(in.elveza.pojo.realm.InventoryVouchers.class), false, Collections.<String>emptyList());
        io.realm.in_elveza_pojo_realm_InventoryVouchersRealmProxy obj = new io.realm.in_elveza_pojo_realm_InventoryVouchersRealmProxy();
        // Cleared right after construction, so a later construction on this thread starts from an
        // empty context.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns a model object into a managed InventoryVouchers in realm. An object already managed by
     * a Realm at the same path on this thread is returned as it is, and one seen earlier in this
     * call tree comes from the cache. Otherwise, when update is true and a row with the same _id
     * exists, that row is updated; in every other case a new row is created by copy.
     */
    public static in.elveza.pojo.realm.InventoryVouchers copyOrUpdate(Realm realm, InventoryVouchersColumnInfo columnInfo, in.elveza.pojo.realm.InventoryVouchers object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so this check never hands them back as they are, even
        // when they come from the same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose state has no Realm falls through and is treated like an unmanaged
            // object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live managed object from a Realm on another thread is rejected before anything
                // is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path on the same thread means the object is already in this Realm file, so
                // no copy is needed. Objects from a Realm at another path fall through and are
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies already produced in this operation.
        // An object referenced twice, or one that links back to itself, is therefore written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (in.elveza.pojo.realm.InventoryVouchers) cachedRealmObject;
        }
        in.elveza.pojo.realm.InventoryVouchers realmObject = null;
        boolean canUpdate = update;
        // With update requested, the _id value decides the path. Example: update is true and no
        // row has _id A, so canUpdate turns false and copy runs; if a row with _id A exists,
        // update runs on it.
        if (canUpdate) {
            Table table = realm.getTable(in.elveza.pojo.realm.InventoryVouchers.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            String value = object.realmGet$_id();
            // A null primary key is searched with findFirstNull because _id is optional. A
            // primary-key column can hold at most one null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The proxy for the found row is built between setting and clearing the
                // thread-local context. The finally block clears the context even if construction
                // throws, so a stale row cannot reach a later construction on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.in_elveza_pojo_realm_InventoryVouchersRealmProxy();
                    // Cached before update runs, so nested references back to this object resolve
                    // to this same managed proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The update flag is also forwarded to copy, which passes it to the copyOrUpdate of linked
        // classes. A new voucher can therefore still update linked rows that already exist.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalars, including _id, go into an OsObjectBuilder and are
     * written by createNewObject. The new proxy is cached first, and only then are lists and
     * single links filled. Each linked element is either taken from the cache or passed to its
     * class's copyOrUpdate with the same update flag and cache.
     */
    public static in.elveza.pojo.realm.InventoryVouchers copy(Realm realm, InventoryVouchersColumnInfo columnInfo, in.elveza.pojo.realm.InventoryVouchers newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup because copy is public and can be reached without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.elveza.pojo.realm.InventoryVouchers) cachedRealmObject;
        }
        Table table = realm.getTable(in.elveza.pojo.realm.InventoryVouchers.class);
        // flags are handed to the builder unchanged; this method does not inspect them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.masterIdColKey, newObject.realmGet$masterId());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addInteger(columnInfo.dateColKey, newObject.realmGet$date());
        builder.addString(columnInfo.partyIdColKey, newObject.realmGet$partyId());
        builder.addString(columnInfo.noiseLessPartyIdColKey, newObject.realmGet$noiseLessPartyId());
        builder.addString(columnInfo.customIdColKey, newObject.realmGet$customId());
        builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addString(columnInfo.customTypeColKey, newObject.realmGet$customType());
        builder.addDouble(columnInfo.totalColKey, newObject.realmGet$total());
        builder.addString(columnInfo.enteredByColKey, newObject.realmGet$enteredBy());
        builder.addString(columnInfo.tallyReferenceColKey, newObject.realmGet$tallyReference());
        builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
        builder.addString(columnInfo.partyGstInColKey, newObject.realmGet$partyGstIn());
        builder.addString(columnInfo.consigneeGstInColKey, newObject.realmGet$consigneeGstIn());
        builder.addString(columnInfo.motorVehicleNumberColKey, newObject.realmGet$motorVehicleNumber());
        builder.addString(columnInfo.lrRrNoColKey, newObject.realmGet$lrRrNo());
        builder.addInteger(columnInfo.lrRrDateColKey, newObject.realmGet$lrRrDate());
        builder.addBoolean(columnInfo.isUpdatedColKey, newObject.realmGet$isUpdated());
        builder.addString(columnInfo.companyGstInColKey, newObject.realmGet$companyGstIn());
        builder.addString(columnInfo.companyGstRegistrationColKey, newObject.realmGet$companyGstRegistration());
        builder.addString(columnInfo.companyGstStateColKey, newObject.realmGet$companyGstState());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built over the row just created. Its construction has finished, so the list
        // and link writes below take the managed setter paths.
        io.realm.in_elveza_pojo_realm_InventoryVouchersRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a linked object whose own links lead back here gets
        // realmObjectCopy from the cache instead of starting a second copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<in.elveza.pojo.realm.Item> itemsList = newObject.realmGet$items();
        // A null source list leaves the new row's list as it was created; otherwise the managed
        // list is filled from the source.
        if (itemsList != null) {
            RealmList<in.elveza.pojo.realm.Item> itemsRealmList = realmObjectCopy.realmGet$items();
            // clear acts on the managed list of the new row, so after the loop it holds exactly
            // the source elements, in source order.
            itemsRealmList.clear();

            for (int i = 0; i < itemsList.size(); i++) {
                in.elveza.pojo.realm.Item itemsItem = itemsList.get(i);
                // Elements already copied in this operation, including ones reached through other
                // lists or links, are reused, so one source element links to one row.
                in.elveza.pojo.realm.Item cacheitems = (in.elveza.pojo.realm.Item) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    // Other elements are copied or updated through the Item proxy, with this
                    // call's update flag, cache and flags. The column info for Item comes from the
                    // Realm's schema.
                    itemsRealmList.add(in_elveza_pojo_realm_ItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ItemRealmProxy.ItemColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Item.class), itemsItem, update, cache, flags));
                }
            }
        }

        // charges, orderList, orderListNew, tags and accounts repeat the items loop with their own
        // element proxies. All of them share one cache, so an element that appears in two lists
        // maps to a single row.
        RealmList<in.elveza.pojo.realm.Charge> chargesList = newObject.realmGet$charges();
        if (chargesList != null) {
            RealmList<in.elveza.pojo.realm.Charge> chargesRealmList = realmObjectCopy.realmGet$charges();
            chargesRealmList.clear();

            for (int i = 0; i < chargesList.size(); i++) {
                in.elveza.pojo.realm.Charge chargesItem = chargesList.get(i);
                in.elveza.pojo.realm.Charge cachecharges = (in.elveza.pojo.realm.Charge) cache.get(chargesItem);
                if (cachecharges != null) {
                    chargesRealmList.add(cachecharges);
                } else {
                    chargesRealmList.add(in_elveza_pojo_realm_ChargeRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeRealmProxy.ChargeColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Charge.class), chargesItem, update, cache, flags));
                }
            }
        }

        RealmList<in.elveza.pojo.realm.StringItem> orderListList = newObject.realmGet$orderList();
        if (orderListList != null) {
            RealmList<in.elveza.pojo.realm.StringItem> orderListRealmList = realmObjectCopy.realmGet$orderList();
            orderListRealmList.clear();

            for (int i = 0; i < orderListList.size(); i++) {
                in.elveza.pojo.realm.StringItem orderListItem = orderListList.get(i);
                in.elveza.pojo.realm.StringItem cacheorderList = (in.elveza.pojo.realm.StringItem) cache.get(orderListItem);
                if (cacheorderList != null) {
                    orderListRealmList.add(cacheorderList);
                } else {
                    orderListRealmList.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.StringItem.class), orderListItem, update, cache, flags));
                }
            }
        }

        RealmList<in.elveza.pojo.realm.OrderNumberDate> orderListNewList = newObject.realmGet$orderListNew();
        if (orderListNewList != null) {
            RealmList<in.elveza.pojo.realm.OrderNumberDate> orderListNewRealmList = realmObjectCopy.realmGet$orderListNew();
            orderListNewRealmList.clear();

            for (int i = 0; i < orderListNewList.size(); i++) {
                in.elveza.pojo.realm.OrderNumberDate orderListNewItem = orderListNewList.get(i);
                in.elveza.pojo.realm.OrderNumberDate cacheorderListNew = (in.elveza.pojo.realm.OrderNumberDate) cache.get(orderListNewItem);
                if (cacheorderListNew != null) {
                    orderListNewRealmList.add(cacheorderListNew);
                } else {
                    orderListNewRealmList.add(in_elveza_pojo_realm_OrderNumberDateRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_OrderNumberDateRealmProxy.OrderNumberDateColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.OrderNumberDate.class), orderListNewItem, update, cache, flags));
                }
            }
        }

        RealmList<in.elveza.pojo.realm.StringItem> tagsList = newObject.realmGet$tags();
        if (tagsList != null) {
            RealmList<in.elveza.pojo.realm.StringItem> tagsRealmList = realmObjectCopy.realmGet$tags();
            tagsRealmList.clear();

            for (int i = 0; i < tagsList.size(); i++) {
                in.elveza.pojo.realm.StringItem tagsItem = tagsList.get(i);
                in.elveza.pojo.realm.StringItem cachetags = (in.elveza.pojo.realm.StringItem) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.StringItem.class), tagsItem, update, cache, flags));
                }
            }
        }

        RealmList<in.elveza.pojo.realm.Account> accountsList = newObject.realmGet$accounts();
        if (accountsList != null) {
            RealmList<in.elveza.pojo.realm.Account> accountsRealmList = realmObjectCopy.realmGet$accounts();
            accountsRealmList.clear();

            for (int i = 0; i < accountsList.size(); i++) {
                in.elveza.pojo.realm.Account accountsItem = accountsList.get(i);
                in.elveza.pojo.realm.Account cacheaccounts = (in.elveza.pojo.realm.Account) cache.get(accountsItem);
                if (cacheaccounts != null) {
                    accountsRealmList.add(cacheaccounts);
                } else {
                    accountsRealmList.add(in_elveza_pojo_realm_AccountRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Account.class), accountsItem, update, cache, flags));
                }
            }
        }

        in.elveza.pojo.realm.ConsigneeDetail consigneeDetailObj = newObject.realmGet$consigneeDetail();
        // A null source link is written as an explicit null through the managed setter, which
        // clears the link on the new row.
        if (consigneeDetailObj == null) {
            realmObjectCopy.realmSet$consigneeDetail(null);
        } else {
            in.elveza.pojo.realm.ConsigneeDetail cacheconsigneeDetail = (in.elveza.pojo.realm.ConsigneeDetail) cache.get(consigneeDetailObj);
            if (cacheconsigneeDetail != null) {
                realmObjectCopy.realmSet$consigneeDetail(cacheconsigneeDetail);
            } else {
                // An uncached linked object goes through the ConsigneeDetail proxy's copyOrUpdate.
                // The managed result is then checked and linked by the setter.
                realmObjectCopy.realmSet$consigneeDetail(in_elveza_pojo_realm_ConsigneeDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ConsigneeDetailRealmProxy.ConsigneeDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.ConsigneeDetail.class), consigneeDetailObj, update, cache, flags));
            }
        }

        in.elveza.pojo.realm.Terms termsObj = newObject.realmGet$terms();
        if (termsObj == null) {
            realmObjectCopy.realmSet$terms(null);
        } else {
            in.elveza.pojo.realm.Terms cacheterms = (in.elveza.pojo.realm.Terms) cache.get(termsObj);
            if (cacheterms != null) {
                realmObjectCopy.realmSet$terms(cacheterms);
            } else {
                realmObjectCopy.realmSet$terms(in_elveza_pojo_realm_TermsRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_TermsRealmProxy.TermsColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Terms.class), termsObj, update, cache, flags));
            }
        }

        in.elveza.pojo.realm.Shipping shippingObj = newObject.realmGet$shipping();
        if (shippingObj == null) {
            realmObjectCopy.realmSet$shipping(null);
        } else {
            in.elveza.pojo.realm.Shipping cacheshipping = (in.elveza.pojo.realm.Shipping) cache.get(shippingObj);
            if (cacheshipping != null) {
                realmObjectCopy.realmSet$shipping(cacheshipping);
            } else {
                realmObjectCopy.realmSet$shipping(in_elveza_pojo_realm_ShippingRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ShippingRealmProxy.ShippingColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Shipping.class), shippingObj, update, cache, flags));
            }
        }

        in.elveza.pojo.realm.PartyDetail partyDetailObj = newObject.realmGet$partyDetail();
        if (partyDetailObj == null) {
            realmObjectCopy.realmSet$partyDetail(null);
        } else {
            in.elveza.pojo.realm.PartyDetail cachepartyDetail = (in.elveza.pojo.realm.PartyDetail) cache.get(partyDetailObj);
            if (cachepartyDetail != null) {
                realmObjectCopy.realmSet$partyDetail(cachepartyDetail);
            } else {
                realmObjectCopy.realmSet$partyDetail(in_elveza_pojo_realm_PartyDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_PartyDetailRealmProxy.PartyDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.PartyDetail.class), partyDetailObj, update, cache, flags));
            }
        }

        // Returns the new managed proxy, which is also the value cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object into realm through direct native calls and returns the object key of its row,
     * without building a proxy for it. A managed object from a Realm at the same path is not
     * written; its own key is returned. Otherwise the row is found by _id or created with that
     * key, cached, and every column is overwritten from the object. Linked objects are written
     * recursively through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, in.elveza.pojo.realm.InventoryVouchers object, Map<RealmModel,Long> cache) {
        // A frozen object, or a managed object from a Realm at another path, is read through its
        // getters and written as a new or updated row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(in.elveza.pojo.realm.InventoryVouchers.class);
        // The native pointer is read once and reused for every Table.native call on this row.
        long tableNativePtr = table.getNativePtr();
        InventoryVouchersColumnInfo columnInfo = (InventoryVouchersColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.InventoryVouchers.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        // A null _id is matched with nativeFindFirstNull. When no row matches,
        // createRowWithPrimaryKey makes one holding that key, so find-or-create always yields a
        // row to write into.
        String primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before any linked object is written, so a link cycle back to this object finds
        // its key instead of recursing without end.
        cache.put(object, rowIndex);

        String realmGet$masterId = object.realmGet$masterId();
        if (realmGet$masterId != null) {
            // Scalar writes here pass false as the last flag, so they are ordinary writes, not the
            // default-value writes that setters make during construction. A null string writes an
            // explicit null, so the value already in the row is always replaced.
            Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, rowIndex, realmGet$masterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, rowIndex, false);
        }
        // Primitive columns are written unconditionally: whatever the object's getter returns,
        // including 0 or false, replaces the stored value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, object.realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, object.realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, object.realmGet$date(), false);

        String realmGet$partyId = object.realmGet$partyId();
        if (realmGet$partyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyIdColKey, rowIndex, realmGet$partyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyIdColKey, rowIndex, false);
        }
        String realmGet$noiseLessPartyId = object.realmGet$noiseLessPartyId();
        if (realmGet$noiseLessPartyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noiseLessPartyIdColKey, rowIndex, realmGet$noiseLessPartyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noiseLessPartyIdColKey, rowIndex, false);
        }
        String realmGet$customId = object.realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdColKey, rowIndex, realmGet$customId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customIdColKey, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$customType = object.realmGet$customType();
        if (realmGet$customType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customTypeColKey, rowIndex, realmGet$customType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customTypeColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalColKey, rowIndex, object.realmGet$total(), false);

        // Wraps the target row's items column in a new OsList. The links already stored there
        // matter only for the size comparison below.
        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
        RealmList<in.elveza.pojo.realm.Item> itemsList = object.realmGet$items();
        // Same in-place rule as the setters: equal sizes overwrite each slot with setRow, while a
        // different size or a null list empties the stored list and re-adds elements. Example:
        // with 2 stored and 2 in the source, two setRow calls run; with 2 stored and a null
        // source, the list ends empty.
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            int objectCount = itemsList.size();
            for (int i = 0; i < objectCount; i++) {
                in.elveza.pojo.realm.Item itemsItem = itemsList.get(i);
                // An element written earlier in this operation supplies its key from the cache.
                // Otherwise the Item proxy's insertOrUpdate writes it and returns its key.
                Long cacheItemIndex = cache.get(itemsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_ItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            // removeAll runs even when the source list is null, so a null list on the object
            // empties the stored list.
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (in.elveza.pojo.realm.Item itemsItem : itemsList) {
                    Long cacheItemIndex = cache.get(itemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_ItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItemIndex);
                }
            }
        }

        // Each remaining list column goes through the same three steps: wrap the stored list,
        // compare sizes, then overwrite in place or clear and refill.
        OsList chargesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chargesColKey);
        RealmList<in.elveza.pojo.realm.Charge> chargesList = object.realmGet$charges();
        if (chargesList != null && chargesList.size() == chargesOsList.size()) {
            int objectCount = chargesList.size();
            for (int i = 0; i < objectCount; i++) {
                in.elveza.pojo.realm.Charge chargesItem = chargesList.get(i);
                Long cacheItemIndex = cache.get(chargesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_ChargeRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                }
                chargesOsList.setRow(i, cacheItemIndex);
            }
        } else {
            chargesOsList.removeAll();
            if (chargesList != null) {
                for (in.elveza.pojo.realm.Charge chargesItem : chargesList) {
                    Long cacheItemIndex = cache.get(chargesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_ChargeRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                    }
                    chargesOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList orderListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderListColKey);
        RealmList<in.elveza.pojo.realm.StringItem> orderListList = object.realmGet$orderList();
        if (orderListList != null && orderListList.size() == orderListOsList.size()) {
            int objectCount = orderListList.size();
            for (int i = 0; i < objectCount; i++) {
                in.elveza.pojo.realm.StringItem orderListItem = orderListList.get(i);
                Long cacheItemIndex = cache.get(orderListItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, orderListItem, cache);
                }
                orderListOsList.setRow(i, cacheItemIndex);
            }
        } else {
            orderListOsList.removeAll();
            if (orderListList != null) {
                for (in.elveza.pojo.realm.StringItem orderListItem : orderListList) {
                    Long cacheItemIndex = cache.get(orderListItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, orderListItem, cache);
                    }
                    orderListOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList orderListNewOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderListNewColKey);
        RealmList<in.elveza.pojo.realm.OrderNumberDate> orderListNewList = object.realmGet$orderListNew();
        if (orderListNewList != null && orderListNewList.size() == orderListNewOsList.size()) {
            int objectCount = orderListNewList.size();
            for (int i = 0; i < objectCount; i++) {
                in.elveza.pojo.realm.OrderNumberDate orderListNewItem = orderListNewList.get(i);
                Long cacheItemIndex = cache.get(orderListNewItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_OrderNumberDateRealmProxy.insertOrUpdate(realm, orderListNewItem, cache);
                }
                orderListNewOsList.setRow(i, cacheItemIndex);
            }
        } else {
            orderListNewOsList.removeAll();
            if (orderListNewList != null) {
                for (in.elveza.pojo.realm.OrderNumberDate orderListNewItem : orderListNewList) {
                    Long cacheItemIndex = cache.get(orderListNewItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_OrderNumberDateRealmProxy.insertOrUpdate(realm, orderListNewItem, cache);
                    }
                    orderListNewOsList.addRow(cacheItemIndex);
                }
            }
        }

        // enteredBy, tallyReference and description are written after the four lists. Each write
        // targets its own column, so the order does not change the stored values.
        String realmGet$enteredBy = object.realmGet$enteredBy();
        if (realmGet$enteredBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enteredByColKey, rowIndex, realmGet$enteredBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enteredByColKey, rowIndex, false);
        }
        String realmGet$tallyReference = object.realmGet$tallyReference();
        if (realmGet$tallyReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tallyReferenceColKey, rowIndex, realmGet$tallyReference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tallyReferenceColKey, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }

        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
        RealmList<in.elveza.pojo.realm.StringItem> tagsList = object.realmGet$tags();
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            int objectCount = tagsList.size();
            for (int i = 0; i < objectCount; i++) {
                in.elveza.pojo.realm.StringItem tagsItem = tagsList.get(i);
                Long cacheItemIndex = cache.get(tagsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (in.elveza.pojo.realm.StringItem tagsItem : tagsList) {
                    Long cacheItemIndex = cache.get(tagsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList accountsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.accountsColKey);
        RealmList<in.elveza.pojo.realm.Account> accountsList = object.realmGet$accounts();
        if (accountsList != null && accountsList.size() == accountsOsList.size()) {
            int objectCount = accountsList.size();
            for (int i = 0; i < objectCount; i++) {
                in.elveza.pojo.realm.Account accountsItem = accountsList.get(i);
                Long cacheItemIndex = cache.get(accountsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                }
                accountsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            accountsOsList.removeAll();
            if (accountsList != null) {
                for (in.elveza.pojo.realm.Account accountsItem : accountsList) {
                    Long cacheItemIndex = cache.get(accountsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                    }
                    accountsOsList.addRow(cacheItemIndex);
                }
            }
        }

        String realmGet$partyGstIn = object.realmGet$partyGstIn();
        if (realmGet$partyGstIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyGstInColKey, rowIndex, realmGet$partyGstIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyGstInColKey, rowIndex, false);
        }

        // An uncached linked object is written first and its key is then linked. A null link on
        // the source clears the stored link.
        in.elveza.pojo.realm.ConsigneeDetail consigneeDetailObj = object.realmGet$consigneeDetail();
        if (consigneeDetailObj != null) {
            Long cacheconsigneeDetailIndex = cache.get(consigneeDetailObj);
            if (cacheconsigneeDetailIndex == null) {
                cacheconsigneeDetailIndex = in_elveza_pojo_realm_ConsigneeDetailRealmProxy.insertOrUpdate(realm, consigneeDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.consigneeDetailColKey, rowIndex, cacheconsigneeDetailIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.consigneeDetailColKey, rowIndex);
        }
        String realmGet$consigneeGstIn = object.realmGet$consigneeGstIn();
        if (realmGet$consigneeGstIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.consigneeGstInColKey, rowIndex, realmGet$consigneeGstIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.consigneeGstInColKey, rowIndex, false);
        }

        // The other single links follow the same rule. A Terms object written earlier with this
        // cache, for example by another voucher in a batch, is linked by its cached key.
        in.elveza.pojo.realm.Terms termsObj = object.realmGet$terms();
        if (termsObj != null) {
            Long cacheTermsIndex = cache.get(termsObj);
            if (cacheTermsIndex == null) {
                cacheTermsIndex = in_elveza_pojo_realm_TermsRealmProxy.insertOrUpdate(realm, termsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.termsColKey, rowIndex, cacheTermsIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.termsColKey, rowIndex);
        }

        in.elveza.pojo.realm.Shipping shippingObj = object.realmGet$shipping();
        if (shippingObj != null) {
            Long cacheshippingIndex = cache.get(shippingObj);
            if (cacheshippingIndex == null) {
                cacheshippingIndex = in_elveza_pojo_realm_ShippingRealmProxy.insertOrUpdate(realm, shippingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shippingColKey, rowIndex, cacheshippingIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.shippingColKey, rowIndex);
        }

        in.elveza.pojo.realm.PartyDetail partyDetailObj = object.realmGet$partyDetail();
        if (partyDetailObj != null) {
            Long cachepartyDetailIndex = cache.get(partyDetailObj);
            if (cachepartyDetailIndex == null) {
                cachepartyDetailIndex = in_elveza_pojo_realm_PartyDetailRealmProxy.insertOrUpdate(realm, partyDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.partyDetailColKey, rowIndex, cachepartyDetailIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.partyDetailColKey, rowIndex);
        }
        String realmGet$motorVehicleNumber = object.realmGet$motorVehicleNumber();
        if (realmGet$motorVehicleNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.motorVehicleNumberColKey, rowIndex, realmGet$motorVehicleNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.motorVehicleNumberColKey, rowIndex, false);
        }
        String realmGet$lrRrNo = object.realmGet$lrRrNo();
        if (realmGet$lrRrNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lrRrNoColKey, rowIndex, realmGet$lrRrNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lrRrNoColKey, rowIndex, false);
        }
        // These primitive columns are overwritten unconditionally, like isDeleted and total above.
        Table.nativeSetLong(tableNativePtr, columnInfo.lrRrDateColKey, rowIndex, object.realmGet$lrRrDate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedColKey, rowIndex, object.realmGet$isUpdated(), false);
        String realmGet$companyGstIn = object.realmGet$companyGstIn();
        if (realmGet$companyGstIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyGstInColKey, rowIndex, realmGet$companyGstIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyGstInColKey, rowIndex, false);
        }
        String realmGet$companyGstRegistration = object.realmGet$companyGstRegistration();
        if (realmGet$companyGstRegistration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyGstRegistrationColKey, rowIndex, realmGet$companyGstRegistration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyGstRegistrationColKey, rowIndex, false);
        }
        String realmGet$companyGstState = object.realmGet$companyGstState();
        if (realmGet$companyGstState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyGstStateColKey, rowIndex, realmGet$companyGstState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyGstStateColKey, rowIndex, false);
        }
        // The returned value is the object key that was cached for object; the link writes above
        // use keys of the same kind from nested calls.
        return rowIndex;
    }

    /**
     * Writes a sequence of InventoryVouchers the same way as the single-object insertOrUpdate, but
     * looks up the table, native pointer and column info once for the whole batch. Objects already
     * in the cache are skipped, and managed objects from a Realm at the same path only have their
     * key cached. Nothing is returned; every written key ends up in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(in.elveza.pojo.realm.InventoryVouchers.class);
        long tableNativePtr = table.getNativePtr();
        InventoryVouchersColumnInfo columnInfo = (InventoryVouchersColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.InventoryVouchers.class);
        long pkColumnKey = columnInfo._idColKey;
        in.elveza.pojo.realm.InventoryVouchers object = null;
        while (objects.hasNext()) {
            // Each element is cast to InventoryVouchers, so an iterator that holds another model
            // type throws ClassCastException at that element, after the earlier elements have been
            // written.
            object = (in.elveza.pojo.realm.InventoryVouchers) objects.next();
            // Skipping cached objects means a source object listed twice, or already written as a
            // link of an earlier element, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        // Caching the managed object's own key lets later elements that link to it
                        // reuse the key without writing it again.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            // From here each element follows the single-object path: find or create the row by
            // _id, cache it, then overwrite all columns and lists.
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$masterId = object.realmGet$masterId();
            if (realmGet$masterId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, rowIndex, realmGet$masterId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, object.realmGet$isDeleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, object.realmGet$updatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, object.realmGet$date(), false);

            String realmGet$partyId = object.realmGet$partyId();
            if (realmGet$partyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyIdColKey, rowIndex, realmGet$partyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyIdColKey, rowIndex, false);
            }
            String realmGet$noiseLessPartyId = object.realmGet$noiseLessPartyId();
            if (realmGet$noiseLessPartyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noiseLessPartyIdColKey, rowIndex, realmGet$noiseLessPartyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noiseLessPartyIdColKey, rowIndex, false);
            }
            String realmGet$customId = object.realmGet$customId();
            if (realmGet$customId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customIdColKey, rowIndex, realmGet$customId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customIdColKey, rowIndex, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$customType = object.realmGet$customType();
            if (realmGet$customType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customTypeColKey, rowIndex, realmGet$customType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customTypeColKey, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalColKey, rowIndex, object.realmGet$total(), false);

            // List handling matches the single-object method: in-place overwrite when the sizes
            // match, clear and refill otherwise.
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
            RealmList<in.elveza.pojo.realm.Item> itemsList = object.realmGet$items();
            if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                int objectCount = itemsList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.realm.Item itemsItem = itemsList.get(i);
                    Long cacheItemIndex = cache.get(itemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_ItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.setRow(i, cacheItemIndex);
                }
            } else {
                itemsOsList.removeAll();
                if (itemsList != null) {
                    for (in.elveza.pojo.realm.Item itemsItem : itemsList) {
                        Long cacheItemIndex = cache.get(itemsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_ItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.addRow(cacheItemIndex);
                    }
                }
            }

            OsList chargesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chargesColKey);
            RealmList<in.elveza.pojo.realm.Charge> chargesList = object.realmGet$charges();
            if (chargesList != null && chargesList.size() == chargesOsList.size()) {
                int objectCount = chargesList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.realm.Charge chargesItem = chargesList.get(i);
                    Long cacheItemIndex = cache.get(chargesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_ChargeRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                    }
                    chargesOsList.setRow(i, cacheItemIndex);
                }
            } else {
                chargesOsList.removeAll();
                if (chargesList != null) {
                    for (in.elveza.pojo.realm.Charge chargesItem : chargesList) {
                        Long cacheItemIndex = cache.get(chargesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_ChargeRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                        }
                        chargesOsList.addRow(cacheItemIndex);
                    }
                }
            }

            OsList orderListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderListColKey);
            RealmList<in.elveza.pojo.realm.StringItem> orderListList = object.realmGet$orderList();
            if (orderListList != null && orderListList.size() == orderListOsList.size()) {
                int objectCount = orderListList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.realm.StringItem orderListItem = orderListList.get(i);
                    Long cacheItemIndex = cache.get(orderListItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, orderListItem, cache);
                    }
                    orderListOsList.setRow(i, cacheItemIndex);
                }
            } else {
                orderListOsList.removeAll();
                if (orderListList != null) {
                    for (in.elveza.pojo.realm.StringItem orderListItem : orderListList) {
                        Long cacheItemIndex = cache.get(orderListItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, orderListItem, cache);
                        }
                        orderListOsList.addRow(cacheItemIndex);
                    }
                }
            }

            OsList orderListNewOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderListNewColKey);
            RealmList<in.elveza.pojo.realm.OrderNumberDate> orderListNewList = object.realmGet$orderListNew();
            if (orderListNewList != null && orderListNewList.size() == orderListNewOsList.size()) {
                int objectCount = orderListNewList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.realm.OrderNumberDate orderListNewItem = orderListNewList.get(i);
                    Long cacheItemIndex = cache.get(orderListNewItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_OrderNumberDateRealmProxy.insertOrUpdate(realm, orderListNewItem, cache);
                    }
                    orderListNewOsList.setRow(i, cacheItemIndex);
                }
            } else {
                orderListNewOsList.removeAll();
                if (orderListNewList != null) {
                    for (in.elveza.pojo.realm.OrderNumberDate orderListNewItem : orderListNewList) {
                        Long cacheItemIndex = cache.get(orderListNewItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_OrderNumberDateRealmProxy.insertOrUpdate(realm, orderListNewItem, cache);
                        }
                        orderListNewOsList.addRow(cacheItemIndex);
                    }
                }
            }

            String realmGet$enteredBy = object.realmGet$enteredBy();
            if (realmGet$enteredBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enteredByColKey, rowIndex, realmGet$enteredBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.enteredByColKey, rowIndex, false);
            }
            String realmGet$tallyReference = object.realmGet$tallyReference();
            if (realmGet$tallyReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tallyReferenceColKey, rowIndex, realmGet$tallyReference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tallyReferenceColKey, rowIndex, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }

            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
            RealmList<in.elveza.pojo.realm.StringItem> tagsList = object.realmGet$tags();
            if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                int objectCount = tagsList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.realm.StringItem tagsItem = tagsList.get(i);
                    Long cacheItemIndex = cache.get(tagsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.setRow(i, cacheItemIndex);
                }
            } else {
                tagsOsList.removeAll();
                if (tagsList != null) {
                    for (in.elveza.pojo.realm.StringItem tagsItem : tagsList) {
                        Long cacheItemIndex = cache.get(tagsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndex);
                    }
                }
            }

            OsList accountsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.accountsColKey);
            RealmList<in.elveza.pojo.realm.Account> accountsList = object.realmGet$accounts();
            if (accountsList != null && accountsList.size() == accountsOsList.size()) {
                int objectCount = accountsList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.realm.Account accountsItem = accountsList.get(i);
                    Long cacheItemIndex = cache.get(accountsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                    }
                    accountsOsList.setRow(i, cacheItemIndex);
                }
            } else {
                accountsOsList.removeAll();
                if (accountsList != null) {
                    for (in.elveza.pojo.realm.Account accountsItem : accountsList) {
                        Long cacheItemIndex = cache.get(accountsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                        }
                        accountsOsList.addRow(cacheItemIndex);
                    }
                }
            }

            String realmGet$partyGstIn = object.realmGet$partyGstIn();
            if (realmGet$partyGstIn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyGstInColKey, rowIndex, realmGet$partyGstIn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyGstInColKey, rowIndex, false);
            }

            // Link columns are written after the lists, and each linked object goes through its
            // own insertOrUpdate unless it is already cached.
            in.elveza.pojo.realm.ConsigneeDetail consigneeDetailObj = object.realmGet$consigneeDetail();
            if (consigneeDetailObj != null) {
                Long cacheconsigneeDetailIndex = cache.get(consigneeDetailObj);
                if (cacheconsigneeDetailIndex == null) {
                    cacheconsigneeDetailIndex = in_elveza_pojo_realm_ConsigneeDetailRealmProxy.insertOrUpdate(realm, consigneeDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.consigneeDetailColKey, rowIndex, cacheconsigneeDetailIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.consigneeDetailColKey, rowIndex);
            }
            String realmGet$consigneeGstIn = object.realmGet$consigneeGstIn();
            if (realmGet$consigneeGstIn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.consigneeGstInColKey, rowIndex, realmGet$consigneeGstIn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.consigneeGstInColKey, rowIndex, false);
            }

            in.elveza.pojo.realm.Terms termsObj = object.realmGet$terms();
            if (termsObj != null) {
                Long cacheTermsIndex = cache.get(termsObj);
                if (cacheTermsIndex == null) {
                    cacheTermsIndex = in_elveza_pojo_realm_TermsRealmProxy.insertOrUpdate(realm, termsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.termsColKey, rowIndex, cacheTermsIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.termsColKey, rowIndex);
            }

            in.elveza.pojo.realm.Shipping shippingObj = object.realmGet$shipping();
            if (shippingObj != null) {
                Long cacheshippingIndex = cache.get(shippingObj);
                if (cacheshippingIndex == null) {
                    cacheshippingIndex = in_elveza_pojo_realm_ShippingRealmProxy.insertOrUpdate(realm, shippingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.shippingColKey, rowIndex, cacheshippingIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.shippingColKey, rowIndex);
            }

            in.elveza.pojo.realm.PartyDetail partyDetailObj = object.realmGet$partyDetail();
            if (partyDetailObj != null) {
                Long cachepartyDetailIndex = cache.get(partyDetailObj);
                if (cachepartyDetailIndex == null) {
                    cachepartyDetailIndex = in_elveza_pojo_realm_PartyDetailRealmProxy.insertOrUpdate(realm, partyDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.partyDetailColKey, rowIndex, cachepartyDetailIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.partyDetailColKey, rowIndex);
            }
            String realmGet$motorVehicleNumber = object.realmGet$motorVehicleNumber();
            if (realmGet$motorVehicleNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.motorVehicleNumberColKey, rowIndex, realmGet$motorVehicleNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.motorVehicleNumberColKey, rowIndex, false);
            }
            String realmGet$lrRrNo = object.realmGet$lrRrNo();
            if (realmGet$lrRrNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lrRrNoColKey, rowIndex, realmGet$lrRrNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lrRrNoColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lrRrDateColKey, rowIndex, object.realmGet$lrRrDate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedColKey, rowIndex, object.realmGet$isUpdated(), false);
            String realmGet$companyGstIn = object.realmGet$companyGstIn();
            if (realmGet$companyGstIn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyGstInColKey, rowIndex, realmGet$companyGstIn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyGstInColKey, rowIndex, false);
            }
            String realmGet$companyGstRegistration = object.realmGet$companyGstRegistration();
            if (realmGet$companyGstRegistration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyGstRegistrationColKey, rowIndex, realmGet$companyGstRegistration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyGstRegistrationColKey, rowIndex, false);
            }
            String realmGet$companyGstState = object.realmGet$companyGstState();
            if (realmGet$companyGstState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyGstStateColKey, rowIndex, realmGet$companyGstState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyGstStateColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged InventoryVouchers from a managed one. Scalars are copied directly, and
     * lists and links are descended into with currentDepth + 1 up to maxDepth. The cache maps each
     * managed object to its unmanaged copy and the smallest depth at which it was filled, so
     * shared or cyclic references reuse one copy.
     */
    public static in.elveza.pojo.realm.InventoryVouchers createDetachedCopy(in.elveza.pojo.realm.InventoryVouchers realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, nothing is copied and null is returned. The
        // lists in this method then add that null as an element, and the link setters store it.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The first visit creates the unmanaged object and records the depth at which it was
        // reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        in.elveza.pojo.realm.InventoryVouchers unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new in.elveza.pojo.realm.InventoryVouchers();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is returned as it is. If
            // it is reached again at a smaller depth, the same unmanaged object is refilled with
            // more levels below it, and minDepth is lowered. Example: with maxDepth 4, an object
            // first copied at depth 3 and later reached at depth 1 is refilled, so it gains three
            // levels of children instead of one.
            if (currentDepth >= cachedObject.minDepth) {
                return (in.elveza.pojo.realm.InventoryVouchers) cachedObject.object;
            }
            unmanagedObject = (in.elveza.pojo.realm.InventoryVouchers) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        in.elveza.pojo.realm.InventoryVouchers unmanagedCopy = unmanagedObject;
        in.elveza.pojo.realm.InventoryVouchers realmSource = realmObject;
        // unmanagedCopy is a plain InventoryVouchers, not this proxy, so setting _id calls the
        // model's own setter rather than the throwing proxy override.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$masterId(realmSource.realmGet$masterId());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$partyId(realmSource.realmGet$partyId());
        unmanagedCopy.realmSet$noiseLessPartyId(realmSource.realmGet$noiseLessPartyId());
        unmanagedCopy.realmSet$customId(realmSource.realmGet$customId());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$customType(realmSource.realmGet$customType());
        unmanagedCopy.realmSet$total(realmSource.realmGet$total());

        // Deep copy of items
        if (currentDepth == maxDepth) {
            // At the depth limit every list is set to null rather than to an empty list, so a copy
            // cut off at maxDepth can be told apart from one whose lists were empty.
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<in.elveza.pojo.realm.Item> manageditemsList = realmSource.realmGet$items();
            RealmList<in.elveza.pojo.realm.Item> unmanageditemsList = new RealmList<in.elveza.pojo.realm.Item>();
            // The new list is attached before it is filled, so a cyclic reference met while
            // filling finds the copy already holding this list.
            unmanagedCopy.realmSet$items(unmanageditemsList);
            int nextDepth = currentDepth + 1;
            int size = manageditemsList.size();
            for (int i = 0; i < size; i++) {
                // This branch runs only when currentDepth is below maxDepth, so nextDepth is at
                // most maxDepth. Example: with maxDepth 1 and currentDepth 0, each Item is
                // detached at depth 1.
                in.elveza.pojo.realm.Item item = in_elveza_pojo_realm_ItemRealmProxy.createDetachedCopy(manageditemsList.get(i), nextDepth, maxDepth, cache);
                unmanageditemsList.add(item);
            }
        }

        // Deep copy of charges
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$charges(null);
        } else {
            RealmList<in.elveza.pojo.realm.Charge> managedchargesList = realmSource.realmGet$charges();
            RealmList<in.elveza.pojo.realm.Charge> unmanagedchargesList = new RealmList<in.elveza.pojo.realm.Charge>();
            unmanagedCopy.realmSet$charges(unmanagedchargesList);
            int nextDepth = currentDepth + 1;
            int size = managedchargesList.size();
            for (int i = 0; i < size; i++) {
                in.elveza.pojo.realm.Charge item = in_elveza_pojo_realm_ChargeRealmProxy.createDetachedCopy(managedchargesList.get(i), nextDepth, maxDepth, cache);
                unmanagedchargesList.add(item);
            }
        }

        // Deep copy of orderList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$orderList(null);
        } else {
            RealmList<in.elveza.pojo.realm.StringItem> managedorderListList = realmSource.realmGet$orderList();
            RealmList<in.elveza.pojo.realm.StringItem> unmanagedorderListList = new RealmList<in.elveza.pojo.realm.StringItem>();
            unmanagedCopy.realmSet$orderList(unmanagedorderListList);
            int nextDepth = currentDepth + 1;
            int size = managedorderListList.size();
            for (int i = 0; i < size; i++) {
                in.elveza.pojo.realm.StringItem item = in_elveza_pojo_realm_StringItemRealmProxy.createDetachedCopy(managedorderListList.get(i), nextDepth, maxDepth, cache);
                unmanagedorderListList.add(item);
            }
        }

        // Deep copy of orderListNew
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$orderListNew(null);
        } else {
            RealmList<in.elveza.pojo.realm.OrderNumberDate> managedorderListNewList = realmSource.realmGet$orderListNew();
            RealmList<in.elveza.pojo.realm.OrderNumberDate> unmanagedorderListNewList = new RealmList<in.elveza.pojo.realm.OrderNumberDate>();
            unmanagedCopy.realmSet$orderListNew(unmanagedorderListNewList);
            int nextDepth = currentDepth + 1;
            int size = managedorderListNewList.size();
            for (int i = 0; i < size; i++) {
                in.elveza.pojo.realm.OrderNumberDate item = in_elveza_pojo_realm_OrderNumberDateRealmProxy.createDetachedCopy(managedorderListNewList.get(i), nextDepth, maxDepth, cache);
                unmanagedorderListNewList.add(item);
            }
        }
        // The strings between the list blocks are copied straight from the managed getters, so
        // null stays null.
        unmanagedCopy.realmSet$enteredBy(realmSource.realmGet$enteredBy());
        unmanagedCopy.realmSet$tallyReference(realmSource.realmGet$tallyReference());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tags(null);
        } else {
            RealmList<in.elveza.pojo.realm.StringItem> managedtagsList = realmSource.realmGet$tags();
            RealmList<in.elveza.pojo.realm.StringItem> unmanagedtagsList = new RealmList<in.elveza.pojo.realm.StringItem>();
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                in.elveza.pojo.realm.StringItem item = in_elveza_pojo_realm_StringItemRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

        // Deep copy of accounts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$accounts(null);
        } else {
            RealmList<in.elveza.pojo.realm.Account> managedaccountsList = realmSource.realmGet$accounts();
            RealmList<in.elveza.pojo.realm.Account> unmanagedaccountsList = new RealmList<in.elveza.pojo.realm.Account>();
            unmanagedCopy.realmSet$accounts(unmanagedaccountsList);
            int nextDepth = currentDepth + 1;
            int size = managedaccountsList.size();
            for (int i = 0; i < size; i++) {
                in.elveza.pojo.realm.Account item = in_elveza_pojo_realm_AccountRealmProxy.createDetachedCopy(managedaccountsList.get(i), nextDepth, maxDepth, cache);
                unmanagedaccountsList.add(item);
            }
        }
        // partyGstIn is a plain copy. The four single links that follow are detached by calling
        // their proxies' createDetachedCopy with currentDepth + 1; there is no depth branch here,
        // so the depth check is left to those methods.
        unmanagedCopy.realmSet$partyGstIn(realmSource.realmGet$partyGstIn());

        // Deep copy of consigneeDetail
        unmanagedCopy.realmSet$consigneeDetail(in_elveza_pojo_realm_ConsigneeDetailRealmProxy.createDetachedCopy(realmSource.realmGet$consigneeDetail(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$consigneeGstIn(realmSource.realmGet$consigneeGstIn());

        // Deep copy of terms
        unmanagedCopy.realmSet$terms(in_elveza_pojo_realm_TermsRealmProxy.createDetachedCopy(realmSource.realmGet$terms(), currentDepth + 1, maxDepth, cache));

        // Deep copy of shipping
        unmanagedCopy.realmSet$shipping(in_elveza_pojo_realm_ShippingRealmProxy.createDetachedCopy(realmSource.realmGet$shipping(), currentDepth + 1, maxDepth, cache));

        // Deep copy of partyDetail
        unmanagedCopy.realmSet$partyDetail(in_elveza_pojo_realm_PartyDetailRealmProxy.createDetachedCopy(realmSource.realmGet$partyDetail(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$motorVehicleNumber(realmSource.realmGet$motorVehicleNumber());
        unmanagedCopy.realmSet$lrRrNo(realmSource.realmGet$lrRrNo());
        // Primitive values cannot be null, so the copy always carries the stored numbers and
        // flags.
        unmanagedCopy.realmSet$lrRrDate(realmSource.realmGet$lrRrDate());
        unmanagedCopy.realmSet$isUpdated(realmSource.realmGet$isUpdated());
        unmanagedCopy.realmSet$companyGstIn(realmSource.realmGet$companyGstIn());
        unmanagedCopy.realmSet$companyGstRegistration(realmSource.realmGet$companyGstRegistration());
        unmanagedCopy.realmSet$companyGstState(realmSource.realmGet$companyGstState());

        // unmanagedObject and unmanagedCopy are the same instance, and it is also the object
        // stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. Values are gathered in an OsObjectBuilder, with linked objects first copied or
     * updated using update true. updateExistingTopLevelObject then writes them in one step. Null
     * lists become empty lists and null links become nulls, so every one of the 33 columns takes
     * its value from newObject.
     */
    public static in.elveza.pojo.realm.InventoryVouchers update(Realm realm, InventoryVouchersColumnInfo columnInfo, in.elveza.pojo.realm.InventoryVouchers realmObject, in.elveza.pojo.realm.InventoryVouchers newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        in.elveza.pojo.realm.InventoryVouchers realmObjectSource = newObject;
        Table table = realm.getTable(in.elveza.pojo.realm.InventoryVouchers.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is added along with the other values; the row that copyOrUpdate found already has
        // this key.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.masterIdColKey, realmObjectSource.realmGet$masterId());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.partyIdColKey, realmObjectSource.realmGet$partyId());
        builder.addString(columnInfo.noiseLessPartyIdColKey, realmObjectSource.realmGet$noiseLessPartyId());
        builder.addString(columnInfo.customIdColKey, realmObjectSource.realmGet$customId());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.customTypeColKey, realmObjectSource.realmGet$customType());
        builder.addDouble(columnInfo.totalColKey, realmObjectSource.realmGet$total());

        // A non-null source list is rebuilt as a list of managed elements, which the builder then
        // stores in place of the row's current links.
        RealmList<in.elveza.pojo.realm.Item> itemsList = realmObjectSource.realmGet$items();
        if (itemsList != null) {
            RealmList<in.elveza.pojo.realm.Item> itemsManagedCopy = new RealmList<in.elveza.pojo.realm.Item>();
            for (int i = 0; i < itemsList.size(); i++) {
                in.elveza.pojo.realm.Item itemsItem = itemsList.get(i);
                in.elveza.pojo.realm.Item cacheitems = (in.elveza.pojo.realm.Item) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsManagedCopy.add(cacheitems);
                } else {
                    // Nested objects are always copied or updated with true here, whatever update
                    // flag the caller of copyOrUpdate chose.
                    itemsManagedCopy.add(in_elveza_pojo_realm_ItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ItemRealmProxy.ItemColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Item.class), itemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.itemsColKey, itemsManagedCopy);
        } else {
            // A null source list is stored as an empty list, which removes the existing links of
            // that column.
            builder.addObjectList(columnInfo.itemsColKey, new RealmList<in.elveza.pojo.realm.Item>());
        }

        // Each remaining list is built the same way: cached managed elements are reused, others
        // are copied or updated, and the new list replaces the stored one.
        RealmList<in.elveza.pojo.realm.Charge> chargesList = realmObjectSource.realmGet$charges();
        if (chargesList != null) {
            RealmList<in.elveza.pojo.realm.Charge> chargesManagedCopy = new RealmList<in.elveza.pojo.realm.Charge>();
            for (int i = 0; i < chargesList.size(); i++) {
                in.elveza.pojo.realm.Charge chargesItem = chargesList.get(i);
                in.elveza.pojo.realm.Charge cachecharges = (in.elveza.pojo.realm.Charge) cache.get(chargesItem);
                if (cachecharges != null) {
                    chargesManagedCopy.add(cachecharges);
                } else {
                    chargesManagedCopy.add(in_elveza_pojo_realm_ChargeRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeRealmProxy.ChargeColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Charge.class), chargesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.chargesColKey, chargesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.chargesColKey, new RealmList<in.elveza.pojo.realm.Charge>());
        }

        RealmList<in.elveza.pojo.realm.StringItem> orderListList = realmObjectSource.realmGet$orderList();
        if (orderListList != null) {
            RealmList<in.elveza.pojo.realm.StringItem> orderListManagedCopy = new RealmList<in.elveza.pojo.realm.StringItem>();
            for (int i = 0; i < orderListList.size(); i++) {
                in.elveza.pojo.realm.StringItem orderListItem = orderListList.get(i);
                in.elveza.pojo.realm.StringItem cacheorderList = (in.elveza.pojo.realm.StringItem) cache.get(orderListItem);
                if (cacheorderList != null) {
                    orderListManagedCopy.add(cacheorderList);
                } else {
                    orderListManagedCopy.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.StringItem.class), orderListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.orderListColKey, orderListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.orderListColKey, new RealmList<in.elveza.pojo.realm.StringItem>());
        }

        RealmList<in.elveza.pojo.realm.OrderNumberDate> orderListNewList = realmObjectSource.realmGet$orderListNew();
        if (orderListNewList != null) {
            RealmList<in.elveza.pojo.realm.OrderNumberDate> orderListNewManagedCopy = new RealmList<in.elveza.pojo.realm.OrderNumberDate>();
            for (int i = 0; i < orderListNewList.size(); i++) {
                in.elveza.pojo.realm.OrderNumberDate orderListNewItem = orderListNewList.get(i);
                in.elveza.pojo.realm.OrderNumberDate cacheorderListNew = (in.elveza.pojo.realm.OrderNumberDate) cache.get(orderListNewItem);
                if (cacheorderListNew != null) {
                    orderListNewManagedCopy.add(cacheorderListNew);
                } else {
                    orderListNewManagedCopy.add(in_elveza_pojo_realm_OrderNumberDateRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_OrderNumberDateRealmProxy.OrderNumberDateColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.OrderNumberDate.class), orderListNewItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.orderListNewColKey, orderListNewManagedCopy);
        } else {
            builder.addObjectList(columnInfo.orderListNewColKey, new RealmList<in.elveza.pojo.realm.OrderNumberDate>());
        }
        builder.addString(columnInfo.enteredByColKey, realmObjectSource.realmGet$enteredBy());
        builder.addString(columnInfo.tallyReferenceColKey, realmObjectSource.realmGet$tallyReference());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());

        RealmList<in.elveza.pojo.realm.StringItem> tagsList = realmObjectSource.realmGet$tags();
        if (tagsList != null) {
            RealmList<in.elveza.pojo.realm.StringItem> tagsManagedCopy = new RealmList<in.elveza.pojo.realm.StringItem>();
            for (int i = 0; i < tagsList.size(); i++) {
                in.elveza.pojo.realm.StringItem tagsItem = tagsList.get(i);
                in.elveza.pojo.realm.StringItem cachetags = (in.elveza.pojo.realm.StringItem) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsManagedCopy.add(cachetags);
                } else {
                    tagsManagedCopy.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.StringItem.class), tagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tagsColKey, tagsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.tagsColKey, new RealmList<in.elveza.pojo.realm.StringItem>());
        }

        RealmList<in.elveza.pojo.realm.Account> accountsList = realmObjectSource.realmGet$accounts();
        if (accountsList != null) {
            RealmList<in.elveza.pojo.realm.Account> accountsManagedCopy = new RealmList<in.elveza.pojo.realm.Account>();
            for (int i = 0; i < accountsList.size(); i++) {
                in.elveza.pojo.realm.Account accountsItem = accountsList.get(i);
                in.elveza.pojo.realm.Account cacheaccounts = (in.elveza.pojo.realm.Account) cache.get(accountsItem);
                if (cacheaccounts != null) {
                    accountsManagedCopy.add(cacheaccounts);
                } else {
                    accountsManagedCopy.add(in_elveza_pojo_realm_AccountRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Account.class), accountsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.accountsColKey, accountsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.accountsColKey, new RealmList<in.elveza.pojo.realm.Account>());
        }
        builder.addString(columnInfo.partyGstInColKey, realmObjectSource.realmGet$partyGstIn());

        in.elveza.pojo.realm.ConsigneeDetail consigneeDetailObj = realmObjectSource.realmGet$consigneeDetail();
        if (consigneeDetailObj == null) {
            // addNull clears the link on the existing row when the source has no consigneeDetail.
            builder.addNull(columnInfo.consigneeDetailColKey);
        } else {
            in.elveza.pojo.realm.ConsigneeDetail cacheconsigneeDetail = (in.elveza.pojo.realm.ConsigneeDetail) cache.get(consigneeDetailObj);
            if (cacheconsigneeDetail != null) {
                builder.addObject(columnInfo.consigneeDetailColKey, cacheconsigneeDetail);
            } else {
                builder.addObject(columnInfo.consigneeDetailColKey, in_elveza_pojo_realm_ConsigneeDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ConsigneeDetailRealmProxy.ConsigneeDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.ConsigneeDetail.class), consigneeDetailObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.consigneeGstInColKey, realmObjectSource.realmGet$consigneeGstIn());

        // terms, shipping and partyDetail follow the consigneeDetail rule: null becomes addNull, a
        // cached object is reused, and anything else goes through copyOrUpdate with true.
        in.elveza.pojo.realm.Terms termsObj = realmObjectSource.realmGet$terms();
        if (termsObj == null) {
            builder.addNull(columnInfo.termsColKey);
        } else {
            in.elveza.pojo.realm.Terms cacheterms = (in.elveza.pojo.realm.Terms) cache.get(termsObj);
            if (cacheterms != null) {
                builder.addObject(columnInfo.termsColKey, cacheterms);
            } else {
                builder.addObject(columnInfo.termsColKey, in_elveza_pojo_realm_TermsRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_TermsRealmProxy.TermsColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Terms.class), termsObj, true, cache, flags));
            }
        }

        in.elveza.pojo.realm.Shipping shippingObj = realmObjectSource.realmGet$shipping();
        if (shippingObj == null) {
            builder.addNull(columnInfo.shippingColKey);
        } else {
            in.elveza.pojo.realm.Shipping cacheshipping = (in.elveza.pojo.realm.Shipping) cache.get(shippingObj);
            if (cacheshipping != null) {
                builder.addObject(columnInfo.shippingColKey, cacheshipping);
            } else {
                builder.addObject(columnInfo.shippingColKey, in_elveza_pojo_realm_ShippingRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ShippingRealmProxy.ShippingColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Shipping.class), shippingObj, true, cache, flags));
            }
        }

        in.elveza.pojo.realm.PartyDetail partyDetailObj = realmObjectSource.realmGet$partyDetail();
        if (partyDetailObj == null) {
            builder.addNull(columnInfo.partyDetailColKey);
        } else {
            in.elveza.pojo.realm.PartyDetail cachepartyDetail = (in.elveza.pojo.realm.PartyDetail) cache.get(partyDetailObj);
            if (cachepartyDetail != null) {
                builder.addObject(columnInfo.partyDetailColKey, cachepartyDetail);
            } else {
                builder.addObject(columnInfo.partyDetailColKey, in_elveza_pojo_realm_PartyDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_PartyDetailRealmProxy.PartyDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.PartyDetail.class), partyDetailObj, true, cache, flags));
            }
        }
        // The trailing scalars are gathered last; each add names its column key explicitly.
        builder.addString(columnInfo.motorVehicleNumberColKey, realmObjectSource.realmGet$motorVehicleNumber());
        builder.addString(columnInfo.lrRrNoColKey, realmObjectSource.realmGet$lrRrNo());
        builder.addInteger(columnInfo.lrRrDateColKey, realmObjectSource.realmGet$lrRrDate());
        builder.addBoolean(columnInfo.isUpdatedColKey, realmObjectSource.realmGet$isUpdated());
        builder.addString(columnInfo.companyGstInColKey, realmObjectSource.realmGet$companyGstIn());
        builder.addString(columnInfo.companyGstRegistrationColKey, realmObjectSource.realmGet$companyGstRegistration());
        builder.addString(columnInfo.companyGstStateColKey, realmObjectSource.realmGet$companyGstState());
        // All gathered values are written to the existing object in this one call. Until then the
        // row itself is unchanged, although linked objects copied above are already in the Realm.
        builder.updateExistingTopLevelObject();
        // The returned object is the proxy passed in, which now reads the new values from its row.
        return realmObject;
    }

    /**
     * Builds a one-line description such as InventoryVouchers =
     * proxy[{_id:A},{masterId:null},...,{items:RealmList<Item>[3]},...]. Lists show only their
     * size, and single links show only their class name or null, so linked rows are never
     * expanded.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, returns
        // fixed text instead of letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InventoryVouchers = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{masterId:");
        stringBuilder.append(realmGet$masterId() != null ? realmGet$masterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partyId:");
        stringBuilder.append(realmGet$partyId() != null ? realmGet$partyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noiseLessPartyId:");
        stringBuilder.append(realmGet$noiseLessPartyId() != null ? realmGet$noiseLessPartyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customId:");
        stringBuilder.append(realmGet$customId() != null ? realmGet$customId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customType:");
        stringBuilder.append(realmGet$customType() != null ? realmGet$customType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        // Calling realmGet$items here creates and caches the list wrapper if it did not exist yet.
        stringBuilder.append("RealmList<Item>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charges:");
        stringBuilder.append("RealmList<Charge>[").append(realmGet$charges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderList:");
        stringBuilder.append("RealmList<StringItem>[").append(realmGet$orderList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderListNew:");
        stringBuilder.append("RealmList<OrderNumberDate>[").append(realmGet$orderListNew().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enteredBy:");
        stringBuilder.append(realmGet$enteredBy() != null ? realmGet$enteredBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tallyReference:");
        stringBuilder.append(realmGet$tallyReference() != null ? realmGet$tallyReference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<StringItem>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accounts:");
        stringBuilder.append("RealmList<Account>[").append(realmGet$accounts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partyGstIn:");
        stringBuilder.append(realmGet$partyGstIn() != null ? realmGet$partyGstIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{consigneeDetail:");
        // Only whether the link is set is shown, but the getter still fetches the linked object
        // from the Realm to test it for null.
        stringBuilder.append(realmGet$consigneeDetail() != null ? "ConsigneeDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{consigneeGstIn:");
        stringBuilder.append(realmGet$consigneeGstIn() != null ? realmGet$consigneeGstIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terms:");
        stringBuilder.append(realmGet$terms() != null ? "Terms" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shipping:");
        stringBuilder.append(realmGet$shipping() != null ? "Shipping" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partyDetail:");
        stringBuilder.append(realmGet$partyDetail() != null ? "PartyDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{motorVehicleNumber:");
        stringBuilder.append(realmGet$motorVehicleNumber() != null ? realmGet$motorVehicleNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lrRrNo:");
        stringBuilder.append(realmGet$lrRrNo() != null ? realmGet$lrRrNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lrRrDate:");
        stringBuilder.append(realmGet$lrRrDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(realmGet$isUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyGstIn:");
        stringBuilder.append(realmGet$companyGstIn() != null ? realmGet$companyGstIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyGstRegistration:");
        stringBuilder.append(realmGet$companyGstRegistration() != null ? realmGet$companyGstRegistration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyGstState:");
        stringBuilder.append(realmGet$companyGstState() != null ? realmGet$companyGstState() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to other code; the setters and copy helpers in this class read
     * linked objects' row keys through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with the usual 17/31 scheme, so
     * proxies of the same row in the same Realm file hash alike. Version and frozen state, which
     * equals also checks, are left out; equal objects still get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Example: with path hash p, table hash t and key 5, the result is (31 * (527 + p) + t) *
        // 31 + 5, computed in int arithmetic that may wrap.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves: key 5 contributes 5,
        // and key 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class and the same object key in the same
     * table, in Realms with the same path, frozen state and version. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so only proxies of exactly this class
        // can be equal; an unmanaged InventoryVouchers never equals a proxy here.
        if (o == null || getClass() != o.getClass()) return false;
        in_elveza_pojo_realm_InventoryVouchersRealmProxy aInventoryVouchers = (in_elveza_pojo_realm_InventoryVouchersRealmProxy)o;

        BaseRealm otherRealm = aInventoryVouchers.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Differing versions make proxies unequal even for the same row, so two frozen snapshots
        // of one voucher taken at different versions do not compare equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aInventoryVouchers.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;
        // After the earlier checks pass, matching object keys mean both proxies point at the same
        // stored object.
        if (proxyState.getRow$realm().getObjectKey() != aInventoryVouchers.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

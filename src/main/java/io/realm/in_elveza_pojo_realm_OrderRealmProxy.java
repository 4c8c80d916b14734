/*
 * Maps the Order model onto a Realm table row. Each realmGet$/realmSet$ pair reads or writes one
 * column of the row held in proxyState, using column keys that are looked up once into
 * OrderColumnInfo. The static helpers move whole objects in and out of the database. copyOrUpdate
 * chooses between copy, which makes a new row through OsObjectBuilder, and update, which rewrites
 * the row found by the _id primary key. insertOrUpdate writes straight through native table calls,
 * and createDetachedCopy builds an unmanaged Order graph down to a depth limit. These helpers
 * recurse into the proxies of the linked classes and pass one identity cache along each call, so
 * an object reached twice maps to one row and link cycles terminate.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.Shipping;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Terms;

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
 * Subclass of Order whose accessors go to the database row instead of Java fields. Every accessor
 * first runs the realm's validity check. Setters have two paths. While proxyState reports that
 * construction is under way, they write through the Table with the default flag set and honour
 * acceptDefaultValue and the excluded field names. After that, they write through the Row.
 */
@SuppressWarnings("all")
public class in_elveza_pojo_realm_OrderRealmProxy extends Order
    implements RealmObjectProxy {

    /**
     * Holds one column key per persisted Order property, resolved by name against the schema's
     * "Order" object schema. Every accessor and static helper addresses the row through these
     * longs. A new property therefore needs a field here, a line in the constructor and a line in
     * copy, or its key stays unset.
     */
    public static final class OrderColumnInfo extends ColumnInfo {
        /**
         * Primary key column. copyOrUpdate and both insertOrUpdate methods search this column to
         * decide whether an Order already has a row.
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
         * First of the link columns. items, charges, orderList, deliveryNoteList, salesList, tags
         * and accounts each hold a list of object keys, and shipping and terms each hold one key.
         * They are reached through getModelList or OsList rather than the scalar get and set
         * calls.
         */
        public long itemsColKey;
        public long chargesColKey;
        public long orderListColKey;
        public long deliveryNoteListColKey;
        public long salesListColKey;
        public long statusColKey;
        public long enteredByColKey;
        public long tallyReferenceColKey;
        public long descriptionColKey;
        public long shippingColKey;
        public long termsColKey;
        public long tagsColKey;
        public long accountsColKey;
        public long partyGstInColKey;
        public long consigneeGstInColKey;
        public long pendingQuantityColKey;
        public long pendingAmountColKey;
        public long isUpdatedColKey;
        public long companyGstInColKey;
        public long companyGstRegistrationColKey;
        public long companyGstStateColKey;

        public OrderColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 32, which matches the number of properties registered below and the persisted
            // count given to the schema builder in createExpectedObjectSchemaInfo.
            super(32);
            // Looks up the object schema by the class name "Order". Every addColumnDetails call
            // below reads a property from it, so the schema must already contain that class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Order");
            // Each call registers the property under its Java name and its stored name, which are
            // the same string here, and returns the column key kept in the field.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.masterIdColKey = addColumnDetails("masterId", "masterId", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.partyIdColKey = addColumnDetails("partyId", "partyId", objectSchemaInfo);
            this.noiseLessPartyIdColKey = addColumnDetails("noiseLessPartyId", "noiseLessPartyId", objectSchemaInfo);
            this.customIdColKey = addColumnDetails("customId", "customId", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.customTypeColKey = addColumnDetails("customType", "customType", objectSchemaInfo);
            this.totalColKey = addColumnDetails("total", "total", objectSchemaInfo);
            this.itemsColKey = addColumnDetails("items", "items", objectSchemaInfo);
            this.chargesColKey = addColumnDetails("charges", "charges", objectSchemaInfo);
            this.orderListColKey = addColumnDetails("orderList", "orderList", objectSchemaInfo);
            this.deliveryNoteListColKey = addColumnDetails("deliveryNoteList", "deliveryNoteList", objectSchemaInfo);
            this.salesListColKey = addColumnDetails("salesList", "salesList", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.enteredByColKey = addColumnDetails("enteredBy", "enteredBy", objectSchemaInfo);
            this.tallyReferenceColKey = addColumnDetails("tallyReference", "tallyReference", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.shippingColKey = addColumnDetails("shipping", "shipping", objectSchemaInfo);
            this.termsColKey = addColumnDetails("terms", "terms", objectSchemaInfo);
            this.tagsColKey = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.accountsColKey = addColumnDetails("accounts", "accounts", objectSchemaInfo);
            this.partyGstInColKey = addColumnDetails("partyGstIn", "partyGstIn", objectSchemaInfo);
            this.consigneeGstInColKey = addColumnDetails("consigneeGstIn", "consigneeGstIn", objectSchemaInfo);
            this.pendingQuantityColKey = addColumnDetails("pendingQuantity", "pendingQuantity", objectSchemaInfo);
            this.pendingAmountColKey = addColumnDetails("pendingAmount", "pendingAmount", objectSchemaInfo);
            this.isUpdatedColKey = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.companyGstInColKey = addColumnDetails("companyGstIn", "companyGstIn", objectSchemaInfo);
            this.companyGstRegistrationColKey = addColumnDetails("companyGstRegistration", "companyGstRegistration", objectSchemaInfo);
            this.companyGstStateColKey = addColumnDetails("companyGstState", "companyGstState", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the matching key from src. Both casts assume
         * OrderColumnInfo instances. A column field left out of this list would keep its old key
         * in dst after the copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderColumnInfo src = (OrderColumnInfo) rawSrc;
            final OrderColumnInfo dst = (OrderColumnInfo) rawDst;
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
            dst.deliveryNoteListColKey = src.deliveryNoteListColKey;
            dst.salesListColKey = src.salesListColKey;
            dst.statusColKey = src.statusColKey;
            dst.enteredByColKey = src.enteredByColKey;
            dst.tallyReferenceColKey = src.tallyReferenceColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.shippingColKey = src.shippingColKey;
            dst.termsColKey = src.termsColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.accountsColKey = src.accountsColKey;
            dst.partyGstInColKey = src.partyGstInColKey;
            dst.consigneeGstInColKey = src.consigneeGstInColKey;
            dst.pendingQuantityColKey = src.pendingQuantityColKey;
            dst.pendingAmountColKey = src.pendingAmountColKey;
            dst.isUpdatedColKey = src.isUpdatedColKey;
            dst.companyGstInColKey = src.companyGstInColKey;
            dst.companyGstRegistrationColKey = src.companyGstRegistrationColKey;
            dst.companyGstStateColKey = src.companyGstStateColKey;
        }
    }

    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance on every call instead of rebuilding the description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context. Its keys are passed to every row
     * read and write, so it must describe the schema of the realm that owns the row.
     */
    public OrderColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this proxy. It is null
     * until realm$injectObjectContext runs, and that method uses the null to detect a first call.
     */
    public ProxyState<Order> proxyState;
    /**
     * Lazily built wrappers around the list columns, one per list property. Each list getter
     * creates its wrapper on first use and returns that same instance afterwards, so all callers
     * share one live view of the row's OsList.
     */
    public RealmList<Item> itemsRealmList;
    public RealmList<Charge> chargesRealmList;
    public RealmList<StringItem> orderListRealmList;
    public RealmList<InventoryVouchers> deliveryNoteListRealmList;
    public RealmList<Invoice> salesListRealmList;
    public RealmList<StringItem> tagsRealmList;
    public RealmList<Account> accountsRealmList;

    /**
     * Marks construction as finished, after which setters take the checked Row path instead of the
     * default-value path. The body dereferences proxyState, so that field must already hold a
     * ProxyState here. That holds once realm$injectObjectContext has read the context that
     * newProxyInstance and copyOrUpdate fill right before calling new.
     */
    public in_elveza_pojo_realm_OrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields out of
     * BaseRealm.objectContext into a fresh ProxyState. The early return keeps a second call from
     * replacing state that is already in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled for an Order row before this read. The cast to
        // OrderColumnInfo fails if the context carries column info for another class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Order>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string from the row. checkIfValid runs before the row is touched, so
     * use of an invalid realm fails here rather than reading through a stale row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key cannot change once the row exists. While the proxy is under construction any
     * value is dropped. After that, every call throws RealmException once the realm passes its
     * validity check, even when the value equals the stored key.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$masterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.masterIdColKey);
    }

    /**
     * While under construction, the write goes through the Table with the last argument true,
     * which marks it as a default value, and it is skipped when acceptDefaultValue is false. After
     * construction, the realm is checked and the Row is written directly. Null becomes a null cell
     * on both paths, which the schema allows because masterId is not marked required.
     */
    @Override
    public void realmSet$masterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // Example: setting masterId to null while a new row is being built writes a null
                // flagged as a default. After construction, the same call takes the Row branch
                // below and writes an ordinary null.
                row$realm.getTable().setNull(columnInfo.masterIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.masterIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.masterIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.masterIdColKey, value);
    }

    /**
     * isDeleted is a required BOOLEAN column in the schema, so the row always holds a value and
     * neither this getter nor its setter has a null branch.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Same two-path pattern as the string setters but without a null branch, since a Java boolean
     * cannot be null. With defaults refused during construction, the stored value is left
     * untouched.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isDeletedColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    /**
     * Stored in a required INTEGER column and returned as a 64-bit long with no conversion. The
     * code attaches no unit to the value.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    /**
     * Writes the long unchanged. When defaults are refused during construction, the call does
     * nothing and the row keeps the value it already holds.
     */
    @Override
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.updatedAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
    }

    /**
     * Read the same way as updatedAt, from its own required INTEGER column. Any long value
     * round-trips unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    /**
     * Mirrors realmSet$updatedAt for the date column: default-flagged Table write during
     * construction, checked Row write after it.
     */
    @Override
    public void realmSet$date(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.dateColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
    }

    /**
     * partyId is declared indexed in createExpectedObjectSchemaInfo. This getter reads it like any
     * other nullable string and may return null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$partyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partyIdColKey);
    }

    /**
     * Follows the masterId pattern. A null value becomes a null cell, so partyId can be cleared
     * and not only overwritten.
     */
    @Override
    public void realmSet$partyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.partyIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.partyIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partyIdColKey, value);
    }

    /**
     * Reads the second indexed string column. It is kept separately from partyId, and neither
     * accessor touches the other column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$noiseLessPartyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noiseLessPartyIdColKey);
    }

    /**
     * Same null handling as partyId. The construction path respects acceptDefaultValue but not the
     * excluded field list, which only the link setters consult.
     */
    @Override
    public void realmSet$noiseLessPartyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.noiseLessPartyIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.noiseLessPartyIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noiseLessPartyIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.noiseLessPartyIdColKey, value);
    }

    /**
     * Reads a nullable string with no index; lookups by it go through the table without the help
     * the indexed columns get.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$customId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customIdColKey);
    }

    /**
     * Null clears the column on both paths; a non-null string is stored as given, with no trimming
     * or validation.
     */
    @Override
    public void realmSet$customId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.customIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.customIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customIdColKey, value);
    }

    /**
     * Returns the stored string or null. The schema gives type no index and no required flag.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Writes the type string through the default-value path during construction or the checked Row
     * path afterwards.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.typeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.typeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * customType is the third indexed string column, next to partyId and noiseLessPartyId.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$customType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customTypeColKey);
    }

    /**
     * Same two-path write as the other strings. Under construction with defaults refused, the
     * value is dropped and nothing reaches the row.
     */
    @Override
    public void realmSet$customType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.customTypeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.customTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customTypeColKey, value);
    }

    /**
     * Stored in a required DOUBLE column, so the read always yields a number. No rounding is
     * applied on read or write.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalColKey);
    }

    /**
     * Writes the double as given. NaN or infinity would be passed through unchanged, since nothing
     * here checks the value.
     */
    @Override
    public void realmSet$total(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.totalColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalColKey, value);
    }

    /**
     * Builds the list wrapper once from the row's model list and caches it in itemsRealmList. The
     * realm check still runs on every call, even when the cached wrapper is returned.
     */
    @Override
    public RealmList<Item> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
            itemsRealmList = new RealmList<Item>(Item.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * During construction the value is ignored when defaults are refused or when "items" is an
     * excluded field. An unmanaged input list is rebuilt with each unmanaged element copied into
     * the realm first, because only managed objects have an object key to link to. The list write
     * below then runs for both paths.
     */
    @Override
    public void realmSet$items(RealmList<Item> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            //noinspection ConstantConditions
            if (value != null && !value.isManaged()) {
                // The cast to Realm supplies copyToRealm. Null and already managed elements are
                // added as they are, and every other Item is copied in as a new row.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Item> original = value;
                value = new RealmList<Item>();
                for (Item item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction and also at the end of the construction path, so a list given
        // during construction is written exactly like a later one.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list of 3 and an input of 3 overwrite slots 0 to 2 in place. An
            // input of 2 falls to the else branch, which empties the list and appends 2 keys.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is validated before its proxy state is read, so the cast to
                // RealmObjectProxy below is only reached for objects that checkValidObject
                // accepts.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Empties the stored list before the null test, so a null input leaves the list empty
            // rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Caches a Charge list wrapper over the charges column on first use, exactly as realmGet$items
     * does for items.
     */
    @Override
    public RealmList<Charge> realmGet$charges() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (chargesRealmList != null) {
            return chargesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chargesColKey);
            chargesRealmList = new RealmList<Charge>(Charge.class, osList, proxyState.getRealm$realm());
            return chargesRealmList;
        }
    }

    /**
     * Same rules as realmSet$items, checked against the excluded name "charges". Unmanaged Charge
     * elements are added with copyToRealm, so each becomes a new row.
     */
    @Override
    public void realmSet$charges(RealmList<Charge> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("charges")) {
                return;
            }
            //noinspection ConstantConditions
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Charge> original = value;
                value = new RealmList<Charge>();
                for (Charge item : original) {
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
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * orderList and tags both link to StringItem, yet each has its own column, its own cached
     * wrapper and its own entry in the excluded field list.
     */
    @Override
    public RealmList<StringItem> realmGet$orderList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (orderListRealmList != null) {
            return orderListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderListColKey);
            orderListRealmList = new RealmList<StringItem>(StringItem.class, osList, proxyState.getRealm$realm());
            return orderListRealmList;
        }
    }

    /**
     * Unmanaged StringItem elements go through copyToRealm. In-place replacement is used only when
     * the stored and given lists have the same length.
     */
    @Override
    public void realmSet$orderList(RealmList<StringItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("orderList")) {
                return;
            }
            //noinspection ConstantConditions
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StringItem> original = value;
                value = new RealmList<StringItem>();
                for (StringItem item : original) {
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
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the deliveryNoteList column as a list of InventoryVouchers and reuses that
     * wrapper afterwards.
     */
    @Override
    public RealmList<InventoryVouchers> realmGet$deliveryNoteList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (deliveryNoteListRealmList != null) {
            return deliveryNoteListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deliveryNoteListColKey);
            deliveryNoteListRealmList = new RealmList<InventoryVouchers>(InventoryVouchers.class, osList, proxyState.getRealm$realm());
            return deliveryNoteListRealmList;
        }
    }

    /**
     * Unlike items, charges, orderList, tags and accounts, unmanaged elements here go through
     * copyToRealmOrUpdate. An element whose primary key already has a row updates that row instead
     * of producing a second one.
     */
    @Override
    public void realmSet$deliveryNoteList(RealmList<InventoryVouchers> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deliveryNoteList")) {
                return;
            }
            //noinspection ConstantConditions
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<InventoryVouchers> original = value;
                value = new RealmList<InventoryVouchers>();
                for (InventoryVouchers item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deliveryNoteListColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the cached Invoice list wrapper, building it from the salesList column on the first
     * call.
     */
    @Override
    public RealmList<Invoice> realmGet$salesList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (salesListRealmList != null) {
            return salesListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.salesListColKey);
            salesListRealmList = new RealmList<Invoice>(Invoice.class, osList, proxyState.getRealm$realm());
            return salesListRealmList;
        }
    }

    /**
     * Shares the copyToRealmOrUpdate choice with deliveryNoteList, so unmanaged Invoice elements
     * may update existing rows during construction.
     */
    @Override
    public void realmSet$salesList(RealmList<Invoice> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("salesList")) {
                return;
            }
            //noinspection ConstantConditions
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Invoice> original = value;
                value = new RealmList<Invoice>();
                for (Invoice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.salesListColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the nullable status string. No set of allowed values is enforced by this accessor.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Writes any string or null. Callers that depend on particular status values must check them
     * before calling.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.statusColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.statusColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    /**
     * Returns the enteredBy string, or null when the column holds no value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$enteredBy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.enteredByColKey);
    }

    /**
     * Same two-path string write as the other nullable columns; a null clears the cell.
     */
    @Override
    public void realmSet$enteredBy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.enteredByColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.enteredByColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enteredByColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.enteredByColKey, value);
    }

    /**
     * Reads a free-form nullable string from its own column, with no index.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$tallyReference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tallyReferenceColKey);
    }

    /**
     * Stores the tallyReference value unchanged, or a null cell for null.
     */
    @Override
    public void realmSet$tallyReference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tallyReferenceColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.tallyReferenceColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tallyReferenceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tallyReferenceColKey, value);
    }

    /**
     * Returns the description text or null, with no length limit applied here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Writes the description through the default-value or Row path, depending on whether
     * construction has finished.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.descriptionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.descriptionColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    /**
     * Returns null for an empty link. Otherwise it asks the realm for a Shipping at the linked
     * object key. No field caches the result, unlike the lists, so every call goes through
     * realm.get again.
     */
    @Override
    public Shipping realmGet$shipping() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.shippingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Shipping.class, proxyState.getRow$realm().getLink(columnInfo.shippingColKey), false, Collections.<String>emptyList());
    }

    /**
     * The realm is cast before either path, so the construction path can copy an unmanaged
     * Shipping in with copyToRealm. Under construction, null clears the link through the row, and
     * a managed value is checked and linked through the Table with the default flag set. After
     * construction, null clears the link, and a value must pass checkValidObject before its object
     * key is stored.
     */
    @Override
    public void realmSet$shipping(Shipping value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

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
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.shippingColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row$realm.getTable().setLink(columnInfo.shippingColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.shippingColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.shippingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the linked Terms through realm.get, or null when the link is empty. A fresh lookup
     * is made on every call.
     */
    @Override
    public Terms realmGet$terms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.termsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Terms.class, proxyState.getRow$realm().getLink(columnInfo.termsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same structure as realmSet$shipping. Under construction, "terms" in the excluded list skips
     * the write, and an unmanaged Terms is copied in as a new row before linking.
     */
    @Override
    public void realmSet$terms(Terms value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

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
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.termsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row$realm.getTable().setLink(columnInfo.termsColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.termsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.termsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Lazily wraps the tags column as a list of StringItem, separate from the orderList wrapper
     * even though both hold the same target type.
     */
    @Override
    public RealmList<StringItem> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
            tagsRealmList = new RealmList<StringItem>(StringItem.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Excluded-field check uses "tags". Elements are copied with copyToRealm, and a null input
     * empties the stored list.
     */
    @Override
    public void realmSet$tags(RealmList<StringItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            //noinspection ConstantConditions
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StringItem> original = value;
                value = new RealmList<StringItem>();
                for (StringItem item : original) {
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
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Caches an Account list wrapper over the accounts column, built on first call.
     */
    @Override
    public RealmList<Account> realmGet$accounts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (accountsRealmList != null) {
            return accountsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.accountsColKey);
            accountsRealmList = new RealmList<Account>(Account.class, osList, proxyState.getRealm$realm());
            return accountsRealmList;
        }
    }

    /**
     * Follows the list setter rules: unmanaged Accounts are copied in during construction, and
     * equal-length lists are replaced slot by slot.
     */
    @Override
    public void realmSet$accounts(RealmList<Account> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("accounts")) {
                return;
            }
            //noinspection ConstantConditions
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Account> original = value;
                value = new RealmList<Account>();
                for (Account item : original) {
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
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the nullable partyGstIn string; the accessor does not check its format.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$partyGstIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partyGstInColKey);
    }

    /**
     * Stores whatever string is passed, or a null cell. Format rules, if any, must be applied by
     * the caller.
     */
    @Override
    public void realmSet$partyGstIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.partyGstInColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.partyGstInColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyGstInColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partyGstInColKey, value);
    }

    /**
     * Reads the consigneeGstIn string, separate from partyGstIn, which the accessor never
     * consults.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$consigneeGstIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.consigneeGstInColKey);
    }

    /**
     * Null clears the column, and any other value is written as given through the path chosen by
     * the construction state.
     */
    @Override
    public void realmSet$consigneeGstIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.consigneeGstInColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.consigneeGstInColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.consigneeGstInColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.consigneeGstInColKey, value);
    }

    /**
     * Required DOUBLE column, so the getter always returns a number and never null.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$pendingQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pendingQuantityColKey);
    }

    /**
     * Writes the quantity unchanged. Negative or fractional values are accepted, since nothing
     * here checks them.
     */
    @Override
    public void realmSet$pendingQuantity(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.pendingQuantityColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.pendingQuantityColKey, value);
    }

    /**
     * Returns the pendingAmount double from its required column.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$pendingAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pendingAmountColKey);
    }

    /**
     * Writes pendingAmount without checking it against total or pendingQuantity; the columns are
     * independent at this level.
     */
    @Override
    public void realmSet$pendingAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.pendingAmountColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.pendingAmountColKey, value);
    }

    /**
     * Reads the second required boolean column, kept apart from isDeleted.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isUpdated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUpdatedColKey);
    }

    /**
     * Boolean setter with the two-path pattern. Refused defaults leave the stored flag as it is.
     */
    @Override
    public void realmSet$isUpdated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isUpdatedColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUpdatedColKey, value);
    }

    /**
     * Returns the companyGstIn string or null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$companyGstIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyGstInColKey);
    }

    /**
     * Nullable string write; a null clears the column on both paths.
     */
    @Override
    public void realmSet$companyGstIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.companyGstInColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.companyGstInColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyGstInColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyGstInColKey, value);
    }

    /**
     * Reads the companyGstRegistration string from its own nullable column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$companyGstRegistration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyGstRegistrationColKey);
    }

    /**
     * Writes the value through the Table during construction or the Row afterwards, with null
     * stored as a null cell.
     */
    @Override
    public void realmSet$companyGstRegistration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.companyGstRegistrationColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.companyGstRegistrationColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyGstRegistrationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyGstRegistrationColKey, value);
    }

    /**
     * Last property in column order; returns its string or null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$companyGstState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyGstStateColKey);
    }

    /**
     * Final string setter. It behaves like masterId's, including dropping the value during
     * construction when defaults are refused.
     */
    @Override
    public void realmSet$companyGstState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.companyGstStateColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.companyGstStateColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyGstStateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyGstStateColKey, value);
    }

    /**
     * Describes the Order table that the code expects: 32 persisted properties in the same order
     * as OrderColumnInfo. For scalars the three booleans mark primary key, indexed and required.
     * _id is the only primary key, partyId, noiseLessPartyId and customType are indexed, the
     * primitive fields are required, and every string may be null.
     */
    @SuppressWarnings("all")
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two numbers are the capacities for persisted and computed properties. A property
        // change must touch this 32, OrderColumnInfo, and every copy helper below together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Order", false, 32, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "masterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "partyId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "noiseLessPartyId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "customId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "customType", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "total", RealmFieldType.DOUBLE, false, false, true);
        // Link properties name their target class instead of taking flags. LIST columns hold many
        // object keys, and the OBJECT columns at shipping and terms hold one.
        builder.addPersistedLinkProperty("", "items", RealmFieldType.LIST, "Item");
        builder.addPersistedLinkProperty("", "charges", RealmFieldType.LIST, "Charge");
        builder.addPersistedLinkProperty("", "orderList", RealmFieldType.LIST, "StringItem");
        builder.addPersistedLinkProperty("", "deliveryNoteList", RealmFieldType.LIST, "InventoryVouchers");
        builder.addPersistedLinkProperty("", "salesList", RealmFieldType.LIST, "Invoice");
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enteredBy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tallyReference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "shipping", RealmFieldType.OBJECT, "Shipping");
        builder.addPersistedLinkProperty("", "terms", RealmFieldType.OBJECT, "Terms");
        builder.addPersistedLinkProperty("", "tags", RealmFieldType.LIST, "StringItem");
        builder.addPersistedLinkProperty("", "accounts", RealmFieldType.LIST, "Account");
        builder.addPersistedProperty("", "partyGstIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "consigneeGstIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pendingQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "pendingAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "isUpdated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "companyGstIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "companyGstRegistration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "companyGstState", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single description built when the class was initialised; it is never rebuilt.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys against the given schema, which must contain an "Order" object
     * schema for the constructor's lookups.
     */
    public static OrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. It fills the object context with the realm, the row,
     * Order's column info, acceptDefaultValue false and no excluded fields, constructs the proxy,
     * then clears the context so later constructions cannot pick it up. Because defaults are
     * refused, any setter run during construction leaves the row's values as they are.
     */
    public static in_elveza_pojo_realm_OrderRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Order.class), false, Collections.<String>emptyList());
        in_elveza_pojo_realm_OrderRealmProxy obj = new in_elveza_pojo_realm_OrderRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Order for the given object in this realm. A live proxy from this realm's
     * file comes back unchanged, and one from another thread is rejected. Frozen objects and
     * proxies of other files are copied. With update set, the _id decides between rewriting an
     * existing row and copying into a new one.
     */
    public static Order copyOrUpdate(Realm realm, OrderColumnInfo columnInfo, Order object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so a proxy of the same file that is owned by
                // another thread is refused rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation. It is
        // shared with the nested copyOrUpdate calls, so an object reached twice is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        }

        in_elveza_pojo_realm_OrderRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Order.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            // Example: _id "A7" with a row already holding "A7" yields that row's key and an
            // update. With no such row, canUpdate becomes false and a new row is copied in. A null
            // _id looks for the row whose _id is null.
            String value = object.realmGet$_id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Fills the context so the new proxy wraps the found row; the finally clears
                    // it even if construction throws. The proxy is cached before update runs, so
                    // nested objects that point back at this Order reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new in_elveza_pojo_realm_OrderRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the caller's update flag and passes it to the children, so nested objects
        // are also matched by primary key when updating.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject. Scalar fields are gathered in one OsObjectBuilder and the
     * row is created in a single step. Links and lists are then filled through the new proxy's
     * setters, each child coming from the cache or from its own proxy's copyOrUpdate with the same
     * update flag and flags.
     */
    public static Order copy(Realm realm, OrderColumnInfo columnInfo, Order newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        }

        Order realmObjectSource = newObject;
        Table table = realm.getTable(Order.class);
        // The ImportFlag set goes to the builder here and to every nested copyOrUpdate below, so
        // one setting governs the whole graph.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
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
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.enteredByColKey, realmObjectSource.realmGet$enteredBy());
        builder.addString(columnInfo.tallyReferenceColKey, realmObjectSource.realmGet$tallyReference());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.partyGstInColKey, realmObjectSource.realmGet$partyGstIn());
        builder.addString(columnInfo.consigneeGstInColKey, realmObjectSource.realmGet$consigneeGstIn());
        builder.addDouble(columnInfo.pendingQuantityColKey, realmObjectSource.realmGet$pendingQuantity());
        builder.addDouble(columnInfo.pendingAmountColKey, realmObjectSource.realmGet$pendingAmount());
        builder.addBoolean(columnInfo.isUpdatedColKey, realmObjectSource.realmGet$isUpdated());
        builder.addString(columnInfo.companyGstInColKey, realmObjectSource.realmGet$companyGstIn());
        builder.addString(columnInfo.companyGstRegistrationColKey, realmObjectSource.realmGet$companyGstRegistration());
        builder.addString(columnInfo.companyGstStateColKey, realmObjectSource.realmGet$companyGstState());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance constructs with defaults refused. The setters called on realmObjectCopy
        // below therefore run after construction and take the checked Row path.
        in_elveza_pojo_realm_OrderRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Item> itemsList = newObject.realmGet$items();
        // A null source list leaves the new row's list as created. A non-null list is cleared and
        // refilled in source order, reusing a cached child or else copying or updating it first.
        if (itemsList != null) {
            RealmList<Item> itemsRealmList = realmObjectCopy.realmGet$items();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                Item itemsItem = itemsList.get(i);
                Item cacheitems = (Item) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    itemsRealmList.add(in_elveza_pojo_realm_ItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ItemRealmProxy.ItemColumnInfo) realm.getSchema().getColumnInfo(Item.class), itemsItem, update, cache, flags));
                }
            }
        }

        // Same refill as items, drawing Charge children from the cache or from the Charge proxy's
        // copyOrUpdate.
        RealmList<Charge> chargesList = newObject.realmGet$charges();
        if (chargesList != null) {
            RealmList<Charge> chargesRealmList = realmObjectCopy.realmGet$charges();
            chargesRealmList.clear();
            for (int i = 0; i < chargesList.size(); i++) {
                Charge chargesItem = chargesList.get(i);
                Charge cachecharges = (Charge) cache.get(chargesItem);
                if (cachecharges != null) {
                    chargesRealmList.add(cachecharges);
                } else {
                    chargesRealmList.add(in_elveza_pojo_realm_ChargeRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeRealmProxy.ChargeColumnInfo) realm.getSchema().getColumnInfo(Charge.class), chargesItem, update, cache, flags));
                }
            }
        }

        // orderList children are resolved through the StringItem proxy, the same helper tags uses
        // further down.
        RealmList<StringItem> orderListList = newObject.realmGet$orderList();
        if (orderListList != null) {
            RealmList<StringItem> orderListRealmList = realmObjectCopy.realmGet$orderList();
            orderListRealmList.clear();
            for (int i = 0; i < orderListList.size(); i++) {
                StringItem orderListItem = orderListList.get(i);
                StringItem cacheorderList = (StringItem) cache.get(orderListItem);
                if (cacheorderList != null) {
                    orderListRealmList.add(cacheorderList);
                } else {
                    orderListRealmList.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(StringItem.class), orderListItem, update, cache, flags));
                }
            }
        }

        // Children go through the InventoryVouchers proxy's copyOrUpdate with this call's update
        // flag.
        RealmList<InventoryVouchers> deliveryNoteListList = newObject.realmGet$deliveryNoteList();
        if (deliveryNoteListList != null) {
            RealmList<InventoryVouchers> deliveryNoteListRealmList = realmObjectCopy.realmGet$deliveryNoteList();
            deliveryNoteListRealmList.clear();
            for (int i = 0; i < deliveryNoteListList.size(); i++) {
                InventoryVouchers deliveryNoteListItem = deliveryNoteListList.get(i);
                InventoryVouchers cachedeliveryNoteList = (InventoryVouchers) cache.get(deliveryNoteListItem);
                if (cachedeliveryNoteList != null) {
                    deliveryNoteListRealmList.add(cachedeliveryNoteList);
                } else {
                    deliveryNoteListRealmList.add(in_elveza_pojo_realm_InventoryVouchersRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_InventoryVouchersRealmProxy.InventoryVouchersColumnInfo) realm.getSchema().getColumnInfo(InventoryVouchers.class), deliveryNoteListItem, update, cache, flags));
                }
            }
        }

        // Fills salesList from the source in order, resolving each Invoice through the cache
        // first.
        RealmList<Invoice> salesListList = newObject.realmGet$salesList();
        if (salesListList != null) {
            RealmList<Invoice> salesListRealmList = realmObjectCopy.realmGet$salesList();
            salesListRealmList.clear();
            for (int i = 0; i < salesListList.size(); i++) {
                Invoice salesListItem = salesListList.get(i);
                Invoice cachesalesList = (Invoice) cache.get(salesListItem);
                if (cachesalesList != null) {
                    salesListRealmList.add(cachesalesList);
                } else {
                    salesListRealmList.add(in_elveza_pojo_realm_InvoiceRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_InvoiceRealmProxy.InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class), salesListItem, update, cache, flags));
                }
            }
        }

        // A null shipping is written as a cleared link explicitly. Otherwise the cached managed
        // Shipping, or a newly copied one, is linked.
        Shipping shippingObj = newObject.realmGet$shipping();
        if (shippingObj == null) {
            realmObjectCopy.realmSet$shipping(null);
        } else {
            Shipping cacheshipping = (Shipping) cache.get(shippingObj);
            if (cacheshipping != null) {
                realmObjectCopy.realmSet$shipping(cacheshipping);
            } else {
                realmObjectCopy.realmSet$shipping(in_elveza_pojo_realm_ShippingRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ShippingRealmProxy.ShippingColumnInfo) realm.getSchema().getColumnInfo(Shipping.class), shippingObj, update, cache, flags));
            }
        }

        // Handles terms exactly as shipping: null clears the link, and a cache hit avoids copying
        // the same Terms twice.
        Terms termsObj = newObject.realmGet$terms();
        if (termsObj == null) {
            realmObjectCopy.realmSet$terms(null);
        } else {
            Terms cacheterms = (Terms) cache.get(termsObj);
            if (cacheterms != null) {
                realmObjectCopy.realmSet$terms(cacheterms);
            } else {
                realmObjectCopy.realmSet$terms(in_elveza_pojo_realm_TermsRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_TermsRealmProxy.TermsColumnInfo) realm.getSchema().getColumnInfo(Terms.class), termsObj, update, cache, flags));
            }
        }

        // tags are resolved through the StringItem proxy. A StringItem appearing in both orderList
        // and tags maps to one row through the shared cache.
        RealmList<StringItem> tagsList = newObject.realmGet$tags();
        if (tagsList != null) {
            RealmList<StringItem> tagsRealmList = realmObjectCopy.realmGet$tags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                StringItem tagsItem = tagsList.get(i);
                StringItem cachetags = (StringItem) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(StringItem.class), tagsItem, update, cache, flags));
                }
            }
        }

        // Last list filled. Account children reuse cached proxies or are copied or updated through
        // the Account proxy.
        RealmList<Account> accountsList = newObject.realmGet$accounts();
        if (accountsList != null) {
            RealmList<Account> accountsRealmList = realmObjectCopy.realmGet$accounts();
            accountsRealmList.clear();
            for (int i = 0; i < accountsList.size(); i++) {
                Account accountsItem = accountsList.get(i);
                Account cacheaccounts = (Account) cache.get(accountsItem);
                if (cacheaccounts != null) {
                    accountsRealmList.add(cacheaccounts);
                } else {
                    accountsRealmList.add(in_elveza_pojo_realm_AccountRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), accountsItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy over the new row, which is also what the cache now maps newObject to.
        return realmObjectCopy;
    }

    /**
     * Writes one Order straight into the table without building a proxy and returns its row's
     * object key. A live proxy of this file returns its own key at once. Otherwise the row with
     * the same _id is reused or created, and its key is cached before any link is written. Every
     * column is then overwritten with isDefault false, and children are resolved by key from the
     * cache or their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Order object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Order.class);
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // Example: a null _id finds the first row whose _id is null. A non-null _id finds the
            // matching string, and a miss creates a row holding that key.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey returns the new row's object key, so from here on rowIndex
            // names an existing row in both cases.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the links are written, so a child that links back to this Order gets this
        // key from the cache instead of recursing into it again.
        cache.put(object, rowIndex);
        String realmGet$masterId = object.realmGet$masterId();
        if (realmGet$masterId != null) {
            // The final false marks an ordinary write rather than a default value; the null branch
            // below uses the same flag.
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

        // Wraps this row's list column. The same choice as in the list setters applies: in place
        // when sizes match, otherwise clear and append. Each child key comes from the cache or
        // from the child's own insertOrUpdate.
        OsList itemsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
        RealmList<Item> realmGet$items = object.realmGet$items();
        // Example: with 2 stored items and 2 incoming, slots 0 and 1 are overwritten. With
        // incoming null, the list is emptied and stays empty.
        if (realmGet$items != null && realmGet$items.size() == itemsList.size()) {
            int objectCount = realmGet$items.size();
            for (int i = 0; i < objectCount; i++) {
                Item itemsItem = realmGet$items.get(i);
                Long cacheItemIndex = cache.get(itemsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_ItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsList.setRow(i, cacheItemIndex);
            }
        } else {
            itemsList.removeAll();
            if (realmGet$items != null) {
                for (Item itemsItem : realmGet$items) {
                    Long cacheItemIndex = cache.get(itemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_ItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsList.addRow(cacheItemIndex);
                }
            }
        }

        // Charges are written by key with the same size comparison, recursing through the Charge
        // proxy on a cache miss.
        OsList chargesList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chargesColKey);
        RealmList<Charge> realmGet$charges = object.realmGet$charges();
        if (realmGet$charges != null && realmGet$charges.size() == chargesList.size()) {
            int objectCount = realmGet$charges.size();
            for (int i = 0; i < objectCount; i++) {
                Charge chargesItem = realmGet$charges.get(i);
                Long cacheItemIndex = cache.get(chargesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_ChargeRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                }
                chargesList.setRow(i, cacheItemIndex);
            }
        } else {
            chargesList.removeAll();
            if (realmGet$charges != null) {
                for (Charge chargesItem : realmGet$charges) {
                    Long cacheItemIndex = cache.get(chargesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_ChargeRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                    }
                    chargesList.addRow(cacheItemIndex);
                }
            }
        }

        // orderList keys come from the StringItem proxy's insertOrUpdate when the cache has none.
        OsList orderListList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderListColKey);
        RealmList<StringItem> realmGet$orderList = object.realmGet$orderList();
        if (realmGet$orderList != null && realmGet$orderList.size() == orderListList.size()) {
            int objectCount = realmGet$orderList.size();
            for (int i = 0; i < objectCount; i++) {
                StringItem orderListItem = realmGet$orderList.get(i);
                Long cacheItemIndex = cache.get(orderListItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, orderListItem, cache);
                }
                orderListList.setRow(i, cacheItemIndex);
            }
        } else {
            orderListList.removeAll();
            if (realmGet$orderList != null) {
                for (StringItem orderListItem : realmGet$orderList) {
                    Long cacheItemIndex = cache.get(orderListItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, orderListItem, cache);
                    }
                    orderListList.addRow(cacheItemIndex);
                }
            }
        }

        // deliveryNoteList uses the InventoryVouchers proxy for uncached children; an empty source
        // list clears the stored one.
        OsList deliveryNoteListList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deliveryNoteListColKey);
        RealmList<InventoryVouchers> realmGet$deliveryNoteList = object.realmGet$deliveryNoteList();
        if (realmGet$deliveryNoteList != null && realmGet$deliveryNoteList.size() == deliveryNoteListList.size()) {
            int objectCount = realmGet$deliveryNoteList.size();
            for (int i = 0; i < objectCount; i++) {
                InventoryVouchers deliveryNoteListItem = realmGet$deliveryNoteList.get(i);
                Long cacheItemIndex = cache.get(deliveryNoteListItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_InventoryVouchersRealmProxy.insertOrUpdate(realm, deliveryNoteListItem, cache);
                }
                deliveryNoteListList.setRow(i, cacheItemIndex);
            }
        } else {
            deliveryNoteListList.removeAll();
            if (realmGet$deliveryNoteList != null) {
                for (InventoryVouchers deliveryNoteListItem : realmGet$deliveryNoteList) {
                    Long cacheItemIndex = cache.get(deliveryNoteListItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_InventoryVouchersRealmProxy.insertOrUpdate(realm, deliveryNoteListItem, cache);
                    }
                    deliveryNoteListList.addRow(cacheItemIndex);
                }
            }
        }

        // salesList is written the same way, with Invoice children resolved by key.
        OsList salesListList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesListColKey);
        RealmList<Invoice> realmGet$salesList = object.realmGet$salesList();
        if (realmGet$salesList != null && realmGet$salesList.size() == salesListList.size()) {
            int objectCount = realmGet$salesList.size();
            for (int i = 0; i < objectCount; i++) {
                Invoice salesListItem = realmGet$salesList.get(i);
                Long cacheItemIndex = cache.get(salesListItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_InvoiceRealmProxy.insertOrUpdate(realm, salesListItem, cache);
                }
                salesListList.setRow(i, cacheItemIndex);
            }
        } else {
            salesListList.removeAll();
            if (realmGet$salesList != null) {
                for (Invoice salesListItem : realmGet$salesList) {
                    Long cacheItemIndex = cache.get(salesListItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_InvoiceRealmProxy.insertOrUpdate(realm, salesListItem, cache);
                    }
                    salesListList.addRow(cacheItemIndex);
                }
            }
        }

        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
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

        // The link stores the child's object key directly. A null shipping clears the link, so an
        // old link is not left behind.
        Shipping shippingObj = object.realmGet$shipping();
        if (shippingObj != null) {
            Long cacheshipping = cache.get(shippingObj);
            if (cacheshipping == null) {
                cacheshipping = in_elveza_pojo_realm_ShippingRealmProxy.insertOrUpdate(realm, shippingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shippingColKey, rowIndex, cacheshipping, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.shippingColKey, rowIndex);
        }

        // terms is linked by key after the child is written or found in the cache; null clears it.
        Terms termsObj = object.realmGet$terms();
        if (termsObj != null) {
            Long cacheterms = cache.get(termsObj);
            if (cacheterms == null) {
                cacheterms = in_elveza_pojo_realm_TermsRealmProxy.insertOrUpdate(realm, termsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.termsColKey, rowIndex, cacheterms, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.termsColKey, rowIndex);
        }

        // tags are rebuilt or overwritten in place, following the same size rule as the other
        // lists.
        OsList tagsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
        RealmList<StringItem> realmGet$tags = object.realmGet$tags();
        if (realmGet$tags != null && realmGet$tags.size() == tagsList.size()) {
            int objectCount = realmGet$tags.size();
            for (int i = 0; i < objectCount; i++) {
                StringItem tagsItem = realmGet$tags.get(i);
                Long cacheItemIndex = cache.get(tagsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsList.setRow(i, cacheItemIndex);
            }
        } else {
            tagsList.removeAll();
            if (realmGet$tags != null) {
                for (StringItem tagsItem : realmGet$tags) {
                    Long cacheItemIndex = cache.get(tagsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsList.addRow(cacheItemIndex);
                }
            }
        }

        // accounts is the last list written for this row.
        OsList accountsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.accountsColKey);
        RealmList<Account> realmGet$accounts = object.realmGet$accounts();
        if (realmGet$accounts != null && realmGet$accounts.size() == accountsList.size()) {
            int objectCount = realmGet$accounts.size();
            for (int i = 0; i < objectCount; i++) {
                Account accountsItem = realmGet$accounts.get(i);
                Long cacheItemIndex = cache.get(accountsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                }
                accountsList.setRow(i, cacheItemIndex);
            }
        } else {
            accountsList.removeAll();
            if (realmGet$accounts != null) {
                for (Account accountsItem : realmGet$accounts) {
                    Long cacheItemIndex = cache.get(accountsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                    }
                    accountsList.addRow(cacheItemIndex);
                }
            }
        }

        String realmGet$partyGstIn = object.realmGet$partyGstIn();
        if (realmGet$partyGstIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyGstInColKey, rowIndex, realmGet$partyGstIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyGstInColKey, rowIndex, false);
        }
        String realmGet$consigneeGstIn = object.realmGet$consigneeGstIn();
        if (realmGet$consigneeGstIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.consigneeGstInColKey, rowIndex, realmGet$consigneeGstIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.consigneeGstInColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.pendingQuantityColKey, rowIndex, object.realmGet$pendingQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pendingAmountColKey, rowIndex, object.realmGet$pendingAmount(), false);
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
        // The value is an object key despite the name rowIndex; callers store it as a link target.
        return rowIndex;
    }

    /**
     * Does the same per-object work as the single insertOrUpdate for each element of objects,
     * reading the table, column info and primary key column once up front. Objects already in the
     * cache are skipped. Live proxies of this file are cached under their own key and skipped.
     * Nothing is returned, so callers read keys from the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Order.class);
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        long pkColumnKey = columnInfo._idColKey;
        Order object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only Order objects; any other type throws
            // ClassCastException.
            object = (Order) objects.next();
            // An object already in the cache was written earlier in this call or by a caller
            // sharing the cache, so it is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Cached before links, as in the single version, so a later element or a child
                // linking to this Order reuses the key.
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

                // From here each list and link is written exactly as in the single-object method,
                // with children found through the same cache.
                OsList itemsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
                RealmList<Item> realmGet$items = object.realmGet$items();
                if (realmGet$items != null && realmGet$items.size() == itemsList.size()) {
                    int objectCount = realmGet$items.size();
                    for (int i = 0; i < objectCount; i++) {
                        Item itemsItem = realmGet$items.get(i);
                        Long cacheItemIndex = cache.get(itemsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_ItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    itemsList.removeAll();
                    if (realmGet$items != null) {
                        for (Item itemsItem : realmGet$items) {
                            Long cacheItemIndex = cache.get(itemsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = in_elveza_pojo_realm_ItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                            }
                            itemsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList chargesList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chargesColKey);
                RealmList<Charge> realmGet$charges = object.realmGet$charges();
                if (realmGet$charges != null && realmGet$charges.size() == chargesList.size()) {
                    int objectCount = realmGet$charges.size();
                    for (int i = 0; i < objectCount; i++) {
                        Charge chargesItem = realmGet$charges.get(i);
                        Long cacheItemIndex = cache.get(chargesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_ChargeRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                        }
                        chargesList.setRow(i, cacheItemIndex);
                    }
                } else {
                    chargesList.removeAll();
                    if (realmGet$charges != null) {
                        for (Charge chargesItem : realmGet$charges) {
                            Long cacheItemIndex = cache.get(chargesItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = in_elveza_pojo_realm_ChargeRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                            }
                            chargesList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList orderListList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderListColKey);
                RealmList<StringItem> realmGet$orderList = object.realmGet$orderList();
                if (realmGet$orderList != null && realmGet$orderList.size() == orderListList.size()) {
                    int objectCount = realmGet$orderList.size();
                    for (int i = 0; i < objectCount; i++) {
                        StringItem orderListItem = realmGet$orderList.get(i);
                        Long cacheItemIndex = cache.get(orderListItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, orderListItem, cache);
                        }
                        orderListList.setRow(i, cacheItemIndex);
                    }
                } else {
                    orderListList.removeAll();
                    if (realmGet$orderList != null) {
                        for (StringItem orderListItem : realmGet$orderList) {
                            Long cacheItemIndex = cache.get(orderListItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, orderListItem, cache);
                            }
                            orderListList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList deliveryNoteListList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deliveryNoteListColKey);
                RealmList<InventoryVouchers> realmGet$deliveryNoteList = object.realmGet$deliveryNoteList();
                if (realmGet$deliveryNoteList != null && realmGet$deliveryNoteList.size() == deliveryNoteListList.size()) {
                    int objectCount = realmGet$deliveryNoteList.size();
                    for (int i = 0; i < objectCount; i++) {
                        InventoryVouchers deliveryNoteListItem = realmGet$deliveryNoteList.get(i);
                        Long cacheItemIndex = cache.get(deliveryNoteListItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_InventoryVouchersRealmProxy.insertOrUpdate(realm, deliveryNoteListItem, cache);
                        }
                        deliveryNoteListList.setRow(i, cacheItemIndex);
                    }
                } else {
                    deliveryNoteListList.removeAll();
                    if (realmGet$deliveryNoteList != null) {
                        for (InventoryVouchers deliveryNoteListItem : realmGet$deliveryNoteList) {
                            Long cacheItemIndex = cache.get(deliveryNoteListItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = in_elveza_pojo_realm_InventoryVouchersRealmProxy.insertOrUpdate(realm, deliveryNoteListItem, cache);
                            }
                            deliveryNoteListList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList salesListList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesListColKey);
                RealmList<Invoice> realmGet$salesList = object.realmGet$salesList();
                if (realmGet$salesList != null && realmGet$salesList.size() == salesListList.size()) {
                    int objectCount = realmGet$salesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Invoice salesListItem = realmGet$salesList.get(i);
                        Long cacheItemIndex = cache.get(salesListItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_InvoiceRealmProxy.insertOrUpdate(realm, salesListItem, cache);
                        }
                        salesListList.setRow(i, cacheItemIndex);
                    }
                } else {
                    salesListList.removeAll();
                    if (realmGet$salesList != null) {
                        for (Invoice salesListItem : realmGet$salesList) {
                            Long cacheItemIndex = cache.get(salesListItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = in_elveza_pojo_realm_InvoiceRealmProxy.insertOrUpdate(realm, salesListItem, cache);
                            }
                            salesListList.addRow(cacheItemIndex);
                        }
                    }
                }

                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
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

                // A missing shipping clears the stored link instead of keeping the previous one.
                Shipping shippingObj = object.realmGet$shipping();
                if (shippingObj != null) {
                    Long cacheshipping = cache.get(shippingObj);
                    if (cacheshipping == null) {
                        cacheshipping = in_elveza_pojo_realm_ShippingRealmProxy.insertOrUpdate(realm, shippingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.shippingColKey, rowIndex, cacheshipping, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.shippingColKey, rowIndex);
                }

                Terms termsObj = object.realmGet$terms();
                if (termsObj != null) {
                    Long cacheterms = cache.get(termsObj);
                    if (cacheterms == null) {
                        cacheterms = in_elveza_pojo_realm_TermsRealmProxy.insertOrUpdate(realm, termsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.termsColKey, rowIndex, cacheterms, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.termsColKey, rowIndex);
                }

                OsList tagsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
                RealmList<StringItem> realmGet$tags = object.realmGet$tags();
                if (realmGet$tags != null && realmGet$tags.size() == tagsList.size()) {
                    int objectCount = realmGet$tags.size();
                    for (int i = 0; i < objectCount; i++) {
                        StringItem tagsItem = realmGet$tags.get(i);
                        Long cacheItemIndex = cache.get(tagsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    tagsList.removeAll();
                    if (realmGet$tags != null) {
                        for (StringItem tagsItem : realmGet$tags) {
                            Long cacheItemIndex = cache.get(tagsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                            }
                            tagsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList accountsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.accountsColKey);
                RealmList<Account> realmGet$accounts = object.realmGet$accounts();
                if (realmGet$accounts != null && realmGet$accounts.size() == accountsList.size()) {
                    int objectCount = realmGet$accounts.size();
                    for (int i = 0; i < objectCount; i++) {
                        Account accountsItem = realmGet$accounts.get(i);
                        Long cacheItemIndex = cache.get(accountsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                        }
                        accountsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    accountsList.removeAll();
                    if (realmGet$accounts != null) {
                        for (Account accountsItem : realmGet$accounts) {
                            Long cacheItemIndex = cache.get(accountsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                            }
                            accountsList.addRow(cacheItemIndex);
                        }
                    }
                }

                String realmGet$partyGstIn = object.realmGet$partyGstIn();
                if (realmGet$partyGstIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.partyGstInColKey, rowIndex, realmGet$partyGstIn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.partyGstInColKey, rowIndex, false);
                }
                String realmGet$consigneeGstIn = object.realmGet$consigneeGstIn();
                if (realmGet$consigneeGstIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.consigneeGstInColKey, rowIndex, realmGet$consigneeGstIn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.consigneeGstInColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.pendingQuantityColKey, rowIndex, object.realmGet$pendingQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.pendingAmountColKey, rowIndex, object.realmGet$pendingAmount(), false);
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
    }

    /**
     * Builds an unmanaged Order from a managed one, always copying scalars and copying lists only
     * below maxDepth. Single links are handed to the child proxy's createDetachedCopy with
     * currentDepth + 1, which leaves the depth test to that helper. The cache records each
     * source's copy and the smallest depth it was reached at. A source reached again at that depth
     * or deeper returns the existing copy, and one reached shallower is refilled so more of its
     * graph is copied.
     */
    public static Order createDetachedCopy(Order realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit and for a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Order unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Order();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a source first reached at depth 2 and now at depth 1 is refilled with
            // minDepth 1. Reached again at depth 3, it returns the stored copy untouched.
            if (currentDepth >= cachedObject.minDepth) {
                return (Order) cachedObject.object;
            }
            unmanagedObject = (Order) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Order unmanagedCopy = unmanagedObject;
        Order realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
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
            // At the limit the list is set to null rather than to an empty list, so an uncopied
            // list is distinguishable from an empty one.
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<Item> manageditemsList = realmSource.realmGet$items();
            // The new list is handed to the setter before it is filled. Children are then added in
            // source order at depth currentDepth + 1. For example, with maxDepth 1 from depth 0,
            // each Item is copied at depth 1, the limit.
            RealmList<Item> unmanageditemsList = new RealmList<Item>();
            unmanagedCopy.realmSet$items(unmanageditemsList);
            int nextDepth = currentDepth + 1;
            int size = manageditemsList.size();
            for (int i = 0; i < size; i++) {
                Item item = in_elveza_pojo_realm_ItemRealmProxy.createDetachedCopy(manageditemsList.get(i), nextDepth, maxDepth, cache);
                unmanageditemsList.add(item);
            }
        }

        // Deep copy of charges
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$charges(null);
        } else {
            RealmList<Charge> managedchargesList = realmSource.realmGet$charges();
            RealmList<Charge> unmanagedchargesList = new RealmList<Charge>();
            unmanagedCopy.realmSet$charges(unmanagedchargesList);
            int nextDepth = currentDepth + 1;
            int size = managedchargesList.size();
            for (int i = 0; i < size; i++) {
                Charge item = in_elveza_pojo_realm_ChargeRealmProxy.createDetachedCopy(managedchargesList.get(i), nextDepth, maxDepth, cache);
                unmanagedchargesList.add(item);
            }
        }

        // Deep copy of orderList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$orderList(null);
        } else {
            RealmList<StringItem> managedorderListList = realmSource.realmGet$orderList();
            RealmList<StringItem> unmanagedorderListList = new RealmList<StringItem>();
            unmanagedCopy.realmSet$orderList(unmanagedorderListList);
            int nextDepth = currentDepth + 1;
            int size = managedorderListList.size();
            for (int i = 0; i < size; i++) {
                StringItem item = in_elveza_pojo_realm_StringItemRealmProxy.createDetachedCopy(managedorderListList.get(i), nextDepth, maxDepth, cache);
                unmanagedorderListList.add(item);
            }
        }

        // Deep copy of deliveryNoteList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$deliveryNoteList(null);
        } else {
            RealmList<InventoryVouchers> manageddeliveryNoteListList = realmSource.realmGet$deliveryNoteList();
            RealmList<InventoryVouchers> unmanageddeliveryNoteListList = new RealmList<InventoryVouchers>();
            unmanagedCopy.realmSet$deliveryNoteList(unmanageddeliveryNoteListList);
            int nextDepth = currentDepth + 1;
            int size = manageddeliveryNoteListList.size();
            for (int i = 0; i < size; i++) {
                InventoryVouchers item = in_elveza_pojo_realm_InventoryVouchersRealmProxy.createDetachedCopy(manageddeliveryNoteListList.get(i), nextDepth, maxDepth, cache);
                unmanageddeliveryNoteListList.add(item);
            }
        }

        // Deep copy of salesList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$salesList(null);
        } else {
            RealmList<Invoice> managedsalesListList = realmSource.realmGet$salesList();
            RealmList<Invoice> unmanagedsalesListList = new RealmList<Invoice>();
            unmanagedCopy.realmSet$salesList(unmanagedsalesListList);
            int nextDepth = currentDepth + 1;
            int size = managedsalesListList.size();
            for (int i = 0; i < size; i++) {
                Invoice item = in_elveza_pojo_realm_InvoiceRealmProxy.createDetachedCopy(managedsalesListList.get(i), nextDepth, maxDepth, cache);
                unmanagedsalesListList.add(item);
            }
        }

        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$enteredBy(realmSource.realmGet$enteredBy());
        unmanagedCopy.realmSet$tallyReference(realmSource.realmGet$tallyReference());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of shipping
        unmanagedCopy.realmSet$shipping(in_elveza_pojo_realm_ShippingRealmProxy.createDetachedCopy(realmSource.realmGet$shipping(), currentDepth + 1, maxDepth, cache));

        // Deep copy of terms
        unmanagedCopy.realmSet$terms(in_elveza_pojo_realm_TermsRealmProxy.createDetachedCopy(realmSource.realmGet$terms(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tags(null);
        } else {
            RealmList<StringItem> managedtagsList = realmSource.realmGet$tags();
            RealmList<StringItem> unmanagedtagsList = new RealmList<StringItem>();
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                StringItem item = in_elveza_pojo_realm_StringItemRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

        // Deep copy of accounts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$accounts(null);
        } else {
            RealmList<Account> managedaccountsList = realmSource.realmGet$accounts();
            RealmList<Account> unmanagedaccountsList = new RealmList<Account>();
            unmanagedCopy.realmSet$accounts(unmanagedaccountsList);
            int nextDepth = currentDepth + 1;
            int size = managedaccountsList.size();
            for (int i = 0; i < size; i++) {
                Account item = in_elveza_pojo_realm_AccountRealmProxy.createDetachedCopy(managedaccountsList.get(i), nextDepth, maxDepth, cache);
                unmanagedaccountsList.add(item);
            }
        }

        unmanagedCopy.realmSet$partyGstIn(realmSource.realmGet$partyGstIn());
        unmanagedCopy.realmSet$consigneeGstIn(realmSource.realmGet$consigneeGstIn());
        unmanagedCopy.realmSet$pendingQuantity(realmSource.realmGet$pendingQuantity());
        unmanagedCopy.realmSet$pendingAmount(realmSource.realmGet$pendingAmount());
        unmanagedCopy.realmSet$isUpdated(realmSource.realmGet$isUpdated());
        unmanagedCopy.realmSet$companyGstIn(realmSource.realmGet$companyGstIn());
        unmanagedCopy.realmSet$companyGstRegistration(realmSource.realmGet$companyGstRegistration());
        unmanagedCopy.realmSet$companyGstState(realmSource.realmGet$companyGstState());

        // Returns the cached instance. After a refill it is the same object handed out earlier,
        // now holding more of the graph.
        return unmanagedObject;
    }

    /**
     * Rewrites the existing row behind realmObject from newObject in one builder pass, including
     * _id, and returns realmObject itself. Unlike copy, each list is first collected as a list of
     * managed objects, and a null list or link in the source clears the stored one. Children come
     * from the cache or from copyOrUpdate with update forced to true.
     */
    public static Order update(Realm realm, OrderColumnInfo columnInfo, Order realmObject, Order newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Order realmObjectSource = newObject;
        Table table = realm.getTable(Order.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is written back with the value the row was found by, so the row's key does not
        // change.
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

        // Children are collected into a new list, each being a cached proxy or the result of
        // copyOrUpdate with update true. The builder then writes the whole list at once.
        RealmList<Item> itemsList = realmObjectSource.realmGet$items();
        if (itemsList != null) {
            RealmList<Item> itemsManagedCopy = new RealmList<Item>();
            for (int i = 0; i < itemsList.size(); i++) {
                Item itemsItem = itemsList.get(i);
                Item cacheitems = (Item) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsManagedCopy.add((Item) cacheitems);
                } else {
                    itemsManagedCopy.add(in_elveza_pojo_realm_ItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ItemRealmProxy.ItemColumnInfo) realm.getSchema().getColumnInfo(Item.class), itemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.itemsColKey, itemsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared rather
            // than kept.
            builder.addObjectList(columnInfo.itemsColKey, new RealmList<Item>());
        }

        RealmList<Charge> chargesList = realmObjectSource.realmGet$charges();
        if (chargesList != null) {
            RealmList<Charge> chargesManagedCopy = new RealmList<Charge>();
            for (int i = 0; i < chargesList.size(); i++) {
                Charge chargesItem = chargesList.get(i);
                Charge cachecharges = (Charge) cache.get(chargesItem);
                if (cachecharges != null) {
                    chargesManagedCopy.add((Charge) cachecharges);
                } else {
                    chargesManagedCopy.add(in_elveza_pojo_realm_ChargeRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeRealmProxy.ChargeColumnInfo) realm.getSchema().getColumnInfo(Charge.class), chargesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.chargesColKey, chargesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.chargesColKey, new RealmList<Charge>());
        }

        RealmList<StringItem> orderListList = realmObjectSource.realmGet$orderList();
        if (orderListList != null) {
            RealmList<StringItem> orderListManagedCopy = new RealmList<StringItem>();
            for (int i = 0; i < orderListList.size(); i++) {
                StringItem orderListItem = orderListList.get(i);
                StringItem cacheorderList = (StringItem) cache.get(orderListItem);
                if (cacheorderList != null) {
                    orderListManagedCopy.add((StringItem) cacheorderList);
                } else {
                    orderListManagedCopy.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(StringItem.class), orderListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.orderListColKey, orderListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.orderListColKey, new RealmList<StringItem>());
        }

        RealmList<InventoryVouchers> deliveryNoteListList = realmObjectSource.realmGet$deliveryNoteList();
        if (deliveryNoteListList != null) {
            RealmList<InventoryVouchers> deliveryNoteListManagedCopy = new RealmList<InventoryVouchers>();
            for (int i = 0; i < deliveryNoteListList.size(); i++) {
                InventoryVouchers deliveryNoteListItem = deliveryNoteListList.get(i);
                InventoryVouchers cachedeliveryNoteList = (InventoryVouchers) cache.get(deliveryNoteListItem);
                if (cachedeliveryNoteList != null) {
                    deliveryNoteListManagedCopy.add((InventoryVouchers) cachedeliveryNoteList);
                } else {
                    deliveryNoteListManagedCopy.add(in_elveza_pojo_realm_InventoryVouchersRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_InventoryVouchersRealmProxy.InventoryVouchersColumnInfo) realm.getSchema().getColumnInfo(InventoryVouchers.class), deliveryNoteListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.deliveryNoteListColKey, deliveryNoteListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.deliveryNoteListColKey, new RealmList<InventoryVouchers>());
        }

        RealmList<Invoice> salesListList = realmObjectSource.realmGet$salesList();
        if (salesListList != null) {
            RealmList<Invoice> salesListManagedCopy = new RealmList<Invoice>();
            for (int i = 0; i < salesListList.size(); i++) {
                Invoice salesListItem = salesListList.get(i);
                Invoice cachesalesList = (Invoice) cache.get(salesListItem);
                if (cachesalesList != null) {
                    salesListManagedCopy.add((Invoice) cachesalesList);
                } else {
                    salesListManagedCopy.add(in_elveza_pojo_realm_InvoiceRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_InvoiceRealmProxy.InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class), salesListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.salesListColKey, salesListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.salesListColKey, new RealmList<Invoice>());
        }

        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.enteredByColKey, realmObjectSource.realmGet$enteredBy());
        builder.addString(columnInfo.tallyReferenceColKey, realmObjectSource.realmGet$tallyReference());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());

        Shipping shippingObj = realmObjectSource.realmGet$shipping();
        if (shippingObj == null) {
            // A null link in the source clears the stored link instead of leaving the old Shipping
            // attached.
            builder.addNull(columnInfo.shippingColKey);
        } else {
            Shipping cacheshipping = (Shipping) cache.get(shippingObj);
            if (cacheshipping != null) {
                builder.addObject(columnInfo.shippingColKey, cacheshipping);
            } else {
                builder.addObject(columnInfo.shippingColKey, in_elveza_pojo_realm_ShippingRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ShippingRealmProxy.ShippingColumnInfo) realm.getSchema().getColumnInfo(Shipping.class), shippingObj, true, cache, flags));
            }
        }

        Terms termsObj = realmObjectSource.realmGet$terms();
        if (termsObj == null) {
            builder.addNull(columnInfo.termsColKey);
        } else {
            Terms cacheterms = (Terms) cache.get(termsObj);
            if (cacheterms != null) {
                builder.addObject(columnInfo.termsColKey, cacheterms);
            } else {
                builder.addObject(columnInfo.termsColKey, in_elveza_pojo_realm_TermsRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_TermsRealmProxy.TermsColumnInfo) realm.getSchema().getColumnInfo(Terms.class), termsObj, true, cache, flags));
            }
        }

        RealmList<StringItem> tagsList = realmObjectSource.realmGet$tags();
        if (tagsList != null) {
            RealmList<StringItem> tagsManagedCopy = new RealmList<StringItem>();
            for (int i = 0; i < tagsList.size(); i++) {
                StringItem tagsItem = tagsList.get(i);
                StringItem cachetags = (StringItem) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsManagedCopy.add((StringItem) cachetags);
                } else {
                    tagsManagedCopy.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(StringItem.class), tagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tagsColKey, tagsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.tagsColKey, new RealmList<StringItem>());
        }

        RealmList<Account> accountsList = realmObjectSource.realmGet$accounts();
        if (accountsList != null) {
            RealmList<Account> accountsManagedCopy = new RealmList<Account>();
            for (int i = 0; i < accountsList.size(); i++) {
                Account accountsItem = accountsList.get(i);
                Account cacheaccounts = (Account) cache.get(accountsItem);
                if (cacheaccounts != null) {
                    accountsManagedCopy.add((Account) cacheaccounts);
                } else {
                    accountsManagedCopy.add(in_elveza_pojo_realm_AccountRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), accountsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.accountsColKey, accountsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.accountsColKey, new RealmList<Account>());
        }

        builder.addString(columnInfo.partyGstInColKey, realmObjectSource.realmGet$partyGstIn());
        builder.addString(columnInfo.consigneeGstInColKey, realmObjectSource.realmGet$consigneeGstIn());
        builder.addDouble(columnInfo.pendingQuantityColKey, realmObjectSource.realmGet$pendingQuantity());
        builder.addDouble(columnInfo.pendingAmountColKey, realmObjectSource.realmGet$pendingAmount());
        builder.addBoolean(columnInfo.isUpdatedColKey, realmObjectSource.realmGet$isUpdated());
        builder.addString(columnInfo.companyGstInColKey, realmObjectSource.realmGet$companyGstIn());
        builder.addString(columnInfo.companyGstRegistrationColKey, realmObjectSource.realmGet$companyGstRegistration());
        builder.addString(columnInfo.companyGstStateColKey, realmObjectSource.realmGet$companyGstState());

        // Applies every value collected above to the existing row. None of this Order's own
        // columns change before this call, though child objects were already written by the nested
        // copyOrUpdate calls.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists each property as {name:value} inside "Order = proxy[...]". Missing strings print as
     * "null", lists as their type and size, and links only as the type name or "null". Example: an
     * order with _id "A7", no masterId and 3 items starts "Order =
     * proxy[{_id:A7},{masterId:null}," and later shows {items:RealmList<Item>[3]}.
     */
    @Override
    public String toString() {
        // Checked first because every getter below runs the realm's validity check; an invalid
        // object prints only "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Order = proxy[");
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
        stringBuilder.append("{deliveryNoteList:");
        stringBuilder.append("RealmList<InventoryVouchers>[").append(realmGet$deliveryNoteList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesList:");
        stringBuilder.append("RealmList<Invoice>[").append(realmGet$salesList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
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
        stringBuilder.append("{shipping:");
        stringBuilder.append(realmGet$shipping() != null ? "Shipping" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terms:");
        stringBuilder.append(realmGet$terms() != null ? "Terms" : "null");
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
        stringBuilder.append("{consigneeGstIn:");
        stringBuilder.append(realmGet$consigneeGstIn() != null ? realmGet$consigneeGstIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingQuantity:");
        stringBuilder.append(realmGet$pendingQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingAmount:");
        stringBuilder.append(realmGet$pendingAmount());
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
     * Gives the static helpers and other proxies access to this proxy's realm and row. The list
     * setters and insertOrUpdate read object keys through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme, so two proxies over
     * the same row hash alike whatever their field values. Values read from the row play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. Example: key 5
        // contributes 5, and key 2^32 + 5 contributes 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share class, realm path, frozen state, realm version,
     * table name and object key; field values are never compared. A live proxy and a frozen one
     * over the same row therefore differ, while hashCode, which ignores version and frozen state,
     * still puts them in the same bucket.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain unmanaged Order never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_realm_OrderRealmProxy aOrder = (in_elveza_pojo_realm_OrderRealmProxy)o;

        BaseRealm otherRealm = aOrder.proxyState.getRealm$realm();
           String path = otherRealm.getPath();
        String otherPath = proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
           String otherTableName = aOrder.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aOrder.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

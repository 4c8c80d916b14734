/*
 * Binds the StockGroup model to a Realm database table, so that each instance is a live view of
 * one row and its getters and setters read and write that row's columns instead of Java fields.
 * StockGroupColumnInfo maps the ten persisted fields to column keys, and the static schema builder
 * declares the same ten columns, three of them link lists to GstDetail, VatDetail and HsnDetail
 * rows. The static copy, update and insertOrUpdate methods move unmanaged objects into the
 * database. They match rows by the string _id and recurse into the detail proxies with a shared
 * identity cache, so an object reached twice in one call is written once. createDetachedCopy goes
 * the other way and builds unmanaged StockGroup objects down to a given depth. A proxy only works
 * after its realm, row and column keys are placed in BaseRealm.objectContext and picked up by
 * realm$injectObjectContext.
 */
package io.realm;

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
 * Extends the plain StockGroup model so that code typed against StockGroup receives this
 * row-backed object. The realmGet$/realmSet$ overrides take the place of the model's accessors,
 * and RealmObjectProxy exposes the ProxyState that the copy and insert paths read from other
 * proxies.
 */
public class in_elveza_pojo_realm_StockGroupRealmProxy extends in.elveza.pojo.realm.StockGroup
    implements RealmObjectProxy {

    /**
     * Holds the column key of every persisted StockGroup field for one schema, so accessors
     * address columns by key instead of looking names up on each call. The constructor fills all
     * ten keys together and copy moves them together.
     */
    public static final class StockGroupColumnInfo extends ColumnInfo {
        public long _idColKey;
        public long masterIdColKey;
        public long nameColKey;
        public long isDeletedColKey;
        public long updatedAtColKey;
        public long parentGroupColKey;
        public long unitColKey;
        public long gstDetailsColKey;
        public long vatDetailsColKey;
        public long hsnDetailsColKey;

        public StockGroupColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 10 matches the ten addColumnDetails calls below. Adding a persisted
            // field means raising this number as well as adding a key field, a line here and a
            // line in copy.
            super(10);
            // Each addColumnDetails call looks the field up in the StockGroup object schema and
            // returns its column key. The same string is given for both name arguments, so the
            // Java field name and the column name are identical here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StockGroup");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.masterIdColKey = addColumnDetails("masterId", "masterId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.parentGroupColKey = addColumnDetails("parentGroup", "parentGroup", objectSchemaInfo);
            this.unitColKey = addColumnDetails("unit", "unit", objectSchemaInfo);
            this.gstDetailsColKey = addColumnDetails("gstDetails", "gstDetails", objectSchemaInfo);
            this.vatDetailsColKey = addColumnDetails("vatDetails", "vatDetails", objectSchemaInfo);
            this.hsnDetailsColKey = addColumnDetails("hsnDetails", "hsnDetails", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst so that an existing ColumnInfo can be refreshed
         * in place. Both arguments must be StockGroupColumnInfo, or the casts throw
         * ClassCastException. A new persisted field needs a line here too, or dst keeps a stale
         * key for it.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final StockGroupColumnInfo src_ = (StockGroupColumnInfo) src;
            final StockGroupColumnInfo dst_ = (StockGroupColumnInfo) dst;
            dst_._idColKey = src_._idColKey;
            dst_.masterIdColKey = src_.masterIdColKey;
            dst_.nameColKey = src_.nameColKey;
            dst_.isDeletedColKey = src_.isDeletedColKey;
            dst_.updatedAtColKey = src_.updatedAtColKey;
            dst_.parentGroupColKey = src_.parentGroupColKey;
            dst_.unitColKey = src_.unitColKey;
            dst_.gstDetailsColKey = src_.gstDetailsColKey;
            dst_.vatDetailsColKey = src_.vatDetailsColKey;
            dst_.hsnDetailsColKey = src_.hsnDetailsColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema object.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. realm$injectObjectContext sets them and
     * every accessor reads them.
     */
    public StockGroupColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm, row, default-value policy and excluded fields. It stays null
     * until realm$injectObjectContext runs, and that method uses the null check to detect a
     * repeated call.
     */
    public ProxyState<in.elveza.pojo.realm.StockGroup> proxyState;
    /**
     * Wrapper around the gstDetails link list, built on the first realmGet$gstDetails call and
     * reused after that. The vatDetails and hsnDetails fields below work the same way for their
     * own columns.
     */
    public RealmList<in.elveza.pojo.realm.GstDetail> gstDetailsRealmList;
    public RealmList<in.elveza.pojo.VatDetail> vatDetailsRealmList;
    public RealmList<in.elveza.pojo.realm.HsnDetail> hsnDetailsRealmList;

    /**
     * Marks construction as finished, so setters stop treating writes as construction-time default
     * values. proxyState must already be non-null when this body runs. realm$injectObjectContext
     * is the only method here that assigns it, and it reads the object context that
     * newProxyInstance and copyOrUpdate fill in just before calling this constructor.
     */
    public in_elveza_pojo_realm_StockGroupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls this proxy's realm, row, column keys, default-value flag and excluded field names out
     * of BaseRealm.objectContext. Because of the early return on a non-null proxyState, a repeated
     * call does nothing and never replaces the state set by the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The caller fills this context in just before construction (see newProxyInstance), so the
        // row and column keys read here belong to the object being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StockGroupColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<in.elveza.pojo.realm.StockGroup>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied into the proxy state so that setters running during construction can tell whether
        // their writes may reach the row and which list fields they must skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Every getter calls checkIfValid on the realm first, so a realm that check rejects fails
        // here before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call throws, even one that passes the value already stored.
        // checkIfValid runs first, so an invalid realm reports that error instead of this one.
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$masterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.masterIdColKey);
    }

    /**
     * A write takes one of two paths. During construction the value goes straight to the table as
     * a default-value write, but only if the context accepts default values; otherwise it is
     * dropped. After construction the realm is validated and the row is written. In both paths a
     * null stores a null cell instead of calling setString. The name, parentGroup and unit setters
     * follow the same pattern.
     */
    @Override
    public void realmSet$masterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.masterIdColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this as a default-value write made while the object is being
            // created, unlike the plain row write used after construction.
            row.getTable().setString(columnInfo.masterIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction every write validates the realm first and then goes through the row
        // rather than through the table.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.masterIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.masterIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Takes the same two paths as the string setters but has no null branch, because a Java
     * boolean cannot be null and the column is declared required. realmSet$updatedAt below does
     * the same for its long column.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentGroupColKey);
    }

    @Override
    public void realmSet$parentGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentGroupColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.parentGroupColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentGroupColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parentGroupColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitColKey);
    }

    @Override
    public void realmSet$unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitColKey, value);
    }

    /**
     * Returns the same RealmList on every call for this proxy and builds it on first use from the
     * row's gstDetails link list. The list is managed, so changes made through it act on the
     * stored links, not on a Java field. checkIfValid runs even when the cached list is returned.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<in.elveza.pojo.realm.GstDetail> realmGet$gstDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (gstDetailsRealmList != null) {
            return gstDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.gstDetailsColKey);
            gstDetailsRealmList = new RealmList<in.elveza.pojo.realm.GstDetail>(in.elveza.pojo.realm.GstDetail.class, osList, proxyState.getRealm$realm());
            return gstDetailsRealmList;
        }
    }

    /**
     * Replaces this row's gstDetails links with the objects in value, in order. During
     * construction the call is dropped when default values are not accepted or the field is
     * excluded. In that phase an unmanaged list is first rebuilt with each unmanaged element
     * copied into the realm, because only rows can be linked. Passing null clears the stored list.
     */
    @Override
    public void realmSet$gstDetails(RealmList<in.elveza.pojo.realm.GstDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("gstDetails")) {
                return;
            }
            // A managed list already refers to rows and is used as it is; only an unmanaged list
            // needs its elements converted.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.realm.GstDetail> original = value;
                value = new RealmList<in.elveza.pojo.realm.GstDetail>();
                for (in.elveza.pojo.realm.GstDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged items are replaced by the managed copy that copyToRealm
                        // returns, so the caller's original objects stay unmanaged. Null entries
                        // and already managed items are kept as they are.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Construction falls through to this point as well, so a list accepted as a default value
        // is written by the same code as an ordinary set.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.gstDetailsColKey);
        int objects = (value == null) ? 0 : value.size();
        // Example: 3 stored links and 3 new items give three setRow calls and no removal. 3 stored
        // links and 2 new items empty the list and then add 2 rows.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths we are able to just replace the elements.
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.GstDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // checkValidObject runs on each item before this point, and the cast then assumes
                // a managed proxy whose row object key can be stored as the link.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise we have to clear the link list and create it from scratch.
            links.removeAll();
            // A null value stops here with the list already emptied, so null and an empty list
            // leave the same stored state.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.GstDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Uses the same lazy caching as realmGet$gstDetails, for the vatDetails column and VatDetail
     * rows.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<in.elveza.pojo.VatDetail> realmGet$vatDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (vatDetailsRealmList != null) {
            return vatDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vatDetailsColKey);
            vatDetailsRealmList = new RealmList<in.elveza.pojo.VatDetail>(in.elveza.pojo.VatDetail.class, osList, proxyState.getRealm$realm());
            return vatDetailsRealmList;
        }
    }

    /**
     * Follows the same steps as realmSet$gstDetails, applied to the vatDetails column and its
     * excluded-field name.
     */
    @Override
    public void realmSet$vatDetails(RealmList<in.elveza.pojo.VatDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vatDetails")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.VatDetail> original = value;
                value = new RealmList<in.elveza.pojo.VatDetail>();
                for (in.elveza.pojo.VatDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.vatDetailsColKey);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths we are able to just replace the elements.
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.VatDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise we have to clear the link list and create it from scratch.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.VatDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Uses the same lazy caching as realmGet$gstDetails, for the hsnDetails column and HsnDetail
     * rows.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<in.elveza.pojo.realm.HsnDetail> realmGet$hsnDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (hsnDetailsRealmList != null) {
            return hsnDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hsnDetailsColKey);
            hsnDetailsRealmList = new RealmList<in.elveza.pojo.realm.HsnDetail>(in.elveza.pojo.realm.HsnDetail.class, osList, proxyState.getRealm$realm());
            return hsnDetailsRealmList;
        }
    }

    /**
     * Follows the same steps as realmSet$gstDetails, applied to the hsnDetails column and its
     * excluded-field name.
     */
    @Override
    public void realmSet$hsnDetails(RealmList<in.elveza.pojo.realm.HsnDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hsnDetails")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.elveza.pojo.realm.HsnDetail> original = value;
                value = new RealmList<in.elveza.pojo.realm.HsnDetail>();
                for (in.elveza.pojo.realm.HsnDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.hsnDetailsColKey);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths we are able to just replace the elements.
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.HsnDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise we have to clear the link list and create it from scratch.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.HsnDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the StockGroup table as this model expects it: ten persisted properties, seven
     * scalar columns and three link lists, and no computed ones. The names and types here must
     * agree with the keys StockGroupColumnInfo looks up and with the types the accessors read and
     * write.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StockGroup", false, 10, 0);
        // _id is the one property flagged as primary key. copyOrUpdate and both insertOrUpdate
        // methods look rows up by it.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "masterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        // isDeleted and updatedAt are the only scalars marked required, which matches their
        // primitive boolean and long accessors that have no null case. The four string columns
        // stay nullable.
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "parentGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "unit", RealmFieldType.STRING, false, false, false);
        // Each link list names its target by schema name, so GstDetail, VatDetail and HsnDetail
        // must be in the same realm schema.
        builder.addPersistedLinkProperty("", "gstDetails", RealmFieldType.LIST, "GstDetail");
        builder.addPersistedLinkProperty("", "vatDetails", RealmFieldType.LIST, "VatDetail");
        builder.addPersistedLinkProperty("", "hsnDetails", RealmFieldType.LIST, "HsnDetail");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys for the given schema. Unlike the expected schema info, the result
     * is not kept here, so each call resolves the keys again.
     */
    public static StockGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StockGroupColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy in three steps: fill the object context with the realm,
     * the row and the StockGroup column keys, construct the proxy, then clear the context.
     */
    public static in_elveza_pojo_realm_StockGroupRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Default values are ignored so that no unexpected linked objects get created.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false turns off default values and the empty list excludes no fields, so no
        // construction-time write reaches the wrapped row.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(in.elveza.pojo.realm.StockGroup.class), false, Collections.<String>emptyList());
        in_elveza_pojo_realm_StockGroupRealmProxy obj = new in_elveza_pojo_realm_StockGroupRealmProxy();
        // Clearing the context right after construction keeps the next object built from this
        // context from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed StockGroup for object. It either returns the object itself, returns a
     * cached copy, updates the row that has the same _id, or creates a new row. With update false
     * no lookup by _id is made and copy is called directly.
     */
    public static in.elveza.pojo.realm.StockGroup copyOrUpdate(Realm realm, StockGroupColumnInfo columnInfo, in.elveza.pojo.realm.StockGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, 
            Set<ImportFlag> flags) {
        // A frozen object is never returned as it is, even one from this realm; it goes on to be
        // copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // An object from a realm on another thread is rejected with
                // IllegalArgumentException before any of its fields is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so it is
                // returned unchanged. A managed object from another file falls through and is
                // copied field by field.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole operation, so an
        // object reached twice, for example through two lists, ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (in.elveza.pojo.realm.StockGroup) cachedRealmObject;
        }

        in_elveza_pojo_realm_StockGroupRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(in.elveza.pojo.realm.StockGroup.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            long objKey;
            // A null _id is searched with findFirstNull, since a null key is stored as a null cell
            // and findFirstString takes a string.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // -1 is the not-found result. The flag then drops to false and copy creates a new row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context holds the found row only while the proxy is constructed. The
                    // finally block clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObjectCopy = new in_elveza_pojo_realm_StockGroupRealmProxy();
                    // Caching before update runs lets any nested object that leads back to this
                    // source resolve to this proxy instead of starting another copy.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the existing row and copy creates one. The caller's update flag still
        // goes to copy, so nested detail objects are matched by key whenever the caller asked for
        // updates.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns its proxy. Scalars go into one OsObjectBuilder,
     * the row is created, the proxy is cached, and only then are the three link lists filled. Each
     * element comes from the cache or from the detail class's copyOrUpdate.
     */
    public static in.elveza.pojo.realm.StockGroup copy(Realm realm, StockGroupColumnInfo columnInfo, in.elveza.pojo.realm.StockGroup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, 
            Set<ImportFlag> flags) {
        // A cache hit means this object was already written earlier in the same operation, so the
        // existing copy is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.elveza.pojo.realm.StockGroup) cachedRealmObject;
        }

        Table table = realm.getTable(in.elveza.pojo.realm.StockGroup.class);
        // The import flags travel with the builder and are passed to every nested copyOrUpdate, so
        // the whole object graph is written under the same flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.masterIdColKey, newObject.realmGet$masterId());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addString(columnInfo.parentGroupColKey, newObject.realmGet$parentGroup());
        builder.addString(columnInfo.unitColKey, newObject.realmGet$unit());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the row with default values turned off, so no construction-time
        // write reaches the row just created.
        in_elveza_pojo_realm_StockGroupRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<in.elveza.pojo.realm.GstDetail> gstDetailsUnmanagedList = newObject.realmGet$gstDetails();
        // A null source list leaves the new row's gstDetails list untouched; a non-null one
        // replaces its contents.
        if (gstDetailsUnmanagedList != null) {
            RealmList<in.elveza.pojo.realm.GstDetail> gstDetailsManagedList = managedCopy.realmGet$gstDetails();
            // Cleared before filling so that the list ends up holding exactly the source items, in
            // source order.
            gstDetailsManagedList.clear();
            for (int i = 0; i < gstDetailsUnmanagedList.size(); i++) {
                in.elveza.pojo.realm.GstDetail gstDetailsUnmanagedItem = gstDetailsUnmanagedList.get(i);
                // Items already written in this operation are linked through their cached copy,
                // which keeps shared or cyclic references from making duplicate rows.
                in.elveza.pojo.realm.GstDetail cachegstDetails = (in.elveza.pojo.realm.GstDetail) cache.get(gstDetailsUnmanagedItem);
                if (cachegstDetails != null) {
                    gstDetailsManagedList.add(cachegstDetails);
                } else {
                    // An uncached item is converted by GstDetail's own copyOrUpdate with the same
                    // update flag, cache and import flags, and the managed object it returns is
                    // what gets linked.
                    gstDetailsManagedList.add(in_elveza_pojo_realm_GstDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_GstDetailRealmProxy.GstDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.GstDetail.class), gstDetailsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // vatDetails and hsnDetails go through the same clear-then-fill steps with their own
        // detail classes.
        RealmList<in.elveza.pojo.VatDetail> vatDetailsUnmanagedList = newObject.realmGet$vatDetails();
        if (vatDetailsUnmanagedList != null) {
            RealmList<in.elveza.pojo.VatDetail> vatDetailsManagedList = managedCopy.realmGet$vatDetails();
            vatDetailsManagedList.clear();
            for (int i = 0; i < vatDetailsUnmanagedList.size(); i++) {
                in.elveza.pojo.VatDetail vatDetailsUnmanagedItem = vatDetailsUnmanagedList.get(i);
                in.elveza.pojo.VatDetail cachevatDetails = (in.elveza.pojo.VatDetail) cache.get(vatDetailsUnmanagedItem);
                if (cachevatDetails != null) {
                    vatDetailsManagedList.add(cachevatDetails);
                } else {
                    vatDetailsManagedList.add(in_elveza_pojo_VatDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_VatDetailRealmProxy.VatDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.VatDetail.class), vatDetailsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<in.elveza.pojo.realm.HsnDetail> hsnDetailsUnmanagedList = newObject.realmGet$hsnDetails();
        if (hsnDetailsUnmanagedList != null) {
            RealmList<in.elveza.pojo.realm.HsnDetail> hsnDetailsManagedList = managedCopy.realmGet$hsnDetails();
            hsnDetailsManagedList.clear();
            for (int i = 0; i < hsnDetailsUnmanagedList.size(); i++) {
                in.elveza.pojo.realm.HsnDetail hsnDetailsUnmanagedItem = hsnDetailsUnmanagedList.get(i);
                in.elveza.pojo.realm.HsnDetail cachehsnDetails = (in.elveza.pojo.realm.HsnDetail) cache.get(hsnDetailsUnmanagedItem);
                if (cachehsnDetails != null) {
                    hsnDetailsManagedList.add(cachehsnDetails);
                } else {
                    hsnDetailsManagedList.add(in_elveza_pojo_realm_HsnDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_HsnDetailRealmProxy.HsnDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.HsnDetail.class), hsnDetailsUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes object into the realm without building any proxy and returns its row's object key.
     * The row is found by _id or created with that key, and every scalar column is then
     * overwritten. Each link list is rewritten from the object's list, and uncached detail objects
     * are inserted through their own insertOrUpdate. The cache maps source objects to row keys, so
     * a repeated object shares one row.
     */
    public static long insertOrUpdate(Realm realm, in.elveza.pojo.realm.StockGroup object, Map<RealmModel, Long> cache) {
        // An object that is already a live, unfrozen row of this realm file needs no write, so its
        // existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(in.elveza.pojo.realm.StockGroup.class);
        long tableNativePtr = table.getNativePtr();
        StockGroupColumnInfo columnInfo = (StockGroupColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.StockGroup.class);
        long pkColumnKey = columnInfo._idColKey;
        // A null _id is a usable key here: it is searched with nativeFindFirstNull and, if absent,
        // passed as null to createRowWithPrimaryKey.
        String primaryKeyValue = object.realmGet$_id();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // When no row has this _id, createRowWithPrimaryKey makes one with the key already set, so
        // the scalar writes below always have a row to target.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the lists are written, so a detail object that leads back to
        // this one finds the key instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$masterId = object.realmGet$masterId();
        if (realmGet$masterId != null) {
            // The trailing false marks an ordinary write rather than a default value. A null
            // string is written as a null cell, which clears any earlier value.
            Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, objKey, realmGet$masterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, objKey, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, object.realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, object.realmGet$updatedAt(), false);
        String realmGet$parentGroup = object.realmGet$parentGroup();
        if (realmGet$parentGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentGroupColKey, objKey, realmGet$parentGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentGroupColKey, objKey, false);
        }
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitColKey, objKey, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitColKey, objKey, false);
        }

        // The unchecked row accessor is used because objKey was just found or created above.
        OsList gstDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.gstDetailsColKey);
        RealmList<in.elveza.pojo.realm.GstDetail> gstDetailsList = object.realmGet$gstDetails();
        // With equal lengths each stored link is overwritten in place. Any other length, or a null
        // list, empties the stored links first.
        if (gstDetailsList != null && gstDetailsList.size() == gstDetailsOsList.size()) {
            // For lists of equal lengths we are able to just replace the elements.
            int objects = gstDetailsList.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.GstDetail gstDetailsItem = gstDetailsList.get(i);
                // cache.get returns null for items not yet written in this operation. Those are
                // inserted first, and the key they return is the one linked.
                Long cacheItemIndexgstDetails = cache.get(gstDetailsItem);
                if (cacheItemIndexgstDetails == null) {
                    cacheItemIndexgstDetails = in_elveza_pojo_realm_GstDetailRealmProxy.insertOrUpdate(realm, gstDetailsItem, cache);
                }
                gstDetailsOsList.setRow(i, cacheItemIndexgstDetails);
            }
        } else {
            // Otherwise we have to clear the link list and create it from scratch.
            gstDetailsOsList.removeAll();
            // A null source list leaves the stored list empty after removeAll.
            if (gstDetailsList != null) {
                for (in.elveza.pojo.realm.GstDetail gstDetailsItem : gstDetailsList) {
                    Long cacheItemIndexgstDetails = cache.get(gstDetailsItem);
                    if (cacheItemIndexgstDetails == null) {
                        cacheItemIndexgstDetails = in_elveza_pojo_realm_GstDetailRealmProxy.insertOrUpdate(realm, gstDetailsItem, cache);
                    }
                    gstDetailsOsList.addRow(cacheItemIndexgstDetails);
                }
            }
        }

        // vatDetails and then hsnDetails repeat the gstDetails steps with their own column and
        // detail class.
        OsList vatDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.vatDetailsColKey);
        RealmList<in.elveza.pojo.VatDetail> vatDetailsList = object.realmGet$vatDetails();
        if (vatDetailsList != null && vatDetailsList.size() == vatDetailsOsList.size()) {
            // For lists of equal lengths we are able to just replace the elements.
            int objects = vatDetailsList.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.VatDetail vatDetailsItem = vatDetailsList.get(i);
                Long cacheItemIndexvatDetails = cache.get(vatDetailsItem);
                if (cacheItemIndexvatDetails == null) {
                    cacheItemIndexvatDetails = in_elveza_pojo_VatDetailRealmProxy.insertOrUpdate(realm, vatDetailsItem, cache);
                }
                vatDetailsOsList.setRow(i, cacheItemIndexvatDetails);
            }
        } else {
            // Otherwise we have to clear the link list and create it from scratch.
            vatDetailsOsList.removeAll();
            if (vatDetailsList != null) {
                for (in.elveza.pojo.VatDetail vatDetailsItem : vatDetailsList) {
                    Long cacheItemIndexvatDetails = cache.get(vatDetailsItem);
                    if (cacheItemIndexvatDetails == null) {
                        cacheItemIndexvatDetails = in_elveza_pojo_VatDetailRealmProxy.insertOrUpdate(realm, vatDetailsItem, cache);
                    }
                    vatDetailsOsList.addRow(cacheItemIndexvatDetails);
                }
            }
        }

        OsList hsnDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.hsnDetailsColKey);
        RealmList<in.elveza.pojo.realm.HsnDetail> hsnDetailsList = object.realmGet$hsnDetails();
        if (hsnDetailsList != null && hsnDetailsList.size() == hsnDetailsOsList.size()) {
            // For lists of equal lengths we are able to just replace the elements.
            int objects = hsnDetailsList.size();
            for (int i = 0; i < objects; i++) {
                in.elveza.pojo.realm.HsnDetail hsnDetailsItem = hsnDetailsList.get(i);
                Long cacheItemIndexhsnDetails = cache.get(hsnDetailsItem);
                if (cacheItemIndexhsnDetails == null) {
                    cacheItemIndexhsnDetails = in_elveza_pojo_realm_HsnDetailRealmProxy.insertOrUpdate(realm, hsnDetailsItem, cache);
                }
                hsnDetailsOsList.setRow(i, cacheItemIndexhsnDetails);
            }
        } else {
            // Otherwise we have to clear the link list and create it from scratch.
            hsnDetailsOsList.removeAll();
            if (hsnDetailsList != null) {
                for (in.elveza.pojo.realm.HsnDetail hsnDetailsItem : hsnDetailsList) {
                    Long cacheItemIndexhsnDetails = cache.get(hsnDetailsItem);
                    if (cacheItemIndexhsnDetails == null) {
                        cacheItemIndexhsnDetails = in_elveza_pojo_realm_HsnDetailRealmProxy.insertOrUpdate(realm, hsnDetailsItem, cache);
                    }
                    hsnDetailsOsList.addRow(cacheItemIndexhsnDetails);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. The table, column keys and primary-key column are looked up
     * once, then each object from the iterator goes through the same find-or-create and field
     * writes as the single-object version. Every element must be a StockGroup, or the cast in the
     * loop throws ClassCastException. Nothing is returned, so the row keys end up only in the
     * cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(in.elveza.pojo.realm.StockGroup.class);
        long tableNativePtr = table.getNativePtr();
        StockGroupColumnInfo columnInfo = (StockGroupColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.StockGroup.class);
        long pkColumnKey = columnInfo._idColKey;
        in.elveza.pojo.realm.StockGroup object = null;
        while (objects.hasNext()) {
            object = (in.elveza.pojo.realm.StockGroup) objects.next();
            // Objects already in the cache were written earlier in this call, directly or through
            // another object's list, so they are skipped. This also skips an object that the
            // iterator yields twice.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live row of this same file is not rewritten, but its key is still cached so that
            // later lists can link to it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$_id();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$masterId = object.realmGet$masterId();
            if (realmGet$masterId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, objKey, realmGet$masterId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, objKey, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, object.realmGet$isDeleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, object.realmGet$updatedAt(), false);
            String realmGet$parentGroup = object.realmGet$parentGroup();
            if (realmGet$parentGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentGroupColKey, objKey, realmGet$parentGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentGroupColKey, objKey, false);
            }
            String realmGet$unit = object.realmGet$unit();
            if (realmGet$unit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitColKey, objKey, realmGet$unit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitColKey, objKey, false);
            }

            // The three list blocks in this loop match the single-object insertOrUpdate step for
            // step, including the equal-length in-place path.
            OsList gstDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.gstDetailsColKey);
            RealmList<in.elveza.pojo.realm.GstDetail> gstDetailsList = object.realmGet$gstDetails();
            if (gstDetailsList != null && gstDetailsList.size() == gstDetailsOsList.size()) {
                // For lists of equal lengths we are able to just replace the elements.
                int objectCount = gstDetailsList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.realm.GstDetail gstDetailsItem = gstDetailsList.get(i);
                    Long cacheItemIndexgstDetails = cache.get(gstDetailsItem);
                    if (cacheItemIndexgstDetails == null) {
                        cacheItemIndexgstDetails = in_elveza_pojo_realm_GstDetailRealmProxy.insertOrUpdate(realm, gstDetailsItem, cache);
                    }
                    gstDetailsOsList.setRow(i, cacheItemIndexgstDetails);
                }
            } else {
                // Otherwise we have to clear the link list and create it from scratch.
                gstDetailsOsList.removeAll();
                if (gstDetailsList != null) {
                    for (in.elveza.pojo.realm.GstDetail gstDetailsItem : gstDetailsList) {
                        Long cacheItemIndexgstDetails = cache.get(gstDetailsItem);
                        if (cacheItemIndexgstDetails == null) {
                            cacheItemIndexgstDetails = in_elveza_pojo_realm_GstDetailRealmProxy.insertOrUpdate(realm, gstDetailsItem, cache);
                        }
                        gstDetailsOsList.addRow(cacheItemIndexgstDetails);
                    }
                }
            }

            OsList vatDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.vatDetailsColKey);
            RealmList<in.elveza.pojo.VatDetail> vatDetailsList = object.realmGet$vatDetails();
            if (vatDetailsList != null && vatDetailsList.size() == vatDetailsOsList.size()) {
                // For lists of equal lengths we are able to just replace the elements.
                int objectCount = vatDetailsList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.VatDetail vatDetailsItem = vatDetailsList.get(i);
                    Long cacheItemIndexvatDetails = cache.get(vatDetailsItem);
                    if (cacheItemIndexvatDetails == null) {
                        cacheItemIndexvatDetails = in_elveza_pojo_VatDetailRealmProxy.insertOrUpdate(realm, vatDetailsItem, cache);
                    }
                    vatDetailsOsList.setRow(i, cacheItemIndexvatDetails);
                }
            } else {
                // Otherwise we have to clear the link list and create it from scratch.
                vatDetailsOsList.removeAll();
                if (vatDetailsList != null) {
                    for (in.elveza.pojo.VatDetail vatDetailsItem : vatDetailsList) {
                        Long cacheItemIndexvatDetails = cache.get(vatDetailsItem);
                        if (cacheItemIndexvatDetails == null) {
                            cacheItemIndexvatDetails = in_elveza_pojo_VatDetailRealmProxy.insertOrUpdate(realm, vatDetailsItem, cache);
                        }
                        vatDetailsOsList.addRow(cacheItemIndexvatDetails);
                    }
                }
            }

            OsList hsnDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.hsnDetailsColKey);
            RealmList<in.elveza.pojo.realm.HsnDetail> hsnDetailsList = object.realmGet$hsnDetails();
            if (hsnDetailsList != null && hsnDetailsList.size() == hsnDetailsOsList.size()) {
                // For lists of equal lengths we are able to just replace the elements.
                int objectCount = hsnDetailsList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.elveza.pojo.realm.HsnDetail hsnDetailsItem = hsnDetailsList.get(i);
                    Long cacheItemIndexhsnDetails = cache.get(hsnDetailsItem);
                    if (cacheItemIndexhsnDetails == null) {
                        cacheItemIndexhsnDetails = in_elveza_pojo_realm_HsnDetailRealmProxy.insertOrUpdate(realm, hsnDetailsItem, cache);
                    }
                    hsnDetailsOsList.setRow(i, cacheItemIndexhsnDetails);
                }
            } else {
                // Otherwise we have to clear the link list and create it from scratch.
                hsnDetailsOsList.removeAll();
                if (hsnDetailsList != null) {
                    for (in.elveza.pojo.realm.HsnDetail hsnDetailsItem : hsnDetailsList) {
                        Long cacheItemIndexhsnDetails = cache.get(hsnDetailsItem);
                        if (cacheItemIndexhsnDetails == null) {
                            cacheItemIndexhsnDetails = in_elveza_pojo_realm_HsnDetailRealmProxy.insertOrUpdate(realm, hsnDetailsItem, cache);
                        }
                        hsnDetailsOsList.addRow(cacheItemIndexhsnDetails);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged StockGroup holding the current values of a managed one and follows the
     * link lists down to maxDepth. The cache is keyed by managed source, so each source is copied
     * once and the copy is shared by every place it appears. Returns null for a null source or
     * when currentDepth exceeds maxDepth.
     */
    public static in.elveza.pojo.realm.StockGroup createDetachedCopy(in.elveza.pojo.realm.StockGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        in.elveza.pojo.realm.StockGroup unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new in.elveza.pojo.realm.StockGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at the same or a shallower depth is returned as it is,
                // because it was allowed at least as many further levels. With maxDepth 2, a copy
                // made at depth 1 is reused when the same source is met again at depth 2.
                return (in.elveza.pojo.realm.StockGroup) cachedObject.object;
            }
            // When the source is met again at a shallower depth, its cached copy is refilled and
            // minDepth is lowered so the refill reaches one more level. With maxDepth 2, a source
            // first seen at depth 2 has null lists; seen again at depth 1, the same copy gets its
            // lists filled.
            unmanagedObject = (in.elveza.pojo.realm.StockGroup) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied through the plain model's setters, so the copy holds values only and
        // no row reference.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$masterId(realmObject.realmGet$masterId());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$parentGroup(realmObject.realmGet$parentGroup());
        unmanagedObject.realmSet$unit(realmObject.realmGet$unit());

        // Deep copy of gstDetails
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null instead of being copied. With maxDepth
            // 0, only the scalars of the top object are filled in.
            unmanagedObject.realmSet$gstDetails(null);
        } else {
            // The source list is read through the managed getter, so its size and items are those
            // of the row at this moment.
            RealmList<in.elveza.pojo.realm.GstDetail> managedgstDetailsList = realmObject.realmGet$gstDetails();
            RealmList<in.elveza.pojo.realm.GstDetail> unmanagedgstDetailsList = new RealmList<in.elveza.pojo.realm.GstDetail>();
            // The new list is attached before it is filled, and items are appended to that same
            // instance.
            unmanagedObject.realmSet$gstDetails(unmanagedgstDetailsList);
            int nextDepth = currentDepth + 1;
            int size = managedgstDetailsList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied at nextDepth with the shared cache. nextDepth never exceeds
                // maxDepth here, because this branch runs only while currentDepth is below the
                // limit.
                in.elveza.pojo.realm.GstDetail item = in_elveza_pojo_realm_GstDetailRealmProxy.createDetachedCopy(managedgstDetailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgstDetailsList.add(item);
            }
        }

        // Deep copy of vatDetails
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$vatDetails(null);
        } else {
            RealmList<in.elveza.pojo.VatDetail> managedvatDetailsList = realmObject.realmGet$vatDetails();
            RealmList<in.elveza.pojo.VatDetail> unmanagedvatDetailsList = new RealmList<in.elveza.pojo.VatDetail>();
            unmanagedObject.realmSet$vatDetails(unmanagedvatDetailsList);
            int nextDepth = currentDepth + 1;
            int size = managedvatDetailsList.size();
            for (int i = 0; i < size; i++) {
                in.elveza.pojo.VatDetail item = in_elveza_pojo_VatDetailRealmProxy.createDetachedCopy(managedvatDetailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedvatDetailsList.add(item);
            }
        }

        // Deep copy of hsnDetails
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$hsnDetails(null);
        } else {
            RealmList<in.elveza.pojo.realm.HsnDetail> managedhsnDetailsList = realmObject.realmGet$hsnDetails();
            RealmList<in.elveza.pojo.realm.HsnDetail> unmanagedhsnDetailsList = new RealmList<in.elveza.pojo.realm.HsnDetail>();
            unmanagedObject.realmSet$hsnDetails(unmanagedhsnDetailsList);
            int nextDepth = currentDepth + 1;
            int size = managedhsnDetailsList.size();
            for (int i = 0; i < size; i++) {
                in.elveza.pojo.realm.HsnDetail item = in_elveza_pojo_realm_HsnDetailRealmProxy.createDetachedCopy(managedhsnDetailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedhsnDetailsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject itself. All scalars and all three link lists are gathered in one OsObjectBuilder
     * and written by a single updateExistingTopLevelObject call.
     */
    public static in.elveza.pojo.realm.StockGroup update(Realm realm, StockGroupColumnInfo columnInfo, in.elveza.pojo.realm.StockGroup realmObject, in.elveza.pojo.realm.StockGroup newObject, Map<RealmModel, RealmObjectProxy> cache, 
            Set<ImportFlag> flags) {
        Table table = realm.getTable(in.elveza.pojo.realm.StockGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.masterIdColKey, newObject.realmGet$masterId());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addString(columnInfo.parentGroupColKey, newObject.realmGet$parentGroup());
        builder.addString(columnInfo.unitColKey, newObject.realmGet$unit());

        // Add all "object reference" fields and for "standalone objects" embed in an object reference
        RealmList<in.elveza.pojo.realm.GstDetail> gstDetailsList = newObject.realmGet$gstDetails();
        if (gstDetailsList != null) {
            RealmList<in.elveza.pojo.realm.GstDetail> gstDetailsManagedCopy = new RealmList<in.elveza.pojo.realm.GstDetail>();
            for (int i = 0; i < gstDetailsList.size(); i++) {
                in.elveza.pojo.realm.GstDetail gstDetailsItem = gstDetailsList.get(i);
                in.elveza.pojo.realm.GstDetail cachegstDetails = (in.elveza.pojo.realm.GstDetail) cache.get(gstDetailsItem);
                if (cachegstDetails != null) {
                    gstDetailsManagedCopy.add(cachegstDetails);
                } else {
                    // Nested items are always matched by key here (update is true), since this
                    // method is reached only from copyOrUpdate when updating was requested and a
                    // row was found.
                    gstDetailsManagedCopy.add(in_elveza_pojo_realm_GstDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_GstDetailRealmProxy.GstDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.GstDetail.class), gstDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.gstDetailsColKey, gstDetailsManagedCopy);
        } else {
            // A null source list is written as an empty list, so an update with null clears the
            // stored gstDetails links. copy, by contrast, leaves the list untouched for a null
            // source.
            builder.addObjectList(columnInfo.gstDetailsColKey, new RealmList<in.elveza.pojo.realm.GstDetail>());
        }

        // Add all "object reference" fields and for "standalone objects" embed in an object reference
        RealmList<in.elveza.pojo.VatDetail> vatDetailsList = newObject.realmGet$vatDetails();
        if (vatDetailsList != null) {
            RealmList<in.elveza.pojo.VatDetail> vatDetailsManagedCopy = new RealmList<in.elveza.pojo.VatDetail>();
            for (int i = 0; i < vatDetailsList.size(); i++) {
                in.elveza.pojo.VatDetail vatDetailsItem = vatDetailsList.get(i);
                in.elveza.pojo.VatDetail cachevatDetails = (in.elveza.pojo.VatDetail) cache.get(vatDetailsItem);
                if (cachevatDetails != null) {
                    vatDetailsManagedCopy.add(cachevatDetails);
                } else {
                    vatDetailsManagedCopy.add(in_elveza_pojo_VatDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_VatDetailRealmProxy.VatDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.VatDetail.class), vatDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.vatDetailsColKey, vatDetailsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.vatDetailsColKey, new RealmList<in.elveza.pojo.VatDetail>());
        }

        // Add all "object reference" fields and for "standalone objects" embed in an object reference
        RealmList<in.elveza.pojo.realm.HsnDetail> hsnDetailsList = newObject.realmGet$hsnDetails();
        if (hsnDetailsList != null) {
            RealmList<in.elveza.pojo.realm.HsnDetail> hsnDetailsManagedCopy = new RealmList<in.elveza.pojo.realm.HsnDetail>();
            for (int i = 0; i < hsnDetailsList.size(); i++) {
                in.elveza.pojo.realm.HsnDetail hsnDetailsItem = hsnDetailsList.get(i);
                in.elveza.pojo.realm.HsnDetail cachehsnDetails = (in.elveza.pojo.realm.HsnDetail) cache.get(hsnDetailsItem);
                if (cachehsnDetails != null) {
                    hsnDetailsManagedCopy.add(cachehsnDetails);
                } else {
                    hsnDetailsManagedCopy.add(in_elveza_pojo_realm_HsnDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_HsnDetailRealmProxy.HsnDetailColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.HsnDetail.class), hsnDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hsnDetailsColKey, hsnDetailsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.hsnDetailsColKey, new RealmList<in.elveza.pojo.realm.HsnDetail>());
        }

        // The builder writes this row's fields only at this call, so a throw from a nested
        // copyOrUpdate above leaves this row's own fields unchanged.
        builder.updateExistingTopLevelObject();
        // The proxy passed in is returned, so the caller gets the same instance that copyOrUpdate
        // already cached for this source object.
        return realmObject;
    }

    /**
     * Produces a one-line summary such as StockGroup =
     * proxy[{_id:a},{masterId:null},...,{gstDetails:RealmList<GstDetail>[2]},...]. Null strings
     * print as null, and each link list shows only its size, not its elements.
     */
    @Override
    public String toString() {
        // Checked first so that an object RealmObject.isValid rejects yields this text instead of
        // reaching the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StockGroup = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{masterId:");
        stringBuilder.append(realmGet$masterId() != null ? realmGet$masterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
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
        stringBuilder.append("{parentGroup:");
        stringBuilder.append(realmGet$parentGroup() != null ? realmGet$parentGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gstDetails:");
        // Calling the list getter here builds and caches the list wrapper if it has not been built
        // yet.
        stringBuilder.append("RealmList<GstDetail>[").append(realmGet$gstDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vatDetails:");
        stringBuilder.append("RealmList<VatDetail>[").append(realmGet$vatDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hsnDetails:");
        stringBuilder.append("RealmList<HsnDetail>[").append(realmGet$hsnDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState that copyOrUpdate, insertOrUpdate and the list setters read from
     * other proxies to find their realm and row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17/31 scheme, so proxies
     * of one row in one file hash alike, which is consistent with equals. The key is folded to an
     * int by xor with its upper 32 bits; for key 5 the high half is 0 and the term is 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, share the realm file path, frozen
     * state and realm version, and point to the same object key in the same table. Field values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        in_elveza_pojo_realm_StockGroupRealmProxy aStockGroup = (in_elveza_pojo_realm_StockGroupRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aStockGroup.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes snapshots of the same row taken at different versions compare
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStockGroup.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aStockGroup.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

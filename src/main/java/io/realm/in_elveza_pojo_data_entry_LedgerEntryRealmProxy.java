/*
 * Binds LedgerEntry to one row of the Realm table named "LedgerEntry": each realmGet$/realmSet$
 * override reads or writes one column of that row through proxyState, using column keys that
 * LedgerEntryColumnInfo looks up by name in the live schema. In this file a proxy is built by
 * filling the thread-local BaseRealm.objectContext, constructing, then clearing it, so
 * realm$injectObjectContext can pick up the Realm, row and column info. copyOrUpdate chooses
 * between copy, which builds a new row with OsObjectBuilder, and update, which rewrites the row
 * matched by the _id primary key. The two insertOrUpdate methods write values straight through
 * native table calls without creating proxies, and createDetachedCopy goes the other way, filling
 * a plain LedgerEntry up to a depth limit. The single link to ContactEntryDetails is handed to
 * that type's proxy methods with the same cache, keyed by source object, so one source object is
 * written once per call.
 */
package io.realm;

import in.elveza.pojo.data_entry.LedgerEntry;

import io.realm.exceptions.RealmException;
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
 * Subclass of the model whose overridden accessors redirect every field access to the database row
 * instead of Java fields; an instance is only usable after realm$injectObjectContext has filled
 * columnInfo and proxyState.
 */
public class in_elveza_pojo_data_entry_LedgerEntryRealmProxy extends LedgerEntry
    implements RealmObjectProxy {

    /**
     * Holds one column key per persisted field, resolved against the actual on-disk schema rather
     * than assumed positions, so the accessors stay correct even if the file's column order
     * differs from the declaration order.
     */
    public static final class LedgerEntryColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; copyOrUpdate and both insertOrUpdate methods search this
         * column to decide between reusing a row and creating one.
         */
        public long _idColKey;
        public long nameColKey;
        public long parentGroupColKey;
        public long serverUpdatedAtColKey;
        public long tallyUpdatedAtColKey;
        public long companyIdColKey;
        public long userIdColKey;
        public long userNameColKey;
        public long userEmailColKey;
        public long isDeletedColKey;
        public long updatedAtColKey;
        public long createdAtColKey;
        /**
         * Key of the link column; the row stores the object key of a ContactEntryDetails row here,
         * or a null link.
         */
        public long contactDetailsColKey;
        public long creditPeriodColKey;
        public long creditLimitColKey;
        public long creditLimitTypeColKey;
        public long cstNumberColKey;
        public long gstInColKey;
        public long statusColKey;
        public long tallyErrorMessageColKey;
        public long tallyMasterIdColKey;
        public long vatTinNumberColKey;
        public long panNumberColKey;
        public long priceLevelColKey;
        public long isBillwiseOnColKey;

        /**
         * Resolves each field by its name in the schema object "LedgerEntry"; the first argument
         * is the Java field name and the second the column name, identical here, so renaming a
         * field requires both to change together.
         */
        public LedgerEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for 25 column entries, matching the 25 fields registered below and the 25
            // persisted properties declared in createExpectedObjectSchemaInfo; adding a field
            // means raising all three.
            super(25);
            // Looking up the class by its table name means the schema must already contain
            // "LedgerEntry" when this runs.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LedgerEntry");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.parentGroupColKey = addColumnDetails("parentGroup", "parentGroup", objectSchemaInfo);
            this.serverUpdatedAtColKey = addColumnDetails("serverUpdatedAt", "serverUpdatedAt", objectSchemaInfo);
            this.tallyUpdatedAtColKey = addColumnDetails("tallyUpdatedAt", "tallyUpdatedAt", objectSchemaInfo);
            this.companyIdColKey = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.userEmailColKey = addColumnDetails("userEmail", "userEmail", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.contactDetailsColKey = addColumnDetails("contactDetails", "contactDetails", objectSchemaInfo);
            this.creditPeriodColKey = addColumnDetails("creditPeriod", "creditPeriod", objectSchemaInfo);
            this.creditLimitColKey = addColumnDetails("creditLimit", "creditLimit", objectSchemaInfo);
            this.creditLimitTypeColKey = addColumnDetails("creditLimitType", "creditLimitType", objectSchemaInfo);
            this.cstNumberColKey = addColumnDetails("cstNumber", "cstNumber", objectSchemaInfo);
            this.gstInColKey = addColumnDetails("gstIn", "gstIn", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.tallyErrorMessageColKey = addColumnDetails("tallyErrorMessage", "tallyErrorMessage", objectSchemaInfo);
            this.tallyMasterIdColKey = addColumnDetails("tallyMasterId", "tallyMasterId", objectSchemaInfo);
            this.vatTinNumberColKey = addColumnDetails("vatTinNumber", "vatTinNumber", objectSchemaInfo);
            this.panNumberColKey = addColumnDetails("panNumber", "panNumber", objectSchemaInfo);
            this.priceLevelColKey = addColumnDetails("priceLevel", "priceLevel", objectSchemaInfo);
            this.isBillwiseOnColKey = addColumnDetails("isBillwiseOn", "isBillwiseOn", objectSchemaInfo);
        }

        /**
         * Overwrites every key in rawDst with the one in rawSrc so an existing ColumnInfo object
         * can be refreshed in place; both arguments must really be LedgerEntryColumnInfo or the
         * casts throw ClassCastException, and a field added to the class but not copied here would
         * keep its stale key.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LedgerEntryColumnInfo src = (LedgerEntryColumnInfo) rawSrc;
            final LedgerEntryColumnInfo dst = (LedgerEntryColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.nameColKey = src.nameColKey;
            dst.parentGroupColKey = src.parentGroupColKey;
            dst.serverUpdatedAtColKey = src.serverUpdatedAtColKey;
            dst.tallyUpdatedAtColKey = src.tallyUpdatedAtColKey;
            dst.companyIdColKey = src.companyIdColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.userNameColKey = src.userNameColKey;
            dst.userEmailColKey = src.userEmailColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.contactDetailsColKey = src.contactDetailsColKey;
            dst.creditPeriodColKey = src.creditPeriodColKey;
            dst.creditLimitColKey = src.creditLimitColKey;
            dst.creditLimitTypeColKey = src.creditLimitTypeColKey;
            dst.cstNumberColKey = src.cstNumberColKey;
            dst.gstInColKey = src.gstInColKey;
            dst.statusColKey = src.statusColKey;
            dst.tallyErrorMessageColKey = src.tallyErrorMessageColKey;
            dst.tallyMasterIdColKey = src.tallyMasterIdColKey;
            dst.vatTinNumberColKey = src.vatTinNumberColKey;
            dst.panNumberColKey = src.panNumberColKey;
            dst.priceLevelColKey = src.priceLevelColKey;
            dst.isBillwiseOnColKey = src.isBillwiseOnColKey;
        }
    }

    /**
     * Built once when the class initialises and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context at injection time rather
     * than created per instance.
     */
    public LedgerEntryColumnInfo columnInfo;
    /**
     * Tracks the owning Realm, the bound row, whether construction is still in progress, the
     * default-value policy and the excluded fields; every accessor depends on it being non-null.
     */
    public ProxyState<in.elveza.pojo.data_entry.LedgerEntry> proxyState;

    /**
     * The field has no initializer, so a value stored by realm$injectObjectContext before this
     * body runs is not reset; if the thread-local context was not filled first, proxyState is
     * still null here and this line throws NullPointerException.
     */
    public in_elveza_pojo_data_entry_LedgerEntryRealmProxy() {
        // Ends the construction phase, after which the setters stop following the default-value
        // rules and write through to the row as ordinary updates.
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local context that newProxyInstance or
     * copyOrUpdate set just before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes repeated calls harmless: once proxyState exists the first injection wins and the
        // context is not read again.
        if (this.proxyState != null) {
            return;
        }
        // The context belongs to the current thread, so the caller must set it on the same thread
        // that constructs the proxy and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LedgerEntryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<in.elveza.pojo.data_entry.LedgerEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded fields are later checked only by realmSet$contactDetails while under
        // construction; the proxies built in this file pass an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before every read so a closed Realm or access from the wrong thread fails
     * with an exception instead of touching a stale row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Can return null, since the _id column is declared nullable in
        // createExpectedObjectSchemaInfo.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is written only when a row is created (by OsObjectBuilder or
     * createRowWithPrimaryKey), never through this setter.
     */
    @Override
    public void realmSet$_id(String value) {
        // During construction the call is ignored silently, so any initial _id assignment made
        // while the proxy is being built does not fail.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            // The validity check comes first so that a closed or wrong-thread Realm reports that
            // problem rather than the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the string stored in the row; a null column yields null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * The pattern here is shared by the other string setters: during construction the write is a
     * default-value write on the table, afterwards it is a normal write on the row.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as in newProxyInstance and copyOrUpdate, every setter
            // call made during construction is dropped, so an existing row is not overwritten by
            // values the object would assign on creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the table with the row's object key and a trailing true flag that
            // marks them as default values, unlike the false passed by the native writes in
            // insertOrUpdate.
            Row row$realm = proxyState.getRow$realm();
            // Null is stored as a real null because the schema declares this column nullable; the
            // string setters all branch this way.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.nameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // After construction the Realm is checked before writing, which also requires the caller
        // to be on the Realm's thread.
        proxyState.getRealm$realm().checkIfValid();
        // Writing null clears the column rather than storing an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * Same read path as name; parentGroup is one of the two string columns registered as indexed
     * in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentGroupColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$name.
     */
    @Override
    public void realmSet$parentGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.parentGroupColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.parentGroupColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentGroupColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parentGroupColKey, value);
    }

    /**
     * Required integer column, so the row never holds null here and a primitive long is returned
     * directly.
     */
    @Override
    public long realmGet$serverUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverUpdatedAtColKey);
    }

    /**
     * No null branch is needed because a primitive long cannot be null; the numeric and boolean
     * setters all have this shape.
     */
    @Override
    public void realmSet$serverUpdatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.serverUpdatedAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverUpdatedAtColKey, value);
    }

    /**
     * Reads another required integer column of the bound row.
     */
    @Override
    public long realmGet$tallyUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.tallyUpdatedAtColKey);
    }

    /**
     * Same construction-phase rule: dropped unless default values are accepted, otherwise written
     * with the default flag.
     */
    @Override
    public void realmSet$tallyUpdatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.tallyUpdatedAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tallyUpdatedAtColKey, value);
    }

    /**
     * Nullable string column, not indexed in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$companyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyIdColKey);
    }

    /**
     * Null clears the column; during construction the write is a default-value write.
     */
    @Override
    public void realmSet$companyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.companyIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.companyIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyIdColKey, value);
    }

    /**
     * Reads the nullable userId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.userIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
    }

    /**
     * Reads the nullable userName column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.userNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
    }

    /**
     * Reads the nullable userEmail column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userEmailColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$userEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userEmailColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.userEmailColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userEmailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userEmailColKey, value);
    }

    /**
     * Required boolean column, so an unset row value reads as the column's stored boolean, never
     * null.
     */
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Boolean setter with the same construction rules as the long setters and no null branch.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isDeletedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    /**
     * Reads the required integer column updatedAt.
     */
    @Override
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    /**
     * Same two-phase write as the other long setters.
     */
    @Override
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.updatedAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
    }

    /**
     * Reads the required integer column createdAt.
     */
    @Override
    public long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
    }

    /**
     * Same two-phase write as the other long setters.
     */
    @Override
    public void realmSet$createdAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.createdAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createdAtColKey, value);
    }

    /**
     * Returns a new proxy for the linked ContactEntryDetails row on each call, so two calls give
     * different Java objects for the same row; compare them with equals, not ==.
     */
    @Override
    public in.elveza.pojo.data_entry.ContactEntryDetails realmGet$contactDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link means no linked row, reported as null rather than an exception.
        if (proxyState.getRow$realm().isNullLink(columnInfo.contactDetailsColKey)) {
            return null;
        }
        // The target is looked up by the object key stored in the link column, with default values
        // disabled and no excluded fields.
        return proxyState.getRealm$realm().get(in.elveza.pojo.data_entry.ContactEntryDetails.class, proxyState.getRow$realm().getLink(columnInfo.contactDetailsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Unlike the scalar setters, this one must turn an unmanaged value into a managed row before
     * it can store a link, because a link can only hold another row's object key.
     */
    @Override
    public void realmSet$contactDetails(in.elveza.pojo.data_entry.ContactEntryDetails value) {
        // The cast assumes the proxy belongs to a Realm instance, since copyToRealm below needs
        // that type.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // As with the other setters, the link is not touched during construction unless
            // default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclusion list is left unset during construction; the proxies
            // built in this file pass an empty list, so this check does not skip anything for
            // them.
            if (proxyState.getExcludeFields$realm().contains("contactDetails")) {
                return;
            }
            // An unmanaged value is copied into this Realm first and the copy is linked; a value
            // that is already managed is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealm(value);
            }
            Row row$realm = proxyState.getRow$realm();
            // Null clears the link instead of pointing at any row.
            if (value == null) {
                row$realm.nullifyLink(columnInfo.contactDetailsColKey);
                return;
            }
            // checkValidObject rejects a value that is not a valid managed object of this proxy's
            // Realm before its key is stored.
            proxyState.checkValidObject(value);
            // The stored value is the target row's object key, read through the target's own
            // proxyState, and is flagged as a default value.
            row$realm.getTable().setLink(columnInfo.contactDetailsColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Outside construction the value is not copied into the Realm, so an unmanaged
        // ContactEntryDetails passed here fails the checkValidObject step instead of being stored.
        proxyState.getRealm$realm().checkIfValid();
        // Null removes the link from the row.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.contactDetailsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Links the row to the target's object key with a normal, non-default write.
        proxyState.getRow$realm().setLink(columnInfo.contactDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the required integer column creditPeriod.
     */
    @Override
    public long realmGet$creditPeriod() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.creditPeriodColKey);
    }

    /**
     * Same two-phase write as the other long setters.
     */
    @Override
    public void realmSet$creditPeriod(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.creditPeriodColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.creditPeriodColKey, value);
    }

    /**
     * Required double column, read as a primitive.
     */
    @Override
    public double realmGet$creditLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.creditLimitColKey);
    }

    /**
     * Same two-phase write as the long setters but through the double variants of the table and
     * row calls.
     */
    @Override
    public void realmSet$creditLimit(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.creditLimitColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.creditLimitColKey, value);
    }

    /**
     * Reads the nullable creditLimitType column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creditLimitType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creditLimitTypeColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$creditLimitType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.creditLimitTypeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.creditLimitTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creditLimitTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.creditLimitTypeColKey, value);
    }

    /**
     * Reads the nullable cstNumber column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cstNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cstNumberColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$cstNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.cstNumberColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.cstNumberColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cstNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cstNumberColKey, value);
    }

    /**
     * Reads the nullable gstIn column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$gstIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gstInColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$gstIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.gstInColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.gstInColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gstInColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.gstInColKey, value);
    }

    /**
     * Reads the nullable status column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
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
     * Reads the nullable tallyErrorMessage column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tallyErrorMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tallyErrorMessageColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$tallyErrorMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tallyErrorMessageColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.tallyErrorMessageColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tallyErrorMessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tallyErrorMessageColKey, value);
    }

    /**
     * Reads the nullable tallyMasterId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tallyMasterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tallyMasterIdColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$tallyMasterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tallyMasterIdColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.tallyMasterIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tallyMasterIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tallyMasterIdColKey, value);
    }

    /**
     * Reads the nullable vatTinNumber column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$vatTinNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vatTinNumberColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$vatTinNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.vatTinNumberColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.vatTinNumberColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vatTinNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vatTinNumberColKey, value);
    }

    /**
     * Reads the nullable panNumber column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$panNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.panNumberColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$panNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.panNumberColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.panNumberColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.panNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.panNumberColKey, value);
    }

    /**
     * Reads the nullable priceLevel column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$priceLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceLevelColKey);
    }

    /**
     * Same two-phase write as the other string setters.
     */
    @Override
    public void realmSet$priceLevel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.priceLevelColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.priceLevelColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceLevelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priceLevelColKey, value);
    }

    /**
     * Reads the required boolean column isBillwiseOn.
     */
    @Override
    public boolean realmGet$isBillwiseOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBillwiseOnColKey);
    }

    /**
     * Same two-phase write as realmSet$isDeleted.
     */
    @Override
    public void realmSet$isBillwiseOn(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isBillwiseOnColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBillwiseOnColKey, value);
    }

    /**
     * Describes the table this class expects: the four flags on each property are primary key,
     * indexed and required, in that order, so a schema check can compare them with the file.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class is not embedded, and it has 25 persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LedgerEntry", false, 25, 0);
        // _id is the primary key but not required, which is why lookups by primary key elsewhere
        // handle a null value with findFirstNull.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        // name and parentGroup are the only indexed properties; other string columns are neither
        // indexed nor required, so they accept null.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "parentGroup", RealmFieldType.STRING, false, true, false);
        // Integer, double and boolean columns are all required, matching the primitive types used
        // by their accessors.
        builder.addPersistedProperty("", "serverUpdatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tallyUpdatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "companyId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, true);
        // The single link property, targeting the ContactEntryDetails table; link properties carry
        // no required flag because a link may always be null.
        builder.addPersistedLinkProperty("", "contactDetails", RealmFieldType.OBJECT, "ContactEntryDetails");
        builder.addPersistedProperty("", "creditPeriod", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "creditLimit", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "creditLimitType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cstNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gstIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tallyErrorMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tallyMasterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vatTinNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "panNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "priceLevel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isBillwiseOn", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation rather than a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys from the supplied schema, one LedgerEntryColumnInfo per call.
     */
    public static LedgerEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LedgerEntryColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy: fill the thread-local context, construct so that
     * realm$injectObjectContext reads it, then clear it.
     */
    public static in_elveza_pojo_data_entry_LedgerEntryRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused, so any setter call during construction cannot overwrite data
        // already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(in.elveza.pojo.data_entry.LedgerEntry.class), false, Collections.<String> emptyList());
        in_elveza_pojo_data_entry_LedgerEntryRealmProxy obj = new in_elveza_pojo_data_entry_LedgerEntryRealmProxy();
        // Clearing prevents the next proxy built on this thread from picking up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting a LedgerEntry into a Realm: returns an object already managed by
     * this Realm unchanged, returns an earlier result from the cache, rewrites the row with the
     * same _id when update is true and such a row exists, and otherwise creates a new row through
     * copy.
     */
    public static in.elveza.pojo.data_entry.LedgerEntry copyOrUpdate(Realm realm, LedgerEntryColumnInfo columnInfo, in.elveza.pojo.data_entry.LedgerEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are copied like unmanaged ones, since their values
        // can still be read.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from a Realm on another thread cannot be read here, so it is
                // rejected with IllegalArgumentException rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // An object already stored in the same Realm file is returned as it is, with no
                // write, even when update is true; a managed object from a different file on the
                // same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Taken before the cache check so it is at hand if an existing row must be wrapped in a
        // proxy below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache covers one whole copy operation, so a source object reached twice, for example
        // through a link cycle, yields the same managed result instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (in.elveza.pojo.data_entry.LedgerEntry) cachedRealmObject;
        }

        in.elveza.pojo.data_entry.LedgerEntry realmObject = null;
        // Starts as the caller's choice and is switched off when no row carries the same primary
        // key.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(in.elveza.pojo.data_entry.LedgerEntry.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            long objKey = Table.NO_MATCH;
            // A null _id is a valid key because the column is nullable, so the row with a null key
            // is looked up instead of skipping the search.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // Example: update is true and no row has _id "A", so canUpdate becomes false and a new
            // row is built by copy.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Default values are refused so constructing the proxy cannot overwrite the
                    // matched row before update writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new in_elveza_pojo_data_entry_LedgerEntryRealmProxy();
                    // Cached before update runs, so a link from ContactEntryDetails back to this
                    // source object resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failed construction does not leave a stale row in
                    // this thread's context.
                    objectContext.clear();
                }
            }
        }

        // update rewrites the matched row through realmObject; copy receives the caller's original
        // flag so linked ContactEntryDetails still follow update semantics even though this entry
        // itself is new.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject: all scalar columns, including _id, go into one
     * OsObjectBuilder so the row is created with its primary key, and the link is set afterwards
     * on the finished proxy.
     */
    public static in.elveza.pojo.data_entry.LedgerEntry copy(Realm realm,
        LedgerEntryColumnInfo columnInfo,
        in.elveza.pojo.data_entry.LedgerEntry newObject, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already handled earlier in the same operation returns its existing copy instead
        // of creating a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.elveza.pojo.data_entry.LedgerEntry) cachedRealmObject;
        }

        Table table = realm.getTable(in.elveza.pojo.data_entry.LedgerEntry.class);
        // The import flags given by the caller are passed on to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.parentGroupColKey, newObject.realmGet$parentGroup());
        builder.addInteger(columnInfo.serverUpdatedAtColKey, newObject.realmGet$serverUpdatedAt());
        builder.addInteger(columnInfo.tallyUpdatedAtColKey, newObject.realmGet$tallyUpdatedAt());
        builder.addString(columnInfo.companyIdColKey, newObject.realmGet$companyId());
        builder.addString(columnInfo.userIdColKey, newObject.realmGet$userId());
        builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.addString(columnInfo.userEmailColKey, newObject.realmGet$userEmail());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addInteger(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
        builder.addInteger(columnInfo.creditPeriodColKey, newObject.realmGet$creditPeriod());
        builder.addDouble(columnInfo.creditLimitColKey, newObject.realmGet$creditLimit());
        builder.addString(columnInfo.creditLimitTypeColKey, newObject.realmGet$creditLimitType());
        builder.addString(columnInfo.cstNumberColKey, newObject.realmGet$cstNumber());
        builder.addString(columnInfo.gstInColKey, newObject.realmGet$gstIn());
        builder.addString(columnInfo.statusColKey, newObject.realmGet$status());
        builder.addString(columnInfo.tallyErrorMessageColKey, newObject.realmGet$tallyErrorMessage());
        builder.addString(columnInfo.tallyMasterIdColKey, newObject.realmGet$tallyMasterId());
        builder.addString(columnInfo.vatTinNumberColKey, newObject.realmGet$vatTinNumber());
        builder.addString(columnInfo.panNumberColKey, newObject.realmGet$panNumber());
        builder.addString(columnInfo.priceLevelColKey, newObject.realmGet$priceLevel());
        builder.addBoolean(columnInfo.isBillwiseOnColKey, newObject.realmGet$isBillwiseOn());

        // Create the underlying object and cache it before setting any object references
        Row row = builder.createNewObject();
        // Wraps the newly created row; newProxyInstance refuses default values, so the constructed
        // proxy leaves the builder's values untouched.
        in_elveza_pojo_data_entry_LedgerEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the link is followed means that if the linked ContactEntryDetails graph
        // leads back to newObject, the lookup returns this copy rather than starting an endless
        // recursion.
        cache.put(newObject, realmObjectCopy);

        // Finally add the field that references another Realm object
        in.elveza.pojo.data_entry.ContactEntryDetails contactDetailsObj = newObject.realmGet$contactDetails();
        // The proxy has finished construction, so realmSet$contactDetails takes its normal path:
        // check the Realm, then clear or set the link.
        if (contactDetailsObj == null) {
            realmObjectCopy.realmSet$contactDetails(null);
        } else {
            // A ContactEntryDetails already copied in this operation is linked directly, so two
            // entries that share one source details object end up sharing one managed row.
            in.elveza.pojo.data_entry.ContactEntryDetails cachecontactDetails = (in.elveza.pojo.data_entry.ContactEntryDetails) cache.get(contactDetailsObj);
            if (cachecontactDetails != null) {
                realmObjectCopy.realmSet$contactDetails(cachecontactDetails);
            } else {
                // Otherwise the linked object goes through its own copyOrUpdate with the same
                // update flag, cache and flags, and the managed result is linked.
                realmObjectCopy.realmSet$contactDetails(in_elveza_pojo_data_entry_ContactEntryDetailsRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_ContactEntryDetailsRealmProxy.ContactEntryDetailsColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.data_entry.ContactEntryDetails.class), contactDetailsObj, update, cache, flags));
            }
        }

        // Returns the managed proxy, not the unmanaged source object that was passed in.
        return realmObjectCopy;
    }

    /**
     * Writes one LedgerEntry by row key without building proxies and returns that row's object
     * key; an object already managed by this Realm file is not written again, and its existing key
     * is returned.
     */
    public static long insertOrUpdate(Realm realm, in.elveza.pojo.data_entry.LedgerEntry object, Map<RealmModel,Long> cache) {
        // Frozen objects are not treated as managed here, so their values are written out like
        // those of an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate there is no thread check; a match is decided only by the Realm
            // file path.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(in.elveza.pojo.data_entry.LedgerEntry.class);
        // The native table pointer and column keys are fetched once and used for every write
        // below.
        long tableNativePtr = table.getNativePtr();
        LedgerEntryColumnInfo columnInfo = (LedgerEntryColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.data_entry.LedgerEntry.class);
        long pkColumnKey = columnInfo._idColKey;
        long objKey = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$_id();
        // As in copyOrUpdate, a null primary key is looked up as the row whose key column is null.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // With no matching row one is created holding only the primary key; either way every other
        // column is then overwritten, so the outcome is an insert or a full replace.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before the link is written so that a ContactEntryDetails graph that leads back
        // to this object finds its key instead of inserting it again.
        cache.put(object, objKey);

        // Each nullable string is written as a value or as an explicit null, so a null in the
        // source clears a value left by an earlier write of the same _id.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$parentGroup = object.realmGet$parentGroup();
        if (realmGet$parentGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentGroupColKey, objKey, realmGet$parentGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentGroupColKey, objKey, false);
        }
        // The trailing false marks these as ordinary writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.serverUpdatedAtColKey, objKey, object.realmGet$serverUpdatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tallyUpdatedAtColKey, objKey, object.realmGet$tallyUpdatedAt(), false);
        String realmGet$companyId = object.realmGet$companyId();
        if (realmGet$companyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIdColKey, objKey, realmGet$companyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIdColKey, objKey, false);
        }
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
        }
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, objKey, false);
        }
        String realmGet$userEmail = object.realmGet$userEmail();
        if (realmGet$userEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, objKey, realmGet$userEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userEmailColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, object.realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, object.realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, object.realmGet$createdAt(), false);

        // The link is resolved after the earlier scalar columns and before the remaining ones;
        // only its own value depends on the cache.
        in.elveza.pojo.data_entry.ContactEntryDetails contactDetailsObj = object.realmGet$contactDetails();
        if (contactDetailsObj != null) {
            // A ContactEntryDetails already inserted during this call is linked by its cached key
            // and not written twice.
            Long cachecontactDetails = cache.get(contactDetailsObj);
            if (cachecontactDetails == null) {
                // Otherwise the child is inserted or updated first and the key it returns is used
                // for the link.
                cachecontactDetails = in_elveza_pojo_data_entry_ContactEntryDetailsRealmProxy.insertOrUpdate(realm, contactDetailsObj, cache);
            }
            // The stored link value is the child's object key.
            Table.nativeSetLink(tableNativePtr, columnInfo.contactDetailsColKey, objKey, cachecontactDetails, false);
        } else {
            // A null source link clears any link left on an existing row with this _id.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contactDetailsColKey, objKey);
        }
        // The remaining scalars follow the same pattern as those before the link; their order in
        // the writes has no effect on the stored result.
        Table.nativeSetLong(tableNativePtr, columnInfo.creditPeriodColKey, objKey, object.realmGet$creditPeriod(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.creditLimitColKey, objKey, object.realmGet$creditLimit(), false);
        String realmGet$creditLimitType = object.realmGet$creditLimitType();
        if (realmGet$creditLimitType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creditLimitTypeColKey, objKey, realmGet$creditLimitType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creditLimitTypeColKey, objKey, false);
        }
        String realmGet$cstNumber = object.realmGet$cstNumber();
        if (realmGet$cstNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cstNumberColKey, objKey, realmGet$cstNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cstNumberColKey, objKey, false);
        }
        String realmGet$gstIn = object.realmGet$gstIn();
        if (realmGet$gstIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gstInColKey, objKey, realmGet$gstIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gstInColKey, objKey, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        String realmGet$tallyErrorMessage = object.realmGet$tallyErrorMessage();
        if (realmGet$tallyErrorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tallyErrorMessageColKey, objKey, realmGet$tallyErrorMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tallyErrorMessageColKey, objKey, false);
        }
        String realmGet$tallyMasterId = object.realmGet$tallyMasterId();
        if (realmGet$tallyMasterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tallyMasterIdColKey, objKey, realmGet$tallyMasterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tallyMasterIdColKey, objKey, false);
        }
        String realmGet$vatTinNumber = object.realmGet$vatTinNumber();
        if (realmGet$vatTinNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vatTinNumberColKey, objKey, realmGet$vatTinNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vatTinNumberColKey, objKey, false);
        }
        String realmGet$panNumber = object.realmGet$panNumber();
        if (realmGet$panNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.panNumberColKey, objKey, realmGet$panNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.panNumberColKey, objKey, false);
        }
        String realmGet$priceLevel = object.realmGet$priceLevel();
        if (realmGet$priceLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceLevelColKey, objKey, realmGet$priceLevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceLevelColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBillwiseOnColKey, objKey, object.realmGet$isBillwiseOn(), false);
        // The returned key is the row that now holds the object, whether found or newly created.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: the table pointer and column keys are resolved once for the
     * whole iterator, and every element must be a LedgerEntry, otherwise the cast in the loop
     * throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(in.elveza.pojo.data_entry.LedgerEntry.class);
        long tableNativePtr = table.getNativePtr();
        LedgerEntryColumnInfo columnInfo = (LedgerEntryColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.data_entry.LedgerEntry.class);
        long pkColumnKey = columnInfo._idColKey;
        in.elveza.pojo.data_entry.LedgerEntry object = null;
        // The shared cache lets objects written earlier in this loop, or by other insert calls
        // sharing it, be skipped.
        while (objects.hasNext()) {
            object = (in.elveza.pojo.data_entry.LedgerEntry) objects.next();
            // Example: if the iterator yields the same instance twice, the second occurrence is
            // skipped; two different instances that both have _id "X" both reach the row for "X",
            // and the later one's values replace the earlier ones.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm file only have their existing key recorded, so
            // links from later objects to them can be resolved from the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each element is handled exactly as in the single-object insertOrUpdate,
            // except that table and column info are reused.
            long objKey = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A missing primary key creates a new row holding only that key before the other
            // columns are filled.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Recorded before the link is resolved, for the same reason as in the single-object
            // version.
            cache.put(object, objKey);

            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$parentGroup = object.realmGet$parentGroup();
            if (realmGet$parentGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentGroupColKey, objKey, realmGet$parentGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentGroupColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.serverUpdatedAtColKey, objKey, object.realmGet$serverUpdatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.tallyUpdatedAtColKey, objKey, object.realmGet$tallyUpdatedAt(), false);
            String realmGet$companyId = object.realmGet$companyId();
            if (realmGet$companyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyIdColKey, objKey, realmGet$companyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyIdColKey, objKey, false);
            }
            String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
            }
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, objKey, false);
            }
            String realmGet$userEmail = object.realmGet$userEmail();
            if (realmGet$userEmail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, objKey, realmGet$userEmail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userEmailColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, object.realmGet$isDeleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, object.realmGet$updatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, object.realmGet$createdAt(), false);

            // Links are resolved per element through the cache, inserting a ContactEntryDetails
            // only the first time it is met in the batch.
            in.elveza.pojo.data_entry.ContactEntryDetails contactDetailsObj = object.realmGet$contactDetails();
            if (contactDetailsObj != null) {
                Long cachecontactDetails = cache.get(contactDetailsObj);
                if (cachecontactDetails == null) {
                    cachecontactDetails = in_elveza_pojo_data_entry_ContactEntryDetailsRealmProxy.insertOrUpdate(realm, contactDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contactDetailsColKey, objKey, cachecontactDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contactDetailsColKey, objKey);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.creditPeriodColKey, objKey, object.realmGet$creditPeriod(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.creditLimitColKey, objKey, object.realmGet$creditLimit(), false);
            String realmGet$creditLimitType = object.realmGet$creditLimitType();
            if (realmGet$creditLimitType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creditLimitTypeColKey, objKey, realmGet$creditLimitType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creditLimitTypeColKey, objKey, false);
            }
            String realmGet$cstNumber = object.realmGet$cstNumber();
            if (realmGet$cstNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cstNumberColKey, objKey, realmGet$cstNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cstNumberColKey, objKey, false);
            }
            String realmGet$gstIn = object.realmGet$gstIn();
            if (realmGet$gstIn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gstInColKey, objKey, realmGet$gstIn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gstInColKey, objKey, false);
            }
            String realmGet$status = object.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
            }
            String realmGet$tallyErrorMessage = object.realmGet$tallyErrorMessage();
            if (realmGet$tallyErrorMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tallyErrorMessageColKey, objKey, realmGet$tallyErrorMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tallyErrorMessageColKey, objKey, false);
            }
            String realmGet$tallyMasterId = object.realmGet$tallyMasterId();
            if (realmGet$tallyMasterId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tallyMasterIdColKey, objKey, realmGet$tallyMasterId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tallyMasterIdColKey, objKey, false);
            }
            String realmGet$vatTinNumber = object.realmGet$vatTinNumber();
            if (realmGet$vatTinNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vatTinNumberColKey, objKey, realmGet$vatTinNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vatTinNumberColKey, objKey, false);
            }
            String realmGet$panNumber = object.realmGet$panNumber();
            if (realmGet$panNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.panNumberColKey, objKey, realmGet$panNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.panNumberColKey, objKey, false);
            }
            String realmGet$priceLevel = object.realmGet$priceLevel();
            if (realmGet$priceLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceLevelColKey, objKey, realmGet$priceLevel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceLevelColKey, objKey, false);
            }
            // This is the element's last column; the loop then moves to the next object, and
            // nothing is returned for the batch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBillwiseOnColKey, objKey, object.realmGet$isBillwiseOn(), false);
        }
    }

    /**
     * Copies a managed LedgerEntry into a new plain LedgerEntry, following the link only while
     * currentDepth does not exceed maxDepth; cache maps each managed source to its plain copy
     * together with the smallest depth at which it was filled.
     */
    public static in.elveza.pojo.data_entry.LedgerEntry createDetachedCopy(in.elveza.pojo.data_entry.LedgerEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the entry at depth 0 is copied, but its contactDetails would
        // sit at depth 1, exceeds the limit and comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Detaching the same managed object twice in one call returns one plain object, keeping
        // shared references and cycles intact without looping.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        in.elveza.pojo.data_entry.LedgerEntry unmanagedObject;
        // First visit: a new plain object is created and recorded with the current depth before
        // any field is read, so a cycle back to this source returns it.
        if (cachedObject == null) {
            unmanagedObject = new in.elveza.pojo.data_entry.LedgerEntry();
            // The recorded depth is the one that the reuse test below compares against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (in.elveza.pojo.data_entry.LedgerEntry) cachedObject.object;
            }
            // Example: the object was first filled at depth 2 with maxDepth 2, so its
            // contactDetails at depth 3 came back null; met again at depth 1, the same plain
            // object is refilled and contactDetails at depth 2 is now copied.
            unmanagedObject = (in.elveza.pojo.data_entry.LedgerEntry) cachedObject.object;
            // Lowering minDepth stops later visits at depth 1 or deeper from refilling the object
            // again.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every value is read through the managed getters, each of which calls checkIfValid, so
        // the source Realm must be open and used on its own thread.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$parentGroup(realmObject.realmGet$parentGroup());
        unmanagedObject.realmSet$serverUpdatedAt(realmObject.realmGet$serverUpdatedAt());
        unmanagedObject.realmSet$tallyUpdatedAt(realmObject.realmGet$tallyUpdatedAt());
        unmanagedObject.realmSet$companyId(realmObject.realmGet$companyId());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$userEmail(realmObject.realmGet$userEmail());
        unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());

        // Deep copy of contactDetails
        unmanagedObject.realmSet$contactDetails(in_elveza_pojo_data_entry_ContactEntryDetailsRealmProxy.createDetachedCopy(realmObject.realmGet$contactDetails(), currentDepth + 1, maxDepth, cache));
        // Scalars after the link are copied at every depth, since the depth limit only cuts off
        // linked objects.
        unmanagedObject.realmSet$creditPeriod(realmObject.realmGet$creditPeriod());
        unmanagedObject.realmSet$creditLimit(realmObject.realmGet$creditLimit());
        unmanagedObject.realmSet$creditLimitType(realmObject.realmGet$creditLimitType());
        unmanagedObject.realmSet$cstNumber(realmObject.realmGet$cstNumber());
        unmanagedObject.realmSet$gstIn(realmObject.realmGet$gstIn());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$tallyErrorMessage(realmObject.realmGet$tallyErrorMessage());
        unmanagedObject.realmSet$tallyMasterId(realmObject.realmGet$tallyMasterId());
        unmanagedObject.realmSet$vatTinNumber(realmObject.realmGet$vatTinNumber());
        unmanagedObject.realmSet$panNumber(realmObject.realmGet$panNumber());
        unmanagedObject.realmSet$priceLevel(realmObject.realmGet$priceLevel());
        unmanagedObject.realmSet$isBillwiseOn(realmObject.realmGet$isBillwiseOn());
        // The returned object shares no row with the Realm, so later changes to the managed row do
        // not reach it.
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the row behind realmObject with newObject's values, including
     * nulls, and returns realmObject; callers must have matched the row by _id first, as
     * copyOrUpdate does.
     */
    public static in.elveza.pojo.data_entry.LedgerEntry update(Realm realm, LedgerEntryColumnInfo columnInfo, in.elveza.pojo.data_entry.LedgerEntry realmObject, in.elveza.pojo.data_entry.LedgerEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(in.elveza.pojo.data_entry.LedgerEntry.class);
        // All values, the link included, are gathered in one builder and written together rather
        // than through the proxy's setters.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.parentGroupColKey, newObject.realmGet$parentGroup());
        builder.addInteger(columnInfo.serverUpdatedAtColKey, newObject.realmGet$serverUpdatedAt());
        builder.addInteger(columnInfo.tallyUpdatedAtColKey, newObject.realmGet$tallyUpdatedAt());
        builder.addString(columnInfo.companyIdColKey, newObject.realmGet$companyId());
        builder.addString(columnInfo.userIdColKey, newObject.realmGet$userId());
        builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.addString(columnInfo.userEmailColKey, newObject.realmGet$userEmail());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addInteger(columnInfo.createdAtColKey, newObject.realmGet$createdAt());

        // Add all Object references
        in.elveza.pojo.data_entry.ContactEntryDetails contactDetailsObj = newObject.realmGet$contactDetails();
        // A null link in newObject clears the stored link. Example: the row links to a details row
        // and newObject.contactDetails is null, so after the update the row has no link.
        if (contactDetailsObj == null) {
            // The builder stores null for the link column, which removes the old target key.
            builder.addNull(columnInfo.contactDetailsColKey);
        } else {
            // A ContactEntryDetails already handled in this operation is linked by its cached
            // managed object.
            in.elveza.pojo.data_entry.ContactEntryDetails cachecontactDetails = (in.elveza.pojo.data_entry.ContactEntryDetails) cache.get(contactDetailsObj);
            if (cachecontactDetails != null) {
                builder.addObject(columnInfo.contactDetailsColKey, cachecontactDetails);
            } else {
                // Nested objects are always upserted here (true), regardless of how the caller
                // reached update, so a details row with the same primary key is rewritten rather
                // than duplicated.
                builder.addObject(columnInfo.contactDetailsColKey, in_elveza_pojo_data_entry_ContactEntryDetailsRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_ContactEntryDetailsRealmProxy.ContactEntryDetailsColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.data_entry.ContactEntryDetails.class), contactDetailsObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.creditPeriodColKey, newObject.realmGet$creditPeriod());
        builder.addDouble(columnInfo.creditLimitColKey, newObject.realmGet$creditLimit());
        builder.addString(columnInfo.creditLimitTypeColKey, newObject.realmGet$creditLimitType());
        builder.addString(columnInfo.cstNumberColKey, newObject.realmGet$cstNumber());
        builder.addString(columnInfo.gstInColKey, newObject.realmGet$gstIn());
        builder.addString(columnInfo.statusColKey, newObject.realmGet$status());
        builder.addString(columnInfo.tallyErrorMessageColKey, newObject.realmGet$tallyErrorMessage());
        builder.addString(columnInfo.tallyMasterIdColKey, newObject.realmGet$tallyMasterId());
        builder.addString(columnInfo.vatTinNumberColKey, newObject.realmGet$vatTinNumber());
        builder.addString(columnInfo.panNumberColKey, newObject.realmGet$panNumber());
        builder.addString(columnInfo.priceLevelColKey, newObject.realmGet$priceLevel());
        builder.addBoolean(columnInfo.isBillwiseOnColKey, newObject.realmGet$isBillwiseOn());
        // Writes the gathered values to the existing object as one update instead of creating a
        // new row; _id is among them, so it must equal the matched row's key.
        builder.updateExistingTopLevelObject();
        // Returns the proxy bound to the row found in copyOrUpdate, not newObject.
        return realmObject;
    }

    /**
     * Renders every field of the row in declaration order, each as {name:value}, inside
     * "LedgerEntry = proxy[...]".
     */
    @Override
    public String toString() {
        // A deleted or closed object would throw in its getters, so it is reported by a fixed text
        // instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each nullable getter below is called twice, once for the null test and once for the
        // value, so "null" is printed for null columns.
        StringBuilder stringBuilder = new StringBuilder("LedgerEntry = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentGroup:");
        stringBuilder.append(realmGet$parentGroup() != null ? realmGet$parentGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverUpdatedAt:");
        stringBuilder.append(realmGet$serverUpdatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tallyUpdatedAt:");
        stringBuilder.append(realmGet$tallyUpdatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(realmGet$companyId() != null ? realmGet$companyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userEmail:");
        stringBuilder.append(realmGet$userEmail() != null ? realmGet$userEmail() : "null");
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
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactDetails:");
        // The link prints only the linked type's name rather than its contents, keeping the text
        // short and free of recursion through linked objects.
        stringBuilder.append(realmGet$contactDetails() != null ? "ContactEntryDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditPeriod:");
        stringBuilder.append(realmGet$creditPeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditLimit:");
        // A double prints with a decimal point, so a credit limit of 5000 appears as 5000.0.
        stringBuilder.append(realmGet$creditLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditLimitType:");
        stringBuilder.append(realmGet$creditLimitType() != null ? realmGet$creditLimitType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cstNumber:");
        stringBuilder.append(realmGet$cstNumber() != null ? realmGet$cstNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gstIn:");
        stringBuilder.append(realmGet$gstIn() != null ? realmGet$gstIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tallyErrorMessage:");
        stringBuilder.append(realmGet$tallyErrorMessage() != null ? realmGet$tallyErrorMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tallyMasterId:");
        stringBuilder.append(realmGet$tallyMasterId() != null ? realmGet$tallyMasterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vatTinNumber:");
        stringBuilder.append(realmGet$vatTinNumber() != null ? realmGet$vatTinNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panNumber:");
        stringBuilder.append(realmGet$panNumber() != null ? realmGet$panNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceLevel:");
        stringBuilder.append(realmGet$priceLevel() != null ? realmGet$priceLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBillwiseOn:");
        stringBuilder.append(realmGet$isBillwiseOn());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to other proxies and to the static helpers, for example to read
     * this row's object key when linking to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm file path, table name and object key) instead of field
     * values, so editing a field does not change the hash of the same proxy.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 are the usual seed and multiplier for combining several hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 4294967297 shifted right by 32 is 1, XOR
        // gives 4294967296, and the int cast leaves 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row, in the same file and table, seen
     * at the same Realm version with the same frozen state; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain LedgerEntry is never equal to a proxy even when
        // its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_data_entry_LedgerEntryRealmProxy aLedgerEntry = (in_elveza_pojo_data_entry_LedgerEntryRealmProxy)o;

        BaseRealm otherRealm = aLedgerEntry.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        boolean frozen1 = thisRealm.isFrozen();
        boolean frozen2 = otherRealm.isFrozen();
        // A live object and a frozen one for the same row are unequal, even at the same version.
        if (frozen1 != frozen2) return false;

        // Different snapshots of the same row, for example two frozen copies taken at different
        // versions, are unequal although their hashCode matches; equal objects still always share
        // a hash.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aLedgerEntry.proxyState.getRow$realm().getTable().getName();
        // Table names are checked before the key because object keys are only unique within one
        // table.
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The object key is compared last, as the cheapest check that separates different rows of
        // the same table.
        if (proxyState.getRow$realm().getObjectKey() != aLedgerEntry.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

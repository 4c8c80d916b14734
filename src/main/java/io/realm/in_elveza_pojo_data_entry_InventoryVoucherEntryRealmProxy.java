/*
 * Maps the InventoryVoucherEntry model onto a Realm table: the subclass below overrides every
 * field accessor so that it reads and writes cells of one row, and static helpers move whole
 * object graphs into, out of and between Realms. InventoryVoucherEntryColumnInfo resolves the 35
 * column keys from the schema, and each proxy reads them through columnInfo and its ProxyState,
 * both bound by realm$injectObjectContext from the thread's object context. That context must be
 * set before a proxy is built and cleared afterwards, which newProxyInstance and copyOrUpdate do.
 * copyOrUpdate picks between copy, which inserts a new row, and update, which overwrites the row
 * with the same _id. insertOrUpdate writes through native table calls and returns object keys,
 * while createDetachedCopy builds unmanaged objects up to a depth limit, each path sharing a cache
 * keyed by source object.
 */
package io.realm;

import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.InventoryVoucherEntry;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;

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
 * Subclass of InventoryVoucherEntry whose overridden realmGet$ and realmSet$ accessors read and
 * write cells of one table row instead of Java fields. An instance is usable only after proxyState
 * and columnInfo have been bound. It also implements RealmObjectProxy, so the static helpers here
 * and in the child proxies can reach its ProxyState and row key through realmGet$proxyState.
 */
public class in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy extends InventoryVoucherEntry
    implements RealmObjectProxy {

    /**
     * Holds one long key per persisted property of InventoryVoucherEntry. Each key is resolved by
     * name from the object schema once, so every accessor can address its cell by key instead of
     * looking up a name on each call.
     */
    public static final class InventoryVoucherEntryColumnInfo extends ColumnInfo {
        /**
         * Key of the _id primary-key column. copyOrUpdate and both insertOrUpdate methods search
         * this column to choose between reusing an existing row and creating one.
         */
        public long _idColKey;
        public long userIdColKey;
        public long userNameColKey;
        public long userEmailColKey;
        public long companyIdColKey;
        public long isDeletedColKey;
        public long createdAtColKey;
        public long updatedAtColKey;
        public long serverUpdatedAtColKey;
        public long tallyUpdatedAtColKey;
        public long tallyErrorMessageColKey;
        public long tallyMasterIdColKey;
        public long statusColKey;
        public long dateColKey;
        /**
         * Key of the partyId column, the only column that createExpectedObjectSchemaInfo declares
         * as indexed.
         */
        public long partyIdColKey;
        public long partyMasterIdColKey;
        public long partyAddressColKey;
        public long partyGstNoColKey;
        public long customIdColKey;
        public long typeColKey;
        public long customTypeColKey;
        public long totalColKey;
        /**
         * Key of the items list column. getModelList on this key returns the OsList of ItemEntry
         * row keys that the items accessors and insertOrUpdate read and rewrite.
         */
        public long itemsColKey;
        /**
         * Key of the charges list column. It is handled the same way as items but holds
         * ChargeEntry rows.
         */
        public long chargesColKey;
        /**
         * Key of the entryLocation single-object link column. A missing link is tested with
         * isNullLink and cleared with nullifyLink.
         */
        public long entryLocationColKey;
        public long isOptionalColKey;
        public long narrationColKey;
        public long costCenterNameColKey;
        public long accountLedgerNameColKey;
        public long ewayBillDetailColKey;
        public long dispatchDetailColKey;
        public long orderDetailColKey;
        /**
         * buyerDetail and consigneeDetail are two separate link columns that both point at the
         * BuyerConsigneeDetail table, so each can reference a different row or the same one.
         */
        public long buyerDetailColKey;
        public long consigneeDetailColKey;
        public long referenceNumberColKey;

        /**
         * super(35) sizes the base for the 35 columns registered below. Each addColumnDetails call
         * looks the property up in the InventoryVoucherEntry object schema under its Java name and
         * its stored name, which are identical for every column here, and returns the key kept in
         * the matching field.
         */
        public InventoryVoucherEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(35);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InventoryVoucherEntry");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.userEmailColKey = addColumnDetails("userEmail", "userEmail", objectSchemaInfo);
            this.companyIdColKey = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.serverUpdatedAtColKey = addColumnDetails("serverUpdatedAt", "serverUpdatedAt", objectSchemaInfo);
            this.tallyUpdatedAtColKey = addColumnDetails("tallyUpdatedAt", "tallyUpdatedAt", objectSchemaInfo);
            this.tallyErrorMessageColKey = addColumnDetails("tallyErrorMessage", "tallyErrorMessage", objectSchemaInfo);
            this.tallyMasterIdColKey = addColumnDetails("tallyMasterId", "tallyMasterId", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.partyIdColKey = addColumnDetails("partyId", "partyId", objectSchemaInfo);
            this.partyMasterIdColKey = addColumnDetails("partyMasterId", "partyMasterId", objectSchemaInfo);
            this.partyAddressColKey = addColumnDetails("partyAddress", "partyAddress", objectSchemaInfo);
            this.partyGstNoColKey = addColumnDetails("partyGstNo", "partyGstNo", objectSchemaInfo);
            this.customIdColKey = addColumnDetails("customId", "customId", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.customTypeColKey = addColumnDetails("customType", "customType", objectSchemaInfo);
            this.totalColKey = addColumnDetails("total", "total", objectSchemaInfo);
            this.itemsColKey = addColumnDetails("items", "items", objectSchemaInfo);
            this.chargesColKey = addColumnDetails("charges", "charges", objectSchemaInfo);
            this.entryLocationColKey = addColumnDetails("entryLocation", "entryLocation", objectSchemaInfo);
            this.isOptionalColKey = addColumnDetails("isOptional", "isOptional", objectSchemaInfo);
            this.narrationColKey = addColumnDetails("narration", "narration", objectSchemaInfo);
            this.costCenterNameColKey = addColumnDetails("costCenterName", "costCenterName", objectSchemaInfo);
            this.accountLedgerNameColKey = addColumnDetails("accountLedgerName", "accountLedgerName", objectSchemaInfo);
            this.ewayBillDetailColKey = addColumnDetails("ewayBillDetail", "ewayBillDetail", objectSchemaInfo);
            this.dispatchDetailColKey = addColumnDetails("dispatchDetail", "dispatchDetail", objectSchemaInfo);
            this.orderDetailColKey = addColumnDetails("orderDetail", "orderDetail", objectSchemaInfo);
            this.buyerDetailColKey = addColumnDetails("buyerDetail", "buyerDetail", objectSchemaInfo);
            this.consigneeDetailColKey = addColumnDetails("consigneeDetail", "consigneeDetail", objectSchemaInfo);
            this.referenceNumberColKey = addColumnDetails("referenceNumber", "referenceNumber", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one from src, so one instance can take over
         * another's keys. Both arguments must be InventoryVoucherEntryColumnInfo or the casts
         * throw ClassCastException. A column added to the constructor needs a matching line here,
         * or dst keeps its old key for that column.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InventoryVoucherEntryColumnInfo src = (InventoryVoucherEntryColumnInfo) rawSrc;
            final InventoryVoucherEntryColumnInfo dst = (InventoryVoucherEntryColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.userNameColKey = src.userNameColKey;
            dst.userEmailColKey = src.userEmailColKey;
            dst.companyIdColKey = src.companyIdColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.serverUpdatedAtColKey = src.serverUpdatedAtColKey;
            dst.tallyUpdatedAtColKey = src.tallyUpdatedAtColKey;
            dst.tallyErrorMessageColKey = src.tallyErrorMessageColKey;
            dst.tallyMasterIdColKey = src.tallyMasterIdColKey;
            dst.statusColKey = src.statusColKey;
            dst.dateColKey = src.dateColKey;
            dst.partyIdColKey = src.partyIdColKey;
            dst.partyMasterIdColKey = src.partyMasterIdColKey;
            dst.partyAddressColKey = src.partyAddressColKey;
            dst.partyGstNoColKey = src.partyGstNoColKey;
            dst.customIdColKey = src.customIdColKey;
            dst.typeColKey = src.typeColKey;
            dst.customTypeColKey = src.customTypeColKey;
            dst.totalColKey = src.totalColKey;
            dst.itemsColKey = src.itemsColKey;
            dst.chargesColKey = src.chargesColKey;
            dst.entryLocationColKey = src.entryLocationColKey;
            dst.isOptionalColKey = src.isOptionalColKey;
            dst.narrationColKey = src.narrationColKey;
            dst.costCenterNameColKey = src.costCenterNameColKey;
            dst.accountLedgerNameColKey = src.accountLedgerNameColKey;
            dst.ewayBillDetailColKey = src.ewayBillDetailColKey;
            dst.dispatchDetailColKey = src.dispatchDetailColKey;
            dst.orderDetailColKey = src.orderDetailColKey;
            dst.buyerDetailColKey = src.buyerDetailColKey;
            dst.consigneeDetailColKey = src.consigneeDetailColKey;
            dst.referenceNumberColKey = src.referenceNumberColKey;
        }
    }

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance rather than building a new one.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Lazily created RealmList over the charges column. It is kept so that later realmGet$charges
     * calls on this proxy return the same list object.
     */
    public RealmList<ChargeEntry> chargesRealmList;
    /**
     * Bound in realm$injectObjectContext from the thread's object context. Every accessor takes
     * its column keys from here, so it must be set before any getter or setter runs.
     */
    public InventoryVoucherEntryColumnInfo columnInfo;
    /**
     * Lazily created RealmList over the items column, cached the same way as chargesRealmList.
     */
    public RealmList<ItemEntry> itemsRealmList;
    /**
     * Ties this proxy to its Realm, its row, the accept-default flag and the excluded field names.
     * It stays null until realm$injectObjectContext runs, and that method treats a non-null value
     * as already bound.
     */
    public ProxyState<InventoryVoucherEntry> proxyState;

    /**
     * Ends the construction phase; from then on every setter skips its construction branch and
     * writes through the row. proxyState must already be set when this body runs, otherwise the
     * call throws NullPointerException, so the thread's object context has to be filled before the
     * proxy is instantiated, as newProxyInstance and copyOrUpdate do.
     */
    public in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, accept-default flag and excluded field names from the thread-local
     * object context into a fresh ProxyState, and takes the column keys from the context too. The
     * early return makes a repeat call a no-op, so the first binding is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InventoryVoucherEntryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InventoryVoucherEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter in this class calls checkIfValid on the owning Realm before reading, then reads
     * the cell of the bound row by its column key. A stored null string comes back as null.
     */
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * _id is the primary key. During construction the call is ignored, since the key is already in
     * the row when the builder or createRowWithPrimaryKey creates it. After construction the
     * validity check runs and then RealmException is thrown, whatever value is passed, including
     * the current one.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * Two-phase write used by every nullable string setter in this class. While under construction
     * it writes only if the context accepts default values, going through the table with the
     * default flag set to true. Once constructed it checks validity and writes through the row. A
     * null value becomes setNull in either phase, never a stored string.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, a construction-time call leaves the
            // row's existing cell untouched. newProxyInstance and copyOrUpdate both set the flag
            // to false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Post-construction path: the Realm is validated before the row is touched, so a write
        // attempted on an invalid Realm fails before the cell changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
        }
    }

    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameColKey);
    }

    /**
     * Same two-phase write as realmSet$userId, applied to the userName column.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
        }
    }

    @Override
    public String realmGet$userEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userEmailColKey);
    }

    /**
     * Same pattern for userEmail. Construction-time writes depend on the accept-default flag, and
     * later writes check validity first.
     */
    @Override
    public void realmSet$userEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userEmailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userEmailColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userEmailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userEmailColKey, value);
        }
    }

    @Override
    public String realmGet$companyId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyIdColKey);
    }

    /**
     * Same pattern for companyId. Passing null clears the cell through setNull in either phase.
     */
    @Override
    public void realmSet$companyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.companyIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyIdColKey, value);
        }
    }

    /**
     * isDeleted is a required boolean column, so the row cannot hold null and the getter needs no
     * null handling.
     */
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * The parameter is primitive and the column is required, so there is no null branch. Otherwise
     * it uses the same split between construction and later writes as the string setters.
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

    /**
     * createdAt is a required integer column, read as a long with no conversion.
     */
    @Override
    public long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
    }

    /**
     * Long counterpart of the string setters: Table.setLong with the default flag during
     * construction, and Row.setLong after the validity check afterwards.
     */
    @Override
    public void realmSet$createdAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createdAtColKey, value);
    }

    @Override
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    /**
     * Same long write as realmSet$createdAt, applied to updatedAt.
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

    @Override
    public long realmGet$serverUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.serverUpdatedAtColKey);
    }

    /**
     * Same long write for serverUpdatedAt. Nothing here orders it against updatedAt or createdAt.
     */
    @Override
    public void realmSet$serverUpdatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serverUpdatedAtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serverUpdatedAtColKey, value);
    }

    @Override
    public long realmGet$tallyUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.tallyUpdatedAtColKey);
    }

    /**
     * Same long write for tallyUpdatedAt.
     */
    @Override
    public void realmSet$tallyUpdatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tallyUpdatedAtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tallyUpdatedAtColKey, value);
    }

    @Override
    public String realmGet$tallyErrorMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tallyErrorMessageColKey);
    }

    /**
     * Nullable string setter for tallyErrorMessage, following the realmSet$userId pattern.
     */
    @Override
    public void realmSet$tallyErrorMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tallyErrorMessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tallyErrorMessageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tallyErrorMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tallyErrorMessageColKey, value);
        }
    }

    @Override
    public String realmGet$tallyMasterId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tallyMasterIdColKey);
    }

    /**
     * Nullable string setter for tallyMasterId, same two-phase pattern.
     */
    @Override
    public void realmSet$tallyMasterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tallyMasterIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tallyMasterIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tallyMasterIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tallyMasterIdColKey, value);
        }
    }

    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Nullable string setter for status. Any string is stored, and no set of allowed values is
     * checked here.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
        }
    }

    @Override
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    /**
     * date is a required long column, written the same way as createdAt.
     */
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
    public String realmGet$partyId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.partyIdColKey);
    }

    /**
     * partyId is indexed in the schema, but the setter writes it the same way as any other
     * nullable string.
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

    @Override
    public String realmGet$partyMasterId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.partyMasterIdColKey);
    }

    /**
     * Nullable string setter for partyMasterId, same pattern as realmSet$userId.
     */
    @Override
    public void realmSet$partyMasterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyMasterIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.partyMasterIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyMasterIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.partyMasterIdColKey, value);
        }
    }

    @Override
    public String realmGet$partyAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.partyAddressColKey);
    }

    /**
     * Nullable string setter for partyAddress, same pattern.
     */
    @Override
    public void realmSet$partyAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyAddressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.partyAddressColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyAddressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.partyAddressColKey, value);
        }
    }

    @Override
    public String realmGet$partyGstNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.partyGstNoColKey);
    }

    /**
     * Nullable string setter for partyGstNo. The value is stored as given, and no format is
     * checked here.
     */
    @Override
    public void realmSet$partyGstNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyGstNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.partyGstNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyGstNoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.partyGstNoColKey, value);
        }
    }

    @Override
    public String realmGet$customId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customIdColKey);
    }

    /**
     * Nullable string setter for customId, same pattern.
     */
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
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Nullable string setter for type, same pattern.
     */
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
    public String realmGet$customType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customTypeColKey);
    }

    /**
     * Nullable string setter for customType, same pattern.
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
     * total is a required double column, so a read never yields null.
     */
    @Override
    public double realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.totalColKey);
    }

    /**
     * Double write with the same two phases. The value is stored exactly as given, with no
     * rounding.
     */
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
     * Builds the RealmList over the row's OsList once and caches it in itemsRealmList, so repeated
     * calls return the same live list. Changes made through that list write straight to the stored
     * list.
     */
    @Override
    public RealmList<ItemEntry> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
            itemsRealmList = new RealmList<ItemEntry>(ItemEntry.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * Replaces the contents of the stored items list. During construction, a call is ignored when
     * defaults are refused or items is excluded, and an unmanaged input is first turned into
     * managed elements. Both phases then share the list rewrite below.
     */
    @Override
    public void realmSet$items(RealmList<ItemEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the excluded set is left as it is during construction, so a caller
            // building the row can keep this list out of the write.
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            // An unmanaged input list is rebuilt into a new list whose elements are managed. The
            // rewrite below reads a row key from each element, and unmanaged objects have none.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ItemEntry> original = value;
                value = new RealmList<ItemEntry>();
                for (ItemEntry item : original) {
                    // Null elements and elements already managed pass through unchanged. Only the
                    // rest are copied into the Realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged items go through copyToRealmOrUpdate, whereas the charges
                        // setter uses copyToRealm for its unmanaged elements.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // From here on both phases share the same code. A construction-time call that did not
        // return above also reaches this validity check and list write.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: value has 3 entries and the stored list has 3, so slots 0, 1 and 2 are
            // overwritten in place with the new row keys. checkValidObject runs on each element
            // before it is cast and its key is read.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The sizes differ or value is null, so the stored list is emptied first. Example: a
            // value of 2 entries against a stored list of 3 removes all 3 and then appends 2,
            // while null just leaves the list empty.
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
     * Same lazy caching as realmGet$items, through chargesRealmList and the charges column.
     */
    @Override
    public RealmList<ChargeEntry> realmGet$charges() {
        proxyState.getRealm$realm().checkIfValid();
        if (chargesRealmList != null) {
            return chargesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chargesColKey);
            chargesRealmList = new RealmList<ChargeEntry>(ChargeEntry.class, osList, proxyState.getRealm$realm());
            return chargesRealmList;
        }
    }

    /**
     * Replaces the stored charges list under the same rules as realmSet$items: the construction
     * guards, the conversion of unmanaged input, then an in-place rewrite when the sizes match or
     * a clear-and-append when they do not.
     */
    @Override
    public void realmSet$charges(RealmList<ChargeEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("charges")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ChargeEntry> original = value;
                value = new RealmList<ChargeEntry>();
                for (ChargeEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged charge entries are inserted with copyToRealm, so each one
                        // becomes a new managed object rather than an update of an existing one.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chargesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Equal lengths: each slot takes the row key of the charge at the same index.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Unequal lengths or null: the stored list is emptied, and a null value stops here
            // with an empty list.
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
     * A null link returns null without touching the linked table. Otherwise the Realm materialises
     * the linked row as an EntryLocation, with no excluded fields and the linked row key from the
     * column.
     */
    @Override
    public EntryLocation realmGet$entryLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.entryLocationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EntryLocation.class, proxyState.getRow$realm().getLink(columnInfo.entryLocationColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the entryLocation link. During construction an unmanaged value is first
     * copied into the Realm, and the link is written with the default flag. After construction,
     * null clears the link and any other value is checked with checkValidObject and linked by its
     * row key.
     */
    @Override
    public void realmSet$entryLocation(EntryLocation value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("entryLocation")) {
                return;
            }
            // An unmanaged location is copied into the Realm first so it has a row key to link to.
            // A managed one is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // nullifyLink only clears this entry's reference; the previously linked row stays
                // in its own table.
                row.nullifyLink(columnInfo.entryLocationColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.entryLocationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Post-construction path: null clears the link, and otherwise the value must pass
        // checkValidObject before its row key is stored.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.entryLocationColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.entryLocationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * isOptional is a required boolean column, read without any null handling.
     */
    @Override
    public boolean realmGet$isOptional() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isOptionalColKey);
    }

    /**
     * Boolean write with the same construction and post-construction split as realmSet$isDeleted.
     */
    @Override
    public void realmSet$isOptional(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOptionalColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOptionalColKey, value);
    }

    @Override
    public String realmGet$narration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.narrationColKey);
    }

    /**
     * Nullable string setter for narration, same pattern as realmSet$userId.
     */
    @Override
    public void realmSet$narration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.narrationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.narrationColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.narrationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.narrationColKey, value);
        }
    }

    @Override
    public String realmGet$costCenterName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.costCenterNameColKey);
    }

    /**
     * Nullable string setter for costCenterName, same pattern.
     */
    @Override
    public void realmSet$costCenterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.costCenterNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.costCenterNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.costCenterNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.costCenterNameColKey, value);
        }
    }

    @Override
    public String realmGet$accountLedgerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountLedgerNameColKey);
    }

    /**
     * Nullable string setter for accountLedgerName, same pattern.
     */
    @Override
    public void realmSet$accountLedgerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountLedgerNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.accountLedgerNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountLedgerNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.accountLedgerNameColKey, value);
        }
    }

    /**
     * Same link read as realmGet$entryLocation, returning null or the EwayBillDetail row the
     * column points at.
     */
    @Override
    public EwayBillDetail realmGet$ewayBillDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ewayBillDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EwayBillDetail.class, proxyState.getRow$realm().getLink(columnInfo.ewayBillDetailColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link write as realmSet$entryLocation for ewayBillDetail. Unmanaged values are copied
     * with copyToRealm during construction, and null clears the link in either phase.
     */
    @Override
    public void realmSet$ewayBillDetail(EwayBillDetail value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ewayBillDetail")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ewayBillDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.ewayBillDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ewayBillDetailColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.ewayBillDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Link read for dispatchDetail, following realmGet$entryLocation.
     */
    @Override
    public DispatchDetail realmGet$dispatchDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dispatchDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DispatchDetail.class, proxyState.getRow$realm().getLink(columnInfo.dispatchDetailColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link write for dispatchDetail, following realmSet$entryLocation, including the
     * excluded-field check by the name dispatchDetail.
     */
    @Override
    public void realmSet$dispatchDetail(DispatchDetail value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dispatchDetail")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dispatchDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.dispatchDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dispatchDetailColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.dispatchDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Link read for orderDetail, following realmGet$entryLocation.
     */
    @Override
    public OrderDetail realmGet$orderDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.orderDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OrderDetail.class, proxyState.getRow$realm().getLink(columnInfo.orderDetailColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link write for orderDetail, following realmSet$entryLocation.
     */
    @Override
    public void realmSet$orderDetail(OrderDetail value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("orderDetail")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.orderDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.orderDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.orderDetailColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.orderDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads buyerDetail from its own column. The result is a BuyerConsigneeDetail, the same type
     * as consigneeDetail but a separate link.
     */
    @Override
    public BuyerConsigneeDetail realmGet$buyerDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.buyerDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BuyerConsigneeDetail.class, proxyState.getRow$realm().getLink(columnInfo.buyerDetailColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link write for buyerDetail. It changes only the buyerDetail column, even when
     * consigneeDetail points at the same row.
     */
    @Override
    public void realmSet$buyerDetail(BuyerConsigneeDetail value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("buyerDetail")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.buyerDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.buyerDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.buyerDetailColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.buyerDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads consigneeDetail from its own column, independent of buyerDetail.
     */
    @Override
    public BuyerConsigneeDetail realmGet$consigneeDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.consigneeDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BuyerConsigneeDetail.class, proxyState.getRow$realm().getLink(columnInfo.consigneeDetailColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link write for consigneeDetail, following realmSet$entryLocation.
     */
    @Override
    public void realmSet$consigneeDetail(BuyerConsigneeDetail value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("consigneeDetail")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.consigneeDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.consigneeDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.consigneeDetailColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.consigneeDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$referenceNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referenceNumberColKey);
    }

    /**
     * Nullable string setter for referenceNumber, same pattern as realmSet$userId.
     */
    @Override
    public void realmSet$referenceNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.referenceNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenceNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referenceNumberColKey, value);
        }
    }

    /**
     * Describes the table this class expects: one persisted property per column in the same order
     * as the column info. Each property carries its stored type and flags, and link properties
     * name the target class.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: an empty first name, the class name InventoryVoucherEntry, false for not
        // embedded, 35 persisted properties and 0 computed ones. The 35 must match the properties
        // added below and the super(35) in the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InventoryVoucherEntry", false, 35, 0);
        // The three flags after the type are primary key, indexed and required. _id is the primary
        // key but not required, so a null key is allowed, which is why the key lookups elsewhere
        // branch to a null search.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "companyId", RealmFieldType.STRING, false, false, false);
        // Primitive fields are declared required, so their columns never store null.
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "serverUpdatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tallyUpdatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tallyErrorMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tallyMasterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, false, true);
        // partyId is the only property with the indexed flag set.
        builder.addPersistedProperty("", "partyId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "partyMasterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "partyAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "partyGstNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "customId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "customType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "total", RealmFieldType.DOUBLE, false, false, true);
        // Link properties name their target by schema class name. items and charges are lists, and
        // the remaining links are single objects.
        builder.addPersistedLinkProperty("", "items", RealmFieldType.LIST, "ItemEntry");
        builder.addPersistedLinkProperty("", "charges", RealmFieldType.LIST, "ChargeEntry");
        builder.addPersistedLinkProperty("", "entryLocation", RealmFieldType.OBJECT, "EntryLocation");
        builder.addPersistedProperty("", "isOptional", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "narration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "costCenterName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "accountLedgerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "ewayBillDetail", RealmFieldType.OBJECT, "EwayBillDetail");
        builder.addPersistedLinkProperty("", "dispatchDetail", RealmFieldType.OBJECT, "DispatchDetail");
        builder.addPersistedLinkProperty("", "orderDetail", RealmFieldType.OBJECT, "OrderDetail");
        builder.addPersistedLinkProperty("", "buyerDetail", RealmFieldType.OBJECT, "BuyerConsigneeDetail");
        builder.addPersistedLinkProperty("", "consigneeDetail", RealmFieldType.OBJECT, "BuyerConsigneeDetail");
        builder.addPersistedProperty("", "referenceNumber", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a new set of column keys against the given schema on each call. Nothing is cached
     * here.
     */
    public static InventoryVoucherEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InventoryVoucherEntryColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy: it sets the thread's context, constructs the proxy so
     * it binds to that context, then clears the context.
     */
    public static in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context holds this row, the column info the Realm's schema has for
        // InventoryVoucherEntry, default values refused, and no excluded fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InventoryVoucherEntry.class), false, Collections.<String>emptyList());
        in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy obj = new in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy();
        // Clearing right after construction keeps a later proxy built on this thread from binding
        // to this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Brings object into realm and returns the managed result. It short-circuits for objects
     * already managed here and reuses results cached in this run. With update set, it looks for a
     * row with the same _id and overwrites it through update, or else inserts a new row through
     * copy.
     */
    public static InventoryVoucherEntry copyOrUpdate(Realm realm, InventoryVoucherEntryColumnInfo columnInfo, InventoryVoucherEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live managed object qualifies for the shortcut below. Unmanaged and frozen
        // objects fall through to the copy logic.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread check: a managed object belonging to another thread's Realm is rejected with
            // IllegalArgumentException before anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The object already lives in the Realm at this path, so it is returned unchanged and
            // no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in the same run returns its earlier result. This keeps
        // shared and cyclic references pointing at a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InventoryVoucherEntry) cachedRealmObject;
        }

        in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Example: update is true and the source _id is A. If no row has key A, canUpdate turns
        // false and copy inserts a new row. If one does, a proxy is bound to that row and update
        // overwrites its fields.
        if (canUpdate) {
            Table table = realm.getTable(InventoryVoucherEntry.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$_id();
            // A null key is matched against the row whose key cell is null, which the nullable
            // primary key allows.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the new proxy to the found row with defaults refused. The finally
                    // block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy();
                    // Cached before update runs, so nested objects that refer back to this entry
                    // link to the same proxy instead of triggering another lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag, not canUpdate, so linked children are still
        // upserted even when this entry itself is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row. Scalar fields go through one OsObjectBuilder, the row is
     * created and cached, and only then are lists and links filled by recursing into the child
     * proxies' copyOrUpdate. This order lets a child that refers back to newObject find the copy
     * in the cache.
     */
    public static InventoryVoucherEntry copy(Realm realm, InventoryVoucherEntryColumnInfo columnInfo, InventoryVoucherEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A repeat visit within one run returns the copy made earlier.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InventoryVoucherEntry) cachedRealmObject;
        }

        InventoryVoucherEntry realmObjectSource = newObject;

        Table table = realm.getTable(InventoryVoucherEntry.class);
        // The import flags are passed to the builder unchanged and govern how the scalar values
        // are written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userNameColKey, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.userEmailColKey, realmObjectSource.realmGet$userEmail());
        builder.addString(columnInfo.companyIdColKey, realmObjectSource.realmGet$companyId());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.serverUpdatedAtColKey, realmObjectSource.realmGet$serverUpdatedAt());
        builder.addInteger(columnInfo.tallyUpdatedAtColKey, realmObjectSource.realmGet$tallyUpdatedAt());
        builder.addString(columnInfo.tallyErrorMessageColKey, realmObjectSource.realmGet$tallyErrorMessage());
        builder.addString(columnInfo.tallyMasterIdColKey, realmObjectSource.realmGet$tallyMasterId());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.partyIdColKey, realmObjectSource.realmGet$partyId());
        builder.addString(columnInfo.partyMasterIdColKey, realmObjectSource.realmGet$partyMasterId());
        builder.addString(columnInfo.partyAddressColKey, realmObjectSource.realmGet$partyAddress());
        builder.addString(columnInfo.partyGstNoColKey, realmObjectSource.realmGet$partyGstNo());
        builder.addString(columnInfo.customIdColKey, realmObjectSource.realmGet$customId());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.customTypeColKey, realmObjectSource.realmGet$customType());
        builder.addDouble(columnInfo.totalColKey, realmObjectSource.realmGet$total());
        builder.addBoolean(columnInfo.isOptionalColKey, realmObjectSource.realmGet$isOptional());
        builder.addString(columnInfo.narrationColKey, realmObjectSource.realmGet$narration());
        builder.addString(columnInfo.costCenterNameColKey, realmObjectSource.realmGet$costCenterName());
        builder.addString(columnInfo.accountLedgerNameColKey, realmObjectSource.realmGet$accountLedgerName());
        builder.addString(columnInfo.referenceNumberColKey, realmObjectSource.realmGet$referenceNumber());

        // Create the underlying object and cache it before setting any object/objectlist references
        in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The key is the source object, so any later reference to newObject anywhere in the graph
        // resolves to realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and refilled in source order with managed elements.
        RealmList<ItemEntry> itemsList = realmObjectSource.realmGet$items();
        if (itemsList != null) {
            RealmList<ItemEntry> itemsRealmList = realmObjectCopy.realmGet$items();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                ItemEntry itemsItem = itemsList.get(i);
                // A hit means this element was already copied in this run. A miss hands it to the
                // child's copyOrUpdate with the same update flag, cache and flags.
                ItemEntry cacheitems = (ItemEntry) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    itemsRealmList.add(in_elveza_pojo_data_entry_ItemEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_ItemEntryRealmProxy.ItemEntryColumnInfo) realm.getSchema().getColumnInfo(ItemEntry.class), itemsItem, update, cache, flags));
                }
            }
        }

        RealmList<ChargeEntry> chargesList = realmObjectSource.realmGet$charges();
        if (chargesList != null) {
            RealmList<ChargeEntry> chargesRealmList = realmObjectCopy.realmGet$charges();
            chargesRealmList.clear();
            for (int i = 0; i < chargesList.size(); i++) {
                ChargeEntry chargesItem = chargesList.get(i);
                ChargeEntry cachecharges = (ChargeEntry) cache.get(chargesItem);
                if (cachecharges != null) {
                    chargesRealmList.add(cachecharges);
                } else {
                    chargesRealmList.add(in_elveza_pojo_realm_ChargeEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeEntryRealmProxy.ChargeEntryColumnInfo) realm.getSchema().getColumnInfo(ChargeEntry.class), chargesItem, update, cache, flags));
                }
            }
        }

        // Links are set through the copy's own setters. Its construction has finished, so these
        // calls write through the row after checkValidObject.
        EntryLocation entryLocationObj = realmObjectSource.realmGet$entryLocation();
        if (entryLocationObj == null) {
            // A null source link is written as an explicit null, which clears the column.
            realmObjectCopy.realmSet$entryLocation(null);
        } else {
            EntryLocation cacheentryLocation = (EntryLocation) cache.get(entryLocationObj);
            if (cacheentryLocation != null) {
                realmObjectCopy.realmSet$entryLocation(cacheentryLocation);
            } else {
                realmObjectCopy.realmSet$entryLocation(in_elveza_pojo_data_entry_EntryLocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EntryLocationRealmProxy.EntryLocationColumnInfo) realm.getSchema().getColumnInfo(EntryLocation.class), entryLocationObj, update, cache, flags));
            }
        }

        EwayBillDetail ewayBillDetailObj = realmObjectSource.realmGet$ewayBillDetail();
        if (ewayBillDetailObj == null) {
            realmObjectCopy.realmSet$ewayBillDetail(null);
        } else {
            EwayBillDetail cacheewayBillDetail = (EwayBillDetail) cache.get(ewayBillDetailObj);
            if (cacheewayBillDetail != null) {
                realmObjectCopy.realmSet$ewayBillDetail(cacheewayBillDetail);
            } else {
                realmObjectCopy.realmSet$ewayBillDetail(in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.EwayBillDetailColumnInfo) realm.getSchema().getColumnInfo(EwayBillDetail.class), ewayBillDetailObj, update, cache, flags));
            }
        }

        DispatchDetail dispatchDetailObj = realmObjectSource.realmGet$dispatchDetail();
        if (dispatchDetailObj == null) {
            realmObjectCopy.realmSet$dispatchDetail(null);
        } else {
            DispatchDetail cachedispatchDetail = (DispatchDetail) cache.get(dispatchDetailObj);
            if (cachedispatchDetail != null) {
                realmObjectCopy.realmSet$dispatchDetail(cachedispatchDetail);
            } else {
                realmObjectCopy.realmSet$dispatchDetail(in_elveza_pojo_data_entry_DispatchDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_DispatchDetailRealmProxy.DispatchDetailColumnInfo) realm.getSchema().getColumnInfo(DispatchDetail.class), dispatchDetailObj, update, cache, flags));
            }
        }

        OrderDetail orderDetailObj = realmObjectSource.realmGet$orderDetail();
        if (orderDetailObj == null) {
            realmObjectCopy.realmSet$orderDetail(null);
        } else {
            OrderDetail cacheorderDetail = (OrderDetail) cache.get(orderDetailObj);
            if (cacheorderDetail != null) {
                realmObjectCopy.realmSet$orderDetail(cacheorderDetail);
            } else {
                realmObjectCopy.realmSet$orderDetail(in_elveza_pojo_data_entry_OrderDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_OrderDetailRealmProxy.OrderDetailColumnInfo) realm.getSchema().getColumnInfo(OrderDetail.class), orderDetailObj, update, cache, flags));
            }
        }

        BuyerConsigneeDetail buyerDetailObj = realmObjectSource.realmGet$buyerDetail();
        if (buyerDetailObj == null) {
            realmObjectCopy.realmSet$buyerDetail(null);
        } else {
            // buyerDetail and consigneeDetail are looked up in the cache separately. If one source
            // object fills both and the child copy records itself in the cache, as this class's
            // copy does, both links end up on a single managed row.
            BuyerConsigneeDetail cachebuyerDetail = (BuyerConsigneeDetail) cache.get(buyerDetailObj);
            if (cachebuyerDetail != null) {
                realmObjectCopy.realmSet$buyerDetail(cachebuyerDetail);
            } else {
                realmObjectCopy.realmSet$buyerDetail(in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.BuyerConsigneeDetailColumnInfo) realm.getSchema().getColumnInfo(BuyerConsigneeDetail.class), buyerDetailObj, update, cache, flags));
            }
        }

        BuyerConsigneeDetail consigneeDetailObj = realmObjectSource.realmGet$consigneeDetail();
        if (consigneeDetailObj == null) {
            realmObjectCopy.realmSet$consigneeDetail(null);
        } else {
            BuyerConsigneeDetail cacheconsigneeDetail = (BuyerConsigneeDetail) cache.get(consigneeDetailObj);
            if (cacheconsigneeDetail != null) {
                realmObjectCopy.realmSet$consigneeDetail(cacheconsigneeDetail);
            } else {
                realmObjectCopy.realmSet$consigneeDetail(in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.BuyerConsigneeDetailColumnInfo) realm.getSchema().getColumnInfo(BuyerConsigneeDetail.class), consigneeDetailObj, update, cache, flags));
            }
        }

        // The returned proxy is the same instance stored in the cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object into the table without building proxies. It finds or creates the row by _id,
     * writes every column through native table calls, and returns the row's object key. Children
     * are written by their own insertOrUpdate and linked by key, with cache mapping each source
     * object to its key for this run.
     */
    public static long insertOrUpdate(Realm realm, InventoryVoucherEntry object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm is not rewritten; its existing key is returned
        // as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(InventoryVoucherEntry.class);
        long tableNativePtr = table.getNativePtr();
        InventoryVoucherEntryColumnInfo columnInfo = (InventoryVoucherEntryColumnInfo) realm.getSchema().getColumnInfo(InventoryVoucherEntry.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue == null) {
            // Looks the row up by primary key, matching a null key with the null search.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this key, so a new one is created that already holds the key. That is why
            // _id is never written separately below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is recorded before any children are written, so a child that refers back to this
        // object gets this key instead of recursing.
        cache.put(object, rowIndex);
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            // The final false marks each of these writes as a real value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
        }
        String realmGet$userEmail = object.realmGet$userEmail();
        if (realmGet$userEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, rowIndex, realmGet$userEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userEmailColKey, rowIndex, false);
        }
        String realmGet$companyId = object.realmGet$companyId();
        if (realmGet$companyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIdColKey, rowIndex, realmGet$companyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIdColKey, rowIndex, false);
        }
        // Primitive columns are written directly, with no null branch, since the schema declares
        // them required.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, object.realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, object.realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverUpdatedAtColKey, rowIndex, object.realmGet$serverUpdatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tallyUpdatedAtColKey, rowIndex, object.realmGet$tallyUpdatedAt(), false);
        String realmGet$tallyErrorMessage = object.realmGet$tallyErrorMessage();
        if (realmGet$tallyErrorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tallyErrorMessageColKey, rowIndex, realmGet$tallyErrorMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tallyErrorMessageColKey, rowIndex, false);
        }
        String realmGet$tallyMasterId = object.realmGet$tallyMasterId();
        if (realmGet$tallyMasterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tallyMasterIdColKey, rowIndex, realmGet$tallyMasterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tallyMasterIdColKey, rowIndex, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, object.realmGet$date(), false);
        String realmGet$partyId = object.realmGet$partyId();
        if (realmGet$partyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyIdColKey, rowIndex, realmGet$partyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyIdColKey, rowIndex, false);
        }
        String realmGet$partyMasterId = object.realmGet$partyMasterId();
        if (realmGet$partyMasterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyMasterIdColKey, rowIndex, realmGet$partyMasterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyMasterIdColKey, rowIndex, false);
        }
        String realmGet$partyAddress = object.realmGet$partyAddress();
        if (realmGet$partyAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyAddressColKey, rowIndex, realmGet$partyAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyAddressColKey, rowIndex, false);
        }
        String realmGet$partyGstNo = object.realmGet$partyGstNo();
        if (realmGet$partyGstNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyGstNoColKey, rowIndex, realmGet$partyGstNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyGstNoColKey, rowIndex, false);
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

        // OsList over the row's items column, built from an unchecked row for the found or created
        // key.
        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
        RealmList<ItemEntry> itemsList = object.realmGet$items();
        // Same in-place rule as realmSet$items: equal sizes overwrite each slot, and otherwise the
        // list is emptied and refilled. A null source list leaves the stored list empty.
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            int objectCount = itemsList.size();
            for (int i = 0; i < objectCount; i++) {
                ItemEntry itemsItem = itemsList.get(i);
                Long cacheItemIndex = cache.get(itemsItem);
                if (cacheItemIndex == null) {
                    // A child not yet written in this run is written now, and its key is taken
                    // from the call's return value.
                    cacheItemIndex = in_elveza_pojo_data_entry_ItemEntryRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (ItemEntry itemsItem : itemsList) {
                    Long cacheItemIndex = cache.get(itemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_data_entry_ItemEntryRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItemIndex);
                }
            }
        }

        // charges are rewritten with the same size rule, using ChargeEntry's insertOrUpdate for
        // elements not yet in cache.
        OsList chargesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chargesColKey);
        RealmList<ChargeEntry> chargesList = object.realmGet$charges();
        if (chargesList != null && chargesList.size() == chargesOsList.size()) {
            int objectCount = chargesList.size();
            for (int i = 0; i < objectCount; i++) {
                ChargeEntry chargesItem = chargesList.get(i);
                Long cacheItemIndex = cache.get(chargesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_realm_ChargeEntryRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                }
                chargesOsList.setRow(i, cacheItemIndex);
            }
        } else {
            chargesOsList.removeAll();
            if (chargesList != null) {
                for (ChargeEntry chargesItem : chargesList) {
                    Long cacheItemIndex = cache.get(chargesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_ChargeEntryRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                    }
                    chargesOsList.addRow(cacheItemIndex);
                }
            }
        }

        // Single links take the child's key from cache or from its own insertOrUpdate. A null link
        // clears the column, so links on an existing row are always replaced.
        EntryLocation entryLocationObj = object.realmGet$entryLocation();
        if (entryLocationObj != null) {
            Long cacheentryLocation = cache.get(entryLocationObj);
            if (cacheentryLocation == null) {
                cacheentryLocation = in_elveza_pojo_data_entry_EntryLocationRealmProxy.insertOrUpdate(realm, entryLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.entryLocationColKey, rowIndex, cacheentryLocation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.entryLocationColKey, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOptionalColKey, rowIndex, object.realmGet$isOptional(), false);
        String realmGet$narration = object.realmGet$narration();
        if (realmGet$narration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.narrationColKey, rowIndex, realmGet$narration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.narrationColKey, rowIndex, false);
        }
        String realmGet$costCenterName = object.realmGet$costCenterName();
        if (realmGet$costCenterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.costCenterNameColKey, rowIndex, realmGet$costCenterName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.costCenterNameColKey, rowIndex, false);
        }
        String realmGet$accountLedgerName = object.realmGet$accountLedgerName();
        if (realmGet$accountLedgerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountLedgerNameColKey, rowIndex, realmGet$accountLedgerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountLedgerNameColKey, rowIndex, false);
        }

        EwayBillDetail ewayBillDetailObj = object.realmGet$ewayBillDetail();
        if (ewayBillDetailObj != null) {
            Long cacheewayBillDetail = cache.get(ewayBillDetailObj);
            if (cacheewayBillDetail == null) {
                cacheewayBillDetail = in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.insertOrUpdate(realm, ewayBillDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ewayBillDetailColKey, rowIndex, cacheewayBillDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ewayBillDetailColKey, rowIndex);
        }

        DispatchDetail dispatchDetailObj = object.realmGet$dispatchDetail();
        if (dispatchDetailObj != null) {
            Long cachedispatchDetail = cache.get(dispatchDetailObj);
            if (cachedispatchDetail == null) {
                cachedispatchDetail = in_elveza_pojo_data_entry_DispatchDetailRealmProxy.insertOrUpdate(realm, dispatchDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dispatchDetailColKey, rowIndex, cachedispatchDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dispatchDetailColKey, rowIndex);
        }

        OrderDetail orderDetailObj = object.realmGet$orderDetail();
        if (orderDetailObj != null) {
            Long cacheorderDetail = cache.get(orderDetailObj);
            if (cacheorderDetail == null) {
                cacheorderDetail = in_elveza_pojo_data_entry_OrderDetailRealmProxy.insertOrUpdate(realm, orderDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.orderDetailColKey, rowIndex, cacheorderDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.orderDetailColKey, rowIndex);
        }

        BuyerConsigneeDetail buyerDetailObj = object.realmGet$buyerDetail();
        if (buyerDetailObj != null) {
            Long cachebuyerDetail = cache.get(buyerDetailObj);
            if (cachebuyerDetail == null) {
                cachebuyerDetail = in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.insertOrUpdate(realm, buyerDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.buyerDetailColKey, rowIndex, cachebuyerDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.buyerDetailColKey, rowIndex);
        }

        BuyerConsigneeDetail consigneeDetailObj = object.realmGet$consigneeDetail();
        if (consigneeDetailObj != null) {
            Long cacheconsigneeDetail = cache.get(consigneeDetailObj);
            if (cacheconsigneeDetail == null) {
                cacheconsigneeDetail = in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.insertOrUpdate(realm, consigneeDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.consigneeDetailColKey, rowIndex, cacheconsigneeDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.consigneeDetailColKey, rowIndex);
        }

        String realmGet$referenceNumber = object.realmGet$referenceNumber();
        if (realmGet$referenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberColKey, rowIndex, realmGet$referenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberColKey, rowIndex, false);
        }
        // Object key of the written row. It is named rowIndex, but the value comes from the
        // primary-key lookup or from createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Performs the same per-object writes as the single-object insertOrUpdate over an iterator,
     * resolving the table, column info and key column once before the loop. Nothing is returned;
     * each written object's key ends up in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InventoryVoucherEntry.class);
        long tableNativePtr = table.getNativePtr();
        InventoryVoucherEntryColumnInfo columnInfo = (InventoryVoucherEntryColumnInfo) realm.getSchema().getColumnInfo(InventoryVoucherEntry.class);
        long pkColumnKey = columnInfo._idColKey;
        InventoryVoucherEntry object = null;
        while (objects.hasNext()) {
            // Each element must be an InventoryVoucherEntry or the cast throws ClassCastException.
            object = (InventoryVoucherEntry) objects.next();
            // An object already in cache, whether written earlier or reached as a child of
            // another, is skipped. Duplicates in the iterator are therefore written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this Realm are only recorded with their existing key, and
                // none of their columns are rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // Missing key: the row is created with the key already set, so the remaining
                // writes apply to a fresh row.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // The key is recorded before lists and links are handled, so cyclic references resolve
            // to it.
            cache.put(object, rowIndex);
            String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
            }
            String realmGet$userEmail = object.realmGet$userEmail();
            if (realmGet$userEmail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, rowIndex, realmGet$userEmail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userEmailColKey, rowIndex, false);
            }
            String realmGet$companyId = object.realmGet$companyId();
            if (realmGet$companyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyIdColKey, rowIndex, realmGet$companyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyIdColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, object.realmGet$isDeleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, object.realmGet$updatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.serverUpdatedAtColKey, rowIndex, object.realmGet$serverUpdatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.tallyUpdatedAtColKey, rowIndex, object.realmGet$tallyUpdatedAt(), false);
            String realmGet$tallyErrorMessage = object.realmGet$tallyErrorMessage();
            if (realmGet$tallyErrorMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tallyErrorMessageColKey, rowIndex, realmGet$tallyErrorMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tallyErrorMessageColKey, rowIndex, false);
            }
            String realmGet$tallyMasterId = object.realmGet$tallyMasterId();
            if (realmGet$tallyMasterId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tallyMasterIdColKey, rowIndex, realmGet$tallyMasterId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tallyMasterIdColKey, rowIndex, false);
            }
            String realmGet$status = object.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, object.realmGet$date(), false);
            String realmGet$partyId = object.realmGet$partyId();
            if (realmGet$partyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyIdColKey, rowIndex, realmGet$partyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyIdColKey, rowIndex, false);
            }
            String realmGet$partyMasterId = object.realmGet$partyMasterId();
            if (realmGet$partyMasterId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyMasterIdColKey, rowIndex, realmGet$partyMasterId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyMasterIdColKey, rowIndex, false);
            }
            String realmGet$partyAddress = object.realmGet$partyAddress();
            if (realmGet$partyAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyAddressColKey, rowIndex, realmGet$partyAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyAddressColKey, rowIndex, false);
            }
            String realmGet$partyGstNo = object.realmGet$partyGstNo();
            if (realmGet$partyGstNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyGstNoColKey, rowIndex, realmGet$partyGstNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyGstNoColKey, rowIndex, false);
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

            // The list rewrite follows the single-object method: slots are overwritten in place
            // when sizes match, and otherwise the list is cleared and children appended.
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
            RealmList<ItemEntry> itemsList = object.realmGet$items();
            if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                int objectCount = itemsList.size();
                for (int i = 0; i < objectCount; i++) {
                    ItemEntry itemsItem = itemsList.get(i);
                    Long cacheItemIndex = cache.get(itemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_data_entry_ItemEntryRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.setRow(i, cacheItemIndex);
                }
            } else {
                itemsOsList.removeAll();
                if (itemsList != null) {
                    for (ItemEntry itemsItem : itemsList) {
                        Long cacheItemIndex = cache.get(itemsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_data_entry_ItemEntryRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.addRow(cacheItemIndex);
                    }
                }
            }

            OsList chargesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chargesColKey);
            RealmList<ChargeEntry> chargesList = object.realmGet$charges();
            if (chargesList != null && chargesList.size() == chargesOsList.size()) {
                int objectCount = chargesList.size();
                for (int i = 0; i < objectCount; i++) {
                    ChargeEntry chargesItem = chargesList.get(i);
                    Long cacheItemIndex = cache.get(chargesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_realm_ChargeEntryRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                    }
                    chargesOsList.setRow(i, cacheItemIndex);
                }
            } else {
                chargesOsList.removeAll();
                if (chargesList != null) {
                    for (ChargeEntry chargesItem : chargesList) {
                        Long cacheItemIndex = cache.get(chargesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_realm_ChargeEntryRealmProxy.insertOrUpdate(realm, chargesItem, cache);
                        }
                        chargesOsList.addRow(cacheItemIndex);
                    }
                }
            }

            // A null entryLocation clears the link on the found row instead of keeping its old
            // target.
            EntryLocation entryLocationObj = object.realmGet$entryLocation();
            if (entryLocationObj != null) {
                Long cacheentryLocation = cache.get(entryLocationObj);
                if (cacheentryLocation == null) {
                    cacheentryLocation = in_elveza_pojo_data_entry_EntryLocationRealmProxy.insertOrUpdate(realm, entryLocationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.entryLocationColKey, rowIndex, cacheentryLocation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.entryLocationColKey, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOptionalColKey, rowIndex, object.realmGet$isOptional(), false);
            String realmGet$narration = object.realmGet$narration();
            if (realmGet$narration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.narrationColKey, rowIndex, realmGet$narration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.narrationColKey, rowIndex, false);
            }
            String realmGet$costCenterName = object.realmGet$costCenterName();
            if (realmGet$costCenterName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.costCenterNameColKey, rowIndex, realmGet$costCenterName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.costCenterNameColKey, rowIndex, false);
            }
            String realmGet$accountLedgerName = object.realmGet$accountLedgerName();
            if (realmGet$accountLedgerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accountLedgerNameColKey, rowIndex, realmGet$accountLedgerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accountLedgerNameColKey, rowIndex, false);
            }

            EwayBillDetail ewayBillDetailObj = object.realmGet$ewayBillDetail();
            if (ewayBillDetailObj != null) {
                Long cacheewayBillDetail = cache.get(ewayBillDetailObj);
                if (cacheewayBillDetail == null) {
                    cacheewayBillDetail = in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.insertOrUpdate(realm, ewayBillDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ewayBillDetailColKey, rowIndex, cacheewayBillDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ewayBillDetailColKey, rowIndex);
            }

            DispatchDetail dispatchDetailObj = object.realmGet$dispatchDetail();
            if (dispatchDetailObj != null) {
                Long cachedispatchDetail = cache.get(dispatchDetailObj);
                if (cachedispatchDetail == null) {
                    cachedispatchDetail = in_elveza_pojo_data_entry_DispatchDetailRealmProxy.insertOrUpdate(realm, dispatchDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.dispatchDetailColKey, rowIndex, cachedispatchDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.dispatchDetailColKey, rowIndex);
            }

            OrderDetail orderDetailObj = object.realmGet$orderDetail();
            if (orderDetailObj != null) {
                Long cacheorderDetail = cache.get(orderDetailObj);
                if (cacheorderDetail == null) {
                    cacheorderDetail = in_elveza_pojo_data_entry_OrderDetailRealmProxy.insertOrUpdate(realm, orderDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.orderDetailColKey, rowIndex, cacheorderDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.orderDetailColKey, rowIndex);
            }

            BuyerConsigneeDetail buyerDetailObj = object.realmGet$buyerDetail();
            if (buyerDetailObj != null) {
                Long cachebuyerDetail = cache.get(buyerDetailObj);
                if (cachebuyerDetail == null) {
                    cachebuyerDetail = in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.insertOrUpdate(realm, buyerDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.buyerDetailColKey, rowIndex, cachebuyerDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.buyerDetailColKey, rowIndex);
            }

            BuyerConsigneeDetail consigneeDetailObj = object.realmGet$consigneeDetail();
            if (consigneeDetailObj != null) {
                Long cacheconsigneeDetail = cache.get(consigneeDetailObj);
                if (cacheconsigneeDetail == null) {
                    cacheconsigneeDetail = in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.insertOrUpdate(realm, consigneeDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.consigneeDetailColKey, rowIndex, cacheconsigneeDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.consigneeDetailColKey, rowIndex);
            }

            String realmGet$referenceNumber = object.realmGet$referenceNumber();
            if (realmGet$referenceNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberColKey, rowIndex, realmGet$referenceNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged InventoryVoucherEntry from a managed one, following lists and links
     * until maxDepth. The cache maps each managed source to its unmanaged copy and the shallowest
     * depth at which it was filled, so objects reached more than once are shared.
     */
    public static InventoryVoucherEntry createDetachedCopy(InventoryVoucherEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null. The link calls below pass
        // currentDepth + 1, so with maxDepth 0 every link comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        InventoryVoucherEntry unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // First visit: a new unmanaged object is created and recorded with the current depth as
        // its minimum.
        if (cachedObject == null) {
            unmanagedObject = new InventoryVoucherEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: the entry was first copied at depth 2, so minDepth is 2. Reached again at
            // depth 3, 3 >= 2 and the earlier copy is returned as it is. Reached at depth 1, the
            // same object is refilled and minDepth becomes 1, so its children are copied one level
            // deeper than before.
            if (currentDepth >= cachedObject.minDepth) {
                return (InventoryVoucherEntry) cachedObject.object;
            }
            unmanagedObject = (InventoryVoucherEntry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        InventoryVoucherEntry unmanagedCopy = unmanagedObject;
        InventoryVoucherEntry realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Scalar fields are copied one by one from the managed source into the unmanaged object.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$userEmail(realmSource.realmGet$userEmail());
        unmanagedCopy.realmSet$companyId(realmSource.realmGet$companyId());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$serverUpdatedAt(realmSource.realmGet$serverUpdatedAt());
        unmanagedCopy.realmSet$tallyUpdatedAt(realmSource.realmGet$tallyUpdatedAt());
        unmanagedCopy.realmSet$tallyErrorMessage(realmSource.realmGet$tallyErrorMessage());
        unmanagedCopy.realmSet$tallyMasterId(realmSource.realmGet$tallyMasterId());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$partyId(realmSource.realmGet$partyId());
        unmanagedCopy.realmSet$partyMasterId(realmSource.realmGet$partyMasterId());
        unmanagedCopy.realmSet$partyAddress(realmSource.realmGet$partyAddress());
        unmanagedCopy.realmSet$partyGstNo(realmSource.realmGet$partyGstNo());
        unmanagedCopy.realmSet$customId(realmSource.realmGet$customId());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$customType(realmSource.realmGet$customType());
        unmanagedCopy.realmSet$total(realmSource.realmGet$total());

        // Deep copy of items
        if (currentDepth == maxDepth) {
            // At the depth limit the lists become null rather than empty.
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<ItemEntry> managedItemsList = realmSource.realmGet$items();
            // The new list is attached before it is filled. Each element is detached at nextDepth
            // with the shared cache.
            RealmList<ItemEntry> unmanagedItemsList = new RealmList<ItemEntry>();
            unmanagedCopy.realmSet$items(unmanagedItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedItemsList.size();
            for (int i = 0; i < size; i++) {
                ItemEntry item = in_elveza_pojo_data_entry_ItemEntryRealmProxy.createDetachedCopy(managedItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedItemsList.add(item);
            }
        }

        // Deep copy of charges
        if (currentDepth == maxDepth) {
            // Same depth rule for charges: null at maxDepth, otherwise a list of detached
            // ChargeEntry objects.
            unmanagedCopy.realmSet$charges(null);
        } else {
            RealmList<ChargeEntry> managedChargesList = realmSource.realmGet$charges();
            RealmList<ChargeEntry> unmanagedChargesList = new RealmList<ChargeEntry>();
            unmanagedCopy.realmSet$charges(unmanagedChargesList);
            int nextDepth = currentDepth + 1;
            int size = managedChargesList.size();
            for (int i = 0; i < size; i++) {
                ChargeEntry item = in_elveza_pojo_realm_ChargeEntryRealmProxy.createDetachedCopy(managedChargesList.get(i), nextDepth, maxDepth, cache);
                unmanagedChargesList.add(item);
            }
        }

        // Deep copy of entryLocation
        unmanagedCopy.realmSet$entryLocation(in_elveza_pojo_data_entry_EntryLocationRealmProxy.createDetachedCopy(realmSource.realmGet$entryLocation(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$isOptional(realmSource.realmGet$isOptional());
        unmanagedCopy.realmSet$narration(realmSource.realmGet$narration());
        unmanagedCopy.realmSet$costCenterName(realmSource.realmGet$costCenterName());
        unmanagedCopy.realmSet$accountLedgerName(realmSource.realmGet$accountLedgerName());
        // Each link is detached at currentDepth + 1. At maxDepth that depth exceeds the limit, so
        // the child call returns null and the link is cleared on the copy.
        unmanagedCopy.realmSet$ewayBillDetail(in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.createDetachedCopy(realmSource.realmGet$ewayBillDetail(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$dispatchDetail(in_elveza_pojo_data_entry_DispatchDetailRealmProxy.createDetachedCopy(realmSource.realmGet$dispatchDetail(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$orderDetail(in_elveza_pojo_data_entry_OrderDetailRealmProxy.createDetachedCopy(realmSource.realmGet$orderDetail(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$buyerDetail(in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.createDetachedCopy(realmSource.realmGet$buyerDetail(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$consigneeDetail(in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.createDetachedCopy(realmSource.realmGet$consigneeDetail(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$referenceNumber(realmSource.realmGet$referenceNumber());

        // unmanagedObject and unmanagedCopy refer to the same instance, the one also held in the
        // cache.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row from newObject. It builds the full set of values,
     * including child lists and links upserted with update true, and applies them in one
     * updateExistingTopLevelObject call. Fields are replaced, not merged, so a null in newObject
     * clears the stored value.
     */
    public static InventoryVoucherEntry update(Realm realm, InventoryVoucherEntryColumnInfo columnInfo, InventoryVoucherEntry realmObject, InventoryVoucherEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        InventoryVoucherEntry realmObjectSource = newObject;
        Table table = realm.getTable(InventoryVoucherEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is written with the other fields, and updateExistingTopLevelObject applies the whole
        // set to the row holding that key.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userNameColKey, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.userEmailColKey, realmObjectSource.realmGet$userEmail());
        builder.addString(columnInfo.companyIdColKey, realmObjectSource.realmGet$companyId());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.serverUpdatedAtColKey, realmObjectSource.realmGet$serverUpdatedAt());
        builder.addInteger(columnInfo.tallyUpdatedAtColKey, realmObjectSource.realmGet$tallyUpdatedAt());
        builder.addString(columnInfo.tallyErrorMessageColKey, realmObjectSource.realmGet$tallyErrorMessage());
        builder.addString(columnInfo.tallyMasterIdColKey, realmObjectSource.realmGet$tallyMasterId());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.partyIdColKey, realmObjectSource.realmGet$partyId());
        builder.addString(columnInfo.partyMasterIdColKey, realmObjectSource.realmGet$partyMasterId());
        builder.addString(columnInfo.partyAddressColKey, realmObjectSource.realmGet$partyAddress());
        builder.addString(columnInfo.partyGstNoColKey, realmObjectSource.realmGet$partyGstNo());
        builder.addString(columnInfo.customIdColKey, realmObjectSource.realmGet$customId());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.customTypeColKey, realmObjectSource.realmGet$customType());
        builder.addDouble(columnInfo.totalColKey, realmObjectSource.realmGet$total());

        // List elements are upserted with update true, reusing results cached in this run. The new
        // managed list replaces the stored one as a whole.
        RealmList<ItemEntry> itemsRealmList = realmObjectSource.realmGet$items();
        if (itemsRealmList != null) {
            RealmList<ItemEntry> itemsManagedCopy = new RealmList<ItemEntry>();
            for (int i = 0; i < itemsRealmList.size(); i++) {
                ItemEntry itemsItem = itemsRealmList.get(i);
                ItemEntry cacheitems = (ItemEntry) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsManagedCopy.add(cacheitems);
                } else {
                    itemsManagedCopy.add(in_elveza_pojo_data_entry_ItemEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_ItemEntryRealmProxy.ItemEntryColumnInfo) realm.getSchema().getColumnInfo(ItemEntry.class), itemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.itemsColKey, itemsManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the stored items.
            builder.addObjectList(columnInfo.itemsColKey, new RealmList<ItemEntry>());
        }

        RealmList<ChargeEntry> chargesRealmList = realmObjectSource.realmGet$charges();
        if (chargesRealmList != null) {
            RealmList<ChargeEntry> chargesManagedCopy = new RealmList<ChargeEntry>();
            for (int i = 0; i < chargesRealmList.size(); i++) {
                ChargeEntry chargesItem = chargesRealmList.get(i);
                ChargeEntry cachecharges = (ChargeEntry) cache.get(chargesItem);
                if (cachecharges != null) {
                    chargesManagedCopy.add(cachecharges);
                } else {
                    chargesManagedCopy.add(in_elveza_pojo_realm_ChargeEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeEntryRealmProxy.ChargeEntryColumnInfo) realm.getSchema().getColumnInfo(ChargeEntry.class), chargesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.chargesColKey, chargesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.chargesColKey, new RealmList<ChargeEntry>());
        }

        EntryLocation entryLocationObj = realmObjectSource.realmGet$entryLocation();
        if (entryLocationObj == null) {
            // addNull clears the link when the source has none.
            builder.addNull(columnInfo.entryLocationColKey);
        } else {
            EntryLocation cacheentryLocation = (EntryLocation) cache.get(entryLocationObj);
            if (cacheentryLocation != null) {
                builder.addObject(columnInfo.entryLocationColKey, cacheentryLocation);
            } else {
                builder.addObject(columnInfo.entryLocationColKey, in_elveza_pojo_data_entry_EntryLocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EntryLocationRealmProxy.EntryLocationColumnInfo) realm.getSchema().getColumnInfo(EntryLocation.class), entryLocationObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.isOptionalColKey, realmObjectSource.realmGet$isOptional());
        builder.addString(columnInfo.narrationColKey, realmObjectSource.realmGet$narration());
        builder.addString(columnInfo.costCenterNameColKey, realmObjectSource.realmGet$costCenterName());
        builder.addString(columnInfo.accountLedgerNameColKey, realmObjectSource.realmGet$accountLedgerName());

        EwayBillDetail ewayBillDetailObj = realmObjectSource.realmGet$ewayBillDetail();
        if (ewayBillDetailObj == null) {
            builder.addNull(columnInfo.ewayBillDetailColKey);
        } else {
            EwayBillDetail cacheewayBillDetail = (EwayBillDetail) cache.get(ewayBillDetailObj);
            if (cacheewayBillDetail != null) {
                builder.addObject(columnInfo.ewayBillDetailColKey, cacheewayBillDetail);
            } else {
                builder.addObject(columnInfo.ewayBillDetailColKey, in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.EwayBillDetailColumnInfo) realm.getSchema().getColumnInfo(EwayBillDetail.class), ewayBillDetailObj, true, cache, flags));
            }
        }

        DispatchDetail dispatchDetailObj = realmObjectSource.realmGet$dispatchDetail();
        if (dispatchDetailObj == null) {
            builder.addNull(columnInfo.dispatchDetailColKey);
        } else {
            DispatchDetail cachedispatchDetail = (DispatchDetail) cache.get(dispatchDetailObj);
            if (cachedispatchDetail != null) {
                builder.addObject(columnInfo.dispatchDetailColKey, cachedispatchDetail);
            } else {
                builder.addObject(columnInfo.dispatchDetailColKey, in_elveza_pojo_data_entry_DispatchDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_DispatchDetailRealmProxy.DispatchDetailColumnInfo) realm.getSchema().getColumnInfo(DispatchDetail.class), dispatchDetailObj, true, cache, flags));
            }
        }

        OrderDetail orderDetailObj = realmObjectSource.realmGet$orderDetail();
        if (orderDetailObj == null) {
            builder.addNull(columnInfo.orderDetailColKey);
        } else {
            OrderDetail cacheorderDetail = (OrderDetail) cache.get(orderDetailObj);
            if (cacheorderDetail != null) {
                builder.addObject(columnInfo.orderDetailColKey, cacheorderDetail);
            } else {
                builder.addObject(columnInfo.orderDetailColKey, in_elveza_pojo_data_entry_OrderDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_OrderDetailRealmProxy.OrderDetailColumnInfo) realm.getSchema().getColumnInfo(OrderDetail.class), orderDetailObj, true, cache, flags));
            }
        }

        BuyerConsigneeDetail buyerDetailObj = realmObjectSource.realmGet$buyerDetail();
        if (buyerDetailObj == null) {
            builder.addNull(columnInfo.buyerDetailColKey);
        } else {
            BuyerConsigneeDetail cachebuyerDetail = (BuyerConsigneeDetail) cache.get(buyerDetailObj);
            if (cachebuyerDetail != null) {
                builder.addObject(columnInfo.buyerDetailColKey, cachebuyerDetail);
            } else {
                builder.addObject(columnInfo.buyerDetailColKey, in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.BuyerConsigneeDetailColumnInfo) realm.getSchema().getColumnInfo(BuyerConsigneeDetail.class), buyerDetailObj, true, cache, flags));
            }
        }

        BuyerConsigneeDetail consigneeDetailObj = realmObjectSource.realmGet$consigneeDetail();
        if (consigneeDetailObj == null) {
            builder.addNull(columnInfo.consigneeDetailColKey);
        } else {
            BuyerConsigneeDetail cacheconsigneeDetail = (BuyerConsigneeDetail) cache.get(consigneeDetailObj);
            if (cacheconsigneeDetail != null) {
                builder.addObject(columnInfo.consigneeDetailColKey, cacheconsigneeDetail);
            } else {
                builder.addObject(columnInfo.consigneeDetailColKey, in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.BuyerConsigneeDetailColumnInfo) realm.getSchema().getColumnInfo(BuyerConsigneeDetail.class), consigneeDetailObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.referenceNumberColKey, realmObjectSource.realmGet$referenceNumber());

        // Nothing reaches the table until this call. All values gathered above are written
        // together onto the existing row.
        builder.updateExistingTopLevelObject();
        // Returns the managed proxy bound in copyOrUpdate, not newObject.
        return realmObject;
    }

    /**
     * Builds a readable summary of the row. Strings print their value or null, lists print only
     * their size, and links print only their type name or null. For example, an entry with _id A
     * and two items starts InventoryVoucherEntry = proxy[{_id:A},...] and contains
     * {items:RealmList<ItemEntry>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects return a fixed text instead of reading columns, which would fail on an
        // invalid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InventoryVoucherEntry = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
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
        stringBuilder.append("{companyId:");
        stringBuilder.append(realmGet$companyId() != null ? realmGet$companyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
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
        stringBuilder.append("{tallyErrorMessage:");
        stringBuilder.append(realmGet$tallyErrorMessage() != null ? realmGet$tallyErrorMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tallyMasterId:");
        stringBuilder.append(realmGet$tallyMasterId() != null ? realmGet$tallyMasterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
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
        stringBuilder.append("{partyMasterId:");
        stringBuilder.append(realmGet$partyMasterId() != null ? realmGet$partyMasterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partyAddress:");
        stringBuilder.append(realmGet$partyAddress() != null ? realmGet$partyAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partyGstNo:");
        stringBuilder.append(realmGet$partyGstNo() != null ? realmGet$partyGstNo() : "null");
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
        // Only the size is printed, so the summary stays one level deep and does not read the
        // list's elements.
        stringBuilder.append("RealmList<ItemEntry>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charges:");
        stringBuilder.append("RealmList<ChargeEntry>[").append(realmGet$charges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entryLocation:");
        // A link is shown as its type name, not its contents, which keeps the output free of the
        // linked objects' fields.
        stringBuilder.append(realmGet$entryLocation() != null ? "EntryLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOptional:");
        stringBuilder.append(realmGet$isOptional());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{narration:");
        stringBuilder.append(realmGet$narration() != null ? realmGet$narration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{costCenterName:");
        stringBuilder.append(realmGet$costCenterName() != null ? realmGet$costCenterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountLedgerName:");
        stringBuilder.append(realmGet$accountLedgerName() != null ? realmGet$accountLedgerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ewayBillDetail:");
        stringBuilder.append(realmGet$ewayBillDetail() != null ? "EwayBillDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dispatchDetail:");
        stringBuilder.append(realmGet$dispatchDetail() != null ? "DispatchDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderDetail:");
        stringBuilder.append(realmGet$orderDetail() != null ? "OrderDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buyerDetail:");
        stringBuilder.append(realmGet$buyerDetail() != null ? "BuyerConsigneeDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{consigneeDetail:");
        stringBuilder.append(realmGet$consigneeDetail() != null ? "BuyerConsigneeDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceNumber:");
        stringBuilder.append(realmGet$referenceNumber() != null ? realmGet$referenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other helpers access to this proxy's ProxyState, through which they read its Realm and
     * row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row key with the usual 31-multiplier scheme.
     * Example: with null path and table name contributing 0 each, 17 becomes 527, then 16337, and
     * a row key of 5 gives 31 * 16337 + 5 = 506452. The hash leaves out the version that equals
     * compares, so equal objects still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR with its upper half. Example: key 4294967297
        // shifted right 32 bits is 1, the XOR gives 4294967296, and the cast to int yields 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the exact proxy class, Realm path, frozen state,
     * Realm version, table name and row key. The same row seen through a frozen copy and a live
     * one is therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison, so an unmanaged InventoryVoucherEntry never equals a proxy even if
        // the field values match.
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy aInventoryVoucherEntry = (in_elveza_pojo_data_entry_InventoryVoucherEntryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aInventoryVoucherEntry.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects from different versions of the same Realm compare unequal even when every other
        // part matches.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInventoryVoucherEntry.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row key is checked last, after path, state, version and table have ruled out the
        // cheaper mismatches.
        if (proxyState.getRow$realm().getObjectKey() != aInventoryVoucherEntry.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

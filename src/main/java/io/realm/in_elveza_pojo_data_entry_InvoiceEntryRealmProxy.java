/*
 * Maps the InvoiceEntry model onto one Realm table row. Each realmGet$/realmSet$ pair reads or
 * writes a column of the row held in proxyState, found through the keys in InvoiceEntryColumnInfo.
 * copyOrUpdate sends a graph to copy for a new row, or to update for a row already holding the
 * same _id. insertOrUpdate writes columns directly by object key, and createDetachedCopy builds
 * unmanaged copies down to a depth limit. All of these pass an identity cache into the linked
 * types' helpers, so shared or cyclic objects are handled once. Setters take a default-value path
 * until construction finishes, then a checked live write.
 */
package io.realm;

import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.InvoiceEntry;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.data_entry.PosDetail;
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
 * Subclasses the model so code holding an InvoiceEntry gets row-backed accessors. The overriding
 * realmGet$/realmSet$ methods read and write the bound row rather than the inherited fields.
 */
@SuppressWarnings("all")
public class in_elveza_pojo_data_entry_InvoiceEntryRealmProxy extends in.elveza.pojo.data_entry.InvoiceEntry
        implements RealmObjectProxy {

    /**
     * Binds this proxy to the realm, row, column keys and flags that newProxyInstance or
     * copyOrUpdate placed in the thread-local object context just before constructing it. The
     * early return makes the binding happen once: a later call finds proxyState set and leaves it
     * alone.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // objectContext is per thread, so this only sees values set by a caller on the same
        // thread. Both callers here clear it again right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InvoiceEntryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InvoiceEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // With acceptDefaultValue false, which both callers here pass, every setter ignores values
        // the model assigns while it is being built. The stored row is therefore not overwritten
        // by the model's field defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list lets the link and list setters skip named fields during construction;
        // both callers here pass an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Built once when the class loads and then shared; getExpectedObjectSchemaInfo hands out this
     * same instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Arguments of addPersistedProperty: primary key, indexed, required
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity arguments are 37 persisted properties, matching the 37 add calls below, and
        // no computed ones. The 37 passed to InvoiceEntryColumnInfo's base class matches the same
        // count.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InvoiceEntry", false, 37, 0);
        // _id is the primary key but is not required, so a null key is allowed. copyOrUpdate and
        // insertOrUpdate search for a null key with findFirstNull.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "companyId", RealmFieldType.STRING, false, false, false);
        // Every boolean, integer and double property is marked required, matching the primitive
        // Java types of their accessors, which have no null branch.
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "serverUpdatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tallyUpdatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tallyErrorMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tallyMasterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, false, true);
        // partyId is the only indexed property in this schema.
        builder.addPersistedProperty("", "partyId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "partyMasterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "partyAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "partyGstNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "customId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "customType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "total", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "isMailSent", RealmFieldType.BOOLEAN, false, false, true);
        // List links name their target class. items and charges hold ordered object keys of
        // ItemEntry and ChargeEntry rows rather than copies of their values.
        builder.addPersistedLinkProperty("", "items", RealmFieldType.LIST, "ItemEntry");
        builder.addPersistedLinkProperty("", "charges", RealmFieldType.LIST, "ChargeEntry");
        // Single object links like this one may be empty, and their getters return null for that
        // case.
        builder.addPersistedLinkProperty("", "entryLocation", RealmFieldType.OBJECT, "EntryLocation");
        builder.addPersistedProperty("", "isOptional", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "narration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "accountLedgerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "ewayBillDetail", RealmFieldType.OBJECT, "EwayBillDetail");
        builder.addPersistedLinkProperty("", "dispatchDetail", RealmFieldType.OBJECT, "DispatchDetail");
        builder.addPersistedLinkProperty("", "orderDetail", RealmFieldType.OBJECT, "OrderDetail");
        builder.addPersistedLinkProperty("", "buyerDetail", RealmFieldType.OBJECT, "BuyerConsigneeDetail");
        // buyerDetail and consigneeDetail both point into the BuyerConsigneeDetail table, so one
        // row there may be linked from both columns.
        builder.addPersistedLinkProperty("", "consigneeDetail", RealmFieldType.OBJECT, "BuyerConsigneeDetail");
        builder.addPersistedProperty("", "costCenterName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "referenceNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "posDetails", RealmFieldType.LIST, "PosDetail");
        return builder.build();
    }

    /**
     * Returns the instance built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys for this table, taken from the realm's schema when the proxy is bound; every
     * accessor reads its key from here.
     */
    public InvoiceEntryColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It is null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<InvoiceEntry> proxyState;
    /**
     * Lazily built wrappers returned by the list getters. Once set they are reused for the proxy's
     * lifetime, so repeated calls return the same RealmList instance.
     */
    public RealmList<ItemEntry> itemsRealmList;
    public RealmList<ChargeEntry> chargesRealmList;
    public RealmList<PosDetail> posDetailsRealmList;

    /**
     * proxyState has no initializer, so this body needs realm$injectObjectContext to have run
     * earlier in construction. Marking construction finished switches every setter from the
     * default-value path to the live-write path.
     */
    public in_elveza_pojo_data_entry_InvoiceEntryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public String realmGet$_id() {
        // Fails before reading if the realm is closed or used from another thread. A null cell
        // comes back as null because the column is not required.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // Construction-time writes are ignored, so a default the model assigns to _id cannot clash
        // with the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }

        // Validity is checked first, so on a closed realm the caller sees that failure instead of
        // the primary key error. Any live write then throws, even of the value already stored.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads from the row on each call; nothing is cached in the Java field.
        return proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(String value) {
        // While under construction, a write goes straight to the table with the default flag set,
        // and only if the context accepted defaults. Otherwise the realm is checked and the row is
        // updated.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate pass false here. Defaults assigned by the model
            // during construction are dropped, and the stored value survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from the object context. Writing through its table with the object key
            // and a trailing true marks the value as a default.
            Row row = proxyState.getRow$realm();
            // A null input stores null in the cell, which the column allows because userId is not
            // required.
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // On the live path the validity check comes before any write, so a closed realm or a wrong
        // thread fails without touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
    }

    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameColKey);
    }

    /**
     * Same two paths as realmSet$userId: a default-flagged table write while under construction if
     * accepted, otherwise a checked row write, with null stored as a null cell.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
    }

    @Override
    public String realmGet$userEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userEmailColKey);
    }

    /**
     * Follows the userId setter. No format check is made here; any text or null is stored as
     * given.
     */
    @Override
    public void realmSet$userEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userEmailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userEmailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userEmailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userEmailColKey, value);
    }

    @Override
    public String realmGet$companyId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyIdColKey);
    }

    /**
     * Stored as given, null included; nothing here checks it against other rows.
     */
    @Override
    public void realmSet$companyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.companyIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyIdColKey, value);
    }

    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        // getBoolean reads a required column, so there is no null case.
        return proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        // No null branch: the column is required and the parameter is primitive. The construction
        // path writes with the default flag, and the live path checks validity first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Reached only when defaults are accepted; the write targets this row alone through
            // its object key.
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    @Override
    public long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored long unchanged; no unit conversion happens in this class.
        return proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
    }

    /**
     * Any long is accepted, zero and negatives included. Nothing here compares it with updatedAt
     * or any other column.
     */
    @Override
    public void realmSet$createdAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Same shape as createdAt: a primitive, required column with a default-flagged write under
     * construction.
     */
    @Override
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public void realmSet$serverUpdatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public void realmSet$tallyUpdatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public void realmSet$tallyErrorMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tallyErrorMessageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tallyErrorMessageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tallyErrorMessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tallyErrorMessageColKey, value);
    }

    @Override
    public String realmGet$tallyMasterId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tallyMasterIdColKey);
    }

    @Override
    public void realmSet$tallyMasterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tallyMasterIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tallyMasterIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tallyMasterIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tallyMasterIdColKey, value);
    }

    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Free-text string. Any value or null is stored, with no check against a fixed set of states
     * here.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    @Override
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // Read as a raw long; its meaning is left to callers.
        return proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * partyId is indexed in the schema, so each write also maintains that index. Otherwise it is
     * the same two-path setter as userId.
     */
    @Override
    public void realmSet$partyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.partyIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partyIdColKey, value);
    }

    @Override
    public String realmGet$partyMasterId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.partyMasterIdColKey);
    }

    /**
     * Written independently of partyId; this class never keeps the two in step.
     */
    @Override
    public void realmSet$partyMasterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyMasterIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.partyMasterIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyMasterIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partyMasterIdColKey, value);
    }

    @Override
    public String realmGet$partyAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.partyAddressColKey);
    }

    @Override
    public void realmSet$partyAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyAddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.partyAddressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyAddressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partyAddressColKey, value);
    }

    @Override
    public String realmGet$partyGstNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.partyGstNoColKey);
    }

    /**
     * Stored verbatim; no format check is made here.
     */
    @Override
    public void realmSet$partyGstNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partyGstNoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.partyGstNoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partyGstNoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partyGstNoColKey, value);
    }

    @Override
    public String realmGet$customId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customIdColKey);
    }

    /**
     * Not a key. Duplicates across rows are allowed, since only _id is declared as the primary
     * key.
     */
    @Override
    public void realmSet$customId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.customIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customIdColKey, value);
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * type and customType are independent string columns; setting one does not touch the other.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @Override
    public String realmGet$customType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customTypeColKey);
    }

    @Override
    public void realmSet$customType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.customTypeColKey, row.getObjectKey(), value, true);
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
     * Returned as stored; no rounding happens in this class.
     */
    @Override
    public double realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.totalColKey);
    }

    /**
     * Any double is written as is on either path, including negatives and NaN.
     */
    @Override
    public void realmSet$total(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalColKey, value);
    }

    @Override
    public boolean realmGet$isMailSent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isMailSentColKey);
    }

    @Override
    public void realmSet$isMailSent(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMailSentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMailSentColKey, value);
    }

    /**
     * Validity is checked on every call, even when the cached list is returned, so a closed realm
     * still fails here.
     */
    @Override
    public RealmList<ItemEntry> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            // getModelList gives a handle on the row's link list. The RealmList built from it
            // reads through that handle, so it reflects later changes to the stored list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
            // Created on the first call only. The RealmList keeps the realm so it can turn stored
            // keys into element objects.
            itemsRealmList = new RealmList(ItemEntry.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * Replaces the whole stored list with value's elements, keeping their order. During
     * construction it returns early unless defaults are accepted and items is not excluded; it
     * then copies unmanaged elements into the realm. Unlike the scalar setters, the construction
     * path then falls through to the same write as the live path.
     */
    @Override
    public void realmSet$items(RealmList<ItemEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            // An unmanaged list is rebuilt as a fresh list. Null and already-managed elements are
            // kept as they are, and others are copied in through copyToRealmOrUpdate. charges and
            // posDetails use copyToRealm instead.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ItemEntry> original = value;
                value = new RealmList<ItemEntry>();
                // Iterates the caller's original list, which is left unchanged; only the local
                // variable now points at the rebuilt list.
                for (ItemEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }
        // Both paths reach here. Outside construction nothing is copied, so every element must
        // already be a managed object that checkValidObject accepts.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
        // A stored list of 3 and a new list of 3 give three in-place setRow calls. A new list of 2
        // or 4 clears the stored list and appends each key. null clears it and returns.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ItemEntry linkedObject = value.get(i);
                // Vets each element before its object key is read, so an element that cannot be
                // linked from this row is refused.
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the object key in slot i; the linked rows themselves are not
                // changed.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ItemEntry linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends, so the stored order follows value's order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as the items getter, for the charges list.
     */
    @Override
    public RealmList<ChargeEntry> realmGet$charges() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (chargesRealmList != null) {
            return chargesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chargesColKey);
            chargesRealmList = new RealmList(ChargeEntry.class, osList, proxyState.getRealm$realm());
            return chargesRealmList;
        }
    }

    @Override
    public void realmSet$charges(RealmList<ChargeEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("charges")) {
                return;
            }
            // Unmanaged ChargeEntry elements are inserted with copyToRealm rather than
            // copyToRealmOrUpdate; null and managed elements are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ChargeEntry> original = value;
                value = new RealmList<ChargeEntry>();
                for (ChargeEntry item : original) {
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
        // Equal lengths overwrite slots in place, which also works when value is the stored list
        // itself. Otherwise the list is cleared and rebuilt.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ChargeEntry linkedObject = value.get(i);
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
                ChargeEntry linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * An empty link yields null. Otherwise realm.get builds a new proxy for the linked row on each
     * call, so two calls return different Java objects for the same row.
     */
    @Override
    public EntryLocation realmGet$entryLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.entryLocationColKey)) {
            return null;
        }
        // false and the empty list mean the new proxy accepts no defaults and excludes no fields,
        // the same settings newProxyInstance uses.
        return proxyState.getRealm$realm().get(EntryLocation.class, proxyState.getRow$realm().getLink(columnInfo.entryLocationColKey), false, Collections.<String> emptyList());
    }

    /**
     * Links this row to value's row, or clears the link. During construction, after the accept and
     * exclude checks, an unmanaged value is first copied in with copyToRealm and the link is
     * written with the default flag. On the live path, value must already be a managed object that
     * checkValidObject accepts.
     */
    @Override
    public void realmSet$entryLocation(EntryLocation value) {
        // The cast happens on both paths, so the proxy's realm must be a Realm instance even when
        // the copy below is never reached.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("entryLocation")) {
                return;
            }
                    // Only unmanaged values are copied. A managed value is passed on to
                    // checkValidObject as it is.
                    if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Passing null clears the link; the previously linked row is not deleted.
                row.nullifyLink(columnInfo.entryLocationColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link is written with the default flag, like the scalar construction-path
                // writes.
                row.getTable().setLink(columnInfo.entryLocationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.entryLocationColKey);
            } else {
                proxyState.checkValidObject(value);
                // The live path replaces any previous link in place.
                proxyState.getRow$realm().setLink(columnInfo.entryLocationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public boolean realmGet$isOptional() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isOptionalColKey);
    }

    @Override
    public void realmSet$isOptional(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Another nullable string with the same two paths as userId.
     */
    @Override
    public void realmSet$narration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.narrationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.narrationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.narrationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.narrationColKey, value);
    }

    @Override
    public String realmGet$accountLedgerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountLedgerNameColKey);
    }

    @Override
    public void realmSet$accountLedgerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountLedgerNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.accountLedgerNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountLedgerNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.accountLedgerNameColKey, value);
    }

    /**
     * Same null-or-fresh-proxy behaviour as realmGet$entryLocation.
     */
    @Override
    public EwayBillDetail realmGet$ewayBillDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ewayBillDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EwayBillDetail.class, proxyState.getRow$realm().getLink(columnInfo.ewayBillDetailColKey), false, Collections.<String> emptyList());
    }

    /**
     * Mirrors realmSet$entryLocation for the ewayBillDetail link, including copyToRealm for
     * unmanaged values during construction.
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

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ewayBillDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.ewayBillDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.ewayBillDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.ewayBillDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public DispatchDetail realmGet$dispatchDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dispatchDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DispatchDetail.class, proxyState.getRow$realm().getLink(columnInfo.dispatchDetailColKey), false, Collections.<String> emptyList());
    }

    /**
     * Same link rules as entryLocation; the field is skipped during construction only if
     * dispatchDetail is in the exclude list.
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

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dispatchDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.dispatchDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.dispatchDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.dispatchDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public OrderDetail realmGet$orderDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.orderDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OrderDetail.class, proxyState.getRow$realm().getLink(columnInfo.orderDetailColKey), false, Collections.<String> emptyList());
    }

    /**
     * Same link rules as entryLocation, for the orderDetail column.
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

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.orderDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.orderDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.orderDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.orderDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public BuyerConsigneeDetail realmGet$buyerDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.buyerDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BuyerConsigneeDetail.class, proxyState.getRow$realm().getLink(columnInfo.buyerDetailColKey), false, Collections.<String> emptyList());
    }

    /**
     * buyerDetail and consigneeDetail are separate columns into the same table; setting one leaves
     * the other link as it was.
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

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.buyerDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.buyerDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.buyerDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.buyerDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public BuyerConsigneeDetail realmGet$consigneeDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.consigneeDetailColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BuyerConsigneeDetail.class, proxyState.getRow$realm().getLink(columnInfo.consigneeDetailColKey), false, Collections.<String> emptyList());
    }

    /**
     * If value is the managed object already linked as buyerDetail, both columns end up pointing
     * at one row.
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

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.consigneeDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.consigneeDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.consigneeDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.consigneeDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$costCenterName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.costCenterNameColKey);
    }

    /**
     * Nullable string with the usual two-path setter.
     */
    @Override
    public void realmSet$costCenterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.costCenterNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.costCenterNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.costCenterNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.costCenterNameColKey, value);
    }

    @Override
    public String realmGet$referenceNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referenceNumberColKey);
    }

    /**
     * Nullable string with the usual two-path setter; no uniqueness is enforced here.
     */
    @Override
    public void realmSet$referenceNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.referenceNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenceNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.referenceNumberColKey, value);
    }

    /**
     * Same lazy caching as the items getter, for posDetails.
     */
    @Override
    public RealmList<PosDetail> realmGet$posDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (posDetailsRealmList != null) {
            return posDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.posDetailsColKey);
            posDetailsRealmList = new RealmList(PosDetail.class, osList, proxyState.getRealm$realm());
            return posDetailsRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$items, except that unmanaged elements are copied with
     * copyToRealm and the exclude key is posDetails.
     */
    @Override
    public void realmSet$posDetails(RealmList<PosDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("posDetails")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PosDetail> original = value;
                value = new RealmList<PosDetail>();
                for (PosDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.posDetailsColKey);
        // A stored list of 0 and a new empty list both have size 0, so the in-place branch runs
        // and nothing is written.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PosDetail linkedObject = value.get(i);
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
                PosDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Looks up the column keys for InvoiceEntry in the given schema. Each call builds a new
     * InvoiceEntryColumnInfo.
     */
    public static InvoiceEntryColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new InvoiceEntryColumnInfo(osSchemaInfo);
    }

    /**
     * Binds a new proxy to an existing row. The context is filled, the constructor picks it up
     * through realm$injectObjectContext, and the context is cleared so the next construction on
     * this thread starts empty.
     */
    public static in_elveza_pojo_data_entry_InvoiceEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // With acceptDefaultValue false, the model's field defaults do not overwrite values
        // already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InvoiceEntry.class), false, Collections.<String> emptyList());
        in_elveza_pojo_data_entry_InvoiceEntryRealmProxy obj = new in_elveza_pojo_data_entry_InvoiceEntryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed InvoiceEntry for object. An already-managed object of this realm comes
     * back unchanged, and a cached copy is reused. Otherwise the _id is looked up when update is
     * true: a hit goes to update, and a miss or update false goes to copy.
     */
    public static InvoiceEntry copyOrUpdate(Realm realm, InvoiceEntryColumnInfo columnInfo, InvoiceEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this shortcut; frozen and unmanaged objects go on to be
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects bound to a realm on another thread cannot be read here, so they are refused
            // outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives in this realm, so it is returned
            // with no write. A managed object from another file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies already produced in this operation, so
        // a second reference to the same object reuses the first result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InvoiceEntry) cachedRealmObject;
        }

        in_elveza_pojo_data_entry_InvoiceEntryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InvoiceEntry.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            long objKey;
            // A null _id is a valid key, so the lookup uses findFirstNull for it.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // With update true and an _id not yet stored, objKey is -1. canUpdate drops to false
            // and copy runs, still passing update true on to its children.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the found row with defaults off. It is cached before update
                    // runs, so links back to this object resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new in_elveza_pojo_data_entry_InvoiceEntryRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // Cleared in finally, so a failure during construction cannot leave a stale
                    // context for the next proxy on this thread.
                    objectContext.clear();
                }
            }
        }

        // update reuses the proxy bound above, while copy creates a fresh row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row for newObject and then links its children. Plain columns go through one
     * OsObjectBuilder, so the row is created with all of them at once, primary key included.
     */
    public static InvoiceEntry copy(Realm realm, InvoiceEntryColumnInfo columnInfo, InvoiceEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InvoiceEntry) cachedRealmObject;
        }

        Table table = realm.getTable(InvoiceEntry.class);
        // The caller's flags go to the builder here and to every child copy below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Plain fields first; links are set once the new object is cached
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.userIdColKey, newObject.realmGet$userId());
        builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.addString(columnInfo.userEmailColKey, newObject.realmGet$userEmail());
        builder.addString(columnInfo.companyIdColKey, newObject.realmGet$companyId());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addInteger(columnInfo.serverUpdatedAtColKey, newObject.realmGet$serverUpdatedAt());
        builder.addInteger(columnInfo.tallyUpdatedAtColKey, newObject.realmGet$tallyUpdatedAt());
        builder.addString(columnInfo.tallyErrorMessageColKey, newObject.realmGet$tallyErrorMessage());
        builder.addString(columnInfo.tallyMasterIdColKey, newObject.realmGet$tallyMasterId());
        builder.addString(columnInfo.statusColKey, newObject.realmGet$status());
        builder.addInteger(columnInfo.dateColKey, newObject.realmGet$date());
        builder.addString(columnInfo.partyIdColKey, newObject.realmGet$partyId());
        builder.addString(columnInfo.partyMasterIdColKey, newObject.realmGet$partyMasterId());
        builder.addString(columnInfo.partyAddressColKey, newObject.realmGet$partyAddress());
        builder.addString(columnInfo.partyGstNoColKey, newObject.realmGet$partyGstNo());
        builder.addString(columnInfo.customIdColKey, newObject.realmGet$customId());
        builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addString(columnInfo.customTypeColKey, newObject.realmGet$customType());
        builder.addDouble(columnInfo.totalColKey, newObject.realmGet$total());
        builder.addBoolean(columnInfo.isMailSentColKey, newObject.realmGet$isMailSent());
        builder.addBoolean(columnInfo.isOptionalColKey, newObject.realmGet$isOptional());
        builder.addString(columnInfo.narrationColKey, newObject.realmGet$narration());
        builder.addString(columnInfo.accountLedgerNameColKey, newObject.realmGet$accountLedgerName());
        builder.addString(columnInfo.costCenterNameColKey, newObject.realmGet$costCenterName());
        builder.addString(columnInfo.referenceNumberColKey, newObject.realmGet$referenceNumber());

        // Cache the new object before following links so that cycles resolve through the cache
        in_elveza_pojo_data_entry_InvoiceEntryRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        // A null source list leaves the new row's list untouched. A non-null one replaces it in
        // order, each element taken from the cache or from the child type's copyOrUpdate with the
        // same update flag.
        RealmList<ItemEntry> itemsUnmanagedList = newObject.realmGet$items();
        if (itemsUnmanagedList != null) {
            RealmList<ItemEntry> itemsManagedList = managedCopy.realmGet$items();
            itemsManagedList.clear();
            for (int i = 0; i < itemsUnmanagedList.size(); i++) {
                ItemEntry itemsUnmanagedItem = itemsUnmanagedList.get(i);
                // An element already copied in this operation is found in the cache by its source
                // object and linked again without another copy.
                ItemEntry cacheitems = (ItemEntry) cache.get(itemsUnmanagedItem);
                if (cacheitems != null) {
                    itemsManagedList.add(cacheitems);
                } else {
                    // The child's column info is fetched from the schema each time an element is
                    // not cached.
                    itemsManagedList.add(in_elveza_pojo_data_entry_ItemEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_ItemEntryRealmProxy.ItemEntryColumnInfo) realm.getSchema().getColumnInfo(ItemEntry.class), itemsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ChargeEntry> chargesUnmanagedList = newObject.realmGet$charges();
        if (chargesUnmanagedList != null) {
            RealmList<ChargeEntry> chargesManagedList = managedCopy.realmGet$charges();
            chargesManagedList.clear();
            for (int i = 0; i < chargesUnmanagedList.size(); i++) {
                ChargeEntry chargesUnmanagedItem = chargesUnmanagedList.get(i);
                ChargeEntry cachecharges = (ChargeEntry) cache.get(chargesUnmanagedItem);
                if (cachecharges != null) {
                    chargesManagedList.add(cachecharges);
                } else {
                    chargesManagedList.add(in_elveza_pojo_realm_ChargeEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeEntryRealmProxy.ChargeEntryColumnInfo) realm.getSchema().getColumnInfo(ChargeEntry.class), chargesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Single links are set through managedCopy's own setters, which take the live path because
        // managedCopy has finished construction.
        EntryLocation entryLocationObj = newObject.realmGet$entryLocation();
        if (entryLocationObj == null) {
            // A null source explicitly clears the link on the new row.
            managedCopy.realmSet$entryLocation(null);
        } else {
            EntryLocation cacheentryLocation = (EntryLocation) cache.get(entryLocationObj);
            if (cacheentryLocation != null) {
                managedCopy.realmSet$entryLocation(cacheentryLocation);
            } else {
                managedCopy.realmSet$entryLocation(in_elveza_pojo_data_entry_EntryLocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EntryLocationRealmProxy.EntryLocationColumnInfo) realm.getSchema().getColumnInfo(EntryLocation.class), entryLocationObj, update, cache, flags));
            }
        }

        EwayBillDetail ewayBillDetailObj = newObject.realmGet$ewayBillDetail();
        if (ewayBillDetailObj == null) {
            managedCopy.realmSet$ewayBillDetail(null);
        } else {
            EwayBillDetail cacheewayBillDetail = (EwayBillDetail) cache.get(ewayBillDetailObj);
            if (cacheewayBillDetail != null) {
                managedCopy.realmSet$ewayBillDetail(cacheewayBillDetail);
            } else {
                managedCopy.realmSet$ewayBillDetail(in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.EwayBillDetailColumnInfo) realm.getSchema().getColumnInfo(EwayBillDetail.class), ewayBillDetailObj, update, cache, flags));
            }
        }

        DispatchDetail dispatchDetailObj = newObject.realmGet$dispatchDetail();
        if (dispatchDetailObj == null) {
            managedCopy.realmSet$dispatchDetail(null);
        } else {
            DispatchDetail cachedispatchDetail = (DispatchDetail) cache.get(dispatchDetailObj);
            if (cachedispatchDetail != null) {
                managedCopy.realmSet$dispatchDetail(cachedispatchDetail);
            } else {
                managedCopy.realmSet$dispatchDetail(in_elveza_pojo_data_entry_DispatchDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_DispatchDetailRealmProxy.DispatchDetailColumnInfo) realm.getSchema().getColumnInfo(DispatchDetail.class), dispatchDetailObj, update, cache, flags));
            }
        }

        OrderDetail orderDetailObj = newObject.realmGet$orderDetail();
        if (orderDetailObj == null) {
            managedCopy.realmSet$orderDetail(null);
        } else {
            OrderDetail cacheorderDetail = (OrderDetail) cache.get(orderDetailObj);
            if (cacheorderDetail != null) {
                managedCopy.realmSet$orderDetail(cacheorderDetail);
            } else {
                managedCopy.realmSet$orderDetail(in_elveza_pojo_data_entry_OrderDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_OrderDetailRealmProxy.OrderDetailColumnInfo) realm.getSchema().getColumnInfo(OrderDetail.class), orderDetailObj, update, cache, flags));
            }
        }

        BuyerConsigneeDetail buyerDetailObj = newObject.realmGet$buyerDetail();
        if (buyerDetailObj == null) {
            managedCopy.realmSet$buyerDetail(null);
        } else {
            BuyerConsigneeDetail cachebuyerDetail = (BuyerConsigneeDetail) cache.get(buyerDetailObj);
            if (cachebuyerDetail != null) {
                managedCopy.realmSet$buyerDetail(cachebuyerDetail);
            } else {
                // If the same source object is both buyer and consignee, the consignee lookup
                // below can reuse the copy made here through the cache.
                managedCopy.realmSet$buyerDetail(in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.BuyerConsigneeDetailColumnInfo) realm.getSchema().getColumnInfo(BuyerConsigneeDetail.class), buyerDetailObj, update, cache, flags));
            }
        }

        BuyerConsigneeDetail consigneeDetailObj = newObject.realmGet$consigneeDetail();
        if (consigneeDetailObj == null) {
            managedCopy.realmSet$consigneeDetail(null);
        } else {
            BuyerConsigneeDetail cacheconsigneeDetail = (BuyerConsigneeDetail) cache.get(consigneeDetailObj);
            if (cacheconsigneeDetail != null) {
                managedCopy.realmSet$consigneeDetail(cacheconsigneeDetail);
            } else {
                // Same cache-first rule as buyerDetail; the two columns are resolved separately.
                managedCopy.realmSet$consigneeDetail(in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.BuyerConsigneeDetailColumnInfo) realm.getSchema().getColumnInfo(BuyerConsigneeDetail.class), consigneeDetailObj, update, cache, flags));
            }
        }

        // posDetails is handled last, after all scalar and single-link fields are in place.
        RealmList<PosDetail> posDetailsUnmanagedList = newObject.realmGet$posDetails();
        if (posDetailsUnmanagedList != null) {
            RealmList<PosDetail> posDetailsManagedList = managedCopy.realmGet$posDetails();
            posDetailsManagedList.clear();
            for (int i = 0; i < posDetailsUnmanagedList.size(); i++) {
                PosDetail posDetailsUnmanagedItem = posDetailsUnmanagedList.get(i);
                PosDetail cacheposDetails = (PosDetail) cache.get(posDetailsUnmanagedItem);
                if (cacheposDetails != null) {
                    posDetailsManagedList.add(cacheposDetails);
                } else {
                    posDetailsManagedList.add(in_elveza_pojo_data_entry_PosDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_PosDetailRealmProxy.PosDetailColumnInfo) realm.getSchema().getColumnInfo(PosDetail.class), posDetailsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // This is the proxy stored in the cache, so later lookups of newObject in the same
        // operation return this same object.
        return managedCopy;
    }

    /**
     * Builds an unmanaged InvoiceEntry from a managed one, following links up to maxDepth, and
     * returns the copy.
     */
    public static InvoiceEntry createDetachedCopy(InvoiceEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit gives null, so a single link followed from the limit yields null.
        // A negative maxDepth returns null at once for depth 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the shallowest depth it was
        // filled at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InvoiceEntry unmanagedObject;
        if (cachedObject == null) {
            // Reachable - not previously cached object. Create a new instance
            unmanagedObject = new InvoiceEntry();
            // Put the new object into the cache before further initialization as we can reference
            // it further down in the call stack and a cycle will be interrupted.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reachable AND cached - merge changes
            if (currentDepth >= cachedObject.minDepth) {
              // The object in the cache has already been updated to the same depth or 
              // deeper than we need - ignore.
              return (InvoiceEntry) cachedObject.object;
            }
            unmanagedObject = (InvoiceEntry) cachedObject.object;
            // Reset depth - so that the below will update the cache correctly
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar columns are copied one by one from the managed row into the unmanaged object.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$userEmail(realmObject.realmGet$userEmail());
        unmanagedObject.realmSet$companyId(realmObject.realmGet$companyId());
        unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$serverUpdatedAt(realmObject.realmGet$serverUpdatedAt());
        unmanagedObject.realmSet$tallyUpdatedAt(realmObject.realmGet$tallyUpdatedAt());
        unmanagedObject.realmSet$tallyErrorMessage(realmObject.realmGet$tallyErrorMessage());
        unmanagedObject.realmSet$tallyMasterId(realmObject.realmGet$tallyMasterId());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$partyId(realmObject.realmGet$partyId());
        unmanagedObject.realmSet$partyMasterId(realmObject.realmGet$partyMasterId());
        unmanagedObject.realmSet$partyAddress(realmObject.realmGet$partyAddress());
        unmanagedObject.realmSet$partyGstNo(realmObject.realmGet$partyGstNo());
        unmanagedObject.realmSet$customId(realmObject.realmGet$customId());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$customType(realmObject.realmGet$customType());
        unmanagedObject.realmSet$total(realmObject.realmGet$total());
        unmanagedObject.realmSet$isMailSent(realmObject.realmGet$isMailSent());
        // At the depth limit, lists are set to null rather than to empty lists. With maxDepth 1,
        // the top object at depth 0 gets lists of children copied at depth 1, while an
        // InvoiceEntry reached at depth 1 gets null lists.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$items(null);
        } else {
            // The source row's live list, read once for its size and then element by element.
            RealmList<ItemEntry> managedlistValue = realmObject.realmGet$items();
            RealmList<ItemEntry> unmanagedlistValue = new RealmList<ItemEntry>();
            unmanagedObject.realmSet$items(unmanagedlistValue);
            // Each element is copied one level deeper, and the same cache is passed down.
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                ItemEntry item = in_elveza_pojo_data_entry_ItemEntryRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }
        // charges follows the same depth rule as items.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$charges(null);
        } else {
            RealmList<ChargeEntry> managedlistValue = realmObject.realmGet$charges();
            RealmList<ChargeEntry> unmanagedlistValue = new RealmList<ChargeEntry>();
            unmanagedObject.realmSet$charges(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                ChargeEntry item = in_elveza_pojo_realm_ChargeEntryRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        // Deep copy of entryLocation
        unmanagedObject.realmSet$entryLocation(in_elveza_pojo_data_entry_EntryLocationRealmProxy.createDetachedCopy(realmObject.realmGet$entryLocation(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$isOptional(realmObject.realmGet$isOptional());
        unmanagedObject.realmSet$narration(realmObject.realmGet$narration());
        unmanagedObject.realmSet$accountLedgerName(realmObject.realmGet$accountLedgerName());

        // Deep copy of ewayBillDetail
        unmanagedObject.realmSet$ewayBillDetail(in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.createDetachedCopy(realmObject.realmGet$ewayBillDetail(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dispatchDetail
        unmanagedObject.realmSet$dispatchDetail(in_elveza_pojo_data_entry_DispatchDetailRealmProxy.createDetachedCopy(realmObject.realmGet$dispatchDetail(), currentDepth + 1, maxDepth, cache));

        // Deep copy of orderDetail
        unmanagedObject.realmSet$orderDetail(in_elveza_pojo_data_entry_OrderDetailRealmProxy.createDetachedCopy(realmObject.realmGet$orderDetail(), currentDepth + 1, maxDepth, cache));

        // Deep copy of buyerDetail
        unmanagedObject.realmSet$buyerDetail(in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.createDetachedCopy(realmObject.realmGet$buyerDetail(), currentDepth + 1, maxDepth, cache));

        // Deep copy of consigneeDetail
        unmanagedObject.realmSet$consigneeDetail(in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.createDetachedCopy(realmObject.realmGet$consigneeDetail(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$costCenterName(realmObject.realmGet$costCenterName());
        unmanagedObject.realmSet$referenceNumber(realmObject.realmGet$referenceNumber());
        // posDetails follows the same depth rule as items and charges.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$posDetails(null);
        } else {
            RealmList<PosDetail> managedlistValue = realmObject.realmGet$posDetails();
            RealmList<PosDetail> unmanagedlistValue = new RealmList<PosDetail>();
            unmanagedObject.realmSet$posDetails(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                PosDetail item = in_elveza_pojo_data_entry_PosDetailRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }
        // A cached object may leave through the early return above instead, keeping the depth it
        // was first filled at.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every column of newObject, including
     * lists and links, then returns realmObject itself.
     */
    public static InvoiceEntry update(Realm realm, InvoiceEntryColumnInfo columnInfo, InvoiceEntry realmObject, InvoiceEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(InvoiceEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.userIdColKey, newObject.realmGet$userId());
        builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.addString(columnInfo.userEmailColKey, newObject.realmGet$userEmail());
        builder.addString(columnInfo.companyIdColKey, newObject.realmGet$companyId());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addInteger(columnInfo.serverUpdatedAtColKey, newObject.realmGet$serverUpdatedAt());
        builder.addInteger(columnInfo.tallyUpdatedAtColKey, newObject.realmGet$tallyUpdatedAt());
        builder.addString(columnInfo.tallyErrorMessageColKey, newObject.realmGet$tallyErrorMessage());
        builder.addString(columnInfo.tallyMasterIdColKey, newObject.realmGet$tallyMasterId());
        builder.addString(columnInfo.statusColKey, newObject.realmGet$status());
        builder.addInteger(columnInfo.dateColKey, newObject.realmGet$date());
        builder.addString(columnInfo.partyIdColKey, newObject.realmGet$partyId());
        builder.addString(columnInfo.partyMasterIdColKey, newObject.realmGet$partyMasterId());
        builder.addString(columnInfo.partyAddressColKey, newObject.realmGet$partyAddress());
        builder.addString(columnInfo.partyGstNoColKey, newObject.realmGet$partyGstNo());
        builder.addString(columnInfo.customIdColKey, newObject.realmGet$customId());
        builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addString(columnInfo.customTypeColKey, newObject.realmGet$customType());
        builder.addDouble(columnInfo.totalColKey, newObject.realmGet$total());
        builder.addBoolean(columnInfo.isMailSentColKey, newObject.realmGet$isMailSent());

        // Lists are built into a fresh RealmList of managed children and handed to the builder
        // whole.
        RealmList<ItemEntry> itemsList = newObject.realmGet$items();
        if (itemsList != null) {
            RealmList<ItemEntry> itemsManagedCopy = new RealmList<ItemEntry>();
            for (int i = 0; i < itemsList.size(); i++) {
                ItemEntry itemsItem = itemsList.get(i);
                // Cache hits reuse objects already handled in this operation, including those
                // placed there by earlier copyOrUpdate calls.
                ItemEntry cacheitems = (ItemEntry) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsManagedCopy.add(cacheitems);
                } else {
                    // Children go through copyOrUpdate with update true hard-coded, whatever flag
                    // the top-level call had.
                    itemsManagedCopy.add(in_elveza_pojo_data_entry_ItemEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_ItemEntryRealmProxy.ItemEntryColumnInfo) realm.getSchema().getColumnInfo(ItemEntry.class), itemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.itemsColKey, itemsManagedCopy);
        } else {
            // A null source list is written as an empty list, so update clears the stored items,
            // whereas copy leaves the list alone.
            builder.addObjectList(columnInfo.itemsColKey, new RealmList<ItemEntry>());
        }

        RealmList<ChargeEntry> chargesList = newObject.realmGet$charges();
        if (chargesList != null) {
            RealmList<ChargeEntry> chargesManagedCopy = new RealmList<ChargeEntry>();
            for (int i = 0; i < chargesList.size(); i++) {
                ChargeEntry chargesItem = chargesList.get(i);
                ChargeEntry cachecharges = (ChargeEntry) cache.get(chargesItem);
                if (cachecharges != null) {
                    chargesManagedCopy.add(cachecharges);
                } else {
                    chargesManagedCopy.add(in_elveza_pojo_realm_ChargeEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeEntryRealmProxy.ChargeEntryColumnInfo) realm.getSchema().getColumnInfo(ChargeEntry.class), chargesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.chargesColKey, chargesManagedCopy);
        } else {
            // Same null-to-empty rule for charges.
            builder.addObjectList(columnInfo.chargesColKey, new RealmList<ChargeEntry>());
        }

        EntryLocation entryLocationObj = newObject.realmGet$entryLocation();
        if (entryLocationObj == null) {
            // A null link is written as null, clearing any existing link.
            builder.addNull(columnInfo.entryLocationColKey);
        } else {
            EntryLocation cacheentryLocation = (EntryLocation) cache.get(entryLocationObj);
            if (cacheentryLocation != null) {
                builder.addObject(columnInfo.entryLocationColKey, cacheentryLocation);
            } else {
                builder.addObject(columnInfo.entryLocationColKey, in_elveza_pojo_data_entry_EntryLocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EntryLocationRealmProxy.EntryLocationColumnInfo) realm.getSchema().getColumnInfo(EntryLocation.class), entryLocationObj, true, cache, flags));
            }
        }
        // The builder keys each value by column, so the order of the add calls does not change
        // what is stored.
        builder.addBoolean(columnInfo.isOptionalColKey, newObject.realmGet$isOptional());
        builder.addString(columnInfo.narrationColKey, newObject.realmGet$narration());
        builder.addString(columnInfo.accountLedgerNameColKey, newObject.realmGet$accountLedgerName());

        EwayBillDetail ewayBillDetailObj = newObject.realmGet$ewayBillDetail();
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

        DispatchDetail dispatchDetailObj = newObject.realmGet$dispatchDetail();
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

        OrderDetail orderDetailObj = newObject.realmGet$orderDetail();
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

        BuyerConsigneeDetail buyerDetailObj = newObject.realmGet$buyerDetail();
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

        BuyerConsigneeDetail consigneeDetailObj = newObject.realmGet$consigneeDetail();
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
        builder.addString(columnInfo.costCenterNameColKey, newObject.realmGet$costCenterName());
        builder.addString(columnInfo.referenceNumberColKey, newObject.realmGet$referenceNumber());

        RealmList<PosDetail> posDetailsList = newObject.realmGet$posDetails();
        if (posDetailsList != null) {
            RealmList<PosDetail> posDetailsManagedCopy = new RealmList<PosDetail>();
            for (int i = 0; i < posDetailsList.size(); i++) {
                PosDetail posDetailsItem = posDetailsList.get(i);
                PosDetail cacheposDetails = (PosDetail) cache.get(posDetailsItem);
                if (cacheposDetails != null) {
                    posDetailsManagedCopy.add(cacheposDetails);
                } else {
                    posDetailsManagedCopy.add(in_elveza_pojo_data_entry_PosDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_PosDetailRealmProxy.PosDetailColumnInfo) realm.getSchema().getColumnInfo(PosDetail.class), posDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.posDetailsColKey, posDetailsManagedCopy);
        } else {
            // posDetails also becomes empty when the source has none.
            builder.addObjectList(columnInfo.posDetailsColKey, new RealmList<PosDetail>());
        }

        // All collected values are written in one step; until this call the row still holds its
        // old values.
        builder.updateExistingTopLevelObject();
        // Returns the proxy bound to the row found in copyOrUpdate, not a new object.
        return realmObject;
    }

    /**
     * Writes object into the table without building proxies and returns the object key of its row,
     * either found by _id or newly created. A managed object of this realm short-circuits to its
     * own key without any write.
     */
    public static long insertOrUpdate(Realm realm, InvoiceEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(InvoiceEntry.class);
        // Writes below go through the table's native pointer and the column keys directly, rather
        // than through proxy accessors.
        long tableNativePtr = table.getNativePtr();
        InvoiceEntryColumnInfo columnInfo = (InvoiceEntryColumnInfo) realm.getSchema().getColumnInfo(InvoiceEntry.class);
        // A null _id is looked up like any other key, through nativeFindFirstNull.
        String primaryKeyValue = object.realmGet$_id();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, columnInfo._idColKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo._idColKey, primaryKeyValue);
        }
        // When no row has this key yet, createRowWithPrimaryKey makes one holding the key and
        // returns its object key; the rest of the method fills the other columns.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo._idColKey, primaryKeyValue);
        }
        // Caching the key before any link is written lets later cache lookups in this operation
        // find this object's row.
        cache.put(object, objKey);
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            // The final false writes a regular value, not a default, unlike the construction path
            // of the setters.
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
        String realmGet$companyId = object.realmGet$companyId();
        if (realmGet$companyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIdColKey, objKey, realmGet$companyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIdColKey, objKey, false);
        }
        // Required primitives have no null case and are written directly.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, object.realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, object.realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, object.realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.serverUpdatedAtColKey, objKey, object.realmGet$serverUpdatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tallyUpdatedAtColKey, objKey, object.realmGet$tallyUpdatedAt(), false);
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
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, object.realmGet$date(), false);
        String realmGet$partyId = object.realmGet$partyId();
        if (realmGet$partyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyIdColKey, objKey, realmGet$partyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyIdColKey, objKey, false);
        }
        String realmGet$partyMasterId = object.realmGet$partyMasterId();
        if (realmGet$partyMasterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyMasterIdColKey, objKey, realmGet$partyMasterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyMasterIdColKey, objKey, false);
        }
        String realmGet$partyAddress = object.realmGet$partyAddress();
        if (realmGet$partyAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyAddressColKey, objKey, realmGet$partyAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyAddressColKey, objKey, false);
        }
        String realmGet$partyGstNo = object.realmGet$partyGstNo();
        if (realmGet$partyGstNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partyGstNoColKey, objKey, realmGet$partyGstNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partyGstNoColKey, objKey, false);
        }
        String realmGet$customId = object.realmGet$customId();
        if (realmGet$customId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customIdColKey, objKey, realmGet$customId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customIdColKey, objKey, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }
        String realmGet$customType = object.realmGet$customType();
        if (realmGet$customType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customTypeColKey, objKey, realmGet$customType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customTypeColKey, objKey, false);
        }
        // total is written exactly as the getter returns it.
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalColKey, objKey, object.realmGet$total(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMailSentColKey, objKey, object.realmGet$isMailSent(), false);
        // A list handle is built on the row each time. Lists follow the equal-length rule of the
        // setters, with elements resolved through the cache or the child type's insertOrUpdate.
        OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsColKey);
        RealmList<ItemEntry> itemsList = object.realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = itemsList.size();
            for (int i = 0; i < objectCount; i++) {
                ItemEntry itemsItem = itemsList.get(i);
                // A cached Long is the object key written earlier in this operation.
                Long cacheItemIndex = cache.get(itemsItem);
                if (cacheItemIndex == null) {
                    // Recursing into the child's insertOrUpdate writes that element's row and
                    // returns its key.
                    cacheItemIndex = in_elveza_pojo_data_entry_ItemEntryRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            // With different lengths or a null source, the stored list is emptied first, and it
            // stays empty when the source is null.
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

        OsList chargesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.chargesColKey);
        RealmList<ChargeEntry> chargesList = object.realmGet$charges();
        if (chargesList != null && chargesList.size() == chargesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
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

        // Links resolve the same way: the cached key if present, else the child's insertOrUpdate.
        // A null source clears the link.
        EntryLocation entryLocationObj = object.realmGet$entryLocation();
        if (entryLocationObj != null) {
            Long cacheentryLocation = cache.get(entryLocationObj);
            if (cacheentryLocation == null) {
                cacheentryLocation = in_elveza_pojo_data_entry_EntryLocationRealmProxy.insertOrUpdate(realm, entryLocationObj, cache);
            }
            // The trailing false marks a regular link write.
            Table.nativeSetLink(tableNativePtr, columnInfo.entryLocationColKey, objKey, cacheentryLocation, false);
        } else {
            // Clearing the link leaves the target row in its table.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.entryLocationColKey, objKey);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOptionalColKey, objKey, object.realmGet$isOptional(), false);
        String realmGet$narration = object.realmGet$narration();
        if (realmGet$narration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.narrationColKey, objKey, realmGet$narration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.narrationColKey, objKey, false);
        }
        String realmGet$accountLedgerName = object.realmGet$accountLedgerName();
        if (realmGet$accountLedgerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountLedgerNameColKey, objKey, realmGet$accountLedgerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountLedgerNameColKey, objKey, false);
        }

        EwayBillDetail ewayBillDetailObj = object.realmGet$ewayBillDetail();
        if (ewayBillDetailObj != null) {
            Long cacheewayBillDetail = cache.get(ewayBillDetailObj);
            if (cacheewayBillDetail == null) {
                cacheewayBillDetail = in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.insertOrUpdate(realm, ewayBillDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ewayBillDetailColKey, objKey, cacheewayBillDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ewayBillDetailColKey, objKey);
        }

        DispatchDetail dispatchDetailObj = object.realmGet$dispatchDetail();
        if (dispatchDetailObj != null) {
            Long cachedispatchDetail = cache.get(dispatchDetailObj);
            if (cachedispatchDetail == null) {
                cachedispatchDetail = in_elveza_pojo_data_entry_DispatchDetailRealmProxy.insertOrUpdate(realm, dispatchDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dispatchDetailColKey, objKey, cachedispatchDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dispatchDetailColKey, objKey);
        }

        OrderDetail orderDetailObj = object.realmGet$orderDetail();
        if (orderDetailObj != null) {
            Long cacheorderDetail = cache.get(orderDetailObj);
            if (cacheorderDetail == null) {
                cacheorderDetail = in_elveza_pojo_data_entry_OrderDetailRealmProxy.insertOrUpdate(realm, orderDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.orderDetailColKey, objKey, cacheorderDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.orderDetailColKey, objKey);
        }

        BuyerConsigneeDetail buyerDetailObj = object.realmGet$buyerDetail();
        if (buyerDetailObj != null) {
            Long cachebuyerDetail = cache.get(buyerDetailObj);
            if (cachebuyerDetail == null) {
                cachebuyerDetail = in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.insertOrUpdate(realm, buyerDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.buyerDetailColKey, objKey, cachebuyerDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.buyerDetailColKey, objKey);
        }

        BuyerConsigneeDetail consigneeDetailObj = object.realmGet$consigneeDetail();
        if (consigneeDetailObj != null) {
            Long cacheconsigneeDetail = cache.get(consigneeDetailObj);
            if (cacheconsigneeDetail == null) {
                cacheconsigneeDetail = in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.insertOrUpdate(realm, consigneeDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.consigneeDetailColKey, objKey, cacheconsigneeDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.consigneeDetailColKey, objKey);
        }
        String realmGet$costCenterName = object.realmGet$costCenterName();
        if (realmGet$costCenterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.costCenterNameColKey, objKey, realmGet$costCenterName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.costCenterNameColKey, objKey, false);
        }
        String realmGet$referenceNumber = object.realmGet$referenceNumber();
        if (realmGet$referenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberColKey, objKey, realmGet$referenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberColKey, objKey, false);
        }

        // posDetails gets the same list treatment as items and charges.
        OsList posDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.posDetailsColKey);
        RealmList<PosDetail> posDetailsList = object.realmGet$posDetails();
        if (posDetailsList != null && posDetailsList.size() == posDetailsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = posDetailsList.size();
            for (int i = 0; i < objectCount; i++) {
                PosDetail posDetailsItem = posDetailsList.get(i);
                Long cacheItemIndex = cache.get(posDetailsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = in_elveza_pojo_data_entry_PosDetailRealmProxy.insertOrUpdate(realm, posDetailsItem, cache);
                }
                posDetailsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            posDetailsOsList.removeAll();
            if (posDetailsList != null) {
                for (PosDetail posDetailsItem : posDetailsList) {
                    Long cacheItemIndex = cache.get(posDetailsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_data_entry_PosDetailRealmProxy.insertOrUpdate(realm, posDetailsItem, cache);
                    }
                    posDetailsOsList.addRow(cacheItemIndex);
                }
            }
        }

        // The returned key is also in cache for object, so callers can link to the row through
        // either.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It looks up the table, column keys and native pointer once,
     * then writes each object in turn with the same steps, returning nothing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InvoiceEntry.class);
        // The pointer and column info are fetched once for the whole batch.
        long tableNativePtr = table.getNativePtr();
        InvoiceEntryColumnInfo columnInfo = (InvoiceEntryColumnInfo) realm.getSchema().getColumnInfo(InvoiceEntry.class);
        // primaryKeyValue and object are reused across loop iterations.
        String primaryKeyValue = null;
        InvoiceEntry object = null;
        // An empty iterator writes nothing.
        while (objects.hasNext()) {
            object = (InvoiceEntry) objects.next();
            // Objects already written earlier in this batch, or cached by the caller, are skipped,
            // so an object yielded twice is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm is only recorded with its existing key; its columns
            // are not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            primaryKeyValue = object.realmGet$_id();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, columnInfo._idColKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo._idColKey, primaryKeyValue);
            }
            // A batch with two new objects of distinct _id values creates two rows here. A third,
            // separate object reusing the first _id finds that row and overwrites it.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, columnInfo._idColKey, primaryKeyValue);
            }
            // Recorded before any link is written, as in the single-object version.
            cache.put(object, objKey);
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
            String realmGet$companyId = object.realmGet$companyId();
            if (realmGet$companyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyIdColKey, objKey, realmGet$companyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyIdColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, objKey, object.realmGet$isDeleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, object.realmGet$createdAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, object.realmGet$updatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.serverUpdatedAtColKey, objKey, object.realmGet$serverUpdatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.tallyUpdatedAtColKey, objKey, object.realmGet$tallyUpdatedAt(), false);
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
            String realmGet$status = object.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, object.realmGet$date(), false);
            String realmGet$partyId = object.realmGet$partyId();
            if (realmGet$partyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyIdColKey, objKey, realmGet$partyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyIdColKey, objKey, false);
            }
            String realmGet$partyMasterId = object.realmGet$partyMasterId();
            if (realmGet$partyMasterId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyMasterIdColKey, objKey, realmGet$partyMasterId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyMasterIdColKey, objKey, false);
            }
            String realmGet$partyAddress = object.realmGet$partyAddress();
            if (realmGet$partyAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyAddressColKey, objKey, realmGet$partyAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyAddressColKey, objKey, false);
            }
            String realmGet$partyGstNo = object.realmGet$partyGstNo();
            if (realmGet$partyGstNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partyGstNoColKey, objKey, realmGet$partyGstNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partyGstNoColKey, objKey, false);
            }
            String realmGet$customId = object.realmGet$customId();
            if (realmGet$customId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customIdColKey, objKey, realmGet$customId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customIdColKey, objKey, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
            }
            String realmGet$customType = object.realmGet$customType();
            if (realmGet$customType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customTypeColKey, objKey, realmGet$customType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customTypeColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalColKey, objKey, object.realmGet$total(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMailSentColKey, objKey, object.realmGet$isMailSent(), false);
            // Lists, links and the remaining columns follow the single-object version step for
            // step.
            OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsColKey);
            RealmList<ItemEntry> itemsList = object.realmGet$items();
            if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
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

            OsList chargesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.chargesColKey);
            RealmList<ChargeEntry> chargesList = object.realmGet$charges();
            if (chargesList != null && chargesList.size() == chargesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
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

            // A linked object already in cache, from this batch or from the caller, is linked by
            // its stored key without being written again.
            EntryLocation entryLocationObj = object.realmGet$entryLocation();
            if (entryLocationObj != null) {
                Long cacheentryLocation = cache.get(entryLocationObj);
                if (cacheentryLocation == null) {
                    cacheentryLocation = in_elveza_pojo_data_entry_EntryLocationRealmProxy.insertOrUpdate(realm, entryLocationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.entryLocationColKey, objKey, cacheentryLocation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.entryLocationColKey, objKey);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOptionalColKey, objKey, object.realmGet$isOptional(), false);
            String realmGet$narration = object.realmGet$narration();
            if (realmGet$narration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.narrationColKey, objKey, realmGet$narration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.narrationColKey, objKey, false);
            }
            String realmGet$accountLedgerName = object.realmGet$accountLedgerName();
            if (realmGet$accountLedgerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accountLedgerNameColKey, objKey, realmGet$accountLedgerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accountLedgerNameColKey, objKey, false);
            }

            EwayBillDetail ewayBillDetailObj = object.realmGet$ewayBillDetail();
            if (ewayBillDetailObj != null) {
                Long cacheewayBillDetail = cache.get(ewayBillDetailObj);
                if (cacheewayBillDetail == null) {
                    cacheewayBillDetail = in_elveza_pojo_data_entry_EwayBillDetailRealmProxy.insertOrUpdate(realm, ewayBillDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ewayBillDetailColKey, objKey, cacheewayBillDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ewayBillDetailColKey, objKey);
            }

            DispatchDetail dispatchDetailObj = object.realmGet$dispatchDetail();
            if (dispatchDetailObj != null) {
                Long cachedispatchDetail = cache.get(dispatchDetailObj);
                if (cachedispatchDetail == null) {
                    cachedispatchDetail = in_elveza_pojo_data_entry_DispatchDetailRealmProxy.insertOrUpdate(realm, dispatchDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.dispatchDetailColKey, objKey, cachedispatchDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.dispatchDetailColKey, objKey);
            }

            OrderDetail orderDetailObj = object.realmGet$orderDetail();
            if (orderDetailObj != null) {
                Long cacheorderDetail = cache.get(orderDetailObj);
                if (cacheorderDetail == null) {
                    cacheorderDetail = in_elveza_pojo_data_entry_OrderDetailRealmProxy.insertOrUpdate(realm, orderDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.orderDetailColKey, objKey, cacheorderDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.orderDetailColKey, objKey);
            }

            BuyerConsigneeDetail buyerDetailObj = object.realmGet$buyerDetail();
            if (buyerDetailObj != null) {
                Long cachebuyerDetail = cache.get(buyerDetailObj);
                if (cachebuyerDetail == null) {
                    cachebuyerDetail = in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.insertOrUpdate(realm, buyerDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.buyerDetailColKey, objKey, cachebuyerDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.buyerDetailColKey, objKey);
            }

            BuyerConsigneeDetail consigneeDetailObj = object.realmGet$consigneeDetail();
            if (consigneeDetailObj != null) {
                Long cacheconsigneeDetail = cache.get(consigneeDetailObj);
                if (cacheconsigneeDetail == null) {
                    cacheconsigneeDetail = in_elveza_pojo_data_entry_BuyerConsigneeDetailRealmProxy.insertOrUpdate(realm, consigneeDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.consigneeDetailColKey, objKey, cacheconsigneeDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.consigneeDetailColKey, objKey);
            }
            String realmGet$costCenterName = object.realmGet$costCenterName();
            if (realmGet$costCenterName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.costCenterNameColKey, objKey, realmGet$costCenterName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.costCenterNameColKey, objKey, false);
            }
            String realmGet$referenceNumber = object.realmGet$referenceNumber();
            if (realmGet$referenceNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberColKey, objKey, realmGet$referenceNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberColKey, objKey, false);
            }

            OsList posDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.posDetailsColKey);
            RealmList<PosDetail> posDetailsList = object.realmGet$posDetails();
            if (posDetailsList != null && posDetailsList.size() == posDetailsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = posDetailsList.size();
                for (int i = 0; i < objectCount; i++) {
                    PosDetail posDetailsItem = posDetailsList.get(i);
                    Long cacheItemIndex = cache.get(posDetailsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = in_elveza_pojo_data_entry_PosDetailRealmProxy.insertOrUpdate(realm, posDetailsItem, cache);
                    }
                    posDetailsOsList.setRow(i, cacheItemIndex);
                }
            } else {
                posDetailsOsList.removeAll();
                if (posDetailsList != null) {
                    for (PosDetail posDetailsItem : posDetailsList) {
                        Long cacheItemIndex = cache.get(posDetailsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = in_elveza_pojo_data_entry_PosDetailRealmProxy.insertOrUpdate(realm, posDetailsItem, cache);
                        }
                        posDetailsOsList.addRow(cacheItemIndex);
                    }
                }
            }

        }
    }

    /**
     * Describes the row as {name:value} pairs in schema order, such as InvoiceEntry =
     * proxy[{_id:A},{userId:null},...]. An object that is not valid gives Invalid object instead
     * of failing.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InvoiceEntry = proxy[");
        stringBuilder.append("{_id:");
        // Each nullable string getter runs twice when the value is set, once for the test and once
        // to append.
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
        stringBuilder.append("{isMailSent:");
        stringBuilder.append(realmGet$isMailSent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        // Lists show only their element count, such as RealmList<ItemEntry>[3], so printing does
        // not walk the children.
        stringBuilder.append("RealmList<ItemEntry>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charges:");
        stringBuilder.append("RealmList<ChargeEntry>[").append(realmGet$charges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entryLocation:");
        // Links show just the target class name or null, never the linked object's fields.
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
        stringBuilder.append("{costCenterName:");
        stringBuilder.append(realmGet$costCenterName() != null ? realmGet$costCenterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceNumber:");
        stringBuilder.append(realmGet$referenceNumber() != null ? realmGet$referenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posDetails:");
        stringBuilder.append("RealmList<PosDetail>[").append(realmGet$posDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so other code can read this proxy's realm and row, as copyOrUpdate and
     * the list setters do with other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from where the row lives, not from its column values, so editing fields keeps the
     * hash stable while the row exists.
     */
    @Override
    public int hashCode() {
        // The path of the realm file; the same key in a realm at another path hashes differently.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 4294967298 (2^32 + 2) XORs with its upper half 1
        // to give 4294967299, which truncates to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, at the same version and frozen state. Column values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain InvoiceEntry is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        in_elveza_pojo_data_entry_InvoiceEntryRealmProxy aInvoiceEntry = (in_elveza_pojo_data_entry_InvoiceEntryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aInvoiceEntry.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from the same file at different versions compare unequal, even when bound to the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInvoiceEntry.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key decides last. hashCode uses the same path, table name and key, so equal
        // proxies hash alike.
        if (proxyState.getRow$realm().getObjectKey() != aInvoiceEntry.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column key for each of the 37 properties, resolved by name from the schema when
     * the realm is opened rather than fixed in code.
     */
    public static final class InvoiceEntryColumnInfo extends ColumnInfo {
        /**
         * Each field is the key that the accessors and copy helpers pass to the row or table for
         * that property.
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
        public long partyIdColKey;
        public long partyMasterIdColKey;
        public long partyAddressColKey;
        public long partyGstNoColKey;
        public long customIdColKey;
        public long typeColKey;
        public long customTypeColKey;
        public long totalColKey;
        public long isMailSentColKey;
        public long itemsColKey;
        public long chargesColKey;
        public long entryLocationColKey;
        public long isOptionalColKey;
        public long narrationColKey;
        public long accountLedgerNameColKey;
        public long ewayBillDetailColKey;
        public long dispatchDetailColKey;
        public long orderDetailColKey;
        public long buyerDetailColKey;
        public long consigneeDetailColKey;
        public long costCenterNameColKey;
        public long referenceNumberColKey;
        public long posDetailsColKey;

        /**
         * Resolves every column key from the InvoiceEntry entry of the given schema; reached
         * through createColumnInfo.
         */
        public InvoiceEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // 37 sizes the base class for the properties registered below.
            super(37);
            // The lookup uses the class name InvoiceEntry, the same name given to the schema
            // builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InvoiceEntry");
            // The two name arguments are identical for every property in this class; the returned
            // key is the one the schema assigned.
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
            this.isMailSentColKey = addColumnDetails("isMailSent", "isMailSent", objectSchemaInfo);
            this.itemsColKey = addColumnDetails("items", "items", objectSchemaInfo);
            this.chargesColKey = addColumnDetails("charges", "charges", objectSchemaInfo);
            this.entryLocationColKey = addColumnDetails("entryLocation", "entryLocation", objectSchemaInfo);
            this.isOptionalColKey = addColumnDetails("isOptional", "isOptional", objectSchemaInfo);
            this.narrationColKey = addColumnDetails("narration", "narration", objectSchemaInfo);
            this.accountLedgerNameColKey = addColumnDetails("accountLedgerName", "accountLedgerName", objectSchemaInfo);
            this.ewayBillDetailColKey = addColumnDetails("ewayBillDetail", "ewayBillDetail", objectSchemaInfo);
            this.dispatchDetailColKey = addColumnDetails("dispatchDetail", "dispatchDetail", objectSchemaInfo);
            this.orderDetailColKey = addColumnDetails("orderDetail", "orderDetail", objectSchemaInfo);
            this.buyerDetailColKey = addColumnDetails("buyerDetail", "buyerDetail", objectSchemaInfo);
            this.consigneeDetailColKey = addColumnDetails("consigneeDetail", "consigneeDetail", objectSchemaInfo);
            this.costCenterNameColKey = addColumnDetails("costCenterName", "costCenterName", objectSchemaInfo);
            this.referenceNumberColKey = addColumnDetails("referenceNumber", "referenceNumber", objectSchemaInfo);
            this.posDetailsColKey = addColumnDetails("posDetails", "posDetails", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the shared details, and the
         * keys are copied field by field below.
         */
        InvoiceEntryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the base class clone this info, mutable or not, without knowing its fields.
            return new InvoiceEntryColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InvoiceEntryColumnInfo src = (InvoiceEntryColumnInfo) rawSrc;
            final InvoiceEntryColumnInfo dst = (InvoiceEntryColumnInfo) rawDst;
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
            dst.isMailSentColKey = src.isMailSentColKey;
            dst.itemsColKey = src.itemsColKey;
            dst.chargesColKey = src.chargesColKey;
            dst.entryLocationColKey = src.entryLocationColKey;
            dst.isOptionalColKey = src.isOptionalColKey;
            dst.narrationColKey = src.narrationColKey;
            dst.accountLedgerNameColKey = src.accountLedgerNameColKey;
            dst.ewayBillDetailColKey = src.ewayBillDetailColKey;
            dst.dispatchDetailColKey = src.dispatchDetailColKey;
            dst.orderDetailColKey = src.orderDetailColKey;
            dst.buyerDetailColKey = src.buyerDetailColKey;
            dst.consigneeDetailColKey = src.consigneeDetailColKey;
            dst.costCenterNameColKey = src.costCenterNameColKey;
            dst.referenceNumberColKey = src.referenceNumberColKey;
            dst.posDetailsColKey = src.posDetailsColKey;
        }
    }
}

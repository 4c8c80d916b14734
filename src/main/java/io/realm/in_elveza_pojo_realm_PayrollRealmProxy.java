/*
 * Backs the Payroll model with a row in a Realm table: each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column keys resolved at runtime into
 * PayrollColumnInfo. A proxy can only be built while BaseRealm.objectContext holds a realm, row
 * and column info for the current thread, and realm$injectObjectContext copies these into
 * proxyState. The static methods move whole objects across the managed boundary: copyOrUpdate
 * chooses between copy (a new row) and update (an existing row found by the _id primary key),
 * insertOrUpdate writes straight into the table by object key, and createDetachedCopy builds
 * unmanaged Payroll graphs up to a depth limit. Each recursive path shares a cache map, so an
 * object reached twice, including through cycles among the Pay, PaymentDetail and Account lists,
 * is stored or copied once.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Pay;
import in.elveza.pojo.realm.PaymentDetail;
import in.elveza.pojo.realm.Payroll;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Subclasses Payroll so a managed instance can be passed wherever a Payroll is expected; every
 * accessor is overridden to go to the database row, so managed reads never return the Java field
 * values inherited from Payroll.
 */
@SuppressWarnings("all")
public class in_elveza_pojo_realm_PayrollRealmProxy extends Payroll
    implements RealmObjectProxy {

    /**
     * Holds one column key for each persisted property, looked up by name in the schema of the
     * open Realm. The keys are not constants, so every accessor and static writer in this class
     * reads them from an instance of this class.
     */
    public static final class PayrollColumnInfo extends ColumnInfo {
        /**
         * Each *ColKey field is the key for the property of the same name; the keys for the three
         * list properties payList, paymentDetails and accounts are read through getModelList or
         * OsList rather than as scalar values.
         */
        public long _idColKey;
        public long masterIdColKey;
        public long isDeletedColKey;
        public long updatedAtColKey;
        public long dateColKey;
        public long categoryColKey;
        public long partyIdColKey;
        public long noiseLessPartyIdColKey;
        public long customIdColKey;
        public long typeColKey;
        public long customTypeColKey;
        public long totalColKey;
        public long descriptionColKey;
        public long challanTypeColKey;
        public long payListColKey;
        public long paymentDetailsColKey;
        public long partyGstInColKey;
        public long consigneeGstInColKey;
        public long isUpdatedColKey;
        public long enteredByColKey;
        public long accountsColKey;
        public long companyGstInColKey;
        public long companyGstRegistrationColKey;
        public long companyGstStateColKey;

        public PayrollColumnInfo(OsSchemaInfo schemaInfo) {
            // 24 matches the number of addColumnDetails calls that follow and the property count
            // passed to the schema builder in createExpectedObjectSchemaInfo.
            super(24);
            // Looks the class up by its stored name "Payroll", the same name that
            // createExpectedObjectSchemaInfo registers; the two must stay identical for this
            // lookup to find the class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Payroll");
            // addColumnDetails takes the Java field name and the stored property name, which are
            // identical for every property here, and returns the key used for later row access.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.masterIdColKey = addColumnDetails("masterId", "masterId", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.categoryColKey = addColumnDetails("category", "category", objectSchemaInfo);
            this.partyIdColKey = addColumnDetails("partyId", "partyId", objectSchemaInfo);
            this.noiseLessPartyIdColKey = addColumnDetails("noiseLessPartyId", "noiseLessPartyId", objectSchemaInfo);
            this.customIdColKey = addColumnDetails("customId", "customId", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.customTypeColKey = addColumnDetails("customType", "customType", objectSchemaInfo);
            this.totalColKey = addColumnDetails("total", "total", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.challanTypeColKey = addColumnDetails("challanType", "challanType", objectSchemaInfo);
            this.payListColKey = addColumnDetails("payList", "payList", objectSchemaInfo);
            this.paymentDetailsColKey = addColumnDetails("paymentDetails", "paymentDetails", objectSchemaInfo);
            this.partyGstInColKey = addColumnDetails("partyGstIn", "partyGstIn", objectSchemaInfo);
            this.consigneeGstInColKey = addColumnDetails("consigneeGstIn", "consigneeGstIn", objectSchemaInfo);
            this.isUpdatedColKey = addColumnDetails("isUpdated", "isUpdated", objectSchemaInfo);
            this.enteredByColKey = addColumnDetails("enteredBy", "enteredBy", objectSchemaInfo);
            this.accountsColKey = addColumnDetails("accounts", "accounts", objectSchemaInfo);
            this.companyGstInColKey = addColumnDetails("companyGstIn", "companyGstIn", objectSchemaInfo);
            this.companyGstRegistrationColKey = addColumnDetails("companyGstRegistration", "companyGstRegistration", objectSchemaInfo);
            this.companyGstStateColKey = addColumnDetails("companyGstState", "companyGstState", objectSchemaInfo);
        }

        /**
         * Lets one ColumnInfo be refreshed in place by copying every key from another instance of
         * the same class. A column added to the class must also be copied here, or the destination
         * keeps its old key for that column.
         */
        @Override
        @SuppressWarnings("UnsafeCast")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass.
            final PayrollColumnInfo src = (PayrollColumnInfo) rawSrc;
            final PayrollColumnInfo dst = (PayrollColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.masterIdColKey = src.masterIdColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.dateColKey = src.dateColKey;
            dst.categoryColKey = src.categoryColKey;
            dst.partyIdColKey = src.partyIdColKey;
            dst.noiseLessPartyIdColKey = src.noiseLessPartyIdColKey;
            dst.customIdColKey = src.customIdColKey;
            dst.typeColKey = src.typeColKey;
            dst.customTypeColKey = src.customTypeColKey;
            dst.totalColKey = src.totalColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.challanTypeColKey = src.challanTypeColKey;
            dst.payListColKey = src.payListColKey;
            dst.paymentDetailsColKey = src.paymentDetailsColKey;
            dst.partyGstInColKey = src.partyGstInColKey;
            dst.consigneeGstInColKey = src.consigneeGstInColKey;
            dst.isUpdatedColKey = src.isUpdatedColKey;
            dst.enteredByColKey = src.enteredByColKey;
            dst.accountsColKey = src.accountsColKey;
            dst.companyGstInColKey = src.companyGstInColKey;
            dst.companyGstRegistrationColKey = src.companyGstRegistrationColKey;
            dst.companyGstStateColKey = src.companyGstStateColKey;
        }
    }

    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo, so
     * every caller receives the same schema description instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread's object context; every accessor uses
     * it to turn a property into a column key.
     */
    public PayrollColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag, and the default-value and excluded-field
     * settings. It is null until realm$injectObjectContext runs, and nearly every method here
     * dereferences it.
     */
    public ProxyState<Payroll> proxyState;
    /**
     * The three list fields are RealmList wrappers over the link columns, created lazily by the
     * getters and kept afterwards so repeated calls return the same instance. Nothing in this
     * class resets them.
     */
    public RealmList<Pay> payListRealmList;
    public RealmList<PaymentDetail> paymentDetailsRealmList;
    public RealmList<Account> accountsRealmList;

    /**
     * proxyState must already be filled in by realm$injectObjectContext before this body runs,
     * because it is dereferenced here; that method reads BaseRealm.objectContext, which
     * newProxyInstance and copyOrUpdate set just before calling new. Marking construction as
     * finished moves the setters off their construction path, where writes may be dropped, and
     * onto writing the row.
     */
    public in_elveza_pojo_realm_PayrollRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState from the thread-local object context once only: the null check makes later
     * calls do nothing, so the realm, row and settings captured at construction stay for the life
     * of the proxy. The context must have been set on the current thread beforehand.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PayrollColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Payroll>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields control the setters' construction path; only the
        // three list setters consult excludeFields.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first validates the owning Realm and then reads the column straight from the
     * row, so the value reflects the row at the Realm's current version rather than any Java
     * field.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * _id is the primary key. Calls made during construction are ignored; any later call runs
     * checkIfValid and then fails with RealmException, even if the new value equals the current
     * one. The primary key is written only through the object builder or createRowWithPrimaryKey
     * in the static methods.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is only written while the object is being created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$masterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.masterIdColKey);
    }

    /**
     * All string setters follow one pattern. During construction, the value is written only if
     * acceptDefaultValue is on, through the Table with a trailing true flag that the Row setters
     * used after construction do not pass. newProxyInstance and copyOrUpdate both set that option
     * to false, so these calls are dropped for proxies they build. After construction, the Realm
     * is validated and the row is written directly.
     */
    @Override
    public void realmSet$masterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            Row row = proxyState.getRow$realm();
            // masterId is nullable in the schema, so null goes through setNull and is stored as a
            // real null; setString is only ever given non-null values here.
            if (value == null) {
                row.getTable().setNull(columnInfo.masterIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.masterIdColKey, row.getObjectKey(), value, true);
            }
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
     * The column is declared REQUIRED, so the row always holds a boolean and no null handling is
     * needed.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    /**
     * Primitive setters have no null branch because a boolean cannot be null and the column is
     * REQUIRED; otherwise the construction rules match the string setters.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }

    /**
     * Stored in an INTEGER column that holds the full long range; no conversion is applied, so any
     * unit the caller uses comes back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    /**
     * The value goes to setLong with no range check, so any long, including a negative one, is
     * stored as given.
     */
    @Override
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
    }

    /**
     * date is a plain long, read the same way as updatedAt; nothing in this class treats it as a
     * time value.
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryColKey);
    }

    @Override
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.categoryColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryColKey, value);
    }

    /**
     * partyId is one of three indexed properties, along with noiseLessPartyId and customType. The
     * index serves queries on the column but changes nothing in how this getter reads.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$partyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partyIdColKey);
    }

    @Override
    public void realmSet$partyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partyIdColKey, value);
    }

    /**
     * Kept in its own indexed column, separate from partyId; the two are read and written
     * independently, and nothing in this class derives one from the other.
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.noiseLessPartyIdColKey, value);
    }

    /**
     * customId is neither indexed nor unique; _id is the only column on which the schema declares
     * uniqueness.
     */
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customIdColKey, value);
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * Indexed, unlike type. Both are free strings, and no setter checks them against a set of
     * allowed values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$customType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customTypeColKey);
    }

    @Override
    public void realmSet$customType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customTypeColKey, value);
    }

    /**
     * total is a DOUBLE column, so amounts are binary floating point: a value computed as 0.1 +
     * 0.2 is stored and read back as 0.30000000000000004. Nothing in this class derives it from
     * payList or paymentDetails.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalColKey);
    }

    /**
     * NaN and infinities pass straight to setDouble, because there is no range check on the way
     * in.
     */
    @Override
    public void realmSet$total(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalColKey, value);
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$challanType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.challanTypeColKey);
    }

    @Override
    public void realmSet$challanType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.challanTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.challanTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.challanTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.challanTypeColKey, value);
    }

    /**
     * The first call wraps the row's link list in a RealmList and caches it; later calls return
     * that same managed instance. checkIfValid runs before the cache is consulted, so a call on an
     * invalid Realm fails even when a cached list exists.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Pay> realmGet$payList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (payListRealmList != null) {
            return payListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.payListColKey);
            payListRealmList = new RealmList<Pay>(Pay.class, osList, proxyState.getRealm$realm());
            return payListRealmList;
        }
    }

    /**
     * Replaces the whole payList link list. During construction, the call is dropped unless
     * defaults are accepted and "payList" is not an excluded field, and an unmanaged incoming list
     * is first rebuilt, with each unmanaged element copied in through copyToRealm. After
     * construction no copying happens, so every element must already be managed, since each is
     * cast to RealmObjectProxy to read its row key.
     */
    @Override
    public void realmSet$payList(RealmList<Pay> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("payList")) {
                return;
            }
            // Only unmanaged lists are rebuilt; a managed list is used as it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Pay> original = value;
                value = new RealmList<Pay>();
                for (Pay item : original) {
                    // Null and already-managed elements are carried into the new list unchanged; a
                    // null element still reaches checkValidObject below.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.payListColKey);
        // objects is 0 for a null list so the size comparison can still run; a null list never
        // takes the overwrite path because of the value != null test.
        int objects = (value == null) ? 0 : value.size();
        // Worked example: the row holds 3 links and value has 3 elements, so positions 0, 1 and 2
        // are overwritten in place. If value had 2 elements, the row list would be emptied and the
        // 2 keys appended, leaving exactly 2.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                Pay linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Only the element's object key is stored, so the link points at that element's
                // row, not at a copy of its values.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The list is cleared before the null check, so passing null empties the list rather
            // than leaving it as it was.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (Pay linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as payList, over the paymentDetails column. The setter never resets this
     * cache; it rewrites the same column that the cached list wraps.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<PaymentDetail> realmGet$paymentDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paymentDetailsRealmList != null) {
            return paymentDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentDetailsColKey);
            paymentDetailsRealmList = new RealmList<PaymentDetail>(PaymentDetail.class, osList, proxyState.getRealm$realm());
            return paymentDetailsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$payList. The exclusion check uses the literal
     * "paymentDetails", which has to match the entry in the excluded-fields collection for the
     * skip to apply.
     */
    @Override
    public void realmSet$paymentDetails(RealmList<PaymentDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("paymentDetails")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PaymentDetail> original = value;
                value = new RealmList<PaymentDetail>();
                for (PaymentDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentDetailsColKey);
        int objects = (value == null) ? 0 : value.size();
        // With equal sizes the list is overwritten in place. When both sides are empty the loop
        // does nothing, while an empty value against a non-empty row list goes to removeAll.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                PaymentDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (PaymentDetail linkedObject : value) {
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partyGstInColKey, value);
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.consigneeGstInColKey, value);
    }

    /**
     * Like isDeleted, a REQUIRED boolean; no other setter in this class changes it when it writes
     * its own column.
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUpdatedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUpdatedColKey, value);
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.enteredByColKey, value);
    }

    /**
     * The third cached link list; like the other two, it is built from getModelList on first use
     * only.
     */
    @Override
    @SuppressWarnings("cast")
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
     * Same replacement logic as payList, for Account links, skipped during construction when
     * "accounts" is excluded.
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
        int objects = (value == null) ? 0 : value.size();
        // The size test compares the incoming list with the row's current list, not with the list
        // the cached getter last returned.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                Account linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (Account linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyGstInColKey, value);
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyGstRegistrationColKey, value);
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
            // default value of the field is used
            Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyGstStateColKey, value);
    }

    /**
     * Describes the table this class expects: 24 persisted properties and 0 computed ones,
     * matching PayrollColumnInfo. Only _id is a primary key; partyId, noiseLessPartyId and
     * customType are indexed. The five primitive-backed properties (isDeleted, updatedAt, date,
     * total, isUpdated) are REQUIRED, while every string, _id included, is nullable.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Payroll", false, 24, 0);
        // A nullable primary key allows at most one row with a null _id; copyOrUpdate and
        // insertOrUpdate find that row with their null lookups.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "masterId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "category", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "partyId", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "noiseLessPartyId", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "customId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "customType", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "total", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "challanType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // A link list is registered with only its target class name; its element columns come from
        // the Pay, PaymentDetail and Account schemas, not from this builder.
        builder.addPersistedLinkProperty("", "payList", RealmFieldType.LIST, "Pay");
        builder.addPersistedLinkProperty("", "paymentDetails", RealmFieldType.LIST, "PaymentDetail");
        builder.addPersistedProperty("", "partyGstIn", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "consigneeGstIn", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "isUpdated", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "enteredBy", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("", "accounts", RealmFieldType.LIST, "Account");
        builder.addPersistedProperty("", "companyGstIn", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "companyGstRegistration", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "companyGstState", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the supplied schema by running the
     * PayrollColumnInfo constructor.
     */
    public static PayrollColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PayrollColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The thread's object context is filled with the realm, the
     * row and this class's column info from the schema so that realm$injectObjectContext can pick
     * them up during construction, and it is cleared right after. acceptDefaultValue is false and
     * no field is excluded, so setter calls made while constructing leave the row untouched.
     */
    public static in_elveza_pojo_realm_PayrollRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Payroll.class), false, Collections.<String> emptyList());
        in_elveza_pojo_realm_PayrollRealmProxy obj = new in_elveza_pojo_realm_PayrollRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Payroll for object in realm. An unfrozen proxy attached to a Realm on
     * another thread is rejected, and one attached to a Realm with the same path is returned as it
     * is. Otherwise the cache is checked; then, if update is true, the row with the same _id is
     * wrapped, cached and overwritten by update. When no row matches, or update is false, copy
     * creates a new row.
     */
    public static Payroll copyOrUpdate(Realm realm, PayrollColumnInfo columnInfo,
            Payroll object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are treated as data to copy or update, even when
        // they come from this same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread test comes before the path test, so a proxy from a Realm with the
                // same path on another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation, so an
        // object reached twice through the graph yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Payroll) cachedRealmObject;
        }

        Payroll realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Payroll.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            long objKey;
            // A null _id is a valid key here; it matches the row whose _id is null, if one exists.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // Worked example: with update true and _id "A1" absent, canUpdate drops to false and
            // copy inserts a new row; with "A1" present, that row is reused and every field is
            // overwritten by update.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is cleared in finally, so a failure while constructing the proxy
                // does not leave the realm and row set for the next proxy built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new in_elveza_pojo_realm_PayrollRealmProxy();
                    // Caching before update runs lets any link back to this object from its lists
                    // resolve to the same proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag, so elements in its lists are themselves copied
        // or updated according to that flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign object: every scalar column, _id included,
     * goes into an OsObjectBuilder and is written by one createNewObject call, and the list
     * columns are filled afterwards. A cache hit returns the earlier copy without writing
     * anything.
     */
    public static Payroll copy(Realm realm, PayrollColumnInfo columnInfo, Payroll newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Payroll) cachedRealmObject;
        }

        Table table = realm.getTable(Payroll.class);
        // flags are passed to the builder unchanged; this method does not inspect them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.masterIdColKey, newObject.realmGet$masterId());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addInteger(columnInfo.dateColKey, newObject.realmGet$date());
        builder.addString(columnInfo.categoryColKey, newObject.realmGet$category());
        builder.addString(columnInfo.partyIdColKey, newObject.realmGet$partyId());
        builder.addString(columnInfo.noiseLessPartyIdColKey, newObject.realmGet$noiseLessPartyId());
        builder.addString(columnInfo.customIdColKey, newObject.realmGet$customId());
        builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addString(columnInfo.customTypeColKey, newObject.realmGet$customType());
        builder.addDouble(columnInfo.totalColKey, newObject.realmGet$total());
        builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
        builder.addString(columnInfo.challanTypeColKey, newObject.realmGet$challanType());
        builder.addString(columnInfo.partyGstInColKey, newObject.realmGet$partyGstIn());
        builder.addString(columnInfo.consigneeGstInColKey, newObject.realmGet$consigneeGstIn());
        builder.addBoolean(columnInfo.isUpdatedColKey, newObject.realmGet$isUpdated());
        builder.addString(columnInfo.enteredByColKey, newObject.realmGet$enteredBy());
        builder.addString(columnInfo.companyGstInColKey, newObject.realmGet$companyGstIn());
        builder.addString(columnInfo.companyGstRegistrationColKey, newObject.realmGet$companyGstRegistration());
        builder.addString(columnInfo.companyGstStateColKey, newObject.realmGet$companyGstState());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the freshly created row, and the proxy it returns is the one
        // stored in the cache and returned to the caller.
        in_elveza_pojo_realm_PayrollRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Pay> payListList = newObject.realmGet$payList();
        // A null source list leaves the new row's list empty. A non-null one is cleared first, so
        // only the copied elements remain.
        if (payListList != null) {
            RealmList<Pay> payListRealmList = realmObjectCopy.realmGet$payList();
            payListRealmList.clear();
            // Each element is looked up in the cache first, so an element shared with another list
            // or object maps to its single managed copy. Otherwise the Pay proxy's copyOrUpdate is
            // called with the same update flag and cache, and it may recurse further.
            for (int i = 0; i < payListList.size(); i++) {
                Pay payListItem = payListList.get(i);
                Pay cachepayList = (Pay) cache.get(payListItem);
                if (cachepayList != null) {
                    payListRealmList.add(cachepayList);
                } else {
                    payListRealmList.add(in_elveza_pojo_realm_PayRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_PayRealmProxy.PayColumnInfo) realm.getSchema().getColumnInfo(Pay.class), payListItem, update, cache, flags));
                }
            }
        }

        // paymentDetails is handled the same way; the PaymentDetail column info is fetched from
        // the schema for each element not found in the cache.
        RealmList<PaymentDetail> paymentDetailsList = newObject.realmGet$paymentDetails();
        if (paymentDetailsList != null) {
            RealmList<PaymentDetail> paymentDetailsRealmList = realmObjectCopy.realmGet$paymentDetails();
            paymentDetailsRealmList.clear();
            for (int i = 0; i < paymentDetailsList.size(); i++) {
                PaymentDetail paymentDetailsItem = paymentDetailsList.get(i);
                PaymentDetail cachepaymentDetails = (PaymentDetail) cache.get(paymentDetailsItem);
                if (cachepaymentDetails != null) {
                    paymentDetailsRealmList.add(cachepaymentDetails);
                } else {
                    paymentDetailsRealmList.add(in_elveza_pojo_realm_PaymentDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_PaymentDetailRealmProxy.PaymentDetailColumnInfo) realm.getSchema().getColumnInfo(PaymentDetail.class), paymentDetailsItem, update, cache, flags));
                }
            }
        }

        // Accounts follow the same pattern and keep their source order, because they are read by
        // index and appended in turn.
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

        // This is the same proxy that was stored in the cache under newObject before the lists
        // were filled.
        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table without creating proxies and returns its object key. A
     * proxy already managed by a Realm with the same path returns its existing key with no write,
     * and this path does not check the thread. Otherwise the row with the same _id is found or
     * created, every column is overwritten from object, and each link list is rewritten from the
     * cache or by recursive insertOrUpdate calls for the element types.
     */
    public static long insertOrUpdate(Realm realm, Payroll object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Payroll.class);
        // The native pointer lets the static Table.native* setters write to the table without
        // going through Row objects.
        long tableNativePtr = table.getNativePtr();
        PayrollColumnInfo columnInfo = (PayrollColumnInfo) realm.getSchema().getColumnInfo(Payroll.class);
        long pkColumnKey = columnInfo._idColKey;
        String value = object.realmGet$_id();
        long rowIndex;
        if (value == null) {
            // These native lookups match findFirstNull and findFirstString in copyOrUpdate but
            // take the raw table pointer.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        // With no match, a new row is created with only the primary key set; the writes that
        // follow fill in every other column.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        // Cached before any list is written, so a list element that links back to this object
        // reuses rowIndex instead of recursing without end.
        cache.put(object, rowIndex);
        String realmGet$masterId = object.realmGet$masterId();
        if (realmGet$masterId != null) {
            // Every native setter here is given a trailing false, unlike the construction path of
            // the instance setters, which passes true.
            Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, rowIndex, realmGet$masterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, rowIndex, false);
        }
        // Primitive columns are written unconditionally; no null branch is needed because their
        // getters return primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, object.realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, object.realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, object.realmGet$date(), false);
        String realmGet$category = object.realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, rowIndex, false);
        }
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
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$challanType = object.realmGet$challanType();
        if (realmGet$challanType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.challanTypeColKey, rowIndex, realmGet$challanType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.challanTypeColKey, rowIndex, false);
        }

        // The OsList is opened on the row just found or created, so it sees whatever links the row
        // held before this call.
        OsList osListpayList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.payListColKey);
        RealmList<Pay> payListList = object.realmGet$payList();
        // Same overwrite rule as the instance setters: equal sizes set each index in place;
        // otherwise the list is cleared and rebuilt.
        if (payListList != null && payListList.size() == osListpayList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = payListList.size();
            for (int i = 0; i < objectCount; i++) {
                Pay payListItem = payListList.get(i);
                // A Pay already written in this operation supplies its cached key; otherwise the
                // Pay insertOrUpdate writes it and returns the key.
                Long cacheItemIndexpayList = cache.get(payListItem);
                if (cacheItemIndexpayList == null) {
                    cacheItemIndexpayList = in_elveza_pojo_realm_PayRealmProxy.insertOrUpdate(realm, payListItem, cache);
                }
                osListpayList.setRow(i, cacheItemIndexpayList);
            }
        } else {
            // removeAll runs before the null test, so a null payList on the source object clears
            // any links already stored.
            osListpayList.removeAll();
            if (payListList != null) {
                for (Pay payListItem : payListList) {
                    Long cacheItemIndexpayList = cache.get(payListItem);
                    if (cacheItemIndexpayList == null) {
                        cacheItemIndexpayList = in_elveza_pojo_realm_PayRealmProxy.insertOrUpdate(realm, payListItem, cache);
                    }
                    osListpayList.addRow(cacheItemIndexpayList);
                }
            }
        }

        OsList osListpaymentDetails = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentDetailsColKey);
        RealmList<PaymentDetail> paymentDetailsList = object.realmGet$paymentDetails();
        if (paymentDetailsList != null && paymentDetailsList.size() == osListpaymentDetails.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = paymentDetailsList.size();
            for (int i = 0; i < objectCount; i++) {
                PaymentDetail paymentDetailsItem = paymentDetailsList.get(i);
                Long cacheItemIndexpaymentDetails = cache.get(paymentDetailsItem);
                if (cacheItemIndexpaymentDetails == null) {
                    cacheItemIndexpaymentDetails = in_elveza_pojo_realm_PaymentDetailRealmProxy.insertOrUpdate(realm, paymentDetailsItem, cache);
                }
                osListpaymentDetails.setRow(i, cacheItemIndexpaymentDetails);
            }
        } else {
            osListpaymentDetails.removeAll();
            if (paymentDetailsList != null) {
                for (PaymentDetail paymentDetailsItem : paymentDetailsList) {
                    Long cacheItemIndexpaymentDetails = cache.get(paymentDetailsItem);
                    if (cacheItemIndexpaymentDetails == null) {
                        cacheItemIndexpaymentDetails = in_elveza_pojo_realm_PaymentDetailRealmProxy.insertOrUpdate(realm, paymentDetailsItem, cache);
                    }
                    osListpaymentDetails.addRow(cacheItemIndexpaymentDetails);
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
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedColKey, rowIndex, object.realmGet$isUpdated(), false);
        String realmGet$enteredBy = object.realmGet$enteredBy();
        if (realmGet$enteredBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enteredByColKey, rowIndex, realmGet$enteredBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enteredByColKey, rowIndex, false);
        }

        // Account links are handled the same way, with uncached elements passed to the Account
        // insertOrUpdate.
        OsList osListaccounts = new OsList(table.getUncheckedRow(rowIndex), columnInfo.accountsColKey);
        RealmList<Account> accountsList = object.realmGet$accounts();
        if (accountsList != null && accountsList.size() == osListaccounts.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = accountsList.size();
            for (int i = 0; i < objectCount; i++) {
                Account accountsItem = accountsList.get(i);
                Long cacheItemIndexaccounts = cache.get(accountsItem);
                if (cacheItemIndexaccounts == null) {
                    cacheItemIndexaccounts = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                }
                osListaccounts.setRow(i, cacheItemIndexaccounts);
            }
        } else {
            osListaccounts.removeAll();
            if (accountsList != null) {
                for (Account accountsItem : accountsList) {
                    Long cacheItemIndexaccounts = cache.get(accountsItem);
                    if (cacheItemIndexaccounts == null) {
                        cacheItemIndexaccounts = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                    }
                    osListaccounts.addRow(cacheItemIndexaccounts);
                }
            }
        }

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
        // The value is an object key, the same kind of key the managed-proxy shortcut at the top
        // returns, not a position in the table.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table, native pointer and column info are fetched once and
     * reused for every object. Cached objects are skipped, managed proxies from a Realm with the
     * same path only have their existing key cached, and every other object is upserted by _id as
     * in the single-object form. Nothing is returned, so the keys are reachable only through
     * cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Payroll.class);
        long tableNativePtr = table.getNativePtr();
        PayrollColumnInfo columnInfo = (PayrollColumnInfo) realm.getSchema().getColumnInfo(Payroll.class);
        long pkColumnKey = columnInfo._idColKey;
        while (objects.hasNext()) {
            // The cast requires every element from the iterator to be a Payroll; any other model
            // type throws ClassCastException.
            Payroll object = (Payroll) objects.next();
            // Skipping cached objects means a duplicate in the iterator, or an object already
            // written as another object's list element, is written once only.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex;
            String primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Registered before the links below, for the same reason as in the single-object form:
            // links that lead back here resolve to this key.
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
            String realmGet$category = object.realmGet$category();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, rowIndex, realmGet$category, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, rowIndex, false);
            }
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
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$challanType = object.realmGet$challanType();
            if (realmGet$challanType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.challanTypeColKey, rowIndex, realmGet$challanType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.challanTypeColKey, rowIndex, false);
            }

            OsList osListpayList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.payListColKey);
            RealmList<Pay> payListList = object.realmGet$payList();
            // Each object in the batch rewrites its own lists; a Pay shared by two Payroll objects
            // is written once and then linked from both through the cache.
            if (payListList != null && payListList.size() == osListpayList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = payListList.size();
                for (int i = 0; i < objectCount; i++) {
                    Pay payListItem = payListList.get(i);
                    Long cacheItemIndexpayList = cache.get(payListItem);
                    if (cacheItemIndexpayList == null) {
                        cacheItemIndexpayList = in_elveza_pojo_realm_PayRealmProxy.insertOrUpdate(realm, payListItem, cache);
                    }
                    osListpayList.setRow(i, cacheItemIndexpayList);
                }
            } else {
                osListpayList.removeAll();
                if (payListList != null) {
                    for (Pay payListItem : payListList) {
                        Long cacheItemIndexpayList = cache.get(payListItem);
                        if (cacheItemIndexpayList == null) {
                            cacheItemIndexpayList = in_elveza_pojo_realm_PayRealmProxy.insertOrUpdate(realm, payListItem, cache);
                        }
                        osListpayList.addRow(cacheItemIndexpayList);
                    }
                }
            }

            OsList osListpaymentDetails = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentDetailsColKey);
            RealmList<PaymentDetail> paymentDetailsList = object.realmGet$paymentDetails();
            if (paymentDetailsList != null && paymentDetailsList.size() == osListpaymentDetails.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = paymentDetailsList.size();
                for (int i = 0; i < objectCount; i++) {
                    PaymentDetail paymentDetailsItem = paymentDetailsList.get(i);
                    Long cacheItemIndexpaymentDetails = cache.get(paymentDetailsItem);
                    if (cacheItemIndexpaymentDetails == null) {
                        cacheItemIndexpaymentDetails = in_elveza_pojo_realm_PaymentDetailRealmProxy.insertOrUpdate(realm, paymentDetailsItem, cache);
                    }
                    osListpaymentDetails.setRow(i, cacheItemIndexpaymentDetails);
                }
            } else {
                osListpaymentDetails.removeAll();
                if (paymentDetailsList != null) {
                    for (PaymentDetail paymentDetailsItem : paymentDetailsList) {
                        Long cacheItemIndexpaymentDetails = cache.get(paymentDetailsItem);
                        if (cacheItemIndexpaymentDetails == null) {
                            cacheItemIndexpaymentDetails = in_elveza_pojo_realm_PaymentDetailRealmProxy.insertOrUpdate(realm, paymentDetailsItem, cache);
                        }
                        osListpaymentDetails.addRow(cacheItemIndexpaymentDetails);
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
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUpdatedColKey, rowIndex, object.realmGet$isUpdated(), false);
            String realmGet$enteredBy = object.realmGet$enteredBy();
            if (realmGet$enteredBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enteredByColKey, rowIndex, realmGet$enteredBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.enteredByColKey, rowIndex, false);
            }

            OsList osListaccounts = new OsList(table.getUncheckedRow(rowIndex), columnInfo.accountsColKey);
            RealmList<Account> accountsList = object.realmGet$accounts();
            if (accountsList != null && accountsList.size() == osListaccounts.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = accountsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Account accountsItem = accountsList.get(i);
                    Long cacheItemIndexaccounts = cache.get(accountsItem);
                    if (cacheItemIndexaccounts == null) {
                        cacheItemIndexaccounts = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                    }
                    osListaccounts.setRow(i, cacheItemIndexaccounts);
                }
            } else {
                osListaccounts.removeAll();
                if (accountsList != null) {
                    for (Account accountsItem : accountsList) {
                        Long cacheItemIndexaccounts = cache.get(accountsItem);
                        if (cacheItemIndexaccounts == null) {
                            cacheItemIndexaccounts = in_elveza_pojo_realm_AccountRealmProxy.insertOrUpdate(realm, accountsItem, cache);
                        }
                        osListaccounts.addRow(cacheItemIndexaccounts);
                    }
                }
            }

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
     * Builds an unmanaged Payroll from a managed one, following link lists down to at most
     * maxDepth levels. It returns null when the depth limit is exceeded or the object is null. The
     * cache maps each managed object to its unmanaged copy and the shallowest depth at which it
     * was copied, so shared and cyclic references reuse one copy.
     */
    public static Payroll createDetachedCopy(Payroll realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        // Worked example with maxDepth 1: the root at depth 0 copies its lists, each element at
        // depth 1 gets its scalar fields but null lists, and nothing is reached at depth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Payroll unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Payroll();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Payroll) cachedObject.object;
            }
            // Reached again at a shallower depth: the same instance is kept, its minDepth is
            // lowered and all fields are copied again, so lists cut off at the deeper visit now go
            // further. Example with maxDepth 2: first met at depth 2 (lists null), later at depth
            // 1, its lists are now rebuilt down to depth 2.
            unmanagedObject = (Payroll) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar fields are read through the managed getters, so each read validates the Realm and
        // takes the row's current value.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$masterId(realmObject.realmGet$masterId());
        unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$category(realmObject.realmGet$category());
        unmanagedObject.realmSet$partyId(realmObject.realmGet$partyId());
        unmanagedObject.realmSet$noiseLessPartyId(realmObject.realmGet$noiseLessPartyId());
        unmanagedObject.realmSet$customId(realmObject.realmGet$customId());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$customType(realmObject.realmGet$customType());
        unmanagedObject.realmSet$total(realmObject.realmGet$total());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$challanType(realmObject.realmGet$challanType());

        // Deep copy of payList
        if (currentDepth == maxDepth) {
            // At the depth limit the list becomes null rather than empty, so a caller sees null
            // for a list that was not followed.
            unmanagedObject.realmSet$payList(null);
        } else {
            RealmList<Pay> managedpayListList = realmObject.realmGet$payList();
            RealmList<Pay> unmanagedpayListList = new RealmList<Pay>();
            // The empty unmanaged list is attached before it is filled, so the object already
            // holds it while child copies recurse through the shared cache.
            unmanagedObject.realmSet$payList(unmanagedpayListList);
            int nextDepth = currentDepth + 1;
            int size = managedpayListList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied at nextDepth with the shared cache. nextDepth never exceeds
                // maxDepth here, because this branch runs only when currentDepth is below
                // maxDepth.
                Pay item = in_elveza_pojo_realm_PayRealmProxy.createDetachedCopy(managedpayListList.get(i), nextDepth, maxDepth, cache);
                unmanagedpayListList.add(item);
            }
        }

        // Deep copy of paymentDetails
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$paymentDetails(null);
        } else {
            RealmList<PaymentDetail> managedpaymentDetailsList = realmObject.realmGet$paymentDetails();
            RealmList<PaymentDetail> unmanagedpaymentDetailsList = new RealmList<PaymentDetail>();
            unmanagedObject.realmSet$paymentDetails(unmanagedpaymentDetailsList);
            int nextDepth = currentDepth + 1;
            int size = managedpaymentDetailsList.size();
            for (int i = 0; i < size; i++) {
                PaymentDetail item = in_elveza_pojo_realm_PaymentDetailRealmProxy.createDetachedCopy(managedpaymentDetailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpaymentDetailsList.add(item);
            }
        }

        unmanagedObject.realmSet$partyGstIn(realmObject.realmGet$partyGstIn());
        unmanagedObject.realmSet$consigneeGstIn(realmObject.realmGet$consigneeGstIn());
        unmanagedObject.realmSet$isUpdated(realmObject.realmGet$isUpdated());
        unmanagedObject.realmSet$enteredBy(realmObject.realmGet$enteredBy());

        // Deep copy of accounts
        if (currentDepth == maxDepth) {
            // accounts follow the same depth rule as payList and paymentDetails.
            unmanagedObject.realmSet$accounts(null);
        } else {
            RealmList<Account> managedaccountsList = realmObject.realmGet$accounts();
            RealmList<Account> unmanagedaccountsList = new RealmList<Account>();
            unmanagedObject.realmSet$accounts(unmanagedaccountsList);
            int nextDepth = currentDepth + 1;
            int size = managedaccountsList.size();
            for (int i = 0; i < size; i++) {
                Account item = in_elveza_pojo_realm_AccountRealmProxy.createDetachedCopy(managedaccountsList.get(i), nextDepth, maxDepth, cache);
                unmanagedaccountsList.add(item);
            }
        }

        unmanagedObject.realmSet$companyGstIn(realmObject.realmGet$companyGstIn());
        unmanagedObject.realmSet$companyGstRegistration(realmObject.realmGet$companyGstRegistration());
        unmanagedObject.realmSet$companyGstState(realmObject.realmGet$companyGstState());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject, collected in one
     * builder and applied by updateExistingTopLevelObject. A null list becomes an empty list, so
     * updating with a null list removes all links, and a null string overwrites the stored value
     * with null. Elements not found in the cache are passed to copyOrUpdate with update set to
     * true.
     */
    public static Payroll update(Realm realm, PayrollColumnInfo columnInfo, Payroll realmObject,
            Payroll newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        Table table = realm.getTable(Payroll.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is written as well; when reached through copyOrUpdate, this is the key the row was
        // found by.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.masterIdColKey, newObject.realmGet$masterId());
        builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
        builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addInteger(columnInfo.dateColKey, newObject.realmGet$date());
        builder.addString(columnInfo.categoryColKey, newObject.realmGet$category());
        builder.addString(columnInfo.partyIdColKey, newObject.realmGet$partyId());
        builder.addString(columnInfo.noiseLessPartyIdColKey, newObject.realmGet$noiseLessPartyId());
        builder.addString(columnInfo.customIdColKey, newObject.realmGet$customId());
        builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addString(columnInfo.customTypeColKey, newObject.realmGet$customType());
        builder.addDouble(columnInfo.totalColKey, newObject.realmGet$total());
        builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
        builder.addString(columnInfo.challanTypeColKey, newObject.realmGet$challanType());

        RealmList<Pay> payListList = newObject.realmGet$payList();
        if (payListList != null) {
            // A fresh RealmList gathers the resolved elements and the builder writes their links,
            // so the row's current list contents are replaced rather than merged.
            RealmList<Pay> payListManagedCopy = new RealmList<Pay>();
            for (int i = 0; i < payListList.size(); i++) {
                Pay payListItem = payListList.get(i);
                Pay cachepayList = (Pay) cache.get(payListItem);
                if (cachepayList != null) {
                    payListManagedCopy.add(cachepayList);
                } else {
                    payListManagedCopy.add(in_elveza_pojo_realm_PayRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_PayRealmProxy.PayColumnInfo) realm.getSchema().getColumnInfo(Pay.class), payListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.payListColKey, payListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.payListColKey, new RealmList<Pay>());
        }

        RealmList<PaymentDetail> paymentDetailsList = newObject.realmGet$paymentDetails();
        if (paymentDetailsList != null) {
            RealmList<PaymentDetail> paymentDetailsManagedCopy = new RealmList<PaymentDetail>();
            for (int i = 0; i < paymentDetailsList.size(); i++) {
                PaymentDetail paymentDetailsItem = paymentDetailsList.get(i);
                PaymentDetail cachepaymentDetails = (PaymentDetail) cache.get(paymentDetailsItem);
                if (cachepaymentDetails != null) {
                    paymentDetailsManagedCopy.add(cachepaymentDetails);
                } else {
                    paymentDetailsManagedCopy.add(in_elveza_pojo_realm_PaymentDetailRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_PaymentDetailRealmProxy.PaymentDetailColumnInfo) realm.getSchema().getColumnInfo(PaymentDetail.class), paymentDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paymentDetailsColKey, paymentDetailsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.paymentDetailsColKey, new RealmList<PaymentDetail>());
        }

        builder.addString(columnInfo.partyGstInColKey, newObject.realmGet$partyGstIn());
        builder.addString(columnInfo.consigneeGstInColKey, newObject.realmGet$consigneeGstIn());
        builder.addBoolean(columnInfo.isUpdatedColKey, newObject.realmGet$isUpdated());
        builder.addString(columnInfo.enteredByColKey, newObject.realmGet$enteredBy());

        RealmList<Account> accountsList = newObject.realmGet$accounts();
        if (accountsList != null) {
            RealmList<Account> accountsManagedCopy = new RealmList<Account>();
            for (int i = 0; i < accountsList.size(); i++) {
                Account accountsItem = accountsList.get(i);
                Account cacheaccounts = (Account) cache.get(accountsItem);
                if (cacheaccounts != null) {
                    accountsManagedCopy.add(cacheaccounts);
                } else {
                    accountsManagedCopy.add(in_elveza_pojo_realm_AccountRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), accountsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.accountsColKey, accountsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.accountsColKey, new RealmList<Account>());
        }

        builder.addString(columnInfo.companyGstInColKey, newObject.realmGet$companyGstIn());
        builder.addString(columnInfo.companyGstRegistrationColKey, newObject.realmGet$companyGstRegistration());
        builder.addString(columnInfo.companyGstStateColKey, newObject.realmGet$companyGstState());

        // No Payroll column is written before this call; every value collected above is applied
        // here together.
        builder.updateExistingTopLevelObject();
        // Returns the proxy made in copyOrUpdate; it reads the same row, so it shows the new
        // values.
        return realmObject;
    }

    /**
     * Renders every property as a {name:value} pair inside "Payroll = proxy[...]", with null
     * strings printed as null and link lists printed only as their size, e.g.
     * {payList:RealmList<Pay>[3]}. An invalid object returns "Invalid object" without reading any
     * column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Payroll = proxy[");
        stringBuilder.append("{_id:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // both calls read the row.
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
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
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
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{challanType:");
        stringBuilder.append(realmGet$challanType() != null ? realmGet$challanType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payList:");
        // Only the size is printed, so no linked Pay object is read or formatted here.
        stringBuilder.append("RealmList<Pay>[").append(realmGet$payList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentDetails:");
        stringBuilder.append("RealmList<PaymentDetail>[").append(realmGet$paymentDetails().size()).append("]");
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
        stringBuilder.append("{isUpdated:");
        stringBuilder.append(realmGet$isUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enteredBy:");
        stringBuilder.append(realmGet$enteredBy() != null ? realmGet$enteredBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accounts:");
        stringBuilder.append("RealmList<Account>[").append(realmGet$accounts().size()).append("]");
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
     * Exposes the state that the static methods read to find a managed object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the 17/31 scheme, so the hash
     * identifies the row rather than its field values; writing new values to the row leaves it
     * unchanged. Objects that equals treats as equal share all three inputs, so they always hash
     * alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves: key 5 contributes 5,
        // and key 2^32 + 5 contributes 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class and point at the same object key in
     * the same table of a Realm with the same path, frozen state and version. Field values are
     * never compared, so two rows with identical contents are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a plain Payroll or any other subclass is
        // never equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_realm_PayrollRealmProxy aPayroll = (in_elveza_pojo_realm_PayrollRealmProxy)o;

        BaseRealm otherRealm = aPayroll.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row read at different versions, such as two frozen snapshots taken
        // before and after a write, compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPayroll.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last; equal keys in the same table at the same Realm version
        // identify the same row.
        if (proxyState.getRow$realm().getObjectKey() != aPayroll.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

/*
 * Backs the AutoReminderSettings model with one row of a Realm database table. Each realmGet$ or
 * realmSet$ reads or writes a column of the row held in proxyState, using column keys resolved
 * once into AutoReminderSettingsColumnInfo. The constructor dereferences proxyState, so
 * realm$injectObjectContext must already have copied realm, row and flags out of the thread-local
 * context that newProxyInstance fills and clears around construction. Static helpers move object
 * graphs between the unmanaged and managed worlds: copyOrUpdate and copy build managed copies, the
 * insertOrUpdate pair writes rows straight by key, and createDetachedCopy builds unmanaged copies
 * down to a depth limit, each sharing an identity cache across linked objects. equals and hashCode
 * identify a proxy by realm path, table name and object key.
 */
package io.realm;

import in.elveza.pojo.AdditionalSetting;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.BankDetails;
import in.elveza.pojo.EmailSetting;
import in.elveza.pojo.SMSSetting;
import in.elveza.pojo.WhatsAppSetting;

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

@SuppressWarnings("all")
public class in_elveza_pojo_AutoReminderSettingsRealmProxy extends in.elveza.pojo.AutoReminderSettings
    implements RealmObjectProxy {

    /**
     * Holds the native column keys of the AutoReminderSettings table, so accessors find a column
     * by field rather than by name on every access; each proxy takes its instance from the object
     * context, which newProxyInstance fills from realm.getSchema().getColumnInfo.
     */
    public static final class AutoReminderSettingsColumnInfo extends ColumnInfo {
        /**
         * Keys are opaque values read from the native schema and are only meaningful for that
         * schema; the two primitive columns come first and the five link columns follow, in the
         * same order as createExpectedObjectSchemaInfo.
         */
        public long timeColKey;
        public long enabledColKey;
        public long bankDetailsColKey;
        public long additionalSettingColKey;
        public long smsSettingColKey;
        public long emailSettingColKey;
        public long whatsAppSettingColKey;

        public AutoReminderSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base column map for the seven columns registered below; adding or removing
            // a field means keeping this count in step with the calls below and with the capacity
            // in createExpectedObjectSchemaInfo.
            super(7);
            // The schema is found by the internal class name also given to the builder in
            // createExpectedObjectSchemaInfo; each addColumnDetails call maps a Java field name to
            // the stored column name, identical here, and returns that column's key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AutoReminderSettings");
            this.timeColKey = addColumnDetails("time", "time", objectSchemaInfo);
            this.enabledColKey = addColumnDetails("enabled", "enabled", objectSchemaInfo);
            this.bankDetailsColKey = addColumnDetails("bankDetails", "bankDetails", objectSchemaInfo);
            this.additionalSettingColKey = addColumnDetails("additionalSetting", "additionalSetting", objectSchemaInfo);
            this.smsSettingColKey = addColumnDetails("smsSetting", "smsSetting", objectSchemaInfo);
            this.emailSettingColKey = addColumnDetails("emailSetting", "emailSetting", objectSchemaInfo);
            this.whatsAppSettingColKey = addColumnDetails("whatsAppSetting", "whatsAppSetting", objectSchemaInfo);
        }

        /**
         * The base constructor takes over its own state and the mutable flag, then copy(src, this)
         * fills the seven key fields declared in this subclass.
         */
        AutoReminderSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance carrying the same keys, so a caller can hold a mutable or
            // immutable snapshot independent of this one.
            return new AutoReminderSettingsColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AutoReminderSettingsColumnInfo src = (AutoReminderSettingsColumnInfo) rawSrc;
            final AutoReminderSettingsColumnInfo dst = (AutoReminderSettingsColumnInfo) rawDst;
            dst.timeColKey = src.timeColKey;
            dst.enabledColKey = src.enabledColKey;
            dst.bankDetailsColKey = src.bankDetailsColKey;
            dst.additionalSettingColKey = src.additionalSettingColKey;
            dst.smsSettingColKey = src.smsSettingColKey;
            dst.emailSettingColKey = src.emailSettingColKey;
            dst.whatsAppSettingColKey = src.whatsAppSettingColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext; every accessor reads column keys from it, so it must be
     * non-null before any realmGet$ or realmSet$ call.
     */
    public AutoReminderSettingsColumnInfo columnInfo;
    /**
     * Holds the realm, the backing row, the default-value flag and the excluded field names; it
     * stays null until realm$injectObjectContext runs, which is how that method tells a first call
     * from a repeat.
     */
    public ProxyState<AutoReminderSettings> proxyState;

    public in_elveza_pojo_AutoReminderSettingsRealmProxy() {
        // Dereferences proxyState, so the object context must already have been injected; marking
        // construction finished sends later setter calls down the validity-checked path instead of
        // the default-value path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once state exists, so a repeated call cannot swap the realm or row of a
        // live proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is filled by newProxyInstance just before construction;
        // this copies the realm, row, column keys, default-value flag and excluded field names
        // into this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AutoReminderSettingsColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<AutoReminderSettings>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$time() {
        // Checks the realm is still usable before the row is read; every accessor in this class
        // starts the same way.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timeColKey);
    }

    @Override
    public void realmSet$time(long value) {
        // While the proxy is still being constructed, a value arriving here is a default; it is
        // dropped when the context does not accept defaults, which is what newProxyInstance asks
        // for.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Writes through the table with the last argument true, so the value is stored as a
            // default rather than an explicit change.
            row.getTable().setLong(columnInfo.timeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the write goes straight to the row once the realm has been checked.
        proxyState.getRow$realm().setLong(columnInfo.timeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$enabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enabledColKey);
    }

    @Override
    public void realmSet$enabled(boolean value) {
        // Same default-value handling as realmSet$time, applied to the boolean column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enabledColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enabledColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public BankDetails realmGet$bankDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link reads as null rather than as a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.bankDetailsColKey)) {
            return null;
        }
        // Builds a proxy for the linked row in this realm; false turns default values off so the
        // linked proxy cannot overwrite stored data while it is constructed, and no fields are
        // excluded.
        return proxyState.getRealm$realm().get(BankDetails.class, proxyState.getRow$realm().getLink(columnInfo.bankDetailsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$bankDetails(BankDetails value) {
        // Cast to Realm because copyToRealm, used below, belongs to Realm; the reference is
        // fetched whether or not value is null.
        Realm realm = (Realm) this.proxyState.getRealm$realm();

        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // A field named in the exclude list keeps whatever the row already holds.
            if (this.proxyState.getExcludeFields$realm().contains("bankDetails")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is first copied into
            // the realm and the managed copy is linked instead; the caller's own object stays
            // unmanaged.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.bankDetailsColKey);
            } else {
                // Rejects a value that is invalid or managed by another realm before its object
                // key is used.
                this.proxyState.checkValidObject(value);

                // Links by the target row's object key, marked as a default just as the primitive
                // defaults are.
                row.getTable().setLink(columnInfo.bankDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction an unmanaged value is not copied in; checkValidObject throws
            // for it, so callers must pass an object already managed by this realm.
            this.proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(columnInfo.bankDetailsColKey);
            } else {
                this.proxyState.checkValidObject(value);

                // The link stores only the target's object key, so later changes to the target are
                // seen through this link.
                this.proxyState.getRow$realm().setLink(columnInfo.bankDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public AdditionalSetting realmGet$additionalSetting() {
        // Same null-link check and proxy lookup as realmGet$bankDetails, for the additionalSetting
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.additionalSettingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AdditionalSetting.class, proxyState.getRow$realm().getLink(columnInfo.additionalSettingColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$additionalSetting(AdditionalSetting value) {
        // Follows realmSet$bankDetails step for step: defaults and excluded fields during
        // construction, copying of unmanaged values only then, and a validity check before
        // linking.
        Realm realm = (Realm) this.proxyState.getRealm$realm();

        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("additionalSetting")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.additionalSettingColKey);
            } else {
                this.proxyState.checkValidObject(value);

                row.getTable().setLink(columnInfo.additionalSettingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(columnInfo.additionalSettingColKey);
            } else {
                this.proxyState.checkValidObject(value);

                this.proxyState.getRow$realm().setLink(columnInfo.additionalSettingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public SMSSetting realmGet$smsSetting() {
        // Same null-link check and proxy lookup as realmGet$bankDetails, for the smsSetting
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.smsSettingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SMSSetting.class, proxyState.getRow$realm().getLink(columnInfo.smsSettingColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$smsSetting(SMSSetting value) {
        // Same construction and post-construction paths as realmSet$bankDetails, with smsSetting
        // as the excluded-field name checked.
        Realm realm = (Realm) this.proxyState.getRealm$realm();

        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("smsSetting")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.smsSettingColKey);
            } else {
                this.proxyState.checkValidObject(value);

                row.getTable().setLink(columnInfo.smsSettingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(columnInfo.smsSettingColKey);
            } else {
                this.proxyState.checkValidObject(value);

                this.proxyState.getRow$realm().setLink(columnInfo.smsSettingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public EmailSetting realmGet$emailSetting() {
        // Same null-link check and proxy lookup as realmGet$bankDetails, for the emailSetting
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.emailSettingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EmailSetting.class, proxyState.getRow$realm().getLink(columnInfo.emailSettingColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$emailSetting(EmailSetting value) {
        // Same construction and post-construction paths as realmSet$bankDetails, with emailSetting
        // as the excluded-field name checked.
        Realm realm = (Realm) this.proxyState.getRealm$realm();

        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("emailSetting")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.emailSettingColKey);
            } else {
                this.proxyState.checkValidObject(value);

                row.getTable().setLink(columnInfo.emailSettingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(columnInfo.emailSettingColKey);
            } else {
                this.proxyState.checkValidObject(value);

                this.proxyState.getRow$realm().setLink(columnInfo.emailSettingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public WhatsAppSetting realmGet$whatsAppSetting() {
        // Same null-link check and proxy lookup as realmGet$bankDetails, for the whatsAppSetting
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.whatsAppSettingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(WhatsAppSetting.class, proxyState.getRow$realm().getLink(columnInfo.whatsAppSettingColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$whatsAppSetting(WhatsAppSetting value) {
        // Same construction and post-construction paths as realmSet$bankDetails, with
        // whatsAppSetting as the excluded-field name checked.
        Realm realm = (Realm) this.proxyState.getRealm$realm();

        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("whatsAppSetting")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.whatsAppSettingColKey);
            } else {
                this.proxyState.checkValidObject(value);

                row.getTable().setLink(columnInfo.whatsAppSettingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(columnInfo.whatsAppSettingColKey);
            } else {
                this.proxyState.checkValidObject(value);

                this.proxyState.getRow$realm().setLink(columnInfo.whatsAppSettingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder takes the internal class name, false for not embedded, and room for seven
        // persisted and zero computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AutoReminderSettings", false, 7, 0);
        // The three flags read primary key, indexed, required: time and enabled are required
        // columns with no index and neither is a primary key, while the five object links below
        // are nullable.
        builder.addPersistedProperty("", "time", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "bankDetails", RealmFieldType.OBJECT, "BankDetails");
        builder.addPersistedLinkProperty("", "additionalSetting", RealmFieldType.OBJECT, "AdditionalSetting");
        builder.addPersistedLinkProperty("", "smsSetting", RealmFieldType.OBJECT, "SMSSetting");
        builder.addPersistedLinkProperty("", "emailSetting", RealmFieldType.OBJECT, "EmailSetting");
        builder.addPersistedLinkProperty("", "whatsAppSetting", RealmFieldType.OBJECT, "WhatsAppSetting");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of an open realm; the result is what each proxy
     * later receives through the object context.
     */
    public static AutoReminderSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AutoReminderSettingsColumnInfo(schemaInfo);
    }

    public static in_elveza_pojo_AutoReminderSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Fills the thread-local context, constructs the proxy, then clears the context so a later
        // construction on this thread cannot pick up this row; the proxy keeps the references it
        // copied during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AutoReminderSettings.class), false, Collections.<String>emptyList());
        io.realm.in_elveza_pojo_AutoReminderSettingsRealmProxy obj = new io.realm.in_elveza_pojo_AutoReminderSettingsRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static AutoReminderSettings copyOrUpdate(Realm realm, AutoReminderSettingsColumnInfo columnInfo, AutoReminderSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy of a realm with the same path is returned unchanged because it needs no
        // copy; frozen objects skip this test and are copied by reading their values, and a live
        // proxy from another thread's realm throws IllegalArgumentException.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same operation returns that copy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AutoReminderSettings) cachedRealmObject;
        }

        // The table has no primary key, so there is never an existing row to update; copy always
        // adds a row and only passes update on to linked types.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AutoReminderSettings copy(Realm realm, AutoReminderSettingsColumnInfo columnInfo, AutoReminderSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AutoReminderSettings) cachedRealmObject;
        }

        // Primitive columns go into the builder so the row is created already holding them; links
        // need the new row to exist, so they are set afterwards through the proxy.
        Table table = realm.getTable(AutoReminderSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.timeColKey, newObject.realmGet$time());
        builder.addBoolean(columnInfo.enabledColKey, newObject.realmGet$enabled());

        io.realm.in_elveza_pojo_AutoReminderSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before any link is followed, so a graph that leads back to this
        // object finds the copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Each link is handled alike: null clears it, an object already copied under this cache is
        // reused, and otherwise the linked type's copyOrUpdate produces a managed object. Example:
        // if one SMSSetting instance is reached twice while this cache is in use, the second
        // lookup hits the cache and both links point at one row.
        BankDetails bankDetailsObj = newObject.realmGet$bankDetails();
        if (bankDetailsObj == null) {
            // The copy is fully constructed by now, so this setter takes its post-construction
            // path and checks the value is managed by this realm.
            realmObjectCopy.realmSet$bankDetails(null);
        } else {
            BankDetails cachebankDetails = (BankDetails) cache.get(bankDetailsObj);
            if (cachebankDetails != null) {
                realmObjectCopy.realmSet$bankDetails(cachebankDetails);
            } else {
                realmObjectCopy.realmSet$bankDetails(in_elveza_pojo_BankDetailsRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_BankDetailsRealmProxy.BankDetailsColumnInfo) realm.getSchema().getColumnInfo(BankDetails.class), bankDetailsObj, update, cache, flags));
            }
        }

        AdditionalSetting additionalSettingObj = newObject.realmGet$additionalSetting();
        if (additionalSettingObj == null) {
            realmObjectCopy.realmSet$additionalSetting(null);
        } else {
            AdditionalSetting cacheadditionalSetting = (AdditionalSetting) cache.get(additionalSettingObj);
            if (cacheadditionalSetting != null) {
                realmObjectCopy.realmSet$additionalSetting(cacheadditionalSetting);
            } else {
                realmObjectCopy.realmSet$additionalSetting(in_elveza_pojo_AdditionalSettingRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_AdditionalSettingRealmProxy.AdditionalSettingColumnInfo) realm.getSchema().getColumnInfo(AdditionalSetting.class), additionalSettingObj, update, cache, flags));
            }
        }

        SMSSetting smsSettingObj = newObject.realmGet$smsSetting();
        if (smsSettingObj == null) {
            realmObjectCopy.realmSet$smsSetting(null);
        } else {
            SMSSetting cachesmsSetting = (SMSSetting) cache.get(smsSettingObj);
            if (cachesmsSetting != null) {
                realmObjectCopy.realmSet$smsSetting(cachesmsSetting);
            } else {
                realmObjectCopy.realmSet$smsSetting(in_elveza_pojo_SMSSettingRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_SMSSettingRealmProxy.SMSSettingColumnInfo) realm.getSchema().getColumnInfo(SMSSetting.class), smsSettingObj, update, cache, flags));
            }
        }

        EmailSetting emailSettingObj = newObject.realmGet$emailSetting();
        if (emailSettingObj == null) {
            realmObjectCopy.realmSet$emailSetting(null);
        } else {
            EmailSetting cacheemailSetting = (EmailSetting) cache.get(emailSettingObj);
            if (cacheemailSetting != null) {
                realmObjectCopy.realmSet$emailSetting(cacheemailSetting);
            } else {
                realmObjectCopy.realmSet$emailSetting(in_elveza_pojo_EmailSettingRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_EmailSettingRealmProxy.EmailSettingColumnInfo) realm.getSchema().getColumnInfo(EmailSetting.class), emailSettingObj, update, cache, flags));
            }
        }

        WhatsAppSetting whatsAppSettingObj = newObject.realmGet$whatsAppSetting();
        if (whatsAppSettingObj == null) {
            realmObjectCopy.realmSet$whatsAppSetting(null);
        } else {
            WhatsAppSetting cachewhatsAppSetting = (WhatsAppSetting) cache.get(whatsAppSettingObj);
            if (cachewhatsAppSetting != null) {
                realmObjectCopy.realmSet$whatsAppSetting(cachewhatsAppSetting);
            } else {
                realmObjectCopy.realmSet$whatsAppSetting(in_elveza_pojo_WhatsAppSettingRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_WhatsAppSettingRealmProxy.WhatsAppSettingColumnInfo) realm.getSchema().getColumnInfo(WhatsAppSetting.class), whatsAppSettingObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into native columns without building a managed proxy, returning
     * the new row key; a live object from a realm with the same path only returns its existing key
     * and writes nothing.
     */
    public static long insertOrUpdate(Realm realm, AutoReminderSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                String path = objProxy.realmGet$proxyState().getRealm$realm().getPath();
                if (path.equals(realm.getPath())) {
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(AutoReminderSettings.class);
        long tableNativePtr = table.getNativePtr();
        AutoReminderSettingsColumnInfo columnInfo = (AutoReminderSettingsColumnInfo) realm.getSchema().getColumnInfo(AutoReminderSettings.class);
        // Creates an empty row first; its key is what linked rows and the cache refer to.
        long rowKey = OsObject.createRow(table);
        // Cached before links are followed, so a link that leads back to this object resolves to
        // rowKey instead of inserting it again.
        cache.put(object, rowKey);
        // The final false writes these as explicit values, not as defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, rowKey, object.realmGet$time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledColKey, rowKey, object.realmGet$enabled(), false);

        // Each link reuses a row key already in the cache, or inserts the target through its own
        // insertOrUpdate with the same cache; a null field clears the link.
        BankDetails bankDetailsObj = object.realmGet$bankDetails();
        if (bankDetailsObj != null) {
            Long cachebankDetails = cache.get(bankDetailsObj);
            if (cachebankDetails == null) {
                cachebankDetails = in_elveza_pojo_BankDetailsRealmProxy.insertOrUpdate(realm, bankDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bankDetailsColKey, rowKey, cachebankDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bankDetailsColKey, rowKey);
        }

        AdditionalSetting additionalSettingObj = object.realmGet$additionalSetting();
        if (additionalSettingObj != null) {
            Long cacheadditionalSetting = cache.get(additionalSettingObj);
            if (cacheadditionalSetting == null) {
                cacheadditionalSetting = in_elveza_pojo_AdditionalSettingRealmProxy.insertOrUpdate(realm, additionalSettingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.additionalSettingColKey, rowKey, cacheadditionalSetting, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.additionalSettingColKey, rowKey);
        }

        SMSSetting smsSettingObj = object.realmGet$smsSetting();
        if (smsSettingObj != null) {
            Long cachesmsSetting = cache.get(smsSettingObj);
            if (cachesmsSetting == null) {
                cachesmsSetting = in_elveza_pojo_SMSSettingRealmProxy.insertOrUpdate(realm, smsSettingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.smsSettingColKey, rowKey, cachesmsSetting, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.smsSettingColKey, rowKey);
        }

        EmailSetting emailSettingObj = object.realmGet$emailSetting();
        if (emailSettingObj != null) {
            Long cacheemailSetting = cache.get(emailSettingObj);
            if (cacheemailSetting == null) {
                cacheemailSetting = in_elveza_pojo_EmailSettingRealmProxy.insertOrUpdate(realm, emailSettingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.emailSettingColKey, rowKey, cacheemailSetting, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.emailSettingColKey, rowKey);
        }

        WhatsAppSetting whatsAppSettingObj = object.realmGet$whatsAppSetting();
        if (whatsAppSettingObj != null) {
            Long cachewhatsAppSetting = cache.get(whatsAppSettingObj);
            if (cachewhatsAppSetting == null) {
                cachewhatsAppSetting = in_elveza_pojo_WhatsAppSettingRealmProxy.insertOrUpdate(realm, whatsAppSettingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.whatsAppSettingColKey, rowKey, cachewhatsAppSetting, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.whatsAppSettingColKey, rowKey);
        }
        return rowKey;
    }

    /**
     * Batch form: resolves the table, native pointer and column keys once, then treats each object
     * like the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AutoReminderSettings.class);
        long tableNativePtr = table.getNativePtr();
        AutoReminderSettingsColumnInfo columnInfo = (AutoReminderSettingsColumnInfo) realm.getSchema().getColumnInfo(AutoReminderSettings.class);
        AutoReminderSettings object = null;
        while (objects.hasNext()) {
            object = (AutoReminderSettings) objects.next();
            // An object already in the cache, for example one that appeared earlier in this batch,
            // is skipped, so a duplicate in the iterator yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                    String path = objProxy.realmGet$proxyState().getRealm$realm().getPath();
                    if (path.equals(realm.getPath())) {
                        // A live object of the same realm records its existing key, so later links
                        // to it resolve without inserting it.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            // From here each object is written exactly as in the single insertOrUpdate, caching
            // the key before links are followed.
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, rowKey, object.realmGet$time(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledColKey, rowKey, object.realmGet$enabled(), false);

            BankDetails bankDetailsObj = object.realmGet$bankDetails();
            if (bankDetailsObj != null) {
                Long cachebankDetails = cache.get(bankDetailsObj);
                if (cachebankDetails == null) {
                    cachebankDetails = in_elveza_pojo_BankDetailsRealmProxy.insertOrUpdate(realm, bankDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bankDetailsColKey, rowKey, cachebankDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bankDetailsColKey, rowKey);
            }

            AdditionalSetting additionalSettingObj = object.realmGet$additionalSetting();
            if (additionalSettingObj != null) {
                Long cacheadditionalSetting = cache.get(additionalSettingObj);
                if (cacheadditionalSetting == null) {
                    cacheadditionalSetting = in_elveza_pojo_AdditionalSettingRealmProxy.insertOrUpdate(realm, additionalSettingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.additionalSettingColKey, rowKey, cacheadditionalSetting, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.additionalSettingColKey, rowKey);
            }

            SMSSetting smsSettingObj = object.realmGet$smsSetting();
            if (smsSettingObj != null) {
                Long cachesmsSetting = cache.get(smsSettingObj);
                if (cachesmsSetting == null) {
                    cachesmsSetting = in_elveza_pojo_SMSSettingRealmProxy.insertOrUpdate(realm, smsSettingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.smsSettingColKey, rowKey, cachesmsSetting, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.smsSettingColKey, rowKey);
            }

            EmailSetting emailSettingObj = object.realmGet$emailSetting();
            if (emailSettingObj != null) {
                Long cacheemailSetting = cache.get(emailSettingObj);
                if (cacheemailSetting == null) {
                    cacheemailSetting = in_elveza_pojo_EmailSettingRealmProxy.insertOrUpdate(realm, emailSettingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.emailSettingColKey, rowKey, cacheemailSetting, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.emailSettingColKey, rowKey);
            }

            WhatsAppSetting whatsAppSettingObj = object.realmGet$whatsAppSetting();
            if (whatsAppSettingObj != null) {
                Long cachewhatsAppSetting = cache.get(whatsAppSettingObj);
                if (cachewhatsAppSetting == null) {
                    cachewhatsAppSetting = in_elveza_pojo_WhatsAppSettingRealmProxy.insertOrUpdate(realm, whatsAppSettingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.whatsAppSettingColKey, rowKey, cachewhatsAppSetting, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.whatsAppSettingColKey, rowKey);
            }
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, descending into links until maxDepth; null
     * input or a depth past maxDepth yields null, which leaves the parent's link empty. Example:
     * with maxDepth 1 this object at depth 0 and its five linked objects at depth 1 are copied,
     * while their own links, at depth 2, lie past the limit.
     */
    public static AutoReminderSettings createDetachedCopy(AutoReminderSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AutoReminderSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AutoReminderSettings();
            // minDepth records the shallowest depth at which this object has been copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already holds as many levels as
                // this call could add, so it is returned as is.
                return (AutoReminderSettings) cachedObject.object;
            } else {
                // Seen before only at a deeper level, so the same instance is refilled from this
                // shallower depth and everything already pointing at it gains the extra levels.
                // Example: first reached at depth 2 with maxDepth 2 its links are null; reached
                // again at depth 1 they are copied.
                unmanagedObject = (AutoReminderSettings) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Primitive fields are copied by value; each link below recurses with depth plus one and
        // the shared cache.
        unmanagedObject.realmSet$time(realmObject.realmGet$time());
        unmanagedObject.realmSet$enabled(realmObject.realmGet$enabled());

        // Deep copy of bankDetails
        unmanagedObject.realmSet$bankDetails(in_elveza_pojo_BankDetailsRealmProxy.createDetachedCopy(realmObject.realmGet$bankDetails(), currentDepth + 1, maxDepth, cache));

        // Deep copy of additionalSetting
        unmanagedObject.realmSet$additionalSetting(in_elveza_pojo_AdditionalSettingRealmProxy.createDetachedCopy(realmObject.realmGet$additionalSetting(), currentDepth + 1, maxDepth, cache));

        // Deep copy of smsSetting
        unmanagedObject.realmSet$smsSetting(in_elveza_pojo_SMSSettingRealmProxy.createDetachedCopy(realmObject.realmGet$smsSetting(), currentDepth + 1, maxDepth, cache));

        // Deep copy of emailSetting
        unmanagedObject.realmSet$emailSetting(in_elveza_pojo_EmailSettingRealmProxy.createDetachedCopy(realmObject.realmGet$emailSetting(), currentDepth + 1, maxDepth, cache));

        // Deep copy of whatsAppSetting
        unmanagedObject.realmSet$whatsAppSetting(in_elveza_pojo_WhatsAppSettingRealmProxy.createDetachedCopy(realmObject.realmGet$whatsAppSetting(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed realm prints as Invalid object instead of letting the getters
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AutoReminderSettings = proxy[");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bankDetails:");
        // Links print only their type name or null, so printing never walks into linked objects.
        stringBuilder.append(realmGet$bankDetails() != null ? "BankDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{additionalSetting:");
        stringBuilder.append(realmGet$additionalSetting() != null ? "AdditionalSetting" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{smsSetting:");
        stringBuilder.append(realmGet$smsSetting() != null ? "SMSSetting" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailSetting:");
        stringBuilder.append(realmGet$emailSetting() != null ? "EmailSetting" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whatsAppSetting:");
        stringBuilder.append(realmGet$whatsAppSetting() != null ? "WhatsAppSetting" : "null");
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
        // Needs a non-null proxyState; realm path, table name and object key are combined with the
        // multiply-by-31 scheme.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XORing its high and low halves, so key 5 contributes 5;
        // version and frozen state are left out, which equals also checks, so equal objects still
        // hash alike.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a proxy is never equal to an unmanaged
        // AutoReminderSettings.
        if (o == null || getClass() != o.getClass()) return false;

        in_elveza_pojo_AutoReminderSettingsRealmProxy aAutoReminderSettings = (in_elveza_pojo_AutoReminderSettingsRealmProxy)o;

        BaseRealm otherRealm = ((BaseRealm) aAutoReminderSettings.proxyState.getRealm$realm());
        BaseRealm realm = ((BaseRealm) proxyState.getRealm$realm());
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps two snapshots of the same row taken at different versions from
        // counting as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAutoReminderSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After realm, state, version and table match, the object key decides whether both proxies
        // view the same row.
        if (proxyState.getRow$realm().getObjectKey() != aAutoReminderSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

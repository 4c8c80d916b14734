/*
 * Maps the EmailSetting model onto a database table: each persisted property gets a column key,
 * plus a getter and setter that read and write the backing row, and static helpers copy, insert
 * and detach whole objects. EmailSettingColumnInfo resolves the column keys once per schema. A
 * proxy learns its realm, row and column info from a thread-local object context, which
 * newProxyInstance fills just before construction and clears just after. Accessors check that the
 * realm is still usable before touching the row, while setters called during construction write
 * through the table as defaults. copyOrUpdate and copy build managed copies, the insertOrUpdate
 * overloads write rows through native table calls, and createDetachedCopy goes the other way into
 * a plain object.
 */
package io.realm;

import in.elveza.pojo.EmailSetting;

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
 * Subclass of EmailSetting whose accessors read and write a database row instead of Java fields;
 * newProxyInstance prepares the thread-local context that realm$injectObjectContext reads when an
 * instance is made.
 */
public class in_elveza_pojo_EmailSettingRealmProxy
    extends EmailSetting
    implements RealmObjectProxy {

  /**
   * Holds the native column key for each of the seven EmailSetting properties, looked up by
   * property name in the EmailSetting object schema; every accessor indexes the row with one of
   * these keys.
   */
  public static final class EmailSettingColumnInfo extends ColumnInfo {
    public long reminderMessageColKey;
    public long sendOnlyDueBillsColKey;
    public long sendBankDetailsColKey;
    public long salutationColKey;
    public long regardsColKey;
    public long replyToEmailColKey;
    public long shareColumnsColKey;

    public EmailSettingColumnInfo(OsSchemaInfo schemaInfo) {
      // 7 is the number of columns registered below; adding a property means raising it along with
      // the properties added in createExpectedObjectSchemaInfo.
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EmailSetting");
      this.reminderMessageColKey = addColumnDetails("reminderMessage", "reminderMessage", objectSchemaInfo);
      this.sendOnlyDueBillsColKey = addColumnDetails("sendOnlyDueBills", "sendOnlyDueBills", objectSchemaInfo);
      this.sendBankDetailsColKey = addColumnDetails("sendBankDetails", "sendBankDetails", objectSchemaInfo);
      this.salutationColKey = addColumnDetails("salutation", "salutation", objectSchemaInfo);
      this.regardsColKey = addColumnDetails("regards", "regards", objectSchemaInfo);
      this.replyToEmailColKey = addColumnDetails("replyToEmail", "replyToEmail", objectSchemaInfo);
      this.shareColumnsColKey = addColumnDetails("shareColumns", "shareColumns", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final EmailSettingColumnInfo src = (EmailSettingColumnInfo) rawSrc;
      final EmailSettingColumnInfo dst = (EmailSettingColumnInfo) rawDst;
      dst.reminderMessageColKey = src.reminderMessageColKey;
      dst.sendOnlyDueBillsColKey = src.sendOnlyDueBillsColKey;
      dst.sendBankDetailsColKey = src.sendBankDetailsColKey;
      dst.salutationColKey = src.salutationColKey;
      dst.regardsColKey = src.regardsColKey;
      dst.replyToEmailColKey = src.replyToEmailColKey;
      dst.shareColumnsColKey = src.shareColumnsColKey;
    }
  }

  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set by realm$injectObjectContext from the object context; all accessors read column keys from
   * here.
   */
  public EmailSettingColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs; afterwards it carries the realm, row, default-value
   * flag and excluded field names.
   */
  public ProxyState<EmailSetting> proxyState;
  /**
   * Lazily built wrapper over the row's string list, created on the first realmGet$shareColumns
   * call and reused afterwards.
   */
  public RealmList<String> shareColumnsRealmList;

  public in_elveza_pojo_EmailSettingRealmProxy() {
    // proxyState must already be set by realm$injectObjectContext at this point, otherwise this
    // call throws NullPointerException; once construction is marked finished, setters take the
    // normal write path instead of the default-value path.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Makes injection happen at most once per instance: a non-null proxyState means the context
    // was already applied.
    if (this.proxyState != null) {
      return;
    }
    // The context is thread-local and is filled by newProxyInstance right before construction, so
    // it must be read now, before the context is cleared.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (EmailSettingColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<EmailSetting>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$reminderMessage() {
    // checkIfValid rejects access once the realm can no longer be used; the string column is
    // nullable, so the returned value may be null.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reminderMessageColKey);
  }

  @Override
  public void realmSet$reminderMessage(String value) {
    // Calls made while the proxy is still under construction are dropped unless the context
    // accepts defaults; when it does, the value goes through the table with a trailing true that
    // passes it as a default value.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // reminderMessage is declared not required in the schema, so null is stored as a real null
        // rather than rejected.
        row.getTable().setNull(columnInfo.reminderMessageColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.reminderMessageColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    // Normal path after construction: validate the realm, then write directly to the row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.reminderMessageColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.reminderMessageColKey, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$sendOnlyDueBills() {
    proxyState.getRealm$realm().checkIfValid();
    // The boolean column is declared required, so the row always holds a value and no null
    // handling is needed.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sendOnlyDueBillsColKey);
  }

  @Override
  public void realmSet$sendOnlyDueBills(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // No null branch here because the primitive boolean can never be null and the column is
      // required.
      row.getTable().setBoolean(columnInfo.sendOnlyDueBillsColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Writes the row directly once construction has finished and the realm check has passed.
    proxyState.getRow$realm().setBoolean(columnInfo.sendOnlyDueBillsColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$sendBankDetails() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the required boolean column after the same validity check as the other getters.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sendBankDetailsColKey);
  }

  @Override
  public void realmSet$sendBankDetails(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Same default-value write as sendOnlyDueBills, keyed by the sendBankDetails column.
      row.getTable().setBoolean(columnInfo.sendBankDetailsColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.sendBankDetailsColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$salutation() {
    proxyState.getRealm$realm().checkIfValid();
    // Nullable string column, read the same way as reminderMessage.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.salutationColKey);
  }

  @Override
  public void realmSet$salutation(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // Null and non-null values take separate table calls because setString is not passed a
        // null.
        row.getTable().setNull(columnInfo.salutationColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.salutationColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.salutationColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.salutationColKey, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$regards() {
    proxyState.getRealm$realm().checkIfValid();
    // Nullable string column; returns null when the row holds null.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regardsColKey);
  }

  @Override
  public void realmSet$regards(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // Same default-value handling as the other nullable strings during construction.
        row.getTable().setNull(columnInfo.regardsColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.regardsColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.regardsColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.regardsColKey, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$replyToEmail() {
    proxyState.getRealm$realm().checkIfValid();
    // Nullable string column, validated before the row is read.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyToEmailColKey);
  }

  @Override
  public void realmSet$replyToEmail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // A null reply address is stored as null rather than as an empty string.
        row.getTable().setNull(columnInfo.replyToEmailColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.replyToEmailColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.replyToEmailColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.replyToEmailColKey, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<String> realmGet$shareColumns() {
    // The realm is validated even when a cached list is returned, so a closed realm still fails
    // here.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (shareColumnsRealmList != null) {
      return shareColumnsRealmList;
    } else {
      // The list is fetched and wrapped only on first access; every later call returns this same
      // RealmList instance.
      OsList osList = proxyState.getRow$realm().getValueList(columnInfo.shareColumnsColKey, RealmFieldType.STRING_LIST);
      shareColumnsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
      return shareColumnsRealmList;
    }
  }

  @Override
  public void realmSet$shareColumns(RealmList<String> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Besides the default-value flag, construction-time writes of this list are also skipped
      // when shareColumns is among the context's excluded field names.
      if (!proxyState.getExcludeFields$realm().contains("shareColumns")) {
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.shareColumnsColKey, RealmFieldType.STRING_LIST);
        // Clears existing entries first so the setter replaces rather than appends; a null
        // argument therefore leaves the stored list empty.
        osList.removeAll();
        if (value == null) {
          return;
        }
        // Elements are copied in order, and null elements are stored as null entries, e.g. ["a",
        // null] becomes two entries.
        for (java.lang.String valueItem : value) {
          if (valueItem == null) {
            osList.addNull();
          } else {
            osList.addString(valueItem);
          }
        }
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction the list is rewritten the same way: cleared, then refilled from value
    // unless value is null.
    OsList osList = proxyState.getRow$realm().getValueList(columnInfo.shareColumnsColKey, RealmFieldType.STRING_LIST);
    osList.removeAll();
    if (value == null) {
      return;
    }
    for (java.lang.String valueItem : value) {
      if (valueItem == null) {
        osList.addNull();
      } else {
        osList.addString(valueItem);
      }
    }
  }

  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Seven properties are added below, matching the column count in EmailSettingColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EmailSetting", false, 7, 0);
    // The final flag, required, is false for every string column and true for the two boolean
    // columns, which is why only the string setters have a null branch.
    builder.addPersistedProperty("", "reminderMessage", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "sendOnlyDueBills", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "sendBankDetails", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "salutation", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "regards", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "replyToEmail", RealmFieldType.STRING, false, false, false);
    // Declares shareColumns as a list of strings; its elements may be null, as the setters store
    // null entries.
    builder.addPersistedValueListProperty("", "shareColumns", RealmFieldType.STRING_LIST, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static EmailSettingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new EmailSettingColumnInfo(schemaInfo);
  }

  /**
   * Returns an unmanaged EmailSetting holding the values of realmObject, or null when realmObject
   * is null or currentDepth exceeds maxDepth. The cache maps each source to its copy and the
   * smallest depth it was seen at: a source seen again at the same or a greater depth returns the
   * cached copy unchanged, while one seen at a smaller depth has its copy refilled and its
   * minDepth lowered.
   */
  public static EmailSetting createDetachedCopy(EmailSetting realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // For example, currentDepth 1 with maxDepth 0 returns null, while currentDepth 0 with maxDepth
    // 0 still makes a copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    EmailSetting unmanagedCopy;
    if (cachedObject == null) {
      unmanagedCopy = new EmailSetting();
      // The copy is registered before its fields are filled, so a repeated reference to the same
      // source resolves to this one copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: cached at depth 1, now reached at depth 2, so the existing copy is returned as
        // is.
        return (EmailSetting) cachedObject.object;
      }
      unmanagedCopy = (EmailSetting) cachedObject.object;
      // Reached at a smaller depth than before, so the existing copy is reused, refilled below and
      // recorded with the new, lower depth.
      cachedObject.minDepth = currentDepth;
    }
    // Create unmanaged copy
    Realm unmanagedRealm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedCopy.realmSet$reminderMessage(realmObject.realmGet$reminderMessage());
    unmanagedCopy.realmSet$sendOnlyDueBills(realmObject.realmGet$sendOnlyDueBills());
    unmanagedCopy.realmSet$sendBankDetails(realmObject.realmGet$sendBankDetails());
    unmanagedCopy.realmSet$salutation(realmObject.realmGet$salutation());
    unmanagedCopy.realmSet$regards(realmObject.realmGet$regards());
    unmanagedCopy.realmSet$replyToEmail(realmObject.realmGet$replyToEmail());
    // A fresh RealmList is set and then filled, so the copy's list holds the same strings without
    // sharing the managed list object.
    unmanagedCopy.realmSet$shareColumns(new RealmList<java.lang.String>());
    unmanagedCopy.realmGet$shareColumns().addAll(realmObject.realmGet$shareColumns());
    return unmanagedCopy;
  }

  /**
   * Returns object unchanged when it is a non-frozen managed proxy from a realm with the same
   * path; a managed object from a realm on another thread is rejected with
   * IllegalArgumentException. Otherwise a copy already made in this pass is reused from cache, and
   * only then is copy called to create a new row.
   */
  @SuppressWarnings("cast")
  public static EmailSetting copyOrUpdate(Realm realm, EmailSettingColumnInfo columnInfo,
      EmailSetting object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // The thread check runs before the path check, so an object whose realm has the same path
        // but lives on another thread still throws.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps each source object to the managed object already made for it, so repeated
    // references share one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (EmailSetting) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static EmailSetting copy(Realm realm, EmailSettingColumnInfo columnInfo,
      EmailSetting newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Checked again here because copy can also be called without going through copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (EmailSetting) cachedRealmObject;
    }

    Table table = realm.getTable(EmailSetting.class);
    // flags are handed to the builder, which applies them when the row is created.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.reminderMessageColKey, newObject.realmGet$reminderMessage());
    builder.addBoolean(columnInfo.sendOnlyDueBillsColKey, newObject.realmGet$sendOnlyDueBills());
    builder.addBoolean(columnInfo.sendBankDetailsColKey, newObject.realmGet$sendBankDetails());
    builder.addString(columnInfo.salutationColKey, newObject.realmGet$salutation());
    builder.addString(columnInfo.regardsColKey, newObject.realmGet$regards());
    builder.addString(columnInfo.replyToEmailColKey, newObject.realmGet$replyToEmail());
    // The list's elements go into the same builder call, so all seven properties are set when the
    // row is created.
    builder.addStringList(columnInfo.shareColumnsColKey, newObject.realmGet$shareColumns());

    // Create the underlying object and cache it
    Row row = builder.createNewObject();
    in_elveza_pojo_EmailSettingRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Caches the source against its managed copy so later references in the same copy pass map to
    // this row.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes object into a new row with native table calls without building a proxy and returns the
   * row's object key. A non-frozen managed object from a realm with the same path is not written
   * again; its existing key is returned. This overload does not look in cache first; it only
   * records the new key there.
   */
  public static long insertOrUpdate(Realm realm, EmailSetting object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(EmailSetting.class);
    long tableNativePtr = table.getNativePtr();
    EmailSettingColumnInfo columnInfo = (EmailSettingColumnInfo) realm.getSchema().getColumnInfo(EmailSetting.class);
    // The row is created and its key cached before any field is written, so the key is in the
    // cache even while values are still being set.
    long objectKey = OsObject.createRow(table);
    cache.put(object, objectKey);
    String realmGet$reminderMessage = object.realmGet$reminderMessage();
    if (realmGet$reminderMessage != null) {
      // The trailing false writes the value as a normal value, not as a default.
      Table.nativeSetString(tableNativePtr, columnInfo.reminderMessageColKey, objectKey, realmGet$reminderMessage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.reminderMessageColKey, objectKey, false);
    }
    // Booleans are written directly, since the required columns take no null.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.sendOnlyDueBillsColKey, objectKey, object.realmGet$sendOnlyDueBills(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.sendBankDetailsColKey, objectKey, object.realmGet$sendBankDetails(), false);
    String realmGet$salutation = object.realmGet$salutation();
    if (realmGet$salutation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.salutationColKey, objectKey, realmGet$salutation, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.salutationColKey, objectKey, false);
    }
    String realmGet$regards = object.realmGet$regards();
    if (realmGet$regards != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.regardsColKey, objectKey, realmGet$regards, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.regardsColKey, objectKey, false);
    }
    String realmGet$replyToEmail = object.realmGet$replyToEmail();
    if (realmGet$replyToEmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.replyToEmailColKey, objectKey, realmGet$replyToEmail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.replyToEmailColKey, objectKey, false);
    }

    // The list is rewritten in full: cleared first, then every element appended in order, with
    // null elements kept; a null list leaves it empty.
    OsList shareColumnsOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.shareColumnsColKey);
    shareColumnsOsList.removeAll();
    RealmList<java.lang.String> shareColumnsList = object.realmGet$shareColumns();
    if (shareColumnsList != null) {
      for (java.lang.String shareColumnsItem : shareColumnsList) {
        if (shareColumnsItem == null) {
          shareColumnsOsList.addNull();
        } else {
          shareColumnsOsList.addString(shareColumnsItem);
        }
      }
    }
    return objectKey;
  }

  /**
   * Batch form of insertOrUpdate: the table, its native pointer and the column info are fetched
   * once, then each object gets its own row. An object already in cache is skipped, so duplicates
   * in the iterator are written only once. A non-frozen managed object from a realm with the same
   * path just has its existing key recorded.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(EmailSetting.class);
    long tableNativePtr = table.getNativePtr();
    EmailSettingColumnInfo columnInfo = (EmailSettingColumnInfo) realm.getSchema().getColumnInfo(EmailSetting.class);
    EmailSetting object = null;
    while (objects.hasNext()) {
      object = (EmailSetting) objects.next();
      // Skips objects already written in this pass, or earlier through the shared cache.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Records the existing key so later lookups in cache find this object without writing a
          // new row.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // New row per object, keyed in cache before its fields are set, the same as the
      // single-object overload.
      long objectKey = OsObject.createRow(table);
      cache.put(object, objectKey);
      String realmGet$reminderMessage = object.realmGet$reminderMessage();
      if (realmGet$reminderMessage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.reminderMessageColKey, objectKey, realmGet$reminderMessage, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.reminderMessageColKey, objectKey, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.sendOnlyDueBillsColKey, objectKey, object.realmGet$sendOnlyDueBills(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.sendBankDetailsColKey, objectKey, object.realmGet$sendBankDetails(), false);
      String realmGet$salutation = object.realmGet$salutation();
      if (realmGet$salutation != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.salutationColKey, objectKey, realmGet$salutation, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.salutationColKey, objectKey, false);
      }
      String realmGet$regards = object.realmGet$regards();
      if (realmGet$regards != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.regardsColKey, objectKey, realmGet$regards, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.regardsColKey, objectKey, false);
      }
      String realmGet$replyToEmail = object.realmGet$replyToEmail();
      if (realmGet$replyToEmail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.replyToEmailColKey, objectKey, realmGet$replyToEmail, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.replyToEmailColKey, objectKey, false);
      }

      // Same full rewrite of the string list as the single-object overload.
      OsList shareColumnsOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.shareColumnsColKey);
      shareColumnsOsList.removeAll();
      RealmList<java.lang.String> shareColumnsList = object.realmGet$shareColumns();
      if (shareColumnsList != null) {
        for (java.lang.String shareColumnsItem : shareColumnsList) {
          if (shareColumnsItem == null) {
            shareColumnsOsList.addNull();
          } else {
            shareColumnsOsList.addString(shareColumnsItem);
          }
        }
      }
    }
  }

  /**
   * Fills the thread-local object context, constructs the proxy, which reads that context during
   * realm$injectObjectContext, and then clears it. The false flag means setter calls during
   * construction are dropped instead of written as defaults, and the empty list excludes no
   * fields.
   */
  public static in_elveza_pojo_EmailSettingRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(EmailSetting.class), false, Collections.<String> emptyList());
    in_elveza_pojo_EmailSettingRealmProxy obj = new in_elveza_pojo_EmailSettingRealmProxy();
    // Clearing right after construction keeps a later construction on this thread from picking up
    // this realm and row.
    objectContext.clear();
    return obj;
  }

  @Override
  @SuppressWarnings("cast")
  public String toString() {
    // An invalid object returns this fixed text instead of reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: EmailSetting =
    // proxy[{reminderMessage:null},{sendOnlyDueBills:true},{sendBankDetails:false},{salutation:Hi},{regards:null},{replyToEmail:null},{shareColumns:RealmList<String>[2]}].
    StringBuilder stringBuilder = new StringBuilder("EmailSetting = proxy[");
    stringBuilder.append("{reminderMessage:");
    stringBuilder.append(realmGet$reminderMessage() != null ? realmGet$reminderMessage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sendOnlyDueBills:");
    stringBuilder.append(realmGet$sendOnlyDueBills());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sendBankDetails:");
    stringBuilder.append(realmGet$sendBankDetails());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{salutation:");
    stringBuilder.append(realmGet$salutation() != null ? realmGet$salutation() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{regards:");
    stringBuilder.append(realmGet$regards() != null ? realmGet$regards() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{replyToEmail:");
    stringBuilder.append(realmGet$replyToEmail() != null ? realmGet$replyToEmail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{shareColumns:");
    // Only the list's size is printed, not its elements.
    stringBuilder.append("RealmList<String>[").append(realmGet$shareColumns().size()).append("]");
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
    // Hashes the realm path, table name and object key, the same identity fields that equals
    // compares, so equal proxies get equal hashes.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XORing its halves; for example key 5 contributes 5,
    // since its high half is zero.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so a plain unmanaged EmailSetting never equals a proxy, even with
    // the same values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    in_elveza_pojo_EmailSettingRealmProxy aEmailSetting = (in_elveza_pojo_EmailSettingRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aEmailSetting.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // Objects from a frozen and a live realm, or from different versions, are unequal even when
    // they point at the same row.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aEmailSetting.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // Finally the two must refer to the same object key within the same table.
    if (proxyState.getRow$realm().getObjectKey() != aEmailSetting.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}

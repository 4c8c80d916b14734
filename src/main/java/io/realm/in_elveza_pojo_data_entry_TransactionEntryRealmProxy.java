/*
 * Maps the TransactionEntry model onto a Realm table. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column keys that
 * TransactionEntryColumnInfo resolves once. Objects enter the database in two ways. copyOrUpdate
 * chooses between copy, which makes a new row, and update, which rewrites the row found by its _id
 * primary key. The two insertOrUpdate methods write straight to the native table by object key.
 * createDetachedCopy goes the other way and builds plain TransactionEntry objects up to a depth
 * limit. Every path that follows links to Event, BillEntry, BankAllocation and EntryLocation
 * passes a shared identity cache, so each source object is handled once per operation.
 */
package io.realm;

import in.elveza.pojo.data_entry.BankAllocation;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.TransactionEntry;
import in.elveza.pojo.realm.Event;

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

public class in_elveza_pojo_data_entry_TransactionEntryRealmProxy extends TransactionEntry
    implements RealmObjectProxy {

  /**
   * Holds one column key per persisted TransactionEntry property, 33 in all, so accessors can
   * address a column without looking it up by name on each call. Every accessor and copy method in
   * this proxy takes its keys from an instance of this class.
   */
  public static final class TransactionEntryColumnInfo extends ColumnInfo {
    public long _idColKey;
    public long createdAtColKey;
    public long updatedAtColKey;
    public long dateColKey;
    public long partyIdColKey;
    public long partyMasterIdColKey;
    public long customIdColKey;
    public long typeColKey;
    public long customTypeColKey;
    public long isDeletedColKey;
    public long isMailSentColKey;
    public long totalColKey;
    public long userIdColKey;
    public long userNameColKey;
    public long eventsColKey;
    public long billEntriesColKey;
    public long companyIdColKey;
    public long partyAddressColKey;
    public long statusColKey;
    public long modeColKey;
    public long bankNameColKey;
    public long bankMasterIdColKey;
    public long dataVersionColKey;
    public long isOptionalColKey;
    public long serverUpdatedAtColKey;
    public long tallyUpdatedAtColKey;
    public long tallyMasterIdColKey;
    public long tallyInsertSuccessColKey;
    public long tallyErrorMessageColKey;
    public long narrationColKey;
    public long bankAllocationColKey;
    public long entryLocationColKey;
    public long costCenterNameColKey;

    /**
     * Resolves each key against the TransactionEntry object schema of the given schema info.
     * addColumnDetails records the property under its name and returns the key that is stored in
     * the matching field. Field and name must stay paired, because a key assigned to the wrong
     * field would make that accessor read or write another column.
     */
    public TransactionEntryColumnInfo(OsSchemaInfo schemaInfo) {
      // 33 matches the number of columns registered below, the key fields above and the property
      // count given to the schema builder in createExpectedObjectSchemaInfo. A new property needs
      // a field, a line here and a builder entry.
      super(33);
      // The class is looked up by the name TransactionEntry, the same internal name that
      // createExpectedObjectSchemaInfo gives the builder.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransactionEntry");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
      this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
      this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
      this.partyIdColKey = addColumnDetails("partyId", "partyId", objectSchemaInfo);
      this.partyMasterIdColKey = addColumnDetails("partyMasterId", "partyMasterId", objectSchemaInfo);
      this.customIdColKey = addColumnDetails("customId", "customId", objectSchemaInfo);
      this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
      this.customTypeColKey = addColumnDetails("customType", "customType", objectSchemaInfo);
      this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
      this.isMailSentColKey = addColumnDetails("isMailSent", "isMailSent", objectSchemaInfo);
      this.totalColKey = addColumnDetails("total", "total", objectSchemaInfo);
      this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
      this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
      this.eventsColKey = addColumnDetails("events", "events", objectSchemaInfo);
      this.billEntriesColKey = addColumnDetails("billEntries", "billEntries", objectSchemaInfo);
      this.companyIdColKey = addColumnDetails("companyId", "companyId", objectSchemaInfo);
      this.partyAddressColKey = addColumnDetails("partyAddress", "partyAddress", objectSchemaInfo);
      this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
      this.modeColKey = addColumnDetails("mode", "mode", objectSchemaInfo);
      this.bankNameColKey = addColumnDetails("bankName", "bankName", objectSchemaInfo);
      this.bankMasterIdColKey = addColumnDetails("bankMasterId", "bankMasterId", objectSchemaInfo);
      this.dataVersionColKey = addColumnDetails("dataVersion", "dataVersion", objectSchemaInfo);
      this.isOptionalColKey = addColumnDetails("isOptional", "isOptional", objectSchemaInfo);
      this.serverUpdatedAtColKey = addColumnDetails("serverUpdatedAt", "serverUpdatedAt", objectSchemaInfo);
      this.tallyUpdatedAtColKey = addColumnDetails("tallyUpdatedAt", "tallyUpdatedAt", objectSchemaInfo);
      this.tallyMasterIdColKey = addColumnDetails("tallyMasterId", "tallyMasterId", objectSchemaInfo);
      this.tallyInsertSuccessColKey = addColumnDetails("tallyInsertSuccess", "tallyInsertSuccess", objectSchemaInfo);
      this.tallyErrorMessageColKey = addColumnDetails("tallyErrorMessage", "tallyErrorMessage", objectSchemaInfo);
      this.narrationColKey = addColumnDetails("narration", "narration", objectSchemaInfo);
      this.bankAllocationColKey = addColumnDetails("bankAllocation", "bankAllocation", objectSchemaInfo);
      this.entryLocationColKey = addColumnDetails("entryLocation", "entryLocation", objectSchemaInfo);
      this.costCenterNameColKey = addColumnDetails("costCenterName", "costCenterName", objectSchemaInfo);
    }

    /**
     * Overwrites every key field of dst with the one from src. Both arguments are cast, so a
     * ColumnInfo of another model class throws ClassCastException. A property added to the class
     * must also be copied here, or dst would keep an old key for it.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final TransactionEntryColumnInfo src = (TransactionEntryColumnInfo) rawSrc;
      final TransactionEntryColumnInfo dst = (TransactionEntryColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.createdAtColKey = src.createdAtColKey;
      dst.updatedAtColKey = src.updatedAtColKey;
      dst.dateColKey = src.dateColKey;
      dst.partyIdColKey = src.partyIdColKey;
      dst.partyMasterIdColKey = src.partyMasterIdColKey;
      dst.customIdColKey = src.customIdColKey;
      dst.typeColKey = src.typeColKey;
      dst.customTypeColKey = src.customTypeColKey;
      dst.isDeletedColKey = src.isDeletedColKey;
      dst.isMailSentColKey = src.isMailSentColKey;
      dst.totalColKey = src.totalColKey;
      dst.userIdColKey = src.userIdColKey;
      dst.userNameColKey = src.userNameColKey;
      dst.eventsColKey = src.eventsColKey;
      dst.billEntriesColKey = src.billEntriesColKey;
      dst.companyIdColKey = src.companyIdColKey;
      dst.partyAddressColKey = src.partyAddressColKey;
      dst.statusColKey = src.statusColKey;
      dst.modeColKey = src.modeColKey;
      dst.bankNameColKey = src.bankNameColKey;
      dst.bankMasterIdColKey = src.bankMasterIdColKey;
      dst.dataVersionColKey = src.dataVersionColKey;
      dst.isOptionalColKey = src.isOptionalColKey;
      dst.serverUpdatedAtColKey = src.serverUpdatedAtColKey;
      dst.tallyUpdatedAtColKey = src.tallyUpdatedAtColKey;
      dst.tallyMasterIdColKey = src.tallyMasterIdColKey;
      dst.tallyInsertSuccessColKey = src.tallyInsertSuccessColKey;
      dst.tallyErrorMessageColKey = src.tallyErrorMessageColKey;
      dst.narrationColKey = src.narrationColKey;
      dst.bankAllocationColKey = src.bankAllocationColKey;
      dst.entryLocationColKey = src.entryLocationColKey;
      dst.costCenterNameColKey = src.costCenterNameColKey;
    }
  }

  /**
   * Built once when the class is initialised and returned unchanged by
   * getExpectedObjectSchemaInfo, so every caller sees the same schema description object.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the table that holds this proxy's row. realm$injectObjectContext sets them
   * from the thread-local context, and every accessor reads them.
   */
  public TransactionEntryColumnInfo columnInfo;

  /**
   * Binds the proxy to its realm and row and tracks whether construction is still in progress. It
   * stays null until realm$injectObjectContext runs, and every accessor dereferences it.
   */
  public ProxyState<TransactionEntry> proxyState;

  /**
   * Filled on the first realmGet$events call and returned by later calls. It wraps the row's
   * native list, so adds and removes through it change the stored links.
   */
  public RealmList<Event> eventsRealmList;

  /**
   * Cached BillEntry list wrapper, filled and reused by realmGet$billEntries in the same way as
   * eventsRealmList.
   */
  public RealmList<BillEntry> billEntriesRealmList;

  /**
   * The body reads proxyState, a field with no initializer, so a value assigned to it while the
   * superclass constructor runs is kept and must be non-null here. Marking construction finished
   * moves every setter from its construction branch to its normal branch, which validates the
   * realm and writes through the row.
   */
  public in_elveza_pojo_data_entry_TransactionEntryRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the realm, row, column info, default-value flag and excluded field names from the
   * thread-local object context into a new ProxyState. The early return makes any later call a
   * no-op, so the proxy keeps the row it was first bound to.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The values read here only make sense while a caller has set the context, as newProxyInstance
    // and copyOrUpdate do around each construction and then clear it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (TransactionEntryColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<TransactionEntry>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key from the row after checkIfValid, which throws if the realm can no longer
   * be used. The _id column is declared nullable, so null is a possible result.
   */
  @Override
  public String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  /**
   * The primary key can't be changed through the proxy. Once construction is finished any call
   * throws RealmException, whatever the value, even one equal to the stored key. During
   * construction the call is accepted and ignored, because copy and insertOrUpdate write the key
   * when they create the row.
   */
  @Override
  public void realmSet$_id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field was used on object creation and we are PrimaryKey
    } else {
      // Validity is checked first, so on a closed realm that failure is reported instead of the
      // primary key message.
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }
  }

  /**
   * The column is read as a 64-bit integer, so for this long property the cast changes nothing.
   */
  @Override
  public long realmGet$createdAt() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
  }

  /**
   * During construction the write is skipped unless the context accepts default values.
   * newProxyInstance sets that flag to false, so proxies made there keep the values already in the
   * row. When the flag is true, the write goes through the Table with a final argument of true,
   * which marks it as a default-value write. After construction the realm is validated and the row
   * is written directly.
   */
  @Override
  public void realmSet$createdAt(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.createdAtColKey, value);
    }
  }

  /**
   * Like every getter in this class, it calls checkIfValid before touching the row, then returns
   * the stored long.
   */
  @Override
  public long realmGet$updatedAt() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
  }

  /**
   * Same pattern as realmSet$createdAt. The call is ignored during construction when defaults are
   * off, is written with the default flag while under construction otherwise, and is written
   * directly to the row after a validity check.
   */
  @Override
  public void realmSet$updatedAt(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
    }
  }

  /**
   * Returns the date column as stored. Any meaning or unit is set by the code that writes it.
   */
  @Override
  public long realmGet$date() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.dateColKey);
  }

  /**
   * Same construction and normal branches as realmSet$createdAt, applied to the date column.
   */
  @Override
  public void realmSet$date(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.dateColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
    }
  }

  /**
   * partyId is an indexed, nullable string column, so a cleared value reads back as null.
   */
  @Override
  public String realmGet$partyId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.partyIdColKey);
  }

  /**
   * Nullable string setter: null is stored with setNull and any other value with setString, in
   * both the construction branch and the normal branch. For example, realmSet$partyId(null) on a
   * finished proxy clears the column, and a later realmGet$partyId returns null.
   */
  @Override
  public void realmSet$partyId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Under construction, with defaults accepted, the null case also goes through the Table with
      // the default flag, so it is recorded like any other default write.
      if (value == null) {
        row.getTable().setNull(columnInfo.partyIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.partyIdColKey, row.getObjectKey(), value, true);
      }
    } else {
      // After construction the row is written directly, again choosing setNull or setString by the
      // value.
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.partyIdColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.partyIdColKey, value);
      }
    }
  }

  /**
   * Returns the nullable partyMasterId string, or null when the column is cleared.
   */
  @Override
  public String realmGet$partyMasterId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.partyMasterIdColKey);
  }

  /**
   * Same null handling as realmSet$partyId. null clears the column in both branches, and a string
   * is stored as given.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.partyMasterIdColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.partyMasterIdColKey, value);
      }
    }
  }

  /**
   * Returns the nullable customId string straight from the row.
   */
  @Override
  public String realmGet$customId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.customIdColKey);
  }

  /**
   * Nullable string setter with the same two branches as realmSet$partyId. Passing null clears
   * customId rather than throwing.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.customIdColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.customIdColKey, value);
      }
    }
  }

  /**
   * Returns the nullable type string as stored. No conversion or validation of its content happens
   * here.
   */
  @Override
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.typeColKey);
  }

  /**
   * Stores type, or clears it on null. During construction the value is dropped when the context
   * does not accept defaults.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.typeColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
      }
    }
  }

  /**
   * Returns the nullable customType string from the row.
   */
  @Override
  public String realmGet$customType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.customTypeColKey);
  }

  /**
   * Same nullable-string rules as the other optional text columns: setNull for null, setString
   * otherwise, and the construction gate first.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.customTypeColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.customTypeColKey, value);
      }
    }
  }

  /**
   * Reads the isDeleted boolean. The column is required, so a stored row has true or false here.
   */
  @Override
  public boolean realmGet$isDeleted() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
  }

  /**
   * Boolean setter with the same two branches as the long setters. A primitive argument can't be
   * null, so there is no null case.
   */
  @Override
  public void realmSet$isDeleted(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
    }
  }

  /**
   * Returns the required isMailSent boolean from the row.
   */
  @Override
  public boolean realmGet$isMailSent() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMailSentColKey);
  }

  /**
   * Writes isMailSent through the Table during construction, with the default flag, and through
   * the row afterwards.
   */
  @Override
  public void realmSet$isMailSent(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isMailSentColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isMailSentColKey, value);
    }
  }

  /**
   * Returns total as a double. The cast is an identity for this double column.
   */
  @Override
  public double realmGet$total() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.totalColKey);
  }

  /**
   * Stores total as a double column, following the same construction gate as the other scalar
   * setters.
   */
  @Override
  public void realmSet$total(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.totalColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setDouble(columnInfo.totalColKey, value);
    }
  }

  /**
   * userId is declared required in the schema built by createExpectedObjectSchemaInfo. Its setter
   * refuses null, so values written through this proxy are never null.
   */
  @Override
  public String realmGet$userId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userIdColKey);
  }

  /**
   * userId is required, so null is rejected with IllegalArgumentException in both branches. During
   * construction the null check runs only after the default-value gate, so a proxy built with
   * defaults turned off ignores a null instead of throwing. Example: realmSet$userId(null) on a
   * finished proxy throws after checkIfValid and leaves the stored value untouched.
   */
  @Override
  public void realmSet$userId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Checked before the Table write, so a rejected null leaves the column as it was.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
      }
      row.getTable().setString(columnInfo.userIdColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      // The validity check comes first, so on a closed realm that error is reported instead of the
      // null check.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
    }
  }

  /**
   * Returns userName, a required string column, as stored.
   */
  @Override
  public String realmGet$userName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userNameColKey);
  }

  /**
   * Same required-string rules as realmSet$userId: null throws in both branches, except during
   * construction when defaults are not accepted.
   */
  @Override
  public void realmSet$userName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
      }
      row.getTable().setString(columnInfo.userNameColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
    }
  }

  /**
   * Wraps the row's native list of Event links in a RealmList typed to Event and keeps it in
   * eventsRealmList. Every call returns that one live instance, so changes through it go straight
   * to the row.
   */
  @Override
  public RealmList<Event> realmGet$events() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (eventsRealmList != null) {
      return eventsRealmList;
    } else {
      // getModelList gives the native list for the column. Building the RealmList around it
      // together with this proxy's realm ties element access to that realm.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventsColKey);
      eventsRealmList = new RealmList<Event>(Event.class, osList, proxyState.getRealm$realm());
      return eventsRealmList;
    }
  }

  /**
   * Replaces the stored Event list with the elements of value, in order. While under construction,
   * an unmanaged list is first rebuilt so that each unmanaged Event is copied into the realm. Both
   * branches then reach the shared code below, which needs every element to pass checkValidObject.
   * A null value empties the stored list.
   */
  @Override
  public void realmSet$events(RealmList<Event> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // A field named in the excluded set is left alone during construction, so the stored list
      // keeps whatever the row already holds.
      if (proxyState.getExcludeFields$realm().contains("events")) {
        return;
      }
      // Only an unmanaged list is rebuilt, and a managed list is used as it is. The rebuilt list
      // is a new RealmList, so the caller's list object is not altered.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Event> original = value;
        value = new RealmList<Event>();
        for (Event item : original) {
          // null items and already managed items are kept as they are. Each unmanaged item is
          // replaced by the managed copy that copyToRealm returns.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Construction calls and normal calls meet here, and the realm is validated before the native
    // list is touched.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventsColKey);
    // When the sizes match, each slot is overwritten in place instead of being cleared and
    // re-added. Example: stored [a, b, c] and new [c, a, d] give three setRow calls and end as [c,
    // a, d].
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Event linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // The sizes differ or value is null, so the stored list is emptied first. Example: stored
      // [a, b, c] and new [d] leave one link, d. A null value stops after clearing and leaves the
      // list empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Event linkedObject = value.get(i);
        // Each element must pass checkValidObject before its object key is linked. The cast to
        // RealmObjectProxy is what exposes that key.
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Same caching as realmGet$events, for the BillEntry list. The first call wraps the native list,
   * and later calls return the stored RealmList.
   */
  @Override
  public RealmList<BillEntry> realmGet$billEntries() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (billEntriesRealmList != null) {
      return billEntriesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.billEntriesColKey);
      billEntriesRealmList = new RealmList<BillEntry>(BillEntry.class, osList, proxyState.getRealm$realm());
      return billEntriesRealmList;
    }
  }

  /**
   * Mirrors realmSet$events for the BillEntry list. It copies unmanaged items during construction,
   * takes the in-place path for equal sizes and the clear-and-append path otherwise.
   */
  @Override
  public void realmSet$billEntries(RealmList<BillEntry> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("billEntries")) {
        return;
      }
      // As with events, the list is only rebuilt when it is unmanaged and only while the proxy is
      // under construction.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<BillEntry> original = value;
        value = new RealmList<BillEntry>();
        for (BillEntry item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.billEntriesColKey);
    // Equal sizes again mean one setRow per index. For example, two new bill entries over two
    // stored ones replace both links without a removeAll.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        BillEntry linkedObject = value.get(i);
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
        BillEntry linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Returns companyId, a required string column.
   */
  @Override
  public String realmGet$companyId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.companyIdColKey);
  }

  /**
   * companyId is required, so null throws IllegalArgumentException in both branches, as for userId
   * and userName. A non-null value is stored unchanged.
   */
  @Override
  public void realmSet$companyId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
      }
      row.getTable().setString(columnInfo.companyIdColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.companyIdColKey, value);
    }
  }

  /**
   * Returns the nullable partyAddress string, or null when it is cleared.
   */
  @Override
  public String realmGet$partyAddress() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.partyAddressColKey);
  }

  /**
   * Optional string setter: null clears partyAddress, and any other value is stored, subject to
   * the construction gate.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.partyAddressColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.partyAddressColKey, value);
      }
    }
  }

  /**
   * Returns status as a nullable string. No set of allowed values is enforced in this class.
   */
  @Override
  public String realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.statusColKey);
  }

  /**
   * Stores status, or clears it on null. This class accepts any string, because only nullability
   * is handled here.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.statusColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
      }
    }
  }

  /**
   * Returns the nullable mode string from the row.
   */
  @Override
  public String realmGet$mode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.modeColKey);
  }

  /**
   * Same nullable-string handling as realmSet$status, applied to the mode column.
   */
  @Override
  public void realmSet$mode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.modeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.modeColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.modeColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.modeColKey, value);
      }
    }
  }

  /**
   * Returns the nullable bankName string.
   */
  @Override
  public String realmGet$bankName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.bankNameColKey);
  }

  /**
   * Clears bankName on null and stores any other value. During construction it writes through the
   * Table only when defaults are accepted.
   */
  @Override
  public void realmSet$bankName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.bankNameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.bankNameColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.bankNameColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.bankNameColKey, value);
      }
    }
  }

  /**
   * Returns the nullable bankMasterId string.
   */
  @Override
  public String realmGet$bankMasterId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.bankMasterIdColKey);
  }

  /**
   * Optional string setter for bankMasterId with the usual construction gate and the setNull or
   * setString choice.
   */
  @Override
  public void realmSet$bankMasterId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.bankMasterIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.bankMasterIdColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.bankMasterIdColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.bankMasterIdColKey, value);
      }
    }
  }

  /**
   * The column holds a 64-bit integer, and the cast to int keeps its low 32 bits. Any value
   * written through realmSet$dataVersion, which takes an int, therefore reads back unchanged.
   */
  @Override
  public int realmGet$dataVersion() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.dataVersionColKey);
  }

  /**
   * The int argument widens to long for setLong. For example, 7 is stored as 7L and read back as 7
   * by realmGet$dataVersion.
   */
  @Override
  public void realmSet$dataVersion(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.dataVersionColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.dataVersionColKey, value);
    }
  }

  /**
   * Returns the required isOptional boolean.
   */
  @Override
  public boolean realmGet$isOptional() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOptionalColKey);
  }

  /**
   * Boolean setter with the standard construction gate, then a direct row write once the proxy is
   * finished.
   */
  @Override
  public void realmSet$isOptional(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isOptionalColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isOptionalColKey, value);
    }
  }

  /**
   * Returns serverUpdatedAt as a stored long. Its unit and meaning are set by the code that writes
   * it.
   */
  @Override
  public long realmGet$serverUpdatedAt() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.serverUpdatedAtColKey);
  }

  /**
   * Same long-setter branches as realmSet$createdAt, applied to serverUpdatedAt.
   */
  @Override
  public void realmSet$serverUpdatedAt(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.serverUpdatedAtColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.serverUpdatedAtColKey, value);
    }
  }

  /**
   * Returns the tallyUpdatedAt long as stored.
   */
  @Override
  public long realmGet$tallyUpdatedAt() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.tallyUpdatedAtColKey);
  }

  /**
   * Writes tallyUpdatedAt through the Table with the default flag during construction, and through
   * the row afterwards.
   */
  @Override
  public void realmSet$tallyUpdatedAt(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.tallyUpdatedAtColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.tallyUpdatedAtColKey, value);
    }
  }

  /**
   * Returns the nullable tallyMasterId string.
   */
  @Override
  public String realmGet$tallyMasterId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.tallyMasterIdColKey);
  }

  /**
   * Clears tallyMasterId on null and otherwise stores the string, in both branches.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.tallyMasterIdColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.tallyMasterIdColKey, value);
      }
    }
  }

  /**
   * Returns the required tallyInsertSuccess boolean.
   */
  @Override
  public boolean realmGet$tallyInsertSuccess() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.tallyInsertSuccessColKey);
  }

  /**
   * Boolean setter following the same construction gate as the other required scalars.
   */
  @Override
  public void realmSet$tallyInsertSuccess(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.tallyInsertSuccessColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.tallyInsertSuccessColKey, value);
    }
  }

  /**
   * Returns the nullable tallyErrorMessage string.
   */
  @Override
  public String realmGet$tallyErrorMessage() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.tallyErrorMessageColKey);
  }

  /**
   * Optional string setter: null clears tallyErrorMessage, and any other string replaces it.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.tallyErrorMessageColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.tallyErrorMessageColKey, value);
      }
    }
  }

  /**
   * Returns the nullable narration text.
   */
  @Override
  public String realmGet$narration() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.narrationColKey);
  }

  /**
   * Stores narration, or clears it on null, with the same two branches as the other optional
   * strings.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.narrationColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.narrationColKey, value);
      }
    }
  }

  /**
   * Returns null when the link column is empty. Otherwise it asks the realm for a BankAllocation
   * proxy on the linked object key, with acceptDefaultValue false and no excluded fields, so the
   * proxy keeps the linked row's stored values. Unlike the list getters, nothing is cached, and
   * each call asks the realm again.
   */
  @Override
  public BankAllocation realmGet$bankAllocation() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.bankAllocationColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(BankAllocation.class, proxyState.getRow$realm().getLink(columnInfo.bankAllocationColKey), false, Collections.<String>emptyList());
  }

  /**
   * Links a BankAllocation to this row, or clears the link when value is null. During
   * construction, when defaults are accepted and the field is not excluded, an unmanaged value is
   * first copied into the realm with copyToRealm, and the link is written through the Table with
   * the default flag. After construction the value is passed to checkValidObject unchanged.
   */
  @Override
  public void realmSet$bankAllocation(BankAllocation value) {
    Row row;
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (!proxyState.getExcludeFields$realm().contains("bankAllocation")) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final BankAllocation bankAllocationObj = value;
        // Only an unmanaged value is copied, and a managed one is linked to its existing row.
        if (value != null && !RealmObject.isManaged(bankAllocationObj)) {
          value = realm.copyToRealm(value);
        }
        row = proxyState.getRow$realm();
        if (value == null) {
          row.nullifyLink(columnInfo.bankAllocationColKey);
        } else {
          // The object key of the linked row is taken from its proxy state, which is why the value
          // must be a proxy by this point.
          proxyState.checkValidObject(value);
          row.getTable().setLink(columnInfo.bankAllocationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
      }
    } else {
      // The normal branch validates the realm, then clears the link on null or sets it to the
      // given object's key.
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.bankAllocationColKey);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.bankAllocationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Same lookup as realmGet$bankAllocation, for the EntryLocation link. An empty link gives null.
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
   * Mirrors realmSet$bankAllocation for the entryLocation link. Unmanaged values are copied during
   * construction, null clears the link, and after construction the value must pass
   * checkValidObject.
   */
  @Override
  public void realmSet$entryLocation(EntryLocation value) {
    Row row;
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // When entryLocation is in the excluded set, construction leaves the link untouched.
      if (!proxyState.getExcludeFields$realm().contains("entryLocation")) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final EntryLocation entryLocationObj = value;
        if (value != null && !RealmObject.isManaged(entryLocationObj)) {
          value = realm.copyToRealm(value);
        }
        row = proxyState.getRow$realm();
        if (value == null) {
          row.nullifyLink(columnInfo.entryLocationColKey);
        } else {
          proxyState.checkValidObject(value);
          row.getTable().setLink(columnInfo.entryLocationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.entryLocationColKey);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.entryLocationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Returns the nullable costCenterName string.
   */
  @Override
  public String realmGet$costCenterName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.costCenterNameColKey);
  }

  /**
   * Optional string setter for costCenterName: null clears it, and any other value is stored.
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
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.costCenterNameColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.costCenterNameColKey, value);
      }
    }
  }

  /**
   * Describes the table this class expects, with one entry per persisted property giving its type
   * and flags, in the same order the column info registers them. For addPersistedProperty the
   * three booleans are primary key, indexed and required. So _id is the primary key and nullable,
   * partyId is indexed, and each required column rejects null.
   */
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder is sized for 33 persisted and 0 computed properties, which matches the add calls
    // below. The false argument marks TransactionEntry as not embedded.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TransactionEntry", false, 33, 0);
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "partyId", RealmFieldType.STRING, false, true, false);
    builder.addPersistedProperty("", "partyMasterId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "customId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "customType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "isMailSent", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "total", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, true);
    // List properties link to the named classes and carry no required or indexed flags.
    builder.addPersistedLinkProperty("", "events", RealmFieldType.LIST, "Event");
    builder.addPersistedLinkProperty("", "billEntries", RealmFieldType.LIST, "BillEntry");
    builder.addPersistedProperty("", "companyId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "partyAddress", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "mode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "bankName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "bankMasterId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "dataVersion", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "isOptional", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "serverUpdatedAt", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "tallyUpdatedAt", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "tallyMasterId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "tallyInsertSuccess", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "tallyErrorMessage", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "narration", RealmFieldType.STRING, false, false, false);
    // Single-object links to BankAllocation and EntryLocation. An unset link reads back as null
    // through the getters.
    builder.addPersistedLinkProperty("", "bankAllocation", RealmFieldType.OBJECT, "BankAllocation");
    builder.addPersistedLinkProperty("", "entryLocation", RealmFieldType.OBJECT, "EntryLocation");
    builder.addPersistedProperty("", "costCenterName", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the instance built once at class initialisation instead of building a new one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves fresh column keys from the given schema info on each call. How often that happens is
   * up to the caller.
   */
  public static TransactionEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new TransactionEntryColumnInfo(schemaInfo);
  }

  /**
   * Builds a proxy bound to an existing row. It sets the thread-local context with this model's
   * column info, no default values and no excluded fields, then constructs the proxy. Clearing the
   * context afterwards keeps a later construction on this thread from picking up this row.
   */
  public static in_elveza_pojo_data_entry_TransactionEntryRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(TransactionEntry.class), false, Collections.<String> emptyList());
    in_elveza_pojo_data_entry_TransactionEntryRealmProxy obj = new in_elveza_pojo_data_entry_TransactionEntryRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed TransactionEntry for object. A live proxy already in a realm with the same
   * path is returned as it is, and one from a realm on another thread is rejected. Otherwise the
   * cache is checked. With update true the _id is looked up: a match leads to update on the
   * existing row, and anything else leads to copy, which creates a new row.
   */
  public static TransactionEntry copyOrUpdate(Realm realm, TransactionEntryColumnInfo columnInfo,
      TransactionEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut, so a frozen proxy is handled below like an unmanaged
    // object.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // Thread ids are compared before paths, so an object from another thread fails even when
        // both realms use the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file path means the object is already stored here and needs no
        // copy.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to the proxies already made for them in this operation. A hit
    // returns that proxy, which keeps shared or circular references pointing at one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TransactionEntry) cachedRealmObject;
    }

    in_elveza_pojo_data_entry_TransactionEntryRealmProxy realmObject = null;
    boolean canUpdate = update;
    // The primary key is searched only when the caller asked for an update. With update false the
    // method goes on to copy unless the cache already held the object.
    if (canUpdate) {
      Table table = realm.getTable(TransactionEntry.class);
      long pkColumnKey = columnInfo._idColKey;
      String value = object.realmGet$_id();
      long objKey = Table.NO_MATCH;
      // A null _id is a legal key in this nullable column, so it is looked up with findFirstNull.
      // Any other value uses findFirstString.
      if (value == null) {
        objKey = table.findFirstNull(pkColumnKey);
      } else {
        objKey = table.findFirstString(pkColumnKey, value);
      }
      // On a match the proxy is built under a temporary context for the found row and put in the
      // cache before update runs, so a child object that links back to this entry resolves to this
      // proxy. The finally block clears the context even if construction throws.
      if (objKey != Table.NO_MATCH) {
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new in_elveza_pojo_data_entry_TransactionEntryRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        // No stored row has this key, so the call falls back to copy. The caller's update flag is
        // still passed to copy, which hands it on to linked objects.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row from newObject's values and returns its proxy. Scalar columns, including
   * _id, go through an OsObjectBuilder and are written by one createNewObject call. Lists and
   * single links are filled afterwards through the new proxy's accessors. Each linked object is
   * taken from the cache or produced by copyOrUpdate of its own proxy class, with the same update
   * flag.
   */
  public static TransactionEntry copy(Realm realm, TransactionEntryColumnInfo columnInfo,
      TransactionEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A repeated call for an object already copied in this operation returns the earlier proxy
    // instead of creating a second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TransactionEntry) cachedRealmObject;
    }

    // flags go to the builder, so the import options chosen by the caller apply to this row.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(TransactionEntry.class), flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addInteger(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
    builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
    builder.addInteger(columnInfo.dateColKey, newObject.realmGet$date());
    builder.addString(columnInfo.partyIdColKey, newObject.realmGet$partyId());
    builder.addString(columnInfo.partyMasterIdColKey, newObject.realmGet$partyMasterId());
    builder.addString(columnInfo.customIdColKey, newObject.realmGet$customId());
    builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
    builder.addString(columnInfo.customTypeColKey, newObject.realmGet$customType());
    builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
    builder.addBoolean(columnInfo.isMailSentColKey, newObject.realmGet$isMailSent());
    builder.addDouble(columnInfo.totalColKey, newObject.realmGet$total());
    builder.addString(columnInfo.userIdColKey, newObject.realmGet$userId());
    builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());
    builder.addString(columnInfo.companyIdColKey, newObject.realmGet$companyId());
    builder.addString(columnInfo.partyAddressColKey, newObject.realmGet$partyAddress());
    builder.addString(columnInfo.statusColKey, newObject.realmGet$status());
    builder.addString(columnInfo.modeColKey, newObject.realmGet$mode());
    builder.addString(columnInfo.bankNameColKey, newObject.realmGet$bankName());
    builder.addString(columnInfo.bankMasterIdColKey, newObject.realmGet$bankMasterId());
    builder.addInteger(columnInfo.dataVersionColKey, newObject.realmGet$dataVersion());
    builder.addBoolean(columnInfo.isOptionalColKey, newObject.realmGet$isOptional());
    builder.addInteger(columnInfo.serverUpdatedAtColKey, newObject.realmGet$serverUpdatedAt());
    builder.addInteger(columnInfo.tallyUpdatedAtColKey, newObject.realmGet$tallyUpdatedAt());
    builder.addString(columnInfo.tallyMasterIdColKey, newObject.realmGet$tallyMasterId());
    builder.addBoolean(columnInfo.tallyInsertSuccessColKey, newObject.realmGet$tallyInsertSuccess());
    builder.addString(columnInfo.tallyErrorMessageColKey, newObject.realmGet$tallyErrorMessage());
    builder.addString(columnInfo.narrationColKey, newObject.realmGet$narration());
    builder.addString(columnInfo.costCenterNameColKey, newObject.realmGet$costCenterName());
    // createNewObject inserts the row with every value added so far. The list and link columns are
    // not part of this builder.
    Row row = builder.createNewObject();
    in_elveza_pojo_data_entry_TransactionEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // The proxy is cached before any linked object is processed, so a linked object whose own copy
    // leads back to newObject gets this proxy instead of starting another copy.
    cache.put(newObject, realmObjectCopy);

    RealmList<Event> eventsList = newObject.realmGet$events();
    // A null source list leaves the new row's list as it was created. A non-null one is copied
    // element by element.
    if (eventsList != null) {
      RealmList<Event> eventsRealmList = realmObjectCopy.realmGet$events();
      // The new proxy's list is cleared before appending. Each item comes from the cache when it
      // was already copied in this operation, and otherwise from copyOrUpdate of the Event proxy
      // class.
      eventsRealmList.clear();
      for (int i = 0; i < eventsList.size(); i++) {
        Event eventsItem = eventsList.get(i);
        Event cacheeventsItem = (Event) cache.get(eventsItem);
        if (cacheeventsItem != null) {
          eventsRealmList.add(cacheeventsItem);
        } else {
          eventsRealmList.add(in_elveza_pojo_realm_EventRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(Event.class), eventsItem, update, cache, flags));
        }
      }
    }

    // BillEntry items go through the same cache-or-copyOrUpdate step as the events above.
    RealmList<BillEntry> billEntriesList = newObject.realmGet$billEntries();
    if (billEntriesList != null) {
      RealmList<BillEntry> billEntriesRealmList = realmObjectCopy.realmGet$billEntries();
      billEntriesRealmList.clear();
      for (int i = 0; i < billEntriesList.size(); i++) {
        BillEntry billEntriesItem = billEntriesList.get(i);
        BillEntry cachebillEntriesItem = (BillEntry) cache.get(billEntriesItem);
        if (cachebillEntriesItem != null) {
          billEntriesRealmList.add(cachebillEntriesItem);
        } else {
          billEntriesRealmList.add(in_elveza_pojo_data_entry_BillEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BillEntryRealmProxy.BillEntryColumnInfo) realm.getSchema().getColumnInfo(BillEntry.class), billEntriesItem, update, cache, flags));
        }
      }
    }

    // A null link is written as null explicitly. A non-null one is taken from the cache or copied
    // with copyOrUpdate, then set through realmSet$bankAllocation, which takes its normal branch
    // because newProxyInstance returns a finished proxy.
    BankAllocation bankAllocationObj = newObject.realmGet$bankAllocation();
    if (bankAllocationObj == null) {
      realmObjectCopy.realmSet$bankAllocation(null);
    } else {
      BankAllocation cachebankAllocation = (BankAllocation) cache.get(bankAllocationObj);
      if (cachebankAllocation != null) {
        realmObjectCopy.realmSet$bankAllocation(cachebankAllocation);
      } else {
        realmObjectCopy.realmSet$bankAllocation(in_elveza_pojo_data_entry_BankAllocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BankAllocationRealmProxy.BankAllocationColumnInfo) realm.getSchema().getColumnInfo(BankAllocation.class), bankAllocationObj, update, cache, flags));
      }
    }

    // The EntryLocation link is resolved the same way as bankAllocation, with the cache checked
    // before copyOrUpdate.
    EntryLocation entryLocationObj = newObject.realmGet$entryLocation();
    if (entryLocationObj == null) {
      realmObjectCopy.realmSet$entryLocation(null);
    } else {
      EntryLocation cacheentryLocation = (EntryLocation) cache.get(entryLocationObj);
      if (cacheentryLocation != null) {
        realmObjectCopy.realmSet$entryLocation(cacheentryLocation);
      } else {
        realmObjectCopy.realmSet$entryLocation(in_elveza_pojo_data_entry_EntryLocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EntryLocationRealmProxy.EntryLocationColumnInfo) realm.getSchema().getColumnInfo(EntryLocation.class), entryLocationObj, update, cache, flags));
      }
    }
    // The returned proxy is the one put in the cache for newObject.
    return realmObjectCopy;
  }

  /**
   * Writes object to the table without creating proxies and returns the object key of its row. A
   * live proxy already in a realm with the same path returns its own key. Otherwise the row is
   * found by _id or created with it, and its key is cached. Every column is then written through
   * static Table calls, recursing into the related classes' insertOrUpdate for linked objects not
   * yet in the cache.
   */
  public static long insertOrUpdate(Realm realm, TransactionEntry object,
      Map<RealmModel, Long> cache) {
    // Only the file path decides whether the object is already stored. A matching live proxy gives
    // its own key, and nothing is written.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(TransactionEntry.class);
    long tableNativePtr = table.getNativePtr();
    // Column keys come from the realm's schema, because object may be unmanaged and have no column
    // info of its own.
    TransactionEntryColumnInfo columnInfo = (TransactionEntryColumnInfo) realm.getSchema().getColumnInfo(TransactionEntry.class);
    long pkColumnKey = columnInfo._idColKey;
    String value = object.realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    // As in copyOrUpdate, a null _id is looked up as a null key rather than rejected.
    if (value == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
    }
    // With no row for this key, createRowWithPrimaryKey makes one holding value as its _id, so the
    // writes below target a row that exists either way.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
    }
    // The key is cached before links are followed, so a linked object that points back to object
    // reuses this row instead of recursing again.
    cache.put(object, rowIndex);
    // Each native set call passes false as its last argument, so these are ordinary writes, not
    // default-value writes.
    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, object.realmGet$updatedAt(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, object.realmGet$date(), false);
    // Nullable strings choose nativeSetString or nativeSetNull by value, and the same two-way
    // choice repeats for every string column below.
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
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, object.realmGet$isDeleted(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMailSentColKey, rowIndex, object.realmGet$isMailSent(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.totalColKey, rowIndex, object.realmGet$total(), false);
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

    // The OsList is opened on the row just found or created, so its size is that of the links
    // already stored there.
    OsList eventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventsColKey);
    RealmList<Event> eventsList = object.realmGet$events();
    // Equal sizes overwrite links in place. For example, stored [e1, e2] and new [e3, e4] give
    // setRow(0, e3) and setRow(1, e4). Each item's row key comes from the cache or from the Event
    // proxy's insertOrUpdate.
    if (eventsList != null && eventsList.size() == eventsOsList.size()) {
      int objectCount = eventsList.size();
      for (int i = 0; i < objectCount; i++) {
        Event eventsItem = eventsList.get(i);
        Long cacheItemIndexevents = cache.get(eventsItem);
        if (cacheItemIndexevents == null) {
          cacheItemIndexevents = in_elveza_pojo_realm_EventRealmProxy.insertOrUpdate(realm, eventsItem, cache);
        }
        eventsOsList.setRow(i, cacheItemIndexevents);
      }
    } else {
      // Otherwise the stored list is emptied. A null source leaves it empty, and a source of
      // another size is appended in order. Example: stored [e1, e2, e3] and source [e4] end as
      // [e4].
      eventsOsList.removeAll();
      if (eventsList != null) {
        for (Event eventsItem : eventsList) {
          Long cacheItemIndexevents = cache.get(eventsItem);
          if (cacheItemIndexevents == null) {
            cacheItemIndexevents = in_elveza_pojo_realm_EventRealmProxy.insertOrUpdate(realm, eventsItem, cache);
          }
          eventsOsList.addRow(cacheItemIndexevents);
        }
      }
    }

    // billEntries follow the same size-based rule, with each item's key coming from the BillEntry
    // proxy's insertOrUpdate.
    OsList billEntriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.billEntriesColKey);
    RealmList<BillEntry> billEntriesList = object.realmGet$billEntries();
    if (billEntriesList != null && billEntriesList.size() == billEntriesOsList.size()) {
      int objectCount = billEntriesList.size();
      for (int i = 0; i < objectCount; i++) {
        BillEntry billEntriesItem = billEntriesList.get(i);
        Long cacheItemIndexbillEntries = cache.get(billEntriesItem);
        if (cacheItemIndexbillEntries == null) {
          cacheItemIndexbillEntries = in_elveza_pojo_data_entry_BillEntryRealmProxy.insertOrUpdate(realm, billEntriesItem, cache);
        }
        billEntriesOsList.setRow(i, cacheItemIndexbillEntries);
      }
    } else {
      billEntriesOsList.removeAll();
      if (billEntriesList != null) {
        for (BillEntry billEntriesItem : billEntriesList) {
          Long cacheItemIndexbillEntries = cache.get(billEntriesItem);
          if (cacheItemIndexbillEntries == null) {
            cacheItemIndexbillEntries = in_elveza_pojo_data_entry_BillEntryRealmProxy.insertOrUpdate(realm, billEntriesItem, cache);
          }
          billEntriesOsList.addRow(cacheItemIndexbillEntries);
        }
      }
    }

    // The string columns after the lists use the same null-or-string choice as those before them.
    String realmGet$companyId = object.realmGet$companyId();
    if (realmGet$companyId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.companyIdColKey, rowIndex, realmGet$companyId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.companyIdColKey, rowIndex, false);
    }
    String realmGet$partyAddress = object.realmGet$partyAddress();
    if (realmGet$partyAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.partyAddressColKey, rowIndex, realmGet$partyAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.partyAddressColKey, rowIndex, false);
    }
    String realmGet$status = object.realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
    }
    String realmGet$mode = object.realmGet$mode();
    if (realmGet$mode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, rowIndex, realmGet$mode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.modeColKey, rowIndex, false);
    }
    String realmGet$bankName = object.realmGet$bankName();
    if (realmGet$bankName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bankNameColKey, rowIndex, realmGet$bankName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bankNameColKey, rowIndex, false);
    }
    String realmGet$bankMasterId = object.realmGet$bankMasterId();
    if (realmGet$bankMasterId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bankMasterIdColKey, rowIndex, realmGet$bankMasterId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bankMasterIdColKey, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.dataVersionColKey, rowIndex, object.realmGet$dataVersion(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isOptionalColKey, rowIndex, object.realmGet$isOptional(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.serverUpdatedAtColKey, rowIndex, object.realmGet$serverUpdatedAt(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.tallyUpdatedAtColKey, rowIndex, object.realmGet$tallyUpdatedAt(), false);
    String realmGet$tallyMasterId = object.realmGet$tallyMasterId();
    if (realmGet$tallyMasterId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tallyMasterIdColKey, rowIndex, realmGet$tallyMasterId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tallyMasterIdColKey, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.tallyInsertSuccessColKey, rowIndex, object.realmGet$tallyInsertSuccess(), false);
    String realmGet$tallyErrorMessage = object.realmGet$tallyErrorMessage();
    if (realmGet$tallyErrorMessage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tallyErrorMessageColKey, rowIndex, realmGet$tallyErrorMessage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tallyErrorMessageColKey, rowIndex, false);
    }
    String realmGet$narration = object.realmGet$narration();
    if (realmGet$narration != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.narrationColKey, rowIndex, realmGet$narration, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.narrationColKey, rowIndex, false);
    }

    // A non-null link is resolved to a row key, and the BankAllocation is inserted first when it
    // is not in the cache. A null link is cleared, so this call can remove an existing link.
    BankAllocation bankAllocationObj = object.realmGet$bankAllocation();
    if (bankAllocationObj != null) {
      Long cachebankAllocation = cache.get(bankAllocationObj);
      if (cachebankAllocation == null) {
        cachebankAllocation = in_elveza_pojo_data_entry_BankAllocationRealmProxy.insertOrUpdate(realm, bankAllocationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.bankAllocationColKey, rowIndex, cachebankAllocation, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.bankAllocationColKey, rowIndex);
    }

    // The entryLocation link is handled like bankAllocation, through the shared cache or the
    // EntryLocation proxy's insertOrUpdate.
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
    String realmGet$costCenterName = object.realmGet$costCenterName();
    if (realmGet$costCenterName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.costCenterNameColKey, rowIndex, realmGet$costCenterName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.costCenterNameColKey, rowIndex, false);
    }
    // rowIndex is the object key of the row that was found or created above.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It resolves the table, column info and primary key column once,
   * then writes each TransactionEntry from the iterator with the same steps as the single-object
   * form. A live proxy with the same realm path only has its key recorded.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(TransactionEntry.class);
    long tableNativePtr = table.getNativePtr();
    TransactionEntryColumnInfo columnInfo = (TransactionEntryColumnInfo) realm.getSchema().getColumnInfo(TransactionEntry.class);
    long pkColumnKey = columnInfo._idColKey;
    TransactionEntry object = null;
    while (objects.hasNext()) {
      // Every element must be a TransactionEntry, and any other model type fails at this cast with
      // ClassCastException.
      object = (TransactionEntry) objects.next();
      // Cached objects are skipped, whether they appeared earlier in the iterator or were reached
      // as a link. An object listed twice is therefore written once, and the later entry does not
      // overwrite the first.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // As in the single form, a null _id is found with nativeFindFirstNull, and a missing row is
      // created with the key.
      String value = object.realmGet$_id();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
      }
      // The key is recorded before the column writes, so links from later objects or from this
      // object's children resolve to this row.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, object.realmGet$updatedAt(), false);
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
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, object.realmGet$isDeleted(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isMailSentColKey, rowIndex, object.realmGet$isMailSent(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalColKey, rowIndex, object.realmGet$total(), false);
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

      // The list columns use the same in-place or clear-and-append rule as the single-object form.
      OsList eventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventsColKey);
      RealmList<Event> eventsList = object.realmGet$events();
      if (eventsList != null && eventsList.size() == eventsOsList.size()) {
        int objectCount = eventsList.size();
        for (int i = 0; i < objectCount; i++) {
          Event eventsItem = eventsList.get(i);
          Long cacheItemIndexevents = cache.get(eventsItem);
          if (cacheItemIndexevents == null) {
            cacheItemIndexevents = in_elveza_pojo_realm_EventRealmProxy.insertOrUpdate(realm, eventsItem, cache);
          }
          eventsOsList.setRow(i, cacheItemIndexevents);
        }
      } else {
        eventsOsList.removeAll();
        if (eventsList != null) {
          for (Event eventsItem : eventsList) {
            Long cacheItemIndexevents = cache.get(eventsItem);
            if (cacheItemIndexevents == null) {
              cacheItemIndexevents = in_elveza_pojo_realm_EventRealmProxy.insertOrUpdate(realm, eventsItem, cache);
            }
            eventsOsList.addRow(cacheItemIndexevents);
          }
        }
      }

      OsList billEntriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.billEntriesColKey);
      RealmList<BillEntry> billEntriesList = object.realmGet$billEntries();
      if (billEntriesList != null && billEntriesList.size() == billEntriesOsList.size()) {
        int objectCount = billEntriesList.size();
        for (int i = 0; i < objectCount; i++) {
          BillEntry billEntriesItem = billEntriesList.get(i);
          Long cacheItemIndexbillEntries = cache.get(billEntriesItem);
          if (cacheItemIndexbillEntries == null) {
            cacheItemIndexbillEntries = in_elveza_pojo_data_entry_BillEntryRealmProxy.insertOrUpdate(realm, billEntriesItem, cache);
          }
          billEntriesOsList.setRow(i, cacheItemIndexbillEntries);
        }
      } else {
        billEntriesOsList.removeAll();
        if (billEntriesList != null) {
          for (BillEntry billEntriesItem : billEntriesList) {
            Long cacheItemIndexbillEntries = cache.get(billEntriesItem);
            if (cacheItemIndexbillEntries == null) {
              cacheItemIndexbillEntries = in_elveza_pojo_data_entry_BillEntryRealmProxy.insertOrUpdate(realm, billEntriesItem, cache);
            }
            billEntriesOsList.addRow(cacheItemIndexbillEntries);
          }
        }
      }

      String realmGet$companyId = object.realmGet$companyId();
      if (realmGet$companyId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.companyIdColKey, rowIndex, realmGet$companyId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.companyIdColKey, rowIndex, false);
      }
      String realmGet$partyAddress = object.realmGet$partyAddress();
      if (realmGet$partyAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.partyAddressColKey, rowIndex, realmGet$partyAddress, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.partyAddressColKey, rowIndex, false);
      }
      String realmGet$status = object.realmGet$status();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
      }
      String realmGet$mode = object.realmGet$mode();
      if (realmGet$mode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, rowIndex, realmGet$mode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.modeColKey, rowIndex, false);
      }
      String realmGet$bankName = object.realmGet$bankName();
      if (realmGet$bankName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bankNameColKey, rowIndex, realmGet$bankName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bankNameColKey, rowIndex, false);
      }
      String realmGet$bankMasterId = object.realmGet$bankMasterId();
      if (realmGet$bankMasterId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bankMasterIdColKey, rowIndex, realmGet$bankMasterId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bankMasterIdColKey, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.dataVersionColKey, rowIndex, object.realmGet$dataVersion(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isOptionalColKey, rowIndex, object.realmGet$isOptional(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.serverUpdatedAtColKey, rowIndex, object.realmGet$serverUpdatedAt(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.tallyUpdatedAtColKey, rowIndex, object.realmGet$tallyUpdatedAt(), false);
      String realmGet$tallyMasterId = object.realmGet$tallyMasterId();
      if (realmGet$tallyMasterId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tallyMasterIdColKey, rowIndex, realmGet$tallyMasterId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tallyMasterIdColKey, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.tallyInsertSuccessColKey, rowIndex, object.realmGet$tallyInsertSuccess(), false);
      String realmGet$tallyErrorMessage = object.realmGet$tallyErrorMessage();
      if (realmGet$tallyErrorMessage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tallyErrorMessageColKey, rowIndex, realmGet$tallyErrorMessage, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tallyErrorMessageColKey, rowIndex, false);
      }
      String realmGet$narration = object.realmGet$narration();
      if (realmGet$narration != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.narrationColKey, rowIndex, realmGet$narration, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.narrationColKey, rowIndex, false);
      }

      // Links are resolved through the shared cache, so a BankAllocation shared by several entries
      // in the batch is inserted once.
      BankAllocation bankAllocationObj = object.realmGet$bankAllocation();
      if (bankAllocationObj != null) {
        Long cachebankAllocation = cache.get(bankAllocationObj);
        if (cachebankAllocation == null) {
          cachebankAllocation = in_elveza_pojo_data_entry_BankAllocationRealmProxy.insertOrUpdate(realm, bankAllocationObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.bankAllocationColKey, rowIndex, cachebankAllocation, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.bankAllocationColKey, rowIndex);
      }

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
      String realmGet$costCenterName = object.realmGet$costCenterName();
      if (realmGet$costCenterName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.costCenterNameColKey, rowIndex, realmGet$costCenterName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.costCenterNameColKey, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged TransactionEntry holding realmObject's values and follows links until
   * maxDepth. The cache maps each managed object to its copy and to the smallest depth it was
   * copied at, so shared and circular references map to one copy.
   */
  public static TransactionEntry createDetachedCopy(TransactionEntry realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null source, nothing is copied, and the parent stores this null as
    // its link.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // A first visit creates the copy and caches it with the current depth before any field is
    // filled, so a cycle back to this object returns the same copy.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TransactionEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TransactionEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (TransactionEntry)cachedObject.object;
      }
      // Reached at a smaller depth than before, so the existing copy is refilled and its minDepth
      // lowered, which copies links that were cut off at the deeper visit. Example: with maxDepth
      // 2, an object first seen at depth 2 has null lists. Seen again at depth 1, those lists are
      // filled with children at depth 2.
      unmanagedObject = (TransactionEntry) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Scalar values are copied one by one from the managed getters into the unmanaged object.
    unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
    unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
    unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
    unmanagedObject.realmSet$date(realmObject.realmGet$date());
    unmanagedObject.realmSet$partyId(realmObject.realmGet$partyId());
    unmanagedObject.realmSet$partyMasterId(realmObject.realmGet$partyMasterId());
    unmanagedObject.realmSet$customId(realmObject.realmGet$customId());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$customType(realmObject.realmGet$customType());
    unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
    unmanagedObject.realmSet$isMailSent(realmObject.realmGet$isMailSent());
    unmanagedObject.realmSet$total(realmObject.realmGet$total());
    unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
    unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
    // At maxDepth the lists are set to null, not to empty lists. For example, maxDepth 0 gives a
    // copy whose events and billEntries are both null.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$events(null);
    } else {
      RealmList<Event> managedeventsList = realmObject.realmGet$events();
      RealmList<Event> unmanagedeventsList = new RealmList<Event>();
      unmanagedObject.realmSet$events(unmanagedeventsList);
      // Children are copied one level deeper. Each element goes through the Event proxy's
      // createDetachedCopy with the shared cache, so an Event listed twice yields one copy.
      int nextDepth = currentDepth + 1;
      int size = managedeventsList.size();
      for (int i = 0; i < size; i++) {
        Event item = in_elveza_pojo_realm_EventRealmProxy.createDetachedCopy(managedeventsList.get(i), nextDepth, maxDepth, cache);
        unmanagedeventsList.add(item);
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$billEntries(null);
    } else {
      RealmList<BillEntry> managedbillEntriesList = realmObject.realmGet$billEntries();
      RealmList<BillEntry> unmanagedbillEntriesList = new RealmList<BillEntry>();
      unmanagedObject.realmSet$billEntries(unmanagedbillEntriesList);
      // BillEntry elements are detached the same way, one level deeper and through the shared
      // cache.
      int nextDepth = currentDepth + 1;
      int size = managedbillEntriesList.size();
      for (int i = 0; i < size; i++) {
        BillEntry item = in_elveza_pojo_data_entry_BillEntryRealmProxy.createDetachedCopy(managedbillEntriesList.get(i), nextDepth, maxDepth, cache);
        unmanagedbillEntriesList.add(item);
      }
    }
    unmanagedObject.realmSet$companyId(realmObject.realmGet$companyId());
    unmanagedObject.realmSet$partyAddress(realmObject.realmGet$partyAddress());
    unmanagedObject.realmSet$status(realmObject.realmGet$status());
    unmanagedObject.realmSet$mode(realmObject.realmGet$mode());
    unmanagedObject.realmSet$bankName(realmObject.realmGet$bankName());
    unmanagedObject.realmSet$bankMasterId(realmObject.realmGet$bankMasterId());
    unmanagedObject.realmSet$dataVersion(realmObject.realmGet$dataVersion());
    unmanagedObject.realmSet$isOptional(realmObject.realmGet$isOptional());
    unmanagedObject.realmSet$serverUpdatedAt(realmObject.realmGet$serverUpdatedAt());
    unmanagedObject.realmSet$tallyUpdatedAt(realmObject.realmGet$tallyUpdatedAt());
    unmanagedObject.realmSet$tallyMasterId(realmObject.realmGet$tallyMasterId());
    unmanagedObject.realmSet$tallyInsertSuccess(realmObject.realmGet$tallyInsertSuccess());
    unmanagedObject.realmSet$tallyErrorMessage(realmObject.realmGet$tallyErrorMessage());
    unmanagedObject.realmSet$narration(realmObject.realmGet$narration());

    // Deep copy of bankAllocation
    unmanagedObject.realmSet$bankAllocation(in_elveza_pojo_data_entry_BankAllocationRealmProxy.createDetachedCopy(realmObject.realmGet$bankAllocation(), currentDepth + 1, maxDepth, cache));

    // Deep copy of entryLocation
    unmanagedObject.realmSet$entryLocation(in_elveza_pojo_data_entry_EntryLocationRealmProxy.createDetachedCopy(realmObject.realmGet$entryLocation(), currentDepth + 1, maxDepth, cache));
    // The links just above pass currentDepth + 1, so with maxDepth 0 both bankAllocation and
    // entryLocation are null in the copy, because the child call returns null past maxDepth.
    unmanagedObject.realmSet$costCenterName(realmObject.realmGet$costCenterName());
    return unmanagedObject;
  }

  /**
   * Overwrites the existing row behind realmObject with every value of newObject and returns
   * realmObject. All values, including the primary key and both lists, are collected in an
   * OsObjectBuilder and written together by updateExistingTopLevelObject. Linked objects come from
   * the cache or from copyOrUpdate of their proxy class, with update forced to true.
   */
  public static TransactionEntry update(Realm realm, TransactionEntryColumnInfo columnInfo,
      TransactionEntry realmObject, TransactionEntry newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(TransactionEntry.class), flags);

    // The primary key is added as well. copyOrUpdate found this row by that value, so it equals
    // the stored _id.
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addInteger(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
    builder.addInteger(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
    builder.addInteger(columnInfo.dateColKey, newObject.realmGet$date());
    builder.addString(columnInfo.partyIdColKey, newObject.realmGet$partyId());
    builder.addString(columnInfo.partyMasterIdColKey, newObject.realmGet$partyMasterId());
    builder.addString(columnInfo.customIdColKey, newObject.realmGet$customId());
    builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
    builder.addString(columnInfo.customTypeColKey, newObject.realmGet$customType());
    builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
    builder.addBoolean(columnInfo.isMailSentColKey, newObject.realmGet$isMailSent());
    builder.addDouble(columnInfo.totalColKey, newObject.realmGet$total());
    builder.addString(columnInfo.userIdColKey, newObject.realmGet$userId());
    builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());

    // Each list is rebuilt as a managed copy before it goes to the builder. A null source list is
    // written as an empty list, which clears the stored links.
    RealmList<Event> eventsList = newObject.realmGet$events();
    RealmList<Event> eventsManagedCopy = new RealmList<Event>();
    if (eventsList != null) {
      for (int i = 0; i < eventsList.size(); i++) {
        Event eventsItem = eventsList.get(i);
        Event cacheeventsItem = (Event) cache.get(eventsItem);
        if (cacheeventsItem != null) {
          eventsManagedCopy.add(cacheeventsItem);
        } else {
          eventsManagedCopy.add(in_elveza_pojo_realm_EventRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(Event.class), eventsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.eventsColKey, eventsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.eventsColKey, new RealmList<Event>());
    }

    RealmList<BillEntry> billEntriesList = newObject.realmGet$billEntries();
    RealmList<BillEntry> billEntriesManagedCopy = new RealmList<BillEntry>();
    if (billEntriesList != null) {
      for (int i = 0; i < billEntriesList.size(); i++) {
        BillEntry billEntriesItem = billEntriesList.get(i);
        BillEntry cachebillEntriesItem = (BillEntry) cache.get(billEntriesItem);
        if (cachebillEntriesItem != null) {
          billEntriesManagedCopy.add(cachebillEntriesItem);
        } else {
          // Nested BillEntry objects are updated rather than only copied, because true is passed
          // as the update flag.
          billEntriesManagedCopy.add(in_elveza_pojo_data_entry_BillEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BillEntryRealmProxy.BillEntryColumnInfo) realm.getSchema().getColumnInfo(BillEntry.class), billEntriesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.billEntriesColKey, billEntriesManagedCopy);
    } else {
      builder.addObjectList(columnInfo.billEntriesColKey, new RealmList<BillEntry>());
    }
    builder.addString(columnInfo.companyIdColKey, newObject.realmGet$companyId());
    builder.addString(columnInfo.partyAddressColKey, newObject.realmGet$partyAddress());
    builder.addString(columnInfo.statusColKey, newObject.realmGet$status());
    builder.addString(columnInfo.modeColKey, newObject.realmGet$mode());
    builder.addString(columnInfo.bankNameColKey, newObject.realmGet$bankName());
    builder.addString(columnInfo.bankMasterIdColKey, newObject.realmGet$bankMasterId());
    builder.addInteger(columnInfo.dataVersionColKey, newObject.realmGet$dataVersion());
    builder.addBoolean(columnInfo.isOptionalColKey, newObject.realmGet$isOptional());
    builder.addInteger(columnInfo.serverUpdatedAtColKey, newObject.realmGet$serverUpdatedAt());
    builder.addInteger(columnInfo.tallyUpdatedAtColKey, newObject.realmGet$tallyUpdatedAt());
    builder.addString(columnInfo.tallyMasterIdColKey, newObject.realmGet$tallyMasterId());
    builder.addBoolean(columnInfo.tallyInsertSuccessColKey, newObject.realmGet$tallyInsertSuccess());
    builder.addString(columnInfo.tallyErrorMessageColKey, newObject.realmGet$tallyErrorMessage());
    builder.addString(columnInfo.narrationColKey, newObject.realmGet$narration());

    // A null link is written with addNull, so updating with an object whose bankAllocation is null
    // removes an existing link.
    BankAllocation bankAllocationObj = newObject.realmGet$bankAllocation();
    if (bankAllocationObj == null) {
      builder.addNull(columnInfo.bankAllocationColKey);
    } else {
      BankAllocation cachebankAllocation = (BankAllocation) cache.get(bankAllocationObj);
      if (cachebankAllocation != null) {
        builder.addObject(columnInfo.bankAllocationColKey, cachebankAllocation);
      } else {
        builder.addObject(columnInfo.bankAllocationColKey, in_elveza_pojo_data_entry_BankAllocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_BankAllocationRealmProxy.BankAllocationColumnInfo) realm.getSchema().getColumnInfo(BankAllocation.class), bankAllocationObj, true, cache, flags));
      }
    }

    // entryLocation is resolved the same way: null clears it, and otherwise the cached or updated
    // managed object is linked.
    EntryLocation entryLocationObj = newObject.realmGet$entryLocation();
    if (entryLocationObj == null) {
      builder.addNull(columnInfo.entryLocationColKey);
    } else {
      EntryLocation cacheentryLocation = (EntryLocation) cache.get(entryLocationObj);
      if (cacheentryLocation != null) {
        builder.addObject(columnInfo.entryLocationColKey, cacheentryLocation);
      } else {
        builder.addObject(columnInfo.entryLocationColKey, in_elveza_pojo_data_entry_EntryLocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EntryLocationRealmProxy.EntryLocationColumnInfo) realm.getSchema().getColumnInfo(EntryLocation.class), entryLocationObj, true, cache, flags));
      }
    }
    builder.addString(columnInfo.costCenterNameColKey, newObject.realmGet$costCenterName());
    // Writes all collected values to the existing row in one step. Nothing reaches the row before
    // this call.
    builder.updateExistingTopLevelObject();
    // The proxy passed in is returned. copyOrUpdate created it on the found row and cached it.
    return realmObject;
  }

  /**
   * Builds a one-line description of the row. Scalars appear as stored, empty nullable strings as
   * the text null, lists as their element count and links as the class name or null. An invalid
   * proxy, for example one whose row was deleted, gives the fixed text Invalid object.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TransactionEntry = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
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
    stringBuilder.append("{isDeleted:");
    stringBuilder.append(realmGet$isDeleted());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isMailSent:");
    stringBuilder.append(realmGet$isMailSent());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{total:");
    stringBuilder.append(realmGet$total());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userId:");
    // userId, userName and companyId are appended without a null check because their columns are
    // required, and StringBuilder would print null in any case.
    stringBuilder.append(realmGet$userId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userName:");
    stringBuilder.append(realmGet$userName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{events:");
    // Only sizes are printed, so a large list does not lengthen the text, and no linked object is
    // formatted.
    stringBuilder.append("RealmList<Event>[").append(realmGet$events().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{billEntries:");
    stringBuilder.append("RealmList<BillEntry>[").append(realmGet$billEntries().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{companyId:");
    stringBuilder.append(realmGet$companyId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{partyAddress:");
    stringBuilder.append(realmGet$partyAddress() != null ? realmGet$partyAddress() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mode:");
    stringBuilder.append(realmGet$mode() != null ? realmGet$mode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bankName:");
    stringBuilder.append(realmGet$bankName() != null ? realmGet$bankName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bankMasterId:");
    stringBuilder.append(realmGet$bankMasterId() != null ? realmGet$bankMasterId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dataVersion:");
    stringBuilder.append(realmGet$dataVersion());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isOptional:");
    stringBuilder.append(realmGet$isOptional());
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
    stringBuilder.append("{tallyMasterId:");
    stringBuilder.append(realmGet$tallyMasterId() != null ? realmGet$tallyMasterId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tallyInsertSuccess:");
    stringBuilder.append(realmGet$tallyInsertSuccess());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tallyErrorMessage:");
    stringBuilder.append(realmGet$tallyErrorMessage() != null ? realmGet$tallyErrorMessage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{narration:");
    stringBuilder.append(realmGet$narration() != null ? realmGet$narration() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bankAllocation:");
    // A set link prints only its class name, never the linked object's fields.
    stringBuilder.append(realmGet$bankAllocation() != null ? "BankAllocation" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{entryLocation:");
    stringBuilder.append(realmGet$entryLocation() != null ? "EntryLocation" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{costCenterName:");
    stringBuilder.append(realmGet$costCenterName() != null ? realmGet$costCenterName() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives other code access to the proxy's state. The link setters here use it to read a linked
   * object's row key.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the realm file path, table name and object key, which equals also compares, so equal
   * proxies share a hash code. It reads proxyState without a null check, so it needs a bound
   * proxy.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Standard 17 and 31 mixing, so each of the three parts changes the result.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its halves. For example, key 0x100000002 gives 1
    // ^ 2 = 3 before it is added.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they are of the same class and point at the same object key in the
   * same table of the same realm file, with the same frozen state and the same version.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is used rather than instanceof, so a plain TransactionEntry is never equal to a
    // proxy.
    if (o == null || getClass() != o.getClass()) return false;

    in_elveza_pojo_data_entry_TransactionEntryRealmProxy aTransactionEntry = (in_elveza_pojo_data_entry_TransactionEntryRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aTransactionEntry.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen proxy and a live proxy of the same row are unequal.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Comparing version ids makes two frozen proxies of one row taken at different versions
    // unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aTransactionEntry.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared last, once realm and table are known to match.
    if (proxyState.getRow$realm().getObjectKey() != aTransactionEntry.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}

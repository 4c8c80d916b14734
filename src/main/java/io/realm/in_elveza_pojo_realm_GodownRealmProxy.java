/*
 * Binds the Godown model to a Realm table: each instance wraps one stored row, and its
 * realmGet$/realmSet$ accessors read and write that row's columns through column keys resolved
 * once in GodownColumnInfo. The static methods move objects into and out of the database.
 * copyOrUpdate chooses between copy, which makes a new row, and update, which rewrites the row
 * found by the _id primary key. insertOrUpdate writes column values straight through native table
 * calls and returns row keys, and createDetachedCopy builds plain Godown objects up to a depth
 * limit. Every path that walks the address list hands each StringItem to the matching StringItem
 * proxy method with one shared identity cache, and proxies take their realm, row and column keys
 * from the current object context, which must be set before construction and cleared after.
 */
package io.realm;

import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.StringItem;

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
 * An instance is usable only once proxyState and columnInfo are set, because every accessor below
 * dereferences both without a null check.
 */
@SuppressWarnings("all")
public class in_elveza_pojo_realm_GodownRealmProxy extends Godown
    implements RealmObjectProxy {

  /**
   * Holds the table column key for each of the 11 Godown properties, resolved by property name
   * against the schema, so accessors can address columns by key rather than by name. Accessors and
   * the static writers read these keys on every call, so a wrong key here silently reads or writes
   * another column.
   */
  public static final class GodownColumnInfo extends ColumnInfo {
    public long _idColKey;
    public long masterIdColKey;
    public long nameColKey;
    public long parentColKey;
    public long addressColKey;
    public long isDeletedColKey;
    public long pinCodeColKey;
    public long phoneNumberColKey;
    public long exciseRangeCodeColKey;
    public long exciseDivisionCodeColKey;
    public long exciseRegNoColKey;

    public GodownColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity 11 matches the number of addColumnDetails calls below. Adding a property
      // means raising it and adding a key field, a call here and a line in copy.
      super(11);
      // Looks up the schema entry under the class name "Godown". Each addColumnDetails call then
      // maps a Java field name to the stored column name, identical here, and returns that
      // column's key.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Godown");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.masterIdColKey = addColumnDetails("masterId", "masterId", objectSchemaInfo);
      this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
      this.parentColKey = addColumnDetails("parent", "parent", objectSchemaInfo);
      this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
      this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
      this.pinCodeColKey = addColumnDetails("pinCode", "pinCode", objectSchemaInfo);
      this.phoneNumberColKey = addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
      this.exciseRangeCodeColKey = addColumnDetails("exciseRangeCode", "exciseRangeCode", objectSchemaInfo);
      this.exciseDivisionCodeColKey = addColumnDetails("exciseDivisionCode", "exciseDivisionCode", objectSchemaInfo);
      this.exciseRegNoColKey = addColumnDetails("exciseRegNo", "exciseRegNo", objectSchemaInfo);
    }

    /**
     * Overwrites every key in dst with the one in src, so an existing ColumnInfo object can be
     * refreshed in place. Both arguments must be GodownColumnInfo or the casts throw
     * ClassCastException. A new key field left out here would keep its old value after a refresh.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final GodownColumnInfo src = (GodownColumnInfo) rawSrc;
      final GodownColumnInfo dst = (GodownColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.masterIdColKey = src.masterIdColKey;
      dst.nameColKey = src.nameColKey;
      dst.parentColKey = src.parentColKey;
      dst.addressColKey = src.addressColKey;
      dst.isDeletedColKey = src.isDeletedColKey;
      dst.pinCodeColKey = src.pinCodeColKey;
      dst.phoneNumberColKey = src.phoneNumberColKey;
      dst.exciseRangeCodeColKey = src.exciseRangeCodeColKey;
      dst.exciseDivisionCodeColKey = src.exciseDivisionCodeColKey;
      dst.exciseRegNoColKey = src.exciseRegNoColKey;
    }
  }

  /**
   * Column keys for this proxy's realm. They are assigned only in realm$injectObjectContext and
   * read by every accessor.
   */
  public GodownColumnInfo columnInfo;
  /**
   * Holds the realm, the row and the construction flags of this proxy. It stays null until
   * realm$injectObjectContext runs.
   */
  public ProxyState<Godown> proxyState;
  /**
   * Lazily built wrapper around the stored address list, reused by realmGet$address after its
   * first call.
   */
  public RealmList<StringItem> addressRealmList;
  /**
   * Built once when the class initializes and returned by getExpectedObjectSchemaInfo, so every
   * caller gets the same schema object.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * proxyState must already be non-null when this body runs. In this class it is assigned only by
   * realm$injectObjectContext, from the object context that newProxyInstance and copyOrUpdate set
   * before calling new. Finishing construction ends the phase in which setters skip or take their
   * default-value branch.
   */
  public in_elveza_pojo_realm_GodownRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return keeps the first injected state, so a later call cannot rebind the proxy to
    // another row or realm.
    if (this.proxyState != null) {
      return;
    }
    // The context carries the realm, row, column info, accept-default flag and excluded field
    // names for the object being built. The caller must have set it, since each value is stored
    // here without a check.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (GodownColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<Godown>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public String realmGet$_id() {
    // Every getter first calls checkIfValid, which throws if the realm is closed or accessed from
    // another thread, then reads the column through its key.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  @Override
  public void realmSet$_id(String value) {
    // During construction the call is silently ignored and the stored _id stays as it is. Once
    // built, any call throws after the validity check, even when the value equals the current one.
    if (proxyState.isUnderConstruction()) {
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$masterId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.masterIdColKey);
  }

  @Override
  public void realmSet$masterId(String value) {
    // During construction, a write happens only when the context allowed default values. It goes
    // through the Table with the row's object key and a final true flag marking it as a
    // default-value write, and a null value stores null.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.masterIdColKey, row.getObjectKey(), true);
        return;
      } else {
        row.getTable().setString(columnInfo.masterIdColKey, row.getObjectKey(), value, true);
        return;
      }
    }
    // Outside construction, the realm is validated first and the row is written directly, with
    // null mapped to setNull so the column becomes null rather than an empty string.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.masterIdColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.masterIdColKey, value);
    }
  }

  @Override
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameColKey);
  }

  @Override
  public void realmSet$name(String value) {
    // Same two-branch pattern as realmSet$masterId, applied to the name column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
        return;
      } else {
        row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }
  }

  @Override
  public String realmGet$parent() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.parentColKey);
  }

  @Override
  public void realmSet$parent(String value) {
    // Same pattern as realmSet$masterId, for the parent column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.parentColKey, row.getObjectKey(), true);
        return;
      } else {
        row.getTable().setString(columnInfo.parentColKey, row.getObjectKey(), value, true);
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.parentColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.parentColKey, value);
    }
  }

  @Override
  public RealmList<StringItem> realmGet$address() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (addressRealmList != null) {
      return addressRealmList;
    } else {
      // First call only: wraps the row's native list of StringItem links in a RealmList bound to
      // this realm. Adds and removes through the returned list change the stored links themselves.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.addressColKey);
      addressRealmList = new RealmList<StringItem>(StringItem.class, osList, proxyState.getRealm$realm());
      return addressRealmList;
    }
  }

  @Override
  public void realmSet$address(RealmList<StringItem> value) {
    // These checks apply on the construction path only. It honours the accept-default flag and an
    // exclusion of the "address" field, and it turns an unmanaged list into a new list whose
    // unmanaged elements are first copied into this realm.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("address")) {
        return;
      }
      // For example, an unmanaged list [a, b], where a is already managed and b is not, becomes
      // [a, copy of b]. Null elements pass through unchanged.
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

    // Both the construction path and normal calls reach this point. Each element must be a valid
    // object of this realm, which checkValidObject verifies before the element's row key is read
    // through the proxy cast.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.addressColKey);
    // For lists of equal lengths, each element is set in place instead of clearing the list.
    if (value != null && value.size() == osList.size()) {
      // For example, a stored list of 3 and a new list of 3 give three setRow calls. A new list of
      // 2 clears the stored list and adds 2 rows.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        StringItem linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // A null value leaves the stored list empty rather than unchanged.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        StringItem linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public boolean realmGet$isDeleted() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
  }

  @Override
  public void realmSet$isDeleted(boolean value) {
    // isDeleted is a boolean column, so there is no null branch. Both paths write the value as
    // given.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
  }

  @Override
  public String realmGet$pinCode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.pinCodeColKey);
  }

  @Override
  public void realmSet$pinCode(String value) {
    // Same pattern as realmSet$masterId, for the pinCode column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.pinCodeColKey, row.getObjectKey(), true);
        return;
      } else {
        row.getTable().setString(columnInfo.pinCodeColKey, row.getObjectKey(), value, true);
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.pinCodeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.pinCodeColKey, value);
    }
  }

  @Override
  public String realmGet$phoneNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.phoneNumberColKey);
  }

  @Override
  public void realmSet$phoneNumber(String value) {
    // Same pattern as realmSet$masterId, for the phoneNumber column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.phoneNumberColKey, row.getObjectKey(), true);
        return;
      } else {
        row.getTable().setString(columnInfo.phoneNumberColKey, row.getObjectKey(), value, true);
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.phoneNumberColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.phoneNumberColKey, value);
    }
  }

  @Override
  public String realmGet$exciseRangeCode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.exciseRangeCodeColKey);
  }

  @Override
  public void realmSet$exciseRangeCode(String value) {
    // Same pattern as realmSet$masterId, for the exciseRangeCode column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.exciseRangeCodeColKey, row.getObjectKey(), true);
        return;
      } else {
        row.getTable().setString(columnInfo.exciseRangeCodeColKey, row.getObjectKey(), value, true);
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.exciseRangeCodeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.exciseRangeCodeColKey, value);
    }
  }

  @Override
  public String realmGet$exciseDivisionCode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.exciseDivisionCodeColKey);
  }

  @Override
  public void realmSet$exciseDivisionCode(String value) {
    // Same pattern as realmSet$masterId, for the exciseDivisionCode column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.exciseDivisionCodeColKey, row.getObjectKey(), true);
        return;
      } else {
        row.getTable().setString(columnInfo.exciseDivisionCodeColKey, row.getObjectKey(), value, true);
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.exciseDivisionCodeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.exciseDivisionCodeColKey, value);
    }
  }

  @Override
  public String realmGet$exciseRegNo() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.exciseRegNoColKey);
  }

  @Override
  public void realmSet$exciseRegNo(String value) {
    // Same pattern as realmSet$masterId, for the exciseRegNo column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.exciseRegNoColKey, row.getObjectKey(), true);
        return;
      } else {
        row.getTable().setString(columnInfo.exciseRegNoColKey, row.getObjectKey(), value, true);
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.exciseRegNoColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.exciseRegNoColKey, value);
    }
  }

  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Describes the expected table: class Godown, not embedded, with room for 11 persisted and 0
    // computed properties. In each addPersistedProperty call the three flags are primary key,
    // indexed and required. So _id is the primary key, name is indexed and isDeleted is the only
    // required column, while address is a list of links to StringItem.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Godown", false, 11, 0);
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "masterId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, true, false);
    builder.addPersistedProperty("", "parent", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "address", RealmFieldType.LIST, "StringItem");
    builder.addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "pinCode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "phoneNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "exciseRangeCode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "exciseDivisionCode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "exciseRegNo", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static GodownColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Each call builds a new key set; the key lookups happen in the GodownColumnInfo constructor.
    return new GodownColumnInfo(schemaInfo);
  }

  public static in_elveza_pojo_realm_GodownRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // Sets the object context so the proxy built next can pick up this realm, this row and the
    // realm's Godown column info, with default values not accepted and no fields excluded.
    // Clearing afterwards keeps a later construction on this thread from picking up this row.
    context.set(realm, row, realm.getSchema().getColumnInfo(Godown.class), false, Collections.emptyList());
    in_elveza_pojo_realm_GodownRealmProxy obj = new in_elveza_pojo_realm_GodownRealmProxy();
    context.clear();
    return obj;
  }

  public static Godown copyOrUpdate(Realm realm, GodownColumnInfo columnInfo, Godown object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy that already belongs to a realm is not copied. One from a realm on another
    // thread is rejected, and one from a realm with the same path is returned unchanged. Frozen
    // objects and proxies from another path fall through and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies made earlier in the same operation. An object
    // reached twice, for example from two lists, therefore yields one stored row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Godown) cachedRealmObject;
    }

    in_elveza_pojo_realm_GodownRealmProxy realmObject = null;
    if (update) {
      Table table = realm.getTable(Godown.class);
      long pkColumnKey = columnInfo._idColKey;
      String value = object.realmGet$_id();
      long rowKey;
      // Update mode looks up the row by primary key. A null _id matches the first row whose _id is
      // null.
      if (value == null) {
        rowKey = table.findFirstNull(pkColumnKey);
      } else {
        rowKey = table.findFirstString(pkColumnKey, value);
      }
      // For example, with update true and no row whose _id equals the source's, update is switched
      // off and the object is copied as new. With a match, a proxy for that row is built and
      // cached, and then update overwrites its columns.
      if (rowKey == Table.NO_MATCH) {
        update = false;
      } else {
        // The finally block clears the context even if construction throws, so a stale row cannot
        // carry over to the next proxy.
        try {
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
          realmObject = new in_elveza_pojo_realm_GodownRealmProxy();
          cache.put(object, realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return update ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static Godown copy(Realm realm, GodownColumnInfo columnInfo, Godown newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source already handled in this operation returns its existing copy, so a repeated object
    // creates no second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Godown) cachedRealmObject;
    }

    Table table = realm.getTable(Godown.class);
    // Only scalar columns go into the builder. The address list belongs to the created row and so
    // can only be filled once that row exists.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addString(columnInfo.masterIdColKey, newObject.realmGet$masterId());
    builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
    builder.addString(columnInfo.parentColKey, newObject.realmGet$parent());
    builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
    builder.addString(columnInfo.pinCodeColKey, newObject.realmGet$pinCode());
    builder.addString(columnInfo.phoneNumberColKey, newObject.realmGet$phoneNumber());
    builder.addString(columnInfo.exciseRangeCodeColKey, newObject.realmGet$exciseRangeCode());
    builder.addString(columnInfo.exciseDivisionCodeColKey, newObject.realmGet$exciseDivisionCode());
    builder.addString(columnInfo.exciseRegNoColKey, newObject.realmGet$exciseRegNo());

    // createNewObject inserts the row with these values, and the result is wrapped in a proxy
    // bound to that row.
    in_elveza_pojo_realm_GodownRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Caching before the links are walked lets any path that leads back to newObject reuse this
    // copy instead of creating a second row.
    cache.put(newObject, realmObjectCopy);

    // Links are added after the object exists.
    RealmList<StringItem> addressList = newObject.realmGet$address();
    // A null source list leaves the new row's list empty. Otherwise the list is cleared and
    // refilled in order, each item taken from the cache or copied with the same update flag.
    if (addressList != null) {
      RealmList<StringItem> addressRealmList = realmObjectCopy.realmGet$address();
      addressRealmList.clear();
      for (int i = 0; i < addressList.size(); i++) {
        StringItem addressItem = addressList.get(i);
        StringItem cacheaddress = (StringItem) cache.get(addressItem);
        if (cacheaddress != null) {
          addressRealmList.add(cacheaddress);
        } else {
          addressRealmList.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(StringItem.class), addressItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  public static long insertOrUpdate(Realm realm, Godown object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      // An unfrozen proxy already stored in a realm with this path is not rewritten; its own
      // object key is returned.
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Godown.class);
    // Works on the native table pointer and deals only in row keys, so no proxy objects are
    // created on this path.
    long tableNativePtr = table.getNativePtr();
    GodownColumnInfo columnInfo = (GodownColumnInfo) realm.getSchema().getColumnInfo(Godown.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = object.realmGet$_id();
    long rowKey;
    // The row is found by _id, with null matching the first null key. If no row matches, one is
    // created with that key and its other columns are filled in below.
    if (primaryKeyValue == null) {
      rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowKey == Table.NO_MATCH) {
      rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Caching the key before the links are written lets a later lookup of this object in the same
    // run resolve to this row.
    cache.put(object, rowKey);
    String realmGet$masterId = object.realmGet$masterId();
    if (realmGet$masterId != null) {
      // Nulls are written explicitly so an existing row keeps no old values. The final false marks
      // a normal write rather than a default-value write.
      Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, rowKey, realmGet$masterId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, rowKey, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
    }
    String realmGet$parent = object.realmGet$parent();
    if (realmGet$parent != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.parentColKey, rowKey, realmGet$parent, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.parentColKey, rowKey, false);
    }

    // Follows the same reuse rule as realmSet$address. Equal sizes update positions in place, any
    // other size clears the list and appends, and a null source list leaves it empty.
    OsList addressOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.addressColKey);
    RealmList<StringItem> addressList = object.realmGet$address();
    if (addressList != null && addressList.size() == addressOsList.size()) {
      int objectCount = addressList.size();
      for (int i = 0; i < objectCount; i++) {
        StringItem addressItem = addressList.get(i);
        Long cacheItemIndexaddress = cache.get(addressItem);
        if (cacheItemIndexaddress == null) {
          // An item not yet seen in this run is written through the StringItem proxy, and the
          // returned row key is linked.
          cacheItemIndexaddress = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, addressItem, cache);
        }
        addressOsList.setRow(i, cacheItemIndexaddress);
      }
    } else {
      addressOsList.removeAll();
      if (addressList != null) {
        for (StringItem addressItem : addressList) {
          Long cacheItemIndexaddress = cache.get(addressItem);
          if (cacheItemIndexaddress == null) {
            cacheItemIndexaddress = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, addressItem, cache);
          }
          addressOsList.addRow(cacheItemIndexaddress);
        }
      }
    }

    // isDeleted has no null case, so it is written unconditionally.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowKey, object.realmGet$isDeleted(), false);
    String realmGet$pinCode = object.realmGet$pinCode();
    if (realmGet$pinCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pinCodeColKey, rowKey, realmGet$pinCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.pinCodeColKey, rowKey, false);
    }
    String realmGet$phoneNumber = object.realmGet$phoneNumber();
    if (realmGet$phoneNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowKey, realmGet$phoneNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowKey, false);
    }
    String realmGet$exciseRangeCode = object.realmGet$exciseRangeCode();
    if (realmGet$exciseRangeCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.exciseRangeCodeColKey, rowKey, realmGet$exciseRangeCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.exciseRangeCodeColKey, rowKey, false);
    }
    String realmGet$exciseDivisionCode = object.realmGet$exciseDivisionCode();
    if (realmGet$exciseDivisionCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.exciseDivisionCodeColKey, rowKey, realmGet$exciseDivisionCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.exciseDivisionCodeColKey, rowKey, false);
    }
    String realmGet$exciseRegNo = object.realmGet$exciseRegNo();
    if (realmGet$exciseRegNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.exciseRegNoColKey, rowKey, realmGet$exciseRegNo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.exciseRegNoColKey, rowKey, false);
    }
    // Returns the key of the row written, whether it was found or newly created.
    return rowKey;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Batch form of insertOrUpdate. The table, its pointer and the column keys are fetched once
    // and reused for every object.
    Table table = realm.getTable(Godown.class);
    long tableNativePtr = table.getNativePtr();
    GodownColumnInfo columnInfo = (GodownColumnInfo) realm.getSchema().getColumnInfo(Godown.class);
    long pkColumnKey = columnInfo._idColKey;
    while (objects.hasNext()) {
      Godown object = (Godown) objects.next();
      // Objects already in the cache are skipped, including ones repeated in the iterator or
      // already written as links. Each object is therefore written once per batch.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        // A same-realm proxy is recorded with its existing key instead of being rewritten, so
        // later links to it in the batch resolve without a lookup.
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // From here each object follows the same steps as the single-object insertOrUpdate.
      String primaryKeyValue = object.realmGet$_id();
      long rowKey;
      if (primaryKeyValue == null) {
        rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowKey == Table.NO_MATCH) {
        rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowKey);
      String realmGet$masterId = object.realmGet$masterId();
      if (realmGet$masterId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.masterIdColKey, rowKey, realmGet$masterId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.masterIdColKey, rowKey, false);
      }
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
      }
      String realmGet$parent = object.realmGet$parent();
      if (realmGet$parent != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.parentColKey, rowKey, realmGet$parent, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.parentColKey, rowKey, false);
      }

      // The address list is handled as in the single-object form, with the one cache shared across
      // the whole batch.
      OsList addressOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.addressColKey);
      RealmList<StringItem> addressList = object.realmGet$address();
      if (addressList != null && addressList.size() == addressOsList.size()) {
        int objectCount = addressList.size();
        for (int i = 0; i < objectCount; i++) {
          StringItem addressItem = addressList.get(i);
          Long cacheItemIndexaddress = cache.get(addressItem);
          if (cacheItemIndexaddress == null) {
            cacheItemIndexaddress = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, addressItem, cache);
          }
          addressOsList.setRow(i, cacheItemIndexaddress);
        }
      } else {
        addressOsList.removeAll();
        if (addressList != null) {
          for (StringItem addressItem : addressList) {
            Long cacheItemIndexaddress = cache.get(addressItem);
            if (cacheItemIndexaddress == null) {
              cacheItemIndexaddress = in_elveza_pojo_realm_StringItemRealmProxy.insertOrUpdate(realm, addressItem, cache);
            }
            addressOsList.addRow(cacheItemIndexaddress);
          }
        }
      }

      Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowKey, object.realmGet$isDeleted(), false);
      String realmGet$pinCode = object.realmGet$pinCode();
      if (realmGet$pinCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.pinCodeColKey, rowKey, realmGet$pinCode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.pinCodeColKey, rowKey, false);
      }
      String realmGet$phoneNumber = object.realmGet$phoneNumber();
      if (realmGet$phoneNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowKey, realmGet$phoneNumber, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowKey, false);
      }
      String realmGet$exciseRangeCode = object.realmGet$exciseRangeCode();
      if (realmGet$exciseRangeCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.exciseRangeCodeColKey, rowKey, realmGet$exciseRangeCode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.exciseRangeCodeColKey, rowKey, false);
      }
      String realmGet$exciseDivisionCode = object.realmGet$exciseDivisionCode();
      if (realmGet$exciseDivisionCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.exciseDivisionCodeColKey, rowKey, realmGet$exciseDivisionCode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.exciseDivisionCodeColKey, rowKey, false);
      }
      String realmGet$exciseRegNo = object.realmGet$exciseRegNo();
      if (realmGet$exciseRegNo != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.exciseRegNoColKey, rowKey, realmGet$exciseRegNo, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.exciseRegNoColKey, rowKey, false);
      }
    }
  }

  public static Godown createDetachedCopy(Godown realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null object, or one past maxDepth, yields no copy, and the caller receives null for such a
    // link.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache maps each managed object to its plain copy and the shallowest depth at which that
    // copy was filled.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Godown unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Godown();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy unless it was made deeper than the current depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (Godown) cachedObject.object;
      }
      // The object is now reached at a shallower depth, so the same copy is refilled and its depth
      // lowered to let its links go further. For example, with maxDepth 2, an object first reached
      // at depth 2 gets a null address; reached again at depth 1, its address items are copied at
      // depth 2.
      unmanagedObject = (Godown) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Deep copy of _id
    unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
    // Deep copy of masterId
    unmanagedObject.realmSet$masterId(realmObject.realmGet$masterId());
    // Deep copy of name
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    // Deep copy of parent
    unmanagedObject.realmSet$parent(realmObject.realmGet$parent());
    // Deep copy of address
    if (currentDepth == maxDepth) {
      // At the depth limit the list is not followed, and the copy's address is null rather than an
      // empty list.
      unmanagedObject.realmSet$address(null);
    } else {
      RealmList<StringItem> managedaddressList = realmObject.realmGet$address();
      RealmList<StringItem> unmanagedaddressList = new RealmList<StringItem>();
      unmanagedObject.realmSet$address(unmanagedaddressList);
      // Items are copied at currentDepth + 1, which is at most maxDepth here because the equal
      // case was handled above.
      int nextDepth = currentDepth + 1;
      int size = managedaddressList.size();
      for (int i = 0; i < size; i++) {
        StringItem item = in_elveza_pojo_realm_StringItemRealmProxy.createDetachedCopy(managedaddressList.get(i), nextDepth, maxDepth, cache);
        unmanagedaddressList.add(item);
      }
    }
    // Deep copy of isDeleted
    unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
    // Deep copy of pinCode
    unmanagedObject.realmSet$pinCode(realmObject.realmGet$pinCode());
    // Deep copy of phoneNumber
    unmanagedObject.realmSet$phoneNumber(realmObject.realmGet$phoneNumber());
    // Deep copy of exciseRangeCode
    unmanagedObject.realmSet$exciseRangeCode(realmObject.realmGet$exciseRangeCode());
    // Deep copy of exciseDivisionCode
    unmanagedObject.realmSet$exciseDivisionCode(realmObject.realmGet$exciseDivisionCode());
    // Deep copy of exciseRegNo
    unmanagedObject.realmSet$exciseRegNo(realmObject.realmGet$exciseRegNo());
    // Returns the plain copy, which later calls reuse through the cache.
    return unmanagedObject;
  }

  public static Godown update(Realm realm, GodownColumnInfo columnInfo, Godown realmObject, Godown newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(Godown.class);
    // Builds a complete set of column values from newObject, _id included, so every stored column
    // is replaced, nulls included.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addString(columnInfo.masterIdColKey, newObject.realmGet$masterId());
    builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
    builder.addString(columnInfo.parentColKey, newObject.realmGet$parent());

    RealmList<StringItem> addressList = newObject.realmGet$address();
    if (addressList != null) {
      // Each address item becomes a managed object, taken from the cache or passed to the
      // StringItem copyOrUpdate with update set to true.
      RealmList<StringItem> addressManagedCopy = new RealmList<StringItem>();
      for (int i = 0; i < addressList.size(); i++) {
        StringItem addressItem = addressList.get(i);
        StringItem cacheitemaddress = (StringItem) cache.get(addressItem);
        if (cacheitemaddress != null) {
          addressManagedCopy.add(cacheitemaddress);
        } else {
          addressManagedCopy.add(in_elveza_pojo_realm_StringItemRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_StringItemRealmProxy.StringItemColumnInfo) realm.getSchema().getColumnInfo(StringItem.class), addressItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.addressColKey, addressManagedCopy);
    } else {
      // A null source list is written as an empty list, which clears the stored links.
      builder.addObjectList(columnInfo.addressColKey, new RealmList<StringItem>());
    }

    builder.addBoolean(columnInfo.isDeletedColKey, newObject.realmGet$isDeleted());
    builder.addString(columnInfo.pinCodeColKey, newObject.realmGet$pinCode());
    builder.addString(columnInfo.phoneNumberColKey, newObject.realmGet$phoneNumber());
    builder.addString(columnInfo.exciseRangeCodeColKey, newObject.realmGet$exciseRangeCode());
    builder.addString(columnInfo.exciseDivisionCodeColKey, newObject.realmGet$exciseDivisionCode());
    builder.addString(columnInfo.exciseRegNoColKey, newObject.realmGet$exciseRegNo());

    // Applies the collected values to the stored object. realmObject, the proxy built for that row
    // in copyOrUpdate, is returned and reads the new values.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Checked first, so an invalid proxy prints a fixed text without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For example, the output begins Godown = proxy[{_id:g1},{masterId:null},... with null strings
    // printed as the word null.
    StringBuilder stringBuilder = new StringBuilder("Godown = proxy[");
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
    stringBuilder.append("{parent:");
    stringBuilder.append(realmGet$parent() != null ? realmGet$parent() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{address:");
    // The address list is summarised by its size, for example RealmList<StringItem>[2], not by its
    // items.
    stringBuilder.append("RealmList<StringItem>[").append(realmGet$address().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isDeleted:");
    stringBuilder.append(realmGet$isDeleted());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pinCode:");
    stringBuilder.append(realmGet$pinCode() != null ? realmGet$pinCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phoneNumber:");
    stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{exciseRangeCode:");
    stringBuilder.append(realmGet$exciseRangeCode() != null ? realmGet$exciseRangeCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{exciseDivisionCode:");
    stringBuilder.append(realmGet$exciseDivisionCode() != null ? realmGet$exciseDivisionCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{exciseRegNo:");
    stringBuilder.append(realmGet$exciseRegNo() != null ? realmGet$exciseRegNo() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Lets other proxies and the static methods reach this object's realm and row, as copyOrUpdate
    // and insertOrUpdate do with their source objects.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Combines realm path, table name and object key with the 17/31 scheme. Two proxies that
    // equals treats as equal share all three values, and so share a hash.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its high and low halves. For key 5 the high half
    // is 0, which gives 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of this exact class can be equal; a plain Godown with the same field
    // values never is.
    if (o == null || getClass() != o.getClass()) return false;
    in_elveza_pojo_realm_GodownRealmProxy otherGodown = (in_elveza_pojo_realm_GodownRealmProxy)o;

    // Equal means the same row seen through realms with the same path, the same frozen state and
    // the same version. A frozen proxy and a live proxy of one row are not equal.
    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = otherGodown.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = otherGodown.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared last, once path, frozen state, version and table name all agree.
    if (proxyState.getRow$realm().getObjectKey() != otherGodown.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}

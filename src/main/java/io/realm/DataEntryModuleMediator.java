/*
 * Routes Realm's per-model work (schema description, column lookup, proxy construction, copy,
 * insert and detach) to the proxy class for one of six model classes. Most methods compare the
 * given class, or the model class behind a proxy found through getSuperclass, against the six
 * models in one fixed order and call the matching proxy's static method. A class that matches none
 * ends in getMissingProxyClassException. MODEL_CLASSES is built once in a static block and shared
 * by every instance. newInstance fills the object context from BaseRealm before it builds a proxy
 * and clears it afterwards.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Knows exactly six model classes. Adding a model means adding it to MODEL_CLASSES, to the schema
 * map and to every comparison chain below; a chain that lacks it sends that class to the
 * missing-proxy exception.
 */
@RealmModule class DataEntryModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * getModelClasses returns this same instance, so every caller sees one shared, read-only set.
     */
    public static final java.util.Set<java.lang.Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 6 matches the six classes added below. A HashSet does not keep insertion
        // order, so callers iterating the set may see any order.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(in.elveza.pojo.realm.TaxEntry.class);
        modelClasses.add(in.elveza.pojo.realm.Event.class);
        modelClasses.add(in.elveza.pojo.realm.ChargeEntry.class);
        modelClasses.add(in.elveza.pojo.data_entry.TransactionEntry.class);
        modelClasses.add(in.elveza.pojo.data_entry.ItemEntry.class);
        modelClasses.add(in.elveza.pojo.data_entry.EntryLocation.class);
        // Wrapping the set makes add or remove through MODEL_CLASSES throw
        // UnsupportedOperationException, so the set stays fixed after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Holds no per-instance state; everything it dispatches to is static.
     */
    public DataEntryModuleMediator() {
    }

    @Override
    public java.util.Map<java.lang.Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on each call, so a caller that changes it does not affect later
        // calls. Its keys are the same six classes as MODEL_CLASSES.
        final java.util.Map<java.lang.Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo> infoMap = new java.util.HashMap<>(6);
        infoMap.put(in.elveza.pojo.realm.TaxEntry.class, in_elveza_pojo_realm_TaxEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(in.elveza.pojo.realm.Event.class, in_elveza_pojo_realm_EventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(in.elveza.pojo.realm.ChargeEntry.class, in_elveza_pojo_realm_ChargeEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(in.elveza.pojo.data_entry.TransactionEntry.class, in_elveza_pojo_data_entry_TransactionEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(in.elveza.pojo.data_entry.ItemEntry.class, in_elveza_pojo_data_entry_ItemEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(in.elveza.pojo.data_entry.EntryLocation.class, in_elveza_pojo_data_entry_EntryLocationRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(java.lang.Class<? extends io.realm.RealmModel> clazz, io.realm.internal.OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so whatever it rejects never reaches the branches
        // below.
        checkClass(clazz);

        // equals needs an exact match, so a proxy subclass passed here matches no branch and
        // reaches the exception. hasPrimaryKeyImpl instead uses isAssignableFrom.
        if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
            return in_elveza_pojo_realm_TaxEntryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
            return in_elveza_pojo_realm_EventRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
            return in_elveza_pojo_realm_ChargeEntryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
            return in_elveza_pojo_data_entry_TransactionEntryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
            return in_elveza_pojo_data_entry_ItemEntryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
            return in_elveza_pojo_data_entry_EntryLocationRealmProxy.createColumnInfo(schemaInfo);
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public java.lang.String getSimpleClassNameImpl(java.lang.Class<? extends io.realm.RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
            return "TaxEntry";
        }
        if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
            return "Event";
        }
        if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
            return "ChargeEntry";
        }
        if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
            return "TransactionEntry";
        }
        if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
            return "ItemEntry";
        }
        if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
            return "EntryLocation";
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public java.lang.Class<? extends io.realm.RealmModel> getClazzImpl(java.lang.String className) {
        // Matching is case-sensitive and exact: "taxentry" or "in.elveza.pojo.realm.TaxEntry"
        // matches no branch and throws.
        checkClassName(className);

        if (className.equals("TaxEntry")) {
            return in.elveza.pojo.realm.TaxEntry.class;
        }
        if (className.equals("Event")) {
            return in.elveza.pojo.realm.Event.class;
        }
        if (className.equals("ChargeEntry")) {
            return in.elveza.pojo.realm.ChargeEntry.class;
        }
        if (className.equals("TransactionEntry")) {
            return in.elveza.pojo.data_entry.TransactionEntry.class;
        }
        if (className.equals("ItemEntry")) {
            return in.elveza.pojo.data_entry.ItemEntry.class;
        }
        if (className.equals("EntryLocation")) {
            return in.elveza.pojo.data_entry.EntryLocation.class;
        }
        throw getMissingProxyClassException(className);
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Only TransactionEntry and ItemEntry report a primary key. isAssignableFrom also accepts
        // their subclasses, so a proxy class counts too. Every other class, including one this
        // mediator does not know, gets false rather than an exception; Event, for example, returns
        // false.
        return in.elveza.pojo.data_entry.TransactionEntry.class.isAssignableFrom(clazz) || in.elveza.pojo.data_entry.ItemEntry.class.isAssignableFrom(clazz);
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends io.realm.RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The shared context object is fetched once so the same object is filled here and cleared
        // in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the proxy is constructed. The proxies are built with
            // no-argument constructors, and realm, row, column info, the default-value flag and
            // the excluded fields are handed to nothing here except this context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
                // clazz.cast returns the new proxy as type E with a runtime check instead of an
                // unchecked cast.
                return clazz.cast(new in_elveza_pojo_realm_TaxEntryRealmProxy());
            }
            if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
                return clazz.cast(new in_elveza_pojo_realm_EventRealmProxy());
            }
            if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
                return clazz.cast(new in_elveza_pojo_realm_ChargeEntryRealmProxy());
            }
            if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
                return clazz.cast(new in_elveza_pojo_data_entry_TransactionEntryRealmProxy());
            }
            if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
                return clazz.cast(new in_elveza_pojo_data_entry_ItemEntryRealmProxy());
            }
            if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
                return clazz.cast(new in_elveza_pojo_data_entry_EntryLocationRealmProxy());
            }
            // This throw also passes through the finally block, so the context is cleared on the
            // failure path as well.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit, whether by return or by throw, so values set for this call are
            // not left in the context.
            objectContext.clear();
        }
    }

    @Override
    public java.util.Set<java.lang.Class<? extends io.realm.RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set and never a copy.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends io.realm.RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is a proxy whose superclass is the model class. An unmanaged object is
        // already the model class. For example, a TaxEntry proxy resolves to TaxEntry.class, as
        // does a plain new TaxEntry.
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
            // The column info is looked up from the realm's schema and cast to the proxy's own
            // column info type. The update flag, cache and import flags pass through unchanged.
            return clazz.cast(in_elveza_pojo_realm_TaxEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_TaxEntryRealmProxy.TaxEntryColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.TaxEntry.class), (in.elveza.pojo.realm.TaxEntry) obj, update, cache, flags));
        }
        if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
            return clazz.cast(in_elveza_pojo_realm_EventRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.Event.class), (in.elveza.pojo.realm.Event) obj, update, cache, flags));
        }
        if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
            return clazz.cast(in_elveza_pojo_realm_ChargeEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_realm_ChargeEntryRealmProxy.ChargeEntryColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.realm.ChargeEntry.class), (in.elveza.pojo.realm.ChargeEntry) obj, update, cache, flags));
        }
        if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
            return clazz.cast(in_elveza_pojo_data_entry_TransactionEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_TransactionEntryRealmProxy.TransactionEntryColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.data_entry.TransactionEntry.class), (in.elveza.pojo.data_entry.TransactionEntry) obj, update, cache, flags));
        }
        if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
            return clazz.cast(in_elveza_pojo_data_entry_ItemEntryRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_ItemEntryRealmProxy.ItemEntryColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.data_entry.ItemEntry.class), (in.elveza.pojo.data_entry.ItemEntry) obj, update, cache, flags));
        }
        if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
            return clazz.cast(in_elveza_pojo_data_entry_EntryLocationRealmProxy.copyOrUpdate(realm, (in_elveza_pojo_data_entry_EntryLocationRealmProxy.EntryLocationColumnInfo) realm.getSchema().getColumnInfo(in.elveza.pojo.data_entry.EntryLocation.class), (in.elveza.pojo.data_entry.EntryLocation) obj, update, cache, flags));
        }
        // Unlike createColumnInfo, no checkClass call comes first, so an unknown class goes
        // straight to this exception.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, java.util.Map<RealmModel, Long> cache) {
        // Uses the same proxy-or-plain resolution as copyOrUpdate. The result is the long the
        // proxy's insertOrUpdate returns.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
            return in_elveza_pojo_realm_TaxEntryRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.realm.TaxEntry) object, cache);
        } else if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
            return in_elveza_pojo_realm_EventRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.realm.Event) object, cache);
        } else if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
            return in_elveza_pojo_realm_ChargeEntryRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.realm.ChargeEntry) object, cache);
        } else if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
            return in_elveza_pojo_data_entry_TransactionEntryRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.data_entry.TransactionEntry) object, cache);
        } else if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
            return in_elveza_pojo_data_entry_ItemEntryRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.data_entry.ItemEntry) object, cache);
        } else if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
            return in_elveza_pojo_data_entry_EntryLocationRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.data_entry.EntryLocation) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sized to the collection, this single cache is shared by the call for the first object
        // and the call for the rest.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<>(objects.size());
        RealmModel object;
        // An empty collection skips everything: nothing is inserted and no exception is thrown.
        if (iterator.hasNext()) {
            // The class of the first object picks the proxy that inserts the remaining ones.
            object = iterator.next();
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
                in_elveza_pojo_realm_TaxEntryRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.realm.TaxEntry) object, cache);
            } else if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
                in_elveza_pojo_realm_EventRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.realm.Event) object, cache);
            } else if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
                in_elveza_pojo_realm_ChargeEntryRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.realm.ChargeEntry) object, cache);
            } else if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
                in_elveza_pojo_data_entry_TransactionEntryRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.data_entry.TransactionEntry) object, cache);
            } else if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
                in_elveza_pojo_data_entry_ItemEntryRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.data_entry.ItemEntry) object, cache);
            } else if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
                in_elveza_pojo_data_entry_EntryLocationRealmProxy.insertOrUpdate(realm, (in.elveza.pojo.data_entry.EntryLocation) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the first insert. Otherwise the proxy receives
            // the iterator already past the first element. For example, with three ItemEntry
            // objects the first goes through the object overload and the other two through the
            // iterator overload, all with one cache.
            if (iterator.hasNext()) {
                if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
                    in_elveza_pojo_realm_TaxEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
                    in_elveza_pojo_realm_EventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
                    in_elveza_pojo_realm_ChargeEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
                    in_elveza_pojo_data_entry_TransactionEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
                    in_elveza_pojo_data_entry_ItemEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
                    in_elveza_pojo_data_entry_EntryLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The class is always taken from getSuperclass, with no instanceof check, so the argument
        // is expected to be a managed proxy instance.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();


        if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
            // The 0 is the starting depth handed to the proxy, and maxDepth is passed through as
            // given.
            return clazz.cast(in_elveza_pojo_realm_TaxEntryRealmProxy.createDetachedCopy((in.elveza.pojo.realm.TaxEntry) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
            return clazz.cast(in_elveza_pojo_realm_EventRealmProxy.createDetachedCopy((in.elveza.pojo.realm.Event) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
            return clazz.cast(in_elveza_pojo_realm_ChargeEntryRealmProxy.createDetachedCopy((in.elveza.pojo.realm.ChargeEntry) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
            return clazz.cast(in_elveza_pojo_data_entry_TransactionEntryRealmProxy.createDetachedCopy((in.elveza.pojo.data_entry.TransactionEntry) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
            return clazz.cast(in_elveza_pojo_data_entry_ItemEntryRealmProxy.createDetachedCopy((in.elveza.pojo.data_entry.ItemEntry) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
            return clazz.cast(in_elveza_pojo_data_entry_EntryLocationRealmProxy.createDetachedCopy((in.elveza.pojo.data_entry.EntryLocation) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every one of the six models is not embedded, so each branch returns false.
        if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
            return false;
        }
        if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
            return false;
        }
        if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
            return false;
        }
        if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
            return false;
        }
        if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
            return false;
        }
        if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
            return false;
        }
        // An unknown class throws here instead of returning false.
        throw getMissingProxyClassException(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // As in createDetachedCopy, the model class comes from the managed proxy's superclass.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();
        if (clazz.equals(in.elveza.pojo.realm.TaxEntry.class)) {
            // Each of the six classes throws, which is consistent with isEmbedded returning false
            // for all of them. This method therefore never updates an object; each class name is
            // passed fully qualified.
            throw getNotEmbeddedClassException("in.elveza.pojo.realm.TaxEntry");
        }
        if (clazz.equals(in.elveza.pojo.realm.Event.class)) {
            throw getNotEmbeddedClassException("in.elveza.pojo.realm.Event");
        }
        if (clazz.equals(in.elveza.pojo.realm.ChargeEntry.class)) {
            throw getNotEmbeddedClassException("in.elveza.pojo.realm.ChargeEntry");
        }
        if (clazz.equals(in.elveza.pojo.data_entry.TransactionEntry.class)) {
            throw getNotEmbeddedClassException("in.elveza.pojo.data_entry.TransactionEntry");
        }
        if (clazz.equals(in.elveza.pojo.data_entry.ItemEntry.class)) {
            throw getNotEmbeddedClassException("in.elveza.pojo.data_entry.ItemEntry");
        }
        if (clazz.equals(in.elveza.pojo.data_entry.EntryLocation.class)) {
            throw getNotEmbeddedClassException("in.elveza.pojo.data_entry.EntryLocation");
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public boolean transformerApplied() {
        // A constant true, independent of any argument or state.
        return true;
    }
}

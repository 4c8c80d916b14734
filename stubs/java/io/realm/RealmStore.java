// Stand-in for Realm Java (io.realm): the in-memory data of one configuration (one realm file name),
// kept for the life of the process. Each model class has a table of stored model objects (plus an
// index by @PrimaryKey when the class has one). Writes happen under one write lock; every change made
// in a transaction is logged so cancelTransaction can undo it; a commit advances the version and
// tells the open Realm instances so their results and listeners refresh.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Rows of one model class, in insertion order. */
    static final class Table {
        final ModelFields.Info info;
        final List<RealmObject> rows = new ArrayList<>();
        final Map<Object, RealmObject> byKey = new HashMap<>();

        Table(ModelFields.Info info) {
            this.info = info;
        }
    }

    final String name;
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    /** Objects made through DynamicRealm.createObject, by class name. */
    final Map<String, List<DynamicRealmObject>> dynamicRows = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Deque<List<Runnable>> undo = new ArrayDeque<>();
    private final List<BaseRealm> openRealms = new ArrayList<>();
    private volatile long version;
    private RealmSchema schema;

    private RealmStore(String name) {
        this.name = name;
    }

    static RealmStore forConfiguration(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore(configuration.getRealmFileName());
                STORES.put(store.name, store);
            }
            return store;
        }
    }

    /** The store for a configuration if one was ever opened in this process. */
    static RealmStore existing(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.get(configuration.getRealmFileName());
        }
    }

    long version() {
        return version;
    }

    // ----- open instances

    void opened(BaseRealm realm) {
        synchronized (openRealms) {
            openRealms.add(realm);
        }
    }

    void closed(BaseRealm realm) {
        synchronized (openRealms) {
            openRealms.remove(realm);
        }
    }

    boolean hasOpenInstances() {
        synchronized (openRealms) {
            return !openRealms.isEmpty();
        }
    }

    // ----- transactions

    void begin() {
        writeLock.lock();
        synchronized (this) {
            undo.push(new ArrayList<>());
        }
    }

    void commit() {
        synchronized (this) {
            List<Runnable> done = undo.pop();
            if (!undo.isEmpty()) {
                // A transaction run inside another one on this thread becomes part of the outer one.
                undo.peek().addAll(done);
            }
            version++;
        }
        writeLock.unlock();
        List<BaseRealm> realms;
        synchronized (openRealms) {
            realms = new ArrayList<>(openRealms);
        }
        for (BaseRealm realm : realms) {
            realm.storeCommitted();
        }
    }

    void cancel() {
        synchronized (this) {
            List<Runnable> log = undo.pop();
            for (int i = log.size() - 1; i >= 0; i--) {
                log.get(i).run();
            }
            version++;
        }
        writeLock.unlock();
    }

    private void logUndo(Runnable step) {
        List<Runnable> log = undo.peek();
        if (log != null) {
            log.add(step);
        }
    }

    // ----- reads

    synchronized Table table(Class<?> type) {
        Table table = tables.get(type);
        if (table == null) {
            table = new Table(ModelFields.info(type));
            tables.put(type, table);
        }
        return table;
    }

    synchronized List<RealmObject> rows(Class<?> type) {
        Table table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.rows);
    }

    synchronized List<Class<?>> storedClasses() {
        return new ArrayList<>(tables.keySet());
    }

    synchronized RealmSchema schema() {
        if (schema == null) {
            schema = new RealmSchema(this);
        }
        return schema;
    }

    boolean owns(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store == this
                && !((RealmObject) object).realm$removed;
    }

    // ----- writes

    /**
     * Stores a copy of an unmanaged object graph. With update, an object whose primary key is
     * already stored has that stored object's fields overwritten instead; without it that is an
     * error. Objects already stored here are kept as they are. Returns the stored object.
     */
    synchronized RealmObject importObject(Object source, boolean update, IdentityHashMap<Object, Object> done) {
        if (!(source instanceof RealmObject)) {
            throw new IllegalArgumentException("Not a Realm model object: " + source);
        }
        if (owns(source)) {
            return (RealmObject) source;
        }
        Object known = done.get(source);
        if (known != null) {
            return (RealmObject) known;
        }
        Table table = table(source.getClass());
        RealmObject target = null;
        if (table.info.primaryKey != null) {
            Object key = ModelFields.keyOf(source, table.info.primaryKey);
            target = table.byKey.get(key);
            if (target != null) {
                if (!update) {
                    // A primary key that is already stored, without update, throws
                    // IllegalArgumentException in this stub, while Realm's copyToRealm throws
                    // RealmPrimaryKeyConstraintException.
                    throw new IllegalArgumentException("Primary key value already exists: " + key);
                }
                final RealmObject existing = target;
                final Map<Field, Object> before = new LinkedHashMap<>();
                for (Field f : table.info.fields.values()) {
                    Object value = ModelFields.get(existing, f);
                    before.put(f, value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value);
                }
                logUndo(() -> restore(existing, before));
            }
        }
        if (target == null) {
            target = (RealmObject) ModelFields.newInstance(source.getClass());
            add(table, target, table.info.primaryKey == null ? null : ModelFields.keyOf(source, table.info.primaryKey));
        }
        done.put(source, target);
        for (Field f : table.info.fields.values()) {
            Object value = ModelFields.get(source, f);
            if (value == null && RealmList.class.isAssignableFrom(f.getType())) {
                // A stored object's list field is never null, as in Realm: at least an empty list.
                value = new RealmList<>();
            }
            ModelFields.set(target, f, importValue(ModelFields.get(target, f), value, update, done));
        }
        version++;
        return target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object importValue(Object current, Object value, boolean update, IdentityHashMap<Object, Object> done) {
        if (value == null) {
            return null;
        }
        if (value instanceof RealmModel) {
            return importObject(value, update, done);
        }
        if (value instanceof RealmList) {
            List<Object> elements = new ArrayList<>();
            for (Object element : (RealmList<?>) value) {
                elements.add(element instanceof RealmModel ? importObject(element, update, done) : element);
            }
            RealmList list = current instanceof RealmList ? (RealmList) current : new RealmList();
            list.store = null;
            list.clear();
            list.addAll(elements);
            list.store = this;
            return list;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof java.util.Date) {
            return new java.util.Date(((java.util.Date) value).getTime());
        }
        return value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void restore(RealmObject object, Map<Field, Object> before) {
        for (Map.Entry<Field, Object> e : before.entrySet()) {
            Object current = ModelFields.get(object, e.getKey());
            if (current instanceof RealmList && e.getValue() instanceof List) {
                RealmList list = (RealmList) current;
                RealmStore owner = list.store;
                list.store = null;
                list.clear();
                list.addAll((List) e.getValue());
                list.store = owner;
            } else {
                ModelFields.set(object, e.getKey(), e.getValue());
            }
        }
    }

    /** A new stored object of a class, with only its primary key set (createObject). */
    synchronized <E extends RealmModel> E create(Class<E> type, Object key) {
        Table table = table(type);
        if (table.info.primaryKey == null) {
            throw new IllegalArgumentException(type.getSimpleName() + " has no primary key");
        }
        Object normalized = ModelFields.normalizeKey(key);
        if (table.byKey.containsKey(normalized)) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        E object = ModelFields.newInstance(type);
        ModelFields.set(object, table.info.primaryKey, key);
        for (Field f : table.info.fields.values()) {
            Object value = ModelFields.get(object, f);
            if (value == null && RealmList.class.isAssignableFrom(f.getType())) {
                value = new RealmList<>();
                ModelFields.set(object, f, value);
            }
            if (value instanceof RealmList) {
                ((RealmList<?>) value).store = this;
            }
        }
        add(table, (RealmObject) object, normalized);
        version++;
        return object;
    }

    private void add(final Table table, final RealmObject object, final Object key) {
        table.rows.add(object);
        if (table.info.primaryKey != null) {
            table.byKey.put(key, object);
        }
        object.realm$store = this;
        object.realm$removed = false;
        logUndo(() -> {
            removeRow(table, object);
        });
    }

    private void removeRow(Table table, RealmObject object) {
        for (int i = table.rows.size() - 1; i >= 0; i--) {
            if (table.rows.get(i) == object) {
                table.rows.remove(i);
                break;
            }
        }
        if (table.info.primaryKey != null) {
            Object key = ModelFields.keyOf(object, table.info.primaryKey);
            if (table.byKey.get(key) == object) {
                table.byKey.remove(key);
            }
        }
        object.realm$removed = true;
    }

    /** Removes stored objects; objects not stored here are skipped. */
    synchronized void remove(List<?> objects) {
        Map<Class<?>, IdentityHashMap<Object, Boolean>> byClass = new LinkedHashMap<>();
        for (Object o : objects) {
            if (owns(o)) {
                byClass.computeIfAbsent(o.getClass(), c -> new IdentityHashMap<>()).put(o, Boolean.TRUE);
            }
        }
        for (Map.Entry<Class<?>, IdentityHashMap<Object, Boolean>> e : byClass.entrySet()) {
            Table table = tables.get(e.getKey());
            final IdentityHashMap<Object, Boolean> gone = e.getValue();
            removeFrom(table, gone);
        }
        version++;
    }

    private void removeFrom(final Table table, final IdentityHashMap<Object, Boolean> gone) {
        final List<RealmObject> removed = new ArrayList<>();
        table.rows.removeIf(o -> {
            if (gone.containsKey(o)) {
                removed.add(o);
                return true;
            }
            return false;
        });
        for (RealmObject o : removed) {
            if (table.info.primaryKey != null) {
                Object key = ModelFields.keyOf(o, table.info.primaryKey);
                if (table.byKey.get(key) == o) {
                    table.byKey.remove(key);
                }
            }
            o.realm$removed = true;
        }
        logUndo(() -> {
            for (RealmObject o : removed) {
                table.rows.add(o);
                if (table.info.primaryKey != null) {
                    table.byKey.put(ModelFields.keyOf(o, table.info.primaryKey), o);
                }
                o.realm$removed = false;
            }
        });
    }

    synchronized void removeClass(Class<?> type) {
        Table table = tables.get(type);
        if (table != null) {
            IdentityHashMap<Object, Boolean> all = new IdentityHashMap<>();
            for (RealmObject o : table.rows) {
                all.put(o, Boolean.TRUE);
            }
            removeFrom(table, all);
        }
        version++;
    }

    /** Removes the stored objects of every class whose simple name is className (DynamicRealm). */
    synchronized void removeClass(String className) {
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            if (type.getSimpleName().equals(className)) {
                removeClass(type);
            }
        }
        final List<DynamicRealmObject> dynamic = dynamicRows.remove(className);
        if (dynamic != null) {
            logUndo(() -> dynamicRows.put(className, dynamic));
        }
        version++;
    }

    synchronized void removeAll() {
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            removeClass(type);
        }
        for (String className : new ArrayList<>(dynamicRows.keySet())) {
            removeClass(className);
        }
    }

    synchronized DynamicRealmObject createDynamic(final String className) {
        final DynamicRealmObject object = new DynamicRealmObject();
        final List<DynamicRealmObject> rows = dynamicRows.computeIfAbsent(className, c -> new ArrayList<>());
        rows.add(object);
        logUndo(() -> rows.remove(object));
        version++;
        return object;
    }
}

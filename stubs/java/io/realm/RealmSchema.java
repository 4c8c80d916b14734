// Stand-in for Realm Java (io.realm): the schema seen by a DynamicRealm, one RealmObjectSchema per class
// name. A model class with stored objects has a schema made from its persisted fields; classes made by
// create() exist only here.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of the class, or null if there is no such class. */
    public RealmObjectSchema get(String className) {
        synchronized (classes) {
            RealmObjectSchema schema = classes.get(className);
            if (schema == null) {
                for (Class<?> type : store.storedClasses()) {
                    if (type.getSimpleName().equals(className)) {
                        schema = RealmObjectSchema.of(store, type);
                        classes.put(className, schema);
                        break;
                    }
                }
            }
            return schema;
        }
    }

    public RealmObjectSchema create(String className) {
        synchronized (classes) {
            RealmObjectSchema schema = new RealmObjectSchema(store, className);
            classes.put(className, schema);
            return schema;
        }
    }
}

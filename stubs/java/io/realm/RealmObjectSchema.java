// Stand-in for Realm Java (io.realm): the fields of one class in a DynamicRealm's schema, by name, with
// their type, link target, nullability, primary key and index. transform() runs over the objects of
// the class that were created through the DynamicRealm.
package io.realm;

import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    /** One field: a value type, a link to another class, or a list of either. */
    private static final class FieldSpec {
        Class<?> type;
        String linkedClass;
        boolean list;
        boolean nullable;
        boolean primaryKey;
        boolean indexed;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    private final Map<String, FieldSpec> fields = new LinkedHashMap<>();

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    static RealmObjectSchema of(RealmStore store, Class<?> type) {
        RealmObjectSchema schema = new RealmObjectSchema(store, type.getSimpleName());
        for (Field f : ModelFields.info(type).fields.values()) {
            FieldSpec spec = new FieldSpec();
            Class<?> valueType = ModelFields.elementOrSelf(f);
            spec.list = List.class.isAssignableFrom(f.getType());
            if (RealmModel.class.isAssignableFrom(valueType)) {
                spec.linkedClass = valueType.getSimpleName();
                spec.nullable = !spec.list;
            } else {
                spec.type = valueType;
                spec.nullable = !valueType.isPrimitive() && !f.isAnnotationPresent(Required.class);
            }
            spec.primaryKey = f.isAnnotationPresent(PrimaryKey.class);
            spec.indexed = spec.primaryKey || f.isAnnotationPresent(Index.class);
            schema.fields.put(f.getName(), spec);
        }
        return schema;
    }

    private FieldSpec existing(String fieldName) {
        FieldSpec spec = fields.get(fieldName);
        if (spec == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        return spec;
    }

    private RealmObjectSchema put(String fieldName, FieldSpec spec) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, spec);
        return this;
    }

    /**
     * Any class is taken as the field type, and PRIMARY_KEY is set even when another field is
     * already the key. Realm throws IllegalArgumentException for field types it cannot store and
     * refuses a second primary key.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        List<FieldAttribute> attrs = Arrays.asList(attributes);
        FieldSpec spec = new FieldSpec();
        spec.type = fieldType;
        spec.primaryKey = attrs.contains(FieldAttribute.PRIMARY_KEY);
        spec.indexed = spec.primaryKey || attrs.contains(FieldAttribute.INDEXED);
        spec.nullable = !fieldType.isPrimitive() && !attrs.contains(FieldAttribute.REQUIRED);
        return put(fieldName, spec);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        FieldSpec spec = new FieldSpec();
        spec.linkedClass = objectSchema.className;
        spec.nullable = true;
        return put(fieldName, spec);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        FieldSpec spec = new FieldSpec();
        spec.linkedClass = objectSchema.className;
        spec.list = true;
        return put(fieldName, spec);
    }

    /**
     * The element type is not checked here. Realm rejects element types it cannot store in a list.
     */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        FieldSpec spec = new FieldSpec();
        spec.type = primitiveType;
        spec.list = true;
        spec.nullable = !primitiveType.isPrimitive();
        return put(fieldName, spec);
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        existing(fieldName).nullable = nullable;
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        existing(fieldName);
        fields.remove(fieldName);
        return this;
    }

    /** Renames a field, keeping its place and its values in the objects of the class. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        existing(currentFieldName);
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Map<String, FieldSpec> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, FieldSpec> e : fields.entrySet()) {
            renamed.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        for (DynamicRealmObject obj : objects()) {
            obj.rename(currentFieldName, newFieldName);
        }
        return this;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fields.keySet());
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        FieldSpec spec = existing(fieldName);
        for (FieldSpec other : fields.values()) {
            if (other.primaryKey) {
                throw new IllegalStateException(className + " already has a primary key.");
            }
        }
        spec.primaryKey = true;
        spec.indexed = true;
        return this;
    }

    /**
     * A repeat call only sets the flag again. Realm throws IllegalStateException when the field
     * already has an index.
     */
    public RealmObjectSchema addIndex(String fieldName) {
        existing(fieldName).indexed = true;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (DynamicRealmObject obj : objects()) {
                function.apply(obj);
            }
        }
        return this;
    }

    private List<DynamicRealmObject> objects() {
        synchronized (store) {
            List<DynamicRealmObject> rows = store.dynamicRows.get(className);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }
    }
}

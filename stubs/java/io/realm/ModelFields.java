// Stand-in for Realm Java (io.realm): reflection over model classes. A model keeps its data in its own
// fields; every non-static, non-transient field without @Ignore is persisted, and a field with
// @PrimaryKey is the key that insertOrUpdate matches on. Query field paths ("a.b") are read here.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelFields {

    /** Persisted fields and the primary key of one model class. */
    static final class Info {
        final Class<?> type;
        final Map<String, Field> fields;
        final Field primaryKey;

        Info(Class<?> type, Map<String, Field> fields, Field primaryKey) {
            this.type = type;
            this.fields = fields;
            this.primaryKey = primaryKey;
        }
    }

    private static final Map<Class<?>, Info> INFOS = new ConcurrentHashMap<>();

    private ModelFields() {
    }

    static Info info(Class<?> type) {
        Info info = INFOS.get(type);
        if (info == null) {
            Map<String, Field> fields = new LinkedHashMap<>();
            Field primaryKey = null;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                }
            }
            info = new Info(type, Collections.unmodifiableMap(fields), primaryKey);
            INFOS.put(type, info);
        }
        return info;
    }

    static boolean isModel(Object value) {
        return value instanceof RealmModel;
    }

    static Field field(Class<?> type, String name) {
        Field f = info(type).fields.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in class " + type.getSimpleName());
        }
        return f;
    }

    static Object get(Object obj, Field f) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object obj, Field f, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(Object obj, String name) {
        return get(obj, field(obj.getClass(), name));
    }

    /** Primary key value, with whole numbers widened to Long so Integer 5 and Long 5 match. */
    static Object keyOf(Object obj, Field primaryKey) {
        return normalizeKey(get(obj, primaryKey));
    }

    static Object normalizeKey(Object key) {
        if (key instanceof Integer || key instanceof Short || key instanceof Byte) {
            return ((Number) key).longValue();
        }
        return key;
    }

    @SuppressWarnings("unchecked")
    static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName() + ": " + e, e);
        }
    }

    /**
     * Values reached by a field path. A list met before the last name fans out over its elements
     * (Realm's "any element" rule); a null link ends that branch with no value. The last field's
     * value is added as it is, list or not.
     */
    static void collect(Object obj, String[] path, int index, List<Object> out) {
        if (obj == null) {
            return;
        }
        Object value = get(obj, path[index]);
        if (index == path.length - 1) {
            out.add(value);
        } else if (value instanceof List) {
            for (Object element : (List<?>) value) {
                collect(element, path, index + 1, out);
            }
        } else {
            collect(value, path, index + 1, out);
        }
    }

    /** Declared type of the last field of a path; for a RealmList its element type. */
    static Class<?> pathType(Class<?> type, String[] path) {
        Class<?> current = type;
        for (String name : path) {
            Field f = field(current, name);
            current = elementOrSelf(f);
        }
        return current;
    }

    static Class<?> elementOrSelf(Field f) {
        if (List.class.isAssignableFrom(f.getType())) {
            Type g = f.getGenericType();
            if (g instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            return Object.class;
        }
        return f.getType();
    }

    /** Detached deep copy: linked models and lists are copied too, shared links stay shared. */
    @SuppressWarnings("unchecked")
    static <E> E detachedCopy(E source, IdentityHashMap<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object known = done.get(source);
        if (known != null) {
            return (E) known;
        }
        Object copy = newInstance(source.getClass());
        done.put(source, copy);
        for (Field f : info(source.getClass()).fields.values()) {
            set(copy, f, copyValue(get(source, f), done));
        }
        return (E) copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object copyValue(Object value, IdentityHashMap<Object, Object> done) {
        if (value == null) {
            return null;
        }
        if (isModel(value)) {
            return detachedCopy(value, done);
        }
        if (value instanceof RealmList) {
            RealmList copy = new RealmList();
            for (Object element : (RealmList<?>) value) {
                copy.add(copyValue(element, done));
            }
            return copy;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }
}

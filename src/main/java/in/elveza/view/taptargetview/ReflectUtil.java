/*
 * Reads a named field's value by reflection, bypassing access checks; it finds only fields
 * declared on the runtime class itself, not inherited ones.
 */
package in.elveza.view.taptargetview;

import java.lang.reflect.Field;

/**
 * Reflection helpers
 */
class ReflectUtil {

    public ReflectUtil() {}

    public static Object getPrivateField(Object src, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        Class<?> clazz = src.getClass();
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(src);
    }
}

/*
 * Fills entity objects from parsed JSON by reflection. copy creates the object and visits its
 * fields, and convert turns one JSON value into a field's declared type, with toPrimitive handling
 * numbers and booleans. convert calls copy again for nested objects, so a whole tree of entities
 * is built in one pass.
 */
package com.cyvebex.peamall.jsonparse;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 反射工具类：按字段名把Json的值填进实体类
 */
public class ReflectUtil {

    /**
     * 新建clazz的实例，把json中与字段同名的值填进去：嵌套对象填成对应的实体，List字段按其泛型逐个转换。
     * 值为null或与字段类型对不上的键保持字段默认值。
     */
    public static Object copy(Class<?> clazz, JSONObject json) {
        try {
            // The class needs a no-argument constructor, which may be private; without one the
            // NoSuchMethodException surfaces as JSONException.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            // Walks up the superclass chain so inherited fields are filled too, stopping before
            // Object.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Static and synthetic fields are skipped, and keys must equal the field name
                    // exactly, including case.
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || !json.has(field.getName())) {
                        continue;
                    }
                    Object value = convert(field.getGenericType(), json.opt(field.getName()));
                    if (value != null) {
                        field.setAccessible(true);
                        field.set(bean, value);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new JSONException(e);
        }
    }

    /**
     * 把Json值转换成type类型，转换不了时返回null
     */
    private static Object convert(Type type, Object value) {
        if (value == null) {
            return null;
        }
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (raw == String.class) {
            // Numbers and booleans are stored through toString; an object or an array yields null.
            return value instanceof JSONObject || value instanceof JSONArray ? null : value.toString();
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw) || raw == Boolean.class) {
            return toPrimitive(raw, value);
        }
        if (List.class.isAssignableFrom(raw)) {
            if (!(value instanceof JSONArray)) {
                return null;
            }
            Type itemType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each element is converted on its own, and one that fails adds a null entry, so
                // the list keeps the array's length.
                list.add(convert(itemType, array.opt(i)));
            }
            return list;
        }
        // A nested object builds an entity of the field's class; an Object field instead receives
        // the JSONObject itself from the last check.
        if (value instanceof JSONObject && raw != Object.class) {
            return copy(raw, (JSONObject) value);
        }
        return raw.isInstance(value) ? value : null;
    }

    private static Object toPrimitive(Class<?> raw, Object value) {
        if (raw == boolean.class || raw == Boolean.class) {
            return value instanceof Boolean ? value : null;
        }
        Number number;
        if (value instanceof Number) {
            number = (Number) value;
        } else if (value instanceof String) {
            try {
                // Numeric text is accepted: "3.9" for an int field parses to 3.9 and intValue
                // truncates it to 3, while "3e10" saturates at 2147483647.
                number = Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
        if (raw == int.class || raw == Integer.class) {
            return number.intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return number.longValue();
        }
        if (raw == double.class || raw == Double.class) {
            return number.doubleValue();
        }
        if (raw == float.class || raw == Float.class) {
            return number.floatValue();
        }
        if (raw == short.class || raw == Short.class) {
            return number.shortValue();
        }
        // Other primitives, such as byte and char, get null here, so those fields keep their
        // defaults.
        return null;
    }
}

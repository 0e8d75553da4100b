// Part of the Firebase Realtime Database stand-in: converts between app values (beans, maps, lists,
// boxed primitives) and the stored tree (TreeMap nodes, String, Boolean, Long, Double leaves).
package com.google.firebase.database;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {

    /** The stored form of an app value; null for nothing (empty maps and lists are not stored). */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && Math.abs(number) < 1e15 ? (Object) (long) number : (Object) number;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        // Uses the device clock at write time, whereas Firebase puts in the server's time when the
        // server stores the write.
        if (ServerValue.TIMESTAMP.equals(value)) return System.currentTimeMillis();
        Map<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) putStored(node, String.valueOf(entry.getKey()), entry.getValue());
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) putStored(node, String.valueOf(index++), item);
        } else {
            // An array lands here and, having no getters or public fields, is stored as nothing,
            // whereas Firebase refuses to serialize arrays and throws.
            beanToTree(value, node);
        }
        return node.isEmpty() ? null : node;
    }

    private static void putStored(Map<String, Object> node, String key, Object value) {
        Object stored = toTree(value);
        if (stored != null) node.put(key, stored);
    }

    /** Public getters (getX/isX) and public fields, named by @PropertyName, skipping @Exclude. */
    private static void beanToTree(Object bean, Map<String, Object> node) {
        Class<?> type = bean.getClass();
        try {
            for (Method getter : type.getMethods()) {
                String name = getter.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || getter.getParameterTypes().length > 0 || getter.getReturnType() == void.class
                        || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class) continue;
                String property = decapitalize(name.substring(prefix));
                Field field = field(type, property);
                if (getter.isAnnotationPresent(Exclude.class) || (field != null && field.isAnnotationPresent(Exclude.class))) continue;
                getter.setAccessible(true);
                putStored(node, name(getter, property), getter.invoke(bean));
            }
            for (Field field : type.getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Exclude.class)) continue;
                putStored(node, name(field, field.getName()), field.get(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + type.getName(), e);
        }
    }

    /** A deep copy of a stored node. */
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) copy.put((String) entry.getKey(), copy(entry.getValue()));
        return copy;
    }

    static Object get(Object node, String path) {
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** A fresh app-side copy: HashMap nodes, or ArrayList where the keys are mostly the indexes 0..n. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            int index = index((String) key);
            max = index < 0 ? Integer.MAX_VALUE : Math.max(max, index);
            if (index < 0) break;
        }
        if (max >= 0 && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<?, ?> entry : map.entrySet()) list.set(index((String) entry.getKey()), toPlain(entry.getValue()));
            return list;
        }
        Map<String, Object> plain = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) plain.put((String) entry.getKey(), toPlain(entry.getValue()));
        return plain;
    }

    private static int index(String key) {
        return key.matches("0|[1-9][0-9]{0,8}") ? Integer.parseInt(key) : -1;
    }

    /** Converts an app-side value to the given type; a map becomes a bean of that type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Class<?> type) {
        if (value == null || type == Object.class) return value;
        if (value instanceof Number) {
            Number number = (Number) value;
            // Out-of-range numbers wrap or lose their fraction silently here, whereas Firebase
            // throws when a stored number does not fit in a 32-bit int.
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (type == boolean.class && value instanceof Boolean) return value;
        if (type.isEnum() && value instanceof String) return Enum.valueOf((Class) type, (String) value);
        if (Map.class.isAssignableFrom(type) && value instanceof List) {
            Map<String, Object> map = new HashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) if (list.get(i) != null) map.put(String.valueOf(i), list.get(i));
            return map;
        }
        if (type.isInstance(value)) return value;
        if (value instanceof Map && !type.isInterface() && !type.isPrimitive() && !type.getName().startsWith("java.")) return toBean((Map<String, Object>) value, type);
        throw new IllegalArgumentException("Failed to convert a value of type " + value.getClass().getName() + " to " + type.getName());
    }

    /** A new bean (no-argument constructor) filled through setters, else fields, matched by property name. */
    private static Object toBean(Map<String, Object> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Method setter = setter(type, entry.getKey());
                Field field = setter == null ? field(type, entry.getKey()) : null;
                if (field != null && field.isAnnotationPresent(Exclude.class)) field = null;
                // convert sees only the raw parameter or field class, so a List or Map of beans
                // keeps plain HashMap elements, whereas Firebase reads the generic type and builds
                // the beans.
                if (setter != null) setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                else if (field != null) field.set(bean, convert(entry.getValue(), field.getType()));
            }
            // Keys with neither a setter nor a field are dropped silently here, whereas Firebase
            // logs a warning for each one.
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize to " + type.getName(), e);
        }
    }

    private static Method setter(Class<?> type, String property) {
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1 && !Modifier.isStatic(method.getModifiers())
                    && !method.isAnnotationPresent(Exclude.class) && property.equals(name(method, decapitalize(name.substring(3))))) return method;
        }
        return null;
    }

    /** The instance field stored under the given name (by @PropertyName or its own name), if any. */
    private static Field field(Class<?> type, String property) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && property.equals(name(field, field.getName()))) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String name(AnnotatedElement element, String fallback) {
        PropertyName propertyName = element.getAnnotation(PropertyName.class);
        return propertyName != null ? propertyName.value() : fallback;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}

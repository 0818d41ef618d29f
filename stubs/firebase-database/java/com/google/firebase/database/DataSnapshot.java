/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). No package
 * registry serves that library, and the hosted database is out of reach. This file was written
 * for this app and has only the members the app calls. The data is an in-memory tree that lasts
 * as long as the app's process.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node's data as it was when the snapshot was taken. Later writes do not change it.
 */
public class DataSnapshot {

    private final String key;
    /** Tree node (see FirebaseDatabase); it is never modified. */
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return key;
    }

    /**
     * The plain value: a Map, a List (for children keyed 0..n), a String, Long, Double or
     * Boolean, or null when the node is missing. The result is a fresh copy.
     */
    public Object getValue() {
        return toPlain(node);
    }

    /**
     * Maps the node to the class given. A bean class needs a public no-arg constructor. Each
     * key "foo" goes through the public setter setFoo, with numbers converted to the setter's
     * parameter type. A missing node gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(node, valueType);
    }

    /** Children in Firebase key order; empty for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.children(node).entrySet()) {
            list.add(new DataSnapshot(e.getKey(), e.getValue()));
        }
        return list;
    }

    /** Snapshot of a path below this one; the path may contain '/'. */
    public DataSnapshot child(String path) {
        List<String> keys = DatabaseReference.split(path);
        if (keys.isEmpty()) {
            return this;
        }
        return new DataSnapshot(keys.get(keys.size() - 1), FirebaseDatabase.valueAt(node, keys));
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    // ---- conversion ----

    private static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> children = FirebaseDatabase.children(node);
        List<Object> list = asList(children);
        if (list != null) {
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) {
            map.put(e.getKey(), toPlain(e.getValue()));
        }
        return map;
    }

    /**
     * Firebase's array rule: if every key is a non-negative integer and more than half of the
     * slots from 0 to the largest key are filled, the node reads as a List, with null in the
     * gaps. Otherwise returns null.
     */
    private static List<Object> asList(Map<String, Object> children) {
        int max = -1;
        for (String k : children.keySet()) {
            if (!k.matches("0|[1-9][0-9]{0,8}")) {
                return null;
            }
            max = Math.max(max, Integer.parseInt(k));
        }
        if (max < 0 || children.size() * 2 <= max) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            list.add(toPlain(children.get(String.valueOf(i))));
        }
        return list;
    }

    private static Object convert(Object node, Class<?> type) {
        if (node == null) {
            return null;
        }
        Object plain = toPlain(node);
        if (type.isInstance(plain)) {
            return plain;
        }
        if (node instanceof Map) {
            if (type.isAssignableFrom(HashMap.class)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : FirebaseDatabase.children(node).entrySet()) {
                    map.put(e.getKey(), toPlain(e.getValue()));
                }
                return map;
            }
            return toBean(FirebaseDatabase.children(node), type);
        }
        if (plain instanceof Number) {
            Number n = (Number) plain;
            if (type == String.class) {
                return n.toString();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == int.class || type == Integer.class) {
                // There is no range check: Firebase throws for a value outside the int range,
                // while this returns intValue().
                return n.intValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
        }
        if (plain instanceof Boolean && type == boolean.class) {
            return plain;
        }
        throw new IllegalArgumentException("Failed to convert value of type "
                + plain.getClass().getName() + " to " + type.getName());
    }

    private static Object toBean(Map<String, Object> children, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getConstructor();
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public no-arg constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
        // Only setters are used; Firebase also fills public fields.
        for (Method m : type.getMethods()) {
            String name = m.getName();
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1
                    || !name.startsWith("set") || name.length() <= 3) {
                continue;
            }
            Object child = children.get(DatabaseReference.lowerFirst(name.substring(3)));
            if (child == null) {
                continue;
            }
            try {
                m.invoke(bean, convert(child, m.getParameterTypes()[0]));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalArgumentException("Cannot call " + name + " of " + type.getName(), e);
            }
        }
        return bean;
    }
}

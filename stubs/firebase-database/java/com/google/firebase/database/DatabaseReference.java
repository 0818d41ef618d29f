/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). No package
 * registry serves that library, and the hosted database is out of reach. This file was written
 * for this app and has only the members the app calls. The data is an in-memory tree that lasts
 * as long as the app's process.
 */
package com.google.firebase.database;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A path in the tree, for example "userdata/42". */
public class DatabaseReference {

    /** Called on the main thread once a write has been applied. On success, error is null. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /** Reference to a path below this one; the path may contain '/'. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** Last key of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * The listener gets this node's current data once, and again after every change at or
     * below this path.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, getKey(), listener);
        return listener;
    }

    /**
     * The listener gets onChildAdded for each existing child, then events for every direct
     * child that is added, changed or removed.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, getKey(), listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(path, listener);
    }

    /**
     * Replaces the node with value: a Map, List, String, Number, Boolean, or an object whose
     * bean getters give its keys (getFoo() or isFoo() gives "foo"). Null removes the node.
     */
    public void setValue(Object value) {
        database.write(Collections.singletonList(path), Collections.singletonList(toTree(value)), this, null);
    }

    /** Like {@link #setValue(Object)}, then calls listener on the main thread. The priority is ignored. */
    public void setValue(Object value, Object priority, CompletionListener listener) {
        database.write(Collections.singletonList(path), Collections.singletonList(toTree(value)), this, listener);
    }

    /** Writes each value at its key, where a key may be a relative path. All writes count as one change. */
    public void updateChildren(Map<String, Object> update) {
        List<List<String>> paths = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(split(e.getKey()));
            paths.add(childPath);
            values.add(toTree(e.getValue()));
        }
        database.write(paths, values, this, null);
    }

    public void removeValue() {
        setValue(null);
    }

    // ---- helpers shared with the rest of the package ----

    /** Splits a path on '/', skipping empty parts. Rejects the characters Firebase forbids in keys. */
    static List<String> split(String pathString) {
        List<String> keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (key.matches(".*[.#$\\[\\]].*")) {
                throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString);
            }
            keys.add(key);
        }
        return keys;
    }

    /**
     * Converts an app value to a tree node. Strings and Booleans are kept as they are. Integral
     * numbers become Long and other numbers Double. Enums become their name. Maps become maps,
     * and a List becomes a map keyed "0", "1", and so on. Any other object becomes a map built
     * from its bean getters: getFoo() or isFoo() gives the key "foo". Nulls and empty maps
     * count as absent.
     */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return toNumber((Number) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putChild(map, String.valueOf(e.getKey()), e.getValue());
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof List) {
            TreeMap<String, Object> map = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                putChild(map, String.valueOf(i), list.get(i));
            }
            return map.isEmpty() ? null : map;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Arrays are not supported, use a List: " + value.getClass());
        }
        return toTree(beanToMap(value));
    }

    private static void putChild(TreeMap<String, Object> map, String key, Object value) {
        if (key.isEmpty() || key.matches(".*[/.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid key in Firebase Database value: " + key);
        }
        Object child = toTree(value);
        if (child != null) {
            map.put(key, child);
        }
    }

    private static Object toNumber(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return n.longValue();
        }
        double d = n.doubleValue();
        if (d == Math.rint(d) && Math.abs(d) <= 9007199254740992.0) {
            return (long) d;
        }
        return d;
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        // Only getters are read; Firebase also writes public fields and skips members marked with
        // its Exclude annotation.
        for (Method m : bean.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                    || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
                continue;
            }
            String name = m.getName();
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                property = name.substring(2);
            } else {
                continue;
            }
            try {
                map.put(lowerFirst(property), m.invoke(bean));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalArgumentException("Cannot read " + name + " of " + bean.getClass(), e);
            }
        }
        return map;
    }

    static String lowerFirst(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}

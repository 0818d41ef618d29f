/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). No package
 * registry serves that library, and the hosted database is out of reach. This file was written
 * for this app and has only the members the app calls. The data is an in-memory tree that lasts
 * as long as the app's process.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Entry point to the process-wide in-memory database. References made on any thread read and
 * write the same tree, and every listener callback is posted to the Android main thread.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Firebase's child order. Keys that are 32-bit integers come first, in numeric order; all
     * other keys follow in string order.
     */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asIndex(a);
        Integer y = asIndex(b);
        if (x != null && y != null) {
            return Integer.compare(x, y);
        }
        if (x != null) {
            return -1;
        }
        if (y != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private final Object lock = new Object();
    /**
     * The whole tree: null, a leaf (String, Long, Double, Boolean), or a TreeMap ordered by
     * KEY_ORDER. A stored node is never changed afterwards. A write copies the maps along its
     * path, so a snapshot can hold on to a node as it was when the snapshot was taken.
     */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    /**
     * No FirebaseApp has to be set up first, unlike the real getInstance, which fails without one.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /** Reference to the given path, for example "userdata/42". */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    /**
     * Empties the tree and drops all listeners. Callbacks already queued for them are not
     * delivered. This member exists only in the stand-in; tests call it between cases.
     */
    public static void reset() {
        synchronized (INSTANCE.lock) {
            INSTANCE.root = null;
            for (Registration r : INSTANCE.registrations) {
                r.active = false;
            }
            INSTANCE.registrations.clear();
        }
    }

    // ---- used by DatabaseReference ----

    /**
     * Writes the tree values at the given paths as a single change. Then it posts the events
     * for every listener whose data changed, and finally the completion callback.
     */
    void write(List<List<String>> paths, List<Object> values, DatabaseReference ref,
               DatabaseReference.CompletionListener done) {
        synchronized (lock) {
            Object oldRoot = root;
            Object newRoot = oldRoot;
            for (int i = 0; i < paths.size(); i++) {
                newRoot = put(newRoot, paths.get(i), 0, values.get(i));
            }
            root = newRoot;
            for (Registration r : registrations) {
                dispatchChange(r, valueAt(oldRoot, r.path), valueAt(newRoot, r.path));
            }
            if (done != null) {
                // Firebase calls this only once the server has committed the write; here it is
                // posted right after the local change.
                new Handler(Looper.getMainLooper()).post(() -> done.onComplete(null, ref));
            }
        }
    }

    void addValueListener(List<String> path, String key, ValueEventListener listener) {
        synchronized (lock) {
            Registration r = new Registration(path, key, listener, null);
            registrations.add(r);
            DataSnapshot snapshot = new DataSnapshot(key, valueAt(root, path));
            post(r, () -> listener.onDataChange(snapshot));
        }
    }

    void addChildListener(List<String> path, String key, ChildEventListener listener) {
        synchronized (lock) {
            Registration r = new Registration(path, key, null, listener);
            registrations.add(r);
            String previous = null;
            for (Map.Entry<String, Object> e : children(valueAt(root, path)).entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                String before = previous;
                post(r, () -> listener.onChildAdded(snapshot, before));
                previous = e.getKey();
            }
        }
    }

    /** Removes one registration of the listener at this path, if there is one. */
    void removeListener(List<String> path, Object listener) {
        synchronized (lock) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                if (r.path.equals(path) && (r.valueListener == listener || r.childListener == listener)) {
                    r.active = false;
                    it.remove();
                    return;
                }
            }
        }
    }

    // ---- tree helpers ----

    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static SortedMap<String, Object> children(Object node) {
        if (node instanceof SortedMap) {
            return (SortedMap<String, Object>) node;
        }
        return Collections.emptySortedMap();
    }

    /**
     * Returns a copy of node that has value at path, copying only the maps along the path.
     * Maps left empty are dropped, because Firebase has no empty nodes.
     */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        String key = path.get(depth);
        SortedMap<String, Object> old = node instanceof SortedMap ? (SortedMap<String, Object>) node : null;
        Object oldChild = old == null ? null : old.get(key);
        Object child = put(oldChild, path, depth + 1, value);
        if (child == oldChild) {
            return node;
        }
        TreeMap<String, Object> map = old == null ? new TreeMap<>(KEY_ORDER) : new TreeMap<>(old);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Integer asIndex(String key) {
        if (key.isEmpty() || key.length() > 11 || !key.matches("-?(0|[1-9][0-9]*)") || key.equals("-0")) {
            return null;
        }
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? (int) n : null;
    }

    // ---- events ----

    private void dispatchChange(Registration r, Object oldValue, Object newValue) {
        if (Objects.equals(oldValue, newValue)) {
            return;
        }
        if (r.valueListener != null) {
            DataSnapshot snapshot = new DataSnapshot(r.key, newValue);
            post(r, () -> r.valueListener.onDataChange(snapshot));
            return;
        }
        SortedMap<String, Object> before = children(oldValue);
        SortedMap<String, Object> after = children(newValue);
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                post(r, () -> r.childListener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : after.entrySet()) {
            Object old = before.get(e.getKey());
            DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            String prev = previous;
            if (old == null) {
                post(r, () -> r.childListener.onChildAdded(snapshot, prev));
            } else if (!old.equals(e.getValue())) {
                post(r, () -> r.childListener.onChildChanged(snapshot, prev));
            }
            previous = e.getKey();
        }
    }

    /** Always posts to the main thread, never calls inline. It drops the call if the listener has since been removed. */
    private static void post(Registration r, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r.active) {
                call.run();
            }
        });
    }

    private static final class Registration {
        final List<String> path;
        final String key;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;

        Registration(List<String> path, String key, ValueEventListener valueListener,
                     ChildEventListener childListener) {
            this.path = path;
            this.key = key;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }
}

// Stand-in for Firebase Realtime Database (a server here out of reach): one in-memory tree per app,
// with value and child listeners called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> listeners = new ArrayList<>();
    private Object root;

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app.getName(), name -> new FirebaseDatabase());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void write(String path, Object value) {
        List<Object[]> affected = new ArrayList<>();
        for (Object[] l : listeners) {
            String p = (String) l[0];
            // A value listener at, above or below the written path is notified on every write,
            // even when its value comes out the same, where Firebase fires only on an actual
            // change.
            if (related(p, path)) affected.add(new Object[]{p, l[1], read(p)});
        }
        root = put(root, segments(path), 0, DataSnapshot.normalize(value));
        for (Object[] a : affected) notify((String) a[0], a[1], a[2]);
    }

    synchronized void addListener(String path, Object listener) {
        listeners.add(new Object[]{path, listener});
        notify(path, listener, null);
    }

    synchronized void removeListener(Object listener) {
        listeners.removeIf(l -> l[1] == listener);
    }

    private void notify(String path, Object listener, Object before) {
        Object after = read(path);
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        if (listener instanceof ValueEventListener) {
            main.post(() -> ((ValueEventListener) listener).onDataChange(new DataSnapshot(key, after)));
            return;
        }
        ChildEventListener l = (ChildEventListener) listener;
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new HashMap<>();
        Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : new HashMap<>();
        // Children come in the order they were first written, so previousChildName follows that
        // order, where Firebase orders children by key; onChildMoved is never called.
        String previous = null;
        for (Map.Entry<?, ?> e : now.entrySet()) {
            DataSnapshot child = new DataSnapshot((String) e.getKey(), e.getValue());
            String prev = previous;
            if (!old.containsKey(e.getKey())) main.post(() -> l.onChildAdded(child, prev));
            else if (!old.get(e.getKey()).equals(e.getValue())) main.post(() -> l.onChildChanged(child, prev));
            previous = (String) e.getKey();
        }
        for (Map.Entry<?, ?> e : old.entrySet()) {
            if (!now.containsKey(e.getKey())) main.post(() -> l.onChildRemoved(new DataSnapshot((String) e.getKey(), e.getValue())));
        }
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        Map<String, Object> copy = node instanceof Map ? new LinkedHashMap<>((Map<String, Object>) node) : new LinkedHashMap<>();
        Object child = put(copy.get(keys[i]), keys, i + 1, value);
        if (child == null || (child instanceof Map && ((Map<?, ?>) child).isEmpty())) copy.remove(keys[i]);
        else copy.put(keys[i], child);
        return copy;
    }
}

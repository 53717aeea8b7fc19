// Stand-in for Cloud Firestore (a server here out of reach): collections of documents held in memory,
// with snapshot listeners called on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Query.Listener> listeners = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized Map<String, Map<String, Object>> documents(String collection) {
        return new LinkedHashMap<>(collections.getOrDefault(collection, new LinkedHashMap<>()));
    }

    void set(String collection, String id, Map<String, Object> data) {
        List<Query.Listener> toCall;
        synchronized (this) {
            collections.computeIfAbsent(collection, c -> new LinkedHashMap<>()).put(id, new HashMap<>(data));
            toCall = new ArrayList<>(listeners);
        }
        for (Query.Listener l : toCall) {
            // Every listener on the collection gets a snapshot, even when its query's documents
            // did not change, where Firestore fires only when the results change.
            if (l.query.collection.equals(collection)) main.post(l::deliver);
        }
    }

    synchronized void listen(Query.Listener listener, boolean add) {
        if (add) listeners.add(listener); else listeners.remove(listener);
        if (add) main.post(listener::deliver);
    }
}

// Stand-in for Firebase Realtime Database snapshots: a key and a copy of the value read from the in-memory tree.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), type);
    }

    /** Turns what is written into plain maps and values, with ServerValue.TIMESTAMP replaced by the time now. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (ServerValue.TIMESTAMP.equals(value)) return System.currentTimeMillis();
        if (!(value instanceof Map)) value = GSON.fromJson(GSON.toJson(value), Map.class);
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object v = normalize(e.getValue());
            if (v != null) copy.put(String.valueOf(e.getKey()), v);
        }
        return copy;
    }
}

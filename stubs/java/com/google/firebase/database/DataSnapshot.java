// Stand-in for Firebase Realtime Database snapshots: a key and a copy of the value read from the in-memory tree,
// given out as Firebase does (HashMap, ArrayList, Long) or set into an object's public fields.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** As Firebase gives it: maps as HashMap, maps keyed 0..n-1 as ArrayList, whole numbers as Long. */
    public Object getValue() {
        return plain(value);
    }

    /** The value set into a new object's fields of the same names, the fields' values as getValue() gives them. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        Object plain = plain(value);
        if (plain == null || type.isInstance(plain)) return (T) plain;
        if (!(plain instanceof Map)) return GSON.fromJson(GSON.toJsonTree(plain), type);
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) plain).entrySet()) {
                Field field;
                try {
                    // Only public fields are set here, where Firebase also uses setters; keys with
                    // no matching public field are skipped, as Firebase skips them with a logged
                    // warning.
                    field = type.getField(e.getKey());
                } catch (NoSuchFieldException missing) {
                    continue;
                }
                Object v = e.getValue();
                field.set(object, field.getType().isInstance(v) ? v : GSON.fromJson(GSON.toJsonTree(v), field.getGenericType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type.getName() + " from " + plain, e);
        }
    }

    private static Object plain(Object value) {
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) ((Number) value).longValue() : (Object) d;
        }
        if (!(value instanceof Map)) return value;
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), plain(e.getValue()));
        ArrayList<Object> list = new ArrayList<>();
        while (map.containsKey(String.valueOf(list.size()))) list.add(map.get(String.valueOf(list.size())));
        // Only keys exactly 0..n-1 give a list here, so {"0":a,"2":b} stays a map; Firebase also
        // gives a list, with null gaps, when the integer keys are mostly filled.
        return !map.isEmpty() && list.size() == map.size() ? list : map;
    }

    /** Turns what is written into plain maps and values, with ServerValue.TIMESTAMP replaced by the time now. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (ServerValue.TIMESTAMP.equals(value)) return System.currentTimeMillis();
        if (value instanceof List) {
            Map<String, Object> byIndex = new LinkedHashMap<>();
            for (Object item : (List<?>) value) byIndex.put(String.valueOf(byIndex.size()), item);
            value = byIndex;
        }
        if (!(value instanceof Map)) value = GSON.fromJson(GSON.toJson(value), Map.class);
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object v = normalize(e.getValue());
            if (v != null) copy.put(String.valueOf(e.getKey()), v);
        }
        return copy;
    }
}

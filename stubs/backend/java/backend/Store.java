/*
 * Stand-in data store for the app's main API server and gateway (see BackendServer).
 * Holds collections of JSON objects by kind ("users", "lockboxes", "listings", "clients", ...),
 * loaded from stubs/backend/seed.json at each start, so what one request writes shows in the next read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    private final JsonObject root;
    private int nextId = 1000;

    /** The agents' time zone (the seed users' usertimezone): the seed's days and a showing's day are theirs. */
    static final java.time.ZoneId AGENTS_ZONE = java.time.ZoneId.of("America/Chicago");

    /** The agents' day (yyyy-MM-dd) of a stored UTC time ("yyyy-MM-ddTHH:mm:ss"). */
    static String agentsDay(String utc) {
        return java.time.LocalDateTime.parse(utc).atZone(java.time.ZoneOffset.UTC).withZoneSameInstant(AGENTS_ZONE).toLocalDate().toString();
    }

    /** Seed text may name days relative to the agents' today as {day}, {day+2}, {day-7}: they become yyyy-MM-dd. */
    public Store(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\\{day([+-]\\d+)?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, LocalDate.now(AGENTS_ZONE).plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""))).toString());
        }
        m.appendTail(sb);
        root = JsonParser.parseString(sb.toString()).getAsJsonObject();
    }

    /** The seed's top-level object of the given name (settings maps such as "languageentries"). */
    public synchronized JsonObject object(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** The live collection of one kind; created empty when the seed has none. */
    public synchronized JsonArray all(String kind) {
        if (!root.has(kind)) root.add(kind, new JsonArray());
        return root.getAsJsonArray(kind);
    }

    public synchronized List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(kind)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized List<JsonObject> list(String kind) {
        return where(kind, o -> true);
    }

    public synchronized List<JsonObject> where(String kind, String field, String value) {
        return where(kind, o -> value != null && value.equalsIgnoreCase(str(o, field)));
    }

    public synchronized JsonObject find(String kind, String field, String value) {
        List<JsonObject> found = where(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the object; if idField is given and unset, a new id (prefix + number) is put in it. */
    public synchronized JsonObject add(String kind, JsonObject o, String idField, String prefix) {
        if (idField != null && str(o, idField).isEmpty()) o.addProperty(idField, newId(prefix));
        all(kind).add(o);
        return o;
    }

    public synchronized boolean remove(String kind, String field, String value) {
        JsonArray arr = all(kind);
        for (int i = 0; i < arr.size(); i++) {
            if (value != null && value.equalsIgnoreCase(str(arr.get(i).getAsJsonObject(), field))) {
                arr.remove(i);
                return true;
            }
        }
        return false;
    }

    public synchronized String newId(String prefix) {
        return (prefix == null ? "" : prefix) + (nextId++);
    }

    /** A field as text ("" when missing or null). */
    public static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return "";
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Copies every field of src into dst (shallow). */
    public static JsonObject merge(JsonObject dst, JsonObject src) {
        for (String k : src.keySet()) dst.add(k, src.get(k).deepCopy());
        return dst;
    }
}

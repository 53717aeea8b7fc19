/*
 * Shared helpers of the backend stand-in's path groups (the app's main API server and gateway):
 * the answer shapes the app reads (main API: ResponseCode/ResponseText; gateway: statusCode/message/data),
 * the signed-in user of a request, and dates.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

abstract class Handlers {
    final BackendServer server;
    final Store db;

    Handlers(BackendServer server) {
        this.server = server;
        this.db = server.store;
    }

    // ---- main API answers -------------------------------------------------------------------

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", 200);
        o.addProperty("ResponseText", "Success");
        return o;
    }

    static JsonObject ok(String field, JsonElement value) {
        JsonObject o = ok();
        o.add(field, value);
        return o;
    }

    /** A refused request: the code goes in ResponseText and messagecode, which the app turns into its own text. */
    static JsonObject fail(int code, String messageCode) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", code);
        o.addProperty("ResponseText", messageCode);
        o.addProperty("messagecode", messageCode);
        return o;
    }

    /** The user whose device is registered (main API, by the deviceid every post carries). */
    JsonObject user(BackendServer.Req r) {
        if (r.user != null) return r.user;
        JsonObject device = db.find("devices", "deviceid", r.p("deviceid"));
        r.user = device == null ? null : db.find("users", "username", Store.str(device, "username"));
        return r.user;
    }

    /** Answer for a main API call made by a device that is not registered. */
    static JsonObject notRegistered() {
        JsonObject o = fail(401, "SE-80002");
        o.addProperty("isregistered", "false");
        return o;
    }

    // ---- gateway answers --------------------------------------------------------------------

    static JsonObject gw(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("message", "Success");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    static BackendServer.Status gwFail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", status);
        o.addProperty("message", message);
        return new BackendServer.Status(status, o);
    }

    /** The gateway user: the agent named by the bearer token that api/auth/getsksstoken issued, if unexpired. */
    JsonObject gwUser(BackendServer.Req r) {
        if (r.user != null) return r.user;
        if (r.bearer == null || r.bearer.split("\\.").length != 3) return null;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(r.bearer.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) return null;
            r.user = db.find("users", "agentid", claims.get("id").getAsString());
        } catch (Exception e) {
            return null;
        }
        return r.user;
    }

    static String token(JsonObject user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("id", Store.str(user, "agentid"));
        claims.addProperty("uid", Store.str(user, "agentid")); // read by the chat sign-in (FirebaseAuth stand-in)
        claims.addProperty("sub", Store.str(user, "username"));
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + b64.encodeToString("stand-in".getBytes(StandardCharsets.UTF_8));
    }

    // ---- shapes: one stored object, the field names the app's records read ------------------

    /**
     * A listing under every plain name the app's listing records use (Gson ignores the ones a record
     * lacks). Names that some records read as objects and others as text (showing instructions,
     * listing agent, lockbox details) are added by each path.
     */
    JsonObject listingShape(JsonObject l) {
        JsonObject o = new JsonObject();
        if (l == null) return o;
        String id = Store.str(l, "listingid");
        for (String k : new String[]{"listingID", "listingid", "listingId", "id", "numericListingID", "numericListingId"}) o.addProperty(k, id);
        for (String k : new String[]{"mlsNumber", "mlsnumber", "mls", "mlsID"}) o.addProperty(k, Store.str(l, "mlsnumber"));
        o.addProperty("address", Store.str(l, "address"));
        o.addProperty("address2", Store.str(l, "addressl2"));
        o.addProperty("addressl2", Store.str(l, "addressl2"));
        o.addProperty("addressL2", Store.str(l, "addressl2"));
        o.addProperty("city", Store.str(l, "city"));
        o.addProperty("state", Store.str(l, "state"));
        o.addProperty("stateCode", Store.str(l, "state"));
        o.addProperty("zipCode", Store.str(l, "zipcode"));
        o.addProperty("zipcode", Store.str(l, "zipcode"));
        o.addProperty("zip", Store.str(l, "zipcode"));
        o.addProperty("price", num(Store.str(l, "price")));
        o.addProperty("bedrooms", num(Store.str(l, "bedrooms")));
        o.addProperty("fullBaths", num(Store.str(l, "bathrooms")));
        o.addProperty("halfBaths", num(Store.str(l, "halfbathrooms")));
        o.addProperty("squareFeet", num(Store.str(l, "sqft")));
        o.addProperty("listingStatus", Store.str(l, "status"));
        o.addProperty("status", Store.str(l, "status"));
        o.addProperty("standardListingStatus", Store.str(l, "status"));
        o.addProperty("photoURL", Store.str(l, "photourl"));
        o.addProperty("active", Store.str(l, "archived").equals("true") ? 0 : 1);
        o.addProperty("agentID", Store.str(l, "agentid"));
        o.addProperty("assocID", Store.str(l, "associd"));
        o.addProperty("lockbox", Store.str(l, "lbsn"));
        o.addProperty("latitude", Double.parseDouble(Store.str(l, "latitude").isEmpty() ? "0" : Store.str(l, "latitude")));
        o.addProperty("longitude", Double.parseDouble(Store.str(l, "longitude").isEmpty() ? "0" : Store.str(l, "longitude")));
        return o;
    }

    /** An agent (by agent id) under the names the app's agent records use. */
    JsonObject agentShape(String agentId) {
        JsonObject a = db.find("agents", "agentID", agentId);
        JsonObject o = new JsonObject();
        if (a == null) return o;
        Store.merge(o, a);
        o.addProperty("agentId", agentId);
        o.addProperty("id", agentId);
        o.addProperty("email", Store.str(a, "emailAddress"));
        o.addProperty("photoUrl", Store.str(a, "photoURL"));
        o.addProperty("name", Store.str(a, "firstName") + " " + Store.str(a, "lastName"));
        o.addProperty("fullName", Store.str(a, "firstName") + " " + Store.str(a, "lastName"));
        o.addProperty("cellPhoneNumber", Store.str(a, "phoneNumber"));
        o.addProperty("userID", agentId);
        o.addProperty("companyID", Store.str(a, "officeID"));
        o.addProperty("agentStatus", "Active");
        o.add("company", obj("name", Store.str(a, "companyName"), "companyID", Store.str(a, "officeID"), "assocID", Store.str(a, "assocID"),
                "companyStatus", "Active", "city", "Lakeside", "state", "MN", "country", "US", "officeNumber", Store.str(a, "phoneNumber")));
        return o;
    }

    static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- small tools ------------------------------------------------------------------------

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static JsonElement parse(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** UTC time as "yyyy-MM-dd HH:mm:ss", offset by the given minutes. */
    static String utc(long offsetMinutes) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() + offsetMinutes * 60000L));
    }

    /**
     * Reads the date-times the app sends ("yyyy-MM-dd HH:mm:ss", ISO with or without millis, "Z" or
     * an offset) as UTC and gives the stored form "yyyy-MM-ddTHH:mm:ss"; null when unreadable.
     */
    static final java.time.format.DateTimeFormatter STORED = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static String toStored(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim().replace(' ', 'T');
        try {
            if (s.matches(".*(Z|[+-]\\d\\d:?\\d\\d)$")) {
                String iso = s.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
                return STORED.format(java.time.OffsetDateTime.parse(iso).atZoneSameInstant(java.time.ZoneOffset.UTC).toLocalDateTime());
            }
            if (s.length() == 10) s += "T00:00:00";
            if (s.length() == 16) s += ":00";
            return STORED.format(java.time.LocalDateTime.parse(s));
        } catch (Exception e) {
            return null;
        }
    }

    static String plusMinutes(String stored, long minutes) {
        return STORED.format(java.time.LocalDateTime.parse(stored).plusMinutes(minutes));
    }

    static long minutesBetween(String a, String b) {
        return java.time.Duration.between(java.time.LocalDateTime.parse(a), java.time.LocalDateTime.parse(b)).toMinutes();
    }

    /** A stored (UTC) date-time as "yyyy-MM-ddTHH:mm:ssZ", the zoned form the gateway and newer screens parse. */
    static String zulu(String stored) {
        return stored == null || stored.isEmpty() ? "" : stored + "Z";
    }

    static boolean truthy(String v) {
        return v.equals("1") || v.equalsIgnoreCase("true");
    }
}

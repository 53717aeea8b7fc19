/*
 * Stand-in for the app's main API server, My Clients paths: the client roster (list, add, edit,
 * archive, link, photo), a client's properties (add, archive, search), activity, feedback and
 * appointments.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ClientsApi extends Handlers {

    ClientsApi(BackendServer s) {
        super(s);
        s.post("api/clients/getclients", this::clients);
        s.post("api/clients/getclientlist", this::clients);
        s.post("api/clients/addclient", this::add);
        s.post("api/clients/updateclient", this::update);
        s.post("api/clients/getclient", r -> withClient(r, "clientID", c -> ok("data", shape(c))));
        s.post("api/clients/linkclients", this::link);
        s.post("api/clients/unlinkclient", this::unlink);
        s.post("api/clients/saveclientphoto", this::photo);
        s.post("api/clients/getclientproperties", r -> withClient(r, "clientID", c -> ok("data", properties(c))));
        s.post("api/clients/addclientproperty", this::addProperty);
        s.post("api/clients/archivepropertiesforclient", r -> archive(r, false));
        s.post("api/clients/unarchivepropertiesforclient", r -> archive(r, true));
        s.post("api/listings/searchproperties", this::search);
        s.post("api/clients/clientactivity", r -> withClient(r, "clientID", this::activity));
        s.post("api/clients/clientfeedback", r -> withClient(r, "clientID", this::feedback));
        s.post("api/clients/getclientappointments", r -> withClient(r, "ClientID", c -> appointments(c, r.p("date"))));
    }

    interface ClientRoute {
        Object handle(JsonObject client) throws Exception;
    }

    /** Runs the route for one of the signed-in agent's clients, or refuses. */
    private Object withClient(BackendServer.Req r, String param, ClientRoute route) throws Exception {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonObject c = db.find("clients", "clientID", r.p(param));
        if (c == null || !Store.str(c, "agentID").equals(Store.str(u, "agentid"))) return fail(404, "Client not found");
        return route.handle(c);
    }

    /** A client as ClientRecord reads it, with its linked client nested. */
    JsonObject shape(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("photoURL", Store.str(c, "profilePicture"));
        // The app reads a null linkedClientID as "not linked".
        if (Store.str(c, "linkedClientID").isEmpty()) o.remove("linkedClientID");
        JsonObject linked = db.find("clients", "clientID", Store.str(c, "linkedClientID"));
        if (linked != null) {
            JsonObject l = linked.deepCopy();
            l.addProperty("photoURL", Store.str(linked, "profilePicture"));
            o.add("linkedClient", l);
        }
        return o;
    }

    /** All the agent's clients, archived ones too (the client list screens drop inactive ones themselves). */
    private Object clients(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonArray out = new JsonArray();
        for (JsonObject c : db.where("clients", "agentID", Store.str(u, "agentid"))) {
            out.add(shape(c));
        }
        return ok("data", out);
    }

    private void fill(JsonObject c, BackendServer.Req r) {
        if (r.params.containsKey("firstname")) c.addProperty("firstName", r.p("firstname"));
        if (r.params.containsKey("lastname")) c.addProperty("lastName", r.p("lastname"));
        if (r.params.containsKey("email")) c.addProperty("emailAddress", r.p("email"));
        if (r.params.containsKey("phone")) c.addProperty("phoneNumber", r.p("phone"));
        if (r.params.containsKey("type")) c.addProperty("type", r.p("type"));
        if (r.params.containsKey("active")) c.addProperty("active", truthy(r.p("active")));
        c.addProperty("utcModified", utc(0));
    }

    private Object add(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (r.p("firstname").isEmpty() && r.p("lastname").isEmpty()) return fail(400, "A client needs a name");
        JsonObject c = obj("agentID", Store.str(u, "agentid"), "buyerAgentID", Store.str(u, "agentid"), "sellerAgentID", Store.str(u, "agentid"),
                "utcCreated", utc(0), "profilePicture", "", "linkedClientID", "");
        fill(c, r);
        db.add("clients", c, "clientID", "CL");
        return ok("data", shape(c));
    }

    private Object update(BackendServer.Req r) throws Exception {
        return withClient(r, "clientID", c -> {
            fill(c, r);
            return ok("data", shape(c));
        });
    }

    private Object link(BackendServer.Req r) throws Exception {
        return withClient(r, "clientID1", c1 -> withClient(r, "clientID2", c2 -> {
            c1.addProperty("linkedClientID", Store.str(c2, "clientID"));
            c2.addProperty("linkedClientID", Store.str(c1, "clientID"));
            return ok("data", shape(c1));
        }));
    }

    private Object unlink(BackendServer.Req r) throws Exception {
        return withClient(r, "clientID", c -> {
            JsonObject other = db.find("clients", "clientID", Store.str(c, "linkedClientID"));
            if (other != null) other.addProperty("linkedClientID", "");
            c.addProperty("linkedClientID", "");
            return ok("data", shape(c));
        });
    }

    private Object photo(BackendServer.Req r) throws Exception {
        return withClient(r, "clientID", c -> {
            String name = Store.str(c, "clientID") + "-" + System.currentTimeMillis() + ".jpg";
            server.files.put(name, r.files.getOrDefault("file", new byte[0]));
            c.addProperty("profilePicture", "http://" + r.host + "/files/" + name);
            return ok("data", shape(c));
        });
    }

    // ---- a client's properties ----------------------------------------------------------------

    private JsonArray properties(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db.where("clientproperties", "clientID", Store.str(c, "clientID"))) {
            JsonObject l = db.find("listings", "listingid", Store.str(p, "listingID"));
            if (l == null) continue;
            out.add(obj("UserListing", userListing(p), "Listing", listingShape(l), "ListingAgent", agentShape(Store.str(l, "agentid"))));
        }
        return out;
    }

    private static JsonObject userListing(JsonObject p) {
        return obj("userListingID", Store.str(p, "userListingID"), "active", p.get("active").getAsBoolean(), "userID", Store.str(p, "clientID"),
                "isUserFavorite", p.get("isUserFavorite").getAsBoolean(), "order", p.get("order").getAsInt(), "type", Store.str(p, "type"));
    }

    private Object addProperty(BackendServer.Req r) throws Exception {
        return withClient(r, "clientid", c -> {
            if (db.find("listings", "listingid", r.p("listingid")) == null) return fail(404, "Listing not found");
            for (JsonObject p : db.where("clientproperties", "clientID", Store.str(c, "clientID"))) {
                if (Store.str(p, "listingID").equals(r.p("listingid"))) {
                    p.addProperty("active", true);
                    return ok();
                }
            }
            int order = db.where("clientproperties", "clientID", Store.str(c, "clientID")).size() + 1;
            db.add("clientproperties", obj("clientID", Store.str(c, "clientID"), "listingID", r.p("listingid"), "active", true,
                    "isUserFavorite", false, "order", order, "type", r.p("type").isEmpty() ? "buyer" : r.p("type"), "utcCreated", utc(0)), "userListingID", "UL");
            return ok();
        });
    }

    private Object archive(BackendServer.Req r, boolean active) throws Exception {
        return withClient(r, "clientID", c -> {
            JsonArray out = new JsonArray();
            List<String> ids = List.of(r.p("listingsID").split(","));
            for (JsonObject p : db.where("clientproperties", "clientID", Store.str(c, "clientID"))) {
                if (!ids.contains(Store.str(p, "listingID"))) continue;
                p.addProperty("active", active);
                p.addProperty("utcModified", utc(0));
                out.add(obj("Active", active, "IsUserFavorite", Store.str(p, "isUserFavorite"), "Order", Store.str(p, "order"), "Type", Store.str(p, "type"),
                        "UTCCreated", Store.str(p, "utcCreated"), "UTCModified", utc(0), "UserID", Store.str(c, "clientID"), "UserListingID", Store.str(p, "userListingID")));
            }
            return ok("data", out);
        });
    }

    /** Listings matching the MLS number or the address fields given (any listing, not only the agent's). */
    private Object search(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        String mls = r.p("mls").trim().toLowerCase(), address = r.p("address").trim().toLowerCase(), zip = r.p("zipCode").trim();
        JsonArray out = new JsonArray();
        for (JsonObject l : db.list("listings")) {
            boolean hit = !mls.isEmpty() ? Store.str(l, "mlsnumber").toLowerCase().contains(mls)
                    : (!address.isEmpty() && Store.str(l, "address").toLowerCase().contains(address)) && (zip.isEmpty() || Store.str(l, "zipcode").equals(zip));
            if (hit) out.add(listingShape(l));
        }
        return ok("data", out);
    }

    // ---- activity, feedback, appointments of a client ------------------------------------------

    List<JsonObject> showingsOf(JsonObject c) {
        String id = Store.str(c, "clientID");
        return db.where("showings", s -> s.has("clientIDs") && s.getAsJsonArray("clientIDs").toString().contains("\"" + id + "\""));
    }

    static JsonObject appointment(JsonObject s) {
        return obj("appointmentID", Store.str(s, "appointmentID"), "startDate", Store.str(s, "startDate"), "endDate", Store.str(s, "endDate"),
                "status", Store.str(s, "status"), "state", Store.str(s, "status"), "type", Store.str(s, "type"), "lastNotificationTime", Store.str(s, "utcModified"),
                "appointmentLength", obj("appointmentLengthID", Store.str(s, "duration"), "langKeyName", Store.str(s, "duration") + "min"));
    }

    private Object activity(JsonObject c) {
        JsonArray listings = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject s : showingsOf(c)) {
            String lid = Store.str(s, "listingID");
            if (seen.contains(lid)) continue;
            seen.add(lid);
            // Each activity is a step of the client's way to this home: the showings in date order
            // (first, second, third), then an inspection or a final walkthrough.
            JsonArray acts = new JsonArray();
            List<JsonObject> visits = new ArrayList<>();
            for (JsonObject s2 : showingsOf(c)) {
                if (Store.str(s2, "listingID").equals(lid)) visits.add(s2);
            }
            visits.sort((a, b) -> Store.str(a, "startDate").compareTo(Store.str(b, "startDate")));
            int shown = 0;
            for (JsonObject s2 : visits) {
                JsonObject a = appointment(s2);
                String type = Store.str(s2, "type").toLowerCase();
                a.addProperty("type", type.contains("inspection") ? "inspection" : type.contains("walkthrough") ? "walkthrough"
                        : new String[]{"firstshowing", "secondshowing", "thirdshowing"}[Math.min(shown++, 2)]);
                acts.add(obj("appointment", a));
            }
            listings.add(obj("listing", listingShape(db.find("listings", "listingid", lid)), "activities", acts));
        }
        return ok("data", obj("appointmentTypes", array(db.list("appointmenttypes")), "listings", listings));
    }

    private Object feedback(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject s : showingsOf(c)) {
            JsonObject f = db.find("feedback", "appointmentID", Store.str(s, "appointmentID"));
            if (f == null || !Store.str(f, "status").equals("Submitted")) continue;
            // The feedback details read the showing's start with its UTC offset.
            JsonObject a = appointment(s);
            a.addProperty("startDate", Store.str(s, "startDate") + "+0000");
            out.add(obj("feedback", f.deepCopy(), "listing", listingShape(db.find("listings", "listingid", Store.str(s, "listingID"))),
                    "appointment", a, "ratingCategories", array(db.list("ratingcategories"))));
        }
        return ok("data", out);
    }

    private Object appointments(JsonObject c, String date) {
        JsonArray out = new JsonArray();
        for (JsonObject s : showingsOf(c)) {
            // the day asked for is the agents' day of the showing's (UTC) start
            if (!date.isEmpty() && !Store.agentsDay(Store.str(s, "startDate")).startsWith(date)) continue;
            JsonObject l = db.find("listings", "listingid", Store.str(s, "listingID"));
            out.add(obj("appointment", appointment(s), "listing", listingShape(l), "listingAgent", agentShape(Store.str(l, "agentid")),
                    "showingAgent", agentShape(Store.str(s, "agentID"))));
        }
        return ok("data", obj("showings", out));
    }
}

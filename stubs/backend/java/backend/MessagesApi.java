/*
 * Stand-in for the app's main API server, message paths: the message center (fetch, read/delete,
 * team requests), chat look-ups (agents and listings to start a conversation with), showing
 * feedback (lists, details, submit, send to client) and agent safety (setting, alerts, status).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class MessagesApi extends Handlers {

    MessagesApi(BackendServer s) {
        super(s);
        s.post("api/msgcenter/getmessagedata", this::messages);
        s.post("api/msgcenter/updatemsgstatus", this::messageStatus);
        s.post("lbs/msgcenter/resolvemsg", r -> resolve(r, "resolved"));
        s.post("api/user/acceptteammember", r -> resolve(r, "approved"));
        s.post("api/user/declineteamrequest", r -> resolve(r, "denied"));
        s.post("api/msgcenter/msgcenterdeliveryprefs", r -> {
            JsonObject u = user(r);
            if (u == null) return notRegistered();
            JsonObject prefs = new JsonObject();
            r.params.forEach((k, v) -> {
                if (k.startsWith("pref") || k.startsWith("deliver")) prefs.addProperty(k, v);
            });
            u.add("deliveryprefs", prefs);
            return ok();
        });
        // chat look-ups
        s.post("api/chat/searchagents", this::chatSearch);
        s.post("api/chat/searchlistings", this::chatSearch);
        s.post("api/chat/listagents", r -> ok("data", agentsNamed(r.p("search"))));
        s.post("api/chat/getmultiplelistings", r -> ok("data", byIds(r.p("listingids"), "listings", "listingid")));
        s.post("api/chat/getmultipleagents", r -> ok("data", byIds(r.p("agentids"), "agents", "agentID")));
        // feedback
        s.post("api/feedback/getfeedbackformylistings", this::feedbackForMyListings);
        s.post("api/feedback/getfeedbackformyshowings", this::feedbackForMyShowings);
        s.post("api/feedback/getfeedbackformylisting", this::feedbackForListing);
        s.post("api/feedback/getfeedbackbyid", this::feedbackById);
        s.post("api/feedback/submitfeedback", this::submitFeedback);
        s.post("api/feedback/sendfeedbacktoclient", r -> {
            if (user(r) == null) return notRegistered();
            JsonObject f = db.find("feedback", "feedbackID", r.p("feedbackID"));
            if (f == null) return fail(404, "Feedback not found");
            f.addProperty("sentToClientDate", utc(0));
            return ok("data", f.deepCopy());
        });
        // agent safety
        s.post("api/agentsafety/updatesafetysetting", this::safetySetting);
        s.post("api/agentsafety/sendalert", r -> safetyEvent(r, "alert"));
        s.post("api/agentsafety/status", r -> safetyEvent(r, r.p("status").isEmpty() ? "status" : r.p("status")));
    }

    // ---- message center -----------------------------------------------------------------------------

    private static String orNull(JsonObject m, String k) {
        return Store.str(m, k).isEmpty() ? "null" : Store.str(m, k);
    }

    /** Per user and sync second, the messages of that second that the sync already had. */
    private final java.util.Map<String, java.util.Set<String>> syncedIds = new java.util.HashMap<>();

    /** The user's messages changed since msglastsync (all when it is empty), keyed by id, as MessageCenterData saves them. */
    private Object messages(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String since = toStored(r.p("msglastsync"));
        String now = utc(0);
        String nowStored = toStored(now);
        // stamps are to the second: a message made in the second of the last sync, after it, still goes out
        java.util.Set<String> synced = syncedIds.getOrDefault(Store.str(u, "username") + "|" + since, java.util.Set.of());
        java.util.Set<String> atNow = new java.util.HashSet<>();
        JsonObject out = new JsonObject();
        for (JsonObject m : db.where("messages", "username", Store.str(u, "username"))) {
            String changed = toStored(Store.str(m, "modified").isEmpty() ? Store.str(m, "created") : Store.str(m, "modified"));
            if (changed != null && changed.equals(nowStored)) atNow.add(Store.str(m, "msgcenterid"));
            if (since != null && changed != null && (changed.compareTo(since) < 0
                    || changed.equals(since) && synced.contains(Store.str(m, "msgcenterid")))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"msgcenterid", "title", "message", "type", "userdeleteable", "openurl", "utcread", "utcexpiration", "utcdeleted", "created", "referrerid"}) {
                o.addProperty(k, orNull(m, k));
            }
            out.add(Store.str(m, "msgcenterid"), o);
        }
        syncedIds.put(Store.str(u, "username") + "|" + nowStored, atNow);
        JsonObject o = ok("messages", out);
        o.addProperty("msglastsync", now);
        return o;
    }

    /** status read/deleted for one message (msgcenterid), or readmulti/deletedmulti for all. */
    private Object messageStatus(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String status = r.p("status"), when = r.p("msgtimestamp").isEmpty() ? utc(0) : r.p("msgtimestamp");
        List<JsonObject> targets = r.p("msgcenterid").isEmpty() ? db.where("messages", "username", Store.str(u, "username"))
                : db.where("messages", m -> Store.str(m, "msgcenterid").equals(r.p("msgcenterid")) && Store.str(m, "username").equals(Store.str(u, "username")));
        if (targets.isEmpty()) return fail(404, "Message not found");
        for (JsonObject m : targets) {
            if (status.startsWith("read") && Store.str(m, "utcread").isEmpty()) m.addProperty("utcread", when);
            if (status.startsWith("deleted")) m.addProperty("utcdeleted", when);
            m.addProperty("modified", utc(0));
        }
        return ok();
    }

    private Object resolve(BackendServer.Req r, String outcome) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonObject m = db.find("messages", "msgcenterid", r.p("msgcenterid"));
        if (m == null) return fail(404, "Message not found");
        m.addProperty("resolution", outcome);
        m.addProperty("utcread", utc(0));
        m.addProperty("modified", utc(0));
        JsonObject o = ok();
        o.addProperty("Response", "Success");
        return o;
    }

    // ---- chat look-ups ----------------------------------------------------------------------------------

    private JsonArray agentsNamed(String search) {
        String q = search.toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject a : db.list("agents")) {
            if ((Store.str(a, "firstName") + " " + Store.str(a, "lastName")).toLowerCase().contains(q)) out.add(agentShape(Store.str(a, "agentID")));
        }
        return out;
    }

    private static JsonObject chatListing(JsonObject l) {
        return obj("listingId", Store.str(l, "listingid"), "address", Store.str(l, "address"), "city", Store.str(l, "city"), "state", Store.str(l, "state"),
                "zipcode", Store.str(l, "zipcode"), "status", Store.str(l, "status"), "mlsNumber", Store.str(l, "mlsnumber"));
    }

    /** Agents by name (each with their listings) and listings by address, for a new conversation. */
    private Object chatSearch(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String q = r.p("search").toLowerCase();
        JsonArray results = new JsonArray();
        for (JsonObject a : db.list("agents")) {
            if (Store.str(a, "agentID").equals(Store.str(u, "agentid"))) continue;
            if (!(Store.str(a, "firstName") + " " + Store.str(a, "lastName")).toLowerCase().contains(q)) continue;
            JsonArray ls = new JsonArray();
            for (JsonObject l : db.where("listings", "agentid", Store.str(a, "agentID"))) ls.add(chatListing(l));
            results.add(obj("agentId", Store.str(a, "agentID"), "firstName", Store.str(a, "firstName"), "lastName", Store.str(a, "lastName"),
                    "avatarUrl", Store.str(a, "photoURL"), "listings", ls));
        }
        for (JsonObject l : db.list("listings")) {
            if (q.isEmpty() || !(Store.str(l, "address") + " " + Store.str(l, "mlsnumber")).toLowerCase().contains(q)) continue;
            if (Store.str(l, "agentid").equals(Store.str(u, "agentid"))) continue;
            JsonObject a = db.find("agents", "agentID", Store.str(l, "agentid"));
            JsonObject o = chatListing(l);
            o.addProperty("listingAgentId", Store.str(a, "agentID"));
            o.addProperty("listingAgentFirstName", Store.str(a, "firstName"));
            o.addProperty("listingAgentLastName", Store.str(a, "lastName"));
            o.addProperty("listingImage", Store.str(l, "photourl"));
            results.add(o);
        }
        return ok("results", results);
    }

    /** ids sent as a JSON array (or comma list): listings as ClientPropertyRecord.Listing, agents as its ListingAgent. */
    private JsonArray byIds(String ids, String kind, String field) {
        JsonArray out = new JsonArray();
        JsonElement e = parse(ids);
        Iterable<JsonElement> list = e.isJsonArray() ? e.getAsJsonArray() : parse("[\"" + ids.replace(",", "\",\"") + "\"]").getAsJsonArray();
        for (JsonElement id : list) {
            JsonObject o = db.find(kind, field, id.getAsString());
            if (o != null) out.add(kind.equals("agents") ? agentShape(id.getAsString()) : listingShape(o));
        }
        return out;
    }

    // ---- feedback ----------------------------------------------------------------------------------------

    /** Feedback dates as "yyyy-MM-ddTHH:mm:ss+0000", the form the feedback screens parse. */
    private static String rfc(String any) {
        String s = toStored(any);
        return s == null ? "" : s + "+0000";
    }

    /** The app's words for a feedback's state: pending (asked for), new (given, not yet seen by the listing agent), submitted. */
    private static String appStatus(JsonObject f, boolean listingSide) {
        if (!Store.str(f, "status").equals("Submitted")) return "pending";
        return listingSide && !f.has("seenByListingAgent") ? "new" : "submitted";
    }

    private JsonObject feedbackOf(JsonObject sh) {
        return db.find("feedback", "appointmentID", Store.str(sh, "appointmentID"));
    }

    private Object feedbackForMyListings(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonArray out = new JsonArray();
        for (JsonObject l : db.where("listings", "agentid", Store.str(u, "agentid"))) {
            int pending = 0, fresh = 0;
            for (JsonObject f : db.where("feedback", "listingID", Store.str(l, "listingid"))) {
                if (Store.str(f, "status").equals("Submitted")) {
                    if (!f.has("seenByListingAgent")) fresh++;
                } else pending++;
            }
            JsonObject o = listingShape(l);
            o.addProperty("pendingNumber", pending);
            o.addProperty("newNumber", fresh);
            // a listing has its feedback form once one is configured or feedback was asked for
            o.addProperty("feedbackFormCreated", db.find("feedbackconfigs", "ListingID", Store.str(l, "listingid")) != null
                    || !db.where("feedback", "listingID", Store.str(l, "listingid")).isEmpty());
            out.add(o);
        }
        return ok("data", out);
    }

    private Object feedbackForMyShowings(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonArray out = new JsonArray();
        for (JsonObject f : db.where("feedback", "showingAgentID", Store.str(u, "agentid"))) {
            JsonObject sh = db.find("showings", "appointmentID", Store.str(f, "appointmentID"));
            JsonObject o = listingShape(db.find("listings", "listingid", Store.str(f, "listingID")));
            o.addProperty("feedbackID", Store.str(f, "feedbackID"));
            o.addProperty("feedbackStatus", appStatus(f, false));
            o.addProperty("appointmentStartDate", rfc(Store.str(sh, "startDate")));
            o.addProperty("duration", sh == null ? 30 : sh.get("duration").getAsInt());
            o.addProperty("raterType", "showingagent");
            out.add(o);
        }
        return ok("data", out);
    }

    private Object feedbackForListing(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonArray out = new JsonArray();
        for (JsonObject f : db.where("feedback", "listingID", r.p("listingid"))) {
            JsonObject sh = db.find("showings", "appointmentID", Store.str(f, "appointmentID"));
            JsonObject a = db.find("agents", "agentID", Store.str(f, "showingAgentID"));
            out.add(obj("feedbackID", Store.str(f, "feedbackID"), "id", Store.str(f, "feedbackID"), "firstName", Store.str(a, "firstName"),
                    "lastName", Store.str(a, "lastName"), "feedbackStatus", appStatus(f, true), "appointmentStartDate", rfc(Store.str(sh, "startDate")),
                    "duration", sh == null ? 30 : sh.get("duration").getAsInt(), "overallRating", f.has("overallRating") ? f.get("overallRating").getAsInt() : 0));
            f.addProperty("seenByListingAgent", true);
        }
        return ok("data", out);
    }

    /** MyFeedbackDetailsRecord: the feedback, who is involved, its history and the questions. */
    private Object feedbackById(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonObject f = db.find("feedback", "feedbackID", r.p("feedbackid"));
        if (f == null) return fail(404, "Feedback not found");
        JsonObject sh = db.find("showings", "appointmentID", Store.str(f, "appointmentID"));
        JsonArray contacts = new JsonArray();
        for (String[] c : new String[][]{{Store.str(f, "showingAgentID"), "showingagent"}, {Store.str(f, "listingAgentID"), "listingagent"}}) {
            JsonObject a = db.find("agents", "agentID", c[0]);
            if (a != null) contacts.add(obj("agentId", c[0], "email", Store.str(a, "emailAddress"), "firstName", Store.str(a, "firstName"),
                    "lastName", Store.str(a, "lastName"), "phone", Store.str(a, "phoneNumber"), "photoURL", Store.str(a, "photoURL"), "type", c[1]));
        }
        JsonObject sa = db.find("agents", "agentID", Store.str(f, "showingAgentID"));
        JsonObject details = obj("appointmentDuration", sh == null ? 30 : sh.get("duration").getAsInt(), "appointmentStartDate", rfc(Store.str(sh, "startDate")),
                "buyerInterested", Store.str(f, "buyerInterested"), "comments", Store.str(f, "comments"), "firstName", Store.str(sa, "firstName"),
                "lastName", Store.str(sa, "lastName"), "optionalQuestions", f.has("optionalQuestions") ? f.get("optionalQuestions").deepCopy() : new JsonArray(),
                "customQuestionResponses", f.has("customQuestionResponses") ? f.get("customQuestionResponses").deepCopy() : new JsonArray(),
                "overallRating", f.has("overallRating") ? f.get("overallRating").getAsInt() : 0, "ratedDate", rfc(Store.str(f, "ratedDate")),
                "isShowingAgent", Store.str(f, "showingAgentID").equals(Store.str(u, "agentid")), "sentToClientDate", rfc(Store.str(f, "sentToClientDate")));
        JsonArray history = new JsonArray();
        history.add(obj("date", rfc(Store.str(sh, "endDate")), "message", "feedbackrequested"));
        if (Store.str(f, "status").equals("Submitted")) history.add(obj("date", rfc(Store.str(f, "ratedDate")), "message", "feedbacksubmitted"));
        if (!Store.str(f, "sentToClientDate").isEmpty()) history.add(obj("date", rfc(Store.str(f, "sentToClientDate")), "message", "feedbacksenttoclient"));
        JsonArray categories = new JsonArray();
        for (JsonObject rc : db.list("ratingcategories")) categories.add(rc.deepCopy());
        boolean showingAgent = Store.str(f, "showingAgentID").equals(Store.str(u, "agentid"));
        return ok("data", obj("id", Store.str(f, "feedbackID"), "type", showingAgent ? "showing" : "mylisting", "status", appStatus(f, false), "contacts", contacts,
                "details", details, "history", history, "ratingCategories", categories, "customQuestions", db.object("options").get("customQuestions").deepCopy()));
    }

    /** Submits the showing agent's answers; optionalQuestions / customQuestions come as JSON arrays. */
    private Object submitFeedback(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonObject f = db.find("feedback", "feedbackID", r.p("feedbackID"));
        if (f == null) return fail(404, "Feedback not found");
        if (!Store.str(f, "showingAgentID").equals(Store.str(u, "agentid"))) return fail(403, "Only the showing agent gives feedback");
        if (r.p("overallRating").isEmpty()) return fail(400, "A rating is required");
        f.addProperty("status", "Submitted");
        f.addProperty("overallRating", num(r.p("overallRating")));
        f.addProperty("averageRating", num(r.p("overallRating")));
        f.addProperty("buyerInterested", r.p("interestLevel"));
        f.addProperty("comments", r.p("comments"));
        f.addProperty("ratedDate", utc(0));
        JsonElement oq = parse(r.p("optionalQuestions")), cq = parse(r.p("customQuestions"));
        f.add("optionalQuestions", oq.isJsonArray() ? oq : new JsonArray());
        f.add("customQuestionResponses", cq.isJsonArray() ? cq : new JsonArray());
        f.remove("seenByListingAgent");
        return ok("data", f.deepCopy());
    }

    // ---- agent safety --------------------------------------------------------------------------------------

    private Object safetySetting(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (!u.has("appsettings")) u.add("appsettings", new JsonObject());
        if (r.params.containsKey("AgentSafety")) u.getAsJsonObject("appsettings").addProperty("agentsafety", truthy(r.p("AgentSafety")) ? "1" : "0");
        if (r.params.containsKey("SafetyMonitor")) u.getAsJsonObject("appsettings").addProperty("safetymonitor", r.p("SafetyMonitor"));
        return ok();
    }

    /** Alerts and check-ins are kept with the contacts they went to. */
    private Object safetyEvent(BackendServer.Req r, String kind) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        db.add("safetyevents", obj("username", Store.str(u, "username"), "kind", kind, "lbsn", r.p("lbsn"), "lat", r.p("lat"), "long", r.p("long"),
                "showingstart", r.p("showingstart"), "alertcontacts", r.p("alertcontacts"), "utc", utc(0)), "id", "SE");
        return ok();
    }
}

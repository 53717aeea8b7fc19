/*
 * Stand-in for the app's main API server, My Listings paths: the agent's listings (summary, add,
 * edit, delete), listing settings (appointments, showing instructions, restrictions, contacts,
 * feedback requests), showing rules, schedule links, notifications, the property list used for
 * scheduling, and the room guide switch.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Set;

class ListingsApi extends Handlers {

    ListingsApi(BackendServer s) {
        super(s);
        s.post("api/listings/mylistingssummary", this::summary);
        s.post("api/listings/getlisting", r -> withListing(r, l -> ok("data", listingDetails(l))));
        s.post("api/listings/getnewlistingoptions", this::newListingOptions);
        s.post("api/listings/addlisting", this::add);
        s.post("api/listings/editlisting", r -> withListing(r, l -> {
            fill(l, r);
            JsonObject o = listingDetails(l);
            o.addProperty("price", Store.str(l, "price"));
            return ok("data", o);
        }));
        s.post("api/listings/deletelisting", r -> withListing(r, l -> {
            l.addProperty("archived", "true");
            return ok("data", new JsonPrimitive(true));
        }));
        s.post("api/listings/getlistingsettings", r -> withListing(r, l -> ok("data", settingsAnswer(l))));
        s.post("api/listings/setlistingsettings", this::setSettings);
        s.post("api/listings/getshowingrules", r -> ok("data", array(db.where("showingrules", x -> Store.str(x, "listingID").equals(r.p("listingID"))
                && (r.p("type").isEmpty() || Store.str(x, "type").equalsIgnoreCase(r.p("type")))))));
        s.post("api/listings/addshowingrule", this::addRule);
        s.post("api/listings/deleteshowingrule", r -> db.remove("showingrules", "showingRuleID", r.p("showingRuleID")) ? ok() : fail(404, "Rule not found"));
        s.post("api/listings/addcontact", r -> contact(r, true));
        s.post("api/listings/updatecontact", r -> contact(r, false));
        s.post("api/listings/deletecontact", this::deleteContact);
        s.post("api/feedback/getfeedbackconfiguration", r -> feedbackConfig(r.p("ListingID")));
        s.post("api/feedback/setfeedbackconfiguration", this::setFeedbackConfig);
        s.post("api/listings/getnotificationrecipients", this::recipients);
        s.post("api/listings/sendnotification", this::sendNotification);
        s.post("api/showings/getschedulelink", this::scheduleLink);
        s.post("api/showings/deleteschedulelink", r -> {
            db.remove("schedulelinks", "key", r.p("listingID") + "/" + r.p("agentID"));
            JsonObject o = ok();
            o.addProperty("Data", true);
            return o;
        });
        s.post("api/listings/getpropertylist", this::propertyList);
        s.post("api/listings/roomguidestatus", r -> ok("roomguide", obj("enabled", true, "enabledfrom", "2024-01-01")));
    }

    interface ListingRoute {
        Object handle(JsonObject listing) throws Exception;
    }

    private Object withListing(BackendServer.Req r, ListingRoute route) throws Exception {
        if (user(r) == null) return notRegistered();
        String id = !r.p("listingID").isEmpty() ? r.p("listingID") : r.p("listingid");
        JsonObject l = db.find("listings", "listingid", id);
        if (l == null) return fail(404, "Listing not found");
        return route.handle(l);
    }

    private boolean mine(JsonObject l, JsonObject u) {
        return Store.str(l, "agentid").equals(Store.str(u, "agentid")) && !Store.str(l, "archived").equals("true");
    }

    private Object summary(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String q = r.p("search").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject l : db.where("listings", l -> mine(l, u))) {
            String text = (Store.str(l, "address") + " " + Store.str(l, "city") + " " + Store.str(l, "mlsnumber")).toLowerCase();
            if (!q.isEmpty() && !text.contains(q)) continue;
            JsonObject o = listingShape(l);
            JsonObject appts = settings(l).getAsJsonObject("appointments");
            String mode = Store.str(appts, "appointmentMode");
            o.add("appointmentMode", obj("appointmentModeID", mode, "langKeyName", mode));
            o.addProperty("associd", Store.str(l, "associd"));
            // the listing's zone as the short name the app maps back to a zone ("CST", "CDT")
            java.util.TimeZone zone = java.util.TimeZone.getTimeZone("America/Chicago");
            o.addProperty("timeZone", zone.getDisplayName(zone.inDaylightTime(new java.util.Date()), java.util.TimeZone.SHORT, java.util.Locale.US));
            o.add("incompleteItems", incomplete(l));
            out.add(o);
        }
        return ok("data", out);
    }

    private static JsonArray incomplete(JsonObject l) {
        JsonArray a = new JsonArray();
        if (Store.str(l, "lbsn").isEmpty()) a.add("lockbox");
        if (Store.str(l, "mlsnumber").isEmpty()) a.add("mlsnumber");
        return a;
    }

    private static JsonObject listingDetails(JsonObject l) {
        return obj("listingID", Store.str(l, "listingid"), "address", Store.str(l, "address"), "addressL2", Store.str(l, "addressl2"),
                "city", Store.str(l, "city"), "stateCode", Store.str(l, "state"), "zipCode", Store.str(l, "zipcode"), "mlsNumber", Store.str(l, "mlsnumber"),
                "numBathrooms", num(Store.str(l, "bathrooms")), "numBedrooms", num(Store.str(l, "bedrooms")), "numHalfBathrooms", num(Store.str(l, "halfbathrooms")),
                "price", num(Store.str(l, "price")), "sqft", num(Store.str(l, "sqft")), "fullAddress", Store.str(l, "address") + ", " + Store.str(l, "city"));
    }

    private Object newListingOptions(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        return ok("data", obj("associationName", Store.str(u.getAsJsonObject("settings"), "associationname"),
                "listingAgent", obj("firstName", Store.str(u, "firstname"), "lastName", Store.str(u, "lastname")),
                "stateCodes", db.object("options").get("stateCodes").deepCopy()));
    }

    private void fill(JsonObject l, BackendServer.Req r) {
        String[][] map = {{"address", "address"}, {"addressL2", "addressl2"}, {"city", "city"}, {"stateCode", "state"}, {"zipCode", "zipcode"},
                {"mlsNumber", "mlsnumber"}, {"price", "price"}, {"numBedrooms", "bedrooms"}, {"numBathrooms", "bathrooms"},
                {"numHalfBathrooms", "halfbathrooms"}, {"sqft", "sqft"}, {"countryCode", "country"}};
        for (String[] m : map) {
            if (r.params.containsKey(m[0])) l.addProperty(m[1], r.p(m[0]));
        }
    }

    private Object add(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (r.p("address").isEmpty() || r.p("city").isEmpty()) return fail(400, "Address and city are required");
        JsonObject l = obj("agentid", Store.str(u, "agentid"), "status", "Active", "lbsn", "", "associd", Store.str(u.getAsJsonObject("settings"), "associationid"),
                "regionid", "R100", "latitude", "44.98", "longitude", "-93.27", "showinginstructions", "", "origin", "keyed");
        fill(l, r);
        db.add("listings", l, "listingid", "");
        return ok("data", listingDetails(l));
    }

    // ---- settings -----------------------------------------------------------------------------

    /** The stored settings of a listing; a copy of the seed's defaults the first time. */
    JsonObject settings(JsonObject l) {
        if (!l.has("settings")) {
            JsonObject st = db.object("listingsettingsdefaults").deepCopy();
            st.getAsJsonObject("showingInstructions").addProperty("mlsInstructions", Store.str(l, "showinginstructions"));
            if (l.has("contacts")) st.add("contacts", l.get("contacts").deepCopy());
            l.add("settings", st);
        }
        return l.getAsJsonObject("settings");
    }

    /** Settings as MyListingsSettingsResponse reads them, with the listing part built from the listing and its lockbox (none without one). */
    JsonObject settingsAnswer(JsonObject l) {
        JsonObject o = settings(l).deepCopy();
        JsonObject lb = db.find("lockboxes", "lbsn", Store.str(l, "lbsn"));
        JsonObject listing = listingShape(l);
        listing.addProperty("associd", Store.str(l, "associd"));
        // no lockbox is a null serial number; a listing the agent keyed in by hand is "keyed"
        listing.add("lockboxSN", Store.str(l, "lbsn").isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(Store.str(l, "lbsn")));
        listing.addProperty("origin", Store.str(l, "origin").isEmpty() ? "mls" : Store.str(l, "origin"));
        listing.add("incompleteItems", incomplete(l));
        if (lb == null) listing.remove("lockbox"); // listingShape's serial field; a listing without a lockbox carries none
        else listing.add("lockbox", obj("blecapable", truthy(Store.str(lb, "blecapable")), "firmwarever", Store.str(lb, "firmwarever"),
                "loannumber", Store.str(l, "loannumber")));
        listing.add("assoc1daycodesettings", obj("assoc1daycodesdisabled", false, "assocsentriconnectdisabled", false,
                "require1daycodeassignedto", false, "requirelistingfor1daycodes", false));
        o.add("listing", listing);
        o.addProperty("appointmentsCount", db.where("showings", x -> Store.str(x, "listingID").equals(Store.str(l, "listingid"))
                && !Store.str(x, "status").matches("Cancelled|Declined|Completed")).size());
        return o;
    }

    /** Deep merge: objects merge field by field, anything else replaces. */
    static void deepMerge(JsonObject dst, JsonObject src) {
        for (String k : src.keySet()) {
            JsonElement v = src.get(k);
            if (v.isJsonObject() && dst.has(k) && dst.get(k).isJsonObject()) deepMerge(dst.getAsJsonObject(k), v.getAsJsonObject());
            else dst.add(k, v.deepCopy());
        }
    }

    private Object setSettings(BackendServer.Req r) throws Exception {
        return withListing(r, l -> {
            JsonElement sent = parse(r.p("settings"));
            if (!sent.isJsonObject()) return fail(400, "Settings could not be read");
            JsonObject patch = sent.getAsJsonObject();
            patch.remove("listing");
            patch.remove("appointmentsCount");
            if (patch.has("appointments") && patch.get("appointments").isJsonObject()) patch.getAsJsonObject("appointments").remove("selectedMaximumAppointmentLength");
            JsonElement length = patch.has("showingRestrictions") && patch.get("showingRestrictions").isJsonObject()
                    ? patch.getAsJsonObject("showingRestrictions").remove("selectedMaximumAppointmentLength") : null;
            deepMerge(settings(l), patch);
            if (length != null && length.isJsonPrimitive()) selectLength(settings(l).getAsJsonObject("showingRestrictions"), length.getAsString());
            else if (length != null && length.isJsonObject()) settings(l).getAsJsonObject("showingRestrictions").add("selectedMaximumAppointmentLength", length);
            return ok("data", settingsAnswer(l));
        });
    }

    /** The app sends the chosen maximum showing length as its id; the stored choice is the whole length. */
    private static void selectLength(JsonObject restrictions, String id) {
        for (JsonElement e : restrictions.getAsJsonArray("showingLengths")) {
            JsonObject len = e.getAsJsonObject();
            if (Store.str(len, "appointmentLengthID").equals(id)) {
                restrictions.add("selectedMaximumAppointmentLength", obj("AppointmentLengthID", id, "LangKeyName", Store.str(len, "langKeyName"),
                        "LengthInMinutes", num(Store.str(len, "lengthInMinutes")), "UTCCreated", utc(0), "UTCModified", utc(0)));
            }
        }
    }

    private Object addRule(BackendServer.Req r) throws Exception {
        return withListing(r, l -> {
            JsonObject rule = obj("listingID", Store.str(l, "listingid"), "type", r.p("type"), "showingRuleTypeID", r.p("type"),
                    "startTime", r.p("startTime"), "endTime", r.p("endTime"), "startDate", r.p("startDate"), "endDate", r.p("endDate"),
                    "pattern", truthy(r.p("repeatingRule")) ? "weekly" : "once", "timing", truthy(r.p("allDayRule")) ? "allday" : "timed",
                    "showingRuleName", r.p("type"));
            for (String k : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday", "repeatingRule", "allDayRule"}) {
                rule.addProperty(k, truthy(r.p(k)));
            }
            db.add("showingrules", rule, "showingRuleID", "SR");
            return ok("data", rule);
        });
    }

    // ---- contacts -----------------------------------------------------------------------------

    private Object contact(BackendServer.Req r, boolean adding) throws Exception {
        return withListing(r, l -> {
            JsonArray contacts = settings(l).getAsJsonArray("contacts");
            JsonObject c = null;
            for (JsonElement e : contacts) {
                if (!r.p("contactID").isEmpty() && Store.str(e.getAsJsonObject(), "contactID").equals(r.p("contactID"))) c = e.getAsJsonObject();
            }
            if (c == null && !adding) return fail(404, "Contact not found");
            if (c == null) {
                c = new JsonObject();
                JsonObject agent = db.find("agents", "agentID", r.p("contactID"));
                JsonObject client = db.find("clients", "clientID", r.p("contactID"));
                JsonObject from = agent != null ? agent : client;
                c.addProperty("contactID", r.p("contactID").isEmpty() ? db.newId("CT") : r.p("contactID"));
                for (String k : new String[]{"firstName", "lastName", "phoneNumber", "emailAddress", "companyName"}) c.addProperty(k, Store.str(from, k));
                c.addProperty("photoURL", "");
                contacts.add(c);
            }
            if (!r.p("emailAddress").isEmpty()) c.addProperty("emailAddress", r.p("emailAddress"));
            if (r.params.containsKey("type")) c.addProperty("type", r.p("type"));
            for (String k : new String[]{"confirmByText", "confirmByEmail", "confirmByMessage", "confirmByPhone", "notifyByText", "notifyByEmail", "notifyByMessage", "notifyByPhone"}) {
                if (r.params.containsKey(k)) c.addProperty(k, truthy(r.p(k)));
            }
            return ok();
        });
    }

    private Object deleteContact(BackendServer.Req r) throws Exception {
        return withListing(r, l -> {
            JsonArray contacts = settings(l).getAsJsonArray("contacts");
            for (int i = 0; i < contacts.size(); i++) {
                if (Store.str(contacts.get(i).getAsJsonObject(), "contactID").equals(r.p("contactID"))) {
                    contacts.remove(i);
                    return ok();
                }
            }
            return fail(404, "Contact not found");
        });
    }

    // ---- feedback requests ----------------------------------------------------------------------

    private Object feedbackConfig(String listingId) {
        JsonObject l = db.find("listings", "listingid", listingId);
        if (l == null) return fail(404, "Listing not found");
        JsonObject cfg = db.find("feedbackconfigs", "ListingID", listingId);
        if (cfg == null) {
            cfg = db.add("feedbackconfigs", obj("ListingID", listingId, "EnableFeedbackRequest", "1", "RequestFrequency", "1",
                    "OptionalQuestions", new JsonArray(), "UTCCreated", utc(0), "UTCModified", utc(0)), null, null);
        }
        JsonArray all = new JsonArray(), selected = new JsonArray();
        for (JsonObject rc : db.list("ratingcategories")) {
            all.add(obj("AppID", "1", "RatingCategoryID", Store.str(rc, "ratingCategoryID"), "RatingDisplayName", Store.str(rc, "RatingDisplayName"),
                    "Type", "optional", "UTCCreated", "2023-01-01 00:00:00", "UTCModified", "2023-01-01 00:00:00"));
            if (cfg.getAsJsonArray("OptionalQuestions").contains(new JsonPrimitive(Store.str(rc, "ratingCategoryID")))) {
                selected.add(obj("RatingCategoryID", Store.str(rc, "ratingCategoryID"), "RatingDisplayName", Store.str(rc, "RatingDisplayName")));
            }
        }
        JsonObject conf = obj("EnableFeedbackRequest", Store.str(cfg, "EnableFeedbackRequest"), "RequestFrequency", Store.str(cfg, "RequestFrequency"),
                "SubjectID", listingId, "UTCCreated", Store.str(cfg, "UTCCreated"), "UTCModified", Store.str(cfg, "UTCModified"));
        return ok("data", obj("configuration", conf, "listing", listingShape(l), "ratingCategories", all, "selectedRatingCategories", selected));
    }

    private Object setFeedbackConfig(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        Object current = feedbackConfig(r.p("ListingID"));
        JsonObject cfg = db.find("feedbackconfigs", "ListingID", r.p("ListingID"));
        if (cfg == null) return current;
        cfg.addProperty("EnableFeedbackRequest", r.p("EnableFeedbackRequest"));
        cfg.addProperty("RequestFrequency", r.p("RequestFrequency"));
        JsonArray q = new JsonArray();
        for (String id : r.p("OptionalQuestions").split(",")) if (!id.isBlank()) q.add(id.trim());
        cfg.add("OptionalQuestions", q);
        cfg.addProperty("UTCModified", utc(0));
        JsonObject l = db.find("listings", "listingid", r.p("ListingID"));
        settings(l).getAsJsonObject("feedbackSettings").addProperty("enableFeedbackRequest", num(r.p("EnableFeedbackRequest")));
        settings(l).getAsJsonObject("feedbackSettings").addProperty("requestFrequency", num(r.p("RequestFrequency")));
        return feedbackConfig(r.p("ListingID"));
    }

    // ---- notifications, schedule links ----------------------------------------------------------

    /** Agent ids the notification reaches, from the switches the app sends. */
    private Set<String> recipientIds(BackendServer.Req r, JsonObject u, JsonObject l) {
        Set<String> ids = new HashSet<>();
        if (truthy(r.p("agentThatHaveShownThisProperty"))) {
            for (JsonObject s : db.where("showings", "listingID", Store.str(l, "listingid"))) ids.add(Store.str(s, "agentID"));
        }
        JsonObject me = db.find("agents", "agentID", Store.str(u, "agentid"));
        if (truthy(r.p("allAgentsInMyOffice"))) {
            for (JsonObject a : db.where("agents", "officeID", Store.str(me, "officeID"))) ids.add(Store.str(a, "agentID"));
        }
        if (truthy(r.p("copyToAllListingAgents"))) {
            for (JsonElement c : settings(l).getAsJsonArray("contacts")) {
                if (Store.str(c.getAsJsonObject(), "type").endsWith("agent")) ids.add(Store.str(c.getAsJsonObject(), "contactID"));
            }
        }
        if (truthy(r.p("copyToAllListingContacts"))) {
            for (JsonElement c : settings(l).getAsJsonArray("contacts")) ids.add(Store.str(c.getAsJsonObject(), "contactID"));
        }
        ids.remove(Store.str(u, "agentid"));
        return ids;
    }

    private Object recipients(BackendServer.Req r) throws Exception {
        return withListing(r, l -> ok("data", obj("nr_recipients", recipientIds(r, user(r), l).size(), "nr_opted_out", 0)));
    }

    private Object sendNotification(BackendServer.Req r) throws Exception {
        return withListing(r, l -> {
            Set<String> ids = recipientIds(r, user(r), l);
            if (ids.isEmpty()) return fail(400, "No recipients");
            JsonArray to = new JsonArray();
            ids.forEach(to::add);
            db.add("notifications", obj("listingid", Store.str(l, "listingid"), "from", Store.str(user(r), "agentid"), "to", to,
                    "subject", r.p("subject"), "message", r.p("message"), "type", r.p("type"), "utcsent", utc(0)), "notificationid", "NT");
            return ok("data", obj("nr_recipients", ids.size()));
        });
    }

    private Object scheduleLink(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        String key = r.p("listingID") + "/" + r.p("agentID");
        JsonObject link = db.find("schedulelinks", "key", key);
        if (link == null) {
            link = db.add("schedulelinks", obj("key", key, "listingID", r.p("listingID"), "agentID", r.p("agentID"),
                    "url", "http://" + r.host + "/schedule/" + db.newId("SL"), "utcCreated", utc(0)), null, null);
        }
        JsonObject o = ok();
        o.add("Data", link.deepCopy());
        return o;
    }

    /** Listings an agent can schedule showings at (every active listing), as MySchedulePropertyRecord reads them. */
    private Object propertyList(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String q = r.p("search").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject l : db.where("listings", x -> !Store.str(x, "archived").equals("true"))) {
            String text = (Store.str(l, "address") + " " + Store.str(l, "city") + " " + Store.str(l, "mlsnumber")).toLowerCase();
            if (!q.isEmpty() && !text.contains(q)) continue;
            JsonObject o = listingShape(l);
            JsonObject appts = settings(l).getAsJsonObject("appointments");
            o.addProperty("canRequestOnline", true);
            o.addProperty("suspendedShowings", appts.get("suspendShowings").getAsBoolean());
            JsonArray agents = new JsonArray();
            agents.add(agentShape(Store.str(l, "agentid")));
            o.add("listingAgents", agents);
            o.addProperty("advancedNotice", Store.str(settings(l).getAsJsonObject("showingRestrictions"), "selectedAdvancedNotice"));
            o.addProperty("userManagesProperty", mine(l, u));
            o.addProperty("isSAEqualToLA", mine(l, u));
            o.addProperty("isListingAgentASKSSSubscriber", true);
            o.addProperty("lbsn", Store.str(l, "lbsn"));
            o.addProperty("onMarketDate", "2024-03-01");
            out.add(o);
        }
        return ok("data", out);
    }
}

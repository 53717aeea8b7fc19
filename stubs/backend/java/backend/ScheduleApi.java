/*
 * Stand-in for the app's main API server, My Schedule paths: showings (list by date, request,
 * confirm, decline, cancel, resend, edit), appointment types and settings, showing agents,
 * itineraries (list, build, optimize, reschedule), the agent calendar and calendar sync.
 * A showing is stored once (times in UTC) and drawn in the shape each screen's record reads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ScheduleApi extends Handlers {
    private final ListingsApi listings;

    ScheduleApi(BackendServer s) {
        super(s);
        listings = s.listings;
        s.post("api/showings/getshowingsfordate", r -> showingsList(r, r.p("date"), r.p("date")));
        s.post("api/showings/getshowingsfordaterange", r -> showingsList(r, r.p("startdate"), null));
        s.post("api/showings/confirmshowing", r -> setStatus(r, "appointmentID", "Confirmed"));
        s.post("api/showings/declineshowing", r -> setStatus(r, "appointmentID", "Rejected"));
        s.post("api/showings/cancelshowingrequest", r -> setStatus(r, "appointmentID", "Canceled"));
        s.post("api/showings/resendshowingrequest", r -> setStatus(r, "appointmentID", "Pending"));
        s.post("api/agent/cancelappointment", r -> setStatus(r, "appointmentid", "Canceled"));
        s.post("api/showings/requestsingleshowing", this::requestShowing);
        s.post("api/listing/setappointment", this::requestShowing);
        s.post("api/showings/editappointment", this::edit);
        s.post("api/showings/getshowingbyid", r -> withShowing(r, "appointmentid", sh -> ok("data", appointmentRecord(sh, user(r)))));
        s.post("api/agent/getappointments", this::legacyAppointments);
        s.post("api/appointment/appointmenttypes", r -> appointmentTypes(false));
        s.post("api/appointment/appointmenttypesv1", r -> appointmentTypes(true));
        s.post("api/showings/cancelationreasons", r -> ok("data", db.object("options").get("cancellationReasons").deepCopy()));
        s.post("api/showings/getavailableshowingagents", r -> ok("data", agents(r.p("search"), null)));
        s.post("api/agent/getagentofficemembers", r -> ok("teamMembers", agents(r.p("search"), Store.str(db.find("agents", "agentID", Store.str(user(r), "agentid")), "officeID"))));
        s.post("api/agent/incrementalsearch", this::incrementalSearch);
        s.post("api/showings/checkforreciprocalagent", this::reciprocalAgent);
        s.post("api/showings/getshowingsettingsforlistingandagent", this::showingSettings);
        s.post("api/showings/getschedulingconflictsondate", this::conflicts);
        s.post("api/listing/retrievelistingdata", this::listingData);
        s.post("api/itineraries/getlistofitineraries", this::itineraries);
        s.post("api/appointment/getappointmentroute", this::route);
        s.post("api/showings/requestmultipleshowings", this::saveItinerary);
        s.post("api/itineraries/updateitinerary", this::saveItinerary);
        s.post("api/showings/findsuggestedroute", this::suggestedRoute);
        s.post("api/itineraries/findoptimizedroute", this::optimizedRoute);
        s.post("api/listings/getavailabletimeforlisting", r -> ok("data", availableTime(r.p("listingid"), r)));
        s.post("api/listings/getavailabletimeforlistings", this::availableTimes);
        s.post("api/showings/rescheduleitinerary", r -> withShowing(r, "appointmentid", sh -> {
            sh.addProperty("status", "Pending");
            sh.addProperty("rescheduleReason", r.p("reason"));
            return ok();
        }));
        s.post("api/showings/confirmrescheduleitinerary", r -> reschedule(r, "Confirmed"));
        s.post("api/showings/rejectrescheduleitinerary", r -> reschedule(r, "Rejected"));
        s.post("api/agent/getappointmentmaccodes", this::appointmentCodes);
        s.post("api/showings/updatelocationforsam", r -> user(r) == null ? notRegistered() : ok());
        s.post("api/showings/getnylasurl", r -> {
            JsonObject u = user(r);
            if (u == null) return notRegistered();
            JsonObject o = ok();
            o.add("Data", obj("success", true, "userExists", u.has("calendarsync"), "url", "http://" + r.host + "/calendar/connect?agent=" + Store.str(u, "agentid")));
            return o;
        });
        s.post("api/showings/verifynylascode", this::verifyCalendar);
        s.post("api/showings/deleteaccount", r -> {
            JsonObject u = user(r);
            if (u == null) return notRegistered();
            u.remove("calendarsync");
            JsonObject o = ok();
            o.addProperty("Data", true);
            return o;
        });
    }

    interface ShowingRoute {
        Object handle(JsonObject showing) throws Exception;
    }

    private Object withShowing(BackendServer.Req r, String param, ShowingRoute route) throws Exception {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String id = ScheduleApi.firstOf(obj("a", r.p(param), "b", r.p("appointmentID"), "c", r.p("appointmentid"), "d", r.p("appointmentId")), "a", "b", "c", "d");
        JsonObject sh = db.find("showings", "appointmentID", id);
        if (sh == null || !involves(sh, u)) return fail(404, "Appointment not found");
        return route.handle(sh);
    }

    JsonObject listingOf(JsonObject sh) {
        return db.find("listings", "listingid", Store.str(sh, "listingID"));
    }

    /** The user shows it, or it is at one of the user's listings. */
    boolean involves(JsonObject sh, JsonObject u) {
        String me = Store.str(u, "agentid");
        return Store.str(sh, "agentID").equals(me) || Store.str(listingOf(sh), "agentid").equals(me);
    }

    List<JsonObject> showingsOf(JsonObject u) {
        List<JsonObject> out = db.where("showings", sh -> involves(sh, u));
        out.sort(Comparator.comparing(sh -> Store.str(sh, "startDate")));
        return out;
    }

    // ---- shapes of a showing ----------------------------------------------------------------------

    static JsonObject instructions(JsonObject l, JsonObject st) {
        JsonObject si = st.getAsJsonObject("showingInstructions");
        return obj("callIfLate", Store.str(si, "callIfLate"), "knockFirst", Store.str(si, "knockFirst"), "leaveCard", Store.str(si, "leaveCard"),
                "lockDoors", Store.str(si, "lockDoors"), "removeShoes", Store.str(si, "removeShoes"), "turnOffLights", Store.str(si, "turnOffLights"),
                "lockboxType", Store.str(l, "lbsn").isEmpty() ? "" : "bluetooth", "showinstspecial", Store.str(si, "additionalInstructions"),
                "mlsshowinstspecial", Store.str(l, "showinginstructions"), "showinstalarmcode", Store.str(si, "alarmCode"),
                "showinstalarmcodeinst", Store.str(si, "alarmCodeDescription"), "showinstlockboxinst", Store.str(si, "lockboxInstructionDescription"),
                "showinstlockboxopt", Store.str(si, "lockboxInstructionID"));
    }

    JsonArray notes(JsonObject sh) {
        JsonArray a = new JsonArray();
        String[][] kinds = {{"myNotes", "myNotes"}, {"toClient", "notesToClient"}, {"listingAgentNotes", "notesToListingAgent"}};
        for (String[] k : kinds) {
            if (!Store.str(sh, k[1]).isEmpty()) {
                a.add(obj("ItemID", Store.str(sh, "appointmentID"), "UserID", Store.str(sh, "agentID"), "NoteType", k[0], "Note", Store.str(sh, k[1]),
                        "UTCCreated", Store.str(sh, "utcCreated"), "UTCModified", Store.str(sh, "utcModified")));
            }
        }
        return a;
    }

    JsonObject clientOf(JsonObject sh) {
        JsonArray ids = sh.has("clientIDs") ? sh.getAsJsonArray("clientIDs") : new JsonArray();
        JsonObject c = ids.size() == 0 ? null : db.find("clients", "clientID", ids.get(0).getAsString());
        if (c == null) return new JsonObject();
        return obj("clientID", Store.str(c, "clientID"), "firstName", Store.str(c, "firstName"), "lastName", Store.str(c, "lastName"),
                "emailAddress", Store.str(c, "emailAddress"), "phoneNumber", Store.str(c, "phoneNumber"), "photoURL", Store.str(c, "profilePicture"),
                "type", Store.str(c, "type"), "active", Store.str(c, "active"));
    }

    /** ShowingsRecord (the showings lists, confirm, resend). */
    JsonObject showingsRecord(JsonObject sh, JsonObject u) {
        JsonObject l = listingOf(sh);
        JsonObject listing = listingShape(l);
        listing.add("showingInstructions", instructions(l, listings.settings(l)));
        listing.add("CoListingAgentIDs", new JsonArray());
        JsonObject itin = db.find("itineraries", "appointmentRouteID", Store.str(sh, "appointmentRouteID"));
        JsonObject appt = obj("appID", Store.str(sh, "appointmentTypeID"), "appointmentID", Store.str(sh, "appointmentID"),
                "appointmentRouteID", Store.str(sh, "appointmentRouteID"), "apptagenttype", Store.str(sh, "agentID").equals(Store.str(u, "agentid")) ? "showing" : "listing",
                "appointmentCount", itin == null ? 1 : db.where("showings", "appointmentRouteID", Store.str(itin, "appointmentRouteID")).size(),
                "startDate", Store.str(sh, "startDate"), "endDate", Store.str(sh, "endDate"), "lastNotificationTime", Store.str(sh, "utcModified"),
                "listingAgentNotes", Store.str(sh, "notesToListingAgent"), "origin", "app", "samFlag", false, "status", Store.str(sh, "status"),
                "timebreakCount", itin == null ? 0 : itin.getAsJsonArray("timeBreaks").size(), "type", Store.str(sh, "type"),
                "virtualShowing", sh.get("virtualShowing").getAsBoolean());
        if (itin == null) appt.remove("appointmentRouteID"); // a showing outside an itinerary has no route id (null)
        if (itin != null) {
            appt.addProperty("itineraryName", Store.str(itin, "itineraryName"));
            appt.addProperty("itineraryStartDate", Store.str(itin, "utcRouteStart"));
            appt.addProperty("itineraryEndDate", Store.str(itin, "utcRouteEnd"));
            appt.addProperty("itineraryStartAddress", Store.str(itin, "startAddress"));
        }
        // a showing without a client has none (null), as the screens read it
        JsonObject client = clientOf(sh);
        return obj("appointment", appt, "client", client.size() == 0 ? null : client, "isShowingAgent", Store.str(sh, "agentID").equals(Store.str(u, "agentid")),
                "listing", listing, "listingAgent", agentShape(Store.str(l, "agentid")), "showingAgent", agentShape(Store.str(sh, "agentID")), "notes", notes(sh));
    }

    /** AppointmentRecord (a showing by id, itinerary appointments); times carry the zone. */
    JsonObject appointmentRecord(JsonObject sh, JsonObject u) {
        JsonObject l = listingOf(sh);
        JsonObject listing = listingShape(l);
        listing.addProperty("MLSnumber", Store.str(l, "mlsnumber"));
        listing.addProperty("ID", Store.str(l, "listingid"));
        listing.add("showinginstructions", instructions(l, listings.settings(l)));
        JsonObject appt = obj("appointmentID", Store.str(sh, "appointmentID"), "appointmentRouteID", Store.str(sh, "appointmentRouteID"),
                "startDate", zulu(Store.str(sh, "startDate")), "endDate", zulu(Store.str(sh, "endDate")), "state", Store.str(sh, "status"),
                "stateIdentifier", Store.str(sh, "status").toLowerCase(), "type", Store.str(sh, "type"), "samFlag", false, "travelTimeInMinutes", 10.0,
                "notes", notes(sh), "extraProperties", obj("listingAgentNotes", Store.str(sh, "notesToListingAgent")));
        return obj("appointment", appt, "client", clientOf(sh), "coListingAgents", new JsonArray(), "listing", listing,
                "listingAgent", agentShape(Store.str(l, "agentid")), "showingAgent", agentShape(Store.str(sh, "agentID")), "notes", notes(sh));
    }

    // ---- lists ----------------------------------------------------------------------------------

    /** Showings from the first day up to the last (inclusive; null = no end), filtered by "mylistings" / "requested". */
    private Object showingsList(BackendServer.Req r, String from, String to) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String me = Store.str(u, "agentid");
        String filters = r.p("filters").isEmpty() ? "mylistings,requested" : r.p("filters");
        JsonArray out = new JsonArray();
        int confirmed = 0, pending = 0, canceled = 0;
        for (JsonObject sh : showingsOf(u)) {
            String day = Store.agentsDay(Store.str(sh, "startDate"));
            if ((from != null && !from.isEmpty() && day.compareTo(from.substring(0, 10)) < 0) || (to != null && !to.isEmpty() && day.compareTo(to.substring(0, 10)) > 0)) continue;
            boolean requested = Store.str(sh, "agentID").equals(me), atMine = Store.str(listingOf(sh), "agentid").equals(me);
            if (!((filters.contains("requested") && requested) || (filters.contains("mylistings") && atMine))) continue;
            out.add(showingsRecord(sh, u));
            switch (Store.str(sh, "status")) {
                case "Confirmed": confirmed++; break;
                case "Canceled": case "Rejected": canceled++; break;
                default: pending++;
            }
        }
        return ok("data", obj("showings", out, "totals", obj("confirmed", confirmed, "notConfirmed", pending, "canceled", canceled)));
    }

    private Object setStatus(BackendServer.Req r, String param, String status) throws Exception {
        return withShowing(r, param, sh -> {
            sh.addProperty("status", status);
            sh.addProperty("utcModified", utc(0));
            if (!r.p("reason").isEmpty()) sh.addProperty("cancelReason", r.p("reason") + (r.p("additionalText").isEmpty() ? "" : ": " + r.p("additionalText")));
            return ok("data", showingsRecord(sh, user(r)));
        });
    }

    /** The status a new request gets from the listing's appointment settings. */
    private String initialStatus(JsonObject l) {
        JsonObject appts = listings.settings(l).getAsJsonObject("appointments");
        return Store.str(appts, "appointmentMode").equals("goandshow") || appts.get("autoConfirmShowingAcceptance").getAsBoolean() ? "Confirmed" : "Pending";
    }

    /** Another showing at the listing overlapping [start, end) that is not canceled. */
    private JsonObject overlap(String listingId, String start, String end, String exceptId) {
        for (JsonObject o : db.where("showings", "listingID", listingId)) {
            if (Store.str(o, "appointmentID").equals(exceptId) || Store.str(o, "status").matches("Canceled|Rejected")) continue;
            if (Store.str(o, "startDate").compareTo(end) < 0 && start.compareTo(Store.str(o, "endDate")) < 0) return o;
        }
        return null;
    }

    private Object requestShowing(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonObject l = db.find("listings", "listingid", r.p("listingid"));
        if (l == null) return fail(404, "Listing not found");
        String start = toStored(r.p("appointmentdatetime"));
        if (start == null) return fail(400, "aptgenericinvalidtime");
        int minutes = Math.max(num(r.p("duration")), 15);
        String end = plusMinutes(start, minutes);
        JsonObject appts = listings.settings(l).getAsJsonObject("appointments");
        if (appts.get("suspendShowings").getAsBoolean()) return fail(409, "Conflict");
        if (!appts.get("allowOverlappingAppointments").getAsBoolean() && overlap(Store.str(l, "listingid"), start, end, "") != null) return fail(409, "Conflict");
        String agent = !r.p("showingagentid").isEmpty() ? r.p("showingagentid") : Store.str(u, "agentid");
        JsonArray clients = new JsonArray();
        if (!r.p("clientid").isEmpty()) clients.add(r.p("clientid"));
        JsonObject sh = obj("listingID", Store.str(l, "listingid"), "agentID", agent, "clientIDs", clients, "startDate", start, "endDate", end,
                "duration", minutes, "status", initialStatus(l), "type", r.p("appointmenttype").isEmpty() ? (r.p("showingtype").isEmpty() ? "Showing" : r.p("showingtype")) : r.p("appointmenttype"),
                "appointmentTypeID", "1", "myNotes", r.p("mynotes"), "notesToListingAgent", r.p("notestolistingagent"), "notesToClient", r.p("notestoclient"),
                "virtualShowing", truthy(r.p("virtualshowing")), "appointmentRouteID", "", "utcCreated", utc(0), "utcModified", utc(0));
        db.add("showings", sh, "appointmentID", "AP");
        JsonObject o = ok("data", obj("appointmentID", Store.str(sh, "appointmentID"), "startDate", start, "endDate", end,
                "lastNotificationTime", utc(0), "status", Store.str(sh, "status"), "type", Store.str(sh, "type")));
        o.addProperty("appointmentid", Store.str(sh, "appointmentID"));
        return o;
    }

    private Object edit(BackendServer.Req r) throws Exception {
        return withShowing(r, "appointmentid", sh -> {
            String start = r.p("appointmentdatetime").isEmpty() ? Store.str(sh, "startDate") : toStored(r.p("appointmentdatetime"));
            if (start == null) return fail(400, "aptgenericinvalidtime");
            int minutes = r.p("duration").isEmpty() ? sh.get("duration").getAsInt() : Math.max(num(r.p("duration")), 15);
            String end = plusMinutes(start, minutes);
            JsonObject l = listingOf(sh);
            if (!listings.settings(l).getAsJsonObject("appointments").get("allowOverlappingAppointments").getAsBoolean()
                    && overlap(Store.str(l, "listingid"), start, end, Store.str(sh, "appointmentID")) != null) return fail(409, "Conflict");
            boolean moved = !start.equals(Store.str(sh, "startDate")) || !end.equals(Store.str(sh, "endDate"));
            sh.addProperty("startDate", start);
            sh.addProperty("endDate", end);
            sh.addProperty("duration", minutes);
            if (moved) sh.addProperty("status", initialStatus(l));
            if (!r.p("clientid").isEmpty()) {
                JsonArray c = new JsonArray();
                c.add(r.p("clientid"));
                sh.add("clientIDs", c);
            }
            if (!r.p("showingagentid").isEmpty()) sh.addProperty("agentID", r.p("showingagentid"));
            if (!r.p("showingtype").isEmpty()) sh.addProperty("type", r.p("showingtype"));
            if (r.params.containsKey("virtualshowing")) sh.addProperty("virtualShowing", truthy(r.p("virtualshowing")));
            if (r.params.containsKey("mynotes")) sh.addProperty("myNotes", r.p("mynotes"));
            if (r.params.containsKey("notestoclient")) sh.addProperty("notesToClient", r.p("notestoclient"));
            if (r.params.containsKey("notestolistingagent")) sh.addProperty("notesToListingAgent", r.p("notestolistingagent"));
            sh.addProperty("utcModified", utc(0));
            return ok("data", showingsRecord(sh, user(r)));
        });
    }

    /** The older calendar (AppointmentData): flat fields, times "yyyy-MM-dd HH:mm:ss" UTC. */
    private Object legacyAppointments(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonArray out = new JsonArray();
        for (JsonObject sh : showingsOf(u)) {
            String day = Store.str(sh, "startDate").substring(0, 10);
            if ((!r.p("startdate").isEmpty() && day.compareTo(r.p("startdate").substring(0, 10)) < 0) || (!r.p("enddate").isEmpty() && day.compareTo(r.p("enddate").substring(0, 10)) > 0)) continue;
            JsonObject l = listingOf(sh), a = db.find("agents", "agentID", Store.str(sh, "agentID"));
            out.add(obj("appointmentid", Store.str(sh, "appointmentID"), "listingid", Store.str(l, "listingid"),
                    "address", Store.str(l, "address") + ", " + Store.str(l, "city"), "starttime", Store.str(sh, "startDate").replace('T', ' '),
                    "endtime", Store.str(sh, "endDate").replace('T', ' '), "state", Store.str(sh, "status"), "apptagentid", Store.str(sh, "agentID"),
                    "apptagentname", Store.str(a, "firstName") + " " + Store.str(a, "lastName"), "apptagentemail", Store.str(a, "emailAddress"),
                    "apptagentmobile", Store.str(a, "phoneNumber"), "apptagenttype", Store.str(sh, "agentID").equals(Store.str(u, "agentid")) ? "showing" : "listing",
                    "apptappid", Store.str(sh, "appointmentTypeID"), "apptcreated", Store.str(sh, "utcCreated")));
        }
        return ok("appointments", out);
    }

    private Object appointmentTypes(boolean objects) {
        JsonArray types = new JsonArray();
        for (JsonObject t : db.list("appointmenttypes")) {
            if (objects) types.add(obj("Type", Store.str(t, "type"), "AppID", Store.str(t, "appID")));
            else types.add(Store.str(t, "type"));
        }
        JsonObject o = ok("appointmenttypes", types);
        o.add("appointmentdurations", db.object("options").get("appointmentDurations").deepCopy());
        return o;
    }

    // ---- agents ---------------------------------------------------------------------------------

    private JsonArray agents(String search, String officeId) {
        String q = search.toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject a : db.list("agents")) {
            String name = (Store.str(a, "firstName") + " " + Store.str(a, "lastName") + " " + Store.str(a, "companyName")).toLowerCase();
            if (!q.isEmpty() && !name.contains(q)) continue;
            if (officeId != null && !Store.str(a, "officeID").equals(officeId)) continue;
            out.add(agentShape(Store.str(a, "agentID")));
        }
        return out;
    }

    private Object incrementalSearch(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        JsonArray out = new JsonArray();
        for (JsonElement e : agents(r.p("search"), null)) {
            JsonObject a = e.getAsJsonObject();
            out.add(obj("agentid", Store.str(a, "agentID"), "agentname", Store.str(a, "name"), "email", Store.str(a, "emailAddress"), "companyname", Store.str(a, "companyName")));
        }
        return ok("data", out);
    }

    /** An out-of-area agent by e-mail or phone; unknown ones are added as agents from the details sent. */
    private Object reciprocalAgent(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        JsonObject a = db.find("agents", "emailAddress", r.p("emailaddress"));
        if (a == null && !r.p("cellphonenumber").isEmpty()) a = db.find("agents", "phoneNumber", r.p("cellphonenumber"));
        // An agent the server knows comes back; for an unknown one data is null (the app goes on with a new agent).
        return ok("data", a == null ? com.google.gson.JsonNull.INSTANCE : agentShape(Store.str(a, "agentID")));
    }

    // ---- settings, conflicts, listing data ------------------------------------------------------------

    private Object showingSettings(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        JsonObject l = db.find("listings", "listingid", r.p("listingID"));
        if (l == null) return fail(404, "Listing not found");
        JsonObject st = listings.settings(l);
        JsonObject restr = st.getAsJsonObject("showingRestrictions");
        JsonArray types = new JsonArray();
        for (JsonObject t : db.list("appointmenttypes")) types.add(obj("order", t.get("order").getAsInt(), "type", Store.str(t, "type")));
        // Lengths go by "<minutes>min" keys here; the access-time map has a '1' for each open half hour of each weekday.
        JsonArray lengths = new JsonArray();
        for (JsonElement e : restr.getAsJsonArray("showingLengths")) {
            JsonObject len = e.getAsJsonObject();
            lengths.add(obj("appointmentLengthID", Store.str(len, "appointmentLengthID"), "langKeyName", Store.str(len, "lengthInMinutes") + "min"));
        }
        JsonObject max = restr.getAsJsonObject("selectedMaximumAppointmentLength");
        return ok("data", obj("appointmentSettings", st.getAsJsonObject("appointments").deepCopy(),
                "advancedNoticeHours", num(Store.str(restr, "selectedAdvancedNotice")), "agentDefaultShowingDurationID", "1",
                "showingDurations", lengths,
                "showingRestrictions", array(db.where("showingrules", "listingID", Store.str(l, "listingid"))),
                "agentDefaultShowingType", "Showing", "atm", accessTimeMap(Store.str(l, "listingid")), "listingTimeZone", "America/Chicago", "listingTimeZoneShort", "CST",
                "maxShowingDurationID", obj("AppointmentLengthID", Store.str(max, "AppointmentLengthID"), "LangKeyName", Store.str(max, "LengthInMinutes") + "min"), "onMarketDate", "2024-03-01",
                "showingTypes", types, "isListingAgentASKSSSubscriber", true));
    }

    /** Showings at the listing and of the agent on that day (times as stored), plus the listing's rules. */
    /** 7 x 48 characters from Sunday: '0' for a half hour that a weekly restriction of the listing closes, else '1'. */
    String accessTimeMap(String listingId) {
        String[] days = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
        StringBuilder atm = new StringBuilder();
        for (String day : days) {
            for (int half = 0; half < 48; half++) {
                String time = String.format("%02d:%02d", half / 2, half % 2 * 30);
                boolean closed = false;
                for (JsonObject rule : db.where("showingrules", "listingID", listingId)) {
                    closed |= Store.str(rule, "type").toLowerCase().contains("restriction") && Store.str(rule, day).equals("true")
                            && time.compareTo(Store.str(rule, "startTime")) >= 0 && time.compareTo(Store.str(rule, "endTime")) < 0;
                }
                atm.append(closed ? '0' : '1');
            }
        }
        return atm.toString();
    }

    /** The day's busy times: the listing's showings, and the agent's showings and itinerary time breaks. */
    private Object conflicts(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        String day = r.p("date").length() >= 10 ? r.p("date").substring(0, 10) : r.p("date");
        JsonArray agentConflicts = new JsonArray(), listingConflicts = new JsonArray();
        for (JsonObject sh : db.where("showings", x -> Store.str(x, "startDate").startsWith(day) && !Store.str(x, "status").matches("Canceled|Rejected"))) {
            JsonObject c = obj("startDate", Store.str(sh, "startDate"), "endDate", Store.str(sh, "endDate"), "type", "appointment");
            if (Store.str(sh, "listingID").equals(r.p("listingID"))) listingConflicts.add(c);
            if (!r.p("agentID").isEmpty() && Store.str(sh, "agentID").equals(r.p("agentID"))) agentConflicts.add(c.deepCopy());
        }
        for (JsonObject it : db.where("itineraries", "agentID", r.p("agentID"))) {
            for (JsonElement e : it.getAsJsonArray("timeBreaks")) {
                String start = toStored(Store.str(e.getAsJsonObject(), "utcTimeBreakStart"));
                if (start != null && start.startsWith(day)) {
                    agentConflicts.add(obj("startDate", start, "endDate", toStored(Store.str(e.getAsJsonObject(), "utcTimeBreakEnd")), "type", "timebreak"));
                }
            }
        }
        return ok("data", obj("agentConflicts", agentConflicts, "listingConflicts", listingConflicts));
    }

    /** Showing instructions under the lower-case names the listing-data readers use; a set flag reads "1". */
    static JsonObject lowerInstructions(JsonObject si) {
        JsonObject o = new JsonObject();
        for (String k : si.keySet()) {
            String v = Store.str(si, k);
            o.addProperty(k.toLowerCase(), v.equals("true") ? "1" : v.equals("false") ? "0" : v);
        }
        return o;
    }

    /** retrievelistingdata: one listing (by listingid or lbsn) or the agent's listings, with agents and lockbox. */
    private Object listingData(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonObject sh = db.find("showings", "appointmentID", r.p("appointmentid"));
        String lid = !r.p("listingid").isEmpty() ? r.p("listingid") : Store.str(sh, "listingID");
        List<JsonObject> found = !lid.isEmpty() ? db.where("listings", "listingid", lid)
                : !r.p("lbsn").isEmpty() ? db.where("listings", l -> LockboxApi.sameLbsn(Store.str(l, "lbsn"), r.p("lbsn")))
                : db.where("listings", l -> Store.str(l, "agentid").equals(Store.str(u, "agentid")) && !Store.str(l, "archived").equals("true"));
        // a lockbox on no listing (the manage-properties list): the agent's listings it may go to
        if (found.isEmpty() && lid.isEmpty() && !r.p("lbsn").isEmpty())
            found = db.where("listings", l -> Store.str(l, "agentid").equals(Store.str(u, "agentid")) && !Store.str(l, "archived").equals("true"));
        JsonArray out = new JsonArray();
        for (JsonObject l : found) {
            JsonObject la = db.find("agents", "agentID", Store.str(l, "agentid"));
            JsonObject st = listings.settings(l);
            JsonObject si = instructions(l, st);
            JsonObject p = obj("listingid", Store.str(l, "listingid"), "mlsnumber", Store.str(l, "mlsnumber"), "address", Store.str(l, "address"),
                    "addressl2", Store.str(l, "addressl2"), "addressL2", Store.str(l, "addressl2"), "city", Store.str(l, "city"), "state", Store.str(l, "state"),
                    "zipcode", Store.str(l, "zipcode"), "csz", Store.str(l, "city") + ", " + Store.str(l, "state") + " " + Store.str(l, "zipcode"),
                    "lbsn", Store.str(l, "lbsn"), "regionid", Store.str(l, "regionid"), "associd", Store.str(l, "associd"), "agentid", Store.str(l, "agentid"),
                    "agentId", Store.str(l, "agentid"), "userid", Store.str(l, "agentid"), "userId", Store.str(l, "agentid"), "listingId", Store.str(l, "listingid"),
                    "mlsNumber", Store.str(l, "mlsnumber"), "firstname", Store.str(la, "firstName"), "lastname", Store.str(la, "lastName"),
                    "firstName", Store.str(la, "firstName"), "lastName", Store.str(la, "lastName"), "loannumber", Store.str(l, "loannumber"),
                    "externalid", Store.str(l, "externalid"), "mlsuoid", "", "lockboxtype", Store.str(l, "lbsn").isEmpty() ? "" : "bluetooth",
                    "abao", truthy(Store.str(st.getAsJsonObject("appointments"), "accessByAppointment")) ? "1" : "0", "homeownernotifications", LockboxApi.homeownerNotifications(st),
                    "showinginstructions", lowerInstructions(si), "listingphotourl", Store.str(l, "photourl"), "listingPhotoUrl", Store.str(l, "photourl"),
                    "listingagentid", Store.str(l, "agentid"), "listingagentfirstname", Store.str(la, "firstName"), "listingagentlastname", Store.str(la, "lastName"),
                    "listingagentemail", Store.str(la, "emailAddress"), "listingagentmobilenumber", Store.str(la, "phoneNumber"), "listingagentphotourl", Store.str(la, "photoURL"),
                    "listingagentcompanyname", Store.str(la, "companyName"), "listingagentcompanyaddress", "", "listingagentcompanyaddressl2", "",
                    "listingagentcompanycity", Store.str(l, "city"), "listingagentcompanystatecode", Store.str(l, "state"), "listingagentcompanyzipcode", "",
                    "companyname", Store.str(la, "companyName"), "companyaddress", "", "companyaddressl2", "", "companycity", Store.str(l, "city"),
                    "companystatecode", Store.str(l, "state"), "companyzipcode", "", "UTCAssigned", "2024-03-01 00:00:00", "ListingID", Store.str(l, "listingid"),
                    "pendinglisting", "0", "showingInstructions", obj("knockFirst", Store.str(si, "knockFirst"), "leaveCard", Store.str(si, "leaveCard"),
                            "lockDoors", Store.str(si, "lockDoors"), "removeShoes", Store.str(si, "removeShoes"), "turnOffLights", Store.str(si, "turnOffLights"),
                            "showInstSpecial", Store.str(si, "showinstspecial"), "mlsShowInstSpecial", Store.str(si, "mlsshowinstspecial"),
                            "showInstAlarmCode", Store.str(si, "showinstalarmcode"), "showInstAlarmCodeInst", Store.str(si, "showinstalarmcodeinst"),
                            "showInstLockBoxOpt", Store.str(si, "showinstlockboxopt"), "showInstLockBoxInst", Store.str(si, "showinstlockboxinst")),
                    "additionalInfo", obj("price", Store.str(l, "price"), "bedrooms", Store.str(l, "bedrooms"), "fullBaths", Store.str(l, "bathrooms"),
                            "halfBaths", Store.str(l, "halfbathrooms"), "squareFeet", Store.str(l, "sqft"), "listingStatus", Store.str(l, "status")));
            if (sh != null) {
                JsonObject sa = db.find("agents", "agentID", Store.str(sh, "agentID"));
                p.addProperty("showingagentid", Store.str(sa, "agentID"));
                p.addProperty("showingagentfirstname", Store.str(sa, "firstName"));
                p.addProperty("showingagentlastname", Store.str(sa, "lastName"));
                p.addProperty("showingagentemail", Store.str(sa, "emailAddress"));
                p.addProperty("showingagentmobilenumber", Store.str(sa, "phoneNumber"));
                p.addProperty("showingagentphotourl", Store.str(sa, "photoURL"));
            }
            out.add(p);
        }
        return ok("properties", out);
    }

    // ---- itineraries ------------------------------------------------------------------------------

    JsonObject itineraryShape(JsonObject it, JsonObject u) {
        JsonArray appts = new JsonArray();
        for (JsonObject sh : db.where("showings", "appointmentRouteID", Store.str(it, "appointmentRouteID"))) appts.add(appointmentRecord(sh, u));
        JsonObject c = db.find("clients", "clientID", Store.str(it, "clientID"));
        JsonObject o = obj("appointmentRouteID", Store.str(it, "appointmentRouteID"), "itineraryName", Store.str(it, "itineraryName"),
                "utcRouteStart", zulu(Store.str(it, "utcRouteStart")), "utcRouteEnd", zulu(Store.str(it, "utcRouteEnd")), "startAddress", Store.str(it, "startAddress"),
                "state", Store.str(it, "state"), "origin", "app", "appointments", appts, "timeBreaks", it.get("timeBreaks").deepCopy());
        if (c != null) o.add("client", c.deepCopy());
        return o;
    }

    private Object itineraries(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        boolean past = r.p("direction").toLowerCase().startsWith("p") || r.p("direction").equalsIgnoreCase("desc");
        String now = utc(0).replace(' ', 'T');
        List<JsonObject> its = db.where("itineraries", it -> Store.str(it, "agentID").equals(Store.str(u, "agentid"))
                && (past == (Store.str(it, "utcRouteEnd").compareTo(now) < 0)));
        its.sort(Comparator.comparing(it -> Store.str(it, "utcRouteStart")));
        if (past) java.util.Collections.reverse(its);
        int size = Math.max(num(r.p("pageSize").isEmpty() ? r.p("limit") : r.p("pageSize")), 1), page = Math.max(num(r.p("pagenumber")), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(its.size(), page * size); i++) out.add(itineraryShape(its.get(i), u));
        return ok("data", obj("itineraries", out, "total", its.size()));
    }

    private Object route(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonObject it = db.find("itineraries", "appointmentRouteID", r.p("appointmentrouteid"));
        if (it == null) return fail(404, "Itinerary not found");
        JsonArray appts = new JsonArray();
        for (JsonObject sh : db.where("showings", "appointmentRouteID", Store.str(it, "appointmentRouteID"))) {
            JsonObject l = listingOf(sh);
            JsonObject listing = listingShape(l);
            listing.addProperty("fullAddress", Store.str(l, "address") + ", " + Store.str(l, "city") + ", " + Store.str(l, "state") + " " + Store.str(l, "zipcode"));
            appts.add(obj("AppointmentID", Store.str(sh, "appointmentID"), "AppointmentRouteID", Store.str(it, "appointmentRouteID"), "duration", sh.get("duration").getAsInt(),
                    "listing", listing, "Location", Store.str(l, "address"), "SAMFlag", false, "ScheduleID", "", "State", Store.str(sh, "status"), "Type", Store.str(sh, "type"),
                    "travelTime", 10, "UTCAppointmentStart", zulu(Store.str(sh, "startDate")), "UTCAppointmentEnd", zulu(Store.str(sh, "endDate"))));
        }
        for (JsonElement e : it.getAsJsonArray("timeBreaks")) {
            JsonObject tb = e.getAsJsonObject();
            appts.add(obj("TimeBreakID", Store.str(tb, "timeBreakID"), "AppointmentRouteID", Store.str(it, "appointmentRouteID"), "Type", "timebreak",
                    "duration", tb.get("duration").getAsInt(), "Location", Store.str(tb, "location"), "ScheduleID", Store.str(tb, "scheduleID"),
                    "UTCTimeBreakStart", Store.str(tb, "utcTimeBreakStart"), "UTCTimeBreakEnd", Store.str(tb, "utcTimeBreakEnd")));
        }
        JsonObject c = db.find("clients", "clientID", Store.str(it, "clientID"));
        return ok("data", obj("itinerary", obj("AppointmentRouteID", Store.str(it, "appointmentRouteID"), "ItineraryName", Store.str(it, "itineraryName"),
                        "StartAddress", Store.str(it, "startAddress"), "State", Store.str(it, "state"), "UTCRouteStart", zulu(Store.str(it, "utcRouteStart")),
                        "Origin", "app", "AgentID", Store.str(it, "agentID"), "ClientID", Store.str(it, "clientID")),
                "client", c == null ? new JsonObject() : c.deepCopy(), "appointments", appts));
    }

    /**
     * requestmultipleshowings / updateitinerary: "appointments" is a JSON array of
     * {listingID, appointmentDateTime, duration, appointmentType, type, appointmentID, virtualShowing};
     * entries of type "timebreak" / "time-break" (timeBreakDateTime, duration, location) become breaks. Creates the itinerary or replaces its stops.
     */
    private Object saveItinerary(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonElement sent = parse(r.p("appointments"));
        if (!sent.isJsonArray() || sent.getAsJsonArray().size() == 0) return fail(400, "No appointments");
        JsonObject it = db.find("itineraries", "appointmentRouteID", r.p("appointmentrouteid"));
        if (it == null) {
            it = db.add("itineraries", obj("agentID", Store.str(u, "agentid"), "state", "Active", "timeBreaks", new JsonArray(), "utcCreated", utc(0)), "appointmentRouteID", "IT");
        }
        String routeId = Store.str(it, "appointmentRouteID");
        if (!r.p("itineraryname").isEmpty()) it.addProperty("itineraryName", r.p("itineraryname"));
        String routeStart = toStored(!r.p("routestartdate").isEmpty() ? r.p("routestartdate") : r.p("routestart"));
        if (!r.p("routestartaddress").isEmpty()) it.addProperty("startAddress", r.p("routestartaddress"));
        if (!r.p("clientid").isEmpty()) it.addProperty("clientID", r.p("clientid"));
        List<String> kept = new ArrayList<>();
        JsonArray breaks = new JsonArray();
        String first = null, last = null;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String type = Store.str(a, "type").toLowerCase();
            String start = toStored(firstOf(a, "appointmentDateTime", "timeBreakDateTime", "startDate", "appointmentdatetime", "utcTimeBreakStart", "startTime"));
            int minutes = Math.max(num(firstOf(a, "duration", "Duration")), 5);
            if (start == null) continue;
            String end = plusMinutes(start, minutes);
            first = first == null || start.compareTo(first) < 0 ? start : first;
            last = last == null || end.compareTo(last) > 0 ? end : last;
            if (type.contains("break")) {
                breaks.add(obj("timeBreakID", db.newId("TB"), "utcTimeBreakStart", start, "utcTimeBreakEnd", end, "scheduleID", routeId,
                        "location", Store.str(a, "location"), "appointmentID", "", "duration", minutes, "order", breaks.size() + 1));
                continue;
            }
            JsonObject sh = db.find("showings", "appointmentID", firstOf(a, "appointmentID", "appointmentId"));
            if (sh == null) {
                JsonObject l = db.find("listings", "listingid", firstOf(a, "listingID", "listingId", "listingid"));
                if (l == null) continue;
                JsonArray clients = new JsonArray();
                if (!Store.str(it, "clientID").isEmpty()) clients.add(Store.str(it, "clientID"));
                sh = db.add("showings", obj("listingID", Store.str(l, "listingid"), "agentID", Store.str(u, "agentid"), "clientIDs", clients,
                        "status", initialStatus(l), "type", firstOf(a, "appointmentType").isEmpty() ? "Showing" : firstOf(a, "appointmentType"), "appointmentTypeID", "1",
                        "myNotes", "", "notesToListingAgent", "", "notesToClient", "", "virtualShowing", truthy(Store.str(a, "virtualShowing")),
                        "utcCreated", utc(0)), "appointmentID", "AP");
            }
            sh.addProperty("startDate", start);
            sh.addProperty("endDate", end);
            sh.addProperty("duration", minutes);
            sh.addProperty("appointmentRouteID", routeId);
            sh.addProperty("utcModified", utc(0));
            kept.add(Store.str(sh, "appointmentID"));
        }
        for (JsonObject sh : db.where("showings", "appointmentRouteID", routeId)) {
            if (!kept.contains(Store.str(sh, "appointmentID"))) {
                sh.addProperty("appointmentRouteID", "");
                sh.addProperty("status", "Canceled");
            }
        }
        it.add("timeBreaks", breaks);
        it.addProperty("utcRouteStart", routeStart != null ? routeStart : first);
        it.addProperty("utcRouteEnd", last);
        if (Store.str(it, "itineraryName").isEmpty()) it.addProperty("itineraryName", "Itinerary " + (first == null ? "" : first.substring(0, 10)));
        return ok("data", itineraryShape(it, u));
    }

    static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!Store.str(o, k).isEmpty()) return Store.str(o, k);
        }
        return "";
    }

    /** Orders the stops as sent, one after another from the start time with 10 minutes' travel between them. */
    private Object suggestedRoute(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        JsonElement sent = parse(r.p("appointments"));
        String t = toStored(r.p("routeStartDate"));
        if (!sent.isJsonArray() || t == null) return fail(400, "No appointments");
        t = t.substring(0, 17) + "00"; // on the minute, in the form the route's list reads ("yyyy-MM-ddTHH:mm:ss.SSSZ", UTC)
        JsonArray out = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject l = db.find("listings", "listingid", firstOf(a, "listingID", "listingId"));
            if (l == null) continue;
            int minutes = Math.max(num(firstOf(a, "duration")), 15);
            t = plusMinutes(t, 10);
            JsonObject la = db.find("agents", "agentID", Store.str(l, "agentid"));
            JsonObject listing = listingShape(l);
            listing.add("listingAgent", obj("agentID", Store.str(la, "agentID"), "firstName", Store.str(la, "firstName"), "lastName", Store.str(la, "lastName"),
                    "cell", Store.str(la, "phoneNumber"), "email", Store.str(la, "emailAddress"), "photoURL", Store.str(la, "photoURL"), "userId", Store.str(la, "agentID"),
                    "company", obj("companyname", Store.str(la, "companyName"))));
            out.add(obj("listing", listing, "startDate", t + ".000Z", "endDate", plusMinutes(t, minutes) + ".000Z", "duration", String.valueOf(minutes),
                    "appointmentType", firstOf(a, "appointmentType").isEmpty() ? "Showing" : firstOf(a, "appointmentType"), "travelTimeInMinutes", 10.0,
                    "type", "appointment", "appointmentID", firstOf(a, "appointmentID")));
            t = plusMinutes(t, minutes);
        }
        return ok("data", obj("AppointmentRouteID", "", "routeStartAddress", r.p("routeStartAddress"), "routeStartDate", toStored(r.p("routeStartDate")), "appointments", out));
    }

    /** Visits in the order sent, each after 10 minutes' travel, from the next quarter hour (the app's day view has 15-minute slots): ItineraryFindOptimizationRouteResponse. */
    private Object optimizedRoute(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        JsonElement sent = parse(r.p("appointments"));
        String t = toStored(r.p("starttime"));
        if (!sent.isJsonArray() || t == null) return fail(400, "No appointments");
        t = t.substring(0, 17) + "00"; // visits start on the minute: the app reads a route's times as "HH:mm:00" with a numeric offset
        JsonArray path = new JsonArray();
        int node = 0, cost = 0;
        // The path starts at the start address (node 0), then visits the listings in order.
        path.add(obj("arrivalTime", t + "+0000", "visitStart", t + "+0000", "leavingTime", t + "+0000", "durationMinutes", 0, "listingID", "",
                "nodeNumber", 0, "travelMinutes", 0, "waitMinutes", 0));
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            int minutes = Math.max(num(firstOf(a, "duration")), 5);
            String arrive = plusMinutes(t, 10);
            String visit = plusMinutes(arrive, (60 - Integer.parseInt(arrive.substring(14, 16))) % 15);
            path.add(obj("arrivalTime", arrive + "+0000", "visitStart", visit + "+0000", "leavingTime", plusMinutes(visit, minutes) + "+0000", "durationMinutes", minutes,
                    "listingID", firstOf(a, "listingID", "listingId", "listingid", "ID"), "nodeNumber", ++node, "travelMinutes", 10, "waitMinutes", minutesBetween(arrive, visit), "ref", a.deepCopy()));
            cost += 10;
            t = plusMinutes(visit, minutes);
        }
        return ok("data", obj("cost", cost, "failed", new JsonArray(), "path", path, "startAddress", r.p("startaddress"), "status", "OK"));
    }

    /** ItineraryAvailableTimeForListing: the listing's showings in the window, by state. */
    private JsonObject availableTime(String listingId, BackendServer.Req r) {
        String from = toStored(r.p("utcstartdatetime")), to = toStored(r.p("utcenddatetime"));
        JsonArray pending = new JsonArray(), confirmed = new JsonArray(), canceled = new JsonArray();
        for (JsonObject sh : db.where("showings", "listingID", listingId)) {
            if ((from != null && Store.str(sh, "endDate").compareTo(from) < 0) || (to != null && Store.str(sh, "startDate").compareTo(to) > 0)) continue;
            JsonObject a = obj("AppointmentID", Store.str(sh, "appointmentID"), "AppointmentRouteID", Store.str(sh, "appointmentRouteID"), "ID", Store.str(sh, "appointmentID"),
                    "State", Store.str(sh, "status"), "LocalState", Store.str(sh, "status"), "Type", Store.str(sh, "type"), "AppID", Store.str(sh, "appointmentTypeID"),
                    "UTCAppointmentStart", Store.str(sh, "startDate"), "UTCAppointmentEnd", Store.str(sh, "endDate"), "UTCCreated", Store.str(sh, "utcCreated"),
                    "UTCModified", Store.str(sh, "utcModified"), "VirtualShowing", sh.get("virtualShowing").getAsBoolean(), "SAMFlag", false);
            String st = Store.str(sh, "status");
            (st.equals("Confirmed") ? confirmed : st.matches("Canceled|Rejected") ? canceled : pending).add(a);
        }
        JsonArray unavailable = new JsonArray();
        for (JsonObject rule : db.where("showingrules", "listingID", listingId)) {
            unavailable.add(obj("ID", Store.str(rule, "showingRuleID"), "Type", Store.str(rule, "type"), "UTCTimeStart", Store.str(rule, "startTime"), "UTCTimeEnd", Store.str(rule, "endTime")));
        }
        return obj("pendingAppointments", pending, "confirmedAppointments", confirmed, "canceledAppointments", canceled,
                "conflicts", new JsonArray(), "unavailable", unavailable, "timeBreaks", new JsonArray());
    }

    private Object availableTimes(BackendServer.Req r) {
        if (user(r) == null) return notRegistered();
        JsonObject out = new JsonObject();
        JsonElement ids = parse(r.p("listingids"));
        List<String> list = new ArrayList<>();
        if (ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        else for (String id : r.p("listingids").replaceAll("[\\[\\]\" ]", "").split(",")) if (!id.isEmpty()) list.add(id);
        for (String id : list) out.add(id, availableTime(id, r));
        return ok("data", out);
    }

    private Object reschedule(BackendServer.Req r, String status) throws Exception {
        return withShowing(r, "appointmentID", sh -> {
            sh.addProperty("status", status);
            sh.addProperty("utcModified", utc(0));
            JsonObject l = listingOf(sh);
            JsonObject o = ok();
            for (String[] k : new String[][]{{"address", "address"}, {"addressl2", "addressl2"}, {"city", "city"}, {"state", "state"}, {"zip", "zipcode"}}) {
                o.addProperty(k[0], Store.str(l, k[1]));
            }
            o.addProperty("starttime", Store.str(sh, "startDate").replace('T', ' '));
            return o;
        });
    }

    /** Codes for the agent's confirmed showings at lockboxes in the window: aba1dcs. */
    private Object appointmentCodes(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonArray out = new JsonArray();
        for (JsonObject sh : showingsOf(u)) {
            JsonObject l = listingOf(sh);
            if (!Store.str(sh, "status").equals("Confirmed") || Store.str(l, "lbsn").isEmpty() || !Store.str(sh, "agentID").equals(Store.str(u, "agentid"))) continue;
            out.add(obj("appointmentid", Store.str(sh, "appointmentID"), "lbsn", Store.str(l, "lbsn"), "starttime", Store.str(sh, "startDate").replace('T', ' '),
                    "endtime", Store.str(sh, "endDate").replace('T', ' '), "code", LockboxApi.code(Store.str(l, "lbsn"), Store.str(sh, "startDate").substring(0, 10))));
        }
        return ok("aba1dcs", out);
    }

    private Object verifyCalendar(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (r.p("code").isBlank()) return fail(400, "A code is required");
        u.add("calendarsync", obj("accountID", db.newId("CAL"), "agentID", Store.str(u, "agentid"), "emailAddress", Store.str(u, "emailaddress"),
                "provider", "calendar", "syncAppointments", "all"));
        JsonObject o = ok();
        o.add("Data", obj("success", true, "message", "Calendar connected"));
        o.addProperty("success", true);
        return o;
    }
}

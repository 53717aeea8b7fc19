/*
 * Stand-in for the app's gateway (the Retrofit services of skssgateway/services on SKSSGatewayBase,
 * served here under /gateway/): agents, clients, listings search, showings for the schedule
 * dashboard, attachments and uploads, offers, room guides, the assistant's messages and mileage,
 * calendar sync, places and the market-report token. Every call needs the bearer token that
 * api/auth/getsksstoken issued; answers are {statusCode, message, data}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;

/**
 * Serves the app's gateway endpoints from the in-memory store. The constructor registers every
 * route through the private gw(method, path, route). That method resolves the caller with gwUser,
 * answers gwFail(401) when it finds none, and otherwise hands the request and that user record to
 * the handler. Handlers read and change db collections such as listings, showings, offers, room
 * guides and mileage, reshape the records into the field names the app's models read, and wrap
 * results with gw(...) or gwFail(status, message). Offer and mileage CSVs and the room-guide PDF
 * are written into server.files and returned as /files/ URLs on the request's host. The showings
 * and showingDates handlers share one filter, dashboardShowings, which leans on schedule for the
 * listing, client and involvement lookups.
 */
class Gateway extends Handlers {
    private final ScheduleApi schedule;

    interface GwRoute {
        Object handle(BackendServer.Req r, JsonObject user) throws Exception;
    }

    /** Registers a gateway route that needs a valid bearer token (401 otherwise, so the app renews it). */
    private void gw(String method, String path, GwRoute route) {
        server.route(method, "gateway/" + path, r -> {
            JsonObject u = gwUser(r);
            return u == null ? gwFail(401, "Unauthorized") : route.handle(r, u);
        });
    }

    Gateway(BackendServer s, ScheduleApi schedule) {
        super(s);
        this.schedule = schedule;
        // agents
        gw("GET", "agents/{agentID}", (r, u) -> agentShape(r.vars.get("agentID")));
        gw("GET", "agents/{agentID}/company", (r, u) -> agentShape(r.vars.get("agentID")).get("company"));
        gw("GET", "agents/searchElasticAgents", (r, u) -> gw(elasticAgents(r.p("search"), truthy(r.p("onlyShowingServiceAgents")))));
        gw("GET", "listings/elasticCoListingAgent", (r, u) -> gw(agentsMatching(r.p("search"))));
        gw("GET", "agents/agentsteamclients", this::agentsAndClients);
        // clients
        gw("GET", "clients", this::clients);
        // listings
        gw("GET", "listings/elasticAgent", (r, u) -> gw(elasticListings(db.where("listings", l -> Store.str(l, "agentid").equals(Store.str(u, "agentid"))
                && !Store.str(l, "archived").equals("true")), r.p("search"))));
        gw("GET", "listings/elastic", this::searchListings);
        gw("GET", "listings/elastic/distance", this::nearby);
        gw("GET", "listings/{listingID}", (r, u) -> {
            JsonObject l = db.find("listings", "listingid", r.vars.get("listingID"));
            return l == null ? gwFail(404, "Listing not found") : gw(listingShape(l));
        });
        gw("GET", "lockbox-install", (r, u) -> {
            JsonObject l = db.find("listings", "listingid", r.p("numericListingId"));
            JsonObject li = l == null ? null : db.find("lockboxinstalls", "listingId", Store.str(l, "listingid"));
            return li == null ? gwFail(404, "No lockbox install") : gw(li.deepCopy());
        });
        gw("GET", "showings/get-listing-showings/{listingID}", this::listingHistory);
        gw("GET", "showings/get-showing-history/{appointmentID}", this::showingHistory);
        gw("GET", "showing-hub/restrictions", (r, u) -> gw(new JsonArray()));
        gw("POST", "showings/email/itinerary", (r, u) -> sent(u, "itinerary", r.json()));
        // showings for the schedule dashboard
        gw("GET", "showings", this::showings);
        gw("GET", "showings/dates", this::showingDates);
        gw("GET", "showings/reciprocity-data", (r, u) -> gw(reciprocity(r)));
        gw("GET", "settings/buyeragreementrequired", (r, u) -> gw(obj("BuyerAgreementRequired", r.multi.getOrDefault("assocIDs", List.of()).stream()
                .anyMatch(id -> db.object("options").has("buyerAgreementAssociations") && db.object("options").getAsJsonArray("buyerAgreementAssociations").contains(new JsonPrimitive(id))))));
        // attachments and uploads
        gw("GET", "listings/attachments", (r, u) -> {
            List<JsonObject> items = db.where("attachments", "numericListingID", r.p("listingID"));
            for (JsonObject a : items) a.addProperty("url", "http://" + r.host + "/files/" + Store.str(a, "bucketLocation"));
            return gw(array(items));
        });
        gw("POST", "listings/attachments/urls", (r, u) -> gw(uploadUrls(r, Store.str(r.json(), "fileNames"))));
        gw("POST", "listings/attachments", this::createAttachments);
        gw("PUT", "listings/attachments", (r, u) -> {
            JsonObject a = db.find("attachments", "id", Store.str(r.json(), "id"));
            if (a == null) return gwFail(404, "Attachment not found");
            if (r.json().has("category")) a.addProperty("category", Store.str(r.json(), "category"));
            return gw(a.deepCopy());
        });
        gw("DELETE", "listings/attachments", (r, u) -> db.remove("attachments", "id", r.p("attachmentID")) ? gw(new JsonPrimitive(true)) : gwFail(404, "Attachment not found"));
        // offers
        gw("GET", "offers", this::offers);
        gw("POST", "offers", (r, u) -> saveOffer(r, null));
        gw("PUT", "offers/{id}", (r, u) -> saveOffer(r, r.vars.get("id")));
        gw("DELETE", "offers", (r, u) -> db.remove("offers", "id", r.p("offerID")) ? gw(new JsonPrimitive(true)) : gwFail(404, "Offer not found"));
        gw("DELETE", "offers/attachments", (r, u) -> {
            for (String id : r.multi.getOrDefault("attachmentIDs", List.of())) {
                for (JsonObject o : db.list("offers")) removeById(o.getAsJsonArray("attachments"), id);
            }
            return gw(new JsonPrimitive(true));
        });
        gw("GET", "offers/exportOffers", this::exportOffers);
        gw("POST", "offers/email", (r, u) -> sent(u, "offersummary", r.json()));
        gw("GET", "offers/email/submitofferlink", (r, u) -> sent(u, "offerlink", obj("listingID", r.p("listingID"), "emailAddress", r.p("emailAddress"), "recipientName", r.p("recipientName"))));
        // room guides
        gw("POST", "room-guides", (r, u) -> saveRoomGuide(r, true));
        gw("PUT", "room-guides", (r, u) -> saveRoomGuide(r, false));
        gw("GET", "room-guides", this::roomGuides);
        gw("DELETE", "room-guides", (r, u) -> db.remove("roomguides", "id", r.p("roomGuideID")) ? gw(new JsonPrimitive(true)) : gwFail(404, "Room guide not found"));
        gw("GET", "room-guides/{id}/qrcode", this::roomGuideCode);
        gw("POST", "room-guides/attachments/urls", (r, u) -> {
            JsonObject o = gw(uploadUrls(r, Store.str(r.json(), "fileNames")));
            o.addProperty("statusCode", 201);
            return o;
        });
        // assistant (SAM): settings, messages, mileage
        gw("GET", "settings/sam", (r, u) -> gw(samSettings(u)));
        gw("GET", "sam/messages/agent", (r, u) -> gw(array(db.where("sammessages", m -> Store.str(m, "AgentID").equals(Store.str(u, "agentid")) && !m.get("read").getAsBoolean()))));
        gw("GET", "sam/messages/agent/count", (r, u) -> gw(new JsonPrimitive(db.where("sammessages", m -> Store.str(m, "AgentID").equals(Store.str(u, "agentid")) && !m.get("read").getAsBoolean()).size())));
        gw("PUT", "sam/messages/{id}", (r, u) -> {
            JsonObject m = db.find("sammessages", "MessageID", r.vars.get("id"));
            if (m == null) return gwFail(404, "Message not found");
            m.addProperty("read", true);
            return gw(obj("messageId", Store.str(m, "MessageID")));
        });
        gw("POST", "sam/time-to-leave/update-location-for-sam", (r, u) -> {
            u.add("lastlocation", r.json());
            return gw(obj("updated", true));
        });
        gw("POST", "sam/cancelappointment", this::samCancel);
        gw("GET", "sam/mileages/agent", this::mileages);
        gw("POST", "sam/mileages/report", this::mileageReport);
        gw("PUT", "sam/mileages/{id}", (r, u) -> {
            JsonObject m = db.find("sammileages", "ID", r.vars.get("id"));
            if (m == null) return gwFail(404, "Mileage not found");
            for (String k : r.json().keySet()) {
                if (!k.equalsIgnoreCase("id")) m.add(k, r.json().get(k));
            }
            return gw(m.deepCopy());
        });
        gw("DELETE", "sam/mileages/{Id}", (r, u) -> db.remove("sammileages", "ID", r.vars.get("Id")) ? gw(new JsonPrimitive(true)) : gwFail(404, "Mileage not found"));
        gw("GET", "sam/mileages/settings", (r, u) -> mileageSettings(r, u, false));
        gw("POST", "sam/mileages/settings", (r, u) -> mileageSettings(r, u, true));
        gw("PUT", "sam/mileages/settings", (r, u) -> mileageSettings(r, u, true));
        // calendar sync, places, market reports
        gw("GET", "calendars/getcalendarforagent", (r, u) -> u.has("calendarsync") ? gw(u.get("calendarsync").deepCopy()) : gwFail(404, "No calendar connected"));
        gw("PUT", "calendars/{id}", (r, u) -> {
            if (!u.has("calendarsync")) return gwFail(404, "No calendar connected");
            Store.merge(u.getAsJsonObject("calendarsync"), r.json());
            return gw(u.get("calendarsync").deepCopy());
        });
        gw("GET", "google-places", this::places);
        gw("GET", "integrations/rpr/token", (r, u) -> gw(obj("full_url", "http://" + r.host + "/market/" + Store.str(u, "agentid"),
                "access_token", db.newId("RPR"), "expires_at", utc(60))));
    }

    // ---- agents and clients -------------------------------------------------------------------------

    private JsonArray agentsMatching(String search) {
        String q = search.toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject a : db.list("agents")) {
            String text = (Store.str(a, "firstName") + " " + Store.str(a, "lastName") + " " + Store.str(a, "emailAddress")).toLowerCase();
            if (q.isEmpty() || text.contains(q)) out.add(agentShape(Store.str(a, "agentID")));
        }
        return out;
    }

    private JsonArray elasticAgents(String search, boolean showingServiceOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : agentsMatching(search)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject stored = db.find("agents", "agentID", Store.str(a, "agentID"));
            if (showingServiceOnly && !Store.str(stored, "showingServiceAgent").equals("true")) continue;
            JsonObject c = a.getAsJsonObject("company");
            out.add(obj("AgentID", Store.str(a, "agentID"), "FirstName", Store.str(a, "firstName"), "LastName", Store.str(a, "lastName"),
                    "Name", Store.str(a, "name"), "EmailAddress", Store.str(a, "emailAddress"), "PhoneNumber", Store.str(a, "phoneNumber"),
                    "PhotoURL", Store.str(a, "photoURL"), "Type", "agent", "AssocID", Store.str(a, "assocID"), "SubscriptionLevel", "premiumplan",
                    "Company", c, "Association", obj("AssocID", Store.str(a, "assocID"), "Name", "Lakeside Board of Realtors")));
        }
        return out;
    }

    private Object agentsAndClients(BackendServer.Req r, JsonObject u) {
        String q = r.p("search").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : agentsMatching(r.p("search"))) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("type", "agent");
            a.add("association", obj("assocID", Store.str(a, "assocID"), "name", "Lakeside Board of Realtors"));
            a.addProperty("subscriptionLevel", "premiumplan");
            out.add(a);
        }
        for (JsonObject c : db.where("clients", "agentID", Store.str(u, "agentid"))) {
            String text = (Store.str(c, "firstName") + " " + Store.str(c, "lastName")).toLowerCase();
            if (!q.isEmpty() && !text.contains(q)) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("type", "client");
            o.addProperty("fullName", Store.str(c, "firstName") + " " + Store.str(c, "lastName"));
            o.addProperty("active", Store.str(c, "active"));
            out.add(o);
        }
        return gw(out);
    }

    private Object clients(BackendServer.Req r, JsonObject u) {
        String q = r.p("search").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject c : db.where("clients", "agentID", Store.str(u, "agentid"))) {
            String text = (Store.str(c, "firstName") + " " + Store.str(c, "lastName") + " " + Store.str(c, "emailAddress")).toLowerCase();
            if (q.isEmpty() || text.contains(q)) out.add(server.clients.shape(c));
        }
        return gw(out);
    }

    // ---- listings -------------------------------------------------------------------------------------

    /** A listing as ElasticListingModel reads it. */
    JsonObject elasticListing(JsonObject l) {
        JsonObject o = listingShape(l);
        JsonObject st = server.listings.settings(l);
        JsonObject la = db.find("agents", "agentID", Store.str(l, "agentid"));
        JsonObject agent = obj("AgentID", Store.str(la, "agentID"), "FirstName", Store.str(la, "firstName"), "LastName", Store.str(la, "lastName"),
                "Name", Store.str(la, "firstName") + " " + Store.str(la, "lastName"), "PhoneNumber", Store.str(la, "phoneNumber"),
                "EmailAddress", Store.str(la, "emailAddress"), "PhotoURL", Store.str(la, "photoURL"), "Type", "listing",
                "CompanyName", Store.str(la, "companyName"), "SubscriptionLevel", "premiumplan");
        JsonArray agents = new JsonArray();
        agents.add(agent);
        o.add("listingAgent", agent);
        o.add("listingAgents", agents);
        o.addProperty("agentId", Store.str(l, "agentid"));
        o.addProperty("company", Store.str(la, "companyName"));
        o.addProperty("suburb", Store.str(l, "city"));
        o.addProperty("imageURL", Store.str(l, "photourl"));
        o.addProperty("primaryListingId", Store.str(l, "listingid"));
        o.addProperty("timeZone", "America/Chicago");
        o.addProperty("association", "Lakeside Board of Realtors");
        o.addProperty("associationId", Store.str(l, "associd"));
        o.addProperty("onMarketDate", "2024-03-01");
        JsonObject appts = st.getAsJsonObject("appointments");
        o.addProperty("accessByAppointment", appts.get("accessByAppointment").getAsBoolean());
        o.addProperty("canRequestOnline", !appts.get("suspendShowings").getAsBoolean());
        o.addProperty("allowSchedulingLink", appts.get("allowSchedulingLinks").getAsBoolean());
        String mode = Store.str(appts, "appointmentMode");
        o.add("appointmentSettings", obj("appointmentMode", obj("AppointmentModeID", mode, "LangKeyName", mode)));
        JsonObject si = st.getAsJsonObject("showingInstructions");
        o.add("showingInstructions", obj("LockDoors", si.get("lockDoors").getAsBoolean(), "KnockFirst", si.get("knockFirst").getAsBoolean(),
                "RemoveShoes", si.get("removeShoes").getAsBoolean(), "TurnOffLights", si.get("turnOffLights").getAsBoolean(),
                "LeaveCard", si.get("leaveCard").getAsBoolean(), "ShowInstAlarmCode", Store.str(si, "alarmCode"),
                "ShowInstSpecial", Store.str(si, "additionalInstructions"), "MlsShowInstSpecial", Store.str(l, "showinginstructions")));
        o.add("homeOwners", new JsonArray());
        o.add("isIncomplete", new JsonArray());
        if (!Store.str(l, "lbsn").isEmpty()) o.add("lockBox", obj("lbsn", num(Store.str(l, "lbsn"))));
        JsonObject install = db.find("lockboxinstalls", "listingId", Store.str(l, "listingid"));
        if (install != null) o.add("lockboxInstall", install.deepCopy());
        return o;
    }

    private JsonArray elasticListings(List<JsonObject> list, String search) {
        String q = search == null ? "" : search.toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject l : list) {
            String text = (Store.str(l, "address") + " " + Store.str(l, "city") + " " + Store.str(l, "zipcode") + " " + Store.str(l, "mlsnumber")).toLowerCase();
            if (q.isEmpty() || text.contains(q)) out.add(elasticListing(l));
        }
        return out;
    }

    private Object searchListings(BackendServer.Req r, JsonObject u) {
        List<String> ids = r.multi.getOrDefault("listingIds", List.of());
        String mls = r.p("mlsNumber");
        List<JsonObject> found = db.where("listings", l -> (!truthy(r.p("excludeDeletedListings")) || !Store.str(l, "archived").equals("true"))
                && (ids.isEmpty() || ids.contains(Store.str(l, "listingid")))
                && (mls.isEmpty() || Store.str(l, "mlsnumber").equalsIgnoreCase(mls)));
        JsonArray all = elasticListings(found, r.p("search"));
        int size = r.p("pageSize").isEmpty() ? all.size() : Math.max(num(r.p("pageSize")), 1), page = Math.max(num(r.p("pageNumber")), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return gw(out);
    }

    private Object nearby(BackendServer.Req r, JsonObject u) {
        double lat = Double.parseDouble(r.p("latitude").isEmpty() ? "0" : r.p("latitude")), lng = Double.parseDouble(r.p("longitude").isEmpty() ? "0" : r.p("longitude"));
        List<JsonObject> list = db.where("listings", l -> !Store.str(l, "archived").equals("true"));
        list.sort(Comparator.comparingDouble(l -> Math.hypot(Double.parseDouble(Store.str(l, "latitude")) - lat, Double.parseDouble(Store.str(l, "longitude")) - lng)));
        return gw(elasticListings(list, ""));
    }

    /** Past and coming showings at a listing, newest first, as reports.Appointment. */
    private Object listingHistory(BackendServer.Req r, JsonObject u) {
        List<JsonObject> list = db.where("showings", "listingID", r.vars.get("listingID"));
        list.sort(Comparator.comparing((JsonObject sh) -> Store.str(sh, "startDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject sh : list) {
            out.add(obj("id", Store.str(sh, "appointmentID"), "date", zulu(Store.str(sh, "startDate")), "status", Store.str(sh, "status"),
                    "type", Store.str(sh, "type"), "agent", agentShape(Store.str(sh, "agentID"))));
        }
        return gw(out);
    }

    private Object showingHistory(BackendServer.Req r, JsonObject u) {
        JsonObject sh = db.find("showings", "appointmentID", r.vars.get("appointmentID"));
        if (sh == null) return gwFail(404, "Appointment not found");
        JsonObject a = db.find("agents", "agentID", Store.str(sh, "agentID"));
        String who = Store.str(a, "firstName") + " " + Store.str(a, "lastName");
        JsonArray h = new JsonArray();
        if (!Store.str(sh, "utcModified").isEmpty() && !Store.str(sh, "utcModified").equals(Store.str(sh, "utcCreated"))) {
            h.add(obj("activity", Store.str(sh, "status"), "dateTime", zulu(toStored(Store.str(sh, "utcModified"))), "description", "Appointment " + Store.str(sh, "status").toLowerCase()));
        }
        h.add(obj("activity", "Requested", "dateTime", zulu(toStored(Store.str(sh, "utcCreated"))), "description", "Requested by " + who));
        return gw(obj("history", h));
    }

    // ---- showings for the dashboard ---------------------------------------------------------------

    /** A showing as ScheduleDashboardRecord.ShowingData reads it; times carry the zone. */
    private JsonObject showingData(JsonObject sh, JsonObject u) {
        JsonObject l = schedule.listingOf(sh);
        JsonObject st = server.listings.settings(l);
        JsonObject appts = st.getAsJsonObject("appointments");
        JsonObject listing = listingShape(l);
        listing.addProperty("addressL2", Store.str(l, "addressl2"));
        listing.addProperty("fullBathrooms", num(Store.str(l, "bathrooms")));
        listing.addProperty("halfBathrooms", num(Store.str(l, "halfbathrooms")));
        listing.addProperty("sqft", num(Store.str(l, "sqft")));
        listing.addProperty("regionID", Store.str(l, "regionid"));
        listing.addProperty("timeZone", "America/Chicago");
        listing.addProperty("timeZoneLong", "America/Chicago");
        listing.add("listingAgent", agentShape(Store.str(l, "agentid")));
        listing.add("coListingAgents", new JsonArray());
        listing.add("attachments", array(db.where("attachments", "numericListingID", Store.str(l, "listingid"))));
        listing.add("appointmentSettings", obj("accessByAppointment", appts.get("accessByAppointment").getAsBoolean(),
                "advancedNoticeRequired", Store.str(st.getAsJsonObject("showingRestrictions"), "selectedAdvancedNotice"),
                "allowDoubleBookings", appts.get("allowOverlappingAppointments").getAsBoolean(), "allowSchedulingLinks", appts.get("allowSchedulingLinks").getAsBoolean(),
                "appointmentMode", Store.str(appts, "appointmentMode"), "autoConfirmShowing", appts.get("autoConfirmShowingAcceptance").getAsBoolean(),
                "suspendedShowings", appts.get("suspendShowings").getAsBoolean(), "listingID", Store.str(l, "listingid")));
        JsonObject client = schedule.clientOf(sh);
        JsonArray clients = new JsonArray();
        if (client.size() > 0) clients.add(client);
        listing.add("clients", clients);
        JsonObject appt = obj("appID", Store.str(sh, "appointmentTypeID"), "appointmentID", Store.str(sh, "appointmentID"), "id", Store.str(sh, "appointmentID"),
                "appointmentRouteID", Store.str(sh, "appointmentRouteID"), "origin", "app", "samFlag", false, "state", Store.str(sh, "status"),
                "type", Store.str(sh, "type"), "utcAppointmentStart", zulu(Store.str(sh, "startDate")), "utcAppointmentEnd", zulu(Store.str(sh, "endDate")),
                "utcCreated", zulu(toStored(Store.str(sh, "utcCreated"))), "utcModified", zulu(toStored(Store.str(sh, "utcModified"))),
                "virtualShowing", sh.get("virtualShowing").getAsBoolean(), "extraProperties", obj("listingAgentNotes", Store.str(sh, "notesToListingAgent")));
        // a showing without a client has none (null), as the screens read it
        return obj("appointment", appt, "client", client.size() == 0 ? null : client, "coListingAgents", new JsonArray(), "notes", schedule.notes(sh), "listing", listing,
                "listingAgent", agentShape(Store.str(l, "agentid")), "showingAgent", agentShape(Store.str(sh, "agentID")), "participatingSchedules", new JsonArray());
    }

    /** The user's showings in [startDate, endDate) (UTC), by state filters (Confirmed/Pending/Canceled) and role (ShowingAgent/ListingAgent). */
    private List<JsonObject> dashboardShowings(BackendServer.Req r, JsonObject u) {
        String from = toStored(r.p("startDate")), to = toStored(r.p("endDate"));
        List<String> f = r.multi.getOrDefault("filters", List.of());
        String me = Store.str(u, "agentid");
        return db.where("showings", sh -> {
            if (!schedule.involves(sh, u)) return false;
            if (from != null && Store.str(sh, "startDate").compareTo(from) < 0) return false;
            if (to != null && Store.str(sh, "startDate").compareTo(plusMinutes(to, 24 * 60)) >= 0) return false;
            String st = Store.str(sh, "status").equals("Rejected") ? "Canceled" : Store.str(sh, "status");
            boolean roleOk = f.stream().noneMatch(x -> x.endsWith("Agent"))
                    || (f.contains("ShowingAgent") && Store.str(sh, "agentID").equals(me)) || (f.contains("ListingAgent") && Store.str(schedule.listingOf(sh), "agentid").equals(me));
            boolean stateOk = f.stream().noneMatch(x -> x.matches("Confirmed|Pending|Canceled")) || f.contains(st);
            return roleOk && stateOk;
        });
    }

    private Object showings(BackendServer.Req r, JsonObject u) {
        List<JsonObject> list = dashboardShowings(r, u);
        list.sort(Comparator.comparing(sh -> Store.str(sh, "startDate")));
        JsonArray single = new JsonArray(), itineraries = new JsonArray();
        java.util.Map<String, JsonArray> byRoute = new java.util.LinkedHashMap<>();
        for (JsonObject sh : list) {
            String route = Store.str(sh, "appointmentRouteID");
            if (route.isEmpty() || db.find("itineraries", "appointmentRouteID", route) == null) single.add(showingData(sh, u));
            else byRoute.computeIfAbsent(route, k -> new JsonArray()).add(showingData(sh, u));
        }
        byRoute.forEach((route, shows) -> {
            JsonObject it = db.find("itineraries", "appointmentRouteID", route);
            itineraries.add(obj("appointmentRouteID", route, "name", Store.str(it, "itineraryName"), "startAddress", Store.str(it, "startAddress"),
                    "utcRouteStart", zulu(Store.str(it, "utcRouteStart")), "notes", new JsonArray(), "showings", shows));
        });
        return gw(obj("showings", single, "itineraries", itineraries, "notes", new JsonArray()));
    }

    private Object showingDates(BackendServer.Req r, JsonObject u) {
        JsonArray dates = new JsonArray();
        java.util.Set<String> seen = new java.util.TreeSet<>();
        for (JsonObject sh : dashboardShowings(r, u)) seen.add(zulu(Store.str(sh, "startDate")));
        seen.forEach(dates::add);
        return gw(obj("showingDates", dates));
    }

    private JsonObject reciprocity(BackendServer.Req r) {
        JsonArray settings = new JsonArray();
        for (String id : r.multi.getOrDefault("assocIDs", List.of())) settings.add(obj("assocID", id, "name", id, "value", false));
        return obj("licenses", new JsonArray(), "disableReciprocity", false, "reciprocitySettings", settings);
    }

    // ---- uploads, attachments ---------------------------------------------------------------------------

    /** Upload places for the named files: the app PUTs each file to its url (served back under /files/). */
    private JsonArray uploadUrls(BackendServer.Req r, String names) {
        JsonArray out = new JsonArray();
        for (String name : names.split(",")) {
            if (name.isBlank()) continue;
            String key = db.newId("F") + "-" + name.trim().replaceAll("[^A-Za-z0-9._-]", "_");
            out.add(obj("bucketLocation", key, "fileName", name.trim(), "url", "http://" + r.host + "/files/" + key));
        }
        return out;
    }

    private Object createAttachments(BackendServer.Req r, JsonObject u) {
        JsonObject body = r.json();
        JsonArray out = new JsonArray();
        JsonArray items = body.has("attachments") && body.get("attachments").isJsonArray() ? body.getAsJsonArray("attachments") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject a = e.getAsJsonObject();
            JsonObject att = obj("numericListingID", Store.str(body, "numericListingID"), "bucketLocation", Store.str(a, "bucketLocation"),
                    "fileName", Store.str(a, "fileName"), "mimeType", Store.str(a, "mimeType"), "size", num(Store.str(a, "size")),
                    "category", Store.str(a, "category"), "expirationDate", "", "url", "http://" + r.host + "/files/" + Store.str(a, "bucketLocation"));
            out.add(db.add("attachments", att, "id", "AT").deepCopy());
        }
        return gw(out);
    }

    private static void removeById(JsonArray a, String id) {
        if (a == null) return;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (Store.str(a.get(i).getAsJsonObject(), "id").equals(id)) a.remove(i);
        }
    }

    // ---- offers ------------------------------------------------------------------------------------------

    private Object offers(BackendServer.Req r, JsonObject u) {
        String lid = r.p("listingID");
        JsonArray list = new JsonArray();
        for (JsonObject o : db.where("offers", "numericListingID", lid)) {
            JsonObject item = obj("offer", o.deepCopy());
            if (!Store.str(o, "agentID").isEmpty()) item.add("agent", agentShape(Store.str(o, "agentID")));
            if (o.has("ooaa")) item.add("ooaa", o.get("ooaa").deepCopy());
            list.add(item);
        }
        return gw(obj("customFields", array(db.where("offercustomfields", "numericListingID", lid)), "offers", list));
    }

    private Object saveOffer(BackendServer.Req r, String id) {
        JsonObject body = r.json();
        JsonObject offer = id == null ? null : db.find("offers", "id", id);
        if (id != null && offer == null) return gwFail(404, "Offer not found");
        if (offer == null) {
            String lid = Store.str(body, "listingID");
            if (db.find("listings", "listingid", lid) == null) return gwFail(404, "Listing not found");
            offer = db.add("offers", obj("numericListingID", lid, "attachments", new JsonArray(), "customFieldsResponses", new JsonObject(),
                    "utcCreated", zulu(toStored(utc(0)))), "id", "OF");
        }
        for (String k : body.keySet()) {
            if (k.equals("customFieldResponses")) {
                JsonObject map = offer.getAsJsonObject("customFieldsResponses");
                for (JsonElement e : body.getAsJsonArray(k)) {
                    JsonObject cf = e.getAsJsonObject();
                    map.add(Store.str(cf, "customFieldID"), obj("id", db.newId("CR"), "customFieldID", Store.str(cf, "customFieldID"),
                            "offerID", Store.str(offer, "id"), "value", Store.str(cf, "value"), "utcCreated", utc(0), "utcModified", utc(0)));
                }
            } else if (k.equals("ooaa")) {
                offer.add("ooaa", body.get(k).deepCopy());
                offer.addProperty("oOaAID", db.newId("OA"));
            } else if (!k.matches("offerID|listingID|id")) {
                offer.add(k, body.get(k).deepCopy());
            }
        }
        offer.addProperty("utcModified", zulu(toStored(utc(0))));
        return gw(offer.deepCopy());
    }

    /** A CSV of the listing's offers, served under /files/. */
    private Object exportOffers(BackendServer.Req r, JsonObject u) {
        StringBuilder csv = new StringBuilder("id,status,price,closingDate,financingType\n");
        for (JsonObject o : db.where("offers", "numericListingID", r.p("listingID"))) {
            csv.append(String.join(",", Store.str(o, "id"), Store.str(o, "status"), Store.str(o, "price"), Store.str(o, "closingDate"), Store.str(o, "financingType"))).append('\n');
        }
        String id = db.newId("RP");
        server.files.put(id + ".csv", csv.toString().getBytes(StandardCharsets.UTF_8));
        return gw(obj("ReportID", id, "ReportURL", "http://" + r.host + "/files/" + id + ".csv"));
    }

    /** E-mails the app asks the gateway to send are kept in the "outbox" collection; the answer's data reads "success". */
    private Object sent(JsonObject u, String kind, JsonObject body) {
        db.add("outbox", obj("kind", kind, "from", Store.str(u, "agentid"), "body", body, "utcsent", utc(0)), "id", "EM");
        return gw(new JsonPrimitive("success"));
    }

    // ---- room guides ---------------------------------------------------------------------------------------

    private Object saveRoomGuide(BackendServer.Req r, boolean create) {
        JsonObject body = r.json();
        JsonObject g = create ? null : db.find("roomguides", "id", Store.str(body, "id"));
        if (!create && g == null) return gwFail(404, "Room guide not found");
        if (g == null) g = db.add("roomguides", new JsonObject(), "id", "RG");
        for (String k : body.keySet()) if (!k.equals("id")) g.add(k, body.get(k).deepCopy());
        if (g.has("roomGuideAttachments")) {
            for (JsonElement e : g.getAsJsonArray("roomGuideAttachments")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.str(a, "id").isEmpty()) a.addProperty("id", db.newId("RA"));
                a.addProperty("url", "http://" + r.host + "/files/" + Store.str(a, "bucketLocation"));
            }
        }
        JsonObject o = gw(g.deepCopy());
        if (create) o.addProperty("statusCode", 201);
        return o;
    }

    private Object roomGuides(BackendServer.Req r, JsonObject u) {
        String num = r.p("numericListingID");
        if (num.isEmpty()) num = r.p("listingID");
        String id = num;
        return gw(obj("roomGuides", array(db.where("roomguides", "numericListingID", id))));
    }

    /** A one-page PDF naming the room guide (its QR sheet), served under /files/. */
    private Object roomGuideCode(BackendServer.Req r, JsonObject u) {
        JsonObject g = db.find("roomguides", "id", r.vars.get("id"));
        if (g == null) return gwFail(404, "Room guide not found");
        String text = ("Room guide " + Store.str(g, "title") + " - " + Store.str(g, "id")).replaceAll("[()\\\\]", "");
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        String name = Store.str(g, "id") + "-qrcode.pdf";
        server.files.put(name, pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        return gw(obj("ReportID", Store.str(g, "id"), "ReportURL", "http://" + r.host + "/files/" + name));
    }

    // ---- assistant ------------------------------------------------------------------------------------------

    private JsonObject samSettings(JsonObject u) {
        JsonObject a = u.has("appsettings") ? u.getAsJsonObject("appsettings") : new JsonObject();
        return obj("samAssistant", Store.str(a, "samassistant"), "samMileageReport", Store.str(a, "sammileagereport"),
                "samNoticeToLeave", Store.str(a, "samnoticetoleave"), "samReschedulingItinerary", Store.str(a, "samreschedulingitinerary"));
    }

    /** Cancels the showing of an appointment id, or of the assistant's message (messageID) that named it. */
    private Object samCancel(BackendServer.Req r, JsonObject u) {
        JsonObject body = r.json();
        String id = ScheduleApi.firstOf(body, "appointmentID", "appointmentId", "AppointmentID");
        JsonObject message = db.find("sammessages", "MessageID", ScheduleApi.firstOf(body, "messageID", "messageId"));
        if (id.isEmpty() && message != null) id = Store.str(message, "ReferrerID");
        JsonObject sh = db.find("showings", "appointmentID", id);
        if (sh == null || !schedule.involves(sh, u)) return gwFail(404, "Appointment not found");
        sh.addProperty("status", "Canceled");
        sh.addProperty("utcModified", utc(0));
        for (JsonObject m : db.where("sammessages", "ReferrerID", id)) m.addProperty("read", true);
        JsonObject o = gw(obj("appointmentID", id, "state", "Canceled"));
        o.addProperty("statusCode", 201);
        return o;
    }

    private Object mileages(BackendServer.Req r, JsonObject u) {
        String from = toStored(r.p("startDate")), to = toStored(r.p("endDate"));
        JsonArray out = new JsonArray();
        for (JsonObject m : db.where("sammileages", "AgentID", Store.str(u, "agentid"))) {
            String d = toStored(Store.str(m, "UTCAppointmentStart"));
            if ((from != null && d != null && d.compareTo(from) < 0) || (to != null && d != null && d.compareTo(plusMinutes(to, 24 * 60)) >= 0)) continue;
            out.add(m.deepCopy());
        }
        return gw(out);
    }

    /** A CSV report of the mileage in the range, served under /files/. */
    private Object mileageReport(BackendServer.Req r, JsonObject u) {
        double total = 0;
        StringBuilder csv = new StringBuilder("date,from,to,miles\n");
        for (JsonElement e : ((JsonObject) mileages(r.json().has("startDate") ? reqWith(r, r.json()) : r, u)).getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            total += m.get("Miles").getAsDouble();
            csv.append(String.join(",", Store.str(m, "UTCAppointmentStart"), Store.str(m, "StartLocationAddress"), Store.str(m, "EndLocationAddress"), Store.str(m, "Miles"))).append('\n');
        }
        csv.append("total,,,").append(total).append('\n');
        String id = db.newId("MR");
        server.files.put(id + ".csv", csv.toString().getBytes(StandardCharsets.UTF_8));
        return gw(obj("ReportID", id, "ReportURL", "http://" + r.host + "/files/" + id + ".csv"));
    }

    private static BackendServer.Req reqWith(BackendServer.Req r, JsonObject body) {
        BackendServer.Req q = new BackendServer.Req();
        q.host = r.host;
        for (String k : body.keySet()) q.params.put(k, Store.str(body, k));
        return q;
    }

    private Object mileageSettings(BackendServer.Req r, JsonObject u, boolean write) {
        JsonObject st = db.find("sammileagesettings", "AgentID", Store.str(u, "agentid"));
        if (st == null && !write) return gwFail(404, "No mileage settings");
        if (st == null) st = db.add("sammileagesettings", obj("AgentID", Store.str(u, "agentid"), "UTCCreated", utc(0)), "ID", "MS");
        if (write) {
            for (String k : r.json().keySet()) {
                String key = Character.toUpperCase(k.charAt(0)) + k.substring(1);
                if (!key.matches("ID|AgentID")) st.add(key, r.json().get(k).deepCopy());
            }
            st.addProperty("UTCModified", utc(0));
        }
        return gw(st.deepCopy());
    }

    // ---- places -----------------------------------------------------------------------------------------------

    private Object places(BackendServer.Req r, JsonObject u) {
        String q = r.p("input").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject l : db.list("listings")) {
            String a = Store.str(l, "address") + ", " + Store.str(l, "city") + ", " + Store.str(l, "state") + " " + Store.str(l, "zipcode");
            if (!q.isEmpty() && a.toLowerCase().contains(q)) out.add(a);
        }
        for (JsonElement e : db.object("options").getAsJsonArray("places")) {
            if (!q.isEmpty() && e.getAsString().toLowerCase().contains(q)) out.add(e.getAsString());
        }
        return gw(out);
    }
}

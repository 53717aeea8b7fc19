/*
 * Stand-in for the app's main API server, sign-in and account paths: device initialize (also the
 * background renewal), pre-register / register (sign-in) / unregister, the gateway token, tokens,
 * app settings and event uploads, and the user's account settings (password, PIN, security
 * questions, phone/e-mail verification, linked accounts, account info, photo).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


class AuthApi extends Handlers {

    AuthApi(BackendServer s) {
        super(s);
        s.post("api/auth/mobiledeviceinitialize", this::initialize);
        s.post("api/user/preregisterdevice", this::preregister);
        s.post("api/user/registerdevice", this::register);
        s.post("api/user/unregisterdevice", this::unregister);
        s.post("api/auth/getsksstoken", r -> user(r) == null ? notRegistered() : ok("data", new com.google.gson.JsonPrimitive(token(user(r)))));
        s.post("api/auth/updatenotificationtoken", r -> save(r, "notificationtoken", r.p("token")));
        s.post("api/user/userappsettings", this::appSettings);
        s.post("api/info/uploadappevent", r -> log(r, "appevents"));
        s.post("api/info/uploaddebuglog", r -> log(r, "debuglogs"));
        s.post("api/auth/mobiledevicetoken", this::deviceToken);
        s.post("api/auth/getmobilemactoken", r -> user(r) == null ? notRegistered() : ok("mobilemactoken", new com.google.gson.JsonPrimitive(db.newId("MMT"))));
        s.post("api/auth/getfirebaseauthtoken", r -> user(r) == null ? notRegistered() : ok("data", obj("firebaseToken", token(user(r)))));
        s.post("api/auth/mobiledevicewebsession", this::webSession);
        // account settings
        s.post("api/auth/changepassword", r -> change(r, "password", r.p("currentpassword"), r.p("newpassword")));
        s.post("api/auth/changepin", r -> change(r, "pin", r.p("currentpin"), r.p("newpin")));
        s.post("api/auth/resetpassword", this::resetPassword);
        s.post("lbs/fp", this::resetPassword);
        s.post("api/user/sendpinresetcode", r -> sendCode(r, "pinreset", "Your PIN reset code is "));
        s.post("api/user/getsecurityquestionslist", r -> ok("securityquestionslist", db.object("options").get("securityQuestions").deepCopy()));
        s.post("api/user/getsecurityquestions", r -> user(r) == null ? notRegistered() : ok("securityquestions",
                obj("securityquestionone", Store.str(user(r), "securityquestionone"), "securityquestiontwo", Store.str(user(r), "securityquestiontwo"))));
        s.post("api/user/savesecurityquestions", this::saveSecurityQuestions);
        s.post("api/user/sendphoneverification", this::sendPhoneCode);
        s.post("api/user/verifyphone", this::verifyPhone);
        s.post("api/user/sendemailverification", r -> {
            JsonObject u = user(r);
            if (u == null) return notRegistered();
            u.addProperty("emailverified", "true");
            return ok();
        });
        s.post("api/user/updateaccountinfo", this::updateAccount);
        s.post("api/user/updateaccountinfov2", this::updateAccount);
        s.post("api/user/updateaccountinfov3", this::updateAccount);
        s.post("api/user/validateaccountinfo", r -> user(r) == null ? notRegistered() : ok());
        s.post("api/user/updateaccountphoto", this::photo);
        s.post("api/agent/updateagentsettings", r -> {
            JsonObject u = user(r);
            if (u == null) return notRegistered();
            u.add("agentsettings", parse(r.p("settings")));
            // each {"name","value":"1"/"0"} becomes the boolean app setting initialize hands back
            if (!u.has("appsettings")) u.add("appsettings", new JsonObject());
            JsonElement sent = parse(r.p("settings"));
            if (sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    if (e.isJsonObject()) u.getAsJsonObject("appsettings").addProperty(Store.str(e.getAsJsonObject(), "name").toLowerCase(), truthy(Store.str(e.getAsJsonObject(), "value")));
                }
            }
            return ok();
        });
        s.post("api/user/linkaccount", this::linkAccount);
        s.post("api/user/getlinkedaccounts", this::linkedAccounts);
        s.post("api/user/accountswitch", this::switchAccount);
    }

    // ---- account settings -----------------------------------------------------------------------

    private Object change(BackendServer.Req r, String field, String current, String wanted) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (!Store.str(u, field).equals(current)) return fail(409, field.equals("pin") ? "SE-80015" : "SE-80001");
        if (wanted.length() < 4) return fail(400, field.equals("pin") ? "invalidpinlength" : "emptypassword");
        u.addProperty(field, wanted);
        return ok();
    }

    /** A new password for the account named, delivered as a message-center message (the stand-in for its e-mail). */
    private Object resetPassword(BackendServer.Req r) {
        JsonObject u = db.find("users", "username", r.p("username"));
        if (u == null) return fail(404, "SE-80001");
        String temp = "Temp" + db.newId("").substring(1) + "!";
        u.addProperty("password", temp);
        message(u, "Password reset", "Your temporary password is " + temp);
        return ok();
    }

    void message(JsonObject u, String title, String text) {
        db.add("messages", obj("username", Store.str(u, "username"), "title", title, "message", text, "type", "General", "userdeleteable", "1",
                "openurl", "0", "utcread", "", "utcexpiration", "", "utcdeleted", "", "created", utc(0), "referrerid", ""), "msgcenterid", "MC");
    }

    /** Verification codes go to the message center (the stand-in for a text message). */
    private Object sendCode(BackendServer.Req r, String kind, String text) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String c = LockboxApi.code(Store.str(u, "userappid"), kind + "|" + System.nanoTime());
        u.addProperty(kind + "code", c);
        message(u, "Verification code", text + c);
        return ok();
    }

    private Object sendPhoneCode(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String digits = r.p("cellphone").replaceAll("\\D", "");
        if (digits.length() != 10) {
            JsonObject o = ok("Response", obj("ResponseText", "Invalid cell phone number"));
            o.addProperty("ResponseText", "Invalid cell phone number");
            return o;
        }
        // With cell verification off the app saves the number by this call alone.
        if (!truthy(Store.str(u.getAsJsonObject("settings"), "securityquestioncellphoneverification"))) {
            u.addProperty("cellphonenumber", digits);
            return ok("Response", obj("ResponseText", "Success"));
        }
        u.addProperty("pendingcellphone", digits);
        sendCode(r, "phone", "Your phone verification code is ");
        return ok("Response", obj("ResponseText", "Success"));
    }

    private Object verifyPhone(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (Store.str(u, "phonecode").isEmpty() || !Store.str(u, "phonecode").equals(r.p("code"))) return ok("Response", obj("ResponseText", "invalidverificationcode"));
        if (!Store.str(u, "pendingcellphone").isEmpty()) u.addProperty("cellphonenumber", Store.str(u, "pendingcellphone"));
        u.addProperty("cellverified", "true");
        u.remove("phonecode");
        return ok("Response", obj("ResponseText", "Success"));
    }

    private Object saveSecurityQuestions(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (r.p("securityanswerOne").isBlank() || r.p("securityanswerTwo").isBlank()) return fail(400, "invalidsecurityanswer");
        u.addProperty("securityquestionone", r.p("securityquestiononekey"));
        u.addProperty("securityquestiontwo", r.p("securityquestiontwokey"));
        u.addProperty("securityanswerone", r.p("securityanswerOne").trim().toLowerCase());
        u.addProperty("securityanswertwo", r.p("securityanswerTwo").trim().toLowerCase());
        return ok();
    }

    /** Changes the PIN, password, e-mail or cell phone sent; the current PIN or password must match when a new one is set. */
    private Object updateAccount(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String result = "Success";
        if (!r.p("newpin").isEmpty()) {
            boolean byAnswer = !r.p("securityquestiononeanswer").isEmpty() || !r.p("securityquestiontwoanswer").isEmpty();
            boolean answered = r.p("securityquestiononeanswer").trim().equalsIgnoreCase(Store.str(u, "securityanswerone"))
                    || r.p("securityquestiontwoanswer").trim().equalsIgnoreCase(Store.str(u, "securityanswertwo"));
            if (byAnswer ? !answered : !Store.str(u, "pin").equals(r.p("currentpin"))) result = byAnswer ? "invalidsecurityanswer" : "SE-80015";
            else u.addProperty("pin", r.p("newpin"));
        }
        if (result.equals("Success") && !r.p("newpassword").isEmpty()) {
            if (!Store.str(u, "password").equals(r.p("currentpassword"))) result = "SE-80001";
            else u.addProperty("password", r.p("newpassword"));
        }
        if (result.equals("Success") && !r.p("email").isEmpty() && !r.p("email").equals(Store.str(u, "emailaddress"))) {
            if (!r.p("email").contains("@")) result = "invalidemail";
            else {
                u.addProperty("emailaddress", r.p("email"));
                u.addProperty("emailverified", "false");
            }
        }
        if (result.equals("Success") && !r.p("cellphone").isEmpty() && !r.p("cellphone").replaceAll("\\D", "").equals(Store.str(u, "cellphonenumber"))) {
            u.addProperty("cellphonenumber", r.p("cellphone").replaceAll("\\D", ""));
            u.addProperty("cellverified", "false");
        }
        JsonObject o = ok("Response", obj("ResponseText", result));
        for (String k : new String[]{"emailaddress", "cellphonenumber", "cellverified", "emailverified"}) o.addProperty(k, Store.str(u, k));
        o.addProperty("userappid", pinCheck(Store.str(u, "pin"), r.p("deviceid")));
        return o;
    }

    /** The app checks a PIN against userappid: SHA-256 of the PIN and the device id, as hex (AppData.checkPIN). */
    static String pinCheck(String pin, String deviceId) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest((pin + deviceId).getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object photo(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        byte[] img = r.files.get("file");
        if (img == null || img.length == 0) {
            JsonObject o = fail(400, "invalidfiletype");
            o.addProperty("error", "invalidfiletype");
            return o;
        }
        String name = Store.str(u, "agentid") + "-" + System.currentTimeMillis() + ".jpg";
        server.files.put(name, img);
        u.addProperty("userphotourl", "http://" + r.host + "/files/" + name);
        JsonObject a = db.find("agents", "agentID", Store.str(u, "agentid"));
        if (a != null) a.addProperty("photoURL", Store.str(u, "userphotourl"));
        JsonObject o = ok();
        o.addProperty("userphotourl", Store.str(u, "userphotourl"));
        return o;
    }

    /** Links another account (its user name and password) to this one, so the user can switch between them. */
    private Object linkAccount(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonObject other = db.find("users", "username", r.p("linkingusername"));
        if (other == null || !Store.str(other, "password").equals(r.p("linkingpassword")) || other == u) {
            return fail(401, "SE-80001");
        }
        link(u, other);
        link(other, u);
        JsonObject st = other.getAsJsonObject("settings");
        return ok("data", obj("ResponseText", "Success", "associd", Store.str(st, "associationid"), "assocname", Store.str(st, "associationname")));
    }

    private static void link(JsonObject a, JsonObject b) {
        if (!a.has("linked")) a.add("linked", new JsonArray());
        if (!a.getAsJsonArray("linked").contains(new com.google.gson.JsonPrimitive(Store.str(b, "username")))) a.getAsJsonArray("linked").add(Store.str(b, "username"));
    }

    private Object linkedAccounts(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        // The user's own association comes first: the app selects it as the current one.
        JsonArray out = new JsonArray();
        JsonObject own = u.getAsJsonObject("settings");
        out.add(obj("AssocID", Store.str(own, "associationid"), "Name", Store.str(own, "associationname")));
        if (u.has("linked")) {
            for (JsonElement e : u.getAsJsonArray("linked")) {
                JsonObject st = db.find("users", "username", e.getAsString()).getAsJsonObject("settings");
                out.add(obj("AssocID", Store.str(st, "associationid"), "Name", Store.str(st, "associationname")));
            }
        }
        return ok("linkedaccountsassociationnames", out);
    }

    /** Moves this device to the linked account of the association chosen. */
    private Object switchAccount(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (u.has("linked")) {
            for (JsonElement e : u.getAsJsonArray("linked")) {
                JsonObject other = db.find("users", "username", e.getAsString());
                if (Store.str(other.getAsJsonObject("settings"), "associationid").equals(r.p("selectedAssocID"))) {
                    db.remove("devices", "deviceid", r.p("deviceid"));
                    db.add("devices", obj("deviceid", r.p("deviceid"), "username", Store.str(other, "username"), "registered", utc(0)), null, null);
                    JsonObject o = ok("Response", obj("ResponseText", "Success"));
                    o.addProperty("switchedusername", Store.str(other, "username"));
                    o.addProperty("showintrooverlay", false);
                    return o;
                }
            }
        }
        return ok("Response", obj("ResponseText", "SE-80029"));
    }

    /** The registered-user part of the initialize answer: identity fields plus the seed's feature settings. */
    private JsonObject userFields(JsonObject u, BackendServer.Req r) {
        JsonObject o = Store.merge(new JsonObject(), u.getAsJsonObject("settings"));
        for (String k : new String[]{"username", "firstname", "lastname", "agentid", "userappid", "company", "companycity",
                "companystate", "emailaddress", "cellphonenumber", "cellverified", "emailverified", "cardsn", "permission", "userphotourl"}) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        o.addProperty("userappid", pinCheck(Store.str(u, "pin"), r.p("deviceid")));
        o.addProperty("isregistered", "true");
        o.addProperty("lastsyncdate", utc(0));
        o.addProperty("cardexpirationdateutc", utc(365L * 24 * 60));
        o.addProperty("sauthutcexpiration", utc(24 * 60));
        o.addProperty("cardlastrenewaldateutc", utc(0));
        JsonObject appsettings = u.has("appsettings") ? u.getAsJsonObject("appsettings").deepCopy() : new JsonObject();
        appsettings.add("agentsafetycontacts", array(db.where("agentsafetycontacts", "username", Store.str(u, "username"))));
        o.add("appsettings", appsettings);
        boolean unread = !db.where("messages", m -> Store.str(m, "username").equals(Store.str(u, "username")) && Store.str(m, "utcread").isEmpty()).isEmpty();
        o.addProperty("newmsgcentermsgs", String.valueOf(unread));
        credentials(u, o);
        JsonObject firmware = new JsonObject();
        for (JsonObject f : db.list("firmware")) firmware.addProperty(Store.str(f, "electronicversion"), Store.str(f, "firmwareversion"));
        if (firmware.size() > 0) o.add("firmwarefiles", firmware);
        JsonObject urls = new JsonObject();
        urls.addProperty("APIURLOptimizedMobileMAC", "http://" + r.host + "/api/lb/optimizedmobilemac");
        o.add("defaulturls", urls);
        return o;
    }

    /** The user's lockbox keys and credentials (LockboxApi.credentials), and the card identity fields. */
    private void credentials(JsonObject u, JsonObject o) {
        String sluuid = LockboxApi.credentials(db, u, o);
        o.addProperty("sauth", LockboxApi.mac(sluuid, "sauth|" + utc(0).substring(0, 10)));
        o.addProperty("userrcid", Store.str(u, "cardsn"));
        o.addProperty("usercmc", LockboxApi.mac(sluuid, "cmc").substring(0, 8));
        o.addProperty("userinfo", LockboxApi.mac(sluuid, "userinfo"));
        o.addProperty("userinfomac", LockboxApi.mac(sluuid, "userinfomac"));
        o.addProperty("userappid5", Store.str(u, "userappid"));
    }

    private Object initialize(BackendServer.Req r) {
        JsonObject o = ok();
        JsonObject u = user(r);
        if (u == null) o.addProperty("isregistered", "false");
        else Store.merge(o, userFields(u, r));
        if (u == null || truthy(r.p("alllocalizationdata"))) o.add("languageentries", db.object("languageentries").deepCopy());
        return o;
    }

    private JsonObject checkCredentials(BackendServer.Req r) {
        if (!r.p("token").isEmpty()) {
            JsonObject t = db.find("logintokens", "token", r.p("token"));
            return t == null ? null : db.find("users", "username", Store.str(t, "username"));
        }
        JsonObject u = db.find("users", "username", r.p("username"));
        return u != null && Store.str(u, "password").equals(r.p("password")) ? u : null;
    }

    /** Wrong user name or password: refused with the code whose text the app shows. */
    private static JsonObject badCredentials() {
        JsonObject o = fail(401, "SE-80001");
        o.addProperty("ResponseText", "Unauthorized");
        return o;
    }

    private Object preregister(BackendServer.Req r) {
        JsonObject u = checkCredentials(r);
        if (u == null) return badCredentials();
        JsonObject o = ok();
        o.addProperty("canregister", true);
        boolean same = db.find("devices", "deviceid", r.p("deviceid")) != null;
        o.addProperty("samedevice", same);
        o.addProperty("registrationsremaining", 0);
        o.addProperty("pendingbillamt", "0.00");
        o.addProperty("associationname", Store.str(u.getAsJsonObject("settings"), "associationname"));
        boolean twoFactor = twoFactor(u, r);
        o.addProperty("sentrikey2falogin", String.valueOf(twoFactor));
        if (twoFactor) o.add("securityquestions", obj("securityquestionone", Store.str(u, "securityquestionone"), "securityquestiontwo", Store.str(u, "securityquestiontwo")));
        return o;
    }

    /** Sign-in by password asks a security question when the user's association turns on 2FA sign-in (sentrikey2falogin). */
    private static boolean twoFactor(JsonObject u, BackendServer.Req r) {
        return r.p("token").isEmpty() && truthy(Store.str(u.getAsJsonObject("settings"), "sentrikey2falogin"));
    }

    private Object register(BackendServer.Req r) {
        JsonObject u = checkCredentials(r);
        if (u == null) return badCredentials();
        if (twoFactor(u, r)) {
            String one = r.p("securityquestiononeanswer").trim(), two = r.p("securityquestiontwoanswer").trim();
            if (!(!one.isEmpty() && one.equalsIgnoreCase(Store.str(u, "securityanswerone")))
                    && !(!two.isEmpty() && two.equalsIgnoreCase(Store.str(u, "securityanswertwo")))) return fail(401, "invalidsecurityanswer");
        }
        db.remove("devices", "deviceid", r.p("deviceid"));
        db.add("devices", obj("deviceid", r.p("deviceid"), "username", Store.str(u, "username"), "registered", utc(0)), null, null);
        r.user = u;
        JsonObject o = Store.merge(ok(), userFields(u, r));
        o.addProperty("showintrooverlay", false);
        return o;
    }

    private Object unregister(BackendServer.Req r) {
        db.remove("devices", "deviceid", r.p("deviceid"));
        JsonObject o = ok();
        o.addProperty("isregistered", "false");
        return o;
    }

    private Object save(BackendServer.Req r, String field, String value) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        u.addProperty(field, value);
        return ok();
    }

    /** The app uploads camel-cased keys; initialize hands them back lower-cased, as it reads them. */
    private Object appSettings(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        JsonElement sent = parse(r.p("appsettings"));
        if (!u.has("appsettings")) u.add("appsettings", new JsonObject());
        if (sent.isJsonObject()) {
            for (String k : sent.getAsJsonObject().keySet()) u.getAsJsonObject("appsettings").add(k.toLowerCase(), sent.getAsJsonObject().get(k));
        }
        return ok();
    }

    private Object log(BackendServer.Req r, String kind) {
        JsonObject entry = new JsonObject();
        r.params.forEach(entry::addProperty);
        db.add(kind, entry, null, null);
        return ok();
    }

    private Object deviceToken(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        String t = db.newId("LT" + Long.toHexString(System.nanoTime()));
        db.add("logintokens", obj("token", t, "username", Store.str(u, "username")), null, null);
        return ok("token", new com.google.gson.JsonPrimitive(t));
    }

    private Object webSession(BackendServer.Req r) {
        JsonObject u = user(r);
        if (u == null) return notRegistered();
        if (!Store.str(u, "pin").equals(r.p("pin"))) return fail(401, "SE-80015");
        return ok("sessionid", new com.google.gson.JsonPrimitive(db.newId("WS")));
    }
}

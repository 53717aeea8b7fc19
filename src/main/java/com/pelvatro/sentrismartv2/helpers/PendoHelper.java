/*
 * Starts and ends a Pendo analytics session, each only when the app-data feature check returns
 * true. initPendo reads visitor and account IDs and their data objects from stored metadata, then
 * converts the data objects to maps with Gson. It then starts the session and records an app
 * event.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.google.gson.reflect.TypeToken;
import com.pelvatro.sentrismartv2.data.AppData;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.pendo.io.Pendo;

public class PendoHelper {

    public static void initPendo() {
        if (AppData.getPendoImplentationFS()) {
            JSONObject pendoMetaData = AppData.getPendoMetaData();
            if (pendoMetaData != null) {
                // If any of the four keys is missing, JSONException is thrown and both the session
                // start and the event record are skipped.
                try {
                    String visitorId = pendoMetaData.getString("visitorid");
                    String accountId = pendoMetaData.getString("accountid");
                    JSONObject visitorDataJson = pendoMetaData.getJSONObject("visitordata");
                    JSONObject accountDataJson = pendoMetaData.getJSONObject("accountdata");
                    // Gson turns nested JSON into plain maps, lists and strings, with every number
                    // as a Double.
                    Map<String, Object> visitorData = new Gson().fromJson(visitorDataJson.toString(), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    Map<String, Object> accountData = new Gson().fromJson(accountDataJson.toString(), new TypeToken<HashMap<String, Object>>() {
                    }.getType());

                    Pendo.startSession(visitorId, accountId, visitorData, accountData);

                    // record the session start as an app event
                    AppData.storeAppEvent("none", AppData.getRegisteredUser() + " started session in Pendo", "PendoSDK");
                } catch (JSONException ex) {
                    //eat the exception
                }
            }
        }
    }

    public static void closePendoSession() {
        if (AppData.getPendoImplentationFS()) {
            Pendo.endSession();
        }
    }

}

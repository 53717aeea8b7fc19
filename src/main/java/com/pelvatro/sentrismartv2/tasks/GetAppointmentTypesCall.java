/*
 * Loads appointment types and durations for an optional listing, stores them in the static
 * AppointmentTypes holder, and then notifies a GetAppointmentTypesResponse listener.
 * doInBackground builds the request from the shared API parameters; on any exception it logs and
 * returns an object whose ResponseText is "Service Unavailable". onPostExecute checks a server
 * stop flag inside "jsonResults" first, then branches on ResponseText. Every outcome except
 * "Success" is shown through ClientScheduleCancelConfirm.showServerMessage. The listener is called
 * only on "Success", after the holder has been updated.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.GetAppointmentTypesResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAppointmentTypesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private GetAppointmentTypesResponse listener;
    public String sAppointmentID;

    public GetAppointmentTypesCall(GetAppointmentTypesResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject = null;
        List<Pair<String, String>> APIParams = new ArrayList<>();
        APIParams.addAll(AppData.getAPIParameters());

        // The listing id is optional; with no arguments, the request carries only the shared
        // parameters.
        if(params.length > 0) {
            String listingID = params[0];
            APIParams.add(new Pair("listingid", listingID));
        }

        try {
            Api a = new Api(AppData.getActivity(), "APIURLGetAppointmentTypes", APIParams, true, false);
            jsonObject = a.post();
            jsonObject.putOpt("jsonResults", a.processAPIResponse(jsonObject));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        try {
            // Starts as an empty object, so the "cancontinue" check below simply fails when the
            // response has no "jsonResults" instead of throwing.
            JSONObject jsonResultsCloseLock = new JSONObject();
            if (jsonObject.has("jsonResults")) {
                jsonResultsCloseLock = jsonObject.getJSONObject("jsonResults");
            }
            // A "cancontinue" value of "false" takes priority over ResponseText. The server's
            // title, message and URL are shown, and the listener is not called. Missing or empty
            // fields stay as empty strings.
            if (jsonResultsCloseLock.has("cancontinue") && jsonResultsCloseLock.getString("cancontinue").equals("false")) {
                String initmessage = "";
                String messageurl = "";
                String title = "";

                if (jsonResultsCloseLock.has("title") && !jsonResultsCloseLock.getString("title").equals("")) {
                    title = jsonResultsCloseLock.getString("title");
                }
                if (jsonResultsCloseLock.has("initmessage") && !jsonResultsCloseLock.getString("initmessage").equals("")) {
                    initmessage = jsonResultsCloseLock.getString("initmessage");
                }
                if (jsonResultsCloseLock.has("messageurl") && !jsonResultsCloseLock.getString("messageurl").equals("")) {
                    messageurl = jsonResultsCloseLock.getString("messageurl");
                }
                ClientScheduleCancelConfirm.showServerMessage(title, initmessage, messageurl, "false");

            } else if (jsonObject.getString("ResponseText").equals("Success")) {

                // Each entry's raw string is paired with its localized text from
                // AppData.getLanguageText; an entry X becomes the pair (X, languageText(X)). An
                // empty array stores null, and a missing key leaves the previous stored list
                // unchanged.
                if (jsonObject.has("appointmenttypes")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("appointmenttypes");
                    if (jsonArray.length() > 0) {
                        List<Pair<String, String>> appptTypes = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            appptTypes.add(new Pair(jsonArray.get(i).toString(), AppData.getLanguageText(jsonArray.get(i).toString())));
                        }
                        AppointmentTypes.setAppointmentTypes(appptTypes);
                    } else {
                        AppointmentTypes.setAppointmentTypes(null);
                    }
                }
                // Durations follow the same rule: each is copied as a string, an empty array
                // stores null, and an absent key leaves the old value.
                if (jsonObject.has("appointmentdurations")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("appointmentdurations");
                    if (jsonArray.length() > 0) {
                        ArrayList<String> durations = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            durations.add(jsonArray.get(i).toString());
                        }
                        AppointmentTypes.setDurations(durations);
                    } else {
                        AppointmentTypes.setDurations(null);
                    }
                }
                // Runs after both stores have been written, so AppointmentTypes already holds the
                // new values when the listener is called.
                listener.GetAppointmentTypesResponse();

            } else if (jsonObject.getString("ResponseText").equals("Conflict")) {
                AppData.storeAppEvent(null, "SE-80024", getClass().getName());
                String message = AppData.getLanguageText("SE-80024");
                ClientScheduleCancelConfirm.showServerMessage(AppData.getTitle("SE-80024"), message, "", "false");
            } else if (jsonObject.getString("ResponseText").equals("Service Unavailable")) {
                String message = AppData.getLanguageText("nointernetconnection");
                String moremessage = AppData.getLanguageText("pleasecheckyourinternetconnectionschedule");
                ClientScheduleCancelConfirm.showServerMessage(message, moremessage, "", "false");
            } else if (jsonObject.getString("ResponseText").contains(AppData.getLanguageText("apptnotcancelable"))) {
                String message = "";
                String moremessage = AppData.getLanguageText("aptnotcancelablemsg");
                ClientScheduleCancelConfirm.showServerMessage(message, moremessage, "", "true");
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            String message = AppData.getLanguageText("SE-80020");
            ClientScheduleCancelConfirm.showServerMessage(AppData.getTitle("error"), message, "", "true");
        }
    }
}

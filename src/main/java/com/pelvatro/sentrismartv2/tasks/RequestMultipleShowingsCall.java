/*
 * Sends a request for several showings at once and reports the outcome to an ApiResponse listener.
 * A caller fills the parameter list through one of the two initialize overloads and then runs the
 * task. doInBackground appends the shared API parameters and posts them, and onPostExecute hands
 * the reply to TaskHelper along with deliverResponse and onError callbacks. Success carries only
 * the REQUEST_MULTIPLE_SHOWINGS tag with a null payload, and errors become a generic text unless
 * the server answered 403.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMultipleShowingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag that lets the listener tell this call's result apart from other calls.
     */
    public static String REQUEST_MULTIPLE_SHOWINGS = "RequestMultipleShowingsCall";

    /**
     * Filled by initialize before execution and extended in doInBackground; nothing clears it, so
     * every initialize call or run adds to the same list.
     */
    List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
    private final ApiResponse listener;

    public RequestMultipleShowingsCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... args) {
        JSONObject response = null;
        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(),"APIURLRequestMultipleShowings", nameValuePairs, true, false);
            response = api.post();
            JSONObject jsonResults = api.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }

        return response;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {

        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                listener.deliverResponse(new ApiResponseModel(REQUEST_MULTIPLE_SHOWINGS, null));
            }

            @Override
            public void onError(Throwable err) {

                // Example: ResponseCode 403 keeps the original error, while 500, or a reply with
                // no code, shows unexpectederror.
                if (result.has("ResponseCode")) {
                    try {
                        // getInt also accepts a numeric string such as "403"; non-numeric text
                        // throws and is handled below.
                        if (result.getInt("ResponseCode") == 403) {
                            //This action is forbidden, pass the original error on.
                            listener.onError(err);
                        } else {
                            //Unexpected ResponseCode. Show default error.
                            listener.onError(new Throwable(AppData.getLanguageText("unexpectederror")));
                        }
                    } catch (JSONException ex) {
                        //ResponseCode is not a number. Show a default error.
                        listener.onError(new Throwable(AppData.getLanguageText("unexpectederror")));
                    }
                } else {
                    //No ResponseCode in the response object. Show a default error.
                    listener.onError(new Throwable(AppData.getLanguageText("unexpectederror")));
                }
            }
        });
    }

    /**
     * Parameters for an existing route: client, appointments and route ID. Returns this so
     * execution can be chained.
     */
    public  RequestMultipleShowingsCall initialize(String clientID, String appointments, String appointmentRouteID) {
        this.nameValuePairs.add(new Pair<>("clientid", clientID));
        this.nameValuePairs.add(new Pair<>("appointments", appointments));
        this.nameValuePairs.add(new Pair<>("appointmentrouteid", appointmentRouteID));

        return this;
    }

    /**
     * Parameters for a new itinerary. buyerAgreementRequired is sent as "1" only when it parses as
     * true ("true" in any letter case); null or any other text becomes "0". The guest license goes
     * out under "licenses".
     */
    public  RequestMultipleShowingsCall initialize(
            String appointments,
            String startAddress,
            String startDate,
            String routeName,
            String clientID,
            String buyerAgreementRequired,
            String guestLicense
    ) {
        this.nameValuePairs.add(new Pair<>("appointments", appointments));
        this.nameValuePairs.add(new Pair<>("routestartaddress", startAddress));
        this.nameValuePairs.add(new Pair<>("routestartdate", startDate));
        this.nameValuePairs.add(new Pair<>("itineraryname", routeName));
        this.nameValuePairs.add(new Pair<>("clientid", clientID));
        this.nameValuePairs.add(new Pair<>("licenses", guestLicense));
        this.nameValuePairs.add(new Pair<>("buyeragreementrequired", Boolean.parseBoolean(buyerAgreementRequired) ? "1" : "0"));

        return this;
    }
}

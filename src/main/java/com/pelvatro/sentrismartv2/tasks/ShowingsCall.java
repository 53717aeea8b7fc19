/*
 * Fetches a page of showings from the gateway's ShowingService and delivers them as a
 * ScheduleDashboardRecord. The request comes from the JsonObject passed to initialize, which must
 * be called before execution, because doInBackground ignores its arguments and reads that field.
 * The background step turns the response body into an org.json object, or into a "Service
 * Unavailable" fallback on any error. onPostExecute then expects "data" and "statusCode", maps the
 * data, stamps it with the requested start and end dates, and hands it to the listener tagged
 * SHOWINGS_CALL.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.ShowingService;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ShowingsCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {
    /**
     * Tag placed in the ApiResponseModel so the listener can tell this reply apart from others.
     */
    public static String SHOWINGS_CALL = "SHOWINGS_CALL";
    private final ApiResponse listener;
    /**
     * The request set by initialize. onPostExecute reads its dates again, so it must stay
     * unchanged until the task finishes.
     */
    private JsonObject jsonObject;
    private ScheduleDashboard scheduleDashboard;


    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject json = null;
        // Perform the API request to get the showings
        try {
            ShowingService showingService = SKSSGatewayApi.provideShowingService();
            List<String> list = new ArrayList<>();
            // "filters" and "agentIDs" are optional; when either is absent, an empty list is sent
            // in its place.
            if (jsonObject.has("filters")) {
                for (int i = 0; i < jsonObject.get("filters").getAsJsonArray().size(); i++) {
                    list.add(jsonObject.get("filters")
                            .getAsJsonArray()
                            .get(i)
                            .getAsString());
                }
            }
            List<String> agentIdsList = new ArrayList<>();
            if (jsonObject.has("agentIDs")) {
                for (int i = 0; i < jsonObject.get("agentIDs")
                        .getAsJsonArray().size(); i++) {
                    agentIdsList.add(
                            jsonObject.get("agentIDs")
                                    .getAsJsonArray()
                                    .get(i)
                                    .getAsString());
                }
            }

            // The boolean flags passed to getShowings are fixed, except the documents flag, which
            // follows AppData.getEnableAttachDocuments().
            boolean enableDocuments = AppData.getEnableAttachDocuments();
            // "startDate", "endDate", "sortColumn", "pageSize" and "pageNumber" are required. A
            // missing one makes Gson's get return null, so the call throws before any request and
            // ends in the fallback.
            Response<JsonObject> apiResponse = showingService
                    .getShowings(
                            agentIdsList,
                            jsonObject.get("startDate")
                                    .getAsString(),
                            jsonObject.get("endDate")
                                    .getAsString(),
                            list,
                           jsonObject.get("sortColumn")
                                    .getAsString(),
                            jsonObject.get("pageSize")
                                    .getAsInt(),
                            jsonObject.get("pageNumber")
                                    .getAsInt(),
                            true,
                           true,
                            false,
                            enableDocuments,
                            true).execute();

            // Check if the request is successful
            if (!apiResponse.isSuccessful()) {
                // Perform the error handling action
                throw new Exception("Error: " + apiResponse.code());
            } else {
                // Get the JSON result
                String result = apiResponse
                        .body()
                        .toString();

                // The Gson body is converted to org.json through its text form. A non-2xx status
                // never reaches this line, because it throws above with the HTTP code.
                json = new JSONObject(result);
            }
        } catch (
                Exception e) {
            // Every failure, including a non-2xx status, produces an object with only
            // "ResponseText", which onPostExecute rejects with a plain "Error".
            LogHelper.logExceptionEventAnalytics(e, this
                    .getClass()
                    .getSimpleName(), true);
            try {
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");
            } catch (
                    Exception f) {
                LogHelper.logExceptionEventAnalytics(f, this
                        .getClass()
                        .getSimpleName(), true);
            }
        }
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        // Both keys are required. The fallback object has neither, so failures reach the listener
        // as onError("Error") without their original message.
        if (jsonObject.has("data") && jsonObject.has("statusCode")) {
            try {
                // Any "statusCode" other than 200 is reported with the reply's "ResponseText". If
                // that key is missing, getString throws and the JSONException is passed on
                // instead.
                if (jsonObject.getInt("statusCode") == 200) {
                    JSONObject jsonObjectData =
                            jsonObject.getJSONObject("data");
                    ScheduleDashboardRecord scheduleDashboardRecord = ModelMapperHelper
                            .match(jsonObjectData, ScheduleDashboardRecord.class);
                    // The parameter jsonObject shadows the field, so this.jsonObject is the
                    // request. The record's dates are therefore the requested range, not values
                    // from the reply.
                    scheduleDashboardRecord
                            .setStartDate(ScheduleDashboardDateHelper.parseUTCDate(this.jsonObject.get("startDate").getAsString()));
                    scheduleDashboardRecord
                            .setEndDate(ScheduleDashboardDateHelper.parseUTCDate(this.jsonObject.get("endDate").getAsString()));
                    listener
                            .deliverResponse(new ApiResponseModel(SHOWINGS_CALL, scheduleDashboardRecord));
                } else {
                    listener
                            .onError(new Throwable(jsonObject.getString("ResponseText")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this
                        .getClass()
                        .getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }

    /**
     * Construction alone leaves the request unset, so initialize must be called before executing.
     */
    public ShowingsCall(ScheduleDashboard scheduleDashboard, ApiResponse listener) {
        this.scheduleDashboard = scheduleDashboard;
        this.listener = listener;
    }

    /**
     * Returns this so that construction, initialize and execution can be chained.
     */
    public ShowingsCall initialize(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
        return this;
    }
}

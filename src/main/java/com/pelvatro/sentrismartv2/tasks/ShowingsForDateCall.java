/*
 * Fetches showings for a date range from the gateway's showing service on a background thread and
 * passes the outcome to an ApiResponse listener. doInBackground reads the dates, the sort column
 * and optional filters from the Gson request object, runs the Retrofit call synchronously and
 * converts the body to an org.json object; any failure becomes a small fallback object instead.
 * onPostExecute then checks statusCode and wraps data.showingDates in a ShowingsForDateResponse
 * tied to the given ScheduleDashboard, or reports an error.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.ShowingsForDateResponse;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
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

public class ShowingsForDateCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject> {
    /**
     * Tag set on the ApiResponseModel this task delivers, so a shared listener can tell this
     * result apart from others.
     */
    public static String SHOWINGS_FOR_DATE = "SHOWINGS_FOR_DATE";

    private final ApiResponse listener;

    private ScheduleDashboard scheduleDashboard;

    public ShowingsForDateCall(ScheduleDashboard scheduleDashboard, ApiResponse listener) {
        this.scheduleDashboard = scheduleDashboard;
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(JsonObject... params) {
        JSONObject jsonResults = null;

        try {
            ShowingService showingService = SKSSGatewayApi.provideShowingService();

            JsonObject requestData = new JsonObject();

            // With no argument the request stays an empty object, so the required date keys below
            // are missing and the call falls into the catch block.
            if (params.length > 0) {
                requestData = params[0];
            }

            List<String> filters = new ArrayList<>();

            // Filters are optional, and each array element is read as a string, so ["a","b"]
            // yields the list a, b.
            if (requestData.has("filters")) {
                for (int i = 0; i < requestData.get("filters").getAsJsonArray().size(); i++) {
                    filters.add(requestData.get("filters").getAsJsonArray().get(i).getAsString());
                }
            }

            // startDate, endDate and sortColumn must all be present, and execute() blocks this
            // worker thread until the response arrives.
            Response<JsonObject> response = showingService.getShowingsOnDate(requestData.get("startDate").getAsString(),
                    requestData.get("endDate").getAsString(),
                    filters,
                    requestData.get("sortColumn").getAsString()).execute();

            // A non-2xx status is turned into an exception so that it takes the same fallback path
            // as other failures.
            if (!response.isSuccessful()) {
                throw new Exception("Error: " + response.code());
            }

            // Re-parses the Gson body as org.json because onPostExecute reads it with JSONObject
            // methods.
            jsonResults = new JSONObject(response.body().toString());
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                // The fallback has neither data nor statusCode, so onPostExecute sends it to the
                // generic error branch.
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, this.getClass().getSimpleName(), true);
            }
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject jsonResults) {
        // Both keys are required; anything else, including the fallback object, reaches the
        // listener as a Throwable with the message Error.
        if (jsonResults.has("data") && jsonResults.has("statusCode")) {
            try {
                if (jsonResults.getInt("statusCode") == 200) {
                    listener.deliverResponse(new ApiResponseModel(SHOWINGS_FOR_DATE,
                            new ShowingsForDateResponse(scheduleDashboard,
                                    jsonResults.getJSONObject("data").getJSONArray("showingDates"))));
                } else {
                    // For a statusCode other than 200, the server's message field becomes the
                    // error text; a missing message throws and is handled below.
                    listener.onError(new Throwable(jsonResults.getString("message")));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }
}

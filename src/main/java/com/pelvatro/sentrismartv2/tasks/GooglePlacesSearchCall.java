/*
 * Background task that sends a search string to the gateway's places search. It turns the strings
 * in the returned "data" array into GoogleAutocompleteSearchRecord entries, each tagged "other".
 * The request runs synchronously on the background thread. As in the sync-filter task,
 * onPostExecute needs "data" and "statusCode", delivers the records when the status is 200 and
 * otherwise reports the server "message".
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.adapters.GoogleAutocompleteSearchRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GooglePlacesSearchCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private final ApiResponse listener;
    public static String GOOGLE_PLACES_SEARCH_CALL = "GooglePlacesSearchCall";

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        try {
            // The query is params[0]. A call with no argument throws inside the try block and so
            // yields the fallback object.
            Response<JsonObject> callResponse = SKSSGatewayApi.provideGoogleService().searchPlaces(params[0]).execute();
            // A non-2xx HTTP code such as 500 becomes "Error: 500" and leads to the fallback.
            if (!callResponse.isSuccessful()) {
                throw new Exception("Error: "+callResponse.code());
            }

            String responseString = callResponse.body().toString();
            result = new JSONObject(responseString);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);

            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            }  //Generic exeption here catches and problems that cause a critical error.
            catch (Exception ex2) {
                LogHelper.logExceptionEventAnalytics(ex2, getClass().getSimpleName(), true);
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        // The fallback object has neither key, so failures arrive here as a plain "Error"
        // throwable.
        if (result.has("data") && result.has("statusCode")){
            try {
                if (result.getInt("statusCode") == 200) {
                    List<GoogleAutocompleteSearchRecord> searchRecords = new ArrayList<>();
                    // An empty array still counts as success and delivers an empty list.
                    for (int i = 0; i < result.getJSONArray("data").length(); i ++) {
                        // Every record gets the same "other" tag, whatever the result.
                        GoogleAutocompleteSearchRecord searchRecord = new GoogleAutocompleteSearchRecord(result.getJSONArray("data").getString(i), "other");
                        searchRecords.add(searchRecord);
                    }

                    listener.deliverResponse(new ApiResponseModel(GOOGLE_PLACES_SEARCH_CALL, searchRecords));
                } else {
                    // A missing "message" throws a JSONException, which the catch below forwards
                    // to the listener.
                    listener.onError(new Throwable(result.getString("message")));
                }
            }
            catch (JSONException e){
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(new Throwable("Error"));
        }
    }

    public GooglePlacesSearchCall(ApiResponse listener) {
        this.listener = listener;
    }

}

/*
 * Loads listings from the gateway ListingService in the background and hands the raw data array to
 * the ApiResponse listener without mapping it to a model. The optional JsonObject argument carries
 * request options, and its mlsNumber value is passed to getListingsFromElasticUsingChiclet.
 * Failures become a Service Unavailable result with no data, which is reported to the listener as
 * onError(null).
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ElasticListingsCall extends AsyncTaskExecutorService<JsonObject, Void, JSONObject>
{

    /**
     * Tag that marks the delivered ApiResponseModel as coming from this call.
     */
    public static String ELASTIC_LISTINGS_CALL = "ElasticListingsCall";
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
    private final ApiResponse listener;

    public ElasticListingsCall(final ApiResponse listener)
    {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(JsonObject... urls)
    {

        JSONObject result = null;
        try
        {
            ListingService listingsService = SKSSGatewayApi.provideSSService();
            Response<JsonObject> response;

            // Stays null when no argument is given or the argument has no mlsNumber, and null is
            // then passed to the service.
            String lastIndexID = null;
            ArrayList<String> listings = new ArrayList();
            boolean excludeDeletedListings = false;
            boolean excludeSchedulingData = false;
            if (urls.length > 0)
            {
                JsonObject params = urls[0];
                // getAsString and getAsBoolean can throw when a value has an unsuitable JSON type,
                // and the catch below turns that into the Service Unavailable result.
                if (params.has("mlsNumber"))
                {
                    lastIndexID = params.get("mlsNumber").getAsString();
                }
                if (params.has("listing"))
                {
                    listings.add(params.get("listing").getAsString());
                    if (params.has("excludeDeletedListings"))
                    {
                        excludeDeletedListings = params.get("excludeDeletedListings").getAsBoolean();
                    }
                    if (params.has("excludeSchedulingData"))
                    {
                        excludeSchedulingData = params.get("excludeSchedulingData").getAsBoolean();
                    }
                }
            }
            response = listingsService.getListingsFromElasticUsingChiclet(lastIndexID).execute();
            // Example: a 500 status throws "Error: 500", and the catch replaces the response with
            // the fallback result.
            if (!response.isSuccessful())
            {
                throw new Exception("Error: " + response.code());
            }
            else
            {
                result = new JSONObject(response.body().toString());
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                result = new JSONObject();
                // The fallback has no data key, so onPostExecute always routes it to
                // onError(null).
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception e1)
            {
                LogHelper.logExceptionEventAnalytics(e1, getClass().getSimpleName(), true);
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result)
    {
        // The payload is delivered as the JSONArray itself, so listeners must parse each listing
        // themselves.
        if (result.has("data"))
        {
            try
            {
                JSONArray data = result.getJSONArray("data");
                listener.deliverResponse(new ApiResponseModel(ELASTIC_LISTINGS_CALL, data));
            }
            catch (JSONException e)
            {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        }
        else
        {
            listener.onError(null);
        }
    }
}

/*
 * Fetches co-listing agents through the gateway AgentService in the background and delivers them
 * to the ApiResponse listener as MyScheduleShowingAgentRecord objects. Request errors and
 * non-success statuses become a Service Unavailable result with no data, so the listener gets
 * onError(null). A data value that is not an array gives onError with the JSONException.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.AgentService;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ElasticCoListingAgentsCall extends AsyncTaskExecutorService<String, Void, JSONObject>
{

    /**
     * Tag that identifies this call's payload inside ApiResponseModel.
     */
    public static String ELASTIC_CO_LISTING_AGENTS_CALL = "ElasticCoListingAgentsCall";
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
    private final ApiResponse listener;

    public ElasticCoListingAgentsCall(final ApiResponse listener)
    {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... urls)
    {
        JSONObject result = null;
        try
        {
            AgentService agentService = SKSSGatewayApi.provideAgentService();
            Response<JsonObject> response;

            String queryString = null;
            // Only a non-empty first argument is used as the query; otherwise null is sent.
            if (urls.length > 0)
            {
                if (urls[0].length() > 0)
                {
                    queryString = urls[0];
                }
            }
            // The query is sent with the fixed arguments false and 500; unlike ElasticAgentsCall,
            // this class has no setter for the flag.
            response = agentService.getCoListingAgents(queryString, false, 500).execute();
            if (!response.isSuccessful())
            {
                throw new Exception("Error: " + response.code());
            }
            else
            {
                // Converts the Gson body to an org.json object through its string form so
                // onPostExecute can read data with org.json.
                result = new JSONObject(response.body().toString());
            }
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);

            try
            {
                // Without this fallback, result would stay null and onPostExecute would throw on
                // result.has.
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            }
            catch (Exception e1)
            {
                LogHelper.logExceptionEventAnalytics(e1, getClass().getSimpleName(), true);
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result)
    {
        // The presence of a data key is the only success signal; the status code is not checked
        // here.
        if (result.has("data"))
        {
            try
            {
                JSONArray data = result.getJSONArray("data");
                List<MyScheduleShowingAgentRecord> coAgentList = ModelMapperHelper.match(data, MyScheduleShowingAgentRecord.class);
                listener.deliverResponse(new ApiResponseModel(ELASTIC_CO_LISTING_AGENTS_CALL, coAgentList));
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

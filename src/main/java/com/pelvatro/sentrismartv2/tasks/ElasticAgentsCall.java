/*
 * Searches for agents through the gateway AgentService in the background and delivers them to the
 * ApiResponse listener as a list of ElasticAgent. A failed request or a non-success HTTP status
 * becomes a result with only ResponseText, which onPostExecute reports as onError(null); a data
 * array is mapped and passed to deliverResponse. onlyShowingServiceAgents sets a flag that
 * doInBackground reads, so it must be called before the task starts.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.ElasticAgent;
import com.pelvatro.sentrismartv2.skssgateway.services.AgentService;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ElasticAgentsCall extends AsyncTaskExecutorService<String, Void, JSONObject>
{

    public static String ELASTIC_AGENTS_CALL = "ElasticAgentsCall";
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
    private final ApiResponse listener;
    /**
     * Filter sent with every query; it is false unless the builder method below changes it.
     */
    private boolean onlyShowingServiceAgents = false;

    public ElasticAgentsCall(final ApiResponse listener)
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

            String queryString = null;
            // With no argument or an empty first argument the query sent is null; a null first
            // argument throws and ends as Service Unavailable.
            if (urls.length > 0)
            {
                if (urls[0].length() > 0)
                {
                    queryString = urls[0];
                }
            }
            Response<JsonObject> response = null;
            try
            {
                response = agentService.getAgents(queryString, onlyShowingServiceAgents).execute();
            }
            catch (Exception e)
            {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                // Rethrown so a "Service Unavailable" result follows, which leads to a single
                // onError call from onPostExecute.
                throw e;
            }

            // Example: a 404 status throws "Error: 404", which the outer catch turns into the
            // Service Unavailable result.
            if (!response.isSuccessful())
            {
                throw new Exception("Error: " + response.code());
            }
            else
            {
                // The Gson body is converted to an org.json object through its string form, for
                // the mapping in onPostExecute.
                result = new JSONObject(response.body().toString());
            }
        } catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try
            {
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
        // Any result without data, including the fallback built in doInBackground, reaches the
        // listener as onError with a null error.
        if (result.has("data"))
        {
            try
            {
                // If data is not an array or the mapping throws JSONException, the listener gets
                // onError with that exception.
                JSONArray data = result.getJSONArray("data");
                List<ElasticAgent> agentList = ModelMapperHelper.match(data, ElasticAgent.class);
                listener.deliverResponse(new ApiResponseModel(ELASTIC_AGENTS_CALL, agentList));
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

    /**
     * Returns this so the flag can be set in the same expression that creates the task.
     */
    public ElasticAgentsCall onlyShowingServiceAgents(boolean onlyShowingServiceAgents)
    {
        this.onlyShowingServiceAgents = onlyShowingServiceAgents;
        return this;
    }
}

/*
 * Fetches agents and clients through the SKSSGatewayApi agent service (Retrofit) on a background
 * thread. It turns each entry of the "data" array into a TeamAgent or TeamClient with Gson and
 * delivers the mixed list to an ApiResponse listener. A non-2xx HTTP code, or any send or parse
 * error, becomes a JSON object without "data", which onPostExecute reports as onError(null). No
 * control values are added here, unlike the Api-based tasks.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.TeamAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.TeamClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentsClientsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String AGENTS_CLIENTS_CALL = AgentsClientsCall.class.getSimpleName();
    private final ApiResponse listener;

    public AgentsClientsCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... param) {
        JSONObject json = null;

        try {
            // Sends the first argument as the query value, or null when it is missing or empty:
            // execute() and execute("") both send null, and execute("abc") sends "abc". The
            // blocking execute() runs inside doInBackground.
            retrofit2.Response<JsonObject> response = SKSSGatewayApi.provideAgentService().getAgentsAndClients((param.length > 0) && (param[0].length() > 0) ? param[0] : null).execute();
            if (response.isSuccessful()) {
                // The Gson JsonObject is turned into text and parsed again as an org.json object
                // for the code below.
                json = new JSONObject(response.body().toString());
            } else {
                // Example: HTTP 404 throws "Error: 404", which the catch below turns into the
                // fallback object.
                throw new Exception("Error: " + response.code());
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);

            try {
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");
            } catch (Exception ee) {
                LogHelper.logExceptionEventAnalytics(ee, getClass().getSimpleName(), true);
            }
        }

        return json;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // The fallback object has no "data", so failures reach the listener as a null Throwable.
        if (result.has("data")) {
            try {
                List<Object> items = match(result.getJSONArray("data"));
                listener.deliverResponse(new ApiResponseModel(AGENTS_CLIENTS_CALL, items));

            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                listener.onError(e);
            }
        } else {
            listener.onError(null);
        }
    }

    /**
     * Entries whose "type" is exactly "agent" become TeamAgent, and every other type becomes
     * TeamClient. An entry that is not an object or has no "type" is logged and skipped, so the
     * list can be shorter than data, but order is kept.
     */
    public List<Object> match(JSONArray data) {
        List<Object> items = new ArrayList<>();

        for (int i = 0; i < data.length(); i++) {
            JSONObject results;

            try {
                results = data.getJSONObject(i);

                if ("agent".equals(results.getString("type"))) {
                    items.add(new Gson().fromJson(results.toString(), TeamAgent.class));
                } else {
                    items.add(new Gson().fromJson(results.toString(), TeamClient.class));
                }
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            }
        }

        return items;
    }
}

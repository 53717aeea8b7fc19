/*
 * Fetches the properties linked to one client and delivers them as a list of ClientPropertyRecord.
 * The client ID comes from the first execute argument and is added as "clientID" after the shared
 * API parameters. The request is posted through Api, and the processed response is stored back
 * under "jsonResults". onPostExecute gives the response to TaskHelper, whose callback maps the
 * "data" array for the listener. Any exception during the request is logged and replaced by a
 * "Service Unavailable" object.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetClientPropertiesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String GET_CLIENT_PROPERTIES = GetClientPropertiesCall.class.getSimpleName();


    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String ... params) {
        // Read before the try, so a missing argument throws instead of producing the fallback.
        String clientId = params[0];
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("clientID", clientId));
        JSONObject jsonResultsFin = null;

        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetClientProperties", nameValuePairs, true, false);
            jsonResultsFin = api.post();
            // A failure in post() or in processing the response is caught below, like a network
            // error.
            jsonResultsFin.putOpt("jsonResults", api.processAPIResponse(jsonResultsFin));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try
            {
                jsonResultsFin = new JSONObject();
                // Without a "data" key, this fallback leads to no delivery from the callback.
                jsonResultsFin.put("ResponseText", "Service Unavailable");
            }
            catch (Exception exc) {
                LogHelper.logExceptionEventAnalytics(exc, this.getClass().getSimpleName(), true);
            }
        }

        return jsonResultsFin;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                if (result.has("data")) {
                    // "data" must be an array here. An object would make getJSONArray throw
                    // JSONException out of the callback.
                    JSONArray jsonArray = result.getJSONArray("data");
                    List<ClientPropertyRecord> clientProperties = ModelMapperHelper.match(jsonArray, ClientPropertyRecord.class);
                    // An empty "data" array still produces a delivery, carrying whatever the
                    // mapper returns for no elements.
                    listener.deliverResponse(new ApiResponseModel(GET_CLIENT_PROPERTIES, clientProperties));
                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    public GetClientPropertiesCall(ApiResponse listener) {
        super();
        this.listener = listener;
    }

}

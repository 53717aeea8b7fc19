/*
 * Retrieves a single client by ID and delivers it as a ClientRecord. The request list is a field
 * rather than a local, so initialize must add "clientID" before execution. doInBackground then
 * appends the shared API parameters to that same list and posts it through Api. onPostExecute
 * passes the result to TaskHelper, whose callback maps the "data" object. Request failures are
 * replaced by a "Service Unavailable" object.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientRecord;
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

import org.json.JSONException;
import org.json.JSONObject;

public class GetClientByIdCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String GET_CLIENT_BY_ID = GetClientByIdCall.class.getSimpleName();


    private final ApiResponse listener;

    /**
     * Shared by initialize and doInBackground. Entries from initialize come first, then the API
     * parameters, so an instance never initialized sends no client ID.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String ... params) {
        JSONObject jsonResultsFin = null;

        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetClientById", nameValuePairs, true, false);
            jsonResultsFin = api.post();
            // Any exception here, including a null from post(), is caught below and replaced with
            // the fallback object.
            jsonResultsFin.putOpt("jsonResults", api.processAPIResponse(jsonResultsFin));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try
            {
                jsonResultsFin = new JSONObject();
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
                // A response without "data", such as the fallback, yields no delivery.
                if (result.has("data")) {
                    JSONObject jsonObject = result.getJSONObject("data");
                    // "data" must be a JSON object here. getJSONObject throws JSONException
                    // otherwise, and the callback declares that exception.
                    ClientRecord client = ModelMapperHelper.match(jsonObject, ClientRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_CLIENT_BY_ID, client));
                }
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    public GetClientByIdCall(ApiResponse listener) {
        super();
        this.listener = listener;
    }

    /**
     * Returns this so it can be chained onto the constructor before execution. Each call adds
     * another "clientID" pair to the shared list.
     */
    public GetClientByIdCall initialize(String clientId) {
        nameValuePairs.add(new Pair<>("clientID", clientId));

        return this;
    }

}

/*
 * Asks the server, on a background thread, to link two client records given by id. The reply's
 * "data" object is mapped to a ClientRecord and delivered to the listener under LINK_CLIENTS.
 * Callers must call initialize before starting the task to queue clientID1 and clientID2.
 * doInBackground then adds the common API parameters and posts. If the post or its processing
 * throws, a reply holding only ResponseText "Service Unavailable" is returned, and TaskHelper
 * routes it.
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

public class LinkClientsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Filled by initialize first and then by doInBackground. Without initialize, no client ids are
     * sent.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();
    private final ApiResponse listener;
    /**
     * Tag attached to each delivered ApiResponseModel, so a shared listener can tell this call's
     * result apart.
     */
    public static final String LINK_CLIENTS = "LinkClientsCall";
    @Override
    protected JSONObject doInBackground(String... strings) {
        nameValuePairs.addAll( AppData.getAPIParameters() );
        Api api;
        JSONObject jsonObject = null;
        try {
            api = new Api(AppData.getActivity(), "APIURLLinkClients", nameValuePairs, true, false);
            jsonObject = api.post();
            JSONObject jsonResponseObject = api.processAPIResponse(jsonObject);
            // If post returned null, this line throws, and the catch replaces the reply with the
            // "Service Unavailable" object.
            jsonObject.putOpt("jsonResults", jsonResponseObject);
        }catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // When "data" is absent, the listener receives neither a response nor an error.
                if(result.has("data")) {
                    ClientRecord clientRecord = ModelMapperHelper.match(result.getJSONObject("data"), ClientRecord.class);
                    getListener().deliverResponse(new ApiResponseModel(LINK_CLIENTS, clientRecord));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                getListener().onError(throwable);
            }
        });

    }

    public LinkClientsCall(ApiResponse listener){
        this.listener = listener;
    }

    private ApiResponse getListener(){
        return listener;
    }

    /**
     * The ids are sent exactly as given, in order. Returns this, so the call can be chained onto
     * the constructor.
     */
    public LinkClientsCall initialize(String clientId1, String clientId2){
        nameValuePairs.add(new Pair<>("clientID1", clientId1));
        nameValuePairs.add(new Pair<>("clientID2", clientId2));

        return this;
    }
}
